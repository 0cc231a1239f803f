/*
 * Ret's three fields plus one DataObjectInfoBlob, held by reference in dataobjectinfo. Like the
 * other Ret classes it repeats the rc and error fields instead of extending Ret, and its object
 * field starts null.
 */
package ixrotix.returninfo;

import java.io.Serializable;

import ixrotix.infobase.DataObjectInfoBlob;

public class RetDataObjectInfoBlob implements Serializable {

	private static final long serialVersionUID = 4086572653620604546L;
	private int rc;
	private String errtext;
	private String errdetail;
	private DataObjectInfoBlob dataobjectinfo;

	public RetDataObjectInfoBlob() {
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

	public DataObjectInfoBlob getDataobjectinfo() {
		return dataobjectinfo;
	}

	public void setDataobjectinfo(DataObjectInfoBlob dataobjectinfo) {
		this.dataobjectinfo = dataobjectinfo;
	}

}
