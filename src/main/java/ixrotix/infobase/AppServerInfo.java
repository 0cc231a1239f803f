/*
 * Plain holder for a server type string and a server version string, with getters and setters that
 * do no checks.
 */
package ixrotix.infobase;

public class AppServerInfo {
	private String serverType;

	private String serverVersion;

	public String getServerType() {
		return this.serverType;
	}

	public void setServerType(String value) {

		this.serverType = value;
	}

	public String getServerVersion() {
		return this.serverVersion;
	}

	public void setServerVersion(String value) {

		this.serverVersion = value;
	}

}
