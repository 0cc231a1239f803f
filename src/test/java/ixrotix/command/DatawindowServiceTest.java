/*
 * Tests the command datawindow service, which retrieves a named data object and returns its rows
 * as string arrays in the first list. The tests cover retrieve arguments, paging through the in
 * and out page objects, replacing or appending SQL text, running a procedure instead, and setting
 * dynamic SQL or procedure text directly.
 */
package ixrotix.command;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ixrotix.StandIn;
import ixrotix.exception.IxroTixException;
import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.PageActionOutInfo;

class DatawindowServiceTest {

	@BeforeAll
	static void up() throws Exception {
		StandIn.start();
	}

	static String[] row(List[] lists, int i) {
		return (String[]) lists[0].get(i);
	}

	@Test
	void datawindowWithAndWithoutRetrieveArgs() throws Exception {
		DatawindowService dw = new DatawindowService();
		dw.setDataObject("d_emp");
		List[] all = dw.retrieve();
		assertTrue(all[0].size() >= 5);
		assertEquals("Alice", row(all, 0)[1]);
		dw.setDataObject("d_emp_by_dept");
		dw.addRetrieveArgs("dept", "ops");
		// Zipping is switched on after the arguments are added, and the ops rows still arrive with
		// Dan second.
		dw.setZipped(true);
		List[] ops = dw.retrieve();
		assertEquals(2, ops[0].size());
		assertEquals("Dan", row(ops, 1)[1]);
	}

	@Test
	void pageOfADatawindow() throws Exception {
		DatawindowService dw = new DatawindowService();
		dw.setDataObject("d_emp_by_dept");
		dw.addRetrieveArgs("dept", "dev");
		PageActionInInfo in = new PageActionInInfo();
		// LastPage at one row per page over the two dev employees gives page 2 of 2, which holds
		// id "2" as text.
		in.setPageaction("LastPage");
		in.setRowsperpage(1);
		PageActionOutInfo out = new PageActionOutInfo();
		List[] page = dw.retrieve(in, out);
		assertEquals(1, page[0].size());
		assertEquals("2", row(page, 0)[0]);
		assertEquals(2, out.getPagecountall());
		assertTrue(out.getIslastpage());
	}

	@Test
	void sqlReplacedOrAppendedAndProcedureInstead() throws Exception {
		DatawindowService dw = new DatawindowService();
		dw.setDataObject("d_emp");
		// true replaces the whole SQL, so the rows are departments, and Development sorts first by
		// code.
		dw.changeDataObjectSQL("SELECT code, title FROM dept ORDER BY code", true);
		assertEquals("Development", row(dw.retrieve(), 0)[1]);
		dw.setDataformat("xml");
		// false appends this text to the data object's SQL. :dept is bound from the retrieve
		// argument added next, giving the one sales employee with all four columns of d_emp.
		dw.changeDataObjectSQL("WHERE dept = :dept ORDER BY id", false);
		dw.addRetrieveArgs("dept", "sales");
		List[] sales = dw.retrieve();
		assertEquals(1, sales[0].size());
		assertEquals(4, row(sales, 0).length);
		// A procedure with two result sets gives two lists; the second holds the three
		// departments.
		dw.changeDataObjectSP("{call dept_overview('ops')}");
		List[] both = dw.retrieve();
		assertEquals(2, both.length);
		assertEquals(3, both[1].size());
	}

	@Test
	void dynamicSqlAndProcedure() throws Exception {
		DatawindowService dw = new DatawindowService();
		dw.setZipped(true);
		// No data object is set, so the dynamic SQL alone defines the rows, and its single column
		// puts the name at index 0.
		dw.setDynamicSQL("SELECT name FROM emp WHERE id = 1", "sid");
		assertEquals("Alice", row(dw.retrieve(), 0)[0]);
		dw.setDynamicSQL("SELECT id FROM emp ORDER BY id", "sid");
		PageActionInInfo in = new PageActionInInfo();
		in.setPageaction("FirstPage");
		// FirstPage at three rows per page returns the first three ids.
		in.setRowsperpage(3);
		PageActionOutInfo out = new PageActionOutInfo();
		assertEquals(3, dw.retrieve(in, out)[0].size());
		assertTrue(out.getIsfirstpage());
		dw.setZipped(false);
		dw.setDynamicSP("{call emp_list('dev')}", "sid");
		assertEquals("Bob", row(dw.retrieve(), 1)[1]);
	}

	@Test
	void unknownDatawindowIsAnError() throws Exception {
		DatawindowService dw = new DatawindowService();
		dw.setDataObject("d_nothing");
		IxroTixException e = assertThrows(IxroTixException.class, dw::retrieve);
		// An unknown data object raises an error with return code -1.
		assertEquals(-1, e.getRc());
	}
}
