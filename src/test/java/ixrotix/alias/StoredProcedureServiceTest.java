/*
 * Checks the alias stored procedure service: procedure aliases that change data, first values and
 * rows, lists with an out parameter, and several result sets. Parameters are bound by position,
 * with addParameterOut marking an out slot and its SQL type, or by variable name for the _pb
 * aliases. Out values are read with getOutParamObject after the call. salaryOf reads a salary
 * through the command service to show a procedure's effect.
 */
package ixrotix.alias;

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
		ixrotix.command.SQLCommandService sql = new ixrotix.command.SQLCommandService();
		sql.addParameter(id);
		return (BigDecimal) sql.getSingleObject("SELECT salary FROM emp WHERE id = ?");
	}

	@Test
	void procedureAliasChangesDataPositionalAndNamed() {
		StoredProcedureService sp = new StoredProcedureService();
		// The starting salary is read first because the raises are kept, and 1.25 plus 0.75 must
		// add exactly 2.00 to it.
		BigDecimal before = salaryOf(4);
		sp.addParameter("ops");
		sp.addParameter(new BigDecimal("1.25"));
		sp.execute("raise_salary");
		sp.addParameter("dept", "ops");
		sp.addParameter("amount", "0.75");
		sp.execute("raise_salary_pb");
		assertEquals(before.add(new BigDecimal("2.00")), salaryOf(4));
	}

	@Test
	void singleValueAndFirstRowPositionalAndNamed() {
		StoredProcedureService sp = new StoredProcedureService();
		sp.addParameter("dev");
		sp.addParameterOut(SqlType.INTEGER);
		// getSingleObject gives the first column of the first row, id 1, which belongs to Alice,
		// the first dev employee.
		assertEquals(1, sp.getSingleObject("emp_of_dept"));
		sp.addParameter("dept", "ops");
		assertEquals(2, sp.getListMap("emp_list_pb").size());
		sp.addParameter("dept", "sales");
		Map row = sp.getMultiMap("emp_list_pb");
		assertEquals("Eve", row.get("NAME"));
	}

	@Test
	void listsWithOutParameterAndNamed() {
		StoredProcedureService sp = new StoredProcedureService();
		sp.addParameter("dev");
		sp.addParameterOut(SqlType.INTEGER);
		List rows = sp.getList("emp_of_dept");
		assertEquals(2, rows.size());
		assertArrayEquals(new Object[] { 2 }, sp.getOutParamObject());
		sp.setZipped(true);
		sp.addParameter("dept", "ops");
		List maps = sp.getListMap("emp_list_pb");
		assertEquals("Carol", ((Map) maps.get(0)).get("NAME"));
		sp.setDataformat("xml");
		sp.addParameter("ops");
		sp.addParameterOut(SqlType.INTEGER);
		// With the xml format, the second ops row still maps onto Emp as Dan, and the out value
		// still reads 2.
		Emp dan = (Emp) sp.getListBean("emp_of_dept", Emp.class).get(1);
		assertEquals("Dan", dan.getName());
		assertArrayEquals(new Object[] { 2 }, sp.getOutParamObject());
	}

	@Test
	void severalResultSets() {
		StoredProcedureService sp = new StoredProcedureService();
		sp.addParameter("sales");
		sp.addParameterOut(SqlType.VARCHAR);
		List[] lists = sp.getMoreListMap("emp_and_dept");
		assertEquals("Eve", ((Map) lists[0].get(0)).get("NAME"));
		assertEquals(3, lists[1].size());
		// The VARCHAR out parameter carries the department title, Sales for sales.
		assertEquals("Sales", sp.getOutParamObject()[0]);
		sp.setZipped(true);
		sp.addParameter("dept", "dev");
		sp.addParameter("ops");
		List[] plain = sp.getMoreList("emp_list");
		assertEquals(2, plain[0].size());
		// Only sales is bound for this call, which returns its single employee.
		sp.addParameter("sales");
		assertEquals(1, sp.getList("emp_list").size());
	}

	@Test
	void missingProcedureAliasIsAnError() {
		StoredProcedureService sp = new StoredProcedureService();
		IxroTixException e = assertThrows(IxroTixException.class, () -> sp.getList("no_such_sp"));
		// A missing procedure alias raises an error with return code -1.
		assertEquals(-1, e.getRc());
	}
}
