/*
 * Tests the command stored procedure service with call syntax: procedures that change data, commit
 * control, first values and rows, lists with out parameters, several result sets and beans. In
 * parameters bind in order to the ? markers. addParameterOut marks an out marker with its SQL
 * type, and getOutParamObject returns the out values of the last call. salaryOf reads a salary
 * through the SQL service, so a procedure's effect is checked by a separate request.
 */
package ixrotix.command;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ixrotix.Emp;
import ixrotix.StandIn;
import ixrotix.exception.IxroTixException;
import ixrotix.util.SqlType;

class StoredProcedureServiceTest {

	@BeforeAll
	static void up() throws Exception {
		StandIn.start();
	}

	static BigDecimal salaryOf(int id) {
		SQLCommandService sql = new SQLCommandService();
		sql.addParameter(id);
		return (BigDecimal) sql.getSingleObject("SELECT salary FROM emp WHERE id = ?");
	}

	@Test
	void procedureChangesDataOnlyWhenCommitted() {
		StoredProcedureService sp = new StoredProcedureService();
		// The checks below are relative to this starting salary, since raises are kept.
		BigDecimal before = salaryOf(5);
		sp.addParameter("sales");
		sp.addParameter(new BigDecimal("10.00"));
		sp.execute("{call raise_salary(?, ?)}");
		assertEquals(before.add(new BigDecimal("10.00")), salaryOf(5));
		// With commit off, the -10.00 raise, written here without braces, is not visible to the
		// next read, so the salary stays at before + 10.00.
		sp.setCommit(false);
		sp.addParameter("sales");
		sp.addParameter(new BigDecimal("-10.00"));
		sp.execute("raise_salary(?, ?)");
		assertEquals(before.add(new BigDecimal("10.00")), salaryOf(5));
		sp.setCommit(false);
		sp.addParameter("sales");
		sp.getList("{call emp_list(?)}");
		// This raise is committed and brings the salary to exactly before. That means the earlier
		// uncommitted -10.00 was dropped, since before + 10.00 - 10.00 = before.
		sp.addParameter("sales");
		sp.addParameter(new BigDecimal("-10.00"));
		sp.execute("{call raise_salary(?, ?)}");
		assertEquals(before, salaryOf(5));
	}

	@Test
	void singleValueAndFirstRow() {
		StoredProcedureService sp = new StoredProcedureService();
		sp.addParameter("ops");
		// getSingleObject gives the first column of the first row: id 3, which belongs to Carol,
		// the first ops employee.
		assertEquals(3, sp.getSingleObject("{call emp_list(?)}"));
		sp.addParameter("ops");
		Map row = sp.getMultiMap("{call emp_list(?)}");
		assertEquals("Carol", row.get("NAME"));
		sp.addParameter("dev");
		// emp_of_dept has one in marker and one out marker; the first dev row's name is Alice.
		sp.addParameterOut(SqlType.INTEGER);
		assertEquals("Alice", sp.getMultiObject("{call emp_of_dept(?, ?)}")[1]);
	}

	@Test
	void listsWithAndWithoutOutParameters() {
		StoredProcedureService sp = new StoredProcedureService();
		sp.addParameter("dev");
		List rows = sp.getList("{call emp_list(?)}");
		assertEquals(2, rows.size());
		assertEquals("Bob", ((Object[]) rows.get(1))[1]);
		sp.addParameter("ops");
		sp.addParameterOut(SqlType.INTEGER);
		List maps = sp.getListMap("{call emp_of_dept(?, ?)}");
		assertEquals("Dan", ((Map) maps.get(1)).get("NAME"));
		// The out value 2 matches the two ops rows in the list.
		assertArrayEquals(new Object[] { 2 }, sp.getOutParamObject());
		sp.setZipped(true);
		sp.setDataformat("xml");
		sp.addParameter("dev");
		sp.addParameterOut(SqlType.INTEGER);
		// Beans still map with the xml format and zipping both on.
		Emp alice = (Emp) sp.getListBean("{call emp_of_dept(?, ?)}", Emp.class).get(0);
		assertEquals("Alice", alice.getName());
		assertArrayEquals(new Object[] { 2 }, sp.getOutParamObject());
	}

	@Test
	void severalResultSets() {
		StoredProcedureService sp = new StoredProcedureService();
		sp.addParameter("ops");
		sp.addParameterOut(SqlType.VARCHAR);
		// Two result sets give two lists: the ops employees, then the three departments. The
		// VARCHAR out parameter holds the title.
		List[] lists = sp.getMoreList("{call emp_and_dept(?, ?)}");
		assertEquals(2, lists.length);
		assertEquals(2, lists[0].size());
		assertEquals(3, lists[1].size());
		assertEquals("Operations", sp.getOutParamObject()[0]);
		sp.setZipped(true);
		sp.addParameter("dev");
		sp.addParameterOut(SqlType.VARCHAR);
		List[] maps = sp.getMoreListMap("{call emp_and_dept(?, ?)}");
		assertEquals("Alice", ((Map) maps[0].get(0)).get("NAME"));
		assertEquals("Development", sp.getOutParamObject()[0]);
		sp.addParameter("sales");
		// One bean class is given for each result set; emp_list returns one result set, so one
		// class is enough.
		List[] beans = sp.getMoreListBean("{call emp_list(?)}", new Class[] { Emp.class });
		assertEquals("Eve", ((Emp) beans[0].get(0)).getName());
	}

	@Test
	void missingProcedureIsAnError() {
		StoredProcedureService sp = new StoredProcedureService();
		IxroTixException e = assertThrows(IxroTixException.class, () -> sp.getList("{call no_such_proc()}"));
		assertEquals(-1, e.getRc());
		// The error carries return code -1 and the procedure name in upper case.
		assertTrue(e.getMessage().contains("NO_SUCH_PROC"), e.getMessage());
	}
}
