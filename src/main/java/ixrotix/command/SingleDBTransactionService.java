/*
 * Collects SQL statements and stored procedure calls for one named transaction and sends them to a
 * remote service as a single batch. The call order is beginTransaction, then any number of add
 * calls, then commitTransaction, which checks session, proxy, application ID and transaction name,
 * sends the queued entries together with transName and empties the queue. Preview strings from the
 * last call are kept for getSqlpreviewString; a server-reported failure surfaces as
 * IxroTixException, and all errors are rethrown unchecked through sneakyThrow. Server time and
 * licence text come from the same proxy.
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
import ixrotix.infobase.SingleDBTransactionInfo;
import ixrotix.interfaces.ISingleDBTransactionService;
import ixrotix.returninfo.RetStringArrayLong;

import welterex.PnbLogging;

/**
 * Diese Klasse interagiert mit PNBServer für die Geschäftsausführung.
 */
public class SingleDBTransactionService extends BaseService{
	/**
	 * Remote endpoint for all calls; set by a constructor or replaced through setProxyObject.
	 */
	private ISingleDBTransactionService proxy;

	private boolean sqlpreview = false;
	private String[] sqlpreviewString;
	private int transactionFailedStep = 0;
	/**
	 * Queue of SingleDBTransactionInfo entries; null until beginTransaction, so adding or
	 * committing earlier fails with a NullPointerException.
	 */
	private List transactionInfos = null;
	private static final PnbLogging logger = new PnbLogging(SingleDBTransactionService.class);

	/**
	 * Konstruktor.
	 */
	public SingleDBTransactionService(){
		proxy =  ApplicationService.getISingleDBTransactionService(null,null);
		this.appId =  ApplicationService.getAppId();
		this.langId =  ApplicationService.getLangId();
		this.sessionId =  ApplicationService.getSessionId();
		this.transName =  ApplicationService.getTransName();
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
	public SingleDBTransactionService(String hostAddress,String protocolAdapter){
		// Only proxy and session ID are set here; the other settings keep whatever BaseService
		// leaves in them, and commitTransaction rejects an empty appId or transName.
		proxy =  ApplicationService.getISingleDBTransactionService(hostAddress,protocolAdapter);
		this.sessionId =  ApplicationService.getSessionId();
	}

	protected void setProxyObject(ISingleDBTransactionService sdbtSrvProxy){
		try {
			// A null proxy is rejected with a checked Exception that leaves the method unchecked
			// through sneakyThrow.
			if(sdbtSrvProxy == null){
				throw new Exception("sdbtSrvProxy is Null");
			}else{
				proxy = sdbtSrvProxy;
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public void setSqlpreview(boolean sqlpreview) {
		this.sqlpreview = sqlpreview;
	}
	public String[] getSqlpreviewString() {
		return sqlpreviewString;
	}

	public void beginTransaction(){
		// Replaces any earlier queue, so entries added before a second call are dropped.
		this.transactionInfos = new ArrayList();
	}

	/**
	 * Fügt der Transaktion ein Sql-Statement hinzu.
	 * 
	 * @param sqlCommandString ein Sql-Statement.
	 */
	public void addSqlCommand(String sqlCommandString){
		try {
			if(sqlCommandString == null || "".equals(sqlCommandString)){
				throw new Exception("sqlCommandString is Null");
			}
			SingleDBTransactionInfo sdbTransInfo = new SingleDBTransactionInfo();
			// Entries carry no transaction name; the service-wide transName is sent with the whole
			// batch instead.
			sdbTransInfo.setType("sql");
			sdbTransInfo.setStr(sqlCommandString);
			transactionInfos.add(sdbTransInfo);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Fügt der Transaktion eine Stored-Procedure hinzu.
	 * 
	 * @param storedProcedureString eine Prozedur.
	 */
	public void addStoredProcedure(String storedProcedureString){
		try {
			if(storedProcedureString == null || "".equals(storedProcedureString)){
				throw new Exception("storedProcedureString is Null");
			}
			SingleDBTransactionInfo sdbTransInfo = new SingleDBTransactionInfo();
			// "sp" marks a stored procedure; addSqlCommand fills the same structure with type
			// "sql".
			sdbTransInfo.setType("sp");
			sdbTransInfo.setStr(storedProcedureString);
			transactionInfos.add(sdbTransInfo);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public int commitTransaction(){
		int rc = 0;
		String methodName = "SingleDBTransactionService.commitTransaction()";
		if(logger.isTrace()){
			logger.addTrace(methodName+"enter the function");
		}
		try{
			// Checks run in order session, proxy, application ID, transaction name, queue size,
			// and the first failing one is reported; appId is not trimmed, so a blank-only value
			// passes.
			if(sessionId == null || "".equals(sessionId)){
				String errDetail = "Session ID is NULL!";
				logger.addError(methodName+"parameter error:"+errDetail);
				throw new Exception(errDetail);
			}
			if(proxy == null){
				String errText = "Remote Proxy Object is Null";
				logger.addError(errText);
				throw new Exception(errText);
			}
			if(appId == null || "".equals(appId)){
				String errText = "Application ID is Empty Or Null";
				logger.addError(errText);
				throw new Exception(errText);
			}
			if(transName == null || "".equals(transName)){
				String errText = "TransName is Empty Or Null";
				logger.addError(errText);
				throw new Exception(errText);
			}
			int size = transactionInfos.size();
			if(size == 0){
				String errDetail = "SingleDBTransactionInfo is empty Or Null";
				logger.addError(methodName+"parameters error:"+errDetail);
				throw new Exception(errDetail);
			}
			// The array keeps the insertion order of the queued entries.
			SingleDBTransactionInfo[] singleTransactionInfo = (SingleDBTransactionInfo[])transactionInfos
					.toArray(new SingleDBTransactionInfo[transactionInfos.size()]);
			// The queue is emptied before the remote call, so after a failed commit the entries
			// are gone and must be added again.
			transactionInfos.clear();
			RetStringArrayLong retVal = null;
			try{
				retVal = proxy.executeBatch(appId,sessionId,langId,transName,singleTransactionInfo,zipped,sqlpreview);
				rc = retVal.getRc();
				// Preview strings are stored before the failure check, so they reflect a failed
				// call too.
				this.sqlpreviewString = retVal.getStrval();
			}catch(Exception e){
				logger.addError(methodName+"remote call anomaly:"+e.getMessage());
				throw e;
			}

			// Only -1 counts as failure; any other rc is returned. The failing step is set to 0
			// here rather than taken from the result.
			if(rc == -1){
				transactionFailedStep = 0;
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
		// Returns the constant 0 whatever the outcome of commitTransaction.
		return 0;
	}

	public Date getServerTime(){
		String methodName = "SingleDBTransactionService.GetServerTime()";
		String serverTime;
		if(logger.isTrace()){
			logger.addTrace(methodName+"enter the function");
		}
		try {
			if(proxy != null){
				try{
					serverTime = proxy.getServerTime();
				}catch(Exception e){
					String errDetail = e.getMessage();
					logger.addError(methodName+"Internal call error:"+errDetail);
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
				throw new Exception("Proxy object are not created");
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public String getLicenceInfo(){
		String licencedInfo = "";
		String methodName = "SingleDBTransactionService.GetLicenceInfo()";
		if(logger.isTrace()){
			logger.addTrace(methodName+"enter the function");
		}
		try {
			if(proxy != null){
				try{
					// The licence string is returned exactly as the proxy delivers it.
					licencedInfo = proxy.licencedInfo();
				}catch(Exception e){
					String errDetail = e.getMessage();
					logger.addError(methodName+"Internal call error:"+errDetail);
					throw e;
				}
				if(logger.isTrace()){
					logger.addTrace(methodName+"The function returned successfully! LicenceInfo="+licencedInfo);
				}
				return licencedInfo;
			}else{
				throw new Exception("Proxy object are not created");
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
		// a throws clause; the return type lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
