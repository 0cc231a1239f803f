/*
 * Settings bean with a library list string, an integer SQL change mode, and a limit flag and a
 * maximum blob size for each of LAN and WAN.
 */
package ixrotix.infobase;

public class DWSettingsInfo {
	private String dwLibrarys;

	private int dwSQLChangeMode;

	private boolean limitBlobSizeLAN;

	private boolean limitBlobSizeWAN;

	/**
	 * Nothing here links a size to its flag: a size is kept even while the matching limit flag is
	 * false. The sizes start at 0 and this class gives them no unit.
	 */
	private int maxblobSizeLAN;

	private int maxblobSizeWAN;

	public String getDWLibrarys() {
		return this.dwLibrarys;
	}

	public void setDWLibrarys(String value) {

		this.dwLibrarys = value;
	}

	public int getDWSQLChangeMode() {
		return this.dwSQLChangeMode;
	}

	public void setDWSQLChangeMode(int value) {

		this.dwSQLChangeMode = value;
	}

	public boolean isLimitBlobSizeLAN() {
		return this.limitBlobSizeLAN;
	}

	public void setLimitBlobSizeLAN(boolean value) {

		this.limitBlobSizeLAN = value;
	}

	public boolean isLimitBlobSizeWAN() {
		return this.limitBlobSizeWAN;
	}

	public void setLimitBlobSizeWAN(boolean value) {

		this.limitBlobSizeWAN = value;
	}

	public int getMaxblobSizeLAN() {
		return this.maxblobSizeLAN;
	}

	public void setMaxblobSizeLAN(int value) {

		this.maxblobSizeLAN = value;
	}

	public int getMaxblobSizeWAN() {
		return this.maxblobSizeWAN;
	}

	public void setMaxblobSizeWAN(int value) {

		this.maxblobSizeWAN = value;
	}

}
