/*
 * Ret's three fields plus a byte array. IApplicationService returns this shape from its Blob
 * calls, which also take a charset for reading the bytes. The data array is stored and returned by
 * reference.
 */
package ixrotix.returninfo;

import java.io.Serializable;

public class RetBlob implements Serializable {

	private static final long serialVersionUID = -2515586276331187769L;
	private int rc;
	private String errtext;
	private String errdetail;
	private byte[] data;

	public RetBlob() {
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

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

}
