package ixrotix.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.commons.httpclient.HttpClient;

import ixrotix.helper.StringHelper;

/**
 * Posts parameters to one URL through a single UTF8PostMethod per instance.
 */
public class JSClient {

	private UTF8PostMethod method = null;

	/**
	 * create a client stub
	 * 
	 * @param url
	 *            客户端访问之URL
	 */
	public JSClient(String url) {

		this.method = new UTF8PostMethod(url);
	}

	/**
	 * add modified request parameters from the client
	 * 
	 * @param name
	 *            参数名称
	 * @param value
	 *            参数值
	 */
	public void addParameter(String name, Object value) {

		// Boolean, Integer and Long are sent as plain text and byte arrays as Base64. Everything
		// else, including String and Double, goes through JSONParser.fromObject.
		if (value instanceof java.lang.Boolean
				|| value instanceof java.lang.Integer
				|| value instanceof java.lang.Long) {
			method.addParameter(name, value.toString());
		} else if (value instanceof byte[]) {
			method.addParameter(name, StringHelper.getBASE64((byte[]) value));
		} else {
			method.addParameter(name, JSONParser.fromObject(value));
		}
	}

	/**
	 * get the returned JSON result
	 * 
	 * @return The JSONStr
	 */
	public String getJsonStr() {
		try {
			StringBuffer response = new StringBuffer();
			BufferedReader reader = null;
			try {
				HttpClient httpclient = new HttpClient();
				// Non-success HTTP statuses do not throw here; whatever body is returned is read.
				httpclient.executeMethod(method);
				reader = new BufferedReader(new InputStreamReader(method
						.getResponseBodyAsStream(), "utf-8"));

				String readLine;
				int i = 0;
				// Lines are joined with "\n" and no trailing newline, so the original line endings
				// are not kept.
				while ((readLine = reader.readLine()) != null) {
					if (i != 0) {
						response.append("\n");
					}
					response.append(readLine);
					i++;
				}

			} finally {

				if (reader != null) {
					reader.close();
				}
				if (method != null) {
					// The connection is released even if reading fails.
					method.releaseConnection();
				}
			}
			return response.toString();
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * get the returned JSON result as an Object
	 * 
	 * @param clazz
	 *            class of the object
	 * @return Object response result
	 */
	public Object getObject(Class clazz) {

		// Each call performs a new request with the same method.
		String jsonStr = getJsonStr();
		return JSONParser.toObject(jsonStr, clazz);

	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
			throws T {
		throw (T) t;
	}
}
