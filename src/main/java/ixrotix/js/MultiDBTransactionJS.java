package ixrotix.js;

import ixrotix.infobase.MultiDBTransactionInfo;
import ixrotix.interfaces.IMultiDBTransactionService;
import ixrotix.returninfo.RetString;
import ixrotix.returninfo.RetStringArrayLong;
import ixrotix.util.JSClient;

public class MultiDBTransactionJS implements IMultiDBTransactionService {
    private String serviceUrl;
    
    public MultiDBTransactionJS(String url) {
        this.serviceUrl = null;
        this.serviceUrl = url + "/MultiDBTransactionServlet";
    }
    
    @Override
    public String licencedInfo() {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(2005));
        try {
            return ws.getJsonStr();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public String getServerTime() {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(2003));
        try {
            return ws.getJsonStr();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getAppResText(String appId, String langId, String resInfo) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(2002));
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
        ws.addParameter("m", String.valueOf(2004));
        ws.addParameter("langid", langId);
        ws.addParameter("resid", resInfo);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetStringArrayLong executeBatch(String appId, String clientId, String langId, MultiDBTransactionInfo[] transData, boolean isUseTransaction, boolean sqlPreview) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(2000));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", clientId);
        ws.addParameter("langid", langId);
        ws.addParameter("mDbTransData", transData);
        ws.addParameter("zipped", isUseTransaction);
        ws.addParameter("sqlpreview", sqlPreview);
        try {
            return (RetStringArrayLong) ws.getObject(RetStringArrayLong.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetStringArrayLong executeBatchAlias(String appId, String clientId, String langId, MultiDBTransactionInfo[] transData, boolean isUseTransaction, boolean sqlPreview) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(2001));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", clientId);
        ws.addParameter("langid", langId);
        ws.addParameter("mDbTransData", transData);
        ws.addParameter("zipped", isUseTransaction);
        ws.addParameter("sqlpreview", sqlPreview);
        try {
            return (RetStringArrayLong) ws.getObject(RetStringArrayLong.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
