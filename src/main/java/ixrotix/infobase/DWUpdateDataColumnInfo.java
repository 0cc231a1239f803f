/*
 * Describes one column's change: the column name, its new value and its orginValue. Both values
 * are strings whatever the column's type, and null means the value was never set.
 */
package ixrotix.infobase;

public class DWUpdateDataColumnInfo {
	private String columnName;

	private String newValue;

	private String orginValue;

	public String getColumnName() {
		return this.columnName;
	}

	public void setColumnName(String value) {

		this.columnName = value;
	}

	public String getNewValue() {
		return this.newValue;
	}

	public void setNewValue(String value) {

		this.newValue = value;
	}

	public String getOrginValue() {
		return this.orginValue;
	}

	public void setOrginValue(String value) {

		this.orginValue = value;
	}

}
