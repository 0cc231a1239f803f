/*
 * Exercises the alias datawindow service: retrieving a named data object with retrieve arguments,
 * paging it, and changing its SQL or swapping in a procedure by alias name. Each retrieve returns
 * an array of lists whose first list holds the rows, which row reads out. page builds the paging
 * request used by several tests.
 */
package ixrotix.alias;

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

	/**
	 * Datawindow rows come back as String arrays, so every column value, ids included, is text.
	 */
	static String[] row(List[] lists, int i) {
		return (String[]) lists[0].get(i);
	}

	/**
	 * Only the action and the rows per page are set; a test that moves relative to a page sets the
	 * current page number itself.
	 */
	static PageActionInInfo page(String action, int rows) {
		PageActionInInfo in = new PageActionInInfo();
		in.setPageaction(action);
		in.setRowsperpage(rows);
		return in;
	}

	@Test
	void datawindowWithArgsAndByPage() {
		DatawindowService dw = new DatawindowService();
		dw.setDataObject("d_emp_by_dept");
		dw.addRetrieveArgs("dept", "dev");
		assertEquals("Bob", row(dw.retrieve(), 1)[1]);
		dw.setZipped(true);
		dw.setDataObject("d_emp");
		PageActionOutInfo out = new PageActionOutInfo();
		List[] page = dw.retrieve(page("FirstPage", 2), out);
		assertEquals(2, page[0].size());
		// getRowcountall gives the total across all pages, not the two rows of this page.
		assertTrue(out.getRowcountall() >= 5);
	}

	@Test
	void sqlAppendedFromAnAlias() {
		DatawindowService dw = new DatawindowService();
		dw.setDataObject("d_emp");
		// false appends the alias text to the data object's SQL, whereas true replaces it, as
		// sqlReplacedByAnAlias does.
		dw.changeDataObjectSQL("dw_where_dept", new String[] { "dept" }, new String[] { "ops" }, false);
		List[] ops = dw.retrieve();
		assertEquals(2, ops[0].size());
		assertEquals("Carol", row(ops, 0)[1]);
		// With null arrays, the alias variables are filled from the retrieve argument added next.
		dw.changeDataObjectSQL("dw_where_dept", null, null, false);
		dw.addRetrieveArgs("dept", "dev");
		assertEquals("Alice", row(dw.retrieve(), 0)[1]);
		dw.setDataformat("xml");
		dw.changeDataObjectSQL("dw_where_dept", new String[] { "dept" }, new String[] { "dev" }, false);
		PageActionOutInfo out = new PageActionOutInfo();
		// NextPage from page 1 at one row per page lands on page 2, whose only row is Bob, the
		// second dev employee.
		PageActionInInfo next = page("NextPage", 1);
		next.setCurrentpagenum(1);
		assertEquals("Bob", row(dw.retrieve(next, out), 0)[1]);
		assertEquals(2, out.getCurrentpagenum());
	}

	@Test
	void sqlReplacedByAnAlias() {
		DatawindowService dw = new DatawindowService();
		dw.setDataObject("d_emp");
		dw.changeDataObjectSQL("emp_by_dept", new String[] { "dept" }, new String[] { "ops" }, true);
		assertEquals("Dan", row(dw.retrieve(), 1)[1]);
	}

	@Test
	void procedureInsteadAndDynamicAliases() {
		DatawindowService dw = new DatawindowService();
		dw.setDataObject("d_emp");
		dw.changeDataObjectSP("dept_overview_pb", new String[] { "dept" }, new String[] { "sales" });
		List[] both = dw.retrieve();
		assertEquals("Eve", row(both, 0)[1]);
		// The procedure returns two result sets, so the second list holds the three departments.
		assertEquals(3, both[1].size());
		dw.setZipped(true);
		dw.setDynamicSQL("emp_by_dept", new String[] { "dept" }, new String[] { "ops" }, "1");
		assertEquals("Dan", row(dw.retrieve(), 1)[1]);
		dw.setDynamicSQL("emp_by_dept", new String[] { "dept" }, new String[] { "ops" }, "1");
		PageActionOutInfo out = new PageActionOutInfo();
		// LastPage at one row per page leaves only the last ops employee, Dan.
		assertEquals("Dan", row(dw.retrieve(page("LastPage", 1), out), 0)[1]);
		dw.setDynamicSP("emp_list_pb", new String[] { "dept" }, new String[] { "dev" }, "1");
		assertEquals(2, dw.retrieve()[0].size());
	}

	@Test
	void unknownDatawindowIsAnError() {
		DatawindowService dw = new DatawindowService();
		dw.setDataObject("d_nothing");
		// An unknown data object makes retrieve throw with return code -1.
		IxroTixException e = assertThrows(IxroTixException.class, dw::retrieve);
		assertEquals(-1, e.getRc());
	}
}
