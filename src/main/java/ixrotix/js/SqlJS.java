/*
 * Turns each ISqlService operation into a request to a remote SqlServlet. Every method builds a
 * fresh JSClient on the servlet address, sets an "m" parameter to an operation code from Constant,
 * and adds its arguments under fixed key names before asking for the reply. licencedInfo and
 * getServerTime return the raw JSON text from getJsonStr; every other method asks getObject for
 * one specific Ret type and casts the result to it. The only state is servletUrl, fixed in the
 * constructor, so calls need no particular order and never share a client object. Failures while
 * fetching or casting a reply are rethrown wrapped in a RuntimeException, while anything thrown by
 * addParameter escapes unwrapped.
 */
package ixrotix.js;

import ixrotix.helper.Constant;
import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.ParameterInfoArray;
import ixrotix.infobase.SqlVariableInfo;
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
import ixrotix.returninfo.RetString;
import ixrotix.util.JSClient;

/**
 * Two parameter styles run side by side: string name/value arrays (or SqlVariableInfo arrays in
 * two alias calls), and ParameterInfo or ParameterInfoArray values, whose methods all use a
 * Constant code ending in _new. Plain-SQL methods send "transname" with the SQL text, and alias
 * methods send "langid" with an alias name instead; getBlobAlias and setBlobAlias are the only
 * ones that send both.
 */
public class SqlJS implements ISqlService {
  /**
   * Assigned once in the constructor and only read afterward, so the null initializer never
   * reaches a JSClient; each call passes this address to its own new client.
   */
  private String servletUrl = null;

  /**
   * Builds the address with plain string concatenation: a base of "srv" gives "srv/SqlServlet", a
   * base ending in a slash such as "srv/" gives "srv//SqlServlet", and a null base gives
   * "null/SqlServlet" rather than an exception.
   */
  public SqlJS(String serverAddr) {
    servletUrl = serverAddr+"/SqlServlet";
  }

  /**
   * Sends only the operation code, with no application or session id, and returns the reply as
   * unparsed JSON text from getJsonStr rather than a Ret object, so callers parse it themselves.
   */
  public String licencedInfo() {
    // A new client per call keeps parameters added in earlier calls out of this request, which is
    // why no method ever reuses jsc.
    JSClient jsc = new JSClient(servletUrl);
    // String.valueOf turns the Constant operation code into text before it is added; every method
    // sets "m" first, before its other parameters.
    jsc.addParameter("m", String.valueOf(Constant.sql_licencedInfo));
    
    try {
      String resJS = jsc.getJsonStr();
      return resJS;
    } catch (Exception E) {
      // Catching Exception wraps checked and unchecked failures alike, so a caller sees a
      // RuntimeException whose cause holds the original error.
      throw new RuntimeException(E);
    }
  }
  
  /**
   * Same request shape as licencedInfo but with sql_getServerTime; the time arrives as whatever
   * text the reply holds, with no parsing or time-zone conversion done here.
   */
  public String getServerTime() {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getServerTime));
    
    try {
      String resJS = jsc.getJsonStr();
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Looks up a text resource by application, language and resource id, sent under the lowercase
   * keys "appid", "langid" and "resid". The reply is read as a RetString; a null from getObject
   * passes the cast and is returned as null.
   */
  public RetString getAppResText(String appId, String langId,
      String resId) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getAppResText));
    jsc.addParameter("appid", appId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("resid", resId);
    
    try {
      // The cast sits inside the try, so a reply object of another type surfaces as a
      // RuntimeException wrapping a ClassCastException, not as a bare ClassCastException.
      RetString resJS = (RetString)jsc.getObject(RetString.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Like getAppResText but without an application id: only the language and resource id go out,
   * under sql_getSysResText.
   */
  public RetString getSysResText( String langId, String resId) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getSysResText));
    jsc.addParameter("langid", langId);
    jsc.addParameter("resid", resId);
    
    try {
      RetString resJS = (RetString)jsc.getObject(RetString.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }

  }

  /**
   * Sends raw SQL text under "sqlstr" with the transaction name under "transname" and code
   * sql_execute, with no bind parameters at all. Compare execute, which sends sql_execute_new plus
   * a ParameterInfo array.
   */
  public RetInt executePB(String appId, String sessionId, String transName,
      String sqlStr) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_execute));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    
    try {
      // The RetInt is returned exactly as getObject built it; this class never reads its fields.
      RetInt resJS = (RetInt)jsc.getObject(RetInt.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
    
  }

  /**
   * Runs a statement named by alias instead of SQL text, with langId sent in place of a
   * transaction name.
   */
  public RetInt executeAliasPB(String appId, String sessionId,
      String langId, String sqlAlias, String[] paramNames, String[] paramValues) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_executeAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    // Names and values go as two separate string arrays under "paramnames" and "paramvalues"; this
    // method does not check that their lengths match or that either is non-null.
    jsc.addParameter("paramnames", paramNames);
    jsc.addParameter("paramvalues", paramValues);
    
    try {
      RetInt resJS = (RetInt)jsc.getObject(RetInt.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Fetches a single result for raw SQL as a RetSqlParam; its keys match executePB, and only the
   * operation code and reply type differ.
   */
  public RetSqlParam getSinglePB(String appId, String sessionId,
      String transName, String sqlStr) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getSingle));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    
    try {
      RetSqlParam resJS = (RetSqlParam)jsc.getObject(RetSqlParam.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Alias form of getSinglePB, sending the same six keys as executeAliasPB but with
   * sql_getSingleAlias and a RetSqlParam reply.
   */
  public RetSqlParam getSingleAliasPB(String appId, String sessionId,
      String langId, String sqlAlias, String[] paramNames, String[] paramValues) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getSingleAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paramnames", paramNames);
    jsc.addParameter("paramvalues", paramValues);

    try {
      RetSqlParam resJS = (RetSqlParam)jsc.getObject(RetSqlParam.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Same request as getSinglePB under sql_getMulti; the reply is read as a RetSqlParamArray rather
   * than a single RetSqlParam.
   */
  public RetSqlParamArray getMultiPB(String appId, String sessionId,
      String transName, String sqlStr) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getMulti));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    
    try {
      RetSqlParamArray resJS = (RetSqlParamArray)jsc.getObject(RetSqlParamArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Alias counterpart of getMultiPB; parameter names and values are handed to addParameter exactly
   * as the caller gave them.
   */
  public RetSqlParamArray getMultiAliasPB(String appId, String sessionId,
      String langId, String sqlAlias, String[] paramNames, String[] paramValues) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getMultiAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paramnames", paramNames);
    jsc.addParameter("paramvalues", paramValues);

    try {
      RetSqlParamArray resJS = (RetSqlParamArray)jsc.getObject(RetSqlParamArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Sends several raw SQL statements in one request with a single transaction name for all of
   * them, and reads one RetIntArray reply.
   */
  public RetIntArray executeBatchPB(String appId, String sessionId,
      String transName, String[] sqlStrArray) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_executeBatch));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    // The key "sqlstrArray" is mixed case, unlike most keys here; renaming any key changes what
    // the servlet receives.
    jsc.addParameter("sqlstrArray", sqlStrArray);

    try {
      RetIntArray resJS = (RetIntArray)jsc.getObject(RetIntArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Batch by alias: the alias names go under "sqlaliasArray", and their variables go as a
   * SqlVariableInfo array under "sqlvarArray" rather than as name/value string arrays.
   */
  public RetIntArray executeBatchAliasPB(String appId, String sessionId,
      String langId, String[] sqlAliasArray,
      SqlVariableInfo[] sqlVarArray) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_executeBatchAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlaliasArray", sqlAliasArray);
    // The two arrays are added independently; no pairing or length match between aliases and
    // variables is checked here.
    jsc.addParameter("sqlvarArray", sqlVarArray);

    try {
      RetIntArray resJS = (RetIntArray)jsc.getObject(RetIntArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Fetches a list for raw SQL as a RetDSInfo. dsInfo goes under "dsInfo" with an upper-case I,
   * while dataFormat and caller use the lowercase keys "dataformat" and "caller".
   */
  public RetDSInfo getListStrPB(String appId, String sessionId,
      String transName, String sqlStr,
      boolean dsInfo, String dataFormat,
      String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListStr));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    // addParameter is given a boolean here, so JSClient accepts booleans as well as strings and
    // arrays.
    jsc.addParameter("dsInfo", dsInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", caller);

    try {
      RetDSInfo resJS = (RetDSInfo)jsc.getObject(RetDSInfo.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Alias form of getListStrPB: langid, sqlalias and the two parameter arrays replace transname
   * and sqlstr, while dsInfo, dataformat and caller are sent the same way.
   */
  public RetDSInfo getListStrAliasPB(String appId,
      String sessionId, String langId, String sqlAlias, String[] paramNames,
      String[] paramValues, boolean dsInfo, String dataFormat,
      String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListStrAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paramnames", paramNames);
    jsc.addParameter("paramvalues", paramValues);
    jsc.addParameter("dsInfo", dsInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", caller);

    try {
      RetDSInfo resJS = (RetDSInfo)jsc.getObject(RetDSInfo.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Same as getListStrPB with an extra "charset" value under sql_getListBlob, and the reply read
   * as RetDSInfoBlob; charset is forwarded as given and not validated here.
   */
  public RetDSInfoBlob getListBlobPB(String appId, String sessionId,
      String transName, String sqlStr, boolean dsInfo,
      String dataFormat, String charset, String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListBlob));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    jsc.addParameter("dsInfo", dsInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoBlob resJS = (RetDSInfoBlob)jsc.getObject(RetDSInfoBlob.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Alias form of getListBlobPB; after "m" it sends ten keys in the same order as the method's
   * arguments.
   */
  public RetDSInfoBlob getListBlobAliasPB(String appId,
      String sessionId, String langId, String sqlAlias, String[] paramNames,
      String[] paramValues, boolean dsInfo, String dataFormat,
      String charset, String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListBlobAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paramnames", paramNames);
    jsc.addParameter("paramvalues", paramValues);
    jsc.addParameter("dsInfo", dsInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoBlob resJS = (RetDSInfoBlob)jsc.getObject(RetDSInfoBlob.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Paged list with caller-supplied SQL for both the row count ("countsql") and the page rows
   * ("pagesql"). The RetDSInfobyPage reply is returned without inspection.
   */
  public RetDSInfobyPage getListStrPageManual(String appId,
      String sessionId, String transName, String countSql, String pageSql,
      boolean dsInfo, String dataFormat, PageActionInInfo pageIn,
      String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListStrPageManual));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("countsql", countSql);
    jsc.addParameter("pagesql", pageSql);
    jsc.addParameter("dsInfo", dsInfo);
    jsc.addParameter("dataformat", dataFormat);
    // pageIn is handed to addParameter as one PageActionInInfo object rather than split into
    // separate fields.
    jsc.addParameter("pagein", pageIn);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfobyPage resJS = (RetDSInfobyPage)jsc.getObject(RetDSInfobyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Alias form of getListStrPageManual: both queries are named by aliases, and only one pair of
   * name/value arrays is sent, not one pair per alias.
   */
  public RetDSInfobyPage getListStrPageManualAlias(
      String appId, String sessionId, String langId, String countSqlAlias,
      String pageSqlAlias, String[] paramNames, String[] paramValues,
      boolean dsInfo, String dataFormat, PageActionInInfo pageIn,
      String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListStrPageManualAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("countsqlalias", countSqlAlias);
    jsc.addParameter("pagesqlalias", pageSqlAlias);
    jsc.addParameter("paramnames", paramNames);
    jsc.addParameter("paramvalues", paramValues);
    jsc.addParameter("dsInfo", dsInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("pagein", pageIn);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfobyPage resJS = (RetDSInfobyPage)jsc.getObject(RetDSInfobyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Blob variant of getListStrPageManual: it adds "charset" before "pagein" and reads a
   * RetDSInfoBlobbyPage.
   */
  public RetDSInfoBlobbyPage getListBlobPageManual(String appId,
      String sessionId, String transName, String countSql, String pageSql,
      boolean dsInfo, String dataFormat, String charset,
      PageActionInInfo pageIn, String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListBlobPageManual));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("countsql", countSql);
    jsc.addParameter("pagesql", pageSql);
    jsc.addParameter("dsInfo", dsInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("pagein", pageIn);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoBlobbyPage resJS = (RetDSInfoBlobbyPage)jsc.getObject(RetDSInfoBlobbyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Combines the alias keys of getListStrPageManualAlias with the charset of
   * getListBlobPageManual; twelve keys follow "m".
   */
  public RetDSInfoBlobbyPage getListBlobPageManualAlias(
      String appId, String sessionId, String langId,
      String countSqlAlias, String pageSqlAlias, String[] paramNames,
      String[] paramValues, boolean dsInfo, String dataFormat,
      String charset, PageActionInInfo pageIn, String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListBlobPageManualAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("countsqlalias", countSqlAlias);
    jsc.addParameter("pagesqlalias", pageSqlAlias);
    jsc.addParameter("paramnames", paramNames);
    jsc.addParameter("paramvalues", paramValues);
    jsc.addParameter("dsInfo", dsInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("pagein", pageIn);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoBlobbyPage resJS = (RetDSInfoBlobbyPage)jsc.getObject(RetDSInfoBlobbyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Reads one blob value located by tableName, blobColumn, blobType and a raw WHERE fragment sent
   * under "sqlwhere". The zipped flag is only forwarded: this method does not unzip the RetBlob it
   * returns.
   */
  public RetBlob getBlob(String appId, String sessionId, String transName,
      String tableName, String blobColumn, String blobType,
      String sqlWhere, boolean zipped) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getBlob));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("tablename", tableName);
    jsc.addParameter("blobcolumn", blobColumn);
    jsc.addParameter("blobtype", blobType);
    jsc.addParameter("sqlwhere", sqlWhere);
    jsc.addParameter("zipped", zipped);

    try {
      RetBlob resJS = (RetBlob)jsc.getObject(RetBlob.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Unlike the other alias calls, this one sends both langid and transname. Only the WHERE part is
   * named by alias, under "sqlwherealias", with its values in paramnames and paramvalues; table,
   * column and type stay literal strings.
   */
  public RetBlob getBlobAlias(String appId, String sessionId,
      String langId, String transName, String tableName, String blobColumn,
      String blobType, String sqlWhereAlias, String[] paramNames,
      String[] paramValues, boolean zipped) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getBlobAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("tablename", tableName);
    jsc.addParameter("blobcolumn", blobColumn);
    jsc.addParameter("blobtype", blobType);
    jsc.addParameter("sqlwherealias", sqlWhereAlias);
    jsc.addParameter("paramnames", paramNames);
    jsc.addParameter("paramvalues", paramValues);
    jsc.addParameter("zipped", zipped);

    try {
      RetBlob resJS = (RetBlob)jsc.getObject(RetBlob.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Write counterpart of getBlob: the same locating keys are sent, plus the bytes under
   * "blobdata". Nothing here compresses blobdata to match the zipped flag, which is forwarded
   * exactly as given.
   */
  public Ret setBlob(String appId, String sessionId, String transName,
      String tableName, String blobColumn, String blobType,
      String sqlWhere, boolean zipped, byte[] blobdata) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_setBlob));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("tablename", tableName);
    jsc.addParameter("blobcolumn", blobColumn);
    jsc.addParameter("blobtype", blobType);
    jsc.addParameter("sqlwhere", sqlWhere);
    jsc.addParameter("zipped", zipped);
    // The byte array goes through the same addParameter entry point as the strings; how it is
    // encoded for transport is left to JSClient.
    jsc.addParameter("blobdata", blobdata);
    
    try {
      // The returned Ret is not examined here, so any status it carries reaches the caller
      // unchanged.
      Ret resJS = (Ret)jsc.getObject(Ret.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Alias form of setBlob: langid and transname are sent together, as in getBlobAlias, with the
   * blob bytes added last.
   */
  public Ret setBlobAlias(String appId, String sessionId,
      String langId, String transName, String tableName, String blobColumn,
      String blobType, String sqlWhereAlias, String[] paramNames,
      String[] paramValues, boolean zipped, byte[] blobdata) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_setBlobAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("tablename", tableName);
    jsc.addParameter("blobcolumn", blobColumn);
    jsc.addParameter("blobtype", blobType);
    jsc.addParameter("sqlwherealias", sqlWhereAlias);
    jsc.addParameter("paramnames", paramNames);
    jsc.addParameter("paramvalues", paramValues);
    jsc.addParameter("zipped", zipped);
    // blobdata is the final key, after zipped, matching the order used in setBlob.
    jsc.addParameter("blobdata", blobdata );
    
    try {
      Ret resJS = (Ret)jsc.getObject(Ret.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
    
  }

  /**
   * ParameterInfo version of executePB: the SQL text is sent with a ParameterInfo array under
   * "paraminfo", using code sql_execute_new.
   */
  public RetInt execute(String appId, String sessionId, String transName,
      String sqlStr, ParameterInfo[] paraminfo) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_execute_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    // The whole ParameterInfo array is handed over as one value; a null or empty array is passed
    // on with no check here.
    jsc.addParameter("paraminfo", paraminfo );
    
    try {
      RetInt resJS = (RetInt)jsc.getObject(RetInt.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Alias run with ParameterInfo binding: paraminfo replaces the paramnames/paramvalues pair used
   * by executeAliasPB, and no transaction name is sent.
   */
  public RetInt executeAlias(String appId, String sessionId,
      String langId, String sqlAlias, ParameterInfo[] paraminfo) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_executeAlias_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paraminfo", paraminfo );
    
    try {
      RetInt resJS = (RetInt)jsc.getObject(RetInt.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * ParameterInfo version of getSinglePB under sql_getSingle_new; the reply type stays
   * RetSqlParam.
   */
  public RetSqlParam getSingle(String appId, String sessionId,
      String transName, String sqlStr, ParameterInfo[] paraminfo) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getSingle_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    jsc.addParameter("paraminfo", paraminfo );
    
    try {
      RetSqlParam resJS = (RetSqlParam)jsc.getObject(RetSqlParam.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
    
  }

  /**
   * ParameterInfo version of getSingleAliasPB under sql_getSingleAlias_new, sending langid and
   * sqlalias but no transname.
   */
  public RetSqlParam getSingleAlias(String appId, String sessionId,
      String langId, String sqlAlias, ParameterInfo[] paraminfo) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getSingleAlias_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paraminfo", paraminfo );
    
    try {
      RetSqlParam resJS = (RetSqlParam)jsc.getObject(RetSqlParam.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * ParameterInfo version of getMultiPB under sql_getMulti_new, reading a RetSqlParamArray.
   */
  public RetSqlParamArray getMulti(String appId, String sessionId,
      String transName, String sqlStr, ParameterInfo[] paraminfo) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getMulti_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    jsc.addParameter("paraminfo", paraminfo );
    
    try {
      RetSqlParamArray resJS = (RetSqlParamArray)jsc.getObject(RetSqlParamArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * ParameterInfo version of getMultiAliasPB, reading a RetSqlParamArray under
   * sql_getMultiAlias_new.
   */
  public RetSqlParamArray getMultiAlias(String appId, String sessionId,
      String langId, String sqlAlias, ParameterInfo[] paraminfo) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getMultiAlias_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paraminfo", paraminfo );
    
    try {
      RetSqlParamArray resJS = (RetSqlParamArray)jsc.getObject(RetSqlParamArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Batch with parameter arrays: sqlStrArray holds the statements and paraminfos holds
   * ParameterInfoArray entries under "paraminfos". This method does not compare the two arrays'
   * lengths.
   */
  public RetIntArray executeBatch(String appId, String sessionId,
      String transName, String[] sqlStrArray, ParameterInfoArray[] paraminfos) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_executeBatch_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstrArray", sqlStrArray);
    // Note the plural key "paraminfos" here, against "paraminfo" in the single-statement methods.
    jsc.addParameter("paraminfos", paraminfos);
    
    try {
      RetIntArray resJS = (RetIntArray)jsc.getObject(RetIntArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
    
  }

  /**
   * Alias batch with ParameterInfoArray entries under "paraminfos", replacing the SqlVariableInfo
   * array that executeBatchAliasPB sends under "sqlvarArray".
   */
  public RetIntArray executeBatchAlias(String appId, String sessionId,
      String langId, String[] sqlAliasArray, ParameterInfoArray[] paraminfos) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_executeBatchAlias_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlaliasArray", sqlAliasArray);
    jsc.addParameter("paraminfos", paraminfos);
    
    try {
      RetIntArray resJS = (RetIntArray)jsc.getObject(RetIntArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }


  /**
   * ParameterInfo version of getListStrPB: "paraminfo" is sent between "sqlstr" and "dsInfo", and
   * the reply is read as a RetDSInfo.
   */
  public RetDSInfo getListStr(String appId, String sessionId,
      String transName, String sqlStr, ParameterInfo[] paraminfo,
      boolean dsInfo, String dataFormat, String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListStr_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfo resJS = (RetDSInfo)jsc.getObject(RetDSInfo.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * ParameterInfo version of getListStrAliasPB under sql_getListStrAlias_new, with no transaction
   * name sent.
   */
  public RetDSInfo getListStrAlias(String appId, String sessionId,
      String langId, String sqlAlias, ParameterInfo[] paraminfo,
      boolean dsInfo, String dataFormat, String caller) {

    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListStrAlias_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfo resJS = (RetDSInfo)jsc.getObject(RetDSInfo.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * ParameterInfo version of getListBlobPB; charset is sent after dataformat, as in the PB form.
   */
  public RetDSInfoBlob getListBlob(String appId, String sessionId,
      String transName, String sqlStr, ParameterInfo[] paraminfo,
      boolean dsInfo, String dataFormat, String charset,
      String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListBlob_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoBlob resJS = (RetDSInfoBlob)jsc.getObject(RetDSInfoBlob.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * ParameterInfo version of getListBlobAliasPB, reading a RetDSInfoBlob under
   * sql_getListBlobAlias_new.
   */
  public RetDSInfoBlob getListBlobAlias(String appId,
      String sessionId, String langId, String sqlAlias, ParameterInfo[] paraminfo,
      boolean dsInfo, String dataFormat,
      String charset, String caller) {

    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListBlobAlias_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoBlob resJS = (RetDSInfoBlob)jsc.getObject(RetDSInfoBlob.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Paged list from a single raw SQL string, unlike getListStrPageManual, which takes separate
   * count and page queries; the paging request goes in pageIn under "pagein".
   */
  public RetDSInfobyPage getListStrPagePB(String appId, String sessionId,
      String transName, String sqlStr, boolean dsInfo,
      String dataFormat, PageActionInInfo pageIn,
      String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListStrPage));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("pagein", pageIn);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfobyPage resJS = (RetDSInfobyPage)jsc.getObject(RetDSInfobyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Alias form of getListStrPagePB with one alias and a name/value array pair, under
   * sql_getListStrPageAlias.
   */
  public RetDSInfobyPage getListStrPageAliasPB(
      String appId, String sessionId, String langId, String sqlAlias,
      String[] paramNames, String[] paramValues, boolean dsInfo,
      String dataFormat, PageActionInInfo pageIn, String caller) {

    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListStrPageAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paramnames", paramNames);
    jsc.addParameter("paramvalues", paramValues);
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("pagein", pageIn);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfobyPage resJS = (RetDSInfobyPage)jsc.getObject(RetDSInfobyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Blob form of getListStrPagePB: it adds charset before pagein and reads a RetDSInfoBlobbyPage.
   */
  public RetDSInfoBlobbyPage getListBlobPagePB(
      String appId, String sessionId, String transName, String sqlStr,
      boolean dsInfo, String dataFormat, String charset,
      PageActionInInfo pageIn, String caller) {

    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListBlobPage));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("pagein", pageIn);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoBlobbyPage resJS = (RetDSInfoBlobbyPage)jsc.getObject(RetDSInfoBlobbyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Alias form of getListBlobPagePB, sending langid, sqlalias and the name/value arrays in place
   * of transname and sqlstr.
   */
  public RetDSInfoBlobbyPage getListBlobPageAliasPB(
      String appId, String sessionId, String langId, String sqlAlias,
      String[] paramNames, String[] paramValues,
      boolean dsInfo, String dataFormat, String charset,
      PageActionInInfo pageIn, String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListBlobPageAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paramnames", paramNames);
    jsc.addParameter("paramvalues", paramValues);
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("pagein", pageIn);
    jsc.addParameter("caller", caller);

    try {
      RetDSInfoBlobbyPage resJS = (RetDSInfoBlobbyPage)jsc.getObject(RetDSInfoBlobbyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Several raw SQL lists in one request: only one transaction name, dsInfo, dataformat and caller
   * value is sent for the whole sqlStrArray, and the reply is a RetDSInfoArray.
   */
  public RetDSInfoArray getMoreListStrPB(
      String appId, String sessionId, String transName, String[] sqlStrArray,
      boolean dsInfo, String dataFormat, String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getMoreListStr));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstrArray", sqlStrArray);
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoArray resJS = (RetDSInfoArray)jsc.getObject(RetDSInfoArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Blob form of getMoreListStrPB: a single charset is sent for the whole array, and the reply is
   * read as RetDSInfoBlobArray.
   */
  public RetDSInfoBlobArray getMoreListBlobPB(
      String appId, String sessionId, String transName, String[] sqlStrArray,
      boolean dsInfo, String dataFormat, String charset,
      String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getMoreListBlob));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstrArray", sqlStrArray);
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoBlobArray resJS = (RetDSInfoBlobArray)jsc.getObject(RetDSInfoBlobArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Several lists by alias, with variables sent as a SqlVariableInfo array under "sqlvarArray", as
   * in executeBatchAliasPB.
   */
  public RetDSInfoArray getMoreListStrAliasPB(
      String appId, String sessionId, String langId, String[] sqlAliasArray,
      SqlVariableInfo[] sqlVarArray, boolean dsInfo,
      String dataFormat, String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getMoreListStrAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlaliasArray", sqlAliasArray);
    jsc.addParameter("sqlvarArray", sqlVarArray);
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoArray resJS = (RetDSInfoArray)jsc.getObject(RetDSInfoArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Blob form of getMoreListStrAliasPB, with one charset for all the aliases and a
   * RetDSInfoBlobArray reply.
   */
  public RetDSInfoBlobArray getMoreListBlobAliasPB(
      String appId, String sessionId, String langId,
      String[] sqlAliasArray, SqlVariableInfo[] sqlVarArray, boolean dsInfo,
      String dataFormat, String charset, String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getMoreListBlobAlias));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlaliasArray", sqlAliasArray);
    jsc.addParameter("sqlvarArray", sqlVarArray);
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("caller", caller);

    try {
      RetDSInfoBlobArray resJS = (RetDSInfoBlobArray)jsc.getObject(RetDSInfoBlobArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * ParameterInfo version of getListStrPagePB under sql_getListStrPage_new, returning a
   * RetDSInfobyPage.
   */
  public RetDSInfobyPage getListStrPage(String appId,
      String sessionId, String transName, String sqlStr,
      ParameterInfo[] paraminfo, boolean dsInfo,
      String dataFormat, PageActionInInfo pageIn,
      String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListStrPage_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("pagein", pageIn);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfobyPage resJS = (RetDSInfobyPage)jsc.getObject(RetDSInfobyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * ParameterInfo version of getListBlobPagePB. Keys follow the order sqlstr, paraminfo, dsInfo,
   * dataformat, charset, pagein, caller.
   */
  public RetDSInfoBlobbyPage getListBlobPage(String appId,
      String sessionId, String transName, String sqlStr,
      ParameterInfo[] paraminfo, boolean dsInfo,
      String dataFormat, String charset,
      PageActionInInfo pageIn, String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListBlobPage_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstr", sqlStr);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("pagein", pageIn);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoBlobbyPage resJS = (RetDSInfoBlobbyPage)jsc.getObject(RetDSInfoBlobbyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * ParameterInfo version of getListStrPageAliasPB: one paraminfo array replaces the name/value
   * string arrays.
   */
  public RetDSInfobyPage getListStrPageAlias(
      String appId, String sessionId, String langId, String sqlAlias,
      ParameterInfo[] paraminfo,
      boolean dsInfo, String dataFormat,
      PageActionInInfo pageIn, String caller) {

    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListStrPageAlias_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("pagein", pageIn);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfobyPage resJS = (RetDSInfobyPage)jsc.getObject(RetDSInfobyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * ParameterInfo version of getListBlobPageAliasPB, under sql_getListBlobPageAlias_new.
   */
  public RetDSInfoBlobbyPage getListBlobPageAlias(
      String appId, String sessionId, String langId, String sqlAlias,
      ParameterInfo[] paraminfo,
      boolean dsInfo, String dataFormat,
      String charset, PageActionInInfo pageIn,
      String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getListBlobPageAlias_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", sqlAlias);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("pagein", pageIn);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoBlobbyPage resJS = (RetDSInfoBlobbyPage)jsc.getObject(RetDSInfoBlobbyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }


  /**
   * ParameterInfo version of getMoreListStrPB: the ParameterInfoArray entries in paraminfos go
   * alongside sqlStrArray, with no length check between them.
   */
  public RetDSInfoArray getMoreListStr(String appId,
      String sessionId, String transName, String[] sqlStrArray,
      ParameterInfoArray[] paraminfos, boolean dsInfo,
      String dataFormat, String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getMoreListStr_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstrArray", sqlStrArray);
    jsc.addParameter("paraminfos", paraminfos );
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoArray resJS = (RetDSInfoArray)jsc.getObject(RetDSInfoArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
    
  }

  /**
   * Blob form of getMoreListStr, adding a single charset and reading a RetDSInfoBlobArray.
   */
  public RetDSInfoBlobArray getMoreListBlob(String appId,
      String sessionId, String transName, String[] sqlStrArray,
      ParameterInfoArray[] paraminfos, boolean dsInfo,
      String dataFormat, String charset, String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getMoreListBlob_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", transName);
    jsc.addParameter("sqlstrArray", sqlStrArray);
    jsc.addParameter("paraminfos", paraminfos );
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoBlobArray resJS = (RetDSInfoBlobArray)jsc.getObject(RetDSInfoBlobArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * ParameterInfoArray version of getMoreListStrAliasPB, sending "paraminfos" where the PB form
   * sends "sqlvarArray".
   */
  public RetDSInfoArray getMoreListStrAlias(
      String appId, String sessionId, String langId, 
      String[] sqlAliasArray, ParameterInfoArray[] paraminfos, boolean dsInfo, String dataFormat,
      String caller) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getMoreListStrAlias_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlaliasArray", sqlAliasArray);
    jsc.addParameter("paraminfos", paraminfos );
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", caller);
    
    try {
      RetDSInfoArray resJS = (RetDSInfoArray)jsc.getObject(RetDSInfoArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  /**
   * Blob form of getMoreListStrAlias, with the same request building, cast and exception wrapping
   * as every other getObject-based method here.
   */
  public RetDSInfoBlobArray getMoreListBlobAlias(
      String appId, String sessionId, String langId,
      String[] sqlAliasArray, ParameterInfoArray[] paraminfos, boolean dsInfo,
      String dataFormat, String charset, String caller) {

    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(Constant.sql_getMoreListBlobAlias_new));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlaliasArray", sqlAliasArray);
    jsc.addParameter("paraminfos", paraminfos );
    jsc.addParameter("dsInfo", dsInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", charset);
    jsc.addParameter("caller", caller);

    try {
      RetDSInfoBlobArray resJS = (RetDSInfoBlobArray)jsc.getObject(RetDSInfoBlobArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

}
