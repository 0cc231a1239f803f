package ixrotix.interfaces;

import ixrotix.infobase.DWUpdateDataColumnInfo;
import ixrotix.infobase.DWUpdateDataInfo;
import ixrotix.infobase.DataObjectInfoBlob;
import ixrotix.infobase.DataObjectInfoStr;
import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.ParameterInfo;
import ixrotix.returninfo.Ret;
import ixrotix.returninfo.RetBlob;
import ixrotix.returninfo.RetDSInfo;
import ixrotix.returninfo.RetDSInfoArray;
import ixrotix.returninfo.RetDSInfoArraybyPage;
import ixrotix.returninfo.RetDSInfoBlob;
import ixrotix.returninfo.RetDSInfoBlobArray;
import ixrotix.returninfo.RetDSInfoBlobArraybyPage;
import ixrotix.returninfo.RetDSInfoBlobbyPage;
import ixrotix.returninfo.RetDSInfobyPage;
import ixrotix.returninfo.RetDataObjectInfoBlob;
import ixrotix.returninfo.RetDataObjectInfoStr;
import ixrotix.returninfo.RetString;
import ixrotix.returninfo.RetStringArray;

public interface IDatawindowService {

    String licencedInfo();

    String getServerTime();

    RetString getAppResText(String appName, String resName, String lang);

    RetString getSysResText(String resName, String lang);

    RetDSInfoArray retrieveStr(
        String sessionID,
        String appName, String dbName, String dwName, 
        boolean forceReload,
        String initState);
        
    RetDSInfoBlobArray retreiveBlob(
        String sessionID,
        String appName, String dbName, String dwName, 
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfoArraybyPage retrieveStrPage(
        String sessionID,
        String appName, String dbName, String dwName, 
        boolean forceReload,
        String initState, PageActionInInfo pageAction);

    RetDSInfoBlobArraybyPage retrieveBlobPage(
        String sessionID,
        String appName, String dbName, String dwName,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction);

    RetDSInfoArraybyPage retrieveStrPageManual(
        String sessionID,
        String appName, String dbName, String dwName, 
        String pageKey, String forEachValues,
        boolean forceReload,
        String initState, PageActionInInfo pageAction);

    RetDSInfoBlobArraybyPage retrieveBlobPageManual(
        String sessionID,
        String appName, String dbName, String dwName, 
        String pageKey, String forEachValues,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction);

    RetDSInfoArraybyPage retrieveStrPageManualAlias(
        String sessionID,
        String appName, String dbName, String dwName, 
        String pageKey, String forEachValues, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, PageActionInInfo pageAction);

    RetDSInfoBlobArraybyPage retrieveBlobPageManualAlias(
        String sessionID,
        String appName, String dbName, String dwName, 
        String pageKey, String forEachValues, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction);

    RetDSInfoArray retrieveArgsStr(
        String sessionID,
        String appName, String dbName, String dwName, 
        ParameterInfo[] param,
        boolean forceReload,
        String initState);

    RetDSInfoBlobArray retreiveArgsBlob(
        String sessionID,
        String appName, String dbName, String dwName, 
        ParameterInfo[] param,
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfoArraybyPage retrieveArgsStrPage(
        String sessionID,
        String appName, String dbName, String dwName, 
        ParameterInfo[] param,
        boolean forceReload,
        String initState, PageActionInInfo pageAction);

    RetDSInfoBlobArraybyPage retrieveArgsBlobPage(
        String sessionID,
        String appName, String dbName, String dwName, 
        ParameterInfo[] param,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction);

    RetDSInfoArray retrieveBySyntaxStr(
        String sessionID,
        String appName, String dbName, String dwName, String dwSyntax,
        boolean forceReload,
        String initState);

    RetDSInfoBlobArray retreiveBySyntaxBlob(
        String sessionID,
        String appName, String dbName, String dwName, byte[] dwSyntax,
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfoArraybyPage retrieveBySyntaxStrPage(
        String sessionID,
        String appName, String dbName, String dwName, String dwSyntax,
        boolean forceReload,
        String initState, PageActionInInfo pageAction);

    RetDSInfoBlobArraybyPage retrieveBySyntaxBlobPage(
        String sessionID,
        String appName, String dbName, String dwName, byte[] dwSyntax,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction);

    RetDSInfoArraybyPage retrieveBySyntaxStrPageManual(
        String sessionID,
        String appName, String dbName, String dwName, String dwSyntax, 
        String pageKey, String forEachValues,
        boolean forceReload,
        String initState, PageActionInInfo pageAction);

    RetDSInfoBlobArraybyPage retrieveBySyntaxBlobPageManual(
        String sessionID,
        String appName, String dbName, String dwName, byte[] dwSyntax, 
        String pageKey, String forEachValues,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction);

    RetDSInfoArraybyPage retrieveBySyntaxStrPageManualAlias(
        String sessionID,
        String appName, String dbName, String dwName, String dwSyntax,
        String pageKey, String forEachValues, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, PageActionInInfo pageAction);

    RetDSInfoBlobArraybyPage retrieveBySyntaxBlobPageManualAlias(
        String sessionID,
        String appName, String dbName, String dwName, byte[] dwSyntax,
        String pageKey, String forEachValues, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction);

    RetDSInfo retrieveBySQLStr(
        String sessionID,
        String appName, String dbName, String strSQL,
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfo retrieveBySQLStrAlias(
        String sessionID,
        String appName, String dbName, String strSQL, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfoBlob retrieveBySQLBlob(
        String sessionID,
        String appName, String dbName, String strSQL,
        boolean forceReload,
        String initState, String rowinfo, String blobInfo);

    RetDSInfoBlob retrieveBySQLBlobAlias(
        String sessionID,
        String appName, String dbName, String strSQL, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, String rowinfo, String blobInfo);

    RetDSInfobyPage retrieveBySQLStrPage(
        String sessionID,
        String appName, String dbName, String strSQL,
        boolean forceReload,
        String initState, PageActionInInfo pageAction, String rowinfo);

    RetDSInfobyPage retrieveBySQLStrPageAlias(
        String sessionID,
        String appName, String dbName, String strSQL, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, PageActionInInfo pageAction, String rowinfo);

    RetDSInfoBlobbyPage retrieveBySQLBlobPage(
        String sessionID,
        String appName, String dbName, String strSQL,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction, String blobInfo);

    RetDSInfoBlobbyPage retrieveBySQLBlobPageAlias(
        String sessionID,
        String appName, String dbName, String strSQL, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction, String blobInfo);

    RetDSInfobyPage retrieveBySQLStrPageManual(
        String sessionID,
        String appName, String dbName, String strSQL,
        String pageKey,
        boolean forceReload,
        String initState, PageActionInInfo pageAction, String rowinfo);

    RetDSInfoBlobbyPage retrieveBySQLBlobPageManual(
        String sessionID,
        String appName, String dbName, String strSQL,
        String pageKey,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction, String blobInfo);

    RetDSInfobyPage retrieveBySQLStrPageManualAlias(
        String sessionID,
        String appName, String dbName, String strSQL,
        String pageKey, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, PageActionInInfo pageAction, String rowinfo);

    RetDSInfoBlobbyPage retrieveBySQLBlobPageManualAlias(
        String sessionID,
        String appName, String dbName, String strSQL,
        String pageKey, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, String rowinfo, PageActionInInfo pageAction, String blobInfo);

    RetDSInfo retrieveBySPStr(
        String sessionID,
        String appName, String dbName, String sp,
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfo retrieveBySPStrAlias(
        String sessionID,
        String appName, String dbName, String sp, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, String rowinfo);

    RetDSInfoBlob retrieveBySPBlob(
        String sessionID,
        String appName, String dbName, String sp,
        boolean forceReload,
        String initState, String rowinfo, String blobInfo);

    RetDSInfoBlob retrieveBySPBlobAlias(
        String sessionID,
        String appName, String dbName, String sp, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String initState, String rowinfo, String blobInfo);

    RetDSInfoArray retrieveChangeSQLStr(
        String sessionID,
        String appName, String dbName, String strSQL, String strSyntax,
        boolean forceReload,
        boolean commit,
        String rowinfo);

    RetDSInfoArray retrieveChangeSQLStrAlias(
        String sessionID,
        String appName, String dbName, String strSQL, String strSyntax, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        boolean commit,
        String rowinfo);

    RetDSInfoBlobArray retrieveChangeSQLBlob(
        String sessionID,
        String appName, String dbName, String strSQL, String strSyntax,
        boolean forceReload,
        boolean commit,
        String rowinfo, String blobInfo);

    RetDSInfoBlobArray retrieveChangeSQLBlobAlias(
        String sessionID,
        String appName, String dbName, String strSQL, String strSyntax, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        boolean commit,
        String rowinfo, String blobInfo);

    RetDSInfoArraybyPage retrieveChangeSQLStrPage(
        String sessionID,
        String appName, String dbName, String strSQL, String strSyntax,
        boolean forceReload,
        boolean commit,
        String rowinfo, PageActionInInfo pageAction);

    RetDSInfoArraybyPage retrieveChangeSQLStrPageAlias(
        String sessionID,
        String appName, String dbName, String strSQL, String strSyntax, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        boolean commit,
        String rowinfo, PageActionInInfo pageAction);

    RetDSInfoBlobArraybyPage retrieveChangeSQLBlobPage(
        String sessionID,
        String appName, String dbName, String strSQL, String strSyntax,
        boolean forceReload,
        boolean commit,
        String rowinfo, String blobInfo, PageActionInInfo pageAction);

    RetDSInfoBlobArraybyPage retrieveChangeSQLBlobPageAlias(
        String sessionID,
        String appName, String dbName, String strSQL, String strSyntax, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        boolean commit,
        String rowinfo, String blobInfo, PageActionInInfo pageAction);

    RetDSInfoArray retrieveChangeSPStr(
        String sessionID,
        String appName, String dbName, String strSP, String strSyntax,
        boolean forceReload,
        String rowinfo);

    RetDSInfoArray retrieveChangeSPStrAlias(
        String sessionID,
        String appName, String dbName, String strSP, String strSyntax, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String rowinfo);

    RetDSInfoBlobArray retrieveChangeSPBlob(
        String sessionID,
        String appName, String dbName, String strSP, String strSyntax,
        boolean forceReload,
        String rowinfo, String blobInfo);

    RetDSInfoBlobArray retrieveChangeSPBlobAlias(
        String sessionID,
        String appName, String dbName, String strSP, String strSyntax, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        String rowinfo, String blobInfo);

    RetDSInfoArray retrieveArgsChangeSQLStr(
        String sessionID,
        String appName, String dbName, String strSQL, ParameterInfo[] param, String strSyntax,
        boolean forceReload,
        boolean commit,
        String rowinfo);

    RetDSInfoArray retrieveArgsChangeSQLStrAlias(
        String sessionID,
        String appName, String dbName, String strSQL, ParameterInfo[] param, String strSyntax, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        boolean commit,
        String rowinfo);

    RetDSInfoBlobArray retrieveArgsChangeSQLBlob(
        String sessionID,
        String appName, String dbName, String strSQL, ParameterInfo[] param, String strSyntax,
        boolean forceReload,
        boolean commit,
        String rowinfo, String blobInfo);

    RetDSInfoBlobArray retrieveArgsChangeSQLBlobAlias(
        String sessionID,
        String appName, String dbName, String strSQL, ParameterInfo[] param, String strSyntax, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        boolean commit,
        String rowinfo, String blobInfo);

    RetDSInfoArraybyPage retrieveArgsChangeSQLStrPage(
        String sessionID,
        String appName, String dbName, String strSQL, ParameterInfo[] param, String strSyntax,
        boolean forceReload,
        boolean commit,
        String rowinfo, PageActionInInfo pageAction);

    RetDSInfoArraybyPage retrieveArgsChangeSQLStrPageAlias(
        String sessionID,
        String appName, String dbName, String strSQL, ParameterInfo[] param, String strSyntax, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        boolean commit,
        String rowinfo, PageActionInInfo pageAction);

    RetDSInfoBlobArraybyPage retrieveArgsChangeSQLBlobPage(
        String sessionID,
        String appName, String dbName, String strSQL, ParameterInfo[] param, String strSyntax,
        boolean forceReload,
        boolean commit,
        String rowinfo, String blobInfo, PageActionInInfo pageAction);

    RetDSInfoBlobArraybyPage retrieveArgsChangeSQLBlobPageAlias(
        String sessionID,
        String appName, String dbName, String strSQL, ParameterInfo[] param, String strSyntax, String[] aliasNames, String[] aliasValues,
        boolean forceReload,
        boolean commit,
        String rowinfo, String blobInfo, PageActionInInfo pageAction);

    RetStringArray updateWithObject( 
        String sessionID,
        String appName, String dbName, String dwName,
        DWUpdateDataInfo dwData,
        boolean commit );

    RetStringArray updateWithBlob( 
        String sessionID,
        String appName, String dbName, String dwName,
        int dwData_length, byte[] dwData,
        String columns,
        boolean commit );

    RetStringArray updateWithObjectBySyntax( 
        String sessionID,
        String appName, String dbName, String dwName,
        String dwSyntax,
        DWUpdateDataInfo dwData,
        boolean commit );

    RetStringArray updateWithBlobBySyntax( 
        String sessionID,
        String appName, String dbName, String dwName,
        int dwData_length, byte[] dwData,
        int dwSyntax_length, byte[] dwSyntax,
        String columns,
        boolean commit );

    Ret newDataObjectInfoByStr(
        String sessionID,
        String appName, String dbName, String dwSyntax,
        String strData, String columns,
        String spUpdate,
        String idColumn,
        String DBInfo );

    Ret newDataObjectInfoByBlob(
        String sessionID,
        String appName, String dbName, String dwSyntax,
        String strData, String columns,
        int binData_length, byte[] binData,
        String idColumn,
        String DBInfo );

    RetDataObjectInfoStr getDataObjectInfobyStr(
        String sessionID,
        String appName, String dbName,
        String dwName
    );

    RetDataObjectInfoBlob getDataObjectInfobyBlob(
        String sessionID,
        String appName, String dbName,
        String dwName, String colData
    );

    Ret setDataobjectInfoStr(
        String sessionID,
        String appName, String dbName,
        String dwName,
        DataObjectInfoStr dwSource
    );

    Ret setDataobjectInfoBlob(
        String sessionID,
        String appName, String dbName,
        String dwName,
        DataObjectInfoBlob dwSource, String columns
    );

    RetString syntaxFromSQLStr(
        String sessionID,
        String appName, String dbName, String dwName,
        String strSQL
    );

    RetBlob syntaxFromSQLBlob(
        String sessionID,
        String appName, String dbName, String dwName,
        String strSQL
    );
    
    RetString syntaxFromSQLStrAlias(
        String sessionID,
        String appName, String dbName, String dwName, String[] aliasNames, String[] aliasValues,
        String strSQL
    );

    RetBlob syntaxFromSQLBlobAlias(
        String sessionID,
        String appName, String dbName, String dwName, String[] aliasNames, String[] aliasValues,
        String strSQL
    );

    RetString reselectRowbyDWName(
        String sessionID,
        String appName, String dbName, String dwName,
        DWUpdateDataColumnInfo[] dwData,
        String rowinfo
    );

    RetString reselectRowbyDWSyntaxStr(
        String sessionID,
        String appName, String dbName, String dwName, String dwSyntax,
        DWUpdateDataColumnInfo[] dwData,
        String rowinfo
    );
    
    RetString reselectRowbyDWSyntaxBlob(
        String sessionID,
        String appName, String dbName, String dwName,
        int dwSyntax_length, byte[] dwSyntax,
        DWUpdateDataColumnInfo[] dwData,
        String rowinfo, String blobInfo
    );
}
