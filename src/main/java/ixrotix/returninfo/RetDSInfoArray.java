/*
 * Ret's three fields plus an array of string-form ResultSetInfo entries, the multi-set form of
 * RetDSInfo. The array starts null and is kept by reference.
 */
package ixrotix.returninfo;

import java.io.Serializable;

import ixrotix.infobase.ResultSetInfo;

public class RetDSInfoArray implements Serializable {

	private static final long serialVersionUID = 1010817825086074322L;
	private int rc;
	private String errtext;
	private String errdetail;
	private ResultSetInfo[] result;

	public RetDSInfoArray() {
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

	public ResultSetInfo[] getResult() {
		return result;
	}

	public void setResult(ResultSetInfo[] result) {
		this.result = result;
	}

}
