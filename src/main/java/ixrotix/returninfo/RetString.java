/*
 * Serializable result pairing rc, errtext and errdetail with one String value; strval stays null
 * unless setStrval is called.
 */
package ixrotix.returninfo;

import java.io.Serializable;

public class RetString implements Serializable {

	private static final long serialVersionUID = 917731862897587500L;
	/**
	 * Has no initializer, but as a field it still starts at 0 when the no-argument constructor is
	 * used.
	 */
	private int  	 rc;  
    private String   errtext;
    private String   errdetail;
    private String   strval; 
	
    public RetString() {		
	}
	
	/**
	 * Leaves strval null.
	 */
	public RetString(int rc, String errtext, String errdetail) {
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

	public String getStrval() {
		return strval;
	}

	public void setStrval(String strval) {
		this.strval = strval;
	}

	public String getErrdetail() {
		return errdetail;
	}

	public void setErrdetail(String errdetail) {
		this.errdetail = errdetail;
	}  
	
}
