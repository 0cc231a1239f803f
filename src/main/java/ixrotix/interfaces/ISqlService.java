/*
 * Declares a SQL service contract whose operations, grouped by the section comments, run
 * statements, fetch single or multiple values, run batches, return lists and paged lists, read and
 * write blob columns, and return several lists in one call. In most groups the PB-suffixed methods
 * take SQL text or an alias with paramNames and paramValues string arrays, while the unsuffixed
 * ones take typed ParameterInfo arrays. Batch and multi-list calls take arrays of
 * ParameterInfoArray instead. Most Alias methods take langId where the others take transName. No
 * method declares a checked exception.
 */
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

/**
 * There are no default methods, so every implementing class must provide each method listed below.
 */
public interface ISqlService {

    /**
     * Same String-returning, argument-free pair as the other service interfaces, with no Ret
     * wrapper.
     */
    String licencedInfo();

    String getServerTime();

    /**
     * getAppResText and getSysResText take no sessionId, unlike every data method below.
     */
    RetString getAppResText(String appId, String langId, String resId);

    RetString getSysResText(String langId, String resId);

    //------------------------------- SQL.execute -------------------------------
    
    RetInt executePB(
        String appId,
        String sessionId, String transName, String sqlStr);

    /**
     * Alias counterpart of executePB: langId replaces transName, and the alias is bound through
     * paramNames and paramValues, two arrays whose lengths the signature leaves independent.
     * Returns RetInt.
     */
    RetInt executeAliasPB(
        String appId,
        String sessionId, String langId, String sqlAlias, String[] paramNames, String[] paramValues);

    //------------------------------- SQL.single -------------------------------
    
    RetSqlParam getSinglePB(
        String appId,
        String sessionId, String transName, String sqlStr);

    /**
     * Alias form of getSinglePB; it returns one RetSqlParam, where the multi group returns
     * RetSqlParamArray.
     */
    RetSqlParam getSingleAliasPB(
        String appId,
        String sessionId, String langId, String sqlAlias, String[] paramNames, String[] paramValues);

    //------------------------------- SQL.multi -------------------------------
    
    RetSqlParamArray getMultiPB(
        String appId,
        String sessionId, String transName, String sqlStr);

    /**
     * Alias form of getMultiPB, returning RetSqlParamArray.
     */
    RetSqlParamArray getMultiAliasPB(
        String appId,
        String sessionId, String langId, String sqlAlias, String[] paramNames, String[] paramValues);

    //------------------------------- Batch -------------------------------
    
    RetIntArray executeBatchPB(
        String appId,
        String sessionId, String transName, String[] sqlStrArray);

    /**
     * The batch alias takes an array of aliases plus SqlVariableInfo[] rather than name and value
     * string arrays. The PB batch above takes only transName and sqlStrArray.
     */
    RetIntArray executeBatchAliasPB(
        String appId,
        String sessionId, String langId, String[] sqlAliasArray, SqlVariableInfo[] sqlVarArray);

    //------------------------------- SQL.list -------------------------------
    
    RetDSInfo getListStrPB(
        String appId,
        String sessionId, String transName,
        String sqlStr, 
        boolean dsInfo,
        String dataFormat, String caller);

    /**
     * The list alias shares dsInfo, dataFormat and the trailing caller string with getListStrPB,
     * and returns a single RetDSInfo.
     */
    RetDSInfo getListStrAliasPB(
        String appId,
        String sessionId, String langId,
        String sqlAlias, String[] paramNames, String[] paramValues,
        boolean dsInfo,
        String dataFormat, String caller);

    /**
     * The Blob list form adds charset just before caller.
     */
    RetDSInfoBlob getListBlobPB(
        String appId,
        String sessionId, String transName,
        String sqlStr, 
        boolean dsInfo,
        String dataFormat, String charset, String caller);

    /**
     * Blob list alias; charset comes before caller.
     */
    RetDSInfoBlob getListBlobAliasPB(
        String appId,
        String sessionId, String langId,
        String sqlAlias, String[] paramNames, String[] paramValues,
        boolean dsInfo,
        String dataFormat, String charset, String caller);

    //------------------------------- SQL.listPage -------------------------------
    
    RetDSInfobyPage getListStrPageManual(
        String appId,
        String sessionId, String transName,
        String countSql, String pageSql,
        boolean dsInfo,
        String dataFormat, PageActionInInfo pageIn, String caller);

    /**
     * Manual paging by alias: countSqlAlias and pageSqlAlias share one pair of paramNames and
     * paramValues arrays.
     */
    RetDSInfobyPage getListStrPageManualAlias(
        String appId,
        String sessionId, String langId,
        String countSqlAlias, String pageSqlAlias, String[] paramNames, String[] paramValues,
        boolean dsInfo,
        String dataFormat, PageActionInInfo pageIn, String caller);

    /**
     * Blob form of getListStrPageManual; charset, pageIn and caller close the argument list.
     */
    RetDSInfoBlobbyPage getListBlobPageManual(
        String appId,
        String sessionId, String transName,
        String countSql, String pageSql,
        boolean dsInfo,
        String dataFormat, String charset, PageActionInInfo pageIn, String caller);

    /**
     * Blob manual paging by alias.
     */
    RetDSInfoBlobbyPage getListBlobPageManualAlias(
        String appId,
        String sessionId, String langId,
        String countSqlAlias, String pageSqlAlias, String[] paramNames, String[] paramValues,
        boolean dsInfo,
        String dataFormat, String charset, PageActionInInfo pageIn, String caller);

    //------------------------------- SQL.getBlob -------------------------------
    
    RetBlob getBlob(
        String appId,
        String sessionId, String transName,
        String tableName,
        String blobColumn, String blobType, String sqlWhere,
        boolean zipped
    );

    /**
     * Unlike most Alias methods, getBlobAlias takes both langId and transName. The where clause is
     * the alias sqlWhereAlias bound through paramNames and paramValues, and zipped is the last
     * argument.
     */
    RetBlob getBlobAlias(
        String appId,
        String sessionId, String langId,
        String transName,
        String tableName, String blobColumn, String blobType, String sqlWhereAlias, String[] paramNames, String[] paramValues,
        boolean zipped
    );
    
    //------------------------------- SQL.setBlob -------------------------------
    
    Ret setBlob(
        String appId,
        String sessionId, String transName,
        String tableName,
        String blobColumn, String blobType, String sqlWhere,
        boolean zipped,
        byte[] blobdata
    );

    /**
     * Mirrors getBlobAlias, with the blobdata bytes as the final argument after zipped, and
     * returns a plain Ret.
     */
    Ret setBlobAlias(
        String appId,
        String sessionId, String langId,
        String transName,
        String tableName, String blobColumn, String blobType, String sqlWhereAlias, String[] paramNames, String[] paramValues,
        boolean zipped,
        byte[] blobdata
    );

    //------------------------------- SQL.execute -------------------------------
    
    RetInt execute(
        String appId,
        String sessionId, String transName, String sqlStr,
        ParameterInfo[] paraminfo 
    );
    
    /**
     * Binds a ParameterInfo array instead of name and value strings and, like executeAliasPB,
     * takes langId instead of transName.
     */
    RetInt executeAlias(
        String appId,
        String sessionId, String langId, String sqlAlias,
        ParameterInfo[] paraminfo 
    );

    //------------------------------- SQL.single -------------------------------
    
    RetSqlParam getSingle(
        String appId,
        String sessionId, String transName, String sqlStr,
        ParameterInfo[] paraminfo
    );

    /**
     * Alias single-value fetch with typed ParameterInfo arguments.
     */
    RetSqlParam getSingleAlias(
        String appId,
        String sessionId, String langId, String sqlAlias,
        ParameterInfo[] paraminfo
    );

    //------------------------------- SQL.multi -------------------------------
    
    RetSqlParamArray getMulti(
        String appId,
        String sessionId, String transName, String sqlStr, ParameterInfo[] paraminfo 
    );

    /**
     * Alias multi-value fetch with typed ParameterInfo arguments.
     */
    RetSqlParamArray getMultiAlias(
        String appId,
        String sessionId, String langId, String sqlAlias, ParameterInfo[] paraminfo 
    );

    //------------------------------- Batch -------------------------------
    
    RetIntArray executeBatch(
        String appId,
        String sessionId, String transName, String[] sqlStrArray, ParameterInfoArray[] paraminfos
    );

    /**
     * Pairs sqlAliasArray with an array of ParameterInfoArray, where executeBatchAliasPB uses
     * SqlVariableInfo[].
     */
    RetIntArray executeBatchAlias(
        String appId,
        String sessionId, String langId, String[] sqlAliasArray, ParameterInfoArray[] paraminfos
    );

    //------------------------------- SQL.list -------------------------------
    
    RetDSInfo getListStr(
        String appId,
        String sessionId, String transName, String sqlStr,
        ParameterInfo[] paraminfo, 
        boolean dsInfo,
        String dataFormat, String caller);

    /**
     * List alias with typed ParameterInfo arguments, returning RetDSInfo.
     */
    RetDSInfo getListStrAlias(
        String appId,
        String sessionId, String langId, String sqlAlias,
        ParameterInfo[] paraminfo, 
        boolean dsInfo,
        String dataFormat, String caller);

    /**
     * Blob list with typed arguments; charset precedes caller.
     */
    RetDSInfoBlob getListBlob(
        String appId,
        String sessionId, String transName, String sqlStr,
        ParameterInfo[] paraminfo, 
        boolean dsInfo,
        String dataFormat, String charset, String caller);

    /**
     * Blob list alias with typed arguments.
     */
    RetDSInfoBlob getListBlobAlias(
        String appId,
        String sessionId, String langId, String sqlAlias,
        ParameterInfo[] paraminfo, 
        boolean dsInfo,
        String dataFormat, String charset, String caller);

    //------------------------------- SQL.listPage -------------------------------
    
    RetDSInfobyPage getListStrPagePB(
        String appId,
        String sessionId, String transName,
        String sqlStr,
        boolean dsInfo,
        String dataFormat, PageActionInInfo pageIn, String caller);

    /**
     * Paged alias list in PB form: one alias with paramNames and paramValues and a
     * PageActionInInfo. It takes no count alias, unlike the Manual paging methods.
     */
    RetDSInfobyPage getListStrPageAliasPB(
        String appId,
        String sessionId, String langId,
        String sqlAlias, String[] paramNames, String[] paramValues,
        boolean dsInfo,
        String dataFormat, PageActionInInfo pageIn, String caller);

    /**
     * Paged Blob list over plain SQL text, with charset before pageIn.
     */
    RetDSInfoBlobbyPage getListBlobPagePB(
        String appId,
        String sessionId, String transName,
        String sqlStr,
        boolean dsInfo,
        String dataFormat, String charset, PageActionInInfo pageIn, String caller);

    /**
     * Paged Blob list by alias, PB form.
     */
    RetDSInfoBlobbyPage getListBlobPageAliasPB(
        String appId,
        String sessionId, String langId,
        String sqlAlias, String[] paramNames, String[] paramValues,
        boolean dsInfo,
        String dataFormat, String charset, PageActionInInfo pageIn, String caller);

    /**
     * Paged list over SQL text bound with a ParameterInfo array rather than string arrays.
     */
    RetDSInfobyPage getListStrPage(
        String appId,
        String sessionId, String transName,
        String sqlStr, ParameterInfo[] paraminfo,
        boolean dsInfo,
        String dataFormat, PageActionInInfo pageIn, String caller);

    /**
     * Paged list alias with typed ParameterInfo arguments.
     */
    RetDSInfobyPage getListStrPageAlias(
        String appId,
        String sessionId, String langId,
        String sqlAlias, ParameterInfo[] paraminfo,
        boolean dsInfo,
        String dataFormat, PageActionInInfo pageIn, String caller);

    /**
     * Paged Blob list with typed arguments.
     */
    RetDSInfoBlobbyPage getListBlobPage(
        String appId,
        String sessionId, String transName,
        String sqlStr, ParameterInfo[] paraminfo,
        boolean dsInfo,
        String dataFormat, String charset, PageActionInInfo pageIn, String caller);

    /**
     * Paged Blob list alias with typed arguments.
     */
    RetDSInfoBlobbyPage getListBlobPageAlias(
        String appId,
        String sessionId, String langId,
        String sqlAlias, ParameterInfo[] paraminfo,
        boolean dsInfo,
        String dataFormat, String charset, PageActionInInfo pageIn, String caller);

    //------------------------------- SQL.moreList -------------------------------
    
    RetDSInfoArray getMoreListStrPB(
        String appId,
        String sessionId, String transName,
        String[] sqlStrArray, 
        boolean dsInfo,
        String dataFormat, String caller);

    /**
     * Multi-list Blob PB form: one array of SQL strings with a single charset, returning
     * RetDSInfoBlobArray.
     */
    RetDSInfoBlobArray getMoreListBlobPB(
        String appId,
        String sessionId, String transName,
        String[] sqlStrArray,
        boolean dsInfo,
        String dataFormat, String charset, String caller);

    /**
     * The multi-list alias pairs sqlAliasArray with SqlVariableInfo[], the same binding that
     * executeBatchAliasPB uses.
     */
    RetDSInfoArray getMoreListStrAliasPB(
        String appId,
        String sessionId, String langId,
        String[] sqlAliasArray,
        SqlVariableInfo[] sqlVarArray,
        boolean dsInfo,
        String dataFormat, String caller);

    /**
     * Blob form of getMoreListStrAliasPB, adding charset before caller.
     */
    RetDSInfoBlobArray getMoreListBlobAliasPB(
        String appId,
        String sessionId, String langId,
        String[] sqlAliasArray,
        SqlVariableInfo[] sqlVarArray,
        boolean dsInfo,
        String dataFormat, String charset, String caller);

    /**
     * Multi-list over SQL text with an array of ParameterInfoArray passed alongside sqlStrArray.
     */
    RetDSInfoArray getMoreListStr(
        String appId,
        String sessionId, String transName,
        String[] sqlStrArray, ParameterInfoArray[] paraminfos,
        boolean dsInfo,
        String dataFormat, String caller);

    /**
     * Blob multi-list with ParameterInfoArray arguments.
     */
    RetDSInfoBlobArray getMoreListBlob(
        String appId,
        String sessionId, String transName,
        String[] sqlStrArray, ParameterInfoArray[] paraminfos,
        boolean dsInfo,
        String dataFormat, String charset, String caller);

    /**
     * Multi-list alias with ParameterInfoArray arguments instead of SqlVariableInfo.
     */
    RetDSInfoArray getMoreListStrAlias(
        String appId,
        String sessionId, String langId,
        String[] sqlAliasArray, ParameterInfoArray[] paraminfos,
        boolean dsInfo,
        String dataFormat, String caller);

    /**
     * Blob multi-list alias; charset precedes caller, as in the other Blob list methods here.
     */
    RetDSInfoBlobArray getMoreListBlobAlias(
        String appId,
        String sessionId, String langId,
        String[] sqlAliasArray, ParameterInfoArray[] paraminfos,
        boolean dsInfo,
        String dataFormat, String charset, String caller);

}
