/*
 * Serializable result pairing rc, errtext and errdetail with an array of LanguageInfo entries. The
 * three-argument constructor comes after the accessors and, like the no-argument one, leaves
 * langlist null.
 */
package ixrotix.returninfo;

import java.io.Serializable;

import ixrotix.infobase.LanguageInfo;

public class RetLanguageInfo implements Serializable {

	private static final long serialVersionUID = 1026450970784902400L;
	private int  	 rc = 0;
	private String   errtext;
	private String   errdetail;
	/**
	 * Serializing this object also serializes every non-null entry, so each LanguageInfo must be
	 * serializable or writing fails with NotSerializableException.
	 */
	private LanguageInfo[] langlist;
	
	public RetLanguageInfo() {
		
	}
	public String getErrdetail() {
		return errdetail;
	}
	public void setErrdetail(String errdetail) {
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
	public LanguageInfo[] getLanglist() {
		return langlist;
	}
	public void setLanglist(LanguageInfo[] langlist) {
		this.langlist = langlist;
	}
	public RetLanguageInfo(int rc, String errtext,
			String errdetail) {
		super();
		this.rc = rc;
		this.errtext = errtext;
		this.errdetail = errdetail;
	}
	
}
