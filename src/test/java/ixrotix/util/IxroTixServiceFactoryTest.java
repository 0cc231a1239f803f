/*
 * Checks that every getter of IxroTixServiceFactory, each given the same properties file, returns
 * a service whose usual call works against what StandIn starts. The test asks for one service of
 * each kind in turn and runs one call on it: a lookup by SQL text and by alias, procedure lists by
 * call text and by alias, single-database and multi-database transactions that each commit one
 * changed row, and a component method call.
 */
package ixrotix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ixrotix.StandIn;

class IxroTixServiceFactoryTest {

	/**
	 * Every factory call in the test reads its settings from this one file name.
	 */
	static final String FILE = "ixrotix.properties";

	/**
	 * Runs once before any test of the class, so StandIn is started before the first service is
	 * asked for.
	 */
	@BeforeAll
	static void up() throws Exception {
		StandIn.start();
	}

	@Test
	void everyFactoryMethodGivesAServiceThatRuns() {
		assertEquals("Bob", IxroTixServiceFactory.getSQLCommandService(FILE).getSingleObject("SELECT name FROM emp WHERE id = 2"));
		// The alias form gets its parameters by name before the call, and must give the same name
		// as the direct query does for id 2.
		ixrotix.alias.SQLCommandService aliasSql = IxroTixServiceFactory.getSQLCommandServiceAlias(FILE);
		aliasSql.addParameter("id", "2");
		assertEquals("Bob", aliasSql.getSingleObject("emp_name_by_id"));

		ixrotix.command.StoredProcedureService sp = IxroTixServiceFactory.getStoredProcedureService(FILE);
		// The command form binds parameters by position, here the single ? in the call text.
		sp.addParameter("ops");
		assertEquals(2, sp.getList("{call emp_list(?)}").size());
		ixrotix.alias.StoredProcedureService aliasSp = IxroTixServiceFactory.getStoredProcedureServiceAlias(FILE);
		aliasSp.addParameter("dept", "ops");
		// Alias procedure rows come back as maps keyed by upper-case column name; the first row
		// for dept ops is expected to be Carol.
		assertEquals("Carol", ((Map) aliasSp.getListMap("emp_list_pb").get(0)).get("NAME"));

		ixrotix.command.SingleDBTransactionService single = IxroTixServiceFactory.getSingleDBTransactionService(FILE);
		single.beginTransaction();
		single.addSqlCommand("UPDATE emp SET name = name WHERE id = 1");
		// Setting name to itself leaves the data unchanged, yet one affected row is still
		// expected.
		assertEquals(1, single.commitTransaction());
		ixrotix.alias.SingleDBTransactionService aliasSingle = IxroTixServiceFactory.getSingleDBTransactionServiceAlias(FILE);
		aliasSingle.beginTransaction();
		// Names and values are parallel arrays, so name pairs with Bob and id pairs with 2.
		aliasSingle.addSqlCommand("emp_rename_pb", new String[] { "name", "id" }, new String[] { "Bob", "2" });
		assertEquals(1, aliasSingle.commitTransaction());
		ixrotix.command.MultiDBTransactionService multi = IxroTixServiceFactory.getMultiDBTransactionService(FILE);
		multi.beginTransaction();
		// The command form of the multi-database service names the target database, auditdb, with
		// each statement.
		multi.addSqlCommand("auditdb", "INSERT INTO audit_log (action) VALUES ('factory')");
		assertEquals(1, multi.commitTransaction());
		ixrotix.alias.MultiDBTransactionService aliasMulti = IxroTixServiceFactory.getMultiDBTransactionServiceAlias(FILE);
		aliasMulti.beginTransaction();
		aliasMulti.addSqlCommand("audit_add", new String[] { "action" }, new String[] { "factory alias" });
		assertEquals(1, aliasMulti.commitTransaction());

		ixrotix.CompService comp = IxroTixServiceFactory.getCompService(FILE);
		// Parameters keep the order they are added in, so min gets 2 and then 5 and should return
		// 2.
		comp.addParameter(2);
		comp.addParameter(5);
		assertEquals(2, comp.invoke("math", "min"));
	}
}
