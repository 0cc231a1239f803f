/*
 * Byte-form counterpart of RetDSArraySqlParamArray: Ret's three fields, an array of
 * ResultSetBlobInfo and an array of ParameterInfo. The arrays are stored by reference, start null
 * and are independent of each other, so their lengths need not match.
 */
package ixrotix.returninfo;

import java.io.Serializable;

import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.ResultSetBlobInfo;

public class RetDSBlobArraySqlParamArray implements Serializable {

	private static final long serialVersionUID = -137533669550072210L;
	private int rc;
	private String errtext;
	private String errdetail;
	private ResultSetBlobInfo[] result;
	private ParameterInfo[] param;

	public RetDSBlobArraySqlParamArray() {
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

	public ResultSetBlobInfo[] getResult() {
		return result;
	}

	public void setResult(ResultSetBlobInfo[] result) {
		this.result = result;
	}

	public ParameterInfo[] getParam() {
		return param;
	}

	public void setParam(ParameterInfo[] param) {
		this.param = param;
	}

}
