/*
 * Declares the operations for running stored procedures: every call carries an application id and
 * session id and returns a Ret* wrapper whose shape depends on the method family. The families are
 * execute (RetInt), getSingle (RetSqlParam), getMulti (RetSqlParamArray), getList (one dataset as
 * string or blob), getListOut (a dataset plus parameters), getMoreList (several datasets) and
 * getMoreListOut (several datasets plus parameters). Plain variants take transName and spStr with
 * SpParamInfo inputs. Alias variants replace those with langId and spAlias. PB variants send
 * name/value string arrays or no parameters at all. The 2 variants append an execMode string.
 */
package ixrotix.interfaces;

import ixrotix.infobase.SpParamInfo;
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

public interface IStoreProcedureService
{
  /**
   * Takes no arguments and returns a bare String rather than a Ret* wrapper, as getServerTime does
   * too.
   */
  String licencedInfo();
  
  String getServerTime();
  
  /**
   * Resource text lookups need no session id, unlike every procedure call below.
   */
  RetString getAppResText(String appId, String langId, String resId);
  
  RetString getSysResText(String langId, String resId);
  
  /**
   * executePB sends only the procedure string with no parameter array, yet it still carries
   * spCommit.
   */
  RetInt executePB(String appId, String sessionId, String transName, String spStr, boolean spCommit);
  
  RetInt execute(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean spCommit);
  
  /**
   * paramNames and paramValues are paired by index, so entry i of each forms one name/value pair;
   * SpParamInfo plays that role in executeAlias.
   */
  RetInt executeAliasPB(String appId, String sessionId, String langId, String spAlias, String[] paramNames, String[] paramValues, boolean spCommit);
  
  RetInt executeAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean spCommit);
  
  /**
   * Unlike executePB, getSinglePB takes no spCommit argument, and neither does getSingleAliasPB;
   * getSingle and getSingleAlias do take one.
   */
  RetSqlParam getSinglePB(String appId, String sessionId, String transName, String spStr);
  
  RetSqlParam getSingle(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean spCommit);
  
  RetSqlParam getSingleAliasPB(String appId, String sessionId, String langId, String spAlias, String[] paramNames, String[] paramValues);
  
  RetSqlParam getSingleAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean spCommit);
  
  /**
   * getMulti mirrors getSingle's four signatures exactly, differing only in returning a
   * RetSqlParamArray instead of a single RetSqlParam.
   */
  RetSqlParamArray getMultiPB(String appId, String sessionId, String transName, String spStr);
  
  RetSqlParamArray getMulti(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean spCommit);
  
  RetSqlParamArray getMultiAliasPB(String appId, String sessionId, String langId, String spAlias, String[] paramNames, String[] paramValues);
  
  RetSqlParamArray getMultiAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean spCommit);
  
  /**
   * The list family adds getDataStru, dataFormat and caller to the request. Str variants return
   * RetDSInfo, while Blob variants return RetDSInfoBlob and also take a charsetName.
   */
  RetDSInfo getListStrPB(String appId, String sessionId, String transName, String spStr, boolean getDataStru, String dataFormat, String caller);
  
  RetDSInfo getListStr(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller);
  
  /**
   * getListBlobPB and getListBlob take no zipped flag, whereas both Alias blob forms below do.
   */
  RetDSInfoBlob getListBlobPB(String appId, String sessionId, String transName, String spStr, boolean getDataStru, String dataFormat, String charsetName, String caller);
  
  RetDSInfoBlob getListBlob(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String caller);
  
  RetDSInfo getListStrAliasPB(String appId, String sessionId, String langId, String spAlias, String[] paramNames, String[] paramValues, boolean getDataStru, String dataFormat, String caller);
  
  RetDSInfo getListStrAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller);
  
  RetDSInfoBlob getListBlobAliasPB(String appId, String sessionId, String langId, String spAlias, String[] paramNames, String[] paramValues, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, String caller);
  
  RetDSInfoBlob getListBlobAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String caller);
  
  /**
   * getListOut return types name both a dataset and a SqlParam array, so one reply carries the
   * list data and the parameter values together.
   */
  RetDSInfoSqlParamArray getListOutStr(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller);
  
  /**
   * The Out blob forms take zipped, which getListBlob does not.
   */
  RetDSInfoBlobSqlParamArray getListOutBlob(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String caller);
  
  RetDSInfoSqlParamArray getListOutStrAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller);
  
  RetDSInfoBlobSqlParamArray getListOutBlobAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String caller);
  
  /**
   * getMoreList forms return array types (RetDSInfoArray, RetDSInfoBlobArray), holding several
   * datasets in one reply.
   */
  RetDSInfoArray getMoreListStr(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller);
  
  RetDSInfoBlobArray getMoreListBlob(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String caller);
  
  RetDSInfoArray getMoreListStrAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller);
  
  /**
   * getMoreListBlobAlias takes no zipped flag, unlike getMoreListBlob just above it.
   */
  RetDSInfoBlobArray getMoreListBlobAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String caller);
  
  RetDSArraySqlParamArray getMoreListOutStr(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller);
  
  /**
   * Neither getMoreListOutBlob nor its Alias form takes a zipped flag.
   */
  RetDSBlobArraySqlParamArray getMoreListOutBlob(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String caller);
  
  RetDSArraySqlParamArray getMoreListOutStrAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller);
  
  RetDSBlobArraySqlParamArray getMoreListOutBlobAlias(String appId, String sessionId, String langId, String spAlias, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String caller);
  
  /**
   * Each 2 variant repeats the transName/spStr signature of its counterpart and appends execMode
   * as the last argument; the 2 group has no Alias or PB forms.
   */
  RetDSInfoBlob getListBlob2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String caller, String execMode);
  
  RetDSInfo getListStr2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller, String execMode);
  
  RetSqlParam getSingle2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean spCommit, String execMode);
  
  RetSqlParamArray getMulti2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean spCommit, String execMode);
  
  RetDSInfoSqlParamArray getListOutStr2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller, String execMode);
  
  RetDSInfoBlobSqlParamArray getListOutBlob2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String caller, String execMode);
  
  RetDSInfoArray getMoreListStr2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller, String execMode);
  
  /**
   * getMoreListBlob2 keeps zipped because getMoreListBlob has it, while getMoreListOutBlob2 below
   * follows its counterpart in omitting it.
   */
  RetDSInfoBlobArray getMoreListBlob2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String caller, String execMode);
  
  RetDSArraySqlParamArray getMoreListOutStr2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String caller, String execMode);
  
  RetDSBlobArraySqlParamArray getMoreListOutBlob2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String caller, String execMode);
}
