/*
 * Service contract for application-level calls: licence text, server time, resource text lookup,
 * language and font lists, and opening and removing a client session. Most results come wrapped in
 * returninfo types. Each list call has a Str variant returning text and a Blob variant returning
 * bytes, and only the Blob variants take a charset.
 */
package ixrotix.interfaces;

import ixrotix.returninfo.RetBlob;
import ixrotix.returninfo.RetLanguageInfo;
import ixrotix.returninfo.RetString;

public abstract interface IApplicationService
{
  public abstract String licencedInfo();
  
  public abstract String getServerTime();
  
  public abstract RetString getAppResText(String appId, String langId, String resId);
  
  public abstract RetString getSysResText(String langId, String resId);
  
  public abstract RetLanguageInfo getAppLangList(String appId, String sessionId);
  
  /**
   * The session id comes back inside a RetString; the calls taking sessionId, and
   * removeClientSession, expect an id obtained this way.
   */
  public abstract RetString getClientSessionId(String appId, String langId, String[] clientInfo);
  
  public abstract RetString getLangFontListStr(String appId, String sessionId, String langId, String dataFormat);
  
  public abstract RetBlob getLangFontListBlob(String appId, String sessionId, String langId, String dataFormat, String charset);
  
  public abstract RetString getLangResListStr(String appId, String sessionId, String langId, String dataFormat);
  
  public abstract RetBlob getLangResListBlob(String appId, String sessionId, String langId, String dataFormat, String charset);
  
  public abstract RetString getLangResListAllStr(String appId, String sessionId, String dataFormat);
  
  public abstract RetBlob getLangResListAllBlob(String appId, String sessionId, String dataFormat, String charset);
  
  /**
   * Unlike the other session calls it returns a bare int rather than a wrapper.
   */
  public abstract int removeClientSession(String appId, String sessionId);
}
