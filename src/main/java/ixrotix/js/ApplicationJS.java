package ixrotix.js;

import ixrotix.interfaces.IApplicationService;
import ixrotix.returninfo.RetBlob;
import ixrotix.returninfo.RetLanguageInfo;
import ixrotix.returninfo.RetString;
import ixrotix.util.JSClient;

public class ApplicationJS implements IApplicationService {
    private String serviceUrl;
    
    public ApplicationJS(String url) {
        this.serviceUrl = null;
        this.serviceUrl = url + "/ApplicationServlet";
    }
    
    @Override
    public String licencedInfo() {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(1011));
        try {
            return ws.getJsonStr();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public String getServerTime() {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(1009));
        try {
            return ws.getJsonStr();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getAppResText(String appId, String langId, String resId) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(1001));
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
        ws.addParameter("m", String.valueOf(1010));
        ws.addParameter("langid", langId);
        ws.addParameter("resid", resId);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetLanguageInfo getAppLangList(String appId, String clientId) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(1000));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", clientId);
        try {
            return (RetLanguageInfo) ws.getObject(RetLanguageInfo.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getClientSessionId(String appId, String langId, String[] clientInfo) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(1002));
        ws.addParameter("appid", appId);
        ws.addParameter("langid", langId);
        ws.addParameter("clientinfo", clientInfo);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getLangFontListStr(String appId, String clientId, String langId, String dataFormat) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(1004));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", clientId);
        ws.addParameter("langid", langId);
        ws.addParameter("dataformat", dataFormat);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetBlob getLangFontListBlob(String appId, String clientId, String langId, String dataFormat, String fontCode) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(1003));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", clientId);
        ws.addParameter("langid", langId);
        ws.addParameter("dataformat", dataFormat);
        ws.addParameter("charset", fontCode);
        try {
            return (RetBlob) ws.getObject(RetBlob.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getLangResListStr(String appId, String clientId, String langId, String dataFormat) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(1008));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", clientId);
        ws.addParameter("langid", langId);
        ws.addParameter("dataformat", dataFormat);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetBlob getLangResListBlob(String appId, String clientId, String langId, String dataFormat, String fontCode) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(1007));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", clientId);
        ws.addParameter("langid", langId);
        ws.addParameter("dataformat", dataFormat);
        ws.addParameter("charset", fontCode);
        try {
            return (RetBlob) ws.getObject(RetBlob.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getLangResListAllStr(String appId, String clientId, String dataFormat) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(1006));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", clientId);
        ws.addParameter("dataformat", dataFormat);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetBlob getLangResListAllBlob(String appId, String clientId, String dataFormat, String fontCode) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(1005));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", clientId);
        ws.addParameter("dataformat", dataFormat);
        ws.addParameter("charset", fontCode);
        try {
            return (RetBlob) ws.getObject(RetBlob.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public int removeClientSession(String appId, String clientId) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(1012));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", clientId);
        try {
            return Integer.parseInt(ws.getJsonStr());
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
