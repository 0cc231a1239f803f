/*
 * STAND-IN for the proprietary pnb50 application server (not the real product). It serves the SDK's own
 * interfaces (ixrotix.interfaces.*) on the SDK's own paths over one JDK HttpServer, computing every answer
 * on in-memory HSQLDB databases created from stubs/pnb50.sql, with the repository stubs/pnb50.properties.
 * Methods that no SDK service class calls answer UnsupportedOperationException.
 *
 * Start: java pnb50.Pnb50Server [port] [stubs directory]; the port defaults to that of HostAddress in ixrotix.xml.
 */
package pnb50;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import com.caucho.hessian.server.HessianSkeleton;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import ixrotix.interfaces.IApplicationService;
import ixrotix.interfaces.ICompService;
import ixrotix.interfaces.IDatawindowService;
import ixrotix.interfaces.IMultiDBTransactionService;
import ixrotix.interfaces.ISingleDBTransactionService;
import ixrotix.interfaces.ISqlService;
import ixrotix.interfaces.IStoreProcedureService;
import ixrotix.util.PnbUtil;

public class Pnb50Server {

	private final HttpServer server;

	/** the services by their Hessian path name: interface and implementation object */
	final Map services = new LinkedHashMap();

	public Pnb50Server(int port, Path stubs) throws Exception {
		Db db = new Db(stubs);
		add("applicationService", IApplicationService.class, new ApplicationServiceImpl(db));
		add("sqlService", ISqlService.class, new SqlServiceImpl(db));
		add("storeProcedureService", IStoreProcedureService.class, new StoreProcedureServiceImpl(db));
		TransactionServiceImpl transactions = new TransactionServiceImpl(db);
		add("singleDBTransactionService", ISingleDBTransactionService.class, transactions);
		add("multiDBTransactionService", IMultiDBTransactionService.class, transactions);
		add("datawindowService", IDatawindowService.class, new DatawindowServiceImpl(db));
		add("compService", ICompService.class, new CompServiceImpl(db));
		System.setProperty("sun.net.httpserver.nodelay", "true");
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.setExecutor(Executors.newFixedThreadPool(8));
		server.createContext("/pnb50hs/hessian/", this::hessian);
		server.createContext("/pnb50js/servlet/", ex -> serve(ex, () -> JsTransport.handle(ex, services)));
		WsTransport ws = new WsTransport(services);
		server.createContext("/pnb50ws/services/", ex -> serve(ex, () -> ws.handle(ex)));
	}

	/** the implementation seen through its interface: each call goes to the method of the same signature */
	private void add(String name, Class type, Object impl) {
		Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, args) -> {
			try {
				return impl.getClass().getMethod(m.getName(), m.getParameterTypes()).invoke(impl, args);
			} catch (NoSuchMethodException e) {
				throw new UnsupportedOperationException("stand-in server has no " + m.getName());
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
		services.put(name, new Object[] { type, proxy });
	}

	private void hessian(HttpExchange ex) throws java.io.IOException {
		serve(ex, () -> {
			Object[] service = (Object[]) services.get(last(ex.getRequestURI()));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			new HessianSkeleton(service[1], (Class) service[0]).invoke(ex.getRequestBody(), out);
			reply(ex, "x-application/hessian", out.toByteArray());
		});
	}

	private interface Handler {
		void handle() throws Exception;
	}

	/** runs a handler; a failure is answered with status 500 and its message */
	private static void serve(HttpExchange ex, Handler handler) throws java.io.IOException {
		try {
			handler.handle();
		} catch (Exception e) {
			reply(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(java.nio.charset.StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	static void reply(HttpExchange ex, String contentType, byte[] body) throws java.io.IOException {
		reply(ex, 200, contentType, body);
	}

	private static void reply(HttpExchange ex, int status, String contentType, byte[] body) throws java.io.IOException {
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
	}

	static String last(URI uri) {
		String path = uri.getPath();
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public void start() {
		server.start();
	}

	/** the port of HostAddress in ixrotix.xml */
	static int configuredPort() {
		return URI.create((String) PnbUtil.getConfigMap().get("HostAddress")).getPort();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
		Pnb50Server server = new Pnb50Server(port, Paths.get(args.length > 1 ? args[1] : "stubs"));
		server.start();
		System.out.println("pnb50 stand-in server listening on http://localhost:" + port);
	}
}
