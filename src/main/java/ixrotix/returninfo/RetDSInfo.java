/*
 * Ret's three fields plus one data set held inline as two strings, dsinfo and data. This is the
 * same pair ResultSetInfo carries, but here it is not wrapped in an element object. Both strings
 * start null.
 */
package ixrotix.returninfo;

import java.io.Serializable;

public class RetDSInfo implements Serializable {

	private static final long serialVersionUID = -1284626381935311952L;
	private int rc;
	private String errtext;
	private String errdetail;
	private String dsinfo;
	private String data;

	public RetDSInfo() {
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

	public String getDsinfo() {
		return dsinfo;
	}

	public void setDsinfo(String dsinfo) {
		this.dsinfo = dsinfo;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
