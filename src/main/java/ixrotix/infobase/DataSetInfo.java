/*
 * Serializable wrapper around an array of DataSetColumnInfo. Serializing a non-null array works
 * only if its element type is serializable too.
 */
package ixrotix.infobase;

public class DataSetInfo implements java.io.Serializable {

	private static final long serialVersionUID = -2971160523766723011L;

	private DataSetColumnInfo[] dscolumns;

	public DataSetColumnInfo[] getDscolumns() {
		return this.dscolumns;
	}

	public void setDscolumns(DataSetColumnInfo[] value) {

		this.dscolumns = value;
	}

}
