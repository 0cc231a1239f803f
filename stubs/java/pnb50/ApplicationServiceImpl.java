/*
 * STAND-IN for the proprietary pnb50 application server (not the real product): ApplicationService, the
 * methods that ixrotix.ApplicationService calls. Sessions live in memory; languages and resources come from
 * the repository (stubs/pnb50.properties).
 */
package pnb50;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import ixrotix.infobase.DataSetColumnInfo;
import ixrotix.infobase.LanguageInfo;
import ixrotix.returninfo.RetBlob;
import ixrotix.returninfo.RetLanguageInfo;
import ixrotix.returninfo.RetString;
import ixrotix.util.ZLibUtil;

public class ApplicationServiceImpl extends ServiceImpl {

	private final Map sessions = new ConcurrentHashMap();

	public ApplicationServiceImpl(Db db) {
		super(db);
	}

	public RetString getClientSessionId(String appId, String langId, String[] clientInfo) {
		String id = UUID.randomUUID().toString();
		sessions.put(id, String.valueOf(appId));
		return Db.ret(RetString.class, "rc", 1, "strval", id);
	}

	public int removeClientSession(String appId, String clientId) {
		return clientId != null && sessions.remove(clientId) != null ? 1 : 0;
	}

	public RetLanguageInfo getAppLangList(String appId, String clientId) {
		Map langs = new TreeMap();
		for (String key : db.repo.stringPropertyNames())
			if (key.startsWith("lang.") && !key.equals("lang.default")) {
				LanguageInfo info = new LanguageInfo();
				info.setLangid(key.substring(5));
				info.setLangname(db.repo.getProperty(key));
				info.setIsdefault(info.getLangid().equals(db.repo.getProperty("lang.default")));
				langs.put(info.getLangid(), info);
			}
		return Db.ret(RetLanguageInfo.class, "rc", langs.isEmpty() ? 0 : 1, "langlist", langs.values().toArray(new LanguageInfo[0]));
	}

	public RetString getLangResListAllStr(String appId, String clientId, String dataFormat) {
		return db.reply(RetString.class, w -> new Object[] { "rc", 1, "strval", resources(dataFormat) });
	}

	public RetBlob getLangResListAllBlob(String appId, String clientId, String dataFormat, String fontCode) {
		return db.reply(RetBlob.class, w -> new Object[] { "rc", 1, "data", ZLibUtil.compress(resources(dataFormat).getBytes(fontCode)) });
	}

	/** the resources as rows group,key,text */
	private String resources(String dataFormat) throws Exception {
		Db.Table t = new Db.Table();
		t.columns = new DataSetColumnInfo[3];
		String[] names = { "grp", "reskey", "text" };
		for (int i = 0; i < 3; i++) {
			t.columns[i] = new DataSetColumnInfo();
			t.columns[i].setColumnname(names[i]);
			t.columns[i].setDatatype("VARCHAR");
		}
		for (String key : new java.util.TreeSet<String>(db.repo.stringPropertyNames()))
			if (key.startsWith("res.")) {
				String[] parts = key.split("\\.", 3);
				t.rows.add(new String[] { parts[1], parts[2], db.repo.getProperty(key) });
			}
		return Db.format(t, dataFormat);
	}
}
