/*
 * Maps named values, such as result-set columns, onto JavaBean properties. getPropertyDescriptors
 * introspects a class once and keeps its descriptors in a static concurrent cache that all threads
 * share. callSetter takes such a descriptor array as a parameter, finds the property whose name
 * matches a column name, converts the value to the setter's parameter type and invokes the setter.
 */
package ixrotix.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ixrotix.helper.DateHelper;

import lombok.SneakyThrows;

public class BeanProcessor {

	/**
	 * A cache of PropertyDescriptors for JavaBean-based functions.
	 */
	private static Map descriptorCache = new ConcurrentHashMap();

	/**
	 * assume input class is bean type
	 * 
	 * @param clazz
	 * @return the property descriptors, empty if introspection fails
	 */
	public static PropertyDescriptor[] getPropertyDescriptors(Class clazz) {
		// A null class is rejected before the cache lookup, since ConcurrentHashMap does not
		// accept null keys.
		if (clazz == null) {
			throw new IllegalArgumentException("No bean class specified");
		}

		// Check for the descriptors in the cache
		PropertyDescriptor[] descriptors = (PropertyDescriptor[]) BeanProcessor.descriptorCache
				.get(clazz);
		if (descriptors != null) {
			return descriptors;
		}

		BeanInfo beanInfo = null;
		try {
			beanInfo = Introspector.getBeanInfo(clazz);
		} catch (IntrospectionException e) {
			// A failed introspection is not cached, so the next call for the same class tries
			// again; meanwhile callers get an empty array and callSetter sets nothing.
			return new PropertyDescriptor[] {};
		}

		descriptors = beanInfo.getPropertyDescriptors();
		if (descriptors == null) {
			descriptors = new PropertyDescriptor[] {};
		}
		// The cached array is handed straight to every later caller, so callers must not modify
		// it.
		BeanProcessor.descriptorCache.put(clazz, descriptors);
		return descriptors;
	}

	@SneakyThrows
	public static void callSetter(Object bean,
			PropertyDescriptor[] propertyDescriptors, String columnName,
			Object value) {

		if (propertyDescriptors != null) {
			for (int i = 0; i < propertyDescriptors.length; i++) {
				// Underscores and hyphens are removed from both names and case is ignored, so
				// column USER_NAME or user-name matches property userName; the first matching
				// descriptor decides and the loop ends with it.
				boolean isMatched = columnName.replaceAll("_", "").replaceAll(
						"-", "").equalsIgnoreCase(
						propertyDescriptors[i].getName().replaceAll("_", "")
								.replaceAll("-", ""));
				if (!isMatched) {
					continue;
				}
				Method setter = propertyDescriptors[i].getWriteMethod();
				// read only
				if (setter == null) {
					// A read-only match ends the search, so a later descriptor with the same
					// normalised name is never tried.
					return;
				}

				if (value == null || "".equals(value)) {
					// Null and empty-string values leave the property as it was rather than
					// clearing it.
					return;
				}
				Class[] paramTypes = setter.getParameterTypes();

				// Conversion dispatches on the setter's first parameter type name; primitive and
				// wrapper types share a branch, and unlisted types receive the value unchanged.
				String type = paramTypes[0].getName();
				Object v = value;
				if (type.equals("java.lang.String")) {
					if (v instanceof String) { // NOPMD -- we are trying to
												// maintain a long if else
												// statement!
						value = v;
					} else if (v instanceof Date) { // NOPMD
						value = DateHelper.formatDate((Date) v,
								"yyyy-MM-dd HH:mm:ss");
						// For a time of exactly midnight the full text contains 00:00:00 after the
						// date, so the value is reformatted with the day pattern alone.
						if (value != null
								&& value.toString().indexOf("00:00:00") > 0) {
							value = DateHelper.formatDate((Date) v,
									"yyyy-MM-dd");
						}

					} else {
						value = v.toString();
					}
				} else if (type.equals("java.lang.Integer")
						|| type.equals("int")) {
					if (v instanceof Integer) { // NOPMD
						value = v;
					} else {
						// Other values are parsed from their text, so a BigDecimal 5 becomes
						// Integer 5, but text such as 5.0 throws NumberFormatException, which
						// escapes unchecked through @SneakyThrows.
						value = new Integer(v.toString());
					}
				} else if (type.equals("java.lang.Long") || type.equals("long")) {
					if (v instanceof Long) { // NOPMD
						value = v;
					} else {
						value = new Long(v.toString());
					}
				} else if (type.equals("java.lang.Short")
						|| type.equals("short")) {
					if (v instanceof Short) { // NOPMD
						value = v;
					} else {
						value = new Short(v.toString());
					}
				} else if (type.equals("java.lang.Double")
						|| type.equals("double")) {
					if (v instanceof Double) { // NOPMD
						value = v;
					} else {
						value = new Double(v.toString());
					}
				} else if (type.equals("java.lang.Float")
						|| type.equals("float")) {
					if (v instanceof Float) { // NOPMD
						value = v;
					} else {
						value = new Float(v.toString());
					}
				} else if (type.equals("java.lang.Boolean")
						|| type.equals("boolean")) { // NOPMD
					if (v instanceof Boolean) {
						value = v;
					} else {
						// new Boolean(String) yields true only for the text true in any case, so 1
						// or yes become false.
						value = new Boolean(v.toString());
					}
				} else if (type.equals("java.math.BigDecimal")) { // NOPMD
					if (v instanceof BigDecimal) {
						value = v;
					} else {
						value = new BigDecimal(v.toString());
					}
				} else if (type.equals("java.util.Date")) { // NOPMD
					if (v instanceof Date) {
						value = v;
					} else {
						value = DateHelper.formatDate(v.toString());
					}
				} else if (type.equals("java.sql.Timestamp")) { // NOPMD
					if (v == null) {
						value = null;
					} else {
						if (v instanceof Date) { // NOPMD
							value = new Timestamp(((Date) v).getTime());
						} else {
							value = new Timestamp(DateHelper.formatDate(
									v.toString()).getTime());
						}
					}
				} else {
					value = v;
				}

				try {
					setter.invoke(bean, value);
				} catch (Exception e) {
					// Checked exceptions from invoke are rethrown undeclared; a setter's own
					// exception arrives wrapped in InvocationTargetException.
					throw BeanProcessor.sneakyThrow(e); // NOPMD
				}
				return;
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
			throws T {
		// The erased cast lets a checked exception leave without a throws clause; the
		// RuntimeException return type only lets callers write throw, as the method never returns.
		throw (T) t;
	}
}
