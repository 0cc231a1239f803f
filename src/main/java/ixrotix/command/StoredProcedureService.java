/*
 * Runs named stored procedures on a remote service through an IStoreProcedureService proxy and
 * turns the replies into Java values, arrays, maps, lists or beans. Callers queue input and output
 * parameters with addParameter and addParameterOut, then make one call such as execute,
 * getSingleObject, getMulti*, getList* or getMoreList*. Those calls validate the session, proxy,
 * application id, transaction name and command, hand the queued parameters to the proxy and empty
 * the queue. Once a remote call is attempted, the commit flag goes back to true and the
 * out-parameter flag to false, so both apply to one call. List calls use the inherited zipped flag
 * to pick a plain-string or compressed-blob remote variant, inflate blob replies with ZLibUtil,
 * keep any output values for getOutParamObject, and turn a reply code of -1 into an
 * IxroTixException.
 */
package ixrotix.command;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import ixrotix.ApplicationService;
import ixrotix.BaseService;
import ixrotix.exception.IxroTixException;
import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.ResultSetInfo;
import ixrotix.infobase.SpParamInfo;
import ixrotix.interfaces.IStoreProcedureService;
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
import ixrotix.util.ParamUtil;
import ixrotix.util.PnbUtil;
import ixrotix.util.SqlType;
import ixrotix.util.ZLibUtil;

import welterex.PnbLogging;

/**
 * Instances keep per-call state in plain fields with no synchronization: the parameter queue, the
 * flags and the last output values. One instance therefore serves one add-then-call sequence at a
 * time.
 */
public class StoredProcedureService extends BaseService {

    /**
     * Remote endpoint for every call; checkState rejects a call while this is null, and
     * setProxyObject can replace it.
     */
    private IStoreProcedureService spProxy;

    /**
     * Parameters queued by addParameter and addParameterOut through ParamUtil; takeParams turns
     * them into the SpParamInfo array sent with the next remote call and empties the list, and
     * checkState and the per-method transName and command checks also empty it when they fail.
     */
    private List params = new ArrayList();

    /**
     * Converted output values of the most recent call that went through fetchListOut or
     * fetchMoreListOut; null when that reply carried none, and left unchanged by every other call.
     */
    private Object[] outParams = null;

    /**
     * Set by addParameterOut; the getList and getMoreList families read it to choose the remote
     * variant that also returns output parameters, and execute, getSingleObject, getMulti and the
     * out-parameter fetches reset it to false after their remote attempt.
     */
    private boolean hasOutParam = false;

    /**
     * Sent as the commit argument of every remote call and reset to true in each call's finally
     * block, so setCommit(false) covers only the next call.
     */
    private boolean commit = true;

    private static final PnbLogging log = new PnbLogging(
            StoredProcedureService.class);

    /**
     * Date format pattern used when converting returned values
     */
    private String simpleDateFormat = null;

    /**
     * Execute mode passed to the remote calls. The default is "0".
     */
    private String exeMode = "0";

    /**
     * creator
     */
    public StoredProcedureService() {
        // Takes the proxy for the default endpoint by passing null host and adapter, and assigns
        // every connection and session setting from ApplicationService's current values; later
        // reassignments there don't reach this instance.
        spProxy = ApplicationService.getIStoredProcedureService(null, null);
        this.hostAddress = ApplicationService.hostAddress;
        this.protocolAdapter = ApplicationService.protocolAdapter;
        this.appId = ApplicationService.getAppId();
        this.langId = ApplicationService.getLangId();
        this.sessionId = ApplicationService.getSessionId();
        this.transName = ApplicationService.getTransName();
        this.charset = ApplicationService.getCharset();
        this.dataformat = ApplicationService.getDataformat();
        this.zipped = ApplicationService.getZipped();
    }

    /**
     * Binds to the given host and adapter and takes only the session id from ApplicationService;
     * appId, transName, charset, dataformat and zipped are not assigned here, so they hold
     * whatever BaseService starts them with or a caller sets, and checkState rejects calls while
     * appId is null or blank.
     */
    public StoredProcedureService(String hostAddress, String protocolAdapter) {
        this.hostAddress = hostAddress;
        this.protocolAdapter = protocolAdapter;
        this.spProxy = ApplicationService.getIStoredProcedureService(this.hostAddress, this.protocolAdapter);
        this.sessionId = ApplicationService.getSessionId();
    }

    /**
     * get SimpleDateFormat
     * 
     * @return DateFormat
     */
    public String getSimpleDateFormat() {
        return simpleDateFormat;
    }

    /**
     * set SimpleDateFormat
     * 
     * @param simpleDateFormat
     *            simpleDateFormat
     */
    public void setSimpleDateFormat(String simpleDateFormat) {
        this.simpleDateFormat = simpleDateFormat;
    }

    /**
     * set commit mode
     * 
     * @param commit
     *            commit
     */
    public void setCommit(boolean commit) {
        this.commit = commit;
    }

    /**
     * exeMode is passed as the last argument of getSingle2, getMulti2 and the list remote methods;
     * execute does not send it.
     */
    public String getExeMode() {
        return exeMode;
    }

    public void setExeMode(String exeMode) {
        this.exeMode = exeMode;
    }

    @SneakyThrows
    protected void setProxyObject(IStoreProcedureService spProxy) {
        if (spProxy != null) {
            this.spProxy = spProxy;
        } else {
            throw new Exception("spSrvProxy is Null or Empty");
        }
    }

    /**
     * Returns the outParams array itself rather than a copy, so changes a caller makes to it are
     * seen by later readers until the next out-parameter fetch replaces it.
     */
    public Object[] getOutParamObject() {
        return outParams;
    }

    /**
     * Each overload hands one input value to ParamUtil for the shared params list; the value stays
     * queued until the next remote call takes it or a failed validation clears it.
     */
    public void addParameter(char value) {
        ParamUtil.addParameter(params, value);
    }

    public void addParameter(String value) {
        ParamUtil.addParameter(params, value);
    }

    public void addParameter(short value) {
        ParamUtil.addParameter(params, value);
    }

    public void addParameter(long value) {
        ParamUtil.addParameter(params, value);
    }

    public void addParameter(float value) {
        ParamUtil.addParameter(params, value);
    }

    public void addParameter(double value) {
        ParamUtil.addParameter(params, value);
    }

    public void addParameter(Date value) {
        ParamUtil.addParameter(params, value);
    }

    public void addParameter(Time value) {
        ParamUtil.addParameter(params, value);
    }

    public void addParameter(Timestamp value) {
        ParamUtil.addParameter(params, value);
    }

    public void addParameter(boolean value) {
        ParamUtil.addParameter(params, value);
    }

    public void addParameter(byte value) {
        ParamUtil.addParameter(params, value);

    }

    public void addParameter(int value) {
        ParamUtil.addParameter(params, value);
    }

    public void addParameter(BigDecimal value) {
        ParamUtil.addParameter(params, value);
    }
    
    /**
     * Queues an output slot of the given SQL type and sets hasOutParam, which steers the next
     * getList or getMoreList call to the out-parameter remote variant; execute, getSingleObject
     * and getMulti send the slot but only clear the flag.
     */
    public void addParameterOut(SqlType sqlType) {
        ParamUtil.addParameterOut(params, sqlType);
        hasOutParam = true;
    }
    
    /**
     * Precondition check for every remote call: on failure it empties the parameter queue, logs
     * the message and throws a plain Exception, so a rejected call leaves no parameters behind for
     * the next one. sessionId is compared untrimmed while appId is trimmed, so an appId of spaces
     * fails but a sessionId of spaces passes.
     */
    @SneakyThrows
    private void checkState() {
        if (sessionId == null || "".equals(sessionId)) {
            String msg="Session ID is Empty Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        if (spProxy == null) {
            String msg="Remote Proxy Object is Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        if (appId == null || "".equals(appId.trim())) {
            String msg="Application ID is Empty Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
    }

    /**
     * Runs a procedure that yields a status and an int: rc decides success and the reply's int
     * value is what the caller gets. For example, rc 0 with int value 5 returns 5, while rc -1
     * throws IxroTixException carrying the reply's error text and detail.
     */
    @SneakyThrows
    public int execute(String spCommand) {
        String methodName = "StoredProcedureService.execute(string)";

        int rc = 0;
        int spRetValue = 0;
        boolean trace = log.isTrace();

        if (trace) {
            log.addTrace(methodName + "enter the function");
        }

        checkState();
        
        // transName is checked here rather than in checkState; blank after trimming counts as
        // empty, while spCommand below is not trimmed.
        if (transName==null||"".equals(transName.trim())){
            String msg="TransName is Empty Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        if (spCommand == null || "".equals(spCommand)) {
            String msg="SP Command is Empty is Emtpy Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        RetInt ri = null;
        try {
            // takeParams runs while the argument list is built, so the queue is already empty when
            // the proxy call starts, even if that call throws.
            ri = spProxy.execute(appId, sessionId,transName,spCommand,
                    takeParams(),commit);
            rc = ri.getRc();
            spRetValue = ri.getIntValue();
        } catch (Exception e) {
            // Transport failures are logged with connection context and rethrown unchanged; only
            // rc -1 replies become IxroTixException below.
            logExecuteFail(methodName, spCommand, e);
            throw e;
        } finally {
            // Restore the default:commit=true
            commit = true;
            // Cleared even though execute never reads it, so an out slot queued for this call
            // doesn't redirect a later getList call.
            hasOutParam = false;
        }

        // Only -1 counts as failure; any other rc, including 0, goes on to return the int value.
        if (rc == -1) {
            log.addError(methodName + "remote call error:"
                    + ri.getErrdetail());
            throw new IxroTixException(rc, ri.getErrtext(), ri
                    .getErrdetail());
        }
        if (trace) {
            log.addTrace(methodName + "The function returned successfully!"
                    + "rc=" + rc);
        }
        return spRetValue;
    }

    /**
     * Fetches one value through getSingle2 and converts it with PnbUtil.getObject from the reply's
     * SQL type, raw value and simpleDateFormat. rc -1 throws; rc 0 only logs a warning and the
     * method goes on.
     */
    @SneakyThrows
    public Object getSingleObject(String spCommand) {
        String methodName = "StoredProcedureService.getSingle(string)";

        Object returnString;
        boolean trace = log.isTrace();

        if (trace) {
            log.addTrace(methodName + "enter the function");
        }

        checkState();
        if (transName==null||"".equals(transName.trim())){
            String msg="TransName is Empty or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
       
        if (spCommand == null || "".equals(spCommand)) {
            String msg="SP Command is Empty Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }

        RetSqlParam rs = null;
        int rc;
        try {
            rs = spProxy.getSingle2(appId, sessionId, transName, spCommand,
                    takeParams(),commit,exeMode);
            rc = rs.getRc();

        } catch (Exception e) {
            logExecuteFail(methodName, spCommand, e);
            throw e;
        } finally {
            commit = true;
            hasOutParam = false;
        }

        if (rc == -1) {
            log.addError(methodName + "remote call error:"
                    + rs.getErrdetail());
            throw new IxroTixException(rc, rs.getErrtext(), rs
                    .getErrdetail());
        }
        if (rc == 0) {
            String msg = "no reurn value!";
            if (log.isWarning()) {
                log.addWarning(methodName + msg);
            }
        }
        // A reply without a parameter yields null rather than an exception.
        if (rs.getSqlparam() == null) {
            return null;
        }
        returnString = PnbUtil.getObject(rs
                .getSqlparam().getType(), rs.getSqlparam().getValue(),
                getSimpleDateFormat());

        if (trace) {
            log.addTrace(methodName
                    + "The function returned successfully!"
                    + " returnString=" + returnString);
        }
        return returnString;
    }

    /**
     * Positional form of getMulti: element i is the converted value of the i-th returned
     * parameter; null when none came back.
     */
    public Object[] getMultiObject(String spCommand) {
        return (Object[])getMulti(spCommand, false);
    }
    
    /**
     * Name-keyed form of getMulti, a HashMap from each returned parameter's name to its converted
     * value; null when none came back.
     */
    public HashMap getMultiMap(String spCommand) {
        return (HashMap)getMulti(spCommand, true);
    }

    /**
     * Shared body of getMultiObject and getMultiMap: calls getMulti2, handles rc as
     * getSingleObject does and converts each returned ParameterInfo with PnbUtil.getObject. asMap
     * only decides the container, so both callers make the same remote call.
     */
    @SneakyThrows
    private Object getMulti(String spCommand, boolean asMap) {
        String methodName = "StoredProcedureService.getMulti(string)";

        ParameterInfo[] returnStrings;
        Object[] returnResults ;
        boolean trace = log.isTrace();

        if (trace) {
            log.addTrace(methodName + "enter the function");
        }
        checkState();
        
        if (transName==null||"".equals(transName.trim())){
            String msg="TransName is Empty or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        
        if (spCommand == null || "".equals(spCommand)) {
            String msg="SP Command is Empty Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }

        RetSqlParamArray rs = null;
        int rc;
        try {

            rs = spProxy.getMulti2(appId, sessionId,transName, spCommand,
                    takeParams(),commit,exeMode);
            rc = rs.getRc();

        } catch (Exception e) {
            logExecuteFail(methodName, spCommand, e);
            throw e;
        } finally {
            commit = true;
            hasOutParam = false;
        }

        if (rc == -1) {
            log.addError(methodName + "remote call error:"
                    + rs.getErrdetail());
            throw new IxroTixException(rc, rs.getErrtext(), rs
                    .getErrdetail());
        }
        if (rc == 0) {
            String msg = "no reurn value!";
            if (log.isWarning()) {
                log.addWarning(methodName + msg);
            }
        }

        // Both a null and a zero-length reply array return null, never an empty array or map.
        returnStrings = rs.getSqlparam();
        if (returnStrings == null || returnStrings.length == 0) {
            return null;
        }
        // If two parameters share a name, HashMap.put keeps the later one, so the map can hold
        // fewer entries than the array form; names A, B, A give a two-entry map with A bound to
        // the third value.
        if (asMap) {
            Map returnMaps = new HashMap();
            for (int i = 0; i < returnStrings.length; i++) {
                returnMaps.put(returnStrings[i].getName(), PnbUtil.getObject(
                        returnStrings[i].getType(), returnStrings[i].getValue(), getSimpleDateFormat()));
            }
            return returnMaps;
        }
        returnResults = new Object[returnStrings.length];
        for (int i = 0; i < returnStrings.length; i++) {
            returnResults[i] = PnbUtil.getObject(returnStrings[i]
                    .getType(),	returnStrings[i].getValue(), getSimpleDateFormat());
        }
        return returnResults;
    }

    /**
     * This method is used to get datasource from database by datasource
     * statment
     * 
     * @param spCommand
     *            spCommand
     * @return RetDSInfo The RetDSInfo of datasource
     */
    @SneakyThrows
    private RetDSInfo fetchList(String spCommand) {
        // Fetches one result set as data plus its descriptor. With zipped false getListStr2
        // returns both as strings; otherwise getListBlob2 returns blobs that are inflated with
        // charset into a new RetDSInfo holding only data and dsinfo. Error text and detail are
        // copied out per branch so the single rc check after the try serves either reply type.
        String methodName = "StoredProcedureService.getList(string)";

        int rc = 0;
        String errText = "";
        String errDetail = "";
        RetDSInfo rs = null;
        RetDSInfoBlob rsZip = null;
        boolean trace = log.isTrace();

        if (trace) {
            log.addTrace(methodName + "enter the function");
        }

        checkState();
        if (transName==null||"".equals(transName.trim())){
            String msg="TransName is Empty Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        if (spCommand == null || "".equals(spCommand)) {
            String msg="SP Command is Empty is Emtpy Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        try {
            // The blob variant also receives charset, and the same charset is used to inflate its
            // blobs below.
            if (zipped == false) {
                rs = spProxy.getListStr2(appId, sessionId,transName, spCommand,
                        takeParams(), dsInfo, dataformat, commit, caller,exeMode);
                rc = rs.getRc();
                if (rc == -1) {
                    errText = rs.getErrtext();
                    errDetail = rs.getErrdetail();
                }
            } else {
                rsZip = spProxy.getListBlob2(appId, sessionId,transName,
                        spCommand, takeParams(), dsInfo, dataformat, charset,
                        commit, caller,exeMode);
                rc = rsZip.getRc();
                if (rc == -1) {
                    errText = rsZip.getErrtext();
                    errDetail = rsZip.getErrdetail();
                }
            }
        } catch (Exception e) {
            logExecuteFail(methodName, spCommand, e);
            throw e;
        } finally {
            // Only commit is reset; hasOutParam is already false here because getList, getListMap
            // and getListBean call fetchList only when it is false.
            commit = true;
        }

        if (rc == -1) {
            log.addError(methodName + "remote call error:" + errDetail);
            throw new IxroTixException(rc, errText, errDetail);
        }

        if (zipped == true) {
            try {
                rs = new RetDSInfo();
                // Inflation failures are logged as compression errors and rethrown; by then the
                // remote call has finished and its parameters are gone.
                rs.setData(ZLibUtil.decompress(rsZip.getDatablob(), charset));
                rs.setDsinfo(ZLibUtil.decompress(rsZip.getDsinfo(), charset));
            } catch (Exception e) {
                log.addError(methodName
                        + "The abnormal for compression:" + e.getMessage());
                throw e;
            }
        }

        if (trace) {
            log.addTrace(methodName
                    + "The function returned successfully!"
                    + " Length of data="
                    + ((rs.getData() == null) ? "0" : rs.getData().length()));
        }
        return rs;
    }

    /**
     * This method is used to get datasource from database by datasource
     * statment
     * 
     * @param spCommand
     *            spCommand
     * @return RetDSInfoSqlParamArray The datasource and the out parameters
     */
    @SneakyThrows
    private RetDSInfoSqlParamArray fetchListOut(String spCommand) {
        // Same flow as fetchList through getListOutStr2 or getListOutBlob2, which also return
        // output parameters; the blob reply's parameters are copied across as they are, since only
        // data and dsinfo are inflated. Before returning, those parameters are converted into
        // outParams for getOutParamObject.
        String methodName = "StoredProcedureService.getListOut(string)";

        int rc = 0;
        String errText = "";
        String errDetail = "";
        RetDSInfoSqlParamArray rs = null;
        RetDSInfoBlobSqlParamArray rsBlob = null;
        boolean trace = log.isTrace();

        if (trace) {
            log.addTrace(methodName + "enter the function");
        }

        checkState();
        if (transName==null||"".equals(transName.trim())){
            String msg="TransName is Empty Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        if (spCommand == null || "".equals(spCommand)) {
            String msg="SP Command is Empty is Emtpy Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        try {
            if (zipped == false) {
                rs = spProxy.getListOutStr2(appId, sessionId,transName, spCommand,
                        takeParams(), dsInfo, dataformat, commit, caller,exeMode);
                rc = rs.getRc();
                if (rc == -1) {
                    errText = rs.getErrtext();
                    errDetail = rs.getErrdetail();
                }
            } else {
                rsBlob = spProxy.getListOutBlob2(appId, sessionId,transName,
                        spCommand, takeParams(), dsInfo, zipped, dataformat,
                        charset, commit, caller,exeMode);
                rc = rsBlob.getRc();
                if (rc == -1) {
                    errText = rsBlob.getErrtext();
                    errDetail = rsBlob.getErrdetail();
                }
            }
        } catch (Exception e) {
            logExecuteFail(methodName, spCommand, e);
            throw e;
        } finally {
            hasOutParam = false;
            commit = true;
        }

        if (rc == -1) {
            log.addError(methodName + "remote call error:" + errDetail);
            throw new IxroTixException(rc, errText, errDetail);
        }

        if (zipped == true) {
            try {
                rs = new RetDSInfoSqlParamArray();
                rs.setData(ZLibUtil
                        .decompress(rsBlob.getDatablob(), charset));
                rs.setDsinfo(ZLibUtil
                        .decompress(rsBlob.getDsinfo(), charset));
                rs.setSqlparam(rsBlob.getSqlparam());
            } catch (Exception e) {
                log.addError(methodName
                        + "The abnormal for compression:" + e.getMessage());
                throw e;
            }
        }

        // Runs after either branch, so outParams reflects this reply and becomes null when the
        // reply has no parameters.
        outParams = toObjects(rs.getSqlparam());
        if (trace) {
            log.addTrace(methodName
                    + "The function returned successfully!"
                    + " Length of data="
                    + ((rs.getData() == null) ? "0" : rs.getData().length()));
        }
        return rs;
    }

    /**
     * Multi-result-set counterpart of fetchList: getMoreListStr2 returns the array of result sets
     * directly, while getMoreListBlob2's results are rebuilt by PnbUtil.genResultSetInfo with
     * charset. Like fetchList it resets only commit, since it is reached only while hasOutParam is
     * false.
     */
    @SneakyThrows
    private RetDSInfoArray fetchMoreList(String spCommand) {
        String methodName= "SQLCommandService.getMoreListStrOrBlob(string)";
        
        int rc=0;
        String errText="";
        String errDetail="";
        RetDSInfoArray rs=null;
        RetDSInfoBlobArray rsBlob=null;
        boolean trace=log.isTrace();
        if(trace){
            log.addTrace(methodName + "enter the function");
        }
        
        checkState();
        if(transName==null || "".equals(transName.trim())){
            String msg="TransName is Empty Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        if(spCommand==null || "".equals(spCommand)){
            String msg="SP Command is Empty is Emtpy Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        try{
            if(zipped==false){
                rs=spProxy.getMoreListStr2(appId,sessionId,transName,spCommand,takeParams(),dsInfo,dataformat,commit,caller,exeMode);
                rc=rs.getRc();
                if(rc==-1){
                    errText=rs.getErrtext();
                    errDetail=rs.getErrdetail();
                }
            }else{
                rsBlob=spProxy.getMoreListBlob2(appId,sessionId,transName,spCommand,takeParams(),dsInfo,zipped,dataformat,charset,commit,caller,exeMode);
                rc=rsBlob.getRc();
                if(rc==-1){
                    errText=rsBlob.getErrtext();
                    errDetail=rsBlob.getErrdetail();
                }
            }
            
        }catch(Exception e){
            logExecuteFail(methodName, spCommand, e);
            throw e;
        }finally{
            commit=true;
        }
        if(rc==-1){
            log.addError(methodName+"remote call error:"+errDetail);
            throw new IxroTixException(rc,errText,errDetail);
        }
        if(zipped==true){
            try{
                rs=new RetDSInfoArray();
                // rs is null on the blob branch until this point; the rebuilt result sets replace
                // it.
                rs.setResult(PnbUtil.genResultSetInfo(rsBlob.getResult(),charset));
            }catch(Exception e){
                log.addError(methodName+"The abnormal for compression:"+e.getMessage());
                throw e;
            }
        }
        if(trace){
            log.addTrace(methodName+"The function returned successfully!"+" rc="+rc);
        }
        return rs;
    }

    /**
     * Multi-result-set counterpart of fetchListOut: results come from getMoreListOutStr2 or, when
     * zipped, from getMoreListOutBlob2 through PnbUtil.genResultSetInfo, with the blob reply's
     * output parameters copied as they are and then converted into outParams.
     */
    @SneakyThrows
    private RetDSArraySqlParamArray fetchMoreListOut(String spCommand) {
        String methodName= "SQLCommandService.getMoreListStrOrBlob(string)";
        
        int rc=0;
        String errText="";
        String errDetail="";
        RetDSArraySqlParamArray rs=null;
        RetDSBlobArraySqlParamArray rsBlob=null;
        boolean trace=log.isTrace();
        if(trace){
            log.addTrace(methodName + "enter the function");
        }
        
        checkState();
        if(transName==null || "".equals(transName.trim())){
            String msg="TransName is Empty Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        if(spCommand==null || "".equals(spCommand)){
            String msg="SP Command is Empty is Emtpy Or Null";
            params.clear();
            log.addError(msg);
            throw new Exception(msg);
        }
        try{
            if(zipped==false){
                rs=spProxy.getMoreListOutStr2(appId,sessionId,transName,spCommand,takeParams(),dsInfo,dataformat,commit,caller,exeMode);
                rc=rs.getRc();
                if(rc==-1){
                    errText=rs.getErrtext();
                    errDetail=rs.getErrdetail();
                }
            }else{
                rsBlob=spProxy.getMoreListOutBlob2(appId,sessionId,transName,spCommand,takeParams(),dsInfo,dataformat,charset,commit,caller,exeMode);
                rc=rsBlob.getRc();
                if(rc==-1){
                    errText=rsBlob.getErrtext();
                    errDetail=rsBlob.getErrdetail();
                }
            }
            
        }catch(Exception e){
            logExecuteFail(methodName, spCommand, e);
            throw e;
        }finally{
            hasOutParam=false;
            commit=true;
        }
        if(rc==-1){
            log.addError(methodName+"remote call error:"+errDetail);
            throw new IxroTixException(rc,errText,errDetail);
        }
        if(zipped==true){
            try{
                rs=new RetDSArraySqlParamArray();
                rs.setResult(PnbUtil.genResultSetInfo(rsBlob.getResult(),charset));
                rs.setParam(rsBlob.getParam());
            }catch(Exception e){
                log.addError(methodName+"The abnormal for compression:"+e.getMessage());
                throw e;
            }
        }
        outParams = toObjects(rs.getParam());
        if(trace){
            log.addTrace(methodName+"The function returned successfully!"+" rc="+rc);
        }
        return rs;
    }

    /**
     * Converts output parameters to Java values in reply order with PnbUtil.getObject and the
     * current simpleDateFormat; null or empty input gives null, so getOutParamObject never gets a
     * zero-length array from here.
     */
    private Object[] toObjects(ParameterInfo[] value) {
        int length;
        if (value == null || value.length == 0) {
            return null;
        }
        length = value.length;
        Object[] result = new Object[length];
        for (int i = 0; i < length; i++) {
            result[i] = PnbUtil.getObject(
                    value[i].getType(), value[i].getValue(), getSimpleDateFormat());
        }
        return result;
    }

    /**
     * Returns the rows of one result set as built by PnbUtil.getList from the descriptor,
     * dataformat, data and date format. hasOutParam picks fetchList or fetchListOut, so calling
     * addParameterOut first also fills getOutParamObject. Errors from validation, the remote call
     * or inflation are logged once more with this method's name and rethrown.
     */
    public List getList(String spCommand) {
        String methodName = "StoredProcedureService.getList(string)";
        String datasourceStat = null;
        String datasource = null;
        try {
            // The flag is read here, before fetchListOut resets it in its finally block.
            if (!hasOutParam) {
                RetDSInfo rs = fetchList(spCommand);
                datasourceStat = rs.getDsinfo();
                datasource = rs.getData();
            } else {
                RetDSInfoSqlParamArray rs = fetchListOut(spCommand);
                datasourceStat = rs.getDsinfo();
                datasource = rs.getData();
            }
            return PnbUtil.getList(datasourceStat, dataformat,
                    datasource, getSimpleDateFormat());
        } catch (Exception e) {
            log.addError(methodName + "internal service error:"
                            + e.getMessage());
            throw e;
        }
    }

    /**
     * Same path as getList, with rows built by PnbUtil.getListMap; this variant also logs the
     * exception object itself before the message.
     */
    public List getListMap(String spCommand) {
        String methodName = "StoredProcedureService.getListMap(string)";
        String datasourceStat = null;

        String datasource = null;
        try {
            if (!hasOutParam) {
                RetDSInfo rs = fetchList(spCommand);
                datasourceStat = rs.getDsinfo();
                datasource = rs.getData();
            } else {
                RetDSInfoSqlParamArray rs = fetchListOut(spCommand);
                datasourceStat = rs.getDsinfo();
                datasource = rs.getData();
            }
            return PnbUtil.getListMap(datasourceStat,
                    dataformat, datasource, getSimpleDateFormat());
        } catch (Exception e) {
            log.addError(e);
            log.addError(methodName + "internal service error:"
                            + e.getMessage());
            throw e;
        }
    }

    /**
     * Same path as getList, with each row mapped by PnbUtil.getListBean onto an instance of
     * beanClass.
     */
    public List getListBean(String spCommand,
            Class beanClass) {
        String methodName = "StoredProcedureService.getListBean(string,Class)";
        String datasourceStat = null;
        String datasource = null;
        try {
            if (!hasOutParam) {
                RetDSInfo rs = fetchList(spCommand);
                datasourceStat = rs.getDsinfo();
                datasource = rs.getData();
            } else {
                RetDSInfoSqlParamArray rs = fetchListOut(spCommand);
                datasourceStat = rs.getDsinfo();
                datasource = rs.getData();
            }
            return PnbUtil.getListBean(datasourceStat,
                    dataformat, datasource, beanClass, getSimpleDateFormat());
        } catch (Exception e) {
            log.addError(methodName + "internal service error:"
                            + e.getMessage());
            throw e;
        }
    }

    /**
     * Converts each returned result set with PnbUtil.getList in the order the reply lists them, so
     * element i is the list for result set i. Returns null, not an empty array, when no result
     * sets come back.
     */
    public List[] getMoreList(String spCommand) {
        String methodName = "StoredProcedureService.getMoreList(string)";
        List[] results = null;
        ResultSetInfo[] resultSetInfo =null;
        try {
            if (!hasOutParam) {
                RetDSInfoArray rs=fetchMoreList(spCommand);
                resultSetInfo =  rs.getResult();
            } else {
                RetDSArraySqlParamArray rs=fetchMoreListOut(spCommand);
                resultSetInfo = rs.getResult();
            }
            if (resultSetInfo == null || resultSetInfo.length == 0) {
                return results;
            }
            int length;
            length = resultSetInfo.length;
            results = new ArrayList[length];
            for (int i = 0; i < length; i++) {
                results[i] = PnbUtil.getList(
                        resultSetInfo[i].getDsinfo(), dataformat,
                        resultSetInfo[i].getData(), getSimpleDateFormat());
            }
            return results;
        } catch (Exception e) {
            log.addError(methodName + "internal service error:"
                    + e.getMessage());
            throw e;
        }
    }

    /**
     * As getMoreList, with each result set converted by PnbUtil.getListMap.
     */
    public List[] getMoreListMap(String spCommand) {
        String methodName = "StoredProcedureService.getMoreListMap(string)";
        List[] results = null;

        ResultSetInfo[] resultSetInfo =null;
        try {
            if (!hasOutParam) {
                RetDSInfoArray rs=fetchMoreList(spCommand);
                resultSetInfo =  rs.getResult();
            } else {
                RetDSArraySqlParamArray rs=fetchMoreListOut(spCommand);
                resultSetInfo = rs.getResult();
            }

            if (resultSetInfo == null || resultSetInfo.length == 0) {
                return results;
            }
            int length;
            length = resultSetInfo.length;
            results = new ArrayList[length];
            for (int i = 0; i < length; i++) {
                results[i] = PnbUtil.getListMap(
                        resultSetInfo[i].getDsinfo(), dataformat,
                        resultSetInfo[i].getData(), getSimpleDateFormat());
            }
            return results;
        } catch (Exception e) {
            log.addError(methodName + "internal service error:"
                    + e.getMessage());
            throw e;
        }
    }

    /**
     * Maps result set i onto beans[i]: the bean array must be non-empty and, once the reply
     * arrives, its length must equal the number of result sets. A procedure returning two result
     * sets needs two classes; passing three throws after the remote call has already run.
     */
    @SneakyThrows
    public List[] getMoreListBean(String spCommand,Class[] beans) {
        String methodName = "StoredProcedureService.getMoreListBean(string,Class)";
        List[] results = null;
        ResultSetInfo[] resultSetInfo =null;
        try {
            // This check runs before any validation or takeParams, so a null or empty beans array
            // throws while the queued parameters, commit and hasOutParam stay as they were for the
            // next call.
            if (beans == null || beans.length == 0) {
                throw new Exception("beans class is Null or Empty");
            }
            if (!hasOutParam) {
                RetDSInfoArray rs=fetchMoreList(spCommand);
                resultSetInfo =  rs.getResult();
            } else {
                RetDSArraySqlParamArray rs=fetchMoreListOut(spCommand);
                resultSetInfo = rs.getResult();
            }
            if (resultSetInfo == null || resultSetInfo.length == 0) {
                return results;
            }
            int length;
            // The count is known only from the reply, so the procedure has already executed when
            // this throws.
            if ((length = resultSetInfo.length) != beans.length) {
                throw new Exception("ResultSet set Not Equal beans.length");
            }
            results = new ArrayList[length];
            for (int i = 0; i < length; i++) {
                results[i] = PnbUtil.getListBean(
                        resultSetInfo[i].getDsinfo(), dataformat,
                        resultSetInfo[i].getData(), beans[i],getSimpleDateFormat());
            }
            return results;
        } catch (Exception e) {
            log.addError(methodName + "internal service error:"
                    + e.getMessage());
            throw e;
        }
    }

    /**
     * Moves the queued parameters into the SpParamInfo array for one remote call and empties the
     * queue; with nothing queued it sends null instead of an empty array. Filling an SpParamInfo
     * array requires each queued element to be an SpParamInfo.
     */
    private SpParamInfo[] takeParams(){
        SpParamInfo[] spParamInfo=null;
        if(params.size()>0){
            spParamInfo = (SpParamInfo[])params.toArray(new SpParamInfo[params.size()]);
        }
        params.clear();
        return spParamInfo;
    }
    
    /**
     * Writes two error lines for a failed remote call: one with host, adapter, appId, langId and
     * the procedure command as alias, and one with the calling method's name and the exception
     * message. It doesn't throw; each caller rethrows the exception itself.
     */
    private void logExecuteFail(String methodName, Object alias, Exception ex) {
        log.addError("Exeute Fail! [hostAddress="+hostAddress+",protocolAdapter="+protocolAdapter+",appId="+appId+",langId="+langId+",alias="+alias+"]");
        log.addError(methodName + "remote call anomaly:"
                + ex.getMessage());
    }

}
