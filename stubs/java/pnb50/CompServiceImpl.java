/*
 * STAND-IN for the proprietary pnb50 application server (not the real product): CompService. A component alias
 * (comp.ALIAS = Java class in the repository) names a class; the public method of that name whose parameter types
 * take the ParameterInfo types that ParamUtil writes is invoked by reflection (static, or on a new instance).
 * The reply's parameterInfo[0] is the return value, then one ParameterInfo per argument as it is after the call.
 */
package pnb50;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

import ixrotix.infobase.ParameterInfo;
import ixrotix.returninfo.RetObject;
import ixrotix.util.ConvertObject;

public class CompServiceImpl extends ServiceImpl {

	private static final Map TYPES = Map.of("string", String.class, "integer", int.class, "long", long.class, "float", float.class,
			"double", double.class, "bit", boolean.class, "tinyint", byte.class, "smallint", short.class, "decimal", BigDecimal.class);

	public CompServiceImpl(Db db) {
		super(db);
	}

	public RetObject invoke(String appId, String compAlias, String methodName, ParameterInfo[] params, String dataFormat) {
		RetObject ret = new RetObject();
		try {
			String className = db.repo.getProperty("comp." + compAlias);
			if (className == null)
				throw new IllegalArgumentException("Unknown component alias: " + compAlias);
			ParameterInfo[] in = params == null ? new ParameterInfo[0] : params;
			Method[] methods = Class.forName(className).getMethods();
			Arrays.sort(methods, Comparator.comparing(Method::toString));
			for (Method m : methods) {
				Object[] args = m.getName().equals(methodName) ? arguments(m.getParameterTypes(), in, dataFormat) : null;
				if (args == null)
					continue;
				Object target = Modifier.isStatic(m.getModifiers()) ? null : m.getDeclaringClass().getDeclaredConstructor().newInstance();
				Object result = m.invoke(target, args);
				ParameterInfo[] out = new ParameterInfo[args.length + 1];
				out[0] = value(m.getReturnType() == void.class ? String.class : m.getReturnType(), result, dataFormat);
				for (int i = 0; i < args.length; i++)
					out[i + 1] = value(m.getParameterTypes()[i], args[i], dataFormat);
				ret.setRc(1);
				ret.setParameterInfo(out);
				return ret;
			}
			throw new NoSuchMethodException("No method " + methodName + " of " + compAlias + " takes these parameters");
		} catch (Exception e) {
			Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
			ret.setRc(-1);
			ret.setErrtext(String.valueOf(cause.getMessage()));
			ret.setErrdetail(cause.toString());
			return ret;
		}
	}

	/** the arguments converted to the parameter types, or null when the method does not take them */
	private static Object[] arguments(Class[] types, ParameterInfo[] params, String dataFormat) throws Exception {
		if (types.length != params.length)
			return null;
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			String type = params[i].getType() == null ? "" : params[i].getType();
			Class t = (Class) TYPES.get(type);
			Class wrapper = t == null ? null : MethodType.methodType(t).wrap().returnType();
			if (type.isEmpty()) {
				try {
					args[i] = ConvertObject.toObject(types[i], params[i].getValue(), dataFormat);
					if (!MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i])
							|| !ConvertObject.fromObject(args[i], dataFormat).equals(params[i].getValue()))
						return null;
				} catch (RuntimeException e) {
					return null;
				}
			} else if (types[i] == t || types[i] == wrapper) {
				args[i] = wrapper.getConstructor(String.class).newInstance(params[i].getValue());
			} else {
				return null;
			}
		}
		return args;
	}

	/** the arrays that ConvertObject reads as X[]; it reads any other array by its class name */
	private static final java.util.List ARRAYS = java.util.List.of(String[].class, int[].class, short[].class, double[].class,
			float[].class, byte[].class);

	/** the type name that ConvertObject reads: long, int, float, double, boolean, short, string, X[] or a class name */
	private static String name(Class c) {
		if (c == String.class)
			return "string";
		if (c == byte.class)
			return "short";
		if (ARRAYS.contains(c))
			return (c.getComponentType() == String.class ? "String" : c.getComponentType().getName()) + "[]";
		return c.getName();
	}

	private static ParameterInfo value(Class type, Object value, String dataFormat) {
		return Db.param(null, name(type), value == null ? null : ConvertObject.fromObject(value, dataFormat));
	}
}
