package ixrotix.js;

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

public class SqlJS implements ISqlService {
  private String servletUrl = null;

  public SqlJS(String serverAddr) {
    servletUrl = serverAddr+"/SqlServlet";
  }

  public String licencedInfo() {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4031));
    
    try {
      String resJS = jsc.getJsonStr();
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }
  
  public String getServerTime() {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4030));
    
    try {
      String resJS = jsc.getJsonStr();
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetString getAppResText(String appId, String langId,
      String applibName) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4004));
    jsc.addParameter("appid", appId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("resid", applibName);
    
    try {
      RetString resJS = (RetString)jsc.getObject(RetString.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetString getSysResText( String langId, String applibName) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4027));
    jsc.addParameter("langid", langId);
    jsc.addParameter("resid", applibName);
    
    try {
      RetString resJS = (RetString)jsc.getObject(RetString.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }

  }

  public RetInt executePB(String appId, String sessionId, String dwName,
      String dwSyntax) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4000));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    
    try {
      RetInt resJS = (RetInt)jsc.getObject(RetInt.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
    
  }

  public RetInt executeAliasPB(String appId, String sessionId,
      String langId, String applibName, String[] sParam, String[] dwValue) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4001));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paramnames", sParam);
    jsc.addParameter("paramvalues", dwValue);
    
    try {
      RetInt resJS = (RetInt)jsc.getObject(RetInt.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetSqlParam getSinglePB(String appId, String sessionId,
      String dwName, String dwSyntax) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4025));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    
    try {
      RetSqlParam resJS = (RetSqlParam)jsc.getObject(RetSqlParam.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetSqlParam getSingleAliasPB(String appId, String sessionId,
      String langId, String applibName, String[] sParam, String[] dwValue) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4026));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paramnames", sParam);
    jsc.addParameter("paramvalues", dwValue);

    try {
      RetSqlParam resJS = (RetSqlParam)jsc.getObject(RetSqlParam.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetSqlParamArray getMultiPB(String appId, String sessionId,
      String dwName, String dwSyntax) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4023));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    
    try {
      RetSqlParamArray resJS = (RetSqlParamArray)jsc.getObject(RetSqlParamArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetSqlParamArray getMultiAliasPB(String appId, String sessionId,
      String applibName, String langId, String[] dwNName, String[] dwValue) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4024));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", applibName);
    jsc.addParameter("sqlalias", langId);
    jsc.addParameter("paramnames", dwNName);
    jsc.addParameter("paramvalues", dwValue);

    try {
      RetSqlParamArray resJS = (RetSqlParamArray)jsc.getObject(RetSqlParamArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetIntArray executeBatchPB(String appId, String sessionId,
      String wsName, String[] dwSyntax) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4002));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", wsName);
    jsc.addParameter("sqlstrArray", dwSyntax);

    try {
      RetIntArray resJS = (RetIntArray)jsc.getObject(RetIntArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetIntArray executeBatchAliasPB(String appId, String sessionId,
      String langId, String[] dwAliasName,
      SqlVariableInfo[] svariable) {
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4003));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlaliasArray", dwAliasName);
    jsc.addParameter("sqlvarArray", svariable);

    try {
      RetIntArray resJS = (RetIntArray)jsc.getObject(RetIntArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfo getListStrPB(String appId, String sessionId,
      String dwName, String dwSyntax,
      boolean returnDSInfo, String dataFormat,
      String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4013));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    jsc.addParameter("dsInfo", returnDSInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", dataEncoding);

    try {
      RetDSInfo resJS = (RetDSInfo)jsc.getObject(RetDSInfo.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfo getListStrAliasPB(String appId,
      String sessionId, String langId, String applibName, String[] dwAliasName,
      String[] dwParamValue, boolean returnDSInfo, String dataFormat,
      String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4014));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paramnames", dwAliasName);
    jsc.addParameter("paramvalues", dwParamValue);
    jsc.addParameter("dsInfo", returnDSInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", dataEncoding);

    try {
      RetDSInfo resJS = (RetDSInfo)jsc.getObject(RetDSInfo.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlob getListBlobPB(String appId, String sessionId,
      String dwName, String dwSyntax, boolean returnDSInfo,
      String dataFormat, String dataParseFormat, String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4007));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    jsc.addParameter("dsInfo", returnDSInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoBlob resJS = (RetDSInfoBlob)jsc.getObject(RetDSInfoBlob.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlob getListBlobAliasPB(String appId,
      String sessionId, String langId, String applibName, String[] dwAliasName,
      String[] dwParamValue, boolean returnDSInfo, String dataFormat,
      String dataParseFormat, String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4008));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paramnames", dwAliasName);
    jsc.addParameter("paramvalues", dwParamValue);
    jsc.addParameter("dsInfo", returnDSInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoBlob resJS = (RetDSInfoBlob)jsc.getObject(RetDSInfoBlob.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfobyPage getListStrPageManual(String appId,
      String sessionId, String wsName, String dwCount, String dwSyntax,
      boolean returnDSInfo, String dataFormat, PageActionInInfo rptPager,
      String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4017));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", wsName);
    jsc.addParameter("countsql", dwCount);
    jsc.addParameter("pagesql", dwSyntax);
    jsc.addParameter("dsInfo", returnDSInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("pagein", rptPager);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfobyPage resJS = (RetDSInfobyPage)jsc.getObject(RetDSInfobyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfobyPage getListStrPageManualAlias(
      String appId, String sessionId, String langId, String dwCountAlias,
      String dwAliasName, String[] dwParamName, String[] dwParamValue,
      boolean returnDSInfo, String dataFormat, PageActionInInfo rptPager,
      String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4018));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("countsqlalias", dwCountAlias);
    jsc.addParameter("pagesqlalias", dwAliasName);
    jsc.addParameter("paramnames", dwParamName);
    jsc.addParameter("paramvalues", dwParamValue);
    jsc.addParameter("dsInfo", returnDSInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("pagein", rptPager);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfobyPage resJS = (RetDSInfobyPage)jsc.getObject(RetDSInfobyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlobbyPage getListBlobPageManual(String appId,
      String sessionId, String wsName, String dwCount, String dwSyntax,
      boolean returnDSInfo, String dataFormat, String dataParseFormat,
      PageActionInInfo rptPager, String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4011));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", wsName);
    jsc.addParameter("countsql", dwCount);
    jsc.addParameter("pagesql", dwSyntax);
    jsc.addParameter("dsInfo", returnDSInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("pagein", rptPager);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoBlobbyPage resJS = (RetDSInfoBlobbyPage)jsc.getObject(RetDSInfoBlobbyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlobbyPage getListBlobPageManualAlias(
      String appId, String sessionId, String langId,
      String dwCountAlias, String dwAliasName, String[] dwParamName,
      String[] dwParamValue, boolean returnDSInfo, String dataFormat,
      String dataParseFormat, PageActionInInfo rptPager, String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4012));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("countsqlalias", dwCountAlias);
    jsc.addParameter("pagesqlalias", dwAliasName);
    jsc.addParameter("paramnames", dwParamName);
    jsc.addParameter("paramvalues", dwParamValue);
    jsc.addParameter("dsInfo", returnDSInfo);
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("pagein", rptPager);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoBlobbyPage resJS = (RetDSInfoBlobbyPage)jsc.getObject(RetDSInfoBlobbyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetBlob getBlob(String appId, String sessionId, String wsName,
      String dwTableName, String dwColumn, String dataTypeName,
      String dwWhere, boolean isCompress) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4005));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", wsName);
    jsc.addParameter("tablename", dwTableName);
    jsc.addParameter("blobcolumn", dwColumn);
    jsc.addParameter("blobtype", dataTypeName);
    jsc.addParameter("sqlwhere", dwWhere);
    jsc.addParameter("zipped", isCompress);

    try {
      RetBlob resJS = (RetBlob)jsc.getObject(RetBlob.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetBlob getBlobAlias(String appId, String sessionId,
      String langId, String applibName, String dwTableName, String dwColumn,
      String dataTypeName, String dwWhere, String[] dwParamName,
      String[] dwParamValue, boolean isCompress) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4006));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("transname", applibName);
    jsc.addParameter("tablename", dwTableName);
    jsc.addParameter("blobcolumn", dwColumn);
    jsc.addParameter("blobtype", dataTypeName);
    jsc.addParameter("sqlwherealias", dwWhere);
    jsc.addParameter("paramnames", dwParamName);
    jsc.addParameter("paramvalues", dwParamValue);
    jsc.addParameter("zipped", isCompress);

    try {
      RetBlob resJS = (RetBlob)jsc.getObject(RetBlob.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public Ret setBlob(String appId, String sessionId, String wsName,
      String dwTableName, String dwColumn, String dataTypeName,
      String dwWhere, boolean isCompress, byte[] blobdata) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4028));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", wsName);
    jsc.addParameter("tablename", dwTableName);
    jsc.addParameter("blobcolumn", dwColumn);
    jsc.addParameter("blobtype", dataTypeName);
    jsc.addParameter("sqlwhere", dwWhere);
    jsc.addParameter("zipped", isCompress);
    jsc.addParameter("blobdata", blobdata);
    
    try {
      Ret resJS = (Ret)jsc.getObject(Ret.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public Ret setBlobAlias(String appId, String sessionId,
      String langId, String applibName, String dwTableName, String dwColumn,
      String dataTypeName, String dwWhere, String[] dwParamName,
      String[] dwParamValue, boolean isCompress, byte[] blobdata) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4029));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("transname", applibName);
    jsc.addParameter("tablename", dwTableName);
    jsc.addParameter("blobcolumn", dwColumn);
    jsc.addParameter("blobtype", dataTypeName);
    jsc.addParameter("sqlwherealias", dwWhere);
    jsc.addParameter("paramnames", dwParamName);
    jsc.addParameter("paramvalues", dwParamValue);
    jsc.addParameter("zipped", isCompress);
    jsc.addParameter("blobdata", blobdata );
    
    try {
      Ret resJS = (Ret)jsc.getObject(Ret.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
    
  }

  public RetInt execute(String appId, String sessionId, String dwName,
      String dwSyntax, ParameterInfo[] paraminfo) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4032));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    jsc.addParameter("paraminfo", paraminfo );
    
    try {
      RetInt resJS = (RetInt)jsc.getObject(RetInt.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetInt executeAlias(String appId, String sessionId,
      String langId, String applibName, ParameterInfo[] paraminfo) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4033));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paraminfo", paraminfo );
    
    try {
      RetInt resJS = (RetInt)jsc.getObject(RetInt.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetSqlParam getSingle(String appId, String sessionId,
      String dwName, String dwSyntax, ParameterInfo[] paraminfo) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4038));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    jsc.addParameter("paraminfo", paraminfo );
    
    try {
      RetSqlParam resJS = (RetSqlParam)jsc.getObject(RetSqlParam.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
    
  }

  public RetSqlParam getSingleAlias(String appId, String sessionId,
      String langId, String applibName, ParameterInfo[] paraminfo) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4039));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paraminfo", paraminfo );
    
    try {
      RetSqlParam resJS = (RetSqlParam)jsc.getObject(RetSqlParam.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetSqlParamArray getMulti(String appId, String sessionId,
      String dwName, String dwSyntax, ParameterInfo[] paraminfo) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4036));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    jsc.addParameter("paraminfo", paraminfo );
    
    try {
      RetSqlParamArray resJS = (RetSqlParamArray)jsc.getObject(RetSqlParamArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetSqlParamArray getMultiAlias(String appId, String sessionId,
      String langId, String applibName, ParameterInfo[] paraminfo) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4037));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paraminfo", paraminfo );
    
    try {
      RetSqlParamArray resJS = (RetSqlParamArray)jsc.getObject(RetSqlParamArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetIntArray executeBatch(String appId, String sessionId,
      String wsName, String[] dwSyntax, ParameterInfoArray[] paraminfos) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4034));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", wsName);
    jsc.addParameter("sqlstrArray", dwSyntax);
    jsc.addParameter("paraminfos", paraminfos);
    
    try {
      RetIntArray resJS = (RetIntArray)jsc.getObject(RetIntArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
    
  }

  public RetIntArray executeBatchAlias(String appId, String sessionId,
      String langId, String[] dwAliasName, ParameterInfoArray[] paraminfos) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4035));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlaliasArray", dwAliasName);
    jsc.addParameter("paraminfos", paraminfos);
    
    try {
      RetIntArray resJS = (RetIntArray)jsc.getObject(RetIntArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }


  public RetDSInfo getListStr(String appId, String sessionId,
      String dwName, String dwSyntax, ParameterInfo[] paraminfo,
      boolean returnDSInfo, String dataFormat, String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4040));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfo resJS = (RetDSInfo)jsc.getObject(RetDSInfo.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfo getListStrAlias(String appId, String sessionId,
      String langId, String applibName, ParameterInfo[] paraminfo,
      boolean returnDSInfo, String dataFormat, String dataEncoding) {

    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4041));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfo resJS = (RetDSInfo)jsc.getObject(RetDSInfo.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlob getListBlob(String appId, String sessionId,
      String dwName, String dwSyntax, ParameterInfo[] paraminfo,
      boolean returnDSInfo, String dataFormat, String dataParseFormat,
      String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4042));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoBlob resJS = (RetDSInfoBlob)jsc.getObject(RetDSInfoBlob.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlob getListBlobAlias(String appId,
      String sessionId, String langId, String applibName, ParameterInfo[] paraminfo,
      boolean returnDSInfo, String dataFormat,
      String dataParseFormat, String dataEncoding) {

    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4043));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoBlob resJS = (RetDSInfoBlob)jsc.getObject(RetDSInfoBlob.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfobyPage getListStrPagePB(String appId, String sessionId,
      String dwName, String dwSyntax, boolean returnDSInfo,
      String dataFormat, PageActionInInfo rptPager,
      String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4015));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("pagein", rptPager);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfobyPage resJS = (RetDSInfobyPage)jsc.getObject(RetDSInfobyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfobyPage getListStrPageAliasPB(
      String appId, String sessionId, String langId, String applibName,
      String[] svariable, String[] dwParamValue, boolean returnDSInfo,
      String dataFormat, PageActionInInfo rptPager, String dataEncoding) {

    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4016));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paramnames", svariable);
    jsc.addParameter("paramvalues", dwParamValue);
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("pagein", rptPager);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfobyPage resJS = (RetDSInfobyPage)jsc.getObject(RetDSInfobyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlobbyPage getListBlobPagePB(
      String appId, String sessionId, String dwName, String dwSyntax,
      boolean returnDSInfo, String dataFormat, String dataParseFormat,
      PageActionInInfo rptPager, String dataEncoding) {

    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4009));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("pagein", rptPager);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoBlobbyPage resJS = (RetDSInfoBlobbyPage)jsc.getObject(RetDSInfoBlobbyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlobbyPage getListBlobPageAliasPB(
      String appId, String sessionId, String langId, String applibName,
      String[] svariable, String[] dwParamValue,
      boolean returnDSInfo, String dataFormat, String dataParseFormat,
      PageActionInInfo rptPager, String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4010));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paramnames", svariable);
    jsc.addParameter("paramvalues", dwParamValue);
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("pagein", rptPager);
    jsc.addParameter("caller", dataEncoding);

    try {
      RetDSInfoBlobbyPage resJS = (RetDSInfoBlobbyPage)jsc.getObject(RetDSInfoBlobbyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoArray getMoreListStrPB(
      String appId, String sessionId, String wsName, String[] dwSyntax,
      boolean returnDSInfo, String dataFormat, String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4021));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", wsName);
    jsc.addParameter("sqlstrArray", dwSyntax);
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoArray resJS = (RetDSInfoArray)jsc.getObject(RetDSInfoArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlobArray getMoreListBlobPB(
      String appId, String sessionId, String wsName, String[] dwSyntax,
      boolean returnDSInfo, String dataFormat, String dataParseFormat,
      String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4019));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", wsName);
    jsc.addParameter("sqlstrArray", dwSyntax);
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoBlobArray resJS = (RetDSInfoBlobArray)jsc.getObject(RetDSInfoBlobArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoArray getMoreListStrAliasPB(
      String appId, String sessionId, String langId, String[] dwNName,
      SqlVariableInfo[] svariable, boolean returnDSInfo,
      String dataFormat, String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4022));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlaliasArray", dwNName);
    jsc.addParameter("sqlvarArray", svariable);
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoArray resJS = (RetDSInfoArray)jsc.getObject(RetDSInfoArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlobArray getMoreListBlobAliasPB(
      String appId, String sessionId, String langId,
      String[] dwNName, SqlVariableInfo[] svariable, boolean isBase64Data,
      String dataFormat, String dataParseFormat, String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4020));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlaliasArray", dwNName);
    jsc.addParameter("sqlvarArray", svariable);
    jsc.addParameter("dsInfo", isBase64Data );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("caller", dataEncoding);

    try {
      RetDSInfoBlobArray resJS = (RetDSInfoBlobArray)jsc.getObject(RetDSInfoBlobArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfobyPage getListStrPage(String appId,
      String sessionId, String dwName, String dwSyntax,
      ParameterInfo[] paraminfo, boolean returnDSInfo,
      String dataFormat, PageActionInInfo rptPager,
      String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4044));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("pagein", rptPager);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfobyPage resJS = (RetDSInfobyPage)jsc.getObject(RetDSInfobyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlobbyPage getListBlobPage(String appId,
      String sessionId, String dwName, String dwSyntax,
      ParameterInfo[] paraminfo, boolean returnDSInfo,
      String dataFormat, String dataParseFormat,
      PageActionInInfo rptPager, String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4046));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", dwName);
    jsc.addParameter("sqlstr", dwSyntax);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("pagein", rptPager);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoBlobbyPage resJS = (RetDSInfoBlobbyPage)jsc.getObject(RetDSInfoBlobbyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfobyPage getListStrPageAlias(
      String appId, String sessionId, String langId, String applibName,
      ParameterInfo[] paraminfo,
      boolean returnDSInfo, String dataFormat,
      PageActionInInfo rptPager, String dataEncoding) {

    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4045));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("pagein", rptPager);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfobyPage resJS = (RetDSInfobyPage)jsc.getObject(RetDSInfobyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlobbyPage getListBlobPageAlias(
      String appId, String sessionId, String langId, String applibName,
      ParameterInfo[] paraminfo,
      boolean returnDSInfo, String dataFormat,
      String dataParseFormat, PageActionInInfo rptPager,
      String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4047));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlalias", applibName);
    jsc.addParameter("paraminfo", paraminfo );
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("pagein", rptPager);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoBlobbyPage resJS = (RetDSInfoBlobbyPage)jsc.getObject(RetDSInfoBlobbyPage.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }


  public RetDSInfoArray getMoreListStr(String appId,
      String sessionId, String wsName, String[] dwSyntax,
      ParameterInfoArray[] paraminfos, boolean returnDSInfo,
      String dataFormat, String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4048));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", wsName);
    jsc.addParameter("sqlstrArray", dwSyntax);
    jsc.addParameter("paraminfos", paraminfos );
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoArray resJS = (RetDSInfoArray)jsc.getObject(RetDSInfoArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
    
  }

  public RetDSInfoBlobArray getMoreListBlob(String appId,
      String sessionId, String wsName, String[] dwSyntax,
      ParameterInfoArray[] paraminfos, boolean returnDSInfo,
      String dataFormat, String dataParseFormat, String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4049));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("transname", wsName);
    jsc.addParameter("sqlstrArray", dwSyntax);
    jsc.addParameter("paraminfos", paraminfos );
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoBlobArray resJS = (RetDSInfoBlobArray)jsc.getObject(RetDSInfoBlobArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoArray getMoreListStrAlias(
      String appId, String sessionId, String langId, 
      String[] dwNName, ParameterInfoArray[] paraminfos, boolean returnDSInfo, String dataFormat,
      String dataEncoding) {
    
    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4050));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlaliasArray", dwNName);
    jsc.addParameter("paraminfos", paraminfos );
    jsc.addParameter("dsInfo", returnDSInfo );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("caller", dataEncoding);
    
    try {
      RetDSInfoArray resJS = (RetDSInfoArray)jsc.getObject(RetDSInfoArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

  public RetDSInfoBlobArray getMoreListBlobAlias(
      String appId, String sessionId, String langId,
      String[] dwNName, ParameterInfoArray[] paraminfos, boolean isBase64Data,
      String dataFormat, String dataParseFormat, String dataEncoding) {

    JSClient jsc = new JSClient(servletUrl);
    jsc.addParameter("m", String.valueOf(4051));
    jsc.addParameter("appid", appId);
    jsc.addParameter("sessionid", sessionId);
    jsc.addParameter("langid", langId);
    jsc.addParameter("sqlaliasArray", dwNName);
    jsc.addParameter("paraminfos", paraminfos );
    jsc.addParameter("dsInfo", isBase64Data );
    jsc.addParameter("dataformat", dataFormat);
    jsc.addParameter("charset", dataParseFormat);
    jsc.addParameter("caller", dataEncoding);

    try {
      RetDSInfoBlobArray resJS = (RetDSInfoBlobArray)jsc.getObject(RetDSInfoBlobArray.class);
      return resJS;
    } catch (Exception E) {
      throw new RuntimeException(E);
    }
  }

}
