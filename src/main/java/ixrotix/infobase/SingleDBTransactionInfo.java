/*
 * Same shape as MultiDBTransactionInfo without the transname field: a type, a statement string and
 * name and value arrays. The arrays are kept by reference, and no length match between them is
 * enforced.
 */
package ixrotix.infobase;

import java.io.Serializable;

public class SingleDBTransactionInfo implements Serializable {

	private static final long serialVersionUID = -1188768313485121187L;
	private String type;
	private String str;
	private String[] paramnames;
	private String[] paramvalues;

	public SingleDBTransactionInfo() {
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}

	public String[] getParamnames() {
		return paramnames;
	}

	public void setParamnames(String[] paramnames) {
		this.paramnames = paramnames;
	}

	public String[] getParamvalues() {
		return paramvalues;
	}

	public void setParamvalues(String[] paramvalues) {
		this.paramvalues = paramvalues;
	}

}
