/*
 * Serializable pair of strings, data and dsinfo; it is the element type of the result arrays in
 * RetDSInfoArray, RetDSInfoArraybyPage and RetDSArraySqlParamArray.
 */
package ixrotix.infobase;

import java.io.Serializable;

public class ResultSetInfo implements Serializable {

	private static final long serialVersionUID = -3586420439167762337L;
	private String data;
	private String dsinfo;

	public ResultSetInfo() {
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDsinfo() {
		return dsinfo;
	}

	public void setDsinfo(String dsinfo) {
		this.dsinfo = dsinfo;
	}

}
