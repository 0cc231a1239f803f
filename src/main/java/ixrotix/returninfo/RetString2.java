/*
 * Serializable result pairing rc, errtext and errdetail with two independent String values, strval
 * and str2val. Both stay null after either constructor and are filled only through their setters.
 */
package ixrotix.returninfo;

import java.io.Serializable;

public class RetString2 implements Serializable {

	/**
	 * Fixed stream id; a serialized instance from a build with a different id fails to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 5460013911079706550L;
	private int  	 rc;
	private String   errtext;
	private String   errdetail;
	private String   strval;
	private String   str2val;
	public RetString2() {

	}

	public RetString2(int rc, String errtext, String errdetail) {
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

	public String getStr2val() {
		return str2val;
	}

	public void setStr2val(String str2val) {
		this.str2val = str2val;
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
