/*
 * Creates PnbLogging loggers by name or by class, taking the debug, trace and warning switches
 * from a properties file read through PnbPropertiesConfig, log.ini unless another path is given.
 * When that file cannot be read, the plain PnbLogging factory or constructor is used instead, and
 * an exception while building the logger is printed and null returned.
 */
package ixrotix.util;

import java.util.Properties;

import welterex.PnbLogging;

public class WelteRexFactory {
	
	/** 
	 * @see welterex.PnbLogging
	 * @param loggerName
	 * @return
	 */
	public static PnbLogging getLogger(String loggerName){
		return getLogger(loggerName, "log.ini");
	}
	
	/** 
	 * @see welterex.PnbLogging
	 * @param clz
	 * @return
	 */
	public static PnbLogging getLogger(Class clz){
		return getLogger(clz, "log.ini");
	}
	
	/** 
	 * @see welterex.PnbLogging
	 * @param loggerName
	 * @return
	 */
	public static PnbLogging getLogger(String loggerName,String propertyPath){
		PnbLogging logger = null;
		try {
			 Properties iniProperties = PnbPropertiesConfig.getProperties(propertyPath);
			 if(iniProperties == null){     //如果配置文件不存在，那么使用ixrotix.xml中的日志开关
				 return PnbLogging.getLogger(loggerName);
			 }
			 // A switch missing from the file parses as false, since Boolean.parseBoolean of null
			 // is false.
			 logger = PnbLogging.getLogger(loggerName,Boolean.parseBoolean((String)iniProperties.get("debug")),
			 		Boolean.parseBoolean((String)iniProperties.get("trace")),
			 		Boolean.parseBoolean((String)iniProperties.get("warning")));
		} catch (Exception e) {
			// The stack trace is printed and logger is still null at this point, so null is
			// returned.
			e.printStackTrace();
		}
		return logger;
	}
	
	/** 
	 * @see welterex.PnbLogging
	 * @param clz
	 * @return
	 */
	public static PnbLogging getLogger(Class clz,String propertyPath){
		PnbLogging logger = null;
		try {
			 Properties iniProperties = PnbPropertiesConfig.getProperties(propertyPath);
			 if(iniProperties == null){     //如果配置文件不存在，那么使用ixrotix.xml中的日志开关
				 return new PnbLogging(clz);
			 }
			 logger = new PnbLogging(clz,Boolean.parseBoolean((String)iniProperties.get("debug")),
			 		Boolean.parseBoolean((String)iniProperties.get("trace")),
			 		Boolean.parseBoolean((String)iniProperties.get("warning")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return logger;
	}
}
