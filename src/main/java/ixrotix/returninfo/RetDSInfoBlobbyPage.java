/*
 * RetDSInfoBlob plus paging: Ret's three fields, the dsinfo and datablob byte arrays, and a
 * PageActionOutInfo in pageout. It is the single-set byte form of the byPage results. The arrays
 * are stored by reference, and all fields start null until the setters run.
 */
package ixrotix.returninfo;

import java.io.Serializable;

import ixrotix.infobase.PageActionOutInfo;

public class RetDSInfoBlobbyPage implements Serializable {

	private static final long serialVersionUID = 3553248786834572389L;
	private int rc;
	private String errtext;
	private String errdetail;
	private byte[] dsinfo;
	private byte[] datablob;
	private PageActionOutInfo pageout;

	public RetDSInfoBlobbyPage() {
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	public String getErrtext() {
		return errtext;
	}

	public void setErrtext(String errtext) {
		this.errtext = errtext;
	}

	public String getErrdetail() {
		return errdetail;
	}

	public void setErrdetail(String errdetail) {
		this.errdetail = errdetail;
	}

	public byte[] getDsinfo() {
		return dsinfo;
	}

	public void setDsinfo(byte[] dsinfo) {
		this.dsinfo = dsinfo;
	}

	public byte[] getDatablob() {
		return datablob;
	}

	public void setDatablob(byte[] datablob) {
		this.datablob = datablob;
	}

	public PageActionOutInfo getPageout() {
		return pageout;
	}

	public void setPageout(PageActionOutInfo pageout) {
		this.pageout = pageout;
	}

}
