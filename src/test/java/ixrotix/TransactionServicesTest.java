/*
 * Checks that the four transaction services, in command and alias form and each for one or several
 * databases, commit their queued steps as a unit. Each test begins a transaction, queues
 * statements or procedures, commits, and reads the result back through single. It then queues a
 * batch whose last step fails and asserts that the earlier steps left no trace. All tests use the
 * one server started through StandIn, and each finally block puts back the rows the test may have
 * changed.
 */
package ixrotix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ixrotix.command.SQLCommandService;
import ixrotix.exception.IxroTixException;

/** the command and alias single- and multi-database transaction services */
class TransactionServicesTest {

	@BeforeAll
	static void up() throws Exception {
		// StandIn.start creates the server only on its first call, so every test class that calls
		// it shares one server.
		StandIn.start();
	}

	/**
	 * Reads one value through a fresh command service bound to the named transaction, so a check
	 * can target maindb or auditdb apart from the service under test.
	 */
	static Object single(String transName, String sql) {
		SQLCommandService cmd = new SQLCommandService();
		cmd.setTransName(transName);
		return cmd.getSingleObject(sql);
	}

	/**
	 * No transaction name is set, so the cleanup statement runs on the service's default database.
	 */
	static void restore(String sql) {
		new SQLCommandService().execute(sql);
	}

	@Test
	void commandSingleDatabaseCommitsAllOrNothing() {
		ixrotix.command.SingleDBTransactionService tx = new ixrotix.command.SingleDBTransactionService();
		try {
			tx.beginTransaction();
			tx.addSqlCommand("INSERT INTO dept VALUES ('hr', 'Human Resources')");
			tx.addSqlCommand("INSERT INTO emp (id, name, dept, salary) VALUES (60, 'Hal', 'hr', 100)");
			tx.addStoredProcedure("{call raise_salary('hr', 5)}");
			tx.setSqlpreview(true);
			// With preview switched on before the commit, the preview holds one entry for each
			// queued step, which is three here.
			assertEquals(1, tx.commitTransaction());
			assertEquals(3, tx.getSqlpreviewString().length);
			// The procedure adds its amount to the salary, so 100 plus 5 gives 105.00. The scale
			// of 2 matters because BigDecimal.equals compares scale as well.
			assertEquals(new java.math.BigDecimal("105.00"), single("maindb", "SELECT salary FROM emp WHERE id = 60"));
			tx.beginTransaction();
			tx.addSqlCommand("INSERT INTO dept VALUES ('qa', 'Quality')");
			// The insert into a missing table makes the commit throw. The count of zero below
			// shows that the earlier qa insert was rolled back with it.
			tx.addSqlCommand("INSERT INTO nowhere VALUES (1)");
			assertThrows(IxroTixException.class, tx::commitTransaction);
			assertEquals(0L, ((Number) single("maindb", "SELECT COUNT(*) FROM dept WHERE code = 'qa'")).longValue());
		} finally {
			restore("DELETE FROM emp WHERE id = 60");
			restore("DELETE FROM dept WHERE code = 'hr'");
		}
	}

	@Test
	void commandMultiDatabaseCommitsBothOrNeither() {
		ixrotix.command.MultiDBTransactionService tx = new ixrotix.command.MultiDBTransactionService();
		try {
			tx.beginTransaction();
			// Each step names its own database, so a single commit spans maindb and auditdb.
			tx.addSqlCommand("maindb", "INSERT INTO dept VALUES ('fin', 'Finance')");
			tx.addStoredProcedure("auditdb", "{call add_audit('fin added')}");
			assertEquals(1, tx.commitTransaction());
			assertEquals("Finance", single("maindb", "SELECT title FROM dept WHERE code = 'fin'"));
			assertEquals(1L, ((Number) single("auditdb", "SELECT COUNT(*) FROM audit_log WHERE action = 'fin added'")).longValue());
			tx.beginTransaction();
			tx.addSqlCommand("maindb", "INSERT INTO dept VALUES ('law', 'Legal')");
			tx.addStoredProcedure("auditdb", "{call add_audit('law added')}");
			// The NULL action is the failing step. It is the third one queued, which
			// getTransactionFailedStep reports as 3, counting from 1.
			tx.addSqlCommand("auditdb", "INSERT INTO audit_log (action) VALUES (NULL)");
			assertThrows(IxroTixException.class, tx::commitTransaction);
			assertEquals(3, tx.getTransactionFailedStep());
			// Null from single means no row came back, so the law insert on maindb was undone
			// along with the auditdb steps.
			assertNull(single("maindb", "SELECT title FROM dept WHERE code = 'law'"));
			assertEquals(0L, ((Number) single("auditdb", "SELECT COUNT(*) FROM audit_log WHERE action = 'law added'")).longValue());
		} finally {
			restore("DELETE FROM dept WHERE code = 'fin'");
		}
	}

	@Test
	void aliasSingleDatabaseCommitsAllOrNothing() {
		ixrotix.alias.SingleDBTransactionService tx = new ixrotix.alias.SingleDBTransactionService();
		try {
			tx.beginTransaction();
			// Parameter names and values are parallel arrays paired by position, here name=Eva and
			// id=5.
			tx.addSqlCommand("emp_rename_pb", new String[] { "name", "id" }, new String[] { "Eva", "5" });
			tx.addStoredProcedure("raise_salary_pb", new String[] { "dept", "amount" }, new String[] { "sales", "0.50" });
			assertEquals(1, tx.commitTransaction());
			assertEquals("Eva", single("maindb", "SELECT name FROM emp WHERE id = 5"));
			tx.beginTransaction();
			tx.addSqlCommand("emp_rename_pb", new String[] { "name", "id" }, new String[] { "Eve", "5" });
			// An unknown alias with null arrays fails the commit. The check below shows that the
			// rename to Eve queued before it was not applied.
			tx.addSqlCommand("no_such_alias", null, null);
			assertThrows(IxroTixException.class, tx::commitTransaction);
			assertEquals("Eva", single("maindb", "SELECT name FROM emp WHERE id = 5"));
		} finally {
			// Puts back the seed name, because other test classes expect Eve for id 5.
			restore("UPDATE emp SET name = 'Eve' WHERE id = 5");
		}
	}

	@Test
	void aliasMultiDatabaseCommitsBothOrNeither() {
		ixrotix.alias.MultiDBTransactionService tx = new ixrotix.alias.MultiDBTransactionService();
		try {
			tx.beginTransaction();
			// No database is passed here, so the target database of each step comes from the
			// alias's definition on the server.
			tx.addSqlCommand("emp_rename_pb", new String[] { "name", "id" }, new String[] { "Danny", "4" });
			tx.addStoredProcedure("add_audit", new String[] { "action" }, new String[] { "dan renamed" });
			assertEquals(1, tx.commitTransaction());
			assertEquals("Danny", single("maindb", "SELECT name FROM emp WHERE id = 4"));
			tx.beginTransaction();
			tx.addSqlCommand("emp_rename_pb", new String[] { "name", "id" }, new String[] { "Dan", "4" });
			tx.addSqlCommand("audit_add", new String[] { "action" }, new String[] { "dan again" });
			// The failing third step calls add_audit with a parameter name, other, that the alias
			// does not use.
			tx.addStoredProcedure("add_audit", new String[] { "other" }, new String[] { "x" });
			assertThrows(IxroTixException.class, tx::commitTransaction);
			assertEquals(3, tx.getTransactionFailedStep());
			assertEquals("Danny", single("maindb", "SELECT name FROM emp WHERE id = 4"));
			assertEquals(0L, ((Number) single("auditdb", "SELECT COUNT(*) FROM audit_log WHERE action = 'dan again'")).longValue());
		} finally {
			restore("UPDATE emp SET name = 'Dan' WHERE id = 4");
		}
	}
}
