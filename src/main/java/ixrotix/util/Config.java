/*
 * Loads settings from the ixrotix.xml classpath resource into a static map and re-reads it when
 * the file's modification time changes. readConfig locates the file, compares its timestamp with
 * the one last seen, and either returns the cached map or replaces it via getConfigMap, setting
 * isModified. readFlag reads booleans from that map. configMap, lock, lastModified and configFound
 * are declared above debug, trace and warning, so they are initialised before those flags call
 * readFlag during class loading.
 */
package ixrotix.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class Config {
	private static HashMap configMap = null;
	private static Object lock = new Object();
	private static long lastModified = 0L;
	private static boolean configFound = true;
	public static boolean isModified = true;

	/**
	 * 是否要输出LOG，对应配置项OutputDebug
	 * */
	public static boolean debug = readFlag("OutputDebug");
	/**
	 * 是否要输出LOG，对应配置项OutputTrace
	 * */
	public static boolean trace = readFlag("OutputTrace");
	/**
	 * 是否要输出LOG，对应配置项OutputWarning
	 * */
	public static boolean warning = readFlag("OutputWarning");

	/**
	 * 读取配置文件，文件修改后重新进行装载
	 * 
	 * @return the configMap = new HashMap(); if configuration file is not
	 *         exists
	 */
	public static HashMap readConfig() {

		long llastModified = 0l;
		String filePath = "";
		try {
			URL url = Config.class.getClassLoader().getResource("ixrotix.xml");
			if (url == null) {
				System.err.println("在路径下"
						+ new HSClient().getClass().getProtectionDomain().getCodeSource()
								.getLocation().getPath() + "配置文件ixrotix.xml不存在");

				configFound = false;
			}
			// A missing resource leaves url null, so this line throws and the catch below marks
			// the configuration as not found, giving callers an empty map.
			File file = new File(url.getFile());
			llastModified = file.lastModified();
			filePath = file.getPath();
		} catch (Exception e) {
			System.err.println(e.getMessage());
			System.err.println("在路径下"
					+ new HSClient().getClass().getProtectionDomain().getCodeSource().getLocation()
							.getPath() + "配置文件ixrotix.xml不存在");

			configFound = false;
		}

		if (!configFound) {
			configMap = new HashMap();
			return configMap;
		}

		if (configMap == null) {
			loadConfig();
			lastModified = llastModified;
			System.out.println("第一次读取配置路径为：" + filePath + ",读取配置文件ixrotix.xml内容为："
					+ configMap.toString());
		} else {
			// Timestamps are compared only for equality: a file saved at T1 and later at T2
			// reloads on the first readConfig after T2, whichever value is larger.
			if (llastModified == lastModified) {
				isModified = false;
			} else {
				configMap = (HashMap) Config.getConfigMap();
				lastModified = llastModified;
				isModified = true;
				System.out.println("配置文件进行修改，读取配置路径为：" + filePath
						+ ",读取配置文件ixrotix.xml内容有修改，修改后内容为："
						+ configMap.toString());
			}
		}
		return configMap;
	}

	private static void loadConfig() {
		synchronized (lock) {
			// Checked again inside the lock so that threads which passed the null test in
			// readConfig together load the map only once.
			if (configMap != null) {
				return;
			}
			configMap = (HashMap) Config.getConfigMap();
		}
	}

	private static boolean readFlag(String propertyName) {
		if (configMap == null) {
			readConfig();
		}
		if (configMap == null) {
			return false;
		}
		String value = (String) configMap.get(propertyName);
		// Missing or empty entries count as false; other text is true only when it reads true in
		// any case, so TRUE gives true while 1 or a padded true gives false.
		if (value == null
				|| ("".equals(value) && (!"true".equalsIgnoreCase(value.trim()) || !"false"
						.equalsIgnoreCase(value.trim())))) {
			value = "false";
		}
		return Boolean.parseBoolean(value);
	}

	/**
	 * 返回ixrotix.xml中的配置
	 * 
	 * @return config Map
	 */
	@SuppressWarnings("unchecked")
	public static Map getConfigMap() {
		Map cfgMap = new HashMap();
		InputStream input = null;
		try {

			URL url = Config.class.getClassLoader().getResource("ixrotix.xml");
			input = url.openStream();

			SAXBuilder builder = new SAXBuilder(false);
			Document doc = builder.build(input);
			Element root = doc.getRootElement();
			List<Element> list = root.getChildren();

			// 存放配置文件中的configMap列表
			cfgMap = new HashMap();

			for (Element element : list) {
				// Each direct child of the root becomes one entry from element name to text; a
				// repeated name keeps the last element's text.
				cfgMap.put(element.getName(), element.getText());
			}
		} catch (Exception e) {
			// A read or parse failure is only printed, so the caller gets whatever entries were
			// collected before it, possibly none.
			System.err.println(e.getMessage());
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					System.err.println(e.getMessage());
				}
			}
		}

		return cfgMap;
	}
}
