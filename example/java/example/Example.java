package example;

import java.util.List;

import ixrotix.ApplicationService;
import ixrotix.command.SQLCommandService;

/**
 * The SDK's start, with the shipped ixrotix.xml and a running pnb50 server (or its stand-in): open a session,
 * run a query and print its rows, then remove the session.
 */
public class Example {

	public static void main(String[] args) {
		String sessionId = ApplicationService.getClientSessionId(new String[] { "example" });
		System.out.println("session " + sessionId + ", server time " + ApplicationService.getServerTime());

		SQLCommandService sql = new SQLCommandService();
		// The one value for the single ? placeholder in the query; it has to be added before
		// getListMap runs the statement.
		sql.addParameter(4000);
		List rows = sql.getListMap("SELECT id, name, dept, salary, hired FROM emp WHERE salary > ? ORDER BY id");
		for (Object row : rows)
			System.out.println(row);

		// No session id is passed here: the static calls keep the id that getClientSessionId
		// returned above.
		ApplicationService.removeClientSession();
		System.out.println("session removed");
	}
}
