/*
 * One row, stored by reference as an array of DWUpdateDataColumnInfo entries, one per column.
 */
package ixrotix.infobase;

public class DWUpdateDataRowInfo {
	private DWUpdateDataColumnInfo[] oneUpdateRow;

	public DWUpdateDataColumnInfo[] getOneUpdateRow() {
		return this.oneUpdateRow;
	}

	public void setOneUpdateRow(DWUpdateDataColumnInfo[] value) {

		this.oneUpdateRow = value;
	}

}
