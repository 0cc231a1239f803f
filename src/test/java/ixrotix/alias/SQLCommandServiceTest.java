/*
 * Tests the alias SQL command service, where each call names an alias held on the server instead
 * of sending SQL. Parameters are bound by position or by variable name, and each test adds them
 * again before every request, so a call's parameters serve that call only. Batch calls take a step
 * index as the first argument, which binds parameters to one alias of the batch. Renames are
 * always reversed, so the seed names other test classes expect stay in place.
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
import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.PageActionOutInfo;

class SQLCommandServiceTest {

	@BeforeAll
	static void up() throws Exception {
		StandIn.start();
	}

	@Test
	void updateAndBatchWithPositionalAndNamedParameters() {
		SQLCommandService sql = new SQLCommandService();
		// emp_rename takes name and then id by position, while emp_rename_pb takes the same values
		// by variable name, all passed as strings.
		sql.addParameter("Alicia");
		sql.addParameter(1);
		assertEquals(1, sql.execute("emp_rename"));
		sql.addParameter("name", "Alice");
		sql.addParameter("id", "1");
		assertEquals(1, sql.execute("emp_rename_pb"));
		sql.addParameter("id", "1");
		assertEquals("Alice", sql.getSingleObject("emp_name_by_id"));
		// The leading index picks the batch step: step 0 renames id 2 to Bobby and step 1 renames
		// it back to Bob. Each step therefore reports one row, and the row ends unchanged.
		sql.addParameter(0, "Bobby");
		sql.addParameter(0, 2);
		sql.addParameter(1, "Bob");
		sql.addParameter(1, 2);
		assertArrayEquals(new int[] { 1, 1 }, sql.executeBatch(new String[] { "emp_rename", "emp_rename" }));
		// The same round trip with named variables, for id 3: Caro, then Carol.
		sql.addParameter(0, "name", "Caro");
		sql.addParameter(0, "id", "3");
		sql.addParameter(1, "name", "Carol");
		sql.addParameter(1, "id", "3");
		assertArrayEquals(new int[] { 1, 1 }, sql.executeBatch(new String[] { "emp_rename_pb", "emp_rename_pb" }));
	}

	@Test
	void singleValueAndFirstRow() {
		SQLCommandService sql = new SQLCommandService();
		sql.addParameter(2);
		Object[] row = sql.getMultiObject("emp_by_id");
		assertEquals(2, row[0]);
		assertEquals("Bob", row[1]);
		sql.addParameter("dept", "ops");
		assertEquals("Carol", sql.getMultiMap("emp_by_dept").get("NAME"));
	}

	@Test
	void listsAsObjectsMapsBeansAndXml() {
		SQLCommandService sql = new SQLCommandService();
		// With the json data format, getList still yields one Object array per row.
		sql.setDataformat("json");
		List rows = sql.getList("emp_all");
		assertTrue(rows.size() >= 5);
		assertEquals("Alice", ((Object[]) rows.get(0))[1]);
		sql.addParameter("dept", "dev");
		List maps = sql.getListMap("emp_by_dept");
		assertEquals(2, maps.size());
		assertEquals("Bob", ((Map) maps.get(1)).get("NAME"));
		// null puts the data format back to the default for the calls that follow.
		sql.setDataformat(null);
		sql.addParameter(2);
		// getListBean maps each row's columns onto Emp. Bob's salary compares equal only at scale
		// 2, as 4800.00.
		Emp bob = (Emp) sql.getListBean("emp_by_id", Emp.class).get(0);
		assertEquals(new BigDecimal("4800.00"), bob.getSalary());
		sql.setZipped(true);
		assertTrue(sql.getXmlData("dept_all").contains("<TITLE>Operations</TITLE>"));
	}

	@Test
	void pageWithNamedVariables() {
		SQLCommandService sql = new SQLCommandService();
		PageActionInInfo in = new PageActionInInfo();
		// ToPage 2 at one row per page returns the second dev employee, id 2, out of 2 in total,
		// so this page is also the last.
		in.setPageaction("ToPage");
		in.setTopagenum(2);
		in.setRowsperpage(1);
		PageActionOutInfo out = new PageActionOutInfo();
		sql.addParameter("dept", "dev");
		List rows = sql.getListMap("emp_by_dept", in, out);
		assertEquals(1, rows.size());
		assertEquals(2, ((Map) rows.get(0)).get("ID"));
		assertEquals(2, out.getRowcountall());
		assertTrue(out.getIslastpage());
		sql.addParameter(2);
		assertEquals("Bob", sql.getMultiObject("emp_by_id")[1]);
		sql.setZipped(true);
		// The same in and out objects are reused with only the action changed, and FirstPage
		// brings back id 1.
		in.setPageaction("FirstPage");
		rows = sql.getList("emp_all", in, out);
		assertEquals(1, ((Object[]) rows.get(0))[0]);
		assertTrue(out.getIsfirstpage());
	}

	@Test
	void severalListsPositionalAndNamed() {
		SQLCommandService sql = new SQLCommandService();
		// Only step 1, emp_by_id, gets a parameter; dept_all at step 0 runs without one.
		sql.addParameter(1, 5);
		List[] lists = sql.getMoreList(new String[] { "dept_all", "emp_by_id" });
		assertEquals(3, lists[0].size());
		assertEquals("Eve", ((Object[]) lists[1].get(0))[1]);
		sql.setZipped(true);
		sql.addParameter(0, "dept", "ops");
		sql.addParameter(1, "id", "2");
		List[] maps = sql.getMoreListMap(new String[] { "emp_by_dept", "emp_name_by_id" });
		assertEquals(2, maps[0].size());
		assertEquals("Bob", ((Map) maps[1].get(0)).get("NAME"));
		sql.addParameter(5);
		assertEquals("Eve", sql.getMultiObject("emp_by_id")[1]);
	}

	@Test
	void blobByWhereAlias() {
		SQLCommandService sql = new SQLCommandService();
		byte[] photo = "a small photo".getBytes();
		sql.addParameter("id", "3");
		// The row is chosen by the emp_where_id alias filled with id 3. The blob is read back
		// through the same alias, once zipped and once unzipped.
		assertEquals(1, sql.setBlob("emp", "photo", "blob", "emp_where_id", photo));
		sql.setZipped(true);
		sql.addParameter("id", "3");
		assertArrayEquals(photo, sql.getBlob("emp", "photo", "blob", "emp_where_id"));
		sql.addParameter("id", "2");
		assertEquals(1, sql.setBlob("emp", "photo", "blob", "emp_where_id", photo));
		sql.setZipped(false);
		sql.addParameter("id", "2");
		assertArrayEquals(photo, sql.getBlob("emp", "photo", "blob", "emp_where_id"));
	}

	@Test
	void unknownAliasIsAnError() {
		SQLCommandService sql = new SQLCommandService();
		IxroTixException e = assertThrows(IxroTixException.class, () -> sql.getList("no_such_alias"));
		// The error carries return code -1, and its message names the unknown alias.
		assertEquals(-1, e.getRc());
		assertTrue(e.getMessage().contains("no_such_alias"));
	}
}
