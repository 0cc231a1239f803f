/*
 * Serializable wrapper around a ParameterInfo array; the setter keeps the caller's reference, so
 * later changes to its elements show through the getter.
 */
package ixrotix.infobase;

import java.io.Serializable;

public class ParameterInfoArray implements Serializable {

	private static final long serialVersionUID = 3420432397439330287L;
	private ParameterInfo[] parameterInfo;

	public ParameterInfoArray() {
	}

	public ParameterInfo[] getParameterInfo() {
		return parameterInfo;
	}

	public void setParameterInfo(ParameterInfo[] parameterInfo) {
		this.parameterInfo = parameterInfo;
	}

}
