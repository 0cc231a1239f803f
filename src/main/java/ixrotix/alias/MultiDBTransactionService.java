/*
 * Queues SQL command and stored procedure aliases with their parameter names and values, then
 * sends them as one batch to a multi-database transaction service through an
 * IMultiDBTransactionService proxy. The required order is beginTransaction, then any number of
 * addSqlCommand or addStoredProcedure calls, then commitTransaction. commitTransaction checks
 * session, proxy, application and language, snapshots and clears the queue, and runs
 * executeBatchAlias. A return code of -1 records the failed step and throws IxroTixException. The
 * same proxy also answers server time and licence queries.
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
import ixrotix.infobase.MultiDBTransactionInfo;
import ixrotix.interfaces.IMultiDBTransactionService;
import ixrotix.returninfo.RetStringArrayLong;

import lombok.SneakyThrows;
import welterex.PnbLogging;

/**
 * MultiDBTransactionService 执行MuliDB的PNB数据库事务处理类，支持多数据库的批处理操作。
 */
public class MultiDBTransactionService extends BaseService
{

    private IMultiDBTransactionService multiProxy;
    /**
     * 是否生成SQL预览字符串
     */
    private boolean sqlPreview = false;

    /**
     * 事务失败的步骤
     */
    private int failedStep =0;
    /**
     * 待提交的命令
     */
    private List pendingCommands =null;
    private final static PnbLogging logger = new PnbLogging(MultiDBTransactionService.class);

    /**
     * 构造函数，实例化对象
     */
    public MultiDBTransactionService() {
        // Null host and adapter are passed. All identity fields are then copied from
        // ApplicationService, overwriting BaseService defaults such as langId "sc".
        multiProxy = ApplicationService.getIMultiDBTransactionService(null, null);
        //设置初始值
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
    public MultiDBTransactionService( String hostAddress,String  protocolAdapter ) {
    	
    	// Only the proxy and sessionId are set here. appId stays null and langId keeps "sc" until
    	// the setters are used, and commitTransaction rejects a null appId.
    	multiProxy = ApplicationService.getIMultiDBTransactionService(hostAddress, protocolAdapter);
        sessionId  = ApplicationService.getSessionId();

    }
 
   
    /**
     * 是否生成PreView SQL字符串
     *
     * @param sqlPreview true是
     */
    public void setSqlpreview(boolean sqlPreview) 
    {
        // The flag is still passed to executeBatchAlias, although getSqlpreviewString below
        // returns null.
        this.sqlPreview = sqlPreview;
    }

    /**
     * 多数据库事务不提供SQL预览字符串
     * 
     * @return 始终为null
     */
    public String[] getSqlpreviewString() {

    	
        return null;

    }

    /**
     * 设置Proxy，外部调用
     *
     * @param proxy 远程接口实例
     */
    protected void setProxyObject(IMultiDBTransactionService proxy)
    {
        // A null proxy is rejected with a checked exception, leaving the current proxy in place.
        if(proxy==null|| "".equals(proxy))
        {
            throw sneakyThrow(new Exception("mdbtSrvProxy is null"));
        }
        this.multiProxy = proxy;
    }

    /**
     * 开始一个事务
     */
    public void beginTransaction() {
        // Each call replaces the queue and discards any commands added since the last commit.
        // pendingCommands is null until the first call, so the add methods and commitTransaction
        // need this called first.
        pendingCommands = new ArrayList();

    }

    /**
     * 会话添加Sql命令
     *
     * @param sqlCommandAlias  Sql别名
     * @param paramName 参数名称
     * @param paramValue 参数值
     */
    public void addSqlCommand(String sqlCommandAlias, String[] paramName,String[] paramValue)
    {
        // Only the alias is checked. The name and value arrays, including null ones, are stored as
        // given.
        if(sqlCommandAlias==null || "".equals(sqlCommandAlias))
        {
            throw sneakyThrow(new Exception("SqlCommandAlias is Null or Empty"));
        }

        MultiDBTransactionInfo dbTransactionInfo = new MultiDBTransactionInfo();
        // "sql" marks this entry apart from the "sp" entries that addStoredProcedure creates.
        dbTransactionInfo.setType("sql");
        dbTransactionInfo.setStr(sqlCommandAlias);
        dbTransactionInfo.setParamnames(paramName);
        dbTransactionInfo.setParamvalues(paramValue);

        // The ArrayList keeps entries in call order, and toArray at commit keeps that same order
        // in the batch.
        pendingCommands.add(dbTransactionInfo);
    }

    /**
     * 会话添加存储过程
     *
     * @param storedProcedureAlias 存储过程别名
     * @param paramName 参数名称
     * @param paramValue 参数值
     */
    public void addStoredProcedure(String storedProcedureAlias,String[] paramName,String[] paramValue)
    {
    	if(storedProcedureAlias==null || "".equals(storedProcedureAlias))
        {
            throw sneakyThrow(new Exception("StoredProcedureAlias is Null or Empty"));
        }

        MultiDBTransactionInfo dbTransactionInfo = new MultiDBTransactionInfo();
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
        String opName = "MultiDBTransactionService.CommitTransactionAlias()";
        String errDetail = "";

        if(logger.isTrace())logger.addTrace(opName + "enter the function");

        // Checks run in a fixed order (session, proxy, appId, language, queue), and the first
        // failure throws, so only one problem is reported per call.
        if(sessionId==null || "".equals(sessionId))
        {
            String errMsg = "Session ID is NULL!";
            logger.addError(opName + "parameter error:"+ errMsg);
            throw sneakyThrow(new Exception(errMsg));
        }

        if(multiProxy==null)
        {
            String errMsg = "Remote Proxy Object is Null";
            logger.addError(errMsg);
            throw sneakyThrow(new Exception(errMsg) );
        }

        // appId is trimmed before the check, so a blank value such as "  " is rejected here even
        // though setAppId accepts it.
        if(appId==null || "".equals(appId.trim()))
        {
            String errMsg = "Application ID is Empty or Null";
            logger.addError(errMsg);
            throw sneakyThrow(new Exception(errMsg));

        }
        if(langId ==null || "".equals(langId))
        {
            String errMsg = "Language ID is Empty or Null";
            logger.addError(errMsg);
            throw sneakyThrow(new Exception(errMsg));
        }

        // An empty queue is rejected. If beginTransaction was never called, this size call fails
        // with NullPointerException instead.
        if(pendingCommands.size()==0)
        {
            String errMsg ="DbTransInfos is Null";
            logger.addError(errMsg);
            throw sneakyThrow(new Exception(errMsg));
        }
        // The queue is copied to an array and cleared before the remote call. A failed commit
        // therefore drops the commands, which must be added again. A later commit needs no new
        // beginTransaction.
        MultiDBTransactionInfo[] dbtransInfos =
                (MultiDBTransactionInfo[])pendingCommands.toArray(new MultiDBTransactionInfo[pendingCommands.size()]);

        pendingCommands.clear();

        RetStringArrayLong   retStrArrayLong = null;
        int rc;

        try
        {
            retStrArrayLong = multiProxy.executeBatchAlias(appId, sessionId, langId,dbtransInfos,zipped, sqlPreview);
            rc=retStrArrayLong.getRc();

        } catch (Exception e)
        {
            logger.addError(opName + "remote call anomaly:" + errDetail);
            throw sneakyThrow(e);
        }

        // Only -1 is treated as failure. The reply's long value becomes failedStep, and its text
        // and detail go into IxroTixException. Any other code, including 0, is returned to the
        // caller.
        if(rc == -1)
        {
            this.failedStep = retStrArrayLong.getLongval();
            logger.addError(opName + "remote call error:" + retStrArrayLong.getErrdetail() );
            throw sneakyThrow(new IxroTixException(rc,retStrArrayLong.getErrtext(),retStrArrayLong.getErrdetail()));
        }
        if(logger.isTrace())logger.addTrace(opName +"The function returned successfully!"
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
        // Holds the step from the last -1 result. It is 0 before any failure and is not reset by a
        // later successful commit.
        return this.failedStep;
    }

    /**
     * 取数据库服务器的时间
     *
     * @return 服务器当前时间
     */
    @SneakyThrows
    public Date getServerTime() {
        // Lombok's @SneakyThrows lets checked exceptions here escape undeclared. The server's
        // string is parsed by DateHelper.parseTimeStamp into a Timestamp, which is returned as a
        // Date.
        String opName = "MultiDBTransactionService.GetServerTime()";
        if(logger.isTrace())logger.addTrace(opName + "enter the function");
        Timestamp serverTime;

        if(multiProxy != null) {
            String strServerTime ="";
            try
            {
                strServerTime = multiProxy.getServerTime();
            } catch (Exception e)
            {
                logger.addError(opName + "Internal call error:"+ e.getMessage());
                throw sneakyThrow(e);
            }

            serverTime = DateHelper.parseTimeStamp(strServerTime);

            if(logger.isTrace())logger.addTrace(opName +"The function returned successfully!"
                    +" ServerTime=" + strServerTime);
            return  serverTime;
        }else
        {
            throw sneakyThrow(new Exception("Proxy object are not created！"));
        }

    }
    /**
     * 查询授权信息
     */
    public String getLicenceInfo() {
        String opName = "MultiDBTransactionService.GetLicenceInfo()";
        String errDetail = "";
        String licenceInfo ;
        if(logger.isTrace())logger.addTrace(opName + "enter the function");

        // A missing proxy throws instead of returning null. The licence string is returned exactly
        // as the proxy gives it.
        if(multiProxy != null) {

            try
            {
                licenceInfo = multiProxy.licencedInfo();
            } catch (Exception e)
            {
                logger.addError(opName + "Internal call error:"+ errDetail);
                throw sneakyThrow(e);
            }

            if(logger.isTrace())logger.addTrace(opName +"The function returned successfully!"
                    + " LicenceInfo=" + licenceInfo);
            return  licenceInfo;
        }else
        {
            throw sneakyThrow(new Exception("Proxy object are not created！"));
        }

    }

    /**
     * 不经包装直接抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }

}
