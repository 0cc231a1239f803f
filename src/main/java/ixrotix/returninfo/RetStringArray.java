/*
 * Serializable result pairing rc, errtext and errdetail with a String array, which stays null
 * unless setStrval is called.
 */
package ixrotix.returninfo;

import java.io.Serializable;

public class RetStringArray implements Serializable {

	private static final long serialVersionUID = -5543912875017445125L;
	private int  	 rc;
	private String   errtext;
	private String   errdetail;
	/**
	 * Individual elements may be null; serialization writes them as null and restores them as
	 * null.
	 */
	private String[] strval;

	public RetStringArray() {

	}

	public RetStringArray(int rc, String errtext, String errdetail) {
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

	public String[] getStrval() {
		return strval;
	}

	/**
	 * Stores the given array itself; later changes to its elements by the caller show through
	 * getStrval.
	 */
	public void setStrval(String[] strval) {
		this.strval = strval;
	}

	public String getErrdetail() {
		return errdetail;
	}

	public void setErrdetail(String errdetail) {
		this.errdetail = errdetail;
	}

}
