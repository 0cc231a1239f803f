/*
 * Collects SQL command and stored procedure aliases for one database and sends them as a single
 * batch through an ISingleDBTransactionService proxy. beginTransaction must come first to create
 * the queue. addSqlCommand and addStoredProcedure then append entries, rejecting a missing alias
 * or name and value arrays of unequal length. commitTransaction checks session, proxy, application
 * and language, snapshots and clears the queue, and runs executeBatchAlias. It then keeps the
 * reply's preview strings and throws IxroTixException when the code is -1.
 */
package ixrotix.alias;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ixrotix.ApplicationService;
import ixrotix.BaseService;
import ixrotix.exception.IxroTixException;
import ixrotix.helper.DateHelper;
import ixrotix.infobase.SingleDBTransactionInfo;
import ixrotix.interfaces.ISingleDBTransactionService;
import ixrotix.returninfo.RetStringArrayLong;

import lombok.SneakyThrows;
import welterex.PnbLogging;

/**
 * SingleDBTransactionService 提供执行SingleDB的PNB数据库事务处理功能，只支持单一的数据库批处理操作。
 */
public class SingleDBTransactionService extends BaseService
{
    private  ISingleDBTransactionService singleProxy;
    private boolean sqlPreview =false;
    /**
     * Replaced by the reply of each commit whose remote call returns, so it reflects only the last
     * such commit. It is null before that.
     */
    private String[] sqlPreviewStrings;
    private int failedStep = 0;
    private List pendingCommands=null;
    private static final PnbLogging logger = new PnbLogging(SingleDBTransactionService.class);

    /**
     * 构造函数，实例化对象
     */
    public SingleDBTransactionService() {
        // Null host and adapter are passed. Every identity field is then copied from
        // ApplicationService, overwriting the BaseService defaults.
        singleProxy = ApplicationService.getISingleDBTransactionService(null, null);
        appId = ApplicationService.getAppId();
        langId =  ApplicationService.getLangId();
        sessionId  = ApplicationService.getSessionId();
        transName = ApplicationService.getTransName();
        zipped =  ApplicationService.getZipped();   	
    }

    /**
     *
     * @param hostAddress 远程服务器地址
     * @param protocolAdapter 网络协议适配器
     */
    public SingleDBTransactionService(String hostAddress, String protocolAdapter) {
    	
        // Only the proxy and sessionId are set. appId must be set through setAppId before
        // commitTransaction, and langId keeps its "sc" default.
        singleProxy = ApplicationService.getISingleDBTransactionService(hostAddress, protocolAdapter);
        sessionId  = ApplicationService.getSessionId();

    }
     

    /**
     * 设置Proxy，外部调用
     */

    protected void setProxyObject(ISingleDBTransactionService proxy)
    {
        // A null proxy throws a checked exception, and the existing proxy stays in place.
        if(proxy==null)
        {
            throw sneakyThrow(new Exception("sdbtSrvProxy is Null"));
        }
        this.singleProxy = proxy;
    }

    /**
     * 是否生成SQL字符串
     *
     * @param sqlPreview true是
     */
    public void setSqlpreview(boolean sqlPreview) {
        // The flag is passed with each batch. getSqlpreviewString returns whatever string array
        // the last reply carried.
        this.sqlPreview = sqlPreview;
    }

    /**
     * SingleDBTransactionService可用,多个sql组合字符串。
     * 
     * @return SQL字符串
     */
    public String[] getSqlpreviewString() {
        return sqlPreviewStrings;
    }

    /**
     * 开始一个事务
     */
    public void beginTransaction() {
            // Creates a fresh queue and drops any uncommitted entries. pendingCommands starts
            // null, so the add methods and commitTransaction need this called first.
            pendingCommands = new ArrayList();
    }
    /**
     * 会话添加Sql命令
     *
     * @param sqlCommandAlias  Sql别名
     * @param paramName 参数名称
     * @param paramValue 参数值
     */
    public void addSqlCommand(String sqlCommandAlias, String[] paramName,String[] paramValue) {

        if(sqlCommandAlias ==null || "".equals(sqlCommandAlias))
        {
            throw sneakyThrow(new Exception("sqlCommandAlias is Null"));
        }
        // Lengths are compared only when both arrays are present. For example, 2 names with 3
        // values throws, while null names with 3 values is accepted.
        if (paramName != null && paramValue != null  && paramName.length != paramValue.length) {
            throw sneakyThrow(new Exception("paramValues length != paramNames length "));
        }

        SingleDBTransactionInfo dbTransactionInfo = new SingleDBTransactionInfo();
        // "sql" marks this entry apart from the "sp" entries that addStoredProcedure creates.
        dbTransactionInfo.setType("sql");
        dbTransactionInfo.setStr(sqlCommandAlias);
        dbTransactionInfo.setParamnames(paramName);
        dbTransactionInfo.setParamvalues(paramValue);
        
        // Entries keep call order, and that order is carried into the array sent at commit.
        pendingCommands.add(dbTransactionInfo);

    }

    /**
     * 会话添加存储过程
     *
     * @param storedProcedureAlias   存储过程别名
     * @param paramName 参数名称
     * @param paramValue 参数值
     */
    public void addStoredProcedure(String storedProcedureAlias,String[] paramName,String[] paramValue)
    {
        if(storedProcedureAlias==null || "".equals(storedProcedureAlias))
        {
            throw sneakyThrow(new Exception("storedProcedureAlias is Null"));
        }
        // The same length rule as addSqlCommand applies: it is enforced only when both arrays are
        // non-null.
        if (paramName != null && paramValue != null  && paramName.length != paramValue.length) {
            throw sneakyThrow(new Exception("paramValues length != paramNames length "));
        }

        SingleDBTransactionInfo dbTransactionInfo = new SingleDBTransactionInfo();
        dbTransactionInfo.setType("sp");
        dbTransactionInfo.setStr(storedProcedureAlias);
        dbTransactionInfo.setParamnames(paramName);
        dbTransactionInfo.setParamvalues(paramValue);

        pendingCommands.add(dbTransactionInfo);
    }

    /**
     * 提交事务 操作
     *
     * @return 远程调用的返回码，-1 时抛出异常
     */
    public int commitTransaction(){
        String opName = "SingleDBTransactionService.CommitTransactionAlias()";
        if(logger.isTrace())logger.addTrace(opName + "enter the function");

        // Checks run in this order, and the first failure throws: session, proxy, appId, language,
        // then queue size. appId is not trimmed here, so " " passes.
        if(sessionId==null || "".equals(sessionId))
        {
            String errMsg = "Session ID is NULL!";
            logger.addError(opName + "parameter error:"+ errMsg);
            throw sneakyThrow(new Exception(errMsg));
        }


        if(singleProxy==null)
        {
            String errMsg = "Remote Proxy Object is Null";
            logger.addError(errMsg);
            throw sneakyThrow(new Exception(errMsg));
        }


        if(appId==null || "".equals(appId))
        {
            String errMsg = "Application ID is Empty Or Null";
            logger.addError(errMsg);
            throw sneakyThrow(new Exception(errMsg));
        }
        if(langId ==null || "".equals(langId))
        {
            String errMsg = "Language ID is Empty Or Null";
            logger.addError(errMsg);
            throw sneakyThrow(new Exception(errMsg));
        }

        // An empty queue is rejected. A queue never created by beginTransaction fails here with
        // NullPointerException instead.
        if(pendingCommands.size()==0)
        {
            String errMsg ="SingleDBTransactionInfo is Null";
            logger.addError(errMsg);
            throw sneakyThrow(new Exception(errMsg));
        }
        // Snapshot then clear: the array is what gets sent, and the queue is empty afterwards even
        // if the remote call fails. Failed entries must therefore be added again.
        SingleDBTransactionInfo[] dbTransactionInfo= (SingleDBTransactionInfo[])
                pendingCommands.toArray(new SingleDBTransactionInfo[pendingCommands.size()]);
        pendingCommands.clear();

        RetStringArrayLong retStrArrs =null;
        int rc;
        try
        {
            retStrArrs = singleProxy.executeBatchAlias(appId,sessionId,langId,dbTransactionInfo,zipped,sqlPreview);
            rc = retStrArrs.getRc();
            // Preview strings are stored before the return code is examined, so a reply with rc -1
            // also replaces them.
            sqlPreviewStrings=retStrArrs.getStrval();
        } catch (Exception e)
        {
            logger.addError(opName + "remote call anomaly:" + e.getMessage());
            throw sneakyThrow(e);

        }
        // -1 is the only failure code. failedStep is set to 0, and the reply's text and detail are
        // thrown as IxroTixException. Any other code is returned to the caller.
        if(rc == -1)
        {
            this.failedStep = 0;
            logger.addError(opName + "remote call error:" + retStrArrs.getErrdetail() );

            throw sneakyThrow(new IxroTixException(rc,retStrArrs.getErrtext(),retStrArrs.getErrdetail() ));
        }
        if(logger.isTrace())
            logger.addTrace(opName +"The function returned successfully!"
                +"rc="+rc);
        return rc;
    }

    /**
     *事务处理失败的执行步骤
     *
     * @return 失败的步骤
     */
    public int getTransactionFailedStep()
    {
        // Reports 0 after a -1 result, because commitTransaction stores 0 there. This class never
        // reads a step number from the reply.
        return this.failedStep;
    }

    /**
     * 取服务器的时间
     *
     * @return 服务器当前时间
     */
    @SneakyThrows
    public Date getServerTime() {
        String opName = "SingleDBTransactionService.GetServerTime()";
        Timestamp serverTime;

        if(logger.isTrace())logger.addTrace(opName + "enter the function");

        if(singleProxy!=null) {
            String strServerTime = "";
            try
            {
                strServerTime = singleProxy.getServerTime();
            } catch (Exception e)
            {
                logger.addError(opName + "Internal call error:"+ e.getMessage());
                throw sneakyThrow(e);
            }
            // The reply string is parsed into a Timestamp, a Date subclass, and returned.
            // @SneakyThrows lets any checked exception from the parse escape undeclared.
            serverTime = DateHelper.parseTimeStamp(strServerTime);

            if(logger.isTrace()) logger.addTrace(opName +"The function returned successfully!"
                        +" ServerTime=" + strServerTime);
            return serverTime;
        }else
        {
            throw sneakyThrow(new Exception("Proxy object are not created"));
        }
    }
    /**
     * 查询授权信息
     */
    public String getLicenceInfo() {
        String opName = "SingleDBTransactionService.GetLicenceInfo()";
        String licenceInfo;

        if(logger.isTrace())logger.addTrace(opName + "enter the function");

        // A missing proxy throws instead of returning null. The licence text is returned exactly
        // as the proxy gives it.
        if(singleProxy!=null) {

            try
            {
                licenceInfo = singleProxy.licencedInfo();
            } catch (Exception e)
            {
                logger.addError(opName + "Internal call error:"+ e.getMessage());
                throw sneakyThrow(e);
            }

            if(logger.isTrace())logger.addTrace(opName +"The function returned successfully!"
                    + " LicenceInfo=" + licenceInfo);
            return licenceInfo;
        }else
        {
            throw sneakyThrow(new Exception("Proxy object are not created"));
        }

    }

    /**
     * 不经包装直接抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        // Rethrows the Throwable unchanged by casting it to the inferred T, which is
        // RuntimeException at each call site here. It never returns normally.
        throw (T) throwable;
    }
}
