package ixrotix;

import java.nio.file.Paths;

import pnb50.Pnb50Server;

/** starts the stand-in pnb50 server once for all tests, on the port of the shipped ixrotix.xml */
public class StandIn {

	/**
	 * every test class calls this in its setup; the null check keeps it to one server per run.
	 */
	private static Pnb50Server server;

	public static synchronized void start() throws Exception {
		if (server == null) {
			server = new Pnb50Server(8085, Paths.get("stubs"));
			server.start();
		}
	}
}
