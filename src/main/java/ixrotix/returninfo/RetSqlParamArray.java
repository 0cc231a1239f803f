/*
 * Serializable result pairing rc, errtext and errdetail with an array of ParameterInfo, which
 * stays null until setSqlparam is called; to readers, a null array and an empty one stay distinct.
 */
package ixrotix.returninfo;

import java.io.Serializable;

import ixrotix.infobase.ParameterInfo;

public class RetSqlParamArray implements Serializable {

	private static final long serialVersionUID = 336678809689181514L;
	private int rc = 0;
	private String errtext;
	private String errdetail;
	private ParameterInfo[] sqlparam;

	public RetSqlParamArray() {

	}

	public RetSqlParamArray(int rc, String errtext, String errdetail) {
		super();
		this.rc = rc;
		this.errtext = errtext;
		this.errdetail = errdetail;
	}

	public String getErrtext() {
		return errtext;
	}

	public void setErrtext(String errtext) {
		this.errtext = errtext;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	public ParameterInfo[] getSqlparam() {
		return sqlparam;
	}

	/**
	 * Stores the caller's array reference, not a copy, so changes made through either side are
	 * shared.
	 */
	public void setSqlparam(ParameterInfo[] sqlparam) {
		this.sqlparam = sqlparam;
	}

	public String getErrdetail() {
		return errdetail;
	}

	public void setErrdetail(String errdetail) {
		this.errdetail = errdetail;
	}

}
