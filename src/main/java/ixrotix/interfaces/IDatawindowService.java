/*
 * Declares the contract of a service built around named data objects. Its methods read result
 * sets, write updates, store and fetch object definitions, build syntax from SQL and re-read
 * single rows. The read methods form a grid of variants chosen by name: Str or Blob for the result
 * form, Page for a PageActionInInfo-driven page, Manual for caller-supplied count and page SQL,
 * Alias for an alias with paramnames and paramvalues arrays, and Args for typed ParameterInfo
 * arguments. Every method after the first four takes appid and then sessionid. No method declares
 * a checked exception, so failures can surface only through the returned object or an unchecked
 * exception.
 */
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

/**
 * The interface has no default methods or constants, so each of the many methods below must be
 * written in every implementing class. Adding a signature here breaks all of them until they
 * follow.
 */
public interface IDatawindowService {

    /**
     * Returns a plain String rather than a Ret wrapper and takes no arguments, as getServerTime
     * does. The other service interfaces declare the same two methods with the same signatures.
     */
    String licencedInfo();

    /**
     * The time comes back as a String, so its format is set by the implementation and not by this
     * contract.
     */
    String getServerTime();

    /**
     * The lookup is keyed by application, language and resource ids. Unlike the data methods that
     * follow, it takes no sessionid.
     */
    RetString getAppResText(String appid, String langid, String resid);

    /**
     * Same lookup as getAppResText without an appid, returning RetString.
     */
    RetString getSysResText(String langid, String resid);

    /**
     * This is the base read by data object name, and bGetDSInfo and dataFormat recur in every
     * retrieve variant below. It returns RetDSInfoArray, while the retrieveBySQL and retrieveBySP
     * families return a single RetDSInfo.
     */
    RetDSInfoArray retrieveStr(
        String appid,
        String sessionid, String langid, String dataObject, 
        boolean bGetDSInfo,
        String dataFormat);
        
    /**
     * Blob counterpart of retrieveStr, taking the same inputs plus charset and returning
     * RetDSInfoBlobArray. The name is spelled retreiveBlob, and implementers and callers must
     * match that spelling exactly.
     */
    RetDSInfoBlobArray retreiveBlob(
        String appid,
        String sessionid, String langid, String dataObject, 
        boolean bGetDSInfo,
        String dataFormat, String charset);

    /**
     * Paged counterpart of retrieveStr: a PageActionInInfo is added as the last argument and the
     * result type becomes RetDSInfoArraybyPage.
     */
    RetDSInfoArraybyPage retrieveStrPage(
        String appid,
        String sessionid, String langid, String dataObject, 
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein);

    /**
     * Paged Blob read. Every paged Blob method in this interface places charset before pagein.
     */
    RetDSInfoBlobArraybyPage retrieveBlobPage(
        String appid,
        String sessionid, String langid, String dataObject,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein);

    /**
     * Manual paging passes countSql and pageSql as two separate strings between dataObject and
     * bGetDSInfo, alongside the data object name.
     */
    RetDSInfoArraybyPage retrieveStrPageManual(
        String appid,
        String sessionid, String langid, String dataObject, 
        String countSql, String pageSql,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein);

    /**
     * Blob form of retrieveStrPageManual, with charset inserted before pagein.
     */
    RetDSInfoBlobArraybyPage retrieveBlobPageManual(
        String appid,
        String sessionid, String langid, String dataObject, 
        String countSql, String pageSql,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein);

    /**
     * countSqlAlias and pageSqlAlias replace the SQL text. They are followed by paramnames and
     * paramvalues, two independent arrays whose lengths the signature does not tie together.
     */
    RetDSInfoArraybyPage retrieveStrPageManualAlias(
        String appid,
        String sessionid, String langid, String dataObject, 
        String countSqlAlias, String pageSqlAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein);

    /**
     * Blob form of retrieveStrPageManualAlias, with the same alias and parameter arrays plus
     * charset.
     */
    RetDSInfoBlobArraybyPage retrieveBlobPageManualAlias(
        String appid,
        String sessionid, String langid, String dataObject, 
        String countSqlAlias, String pageSqlAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein);

    /**
     * In the Args family, retrieval arguments arrive as typed ParameterInfo objects rather than as
     * name and value string arrays.
     */
    RetDSInfoArray retrieveArgsStr(
        String appid,
        String sessionid, String langid, String dataObject, 
        ParameterInfo[] retrieveArgs,
        boolean bGetDSInfo,
        String dataFormat);

    /**
     * Blob form of retrieveArgsStr, again spelled retreive, with charset added.
     */
    RetDSInfoBlobArray retreiveArgsBlob(
        String appid,
        String sessionid, String langid, String dataObject, 
        ParameterInfo[] retrieveArgs,
        boolean bGetDSInfo,
        String dataFormat, String charset);

    /**
     * Paged Args read: retrieveArgs followed by bGetDSInfo, dataFormat and pagein.
     */
    RetDSInfoArraybyPage retrieveArgsStrPage(
        String appid,
        String sessionid, String langid, String dataObject, 
        ParameterInfo[] retrieveArgs,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein);

    /**
     * Blob paged Args read; charset precedes pagein.
     */
    RetDSInfoBlobArraybyPage retrieveArgsBlobPage(
        String appid,
        String sessionid, String langid, String dataObject, 
        ParameterInfo[] retrieveArgs,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein);

    /**
     * The BySyntax family takes no data object name. Instead, transName and a syntax string
     * dwSyntax travel with each call.
     */
    RetDSInfoArray retrieveBySyntaxStr(
        String appid,
        String sessionid, String langid, String transName, String dwSyntax,
        boolean bGetDSInfo,
        String dataFormat);

    /**
     * The Blob form takes the syntax as the byte array dwSyntaxArray rather than a String. In this
     * family the Str and Blob variants therefore differ in their input as well as their output,
     * and this name is also spelled retreive.
     */
    RetDSInfoBlobArray retreiveBySyntaxBlob(
        String appid,
        String sessionid, String langid, String transName, byte[] dwSyntaxArray,
        boolean bGetDSInfo,
        String dataFormat, String charset);

    /**
     * Paged BySyntax read with a String syntax.
     */
    RetDSInfoArraybyPage retrieveBySyntaxStrPage(
        String appid,
        String sessionid, String langid, String transName, String dwSyntax,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein);

    /**
     * Paged BySyntax read with byte-array syntax and charset.
     */
    RetDSInfoBlobArraybyPage retrieveBySyntaxBlobPage(
        String appid,
        String sessionid, String langid, String transName, byte[] dwSyntaxArray,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein);

    /**
     * Manual paging over a caller-supplied syntax, with countSql and pageSql placed after
     * dwSyntax.
     */
    RetDSInfoArraybyPage retrieveBySyntaxStrPageManual(
        String appid,
        String sessionid, String langid, String transName, String dwSyntax, 
        String countSql, String pageSql,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein);

    /**
     * Byte-array syntax form of the manual BySyntax page read.
     */
    RetDSInfoBlobArraybyPage retrieveBySyntaxBlobPageManual(
        String appid,
        String sessionid, String langid, String transName, byte[] dwSyntaxArray, 
        String countSql, String pageSql,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein);

    /**
     * Alias manual paging over a syntax string: the count and page aliases share one pair of
     * paramnames and paramvalues arrays.
     */
    RetDSInfoArraybyPage retrieveBySyntaxStrPageManualAlias(
        String appid,
        String sessionid, String langid, String transName, String dwSyntax,
        String countSqlAlias, String pageSqlAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein);

    /**
     * Byte-array form of retrieveBySyntaxStrPageManualAlias, adding charset before pagein.
     */
    RetDSInfoBlobArraybyPage retrieveBySyntaxBlobPageManualAlias(
        String appid,
        String sessionid, String langid, String transName, byte[] dwSyntaxArray,
        String countSqlAlias, String pageSqlAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein);

    /**
     * The BySQL family takes transName and raw sqlStr, has no langid, returns a single RetDSInfo
     * instead of an array, and takes pbversion as its final argument.
     */
    RetDSInfo retrieveBySQLStr(
        String appid,
        String sessionid, String transName, String sqlStr,
        boolean bGetDSInfo,
        String dataFormat, String pbversion);

    /**
     * The Alias form swaps transName for langid, so transName is not an argument of any BySQL
     * alias variant.
     */
    RetDSInfo retrieveBySQLStrAlias(
        String appid,
        String sessionid, String langid, String sqlAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, String pbversion);

    /**
     * Blob form of retrieveBySQLStr; charset comes before pbversion.
     */
    RetDSInfoBlob retrieveBySQLBlob(
        String appid,
        String sessionid, String transName, String sqlStr,
        boolean bGetDSInfo,
        String dataFormat, String charset, String pbversion);

    /**
     * Blob alias form; charset and pbversion close the argument list.
     */
    RetDSInfoBlob retrieveBySQLBlobAlias(
        String appid,
        String sessionid, String langid, String sqlAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, String charset, String pbversion);

    /**
     * Paged BySQL read; pagein sits between dataFormat and pbversion.
     */
    RetDSInfobyPage retrieveBySQLStrPage(
        String appid,
        String sessionid, String transName, String sqlStr,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein, String pbversion);

    /**
     * Paged alias read, returning RetDSInfobyPage and not an Array type.
     */
    RetDSInfobyPage retrieveBySQLStrPageAlias(
        String appid,
        String sessionid, String langid, String sqlAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein, String pbversion);

    /**
     * Argument order is charset, pagein, pbversion, which is kept by all paged BySQL Blob methods.
     */
    RetDSInfoBlobbyPage retrieveBySQLBlobPage(
        String appid,
        String sessionid, String transName, String sqlStr,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein, String pbversion);

    /**
     * Blob paged alias read over one alias with name and value arrays.
     */
    RetDSInfoBlobbyPage retrieveBySQLBlobPageAlias(
        String appid,
        String sessionid, String langid, String sqlAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein, String pbversion);

    /**
     * Manual BySQL paging takes countSql and pageSql instead of a single sqlStr.
     */
    RetDSInfobyPage retrieveBySQLStrPageManual(
        String appid,
        String sessionid, String transName, String countSql,
        String pageSql,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein, String pbversion);

    /**
     * Blob form of retrieveBySQLStrPageManual.
     */
    RetDSInfoBlobbyPage retrieveBySQLBlobPageManual(
        String appid,
        String sessionid, String transName, String countSql,
        String pageSql,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein, String pbversion);

    /**
     * Manual alias paging: both aliases are bound through the same paramnames and paramvalues
     * pair.
     */
    RetDSInfobyPage retrieveBySQLStrPageManualAlias(
        String appid,
        String sessionid, String langid, String countSqlAlias,
        String pageSqlAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein, String pbversion);

    /**
     * Blob form of retrieveBySQLStrPageManualAlias; pbversion stays last.
     */
    RetDSInfoBlobbyPage retrieveBySQLBlobPageManualAlias(
        String appid,
        String sessionid, String langid, String countSqlAlias,
        String pageSqlAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein, String pbversion);

    /**
     * The retrieveBySP family mirrors BySQL with spStr in place of sqlStr. This interface has no
     * paged or manual SP variants.
     */
    RetDSInfo retrieveBySPStr(
        String appid,
        String sessionid, String transName, String spStr,
        boolean bGetDSInfo,
        String dataFormat, String pbversion);

    /**
     * The SP alias form replaces transName with langid, as in the BySQL alias methods.
     */
    RetDSInfo retrieveBySPStrAlias(
        String appid,
        String sessionid, String langid, String spAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, String pbversion);

    /**
     * Blob form of retrieveBySPStr.
     */
    RetDSInfoBlob retrieveBySPBlob(
        String appid,
        String sessionid, String transName, String spStr,
        boolean bGetDSInfo,
        String dataFormat, String charset, String pbversion);

    /**
     * Blob SP alias form; charset precedes pbversion.
     */
    RetDSInfoBlob retrieveBySPBlobAlias(
        String appid,
        String sessionid, String langid, String spAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, String charset, String pbversion);

    /**
     * The ChangeSQL family takes both a dataObject and a sqlStr. It also takes an overwrite flag
     * that sits before bGetDSInfo.
     */
    RetDSInfoArray retrieveChangeSQLStr(
        String appid,
        String sessionid, String langid, String dataObject, String sqlStr,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat);

    /**
     * Alias form: sqlAlias with paramnames and paramvalues takes the place of sqlStr, and
     * overwrite is kept.
     */
    RetDSInfoArray retrieveChangeSQLStrAlias(
        String appid,
        String sessionid, String langid, String dataObject, String sqlAlias, String[] paramnames, String[] paramvalues,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat);

    /**
     * Blob form of retrieveChangeSQLStr, adding charset.
     */
    RetDSInfoBlobArray retrieveChangeSQLBlob(
        String appid,
        String sessionid, String langid, String dataObject, String sqlStr,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat, String charset);

    /**
     * Blob alias form of the ChangeSQL read.
     */
    RetDSInfoBlobArray retrieveChangeSQLBlobAlias(
        String appid,
        String sessionid, String langid, String dataObject, String sqlAlias, String[] paramnames, String[] paramvalues,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat, String charset);

    /**
     * Paged ChangeSQL read returning RetDSInfoArraybyPage.
     */
    RetDSInfoArraybyPage retrieveChangeSQLStrPage(
        String appid,
        String sessionid, String langid, String dataObject, String sqlStr,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein);

    /**
     * Paged ChangeSQL alias read.
     */
    RetDSInfoArraybyPage retrieveChangeSQLStrPageAlias(
        String appid,
        String sessionid, String langid, String dataObject, String sqlAlias, String[] paramnames, String[] paramvalues,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein);

    /**
     * Blob paged ChangeSQL read.
     */
    RetDSInfoBlobArraybyPage retrieveChangeSQLBlobPage(
        String appid,
        String sessionid, String langid, String dataObject, String sqlStr,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein);

    /**
     * Blob paged ChangeSQL alias read.
     */
    RetDSInfoBlobArraybyPage retrieveChangeSQLBlobPageAlias(
        String appid,
        String sessionid, String langid, String dataObject, String sqlAlias, String[] paramnames, String[] paramvalues,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein);

    /**
     * The ChangeSP family matches ChangeSQL but has no overwrite flag and no paged forms.
     */
    RetDSInfoArray retrieveChangeSPStr(
        String appid,
        String sessionid, String langid, String dataObject, String spStr,
        boolean bGetDSInfo,
        String dataFormat);

    /**
     * The alias parameter is named SPAlias, with a capital S, unlike sqlAlias elsewhere.
     */
    RetDSInfoArray retrieveChangeSPStrAlias(
        String appid,
        String sessionid, String langid, String dataObject, String SPAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat);

    /**
     * Blob form of retrieveChangeSPStr.
     */
    RetDSInfoBlobArray retrieveChangeSPBlob(
        String appid,
        String sessionid, String langid, String dataObject, String spStr,
        boolean bGetDSInfo,
        String dataFormat, String charset);

    /**
     * Blob alias form of the ChangeSP read.
     */
    RetDSInfoBlobArray retrieveChangeSPBlobAlias(
        String appid,
        String sessionid, String langid, String dataObject, String SPAlias, String[] paramnames, String[] paramvalues,
        boolean bGetDSInfo,
        String dataFormat, String charset);

    /**
     * Combines the Args and ChangeSQL families: ParameterInfo[] retrieveArgs comes before sqlStr,
     * and the overwrite flag is kept.
     */
    RetDSInfoArray retrieveArgsChangeSQLStr(
        String appid,
        String sessionid, String langid, String dataObject, ParameterInfo[] retrieveArgs, String sqlStr,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat);

    /**
     * This alias form carries two separate parameter sources: retrieveArgs, and the paramnames and
     * paramvalues arrays that go with sqlAlias.
     */
    RetDSInfoArray retrieveArgsChangeSQLStrAlias(
        String appid,
        String sessionid, String langid, String dataObject, ParameterInfo[] retrieveArgs, String sqlAlias, String[] paramnames, String[] paramvalues,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat);

    /**
     * Blob form of retrieveArgsChangeSQLStr.
     */
    RetDSInfoBlobArray retrieveArgsChangeSQLBlob(
        String appid,
        String sessionid, String langid, String dataObject, ParameterInfo[] retrieveArgs, String sqlStr,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat, String charset);

    /**
     * Blob alias form, with both parameter sources.
     */
    RetDSInfoBlobArray retrieveArgsChangeSQLBlobAlias(
        String appid,
        String sessionid, String langid, String dataObject, ParameterInfo[] retrieveArgs, String sqlAlias, String[] paramnames, String[] paramvalues,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat, String charset);

    /**
     * Paged Args ChangeSQL read.
     */
    RetDSInfoArraybyPage retrieveArgsChangeSQLStrPage(
        String appid,
        String sessionid, String langid, String dataObject, ParameterInfo[] retrieveArgs, String sqlStr,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein);

    /**
     * Paged Args ChangeSQL alias read.
     */
    RetDSInfoArraybyPage retrieveArgsChangeSQLStrPageAlias(
        String appid,
        String sessionid, String langid, String dataObject, ParameterInfo[] retrieveArgs, String sqlAlias, String[] paramnames, String[] paramvalues,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat, PageActionInInfo pagein);

    /**
     * Blob paged Args ChangeSQL read.
     */
    RetDSInfoBlobArraybyPage retrieveArgsChangeSQLBlobPage(
        String appid,
        String sessionid, String langid, String dataObject, ParameterInfo[] retrieveArgs, String sqlStr,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein);

    /**
     * Blob paged Args ChangeSQL alias read; charset precedes pagein.
     */
    RetDSInfoBlobArraybyPage retrieveArgsChangeSQLBlobPageAlias(
        String appid,
        String sessionid, String langid, String dataObject, ParameterInfo[] retrieveArgs, String sqlAlias, String[] paramnames, String[] paramvalues,
        boolean overwrite,
        boolean bGetDSInfo,
        String dataFormat, String charset, PageActionInInfo pagein);

    /**
     * The update methods return RetStringArray and take returnPreviewSql. None of them takes
     * bGetDSInfo or dataFormat.
     */
    RetStringArray updateWithObject( 
        String appid,
        String sessionid, String langid, String dataObject,
        DWUpdateDataInfo updateDataObject,
        boolean returnPreviewSql );

    /**
     * blobOrgSize is passed as a separate int next to the updateDataBlob bytes. The signature does
     * not tie it to updateDataBlob.length.
     */
    RetStringArray updateWithBlob( 
        String appid,
        String sessionid, String langid, String dataObject,
        int blobOrgSize, byte[] updateDataBlob,
        String charset,
        boolean returnPreviewSql );

    /**
     * The BySyntax update takes transName and the syntax string instead of a data object name.
     */
    RetStringArray updateWithObjectBySyntax( 
        String appid,
        String sessionid, String langid, String transName,
        String dwSyntax,
        DWUpdateDataInfo upateDataObject,
        boolean returnPreviewSql );

    /**
     * Takes two size and byte-array pairs, syntaxOrgSize with dwSyntaxBlob and blobOrgSize with
     * updateDataBlob, followed by a single charset.
     */
    RetStringArray updateWithBlobBySyntax( 
        String appid,
        String sessionid, String langid, String transName,
        int syntaxOrgSize, byte[] dwSyntaxBlob,
        int blobOrgSize, byte[] updateDataBlob,
        String charset,
        boolean returnPreviewSql );

    /**
     * Returns a plain Ret. The syntax is given as a String together with libraryName, transName,
     * description and creator.
     */
    Ret newDataObjectInfoByStr(
        String appid,
        String sessionid, String langid, String dataObject,
        String libraryName, String transName,
        String dwSyntaxStr,
        String description,
        String creator );

    /**
     * Byte-array form of newDataObjectInfoByStr, with blobOrgSize before dwSyntaxBlob and no
     * charset argument.
     */
    Ret newDataObjectInfoByBlob(
        String appid,
        String sessionid, String langid, String dataObject,
        String libraryName, String transName,
        int blobOrgSize, byte[] dwSyntaxBlob,
        String description,
        String creator );

    /**
     * Getter pair: only the Blob form, getDataObjectInfobyBlob, takes a charset.
     */
    RetDataObjectInfoStr getDataObjectInfobyStr(
        String appid,
        String sessionid, String langid,
        String dataObject
    );

    /**
     * Returns RetDataObjectInfoBlob, which pairs with the DataObjectInfoBlob accepted by
     * setDataobjectInfoBlob.
     */
    RetDataObjectInfoBlob getDataObjectInfobyBlob(
        String appid,
        String sessionid, String langid,
        String dataObject, String charset
    );

    /**
     * Setter taking a DataObjectInfoStr and returning a plain Ret.
     */
    Ret setDataobjectInfoStr(
        String appid,
        String sessionid, String langid,
        String dataObject,
        DataObjectInfoStr dataObjectInfo
    );

    /**
     * The Blob setter takes charset after the info object.
     */
    Ret setDataobjectInfoBlob(
        String appid,
        String sessionid, String langid,
        String dataObject,
        DataObjectInfoBlob dataObjectInfo, String charset
    );

    /**
     * The syntaxFromSQL family takes transName, no langid, and a dwStyle string. It returns
     * RetString here and RetBlob in the Blob form.
     */
    RetString syntaxFromSQLStr(
        String appid,
        String sessionid, String transName, String sqlSelectStr,
        String dwStyle
    );

    /**
     * Same inputs as syntaxFromSQLStr, but the result type is RetBlob and there is no charset
     * argument.
     */
    RetBlob syntaxFromSQLBlob(
        String appid,
        String sessionid, String transName, String sqlSelectStr,
        String dwStyle
    );
    
    /**
     * The alias form keeps transName, unlike the retrieve aliases, and binds through paramnames
     * and paramvalues.
     */
    RetString syntaxFromSQLStrAlias(
        String appid,
        String sessionid, String transName, String sqlSelectAlias, String[] paramnames, String[] paramvalues,
        String dwStyle
    );

    /**
     * Alias form returning RetBlob.
     */
    RetBlob syntaxFromSQLBlobAlias(
        String appid,
        String sessionid, String transName, String sqlSelectAlias, String[] paramnames, String[] paramvalues,
        String dwStyle
    );

    /**
     * The reselectRow family passes key column values as DWUpdateDataColumnInfo[]. Every form
     * returns RetString, including the one that takes a byte-array syntax.
     */
    RetString reselectRowbyDWName(
        String appid,
        String sessionid, String langid, String dataObject,
        DWUpdateDataColumnInfo[] keyValues,
        String dataFormat
    );

    /**
     * Takes transName and a syntax string in place of a data object name.
     */
    RetString reselectRowbyDWSyntaxStr(
        String appid,
        String sessionid, String langid, String transName, String dwSyntaxStr,
        DWUpdateDataColumnInfo[] keyValues,
        String dataFormat
    );
    
    /**
     * Byte-array syntax given with orgBlobSize, plus charset; the result is still a RetString.
     */
    RetString reselectRowbyDWSyntaxBlob(
        String appid,
        String sessionid, String langid, String transName,
        int orgBlobSize, byte[] dwSyntaxBlob,
        DWUpdateDataColumnInfo[] keyValues,
        String dataFormat, String charset
    );
}
