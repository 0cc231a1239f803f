/*
 * Serializable holder of two string arrays, variables and values; both are stored by reference,
 * and nothing here ties their lengths together.
 */
package ixrotix.infobase;

import java.io.Serializable;

public class SqlVariableInfo implements Serializable {

	private static final long serialVersionUID = -3892435399880623437L;
	private String[] variables;
	private String[] values;

	public SqlVariableInfo() {
	}

	public String[] getVariables() {
		return variables;
	}

	public void setVariables(String[] variables) {
		this.variables = variables;
	}

	public String[] getValues() {
		return values;
	}

	public void setValues(String[] values) {
		this.values = values;
	}

}
