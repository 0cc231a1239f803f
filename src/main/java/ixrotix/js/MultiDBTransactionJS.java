/*
 * Forwards multi-database transaction requests to the MultiDBTransactionServlet endpoint, opening
 * a fresh JSClient for each call and placing the mdt_ operation code from Constant in the "m"
 * parameter. The four informational methods match those of the other service clients. executeBatch
 * and executeBatchAlias send an array of MultiDBTransactionInfo together with the zipped and
 * sqlPreview flags and map the reply to a RetStringArrayLong. Any exception while reading the
 * reply is rethrown as a RuntimeException.
 */
package ixrotix.js;

import ixrotix.helper.Constant;
import ixrotix.infobase.MultiDBTransactionInfo;
import ixrotix.interfaces.IMultiDBTransactionService;
import ixrotix.returninfo.RetString;
import ixrotix.returninfo.RetStringArrayLong;
import ixrotix.util.JSClient;

public class MultiDBTransactionJS implements IMultiDBTransactionService {
    /**
     * Built once from the base url plus the servlet path; every method targets it.
     */
    private String serviceUrl;
    
    public MultiDBTransactionJS(String url) {
        this.serviceUrl = url + "/MultiDBTransactionServlet";
    }
    
    @Override
    public String licencedInfo() {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.mdt_licencedInfo));
        try {
            // licencedInfo and getServerTime return the reply text directly, with no mapping to a
            // Ret* type.
            return ws.getJsonStr();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public String getServerTime() {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.mdt_getServerTime));
        try {
            return ws.getJsonStr();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getAppResText(String appId, String langId, String resId) {
        JSClient ws = new JSClient(this.serviceUrl);
        // Same keys as ApplicationJS.getAppResText; only the servlet and the mdt_ code differ.
        ws.addParameter("m", String.valueOf(Constant.mdt_getAppResText));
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
        ws.addParameter("m", String.valueOf(Constant.mdt_getSysResText));
        ws.addParameter("langid", langId);
        ws.addParameter("resid", resId);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetStringArrayLong executeBatch(String appId, String sessionId, String langId, MultiDBTransactionInfo[] transData, boolean zipped, boolean sqlPreview) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.mdt_executeBatch));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", sessionId);
        ws.addParameter("langid", langId);
        // The transaction array goes under "mDbTransData" through the array overload of
        // addParameter, while the two flags below use a boolean overload; none is converted here.
        ws.addParameter("mDbTransData", transData);
        ws.addParameter("zipped", zipped);
        ws.addParameter("sqlpreview", sqlPreview);
        try {
            // A reply that cannot be mapped to RetStringArrayLong surfaces as a RuntimeException
            // wrapping the cause.
            return (RetStringArrayLong) ws.getObject(RetStringArrayLong.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetStringArrayLong executeBatchAlias(String appId, String sessionId, String langId, MultiDBTransactionInfo[] transData, boolean zipped, boolean sqlPreview) {
        JSClient ws = new JSClient(this.serviceUrl);
        // Identical to executeBatch apart from the operation code, so that code is the only thing
        // in the request that separates the two.
        ws.addParameter("m", String.valueOf(Constant.mdt_executeBatchAlias));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", sessionId);
        ws.addParameter("langid", langId);
        ws.addParameter("mDbTransData", transData);
        ws.addParameter("zipped", zipped);
        ws.addParameter("sqlpreview", sqlPreview);
        try {
            return (RetStringArrayLong) ws.getObject(RetStringArrayLong.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
