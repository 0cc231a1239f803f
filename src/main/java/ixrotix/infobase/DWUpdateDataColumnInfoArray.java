/*
 * Wraps an array of DWUpdateDataColumnInfo. The setter keeps the caller's array itself, so later
 * changes to that array show through the getter.
 */
package ixrotix.infobase;

public class DWUpdateDataColumnInfoArray {
	private DWUpdateDataColumnInfo[] dwUpdateDataColumnInfo;

	public DWUpdateDataColumnInfo[] getDWUpdateDataColumnInfo() {
		return this.dwUpdateDataColumnInfo;
	}

	public void setDWUpdateDataColumnInfo(DWUpdateDataColumnInfo[] value) {
		
		this.dwUpdateDataColumnInfo = value;
	}

}
