/*
 * Serializable result pairing rc, errtext and errdetail with an int array, which stays null unless
 * setIntValue is called.
 */
package ixrotix.returninfo;

import java.io.Serializable;

public class RetIntArray implements Serializable {

	private static final long serialVersionUID = -2665653217985220909L;
	private int  	 rc = 0;
	private String   errtext;
	private String   errdetail;
	private int[]    intValue;
	
	public RetIntArray() {
		
	}
	
	public RetIntArray(int rc, String errtext, String errdetail) {
		super();
		this.rc = rc;
		this.errtext = errtext;
		this.errdetail = errdetail;
	}

	public int[] getIntValue() {
		return intValue;
	}
	/**
	 * Keeps the caller's array itself rather than a copy, so later writes to that array, or to the
	 * array getIntValue returns, change this object's content.
	 */
	public void setIntValue(int[] intValue) {
		this.intValue = intValue;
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

	public String getErrdetail() {
		return errdetail;
	}

	public void setErrdetail(String errdetail) {
		this.errdetail = errdetail;
	}

}
