/*
 * Serializable pair of byte arrays, datablob and dsinfo: the byte form of ResultSetInfo's two
 * strings. Both arrays are stored and returned by reference, not copied.
 */
package ixrotix.infobase;

import java.io.Serializable;

public class ResultSetBlobInfo implements Serializable {

	private static final long serialVersionUID = -4416414367445646675L;
	private byte[] datablob;
	private byte[] dsinfo;

	public ResultSetBlobInfo() {
	}

	public byte[] getDatablob() {
		return datablob;
	}

	public void setDatablob(byte[] datablob) {
		this.datablob = datablob;
	}

	public byte[] getDsinfo() {
		return dsinfo;
	}

	public void setDsinfo(byte[] dsinfo) {
		this.dsinfo = dsinfo;
	}

}
