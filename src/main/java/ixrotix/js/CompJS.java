/*
 * Sends one component method invocation, named by alias and method name with its parameters, to
 * the CompServlet endpoint and maps the reply to a RetObject.
 */
package ixrotix.js;

import ixrotix.infobase.ParameterInfo;
import ixrotix.interfaces.ICompService;
import ixrotix.returninfo.RetObject;
import ixrotix.util.JSClient;
import ixrotix.util.JSONParser;

public class CompJS implements ICompService {
    private String serviceUrl;
    
    public CompJS(String url) {
        this.serviceUrl = url + "/CompServlet";
    }
    
    @Override
    public RetObject invoke(String appId, String compAlias, String methodName, ParameterInfo[] params, String dataFormat) {
        JSClient ws = new JSClient(this.serviceUrl);
        // The operation is named by the literal "invoke" rather than by a Constant code.
        ws.addParameter("m", "invoke");
        ws.addParameter("appid", appId);
        ws.addParameter("compAlias", compAlias);
        ws.addParameter("methodName", methodName);
        // params is turned into JSON before being added. This runs outside the try, so a failure
        // while serialising propagates unwrapped.
        ws.addParameter("params", JSONParser.fromObject(params));
        ws.addParameter("dataformat", dataFormat);
        try {
            return (RetObject) ws.getObject(RetObject.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
