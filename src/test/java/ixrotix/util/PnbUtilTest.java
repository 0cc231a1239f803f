/*
 * Checks PnbUtil's conversion of text datasets into typed Java values. The JSON in DSINFO gives
 * each column's name and type, and csv or xml data becomes rows of Object arrays, maps by column
 * name, or beans filled through setters. A type it does not support is refused with a fixed
 * message.
 */
package ixrotix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PnbUtilTest {

	/**
	 * Five columns in this order; csv fields match them by position and xml elements by name, and
	 * each datatype picks the conversion: INTEGER to Integer, DECIMAL to BigDecimal, DATE to Date,
	 * BIT to Boolean.
	 */
	static final String DSINFO = "[{\"columnname\":\"id\",\"datatype\":\"INTEGER\"},{\"columnname\":\"name\",\"datatype\":\"VARCHAR\"},"
			+ "{\"columnname\":\"amount\",\"datatype\":\"DECIMAL\"},{\"columnname\":\"born\",\"datatype\":\"DATE\"},"
			+ "{\"columnname\":\"flag\",\"datatype\":\"BIT\"}]";

	/**
	 * Row has no setter for flag; the bean test still expects the conversion to succeed, so a
	 * column without a setter is passed over.
	 */
	public static class Row {
		private int id;
		private String name;
		private BigDecimal amount;
		private Date born;
		public void setId(int id) { this.id = id; }
		public void setName(String name) { this.name = name; }
		public void setAmount(BigDecimal amount) { this.amount = amount; }
		public void setBorn(Date born) { this.born = born; }
	}

	@Test
	void csvRowsBecomeTypedObjectsWithEmptyValues() {
		// The quoted "Ann, B" keeps its comma as one field; the second row leaves id and flag
		// filled and the three columns between them empty.
		List rows = PnbUtil.getList(DSINFO, "csv", "1,\"Ann, B\",12.50,2020-01-02,1\n2,,,,0", null);
		assertEquals(2, rows.size());
		Object[] first = (Object[]) rows.get(0);
		assertEquals(1, first[0]);
		assertEquals("Ann, B", first[1]);
		assertEquals(new BigDecimal("12.50"), first[2]);
		assertTrue(first[3] instanceof Date);
		// A BIT value of 1 gives TRUE, and 0 in the second row gives FALSE.
		assertEquals(Boolean.TRUE, first[4]);
		Object[] second = (Object[]) rows.get(1);
		// An empty field converts by its type: VARCHAR gives an empty string, DECIMAL gives zero
		// and DATE gives null.
		assertEquals("", second[1]);
		assertEquals(BigDecimal.ZERO, second[2]);
		assertNull(second[3]);
		assertEquals(Boolean.FALSE, second[4]);
	}

	@Test
	void xmlRowsBecomeMapsByColumnName() {
		String xml = "<rows><row><id>7</id><name>Bo</name><born>2021-03-04 05:06:07</born></row></rows>";
		// With a date pattern given, born comes back as text in that pattern, with its time
		// dropped, instead of as the Date that the csv test gets with null.
		List rows = PnbUtil.getListMap(DSINFO, "xml", xml, "yyyy-MM-dd");
		Map row = (Map) rows.get(0);
		assertEquals(7, row.get("id"));
		assertEquals("Bo", row.get("name"));
		assertEquals("2021-03-04", row.get("born"));
	}

	@Test
	void csvRowsBecomeBeans() {
		List rows = PnbUtil.getListBean(DSINFO, "csv", "3,Cy,1.5,2022-05-06,0", Row.class, null);
		Row row = (Row) rows.get(0);
		assertEquals(3, row.id);
		assertEquals("Cy", row.name);
		assertEquals(new BigDecimal("1.5"), row.amount);
		assertEquals("2022-05-06", new java.text.SimpleDateFormat("yyyy-MM-dd").format(row.born));
	}

	@Test
	void unsupportedTypeIsRefused() {
		// BLOB is not among the supported type names, so getObject throws with exactly this
		// message.
		Exception e = assertThrows(Exception.class, () -> PnbUtil.getObject("BLOB", "x", null));
		assertEquals("No Support:BLOB Type", e.getMessage());
	}
}
