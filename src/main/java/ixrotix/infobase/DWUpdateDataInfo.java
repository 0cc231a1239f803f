/*
 * Splits row changes into three arrays, for deleted, inserted and updated rows. Each
 * DWUpdateDataRowInfo entry holds per-column name, new and original values. The arrays are stored
 * by reference and start null, so readers should treat null as no rows.
 */
package ixrotix.infobase;

public class DWUpdateDataInfo {
	private DWUpdateDataRowInfo[] deleteRows;

	private DWUpdateDataRowInfo[] insertRows;

	private DWUpdateDataRowInfo[] updateRows;

	public DWUpdateDataRowInfo[] getDeleteRows() {
		return this.deleteRows;
	}

	public void setDeleteRows(DWUpdateDataRowInfo[] value) {

		this.deleteRows = value;
	}

	public DWUpdateDataRowInfo[] getInsertRows() {
		return this.insertRows;
	}

	public void setInsertRows(DWUpdateDataRowInfo[] value) {

		this.insertRows = value;
	}

	public DWUpdateDataRowInfo[] getUpdateRows() {
		return this.updateRows;
	}

	public void setUpdateRows(DWUpdateDataRowInfo[] value) {

		this.updateRows = value;
	}

}
