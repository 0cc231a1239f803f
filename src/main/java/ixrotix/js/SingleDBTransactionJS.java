package ixrotix.js;

import ixrotix.infobase.SingleDBTransactionInfo;
import ixrotix.interfaces.ISingleDBTransactionService;
import ixrotix.returninfo.RetString;
import ixrotix.returninfo.RetStringArrayLong;
import ixrotix.util.JSClient;

public class SingleDBTransactionJS implements ISingleDBTransactionService {
    private String serviceUrl;
    
    public SingleDBTransactionJS(String url) {
        this.serviceUrl = null;
        this.serviceUrl = url + "/SingleDBTransactionServlet";
    }
    
    @Override
    public String licencedInfo() {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(3004));
        try {
            return ws.getJsonStr();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public String getServerTime() {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(3005));
        try {
            return ws.getJsonStr();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getAppResText(String appId, String langId, String resInfo) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(3002));
        ws.addParameter("appid", appId);
        ws.addParameter("langid", langId);
        ws.addParameter("resid", resInfo);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getSysResText(String langId, String resInfo) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(3003));
        ws.addParameter("langid", langId);
        ws.addParameter("resid", resInfo);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetStringArrayLong executeBatch(String appId, String clientId, String langId, String transName, SingleDBTransactionInfo[] transData, boolean isUseTransaction, boolean sqlPreview) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(3000));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", clientId);
        ws.addParameter("langid", langId);
        ws.addParameter("transname", transName);
        ws.addParameter("sDbTransData", transData);
        ws.addParameter("zipped", isUseTransaction);
        ws.addParameter("sqlpreview", sqlPreview);
        try {
            return (RetStringArrayLong) ws.getObject(RetStringArrayLong.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetStringArrayLong executeBatchAlias(String appId, String clientId, String langId, SingleDBTransactionInfo[] transData, boolean isUseTransaction, boolean sqlPreview) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(3001));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", clientId);
        ws.addParameter("langid", langId);
        ws.addParameter("sDbTransData", transData);
        ws.addParameter("zipped", isUseTransaction);
        ws.addParameter("sqlpreview", sqlPreview);
        try {
            return (RetStringArrayLong) ws.getObject(RetStringArrayLong.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
