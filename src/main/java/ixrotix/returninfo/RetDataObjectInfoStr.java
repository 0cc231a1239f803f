/*
 * Serializable holder that pairs rc, errtext and errdetail with one DataObjectInfoStr payload.
 * Callers either use the three-argument constructor, which leaves the payload null, or build it
 * empty and fill the fields through setters.
 */
package ixrotix.returninfo;

import java.io.Serializable;

import ixrotix.infobase.DataObjectInfoStr;

public class RetDataObjectInfoStr implements Serializable {

	/**
	 * Fixed stream id; changing it makes instances serialized under the old id fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 7174147569910182541L;
	private int  	 rc = 0;
	private String   errtext;
	private String   errdetail;
	/**
	 * Stays null unless setDataobjectinfo is called; when set, it must itself be serializable for
	 * this object to serialize.
	 */
	private DataObjectInfoStr dataobjectinfo;
	public RetDataObjectInfoStr() {
	}
	public RetDataObjectInfoStr(int rc, String errtext, String errdetail) {
		super();
		this.rc = rc;
		this.errtext = errtext;
		this.errdetail = errdetail;
	}
	public DataObjectInfoStr getDataobjectinfo() {
		return dataobjectinfo;
	}
	public void setDataobjectinfo(DataObjectInfoStr dataobjectinfo) {
		this.dataobjectinfo = dataobjectinfo;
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

	
}
