/*
 * Return wrapper with Ret's three fields plus two independent arrays: string-form ResultSetInfo
 * entries and ParameterInfo entries. Nothing here links an entry in one array to an entry in the
 * other. Both arrays start null, so a reader must handle null as well as empty.
 */
package ixrotix.returninfo;

import java.io.Serializable;

import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.ResultSetInfo;

public class RetDSArraySqlParamArray implements Serializable {

	private static final long serialVersionUID = 2125540121010339938L;
	private int rc;
	private String errtext;
	private String errdetail;
	private ResultSetInfo[] result;
	private ParameterInfo[] param;

	public RetDSArraySqlParamArray() {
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

	public ResultSetInfo[] getResult() {
		return result;
	}

	public void setResult(ResultSetInfo[] result) {
		this.result = result;
	}

	public ParameterInfo[] getParam() {
		return param;
	}

	public void setParam(ParameterInfo[] param) {
		this.param = param;
	}

}
