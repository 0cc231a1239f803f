/*
 * Tests the command SQL service with literal SQL text. It covers writing rows with positional
 * parameters and batches, reading values, rows, lists, beans, XML and blobs, paging, and errors.
 * addParameter binds to the ? markers in order, and each request adds its own parameters; the
 * indexed form binds to one statement of a batch. Tests switch the data format and zipping between
 * calls and expect the same values back.
 */
package ixrotix.command;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.HashMap;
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
	void executeAndBatchWriteRowsWithParameters() {
		SQLCommandService sql = new SQLCommandService();
		// The four values bind in order to id, name, salary and hired, and are read back below.
		sql.addParameter(100);
		sql.addParameter("Zoe");
		sql.addParameter(new BigDecimal("10.25"));
		sql.addParameter(java.sql.Date.valueOf("2023-04-05"));
		assertEquals(1, sql.execute("INSERT INTO emp (id, name, salary, hired) VALUES (?, ?, ?, ?)"));
		// Step 0 renames 100 to Zed and step 1 inserts 101 with a literal name, so each reports
		// one row. The delete at the end removes both rows, hence 2.
		sql.addParameter(0, "Zed");
		sql.addParameter(0, 100);
		sql.addParameter(1, 101);
		int[] counts = sql.executeBatch(new String[] { "UPDATE emp SET name = ? WHERE id = ?", "INSERT INTO emp (id, name) VALUES (?, 'Yan')" });
		assertArrayEquals(new int[] { 1, 1 }, counts);
		sql.addParameter(100);
		assertEquals("Zed", sql.getSingleObject("SELECT name FROM emp WHERE id = ?"));
		sql.addParameter(100);
		Object[] row = sql.getMultiObject("SELECT name, salary, hired FROM emp WHERE id = ?");
		assertEquals(new BigDecimal("10.25"), row[1]);
		assertEquals("2023-04-05", new java.text.SimpleDateFormat("yyyy-MM-dd").format(row[2]));
		assertEquals(2, sql.execute("DELETE FROM emp WHERE id >= 100"));
	}

	@Test
	void firstRowAsMapAndNoRow() {
		SQLCommandService sql = new SQLCommandService();
		HashMap row = sql.getMultiMap("SELECT id, name FROM emp WHERE id = 2");
		assertEquals("Bob", row.get("NAME"));
		assertEquals(2, row.get("ID"));
		// A query that matches no row gives null from getSingleObject rather than an error.
		assertNull(sql.getSingleObject("SELECT name FROM emp WHERE id = -1"));
	}

	@Test
	void listsAsObjectsMapsBeansAndXml() {
		SQLCommandService sql = new SQLCommandService();
		sql.addParameter("ops");
		List rows = sql.getList("SELECT id, name, hired, updated FROM emp WHERE dept = ? ORDER BY id");
		assertEquals(2, rows.size());
		Object[] carol = (Object[]) rows.get(0);
		assertEquals(3, carol[0]);
		assertEquals("Carol", carol[1]);
		// A null column stays in the row array as a null element.
		assertNull(carol[3]);
		Map alice = (Map) sql.getListMap("SELECT id, name, updated FROM emp ORDER BY id").get(0);
		assertEquals("Alice", alice.get("NAME"));
		Emp bob = (Emp) sql.getListBean("SELECT id, name, salary FROM emp WHERE id = 2", Emp.class).get(0);
		assertEquals("Bob", bob.getName());
		assertEquals(new BigDecimal("4800.00"), bob.getSalary());
		String xml = sql.getXmlData("SELECT id, name FROM emp WHERE id = 1");
		assertTrue(xml.contains("<NAME>Alice</NAME>"), xml);
	}

	@Test
	void listInXmlFormatAndZipped() {
		SQLCommandService sql = new SQLCommandService();
		sql.setDataformat("xml");
		// With the xml format and zipping, rows still come back as maps keyed by upper-case column
		// names.
		sql.setZipped(true);
		List rows = sql.getListMap("SELECT id, name, salary FROM emp WHERE id <= 2 ORDER BY id");
		assertEquals(2, rows.size());
		assertEquals("Bob", ((Map) rows.get(1)).get("NAME"));
		sql.setDataformat("csv");
		// With csv, a value holding a comma, quotes and a backslash must come back unchanged.
		sql.addParameter("A, \"quoted\" \\ name");
		assertEquals("A, \"quoted\" \\ name", ((Object[]) sql.getList("SELECT CAST(? AS VARCHAR(40)) AS v FROM emp WHERE id = 1").get(0))[0]);
	}

	@Test
	void pageOfAList() {
		SQLCommandService sql = new SQLCommandService();
		PageActionInInfo in = new PageActionInInfo();
		in.setPageaction("NextPage");
		// NextPage from page 1 at two rows per page gives page 2, rows 3 to 4 of 5. That makes 3
		// pages, and page 2 is neither the first nor the last.
		in.setCurrentpagenum(1);
		in.setRowsperpage(2);
		PageActionOutInfo out = new PageActionOutInfo();
		List rows = sql.getList("SELECT id, name FROM emp WHERE id <= 5 ORDER BY id", in, out);
		assertEquals(2, rows.size());
		assertEquals(3, ((Object[]) rows.get(0))[0]);
		assertEquals(2, out.getCurrentpagenum());
		assertEquals(3, out.getPagecountall());
		assertEquals(5, out.getRowcountall());
		assertEquals(3, out.getRownumfrom());
		assertEquals(4, out.getRownumto());
		assertFalse(out.getIsfirstpage());
		assertFalse(out.getIslastpage());
		// LastPage keeps two rows per page, so page 3 holds only row 5.
		in.setPageaction("LastPage");
		sql.setZipped(true);
		rows = sql.getListMap("SELECT id, name FROM emp WHERE id <= 5 ORDER BY id", in, out);
		assertEquals(1, rows.size());
		assertTrue(out.getIslastpage());
		assertEquals(5, out.getRownumfrom());
	}

	@Test
	void severalListsAtOnce() {
		SQLCommandService sql = new SQLCommandService();
		// Index 1 binds dev to the second query only; the first query has no markers.
		sql.addParameter(1, "dev");
		List[] lists = sql.getMoreList(new String[] { "SELECT code, title FROM dept ORDER BY code", "SELECT id FROM emp WHERE dept = ? ORDER BY id" });
		assertEquals(3, lists[0].size());
		assertEquals(2, lists[1].size());
		sql.setZipped(true);
		List[] maps = sql.getMoreListMap(new String[] { "SELECT title FROM dept WHERE code = 'ops'", "SELECT name FROM emp WHERE id = 5" });
		assertEquals("Operations", ((Map) maps[0].get(0)).get("TITLE"));
		assertEquals("Eve", ((Map) maps[1].get(0)).get("NAME"));
	}

	@Test
	void blobWrittenAndReadBack() {
		SQLCommandService sql = new SQLCommandService();
		byte[] photo = new byte[70000];
		// The 70000 bytes cycle through the values 0 to 250, so a read that loses or reorders
		// bytes fails the array check.
		for (int i = 0; i < photo.length; i++)
			photo[i] = (byte) (i % 251);
		assertEquals(1, sql.setBlob("emp", "photo", "blob", "id = 4", photo));
		assertArrayEquals(photo, sql.getBlob("emp", "photo", "blob", "id = 4"));
		sql.setZipped(true);
		// The where text is given once without a leading WHERE and once with it, and both forms
		// match one row.
		assertEquals(1, sql.setBlob("emp", "photo", "blob", "WHERE id = 5", photo));
		assertArrayEquals(photo, sql.getBlob("emp", "photo", "blob", "id = 5"));
	}

	@Test
	void badSqlRaisesTheDatabaseMessage() {
		SQLCommandService sql = new SQLCommandService();
		IxroTixException e = assertThrows(IxroTixException.class, () -> sql.getList("SELECT nothing FROM nowhere"));
		assertEquals(-1, e.getRc());
		// The database's error, naming the table in upper case as NOWHERE, is passed on in the
		// exception message.
		assertTrue(e.getMessage().contains("NOWHERE"), e.getMessage());
	}

	@Test
	void emptySqlIsRefusedBeforeTheServer() {
		SQLCommandService sql = new SQLCommandService();
		// Empty SQL is rejected in the client, before any request is sent, with exactly this
		// message.
		Exception e = assertThrows(Exception.class, () -> sql.execute(""));
		assertEquals("SQL Commonad is Empty or Null", e.getMessage());
	}
}
