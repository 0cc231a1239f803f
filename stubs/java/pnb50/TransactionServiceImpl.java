/*
 * STAND-IN for the proprietary pnb50 application server (not the real product): SingleDBTransactionService and
 * MultiDBTransactionService, the methods that the command and alias transaction services call. Every step (type
 * sql or sp) runs in order in one unit of work; all databases commit together, or on a failing step all roll back
 * and the reply says rc -1 with longval = that step (1-based). With sqlpreview, strval holds the statements run.
 */
package pnb50;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import ixrotix.infobase.MultiDBTransactionInfo;
import ixrotix.infobase.SingleDBTransactionInfo;
import ixrotix.returninfo.RetStringArrayLong;

public class TransactionServiceImpl extends ServiceImpl {

	public TransactionServiceImpl(Db db) {
		super(db);
	}

	private interface Step {
		/** {type, statement} of step i */
		Object[] run(int i) throws Exception;
	}

	private RetStringArrayLong run(int count, Step step, boolean sqlpreview) {
		return db.reply(RetStringArrayLong.class, w -> {
			List statements = new ArrayList();
			for (int i = 0; i < count; i++) {
				try {
					Object[] s = step.run(i);
					Db.Stmt stmt = (Db.Stmt) s[1];
					boolean call = "sp".equalsIgnoreCase((String) s[0]);
					if (!call && !"sql".equalsIgnoreCase((String) s[0]))
						throw new IllegalArgumentException("Unknown step type: " + s[0]);
					String sql = call ? Db.call(stmt.sql) : stmt.sql;
					try (PreparedStatement ps = Db.prepare(w.conn(stmt.trans), sql, stmt.params)) {
						ps.execute();
					}
					statements.add(sql);
				} catch (Exception e) {
					w.rollbackOnly = true;
					return new Object[] { "rc", -1, "errtext", "Transaction failed at step " + (i + 1) + ": " + e.getMessage(),
							"errdetail", e.toString(), "longval", i + 1 };
				}
			}
			return new Object[] { "rc", 1, "strval", sqlpreview ? statements : null };
		});
	}

	private Object[] alias(String type, String alias, String[] names, String[] values) throws Exception {
		return new Object[] { type, db.alias("sp".equalsIgnoreCase(type) ? "sp" : "sql", alias, names, values) };
	}

	// ---------------------------------------------------------------- single database

	public RetStringArrayLong executeBatch(String appId, String sessionId, String langId, String trans, SingleDBTransactionInfo[] steps,
			boolean zipped, boolean sqlpreview) {
		return run(steps.length, i -> new Object[] { steps[i].getType(), new Db.Stmt(trans, steps[i].getStr(), null) }, sqlpreview);
	}

	public RetStringArrayLong executeBatchAlias(String appId, String sessionId, String langId, SingleDBTransactionInfo[] steps,
			boolean zipped, boolean sqlpreview) {
		return run(steps.length, i -> alias(steps[i].getType(), steps[i].getStr(), steps[i].getParamnames(), steps[i].getParamvalues()),
				sqlpreview);
	}

	// ---------------------------------------------------------------- several databases, each step on its own transname

	public RetStringArrayLong executeBatch(String appId, String sessionId, String langId, MultiDBTransactionInfo[] steps,
			boolean zipped, boolean sqlpreview) {
		return run(steps.length, i -> new Object[] { steps[i].getType(), new Db.Stmt(steps[i].getTransname(), steps[i].getStr(), null) },
				sqlpreview);
	}

	public RetStringArrayLong executeBatchAlias(String appId, String sessionId, String langId, MultiDBTransactionInfo[] steps,
			boolean zipped, boolean sqlpreview) {
		return run(steps.length, i -> alias(steps[i].getType(), steps[i].getStr(), steps[i].getParamnames(), steps[i].getParamvalues()),
				sqlpreview);
	}
}
