/*
 * Serializable bean carrying one parameter as three strings: name, type and value. The value is
 * text whatever the type says, and ICompService.invoke takes an array of these as its arguments.
 */
package ixrotix.infobase;

import java.io.Serializable;

public class ParameterInfo implements Serializable {

	private static final long serialVersionUID = -874291439068652777L;
	private String name;
	private String type;
	private String value;

	public ParameterInfo() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
