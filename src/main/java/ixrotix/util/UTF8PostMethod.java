/*
 * Makes HttpClient POST requests report UTF-8 as their request charset, whatever the request's
 * headers say.
 */
package ixrotix.util;

import org.apache.commons.httpclient.methods.PostMethod;

/**
 * <p>@Title:ixrotix</p>
 * <p>@Description: PostMethod的request使用UTF8编码</p>
 */

public class UTF8PostMethod extends PostMethod {

    public UTF8PostMethod(String url){
        super(url);
    }

    /**
     * Returns a constant, so any charset set in request headers is never consulted here.
     */
    public String getRequestCharSet() {
        return "UTF-8";
    }
}
