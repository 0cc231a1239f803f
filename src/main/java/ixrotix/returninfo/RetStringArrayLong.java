/*
 * Serializable result pairing rc, errtext and errdetail with a String array and an int in the
 * field named longval; both are set independently through setters after construction.
 */
package ixrotix.returninfo;

import java.io.Serializable;

public class RetStringArrayLong implements Serializable {

	private static final long serialVersionUID = -3437093502421127734L;

	private int  	 rc;
	private String   errtext;
	private String   errdetail;	
	private String[] strval;
	/**
	 * Defaults to 0, so from this field alone a reader cannot tell an unset value from an explicit
	 * 0.
	 */
	private int      longval;

	public RetStringArrayLong() {

	}

	public RetStringArrayLong(int rc, String errtext, String errdetail) {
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

	public String getErrdetail() {
		return errdetail;
	}

	public void setErrdetail(String errdetail) {
		this.errdetail = errdetail;
	}

	public int getLongval() {
		return longval;
	}

	public void setLongval(int longval) {
		this.longval = longval;
	}

	public void setStrval(String[] strval) {
		this.strval = strval;
	}

	public String[] getStrval() {
		return strval;
	}
	
	

}
