package ixrotix.interfaces;

import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.ParameterInfoArray;
import ixrotix.infobase.SqlVariableInfo;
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

public interface ISqlService {

    String licencedInfo();

    String getServerTime();

    RetString getAppResText(String appName, String resName, String lang);

    RetString getSysResText(String resName, String lang);

    //------------------------------- SQL.execute -------------------------------
    
    RetInt executePB(
        String sessionID,
        String appName, String dbName, String strSQL);

    RetInt executeAliasPB(
        String sessionID,
        String appName, String dbName, String strSQL, String[] aliasNames, String[] aliasValues);

    //------------------------------- SQL.single -------------------------------
    
    RetSqlParam getSinglePB(
        String sessionID,
        String appName, String dbName, String strSQL);

    RetSqlParam getSingleAliasPB(
        String sessionID,
        String appName, String dbName, String strSQL, String[] aliasNames, String[] aliasValues);

    //------------------------------- SQL.multi -------------------------------
    
    RetSqlParamArray getMultiPB(
        String sessionID,
        String appName, String dbName, String strSQL);

    RetSqlParamArray getMultiAliasPB(
        String sessionID,
        String appName, String dbName, String strSQL, String[] aliasNames, String[] aliasValues);

    //------------------------------- Batch -------------------------------
    
    RetIntArray executeBatchPB(
        String sessionID,
        String appName, String dbName, String[] strSQL);

    RetIntArray executeBatchAliasPB(
        String sessionID,
        String appName, String dbName, String[] strSQL, SqlVariableInfo[] variableInfo);

    //------------------------------- SQL.list -------------------------------
    
    RetDSInfo getListStrPB(
        String sessionID,
        String appName, String dbName,
        String strSQL, 
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfo getListStrAliasPB(
        String sessionID,
        String appName, String dbName,
        String strSQL, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfoBlob getListBlobPB(
        String sessionID,
        String appName, String dbName,
        String strSQL, 
        boolean forceReload,
        String initState, String rowinfo, String blobInfo);

    RetDSInfoBlob getListBlobAliasPB(
        String sessionID,
        String appName, String dbName,
        String strSQL, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, String rowinfo, String blobInfo);

    //------------------------------- SQL.listPage -------------------------------
    
    RetDSInfobyPage getListStrPageManual(
        String sessionID,
        String appName, String dbName,
        String strSQL, String pageKey,
        boolean forceReload,
        String initState, PageActionInInfo pageAction, String rowinfo);

    RetDSInfobyPage getListStrPageManualAlias(
        String sessionID,
        String appName, String dbName,
        String strSQL, String pageKey, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, PageActionInInfo pageAction, String rowinfo);

    RetDSInfoBlobbyPage getListBlobPageManual(
        String sessionID,
        String appName, String dbName,
        String strSQL, String pageKey,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction, String blobInfo);

    RetDSInfoBlobbyPage getListBlobPageManualAlias(
        String sessionID,
        String appName, String dbName,
        String strSQL, String pageKey, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction, String blobInfo);

    //------------------------------- SQL.getBlob -------------------------------
    
    RetBlob getBlob(
        String sessionID,
        String appName, String dbName,
        String strSQL,
        String tableName, String columnNames, String keys,
        boolean forceReload
    );

    RetBlob getBlobAlias(
        String sessionID,
        String appName, String dbName,
        String strSQL,
        String tableName, String columnNames, String keys, String aliasSQL, String[] aliasNames, String[] aliasValues,
        boolean forceReload
    );
    
    //------------------------------- SQL.setBlob -------------------------------
    
    Ret setBlob(
        String sessionID,
        String appName, String dbName,
        String strSQL,
        String tableName, String columnNames, String keys,
        boolean firstReload,
        byte[] binData
    );

    Ret setBlobAlias(
        String sessionID,
        String appName, String dbName,
        String strSQL,
        String tableName, String columnNames, String keys, String aliasSQL, String[] aliasNames, String[] aliasValues,
        boolean firstReload,
        byte[] binData
    );

    //------------------------------- SQL.execute -------------------------------
    
    RetInt execute(
        String sessionID,
        String appName, String dbName, String strSQL,
        ParameterInfo[] param 
    );
    
    RetInt executeAlias(
        String sessionID,
        String appName, String dbName, String strSQL,
        ParameterInfo[] param 
    );

    //------------------------------- SQL.single -------------------------------
    
    RetSqlParam getSingle(
        String sessionID,
        String appName, String dbName, String strSQL,
        ParameterInfo[] param
    );

    RetSqlParam getSingleAlias(
        String sessionID,
        String appName, String dbName, String strSQL,
        ParameterInfo[] param
    );

    //------------------------------- SQL.multi -------------------------------
    
    RetSqlParamArray getMulti(
        String sessionID,
        String appName, String dbName, String strSQL, ParameterInfo[] param 
    );

    RetSqlParamArray getMultiAlias(
        String sessionID,
        String appName, String dbName, String strSQL, ParameterInfo[] param 
    );

    //------------------------------- Batch -------------------------------
    
    RetIntArray executeBatch(
        String sessionID,
        String appName, String dbName, String[] strSQL, ParameterInfoArray[] param
    );

    RetIntArray executeBatchAlias(
        String sessionID,
        String appName, String dbName, String[] strSQL, ParameterInfoArray[] param
    );

    //------------------------------- SQL.list -------------------------------
    
    RetDSInfo getListStr(
        String sessionID,
        String appName, String dbName, String strSQL,
        ParameterInfo[] param, 
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfo getListStrAlias(
        String sessionID,
        String appName, String dbName, String strSQL,
        ParameterInfo[] param, 
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfoBlob getListBlob(
        String sessionID,
        String appName, String dbName, String strSQL,
        ParameterInfo[] param, 
        boolean forceReload,
        String initState, String rowinfo, String blobInfo);

    RetDSInfoBlob getListBlobAlias(
        String sessionID,
        String appName, String dbName, String strSQL,
        ParameterInfo[] param, 
        boolean forceReload,
        String initState, String rowinfo, String blobInfo);

    //------------------------------- SQL.listPage -------------------------------
    
    RetDSInfobyPage getListStrPagePB(
        String sessionID,
        String appName, String dbName,
        String strSQL,
        boolean forceReload,
        String initState, PageActionInInfo pageAction, String rowinfo);

    RetDSInfobyPage getListStrPageAliasPB(
        String sessionID,
        String appName, String dbName,
        String strSQL, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, PageActionInInfo pageAction, String rowinfo);

    RetDSInfoBlobbyPage getListBlobPagePB(
        String sessionID,
        String appName, String dbName,
        String strSQL,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction, String blobInfo);

    RetDSInfoBlobbyPage getListBlobPageAliasPB(
        String sessionID,
        String appName, String dbName,
        String strSQL, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction, String blobInfo);

    RetDSInfobyPage getListStrPage(
        String sessionID,
        String appName, String dbName,
        String strSQL, ParameterInfo[] param,
        boolean forceReload,
        String initState, PageActionInInfo pageAction, String rowinfo);

    RetDSInfobyPage getListStrPageAlias(
        String sessionID,
        String appName, String dbName,
        String strSQL, ParameterInfo[] param,
        boolean forceReload,
        String initState, PageActionInInfo pageAction, String rowinfo);

    RetDSInfoBlobbyPage getListBlobPage(
        String sessionID,
        String appName, String dbName,
        String strSQL, ParameterInfo[] param,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction, String blobInfo);

    RetDSInfoBlobbyPage getListBlobPageAlias(
        String sessionID,
        String appName, String dbName,
        String strSQL, ParameterInfo[] param,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction, String blobInfo);

    //------------------------------- SQL.moreList -------------------------------
    
    RetDSInfoArray getMoreListStrPB(
        String sessionID,
        String appName, String dbName,
        String[] strSQL, 
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfoBlobArray getMoreListBlobPB(
        String sessionID,
        String appName, String dbName,
        String[] strSQL,
        boolean forceReload,
        String initState, String rowinfo, String blobInfo);

    RetDSInfoArray getMoreListStrAliasPB(
        String sessionID,
        String appName, String dbName,
        String[] strSQL,
        SqlVariableInfo[] listVariableInfo,
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfoBlobArray getMoreListBlobAliasPB(
        String sessionID,
        String appName, String dbName,
        String[] strSQL,
        SqlVariableInfo[] listVariableInfo,
        boolean forceReload,
        String initState, String rowinfo, String blobInfo);

    RetDSInfoArray getMoreListStr(
        String sessionID,
        String appName, String dbName,
        String[] strSQL, ParameterInfoArray[] param,
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfoBlobArray getMoreListBlob(
        String sessionID,
        String appName, String dbName,
        String[] strSQL, ParameterInfoArray[] param,
        boolean forceReload,
        String initState, String rowinfo, String blobInfo);

    RetDSInfoArray getMoreListStrAlias(
        String sessionID,
        String appName, String dbName,
        String[] strSQL, ParameterInfoArray[] param,
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfoBlobArray getMoreListBlobAlias(
        String sessionID,
        String appName, String dbName,
        String[] strSQL, ParameterInfoArray[] param,
        boolean forceReload,
        String initState, String rowinfo, String blobInfo);

}
