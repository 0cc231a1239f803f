/*
 * STAND-IN for the proprietary pnb50 application server (not the real product): SqlService, the methods that
 * ixrotix.command.SQLCommandService and ixrotix.alias.SQLCommandService call. Argument order as the SDK sends
 * it: appId, sessionId, transName (command) or langId (alias), then the request.
 */
package pnb50;

import java.util.ArrayList;
import java.util.List;

import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.ParameterInfoArray;
import ixrotix.infobase.SqlVariableInfo;
import ixrotix.returninfo.Ret;
import ixrotix.returninfo.RetBlob;
import ixrotix.returninfo.RetDSInfo;
import ixrotix.returninfo.RetDSInfoArray;
import ixrotix.returninfo.RetDSInfoBlob;
import ixrotix.returninfo.RetDSInfoBlobArray;
import ixrotix.returninfo.RetDSInfoBlobbyPage;
import ixrotix.returninfo.RetDSInfobyPage;
import ixrotix.returninfo.RetInt;
import ixrotix.returninfo.RetIntArray;
import ixrotix.returninfo.RetSqlParam;
import ixrotix.returninfo.RetSqlParamArray;
import ixrotix.util.ZLibUtil;

public class SqlServiceImpl extends ServiceImpl {

	public SqlServiceImpl(Db db) {
		super(db);
	}

	private interface Resolve {
		Db.Stmt run(int i) throws Exception;
	}

	// ---------------------------------------------------------------- the work, whatever names the statement

	private RetInt execute(Resolve s) {
		return db.reply(RetInt.class, w -> new Object[] { "rc", 1, "intValue", w.update(s.run(0)) });
	}

	private RetIntArray executeBatch(int count, Resolve s) {
		return db.reply(RetIntArray.class, w -> {
			int[] counts = new int[count];
			for (int i = 0; i < count; i++)
				counts[i] = w.update(s.run(i));
			return new Object[] { "rc", 1, "intValue", counts };
		});
	}

	private RetSqlParam single(Resolve s) {
		return db.reply(RetSqlParam.class, w -> {
			ParameterInfo[] row = Db.firstRow(w.query(s.run(0)));
			return new Object[] { "rc", row == null ? 0 : 1, "sqlparam", row == null ? null : row[0] };
		});
	}

	private RetSqlParamArray multi(Resolve s) {
		return db.reply(RetSqlParamArray.class, w -> {
			ParameterInfo[] row = Db.firstRow(w.query(s.run(0)));
			return new Object[] { "rc", row == null ? 0 : 1, "sqlparam", row };
		});
	}

	private <T> T list(Class<T> type, Resolve s, String dataformat, String charset, PageActionInInfo page) {
		return db.reply(type, w -> Db.list(w.query(s.run(0)), dataformat, charset, page));
	}

	private <T> T moreList(Class<T> type, int count, Resolve s, String dataformat, String charset) {
		return db.reply(type, w -> {
			List tables = new ArrayList();
			for (int i = 0; i < count; i++)
				tables.add(w.query(s.run(i)));
			return Db.lists(tables, dataformat, charset);
		});
	}

	/** a lob column of the row(s) that a where clause picks, read or written, zlib-compressed when zipped */
	private <T> T blob(Class<T> type, Resolve where, String table, String column, boolean zipped, byte[] data) {
		return db.reply(type, w -> {
			Db.Stmt s = where.run(0);
			String cond = s.sql.trim().replaceFirst("(?i)^where\\s+", "");
			if (data != null) {
				String sql = "UPDATE " + table + " SET " + column + " = ? WHERE " + cond;
				try (java.sql.PreparedStatement ps = w.conn(s.trans).prepareStatement(sql)) {
					ps.setBytes(1, zipped ? ZLibUtil.decompress(data) : data);
					for (int i = 0; s.params != null && i < s.params.length; i++)
						Db.bind(ps, i + 2, s.params[i].getType(), s.params[i].getValue());
					return new Object[] { "rc", ps.executeUpdate() };
				}
			}
			s.sql = "SELECT " + column + " FROM " + table + " WHERE " + cond;
			try (java.sql.PreparedStatement ps = Db.prepare(w.conn(s.trans), s.sql, s.params);
					java.sql.ResultSet rs = ps.executeQuery()) {
				byte[] bytes = rs.next() ? rs.getBytes(1) : null;
				return new Object[] { "rc", bytes == null ? 0 : 1, "data", bytes != null && zipped ? ZLibUtil.compress(bytes) : bytes };
			}
		});
	}

	private Resolve sql(String trans, String sql, ParameterInfo[] params) {
		return i -> new Db.Stmt(trans, sql, params);
	}

	private Resolve sqls(String trans, String[] sqls, ParameterInfoArray[] params) {
		return i -> new Db.Stmt(trans, sqls[i], params == null || params[i] == null ? null : params[i].getParameterInfo());
	}

	private Resolve alias(String alias, ParameterInfo[] params) {
		return i -> db.alias("sql", alias, params);
	}

	private Resolve alias(String alias, String[] names, String[] values) {
		return i -> db.alias("sql", alias, names, values);
	}

	private Resolve aliases(String[] aliases, ParameterInfoArray[] params) {
		return i -> db.alias("sql", aliases[i], params == null || params[i] == null ? null : params[i].getParameterInfo());
	}

	private Resolve aliases(String[] aliases, SqlVariableInfo[] vars) {
		return i -> db.alias("sql", aliases[i], vars == null || vars[i] == null ? null : vars[i].getVariables(),
				vars == null || vars[i] == null ? null : vars[i].getValues());
	}

	// ---------------------------------------------------------------- SQL text (ixrotix.command.SQLCommandService)

	public RetInt execute(String appId, String sessionId, String trans, String sql, ParameterInfo[] param) {
		return execute(sql(trans, sql, param));
	}

	public RetIntArray executeBatch(String appId, String sessionId, String trans, String[] sql, ParameterInfoArray[] param) {
		return executeBatch(sql.length, sqls(trans, sql, param));
	}

	public RetSqlParam getSingle(String appId, String sessionId, String trans, String sql, ParameterInfo[] param) {
		return single(sql(trans, sql, param));
	}

	public RetSqlParamArray getMulti(String appId, String sessionId, String trans, String sql, ParameterInfo[] param) {
		return multi(sql(trans, sql, param));
	}

	public RetDSInfo getListStr(String appId, String sessionId, String trans, String sql, ParameterInfo[] param,
			boolean dsInfo, String dataformat, String caller) {
		return list(RetDSInfo.class, sql(trans, sql, param), dataformat, null, null);
	}

	public RetDSInfoBlob getListBlob(String appId, String sessionId, String trans, String sql, ParameterInfo[] param,
			boolean dsInfo, String dataformat, String charset, String caller) {
		return list(RetDSInfoBlob.class, sql(trans, sql, param), dataformat, charset, null);
	}

	public RetDSInfobyPage getListStrPage(String appId, String sessionId, String trans, String sql, ParameterInfo[] param,
			boolean dsInfo, String dataformat, PageActionInInfo page, String caller) {
		return list(RetDSInfobyPage.class, sql(trans, sql, param), dataformat, null, page);
	}

	public RetDSInfoBlobbyPage getListBlobPage(String appId, String sessionId, String trans, String sql, ParameterInfo[] param,
			boolean dsInfo, String dataformat, String charset, PageActionInInfo page, String caller) {
		return list(RetDSInfoBlobbyPage.class, sql(trans, sql, param), dataformat, charset, page);
	}

	public RetDSInfoArray getMoreListStr(String appId, String sessionId, String trans, String[] sql, ParameterInfoArray[] param,
			boolean dsInfo, String dataformat, String caller) {
		return moreList(RetDSInfoArray.class, sql.length, sqls(trans, sql, param), dataformat, null);
	}

	public RetDSInfoBlobArray getMoreListBlob(String appId, String sessionId, String trans, String[] sql, ParameterInfoArray[] param,
			boolean dsInfo, String dataformat, String charset, String caller) {
		return moreList(RetDSInfoBlobArray.class, sql.length, sqls(trans, sql, param), dataformat, charset);
	}

	public RetBlob getBlob(String appId, String sessionId, String trans, String table, String column, String lobType,
			String where, boolean zipped) {
		return blob(RetBlob.class, sql(trans, where, null), table, column, zipped, null);
	}

	public Ret setBlob(String appId, String sessionId, String trans, String table, String column, String lobType,
			String where, boolean zipped, byte[] data) {
		return blob(Ret.class, sql(trans, where, null), table, column, zipped, data);
	}

	// ---------------------------------------------------------------- SQL aliases (ixrotix.alias.SQLCommandService)

	public RetInt executeAlias(String appId, String sessionId, String langId, String alias, ParameterInfo[] param) {
		return execute(alias(alias, param));
	}

	public RetInt executeAliasPB(String appId, String sessionId, String langId, String alias, String[] names, String[] values) {
		return execute(alias(alias, names, values));
	}

	public RetIntArray executeBatchAlias(String appId, String sessionId, String langId, String[] alias, ParameterInfoArray[] param) {
		return executeBatch(alias.length, aliases(alias, param));
	}

	public RetIntArray executeBatchAliasPB(String appId, String sessionId, String langId, String[] alias, SqlVariableInfo[] vars) {
		return executeBatch(alias.length, aliases(alias, vars));
	}

	public RetSqlParam getSingleAlias(String appId, String sessionId, String langId, String alias, ParameterInfo[] param) {
		return single(alias(alias, param));
	}

	public RetSqlParam getSingleAliasPB(String appId, String sessionId, String langId, String alias, String[] names, String[] values) {
		return single(alias(alias, names, values));
	}

	public RetSqlParamArray getMultiAlias(String appId, String sessionId, String langId, String alias, ParameterInfo[] param) {
		return multi(alias(alias, param));
	}

	public RetSqlParamArray getMultiAliasPB(String appId, String sessionId, String langId, String alias, String[] names, String[] values) {
		return multi(alias(alias, names, values));
	}

	public RetDSInfo getListStrAlias(String appId, String sessionId, String langId, String alias, ParameterInfo[] param,
			boolean dsInfo, String dataformat, String caller) {
		return list(RetDSInfo.class, alias(alias, param), dataformat, null, null);
	}

	public RetDSInfoBlob getListBlobAlias(String appId, String sessionId, String langId, String alias, ParameterInfo[] param,
			boolean dsInfo, String dataformat, String charset, String caller) {
		return list(RetDSInfoBlob.class, alias(alias, param), dataformat, charset, null);
	}

	public RetDSInfo getListStrAliasPB(String appId, String sessionId, String langId, String alias, String[] names, String[] values,
			boolean dsInfo, String dataformat, String caller) {
		return list(RetDSInfo.class, alias(alias, names, values), dataformat, null, null);
	}

	public RetDSInfoBlob getListBlobAliasPB(String appId, String sessionId, String langId, String alias, String[] names, String[] values,
			boolean dsInfo, String dataformat, String charset, String caller) {
		return list(RetDSInfoBlob.class, alias(alias, names, values), dataformat, charset, null);
	}

	public RetDSInfobyPage getListStrPageAlias(String appId, String sessionId, String langId, String alias, ParameterInfo[] param,
			boolean dsInfo, String dataformat, PageActionInInfo page, String caller) {
		return list(RetDSInfobyPage.class, alias(alias, param), dataformat, null, page);
	}

	public RetDSInfoBlobbyPage getListBlobPageAlias(String appId, String sessionId, String langId, String alias, ParameterInfo[] param,
			boolean dsInfo, String dataformat, String charset, PageActionInInfo page, String caller) {
		return list(RetDSInfoBlobbyPage.class, alias(alias, param), dataformat, charset, page);
	}

	public RetDSInfobyPage getListStrPageAliasPB(String appId, String sessionId, String langId, String alias, String[] names,
			String[] values, boolean dsInfo, String dataformat, PageActionInInfo page, String caller) {
		return list(RetDSInfobyPage.class, alias(alias, names, values), dataformat, null, page);
	}

	public RetDSInfoBlobbyPage getListBlobPageAliasPB(String appId, String sessionId, String langId, String alias, String[] names,
			String[] values, boolean dsInfo, String dataformat, String charset, PageActionInInfo page, String caller) {
		return list(RetDSInfoBlobbyPage.class, alias(alias, names, values), dataformat, charset, page);
	}

	public RetDSInfoArray getMoreListStrAlias(String appId, String sessionId, String langId, String[] alias, ParameterInfoArray[] param,
			boolean dsInfo, String dataformat, String caller) {
		return moreList(RetDSInfoArray.class, alias.length, aliases(alias, param), dataformat, null);
	}

	public RetDSInfoBlobArray getMoreListBlobAlias(String appId, String sessionId, String langId, String[] alias, ParameterInfoArray[] param,
			boolean dsInfo, String dataformat, String charset, String caller) {
		return moreList(RetDSInfoBlobArray.class, alias.length, aliases(alias, param), dataformat, charset);
	}

	public RetDSInfoArray getMoreListStrAliasPB(String appId, String sessionId, String langId, String[] alias, SqlVariableInfo[] vars,
			boolean dsInfo, String dataformat, String caller) {
		return moreList(RetDSInfoArray.class, alias.length, aliases(alias, vars), dataformat, null);
	}

	public RetDSInfoBlobArray getMoreListBlobAliasPB(String appId, String sessionId, String langId, String[] alias, SqlVariableInfo[] vars,
			boolean dsInfo, String dataformat, String charset, String caller) {
		return moreList(RetDSInfoBlobArray.class, alias.length, aliases(alias, vars), dataformat, charset);
	}

	public RetBlob getBlobAlias(String appId, String sessionId, String langId, String trans, String table, String column, String lobType,
			String whereAlias, String[] names, String[] values, boolean zipped) {
		return blob(RetBlob.class, alias(whereAlias, names, values), table, column, zipped, null);
	}

	public Ret setBlobAlias(String appId, String sessionId, String langId, String trans, String table, String column, String lobType,
			String whereAlias, String[] names, String[] values, boolean zipped, byte[] data) {
		return blob(Ret.class, alias(whereAlias, names, values), table, column, zipped, data);
	}
}
