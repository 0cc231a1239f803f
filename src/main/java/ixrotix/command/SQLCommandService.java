/*
 * Client-side wrapper that sends SQL statements, blob reads and writes, and result-set queries to
 * a remote ISqlService. Each call carries the application id, session id and transaction name held
 * in inherited BaseService fields. Callers first queue bind values with the addParameter
 * overloads: a flat list for a single statement, or lists keyed by statement index for batches.
 * The next call that sends parameters drains and clears that queue. Each public call validates
 * context and arguments, picks a remote method by mode and the zipped flag, turns rc == -1 into an
 * IxroTixException, and decompresses zipped payloads before PnbUtil converts rows into lists, maps
 * or beans.
 */
package ixrotix.command;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.SneakyThrows;
import ixrotix.ApplicationService;
import ixrotix.BaseService;
import ixrotix.exception.IxroTixException;
import ixrotix.helper.DateHelper;
import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.PageActionOutInfo;
import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.ParameterInfoArray;
import ixrotix.infobase.ResultSetInfo;
import ixrotix.interfaces.ISqlService;
import ixrotix.returninfo.Ret;
import ixrotix.returninfo.RetBlob;
import ixrotix.returninfo.RetDSInfo;
import ixrotix.returninfo.RetDSInfoArray;
import ixrotix.returninfo.RetDSInfoBlob;
import ixrotix.returninfo.RetDSInfoBlobArray;
import ixrotix.returninfo.RetDSInfoBlobbyPage;
import ixrotix.returninfo.RetDSInfobyPage;
import ixrotix.returninfo.RetInt;
import ixrotix.returninfo.RetIntArray;
import ixrotix.returninfo.RetSqlParam;
import ixrotix.returninfo.RetSqlParamArray;
import ixrotix.util.ParamUtil;
import ixrotix.util.PnbUtil;
import ixrotix.util.ZLibUtil;

import welterex.PnbLogging;

public class SQLCommandService extends BaseService{
	/**
	 * Remote proxy used by every call. The constructors resolve it from ApplicationService,
	 * setProxyObject can replace it, and checkContext refuses to run while it is null.
	 */
	private ISqlService sqlService;
	/**
	 * Starts at 1 and has no setter in this class. Value 1 selects the remote methods that receive
	 * queued parameters; value 2 selects the PB variants, which take no parameters and leave the
	 * queues untouched.
	 */
	private int mode = 1;
	/**
	 * Bind values for the next single-statement call, in the order they were added. takeParameters
	 * empties the list, and getSingleObject empties it inline, so each queued set is sent once.
	 */
	private List parameters = new ArrayList();
	/**
	 * Maps a statement index, stored as a String key such as "0" or "1", to an ArrayList of that
	 * statement's bind values. buildParameterArrays reads keys 0 to n-1 and then clears every
	 * entry.
	 */
	private HashMap arrayParameters = new HashMap();
	
	private static final PnbLogging logger = new PnbLogging(SQLCommandService.class);
	
	/**
	 * Pattern handed to every PnbUtil conversion below; it stays null until setSimpleDateFormat is
	 * called.
	 */
	private String simpleDateFormat;

	/**
	 * Copies host, adapter and all context values (appId, langId, sessionId, transName, charset,
	 * dataformat, zipped) from ApplicationService's static state, and asks it for a proxy with
	 * null host and adapter.
	 */
	public SQLCommandService() {
		sqlService = ApplicationService.getISqlService(null,null);
		this.hostAddress = ApplicationService.hostAddress;
		this.protocolAdapter = ApplicationService.protocolAdapter;
		
		this.appId = ApplicationService.getAppId();
		this.langId = ApplicationService.getLangId();
		this.sessionId = ApplicationService.getSessionId();
		this.transName = ApplicationService.getTransName();
		this.charset = ApplicationService.getCharset();
		this.dataformat = ApplicationService.getDataformat();
		this.zipped = ApplicationService.getZipped();
		
	}

	/**
	 * @param hostAddress
	 * @param protocolAdapter
	 */
	public SQLCommandService(String hostAddress, String protocolAdapter) {
		// Sets only host, adapter and session id. appId, transName, charset and the other context
		// fields are not copied from ApplicationService here as the no-argument constructor does.
		super();
		
		this.hostAddress = hostAddress;
		this.protocolAdapter = protocolAdapter;
		
		// The proxy is resolved for the given host and adapter, and the session id is then taken
		// from ApplicationService.
		sqlService = ApplicationService.getISqlService(hostAddress,protocolAdapter);
		this.sessionId = ApplicationService.getSessionId(); //synchrosize the sessionid
	}

	/**
	 * @return
	 */
	public String getSimpleDateFormat() {
		return simpleDateFormat;
	}


	/**
	 * @param simpleDateFormat
	 */
	public void setSimpleDateFormat(String simpleDateFormat) {
		this.simpleDateFormat = simpleDateFormat;
	}

	/**
	 * 
	 * @param remoteProxy
	 */
	@SneakyThrows
	protected void setProxyObject(ISqlService remoteProxy) {
			// Replaces the proxy used by all later calls. A null argument throws before
			// assignment, so the current proxy is kept in that case.
			if(remoteProxy==null)
				throw new Exception("SqlSrvProxy is Null or Empty");
			this.sqlService = remoteProxy;
	}
	
	/**
	 * Each flat overload appends one converted value through ParamUtil, so the order of
	 * addParameter calls is the order in which values reach the server.
	 */
	public void addParameter(char value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}
	public void addParameter(String value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}
	public void addParameter(short value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}
	public void addParameter(long value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}
	public void addParameter(float value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}
	public void addParameter(double value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}
	public void addParameter(Date value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}
	public void addParameter(Time value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}
	public void addParameter(Timestamp value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}
	/**
	 * The Date, Time and Timestamp string variants pass the raw string to ParamUtil's dedicated
	 * method instead of taking a java.sql value.
	 */
	public void addParameterDate(String value) {
		ParamUtil.addSQLParameterDate(this.parameters, value);
	}
	public void addParameterTime(String value) {
		ParamUtil.addSQLParameterTime(this.parameters, value);
	}
	public void addParameterTimestamp(String value) {
		ParamUtil.addSQLParameterTimestamp(this.parameters, value);
	}
	public void addParameter(boolean value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}
	public void addParameter(byte value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}
	public void addParameter(int value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}
	public void addParameter(java.math.BigDecimal value) {
		ParamUtil.addSQLParameter(this.parameters, value);
	}

	/**
	 * Indexed overloads queue a value for statement `index` of the next batch or multi-query call.
	 * The first value for an index creates its list. Example: add(0,"a"), add(1,5), add(0,"b")
	 * gives "0"->[a,b] and "1"->[5].
	 */
	public void addParameter(int index, char value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameter(int index, String value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameter(int index, short value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameter(int index, long value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameter(int index, float value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameter(int index, double value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameter(int index, Date value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameter(int index, Time value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameter(int index, Timestamp value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	/**
	 * Same keyed grouping as the other indexed overloads, but the value is a date string handled
	 * by ParamUtil.addSQLParameterDate.
	 */
	public void addParameterDate(int index, String value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameterDate(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameterDate(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameterTime(int index, String value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameterTime(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameterTime(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameterTimestamp(int index, String value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameterTimestamp(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameterTimestamp(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameter(int index, boolean value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameter(int index, byte value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}

	public void addParameter(int index, int value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}
	public void addParameter(int index, java.math.BigDecimal value) {
		String p = String.valueOf(index);
		if (this.arrayParameters.containsKey(p)) {
			ArrayList param = (ArrayList) this.arrayParameters.get(p);
			ParamUtil.addSQLParameter(param, value);
		} else {
			ArrayList param = new ArrayList();
			ParamUtil.addSQLParameter(param, value);
			this.arrayParameters.put(p, param);
		}
	}


	@SneakyThrows
	private void checkContext()  {
		// The session id is checked first, then the proxy, then appId. Only appId is trimmed, so a
		// session id made of spaces passes while a blank appId fails. Each failure is logged and
		// then thrown as a plain Exception.
		if(this.sessionId==null || "".equals(this.sessionId)){
			String errMsg = "SessionID is Empty Or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		if((this.sqlService == null)){
			String errMsg = "Remote Proxy SQLCommandService is Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		if(this.appId==null || "".equals(this.appId.trim())){
			String errMsg = "Application ID is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
	}

	/**
	 * execute
	 * @return
	 * @throws Exception, IxroTixException
	 */
	@SneakyThrows
	public int execute(String sqlCommandString) {
		// Runs one non-query statement and returns the server's int value. rc is used only to
		// detect failure. The SQL text is not trimmed, so whitespace-only SQL passes validation.
		String methodName = "SQLCommandService.execute(string)";
		int rc = 0;
		if(logger.isTrace())
			logger.addTrace(methodName + "enter the function");
		
		this.checkContext();
		
		//TransName
		if(this.transName==null || "".equals(this.transName.trim())){
			String errMsg = "TransName is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		//sqlCommandString
		if(sqlCommandString==null || "".equals(sqlCommandString)){
			String errMsg = "SQL Commonad is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		
		RetInt ret = null;
		try {
			// Mode 1 drains the flat queue; takeParameters yields null when nothing was queued.
			// Mode 2 leaves the queue in place for a later call.
			switch (this.mode) {
			case 1:
				ret =  this.sqlService.execute(this.appId,this.sessionId, this.transName, sqlCommandString, this.takeParameters());
				break;
			case 2:
				ret = this.sqlService.executePB(this.appId,this.sessionId, this.transName, sqlCommandString);
				break;
			default:
				break;
			}
			
			rc = ret.getRc();
			
		} catch (Exception e) {
			this.logCallFailure(methodName, "commond mode", e);
			throw e;
		}
		
		// The server reports failure as rc == -1, which becomes an IxroTixException carrying rc,
		// errtext and errdetail. Any other rc, including 0, counts as success.
		if(rc == -1){
			logger.addError(methodName + "remote call error:" + ret.getErrdetail());
			
			throw new IxroTixException(rc,ret.getErrtext(),ret.getErrdetail());
		}
		
		if(logger.isTrace())
			logger.addTrace(methodName + "The function returned successfully!" + "rc=" + rc);
		
		// The result is the RetInt's int value, not rc.
		return ret.getIntValue();
	}
	
	/**
	 * batch execute 
	 * 
	 * @param sqlCommandStrings
	 * @return
	 */
	@SneakyThrows
	public int[] executeBatch(String[] sqlCommandStrings) {
		// Batch form of execute. Each statement gets the indexed parameters stored under its own
		// position.
		String methodName = "SQLCommandService.executeBatch(string[])";
		int rc = 0;
		if(logger.isTrace())
			logger.addTrace(methodName + "enter the function");
		
		this.checkContext();
		
		//TransName
		if(this.transName==null || "".equals(this.transName.trim())){
			String errMsg = "TransName is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		//sqlCommandString
		if(sqlCommandStrings==null)
			throw new Exception("sqlCommandString is Null");
		
		int len = sqlCommandStrings.length;
		// The first null or empty element stops the call before any remote work. Indexed
		// parameters then stay queued for the next batch.
		for(int i=0;i<len;i++){
			String sql = sqlCommandStrings[i];
			if(sql==null || "".equals(sql)){
				String errMsg = "SQL Command is Empty or Null" ;
				logger.addError(errMsg);
				throw new Exception(errMsg);
			}
		}
		
		RetIntArray ret = null;
		try {
			switch (this.mode) {
			case 1:
				// buildParameterArrays(len) pairs statement i with key "i" and clears the whole
				// indexed queue.
				ret =  this.sqlService.executeBatch(this.appId,this.sessionId, this.transName, sqlCommandStrings, this.buildParameterArrays(len));
				break;
			case 2:
				ret = this.sqlService.executeBatchPB(this.appId,this.sessionId, this.transName, sqlCommandStrings);
				break;
			default:
				break;
			}
			
			rc = ret.getRc();
			
		} catch (Exception e) {
			this.logCallFailure(methodName, "commond mode", e);
			
			throw e;
		}
		
		if(rc == -1){
			logger.addError(methodName + "remote call error:" + ret.getErrdetail());
			
			throw new IxroTixException(rc,ret.getErrtext(),ret.getErrdetail());
		}
		
		if(logger.isTrace())
			logger.addTrace(methodName + "The function returned successfully!" + "rc=" + rc);
		
		// One int per statement, as returned by the server.
		return ret.getIntValue();
	}
		
	/**
	 * @param sqlCommandString
	 * @return
	 */
	@SneakyThrows
	public Object getSingleObject(String sqlCommandString) {//1 record 1 field
		// Fetches a single value, for one row and one field, and converts it with
		// PnbUtil.getObject.
		String methodName = "SQLCommandService.getSingle(string)";
		Object o = null;
		if(logger.isTrace())
			logger.addTrace(methodName + "enter the function");
		
		this.checkContext();
		
		//TransName
		if(this.transName==null || "".equals(this.transName.trim())){
			String errMsg = "TransName is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		//sqlCommandString
		if(sqlCommandString==null || "".equals(sqlCommandString)){
			String errMsg = "SQL Commonad is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		RetSqlParam ret = null;
		int rc = 0;
		try {
			switch (this.mode) {
			case 1:
				// Unlike takeParameters, this always sends an array, which is empty when nothing
				// was queued, and it always clears the list.
				ParameterInfo[] parameters = (ParameterInfo[]) this.parameters.toArray(new ParameterInfo[this.parameters.size()]);
				this.parameters.clear();
				ret =  sqlService.getSingle(this.appId,this.sessionId, this.transName, sqlCommandString, parameters);
				break;
			case 2:
				ret = sqlService.getSinglePB(this.appId,this.sessionId, this.transName, sqlCommandString);
				break;
			default:
				break;
			}
			
			//check the return resule
			rc = ret.getRc();
			
		} catch (Exception e) {
			this.logCallFailure(methodName, "commond mode", e);
			
			throw e;
		}
		
		if(rc == -1){
			logger.addError(methodName + "remote call error:" + ret.getErrdetail());
			
			throw new IxroTixException(rc,ret.getErrtext(),ret.getErrdetail());
		}
		// rc 0 only logs a warning. Execution continues, and a null sqlparam then returns null.
		if(rc == 0){
			String info = "no return value!";
			if(logger.isWarning())
				logger.addWarning(methodName + info);
		}
		
		ParameterInfo param = ret.getSqlparam();
		if(param == null){
			return null;
		}
		//construct a value object
		o = PnbUtil.getObject(param.getType(), param.getValue(),this.getSimpleDateFormat());
		
		if(logger.isTrace())
			logger.addTrace(methodName + "The function returned successfully!" + " o=" + o);
		
		return o;
	}
	
	/**
	 * @param sqlCommandString
	 * @return
	 */
	public Object[] getMultiObject(String sqlCommandString) {
		// Casts getMulti's array form. The result is null, not an empty array, when the row has no
		// fields.
		return (Object[]) this.getMulti(sqlCommandString,false);
	}
	public HashMap getMultiMap(String sqlCommandString) {
		// Returns one row keyed by column name. With duplicate names, the later column overwrites
		// the earlier one under HashMap.put.
		return (HashMap) this.getMulti(sqlCommandString,true);
	}
	
	/**
	 * 
	 * @param sqlCommandString
	 * @param isMap, is a map or object[] 
	 * @return
	 * @throws Exception
	 */
	@SneakyThrows
	private Object getMulti(String sqlCommandString, boolean isMap) {
		// Shared body for one-row, many-field reads. isMap chooses between an Object[] in server
		// order and a name-keyed HashMap.
		String methodName = "SQLCommandService.getMulti(string,boolean)";
		Object retObj = null;
		if(logger.isTrace())
			logger.addTrace(methodName + "enter the function");
		
		this.checkContext();
		
		//TransName
		if(this.transName==null || "".equals(this.transName.trim())){
			String errMsg = "TransName is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		//sqlCommandString
		if(sqlCommandString==null || "".equals(sqlCommandString)){
			String errMsg = "SQL Commonad is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		RetSqlParamArray ret = null;
		int rc = 0;
		try {
			switch (this.mode) {
			case 1:
				// Same mode switch as execute; mode 1 drains the flat parameter queue.
				ret =  this.sqlService.getMulti(this.appId,this.sessionId, this.transName, sqlCommandString, this.takeParameters());
				break;
			case 2:
				ret = this.sqlService.getMultiPB(this.appId,this.sessionId, this.transName, sqlCommandString);
				break;
			default:
				break;
			}
			
			rc = ret.getRc();
			
		} catch (Exception e) {
			this.logCallFailure(methodName, "commond mode", e);
			
			throw e;
		}
		
		if(rc == -1){
			logger.addError(methodName + "remote call error:" + ret.getErrdetail());
			
			throw new IxroTixException(rc,ret.getErrtext(),ret.getErrdetail());
		}
		if(rc == 0){
			String info = "no return value!";
			if(logger.isWarning())
				logger.addWarning(methodName + info);
		}
		
		ParameterInfo[] parameterInfos = ret.getSqlparam();
		// A null or empty field array returns null rather than an empty container, so both public
		// wrappers can return null.
		if(parameterInfos == null || parameterInfos.length == 0)
			return null;
		
		//construct a object
			if(!isMap){
				// Array slot i holds field i converted by PnbUtil with the current date pattern.
				retObj = new Object[parameterInfos.length];
				for(int i=0;i<parameterInfos.length;i++){
					ParameterInfo param = parameterInfos[i];
					((Object[])retObj)[i] = PnbUtil.getObject(param.getType(), param.getValue(),getSimpleDateFormat());
				}
			}else{
				retObj = new HashMap();
				for(int i=0;i<parameterInfos.length;i++){
					ParameterInfo param = parameterInfos[i];
					((HashMap)retObj).put(param.getName(), PnbUtil.getObject(param.getType(), param.getValue(),getSimpleDateFormat()));
				}
			}
		
		return retObj;
	}

	
	/**
	 * @param tableName
	 * @param lobColumn
	 * @param lobType
	 * @param whereSQL
	 * @return
	 */
	@SneakyThrows
	public byte[] getBlob(String tableName, String lobColumn, String lobType,
			String whereSQL) {
		// Reads one LOB column from the row selected by whereSQL. All four text arguments must be
		// non-blank after trim. Queued parameters are neither sent nor cleared.
		String methodName = "SQLCommandService.getBlob(String,String,String,String)";
		byte[] retBlob = null;
		if(logger.isTrace())
			logger.addTrace(methodName + "enter the function");
		
		this.checkContext();
		
		//TransName
		if(this.transName==null || "".equals(this.transName.trim())){
			String errMsg = "TransName is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		//TableName
		if(tableName==null || "".equals(tableName.trim())){
			String errMsg = "Table Name is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		//LobColumn
		if(lobColumn==null || "".equals(lobColumn.trim())){
			String errMsg = "Lob Column Name is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		//LobType
		if(lobType==null || "".equals(lobType.trim())){
			String errMsg = "Lob Type is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		//WhereSQL
		if(whereSQL==null || "".equals(whereSQL.trim())){
			String errMsg = "SQL Where is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		RetBlob ret = null;
		int rc = 0;
		try {
			// The zipped flag is passed to the server and also decides the decompression below, so
			// the reply is treated as compressed exactly when it was requested that way.
			ret = sqlService.getBlob(this.appId,this.sessionId, this.transName, tableName, lobColumn, lobType, whereSQL, this.zipped);
			//check the return resule
			rc = ret.getRc();
			
		} catch (Exception e) {
			// Unlike the SQL calls, failures here are logged with only the message and not the
			// connection details.
			logger.addError(methodName + "remote call anomaly:" + e.getMessage());
			throw e;
		}
		
		if(rc == -1){
			logger.addError(methodName + "remote call error:" + ret.getErrdetail());
			
			throw new IxroTixException(rc,ret.getErrtext(),ret.getErrdetail());
		}
		
		//decompress data
		if(this.zipped){
			try {
				// ZLibUtil failures are logged and rethrown, so a corrupt payload never returns
				// partial data.
				retBlob = ZLibUtil.decompress(ret.getData());
			} catch (Exception e) {
				logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
				
				throw e;
			}
		}else{
			retBlob = ret.getData();
		}
		
		if(logger.isTrace())
			logger.addTrace(methodName + "The function returned successfully!" + " Length of Blob=" + retBlob.length );
		
		return retBlob;
	}
	
	
	
	@SneakyThrows
	public int setBlob(String tableName, String lobColumn, String lobType,
			String whereSQL, byte[] lobValue) {
		// Writes lobValue into one LOB column, using the same argument rules as getBlob. The
		// payload is compressed first when zipped, and the flag travels with it.
		String methodName = "SQLCommandService.setBlob(String,String,String,String,byte[])";
		int rc = 0;
		if(logger.isTrace())
			logger.addTrace(methodName + "enter the function");
		
		this.checkContext();
		
		//TransName
		if(this.transName==null || "".equals(this.transName.trim())){
			String errMsg = "TransName is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		//TableName
		if(tableName==null || "".equals(tableName.trim())){
			String errMsg = "Table Name is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		//LobColumn
		if(lobColumn==null || "".equals(lobColumn.trim())){
			String errMsg = "Lob Column Name is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		//LobType
		if(lobType==null || "".equals(lobType.trim())){
			String errMsg = "Lob Type is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		//SQLWhere
		if(whereSQL==null || "".equals(whereSQL.trim())){
			String errMsg = "SQL Where is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		byte[] retBlob = null;
		if(this.zipped){
			try {
				retBlob = ZLibUtil.compress(lobValue);
			} catch (Exception e) {
				logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
		
				throw e;
			}
		}else{
			retBlob = lobValue;
		}
		
		Ret ret = null;
		try {
			// The compressed or raw bytes are sent together with the zipped flag.
			ret = sqlService.setBlob(this.appId,this.sessionId, this.transName, tableName, lobColumn, lobType, whereSQL, this.zipped, retBlob);
			
			//check the return resule
			rc = ret.getRc();
			
		} catch (Exception e) {
			logger.addError(methodName + "remote call anomaly:" + e.getMessage());
			throw e;
		}
		
		if(rc == -1){
			logger.addError(methodName + "remote call error:" + ret.getErrdetail());
			
			throw new IxroTixException(rc,ret.getErrtext(),ret.getErrdetail());
		}
		
		if(logger.isTrace())
			logger.addTrace(methodName + "The function returned successfully!" + " Length of Source Blob=" + lobValue.length);
		
		// Returns rc itself, unlike execute, which returns the server's int value.
		return rc;
	}

	@SneakyThrows
	public java.util.Date getServerTime() {
		// Needs only a proxy; checkContext is not run, so no session or app id is required. The
		// server's time string is parsed by DateHelper.parseTimeStamp.
		java.util.Date dt = null;
		String methodName = "SQLCommandService.getServerTime()";
		String retTime = null;
		if(logger.isTrace())
			logger.addTrace(methodName + "enter the function");
		
		if(this.sqlService!=null){
			try {
				retTime = sqlService.getServerTime();
			} catch (Exception e) {
				logger.addError(methodName + "Internal call error:" + e.getMessage());
				
				throw e;
			}
		
			//create java.util.date
			dt = DateHelper.parseTimeStamp(retTime);
		
			if(logger.isTrace())
				logger.addTrace(methodName + "The function returned successfully!" + " ServerTime=" + dt.toString());
		
			return dt;
		}else{
			throw new Exception("the proxy object was not created\uff01");
		}
	}

	/**
	 * @return formalized licenced information
	 */
	public String getLicenceInfo() {
	// With no proxy this returns "" instead of throwing, unlike getServerTime. A proxy failure is
	// logged and rethrown.
	String methodName = "SQLCommandService.getLicenceInfo()";
	String licenceInfo = "";
	if(logger.isTrace())
		logger.addTrace(methodName + "enter the function");
	
	if(sqlService!=null){
		try {
			licenceInfo = sqlService.licencedInfo();
		}
		catch (Exception e) {
			logger.addError(methodName + "Internal call error:" + e.getMessage());
			
			throw e;
		}
	}
	
	if(logger.isTrace())
		logger.addTrace(methodName + "The function returned successfully!" + " LicenceInfo=" + licenceInfo);

	return licenceInfo;
}

	/**
	 * @param sqlString
	 * @return RetDS or RetDSBlob
	 */
	@SneakyThrows
	private RetDSInfo getDataSet(String sqlString) {
		// Fetches one result set as serialized data plus a dataset description. mode chooses
		// whether queued parameters are sent, and zipped chooses the string or compressed-blob
		// remote call. dsInfo, dataformat, charset and caller come from inherited fields.
		String methodName = "SQLCommandService.getListStrOrBlob(string)";
		int rc = 0;
		String errText = "";
		String errDetail = "";
		RetDSInfo retVal = null;
		RetDSInfoBlob retValBlob = null;
		if(logger.isTrace())
			logger.addTrace(methodName + "enter the function");
		
		this.checkContext();
		
		//TransName
		if(this.transName==null || "".equals(this.transName.trim())){
			String errMsg = "TransName is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		//sql
		if(sqlString==null || "".equals(sqlString)){
			String errMsg = "SQL Command is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		try {
			switch (this.mode) {
			case 1:
				if(!this.zipped){
					retVal = sqlService.getListStr(
							this.appId, this.sessionId, this.transName, sqlString, 
							this.takeParameters(), this.dsInfo,this.dataformat, this.caller);
					// Only on rc == -1 are the error texts copied out of whichever reply type was
					// used, so the single check below serves all four branches.
					rc = retVal.getRc();
					if(rc == -1){
						errText = retVal.getErrtext();
						errDetail = retVal.getErrdetail();
					}
				}else{
					retValBlob = sqlService.getListBlob(
							this.appId, this.sessionId, this.transName, sqlString, 
							this.takeParameters(), this.dsInfo,this.dataformat, this.charset, this.caller);
				
					rc = retValBlob.getRc();
					if(rc == -1){
						errText = retValBlob.getErrtext();
						errDetail = retValBlob.getErrdetail();
					}
				}
				break;
			case 2:
				if(!this.zipped){
					retVal = sqlService.getListStrPB(
							this.appId, this.sessionId, this.transName, sqlString, this.dsInfo,this.dataformat, this.caller);
					rc = retVal.getRc();
					if(rc == -1){
						errText = retVal.getErrtext();
						errDetail = retVal.getErrdetail();
					}
				}else{
					retValBlob = sqlService.getListBlobPB(
							this.appId, this.sessionId, this.transName, sqlString, this.dsInfo,this.dataformat, this.charset, this.caller);
				
					rc = retValBlob.getRc();
					if(rc == -1){
						errText = retValBlob.getErrtext();
						errDetail = retValBlob.getErrdetail();
					}
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			this.logCallFailure(methodName, "commond mode", e);
			
			throw e;
		}
		
		if(rc == -1){
			logger.addError(methodName + "remote call error:" + errDetail);
			
			throw new IxroTixException(rc,errText,errDetail);
		}
		
		//decompress data
		if(this.zipped){
			try {
				retVal = new RetDSInfo();
				retVal.setData(ZLibUtil.decompress(retValBlob.getDatablob(),this.charset));
				retVal.setDsinfo(ZLibUtil.decompress(retValBlob.getDsinfo(),this.charset));
			} catch (Exception e) {
				logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
		
				throw e;
			}
		}
		
		if(logger.isTrace())
			logger.addTrace(methodName + "The function returned successfully!" + " Length of data=" + (retVal.getData()==null?"0":(retVal.getData().length()) +""));
		
		return	retVal;
	
	}
	
	/**
	 * @param sqlString
	 * @param pageActionInInfo
	 * @return
	 */
	@SneakyThrows
	private RetDSInfobyPage getDataSetPage(String sqlString, PageActionInInfo pageActionInInfo) {
		// Paged variant of getDataSet. It always uses the parameterised remote calls and does not
		// switch on mode. The page request is validated before the session context.
		String methodName = "SQLCommandService.getListStrOrBlobPage(string,PageActionInInfo)";
		int rc = 0;
		String errText = "";
		String errDetail = "";
		RetDSInfobyPage retVal = null;
		RetDSInfoBlobbyPage retValBlob = null;
		if(logger.isTrace())
			logger.addTrace(methodName + "enter the function");
		
		//check PageActionInInfo
		this.checkPageInfo(pageActionInInfo,true);
		
		this.checkContext();
		
		//TransName
		if(this.transName==null || "".equals(this.transName.trim())){
			String errMsg = "TransName is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		//sql
		if(sqlString==null || "".equals(sqlString)){
			String errMsg = "SQL Command is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		try {
			// takeParameters drains the flat queue here on both branches, whether or not any value
			// was queued.
			if(!this.zipped){
				retVal = sqlService.getListStrPage(
						this.appId, this.sessionId, this.transName, sqlString, 
						this.takeParameters(), this.dsInfo,this.dataformat, pageActionInInfo, this.caller);
				rc = retVal.getRc();
				if(rc == -1){
					errText = retVal.getErrtext();
					errDetail = retVal.getErrdetail();
				}
			}else{
				retValBlob = sqlService.getListBlobPage(
						this.appId, this.sessionId, this.transName, sqlString, 
						this.takeParameters(), this.dsInfo,this.dataformat, this.charset, pageActionInInfo, this.caller);
				
				rc = retValBlob.getRc();
				if(rc == -1){
					errText = retValBlob.getErrtext();
					errDetail = retValBlob.getErrdetail();
				}
			}
		} catch (Exception e) {
			this.logCallFailure(methodName, "commond mode", e);
			throw e;
		}
		
		if(rc == -1){
			logger.addError(methodName + "remote call error:" + errDetail);
			
			throw new IxroTixException(rc,errText,errDetail);
		}
		
		//decompress data
		if(this.zipped){
			try {
				retVal = new RetDSInfobyPage();
				retVal.setData(ZLibUtil.decompress(retValBlob.getDatablob(),this.charset));
				retVal.setDsinfo(ZLibUtil.decompress(retValBlob.getDsinfo(),this.charset));
				// Page output is copied as-is, since it arrives uncompressed next to the
				// compressed data and dsinfo.
				retVal.setPageout(retValBlob.getPageout());
			} catch (Exception e) {
				logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
		
				throw e;
			}
		}
		
		if(logger.isTrace())
			logger.addTrace(methodName + "The function returned successfully!" + " Length of data=" + (retVal.getData()==null?"0":(retVal.getData().length()) +""));
		
		return	retVal;
	}
	
	/**
	 * @param sqlQueryStrings
	 * @return
	 * @throws Exception
	 */
	@SneakyThrows
	private RetDSInfoArray getMoreDataSet(String[] sqlQueryStrings) {
		// Runs several queries in one round trip. Query i receives the indexed parameters stored
		// under key "i". It always uses the parameterised calls regardless of mode.
		String methodName = "SQLCommandService.getMoreListStrOrBlob(string[])";
		String errText = "";
		String errDetail = "";
		int rc = 0;
		RetDSInfoArray retVal = null;
		RetDSInfoBlobArray retValBlob = null;
		if(logger.isTrace())
			logger.addTrace(methodName + "enter the function");
		
		this.checkContext();
		
		//TransName
		if(this.transName==null || "".equals(this.transName.trim())){
			String errMsg = "TransName is Empty or Null";
			logger.addError(errMsg);
			throw new Exception(errMsg);
		}
		
		//sql
		if(sqlQueryStrings==null)
			throw new Exception("sqlQueryString is Null");
		int len = sqlQueryStrings.length;
		for(int i=0;i<len;i++){
			// These argument checks throw without logging, unlike the single-statement checks
			// above.
			if(sqlQueryStrings[i]==null || "".equals(sqlQueryStrings[i]))
				throw new Exception("sqlQueryString[" + i + "] is Null or Empty");
		}
		try {
			if(!this.zipped){
				retVal = sqlService.getMoreListStr(
						this.appId, this.sessionId, this.transName, sqlQueryStrings, this.buildParameterArrays(len), this.dsInfo, this.dataformat, this.caller);
				rc = retVal.getRc();
				if(rc == -1){
					errText = retVal.getErrtext();
					errDetail = retVal.getErrdetail();
				}
			}else{
				retValBlob = sqlService.getMoreListBlob(
						this.appId, this.sessionId, this.transName, sqlQueryStrings, this.buildParameterArrays(len), this.dsInfo, this.dataformat, this.charset, this.caller);
				
				rc = retValBlob.getRc();
				if(rc == -1){
					errText = retValBlob.getErrtext();
					errDetail = retValBlob.getErrdetail();
				}
			}
		} catch (Exception e) {
			this.logCallFailure(methodName, "commond mode", e);
			
			throw e;
		}
		
		if(rc == -1){
			logger.addError(methodName + "remote call error:" + errDetail);
			
			throw new IxroTixException(rc,errText,errDetail);
		}
		
		//decompress data and gen ResultSetInfo
		if(this.zipped){
			try {
				retVal = new RetDSInfoArray();
				// PnbUtil.genResultSetInfo turns the compressed per-query results into
				// ResultSetInfo entries using charset.
				retVal.setResult(PnbUtil.genResultSetInfo(retValBlob.getResult(),this.charset));
			} catch (Exception e) {
				logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
		
				throw e;
			}
		}
		
		if(logger.isTrace())
			logger.addTrace(methodName + "The function returned successfully!" + " rc=" + rc);
		
		return retVal;
	}
	
	/**
	 * get list object from data set
	 * @param sqlString
	 * @return List
	 */
	public List getList(String sqlString) {
		// getDataSet fetches the data and PnbUtil.getList converts it using dsinfo and the current
		// dataformat. A failure is logged here and also inside getDataSet, so one error can
		// produce two log entries.
		String methodName = "SQLCommandService.getList(string)";
		List list = null;
		RetDSInfo retVal = null;

		try {
			//get data
			retVal = this.getDataSet(sqlString);
		
			//convert to list
			list = PnbUtil.getList(retVal.getDsinfo(),this.dataformat, retVal.getData(), this.getSimpleDateFormat());
		} catch (Exception e) {
			logger.addError(methodName + "Internal call error:" + e.getMessage());
			
			throw e;
		}
		
		return list;
	}
	
	/**
	 * get xml data from string 
	 * @param sqlString
	 * @return String
	 */
	public String getXmlData(String sqlString){
		String methodName = "SQLCommandService.getXmlData(string)";
		RetDSInfo retVal = null;

		//get data
		try {
			// This changes the instance's dataformat to "xml" and does not restore it, so later
			// getList-style calls on the same object also request xml.
			this.setDataformat("xml");
			retVal = this.getDataSet(sqlString);
		} catch (Exception e) {
			logger.addError(methodName + "Internal call error:" + e.getMessage());
			
			throw e;
		}
	
		// Returns the serialized xml unchanged, without PnbUtil conversion.
		return retVal.getData();
	}

	/**
	 * get list object from data set with PageActionInInfo and PageActionOutInfo
	 * @param sqlString, PageActionInInfo, PageActionOutInfo
	 * @return List
	 */
	public List getList(String sqlString, PageActionInInfo pageActionInInfo, PageActionOutInfo pageActionOutInfo) {
		// Both page objects are checked before any remote call. The in-info is checked again
		// inside getDataSetPage.
		String methodName = "SQLCommandService.getList(String,PageActionInInfo,PageActionOutInfo)";
		List list = null;
		RetDSInfobyPage retVal = null;
		
		//check PageActionInInfo and PageActionOutInfo
		this.checkPageInfo(pageActionInInfo,true);
		this.checkPageInfo(pageActionOutInfo,false);
		
		try {
			//get data
			retVal = this.getDataSetPage(sqlString,pageActionInInfo);
		
			//convert to list
			list = PnbUtil.getList(retVal.getDsinfo(),this.dataformat, retVal.getData(), this.getSimpleDateFormat());
			
			//gen PageActionOutInfo
			PnbUtil.genPageOutInfo(pageActionOutInfo,retVal.getPageout());
		} catch (Exception e) {
			logger.addError(methodName + "Internal call error:" + e.getMessage());
			
			throw e;
		}
		
		return list;
	}

	/**
	 * get list-map object from data set
	 * @param sqlString
	 * @return List
	 */
	public List getListMap(String sqlString) {
		// Same flow as getList(String), but each row becomes a map built by PnbUtil.getListMap.
		String methodName = "SQLCommandService.getMapList(string)";
		List list = null;
		RetDSInfo retVal = null;

		try {
			//get data
			retVal = this.getDataSet(sqlString);
		
			//convert to list-map
			list = PnbUtil.getListMap(retVal.getDsinfo(),this.dataformat, retVal.getData(), this.getSimpleDateFormat());
		} catch (Exception e) {
			logger.addError(methodName + "Internal call error:" + e.getMessage());
			
			throw e;
		}
		
		return list;
	}
	
	/**
	 * get list-map object from data set with PageActionInInfo and PageActionOutInfo
	 * @param sqlString, PageActionInInfo, PageActionOutInfo
	 * @return List
	 */
	public List getListMap(String sqlString, PageActionInInfo pageActionInInfo, PageActionOutInfo pageActionOutInfo) {
		// Paged map variant: the rows come from getDataSetPage, and the caller's out-info is
		// filled after conversion.
		String methodName = "SQLCommandService.getMapList(String,PageActionInInfo,PageActionOutInfo)";
		List list = null;
		RetDSInfobyPage retVal = null;
		
		//check PageActionInInfo and PageActionOutInfo
		this.checkPageInfo(pageActionInInfo,true);
		this.checkPageInfo(pageActionOutInfo,false);
		
		try {
			//get data
			retVal = this.getDataSetPage(sqlString,pageActionInInfo);
		
			//convert to list-map
			list = PnbUtil.getListMap(retVal.getDsinfo(),this.dataformat, retVal.getData(), this.getSimpleDateFormat());
			
			//gen PageActionOutInfo
			PnbUtil.genPageOutInfo(pageActionOutInfo,retVal.getPageout());
		} catch (Exception e) {
			logger.addError(methodName + "Internal call error:" + e.getMessage());
			
			throw e;
		}
		
		return list;
	}

	/**
	 * @param sqlString
	 * @return List
	 */
	public List getListBean(String sqlString, Class beanClass) {
		// Each row is mapped onto a new instance of beanClass by PnbUtil.getListBean.
		String methodName = "SQLCommandService.getList(String,Class)";
		List list = null;
		RetDSInfo retVal = null;

		try {
			//get data
			retVal = this.getDataSet(sqlString);

			//convert to list
			list = PnbUtil.getListBean(retVal.getDsinfo(),this.dataformat, retVal.getData(), beanClass, this.getSimpleDateFormat());
		} catch (Exception e) {
			logger.addError(methodName + "Internal call error:" + e.getMessage());
			
			throw e;
		}
		
		return list;
	}
	
	/**
	 * 
	 * @param sqlString
	 * @param pageActionInInfo
	 * @param pageActionOutInfo
	 * @param beanClass
	 * @return
	 */
	public List getListBean(String sqlString, PageActionInInfo pageActionInInfo, PageActionOutInfo pageActionOutInfo, Class beanClass) {
		// Paged bean variant, following the same order as the paged getList: validate, fetch,
		// convert, then fill the out-info.
		String methodName = "SQLCommandService.getListBean(String,PageActionInInfo,PageActionOutInfo,Class)";
		List list = null;
		RetDSInfobyPage retVal = null;
		
		//check PageActionInInfo and PageActionOutInfo
		this.checkPageInfo(pageActionInInfo,true);
		this.checkPageInfo(pageActionOutInfo,false);
		
		try {
			//get data
			retVal = this.getDataSetPage(sqlString,pageActionInInfo);

			//convert to list
			list = PnbUtil.getListBean(retVal.getDsinfo(),this.dataformat, retVal.getData(), beanClass, this.getSimpleDateFormat());
			
			//gen PageActionOutInfo
			PnbUtil.genPageOutInfo(pageActionOutInfo,retVal.getPageout());
		} catch (Exception e) {
			logger.addError(methodName + "Internal call error:" + e.getMessage());
			
			throw e;
		}
		
		return list;
	
	}
	/**
	 * @param sqlQueryStrings
	 * @return List[]
	 */
	public List[] getMoreList(String[] sqlQueryStrings) {
		String methodName = "SQLCommandService.getMoreList(String[])";
		List[] lists = null;
		RetDSInfoArray retVal = null;

		try {
			//get data
			retVal = this.getMoreDataSet(sqlQueryStrings);
			
			ResultSetInfo[] rs = retVal.getResult();
			// Returns null, not an empty array, when the server sends no result sets. The array
			// length follows the server's result count.
			if(rs==null || rs.length==0)
				return lists;
			
			int len = rs.length;
			lists = new ArrayList[len];
			
			//add to list[]
			for(int i=0;i<len;i++){
				ResultSetInfo r = rs[i];
				// Each result set is converted on its own with its own dsinfo.
				lists[i] = PnbUtil.getList(r.getDsinfo(),this.dataformat, r.getData(), this.getSimpleDateFormat());
			}
		} catch (Exception e) {
			logger.addError(methodName + "Internal call error:" + e.getMessage());
			
			throw e;
		}
		
		return lists;
	}

	/**
	 * @param sqlQueryStrings
	 * @return List[]
	 */
	public List[] getMoreListMap(String[] sqlQueryStrings) {
		String methodName = "SQLCommandService.getMoreListMap(String[])";
		List[] lists = null;
		RetDSInfoArray retVal = null;

		try {
			//get data
			retVal = this.getMoreDataSet(sqlQueryStrings);
			
			ResultSetInfo[] rs = retVal.getResult();
			// Same null-on-empty rule as getMoreList; each entry becomes a list of row maps.
			if(rs==null || rs.length==0)
				return lists;
			
			int len = rs.length;
			lists = new ArrayList[len];
			
			//add to list[]
			for(int i=0;i<len;i++){
				ResultSetInfo r = rs[i];
				lists[i] = PnbUtil.getListMap(r.getDsinfo(),this.dataformat, r.getData(), this.getSimpleDateFormat());
			}
		} catch (Exception e) {
			logger.addError(methodName + "Internal call error:" + e.getMessage());
			
			throw e;
		}
		
		return lists;
	}
	
	/**
	 * @param sqlQueryStrings
	 * @param beansClass
	 * @return List[]
	 */
	@SneakyThrows
	public List[] getMoreListBean(String[] sqlQueryStrings, Class[] beansClass){
		String methodName = "SQLCommandService.getMoreListBean(String[],Class[])";
		List[] lists = null;
		RetDSInfoArray retVal = null;
		
		try {
			// The checks require non-empty inputs of equal length before the remote call, so class
			// i converts result set i. Example: two queries with one class fail here.
			if(beansClass == null || beansClass.length == 0)
				throw new Exception("beans class is Null or Empty");
			if(sqlQueryStrings == null || sqlQueryStrings.length == 0)
				throw new Exception("sqlQueryString is Null or Empty");
			if(sqlQueryStrings.length != beansClass.length)
				throw new Exception("sqlQueryString.length Not Equal beans.length");
			
			//get data
			retVal = this.getMoreDataSet(sqlQueryStrings);
			
			ResultSetInfo[] rs = retVal.getResult();
			if(rs==null || rs.length==0)
				return lists;
			
			int len = rs.length;
			lists = new ArrayList[len];
			
			//add to list[]
			for(int i=0;i<len;i++){
				ResultSetInfo r = rs[i];
				// Row conversion for result i uses beansClass[i].
				lists[i] = PnbUtil.getListBean(r.getDsinfo(),this.dataformat, r.getData(), beansClass[i], this.getSimpleDateFormat());
			}
		} catch (Exception e) {
			logger.addError(methodName + "Internal call error:" + e.getMessage());
			
			throw e;
		}
		
		return lists;
	}
	
	/**
	 * check PageActionInInfo and PageActionOutInfo
	 * @param object
	 * @param isInInfo
	 */
	@SneakyThrows
	private static void checkPageInfo(Object object, boolean isInInfo){
		// Static check. A null object always fails, and isInInfo only chooses the message. A
		// non-null object that is not a PageActionInInfo is accepted without further checks. For
		// an in-info, the action must match one of five names ignoring case: "nextpage" passes,
		// while "Next" or a null action throws.
		PageActionInInfo pageIn = null;
		
		if(object!=null){
			if(object instanceof PageActionInInfo){
				pageIn = (PageActionInInfo)object;
				String pAction = pageIn.getPageaction();
				if(!"FirstPage".equalsIgnoreCase(pAction) &&
						!"PriorPage".equalsIgnoreCase(pAction) &&
						!"NextPage".equalsIgnoreCase(pAction) &&
						!"LastPage".equalsIgnoreCase(pAction) &&
						!"ToPage".equalsIgnoreCase(pAction)){
					throw new Exception("Invalid Page Action Name! PageAction=" + pageIn.getPageaction());
				}
			}
		}else{
			if(isInInfo)
				throw new Exception("PageActionInInfo Cant't Be Null!");
			else
				throw new Exception("PageActionOutInfo Cant't Be Null!");
		}
	}

	/**
	 * take prepare parameter
	 * @return ParameterInfo[]
	 */
	private ParameterInfo[] takeParameters() {
		// Returns null, not an empty array, when nothing is queued. Otherwise it copies the values
		// in order and clears the list, so they are sent once.
		ParameterInfo params[] = null;
		if (this.parameters.size() > 0) {
			params = (ParameterInfo[]) this.parameters.toArray(new ParameterInfo[this.parameters.size()]);
			this.parameters.clear();
		}
		
		return params;
	}

	/**
	 * @param sqlCount
	 * @return ParameterInfoArray[]
	 */
	private ParameterInfoArray[] buildParameterArrays(int sqlCount) {
		// Always returns sqlCount entries, each a ParameterInfoArray with an empty one where no
		// key exists. Example: sqlCount 3 with keys "0" and "2" gives [p0, empty, p2]. It then
		// clears every key, including any at or above sqlCount.
		ParameterInfoArray[] paramArray = new ParameterInfoArray[sqlCount];
		for (int i=0; i < sqlCount; i++) {
			String p = String.valueOf(i);
			List l = (ArrayList)this.arrayParameters.get(p);
			paramArray[i] = new ParameterInfoArray();
			if (l != null && l.size() > 0) {
				ParameterInfo params[] = (ParameterInfo[]) l.toArray(new ParameterInfo[l.size()]);
				paramArray[i].setParameterInfo(params);
			}
		}
		this.arrayParameters.clear();
		
		return paramArray;
	}

	/**
	 * @param methodName
	 * @param alias
	 * @param e
	 */
	private void logCallFailure(String methodName,Object alias,Exception e) {
		// Writes two error entries: one with host, adapter, appId, langId and the caller's alias,
		// and one with the exception message.
		StringBuffer sbMsg = new StringBuffer();
		
		sbMsg.append("Exeute Fail! [");
		sbMsg.append("hostAddress=" + this.hostAddress);
		sbMsg.append(",protocolAdapter=" + this.protocolAdapter);
		sbMsg.append(",appId=" + this.appId);
		sbMsg.append(",langId=" + this.langId);
		sbMsg.append(",alias=" + alias);
		sbMsg.append("]");
		
		logger.addError(sbMsg.toString());
		logger.addError(methodName + "remote call anomaly:" + e.getMessage());
	}

}
