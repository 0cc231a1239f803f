/*
 * Turns each stored-procedure service call into one request to a single servlet endpoint and
 * converts the reply into a result object. Every method creates a new JSClient on servletUrl, adds
 * the "m" operation code from Constant, adds its own arguments as named parameters, and then reads
 * the reply. Two methods return the reply as a JSON string through getJsonStr; all the others pass
 * an expected result class to getObject and cast the result to it. The only state the methods
 * share is servletUrl, which the constructor sets, so calls need no particular order. Any
 * exception raised while building, sending or reading a request is rethrown wrapped in a
 * RuntimeException.
 */
package ixrotix.js;

import ixrotix.helper.Constant;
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
import ixrotix.returninfo.RetString;
import ixrotix.util.JSClient;

/**
 * Holds no connection or session of its own: each method forwards the sessionId it receives as the
 * sessionid parameter, and the object created for a call is discarded when that call returns.
 */
public class StoreProcedureJS implements IStoreProcedureService {
	// Every call goes to this servlet; the "m" parameter selects the server-side operation code.
	private String servletUrl = null;

	/**
	 * Appends the fixed servlet path with a leading slash, so a serviceURL of "base" gives
	 * "base/StoreProcedureServlet". If serviceURL already ends in a slash, the result has a
	 * doubled slash. A null serviceURL gives "null/StoreProcedureServlet" by Java string
	 * concatenation, not an exception.
	 */
	public StoreProcedureJS(String serviceURL) {
		servletUrl = serviceURL + "/StoreProcedureServlet";
	}

	/**
	 * Sends only the operation code, with no application, session or parameter keys, and returns
	 * the reply body as raw JSON text. The caller must parse it.
	 */
	public String licencedInfo() {
		JSClient jsclient = new JSClient(servletUrl);
		// String.valueOf turns the Constant value into text before it is sent. Changing a Constant
		// entry therefore changes which server operation every method using that entry reaches.
		jsclient.addParameter("m", String.valueOf(Constant.sp_licencedInfo));
		try {
			return jsclient.getJsonStr();
		} catch (Exception e) {
			// Wraps whatever the call throws in an unchecked RuntimeException and keeps the
			// original as its cause. Every method in the class follows this pattern, so callers
			// see only unchecked failures and must use getCause to reach the underlying error.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same request shape as licencedInfo with a different operation code. The server time comes
	 * back as the JSON text of the reply, and nothing here parses it into a date, so the caller
	 * must handle its format.
	 */
	public String getServerTime() {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getServerTime));
		try {
			return jsclient.getJsonStr();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Requests a text resource identified by three keys: appid, langid and resid. The keys are
	 * lowercase although the Java parameters are camel case. The reply is decoded into RetString.
	 */
	public RetString getAppResText(String appId, String langId, String resId) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getAppResText));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("resid", resId);

		try {
			// The cast is inside the try block, so a reply of an unexpected type fails with a
			// ClassCastException that is caught and wrapped in a RuntimeException like any other
			// failure.
			return (RetString) jsclient.getObject(RetString.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Like getAppResText but without the appid key: only langid and resid are sent besides the
	 * operation code, and the result is again a RetString.
	 */
	public RetString getSysResText(String langId, String resId) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getSysResText));
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("resid", resId);
		try {
			return (RetString) jsclient.getObject(RetString.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Names the procedure with transName and spStr and sends no paramin key, so no SpParamInfo
	 * inputs travel with the request. spcommit is passed to addParameter as a boolean rather than
	 * as text, and the result is read as RetInt.
	 */
	public RetInt executePB(String appId, String sessionId, String transName, String spStr, boolean spCommit) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_executePB));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		// addParameter receives a boolean here, a String elsewhere, and arrays in other methods,
		// so JSClient must accept all these value types under one method name.
		jsclient.addParameter("spcommit", spCommit);
		try {
			return (RetInt) jsclient.getObject(RetInt.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same keys as executePB plus paramin, which carries the SpParamInfo array. This class does
	 * not convert the array; how it is written into the request is up to JSClient.
	 */
	public RetInt execute(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean spCommit) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_execute));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("spcommit", spCommit);
		try {
			return (RetInt) jsclient.getObject(RetInt.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Names the procedure with spalias and langid instead of transname and spstr. Inputs are sent
	 * as two string arrays under paramnames and paramvalues. The two arrays are added
	 * independently, and no length comparison happens here.
	 */
	public RetInt executeAliasPB(String appId, String sessionId, String langId, String spAlias, String[] paramNames, String[] paramValues, boolean spCommit) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_executeAliasPB));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramnames", paramNames);
		jsclient.addParameter("paramvalues", paramValues);
		jsclient.addParameter("spcommit", spCommit);
		try {
			return (RetInt) jsclient.getObject(RetInt.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias form of execute: spalias and langid choose the procedure, the SpParamInfo array goes
	 * under paramin, and spcommit is forwarded as a boolean.
	 */
	public RetInt executeAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean spCommit) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_executeAlias));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("spcommit", spCommit);
		try {
			return (RetInt) jsclient.getObject(RetInt.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reads a single RetSqlParam. Unlike executePB, this request has no spcommit key, so only
	 * appid, sessionid, transname and spstr reach the server with the operation code.
	 */
	public RetSqlParam getSinglePB(String appId, String sessionId, String transName, String spStr) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getSinglePB));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		try {
			return (RetSqlParam) jsclient.getObject(RetSqlParam.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Adds paramin and spcommit to the getSinglePB key set. getSingle2 sends this same operation
	 * code and adds only an execMode key.
	 */
	public RetSqlParam getSingle(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean spCommit) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getSingle));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("spcommit", spCommit);
		try {
			return (RetSqlParam) jsclient.getObject(RetSqlParam.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same keys as executeAliasPB except spcommit, which this request does not send. The reply is
	 * decoded as RetSqlParam.
	 */
	public RetSqlParam getSingleAliasPB(String appId, String sessionId, String langId, String spAlias, String[] paramNames, String[] paramValues) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getSingleAliasPB));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramnames", paramNames);
		jsclient.addParameter("paramvalues", paramValues);
		try {
			return (RetSqlParam) jsclient.getObject(RetSqlParam.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias counterpart of getSingle: spalias and langid replace transname and spstr, and the
	 * paramin and spcommit keys are sent as in getSingle.
	 */
	public RetSqlParam getSingleAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean spCommit) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getSingleAlias));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("spcommit", spCommit);
		try {
			return (RetSqlParam) jsclient.getObject(RetSqlParam.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same key set as getSinglePB, again without spcommit, but the reply is decoded as
	 * RetSqlParamArray instead of a single RetSqlParam.
	 */
	public RetSqlParamArray getMultiPB(String appId, String sessionId, String transName, String spStr) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMultiPB));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		try {
			return (RetSqlParamArray) jsclient.getObject(RetSqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Adds paramin and spcommit to the getMultiPB keys. getMulti2 reuses this operation code with
	 * an added execMode key.
	 */
	public RetSqlParamArray getMulti(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean spCommit) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMulti));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("spcommit", spCommit);
		try {
			return (RetSqlParamArray) jsclient.getObject(RetSqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Name and value string arrays as in getSingleAliasPB. The request sends no spcommit key, and
	 * the reply is read as RetSqlParamArray.
	 */
	public RetSqlParamArray getMultiAliasPB(String appId, String sessionId, String langId, String spAlias, String[] paramNames, String[] paramValues) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMultiAliasPB));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramnames", paramNames);
		jsclient.addParameter("paramvalues", paramValues);
		try {
			return (RetSqlParamArray) jsclient.getObject(RetSqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias counterpart of getMulti, with the same paramin and spcommit keys and a
	 * RetSqlParamArray result.
	 */
	public RetSqlParamArray getMultiAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean spCommit) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMultiAlias));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("spcommit", spCommit);
		try {
			return (RetSqlParamArray) jsclient.getObject(RetSqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Requests a data set in string form. The getDataStru flag is sent under the key dsInfo, not
	 * under a name matching the parameter, and dataFormat and caller are forwarded as given. There
	 * is no paramin or spcommit key in this request.
	 */
	public RetDSInfo getListStrPB(String appId, String sessionId, String transName, String spStr, boolean getDataStru, String dataFormat, String caller) {

		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListStrPB));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		// The key dsInfo is camel case while most other keys here are lowercase. Whatever reads
		// the request must use exactly this spelling.
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfo) jsclient.getObject(RetDSInfo.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Adds paramin and spcommit to the getListStrPB keys. The reply type is still RetDSInfo.
	 */
	public RetDSInfo getListStr(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListStr));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfo) jsclient.getObject(RetDSInfo.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sends Constant.sp_getListStr, the same operation code as getListStr, so the "m" value
	 * selects the same server operation. The only difference is the trailing execMode key, which
	 * getListStr never sends.
	 */
	public RetDSInfo getListStr2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller, String execMode) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListStr));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		// The only key this method adds beyond getListStr. It is forwarded as a string, and a null
		// execMode is passed to addParameter without a check here.
		jsclient.addParameter("execMode", execMode);
		try {
			return (RetDSInfo) jsclient.getObject(RetDSInfo.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Blob counterpart of getListStrPB: charsetName goes under the key charset, and the reply is
	 * decoded as RetDSInfoBlob. This request has no zipped key, unlike getListBlobAliasPB.
	 */
	public RetDSInfoBlob getListBlobPB(String appId, String sessionId, String transName, String spStr, boolean getDataStru, String dataFormat, String charsetName, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListBlobPB));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfoBlob) jsclient.getObject(RetDSInfoBlob.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Adds paramin and spcommit to the getListBlobPB keys. It still sends no zipped key.
	 */
	public RetDSInfoBlob getListBlob(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListBlob));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfoBlob) jsclient.getObject(RetDSInfoBlob.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reuses the sp_getListBlob operation code from getListBlob and adds only the execMode key, so
	 * the two methods differ on the wire by that one key.
	 */
	public RetDSInfoBlob getListBlob2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String caller, String execMode) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListBlob));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		jsclient.addParameter("execMode", execMode);
		try {
			return (RetDSInfoBlob) jsclient.getObject(RetDSInfoBlob.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * String data-set request with the procedure named by spalias and langid and inputs sent as
	 * the paramnames and paramvalues arrays. dsInfo, dataformat and caller are sent as in
	 * getListStrPB.
	 */
	public RetDSInfo getListStrAliasPB(String appId, String sessionId, String langId, String spAlias, String[] paramNames, String[] paramValues, boolean getDataStru, String dataFormat, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListStrAliasPB));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramnames", paramNames);
		jsclient.addParameter("paramvalues", paramValues);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfo) jsclient.getObject(RetDSInfo.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias counterpart of getListStr, with the SpParamInfo inputs under paramin and spcommit
	 * forwarded as a boolean.
	 */
	public RetDSInfo getListStrAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListStrAlias));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfo) jsclient.getObject(RetDSInfo.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Unlike getListBlobPB, this alias blob request sends a zipped key holding the zipped boolean,
	 * alongside charset and the name and value arrays.
	 */
	public RetDSInfoBlob getListBlobAliasPB(String appId, String sessionId, String langId, String spAlias, String[] paramNames, String[] paramValues, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListBlobAliasPB));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramnames", paramNames);
		jsclient.addParameter("paramvalues", paramValues);
		jsclient.addParameter("dsInfo", getDataStru);
		// zipped is sent only by some of the blob methods, so a change to how it is handled must
		// be checked method by method.
		jsclient.addParameter("zipped", zipped);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfoBlob) jsclient.getObject(RetDSInfoBlob.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias blob data-set request with paramin, zipped, charset and spcommit. The reply is
	 * RetDSInfoBlob.
	 */
	public RetDSInfoBlob getListBlobAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListBlobAlias));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("zipped", zipped);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfoBlob) jsclient.getObject(RetDSInfoBlob.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same keys as getListStr, but the reply is decoded as RetDSInfoSqlParamArray, a result type
	 * that combines a data set with an array of SQL parameters.
	 */
	public RetDSInfoSqlParamArray getListOutStr(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListOutStr));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfoSqlParamArray) jsclient.getObject(RetDSInfoSqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Blob form of getListOutStr: adds zipped and charset, and reads the reply as
	 * RetDSInfoBlobSqlParamArray.
	 */
	public RetDSInfoBlobSqlParamArray getListOutBlob(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListOutBlob));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("zipped", zipped);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfoBlobSqlParamArray) jsclient.getObject(RetDSInfoBlobSqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias counterpart of getListOutStr, with spalias and langid in place of transname and spstr
	 * and the same RetDSInfoSqlParamArray result.
	 */
	public RetDSInfoSqlParamArray getListOutStrAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListOutStrAlias));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfoSqlParamArray) jsclient.getObject(RetDSInfoSqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias counterpart of getListOutBlob, with the same zipped, charset and spcommit keys.
	 */
	public RetDSInfoBlobSqlParamArray getListOutBlobAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListOutBlobAlias));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("zipped", zipped);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfoBlobSqlParamArray) jsclient.getObject(RetDSInfoBlobSqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same key set as getListStr, but the reply is decoded as RetDSInfoArray, an array-typed
	 * result rather than a single RetDSInfo.
	 */
	public RetDSInfoArray getMoreListStr(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMoreListStr));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfoArray) jsclient.getObject(RetDSInfoArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Blob form of getMoreListStr. It sends both zipped and charset and decodes the reply as
	 * RetDSInfoBlobArray.
	 */
	public RetDSInfoBlobArray getMoreListBlob(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMoreListBlob));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("zipped", zipped);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfoBlobArray) jsclient.getObject(RetDSInfoBlobArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias counterpart of getMoreListStr, with the SpParamInfo inputs under paramin and a
	 * RetDSInfoArray result.
	 */
	public RetDSInfoArray getMoreListStrAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMoreListStrAlias));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfoArray) jsclient.getObject(RetDSInfoArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias blob request for RetDSInfoBlobArray. Unlike getMoreListBlob, it sends charset but no
	 * zipped key, and its signature has no zipped parameter.
	 */
	public RetDSInfoBlobArray getMoreListBlobAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMoreListBlobAlias));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSInfoBlobArray) jsclient.getObject(RetDSInfoBlobArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same keys as getMoreListStr, but the reply is decoded as RetDSArraySqlParamArray, which
	 * pairs an array-typed data result with an array of SQL parameters.
	 */
	public RetDSArraySqlParamArray getMoreListOutStr(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMoreListOutStr));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSArraySqlParamArray) jsclient.getObject(RetDSArraySqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Blob form of getMoreListOutStr: it adds charset, sends no zipped key, and reads the reply as
	 * RetDSBlobArraySqlParamArray.
	 */
	public RetDSBlobArraySqlParamArray getMoreListOutBlob(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMoreListOutBlob));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSBlobArraySqlParamArray) jsclient.getObject(RetDSBlobArraySqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias counterpart of getMoreListOutStr, with the same dsInfo, dataformat, spcommit and
	 * caller keys.
	 */
	public RetDSArraySqlParamArray getMoreListOutStrAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMoreListOutStrAlias));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSArraySqlParamArray) jsclient.getObject(RetDSArraySqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias counterpart of getMoreListOutBlob. It sends charset but no zipped key.
	 */
	public RetDSBlobArraySqlParamArray getMoreListOutBlobAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String caller) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMoreListOutBlobAlias));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("langid", langId);
		jsclient.addParameter("spalias", spAlias);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		try {
			return (RetDSBlobArraySqlParamArray) jsclient.getObject(RetDSBlobArraySqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reuses the sp_getListOutBlob operation code and the full getListOutBlob key set, including
	 * zipped, and adds execMode as the last key.
	 */
	public RetDSInfoBlobSqlParamArray getListOutBlob2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String caller, String execMode) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListOutBlob));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("zipped", zipped);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		jsclient.addParameter("execMode", execMode);
		try {
			return (RetDSInfoBlobSqlParamArray) jsclient.getObject(RetDSInfoBlobSqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same operation code and keys as getListOutStr plus execMode. The reply is read as
	 * RetDSInfoSqlParamArray.
	 */
	public RetDSInfoSqlParamArray getListOutStr2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller, String execMode) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getListOutStr));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		jsclient.addParameter("execMode", execMode);
		try {
			return (RetDSInfoSqlParamArray) jsclient.getObject(RetDSInfoSqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same operation code and keys as getMoreListBlob, including zipped, plus execMode. The result
	 * is RetDSInfoBlobArray.
	 */
	public RetDSInfoBlobArray getMoreListBlob2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String caller, String execMode) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMoreListBlob));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("zipped", zipped);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		jsclient.addParameter("execMode", execMode);
		try {
			return (RetDSInfoBlobArray) jsclient.getObject(RetDSInfoBlobArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same operation code and keys as getMoreListOutBlob plus execMode. Like that method, it sends
	 * no zipped key.
	 */
	public RetDSBlobArraySqlParamArray getMoreListOutBlob2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String caller, String execMode) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMoreListOutBlob));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("charset", charsetName);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		jsclient.addParameter("execMode", execMode);
		try {
			return (RetDSBlobArraySqlParamArray) jsclient.getObject(RetDSBlobArraySqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same operation code and keys as getMoreListOutStr plus execMode, decoded as
	 * RetDSArraySqlParamArray.
	 */
	public RetDSArraySqlParamArray getMoreListOutStr2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller, String execMode) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMoreListOutStr));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		jsclient.addParameter("execMode", execMode);
		try {
			return (RetDSArraySqlParamArray) jsclient.getObject(RetDSArraySqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same operation code and keys as getMoreListStr plus execMode, with a RetDSInfoArray result.
	 */
	public RetDSInfoArray getMoreListStr2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller, String execMode) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMoreListStr));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("dsInfo", getDataStru);
		jsclient.addParameter("dataformat", dataFormat);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("caller", caller);
		jsclient.addParameter("execMode", execMode);
		try {
			return (RetDSInfoArray) jsclient.getObject(RetDSInfoArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sends sp_getMulti like getMulti, with paramin and spcommit, and adds execMode as the last
	 * key.
	 */
	public RetSqlParamArray getMulti2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean spCommit, String execMode) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getMulti));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("execMode", execMode);
		try {
			return (RetSqlParamArray) jsclient.getObject(RetSqlParamArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sends sp_getSingle like getSingle, with the same keys plus execMode, and reads the reply as
	 * a single RetSqlParam.
	 */
	public RetSqlParam getSingle2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean spCommit, String execMode) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.sp_getSingle));
		jsclient.addParameter("appid", appId);
		jsclient.addParameter("sessionid", sessionId);
		jsclient.addParameter("transname", transName);
		jsclient.addParameter("spstr", spStr);
		jsclient.addParameter("paramin", paramin);
		jsclient.addParameter("spcommit", spCommit);
		jsclient.addParameter("execMode", execMode);
		try {
			return (RetSqlParam) jsclient.getObject(RetSqlParam.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
