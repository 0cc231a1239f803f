/*
 * Converts between Java objects and JSON text with Jackson's ObjectMapper, building a new mapper
 * on every call and wrapping any failure in an unchecked RuntimeException.
 */
package ixrotix.util;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.codehaus.jackson.map.ObjectMapper;

public class JSONParser {

	public static String fromObject(Object obj) {

		// Null becomes an empty string, which toObject turns back into null.
		if (obj == null) {

			return "";

		}

		// A String is returned unchanged, without JSON quoting.
		if (obj instanceof java.lang.String) {

			return (String) obj;

		}

		StringWriter stringWr = null;

		try {

			stringWr = new StringWriter();

			ObjectMapper mapper = new ObjectMapper();

			mapper.writeValue(stringWr, obj);

			return stringWr.toString();

		}

		catch (Exception e) {

			throw new RuntimeException(e);

		} finally {

			if (stringWr != null) {

				try {

					stringWr.close();

				} catch (IOException e) {

					throw new RuntimeException(e);

				}

			}

		}

	}

	public static Object toObject(String jsonStr, Class cls) {

		Object result = null;

		// Null or empty input yields null without invoking Jackson.
		if (jsonStr == null || "".equals(jsonStr)) {

			return null;

		}

		StringReader stringRd = new StringReader(jsonStr);

		try {

			ObjectMapper mapper = new ObjectMapper();

			// The raw Class gives no compile-time type, so callers must cast the result.
			result = mapper.readValue(stringRd, cls);

		}

		catch (Exception e) {

			throw new RuntimeException(e);

		} finally {

			stringRd.close();

		}

		return result;

	}

}
