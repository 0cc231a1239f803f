/*
 * Serializable result pairing rc, errtext and errdetail with an array of ParameterInfo. It has no
 * declared constructor, so it is built through the implicit no-argument one and filled by setters,
 * and rc starts at 0.
 */
package ixrotix.returninfo;

import java.io.Serializable;

import ixrotix.infobase.ParameterInfo;

public class RetObject implements Serializable {
	
	private int rc;
	private String errtext;
	private String errdetail;
	private ParameterInfo[] parameterInfo;
	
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
	
	public ParameterInfo[] getParameterInfo() {
		return parameterInfo;
	}
	
	/**
	 * Stores the given array reference without copying it.
	 */
	public void setParameterInfo(ParameterInfo[] parameterValue) {
		this.parameterInfo = parameterValue;
	}
	
	
	

}
