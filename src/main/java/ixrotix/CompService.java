/*
 * Queues call parameters, sends them with an alias and a method name to a remote component through
 * an ICompService proxy, and converts the reply into local objects. Values are queued with
 * addParameter or addParameterObject. One invoke call then drains the queue and hands it to
 * invokeRemote, which checks the names, runs the proxy call and splits the returned ParameterInfo
 * array into a return value and by-reference values. refObjects and errtext are reset on every
 * call, so read them before the next invoke.
 */
package ixrotix;

import java.util.ArrayList;
import java.util.List;

import ixrotix.infobase.ParameterInfo;
import ixrotix.interfaces.ICompService;
import ixrotix.returninfo.RetObject;
import ixrotix.util.ConvertObject;
import ixrotix.util.ParamUtil;

import welterex.PnbLogging;

/**
 * 执行CompAlias远程调用，返回值可以有多个：
 * 第一个为返回值，其余为按引用传递的参数。
 */
public class CompService
{

    /**
     * 远程接口代理
     */
    private ICompService compProxy;
    /**
     * 应用程序ID
     */
    private String appId;
    /**
     * service数据返回格式
     */
    private String dataformat = "json";
    /**
     * 调用的按引用传递的参数数组
     */
    private Object[] refObjects;

    /**
     * 错误信息
     */
    private String errtext;

    /**
     * 错误返回码
     */
    private int rc = -1;
    /**
     * 参数集合
     */
    private List parameters = new ArrayList();

    /**
     * PNB 日志输入对象
     */
    private final static PnbLogging logger = new PnbLogging(CompService.class);

    /**
     * 构造函数
     */
    public CompService() {
        // Null host and adapter are passed to ApplicationService, and appId is taken from it as
        // well.
        compProxy = ApplicationService.getICompService(null, null);
        appId = ApplicationService.getAppId();
    }

    /**
     *	构造函数
     * @param dataformat
     */
    public CompService(String dataformat) {
        compProxy =ApplicationService.getICompService(null, null);
        appId=ApplicationService.getAppId();
        // Unlike setDataformat, this constructor stores the value as given, with no fallback to
        // "json". A null argument stays null.
        this.dataformat = dataformat;
    }

    /**
     *
     * @param hostAddress 远程服务器地址
     * @param protocolAdapter 网络协议适配器
     */
    public CompService(String hostAddress, String protocolAdapter) {

        // This form leaves appId null, so call setAppId before invoke. invokeRemote passes appId
        // to the proxy exactly as it is.
        compProxy = ApplicationService.getICompService(hostAddress, protocolAdapter);
    }

    /**
     * 设置appId
     * @param appId
     */
    public void setAppId(String appId) {
        // Null and empty are rejected. The value is not trimmed, so blanks are accepted.
        if(appId==null || "".equals(appId))
        {
            throw sneakyThrow(new Exception("Application Id is Null or Empty"));
        }else
        {
            this.appId = appId;
        }
    }

    /**
     * 返回appId
     * @return appId
     */
    public String getAppid() {
        return appId;
    }

    /**
     * 设置 service数据返回格式
     * @param dataformat
     */
    public void setDataformat(String dataformat) {
        // Only "xml", in any case, is kept. Everything else, including "csv" and null, becomes
        // "json". Objects added with addParameterObject are converted with the format in force
        // when they are added, so set the format first.
        if((dataformat==null || "".equals(dataformat))
                || !dataformat.equalsIgnoreCase("xml"))
            dataformat =  "json";

        this.dataformat = dataformat;
    }

    /**
     * 返回 service数据返回格式
     * @return dataformat
     */
    public String getDataformat() {
        return dataformat;
    }

    /**
     * 返回远程调用传回的传引用参数值
     * @return
     */
    public Object[] getRefObject() {
        return refObjects;
    }

    /**
     *
     * @param paramValue
     */
    public void addParameter(char paramValue) {
        // Each overload queues one value in parameters through ParamUtil. The list is sent and
        // emptied only by the next invoke.
        ParamUtil.addSQLParameter(parameters, paramValue);
    }

    public void addParameter(String paramValue) {
        ParamUtil.addSQLParameter(parameters, paramValue);
    }

    public void addParameter(short paramValue) {
        ParamUtil.addSQLParameter(parameters, paramValue);
    }

    public void addParameter(long paramValue) {
        ParamUtil.addSQLParameter(parameters, paramValue);
    }

    public void addParameter(float paramValue) {
        ParamUtil.addSQLParameter(parameters, paramValue);
    }

    public void addParameter(double paramValue) {
        ParamUtil.addSQLParameter(parameters, paramValue);
    }

    public void addParameter(boolean paramValue) {
        ParamUtil.addSQLParameter(parameters, paramValue);
    }

    public void addParameter(byte paramValue) {
        ParamUtil.addSQLParameter(parameters, paramValue);
    }

    public void addParameter(int paramValue) {
        ParamUtil.addSQLParameter(parameters, paramValue);
    }

    public void addParameterObject(Object paramValue) {
        // The object is converted by ConvertObject.fromObject with the current dataformat at the
        // time of adding. A later setDataformat does not reconvert queued objects.
        ParamUtil.addSQLParameterObject(parameters,ConvertObject.fromObject(paramValue, dataformat));
    }

    /**
     * 执行远程调用，由compService完成远程调用操作(自动取返回值转换到本地对象)
     * @param compSrvAlias CompService
     * @param methodName 方法名
     * @return Object返回值，无则null
     * @throws Exception
     */
    public Object invoke(String compSrvAlias, String methodName ) {

        // Draining happens before the alias and method name are checked. Queued parameters are
        // therefore consumed even if invokeRemote then throws.
        ParameterInfo[] infoParams = drainParameters();
        return invokeRemote(compSrvAlias,methodName,infoParams,null);
    }

    /**
     * 执行远程调用，由compService完成远程调用操作(取返回值转换到returnType对象)
     * @param compSrvAlias CompService  别名
     * @param methodName 方法名
     * @param returnType 返回值对象
     * @return 参数转换成的本地对象
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public Object invoke(String compSrvAlias, String methodName, Class returnType ) {

        ParameterInfo[] infoParams = drainParameters();
        // This follows the same flow as the two-argument invoke. returnType only changes how the
        // first returned entry is converted.
        return invokeRemote(compSrvAlias,methodName,infoParams,returnType);
    }
    /**
     * 执行远程类方法调用 (CompService)，由compService完成远程调用操作
     * @param compAlias 调用的别名——必选字符串参数
     * @param methodName 调用服务中的方法名——必选字符串参数
     * @param infoParams 调用参数——可选参数，类型为ixrotix.infobase.ParameterInfo []参数数组
     * @param returnType 返回值对象
     * @return 默认返回本地对象
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    private Object invokeRemote(String compAlias,
                                     String methodName,
                                     ParameterInfo[] infoParams,
                                     Class returnType
    )
    {
        ParameterInfo[] retInfoParams ;

        Object returnValue = null;

        //参数校验
        {
            String opName = "CompService.invoke()";
            if(logger.isTrace())logger.addTrace(opName + "enter the function");
            //校验输入参数的有效性
            if(compAlias ==null || "".equals(compAlias.trim()))
            {
                logger.addError("compAlias is Empty Or Null");
                throw sneakyThrow(new Exception("compAlias is Empty Or Null"));
            }
            //校验输入参数的有效性
            if(methodName ==null || "".equals(methodName))
            {
                logger.addError("methodName is Empty Or Null");
                throw sneakyThrow(new Exception("methodName is Empty Or Null"));
            }
        }
        //执行远程调用
        {
            RetObject retObject = null;
            String  opName = "CompService.invoke()";
            // Both fields are cleared before the call, so values from an earlier invoke never
            // survive a failed or empty reply.
            this.refObjects = null;
            this.errtext = null;
            try
            {
                retObject = compProxy.invoke(appId, compAlias, methodName,infoParams,dataformat);
                retInfoParams = retObject.getParameterInfo();
                //对返回结果进行解析，如果没有自定的返回类型，默认返回本地对象
                if(retInfoParams != null && retInfoParams.length > 0 )
                {
                    // Entry 0 is the return value, and entries 1 to n-1 are the by-reference
                    // parameters. With 3 entries, returnValue comes from entry 0, and refObjects
                    // gets length 2, holding entries 1 and 2 at indexes 0 and 1.
                    int arraysize =  retInfoParams.length;

                    // If entry 0 is null, both the return value and refObjects stay null, even
                    // when later entries exist.
                    if(retInfoParams[0] != null)
                    {
                        // A given returnType selects ConvertObject.toObject. Without one, the type
                        // recorded in the entry decides the conversion through getObject.
                        if(returnType!= null)
                            returnValue =  ConvertObject.toObject(returnType,retInfoParams[0].getValue(),dataformat);
                        else
                            returnValue = ConvertObject.getObject(retInfoParams[0].getType(), retInfoParams[0].getValue(), dataformat);

                        if(arraysize > 1)
                        {
                            this.refObjects =new Object[arraysize-1];

                            for (int i=1; i<arraysize; i++)
                            {
                                refObjects[i-1] = ConvertObject.ParameterInfo2Object(retInfoParams[i], dataformat);
                            }
                        }
                    }
                }

                // rc is stored only when the whole try body succeeds. On an exception it keeps its
                // previous value, which is -1 before any call.
                this.rc = retObject.getRc();
            } catch (Exception e)
            {
                logger.addError(opName + "remote call anomaly:" + e.getMessage());
                throw sneakyThrow(e);
            }

            // Codes 0 and 1 count as success. Any other code logs the error and keeps errtext but
            // does not throw, so callers must check getRc or getErrtext after invoke.
            if(retObject.getRc()!=1 && retObject.getRc() !=0)
            {
                logger.addError(opName + "remote call error:" + retObject.getErrtext());

                this.errtext = retObject.getErrtext();
            }
            if(logger.isTrace())logger.addTrace(opName +" The function returned successfully!");
        }

        return returnValue;
    }


    /**
     * 取出已添加的参数，存入参数数组并清空参数集合
     * @return 参数数组，无参数时为null
     */
    private  ParameterInfo[]   drainParameters()
    {
        ParameterInfo[]  paramsArray=null;
        // Returns null, not an empty array, when nothing is queued. Clearing the list starts an
        // empty queue for the next call on the same instance.
        if (parameters.size() > 0)
        {
            paramsArray =(ParameterInfo[]) parameters.toArray(new ParameterInfo[parameters.size()]);
            parameters.clear();
        }
        return paramsArray;
    }

    /**
     *
     * @return rc
     */
    public int getRc() {
        return rc;
    }

    /**
     * 返回错误信息
     * @return 错误信息
     */
    public String getErrtext() {
        return errtext;
    }

    /**
     * 不经包装直接抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        // Rethrows any Throwable unchanged by casting it to the inferred T, which is
        // RuntimeException at every call site here. It never returns normally.
        throw (T) throwable;
    }

}
