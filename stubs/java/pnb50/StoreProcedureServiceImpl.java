/*
 * STAND-IN for the proprietary pnb50 application server (not the real product): StoreProcedureService, the
 * methods that ixrotix.command.StoredProcedureService and ixrotix.alias.StoredProcedureService call. A call binds
 * the IN values and registers the OUT parameters (SpParamInfo), reads every result set, and answers the OUT
 * values as ParameterInfo[] named p1, p2, … by position. Changes are kept only when spCommit is true; execMode
 * is taken and ignored.
 */
package pnb50;

import java.sql.CallableStatement;
import java.util.List;

import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.SpParamInfo;
import ixrotix.returninfo.RetDSArraySqlParamArray;
import ixrotix.returninfo.RetDSBlobArraySqlParamArray;
import ixrotix.returninfo.RetDSInfo;
import ixrotix.returninfo.RetDSInfoArray;
import ixrotix.returninfo.RetDSInfoBlob;
import ixrotix.returninfo.RetDSInfoBlobArray;
import ixrotix.returninfo.RetDSInfoBlobSqlParamArray;
import ixrotix.returninfo.RetDSInfoSqlParamArray;
import ixrotix.returninfo.RetInt;
import ixrotix.returninfo.RetSqlParam;
import ixrotix.returninfo.RetSqlParamArray;

public class StoreProcedureServiceImpl extends ServiceImpl {

	public StoreProcedureServiceImpl(Db db) {
		super(db);
	}

	/** a procedure call: its database, its call text, its parameters */
	private static class Call {
		String trans;
		String call;
		SpParamInfo[] params;
		List tables;
		ParameterInfo[] out;
		int count;
	}

	private interface Resolve {
		Call run() throws Exception;
	}

	private Resolve sp(String trans, String call, SpParamInfo[] params) {
		return () -> call(trans, call, params);
	}

	private Resolve alias(String alias, SpParamInfo[] params) {
		return () -> {
			String[] a = db.alias("sp", alias);
			return call(a[0], a[1], params);
		};
	}

	private Resolve alias(String alias, String[] names, String[] values) {
		return () -> {
			Db.Stmt s = db.alias("sp", alias, names, values);
			SpParamInfo[] params = new SpParamInfo[s.params.length];
			for (int i = 0; i < params.length; i++) {
				params[i] = new SpParamInfo();
				params[i].setParamType("in");
				params[i].setParamValue(s.params[i].getValue());
			}
			return call(s.trans, s.sql, params);
		};
	}

	private static Call call(String trans, String call, SpParamInfo[] params) {
		Call c = new Call();
		c.trans = trans;
		c.call = call;
		c.params = params;
		return c;
	}

	/** runs the call in the request's unit of work, kept only when spCommit */
	private static Call run(Db.Work w, Resolve r, boolean spCommit) throws Exception {
		Call c = r.run();
		w.rollbackOnly = !spCommit;
		try (CallableStatement cs = Db.prepareCall(w.conn(c.trans), c.call, c.params)) {
			boolean isResult = cs.execute();
			c.count = isResult ? 0 : Math.max(cs.getUpdateCount(), 0);
			c.tables = Db.tables(cs, isResult);
			c.out = Db.outValues(cs, c.params);
		}
		return c;
	}

	/** the first row of the first result set, or the OUT values when there is none */
	private static ParameterInfo[] firstRow(Call c) {
		return c.tables.isEmpty() ? (c.out.length == 0 ? null : c.out) : Db.firstRow((Db.Table) c.tables.get(0));
	}

	private static Db.Table firstTable(Call c) throws java.sql.SQLException {
		if (c.tables.isEmpty())
			throw new java.sql.SQLException("The procedure returned no result set: " + c.call);
		return (Db.Table) c.tables.get(0);
	}

	// ---------------------------------------------------------------- the work, whatever names the call

	private RetInt execute(Resolve r, boolean spCommit) {
		return db.reply(RetInt.class, w -> new Object[] { "rc", 1, "intValue", run(w, r, spCommit).count });
	}

	private RetSqlParam single(Resolve r, boolean spCommit) {
		return db.reply(RetSqlParam.class, w -> {
			ParameterInfo[] row = firstRow(run(w, r, spCommit));
			return new Object[] { "rc", row == null ? 0 : 1, "sqlparam", row == null ? null : row[0] };
		});
	}

	private RetSqlParamArray multi(Resolve r, boolean spCommit) {
		return db.reply(RetSqlParamArray.class, w -> {
			ParameterInfo[] row = firstRow(run(w, r, spCommit));
			return new Object[] { "rc", row == null ? 0 : 1, "sqlparam", row };
		});
	}

	private <T> T list(Class<T> type, Resolve r, String dataformat, String charset, boolean spCommit) {
		return db.reply(type, w -> {
			Call c = run(w, r, spCommit);
			return new Object[] { Db.list(firstTable(c), dataformat, charset, null), "sqlparam", c.out };
		});
	}

	private <T> T moreList(Class<T> type, Resolve r, String dataformat, String charset, boolean spCommit) {
		return db.reply(type, w -> {
			Call c = run(w, r, spCommit);
			return new Object[] { Db.lists(c.tables, dataformat, charset), "param", c.out };
		});
	}

	private static String zip(boolean zipped, String charset) {
		return zipped ? charset : null;
	}

	// ---------------------------------------------------------------- procedure text (ixrotix.command.StoredProcedureService)

	public RetInt execute(String appId, String sessionId, String trans, String sp, SpParamInfo[] params, boolean spCommit) {
		return execute(sp(trans, sp, params), spCommit);
	}

	public RetSqlParam getSingle2(String appId, String sessionId, String trans, String sp, SpParamInfo[] params, boolean spCommit,
			String execMode) {
		return single(sp(trans, sp, params), spCommit);
	}

	public RetSqlParamArray getMulti2(String appId, String sessionId, String trans, String sp, SpParamInfo[] params, boolean spCommit,
			String execMode) {
		return multi(sp(trans, sp, params), spCommit);
	}

	public RetDSInfo getListStr2(String appId, String sessionId, String trans, String sp, SpParamInfo[] params, boolean dsInfo,
			String dataformat, boolean spCommit, String caller, String execMode) {
		return list(RetDSInfo.class, sp(trans, sp, params), dataformat, null, spCommit);
	}

	public RetDSInfoBlob getListBlob2(String appId, String sessionId, String trans, String sp, SpParamInfo[] params, boolean dsInfo,
			String dataformat, String charset, boolean spCommit, String caller, String execMode) {
		return list(RetDSInfoBlob.class, sp(trans, sp, params), dataformat, charset, spCommit);
	}

	public RetDSInfoSqlParamArray getListOutStr2(String appId, String sessionId, String trans, String sp, SpParamInfo[] params,
			boolean dsInfo, String dataformat, boolean spCommit, String caller, String execMode) {
		return list(RetDSInfoSqlParamArray.class, sp(trans, sp, params), dataformat, null, spCommit);
	}

	public RetDSInfoBlobSqlParamArray getListOutBlob2(String appId, String sessionId, String trans, String sp, SpParamInfo[] params,
			boolean dsInfo, boolean zipped, String dataformat, String charset, boolean spCommit, String caller, String execMode) {
		return list(RetDSInfoBlobSqlParamArray.class, sp(trans, sp, params), dataformat, zip(zipped, charset), spCommit);
	}

	public RetDSInfoArray getMoreListStr2(String appId, String sessionId, String trans, String sp, SpParamInfo[] params,
			boolean dsInfo, String dataformat, boolean spCommit, String caller, String execMode) {
		return moreList(RetDSInfoArray.class, sp(trans, sp, params), dataformat, null, spCommit);
	}

	public RetDSInfoBlobArray getMoreListBlob2(String appId, String sessionId, String trans, String sp, SpParamInfo[] params,
			boolean dsInfo, boolean zipped, String dataformat, String charset, boolean spCommit, String caller, String execMode) {
		return moreList(RetDSInfoBlobArray.class, sp(trans, sp, params), dataformat, zip(zipped, charset), spCommit);
	}

	public RetDSArraySqlParamArray getMoreListOutStr2(String appId, String sessionId, String trans, String sp, SpParamInfo[] params,
			boolean dsInfo, String dataformat, boolean spCommit, String caller, String execMode) {
		return moreList(RetDSArraySqlParamArray.class, sp(trans, sp, params), dataformat, null, spCommit);
	}

	public RetDSBlobArraySqlParamArray getMoreListOutBlob2(String appId, String sessionId, String trans, String sp, SpParamInfo[] params,
			boolean dsInfo, String dataformat, String charset, boolean spCommit, String caller, String execMode) {
		return moreList(RetDSBlobArraySqlParamArray.class, sp(trans, sp, params), dataformat, charset, spCommit);
	}

	// ---------------------------------------------------------------- procedure aliases (ixrotix.alias.StoredProcedureService)

	public RetInt executeAlias(String appId, String sessionId, String langId, String alias, SpParamInfo[] params, boolean spCommit) {
		return execute(alias(alias, params), spCommit);
	}

	public RetInt executeAliasPB(String appId, String sessionId, String langId, String alias, String[] names, String[] values,
			boolean spCommit) {
		return execute(alias(alias, names, values), spCommit);
	}

	public RetSqlParam getSingleAlias(String appId, String sessionId, String langId, String alias, SpParamInfo[] params,
			boolean spCommit) {
		return single(alias(alias, params), spCommit);
	}

	public RetSqlParam getSingleAliasPB(String appId, String sessionId, String langId, String alias, String[] names, String[] values) {
		return single(alias(alias, names, values), true);
	}

	public RetSqlParamArray getMultiAlias(String appId, String sessionId, String langId, String alias, SpParamInfo[] params,
			boolean spCommit) {
		return multi(alias(alias, params), spCommit);
	}

	public RetSqlParamArray getMultiAliasPB(String appId, String sessionId, String langId, String alias, String[] names,
			String[] values) {
		return multi(alias(alias, names, values), true);
	}

	public RetDSInfo getListStrAlias(String appId, String sessionId, String langId, String alias, SpParamInfo[] params, boolean dsInfo,
			String dataformat, boolean spCommit, String caller) {
		return list(RetDSInfo.class, alias(alias, params), dataformat, null, spCommit);
	}

	public RetDSInfoBlob getListBlobAlias(String appId, String sessionId, String langId, String alias, SpParamInfo[] params,
			boolean dsInfo, boolean zipped, String dataformat, String charset, boolean spCommit, String caller) {
		return list(RetDSInfoBlob.class, alias(alias, params), dataformat, zip(zipped, charset), spCommit);
	}

	public RetDSInfo getListStrAliasPB(String appId, String sessionId, String langId, String alias, String[] names, String[] values,
			boolean dsInfo, String dataformat, String caller) {
		return list(RetDSInfo.class, alias(alias, names, values), dataformat, null, true);
	}

	public RetDSInfoBlob getListBlobAliasPB(String appId, String sessionId, String langId, String alias, String[] names,
			String[] values, boolean dsInfo, boolean zipped, String dataformat, String charset, String caller) {
		return list(RetDSInfoBlob.class, alias(alias, names, values), dataformat, zip(zipped, charset), true);
	}

	public RetDSInfoSqlParamArray getListOutStrAlias(String appId, String sessionId, String langId, String alias, SpParamInfo[] params,
			boolean dsInfo, String dataformat, boolean spCommit, String caller) {
		return list(RetDSInfoSqlParamArray.class, alias(alias, params), dataformat, null, spCommit);
	}

	public RetDSInfoBlobSqlParamArray getListOutBlobAlias(String appId, String sessionId, String langId, String alias,
			SpParamInfo[] params, boolean dsInfo, boolean zipped, String dataformat, String charset, boolean spCommit, String caller) {
		return list(RetDSInfoBlobSqlParamArray.class, alias(alias, params), dataformat, zip(zipped, charset), spCommit);
	}

	public RetDSInfoArray getMoreListStrAlias(String appId, String sessionId, String langId, String alias, SpParamInfo[] params,
			boolean dsInfo, String dataformat, boolean spCommit, String caller) {
		return moreList(RetDSInfoArray.class, alias(alias, params), dataformat, null, spCommit);
	}

	public RetDSInfoBlobArray getMoreListBlobAlias(String appId, String sessionId, String langId, String alias, SpParamInfo[] params,
			boolean dsInfo, String dataformat, String charset, boolean spCommit, String caller) {
		return moreList(RetDSInfoBlobArray.class, alias(alias, params), dataformat, charset, spCommit);
	}

	public RetDSArraySqlParamArray getMoreListOutStrAlias(String appId, String sessionId, String langId, String alias,
			SpParamInfo[] params, boolean dsInfo, String dataformat, boolean spCommit, String caller) {
		return moreList(RetDSArraySqlParamArray.class, alias(alias, params), dataformat, null, spCommit);
	}

	public RetDSBlobArraySqlParamArray getMoreListOutBlobAlias(String appId, String sessionId, String langId, String alias,
			SpParamInfo[] params, boolean dsInfo, String dataformat, String charset, boolean spCommit, String caller) {
		return moreList(RetDSBlobArraySqlParamArray.class, alias(alias, params), dataformat, charset, spCommit);
	}
}
