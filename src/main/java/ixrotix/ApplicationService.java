/*
 * Gives static, process-wide access to remote application services: it builds service proxies,
 * caches them, runs session and language-resource calls and answers resource-text lookups.
 * Settings come from Config.readConfig() through loadConfig, which fills the shared static fields
 * (host address, protocol adapter, app id, language, transaction name, zip flag, charset, data
 * format). Proxies come from PnbServicesFactory and are kept in serviceCache, a two-level map
 * keyed first by "host/adapter" and then by the service interface name. Remote calls return an rc
 * code plus error detail, and rc == -1 is turned into an exception. getClientSessionId stores the
 * session id that the later language-resource calls need, so it should run before them.
 */
package ixrotix;

import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;

import lombok.SneakyThrows;
import ixrotix.helper.DateHelper;
import ixrotix.helper.StringHelper;
import ixrotix.infobase.LanguageInfo;
import ixrotix.interfaces.IApplicationService;
import ixrotix.interfaces.ICompService;
import ixrotix.interfaces.IDatawindowService;
import ixrotix.interfaces.IMultiDBTransactionService;
import ixrotix.interfaces.ISingleDBTransactionService;
import ixrotix.interfaces.ISqlService;
import ixrotix.interfaces.IStoreProcedureService;
import ixrotix.returninfo.RetBlob;
import ixrotix.returninfo.RetLanguageInfo;
import ixrotix.returninfo.RetString;
import ixrotix.util.Config;
import ixrotix.util.PnbServicesFactory;
import ixrotix.util.PnbUtil;
import ixrotix.util.ZLibUtil;

import welterex.PnbLogging;

/**
 * Holds only static state, except for getAppLangList, which needs an instance; each call and
 * setter changes values seen by every caller in the process.
 */
public class ApplicationService {

    private static String defaultSessionId = "<DEFAULT_SESSION_ID>";
    /**
     * Public and mutable, and overwritten by loadConfig on each reload; getCachedService and the
     * service getters fall back to it when a caller passes a null or empty host.
     */
    public static String hostAddress = "";
    /**
     * Used as the second half of the cache key when a caller passes no adapter; it can differ from
     * the configured value until loadConfig has run.
     */
    public static String protocolAdapter = "HTTPHS";
    /**
     * Chooses between the string and the compressed-blob variants of the resource download in
     * getLangResList; setZipped and loadConfig both overwrite it.
     */
    private static boolean zipped = false;
    /**
     * Passed to the remote blob call and to ZLibUtil.decompress; loadConfig falls back to the JVM
     * file.encoding when the configured value is empty or not supported.
     */
    private static String charset = null;
    /**
     * Sent with resource downloads and used to parse them in getResText; the setter and loadConfig
     * turn a missing value into "xml", not this "csv" initial value.
     */
    private static String dataformat = "csv";
    private static String appId = "";
    private static String langId = "sc";
    private static String transName = "";
    /**
     * Starts empty; getClientSessionId fills it from the server, and getLangResList and
     * getAppLangList refuse to run while it is blank.
     */
    private static String sessionId = "";
    //app current HostAddress Proxy object
    private static HashMap serviceCache = new HashMap();
    /**
     * Maps a caller-chosen dtwkey to the parsed resource map, so each distinct dtwkey costs one
     * full remote download on its first lookup.
     */
    private static HashMap resCache = new HashMap();
    private static final PnbLogging logger = new PnbLogging(ApplicationService.class);

    /**
     * Lombok's SneakyThrows lets the checked Exception escape without a throws clause, so callers
     * get it unchecked.
     */
    @SneakyThrows
    public static void setAppId(String fAppId) {

        // A blank id is rejected here, but a later loadConfig can still replace the value set
        // here, because loadConfig reloads whenever Config.isModified is true.
        if (fAppId == null || "".equals(fAppId)) {
            throw new Exception("Application Id is Null or Empty");
        }
        appId = fAppId;
    }

    /**
     * Only stores the value; no shown remote call in this class sends langId, so it affects
     * nothing here directly.
     */
    @SneakyThrows
    public static void setLangId(String fLangId) {

        if (fLangId == null || "".equals(fLangId)) {
            throw new Exception("Language ID is Null or Empty");
        }
        langId = fLangId;
    }

    /**
     * The stored id is what getLangResList, getAppLangList and removeClientSession send;
     * getSessionId reports a default only while this field is empty.
     */
    @SneakyThrows
    public static void setSessionId(String fSessionid) {
        if (fSessionid == null || "".equals(fSessionid)) {
            throw new Exception("SessionId is Null or Empty");
        }
        sessionId = fSessionid;
    }

    /**
     * Stored for getClientSessionId, which passes it to the server as the transaction name when it
     * opens a session.
     */
    @SneakyThrows
    public static void setTransName(String fTransName) {
        if (fTransName == null || "".equals(fTransName)) {
            throw new Exception("TransName is Null");
        }
        transName = fTransName;
    }

    public static void setZipped(boolean fIsZipped) {
        zipped = fIsZipped;
    }

    /**
     * Charset.isSupported throws IllegalArgumentException for a null name, so null never reaches
     * the stored field; an unknown name gets the explicit exception below.
     */
    @SneakyThrows
    public static void setCharset(String fCharset) {
        if (!Charset.isSupported(fCharset)) {
            throw new Exception("No Support Charset:" + fCharset);
        }
        charset = fCharset;
    }

    /**
     * Accepts "xml" or "csv" in any case and keeps the caller's casing, so "CSV" is stored as
     * "CSV"; anything else, null and empty included, becomes "xml".
     */
    public static void setDataformat(String fDataformat) {
        if (fDataformat == null || "".equals(fDataformat)
                || (!fDataformat.equalsIgnoreCase("xml") && !fDataformat.equalsIgnoreCase("csv"))) {
            if (logger.isTrace()) {
                logger.addTrace("dataformat out of range,default:xml");
            }
            fDataformat = "xml";
        }
        
        dataformat = fDataformat;
    }

    /**
     * Calls initAppService first for its side effect: on a cache miss that runs loadConfig, which
     * can fill appId from the config file.
     */
    public static String getAppId() {

        try {
            // Failures are only logged, so a config problem gives back whatever appId holds at the
            // time (initially "") instead of an exception.
            initAppService(null, null);

        } catch (Exception ex) {
            logger.addError(ex);
        }


        return appId;
    }

    public static String getLangId() {
        return langId;
    }

    public static String getTransName() {
        return transName;
    }

    public static boolean getZipped() {
        return zipped;
    }

    public static String getCharset() {
        return charset;
    }

    public static String getDataformat() {
        return dataformat;
    }

    /**
     * The fallback applies only to this getter; the remote calls in this class read the sessionId
     * field directly and still reject an empty one.
     */
    public static String getSessionId() {
        if ("".equals(sessionId)) {
            return defaultSessionId;
        }
        return sessionId;
    }

    /**
     * Get Application properties from config file
     *
     * @throws Exception
     */
    @SneakyThrows
    private static void loadConfig() {
        // The file is read on every call, before the early return, so Config.isModified reflects
        // the latest read when it is checked.
        HashMap configProp = Config.readConfig();
        // Skips reloading once an appId exists and the config is unchanged; a reload overwrites
        // every field below, including values set earlier through the setters.
        if (!StringHelper.isEmpty(appId) && !Config.isModified) {
            return;
        }
        if (logger.isTrace()) {
            logger.addTrace("readConfig enter the function");
        }

        // The casts assume the config map holds String values; a key that is absent yields null
        // and is caught by the checks below.
        hostAddress = (String) configProp.get("HostAddress");
        String zipped_str = (String) configProp.get("Zipped");
        charset = (String) configProp.get("CharSet");//zip压缩后编码，编码后的数据传输
        appId = (String) configProp.get("AppId");
        langId = (String) configProp.get("DefaultLangId");
        transName = (String) configProp.get("DefaultTransName");
        protocolAdapter = (String) configProp.get("ProtocolAdapter");
        dataformat = (String) configProp.get("Dataformat");
        if (logger.isTrace()) {
            logger.addTrace("readConfig propeties: " + configProp.toString());
        }
        // An empty or non-boolean value only produces a warning; the parseBoolean line below sets
        // the final value in every case.
        if (zipped_str == null || zipped_str.equals("")
                || (!zipped_str.trim().equalsIgnoreCase("false") && !zipped_str.trim().equalsIgnoreCase("true"))) {
            if (logger.isWarning()) {
                logger.addWarning("Zipped out of range,default:false");
            }
            zipped = false;
        }
        // parseBoolean gives true only for "true" in any case, so null, "yes" or "1" all leave
        // zipping off.
        zipped = Boolean.parseBoolean(zipped_str);
        // Only null or empty gets the "xml" default here; unlike setDataformat, a value such as
        // "json" is kept as it is.
        if (dataformat == null || "".equals(dataformat)) {
            dataformat = "xml";
        }
        // The required settings are checked in order: host, app id, language, transaction name,
        // adapter; the first one missing stops the load with an exception whose message names the
        // key.
        if (hostAddress == null || "".equals(hostAddress)) {
            String msg = "config information error,HostAddress must be setted！";
            logger.addError(msg);
            throw new Exception(msg);
        }
        if (appId == null || "".equals(appId)) {
            String msg = "config information error,AppId must be setted！";
            logger.addError(msg);
            throw new Exception(msg);
        }
        if (langId == null || "".equals(langId.trim())) {
            String msg = "config information error,DefaultLangId must be setted！";
            logger.addError(msg);
            throw new Exception(msg);
        }
        if (transName == null || "".equals(transName.trim())) {
            String msg = "config information error,DefaultTransName must be setted！";
            logger.addError(msg);
            throw new Exception(msg);
        }
        if (protocolAdapter == null || "".equals(protocolAdapter.trim())) {
            String msg = "config information error,ProtocolAdapter must be setted！";
            logger.addError(msg);
            throw new Exception(msg);
        }
        // A charset is optional: an empty value quietly falls back to the JVM file.encoding
        // property, and an unsupported name does the same after an error is logged.
        if (charset == null || "".equals(charset.trim())) {
            charset = System.getProperty("file.encoding");
            if (logger.isWarning()) {
                logger.addWarning("Charset default setting:" + charset);
            }
        } else if (!Charset.isSupported(charset)) {
            logger.addError("No Support Charset:" + charset);
            charset = System.getProperty("file.encoding");
            if (logger.isWarning()) {
                logger.addWarning("Charset default setting:" + charset);
            }
        }
        if (logger.isTrace()) {
            logger.addTrace("get config information:The function returned successfully！");
        }
    }

    /**
     * Returns the cached proxy or null. It resolves a blank host by loading the config and a blank
     * adapter from the static default, and it creates the inner map for the key on a miss, which
     * cacheService relies on.
     */
    private static Object getCachedService(String fHostAddress, String fProtocolAdapter, String fServiceName) {
        if (fHostAddress == null || "".equals(fHostAddress)) {
            loadConfig();
            fHostAddress = hostAddress;
        }
        if (fProtocolAdapter == null || "".equals(fProtocolAdapter)) {
            fProtocolAdapter = protocolAdapter;
        }
        // For example, host "h" with a null adapter and the initial default gives the key
        // "h/HTTPHS"; each distinct host and adapter pair gets its own set of proxies.
        String serviceHashCode = fHostAddress + "/" + fProtocolAdapter;
        HashMap svcHash = (HashMap) serviceCache.get(serviceHashCode);
        if (svcHash == null) {
            svcHash = new HashMap();
            serviceCache.put(serviceHashCode, svcHash);
        }
        return svcHash.get(fServiceName);
    }

    /**
     * Expects getCachedService to have created the inner map for the same resolved key; the
     * getters below compute host and adapter with the same fallbacks so both keys match.
     */
    private static void cacheService(String fHostAddress, String fProtocolAdapter, String fServiceName, Object obj) {
        String serviceHashCode = fHostAddress + "/" + fProtocolAdapter;
        HashMap svcHash = (HashMap) serviceCache.get(serviceHashCode);
        svcHash.put(fServiceName, obj);
    }

    /**
     * Downloads the whole language-resource list for appId and sessionId in the current
     * dataformat, and returns it as text for getResText to parse.
     */
    @SneakyThrows
    private static String getLangResList() {
        String methodName = "ApplicationService.getLangResList()";
        int rc = 0;
        String errdetail = "";
        byte[] data = null;
        String strdata = "";
        // Obtained before the trace and the checks, so a config or proxy failure surfaces from
        // here before any argument check runs.
        IApplicationService appService = initAppService(null, null);

        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }
        if (appService == null) {
            String msg = "Remote Application Service Proxy Object Is Invalid!";
            logger.addError(methodName + "parameter error:" + msg);
            throw new Exception(msg);
        }
        if (appId == null || "".equals(appId.trim())) {
            String msg = "Application ID is not Specified!";
            logger.addError(methodName + "parameter error:" + msg);
            throw new Exception(msg);
        }

        // The session must come from getClientSessionId or setSessionId; the default session id
        // that getSessionId reports is not used here.
        if (sessionId == null || "".equals(sessionId.trim())) {
            String msg = "Session ID is NULL!";
            logger.addError(methodName + "parameter error:" + msg);
            throw new Exception(msg);
        }
        try {

            // Without zipping the server returns the text directly; with zipping it returns a blob
            // that is decompressed below with the same charset that was sent.
            if (!zipped) {

                RetString r = appService.getLangResListAllStr(appId, sessionId, dataformat);
                strdata = r.getStrval();
                rc = r.getRc();
                if (rc == -1) {
                    errdetail = r.getErrdetail();
                }
            } else {
                RetBlob r = appService.getLangResListAllBlob(appId, sessionId, dataformat, charset);
                data = r.getData();
                rc = r.getRc();
                if (rc == -1) {
                    errdetail = r.getErrdetail();
                }
            }
        } catch (Exception e) {
            logger.addError(methodName + "remote call anomaly:" + e.getMessage());
            throw e;
        }
        // rc == -1 marks a remote failure, and its errdetail text becomes the exception message;
        // other rc values count as success.
        if (rc == -1) {
            logger.addError(methodName + "remote call error:" + errdetail);
            throw new Exception(errdetail);
        }
        // Runs only after the rc check, so data is non-null here only when the zipped call
        // succeeded.
        if (zipped) {
            try {
                strdata = ZLibUtil.decompress(data, charset);
            } catch (Exception e) {
                logger.addError(methodName + "The abnormal for compression:" + e.getMessage());
                throw e;
            }
        }
        if (logger.isTrace()) {
            logger.addTrace(methodName + "The function returned successfully! Length of data=" + strdata.length());
        }
        return strdata;
    }

    /**
     * An instance method with the same checks as getLangResList, returning the languages the
     * server reports for the current app and session.
     */
    @SneakyThrows
    public LanguageInfo[] getAppLangList() {

        String methodName = "ApplicationService.getAppLangList()";
        int rc = 0;
        String errdetail = "";
        LanguageInfo[] langlist = null;

        IApplicationService appService = initAppService(null, null);

        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }
        if (appService == null) {
            String msg = "Remote Application Service Proxy Object Is Invalid!";
            logger.addError(methodName + "parameter error:" + msg);
            throw new Exception(msg);
        }
        if (appId == null || "".equals(appId.trim())) {
            String msg = "Application ID is not Specified!";
            logger.addError(methodName + "parameter error:" + msg);
            throw new Exception(msg);
        }

        if (sessionId == null || "".equals(sessionId.trim())) {
            String msg = "Session ID is NULL!";
            logger.addError(methodName + "parameter error:" + msg);
            throw new Exception(msg);
        }
        try {
            RetLanguageInfo r = appService.getAppLangList(appId, sessionId);
            langlist = r.getLanglist();
            rc = r.getRc();
            // errdetail is read whatever the rc, but it is used only when rc is -1.
            errdetail = r.getErrdetail();
        } catch (Exception e) {
            logger.addError(methodName + "remote call anomaly:" + e.getMessage());
            throw e;
        }
        if (rc == -1) {
            logger.addError(methodName + "remote call error:" + errdetail);
            throw new Exception(errdetail);
        }
        if (logger.isTrace()) {
            logger.addTrace(methodName + "The function returned successfully! Count of langList=" + langlist.length);
        }
        return langlist;
    }


    /**
     * Opens a session on the server for appId and transName, with argList passed through
     * unchanged; unlike the other calls it needs no existing session id.
     */
    @SneakyThrows
    public static String getClientSessionId(String[] argList) {

        String methodName = "ApplicationService.getClientSessionId(String[])";
        int rc = 0;
        String errdetail = "";
        String sid = null;

        IApplicationService appService = initAppService(null, null);

        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }
        if (appService == null) {
            String msg = "Remote Application Service Proxy Object Is Invalid!";
            logger.addError(methodName + "parameter error:" + msg);
            throw new Exception(msg);
        }
        if (appId == null || "".equals(appId.trim())) {
            String msg = "Application ID is not Specified!";
            logger.addError(methodName + "parameter error:" + msg);
            throw new Exception(msg);
        }

        try {
            RetString r = appService.getClientSessionId(appId, transName, argList);
            sid = r.getStrval();
            rc = r.getRc();
            errdetail = r.getErrdetail();

        } catch (Exception e) {
            logger.addError(methodName + "remote call anomaly:" + e.getMessage());
            throw e;
        }
        if (rc == -1) {
            logger.addError(methodName + "remote call error:" + errdetail);
            throw new Exception(errdetail);
        }
        // Storing the returned id in the shared field makes it the session for every later call in
        // the process, replacing any earlier one.
        sessionId = sid;
        if (logger.isTrace()) {
            logger.addTrace(methodName + "The function returned successfully! SessionID=" + sessionId);
        }
        return sid;
    }

    /**
     * Asks the server to end the current sessionId; the local field keeps its value afterwards, so
     * later calls still send it.
     */
    @SneakyThrows
    public static void removeClientSession() {

        String methodName = "ApplicationService.removeClientSession()";
        int rc = 0;
        String errdetail = "";

        IApplicationService appService = initAppService(null, null);

        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }
        if (appService == null) {
            String msg = "Remote Application Service Proxy Object Is Invalid!";
            logger.addError(methodName + "parameter error:" + msg);
            throw new Exception(msg);
        }
        if (appId == null || "".equals(appId.trim())) {
            String msg = "Application ID is not Specified!";
            logger.addError(methodName + "parameter error:" + msg);
            throw new Exception(msg);
        }

        try {
            // This remote call returns only an int code and no detail text, so errdetail stays ""
            // and a failure throws an exception with an empty message.
            rc = appService.removeClientSession(appId, sessionId);
        } catch (Exception e) {
            logger.addError(methodName + "remote call anomaly:" + e.getMessage());
            throw e;
        }
        if (rc == -1) {
            logger.addError(methodName + "remote call error:" + errdetail);
            throw new Exception(errdetail);
        }
        if (logger.isTrace()) {
            logger.addTrace(methodName + "The function returned successfully! SessionID=" + sessionId);
        }
    }

    /**
     * Always builds against the configured host and adapter; the arguments are replaced by the
     * loaded values, and the cache lookup uses (null, null), which resolves to the same key.
     */
    private static IApplicationService initAppService(String fHostAddress, String fProtocolAdapter) {
        IApplicationService appService = (IApplicationService) getCachedService(null, null, "IApplicationService");
        if (appService != null) {
            return appService;
        }
        String methodName = "ApplicationService.initAppService()";
        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }
        try {

            loadConfig();
            // loadConfig runs before the values are copied, so the proxy and its cache key use the
            // latest configuration.
            fHostAddress = hostAddress;
            fProtocolAdapter = protocolAdapter;
            appService = PnbServicesFactory.createIApplicationService(fHostAddress, fProtocolAdapter);
            cacheService(fHostAddress, fProtocolAdapter, "IApplicationService", appService);
        } catch (Exception ex) {
            logger.addError(methodName + " createWeb service proxy object failed!" + ex.getMessage());
            throw ex;
        }
        if (logger.isTrace()) {
            logger.addTrace(methodName + "The function returned successfully");
        }
        return appService;
    }

    /**
     * Returns one proxy per resolved host and adapter pair: a null or empty argument falls back to
     * the configured value, the first request creates and caches the proxy, and later requests
     * reuse it.
     */
    public static IDatawindowService getIDatawindowService(String fHostAddress, String fProtocolAdapter) {
        IDatawindowService datawindowService = (IDatawindowService) getCachedService(fHostAddress, fProtocolAdapter, "IDatawindowService");
        if (datawindowService != null) {
            return datawindowService;
        }
        String methodName = "ApplicationService.getDatawindowService()";
        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }
        try {
            // Repeats the fallback that getCachedService already applied, so that cacheService
            // computes the same key and finds the inner map it created.
            if (fHostAddress == null || "".equals(fHostAddress)) {
                loadConfig();
                fHostAddress = hostAddress;
            }
            if (fProtocolAdapter == null || "".equals(fProtocolAdapter)) {
                fProtocolAdapter = protocolAdapter;
            }
            datawindowService = PnbServicesFactory.createIDatawindowService(fHostAddress, fProtocolAdapter);
            cacheService(fHostAddress, fProtocolAdapter, "IDatawindowService", datawindowService);
        } catch (Exception ex) {
            logger.addError(methodName + "Create Datawindow service object faild！" + ex.getMessage());
            throw ex;
        }
        if (logger.isTrace()) {
            logger.addTrace(methodName + "The function returned successfully!");
        }
        return datawindowService;
    }

    /**
     * Same lookup, fallback and caching flow as getIDatawindowService, for the SQL service proxy
     * stored under the name "ISqlService".
     */
    public static ISqlService getISqlService(String fHostAddress, String fProtocolAdapter) {
        ISqlService sqlCMDService = (ISqlService) getCachedService(fHostAddress, fProtocolAdapter, "ISqlService");
        if (sqlCMDService != null) {
            return sqlCMDService;
        }
        String methodName = "ApplicationService.getSQLCommandService()";
        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }
        try {
            if (fHostAddress == null || "".equals(fHostAddress)) {
                loadConfig();
                fHostAddress = hostAddress;
            }
            if (fProtocolAdapter == null || "".equals(fProtocolAdapter)) {
                fProtocolAdapter = protocolAdapter;
            }
            sqlCMDService = PnbServicesFactory.createISqlService(fHostAddress, fProtocolAdapter);
            cacheService(fHostAddress, fProtocolAdapter, "ISqlService", sqlCMDService);
        } catch (Exception ex) {
            logger.addError(methodName + "Create SQLCommand service object faild！" + ex.getMessage());
            throw ex;
        }
        if (logger.isTrace()) {
            logger.addTrace(methodName + "The function returned successfully!");
        }
        return sqlCMDService;
    }

    /**
     * Same flow as the other getters; the cache name "IStoreProcedureService" must match in lookup
     * and store, or every call builds a new proxy.
     */
    public static IStoreProcedureService getIStoredProcedureService(String fHostAddress, String fProtocolAdapter) {

        IStoreProcedureService storedprocedureService = (IStoreProcedureService) getCachedService(fHostAddress, fProtocolAdapter, "IStoreProcedureService");
        if (storedprocedureService != null) {
            return storedprocedureService;
        }
        String methodName = "ApplicationService.getStoredProcedureService()";
        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }

        try {
            if (fHostAddress == null || "".equals(fHostAddress)) {
                loadConfig();
                fHostAddress = hostAddress;
            }
            if (fProtocolAdapter == null || "".equals(fProtocolAdapter)) {
                fProtocolAdapter = protocolAdapter;
            }
            storedprocedureService = PnbServicesFactory.createIStoreProcedureService(fHostAddress, fProtocolAdapter);
            cacheService(fHostAddress, fProtocolAdapter, "IStoreProcedureService", storedprocedureService);

        } catch (Exception ex) {
            logger.addError(methodName + "Create StoredProcedure service object faild！" + ex.getMessage());
            throw ex;
        }
        if (logger.isTrace()) {
            logger.addTrace(methodName + "The function returned successfully!");
        }
        return storedprocedureService;

    }

    /**
     * Same per-pair caching as the other getters, for the single-database transaction proxy.
     */
    public static ISingleDBTransactionService getISingleDBTransactionService(String fHostAddress, String fProtocolAdapter) {
        ISingleDBTransactionService singleDBTransactionService = (ISingleDBTransactionService) getCachedService(fHostAddress, fProtocolAdapter, "ISingleDBTransactionService");
        if (singleDBTransactionService != null) {
            return singleDBTransactionService;
        }
        String methodName = "ApplicationService.getSingleDBTransactionService()";
        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }
        try {
            if (fHostAddress == null || "".equals(fHostAddress)) {
                loadConfig();
                fHostAddress = hostAddress;
            }
            if (fProtocolAdapter == null || "".equals(fProtocolAdapter)) {
                fProtocolAdapter = protocolAdapter;
            }
            singleDBTransactionService = PnbServicesFactory.createISingleDBTransactionService(fHostAddress, fProtocolAdapter);
            cacheService(fHostAddress, fProtocolAdapter, "ISingleDBTransactionService", singleDBTransactionService);
        } catch (Exception ex) {
            logger.addError(methodName + "Create SingleDBTransaction service object faild！" + ex.getMessage());
            throw ex;
        }
        if (logger.isTrace()) {
            logger.addTrace(methodName + "The function returned successfully!");
        }
        return singleDBTransactionService;
    }

    /**
     * Same per-pair caching as the other getters, for the multi-database transaction proxy.
     */
    public static IMultiDBTransactionService getIMultiDBTransactionService(String fHostAddress, String fProtocolAdapter) {
        IMultiDBTransactionService multiDBTransactionService = (IMultiDBTransactionService) getCachedService(fHostAddress, fProtocolAdapter, "IMultiDBTransactionService");
        if (multiDBTransactionService != null) {
            return multiDBTransactionService;
        }
        String methodName = "ApplicationService.getMultiDBTransactionService()";
        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }
        try {
            if (fHostAddress == null || "".equals(fHostAddress)) {
                loadConfig();
                fHostAddress = hostAddress;
            }
            if (fProtocolAdapter == null || "".equals(fProtocolAdapter)) {
                fProtocolAdapter = protocolAdapter;
            }
            multiDBTransactionService = PnbServicesFactory.createIMultiDBTransactionService(fHostAddress, fProtocolAdapter);
            cacheService(fHostAddress, fProtocolAdapter, "IMultiDBTransactionService", multiDBTransactionService);
        } catch (Exception ex) {
            logger.addError(methodName + "Create MultiDBTransaction service object faild！" + ex.getMessage());
            throw ex;
        }
        if (logger.isTrace()) {
            logger.addTrace(methodName + "The function returned successfully!");
        }
        return multiDBTransactionService;
    }

    /**
     * Same per-pair caching as the other getters, for the component service proxy.
     */
    public static ICompService getICompService(String fHostAddress, String fProtocolAdapter) {
        ICompService componentService = (ICompService) getCachedService(fHostAddress, fProtocolAdapter, "ICompService");
        if (componentService != null) {
            return componentService;
        }
        String methodName = "ApplicationService.getICompService()";
        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }

        try {
            if (fHostAddress == null || "".equals(fHostAddress)) {
                loadConfig();
                fHostAddress = hostAddress;
            }
            if (fProtocolAdapter == null || "".equals(fProtocolAdapter)) {
                fProtocolAdapter = protocolAdapter;
            }
            componentService = PnbServicesFactory.createICompService(fHostAddress, fProtocolAdapter);
            cacheService(fHostAddress, fProtocolAdapter, "ICompService", componentService);
        } catch (Exception ex) {
            logger.addError(methodName + "Create CompentService service object faild！" + ex.getMessage());
            throw ex;
        }
        if (logger.isTrace()) {
            logger.addTrace(methodName + "The function returned successfully!");
        }
        return componentService;
    }

    /**
     * Looks up one text in the resource map cached under dtwkey, building that map on the first
     * request; a missing entry gives back the key itself.
     */
    public static String getResText(String dtwkey, String resGrp, String resKey) {
        // For example, resGrp "menu" and resKey "save" look up "menu.save", and if there is no
        // such entry the caller gets "menu.save" back as the text.
        String defaultVal = resGrp + "." + resKey;

        String keyVal = resGrp + "." + resKey;

        HashMap resMap = (HashMap) resCache.get(dtwkey);
        // Each new dtwkey triggers a full download even when another key already holds the same
        // list; if the parser returns null, null is cached and the next call downloads again.
        if (resMap == null) {
            String strData = getLangResList();
            resMap = PnbUtil.langRestoHashMap(strData, dataformat);
            resCache.put(dtwkey, resMap);
        }
        if (resMap != null && resMap.containsKey(keyVal)) {
            defaultVal = (String) resMap.get(keyVal);
        }
        return defaultVal;
    }


    /**
     * Returns the server's current time as a Date, parsed from the timestamp string that the
     * remote service sends.
     */
    @SneakyThrows
    public static Date getServerTime() {

        IApplicationService appService = initAppService(null, null);

        Date result = null;
        String methodName = "ApplicationService.getServerTime()";

        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }
        if (appService != null) {
            String timeStampStr = "";
            try {
                timeStampStr = appService.getServerTime();
            } catch (Exception ex) {
                logger.addError(methodName + "Internal call error:" + ex.getMessage());
                throw ex;
            }
            // Parsing is done by DateHelper.parseTimeStamp, so the format that is accepted and the
            // result for a malformed string depend on that helper.
            result = DateHelper.parseTimeStamp(timeStampStr);


            if (logger.isTrace()) {
                logger.addTrace(methodName + "The function returned successfully! ServerTime=" + result.toString());
            }
        } else {
            // This branch runs only when initAppService returns null without throwing.
            throw new Exception("the proxy object was not created！");
        }
        return result;
    }

    /**
     * Returns the licence text from the server; the result stays "" if no proxy is available, and
     * remote errors are logged and rethrown.
     */
    public static String getLicenceInfo() {
        IApplicationService appService = initAppService(null, null);
        String methodName = "ApplicationService.getLicenceInfo()";
        String licenceInfo = "";
        if (logger.isTrace()) {
            logger.addTrace(methodName + " enter the function");
        }
        if (appService != null) {
            try {
                licenceInfo = appService.licencedInfo();
            } catch (Exception ex) {
                logger.addError(methodName + "Internal call error:" + ex.getMessage());
                throw ex;
            }
        }
        if (logger.isTrace()) {
            logger.addTrace(methodName + "The function returned successfully! LicenceInfo=" + licenceInfo);
        }
        return licenceInfo;
    }
}
