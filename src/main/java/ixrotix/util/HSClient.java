package ixrotix.util;

import com.caucho.hessian.client.HessianProxyFactory;

import lombok.SneakyThrows;

public class HSClient {
	private static HessianProxyFactory proxyFactory = new HessianProxyFactory();

	/**
	 * create a client proxy.
	 * 
	 * @param endPointInf
	 * @param wsdl
	 *            URL of the service
	 * @return client proxy stub
	 */
	@SneakyThrows
	public static Object create(Class endPointInf, String wsdl) {
		return proxyFactory.create(endPointInf, wsdl);
	}

	/**
	 * create a client proxy
	 * 
	 * @param endPointInf
	 * @param wsdl
	 *            URL of the service
	 * @param timeOut
	 *            read timeout
	 * @return client proxy stub
	 */
	@SneakyThrows
	public static Object create(Class endPointInf, String wsdl, long timeOut) {

		HessianProxyFactory pf = new HessianProxyFactory();
		pf.setReadTimeout(timeOut);
		return pf.create(endPointInf, wsdl);
	}
}
