package ixrotix.util;

import com.caucho.hessian.client.HessianProxyFactory;

import lombok.SneakyThrows;

/**
 * Creates Hessian client proxies for a service interface at a URL.
 */
public class HSClient {
	/**
	 * Shared by calls without a timeout, so its settings apply to all of them.
	 */
	private static HessianProxyFactory proxyFactory = new HessianProxyFactory();

	/**
	 * create a client proxy.
	 * 
	 * @param serviceClass
	 * @param url
	 *            URL of the service
	 * @return client proxy stub
	 */
	@SneakyThrows
	public static Object create(Class serviceClass, String url) {
		return proxyFactory.create(serviceClass, url);
	}

	/**
	 * create a client proxy
	 * 
	 * @param serviceClass
	 * @param url
	 *            URL of the service
	 * @param timeOut
	 *            read timeout
	 * @return client proxy stub
	 */
	@SneakyThrows
	public static Object create(Class serviceClass, String url, long timeOut) {

		// A new factory per call keeps this timeout off the shared factory and other proxies.
		HessianProxyFactory pf = new HessianProxyFactory();
		pf.setReadTimeout(timeOut);
		return pf.create(serviceClass, url);
	}
}
