/*
 * STAND-IN for the proprietary pnb50 application server (not the real product): DatawindowService, the retrieve
 * methods that ixrotix.command.DatawindowService and ixrotix.alias.DatawindowService call. A datawindow is a
 * repository entry (dw.NAME = database|SELECT with :name retrieve arguments); its SQL can be replaced or appended
 * to, or a procedure run instead on its database. Update, reselect, syntax and dataobject-info methods are not
 * served.
 */
package pnb50;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.PageActionOutInfo;
import ixrotix.infobase.ParameterInfo;
import ixrotix.returninfo.RetDSInfo;
import ixrotix.returninfo.RetDSInfoArray;
import ixrotix.returninfo.RetDSInfoArraybyPage;
import ixrotix.returninfo.RetDSInfoBlob;
import ixrotix.returninfo.RetDSInfoBlobArray;
import ixrotix.returninfo.RetDSInfoBlobArraybyPage;
import ixrotix.returninfo.RetDSInfoBlobbyPage;
import ixrotix.returninfo.RetDSInfobyPage;

public class DatawindowServiceImpl extends ServiceImpl {

	public DatawindowServiceImpl(Db db) {
		super(db);
	}

	private interface Tables {
		List run(Db.Work w) throws Exception;
	}

	/** the result sets in the reply: one (RetDSInfo…) or all (RetDSInfoArray…), paged when a page is asked */
	private <T> T retrieve(Class<T> type, Tables r, String dataformat, String charset, PageActionInInfo page) {
		return db.reply(type, w -> {
			List tables = r.run(w);
			if (tables.isEmpty())
				throw new java.sql.SQLException("The retrieve returned no result set");
			if (!type.getSimpleName().contains("Array"))
				return Db.list((Db.Table) tables.get(0), dataformat, charset, page);
			PageActionOutInfo out = page == null ? null : Db.page((Db.Table) tables.get(0), page);
			return new Object[] { Db.lists(tables, dataformat, charset), "pageout", out };
		});
	}

	/** :name variables bound from the names and values and from the retrieve arguments (name, value) */
	private static Db.Stmt bind(String trans, String sql, String[] names, String[] values, ParameterInfo[] args) throws Exception {
		List n = new ArrayList(names == null ? List.of() : Arrays.asList(names));
		List v = new ArrayList(values == null ? List.of() : Arrays.asList(values));
		for (int i = 0; args != null && i < args.length; i++) {
			n.add(args[i].getName());
			v.add(args[i].getValue());
		}
		Object[] s = Db.named(sql, (String[]) n.toArray(new String[0]), (String[]) v.toArray(new String[0]));
		return new Db.Stmt(trans, (String) s[0], (ParameterInfo[]) s[1]);
	}

	private static Tables query(Db.Stmt s) {
		return w -> List.of(w.query(s));
	}

	private static Tables call(Db.Stmt s) {
		return w -> {
			try (PreparedStatement ps = Db.prepare(w.conn(s.trans), Db.call(s.sql), s.params)) {
				return Db.tables(ps, ps.execute());
			}
		};
	}

	/** the datawindow's statement, its SQL replaced by or appended with change when change is given */
	private Tables window(String dw, ParameterInfo[] args, String change, boolean replace, String[] names, String[] values) {
		return w -> {
			String[] a = db.alias("dw", dw);
			String sql = change == null ? a[1] : replace ? change : a[1] + " " + change;
			return query(bind(a[0], sql, names, values, args)).run(w);
		};
	}

	/** a procedure (text, or alias of kind sp) run instead, on the datawindow's database */
	private Tables windowSP(String dw, String sp, boolean alias, String[] names, String[] values) {
		return w -> call(bind(db.alias("dw", dw)[0], alias ? db.alias("sp", sp)[1] : sp, names, values, null)).run(w);
	}

	private Tables aliased(String kind, String alias, String[] names, String[] values) {
		return w -> {
			Db.Stmt s = db.alias(kind, alias, names, values);
			return (kind.equals("sp") ? call(s) : query(s)).run(w);
		};
	}

	private String changeAlias(String alias) throws Exception {
		return db.alias("sql", alias)[1];
	}

	// ---------------------------------------------------------------- by datawindow name

	public RetDSInfoArray retrieveStr(String appId, String sessionId, String langId, String dw, boolean dsInfo, String dataformat) {
		return retrieve(RetDSInfoArray.class, window(dw, null, null, false, null, null), dataformat, null, null);
	}

	public RetDSInfoBlobArray retreiveBlob(String appId, String sessionId, String langId, String dw, boolean dsInfo, String dataformat,
			String charset) {
		return retrieve(RetDSInfoBlobArray.class, window(dw, null, null, false, null, null), dataformat, charset, null);
	}

	public RetDSInfoArraybyPage retrieveStrPage(String appId, String sessionId, String langId, String dw, boolean dsInfo,
			String dataformat, PageActionInInfo page) {
		return retrieve(RetDSInfoArraybyPage.class, window(dw, null, null, false, null, null), dataformat, null, page);
	}

	public RetDSInfoBlobArraybyPage retrieveBlobPage(String appId, String sessionId, String langId, String dw, boolean dsInfo,
			String dataformat, String charset, PageActionInInfo page) {
		return retrieve(RetDSInfoBlobArraybyPage.class, window(dw, null, null, false, null, null), dataformat, charset, page);
	}

	public RetDSInfoArray retrieveArgsStr(String appId, String sessionId, String langId, String dw, ParameterInfo[] args,
			boolean dsInfo, String dataformat) {
		return retrieve(RetDSInfoArray.class, window(dw, args, null, false, null, null), dataformat, null, null);
	}

	public RetDSInfoBlobArray retreiveArgsBlob(String appId, String sessionId, String langId, String dw, ParameterInfo[] args,
			boolean dsInfo, String dataformat, String charset) {
		return retrieve(RetDSInfoBlobArray.class, window(dw, args, null, false, null, null), dataformat, charset, null);
	}

	public RetDSInfoArraybyPage retrieveArgsStrPage(String appId, String sessionId, String langId, String dw, ParameterInfo[] args,
			boolean dsInfo, String dataformat, PageActionInInfo page) {
		return retrieve(RetDSInfoArraybyPage.class, window(dw, args, null, false, null, null), dataformat, null, page);
	}

	public RetDSInfoBlobArraybyPage retrieveArgsBlobPage(String appId, String sessionId, String langId, String dw, ParameterInfo[] args,
			boolean dsInfo, String dataformat, String charset, PageActionInInfo page) {
		return retrieve(RetDSInfoBlobArraybyPage.class, window(dw, args, null, false, null, null), dataformat, charset, page);
	}

	// ---------------------------------------------------------------- the datawindow's SQL replaced (clear) or appended to

	public RetDSInfoArray retrieveArgsChangeSQLStr(String appId, String sessionId, String langId, String dw, ParameterInfo[] args,
			String sql, boolean clear, boolean dsInfo, String dataformat) {
		return retrieve(RetDSInfoArray.class, window(dw, args, sql, clear, null, null), dataformat, null, null);
	}

	public RetDSInfoBlobArray retrieveArgsChangeSQLBlob(String appId, String sessionId, String langId, String dw, ParameterInfo[] args,
			String sql, boolean clear, boolean dsInfo, String dataformat, String charset) {
		return retrieve(RetDSInfoBlobArray.class, window(dw, args, sql, clear, null, null), dataformat, charset, null);
	}

	public RetDSInfoArraybyPage retrieveArgsChangeSQLStrPage(String appId, String sessionId, String langId, String dw,
			ParameterInfo[] args, String sql, boolean clear, boolean dsInfo, String dataformat, PageActionInInfo page) {
		return retrieve(RetDSInfoArraybyPage.class, window(dw, args, sql, clear, null, null), dataformat, null, page);
	}

	public RetDSInfoBlobArraybyPage retrieveArgsChangeSQLBlobPage(String appId, String sessionId, String langId, String dw,
			ParameterInfo[] args, String sql, boolean clear, boolean dsInfo, String dataformat, String charset, PageActionInInfo page) {
		return retrieve(RetDSInfoBlobArraybyPage.class, window(dw, args, sql, clear, null, null), dataformat, charset, page);
	}

	public RetDSInfoArray retrieveArgsChangeSQLStrAlias(String appId, String sessionId, String langId, String dw, ParameterInfo[] args,
			String sqlAlias, String[] names, String[] values, boolean clear, boolean dsInfo, String dataformat) {
		return retrieve(RetDSInfoArray.class, w -> window(dw, args, changeAlias(sqlAlias), clear, names, values).run(w), dataformat,
				null, null);
	}

	public RetDSInfoBlobArray retrieveArgsChangeSQLBlobAlias(String appId, String sessionId, String langId, String dw,
			ParameterInfo[] args, String sqlAlias, String[] names, String[] values, boolean clear, boolean dsInfo, String dataformat,
			String charset) {
		return retrieve(RetDSInfoBlobArray.class, w -> window(dw, args, changeAlias(sqlAlias), clear, names, values).run(w),
				dataformat, charset, null);
	}

	public RetDSInfoArraybyPage retrieveChangeSQLStrPageAlias(String appId, String sessionId, String langId, String dw, String sqlAlias,
			String[] names, String[] values, boolean clear, boolean dsInfo, String dataformat, PageActionInInfo page) {
		return retrieve(RetDSInfoArraybyPage.class, w -> window(dw, null, changeAlias(sqlAlias), clear, names, values).run(w),
				dataformat, null, page);
	}

	public RetDSInfoBlobArraybyPage retrieveChangeSQLBlobPageAlias(String appId, String sessionId, String langId, String dw,
			String sqlAlias, String[] names, String[] values, boolean clear, boolean dsInfo, String dataformat, String charset,
			PageActionInInfo page) {
		return retrieve(RetDSInfoBlobArraybyPage.class, w -> window(dw, null, changeAlias(sqlAlias), clear, names, values).run(w),
				dataformat, charset, page);
	}

	public RetDSInfoArraybyPage retrieveArgsChangeSQLStrPageAlias(String appId, String sessionId, String langId, String dw,
			ParameterInfo[] args, String sqlAlias, String[] names, String[] values, boolean clear, boolean dsInfo, String dataformat,
			PageActionInInfo page) {
		return retrieve(RetDSInfoArraybyPage.class, w -> window(dw, args, changeAlias(sqlAlias), clear, names, values).run(w),
				dataformat, null, page);
	}

	public RetDSInfoBlobArraybyPage retrieveArgsChangeSQLBlobPageAlias(String appId, String sessionId, String langId, String dw,
			ParameterInfo[] args, String sqlAlias, String[] names, String[] values, boolean clear, boolean dsInfo, String dataformat,
			String charset, PageActionInInfo page) {
		return retrieve(RetDSInfoBlobArraybyPage.class, w -> window(dw, args, changeAlias(sqlAlias), clear, names, values).run(w),
				dataformat, charset, page);
	}

	// ---------------------------------------------------------------- a procedure instead of the datawindow's SQL

	public RetDSInfoArray retrieveChangeSPStr(String appId, String sessionId, String langId, String dw, String sp, boolean dsInfo,
			String dataformat) {
		return retrieve(RetDSInfoArray.class, windowSP(dw, sp, false, null, null), dataformat, null, null);
	}

	public RetDSInfoBlobArray retrieveChangeSPBlob(String appId, String sessionId, String langId, String dw, String sp, boolean dsInfo,
			String dataformat, String charset) {
		return retrieve(RetDSInfoBlobArray.class, windowSP(dw, sp, false, null, null), dataformat, charset, null);
	}

	public RetDSInfoArray retrieveChangeSPStrAlias(String appId, String sessionId, String langId, String dw, String spAlias,
			String[] names, String[] values, boolean dsInfo, String dataformat) {
		return retrieve(RetDSInfoArray.class, windowSP(dw, spAlias, true, names, values), dataformat, null, null);
	}

	public RetDSInfoBlobArray retrieveChangeSPBlobAlias(String appId, String sessionId, String langId, String dw, String spAlias,
			String[] names, String[] values, boolean dsInfo, String dataformat, String charset) {
		return retrieve(RetDSInfoBlobArray.class, windowSP(dw, spAlias, true, names, values), dataformat, charset, null);
	}

	// ---------------------------------------------------------------- by SQL or procedure, text on transName or alias

	public RetDSInfo retrieveBySQLStr(String appId, String sessionId, String trans, String sql, boolean dsInfo, String dataformat,
			String queryFlag) {
		return retrieve(RetDSInfo.class, query(new Db.Stmt(trans, sql, null)), dataformat, null, null);
	}

	public RetDSInfoBlob retrieveBySQLBlob(String appId, String sessionId, String trans, String sql, boolean dsInfo, String dataformat,
			String charset, String queryFlag) {
		return retrieve(RetDSInfoBlob.class, query(new Db.Stmt(trans, sql, null)), dataformat, charset, null);
	}

	public RetDSInfobyPage retrieveBySQLStrPage(String appId, String sessionId, String trans, String sql, boolean dsInfo,
			String dataformat, PageActionInInfo page, String queryFlag) {
		return retrieve(RetDSInfobyPage.class, query(new Db.Stmt(trans, sql, null)), dataformat, null, page);
	}

	public RetDSInfoBlobbyPage retrieveBySQLBlobPage(String appId, String sessionId, String trans, String sql, boolean dsInfo,
			String dataformat, String charset, PageActionInInfo page, String queryFlag) {
		return retrieve(RetDSInfoBlobbyPage.class, query(new Db.Stmt(trans, sql, null)), dataformat, charset, page);
	}

	public RetDSInfo retrieveBySPStr(String appId, String sessionId, String trans, String sp, boolean dsInfo, String dataformat,
			String queryFlag) {
		return retrieve(RetDSInfo.class, call(new Db.Stmt(trans, sp, null)), dataformat, null, null);
	}

	public RetDSInfoBlob retrieveBySPBlob(String appId, String sessionId, String trans, String sp, boolean dsInfo, String dataformat,
			String charset, String queryFlag) {
		return retrieve(RetDSInfoBlob.class, call(new Db.Stmt(trans, sp, null)), dataformat, charset, null);
	}

	public RetDSInfo retrieveBySQLStrAlias(String appId, String sessionId, String langId, String alias, String[] names, String[] values,
			boolean dsInfo, String dataformat, String sqlVersion) {
		return retrieve(RetDSInfo.class, aliased("sql", alias, names, values), dataformat, null, null);
	}

	public RetDSInfoBlob retrieveBySQLBlobAlias(String appId, String sessionId, String langId, String alias, String[] names,
			String[] values, boolean dsInfo, String dataformat, String charset, String sqlVersion) {
		return retrieve(RetDSInfoBlob.class, aliased("sql", alias, names, values), dataformat, charset, null);
	}

	public RetDSInfobyPage retrieveBySQLStrPageAlias(String appId, String sessionId, String langId, String alias, String[] names,
			String[] values, boolean dsInfo, String dataformat, PageActionInInfo page, String sqlVersion) {
		return retrieve(RetDSInfobyPage.class, aliased("sql", alias, names, values), dataformat, null, page);
	}

	public RetDSInfoBlobbyPage retrieveBySQLBlobPageAlias(String appId, String sessionId, String langId, String alias, String[] names,
			String[] values, boolean dsInfo, String dataformat, String charset, PageActionInInfo page, String sqlVersion) {
		return retrieve(RetDSInfoBlobbyPage.class, aliased("sql", alias, names, values), dataformat, charset, page);
	}

	public RetDSInfo retrieveBySPStrAlias(String appId, String sessionId, String langId, String alias, String[] names, String[] values,
			boolean dsInfo, String dataformat, String sqlVersion) {
		return retrieve(RetDSInfo.class, aliased("sp", alias, names, values), dataformat, null, null);
	}

	public RetDSInfoBlob retrieveBySPBlobAlias(String appId, String sessionId, String langId, String alias, String[] names,
			String[] values, boolean dsInfo, String dataformat, String charset, String sqlVersion) {
		return retrieve(RetDSInfoBlob.class, aliased("sp", alias, names, values), dataformat, charset, null);
	}
}
