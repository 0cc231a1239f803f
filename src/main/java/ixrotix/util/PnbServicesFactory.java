/*
 * Turns a host location and a protocol adapter name into a client for one of seven remote service
 * interfaces. Each method compares the adapter with httpjs, httpws and httphs ignoring case and
 * builds a URL by appending a protocol path to hostLocation. For httpjs it constructs the matching
 * JS class with the shared servlet URL; for httpws and httphs it adds a per-service suffix and
 * passes the interface and URL to WSClient or HSClient. Any other adapter, including null, leaves
 * the result null, since equalsIgnoreCase on a literal is false for null.
 */
package ixrotix.util;

import ixrotix.interfaces.IApplicationService;
import ixrotix.interfaces.ICompService;
import ixrotix.interfaces.IDatawindowService;
import ixrotix.interfaces.IMultiDBTransactionService;
import ixrotix.interfaces.ISingleDBTransactionService;
import ixrotix.interfaces.ISqlService;
import ixrotix.interfaces.IStoreProcedureService;
import ixrotix.js.ApplicationJS;
import ixrotix.js.CompJS;
import ixrotix.js.DatawindowJS;
import ixrotix.js.MultiDBTransactionJS;
import ixrotix.js.SingleDBTransactionJS;
import ixrotix.js.SqlJS;
import ixrotix.js.StoreProcedureJS;

/**
 * 针对不同协议创建不同的访问对象
 * 
 * @see IApplicationService
 * @see IDatawindowService
 * @see IMultiDBTransactionService
 * @see ISingleDBTransactionService
 * @see ISqlService
 * @see IStoreProcedureService
 * @see ICompService
 */
public class PnbServicesFactory {

	// 各协议对应的服务路径
	private static String hsPath = "/pnb50hs/hessian";
	/**
	 * Web-service suffixes start upper-case, while the Hessian ones appended to hsPath start
	 * lower-case, as in SqlService versus sqlService.
	 */
	private static String wsPath = "/pnb50ws/services";
	/**
	 * Used with no service suffix, so every httpjs client receives the same URL and only the JS
	 * class chosen tells the services apart.
	 */
	private static String jsPath = "/pnb50js/servlet";

	/**
	 * @see IApplicationService
	 */
	public static IApplicationService createIApplicationService(String hostLocation, String protocolAdapter) {
		IApplicationService application = null;
		String newUrl = null;
		if ("httpjs".equalsIgnoreCase(protocolAdapter)) {
			// hostLocation is concatenated as given, so one ending in a slash produces a double
			// slash before pnb50js.
			newUrl = hostLocation + jsPath;
			application = new ApplicationJS(newUrl);
		} else if ("httpws".equalsIgnoreCase(protocolAdapter)) {
			// Example: hostLocation H with adapter HttpWs matches here despite the case, giving
			// H/pnb50ws/services/ApplicationService.
			newUrl = hostLocation + wsPath + "/ApplicationService";
			application = (IApplicationService) WSClient.create(IApplicationService.class, newUrl);
		} else if ("httphs".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + hsPath + "/applicationService";
			application = (IApplicationService) HSClient.create(IApplicationService.class, newUrl);
		}
		// Null when protocolAdapter matched none of the three names; an unknown adapter raises no
		// exception.
		return application;
	}

	/**
	 * @see IDatawindowService
	 */
	public static IDatawindowService createIDatawindowService(String hostLocation, String protocolAdapter) {
		IDatawindowService datawindow = null;

		String newUrl = null;
		if ("httpjs".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + jsPath;
			datawindow = new DatawindowJS(newUrl);
		} else if ("httpws".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + wsPath + "/DatawindowService";
			datawindow = (IDatawindowService) WSClient.create(IDatawindowService.class, newUrl);
		} else if ("httphs".equalsIgnoreCase(protocolAdapter)) {
			// Example: adapter httphs with hostLocation H gives
			// H/pnb50hs/hessian/datawindowService.
			newUrl = hostLocation + hsPath + "/datawindowService";
			datawindow = (IDatawindowService) HSClient.create(IDatawindowService.class, newUrl);
		}
		return datawindow;
	}

	/**
	 * @see IMultiDBTransactionService
	 */
	public static IMultiDBTransactionService createIMultiDBTransactionService(String hostLocation,
			String protocolAdapter) {
		IMultiDBTransactionService multiDBTransaction = null;

		String newUrl = null;
		// Branches are tried as httpjs, httpws, httphs; the names differ, so at most one runs.
		if ("httpjs".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + jsPath;
			multiDBTransaction = new MultiDBTransactionJS(newUrl);
		} else if ("httpws".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + wsPath + "/MultiDBTransactionService";
			multiDBTransaction = (IMultiDBTransactionService) WSClient.create(IMultiDBTransactionService.class, newUrl);
		} else if ("httphs".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + hsPath + "/multiDBTransactionService";
			multiDBTransaction = (IMultiDBTransactionService) HSClient.create(IMultiDBTransactionService.class, newUrl);
		}
		return multiDBTransaction;
	}

	/**
	 * @see ISingleDBTransactionService
	 */
	public static ISingleDBTransactionService createISingleDBTransactionService(String hostLocation,
			String protocolAdapter) {
		ISingleDBTransactionService singleDBTransaction = null;

		String newUrl = null;
		if ("httpjs".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + jsPath;
			singleDBTransaction = new SingleDBTransactionJS(newUrl);
		} else if ("httpws".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + wsPath + "/SingleDBTransactionService";
			// WSClient.create receives the interface class and the full URL; its result is cast
			// back to that interface before being returned.
			singleDBTransaction = (ISingleDBTransactionService) WSClient.create(ISingleDBTransactionService.class,
					newUrl);
		} else if ("httphs".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + hsPath + "/singleDBTransactionService";
			singleDBTransaction = (ISingleDBTransactionService) HSClient.create(ISingleDBTransactionService.class,
					newUrl);
		}
		return singleDBTransaction;
	}

	/**
	 * @see ISqlService
	 */
	public static ISqlService createISqlService(String hostLocation, String protocolAdapter) {
		ISqlService iSqlService = null;

		String newUrl = null;
		if ("httpjs".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + jsPath;
			iSqlService = new SqlJS(newUrl);
		} else if ("httpws".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + wsPath + "/SqlService";
			iSqlService = (ISqlService) WSClient.create(ISqlService.class, newUrl);
		} else if ("httphs".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + hsPath + "/sqlService";
			iSqlService = (ISqlService) HSClient.create(ISqlService.class, newUrl);
		}
		// Callers can tell an unmatched adapter only by this null result.
		return iSqlService;
	}

	/**
	 * @see IStoreProcedureService
	 */
	public static IStoreProcedureService createIStoreProcedureService(String hostLocation, String protocolAdapter) {
		IStoreProcedureService iStoreProcedureService = null;

		String newUrl = null;
		// The interface is spelled StoreProcedure, and both URL suffixes follow that spelling:
		// StoreProcedureService and storeProcedureService.
		if ("httpjs".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + jsPath;
			iStoreProcedureService = new StoreProcedureJS(newUrl);
		} else if ("httpws".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + wsPath + "/StoreProcedureService";
			iStoreProcedureService = (IStoreProcedureService) WSClient.create(IStoreProcedureService.class, newUrl);
		} else if ("httphs".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + hsPath + "/storeProcedureService";
			iStoreProcedureService = (IStoreProcedureService) HSClient.create(IStoreProcedureService.class, newUrl);
		}
		return iStoreProcedureService;
	}
	
	/**
	 * @see ICompService
	 */
	public static ICompService createICompService(String hostLocation, String protocolAdapter) {
		ICompService iCompService = null;

		String newUrl = null;
		if ("httpjs".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + jsPath;
			iCompService = new CompJS(newUrl);
		} else if ("httpws".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + wsPath + "/CompService";
			iCompService = (ICompService) WSClient.create(ICompService.class, newUrl);
		} else if ("httphs".equalsIgnoreCase(protocolAdapter)) {
			newUrl = hostLocation + hsPath + "/compService";
			iCompService = (ICompService) HSClient.create(ICompService.class, newUrl);
		}
		// The factory keeps no field for the client; whatever was built for this host and adapter
		// goes straight back to the caller.
		return iCompService;
	}
}
