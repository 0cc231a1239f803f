/*
 * Serializable bean of three strings: a parameter value plus two type strings, dataType and
 * paramType. Unlike ParameterInfo it has no name field, and the value is held as text whatever the
 * types say.
 */
package ixrotix.infobase;

import java.io.Serializable;

public class SpParamInfo implements Serializable {

	private static final long serialVersionUID = 213112963700110550L;
	private String paramValue;
	private String dataType;
	private String paramType;

	public SpParamInfo() {
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getParamType() {
		return paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}

}
