/*
 * Ret's three fields plus one data set as two byte arrays, dsinfo and datablob: the byte
 * counterpart of RetDSInfo's strings. Both arrays are stored by reference and start null.
 */
package ixrotix.returninfo;

import java.io.Serializable;

public class RetDSInfoBlob implements Serializable {

	private static final long serialVersionUID = -4240896767289166771L;
	private int rc;
	private String errtext;
	private String errdetail;
	private byte[] dsinfo;
	private byte[] datablob;

	public RetDSInfoBlob() {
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

}
