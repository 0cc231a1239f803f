/*
 * Builds an XFire client proxy for a web service interface at a given URL, with one shared static
 * ObjectServiceFactory building the service models.
 */
package ixrotix.util;

import org.codehaus.xfire.client.XFireProxyFactory;
import org.codehaus.xfire.service.Service;
import org.codehaus.xfire.service.binding.ObjectServiceFactory;

import lombok.SneakyThrows;

/**
 * WebService调用封装
 */
public class WSClient {

	private static ObjectServiceFactory factory = new ObjectServiceFactory();

	@SneakyThrows
	public static Object create(Class serviceClass, String url){
		Service service = factory.create(serviceClass);
		XFireProxyFactory xpf = new XFireProxyFactory();
		return xpf.create(service, url);
	}
}
