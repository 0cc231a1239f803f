/*
 * Holds the request settings that the transaction services inherit: application, session,
 * language, transaction name, compression, charset and data format. Each setter checks its input
 * and throws at once instead of storing a bad value. Checked exceptions are raised through
 * sneakyThrow, so no setter has to declare them.
 */
package ixrotix;

import java.nio.charset.Charset;

public class BaseService
{
    /**
     * 标识客户端的appId
     */
    protected String appId;
    /**
     * 标识客户端的sessionId
     */
    protected String sessionId;
    /**
     * 标识置客户端的语言； 默认值:sc
     */
    protected String langId = "sc";
    /**
     * 事务名称
     */
    protected String transName;
    /**
     * 是否压缩； 默认值:false
     */
    protected boolean zipped = false;
    /**
     * 要使用的字符集； 默认值UTF-8
     */
    protected String charset = "UTF-8";

    protected String caller = "java";
    /**
     * 默认值:true
     */
    protected boolean dsInfo = true;
    /**
     * 数据格式； 默认值:csv
     */
    protected String dataformat = "csv";

    protected String hostAddress;

    protected String protocolAdapter;

    /**
     *	构造函数
     */
    public BaseService() {


    }

    /**
     * 设置appId
     * @param appId
     */
    public void setAppId(String appId) {
        // Null and the empty string are both rejected. A string of spaces is accepted, because no
        // trim is done here.
        if(appId==null || "".equals(appId))
        {
            throw sneakyThrow(new Exception("Application Id is Null or Empty"));
        }else
        {
            this.appId = appId;
        }
    }

    /**
     * 设置语言
     * @param langId
     */
    public void setLangId(String langId) {
        if(langId==null || "".equals(langId))
        {
            throw sneakyThrow(new Exception("Language ID is Null or Empty"));
        }
        this.langId = langId;
    }

    /**
     * 设置sessionId
     * @param sessionId
     */
    public void setSessionId(String sessionId) {

        if(sessionId==null || "".equals(sessionId)) {

            throw sneakyThrow(new Exception("SessionId is Null or Empty"));
        }
        this.sessionId = sessionId;
    }

    /**
     * 事务名称
     * @param transName
     */
    public void setTransName(String transName) {
        if(transName==null || "".equals(transName))
        {
            throw sneakyThrow(new Exception("TransName is Null"));
        }

        this.transName = transName;
    }
    /**
     * 是否压缩结果集
     * @param zipped
     */
    public void setZipped(boolean zipped) {
        this.zipped = zipped;
    }
    /**
     * 设置字符集，不支持的字符集抛出异常
     * @param charset
     */
    public void setCharset(String charset) {
        boolean supported;

        // Charset.isSupported throws IllegalArgumentException for a null or illegally formed name,
        // so such input fails here. A well-formed but unknown name reaches the checked exception
        // in the else branch.
        supported = Charset.isSupported(charset);
        if(supported)
        {
            this.charset = charset;
        }else
        {
            throw sneakyThrow(new Exception("No Support Charset:" + charset));
        }
    }
    /**
     * 设置传输格式
     * @param dataformat
     */
    public void setDataformat(String dataformat) {
        // Only xml and csv, in any letter case, are kept as given. Null, empty or any other value
        // falls back to "xml", not to the field's "csv" default. For example, "JSON" is stored as
        // "xml", while "Csv" is stored unchanged as "Csv".
        if((dataformat==null || "".equals(dataformat))
                || (!dataformat.equalsIgnoreCase("xml")
                && !dataformat.equalsIgnoreCase("csv")))
            dataformat =  "xml";

        this.dataformat = dataformat;
    }


    /**
     * @return  the appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * @return  the langId
     */
    public String getLangId() {
        return langId;
    }

    /**
     * @return  the transName
     */
    public String getTransName() {
        return transName;
    }
    /**
     * @return  the zipped
     */
    public boolean getZipped() {
        return zipped;
    }

    /**
     * @return  the Charset
     */
    public String getCharset() {
        return charset;
    }

    /**
     * 不经包装直接抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        // The unchecked cast makes the caller's inferred T RuntimeException, so a checked
        // Exception escapes without a throws clause. The method never returns; its return type
        // only lets callers write throw sneakyThrow(...) so the compiler sees that branch end.
        throw (T) throwable;
    }
}
