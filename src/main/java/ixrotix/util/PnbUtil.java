/*
 * Turns text data sets into lists of arrays, maps or beans, with cell values converted by SQL type
 * name; it also reads a flat config resource, builds language maps, decompresses result sets and
 * copies paging info. Each data set arrives as a CSV or XML string plus a JSON column description,
 * and the public getList* methods pick the CSV or XML reader by type. The XML readers treat each
 * child of the root as a row and each of that row's children as a named column, while the CSV
 * readers match fields to column infos by position. Both paths pass every cell through getObject,
 * and checked failures leave through sneakyThrow without being declared.
 */
package ixrotix.util;

import au.com.bytecode.opencsv.CSVReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import ixrotix.helper.DateHelper;
import ixrotix.helper.StringHelper;
import ixrotix.infobase.DataSetColumnInfo;
import ixrotix.infobase.PageActionOutInfo;
import ixrotix.infobase.ResultSetBlobInfo;
import ixrotix.infobase.ResultSetInfo;

import lombok.SneakyThrows;

/**
 * pnb服务工具类
 */
public class PnbUtil {

	/**
	 * 从配置文件中获取配置信息
	 * @return key:配置项目的key value：配置项的value
	 */
	public static Map getConfigMap(){
		// Each direct child of the resource's root element becomes one entry, mapping the element
		// name to its text, and a later child with the same name overwrites an earlier one. If
		// loading or parsing fails, the error is printed and null is returned, because the map is
		// only created after the build succeeds.
		InputStream inputStream = null;
        HashMap map = null;
		try {
			inputStream = Config.class.getClassLoader().getResourceAsStream("ixrotix.xml");
			SAXBuilder builder = new SAXBuilder(false);
			Document doc = builder.build(inputStream);
			Element root = doc.getRootElement();
			List children = root.getChildren();
			Element child;
			map = new HashMap();
			for (Iterator it = children.iterator(); it.hasNext();) {
				child = (Element) it.next();
				map.put(child.getName(), child.getText());
			}
		} catch (Exception e) {
			System.err.println(e.getMessage());
			System.err.println("ixrotix.xml not found");

		} finally {
			// The stream is closed in finally even when parsing fails; a close error is only
			// printed.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException io) {
					System.err.println(io.getMessage());
				}
			}
		}
		return map;
	}

	/**
	 * 语言资源数据(csv或xml)字符串转化成HashMap
	 * @param str csv或xml格式的字符串
	 * @param type 格式类型
	 * @return HashMap 
	 */
	public static HashMap langRestoHashMap(String str, String type) {
		// The type is compared ignoring case, and for xml, or any type other than csv, an empty
		// map is returned.
		HashMap langMap = new HashMap();
		if ("xml".equalsIgnoreCase(type)) {
			// xml格式的语言资源不做处理
		} else if ("CSV".equalsIgnoreCase(type)) {
			try {
				List list = (List) readCsv(str);
				if(list == null || list.size() == 0)
					return langMap;
				int rowCount = list.size();
				String[] record;
				for (int r = 0; r < rowCount; r++) {
					record = (String[])list.get(r);
					// Rows with fewer than three fields are skipped, and fields after the third
					// are ignored.
					if (record.length < 3)
						continue;
					String key = record[0];
					String langUpper = record[1];
					String value = record[2];
					// Example: the row title,EN,Hello gives the key title.EN with the value Hello.
					key = key + "." + langUpper;
					// Only the first row for a key is kept, and later duplicates are dropped.
					if (!langMap.containsKey(key))
						langMap.put(key, value);
				}
			} catch (Exception ex) {
				throw ex;
			}
		}
		return langMap;
	}

	/**
	 * Returns raw String[] rows with no type conversion. It returns null for an empty str, or for
	 * a type other than csv or xml (matched ignoring case).
	 */
	public static List getListString(String infos, String type, String str) {
		if(str == null || "".equals(str))
			return null;
		if ("csv".equalsIgnoreCase(type))
			return readCsv(str);
		else if ("xml".equalsIgnoreCase(type))
			return xmlToStringArrayList(str);
		else
			return null;
	}
	/**
	 * Returns each row as an Object[] of converted values. It returns null when infos or str is
	 * empty, or when the type is neither csv nor xml.
	 */
	public static List getList(String infos, String type, String str, String dateformat) {
		if(infos == null || "".equals(infos) ||  str == null || "".equals(str))
			return null;
		if ("csv".equalsIgnoreCase(type))
			return csvToObjectList(infos, str, dateformat);
		else if ("xml".equalsIgnoreCase(type))
			return xmlToObjectList(infos, str, dateformat);
		else
			return null;
	}
	/**
	 * Uses the same dispatch as getList, but each row is a map from column name to converted
	 * value.
	 */
	public static List getListMap(String infos, String type, String str, String dateformat) {
		if(infos == null || "".equals(infos) ||  str == null || "".equals(str))
			return null;
		if ("csv".equalsIgnoreCase(type))
			return csvToMapList(infos, str, dateformat);
		else if ("xml".equalsIgnoreCase(type))
			return xmlToMapList(infos, str, dateformat);
		else
			return null;
	}
	/**
	 * Uses the same dispatch, but each row is a new instance of beanclass filled through its
	 * setters, so the class needs a public no-argument constructor for newInstance.
	 */
	public static List getListBean(String infos, String type, String str, Class beanclass, String dateformat) {
		if(infos == null || "".equals(infos) ||  str == null || "".equals(str))
			return null;
		if ("csv".equalsIgnoreCase(type))
			return csvToBeanList(infos, str, beanclass, dateformat);
		else if ("xml".equalsIgnoreCase(type))
			return xmlToBeanList(infos, str, beanclass, dateformat);
		else
			return null;
	}

	/**
	 * 创建不解析外部实体的SAXBuilder
	 */
	private static SAXBuilder createSafeBuilder() {
		// Validation is off, and external general entities, external parameter entities and
		// external DTD loading are switched off, so entity references and DTDs outside the string
		// are not fetched during parsing.
		SAXBuilder builder = new SAXBuilder(false);
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return builder;
	}

	private static List xmlToObjectList(String dsinfo, String data, String dateformat) {
		Document doc;
		Element root;
		List list = null;
		Element child;
		Element greatGrandChild;
		int columnCount;
		Object row[];
		list = new ArrayList();
		// The JSON column description is parsed once per call and then looked up by column name
		// for each cell.
		DataSetColumnInfo[] infos = (DataSetColumnInfo[])JSONParser.toObject(dsinfo, DataSetColumnInfo[].class);
		StringReader ir = null;
		try {
			SAXBuilder builder = createSafeBuilder();
			ir = new StringReader(data);
			doc = builder.build(ir);
			root = doc.getRootElement();
			List children = root.getChildren();
			// A root with no children gives null rather than an empty list.
			if(children == null || children.size() == 0)
				return null;
			for (Iterator it = children.iterator(); it.hasNext();) {
				child = (Element) it.next();
				List grandChildren = child.getChildren();
				// Row elements without child elements are skipped, so each row's width is its own
				// column count and rows may differ in length.
				if(grandChildren == null || grandChildren.size() == 0)
					continue;
				columnCount = grandChildren.size();
				row = new Object[columnCount];
				for (int column = 0; column < columnCount; column++) {
					greatGrandChild = (Element) grandChildren.get(column);
					// The element name selects the column info, and a name missing from infos
					// yields an empty string instead of a converted value.
					Object value = (Object)getObject(infos, greatGrandChild.getName(), greatGrandChild.getText(), dateformat);
					row[column] = value;
				}
				list.add(row);
			}

		} catch (Exception e) {
			// Parse and conversion exceptions, checked or not, are rethrown unchanged.
			throw sneakyThrow(e);
		} finally {
			if (ir != null)
				ir.close();
		}
		// If every row was skipped, null is returned, the same as in the no-children case.
		if(list.size() == 0)
			return null;
		return list;
	}

	/**
	 * Walks rows and columns the same way as xmlToObjectList, but each cell keeps its element
	 * text, so no column description is needed.
	 */
	private static List xmlToStringArrayList(String data) {
		Document doc;
		Element root;
		List list = null;
		Element child;
		Element greatGrandChild;
		int columnCount;
		String row[];
		list = new ArrayList();
		StringReader ir = null;
		try {
			SAXBuilder builder = createSafeBuilder();
			ir = new StringReader(data);
			doc = builder.build(ir);
			root = doc.getRootElement();
			List children = root.getChildren();
			if(children == null || children.size() == 0)
				return null;
			for (Iterator it = children.iterator(); it.hasNext();) {
				child = (Element) it.next();
				List grandChildren = child.getChildren();
				if(grandChildren == null || grandChildren.size() == 0)
					continue;
				columnCount = grandChildren.size();
				row = new String[columnCount];
				for (int column = 0; column < columnCount; column++) {
					greatGrandChild = (Element) grandChildren.get(column);
					String value = greatGrandChild.getText();
					row[column] = value;
				}
				list.add(row);
			}

		} catch (Exception e) {
			throw sneakyThrow(e);
		} finally {
			if (ir != null)
				ir.close();
		}
		if(list.size() == 0)
			return null;
		return list;
	}

	private static List xmlToMapList(String dsinfo, String data, String dateformat) {
		Document doc;
		Element root;
		List list = null;
		Element child;
		Element greatGrandChild;
		int columnCount;
		Map map;
		DataSetColumnInfo[] infos = (DataSetColumnInfo[])JSONParser.toObject(dsinfo, DataSetColumnInfo[].class);
		list = new ArrayList();
		StringReader ir = null;
		try {
			SAXBuilder builder = createSafeBuilder();
			ir = new StringReader(data);
			doc = builder.build(ir);
			root = doc.getRootElement();
			List children = root.getChildren();
			if(children == null || children.size() == 0)
				return null;
			for (Iterator it = children.iterator(); it.hasNext();) {
				child = (Element) it.next();
				List grandChildren = child.getChildren();
				if(grandChildren == null || grandChildren.size() == 0)
					continue;
				// A fresh map is made for each row, and if a row repeats a column name, the later
				// element's value wins.
				map = new HashMap();
				columnCount = grandChildren.size();
				for (int column = 0; column < columnCount; column++) {
					greatGrandChild = (Element) grandChildren.get(column);
					Object value = getObject(infos, greatGrandChild.getName(), greatGrandChild.getText(), dateformat);
					map.put(greatGrandChild.getName(), value);
				}
				list.add(map);
			}
		} catch (Exception e) {
			throw sneakyThrow(e);
		} finally {
			if (ir != null)
				ir.close();
		}
		if(list.size() == 0)
			return null;
		return list;
	}

	private static List xmlToBeanList(String dsinfo, String data, Class beanClass, String dateformat) {
		Document doc;
		Element root;
		List list = null;
		Element child;
		Element greatGrandChild;
		int columnCount;
		list = new ArrayList();
		DataSetColumnInfo[] infos = (DataSetColumnInfo[])JSONParser.toObject(dsinfo, DataSetColumnInfo[].class);
		StringReader ir = null;
		try {
			SAXBuilder builder = createSafeBuilder();
			ir = new StringReader(data);
			doc = builder.build(ir);
			root = doc.getRootElement();
			List children = root.getChildren();
			if(children == null || children.size() == 0)
				return null;
			for (Iterator it = children.iterator(); it.hasNext();) {
				child = (Element) it.next();
				List grandChildren = child.getChildren();
				if(grandChildren == null || grandChildren.size() == 0)
					continue;
				// A new bean is made for each row, and each column element's name is passed to
				// callSetter as the property name along with its converted value.
				Object bean = (Object) beanClass.newInstance();
				columnCount = grandChildren.size();
				for (int column = 0; column < columnCount; column++) {
					greatGrandChild = (Element) grandChildren.get(column);
					BeanProcessor.callSetter(bean, BeanProcessor.getPropertyDescriptors(beanClass), greatGrandChild.getName(),
							getObject(infos, greatGrandChild.getName(), greatGrandChild.getText(), dateformat));
				}
				list.add(bean);
			}

		} catch (Exception e) {
			throw sneakyThrow(e);
		} finally {
			if (ir != null)
				ir.close();
		}
		if(list.size() == 0)
			return null;
		return list;
	}

	private static List csvToObjectList(String dsinfo, String data, String dateformat) {
		// CSV fields carry no names, so field j is converted with the type of infos[j]. Each
		// record must have no more fields than infos has entries, or indexing infos throws.
		DataSetColumnInfo[] infos = (DataSetColumnInfo[])JSONParser.toObject(dsinfo, DataSetColumnInfo[].class);
		ArrayList values;
		List records = new ArrayList();
		try {
			List list = (List) readCsv(data);
			// No records gives an empty list here, whereas the XML readers return null.
			if(list == null || list.size() == 0)
				return records;
			String record[];
			for (int i = 0; i < list.size(); i++) {
				values = new ArrayList();
				record = (String[])list.get(i);
				// Records of length zero are skipped.
				if(record == null || record.length == 0)
					continue;
				for (int j = 0; j < record.length; j++) {
					Object value = getObject(infos[j].getDatatype(), record[j], dateformat);
					values.add(value);
				}
				// The per-row ArrayList is turned into an Object[] so rows have the same shape as
				// the XML reader's.
				records.add(values.toArray());
			}

		} catch (Exception e) {
			throw e;
		}
		return records;
	}

	/**
	 * Parses the whole string with opencsv's default comma separator and double-quote quoting into
	 * a List of String[], one per record. An IOException is rethrown through sneakyThrow, and a
	 * failure to close is only printed.
	 */
	private static List readCsv(String data) {
		CSVReader reader = null;
		StringReader ir = new StringReader(data);
		try {
			List list;
			reader = new CSVReader(ir);
			list = reader.readAll();
			return list;
		} catch (IOException e) {
			throw sneakyThrow(e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Keys come from infos[j].getColumnname(), so column names are taken from the description by
	 * position, not from the data.
	 */
	private static List csvToMapList(String dsinfo, String data, String dateformat) {
		DataSetColumnInfo[] infos = (DataSetColumnInfo[])JSONParser.toObject(dsinfo, DataSetColumnInfo[].class);
		Map map;
		List records = new ArrayList();
		try {
			List list = (List) readCsv(data);
			if(list == null || list.size() == 0)
				return records;
			for (int i = 0; i < list.size(); i++) {
				map = new HashMap();
				String record[] = (String[])list.get(i);
				if(record == null || record.length == 0)
					continue;
				for (int j = 0; j < record.length; j++) {
					Object value = getObject(infos[j].getDatatype(), record[j], dateformat);
					map.put(infos[j].getColumnname(), value);
				}
				records.add(map);
			}

		} catch (Exception e) {
			throw e;
		}
		return records;
	}

	private static List csvToBeanList(String dsinfo, String data, Class beanClass, String dateformat) {
		DataSetColumnInfo[] infos = (DataSetColumnInfo[])JSONParser.toObject(dsinfo, DataSetColumnInfo[].class);
		List records = new ArrayList();
		try {
			List list = (List) readCsv(data);
			if(list == null || list.size() == 0)
				return records;
			for (int i = 0; i < list.size(); i++) {
				String record[] = (String[])list.get(i);
				if(record == null || record.length == 0)
					continue;
				// A new bean is made for each non-empty record and filled by position, with field
				// j going to the property named by infos[j].
				Object bean = (Object) beanClass.newInstance();
				for (int j = 0; j < record.length; j++) {
	                BeanProcessor.callSetter(bean, BeanProcessor.getPropertyDescriptors(beanClass), infos[j].getColumnname(),
	                		getObject(infos[j].getDatatype(), record[j], dateformat));
				}
				records.add(bean);
			}

		} catch (Exception e) {
			throw sneakyThrow(e);
		}
		return records;
	}

	/**
	 * 从字符串中还原成具体对象
	 * @param infos 字段信息
	 * @param columnname 字段名
	 * @param value 字符串值
	 * @param dateformat 日期格式化
	 * @return 对象
	 */
	public static Object getObject(DataSetColumnInfo[] infos, String columnname, String value, String dateformat) {
		// Finds the first info whose column name equals columnname (case-sensitive) and converts
		// the value with that info's datatype.
		String datatype = null;
		// No infos gives null.
		if(infos == null || infos.length == 0)
			return null;
	  int infoslength=infos.length;
      for (int rowCnt = 0; rowCnt < infoslength; rowCnt++) {
			if(columnname.equals(infos[rowCnt].getColumnname())){
				datatype = infos[rowCnt].getDatatype();
				break;
			}
      }
		// An unknown column, or one with a blank datatype, gives an empty string rather than null.
		if(datatype == null || "".equals(datatype))
			return "";
		Object obj = getObject(datatype, value, dateformat);
		return obj;
	}

	/**
	 * 从字符串中还原成具体对象
	 * @param datatype 数据类型
	 * @param value 字符串值
	 * @param dateformat 日期格式化
	 * @return 对象
	 */
	@SneakyThrows
	public static Object getObject(String datatype, String value, String dateformat) {
		// A blank datatype gives null.
		if(datatype == null || "".equals(datatype))
			return null;
		Object result = null;
		// Upper-casing makes type names match regardless of case, so varchar behaves as VARCHAR.
		datatype = datatype.toUpperCase();
		// Text types and LONGVARBINARY return the string as is. BIT is false only for exactly "0"
		// and true for anything else, null included. The numeric types read a value
		// StringHelper.isEmpty accepts as zero, so an empty INTEGER becomes 0 and an empty DOUBLE
		// 0.0, while non-numeric text makes the constructor throw NumberFormatException.
		if("VARCHAR".equals(datatype) || "CHAR".equals(datatype) || "LONGVARCHAR".equals(datatype) || "NCHAR".equals(datatype)
				|| "NVARCHAR".equals(datatype) || "NLONGVARCHAR".equals(datatype) || "LONGVARBINARY".equals(datatype))
			result = value;
		else if("BIT".equals(datatype))
			result = new Boolean("0".equals(value) ? "false" : "true");
		else if("SMALLINT".equals(datatype))
			result = new Short(StringHelper.isEmpty(value) ? "0" : value);
		else if("INTEGER".equals(datatype))
			result = new Integer(StringHelper.isEmpty(value) ? "0" : value);
		else if("BIGINT".equals(datatype))
			result = new Long(StringHelper.isEmpty(value) ? "0" : value);
		else if("FLOAT".equals(datatype) || "REAL".equals(datatype))
			result = new Float(StringHelper.isEmpty(value) ? "0.00" : value);
		else if("DOUBLE".equals(datatype))
			result = new Double(StringHelper.isEmpty(value) ? "0.00" : value);
		else if("NUMERIC".equals(datatype) || "DECIMAL".equals(datatype))
			result = new BigDecimal(StringHelper.isEmpty(value) ? "0" : value);
		else if("TIME".equals(datatype)) {
			// Unlike the numeric types, an empty TIME value gives null.
			if (value == null || "".equals(value))
				return null;
			if (StringHelper.isEmpty(dateformat))
				result = DateHelper.formatTime(value);
			else {
				// With the format HH:mm:ss the string is returned without parsing; other formats
				// parse it and then reformat it.
				if ("HH:mm:ss".equals(dateformat))
					result = value;
				else
					result = DateHelper.formatDate(DateHelper.formatTime(value), dateformat);
			}
		} else if("TIMESTAMP".equals(datatype) || "DATE".equals(datatype)) {
			if (value == null || "".equals(value))
				return null;
			if (StringHelper.isEmpty(dateformat)) {
				// Without a format, the length picks the parser: 19 characters are read as a
				// timestamp, 10 as a date, and any other length passes through as the raw string.
				if(value.length() == 19)
					result = DateHelper.formatTimestamp(value);
				else if(value.length() == 10) {
					result = DateHelper.formatDate(value);
				} else {
					result = value;
				}	
			} else {
				// A full date-time format returns the string unchanged, while yyyy-MM-dd cuts a
				// 19-character value to its first 10 characters, so a date followed by a space and
				// a time keeps only the date.
				if ("yyyy-MM-dd HH:mm:ss".equals(dateformat))
					result = value;
				else if("yyyy-MM-dd".equals(dateformat)){
					if (value.length() == 19)
						result = value.substring(0, 10);
					else
						result = value;
				} else {
					Date d = null;
					// Other formats parse by length, and a value shorter than 19 characters that
					// is not exactly 10 leaves d null before formatting.
					if (value.length() >= 19)
						d = DateHelper.formatTimestamp(value);
					else if (value.length() == 10)
						d = DateHelper.formatDate(value);
					result = DateHelper.formatDate(d, dateformat);
				}
			}
		} else {
			// Any other type name throws an Exception with the message No Support:<TYPE> Type,
			// using the upper-cased name.
			throw sneakyThrow(new Exception("No Support:" + datatype + " Type"));
		}
		return result;
	}

	/**
	 * 还原页面查询结果
	 */
	public static ResultSetInfo[] genResultSetInfo(ResultSetBlobInfo[] blobinfo, String charset) {
		// Null or empty input gives null. Otherwise each blob entry maps to one ResultSetInfo at
		// the same index, with its data and column description decompressed using charset.
		ResultSetInfo[] resultsetinfo = null;
		if(blobinfo == null || blobinfo.length == 0)
			return resultsetinfo;
		resultsetinfo = new ResultSetInfo[blobinfo.length];
		for (int rowCnt = 0; rowCnt < resultsetinfo.length; rowCnt++) {
			resultsetinfo[rowCnt] = new ResultSetInfo();
			resultsetinfo[rowCnt].setData(ZLibUtil.decompress(blobinfo[rowCnt].getDatablob(), charset));
			resultsetinfo[rowCnt].setDsinfo(ZLibUtil.decompress(blobinfo[rowCnt].getDsinfo(), charset));
		}
		return resultsetinfo;
	}

	/**
	 * 设置界面翻页信息
	 */
	public static void genPageOutInfo(PageActionOutInfo pageout1, PageActionOutInfo pageout2) {
		// Copies the eight paging fields from pageout2 into pageout1; pageout2 is only read, and
		// neither argument may be null.
		pageout1.setCurrentpagecount(pageout2.getCurrentpagecount());
		pageout1.setCurrentpagenum(pageout2.getCurrentpagenum());
		pageout1.setIsfirstpage(pageout2.getIsfirstpage());
		pageout1.setIslastpage(pageout2.getIslastpage());
		pageout1.setPagecountall(pageout2.getPagecountall());
		pageout1.setRowcountall(pageout2.getRowcountall());
		pageout1.setRownumfrom(pageout2.getRownumfrom());
		pageout1.setRownumto(pageout2.getRownumto());
	}

	/**
	 * 抛出受检异常而无需在方法签名中声明
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, and T is inferred as RuntimeException at each
		// call, so the original exception, checked or not, is thrown unchanged without a throws
		// clause. The RuntimeException return type only lets callers write throw sneakyThrow(e),
		// so the compiler sees that branch end.
		throw (T) thrown;
	}
}
