/*
 * Fetches data-window result sets through a remote IDatawindowService proxy and returns them as
 * arrays of Lists. Callers first set state on the instance: the data object name, retrieve
 * arguments, and a change-SQL, change-SP, dynamic-SQL or dynamic-SP alias with its name/value
 * arrays. Each setter records a numeric retrieveType, and one of the two retrieve methods picks a
 * private helper by that type after adjustRetrieveType promotes it when arguments were queued.
 * Each helper picks a plain string call or a compressed blob call by the inherited zipped flag,
 * turns an rc of -1 into an IxroTixException, and decompresses blob replies into the plain result
 * shape. buildResultLists then converts each result set with PnbUtil and, for paged calls, fills
 * the caller's PageActionOutInfo; every retrieve ends by resetting the type to 1 and emptying the
 * argument list.
 */
package ixrotix.alias;

import java.util.ArrayList;
import java.util.List;

import ixrotix.ApplicationService;
import ixrotix.BaseService;
import ixrotix.exception.IxroTixException;
import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.PageActionOutInfo;
import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.ResultSetInfo;
import ixrotix.interfaces.IDatawindowService;
import ixrotix.returninfo.RetDSInfo;
import ixrotix.returninfo.RetDSInfoArray;
import ixrotix.returninfo.RetDSInfoArraybyPage;
import ixrotix.returninfo.RetDSInfoBlob;
import ixrotix.returninfo.RetDSInfoBlobArray;
import ixrotix.returninfo.RetDSInfoBlobArraybyPage;
import ixrotix.returninfo.RetDSInfoBlobbyPage;
import ixrotix.returninfo.RetDSInfobyPage;
import ixrotix.util.PnbUtil;
import ixrotix.util.ZLibUtil;

import welterex.PnbLogging;

/**
 * The helpers below read the inherited BaseService fields appId, sessionId, langId, charset,
 * dataformat, zipped and dsInfo for every remote call, and the BySQL and BySP helpers also check
 * transName.
 */
public class DatawindowService extends BaseService
{
    /**
     * Remote endpoint that every private retrieve helper calls; after construction it can only be
     * replaced through setProxyObject, which refuses null.
     */
    private IDatawindowService datawindowProxy;
    /**
     * Version string sent only with the BySQL and BySP alias calls; it is "9" until setDynamicSQL
     * or setDynamicSP overwrites it with whatever they receive, null included.
     */
    private String sqlVersion = "9";
    /**
     * Checked inside each helper that takes a data object, which fails with "dataobject is Null"
     * when it is null or blank; the BySQL and BySP alias helpers do not use it.
     */
    private String dataObject;
    /**
     * Read by retrieve types 4 and 8; set by changeDataObjectSQL and kept across retrieves.
     */
    private String changeSqlAlias;
    /**
     * Read only by retrieve type 6; set by changeDataObjectSP and kept across retrieves.
     */
    private String changeSpAlias;
    /**
     * Sent with each change-SQL remote call, paged or not; only changeDataObjectSQL sets it, and
     * retrieve never resets it, so a later changeDataObjectSP call leaves the earlier value in
     * place.
     */
    private boolean deleteFlag=false;
    /**
     * Read only by retrieve type 10, in both the paged and non-paged forms.
     */
    private String dynamicSqlAlias;
    /**
     * Read only by retrieve type 12, which only the non-paged retrieve supports.
     */
    private String dynamicSpAlias;
    /**
     * Shared by all four alias setters, so the most recent setter call decides which names go with
     * any alias; the array is passed to the proxy as given.
     */
    private String[] aliasNames;
    /**
     * Paired by position with aliasNames; the setters do not check that the two arrays have the
     * same length.
     */
    private String[] aliasValues;
    /**
     * Holds ParameterInfo objects in the order addRetrieveArgs queued them; each retrieve copies
     * it into a typed array for the proxy and clears it in its finally block.
     */
    private List retrieveArgs = new ArrayList();
    /**
     * Dispatch code for both retrieve methods: 1 plain, 2 with arguments, 4 and 8 change SQL, 6
     * change SP, 10 dynamic SQL alias, 12 dynamic SP alias; 3, 5, 7, 9 and 11 throw "NoSupport"
     * errors and unknown values hit the default error.
     */
    private int retrieveType=1;

    /**
     * One logger shared by all instances; trace messages are built only when tracing is on, while
     * errors are always logged before each throw.
     */
    private static final PnbLogging logger = new PnbLogging(DatawindowService.class);

    /**
     * Builds the proxy with a null host address and protocol adapter, then copies the
     * application-wide settings from ApplicationService so the helpers have every inherited field
     * they send.
     */
    public DatawindowService()
    {
        super();
        datawindowProxy = ApplicationService.getIDatawindowService(null,null);
        this.appId = ApplicationService.getAppId();
        this.langId = ApplicationService.getLangId();
        this.sessionId = ApplicationService.getSessionId();
        this.transName = ApplicationService.getTransName();
        this.charset =  ApplicationService.getCharset();
        this.dataformat =   ApplicationService.getDataformat();
        this.zipped = ApplicationService.getZipped();
        // Every remote call passes this flag, so instances built here send false unless a subclass
        // changes it.
        this.dsInfo = false;
    }
    /**
     * 建立 DatawindowService对象，实现其初始化、创建Transaction 的工作
     * @param hostAddress String
     * @param protocolAdapter String
     */
    public DatawindowService(String hostAddress,String protocolAdapter)
    {
        super();
        // Only the proxy and the session id are set here; the other inherited settings stay as
        // BaseService's constructor leaves them, and this constructor does not call
        // ApplicationService for them.
        datawindowProxy = ApplicationService.getIDatawindowService(hostAddress,protocolAdapter);
        this.sessionId = ApplicationService.getSessionId();
    }

    /**
     * 设置代理对象
     * @param proxy IDatawindowService
     */
    protected void setProxyObject(IDatawindowService proxy)
    {
        // A null proxy raises a checked Exception through sneakyThrow and keeps the current proxy,
        // so later helpers never see a null proxy from this path.
        if (proxy != null)
            this.datawindowProxy = proxy;
        else
            throw sneakyThrow(new Exception("dwSrvProxy is Null"));
    }

    /**
     * 初始化时，设置 DataObject 名称。
     * @param dataobject String
     */
    public void setDataObject(String dataobject)
    {
        // The trimmed test rejects whitespace-only names such as "  ", but the untrimmed value is
        // stored as given.
        if (dataobject == null || "".equals(dataobject.trim()))
            throw sneakyThrow(new Exception("dataobject is Null or Empty"));
        this.dataObject = dataobject;
    }

    /**
     * Queues one named argument with no check for nulls or repeated names; after one or more
     * calls, adjustRetrieveType moves type 1 to 2 and type 4 to 8 on the next retrieve.
     */
    public void addRetrieveArgs(String argName,String argValue)
    {
        ParameterInfo p;
        p = new ParameterInfo();
        p.setName(argName);
        p.setValue(argValue);
        retrieveArgs.add(p);
    }

    /**
     *
     * @param sqlAlias String
     * @param nameIn String[]
     * @param valueIn String[]
     * @param sqlver String
     */
    public void setDynamicSQL(String sqlAlias, String[] nameIn,
                              String[] valueIn, String sqlver)
    {
        // Only the alias is validated; the name/value arrays and the version string are stored
        // even when null.
        if (sqlAlias == null || "".equals(sqlAlias.trim()))
            throw sneakyThrow(new Exception("sqlalias is Null"));
        this.dynamicSqlAlias = sqlAlias;
        this.sqlVersion = sqlver;
        this.aliasNames = nameIn;
        this.aliasValues = valueIn;
        // adjustRetrieveType leaves type 10 unchanged, so arguments queued with addRetrieveArgs
        // are not sent on this path and are cleared when the retrieve finishes.
        this.retrieveType = 10;
    }

    public void setDynamicSP(String spAlias, String[] argname, String[] argValue, String sqlver)
    {
        // Same blank test as the other setters; the arrays and sqlver are not checked.
        if (spAlias == null || "".equals(spAlias.trim()))
            throw sneakyThrow(new Exception("spalias is Null"));
        this.dynamicSpAlias = spAlias;
        this.sqlVersion = sqlver;
        this.aliasNames = argname;
        this.aliasValues = argValue;
        // Type 12 runs only through the non-paged retrieve; the paged retrieve throws "NoSupport
        // StoreProcedure By Page" for it.
        this.retrieveType = 12;
    }

    public void setDynamicSyntax(String syntax)
    {
        this.retrieveType = 13;
    }
    /**
     * changeDataObject 的 SQL 语句
     * @param sqlalias String
     * @param nameIn  String[]
     * @param valueIn  String[]
     * @param deleteFlag boolean
     */
    public void changeDataObjectSQL(String sqlalias,String[] nameIn,String[] valueIn,boolean deleteFlag)
    {
        // The alias must be non-blank; deleteFlag and both arrays are taken as given and replace
        // any values an earlier alias setter stored.
        if (sqlalias == null || "".equals(sqlalias.trim()))
            throw sneakyThrow(new Exception("sqlalias is Null"));
        this.changeSqlAlias = sqlalias;
        this.deleteFlag = deleteFlag;
        this.aliasNames = nameIn;
        this.aliasValues = valueIn;
        // With queued arguments the next retrieve promotes this to 8; without them the non-paged
        // retrieve still uses the argument-taking change-SQL helper and passes null for the
        // parameter array.
        this.retrieveType =4;
    }


    public void changeDataObjectSP(String spalias,String[] argName,String[] argValue)
    {
        if (spalias == null || "".equals(spalias.trim()))
            throw sneakyThrow(new Exception("spalias is Null"));
        // Only the SP alias is stored here; deleteFlag keeps whatever value an earlier
        // changeDataObjectSQL call left.
        this.changeSpAlias = spalias;
        this.aliasNames = argName;
        this.aliasValues = argValue;
        // Type 6 is not adjusted by queued arguments, and the paged retrieve throws "NoSupport
        // StoreProcedure By Page" for it.
        this.retrieveType = 6;
    }

    /**
     * 单纯设置一个检索类型
     * @param retrievetype int
     */
    public void setRetrieveType(int retrievetype)
    {
        // Any int is accepted; a value without a case in the switch reaches the default branch and
        // throws, and the value holds only until the next retrieve resets it to 1.
        this.retrieveType = retrievetype;
    }

    /**
     * 用于根据 addRetreiveArgs 信息判断使用何种 retrieve 方式
     */
    private void adjustRetrieveType()
    {
        // Promotes a type only when arguments are queued: 3 becomes 7, 4 becomes 8, 1 becomes 2;
        // for example, type 1 after two addRetrieveArgs calls becomes 2, while types 6, 10 and 12
        // stay as they are.
        if (this.retrieveType == 3) //依据原类型做调整
        {
            if (retrieveArgs.size() > 0)
            {
                this.retrieveType = 7;
            }
        }
        else if (this.retrieveType == 4)
        {
            if (retrieveArgs.size() > 0)
            {
                this.retrieveType = 8;
            }
        }
        else if (this.retrieveType == 1) //默认类型
        {
            if (retrieveArgs.size() > 0)
            {
                this.retrieveType = 2;
            }
        }
    }

    /**
     *
     * @return List[]
     */
    public List[] retrieve()
    {
        // Non-paged entry point: it runs the helper chosen by retrieveType and passes the reply to
        // buildResultLists without page-out info.
        String methodName = "DatawindowService.retrieve()";
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");
        Object obj=null;
        try
        {
            // Must run before the switch, or queued arguments would be routed to the no-argument
            // case; for example, type 1 with queued arguments would skip the argument-taking
            // helper.
            adjustRetrieveType();
            switch (this.retrieveType)
            {
            case  1:
                // Type 1 sends only the data object name through retrieveStrOrBlob.
                obj = retrieveStrOrBlob(this.dataObject);
				   break;
            case  2:
                // The array is sized to the list, so toArray fills it in queue order; for example,
                // two queued arguments produce a length-2 ParameterInfo array.
                obj = retrieveArgsStrOrBlob(this.dataObject,
                                     (ParameterInfo[]) retrieveArgs.
                                     toArray(new ParameterInfo[retrieveArgs.size()]));
				  break;
			case 3:
                // Type 3 has no alias form here; with queued arguments it is promoted to 7, which
                // throws as well.
                throw sneakyThrow(new Exception("Alias NoSupport Retrieve ChangeSQL"));

            case  4:
                // Type 4 reuses the argument-taking change-SQL helper with a null parameter array,
                // because only type 8 carries queued arguments.
                obj = retrieveArgsChangeSQLStrOrBlobAlias(this.dataObject,
                                     changeSqlAlias, null,
                                     aliasNames,
                                     aliasValues);
				 break;
            case  5:
                // Type 5 has no alias support and always fails here.
                throw sneakyThrow(new Exception("Alias NoSupport Retrieve ChangeSP"));
            case  6:
                // Type 6 uses the change-SP helper with the SP alias and the shared name/value
                // arrays.
                obj = retrieveChangeSPStrOrBlobAlias(this.dataObject,
                                     changeSpAlias, aliasNames,
                                     aliasValues);
                 break;

            case  7:
                 // Type 7 comes from type 3 plus queued arguments and always fails here.
                 throw sneakyThrow(new Exception("Alias NoSupport Retrieve ArgsChangeSQL"));
            case  8:
                // Type 8 sends the queued arguments along with the change-SQL alias and the shared
                // name/value arrays.
                obj = retrieveArgsChangeSQLStrOrBlobAlias(this.dataObject,
                                     changeSqlAlias, (ParameterInfo[])
                                     retrieveArgs.toArray(new ParameterInfo[
                                     retrieveArgs.size()]), aliasNames,
                                     aliasValues);
                   break;
            case  9:
                 // Type 9 has no alias form and always fails here.
                 throw sneakyThrow(new Exception("Alias NoSupport Retrieve bySQL"));

            case 10:
                // Type 10 sends no data object; the alias, the name/value arrays and sqlVersion
                // alone drive the remote BySQL call.
                obj = retrieveBySQLStrOrBlobAlias(dynamicSqlAlias, aliasNames, aliasValues);
                   break;
            case 11:
                // Type 11 has no alias form and always fails here.
                throw sneakyThrow(new Exception("Alias NoSupport Retrieve bySP"));

            case 12:
                // Type 12 is the SP counterpart of type 10 and also sends sqlVersion.
                obj = retrieveBySPStrOrBlobAlias(dynamicSpAlias, aliasNames, aliasValues);
				   break;

            default:
                // Covers type 13 and any value with no case, including one set directly through
                // setRetrieveType.
                String errmsg="Without the support of the types of information retrieval:"+this.retrieveType;
                logger.addError(methodName+"Retrieval failure:"+errmsg);
                throw sneakyThrow(new Exception(errmsg));

            }
         }
        finally
        {
            // The finally block runs on success and on failure, so a failed call never leaves a
            // promoted type or stale arguments for the next retrieve; the aliases, name/value
            // arrays, dataObject, deleteFlag and sqlVersion are not reset.
            this.retrieveType = 1;
            this.retrieveArgs.clear();
        }
        // Runs only if the switch set obj without throwing; non-paged helpers return
        // RetDSInfoArray or RetDSInfo, so the null pageOut is never read.
        return buildResultLists(obj, null);
    }

    /**
     * 上滚一页，下滚一页等
     * @param pageIn PageActionInInfo
     * @param pageOut PageActionOutInfo
     * @return List[]
     */
    public List[] retrieve(PageActionInInfo pageIn, PageActionOutInfo pageOut)
    {
        // Paged entry point: pageIn goes to the helper and pageOut is filled from the reply; types
        // 6 and 12 have no paged form and throw.
        String methodName = "DatawindowService.retrieve(PageActionInInfo,PageActionOutInfo)";
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");
        Object obj = null;
        try
        {
            // Same promotion as the non-paged path, so queued arguments turn type 1 into 2 and
            // type 4 into 8 before the switch.
            adjustRetrieveType();
            switch (this.retrieveType)
            {
            case 1:
                // Type 1 paged sends the data object and pageIn; this helper does not run
                // checkPageActionInInfo itself.
                obj = retrieveStrOrBlobPage(this.dataObject, pageIn);
                break;
            case 2:
                // Typed array in queue order, as in the non-paged path, and sent along with
                // pageIn.
                obj = retrieveArgsStrOrBlobPage(this.dataObject,
                                              (ParameterInfo[]) retrieveArgs.
                                              toArray(new ParameterInfo[
                                retrieveArgs.size()]), pageIn);
               break;
            case 3:
                throw sneakyThrow(new Exception("Alias NoSupport Retrieve ChangeSQL"));

            case 4:
                // Unlike the non-paged type 4, this uses a paged helper that takes no parameter
                // array at all.
                obj = retrieveChangeSQLStrOrBlobPageAlias(
                                              this.dataObject,
                                              changeSqlAlias,
                                              aliasNames, aliasValues,
                                            pageIn);

                break;
            case 5:
                throw sneakyThrow(new Exception("Alias NoSupport Retrieve ChangeSP"));
            case 6:
                // Stored-procedure change retrieves have no paged form.
                throw sneakyThrow(new Exception("NoSupport StoreProcedure By Page"));
            case 7:
                throw sneakyThrow(new Exception("Alias NoSupport Retrieve ArgsChangeSQL"));
            case 8:
                // The parameter array comes before the alias name in this helper's signature, the
                // reverse of the non-paged type-8 helper.
                obj = retrieveArgsChangeSQLStrOrBlobPageAlias(
                        this.dataObject, (ParameterInfo[])
                        retrieveArgs.toArray(new ParameterInfo[retrieveArgs.
                                           size()]), changeSqlAlias,
                        aliasNames, aliasValues,pageIn);
                break;

            case 9:
                throw sneakyThrow(new Exception("Alias NoSupport Retrieve bySQL"));

            case 10:
                // The dynamic SQL alias path also supports paging and sends sqlVersion.
                obj = retrieveBySQLStrOrBlobPageAlias(dynamicSqlAlias,
                                                   aliasNames, aliasValues
                                                   , pageIn);
                break;
            case 11:
                throw sneakyThrow(new Exception("Alias NoSupport Retrieve bySP"));

            case 12:
                // Dynamic SP alias retrieves have no paged form, even though the non-paged
                // retrieve supports type 12.
                throw sneakyThrow(new Exception("NoSupport StoreProcedure By Page"));
            default:
                // Covers type 13 and any other value with no case.
                String errmsg="Unable to support retrieval type:"+this.retrieveType;
                logger.addError(methodName+"Retrieval failure:" + errmsg);
                throw sneakyThrow(new Exception(errmsg));
            }
        }
        finally
        {
            // Same reset as the non-paged retrieve, so configuration other than the type and the
            // arguments carries over to the next call.
            this.retrieveType = 1;
            this.retrieveArgs.clear();
        }
        // Paged helpers return RetDSInfoArraybyPage or RetDSInfobyPage, so buildResultLists copies
        // their page-out data into pageOut.
        return buildResultLists(obj, pageOut);
     }

    /**
     * Converts a helper reply into one List per result set by testing its type in order; the first
     * matching instanceof branch wins, and only the two paged branches touch pageOut.
     */
    private List[] buildResultLists(Object obj,PageActionOutInfo pageOut)
    {
        // Stays null when obj is null, when obj matches none of the four types, or when an array
        // reply holds a null or empty result array, so callers receive null rather than an empty
        // array.
        List[] rs=null;
        if (obj!=null)
        {
            if (obj  instanceof RetDSInfoArray)
            {
                // Multi-result reply: one entry per ResultSetInfo, each converted from its dsinfo
                // and data with the instance's dataformat.
                ResultSetInfo[] r = ((RetDSInfoArray)obj).getResult();
                if (r!=null && r.length !=0)
                {
                    int retcount = r.length;
                    // Element i of the returned array holds the rows of result set i; for example,
                    // a reply with three result sets yields a length-3 array.
                    rs = new ArrayList[retcount];
                    for (int i =0 ;i <retcount;i++)
                        rs[i] = PnbUtil.getListString(r[i].getDsinfo(),dataformat,r[i].getData());
                }
             }
             else if (obj instanceof RetDSInfo)
            {
                // Single-result reply: dsinfo and data sit on the reply itself, so the returned
                // array always has length 1.
                RetDSInfo r = (RetDSInfo) obj;
                rs = new ArrayList[1];
                rs[0] = (PnbUtil.getListString(r.getDsinfo(),dataformat,r.getData()));
             }
             else if (obj instanceof RetDSInfoArraybyPage)
            {
                // Same per-result conversion as the non-paged array branch.
                ResultSetInfo[] r = ((RetDSInfoArraybyPage)obj).getResult();
                if (r!=null && r.length !=0)
                {
                    int retcount = r.length;
                    rs = new ArrayList[retcount];
                    for (int i =0 ;i <retcount;i++)
                        rs[i]= PnbUtil.getListString(r[i].getDsinfo(),dataformat,r[i].getData());
                }
                // Runs even when the result array is null or empty, so pageOut is still updated
                // while the method returns null.
                PnbUtil.genPageOutInfo(pageOut,((RetDSInfoArraybyPage)obj).getPageout());
             }
             else if (obj instanceof RetDSInfobyPage)
            {
                // Single paged result: a length-1 array plus page-out data.
                RetDSInfobyPage r = (RetDSInfobyPage) obj;
                rs = new ArrayList[1];
                rs[0] = (PnbUtil.getListString(r.getDsinfo(),dataformat,r.getData()));
                // pageOut comes from the caller; this class passes it to PnbUtil without checking
                // it for null.
                PnbUtil.genPageOutInfo(pageOut,((RetDSInfobyPage)obj).getPageout());
             }
        }
        return rs;
    }

    /**
     * Accepts a non-null object only when it is not a PageActionInInfo or when its action matches
     * one of five names, ignoring case; for example, "nextpage" passes, while "Next" or a null
     * action throws.
     */
    private static void checkPageActionInInfo(Object obj, boolean isDs)
    {
        String pageActionName = null;
        if (obj != null)
        {
            if (obj instanceof PageActionInInfo)
            {
                PageActionInInfo pi = (PageActionInInfo) obj;
                String pageaction = pi.getPageaction();
                // A null page action matches none of the equalsIgnoreCase tests, so it reaches the
                // throw with "PageAction=null" in the message.
                if (!"FirstPage".equalsIgnoreCase(pageaction)
                    && !"PriorPage".equalsIgnoreCase(pageaction)
                    && !"NextPage".equalsIgnoreCase(pageaction)
                    && !"LastPage".equalsIgnoreCase(pageaction)
                    && !"ToPage".equalsIgnoreCase(pageaction))
                {
                    throw sneakyThrow(new Exception(
                        "Invalid Page Action Name! PageAction=" +
                        pi.getPageaction()));
                }
            }
        }
        else {
            // A null page object is rejected before any remote call is made.
            throw sneakyThrow(new Exception("PageActionInInfo Cant't Be Null!"));
        }
    }


    /**
     * 无参数的 Retrieve 方法.
     * @return RetDSInfoArray
     */
    private RetDSInfoArray retrieveStrOrBlob(String dataobject)
    {
        // Non-paged, no-argument fetch: it asks the proxy for the data object's rows as text, or
        // as a compressed blob when zipped is set, and returns them in RetDSInfoArray form.
        String methodName = "DatawindowService.retrieveStrOrBlob(string)";
        int rc=0;
        String errDetail = "";
        RetDSInfoArray ret=null;
        RetDSInfoBlobArray retBlob=null;
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");
        // Checked again here because the type-1 path reads the field directly and setDataObject
        // may never have been called.
        if (dataobject == null || "".equals(dataobject.trim()))
            throw sneakyThrow(new Exception("dataobject is Null"));

        try
        {
            // zipped selects the plain call, which takes no charset, or the blob call, which sends
            // charset so the server can encode the compressed text.
            if (!zipped )
            {
                ret = datawindowProxy.
                      retrieveStr(appId,
                                  sessionId, langId, dataobject, dsInfo,
                                  dataformat);
                // Only -1 is treated as failure; any other rc is passed on as success.
                rc = ret.getRc();
                if (rc==-1)
                     errDetail = ret.getErrdetail();
            }
            else
            {
                retBlob = datawindowProxy.retreiveBlob(appId,
                                                       sessionId, langId,
                                                       dataobject, dsInfo,
                                                       dataformat, charset);
                rc = retBlob.getRc();
                if (rc==-1)
                    errDetail = retBlob.getErrdetail();
            }


        }
        catch (Exception e)
        {
            // Transport failures are logged and rethrown unchanged, not wrapped.
            logger.addError(methodName + "Remote call anomaly:" + e.getMessage());
            throw sneakyThrow(e);
        }
        // The rc check sits after the try block so the IxroTixException thrown here is not caught
        // by the catch above and logged a second time as a remote anomaly.
        if (rc == -1)
        {
            logger.addError(methodName + "Remote call error:" + errDetail);

            // rc and errtext come from the reply object of whichever branch ran, since only that
            // one is non-null.
            if (!zipped )
               throw sneakyThrow(new IxroTixException(ret.getRc(),ret.getErrtext(),errDetail));
            else
               throw sneakyThrow(new IxroTixException(retBlob.getRc(),retBlob.getErrtext(),errDetail));
        }

        if(zipped )
        {
          try
          {
             // Only the result sets are carried over from the blob reply, decoded by PnbUtil with
             // charset; rc, errtext and errdetail are not copied into the new object.
             ret = new RetDSInfoArray();
             ret.setResult(PnbUtil.genResultSetInfo(retBlob.getResult(), charset));
          }
         catch(Exception e)
         {
              // Decompression failures are logged with their own message and rethrown unchanged.
              logger.addError(methodName + "Call compression occurs when abnormal:" + e.getMessage());
              throw sneakyThrow(e);
          }
        }
        if (logger.isTrace())
            logger.addTrace(methodName + "The function returns successfully.");
        // The plain-text reply object itself when zipped is off, or the rebuilt object when it is
        // on.
        return ret ;
    }

    /**
     * 分页显示的无参数 Retrieve方法.
     * @param pageActionInInfo PageActionInInfo
     * @return RetDSInfoArraybyPage
     */
    private RetDSInfoArraybyPage retrieveStrOrBlobPage(String dataobject,
        PageActionInInfo pageActionInInfo)
    {
        // Paged, no-argument fetch: same flow as retrieveStrOrBlob, but pageActionInInfo goes to
        // the proxy and the reply keeps its page-out data.
        String methodName = "DatawindowService.retrieveStrOrBlobPage(string,PageActionInInfo)";
        int rc=0;
        String errDetail="";
        RetDSInfoArraybyPage ret=null;
        RetDSInfoBlobArraybyPage retBlob=null;
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");

        // Only the data object is checked here; pageActionInInfo goes to the proxy without a
        // checkPageActionInInfo call.
        if (dataobject == null || "".equals(dataobject.trim()))
            throw sneakyThrow(new Exception("dataobject is Null"));
        try
        {
            if (!zipped )
            {
              ret = datawindowProxy.retrieveStrPage(appId,
                               sessionId, langId, dataobject, dsInfo,
                              dataformat, pageActionInInfo);
              rc = ret.getRc();
              if (rc==-1)
                 errDetail = ret.getErrdetail();
            }
            else
            {
              // The blob variant takes charset before the page info, so argument order differs
              // from the plain call.
              retBlob = datawindowProxy.retrieveBlobPage(appId,
                               sessionId, langId, dataobject, dsInfo,
                              dataformat,charset,pageActionInInfo);
              rc = retBlob.getRc();
              if (rc==-1)
                 errDetail = retBlob.getErrdetail();
            }
        }
        catch (Exception e)
        {
            logger.addError(methodName + "Remote call anomaly:" + e.getMessage());
            throw sneakyThrow(e);
        }
        // Same rc handling as the non-paged helpers: -1 becomes an IxroTixException carrying the
        // remote rc, errtext and errdetail.
        if (rc == -1)
        {
            logger.addError(methodName + "Remote call error:" + errDetail);
            if (!zipped )
              throw sneakyThrow(new IxroTixException(ret.getRc(),ret.getErrtext(),errDetail));
            else
              throw sneakyThrow(new IxroTixException(retBlob.getRc(),retBlob.getErrtext(),errDetail));
        }

        if(zipped )
        {
         try
         {
            // A new paged reply built from the decompressed result sets.
            ret = new RetDSInfoArraybyPage();
            ret.setResult(PnbUtil.genResultSetInfo(retBlob.getResult(), charset));
            // Page-out data is copied from the blob reply so buildResultLists can fill the
            // caller's pageOut.
            ret.setPageout(retBlob.getPageout());
         }
        catch(Exception e)
        {
             logger.addError(methodName + "Call the compression and decompression of anomaly:" + e.getMessage());
             throw sneakyThrow(e);
         }
        }

        if (logger.isTrace())
            logger.addTrace(methodName + "The function returned successfully! rc=" + ret.getRc());
        return ret;
    }


    /**
     * 带参数的 Retrieve 方法.
     * @param parameterInfo ParameterInfo[]
     * @return RetDSInfoArray
     */
    private RetDSInfoArray retrieveArgsStrOrBlob(String dataobject,
        ParameterInfo[] parameterInfo)
    {
        // Non-paged fetch with the queued retrieve arguments, in text or blob form.
        String methodName = "DatawindowService.retrieveArgsStrOrBlob(string,ParameterInfo[])";
        RetDSInfoArray ret=null;
        RetDSInfoBlobArray retBlob=null;
        int rc=0;
        String errDetail ="";
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");
        // The parameter array itself is not checked; retrieve always passes a non-null array on
        // this path.
        if (dataobject == null || "".equals(dataobject.trim()))
            throw sneakyThrow(new Exception("dataobject is Null"));

        try
        {
            if (!zipped )
            {
              ret = datawindowProxy.
                  retrieveArgsStr(appId, sessionId, langId, dataobject,
                                parameterInfo, dsInfo, dataformat);
              rc = ret.getRc();
              if (rc == -1)
                errDetail = ret.getErrdetail();
            }
            else
            {
             // The argument-taking blob call gets the same parameter array plus charset.
             retBlob =  datawindowProxy.retreiveArgsBlob(appId, sessionId, langId, dataobject,
                                  parameterInfo, dsInfo, dataformat,charset);
             rc = retBlob.getRc();
              if (rc == -1)
                errDetail = retBlob.getErrdetail();
            }
        }
        catch (Exception e)
        {
            logger.addError(methodName + "Remote call anomaly:" + e.getMessage());
            throw sneakyThrow(e);
        }
        // Thrown outside the try so this error is logged once, as a remote call error.
        if (rc == -1)
        {
            logger.addError(methodName + "Remote call error:" + errDetail);
            if (!zipped )
              throw sneakyThrow(new IxroTixException(ret.getRc(),ret.getErrtext(),errDetail));
            else
              throw sneakyThrow(new IxroTixException(retBlob.getRc(),retBlob.getErrtext(),errDetail));
         }
        if(zipped )
        {
         try
         {
            // Rebuilt from the blob result sets, as in retrieveStrOrBlob.
            ret = new RetDSInfoArray();
            ret.setResult(PnbUtil.genResultSetInfo(retBlob.getResult(), charset));
         }
        catch(Exception e)
        {
             logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
             throw sneakyThrow(e);
         }
        }

        if (logger.isTrace())
            logger.addTrace(methodName + "The function returned successfully! rc=" + ret.getRc());
        return ret;
    }

    /**
     * 分页显示，带参数的 Retrieve方法
     * @param parameterInfo ParameterInfo[]
     * @param pageActionInInfo PageActionInInfo
     * @return RetDSInfoArraybyPage
     */
    private RetDSInfoArraybyPage retrieveArgsStrOrBlobPage(String dataobject,
        ParameterInfo[] parameterInfo, PageActionInInfo pageActionInInfo)
    {
        // Paged fetch with queued arguments; the page action is validated before any remote call.
        String methodName = "DatawindowService.retrieveArgsStrOrBlobPage(string,ParameterInfo[],PageActionInInfo)";
        RetDSInfoArraybyPage ret = null;
        RetDSInfoBlobArraybyPage retBlob=null;
        int rc=0;
        String errDetail="";
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");
        // Runs before the data object check, so an invalid or null page action is reported first.
        checkPageActionInInfo(pageActionInInfo, true);

        if (dataobject == null || "".equals(dataobject.trim()))
            throw sneakyThrow(new Exception("dataobject is Null"));

        try
        {
            if (!zipped)
            {
                ret = datawindowProxy.retrieveArgsStrPage(appId,
                    sessionId, langId, dataobject, parameterInfo, dsInfo,
                    dataformat, pageActionInInfo);
                rc = ret.getRc();
                if (rc ==-1)
                  errDetail = ret.getErrdetail();
            }
            else
            {
               // The blob call takes charset before pageActionInInfo.
               retBlob = datawindowProxy.retrieveArgsBlobPage(appId,
                                     sessionId, langId, dataobject, parameterInfo,dsInfo,
                                     dataformat,charset,pageActionInInfo);
               rc = retBlob.getRc();
               if (rc ==-1)
                 errDetail = retBlob.getErrdetail();
            }

        }
        catch (Exception e)
        {
            logger.addError(methodName + "remote call anomaly:" + e.getMessage());
            throw sneakyThrow(e);
        }
        // Same -1 handling as the other helpers.
        if (rc == -1)
        {
            logger.addError(methodName + "remote call error:" + errDetail);
            if (!zipped)
              throw sneakyThrow(new IxroTixException(ret.getRc(),ret.getErrtext(),errDetail));
            else
              throw sneakyThrow(new IxroTixException(retBlob.getRc(),retBlob.getErrtext(),errDetail));
        }
         if(zipped )
         {
          try
          {
             ret = new RetDSInfoArraybyPage();
             ret.setResult(PnbUtil.genResultSetInfo(retBlob.getResult(), charset));
             // Keeps the page-out data for buildResultLists.
             ret.setPageout(retBlob.getPageout());
          }
         catch(Exception e)
         {
              logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
              throw sneakyThrow(e);
          }
         }

        if (logger.isTrace())
            logger.addTrace(methodName + "The function returned successfully! rc=" + ret.getRc());
        return ret;
    }

    /**
     * BySQL 检索，sqlAlias用于代替原Sql
     * @param sqlalias String
     * @param argname String[]
     * @param argvalue String[]
     * @return RetDSInfo
     */
    private RetDSInfo retrieveBySQLStrOrBlobAlias(String sqlalias, String[] argname,
        String[] argvalue)
    {
        // Dynamic SQL alias fetch: no data object is sent; the alias, name/value arrays and
        // sqlVersion drive the remote query.
        String methodName = "DatawindowService.retrieveBySQLStrOrBlobAlias(string,string[],string[])";
        int rc=0;
        String errDetail="";
        RetDSInfo ret=null;
        RetDSInfoBlob retBlob=null;
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");
        // A blank or null inherited transName stops the call before the proxy is reached; the
        // instances built by the two-argument constructor depend on BaseService for this field.
        if (this.transName == null || "".equals(this.transName.trim()))
        {
            String errMsg = "TransName is Empty Or Null";
            logger.addError(errMsg);
            throw sneakyThrow(new Exception(errMsg));
        }

        try
        {
            if (!zipped)
            {
                // The plain call passes sqlVersion last, after dataformat.
                ret = datawindowProxy.retrieveBySQLStrAlias(
                                              appId, sessionId, langId,
                                             sqlalias, argname, argvalue, dsInfo, dataformat, sqlVersion);
                rc = ret.getRc();
                if (rc==-1)
                  errDetail = ret.getErrdetail();
            }
            else
            {
               // The blob variant inserts charset before sqlVersion.
               retBlob =  datawindowProxy.retrieveBySQLBlobAlias(appId,sessionId,langId,
                      sqlalias,argname,argvalue,dsInfo,dataformat,charset,sqlVersion);
              rc = retBlob.getRc();
              if (rc==-1)
                errDetail = retBlob.getErrdetail();
            }
        }
        catch (Exception e)
        {
            logger.addError(methodName + "remote call anomaly:" + e.getMessage());
            throw sneakyThrow(e);
        }
        // Same -1 handling as the other helpers.
        if (rc == -1)
        {
            logger.addError(methodName + "remote call error:" + errDetail);
            if (!zipped)
              throw sneakyThrow(new IxroTixException(ret.getRc(),ret.getErrtext(),errDetail));
            else
              throw sneakyThrow(new IxroTixException(retBlob.getRc(),retBlob.getErrtext(),errDetail));
        }

          if(zipped )
          {
           try
           {
            // Single-result reply, so data and dsinfo are decompressed separately with ZLibUtil
            // rather than through PnbUtil.genResultSetInfo.
            ret = new RetDSInfo();
            // Both blobs are decoded with the same charset that was sent to the server.
            ret.setData(ZLibUtil.decompress(retBlob.getDatablob(),charset));
            ret.setDsinfo(ZLibUtil.decompress(retBlob.getDsinfo(),charset));
            }
          catch(Exception e)
          {
               logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
               throw sneakyThrow(e);
           }
          }
        if (logger.isTrace())
            logger.addTrace(methodName + "The function returned successfully! rc=" + ret.getRc());
        // Returned as a RetDSInfo, which buildResultLists wraps in a length-1 array.
        return ret;
   }

   /**
    * 分页显示的 BySQL 检索，sqlAlias用于代替原Sql
    *
    * @param sqlAliasName String
    * @param pavalue String[]
    * @param paname String[]
    * @param pageInInfo PageActionInInfo
    * @return RetDSInfobyPage
    */
   private RetDSInfobyPage retrieveBySQLStrOrBlobPageAlias(String sqlAliasName, String[] paname, String[] pavalue,
       PageActionInInfo pageInInfo)
    {

        // Paged form of the dynamic SQL alias fetch.
        String methodName = "DatawindowService.retrieveBySQLStrOrBlobPageAlias(string,string[],string[],PageActionInInfo)";
        int rc=0;
        String errDetail="";
        RetDSInfobyPage ret=null;
        RetDSInfoBlobbyPage retBlob=null;
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");
        // The page action is validated first, then transName.
        checkPageActionInInfo(pageInInfo, true);
        if (this.transName == null || "".equals(this.transName.trim()))
        {
            String errMsg = "TransName is Empty Or Null";
            logger.addError(errMsg);
            throw sneakyThrow(new Exception(errMsg));
        }

        try
        {
            if (!zipped)
            {
                // pageInInfo is sent before sqlVersion in both variants.
                ret =  datawindowProxy.retrieveBySQLStrPageAlias(appId,
                sessionId,langId,sqlAliasName,paname,pavalue, dsInfo,
                dataformat,pageInInfo,sqlVersion);
                rc= ret.getRc();
                if (rc == -1)
                  errDetail= ret.getErrdetail();
            }
            else
            {
               retBlob = datawindowProxy.retrieveBySQLBlobPageAlias(appId,
               sessionId,langId,sqlAliasName,paname,pavalue,dsInfo,
               dataformat,charset,pageInInfo,sqlVersion);
              rc= retBlob.getRc();
              if (rc == -1)
                errDetail= retBlob.getErrdetail();
            }
         }
        catch (Exception e)
        {
            logger.addError(methodName + "remote call anomaly:" + e.getMessage());
            throw sneakyThrow(e);
        }
        // Same -1 handling as the other helpers.
        if (rc == -1)
        {
            logger.addError(methodName + "remote call error:" + errDetail);
            if (!zipped)
              throw sneakyThrow(new IxroTixException(ret.getRc(),ret.getErrtext(),errDetail));
            else
              throw sneakyThrow(new IxroTixException(retBlob.getRc(),retBlob.getErrtext(),errDetail));
        }

        if(zipped )
        {
            try
            {
             // Rebuilt from the two decompressed strings plus the page-out data.
             ret = new RetDSInfobyPage();
             ret.setData(ZLibUtil.decompress(retBlob.getDatablob(),charset));
             ret.setDsinfo(ZLibUtil.decompress(retBlob.getDsinfo(),charset));
             // Page-out data carried over so the caller's pageOut can be filled.
             ret.setPageout(retBlob.getPageout());
             }
            catch(Exception e)
            {
             logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
             throw sneakyThrow(e);
             }
       }
        if (logger.isTrace())
            logger.addTrace(methodName + "The function returned successfully! rc=" + ret.getRc());
        return ret;
     }

    /**
     * BySP 检索，spAlias用于代替原Sp
     *
     * @param spalias String
     * @param argName String[]
     * @param argValue String[]
     * @return RetDSInfo
     */
    private RetDSInfo retrieveBySPStrOrBlobAlias(String spalias,
        String[] argName,
        String[] argValue)
    {
        // Dynamic SP alias fetch; it mirrors retrieveBySQLStrOrBlobAlias but calls the proxy's SP
        // methods.
        String methodName = "DatawindowService.retrieveBySPStrOrBlobAlias(string,string[],string[])";
        int rc=0;
        String errDetail="";
        RetDSInfo ret=null;
        RetDSInfoBlob retBlob=null;
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");
        // Same transName requirement as the BySQL helpers.
        if (this.transName == null || "".equals(this.transName.trim()))
        {
            String errMsg = "TransName is Empty Or Null";
            logger.addError(errMsg);
            throw sneakyThrow(new Exception(errMsg));
        }

        try
        {
            if (!zipped)
            {
                // sqlVersion is sent here too, even though this is the SP path.
                ret =  datawindowProxy.retrieveBySPStrAlias(appId, sessionId, langId, spalias, argName, argValue, dsInfo, dataformat, sqlVersion);
               rc= ret.getRc();
              if (rc==-1)
                 errDetail = ret.getErrdetail();
            }
            else
            {
               retBlob = datawindowProxy.retrieveBySPBlobAlias(appId,sessionId,langId,spalias,
               argName,argValue,dsInfo,dataformat,charset,sqlVersion);
               rc= retBlob.getRc();
              if (rc==-1)
                 errDetail = retBlob.getErrdetail();
            }
         }
        catch (Exception e)
        {
            logger.addError(methodName + "remote call anomaly:" + e.getMessage());
            throw sneakyThrow(e);
        }
        // Same -1 handling as the other helpers.
        if (rc == -1)
        {
            logger.addError(methodName + "remote call error:" + errDetail);
            if (!zipped)
              throw sneakyThrow(new IxroTixException(ret.getRc(),ret.getErrtext(),errDetail));
            else
              throw sneakyThrow(new IxroTixException(retBlob.getRc(),retBlob.getErrtext(),errDetail));

        }

        if(zipped )
        {
         try
         {
          // Single-result decompression, as on the BySQL path.
          ret = new RetDSInfo();
          ret.setData(ZLibUtil.decompress(retBlob.getDatablob(),charset));
          ret.setDsinfo(ZLibUtil.decompress(retBlob.getDsinfo(),charset));
         }
        catch(Exception e)
        {
            logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
            throw sneakyThrow(e);
          }
        }
        if (logger.isTrace())
            logger.addTrace(methodName + "The function returned successfully! rc=" + ret.getRc());
        return ret;
      }

   /**
    *带参数的retrieveSQL 方法
    * @param dataObject String
    * @param sqlAliasName String
    * @param nameIn  String[]
    * @param valueIn  String[]
    * @param pageInInfo PageActionInInfo
    * @return RetDSInfoArraybyPage 返回分页的信息
    */
   private RetDSInfoArraybyPage retrieveChangeSQLStrOrBlobPageAlias(String dataObject,
        String sqlAliasName,String[] nameIn,String[] valueIn,
        PageActionInInfo pageInInfo)
    {
        // Paged change-SQL fetch without retrieve arguments; the method-name string lists a
        // boolean that the signature does not take, because deleteFlag is read from the field.
        String methodName = "DatawindowService.retrieveChangeSQLStrOrBlobPageAlias(string,string,string[],string[]"
                      +",boolean,PageActionInInfo)";
        int rc=0;
        String errDetail="";
        RetDSInfoArraybyPage ret=null;
        RetDSInfoBlobArraybyPage retBlob=null;
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");
        // The page action is validated before the data object.
        checkPageActionInInfo(pageInInfo, true);
        if (dataObject == null || "".equals(dataObject.trim()))
            throw sneakyThrow(new Exception("dataobject is Null"));
        try
        {
            if (!zipped)
            {
                // deleteFlag is the field last set by changeDataObjectSQL.
                ret = datawindowProxy.retrieveChangeSQLStrPageAlias(appId,
                sessionId,langId,dataObject,sqlAliasName,nameIn,valueIn, deleteFlag, dsInfo, dataformat,
                pageInInfo);
                rc = ret.getRc();
                if (rc==-1)
                 errDetail = ret.getErrdetail();
              }
            else
            {
                // The blob form adds charset before pageInInfo.
                retBlob = datawindowProxy.retrieveChangeSQLBlobPageAlias(appId,sessionId,langId,dataObject,
                sqlAliasName,nameIn,valueIn, deleteFlag, dsInfo,dataformat,charset,pageInInfo);
                rc = retBlob.getRc();
                if (rc==-1)
                 errDetail = retBlob.getErrdetail();
            }
        }
        catch (Exception e)
        {
            logger.addError(methodName + "remote call anomaly:" + e.getMessage());
            throw sneakyThrow(e);
        }
        // Same -1 handling as the other helpers.
        if (rc == -1)
        {
            logger.addError(methodName + "remote call error:" + errDetail);
            if (!zipped)
              throw sneakyThrow(new IxroTixException(ret.getRc(),ret.getErrtext(),errDetail));
            else
              throw sneakyThrow(new IxroTixException(retBlob.getRc(),retBlob.getErrtext(),errDetail));
         }

       if(zipped )
        {
         try
         {
           ret = new RetDSInfoArraybyPage();
           // Result sets decoded through PnbUtil with charset.
           ret.setResult(PnbUtil.genResultSetInfo(retBlob.getResult(), charset));
           // Page-out data copied for buildResultLists.
           ret.setPageout(retBlob.getPageout());
          }
         catch(Exception e)
         {
           logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
           throw sneakyThrow(e);
          }
        }

        if (logger.isTrace())
            logger.addTrace(methodName + "The function returned successfully! rc=" + ret.getRc());
        return ret;
     }


    /**
     * 带参数的changeSQL 的Retrieve 方法
     * @param dataObject String
     * @param sqlAliasName String
     * @param paraInfo ParameterInfo[]
     * @param nameIn String[]
     * @param valueIn String[]
     * @return RetDSInfoArray
     */
    private RetDSInfoArray retrieveArgsChangeSQLStrOrBlobAlias(String dataObject,
        String sqlAliasName,ParameterInfo[] paraInfo, String[] nameIn,String[] valueIn)
    {
        // Non-paged change-SQL fetch used by types 4 and 8; paraInfo is null for type 4 and holds
        // the queued arguments for type 8.
        String methodName = "DatawindowService.retrieveArgsChangeSQLStrOrBlobAlias(string,string,ParameterInfo[],string[],string[],boolean)";
        int rc=0;
        String errDetail = "";
        RetDSInfoArray ret=null;
        RetDSInfoBlobArray retBlob=null;
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");
        // Only the data object is checked; a null alias or null arrays are passed to the proxy as
        // they are.
        if (dataObject == null || "".equals(dataObject.trim()))
            throw sneakyThrow(new Exception("dataobject is Null"));

        try
        {
            if (!zipped)
            {
              // The proxy takes paraInfo before the alias name, the reverse of this method's own
              // parameter order.
              ret =  datawindowProxy.retrieveArgsChangeSQLStrAlias(appId,sessionId,langId,dataObject,
                   paraInfo,sqlAliasName,nameIn,valueIn, deleteFlag, dsInfo, dataformat);
              rc = ret.getRc();
              if (rc==-1)
                errDetail = ret.getErrdetail();

            }
            else
            {
                retBlob =  datawindowProxy.retrieveArgsChangeSQLBlobAlias(appId,sessionId,langId,dataObject,
                    paraInfo,sqlAliasName,nameIn,valueIn, deleteFlag, dsInfo,dataformat,charset);

                rc= retBlob.getRc();
                if (rc==-1)
                    errDetail = retBlob.getErrdetail();
            }
         }
        catch (Exception e)
        {
            logger.addError(methodName + "remote call anomaly:" + e.getMessage());
            throw sneakyThrow(e);
       }
       // Same -1 handling as the other helpers.
       if (rc == -1)
       {
            logger.addError(methodName + "remote call error:" + errDetail);
            if (!zipped)
              throw sneakyThrow(new IxroTixException(ret.getRc(),ret.getErrtext(),errDetail));
            else
              throw sneakyThrow(new IxroTixException(retBlob.getRc(),retBlob.getErrtext(),errDetail));
       }

       if(zipped )
       {
        try
        {
         // Rebuilt from the decompressed result sets only.
         ret = new RetDSInfoArray();
         ret.setResult(PnbUtil.genResultSetInfo(retBlob.getResult(), charset));
        }
      catch(Exception e)
      {
         logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
         throw sneakyThrow(e);
      }
      }

       if (logger.isTrace())
            logger.addTrace(methodName + "The function returned successfully! rc=" + ret.getRc());
       return ret;
     }

    /**
     *
     * @param dataObject String
     * @param paraInfo ParameterInfo[]
     * @param sqlAliasName String
     * @param argName String[]
     * @param argvalue String[]
     * @param newpageInInfo PageActionInInfo
     * @return RetDSInfoArraybyPage
     */
    private RetDSInfoArraybyPage retrieveArgsChangeSQLStrOrBlobPageAlias(
        String dataObject, ParameterInfo[] paraInfo, String sqlAliasName,
        String[] argName, String[] argvalue,
        PageActionInInfo newpageInInfo)
    {
        // Paged change-SQL fetch with retrieve arguments, used by paged type 8.
        String methodName =
            "DatawindowService.retrieveArgsChangeSQLStrOrBlobPageAlias(string, ParameterInfo[],string,string[],string[],boolean,PageActionInInfo)";
        int rc=0;
        String errDetail="";
        RetDSInfoArraybyPage ret=null;
        RetDSInfoBlobArraybyPage retBlob=null;
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");
        // An invalid page action fails here before the data object check or any remote call.
        checkPageActionInInfo(newpageInInfo, true);

        if (dataObject == null || "".equals(dataObject.trim()))
            throw sneakyThrow(new Exception("dataobject is Null"));
        try
        {
            if (!zipped)
            {
              // The proxy takes the parameter array before the alias name, matching this method's
              // own order.
              ret = datawindowProxy.retrieveArgsChangeSQLStrPageAlias(appId,
                 sessionId, langId, dataObject, paraInfo, sqlAliasName, argName, argvalue, deleteFlag, dsInfo,
                 dataformat, newpageInInfo);
              rc = ret.getRc();
              if (rc==-1)
              errDetail= ret.getErrdetail();
            }
            else
            {
              // The blob form adds charset just before the page info.
              retBlob = datawindowProxy.retrieveArgsChangeSQLBlobPageAlias(appId,
            	      sessionId, langId, dataObject, paraInfo, sqlAliasName, argName, argvalue, deleteFlag, dsInfo,
                    dataformat,charset, newpageInInfo);

                rc= retBlob.getRc();
                if (rc==-1)
              	errDetail= retBlob.getErrdetail();
            }

         }
        catch (Exception e)
        {
            logger.addError(methodName + "remote call anomaly:" + e.getMessage());
            throw sneakyThrow(e);
        }
        // Same -1 handling as the other helpers.
        if (rc == -1)
        {
            logger.addError(methodName + "remote call error:" + errDetail);
            if (!zipped)
              throw sneakyThrow(new IxroTixException(ret.getRc(),ret.getErrtext(),errDetail));
            else
              throw sneakyThrow(new IxroTixException(retBlob.getRc(),retBlob.getErrtext(),errDetail));
        }

		if(zipped )
        {
         try
         {
           // Paged reply rebuilt from decompressed result sets, with page-out data copied below.
           ret = new RetDSInfoArraybyPage();
           ret.setResult(PnbUtil.genResultSetInfo(retBlob.getResult(), charset));
           ret.setPageout(retBlob.getPageout());

         }
        catch(Exception e)
        {
             logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
             throw sneakyThrow(e);
        }
        }
        if (logger.isTrace())
            logger.addTrace(methodName + "The function returned successfully! rc=" + ret.getRc());
        return ret;
     }


   /**changeSP 调用SP function 的 Retrieve 方法
     * @param dataObject String
     * @param spAliasName String
     * @param argName String[]
     * @param argValue String[]
     * @return RetDSInfoArray
     */

    private RetDSInfoArray retrieveChangeSPStrOrBlobAlias(String dataObject, String spAliasName,
        String[] argName,
        String[] argValue)
    {
        // Non-paged change-SP fetch used only by type 6; the proxy's SP methods take no
        // deleteFlag.
        String methodName = "DatawindowService.retrieveChangeSPStrOrBlobAlias(String,String,String[],String[])";
        int rc=0;
        String errDetail="";
        RetDSInfoArray ret=null;
        RetDSInfoBlobArray retBlob=null;
        if (logger.isTrace())
            logger.addTrace(methodName + "enter the function");
        // The data object is required here, unlike in the dynamic SP alias helper.
        if (dataObject == null || "".equals(dataObject.trim()))
            throw sneakyThrow(new Exception("dataobject is Null"));

        try
        {
            if (!zipped)
 		    {
             ret = datawindowProxy.retrieveChangeSPStrAlias(appId,
               sessionId, langId, dataObject, spAliasName, argName, argValue, dsInfo,
               dataformat);
             rc = ret.getRc();
             if (rc == -1)
                errDetail = ret.getErrdetail();
 			}
 			else
 			{
 			    // The blob form adds charset after dataformat.
 			    retBlob =  datawindowProxy.retrieveChangeSPBlobAlias(appId, sessionId, langId, dataObject,
 			    spAliasName,argName,argValue, dsInfo, dataformat,charset);
 			    rc = retBlob.getRc();
                 if (rc == -1)
                     errDetail = retBlob.getErrdetail();
 			}
        }
        catch (Exception e)
        {
            logger.addError(methodName + "remote call anomaly:" + e.getMessage());
            throw sneakyThrow(e);
        }
        // Same -1 handling as the other helpers.
        if (rc == -1)
        {
            logger.addError(methodName + "remote call error:" + errDetail);
            if (!zipped)
              throw sneakyThrow(new IxroTixException(ret.getRc(),ret.getErrtext(),errDetail));
            else
              throw sneakyThrow(new IxroTixException(retBlob.getRc(),retBlob.getErrtext(),errDetail));
        }

      if(zipped )
       {
        try
        {
         // Rebuilt from the decompressed result sets only.
         ret = new RetDSInfoArray();
         ret.setResult(PnbUtil.genResultSetInfo(retBlob.getResult(), charset));
       }
      catch(Exception e)
      {
         logger.addError(methodName + "Call compression is abnormal:" + e.getMessage());
         throw sneakyThrow(e);
      }
     }
        if (logger.isTrace())
            logger.addTrace(methodName + "The function returned successfully! rc=" +ret.getRc());
         return ret;
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at each call site and the cast is erased, so any
        // Throwable, checked or not, is thrown as is without a throws clause; the RuntimeException
        // return type only lets callers write "throw sneakyThrow(...)" so the compiler treats the
        // path as ending, and the method never returns.
        throw (T) thrown;
    }
}
