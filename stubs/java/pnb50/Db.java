/*
 * STAND-IN for the proprietary pnb50 application server (not the real product): its databases, repository and
 * the common work of its services, over JDBC on in-memory HSQLDB. Every answer is computed from the request.
 */
package pnb50;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.FileInputStream;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.JDBCType;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import au.com.bytecode.opencsv.CSVWriter;
import ixrotix.infobase.DataSetColumnInfo;
import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.PageActionOutInfo;
import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.SpParamInfo;
import ixrotix.util.JSONParser;
import ixrotix.util.ZLibUtil;

public class Db {

	/** the repository: sql./sp./dw./comp. aliases, lang. and res. entries */
	final Properties repo = new Properties();

	public Db(Path dir) throws Exception {
		try (FileInputStream in = new FileInputStream(dir.resolve("pnb50.properties").toFile())) {
			repo.load(new java.io.InputStreamReader(in, "UTF-8"));
		}
		String script = new String(Files.readAllBytes(dir.resolve("pnb50.sql")), "UTF-8");
		for (String part : script.split("(?m)^-- database: ")) {
			int nl = part.indexOf('\n');
			if (part.startsWith("--") || nl < 0)
				continue;
			String url = "jdbc:hsqldb:mem:" + part.substring(0, nl).trim();
			try (Connection c = DriverManager.getConnection(url, "SA", ""); Statement s = c.createStatement()) {
				s.execute("DROP SCHEMA PUBLIC CASCADE");
				for (String statement : part.substring(nl + 1).split(";\\s*\n(?=[^\\s])"))
					if (!statement.replaceAll("(?m)^--.*$", "").isBlank())
						s.execute(statement.trim().replaceFirst(";$", ""));
			}
		}
	}

	/** a new connection to the database that a transname names */
	Connection connect(String transName) throws SQLException {
		if (transName == null || !transName.matches("\\w+"))
			throw new SQLException("Unknown transname: " + transName);
		return DriverManager.getConnection("jdbc:hsqldb:mem:" + transName + ";ifexists=true", "SA", "");
	}

	/** an alias of the repository as {database, statement} */
	String[] alias(String kind, String name) throws SQLException {
		String entry = repo.getProperty(kind + "." + name);
		if (entry == null)
			throw new SQLException("Unknown " + kind + " alias: " + name);
		return entry.split("\\|", 2);
	}

	/** a statement with :name variables as {sql with ?, ParameterInfo[]} bound from names and values */
	static Object[] named(String sql, String[] names, String[] values) throws SQLException {
		StringBuilder out = new StringBuilder();
		List params = new ArrayList();
		boolean quoted = false;
		for (int i = 0; i < sql.length(); i++) {
			char ch = sql.charAt(i);
			quoted ^= ch == '\'';
			int end = i + 1;
			while (!quoted && ch == ':' && end < sql.length() && Character.isJavaIdentifierPart(sql.charAt(end)))
				end++;
			if (end == i + 1) {
				out.append(ch);
				continue;
			}
			String name = sql.substring(i + 1, end);
			int k = names == null ? -1 : Arrays.asList(names).indexOf(name);
			if (k < 0)
				throw new SQLException("No value for variable :" + name);
			params.add(param(name, "", values[k]));
			out.append('?');
			i = end - 1;
		}
		return new Object[] { out.toString(), params.toArray(new ParameterInfo[0]) };
	}

	/** a statement, or a call when the text starts with '{', its ParameterInfo values bound to its ? markers */
	static PreparedStatement prepare(Connection c, String sql, ParameterInfo[] params) throws SQLException {
		PreparedStatement ps = sql.trim().startsWith("{") ? c.prepareCall(sql) : c.prepareStatement(sql);
		for (int i = 0; params != null && i < params.length; i++)
			bind(ps, i + 1, params[i].getType(), params[i].getValue());
		return ps;
	}

	/** binds a value by the type name that ParamUtil writes (ParameterInfo) or the JDBC name (SpParamInfo) */
	static void bind(PreparedStatement ps, int i, String type, String v) throws SQLException {
		String t = type == null ? "" : type.toLowerCase();
		if (v == null || (v.isEmpty() && !t.matches("string|varchar|char|clob|"))) {
			ps.setNull(i, Types.NULL);
		} else if (t.matches("decimal|numeric")) {
			ps.setBigDecimal(i, new BigDecimal(v));
		} else if (t.matches("integer|int")) {
			ps.setInt(i, Integer.parseInt(v));
		} else if (t.matches("long|bigint")) {
			ps.setLong(i, Long.parseLong(v));
		} else if (t.matches("float|real|double")) {
			ps.setDouble(i, Double.parseDouble(v));
		} else if (t.matches("tinyint|smallint")) {
			ps.setShort(i, Short.parseShort(v));
		} else if (t.equals("bit")) {
			ps.setBoolean(i, v.equals("1") || Boolean.parseBoolean(v));
		} else if (t.matches("date|datetime|time|timestamp")) {
			if (v.length() == 10)
				ps.setDate(i, java.sql.Date.valueOf(v));
			else if (v.length() == 8)
				ps.setTime(i, java.sql.Time.valueOf(v));
			else
				ps.setTimestamp(i, java.sql.Timestamp.valueOf(v));
		} else {
			ps.setObject(i, v);
		}
	}

	/** a procedure call in the JDBC escape: text as it is when written {call …}, else wrapped */
	static String call(String sp) {
		return sp.trim().startsWith("{") ? sp : "{call " + sp + "}";
	}

	/** binds the IN values and registers the OUT parameters of a procedure call */
	static CallableStatement prepareCall(Connection c, String call, SpParamInfo[] params) throws SQLException {
		CallableStatement cs = c.prepareCall(call(call));
		for (int i = 0; params != null && i < params.length; i++) {
			if ("out".equalsIgnoreCase(params[i].getParamType()))
				cs.registerOutParameter(i + 1, JDBCType.valueOf(params[i].getDataType().toUpperCase()));
			else
				bind(cs, i + 1, params[i].getDataType(), params[i].getParamValue());
		}
		return cs;
	}

	/** the OUT values of a call as ParameterInfo[], named p1, p2, … by position */
	static ParameterInfo[] outValues(CallableStatement cs, SpParamInfo[] params) throws SQLException {
		List out = new ArrayList();
		for (int i = 0; params != null && i < params.length; i++) {
			if (!"out".equalsIgnoreCase(params[i].getParamType()))
				continue;
			String type = columnType(JDBCType.valueOf(params[i].getDataType().toUpperCase()).getVendorTypeNumber());
			out.add(param("p" + (i + 1), type, text(cs.getObject(i + 1), type)));
		}
		return (ParameterInfo[]) out.toArray(new ParameterInfo[0]);
	}

	static ParameterInfo param(String name, String type, String value) {
		ParameterInfo p = new ParameterInfo();
		p.setName(name);
		p.setType(type);
		p.setValue(value);
		return p;
	}

	/** a result set read whole: its columns and its rows as text */
	static class Table {
		DataSetColumnInfo[] columns;
		List rows = new ArrayList();
	}

	static Table read(ResultSet rs) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		Table t = new Table();
		t.columns = new DataSetColumnInfo[md.getColumnCount()];
		for (int i = 0; i < t.columns.length; i++) {
			t.columns[i] = new DataSetColumnInfo();
			t.columns[i].setColumnname(md.getColumnLabel(i + 1));
			t.columns[i].setDatatype(columnType(md.getColumnType(i + 1)));
		}
		while (rs.next()) {
			String[] row = new String[t.columns.length];
			for (int i = 0; i < row.length; i++)
				row[i] = text(rs.getObject(i + 1), t.columns[i].getDatatype());
			t.rows.add(row);
		}
		rs.close();
		return t;
	}

	/** the JDBC type name that the client's PnbUtil.getObject reads */
	static String columnType(int sqlType) {
		switch (sqlType) {
		case Types.TINYINT: return "SMALLINT";
		case Types.BOOLEAN: return "BIT";
		case Types.CLOB: return "LONGVARCHAR";
		case Types.BLOB: case Types.BINARY: case Types.VARBINARY: return "LONGVARBINARY";
		case Types.TIMESTAMP_WITH_TIMEZONE: return "TIMESTAMP";
		case Types.TIME_WITH_TIMEZONE: return "TIME";
		default: return JDBCType.valueOf(sqlType).getName();
		}
	}

	static String text(Object o, String type) throws SQLException {
		if (o == null)
			return null;
		if (o instanceof java.sql.Timestamp)
			return new SimpleDateFormat(type.equals("DATE") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss").format(o);
		if (o instanceof Boolean)
			return (Boolean) o ? "1" : "0";
		if (o instanceof BigDecimal)
			return ((BigDecimal) o).toPlainString();
		if (o instanceof java.sql.Clob)
			return ((java.sql.Clob) o).getSubString(1, (int) ((java.sql.Clob) o).length());
		if (o instanceof java.sql.Blob)
			return java.util.HexFormat.of().formatHex(((java.sql.Blob) o).getBytes(1, (int) ((java.sql.Blob) o).length()));
		return o.toString();
	}

	/** the rows in csv (opencsv quoting, no header) or xml (one element per row, one per column) */
	static String format(Table t, String dataformat) throws Exception {
		StringWriter out = new StringWriter();
		if ("xml".equalsIgnoreCase(dataformat)) {
			out.write("<rows>");
			for (Object r : t.rows) {
				out.write("<row>");
				String[] row = (String[]) r;
				for (int i = 0; i < row.length; i++) {
					String name = t.columns[i].getColumnname();
					out.write("<" + name + ">" + (row[i] == null ? "" : row[i].replace("&", "&amp;").replace("<", "&lt;")) + "</" + name + ">");
				}
				out.write("</row>");
			}
			out.write("</rows>");
		} else {
			CSVWriter csv = new CSVWriter(out, ',', '"', '\\', "\n");
			csv.writeAll(t.rows);
			csv.close();
		}
		return out.toString();
	}

	/** dsinfo and data of a table, as text, or zlib-compressed in charset when charset is given */
	static Object[] dataset(Table t, String dataformat, String charset) throws Exception {
		String dsinfo = JSONParser.fromObject(t.columns);
		String data = format(t, dataformat);
		if (charset == null)
			return new Object[] { "dsinfo", dsinfo, "data", data };
		return new Object[] { "dsinfo", ZLibUtil.compress(dsinfo.getBytes(charset)), "datablob", ZLibUtil.compress(data.getBytes(charset)) };
	}

	/** keeps only the rows of the page asked for and says where it lies */
	static PageActionOutInfo page(Table t, PageActionInInfo in) {
		int per = Math.max(1, in.getRowsperpage());
		int all = t.rows.size();
		int pages = Math.max(1, (all + per - 1) / per);
		String action = String.valueOf(in.getPageaction());
		int num = action.equalsIgnoreCase("PriorPage") ? in.getCurrentpagenum() - 1
				: action.equalsIgnoreCase("NextPage") ? in.getCurrentpagenum() + 1
				: action.equalsIgnoreCase("LastPage") ? pages
				: action.equalsIgnoreCase("ToPage") ? in.getTopagenum() : 1;
		num = Math.min(Math.max(num, 1), pages);
		int from = (num - 1) * per;
		int to = Math.min(from + per, all);
		t.rows = new ArrayList(t.rows.subList(Math.min(from, all), to));
		PageActionOutInfo out = new PageActionOutInfo();
		out.setCurrentpagenum(num);
		out.setCurrentpagecount(t.rows.size());
		out.setPagecountall(pages);
		out.setRowcountall(all);
		out.setRownumfrom(t.rows.isEmpty() ? 0 : from + 1);
		out.setRownumto(to);
		out.setIsfirstpage(num == 1);
		out.setIslastpage(num == pages);
		return out;
	}

	/** the first row of a table as ParameterInfo[] {column name, type, value} */
	static ParameterInfo[] firstRow(Table t) {
		if (t.rows.isEmpty())
			return null;
		String[] row = (String[]) t.rows.get(0);
		ParameterInfo[] params = new ParameterInfo[row.length];
		for (int i = 0; i < row.length; i++)
			params[i] = param(t.columns[i].getColumnname(), t.columns[i].getDatatype(), row[i]);
		return params;
	}

	/** every result set and update count of an executed statement, tables in order */
	static List tables(Statement s, boolean isResult) throws SQLException {
		List tables = new ArrayList();
		for (; isResult || s.getUpdateCount() != -1; isResult = s.getMoreResults()) {
			if (isResult)
				tables.add(read(s.getResultSet()));
		}
		return tables;
	}

	/** a reply object of the given class with the properties named in pairs (arrays of pairs are flattened) */
	static <T> T ret(Class<T> type, Object... props) {
		try {
			T obj = type.getDeclaredConstructor().newInstance();
			List flat = flatten(props, new ArrayList());
			for (PropertyDescriptor pd : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
				int k = flat.indexOf(pd.getName());
				if (k >= 0 && k % 2 == 0 && pd.getWriteMethod() != null) {
					Object v = flat.get(k + 1);
					if (v instanceof List)
						v = ((List) v).toArray((Object[]) Array.newInstance(pd.getPropertyType().getComponentType(), 0));
					pd.getWriteMethod().invoke(obj, v);
				}
			}
			return obj;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static List flatten(Object[] props, List flat) {
		for (Object p : props)
			if (p != null && p.getClass() == Object[].class)
				flatten((Object[]) p, flat);
			else
				flat.add(p);
		return flat;
	}

	/** runs a request in one unit of work: its properties on success (committed), rc -1 with the error on failure */
	<T> T reply(Class<T> type, Body body) {
		try (Work w = new Work()) {
			Object[] props = body.run(w);
			if (!w.rollbackOnly)
				w.commit();
			return ret(type, props);
		} catch (Exception e) {
			return ret(type, "rc", -1, "errtext", String.valueOf(e.getMessage()), "errdetail", e.toString());
		}
	}

	interface Body {
		Object[] run(Work w) throws Exception;
	}

	/** a statement to run: its database, its SQL with ? markers, its parameters */
	static class Stmt {
		String trans;
		String sql;
		ParameterInfo[] params;

		Stmt(String trans, String sql, ParameterInfo[] params) {
			this.trans = trans;
			this.sql = sql;
			this.params = params;
		}
	}

	/** the statement of an alias, bound positionally */
	Stmt alias(String kind, String name, ParameterInfo[] params) throws SQLException {
		String[] a = alias(kind, name);
		return new Stmt(a[0], a[1], params);
	}

	/** the statement of an alias, its :name variables bound from names and values */
	Stmt alias(String kind, String name, String[] names, String[] values) throws SQLException {
		String[] a = alias(kind, name);
		Object[] n = named(a[1], names, values);
		return new Stmt(a[0], (String) n[0], (ParameterInfo[]) n[1]);
	}

	/** the connections of one request, one per database, committed or rolled back together */
	class Work implements AutoCloseable {
		final java.util.Map conns = new java.util.LinkedHashMap();
		boolean rollbackOnly;

		Connection conn(String trans) throws SQLException {
			Connection c = (Connection) conns.get(trans);
			if (c == null) {
				c = connect(trans);
				c.setAutoCommit(false);
				conns.put(trans, c);
			}
			return c;
		}

		Table query(Stmt s) throws SQLException {
			try (PreparedStatement ps = prepare(conn(s.trans), s.sql, s.params)) {
				return read(ps.executeQuery());
			}
		}

		int update(Stmt s) throws SQLException {
			try (PreparedStatement ps = prepare(conn(s.trans), s.sql, s.params)) {
				return ps.executeUpdate();
			}
		}

		void commit() throws SQLException {
			for (Object c : conns.values())
				((Connection) c).commit();
		}

		public void close() throws SQLException {
			for (Object c : conns.values()) {
				((Connection) c).rollback();
				((Connection) c).close();
			}
		}
	}

	/** the reply properties of a list: rc, dsinfo and data (or datablob when zipped), pageout when paged */
	static Object[] list(Table t, String dataformat, String charset, PageActionInInfo page) throws Exception {
		PageActionOutInfo out = page == null ? null : page(t, page);
		return new Object[] { "rc", t.rows.isEmpty() ? 0 : 1, dataset(t, dataformat, charset), "pageout", out };
	}

	/** the reply properties of several lists: rc and result, ResultSetInfo[] or ResultSetBlobInfo[] */
	static Object[] lists(List tables, String dataformat, String charset) throws Exception {
		List result = new ArrayList();
		for (Object t : tables)
			result.add(ret((Class) (charset == null ? ixrotix.infobase.ResultSetInfo.class : ixrotix.infobase.ResultSetBlobInfo.class), dataset((Table) t, dataformat, charset)));
		return new Object[] { "rc", result.isEmpty() ? 0 : 1, "result", result };
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
	}
}
