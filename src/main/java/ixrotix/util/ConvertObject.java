package ixrotix.util;

import ixrotix.helper.StringHelper;
import ixrotix.infobase.ParameterInfo;

/**
 * 系统对象转化
 * */
public class ConvertObject {

	/**
	 * @param type jdbc sourceType
	 * @param value value of the object
	 * @param format "xml" or json
	 * @return Object custom object
	 * */
	public static Object getObject(String type, String value, String format) {
		// getObject matches the primitive names case-sensitively. For example, "Long" is not
		// "long", so it falls through to toObject and Class.forName. Only "string" ignores case.
		try {
			Object obj = null;
			if (StringHelper.isEmpty(type)) {
				// Checked exceptions, including this one and ClassNotFoundException, are rethrown
				// unchecked.
				throw new Exception(
						"Type of the parameters can not be empty!");
			}

			if ("long".equals(type)) {
				obj = new Long(value);
			} else if ("int".equals(type)) {
				obj = new Integer(value);
			} else if ("float".equals(type)) {
				obj = new Float(value);
			} else if ("double".equals(type)) {
				obj = new Double(value);
			} else if ("boolean".equals(type)) {
				obj = new Boolean(value);
			} else if ("short".equals(type)) {
				obj = new Short(value);
			} else if ("string".equalsIgnoreCase(type)) {
				obj = value;
			} else {
				obj = toObject(type, value, format);
			}
			return obj;
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * @param type array type name or class name
	 * @param value value of the object
	 * @param format "xml" or json
	 * @return Object custom object
	 * */
	public static Object toObject(String type, String value, String format)
			throws ClassNotFoundException {

		Class clazz = null;
		// Array names ignore case. Any other type must be a class name that Class.forName can
		// load.
		if ("String[]".equalsIgnoreCase(type)) {
			clazz = String[].class;
		} else if ("int[]".equalsIgnoreCase(type)) {
			clazz = int[].class;
		} else if ("short[]".equalsIgnoreCase(type)) {
			clazz = short[].class;
		} else if ("double[]".equalsIgnoreCase(type)) {
			clazz = double[].class;
		} else if ("float[]".equalsIgnoreCase(type)) {
			clazz = float[].class;
		} else if ("byte[]".equalsIgnoreCase(type)) {
			clazz = byte[].class;
		} else {
			clazz = Class.forName(type);
		}
		return toObject(clazz, value, format);
	}

	/**
	 * @param clazz
	 *            Class of the object
	 * @param value
	 *            value of the object
	 * @param format
	 *            "xml" or json
	 * @return SoObject custom object,maybe null
	 * */
	public static Object toObject(Class clazz, String value, String format) {

		Object obj = null;
		// With "xml" the class is ignored. Any other format, including null, is treated as JSON.
		if ("xml".equalsIgnoreCase(format)) {
			obj = XMLUtil.toObject(value);
		} else {
			obj = JSONParser.toObject(value, clazz);
		}
		return obj;
	}

	/**
	 * @param obj
	 *            the object
	 * @param format
	 *            "xml" or json
	 * @return the string form of the object
	 * */
	public static String fromObject(Object obj, String format) {

		// Wrappers and strings are written with toString() in either format; null is not one of
		// them and goes to the XML or JSON branch.
		if (obj instanceof Integer || obj instanceof Long
				|| obj instanceof Short || obj instanceof Boolean
				|| obj instanceof String || obj instanceof Float
				|| obj instanceof Double) {
			return obj.toString();
		} else if ("xml".equalsIgnoreCase(format)) {
			return XMLUtil.toXml(obj);
		} else {
			return JSONParser.fromObject(obj);
		}
	}

	/**
	 * @param param
	 *            type and value of the object
	 * @param format
	 *            "xml" or json
	 * @return SoObject custom object,maybe null
	 * */
	public static Object ParameterInfo2Object(ParameterInfo param, String format) {
		if (param == null) {
			return null;
		}

		String srcType = param.getType();
		String value = param.getValue();

		// A null value returns null before the type is looked at.
		if (value == null) {
			return null;
		}

		Object obj = null;
		// Unlike getObject, all type names here ignore case. Unknown types, including "string",
		// come back as the raw text.
		if ("int".equalsIgnoreCase(srcType)) {
			obj = new Integer(value);
		} else if ("short".equalsIgnoreCase(srcType)) {
			obj = new Short(value);
		} else if ("long".equalsIgnoreCase(srcType)) {
			obj = new Long(value);
		} else if ("double".equalsIgnoreCase(srcType)) {
			obj = new Double(value);
		} else if ("float".equalsIgnoreCase(srcType)) {
			obj = new Float(value);
		} else if ("boolean".equalsIgnoreCase(srcType)) {
			obj = new Boolean(value);
		} else if ("String[]".equalsIgnoreCase(srcType)) {
			obj = toObject(String[].class, value, format);
		} else if ("int[]".equalsIgnoreCase(srcType)) {
			obj = toObject(int[].class, value, format);
		} else if ("short[]".equalsIgnoreCase(srcType)) {
			obj = toObject(short[].class, value, format);
		} else if ("double[]".equalsIgnoreCase(srcType)) {
			obj = toObject(double[].class, value, format);
		} else if ("float[]".equalsIgnoreCase(srcType)) {
			obj = toObject(float[].class, value, format);
		} else if ("byte[]".equalsIgnoreCase(srcType)) {
			obj = toObject(byte[].class, value, format);
		} else {
			obj = value;
		}
		return obj;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
			throws T {
		throw (T) t;
	}
}
