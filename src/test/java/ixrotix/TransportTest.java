/*
 * Runs one job of each service over a transport chosen by a concrete subclass through protocol(),
 * against the server at HOST. Every service is built with HOST and that protocol, except in the
 * application test. That test swaps the static ApplicationService.protocolAdapter and restores it
 * in finally, so other tests keep the default transport. The class is abstract, so JUnit runs
 * these tests only through its subclasses.
 */
package ixrotix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ixrotix.util.SqlType;

/** one job of each service through the SDK's public classes over another protocol than the default httphs */
abstract class TransportTest {

	/**
	 * Port 8085 is the port StandIn starts the server on.
	 */
	static final String HOST = "http://localhost:8085";

	/**
	 * The name returned here is passed to every service constructor and to the session call.
	 */
	abstract String protocol();

	@BeforeAll
	static void up() throws Exception {
		StandIn.start();
	}

	@Test
	void applicationSessionAndServerTime() {
		// protocolAdapter is a static field shared by all callers, so its old value is saved here
		// and restored in finally.
		String before = ApplicationService.protocolAdapter;
		ApplicationService.protocolAdapter = protocol();
		try {
			assertNotNull(ApplicationService.getClientSessionId(new String[] { protocol() }));
			// The server time passes if it is within five seconds of the local clock, since both
			// run on this machine.
			assertTrue(Math.abs(ApplicationService.getServerTime().getTime() - System.currentTimeMillis()) < 5000);
			assertTrue(ApplicationService.getLicenceInfo().contains("no licence"));
			ApplicationService.removeClientSession();
		} finally {
			ApplicationService.protocolAdapter = before;
		}
	}

	@Test
	void commandSqlList() {
		ixrotix.command.SQLCommandService sql = new ixrotix.command.SQLCommandService(HOST, protocol());
		sql.setAppId("demo");
		sql.setTransName("maindb");
		sql.addParameter("ops");
		List rows = sql.getListMap("SELECT id, name FROM emp WHERE dept = ? ORDER BY id");
		assertEquals("Carol", ((Map) rows.get(0)).get("NAME"));
		// Zipping applies to the calls from here on. The query's 3000 rows, one for each number
		// from UNNEST, check that a large reply arrives whole: the last row, index 2999, holds n =
		// 3000.
		sql.setZipped(true);
		List many = sql.getList("SELECT n, CAST(RAND() AS VARCHAR(30)) AS r FROM UNNEST(SEQUENCE_ARRAY(1, 3000, 1)) AS t(n)");
		assertEquals(3000, many.size());
		assertEquals(3000, ((Object[]) many.get(2999))[0]);
	}

	@Test
	void aliasSqlList() {
		ixrotix.alias.SQLCommandService sql = new ixrotix.alias.SQLCommandService(HOST, protocol());
		sql.setAppId("demo");
		// Alias parameters are given by name; emp_by_dept fills its dept variable from this one.
		sql.addParameter("dept", "dev");
		List rows = sql.getList("emp_by_dept");
		assertEquals(2, rows.size());
		assertEquals("Bob", ((Object[]) rows.get(1))[1]);
	}

	@Test
	void commandProcedureWithOutValue() {
		ixrotix.command.StoredProcedureService sp = new ixrotix.command.StoredProcedureService(HOST, protocol());
		sp.setAppId("demo");
		sp.setTransName("maindb");
		sp.addParameter("dev");
		// The out parameter only declares its SQL type. Its value is read after the call through
		// getOutParamObject and is 2 here, matching the two dev rows.
		sp.addParameterOut(SqlType.INTEGER);
		assertEquals(2, sp.getListMap("{call emp_of_dept(?, ?)}").size());
		assertArrayEquals(new Object[] { 2 }, sp.getOutParamObject());
	}

	@Test
	void aliasProcedureWithOutValue() {
		ixrotix.alias.StoredProcedureService sp = new ixrotix.alias.StoredProcedureService(HOST, protocol());
		sp.setAppId("demo");
		sp.addParameter("sales");
		sp.addParameterOut(SqlType.VARCHAR);
		List[] lists = sp.getMoreList("emp_and_dept");
		assertEquals(2, lists.length);
		assertEquals("Sales", sp.getOutParamObject()[0]);
	}

	@Test
	void multiDatabaseTransaction() {
		ixrotix.command.MultiDBTransactionService tx = new ixrotix.command.MultiDBTransactionService(HOST, protocol());
		tx.setAppId("demo");
		tx.setTransName("maindb");
		// Putting the protocol into the audit text keeps each subclass's row distinct, so the
		// count below is exactly 1 when several transports share the same server.
		String action = "via " + protocol();
		tx.beginTransaction();
		tx.addStoredProcedure("auditdb", "{call add_audit('" + action + "')}");
		// Setting name = name changes no data but still gives the transaction a maindb step next
		// to the auditdb one.
		tx.addSqlCommand("maindb", "UPDATE emp SET name = name WHERE id = 1");
		assertEquals(1, tx.commitTransaction());
		ixrotix.command.SQLCommandService sql = new ixrotix.command.SQLCommandService(HOST, protocol());
		sql.setAppId("demo");
		sql.setTransName("auditdb");
		sql.addParameter(action);
		assertEquals(1L, ((Number) sql.getSingleObject("SELECT COUNT(*) FROM audit_log WHERE action = ?")).longValue());
	}

	@Test
	void datawindowRetrieve() throws Exception {
		ixrotix.command.DatawindowService dw = new ixrotix.command.DatawindowService(HOST, protocol());
		dw.setAppId("demo");
		dw.setZipped(true);
		dw.setDataObject("d_emp_by_dept");
		dw.addRetrieveArgs("dept", "dev");
		List[] lists = dw.retrieve();
		assertEquals("Alice", ((String[]) lists[0].get(0))[1]);
	}

	@Test
	void componentCall() {
		CompService comp = new CompService(HOST, protocol());
		comp.setAppId("demo");
		// The array is passed as an object that the invoked method can fill. Calling fill on
		// arrays with it and 4 returns {4, 4} through getRefObject.
		comp.addParameterObject(new int[2]);
		comp.addParameter(4);
		comp.invoke("arrays", "fill");
		assertArrayEquals(new int[] { 4, 4 }, (int[]) comp.getRefObject()[0]);
		// The second invoke sees only the parameter added after the first call, so sqrt gets 16
		// alone and returns 4.0.
		comp.addParameter(16d);
		assertEquals(4d, comp.invoke("math", "sqrt"));
	}
}
