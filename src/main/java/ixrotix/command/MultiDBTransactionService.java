/*
 * Builds a batch of SQL statements and stored procedure calls, each tagged with its own
 * transaction name, and sends it to a remote service in one call. Callers first call
 * beginTransaction, then add entries, then commitTransaction, which checks the session, proxy,
 * application and transaction settings, ships the queued entries as an array and empties the
 * queue. The result's preview strings and, on failure, the server-reported step are kept in fields
 * for later getters. Server time and licence text are fetched through the same proxy, and every
 * failure is rethrown unchecked via sneakyThrow.
 */
package ixrotix.command;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ixrotix.ApplicationService;
import ixrotix.BaseService;
import ixrotix.exception.IxroTixException;
import ixrotix.helper.DateHelper;
import ixrotix.infobase.MultiDBTransactionInfo;
import ixrotix.interfaces.IMultiDBTransactionService;
import ixrotix.returninfo.RetStringArrayLong;

import welterex.PnbLogging;

/**
 * Diese Klasse interagiert mit PNBServer für die Multi-DB Geschäftsausführung.
 */
public class MultiDBTransactionService extends BaseService{
	/**
	 * Remote endpoint for all calls; set by a constructor or replaced through setProxyObject.
	 */
	private IMultiDBTransactionService proxy;

	/**
	 * Passed unchanged into executeBatch to ask the server for a preview.
	 */
	private boolean sqlpreview = false;
	/**
	 * Filled from the string array of the last executeBatch result; null until a commit reaches
	 * the server.
	 */
	private String[] sqlpreviewString;
	/**
	 * Step reported by the server for the last failed commit; a later successful commit leaves the
	 * old value in place.
	 */
	private int transactionFailedStep = 0;
	/**
	 * Queue of MultiDBTransactionInfo entries; null until beginTransaction, so adding or
	 * committing before that call fails with a NullPointerException.
	 */
	private List transactionInfos = null;
	private static final PnbLogging logger = new PnbLogging(MultiDBTransactionService.class);

	/**
	 * Konstruktor.
	 */
	public MultiDBTransactionService(){
		proxy =  ApplicationService.getIMultiDBTransactionService(null,null);
		this.appId = ApplicationService.getAppId();
		this.langId = ApplicationService.getLangId();
		this.sessionId = ApplicationService.getSessionId();
		this.transName = ApplicationService.getTransName();
		this.zipped = ApplicationService.getZipped();
	}

	/**
	 * Konstruktor.
	 * <p>
	 * Zugriff auf den Server über die angegebenen Parameter.
	 * 
	 * @param hostAddress die Adresse des Servers.
	 * @param protocolAdapter der Protokolladapter (httphs, httpjs oder httpws).
	 */
	public MultiDBTransactionService(String hostAddress,String protocolAdapter){
		// Only proxy and session ID are set here; appId, langId, transName and zipped keep
		// whatever BaseService leaves in them, and commitTransaction rejects an empty appId or
		// transName.
		proxy =  ApplicationService.getIMultiDBTransactionService(hostAddress,protocolAdapter);
		this.sessionId =  ApplicationService.getSessionId();
	}

	public void setSqlpreview(boolean sqlpreview) {
		this.sqlpreview = sqlpreview;
	}
	public String[] getSqlpreviewString() {
		return sqlpreviewString;
	}

	protected void setProxyObject(IMultiDBTransactionService mdbtSrvProxy){
		try {
			// A null proxy is rejected with a checked Exception that leaves the method unchecked
			// through sneakyThrow.
			if(mdbtSrvProxy == null || "".equals(mdbtSrvProxy)){
				throw new Exception("mdbtSrvProxy is null");
			}
			proxy = mdbtSrvProxy;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public void beginTransaction(){
		// Replaces any earlier queue, so entries added before a second call are dropped.
		transactionInfos = new ArrayList();
	}

	/**
	 * Fügt der Transaktion ein Sql-Statement hinzu.
	 * 
	 * @param transactionName ein Transaktionsname.
	 * @param sqlCommandString ein Sql-Statement.
	 */
	public void addSqlCommand(String transactionName,String sqlCommandString){
		try {
			if(transactionName == null || "".equals(transactionName)){
				throw new Exception("TransName is Null or Empty");
			}
			if(sqlCommandString == null || "".equals(sqlCommandString)){
				throw new Exception("sqlCommandString is Null or Empty");
			}
			MultiDBTransactionInfo mdbtInfo = new MultiDBTransactionInfo();
			// "sql" marks a plain statement; addStoredProcedure fills the same structure with type
			// "sp".
			mdbtInfo.setType("sql");
			mdbtInfo.setTransname(transactionName);
			mdbtInfo.setStr(sqlCommandString);
			// Entries keep insertion order, which becomes the order of the array sent to the
			// server.
			transactionInfos.add(mdbtInfo);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Fügt der Transaktion eine Prozedur hinzu.
	 * 
	 * @param transactionName ein Transaktionsname.
	 * @param storedProcedureString eine Prozedur.
	 */
	public void addStoredProcedure(String transactionName,String storedProcedureString){
		try {
			if(transactionName == null || "".equals(transactionName)){
				throw new Exception("TransName is Null or Empty");
			}
			if(storedProcedureString == null || "".equals(storedProcedureString)){
				throw new Exception("StoredProcedureString is Null or Empty");
			}
			MultiDBTransactionInfo mdbtInfo = new MultiDBTransactionInfo();
			mdbtInfo.setType("sp");
			mdbtInfo.setTransname(transactionName);
			mdbtInfo.setStr(storedProcedureString);
			transactionInfos.add(mdbtInfo);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public int commitTransaction(){
		int rc = 0;
		String methodName = "MultiDBTransactionService.CommitTransaction()";

		if(logger.isTrace()){
			logger.addTrace(methodName+"enter the function");
		}

		try{
			// The session is checked before the proxy, so a missing session is reported even when
			// the proxy is also missing.
			if(sessionId != null && !"".equals(sessionId)){
				if(proxy == null){
					String errText = "Remote Proxy Object is Null";
					logger.addError(errText);
					throw new Exception(errText);
				}
			}else{
				String errDetail = "Session ID is NULL!";
				logger.addError(methodName+"parameter error:"+errDetail);
				throw new Exception(errDetail);
			}

			// The application ID is trimmed first, so a value of only blanks is rejected as well.
			if(appId == null || "".equals(appId.trim())){
				String errText = "Application ID is Empty or Null";
				logger.addError(errText);
				throw new Exception(errText);
			}

			// transName is validated but not sent with the batch; each entry carries its own
			// transaction name.
			if(transName == null || "".equals(transName)){
				String errText = "TransName is Empty or Null";
				logger.addError(errText);
				throw new Exception(errText);
			}

			int size = transactionInfos.size();
			if(size == 0){
				String errText = "DbTransInfos is Null";
				logger.addError(errText);
				throw new Exception(errText);
			}
			
			MultiDBTransactionInfo[] mDbTransInfos = (MultiDBTransactionInfo[])transactionInfos
					.toArray(new MultiDBTransactionInfo[transactionInfos.size()]);
			// The queue is emptied before the remote call, so after a failed commit the entries
			// are gone and must be added again.
			transactionInfos.clear();
			
			RetStringArrayLong retVal = null;
			try{
				retVal = proxy.executeBatch(appId,sessionId,langId,mDbTransInfos,zipped,sqlpreview);
				// Preview strings are stored before the failure check, so getSqlpreviewString
				// reflects a failed call too.
				rc = retVal.getRc();
				this.sqlpreviewString = retVal.getStrval();
			}catch(Exception e){
				logger.addError(methodName+"remote call anomaly:"+e.getMessage());
				throw e;
			}

			// Only -1 counts as failure; any other value, including other negatives, is returned.
			// On failure the server's long value becomes the failing step and an IxroTixException
			// carries the server's error text and detail.
			if(rc == -1){
				transactionFailedStep = retVal.getLongval();
				logger.addError(methodName+"remote call error:"+retVal.getErrdetail());
				throw new IxroTixException(rc,retVal.getErrtext(),retVal.getErrdetail());
			}else{
				if(logger.isTrace()){
					logger.addTrace(methodName+"The function returned successfully!rc="+rc);
				}
			}
		}catch(Throwable t){
			throw sneakyThrow(t);
		}
		return rc;
	}

	public int getTransactionFailedStep(){
		return this.transactionFailedStep;
	}

	public Date getServerTime(){
		String methodName = "MultiDBTransactionService.GetServerTime()";
		String serverTime = "";
		if(logger.isTrace()){
			logger.addTrace(methodName+"enter the function");
		}
		try {
			if(proxy != null){
				try{
					serverTime = proxy.getServerTime();
				}catch(Exception e){
					logger.addError(methodName+"Internal call error:"+e.getMessage());
					throw e;
				}
				// The server answers with text; DateHelper turns it into a Timestamp, a Date
				// subclass returned as is.
				Timestamp dateTime = DateHelper.parseTimeStamp(serverTime);
				if(logger.isTrace()){
					logger.addTrace(methodName+"The function returned successfully! ServerTime="+serverTime);
				}
				return dateTime;
			}else{
				throw new Exception("Proxy object are not created！");
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public String getLicenceInfo(){
		String licencedInfo = "";
		String methodName = "MultiDBTransactionService.GetLicenceInfo()";
		String errDetail = "";
		if(logger.isTrace()){
			logger.addTrace(methodName+"enter the function");
		}
		try {
			if(proxy != null){
				try{
					// The licence string is returned exactly as the proxy delivers it.
					licencedInfo = proxy.licencedInfo();
				}catch(Exception e){
					logger.addError(methodName+"Internal call error:"+errDetail);
					throw e;
				}
				if(logger.isTrace()){
					logger.addTrace(methodName+"The function returned successfully! LicenceInfo="+licencedInfo);
				}
				return licencedInfo;
			}else{
				throw new Exception("Proxy object are not created！");
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Wirft die Ausnahme ungeprüft weiter, ohne sie zu deklarieren.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so checked exceptions pass without
		// a throws clause; the RuntimeException return type only lets callers write throw
		// sneakyThrow(e) so the compiler sees the method end.
		throw (T) thrown;
	}
}
