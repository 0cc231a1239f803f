package ixrotix.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.lang.reflect.Array;

public class XMLUtil {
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
	public static Object toObject(String xml, Class clazz) {
		if(xml == null || "".equals(xml))
			return null;
		XStream ts = new XStream(new DomDriver());
		Object result = ts.fromXML(xml);
		if(result == null)
			return null;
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
		} else if (result.getClass().isArray() && ((Object[])result).length > 0) {
			// narrow the array to the runtime type of its first element
			Object[] object = (Object[])result;
			Object[] array = (Object[])Array.newInstance(object[0].getClass(), object.length);
			for (int i = 0, len = object.length; i < len; i++)
				array[i] = object[i];
			result = array;
		}
		return result;
	}
	
	public static Object toObject(String xml) { 
		return toObject(xml, null); 
	}
}
