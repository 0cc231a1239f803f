/*
 * Mutable bean of caching settings: integer values for dwBaseInfo, dwSQLSelect, dwSyntaxTime, SQL
 * command, stored procedure command, transaction, application and check interval, plus two flags
 * for data definition and data rows. This class gives no value a unit and checks none of them. The
 * ints start at 0 and the flags at false until they are set.
 */
package ixrotix.infobase;

public class CachingInfo {
	private int dwBaseInfo;

	private int dwSQLSelect;

	private int dwSyntaxTime;

	private boolean enableDataDefinition;

	private boolean enableDataRows;

	private int sqlCommand;

	private int spCommand;

	private int transaction;

	private int application;

	private int checkInterval;

	/**
	 * The accessors use an upper-case DW prefix (getDWBaseInfo) while the field is dwBaseInfo.
	 * JavaBeans introspection therefore names the property DWBaseInfo, not dwBaseInfo.
	 */
	public int getDWBaseInfo() {
		return this.dwBaseInfo;
	}

	public void setDWBaseInfo(int value) {

		this.dwBaseInfo = value;
	}

	public int getDWSQLSelect() {
		return this.dwSQLSelect;
	}

	public void setDWSQLSelect(int value) {

		this.dwSQLSelect = value;
	}

	public int getDWSyntaxTime() {
		return this.dwSyntaxTime;
	}

	public void setDWSyntaxTime(int value) {

		this.dwSyntaxTime = value;
	}

	public boolean isEnableDataDefinition() {
		return this.enableDataDefinition;
	}

	public void setEnableDataDefinition(boolean value) {

		this.enableDataDefinition = value;
	}

	public boolean isEnableDataRows() {
		return this.enableDataRows;
	}

	public void setEnableDataRows(boolean value) {

		this.enableDataRows = value;
	}

	public int getSqlCommand() {
		return this.sqlCommand;
	}

	public void setSqlCommand(int value) {

		this.sqlCommand = value;
	}

	public int getSpCommand() {
		return this.spCommand;
	}

	public void setSpCommand(int value) {

		this.spCommand = value;
	}

	
	public int getTransaction() {
		return this.transaction;
	}

	public void setTransaction(int value) {

		this.transaction = value;
	}

	public int getApplication() {
		return this.application;
	}

	public void setApplication(int value) {

		this.application = value;
	}

	public int getCheckInterval() {
		return this.checkInterval;
	}

	public void setCheckInterval(int value) {

		this.checkInterval = value;
	}

}
