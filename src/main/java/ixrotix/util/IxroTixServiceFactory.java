/*
 * Builds client objects for SQL commands, stored procedures, single- and multi-database
 * transactions and a CompService, each configured from a classpath properties file read through
 * PnbPropertiesConfig. Every method first calls fileExists, which itself loads and caches the
 * file, so the getProperties call that follows gets the cached Properties unless the file changed
 * in between. Without the file the no-argument constructor is used; with it, host address and
 * protocol adapter go to the constructor and the other keys go to setters. Paired methods read the
 * same keys and differ only in building the ixrotix.alias or the ixrotix.command class of the same
 * simple name.
 */
package ixrotix.util;

import java.util.Properties;

import ixrotix.CompService;
import ixrotix.alias.MultiDBTransactionService;
import ixrotix.alias.SQLCommandService;
import ixrotix.alias.SingleDBTransactionService;
import ixrotix.alias.StoredProcedureService;

public class IxroTixServiceFactory {

	/**
	 * 创建SQLCommandService对象,使用alias功能
	 * @param fileName
	 * @return
	 */
	public static SQLCommandService getSQLCommandServiceAlias(String fileName){
		
		SQLCommandService sqlCmd = null;
		try {
			// fileExists is false when nothing is cached under this name, as when the resource is
			// not on the classpath; the service then keeps whatever defaults its own constructor
			// sets and no key below is applied.
			if(!PnbPropertiesConfig.fileExists(fileName)){     //如果配置文件不存在，那么使用无参数构造函数
				sqlCmd = new SQLCommandService();    
				return sqlCmd;
			}    	 
			
			// A second read of the same file; readConfigProperties hands back the Properties
			// cached by fileExists unless the file's modification time has changed since.
			Properties p = PnbPropertiesConfig.getProperties(fileName);
			// A missing key comes back from getProperty as null and is passed to the constructor
			// or setter unchanged; no key is checked for presence here.
			sqlCmd = new SQLCommandService(p.getProperty("HostAddress"),p.getProperty("ProtocolAdapter"));
			sqlCmd.setAppId(p.getProperty("AppId"));
			sqlCmd.setLangId(p.getProperty("DefaultLangId"));
			sqlCmd.setCharset(p.getProperty("CharSet"));
			sqlCmd.setTransName(p.getProperty("DefaultTransName"));
			// Boolean.parseBoolean is true only for the text true in any letter case, so an absent
			// Zipped key or a value such as yes or 1 turns compression off.
			sqlCmd.setZipped(Boolean.parseBoolean(p.getProperty("Zipped")));
			sqlCmd.setDataformat(p.getProperty("Dataformat"));
		} catch (Exception e) {
			e.printStackTrace();
			// The stack trace is printed and the same exception rethrown, so the caller still sees
			// the failure; as the method declares no checked exceptions, only unchecked ones can
			// reach here.
			throw e;
		}
		
		// Reached only on the configured path; the fallback path returns early inside the try.
		return sqlCmd;
		
	}
	
	/**
	 * 创建SQLCommandService对象,不使用alias功能
	 * @param fileName
	 * @return
	 */
	public static ixrotix.command.SQLCommandService getSQLCommandService(String fileName){
		
		// Same steps and keys as getSQLCommandServiceAlias, building the ixrotix.command class
		// instead of the ixrotix.alias one.
		ixrotix.command.SQLCommandService sqlCmd = null;
		try {
			if(!PnbPropertiesConfig.fileExists(fileName)){     //如果配置文件不存在，那么使用无参数构造函数
				sqlCmd = new ixrotix.command.SQLCommandService();    
				return sqlCmd;
			}    	 
			
			Properties p = PnbPropertiesConfig.getProperties(fileName);
			sqlCmd = new ixrotix.command.SQLCommandService(p.getProperty("HostAddress"),p.getProperty("ProtocolAdapter"));
			sqlCmd.setAppId(p.getProperty("AppId"));
			sqlCmd.setLangId(p.getProperty("DefaultLangId"));
			sqlCmd.setCharset(p.getProperty("CharSet"));
			sqlCmd.setTransName(p.getProperty("DefaultTransName"));
			sqlCmd.setZipped(Boolean.parseBoolean(p.getProperty("Zipped")));
			sqlCmd.setDataformat(p.getProperty("Dataformat"));
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
		return sqlCmd;
		
	}
	
	/**
	 * 创建StoredProcedureService对象,使用alias功能
	 * @param fileName
	 * @return
	 */
	public static StoredProcedureService getStoredProcedureServiceAlias(String fileName){
		
		StoredProcedureService storedPro = null;
		try {
			 
			if(!PnbPropertiesConfig.fileExists(fileName)){     //如果配置文件不存在，那么使用无参数构造函数
				storedPro = new StoredProcedureService();    
				return storedPro;
			}
			
			Properties p = PnbPropertiesConfig.getProperties(fileName);
			// Reads exactly the keys the SQL command factories read, so one properties file
			// configures every service kind built here except CompService.
			storedPro = new StoredProcedureService(p.getProperty("HostAddress"),p.getProperty("ProtocolAdapter"));
			storedPro.setAppId(p.getProperty("AppId"));  
			storedPro.setLangId(p.getProperty("DefaultLangId"));
			storedPro.setCharset(p.getProperty("CharSet"));
			storedPro.setTransName(p.getProperty("DefaultTransName"));
			storedPro.setZipped(Boolean.parseBoolean(p.getProperty("Zipped")));
			storedPro.setDataformat(p.getProperty("Dataformat"));
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
		return storedPro;
		
	}
	
	/**
	 * 创建StoredProcedureService对象,不使用alias功能
	 * @param fileName
	 * @return
	 */
	public static ixrotix.command.StoredProcedureService getStoredProcedureService(String fileName){
		
		ixrotix.command.StoredProcedureService storedPro = null;
		try {
			 
			if(!PnbPropertiesConfig.fileExists(fileName)){     //如果配置文件不存在，那么使用无参数构造函数
				storedPro = new ixrotix.command.StoredProcedureService();    
				return storedPro;
			}
			
			Properties p = PnbPropertiesConfig.getProperties(fileName);
			storedPro = new ixrotix.command.StoredProcedureService(p.getProperty("HostAddress"),p.getProperty("ProtocolAdapter"));
			storedPro.setAppId(p.getProperty("AppId"));    	  
			storedPro.setLangId(p.getProperty("DefaultLangId"));
			storedPro.setCharset(p.getProperty("CharSet"));
			storedPro.setTransName(p.getProperty("DefaultTransName"));
			storedPro.setZipped(Boolean.parseBoolean(p.getProperty("Zipped")));
			storedPro.setDataformat(p.getProperty("Dataformat"));
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
		return storedPro;
		
	}
	
	/**
	 * 创建SingleDBTransactionService对象,使用alias功能
	 * @param fileName
	 * @return
	 */
	public static SingleDBTransactionService getSingleDBTransactionServiceAlias(String fileName){
		
		SingleDBTransactionService singleDB = null;
		try {
			 
			if(!PnbPropertiesConfig.fileExists(fileName)){     //如果配置文件不存在，那么使用无参数构造函数
				singleDB = new SingleDBTransactionService();    
				return singleDB;
			}
			
			Properties p = PnbPropertiesConfig.getProperties(fileName);
			singleDB = new SingleDBTransactionService(p.getProperty("HostAddress"),p.getProperty("ProtocolAdapter"));
			singleDB.setAppId(p.getProperty("AppId"));    	  
			// DefaultLangId and DefaultTransName are the key names behind the language id and
			// transaction name setters, so the file must use these exact keys.
			singleDB.setLangId(p.getProperty("DefaultLangId"));
			singleDB.setCharset(p.getProperty("CharSet"));
			singleDB.setTransName(p.getProperty("DefaultTransName"));
			singleDB.setZipped(Boolean.parseBoolean(p.getProperty("Zipped")));
			singleDB.setDataformat(p.getProperty("Dataformat"));
		} catch (Exception e) {
			e.printStackTrace();
			// As in every method here, a failure during construction or in a setter is printed and
			// passed on, never replaced by a default-built service.
			throw e;
		}
		
		return singleDB;
		
	}
	
	/**
	 * 创建SingleDBTransactionService对象,不使用alias功能
	 * @param fileName
	 * @return
	 */
	public static ixrotix.command.SingleDBTransactionService getSingleDBTransactionService(String fileName){
		
		ixrotix.command.SingleDBTransactionService singleDB = null;
		try {
			 
			if(!PnbPropertiesConfig.fileExists(fileName)){     //如果配置文件不存在，那么使用无参数构造函数
				singleDB = new ixrotix.command.SingleDBTransactionService();    
				return singleDB;
			}
			
			Properties p = PnbPropertiesConfig.getProperties(fileName);
			singleDB = new ixrotix.command.SingleDBTransactionService(p.getProperty("HostAddress"),p.getProperty("ProtocolAdapter"));
			singleDB.setAppId(p.getProperty("AppId"));    	  
			singleDB.setLangId(p.getProperty("DefaultLangId"));
			singleDB.setCharset(p.getProperty("CharSet"));
			singleDB.setTransName(p.getProperty("DefaultTransName"));
			singleDB.setZipped(Boolean.parseBoolean(p.getProperty("Zipped")));
			singleDB.setDataformat(p.getProperty("Dataformat"));
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
		return singleDB;
		
	}
	
	
	/**
	 * 创建MultiDBTransactionService对象,使用alias功能
	 * @param fileName
	 * @return
	 */
	public static MultiDBTransactionService getMultiDBTransactionServiceAlias(String fileName){
		
		MultiDBTransactionService multiDB = null;
		try {
			 
			if(!PnbPropertiesConfig.fileExists(fileName)){     //如果配置文件不存在，那么使用无参数构造函数
				multiDB = new MultiDBTransactionService();    
				return multiDB;
			}
			
			Properties p = PnbPropertiesConfig.getProperties(fileName);
			multiDB = new MultiDBTransactionService(p.getProperty("HostAddress"),p.getProperty("ProtocolAdapter"));
			multiDB.setAppId(p.getProperty("AppId"));    	  
			multiDB.setLangId(p.getProperty("DefaultLangId"));
			multiDB.setCharset(p.getProperty("CharSet"));
			multiDB.setTransName(p.getProperty("DefaultTransName"));
			multiDB.setZipped(Boolean.parseBoolean(p.getProperty("Zipped")));
			multiDB.setDataformat(p.getProperty("Dataformat"));
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
		return multiDB;
		
	}
	
	/**
	 * 创建MultiDBTransactionService对象,不使用alias功能
	 * @param fileName
	 * @return
	 */
	public static ixrotix.command.MultiDBTransactionService getMultiDBTransactionService(String fileName){
		
		ixrotix.command.MultiDBTransactionService multiDB = null;
		try {
			 
			if(!PnbPropertiesConfig.fileExists(fileName)){     //如果配置文件不存在，那么使用无参数构造函数
				multiDB = new ixrotix.command.MultiDBTransactionService();    
				return multiDB;
			}
			
			Properties p = PnbPropertiesConfig.getProperties(fileName);
			multiDB = new ixrotix.command.MultiDBTransactionService(p.getProperty("HostAddress"),p.getProperty("ProtocolAdapter"));
			multiDB.setAppId(p.getProperty("AppId"));    	  
			multiDB.setLangId(p.getProperty("DefaultLangId"));
			// CharSet, with this capitalisation, is the key name; Properties lookups are
			// case-sensitive, so a key written Charset in the file is not found.
			multiDB.setCharset(p.getProperty("CharSet"));
			multiDB.setTransName(p.getProperty("DefaultTransName"));
			multiDB.setZipped(Boolean.parseBoolean(p.getProperty("Zipped")));
			multiDB.setDataformat(p.getProperty("Dataformat"));
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
		return multiDB;
		
	}
	
	/**
	 * 创建CompService对象，使用配置文件中带_CACHE后缀的属性
	 * @param fileName
	 * @return
	 */
	public static CompService getCompService(String fileName){
		
		CompService compSrv = null;    
		try {
			 
			if(!PnbPropertiesConfig.fileExists(fileName)){     //如果配置文件不存在，那么使用无参数构造函数
				compSrv = new CompService();    
				return compSrv;
			}
			
			Properties p = PnbPropertiesConfig.getProperties(fileName);
			// Only the keys with the _CACHE suffix are read, so this service can point at a
			// different host and adapter than the others sharing the same file; language, charset,
			// transaction name, compression and data format are left at the constructor's values.
			compSrv = new CompService(p.getProperty("HostAddress_CACHE"),p.getProperty("ProtocolAdapter_CACHE"));
			compSrv.setAppId(p.getProperty("AppId_CACHE"));
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
		return compSrv;
		
	}
}
