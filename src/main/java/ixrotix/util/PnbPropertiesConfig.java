/*
 * Loads classpath properties resources and caches each by resource name together with the file's
 * last-modified time, rereading only when that time changes. readConfigProperties does all the
 * work; getProperties and fileExists just call it, and fileExists answers by whether the cache
 * holds an entry afterwards. Both maps are static, so every caller in the JVM shares them, and the
 * lock serialises reloads.
 */
package ixrotix.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class PnbPropertiesConfig {
	
    /**
     * Resource name to loaded Properties; entries are replaced on reload and never removed by this
     * class.
     */
    private static Map propertiesCache = new ConcurrentHashMap();
    
    private static Object lock = new Object();
    
    /**
     * Resource name to the modification time seen at the last successful load, put after
     * propertiesCache so a reader matching the new time also finds the new Properties.
     */
    private static Map lastModifiedCache = new ConcurrentHashMap();
    
    /**
     * 读取config属性文件,如果已经读取,在文件没有改动情况下不会再读
     */
    public static Properties readConfigProperties(String config) {
    	
    	InputStream is = null;
        Properties prop = null;
        
        try {
        	
        	
           URL url = PnbPropertiesConfig.class.getClassLoader().getResource(config);
           if(url==null){
           		System.err.println("在路径下"+new PnbPropertiesConfig().getClass().getProtectionDomain().getCodeSource().getLocation().getPath()+"配置文件"+config+"不存在");
           		return null;
           }
           File file = new File(url.getFile());
           // File.lastModified returns 0 for a path that is not a plain file, such as a resource
           // inside a jar, so such a resource matches 0 after its first load and is never reread.
           long lastModified = file.lastModified();
           Long lastModifiedTime = (Long) lastModifiedCache.get(config);
           //获取配置文件路径
    	   String absolutePath = file.getPath();
           if (lastModifiedTime != null && lastModified == lastModifiedTime.longValue() )
           {
                prop = (Properties) propertiesCache.get(config);
                
                if(prop!=null){
                	return prop;
                }
           }
            synchronized (lock) {
            	is = url.openStream();
                prop = new Properties();
                prop.load(is);
                propertiesCache.put(config, prop);
                if(lastModifiedTime == null){
                	System.out.println("第一次读取配置路径为："+absolutePath+",读取配置文件"+config+"内容为："+prop.toString());
                } else{
                	System.out.println("配置文件进行修改，读取配置路径为："+absolutePath+",读取配置文件"+config+"内容有修改，修改后内容为："+prop.toString());
                }
                lastModifiedCache.put(config, Long.valueOf(lastModified));
            }
        } catch (Exception e) {
        	e.printStackTrace(); 
        	System.err.println("读取配置文件"+config+"失败");
        	// Null goes back to the caller, yet Properties cached by an earlier load stay in
        	// place, so fileExists can still report true.
        	prop = null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ioe) {
            	System.err.println("关闭读取配置文件"+config+"的流失败");
                ioe.printStackTrace();
            }
        }
        return prop;
    }
    
    /**
     * 根据属性获取属性值
     * @param fileName
     * @param properties
     * @return
     */
    public static String getProperties(String fileName,String properties){
    	
    	Properties prop = readConfigProperties(fileName);
    	return prop == null ? null : prop.getProperty(properties);
    }
    
    /**
     * 获取属性集
     * @param fileName
     * @return
     */
    public static Properties getProperties(String fileName){
    	
    	return readConfigProperties(fileName);
    }
    
    /**
     * 判断文件是否存在
     * @param fileName
     * @return
     */
    public static boolean fileExists(String fileName){
    	
    	readConfigProperties(fileName);
    	Properties properties = (Properties)propertiesCache.get(fileName);
    	if(properties == null){  
    		return false;
    	}
    	return true;
    }
}
