/*
 * Calls stored procedures on a remote service by alias and turns each reply into an int, single
 * objects, maps, lists or beans. Callers first queue parameters on the instance, then make one
 * execute or get call. That call checks the session, application, language and alias, sends the
 * queued values through the IStoreProcedureService proxy, then drains the queue and resets the
 * mode. Positional values live in paramInfos and named string pairs in paramNames and paramValues;
 * parameterType picks which set is sent, and hasOutParam steers list calls to the out-parameter
 * variants. A reply code of -1 becomes an IxroTixException, and compressed replies are inflated
 * with ZLibUtil before parsing; the fields are unsynchronized, so concurrent calls on one instance
 * would mix their queues.
 */
package ixrotix.alias;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ixrotix.ApplicationService;
import ixrotix.BaseService;
import ixrotix.exception.IxroTixException;
import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.ResultSetInfo;
import ixrotix.infobase.SpParamInfo;
import ixrotix.interfaces.IStoreProcedureService;
import ixrotix.returninfo.RetDSArraySqlParamArray;
import ixrotix.returninfo.RetDSBlobArraySqlParamArray;
import ixrotix.returninfo.RetDSInfo;
import ixrotix.returninfo.RetDSInfoArray;
import ixrotix.returninfo.RetDSInfoBlob;
import ixrotix.returninfo.RetDSInfoBlobArray;
import ixrotix.returninfo.RetDSInfoBlobSqlParamArray;
import ixrotix.returninfo.RetDSInfoSqlParamArray;
import ixrotix.returninfo.RetInt;
import ixrotix.returninfo.RetSqlParam;
import ixrotix.returninfo.RetSqlParamArray;
import ixrotix.util.ParamUtil;
import ixrotix.util.PnbUtil;
import ixrotix.util.SqlType;
import ixrotix.util.ZLibUtil;

import welterex.PnbLogging;

public class StoredProcedureService extends BaseService {
	/**
	 * Remote proxy that every call goes through; setProxyObject can replace it, and validate
	 * rejects a call while it is null.
	 */
	private IStoreProcedureService spService;
	/**
	 * 1 sends the typed positional entries in paramInfos, 2 sends the named string pairs; every
	 * remote call resets it to 1 whether it succeeds or fails, so a mode lasts for one call only.
	 */
	private int parameterType = 1;
	/**
	 * Kept in step with paramValues: index i of one list pairs with index i of the other, since
	 * both are appended together and cleared together.
	 */
	private List paramNames = new ArrayList();
	private List paramValues = new ArrayList();
	/**
	 * Raw list of positional entries built by ParamUtil in the order they were added;
	 * takeAliasParams copies it into an SpParamInfo[], so every entry must be an SpParamInfo.
	 */
	private List paramInfos = new ArrayList();
	/**
	 * Assigned only by the two out-parameter list paths and never cleared by other calls, so it
	 * keeps the values from the last such call until the next one.
	 */
	private Object[] outParamObject = null;
	/**
	 * Set by addParameterOut and read by the getList and getMoreList families to choose the
	 * out-parameter variants; cleared in the finally blocks of execute, getSingleObject, getMulti
	 * and both out variants.
	 */
	private boolean hasOutParam = false;
	/**
	 * Sticky setting, never reset by a call; it is sent on every positional call and on execute's
	 * named call.
	 */
	private boolean commit = true;
	private static final PnbLogging log = new PnbLogging(StoredProcedureService.class);
	/**
	 * Passed to PnbUtil on every value conversion; stays null until setSimpleDateFormat is called.
	 */
	private String simpleDateFormat;

	/**
	 * Reads the proxy and every connection and session setting from ApplicationService once, at
	 * construction time; the instance keeps the values it got here.
	 */
	public StoredProcedureService() {
		spService = ApplicationService.getIStoredProcedureService(null, null);
		hostAddress = ApplicationService.hostAddress;
		protocolAdapter = ApplicationService.protocolAdapter;
		appId = ApplicationService.getAppId();
		langId = ApplicationService.getLangId();
		sessionId = ApplicationService.getSessionId();
		transName = ApplicationService.getTransName();
		charset = ApplicationService.getCharset();
		dataformat = ApplicationService.getDataformat();
		zipped = ApplicationService.getZipped();
	}

	/**
	 * Assigns only the host, adapter, proxy and session ID; appId, langId, charset, dataformat and
	 * zipped are not set here, and validate rejects a null or blank appId.
	 */
	public StoredProcedureService(String hostAddress, String protocolAdapter) {
		this.hostAddress = hostAddress;
		this.protocolAdapter = protocolAdapter;
		spService = ApplicationService.getIStoredProcedureService(hostAddress, protocolAdapter);
		sessionId = ApplicationService.getSessionId();
	}

	public String getSimpleDateFormat() {
		return simpleDateFormat;
	}

	public void setSimpleDateFormat(String simpleDateFormat) {
		this.simpleDateFormat = simpleDateFormat;
	}

	public void setCommit(boolean isCommit) {
		commit = isCommit;
	}

	/**
	 * Rejects null at once, so a missing proxy fails here rather than on the next call in
	 * validate.
	 */
	protected void setProxyObject(IStoreProcedureService proxy) {
		if (proxy != null) {
			spService = proxy;
		} else {
			throw sneakyThrow(new Exception("spSrvProxy is Null or Empty"));
		}
	}

	/**
	 * Accepts only 1 or 2; any other value throws and leaves the current mode unchanged.
	 */
	public void setParameterType(int type) {
		if ((type != 1) && (type != 2)) {
			throw sneakyThrow(new Exception("parameterType in (1,2)"));
		}
		parameterType = type;
	}

	/**
	 * Null when the last out-parameter list call returned no out parameters, or when no such call
	 * has run yet.
	 */
	public Object[] getOutParamObject() {
		return outParamObject;
	}

	/**
	 * Each positional overload appends one entry to paramInfos, and the entries are sent in the
	 * order they were added, so the call order must match the procedure's parameter order.
	 */
	public void addParameter(char value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	public void addParameter(String value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	public void addParameter(short value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	public void addParameter(long value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	public void addParameter(float value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	public void addParameter(double value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	public void addParameter(Date value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	public void addParameter(Time value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	public void addParameter(Timestamp value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	public void addParameter(boolean value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	public void addParameter(byte value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	public void addParameter(int value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	public void addParameter(BigDecimal value) {
		ParamUtil.addParameter(paramInfos, value);
	}

	/**
	 * Reserves an out slot of the given SQL type in the same positional list and raises
	 * hasOutParam, so the next getList or getMoreList call goes to an out-parameter variant.
	 */
	public void addParameterOut(SqlType sqlType) {
		ParamUtil.addParameterOut(paramInfos, sqlType);
		hasOutParam = true;
	}

	/**
	 * Switches the next call to named mode. An empty value is accepted and only null is rejected;
	 * a repeated name is queued again, not replaced.
	 */
	public void addParameter(String parameterName, String parameterValue) {
		if ((parameterName == null) || ("".equals(parameterName))) {
			throw sneakyThrow(new Exception("parameterName is Null or Empty"));
		}
		if (parameterValue == null) {
			throw sneakyThrow(new Exception("parameterValue is Null"));
		}
		paramNames.add(parameterName);
		paramValues.add(parameterValue);
		parameterType = 2;
	}

	/**
	 * Checks the session, the proxy and appId in that order; the first failure is logged and
	 * thrown. Only appId is trimmed, so a session ID of spaces passes while an appId of spaces
	 * does not.
	 */
	private void validate() {
		String msg;
		if ((sessionId == null) || ("".equals(sessionId))) {
			msg = "Session ID is Empty Or Null!";
			log.addError(msg);
			throw sneakyThrow(new Exception(msg));
		}

		if (spService == null) {
			msg = "Remote Proxy SPCommand Object is Null";
			log.addError(msg);
			throw sneakyThrow(new Exception(msg));
		}

		if ((appId == null) || ("".equals(appId.trim()))) {
			msg = "Application ID is Empty or Null";
			log.addError(msg);
			throw sneakyThrow(new Exception(msg));
		}
	}

	/**
	 * All checks run before the try block, so a rejected call leaves the queued parameters and the
	 * mode as they were. On success the method returns the reply's int value, not its rc.
	 */
	public int execute(String alias) {
		String errtext = "";
		String methodName = "StoredProcedureService.execute(string)";
		RetInt retInt = null;
		int rc = 0;
		if (log.isTrace()) {
			log.addTrace(methodName + "enter the function");
		}
		validate();
		if ((langId == null) || ("".equals(langId))) {
			errtext = "Language ID is Empty Or Null";
			log.addError(errtext);
			throw sneakyThrow(new Exception(errtext));
		}

		if ((alias == null) || ("".equals(alias))) {
			errtext = "SP Command Alias is Empty Or Null";
			log.addError(errtext);
			throw sneakyThrow(new Exception(errtext));
		}
		try {
			// Mode 1 drains paramInfos through takeAliasParams; mode 2 drains the named lists
			// through buildPbParams and passes the names array and the values array, both null
			// when nothing was queued.
			switch (parameterType) {
			case 1:
				retInt = spService.executeAlias(appId, sessionId, langId, alias, takeAliasParams(), commit);
				break;
			case 2:
				Object[] params = buildPbParams();
				retInt = spService.executeAliasPB(appId, sessionId, langId, alias, (String[]) params[0],
						(String[]) params[1], commit);
			}

			rc = retInt.getRc();
			errtext = retInt.getErrtext();
		} catch (Exception e) {
			logCallFailure(methodName, alias, e.getMessage());
			throw sneakyThrow(e);
		} finally {
			// Resets the mode and the out flag on every path, so a failed call never leaves named
			// mode on for the next one.
			parameterType = 1;
			hasOutParam = false;
		}
		// Only -1 counts as failure here; any other rc, such as 0 or 5, falls through to the
		// returned int value.
		if (rc == -1) {
			logCallFailure(methodName, alias, retInt.getErrdetail());
			throw sneakyThrow(new IxroTixException(rc, errtext, retInt.getErrdetail()));
		}
		if (log.isTrace()) {
			log.addTrace(methodName + "The function returned successfully!rc=" + rc);
		}
		return retInt.getIntValue();
	}

	/**
	 * Same flow as execute, but the reply is one typed value, which is converted with
	 * PnbUtil.getObject using its reported type and the date format.
	 */
	public Object getSingleObject(String alias) {
		String errtext = "";
		String errdetail = "";
		String methodName = "StoredProcedureService.getSingle(string)";
		RetSqlParam retSingle = null;
		int rc = 0;

		if (log.isTrace()) {
			log.addTrace(methodName + "enter the function");
		}
		validate();
		if ((langId == null) || ("".equals(langId))) {
			errtext = "Language ID is Empty Or Null";
			log.addError(errtext);
			throw sneakyThrow(new Exception(errtext));
		}

		if ((alias == null) || ("".equals(alias))) {
			errtext = "SP Command Alias is Empty Or Null";
			log.addError(errtext);
			throw sneakyThrow(new Exception(errtext));
		}
		try {
			switch (parameterType) {
			case 1:
				retSingle = spService.getSingleAlias(appId, sessionId, langId, alias, takeAliasParams(), commit);
				break;
			case 2:
				Object[] params = buildPbParams();
				// The named single-value call takes no commit flag, unlike the positional branch.
				retSingle = spService.getSingleAliasPB(appId, sessionId, langId, alias, (String[]) params[0],
						(String[]) params[1]);
			}

			rc = retSingle.getRc();
			errdetail = retSingle.getErrdetail();
		} catch (Exception e) {
			logCallFailure(methodName, alias, e.getMessage());
			throw sneakyThrow(e);
		} finally {
			parameterType = 1;
			hasOutParam = false;
		}
		if (rc == -1) {
			logCallFailure(methodName, alias, errdetail);
			throw sneakyThrow(new IxroTixException(rc, retSingle.getErrtext(), errdetail));
		}

		// Unlike execute, rc 0 also fails here, because no value came back; it is logged as a
		// warning rather than an error.
		if (rc == 0) {
			errtext = "no reurn value!";
			if (log.isWarning()) {
				log.addWarning(methodName + errtext);
			}
			throw sneakyThrow(new IxroTixException(rc, errtext));
		}

		Object returnObject = PnbUtil.getObject(retSingle.getSqlparam().getType(), retSingle.getSqlparam().getValue(),
				getSimpleDateFormat());

		if (log.isTrace()) {
			log.addTrace(methodName + "The function returned successfully! returnString=" + returnObject);
		}
		return returnObject;
	}

	public Object[] getMultiObject(String alias) {
		return (Object[]) getMulti(alias, false);
	}

	/**
	 * Both wrappers share getMulti; the cast matches the isMap flag passed, giving an Object[] for
	 * false and a HashMap for true.
	 */
	public HashMap getMultiMap(String alias) {
		return (HashMap) getMulti(alias, true);
	}

	/**
	 * Fetches several typed values in one reply and converts each one through PnbUtil.getObject,
	 * either into an array in reply order or into a map keyed by value name.
	 */
	private Object getMulti(String alias, boolean isMap) {
		String errtext = "";
		String errdetail = "";
		String methodName = "StoredProcedureService.getMulti(string)";
		RetSqlParamArray retMulti = null;
		int rc = 0;
		if (log.isTrace()) {
			log.addTrace(methodName + "enter the function");
		}
		validate();
		if ((langId == null) || ("".equals(langId))) {
			errtext = "Language ID is Empty Or Null";
			log.addError(errtext);
			throw sneakyThrow(new Exception(errtext));
		}

		if ((alias == null) || ("".equals(alias))) {
			errtext = "SP Command Alias is Empty Or Null";
			log.addError(errtext);
			throw sneakyThrow(new Exception(errtext));
		}
		try {
			switch (parameterType) {
			case 1:
				retMulti = spService.getMultiAlias(appId, sessionId, langId, alias, takeAliasParams(), commit);
				break;
			case 2:
				Object[] params = buildPbParams();
				retMulti = spService.getMultiAliasPB(appId, sessionId, langId, alias, (String[]) params[0],
						(String[]) params[1]);
			}

			rc = retMulti.getRc();
			errdetail = retMulti.getErrdetail();
		} catch (Exception e) {
			logCallFailure(methodName, alias, e.getMessage());
			throw sneakyThrow(e);
		} finally {
			parameterType = 1;
			hasOutParam = false;
		}
		if (rc == -1) {
			logCallFailure(methodName, alias, errdetail);
			throw sneakyThrow(new IxroTixException(rc, retMulti.getErrtext(), errdetail));
		}

		if (rc == 0) {
			errtext = "no return value!";
			if (log.isWarning()) {
				log.addWarning(methodName + errtext);
			}
			throw sneakyThrow(new IxroTixException(rc, errtext));
		}

		ParameterInfo[] paramInfo = retMulti.getSqlparam();
		if (!isMap) {
			Object[] multiObjectArray = new Object[paramInfo.length];
			for (int i = 0; i < paramInfo.length; i++) {
				multiObjectArray[i] = PnbUtil.getObject(paramInfo[i].getType(), paramInfo[i].getValue(),
						getSimpleDateFormat());
			}
			return multiObjectArray;
		}
		// A repeated name overwrites the earlier entry, and HashMap keeps no order; for example,
		// a=1, b=2, a=3 becomes a map holding a=3 and b=2.
		Map multiMap = new HashMap();
		for (int i = 0; i < paramInfo.length; i++) {
			multiMap.put(paramInfo[i].getName(),
					PnbUtil.getObject(paramInfo[i].getType(), paramInfo[i].getValue(), getSimpleDateFormat()));
		}
		return multiMap;
	}

	/**
	 * Picks one of four remote variants by mode and by zipped: plain replies carry the data as
	 * strings, zipped replies carry blobs. Error text is read only when rc is -1.
	 */
	private RetDSInfo getListAlias(String alias) {
		String errtext = "";
		int rc = 0;
		String methodName = "StoredProcedureService.getListAlias(string)";
		String errdetail = "";
		RetDSInfo retList = null;
		if (log.isTrace()) {
			log.addTrace(methodName + "enter the function");
		}
		validate();
		if ((langId == null) || ("".equals(langId))) {
			String strMsg = "Language ID is Empty Or Null";
			log.addError(strMsg);
			throw sneakyThrow(new Exception(strMsg));
		}

		if ((alias == null) || ("".equals(alias))) {
			String strMsg = "SP Command Alias is Empty Or Null";
			log.addError(strMsg);
			throw sneakyThrow(new Exception(strMsg));
		}
		RetDSInfoBlob retBlobDataSet = null;
		try {
			switch (parameterType) {
			case 1:
				if (!zipped) {
					retList = spService.getListStrAlias(appId, sessionId, langId, alias, takeAliasParams(), dsInfo,
							dataformat, commit, caller);

					rc = retList.getRc();
					if (rc == -1) {
						errtext = retList.getErrtext();
						errdetail = retList.getErrdetail();
					}
				} else {
					retBlobDataSet = spService.getListBlobAlias(appId, sessionId, langId, alias, takeAliasParams(),
							dsInfo, zipped, dataformat, charset, commit, caller);

					rc = retBlobDataSet.getRc();
					if (rc == -1) {
						errtext = retBlobDataSet.getErrtext();
						errdetail = retBlobDataSet.getErrdetail();
					}
				}
				break;
			case 2:
				Object[] params = buildPbParams();
				if (!zipped) {
					retList = spService.getListStrAliasPB(appId, sessionId, langId, alias, (String[]) params[0],
							(String[]) params[1], dsInfo, dataformat, caller);

					rc = retList.getRc();
					if (rc == -1) {
						errtext = retList.getErrtext();
						errdetail = retList.getErrdetail();
					}
				} else {
					retBlobDataSet = spService.getListBlobAliasPB(appId, sessionId, langId, alias, (String[]) params[0],
							(String[]) params[1], dsInfo, zipped, dataformat, charset, caller);

					rc = retBlobDataSet.getRc();
					if (rc == -1) {
						errtext = retBlobDataSet.getErrtext();
						errdetail = retBlobDataSet.getErrdetail();
					}
				}
			}
		} catch (Exception e) {
			logCallFailure(methodName, alias, e.getMessage());
			throw sneakyThrow(e);
		} finally {
			// Only the mode is reset; hasOutParam is already false here, because the public list
			// methods take this path only when no out slot was queued.
			parameterType = 1;
		}
		if (rc == -1) {
			logCallFailure(methodName, alias, errdetail);
			throw sneakyThrow(new IxroTixException(rc, errtext, errdetail));
		}

		// Builds a fresh RetDSInfo that holds only the data and dsinfo decompressed with charset;
		// the blob reply's rc and error fields are not copied across.
		if (zipped) {
			try {
				retList = new RetDSInfo();
				retList.setData(ZLibUtil.decompress(retBlobDataSet.getDatablob(), charset));
				retList.setDsinfo(ZLibUtil.decompress(retBlobDataSet.getDsinfo(), charset));
			} catch (Exception ex) {
				log.addError(methodName + "Call compression is abnormal:" + ex.getMessage());
				throw sneakyThrow(ex);
			}
		}
		if (log.isTrace()) {
			log.addTrace(
					methodName + "The function returned successfully! Length of data=" + (retList.getData() == null ? "0"
							: Integer.valueOf(retList.getData().length())));
		}
		return retList;
	}

	/**
	 * Always sends the positional queue and ignores parameterType, because the out slots live in
	 * paramInfos; any queued named pairs are discarded in the finally block.
	 */
	private RetDSInfoSqlParamArray getListOutAlias(String alias) {
		String errtext = "";
		int rc = 0;
		String errdetail = "";
		String methodName = "StoredProcedureService.getListOutAlias(string)";
		RetDSInfoSqlParamArray retListParam = null;
		if (log.isTrace()) {
			log.addTrace(methodName + "enter the function");
		}
		validate();
		if ((langId == null) || ("".equals(langId))) {
			String strMsg = "Language ID is Empty Or Null";
			log.addError(strMsg);
			throw sneakyThrow(new Exception(strMsg));
		}

		if ((alias == null) || ("".equals(alias))) {
			String strMsg = "SP Command Alias is Empty Or Null";
			log.addError(strMsg);
			throw sneakyThrow(new Exception(strMsg));
		}
		RetDSInfoBlobSqlParamArray retBlobParam = null;
		try {
			if (!zipped) {
				retListParam = spService.getListOutStrAlias(appId, sessionId, langId, alias, takeAliasParams(), dsInfo,
						dataformat, commit, caller);

				rc = retListParam.getRc();
				if (rc == -1) {
					errtext = retListParam.getErrtext();
					errdetail = retListParam.getErrdetail();
				}
			} else {
				retBlobParam = spService.getListOutBlobAlias(appId, sessionId, langId, alias, takeAliasParams(), dsInfo,
						zipped, dataformat, charset, commit, caller);

				rc = retBlobParam.getRc();
				if (rc == -1) {
					errtext = retBlobParam.getErrtext();
					errdetail = retBlobParam.getErrdetail();
				}
			}
		} catch (Exception e) {
			logCallFailure(methodName, alias, e.getMessage());
			throw sneakyThrow(e);
		} finally {
			// Clears the named lists as well, so pairs queued for this call cannot be sent by a
			// later named call.
			hasOutParam = false;
			parameterType = 1;
			paramNames.clear();
			paramValues.clear();
		}
		if (rc == -1) {
			logCallFailure(methodName, alias, errdetail);
			throw sneakyThrow(new IxroTixException(rc, errtext, errdetail));
		}

		if (zipped) {
			try {
				retListParam = new RetDSInfoSqlParamArray();
				retListParam.setData(ZLibUtil.decompress(retBlobParam.getDatablob(), charset));
				retListParam.setDsinfo(ZLibUtil.decompress(retBlobParam.getDsinfo(), charset));
				// The out-parameter values are copied from the blob reply, so they survive
				// decompression along with the data.
				retListParam.setSqlparam(retBlobParam.getSqlparam());
			} catch (Exception ex) {
				log.addError(methodName + "Call compression is abnormal:" + ex.getMessage());
				throw sneakyThrow(ex);
			}
		}

		// Converts the out values in reply order and stores them for getOutParamObject; an empty
		// or null parameter array leaves it null.
		outParamObject = toObjectArray(retListParam.getSqlparam());

		if (log.isTrace()) {
			log.addTrace(methodName + "The function returned successfully! Length of data="
					+ (retListParam.getData() == null ? "0" : Integer.valueOf(retListParam.getData().length())));
		}
		return retListParam;
	}

	/**
	 * Like getListAlias but for procedures that return several result sets, and it always sends
	 * the positional queue; unlike the single-list path, the zipped variant here is not passed the
	 * zipped flag.
	 */
	private RetDSInfoArray getMoreListAlias(String alias) {
		String errtext = "";
		int rc = 0;
		String methodName = "SQLCommandService.getMoreListStrOrBlobAlias(string)";
		String errdetail = "";
		RetDSInfoArray retMoreList = null;

		if (log.isTrace()) {
			log.addTrace(methodName + "enter the function");
		}
		validate();
		if ((langId == null) || ("".equals(langId))) {
			String strMsg = "Language ID is Empty Or Null";
			log.addError(strMsg);
			throw sneakyThrow(new Exception(strMsg));
		}

		if ((alias == null) || ("".equals(alias))) {
			String strMsg = "SP Command Alias is Empty Or Null";
			log.addError(strMsg);
			throw sneakyThrow(new Exception(strMsg));
		}
		RetDSInfoBlobArray retBlobDataSetArray = null;
		try {
			if (!zipped) {
				retMoreList = spService.getMoreListStrAlias(appId, sessionId, langId, alias, takeAliasParams(), dsInfo,
						dataformat, commit, caller);

				rc = retMoreList.getRc();
				if (rc == -1) {
					errtext = retMoreList.getErrtext();
					errdetail = retMoreList.getErrdetail();
				}
			} else {
				retBlobDataSetArray = spService.getMoreListBlobAlias(appId, sessionId, langId, alias, takeAliasParams(),
						dsInfo, dataformat, charset, commit, caller);

				rc = retBlobDataSetArray.getRc();
				if (rc == -1) {
					errtext = retBlobDataSetArray.getErrtext();
					errdetail = retBlobDataSetArray.getErrdetail();
				}
			}
		} catch (Exception e) {
			logCallFailure(methodName, alias, e.getMessage());
			throw sneakyThrow(e);
		} finally {
			parameterType = 1;
			paramNames.clear();
			paramValues.clear();
		}

		if (rc == -1) {
			logCallFailure(methodName, alias, errdetail);
			throw sneakyThrow(new IxroTixException(rc, errtext, errdetail));
		}

		if (zipped) {
			try {
				retMoreList = new RetDSInfoArray();
				// Rebuilds the result-set array from the blob results with
				// PnbUtil.genResultSetInfo and the charset; only the result field is filled in the
				// new object.
				retMoreList.setResult(PnbUtil.genResultSetInfo(retBlobDataSetArray.getResult(), charset));
			} catch (Exception ex) {
				log.addError(methodName + "Call compression is abnormal:" + ex.getMessage());
				throw sneakyThrow(ex);
			}
		}

		if (log.isTrace()) {
			log.addTrace(methodName + "The function returned successfully! rc=" + rc);
		}
		return retMoreList;
	}

	/**
	 * Combines the multi-result-set call with out parameters, always positional; the finally block
	 * clears the out flag, the mode and the named lists.
	 */
	private RetDSArraySqlParamArray getMoreListOutAlias(String alias) {
		String errtext = "";
		int rc = 0;
		String methodName = "SQLCommandService.getMoreListStrOrBlob(string)";
		String errdetail = "";
		RetDSArraySqlParamArray retMoreListParam = null;

		if (log.isTrace()) {
			log.addTrace(methodName + "enter the function");
		}
		validate();
		if ((langId == null) || ("".equals(langId))) {
			String message = "Language ID is Empty Or Null";
			log.addError(message);
			throw sneakyThrow(new Exception(message));
		}

		if ((alias == null) || ("".equals(alias))) {
			String strMsg = "SP Command Alias is Empty Or Null";
			log.addError(strMsg);
			throw sneakyThrow(new Exception(strMsg));
		}
		RetDSBlobArraySqlParamArray retBlobParamArray = null;
		try {
			if (!zipped) {
				retMoreListParam = spService.getMoreListOutStrAlias(appId, sessionId, langId, alias, takeAliasParams(),
						dsInfo, dataformat, commit, caller);

				rc = retMoreListParam.getRc();
				if (rc == -1) {
					errtext = retMoreListParam.getErrtext();
					errdetail = retMoreListParam.getErrdetail();
				}
			} else {
				retBlobParamArray = spService.getMoreListOutBlobAlias(appId, sessionId, langId, alias, takeAliasParams(),
						dsInfo, dataformat, charset, commit, caller);

				rc = retBlobParamArray.getRc();
				if (rc == -1) {
					errtext = retBlobParamArray.getErrtext();
					errdetail = retBlobParamArray.getErrdetail();
				}
			}
		} catch (Exception e) {
			logCallFailure(methodName, alias, e.getMessage());
			throw sneakyThrow(e);
		} finally {
			hasOutParam = false;
			parameterType = 1;
			paramNames.clear();
			paramValues.clear();
		}
		if (rc == -1) {
			logCallFailure(methodName, alias, errdetail);
			throw sneakyThrow(new IxroTixException(rc, errtext, errdetail));
		}

		if (zipped) {
			try {
				retMoreListParam = new RetDSArraySqlParamArray();
				retMoreListParam.setResult(PnbUtil.genResultSetInfo(retBlobParamArray.getResult(), charset));
				// Carries the out parameters over from the blob reply so that outParamObject below
				// can be filled.
				retMoreListParam.setParam(retBlobParamArray.getParam());
			} catch (Exception ex) {
				log.addError(methodName + "The abnormal call compression:" + ex.getMessage());
				throw sneakyThrow(ex);
			}
		}

		outParamObject = toObjectArray(retMoreListParam.getParam());

		if (log.isTrace()) {
			log.addTrace(methodName + "The function returned successfully! rc=" + rc);
		}
		return retMoreListParam;
	}

	/**
	 * Returns null, not an empty array, for null or empty input; three infos give three converted
	 * objects in the same order.
	 */
	private Object[] toObjectArray(ParameterInfo[] infos) {
		if ((infos == null) || (infos.length == 0)) {
			return null;
		}
		Object[] objs = new Object[infos.length];
		for (int i = 0; i < objs.length; i++) {
			objs[i] = PnbUtil.getObject(infos[i].getType(), infos[i].getValue(), getSimpleDateFormat());
		}
		return objs;
	}

	/**
	 * Routes through the out variant when an out slot was queued, then parses the descriptor and
	 * data text with dataformat into a list.
	 */
	public List getList(String alias) {
		String methodName = "StoredProcedureService.getList(string)";
		// This local shadows the inherited dsInfo field; getListAlias still sends the field's
		// value, and this local only holds the descriptor that comes back.
		String dsInfo = null;
		String data = null;
		try {
			if (!hasOutParam) {
				RetDSInfo retDSmaster = getListAlias(alias);
				dsInfo = retDSmaster.getDsinfo();
				data = retDSmaster.getData();
			} else {
				RetDSInfoSqlParamArray retDSparam = getListOutAlias(alias);
				dsInfo = retDSparam.getDsinfo();
				data = retDSparam.getData();
			}

			return PnbUtil.getList(dsInfo, dataformat, data, getSimpleDateFormat());
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			// The plain rethrow compiles without a throws clause because the try block declares no
			// checked exceptions, so the compiler knows only unchecked ones can arrive here.
			throw e;
		}
	}

	public List getListBean(String alias, Class beanClass) {
		String methodName = "StoredProcedureService.getListBean(string,Class)";
		String dsInfo = null;
		String data = null;
		try {
			if (!hasOutParam) {
				RetDSInfo retDSmaster = getListAlias(alias);
				dsInfo = retDSmaster.getDsinfo();
				data = retDSmaster.getData();
			} else {
				RetDSInfoSqlParamArray retDSparam = getListOutAlias(alias);
				dsInfo = retDSparam.getDsinfo();
				data = retDSparam.getData();
			}

			// Same routing as getList, but each row is mapped onto an instance of beanClass.
			return PnbUtil.getListBean(dsInfo, dataformat, data, beanClass, getSimpleDateFormat());
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
	}

	public List getListMap(String alias) {
		String methodName = "StoredProcedureService.getListMap(string)";
		String dsInfo = null;
		String data = null;
		try {
			if (!hasOutParam) {
				RetDSInfo retDSmaster = getListAlias(alias);
				dsInfo = retDSmaster.getDsinfo();
				data = retDSmaster.getData();
			} else {
				RetDSInfoSqlParamArray retDSparam = getListOutAlias(alias);
				dsInfo = retDSparam.getDsinfo();
				data = retDSparam.getData();
			}

			// Same routing as getList, but each row becomes a map from column to value.
			return PnbUtil.getListMap(dsInfo, dataformat, data, getSimpleDateFormat());
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
	}

	/**
	 * Converts each returned result set into its own list, in reply order; when the reply has no
	 * result sets it returns null, not an empty array.
	 */
	public List[] getMoreList(String alias) {
		String methodName = "StoredProcedureService.getMoreList(string)";
		ResultSetInfo[] resultSets = null;
		List[] listResult = null;
		try {
			if (!hasOutParam) {
				RetDSInfoArray arrayRetDSInfo = getMoreListAlias(alias);
				resultSets = arrayRetDSInfo.getResult();
			} else {
				RetDSArraySqlParamArray moreListParam = getMoreListOutAlias(alias);
				resultSets = moreListParam.getResult();
			}
			if ((resultSets != null) && (resultSets.length != 0)) {
				int length = resultSets.length;
				listResult = new ArrayList[length];
				for (int i = 0; i < length; i++) {
					listResult[i] = PnbUtil.getList(resultSets[i].getDsinfo(), dataformat, resultSets[i].getData(),
							getSimpleDateFormat());
				}
			}
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
		return listResult;
	}

	/**
	 * Same as getMoreList, but each row of each result set becomes a map.
	 */
	public List[] getMoreListMap(String alias) {
		String methodName = "StoredProcedureService.getMoreListMapAlias(string)";
		ResultSetInfo[] resultInfos = null;
		List[] listResult = null;
		try {
			if (!hasOutParam) {
				RetDSInfoArray retDSmaster = getMoreListAlias(alias);
				resultInfos = retDSmaster.getResult();
			} else {
				RetDSArraySqlParamArray retDSparam = getMoreListOutAlias(alias);
				resultInfos = retDSparam.getResult();
			}

			if ((resultInfos != null) && (resultInfos.length != 0)) {
				int length = resultInfos.length;
				listResult = new ArrayList[length];
				for (int i = 0; i < length; i++) {
					listResult[i] = PnbUtil.getListMap(resultInfos[i].getDsinfo(), dataformat, resultInfos[i].getData(),
							getSimpleDateFormat());
				}
			}
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
		return listResult;
	}

	public List[] getMoreListBean(String alias, Class[] beans) {
		ResultSetInfo[] resultInfos = null;
		List[] listResult = null;
		String methodName = "StoredProcedureService.getMoreListBean(string,Class)";
		try {
			// The bean array is checked before any remote call, so a null or empty array fails
			// without contacting the service.
			if ((beans == null) || (beans.length == 0)) {
				throw sneakyThrow(new Exception("beans class is Null or Empty"));
			}
			if (!hasOutParam) {
				RetDSInfoArray retDSmaster = getMoreListAlias(alias);
				resultInfos = retDSmaster.getResult();
			} else {
				RetDSArraySqlParamArray retDSparam = getMoreListOutAlias(alias);
				resultInfos = retDSparam.getResult();
			}

			if ((resultInfos != null) && (resultInfos.length != 0)) {
				int length = resultInfos.length;
				// One bean class per result set, matched by position; for example, two result sets
				// with three classes throw. When no result sets come back, the count is not
				// checked and null is returned.
				if (length != beans.length) {
					throw sneakyThrow(new Exception("ResultSet set Not Equal beans.length"));
				}
				listResult = new ArrayList[length];
				for (int i = 0; i < length; i++) {
					listResult[i] = PnbUtil.getListBean(resultInfos[i].getDsinfo(), dataformat, resultInfos[i].getData(),
							beans[i], getSimpleDateFormat());
				}
			}
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			// Passes the caught exception on unchanged; sneakyThrow only lets it leave without a
			// throws clause.
			throw sneakyThrow(e);
		}
		return listResult;
	}

	/**
	 * Slot 0 holds the names and slot 1 the values; both stay null when nothing is queued. The
	 * lists are cleared in every case, so each pair is sent at most once.
	 */
	private Object[] buildPbParams() {
		Object[] params = new Object[2];
		if (paramNames.size() > 0) {
			params[0] = paramNames.toArray(new String[paramNames.size()]);
			params[1] = paramValues.toArray(new String[paramValues.size()]);
		}
		paramNames.clear();
		paramValues.clear();
		return params;
	}

	/**
	 * Hands the queued positional entries to one call and empties the queue; it returns null
	 * rather than an empty array when nothing was queued.
	 */
	private SpParamInfo[] takeAliasParams() {
		SpParamInfo[] params = null;
		if (paramInfos.size() > 0) {
			params = (SpParamInfo[]) paramInfos.toArray(new SpParamInfo[paramInfos.size()]);
		}
		paramInfos.clear();
		return params;
	}

	/**
	 * Logs the connection context first and then the failure detail, as two separate error lines,
	 * so each remote failure can be traced to its host, app, language and alias.
	 */
	private void logCallFailure(String methodName, Object alias, String errdetail) {
		log.addError("Exeute Fail! [hostAddress=" + hostAddress + ",protocolAdapter=" + protocolAdapter + ",appId="
				+ appId + ",langId=" + langId + ",alias=" + alias + "]");
		log.addError(methodName + "remote call anomaly:" + errdetail);
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the original throwable leaves unchanged; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...) so that the
		// compiler sees the branch end.
		throw (T) thrown;
	}
}
