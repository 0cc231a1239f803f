/*
 * STAND-IN for the proprietary pnb50 application server (not the real product): its httpjs transport.
 * /pnb50js/servlet/{Name}Servlet takes a UTF-8 form post: m, then every argument of the method in order. m names
 * the method through ixrotix.helper.Constant (prefix per servlet; sql_ codes below 4032 are the PB forms where
 * ISqlService has one, ..._new names drop the suffix; one more trailing value picks the *2 method). Values are
 * decoded by the parameter's type ("" is null); the reply is the Jackson 1.x JSON of the Ret object, plain text for
 * a String and a bare number for an int.
 */
package pnb50;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

import ixrotix.helper.Constant;
import ixrotix.helper.StringHelper;
import ixrotix.util.JSONParser;

class JsTransport {

	private static final Map PREFIX = Map.of("applicationService", "app_", "sqlService", "sql_", "storeProcedureService", "sp_",
			"singleDBTransactionService", "sdt_", "multiDBTransactionService", "mdt_", "datawindowService", "dw_", "compService", "");

	static void handle(HttpExchange ex, Map services) throws Exception {
		String servlet = Pnb50Server.last(ex.getRequestURI()).replace("Servlet", "Service");
		String key = Character.toLowerCase(servlet.charAt(0)) + servlet.substring(1);
		Object[] service = (Object[]) services.get(key);
		if (service == null)
			throw new IllegalArgumentException("No servlet " + servlet);
		List values = new ArrayList();
		for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
			values.add(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
		Method method = method((Class) service[0], (String) PREFIX.get(key), (String) values.remove(0), values.size());
		Class[] types = method.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < args.length; i++) {
			String v = (String) values.get(i);
			args[i] = v.isEmpty() ? null : types[i] == String.class ? v : types[i] == boolean.class ? Boolean.valueOf(v)
					: types[i] == int.class ? Integer.valueOf(v) : types[i] == byte[].class ? StringHelper.getFromBASE64(v)
					: JSONParser.toObject(v, types[i]);
		}
		Object result;
		try {
			result = method.invoke(service[1], args);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
		Pnb50Server.reply(ex, "text/plain; charset=UTF-8", (result instanceof String || result instanceof Integer
				? String.valueOf(result) : JSONParser.fromObject(result)).getBytes(StandardCharsets.UTF_8));
	}

	/** the interface method that m names, taking count values */
	private static Method method(Class type, String prefix, String m, int count) throws Exception {
		String name = m;
		for (Field f : Constant.class.getFields())
			if (f.getName().startsWith(prefix) && f.getType() == int.class && !prefix.isEmpty() && m.equals(String.valueOf(f.getInt(null)))) {
				name = f.getName().substring(prefix.length());
				if (name.endsWith("_new"))
					name = name.substring(0, name.length() - 4);
				else if (prefix.equals("sql_") && f.getInt(null) < 4032 && has(type, name + "PB"))
					name = name + "PB";
			}
		for (Method method : type.getMethods())
			if ((method.getName().equals(name) || method.getName().equals(name + "2")) && method.getParameterCount() == count)
				return method;
		throw new NoSuchMethodException("m=" + m + " (" + name + ") with " + count + " values");
	}

	private static boolean has(Class type, String name) {
		for (Method method : type.getMethods())
			if (method.getName().equals(name))
				return true;
		return false;
	}
}
