/*
 * Forwards single-database transaction requests to the SingleDBTransactionServlet endpoint,
 * opening a fresh JSClient for each call and placing the sdt_ operation code from Constant in the
 * "m" parameter. The four informational methods mirror those of the other service clients. The two
 * batch methods send an array of SingleDBTransactionInfo with the zipped and sqlPreview flags and
 * map the reply to a RetStringArrayLong. Any exception while reading the reply is rethrown as a
 * RuntimeException.
 */
package ixrotix.js;

import ixrotix.helper.Constant;
import ixrotix.infobase.SingleDBTransactionInfo;
import ixrotix.interfaces.ISingleDBTransactionService;
import ixrotix.returninfo.RetString;
import ixrotix.returninfo.RetStringArrayLong;
import ixrotix.util.JSClient;

public class SingleDBTransactionJS implements ISingleDBTransactionService {
    /**
     * Built once from the base url plus the servlet path and shared by every method.
     */
    private String serviceUrl;
    
    public SingleDBTransactionJS(String url) {
        this.serviceUrl = url + "/SingleDBTransactionServlet";
    }
    
    @Override
    public String licencedInfo() {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.sdt_licencedInfo));
        try {
            // The reply text is returned as is; nothing is parsed or checked here.
            return ws.getJsonStr();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public String getServerTime() {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.sdt_getServerTime));
        try {
            return ws.getJsonStr();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getAppResText(String appId, String langId, String resId) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.sdt_getAppResText));
        ws.addParameter("appid", appId);
        ws.addParameter("langid", langId);
        ws.addParameter("resid", resId);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getSysResText(String langId, String resId) {
        JSClient ws = new JSClient(this.serviceUrl);
        // Like the other clients' getSysResText, sends no appid, only the language and resource
        // ids.
        ws.addParameter("m", String.valueOf(Constant.sdt_getSysResText));
        ws.addParameter("langid", langId);
        ws.addParameter("resid", resId);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetStringArrayLong executeBatch(String appId, String sessionId, String langId, String transName, SingleDBTransactionInfo[] transData, boolean zipped, boolean sqlPreview) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.sdt_executeBatch));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", sessionId);
        ws.addParameter("langid", langId);
        // Only executeBatch sends transname; executeBatchAlias takes no transName and leaves that
        // key out of its request.
        ws.addParameter("transname", transName);
        // The key is "sDbTransData", distinct from the multi-database client's "mDbTransData".
        ws.addParameter("sDbTransData", transData);
        ws.addParameter("zipped", zipped);
        ws.addParameter("sqlpreview", sqlPreview);
        try {
            return (RetStringArrayLong) ws.getObject(RetStringArrayLong.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetStringArrayLong executeBatchAlias(String appId, String sessionId, String langId, SingleDBTransactionInfo[] transData, boolean zipped, boolean sqlPreview) {
        JSClient ws = new JSClient(this.serviceUrl);
        // Besides the sdt_ operation code, the only difference from executeBatch is the missing
        // transname key.
        ws.addParameter("m", String.valueOf(Constant.sdt_executeBatchAlias));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", sessionId);
        ws.addParameter("langid", langId);
        ws.addParameter("sDbTransData", transData);
        ws.addParameter("zipped", zipped);
        ws.addParameter("sqlpreview", sqlPreview);
        // A reply that cannot be mapped to RetStringArrayLong ends in a RuntimeException holding
        // the original cause.
        try {
            return (RetStringArrayLong) ws.getObject(RetStringArrayLong.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
