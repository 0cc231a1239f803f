/*
 * Serializable bean holding a type string, a statement string named str, two string arrays for
 * parameter names and values, and a transaction name. The setters keep the caller's array
 * references rather than copies, and nothing here checks that the two arrays have matching
 * lengths.
 */
package ixrotix.infobase;

import java.io.Serializable;

public class MultiDBTransactionInfo implements Serializable {

	private static final long serialVersionUID = -1267492216504826787L;
	private String type;
	private String str;
	private String[] paramnames;
	private String[] paramvalues;
	private String transname;

	public MultiDBTransactionInfo() {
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

	public String getTransname() {
		return transname;
	}

	public void setTransname(String transname) {
		this.transname = transname;
	}

}
