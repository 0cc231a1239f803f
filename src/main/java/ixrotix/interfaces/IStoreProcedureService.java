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

public abstract interface IStoreProcedureService
{
  public abstract String licencedInfo();
  
  public abstract String getServerTime();
  
  public abstract RetString getAppResText(String paramString1, String paramString2, String paramString3);
  
  public abstract RetString getSysResText(String paramString1, String paramString2);
  
  public abstract RetInt executePB(String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean);
  
  public abstract RetInt execute(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean);
  
  public abstract RetInt executeAliasPB(String paramString1, String paramString2, String paramString3, String paramString4, String[] paramArrayOfString1, String[] paramArrayOfString2, boolean paramBoolean);
  
  public abstract RetInt executeAlias(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean);
  
  public abstract RetSqlParam getSinglePB(String paramString1, String paramString2, String paramString3, String paramString4);
  
  public abstract RetSqlParam getSingle(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean);
  
  public abstract RetSqlParam getSingleAliasPB(String paramString1, String paramString2, String paramString3, String paramString4, String[] paramArrayOfString1, String[] paramArrayOfString2);
  
  public abstract RetSqlParam getSingleAlias(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean);
  
  public abstract RetSqlParamArray getMultiPB(String paramString1, String paramString2, String paramString3, String paramString4);
  
  public abstract RetSqlParamArray getMulti(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean);
  
  public abstract RetSqlParamArray getMultiAliasPB(String paramString1, String paramString2, String paramString3, String paramString4, String[] paramArrayOfString1, String[] paramArrayOfString2);
  
  public abstract RetSqlParamArray getMultiAlias(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean);
  
  public abstract RetDSInfo getListStrPB(String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean, String paramString5, String paramString6);
  
  public abstract RetDSInfo getListStr(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, boolean paramBoolean2, String paramString6);
  
  public abstract RetDSInfoBlob getListBlobPB(String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean, String paramString5, String paramString6, String paramString7);
  
  public abstract RetDSInfoBlob getListBlob(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, String paramString6, boolean paramBoolean2, String paramString7);
  
  public abstract RetDSInfo getListStrAliasPB(String paramString1, String paramString2, String paramString3, String paramString4, String[] paramArrayOfString1, String[] paramArrayOfString2, boolean paramBoolean, String paramString5, String paramString6);
  
  public abstract RetDSInfo getListStrAlias(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, boolean paramBoolean2, String paramString6);
  
  public abstract RetDSInfoBlob getListBlobAliasPB(String paramString1, String paramString2, String paramString3, String paramString4, String[] paramArrayOfString1, String[] paramArrayOfString2, boolean paramBoolean1, boolean paramBoolean2, String paramString5, String paramString6, String paramString7);
  
  public abstract RetDSInfoBlob getListBlobAlias(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, boolean paramBoolean2, String paramString5, String paramString6, boolean paramBoolean3, String paramString7);
  
  public abstract RetDSInfoSqlParamArray getListOutStr(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, boolean paramBoolean2, String paramString6);
  
  public abstract RetDSInfoBlobSqlParamArray getListOutBlob(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, boolean paramBoolean2, String paramString5, String paramString6, boolean paramBoolean3, String paramString7);
  
  public abstract RetDSInfoSqlParamArray getListOutStrAlias(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, boolean paramBoolean2, String paramString6);
  
  public abstract RetDSInfoBlobSqlParamArray getListOutBlobAlias(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, boolean paramBoolean2, String paramString5, String paramString6, boolean paramBoolean3, String paramString7);
  
  public abstract RetDSInfoArray getMoreListStr(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, boolean paramBoolean2, String paramString6);
  
  public abstract RetDSInfoBlobArray getMoreListBlob(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, boolean paramBoolean2, String paramString5, String paramString6, boolean paramBoolean3, String paramString7);
  
  public abstract RetDSInfoArray getMoreListStrAlias(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, boolean paramBoolean2, String paramString6);
  
  public abstract RetDSInfoBlobArray getMoreListBlobAlias(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, String paramString6, boolean paramBoolean2, String paramString7);
  
  public abstract RetDSArraySqlParamArray getMoreListOutStr(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, boolean paramBoolean2, String paramString6);
  
  public abstract RetDSBlobArraySqlParamArray getMoreListOutBlob(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, String paramString6, boolean paramBoolean2, String paramString7);
  
  public abstract RetDSArraySqlParamArray getMoreListOutStrAlias(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, boolean paramBoolean2, String paramString6);
  
  public abstract RetDSBlobArraySqlParamArray getMoreListOutBlobAlias(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, String paramString6, boolean paramBoolean2, String paramString7);
  
  public abstract RetDSInfoBlob getListBlob2(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, String paramString6, boolean paramBoolean2, String paramString7, String paramString8);
  
  public abstract RetDSInfo getListStr2(String paramString1, String paramString2, String paramString3, String paramString4, SpParamInfo[] paramArrayOfSpParamInfo, boolean paramBoolean1, String paramString5, boolean paramBoolean2, String paramString6, String paramString7);
  
  public abstract RetSqlParam getSingle2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean spCommit, String execMode);
  
  public abstract RetSqlParamArray getMulti2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean spCommit, String execMode);
  
  public abstract RetDSInfoSqlParamArray getListOutStr2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String protocol, String execMode);
  
  public abstract RetDSInfoBlobSqlParamArray getListOutBlob2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String protocol, String execMode);
  
  public abstract RetDSInfoArray getMoreListStr2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String protocol, String execMode);
  
  public abstract RetDSInfoBlobArray getMoreListBlob2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, boolean zipped, String dataFormat, String charsetName, boolean spCommit, String protocol, String execMode);
  
  public abstract RetDSArraySqlParamArray getMoreListOutStr2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, boolean spCommit, String protocol, String execMode);
  
  public abstract RetDSBlobArraySqlParamArray getMoreListOutBlob2(String appId, String sessionId, String transName, String spStr, SpParamInfo[] paramin, boolean getDataStru, String dataFormat, String charsetName, boolean spCommit, String protocol, String execMode);
}
