/*
 * STAND-IN for the proprietary pnb50 application server (not the real product): what its services share, the
 * databases and repository, the licence text (the stand-in holds none) and the server time.
 */
package pnb50;

public class ServiceImpl {

	protected final Db db;

	public ServiceImpl(Db db) {
		this.db = db;
	}

	public String licencedInfo() {
		return "pnb50 stand-in server: it holds no licence";
	}

	public String getServerTime() {
		return Db.now();
	}
}
