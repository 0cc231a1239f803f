/*
 * Describes one method argument as four strings: name, argument type, data type and value. The
 * value stays text whatever the data type says, so any conversion is left to whoever reads it.
 */
package ixrotix.infobase;

public class ExtCompMethodArg {
	private String argumentName;

	private String argumentType;

	private String dataType;

	private String value;

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {

        this.value = value;
    }

	public String getArgumentType() {
		return this.argumentType;
	}

	public void setArgumentType(String value) {

		this.argumentType = value;
	}

	public String getArgumentName() {
		return this.argumentName;
	}

	public void setArgumentName(String value) {

		this.argumentName = value;
	}

	public String getDataType() {
		return this.dataType;
	}

	public void setDataType(String value) {

		this.dataType = value;
	}

}
