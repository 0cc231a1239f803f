/*
 * Holds five string attributes of a column: dbname, key, type, update and updatewhereclause. Even
 * values that look like flags are kept as text, so the caller must parse them; every field starts
 * null.
 */
package ixrotix.infobase;

public class ColumnInfo {
	private String dbname;

	private String key;

	private String type;

	private String update;

	private String updatewhereclause;

	public String getDbname() {
		return this.dbname;
	}

	public void setDbname(String value) {

		this.dbname = value;
	}

	public String getKey() {
		return this.key;
	}

	public void setKey(String value) {

		this.key = value;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String value) {

		this.type = value;
	}

	public String getUpdate() {
		return this.update;
	}

	public void setUpdate(String value) {

		this.update = value;
	}

	public String getUpdatewhereclause() {
		return this.updatewhereclause;
	}

	public void setUpdatewhereclause(String value) {

		this.updatewhereclause = value;
	}

}
