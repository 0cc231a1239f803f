/*
 * Converts objects to and from XML strings with XStream, and after reading narrows a generic
 * Object[] result to the most specific array type its elements allow.
 */
package ixrotix.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.lang.reflect.Array;

public class XMLUtil {
	/**
	 * Null gives an empty string, and a String is returned as is rather than serialized.
	 */
	public static String toXml(Object obj) {
		if (obj == null) {
			return "";
		} else if (obj instanceof String) {
			return (String) obj;
		} else {
			XStream ts = new XStream();
			return ts.toXML(obj);
		}
	}
	/**
	 * Null or empty xml gives null, and the result type comes from the XML content itself.
	 */
	public static Object toObject(String xml, Class clazz) {
		if(xml == null || "".equals(xml))
			return null;
		XStream ts = new XStream(new DomDriver());
		Object result = ts.fromXML(xml);
		if(result == null)
			return null;
		// Primitive and String arrays are returned as read.
		if (result instanceof byte[]) {
			result = (byte[])result;
		} else if (result instanceof short[]) {
			result = (short[])result;
		} else if (result instanceof double[]) {
			result = (double[])result;
		} else if (result instanceof float[]) {
			result = (float[])result;
		} else if (result instanceof int[]) {
			result = (int[])result;
		} else if (result instanceof String[]) {
			result = (String[])result;
		} else if (result instanceof Object[] && ((Object[])result).length > 0 && ((Object[])result)[0] != null) {
			// narrow the array to the runtime type of its first element, when every element is of that type
			Object[] object = (Object[])result;
			Class type = object[0].getClass();
			for (int i = 1, len = object.length; i < len; i++)
				if (object[i] != null && !type.isInstance(object[i])) type = Object.class;
			// For example, Integer, null, Integer gives an Integer[], while Integer then String
			// falls back to Object[]; an empty array or a null first element is left as read.
			Object[] array = (Object[])Array.newInstance(type, object.length);
			for (int i = 0, len = object.length; i < len; i++)
				array[i] = object[i];
			result = array;
		}
		return result;
	}
	
	/**
	 * Delegates with a null class.
	 */
	public static Object toObject(String xml) { 
		return toObject(xml, null); 
	}
}
