/*
 * Implements the application service as remote requests. Each method opens a fresh JSClient on
 * serviceUrl and puts the operation code from Constant in an "m" parameter. It then adds its
 * arguments under lowercase keys and reads the reply either as raw text or as an object of the
 * Ret* type it returns. The only state is the fixed serviceUrl, so calls are independent and need
 * no order beyond construction. Any exception while reading the reply is rethrown wrapped in an
 * unchecked RuntimeException, so callers see only unchecked failures.
 */
package ixrotix.js;

import ixrotix.helper.Constant;
import ixrotix.interfaces.IApplicationService;
import ixrotix.returninfo.RetBlob;
import ixrotix.returninfo.RetLanguageInfo;
import ixrotix.returninfo.RetString;
import ixrotix.util.JSClient;

public class ApplicationJS implements IApplicationService {
    /**
     * Endpoint for every request; set once in the constructor and never reassigned.
     */
    private String serviceUrl;
    
    public ApplicationJS(String url) {
        // Appends the servlet path to url exactly as given, so a base of "base" yields
        // "base/ApplicationServlet"; a trailing slash on url is kept, giving "//" before the
        // servlet name.
        this.serviceUrl = url + "/ApplicationServlet";
    }
    
    @Override
    public String licencedInfo() {
        // Only the operation code is sent, and the reply text is returned without being mapped to
        // a Ret* type.
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_licencedInfo));
        try {
            return ws.getJsonStr();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public String getServerTime() {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_getServerTime));
        try {
            return ws.getJsonStr();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getAppResText(String appId, String langId, String resId) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_getAppResText));
        ws.addParameter("appid", appId);
        ws.addParameter("langid", langId);
        ws.addParameter("resid", resId);
        // The reply is mapped onto RetString by getObject; a reply that cannot be mapped ends up
        // as a RuntimeException holding the original cause.
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getSysResText(String langId, String resId) {
        // No appid is sent here, unlike getAppResText; only the language and resource ids go with
        // the code.
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_getSysResText));
        ws.addParameter("langid", langId);
        ws.addParameter("resid", resId);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetLanguageInfo getAppLangList(String appId, String sessionId) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_getAppLangList));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", sessionId);
        try {
            // The reply maps to a RetLanguageInfo, the only return type of its kind in this
            // client.
            return (RetLanguageInfo) ws.getObject(RetLanguageInfo.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getClientSessionId(String appId, String langId, String[] clientInfo) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_getClientSessionId));
        ws.addParameter("appid", appId);
        ws.addParameter("langid", langId);
        // clientInfo goes as is to the array overload of addParameter, whereas CompJS turns its
        // array into JSON before adding it.
        ws.addParameter("clientinfo", clientInfo);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getLangFontListStr(String appId, String sessionId, String langId, String dataFormat) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_getLangFontListStr));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", sessionId);
        ws.addParameter("langid", langId);
        ws.addParameter("dataformat", dataFormat);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetBlob getLangFontListBlob(String appId, String sessionId, String langId, String dataFormat, String charset) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_getLangFontListBlob));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", sessionId);
        ws.addParameter("langid", langId);
        ws.addParameter("dataformat", dataFormat);
        ws.addParameter("charset", charset);
        try {
            return (RetBlob) ws.getObject(RetBlob.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getLangResListStr(String appId, String sessionId, String langId, String dataFormat) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_getLangResListStr));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", sessionId);
        ws.addParameter("langid", langId);
        ws.addParameter("dataformat", dataFormat);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetBlob getLangResListBlob(String appId, String sessionId, String langId, String dataFormat, String charset) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_getLangResListBlob));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", sessionId);
        ws.addParameter("langid", langId);
        ws.addParameter("dataformat", dataFormat);
        ws.addParameter("charset", charset);
        try {
            return (RetBlob) ws.getObject(RetBlob.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetString getLangResListAllStr(String appId, String sessionId, String dataFormat) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_getLangResListAllStr));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", sessionId);
        ws.addParameter("dataformat", dataFormat);
        try {
            return (RetString) ws.getObject(RetString.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public RetBlob getLangResListAllBlob(String appId, String sessionId, String dataFormat, String charset) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_getLangResListAllBlob));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", sessionId);
        ws.addParameter("dataformat", dataFormat);
        ws.addParameter("charset", charset);
        try {
            return (RetBlob) ws.getObject(RetBlob.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    @Override
    public int removeClientSession(String appId, String sessionId) {
        JSClient ws = new JSClient(this.serviceUrl);
        ws.addParameter("m", String.valueOf(Constant.app_removeClientSession));
        ws.addParameter("appid", appId);
        ws.addParameter("sessionid", sessionId);
        try {
            // The reply text is parsed as a decimal int. A non-numeric reply makes parseInt throw
            // NumberFormatException, which this catch also wraps, so a reply of "1" returns 1
            // while "ok" raises a RuntimeException.
            return Integer.parseInt(ws.getJsonStr());
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
