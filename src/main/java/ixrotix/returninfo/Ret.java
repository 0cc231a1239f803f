/*
 * An int return code plus error text and error detail, the three fields each Ret class here
 * repeats rather than inherits. rc is 0 until set and both strings are null.
 */
package ixrotix.returninfo;

import java.io.Serializable;

public class Ret implements Serializable {

	private static final long serialVersionUID = 2819228369956277576L;
	private int rc;
	private String errtext;
	private String errdetail;

	public Ret() {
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

}
