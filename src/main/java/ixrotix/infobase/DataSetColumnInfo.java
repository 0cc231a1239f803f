/*
 * Serializable bean that pairs a column name with a data type string; both start null, and each
 * getter returns exactly what its setter last stored, unchecked.
 */
package ixrotix.infobase;

import java.io.Serializable;

public class DataSetColumnInfo implements Serializable {

	private static final long serialVersionUID = -4297499140893250090L;
	private String columnname;
	private String datatype;

	public DataSetColumnInfo() {
	}

	public String getColumnname() {
		return columnname;
	}

	public void setColumnname(String columnname) {
		this.columnname = columnname;
	}

	public String getDatatype() {
		return datatype;
	}

	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}

}
