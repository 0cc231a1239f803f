/*
 * Client-side implementation of IDatawindowService in which each service method turns its
 * arguments into named parameters on a fresh JSClient aimed at one servlet address, then returns
 * what that client yields. The only instance state is servletUrl, fixed in the constructor, so
 * calls share nothing else and need no set-up order beyond construction. Each request carries a
 * parameter "m" holding the string form of a Constant selector that picks the operation, followed
 * by the call's own arguments under fixed key names. Results come back either as a raw string from
 * getJsonStr or as a typed object from getObject, and any exception from those two calls is
 * rethrown wrapped in RuntimeException.
 */
package ixrotix.js;

import ixrotix.helper.Constant;
import ixrotix.infobase.DWUpdateDataColumnInfo;
import ixrotix.infobase.DWUpdateDataInfo;
import ixrotix.infobase.DataObjectInfoBlob;
import ixrotix.infobase.DataObjectInfoStr;
import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.ParameterInfo;
import ixrotix.interfaces.IDatawindowService;
import ixrotix.returninfo.Ret;
import ixrotix.returninfo.RetBlob;
import ixrotix.returninfo.RetDSInfo;
import ixrotix.returninfo.RetDSInfoArray;
import ixrotix.returninfo.RetDSInfoArraybyPage;
import ixrotix.returninfo.RetDSInfoBlob;
import ixrotix.returninfo.RetDSInfoBlobArray;
import ixrotix.returninfo.RetDSInfoBlobArraybyPage;
import ixrotix.returninfo.RetDSInfoBlobbyPage;
import ixrotix.returninfo.RetDSInfobyPage;
import ixrotix.returninfo.RetDataObjectInfoBlob;
import ixrotix.returninfo.RetDataObjectInfoStr;
import ixrotix.returninfo.RetString;
import ixrotix.returninfo.RetStringArray;
import ixrotix.util.JSClient;

/**
 * DatawindowJS is an implementation of IDatawindowService that sends each call to the DatawindowServlet.
 * 
 */
public class DatawindowJS implements IDatawindowService {
	/**
	 * Address that every request is built against. It is assigned once in the constructor and
	 * never reassigned in this class, so all calls on one instance go to the same place. The
	 * initial null is replaced before any instance method can run.
	 */
	private String servletUrl = null;
	
	/**
	 * Creates a client for the DatawindowServlet under baseUrl.
	 * @param baseUrl eg. http://localhost:16080/pnbserver
	 */
	public DatawindowJS (String baseUrl)
	{
		servletUrl=baseUrl+"/DatawindowServlet";

	}

	/**
	 * Sends only the selector parameter, with no application, session or language data. It returns
	 * the client's string result untouched instead of a typed object, so callers must interpret
	 * the text themselves.
	 */
	@Override
	public String licencedInfo() {
		// A new client per call means parameters added for one request cannot carry over into
		// another, and concurrent calls on this instance do not share a client object.
		JSClient jsclient = new JSClient(servletUrl);
		// String.valueOf turns the Constant selector into text because the selector travels as an
		// ordinary parameter value, like every other argument.
		jsclient.addParameter("m", String.valueOf(Constant.dw_licencedInfo));
		try {
			return jsclient.getJsonStr();
		} catch (Exception e) {
			// The caught exception stays reachable as the cause. Wrapping it in an unchecked
			// exception lets this method declare no checked exceptions, so callers must catch
			// RuntimeException to handle request failures.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same shape as licencedInfo and differs only in the selector. It likewise returns the untyped
	 * string from getJsonStr, and no time parsing or conversion happens here.
	 */
	public String getServerTime()
	{
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_getServerTime));
		try {
			return jsclient.getJsonStr();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	/**
	 * Looks up a text resource scoped to one application. appid, langid and resid are forwarded
	 * unchanged, and getObject maps the reply to RetString.
	 */
	public RetString getAppResText(String appid, String langid, String resid) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_getAppResText));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("resid",resid);
		try {
			// getObject is given the target class and its result is then cast. A reply of another
			// type would raise ClassCastException on this line, and because the cast is inside the
			// try, the catch below wraps that too.
			return (RetString) jsclient.getObject(RetString.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Counterpart of getAppResText without appid, so the lookup is not tied to an application.
	 * Only langid and resid are sent after the selector.
	 */
	public RetString getSysResText(String langid, String resid) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_getSysResText));
		jsclient.addParameter("langid", langid);
		jsclient.addParameter("resid", resid);
		try {
			return (RetString) jsclient.getObject(RetString.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/*Datawindow*/
	public RetDSInfoArray retrieveStr(String appid, String sessionid, String langid, String dataObject, boolean bGetDSInfo, String dataFormat) {

		// Retrieval by the name of a stored data object. The name goes under "dataobject" and the
		// reply is the array type RetDSInfoArray. bGetDSInfo travels as the boolean "dsInfo" and
		// dataFormat as "dataformat", and this method neither checks nor transforms either.
		JSClient jsclient = new JSClient(servletUrl);
		// Every retrieve method starts like this, and many differ from a sibling only in this
		// selector. A method copied without changing its Constant would silently request the
		// copied operation.
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		// The addParameter calls sit outside the try, so any runtime exception they raise reaches
		// the caller unwrapped. Only failures from getObject and the cast are converted.
		jsclient.addParameter("dataformat",dataFormat);
		try {
			return (RetDSInfoArray) jsclient.getObject(RetDSInfoArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Blob twin of retrieveStr that sends the same keys plus "charset" and reads the reply as
	 * RetDSInfoBlobArray. The method name and its selector Constant.dw_retreiveBlob share the
	 * "retreive" spelling, so both must be written that way when referenced.
	 */
	public RetDSInfoBlobArray retreiveBlob(String appid, String sessionid, String langid, String dataObject, boolean bGetDSInfo, String dataFormat, String charset) {

		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retreiveBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		// charset is the one key that the Blob variants add over their Str counterparts throughout
		// this class. No null or value check is made before it is added.
		jsclient.addParameter("charset",charset);
		try {
			return (RetDSInfoBlobArray) jsclient.getObject(RetDSInfoBlobArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Paged form of retrieveStr. The PageActionInInfo object is handed whole to addParameter under
	 * "pagein", and the reply type becomes RetDSInfoArraybyPage. How that object is encoded into
	 * the request is decided by JSClient, not here.
	 */
	public RetDSInfoArraybyPage retrieveStrPage(String appid, String sessionid, String langid, String dataObject, boolean bGetDSInfo, String dataFormat, PageActionInInfo pagein) {

		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveStrPage));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoArraybyPage) jsclient.getObject(RetDSInfoArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Combines the Blob and Page additions, sending both "charset" and "pagein" for a stored data
	 * object. The reply is read as RetDSInfoBlobArraybyPage.
	 */
	public RetDSInfoBlobArraybyPage retrieveBlobPage(String appid, String sessionid, String langid, String dataObject, boolean bGetDSInfo, String dataFormat, String charset, PageActionInInfo pagein) {

		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBlobPage));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoBlobArraybyPage) jsclient.getObject(RetDSInfoBlobArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Manual paging keeps the stored data object but also sends caller-written count and page
	 * query text under "countSql" and "pageSql". Both strings are passed through with no
	 * inspection, trimming or escaping in this class.
	 */
	public RetDSInfoArraybyPage retrieveStrPageManual(String appid, String sessionid, String langid, String dataObject, 
			String countSql, String pageSql, boolean bGetDSInfo, String dataFormat,
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveStrPageManual));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		// Key names are literal strings, so editing one changes what the request carries, and
		// nothing here would catch the mismatch at compile time.
		jsclient.addParameter("countSql",countSql);
		jsclient.addParameter("pageSql",pageSql);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoArraybyPage) jsclient.getObject(RetDSInfoArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Blob version of retrieveStrPageManual with the same keys and "charset" added after
	 * "dataformat". It returns RetDSInfoBlobArraybyPage.
	 */
	public RetDSInfoBlobArraybyPage retrieveBlobPageManual(String appid, String sessionid, String langid, String dataObject, 
			String countSql, String pageSql, boolean bGetDSInfo, String dataFormat, String charset,
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBlobPageManual));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("countSql",countSql);
		jsclient.addParameter("pageSql",pageSql);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoBlobArraybyPage) jsclient.getObject(RetDSInfoBlobArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Alias form of manual paging: instead of SQL text, the caller passes names for the count and
	 * page queries under "countSqlAlias" and "pageSqlAlias". It also passes paramnames and
	 * paramvalues as two separate String arrays.
	 */
	public RetDSInfoArraybyPage retrieveStrPageManualAlias(String appid, String sessionid, String langid, String dataObject, 
			String countSqlAlias, String pageSqlAlias, String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat,
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveStrPageManualAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("countSqlAlias",countSqlAlias);
		jsclient.addParameter("pageSqlAlias",pageSqlAlias);
		// The two arrays are added independently, and nothing here checks that they are non-null
		// or of equal length. For example, three names with two values are sent as given, so
		// keeping them in step is up to the caller.
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoArraybyPage) jsclient.getObject(RetDSInfoArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Blob counterpart of retrieveStrPageManualAlias with "charset" added. Like the other Blob
	 * page variants it returns RetDSInfoBlobArraybyPage.
	 */
	public RetDSInfoBlobArraybyPage retrieveBlobPageManualAlias(String appid, String sessionid, String langid, String dataObject, 
			String countSqlAlias, String pageSqlAlias, String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat, String charset,
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBlobPageManualAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("countSqlAlias",countSqlAlias);
		jsclient.addParameter("pageSqlAlias",pageSqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoBlobArraybyPage) jsclient.getObject(RetDSInfoBlobArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Retrieval of a stored data object with retrieval arguments. The ParameterInfo array goes
	 * whole under "retrieveargs", and the other keys match retrieveStr.
	 */
	public RetDSInfoArray retrieveArgsStr(String appid, String sessionid, String langid, String dataObject,
			ParameterInfo[] retrieveArgs, boolean bGetDSInfo, String dataFormat) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveArgsStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		// The arguments travel as one ParameterInfo array rather than as the parallel paramnames
		// and paramvalues arrays that the alias methods use.
		jsclient.addParameter("retrieveargs",retrieveArgs);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		try {
			return (RetDSInfoArray) jsclient.getObject(RetDSInfoArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Blob version of retrieveArgsStr, spelled "retreive" in both its name and its selector. It
	 * adds "charset" and returns RetDSInfoBlobArray.
	 */
	public RetDSInfoBlobArray retreiveArgsBlob(String appid, String sessionid, String langid, String dataObject,
			ParameterInfo[] retrieveArgs, boolean bGetDSInfo, String dataFormat, String charset) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retreiveArgsBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("retrieveargs",retrieveArgs);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		try {
			return (RetDSInfoBlobArray) jsclient.getObject(RetDSInfoBlobArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Adds paging to retrieveArgsStr by sending "retrieveargs" and "pagein" together. The reply is
	 * read as RetDSInfoArraybyPage.
	 */
	public RetDSInfoArraybyPage retrieveArgsStrPage(String appid, String sessionid, String langid,
			String dataObject, ParameterInfo[] retrieveArgs, 
			boolean bGetDSInfo, String dataFormat, PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveArgsStrPage));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("retrieveargs",retrieveArgs);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoArraybyPage) jsclient.getObject(RetDSInfoArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Argument-based retrieval with a blob reply and paging, so retrieval arguments, charset and
	 * page info are all included for one data object.
	 */
	public RetDSInfoBlobArraybyPage retrieveArgsBlobPage(String appid, String sessionid, String langid,
			String dataObject, ParameterInfo[] retrieveArgs, 
			boolean bGetDSInfo, String dataFormat, String charset, PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveArgsBlobPage));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("retrieveargs",retrieveArgs);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoBlobArraybyPage) jsclient.getObject(RetDSInfoBlobArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Switches from a stored data object to syntax supplied by the caller: "transname" and the
	 * syntax text "dwSyntax" take the place of "dataobject". langid is still sent, and the result
	 * is still the array type RetDSInfoArray.
	 */
	public RetDSInfoArray retrieveBySyntaxStr(String appid, String sessionid, String langid,
			String transName, String dwSyntax, boolean bGetDSInfo, String dataFormat) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySyntaxStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("dwSyntax",dwSyntax);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		try {
			return (RetDSInfoArray) jsclient.getObject(RetDSInfoArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Here the syntax arrives as a byte array under "dwSyntaxArray" rather than as a String, and
	 * "charset" is sent alongside it. Any conversion between those bytes and text happens outside
	 * this class.
	 */
	public RetDSInfoBlobArray retreiveBySyntaxBlob(String appid, String sessionid, String langid,
			String transName, byte[] dwSyntaxArray, boolean bGetDSInfo, String dataFormat, String charset) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retreiveBySyntaxBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("dwSyntaxArray",dwSyntaxArray);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		try {
			return (RetDSInfoBlobArray) jsclient.getObject(RetDSInfoBlobArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Paged form of retrieveBySyntaxStr, using the same syntax keys plus "pagein" and returning
	 * RetDSInfoArraybyPage.
	 */
	public RetDSInfoArraybyPage retrieveBySyntaxStrPage(String appid, String sessionid, String langid, 
			String transName, String dwSyntax, 
			boolean bGetDSInfo, String dataFormat, PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySyntaxStrPage));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("dwSyntax",dwSyntax);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoArraybyPage) jsclient.getObject(RetDSInfoArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Byte-array syntax with paging: "dwSyntaxArray", "charset" and "pagein" travel together, and
	 * the reply is read as RetDSInfoBlobArraybyPage.
	 */
	public RetDSInfoBlobArraybyPage retrieveBySyntaxBlobPage(String appid, String sessionid, String langid,
			String transName, byte[] dwSyntaxArray, 
			boolean bGetDSInfo, String dataFormat, String charset, PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySyntaxBlobPage));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("dwSyntaxArray",dwSyntaxArray);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoBlobArraybyPage) jsclient.getObject(RetDSInfoBlobArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Caller-supplied syntax plus caller-supplied count and page SQL. All three pieces of free
	 * text go out unmodified under "dwSyntax", "countSql" and "pageSql".
	 */
	public RetDSInfoArraybyPage retrieveBySyntaxStrPageManual(String appid, String sessionid, String langid,
			String transName, String dwSyntax, 
			String countSql, String pageSql, boolean bGetDSInfo, String dataFormat, PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySyntaxStrPageManual));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("dwSyntax",dwSyntax);
		jsclient.addParameter("countSql",countSql);
		jsclient.addParameter("pageSql",pageSql);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoArraybyPage) jsclient.getObject(RetDSInfoArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Byte-array syntax with manual paging. The count and page queries use the same camel-case
	 * keys as retrieveBySyntaxStrPageManual, with "charset" added.
	 */
	public RetDSInfoBlobArraybyPage retrieveBySyntaxBlobPageManual(String appid, String sessionid, String langid,
			String transName, byte[] dwSyntaxArray, 
			String countSql, String pageSql, boolean bGetDSInfo, String dataFormat, String charset, PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySyntaxBlobPageManual));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("dwSyntaxArray",dwSyntaxArray);
		jsclient.addParameter("countSql",countSql);
		jsclient.addParameter("pageSql",pageSql);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoBlobArraybyPage) jsclient.getObject(RetDSInfoBlobArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Syntax text with aliased count and page queries and their parameter arrays, for twelve keys
	 * besides "m". The two arrays are added without any length check.
	 */
	public RetDSInfoArraybyPage retrieveBySyntaxStrPageManualAlias(String appid, String sessionid, String langid,
			String transName, String dwSyntax, 
			String countSqlAlias, String pageSqlAlias, 
			String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat,
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySyntaxStrPageManualAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("dwSyntax",dwSyntax);
		jsclient.addParameter("countSqlAlias",countSqlAlias);
		jsclient.addParameter("pageSqlAlias",pageSqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoArraybyPage) jsclient.getObject(RetDSInfoArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Byte-array syntax, query aliases, both parameter arrays, charset and paging. With thirteen
	 * keys besides "m", this shares the largest parameter set in the class with
	 * retrieveArgsChangeSQLBlobPageAlias.
	 */
	public RetDSInfoBlobArraybyPage retrieveBySyntaxBlobPageManualAlias(String appid, String sessionid, String langid,
			String transName, byte[] dwSyntaxArray, 
			String countSqlAlias, String pageSqlAlias, 
			String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat, String charset,
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySyntaxBlobPageManualAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("dwSyntaxArray",dwSyntaxArray);
		jsclient.addParameter("countSqlAlias",countSqlAlias);
		jsclient.addParameter("pageSqlAlias",pageSqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoBlobArraybyPage) jsclient.getObject(RetDSInfoBlobArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs SQL text through a named transaction. No langid and no data object are sent; "sqlstr"
	 * carries the SQL and "pbversion" is added. The reply is a single RetDSInfo rather than an
	 * array type, unlike the data-object and syntax retrievals above.
	 */
	public RetDSInfo retrieveBySQLStr(String appid, String sessionid, String transName, String sqlStr,
			boolean bGetDSInfo, String dataFormat, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySQLStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("sqlstr",sqlStr);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		// pbversion appears only in the BySQL and BySP methods. It is forwarded as an ordinary
		// string with no check on its value.
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfo) jsclient.getObject(RetDSInfo.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Alias form of retrieveBySQLStr. It sends langid, the alias under "sqlalias" and the two
	 * parameter arrays, but unlike retrieveBySQLStr it sends no "transname".
	 */
	public RetDSInfo retrieveBySQLStrAlias(String appid, String sessionid, String langid,
			String sqlAlias, String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySQLStrAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("sqlalias",sqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfo) jsclient.getObject(RetDSInfo.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Blob-reply form of retrieveBySQLStr. The SQL is still a String under "sqlstr"; only
	 * "charset" is added, and the result is read as RetDSInfoBlob.
	 */
	public RetDSInfoBlob retrieveBySQLBlob(String appid, String sessionid, String transName, String sqlStr,
			boolean bGetDSInfo, String dataFormat, String charset, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySQLBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("sqlstr",sqlStr);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfoBlob) jsclient.getObject(RetDSInfoBlob.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Aliased SQL with a blob reply. Like the other alias methods in this group it sends langid
	 * but no transname, and it adds "charset" before "pbversion".
	 */
	public RetDSInfoBlob retrieveBySQLBlobAlias(String appid, String sessionid, String langid,
			String sqlAlias, String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat, String charset, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySQLBlobAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("sqlalias",sqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfoBlob) jsclient.getObject(RetDSInfoBlob.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Raw SQL with paging: "pagein" is added before "pbversion", and the reply uses the
	 * single-result page type RetDSInfobyPage rather than an array page type.
	 */
	public RetDSInfobyPage retrieveBySQLStrPage(String appid, String sessionid, String transName, String sqlStr,
			boolean bGetDSInfo, String dataFormat, PageActionInInfo pagein, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySQLStrPage));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("sqlstr",sqlStr);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfobyPage) jsclient.getObject(RetDSInfobyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Aliased SQL with paging. It sends langid, "sqlalias", both parameter arrays, page info and
	 * pbversion, and returns RetDSInfobyPage.
	 */
	public RetDSInfobyPage retrieveBySQLStrPageAlias(String appid, String sessionid, String langid,
			String sqlAlias, String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat, 
			PageActionInInfo pagein, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySQLStrPageAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("sqlalias",sqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfobyPage) jsclient.getObject(RetDSInfobyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Raw SQL with a blob reply and paging. It sends transname, "sqlstr", charset, page info and
	 * pbversion, and returns RetDSInfoBlobbyPage.
	 */
	public RetDSInfoBlobbyPage retrieveBySQLBlobPage(String appid, String sessionid, String transName, String sqlStr,
			boolean bGetDSInfo, String dataFormat, String charset, 
			PageActionInInfo pagein, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySQLBlobPage));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("sqlstr",sqlStr);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfoBlobbyPage) jsclient.getObject(RetDSInfoBlobbyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Aliased SQL with a blob reply and paging: langid, the alias, both parameter arrays, charset,
	 * page info and pbversion are all forwarded. The reply is RetDSInfoBlobbyPage.
	 */
	public RetDSInfoBlobbyPage retrieveBySQLBlobPageAlias(String appid, String sessionid, String langid,
			String sqlAlias, String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat, String charset, 
			PageActionInInfo pagein, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySQLBlobPageAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("sqlalias",sqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfoBlobbyPage) jsclient.getObject(RetDSInfoBlobbyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Manual paging by raw SQL. Separate count and page queries replace the single SQL text, so no
	 * "sqlstr" key is sent at all.
	 */
	public RetDSInfobyPage retrieveBySQLStrPageManual(String appid, String sessionid, String transName,
			String countSql, String pageSql, boolean bGetDSInfo, String dataFormat, PageActionInInfo pagein, 
			String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySQLStrPageManual));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("countSql",countSql);
		jsclient.addParameter("pageSql",pageSql);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfobyPage) jsclient.getObject(RetDSInfobyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Blob-reply form of manual paging by raw SQL, adding "charset" after "dataformat" and
	 * returning RetDSInfoBlobbyPage.
	 */
	public RetDSInfoBlobbyPage retrieveBySQLBlobPageManual(String appid, String sessionid, String transName,
			String countSql, String pageSql, boolean bGetDSInfo, String dataFormat, String charset, 
			PageActionInInfo pagein, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySQLBlobPageManual));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("countsql",countSql);
		jsclient.addParameter("pagesql",pageSql);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfoBlobbyPage) jsclient.getObject(RetDSInfoBlobbyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Neither SQL text nor a transaction name is sent. Both queries are named by alias under
	 * "countSqlAlias" and "pageSqlAlias", and the parameter arrays and langid go with them.
	 */
	public RetDSInfobyPage retrieveBySQLStrPageManualAlias(String appid, String sessionid, String langid,
			String countSqlAlias, String pageSqlAlias, 
			String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat, 
			PageActionInInfo pagein, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySQLStrPageManualAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("countSqlAlias",countSqlAlias);
		jsclient.addParameter("pageSqlAlias",pageSqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfobyPage) jsclient.getObject(RetDSInfobyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Blob-reply version of retrieveBySQLStrPageManualAlias with "charset" added. It returns
	 * RetDSInfoBlobbyPage.
	 */
	public RetDSInfoBlobbyPage retrieveBySQLBlobPageManualAlias(String appid, String sessionid, String langid,
			String countSqlAlias, String pageSqlAlias, 
			String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat, String charset, 
			PageActionInInfo pagein, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySQLBlobPageManualAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("countSqlAlias",countSqlAlias);
		jsclient.addParameter("pageSqlAlias",pageSqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfoBlobbyPage) jsclient.getObject(RetDSInfoBlobbyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Counterpart of retrieveBySQLStr whose text goes under "spstr" instead of "sqlstr". The other
	 * keys, including "transname" and "pbversion", and the single RetDSInfo reply are the same.
	 */
	public RetDSInfo retrieveBySPStr(String appid, String sessionid, String transName, String spStr,
			boolean bGetDSInfo, String dataFormat, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySPStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("spstr",spStr);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfo) jsclient.getObject(RetDSInfo.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias form of retrieveBySPStr using the key "spalias". Like the SQL alias methods, it sends
	 * langid and omits transname.
	 */
	public RetDSInfo retrieveBySPStrAlias(String appid, String sessionid, String langid,
			String spAlias, String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySPStrAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("spalias",spAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfo) jsclient.getObject(RetDSInfo.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * retrieveBySPStr with "charset" added and the reply read as RetDSInfoBlob.
	 */
	public RetDSInfoBlob retrieveBySPBlob(String appid, String sessionid, String transName, String spStr,
			boolean bGetDSInfo, String dataFormat, String charset, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySPBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("spstr",spStr);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfoBlob) jsclient.getObject(RetDSInfoBlob.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Aliased form of retrieveBySPBlob. It sends langid, "spalias", both parameter arrays and
	 * charset, and returns RetDSInfoBlob.
	 */
	public RetDSInfoBlob retrieveBySPBlobAlias(String appid, String sessionid, String langid,
			String spAlias, String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat, String charset, String pbversion) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveBySPBlobAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("spalias",spAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pbversion",pbversion);
		try {
			return (RetDSInfoBlob) jsclient.getObject(RetDSInfoBlob.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}



	/**
	 * Retrieves a stored data object while also sending SQL text under "sqlstr". The boolean
	 * overwrite is sent under the key "addsql", so the wire key and the Java parameter name
	 * differ; anyone tracing a request must look for "addsql".
	 */
	public RetDSInfoArray retrieveChangeSQLStr(String appid, String sessionid, String langid,
			String dataObject, String sqlStr, boolean overwrite, boolean bGetDSInfo, String dataFormat) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveChangeSQLStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("sqlstr",sqlStr);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		try {
			return (RetDSInfoArray) jsclient.getObject(RetDSInfoArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Alias variant of retrieveChangeSQLStr. "sqlalias" and the parameter arrays replace "sqlstr",
	 * while overwrite still travels as "addsql".
	 */
	public RetDSInfoArray retrieveChangeSQLStrAlias(String appid, String sessionid, String langid,
			String dataObject, String sqlAlias, 
			String[] paramnames, String[] paramvalues, 
			boolean overwrite, boolean bGetDSInfo, String dataFormat) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveChangeSQLStrAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("sqlalias",sqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		try {
			return (RetDSInfoArray) jsclient.getObject(RetDSInfoArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Blob-reply variant of retrieveChangeSQLStr, with "charset" added and the reply read as
	 * RetDSInfoBlobArray.
	 */
	public RetDSInfoBlobArray retrieveChangeSQLBlob(String appid, String sessionid, String langid,
			String dataObject, String sqlStr, boolean overwrite, boolean bGetDSInfo, String dataFormat, String charset) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveChangeSQLBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("sqlstr",sqlStr);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		try {
			return (RetDSInfoBlobArray) jsclient.getObject(RetDSInfoBlobArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Aliased change-SQL retrieval with a blob reply. It sends the data object, alias, parameter
	 * arrays, the "addsql" flag and charset.
	 */
	public RetDSInfoBlobArray retrieveChangeSQLBlobAlias(String appid, String sessionid, String langid,
			String dataObject, String sqlAlias, 
			String[] paramnames, String[] paramvalues, 
			boolean overwrite, boolean bGetDSInfo, String dataFormat, String charset) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveChangeSQLBlobAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("sqlalias",sqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		try {
			return (RetDSInfoBlobArray) jsclient.getObject(RetDSInfoBlobArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Paged change-SQL retrieval. It sends "pagein" after the "addsql" flag and format keys, and
	 * returns RetDSInfoArraybyPage.
	 */
	public RetDSInfoArraybyPage retrieveChangeSQLStrPage(String appid, String sessionid, String langid,
			String dataObject, String sqlStr, boolean overwrite, boolean bGetDSInfo, String dataFormat,
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveChangeSQLStrPage));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("sqlstr",sqlStr);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoArraybyPage) jsclient.getObject(RetDSInfoArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Aliased, paged change-SQL retrieval that returns RetDSInfoArraybyPage. As elsewhere, the
	 * parameter arrays go in unchecked.
	 */
	public RetDSInfoArraybyPage retrieveChangeSQLStrPageAlias(String appid, String sessionid, String langid,
			String dataObject, String sqlAlias, String[] paramnames, String[] paramvalues, 
			boolean overwrite, boolean bGetDSInfo, String dataFormat, 
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveChangeSQLStrPageAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("sqlalias",sqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoArraybyPage) jsclient.getObject(RetDSInfoArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Change-SQL retrieval with a blob reply and paging, so charset and page info are both sent.
	 * It returns RetDSInfoBlobArraybyPage.
	 */
	public RetDSInfoBlobArraybyPage retrieveChangeSQLBlobPage(String appid, String sessionid, String langid,
			String dataObject, String sqlStr, boolean overwrite, 
			boolean bGetDSInfo, String dataFormat, String charset, 
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveChangeSQLBlobPage));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("sqlstr",sqlStr);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoBlobArraybyPage) jsclient.getObject(RetDSInfoBlobArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Aliased change-SQL retrieval with a blob reply and paging. Its twelve keys besides "m"
	 * include the alias, both arrays, "addsql", charset and "pagein".
	 */
	public RetDSInfoBlobArraybyPage retrieveChangeSQLBlobPageAlias(String appid, String sessionid, String langid,
			String dataObject, String sqlAlias, String[] paramnames, String[] paramvalues, 
			boolean overwrite, 
			boolean bGetDSInfo, String dataFormat, String charset, 
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveChangeSQLBlobPageAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("sqlalias",sqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoBlobArraybyPage) jsclient.getObject(RetDSInfoBlobArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Data object plus text under "spstr". Unlike the change-SQL methods, there is no overwrite
	 * argument, so no "addsql" key is sent.
	 */
	public RetDSInfoArray retrieveChangeSPStr(String appid, String sessionid, String langid,
			String dataObject, String spStr, boolean bGetDSInfo, String dataFormat) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveChangeSPStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("spstr",spStr);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		try {
			return (RetDSInfoArray) jsclient.getObject(RetDSInfoArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * The alias parameter is named SPAlias with capitals but is sent under the lower-case key
	 * "spalias", the same key the retrieveBySP alias methods use.
	 */
	public RetDSInfoArray retrieveChangeSPStrAlias(String appid, String sessionid, String langid,
			String dataObject, String SPAlias, 
			String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveChangeSPStrAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("spalias",SPAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		try {
			return (RetDSInfoArray) jsclient.getObject(RetDSInfoArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Blob-reply variant of retrieveChangeSPStr, with "charset" added and RetDSInfoBlobArray
	 * returned.
	 */
	public RetDSInfoBlobArray retrieveChangeSPBlob(String appid, String sessionid, String langid,
			String dataObject, String spStr, boolean bGetDSInfo, String dataFormat, String charset) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveChangeSPBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("spstr",spStr);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		try {
			return (RetDSInfoBlobArray) jsclient.getObject(RetDSInfoBlobArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Aliased change-SP retrieval with a blob reply. There is again no "addsql" key, only the
	 * alias, the parameter arrays and charset beyond the common keys.
	 */
	public RetDSInfoBlobArray retrieveChangeSPBlobAlias(String appid, String sessionid, String langid,
			String dataObject, String SPAlias, 
			String[] paramnames, String[] paramvalues, 
			boolean bGetDSInfo, String dataFormat, String charset) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveChangeSPBlobAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("spalias",SPAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		try {
			return (RetDSInfoBlobArray) jsclient.getObject(RetDSInfoBlobArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}



	/**
	 * Joins the retrieval-argument path with the SQL change path: "retrieveargs", "sqlstr" and
	 * "addsql" are all sent for one data object. The reply is RetDSInfoArray.
	 */
	public RetDSInfoArray retrieveArgsChangeSQLStr(String appid, String sessionid, String langid,
			String dataObject, ParameterInfo[] retrieveArgs, 
			String sqlStr, boolean overwrite, boolean bGetDSInfo, String dataFormat) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveArgsChangeSQLStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("retrieveargs",retrieveArgs);
		jsclient.addParameter("sqlstr",sqlStr);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		try {
			return (RetDSInfoArray) jsclient.getObject(RetDSInfoArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Retrieval arguments and an SQL alias together. This means two separate argument sources go
	 * out: the ParameterInfo array under "retrieveargs" and the paramnames/paramvalues pair for
	 * the alias.
	 */
	public RetDSInfoArray retrieveArgsChangeSQLStrAlias(String appid, String sessionid, String langid,
			String dataObject, ParameterInfo[] retrieveArgs, 
			String sqlAlias, String[] paramnames, String[] paramvalues, 
			boolean overwrite, boolean bGetDSInfo, String dataFormat) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveArgsChangeSQLStrAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("retrieveargs",retrieveArgs);
		jsclient.addParameter("sqlalias",sqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		try {
			return (RetDSInfoArray) jsclient.getObject(RetDSInfoArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Blob-reply variant of retrieveArgsChangeSQLStr, with "charset" added and RetDSInfoBlobArray
	 * returned.
	 */
	public RetDSInfoBlobArray retrieveArgsChangeSQLBlob(String appid, String sessionid, String langid,
			String dataObject, ParameterInfo[] retrieveArgs, 
			String sqlStr, boolean overwrite, boolean bGetDSInfo, String dataFormat, String charset) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveArgsChangeSQLBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("retrieveargs",retrieveArgs);
		jsclient.addParameter("sqlstr",sqlStr);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		try {
			return (RetDSInfoBlobArray) jsclient.getObject(RetDSInfoBlobArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Retrieval arguments, an SQL alias with its parameter arrays, the "addsql" flag and charset,
	 * read back as RetDSInfoBlobArray.
	 */
	public RetDSInfoBlobArray retrieveArgsChangeSQLBlobAlias(String appid, String sessionid, String langid,
			String dataObject, ParameterInfo[] retrieveArgs, 
			String sqlAlias, String[] paramnames, String[] paramvalues, 
			boolean overwrite, boolean bGetDSInfo, String dataFormat, String charset) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveArgsChangeSQLBlobAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("retrieveargs",retrieveArgs);
		jsclient.addParameter("sqlalias",sqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		try {
			return (RetDSInfoBlobArray) jsclient.getObject(RetDSInfoBlobArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}



	/**
	 * Paged form of retrieveArgsChangeSQLStr, sending "pagein" last and returning
	 * RetDSInfoArraybyPage.
	 */
	public RetDSInfoArraybyPage retrieveArgsChangeSQLStrPage(String appid, String sessionid, String langid,
			String dataObject, ParameterInfo[] retrieveArgs, 
			String sqlStr, boolean overwrite, boolean bGetDSInfo, String dataFormat, 
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveArgsChangeSQLStrPage));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("retrieveargs",retrieveArgs);
		jsclient.addParameter("sqlstr",sqlStr);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoArraybyPage) jsclient.getObject(RetDSInfoArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Paged form of retrieveArgsChangeSQLStrAlias. Both argument sources are still sent, along
	 * with page info.
	 */
	public RetDSInfoArraybyPage retrieveArgsChangeSQLStrPageAlias(String appid, String sessionid, String langid,
			String dataObject, ParameterInfo[] retrieveArgs, 
			String sqlAlias, String[] paramnames, String[] paramvalues, 
			boolean overwrite, boolean bGetDSInfo, String dataFormat, 
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveArgsChangeSQLStrPageAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("retrieveargs",retrieveArgs);
		jsclient.addParameter("sqlalias",sqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoArraybyPage) jsclient.getObject(RetDSInfoArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieval arguments, SQL text, the "addsql" flag, charset and paging combined. It returns
	 * RetDSInfoBlobArraybyPage.
	 */
	public RetDSInfoBlobArraybyPage retrieveArgsChangeSQLBlobPage(String appid, String sessionid, String langid,
			String dataObject, ParameterInfo[] retrieveArgs, 
			String sqlStr, boolean overwrite, 
			boolean bGetDSInfo, String dataFormat, String charset,
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveArgsChangeSQLBlobPage));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("retrieveargs",retrieveArgs);
		jsclient.addParameter("sqlstr",sqlStr);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoBlobArraybyPage) jsclient.getObject(RetDSInfoBlobArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The most combined retrieve call here: retrieval arguments, SQL alias and arrays, "addsql",
	 * charset and paging. Its thirteen keys besides "m" tie with
	 * retrieveBySyntaxBlobPageManualAlias.
	 */
	public RetDSInfoBlobArraybyPage retrieveArgsChangeSQLBlobPageAlias(String appid, String sessionid, String langid,
			String dataObject, ParameterInfo[] retrieveArgs, 
			String sqlAlias, String[] paramnames, String[] paramvalues, 
			boolean overwrite, boolean bGetDSInfo, String dataFormat, String charset, 
			PageActionInInfo pagein) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_retrieveArgsChangeSQLBlobPageAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("retrieveargs",retrieveArgs);
		jsclient.addParameter("sqlalias",sqlAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("addsql",overwrite);
		jsclient.addParameter("dsInfo",bGetDSInfo);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("pagein",pagein);
		try {
			return (RetDSInfoBlobArraybyPage) jsclient.getObject(RetDSInfoBlobArraybyPage.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Sends a DWUpdateDataInfo for a stored data object under "updateDataObject" and reads back a
	 * RetStringArray. returnPreviewSql goes out as the boolean "previewsql".
	 */
	@Override
	public RetStringArray updateWithObject(String appid, String sessionid, String langid,
			String dataObject, DWUpdateDataInfo updateDataObject,
			boolean returnPreviewSql) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_updateWithObject));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("updateDataObject",updateDataObject);
		jsclient.addParameter("previewsql",returnPreviewSql);
		try {
			return (RetStringArray) jsclient.getObject(RetStringArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Byte-array form of updateWithObject. blobOrgSize is sent as a separate int under
	 * "blobOrgSize" next to the bytes under "updateDataBlob"; this method never compares it with
	 * updateDataBlob.length.
	 */
	public RetStringArray updateWithBlob(String appid, String sessionid, String langid,
			String dataObject, int blobOrgSize, byte[] updateDataBlob,
			String charset, boolean returnPreviewSql) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_updateWithBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("blobOrgSize",blobOrgSize);
		jsclient.addParameter("updateDataBlob",updateDataBlob);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("previewsql",returnPreviewSql);
		try {
			return (RetStringArray) jsclient.getObject(RetStringArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Update using caller-supplied syntax instead of a stored data object, so "transname" and
	 * "dwSyntax" replace "dataobject". The update object goes under the key "upateDataObject",
	 * spelled exactly as the parameter is named.
	 */
	public RetStringArray updateWithObjectBySyntax(String appid, String sessionid, String langid,
			String transName, String dwSyntax,
			DWUpdateDataInfo upateDataObject, boolean returnPreviewSql) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_updateWithObjectBySyntax));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("dwSyntax",dwSyntax);
		jsclient.addParameter("upateDataObject",upateDataObject);
		jsclient.addParameter("previewsql",returnPreviewSql);
		try {
			return (RetStringArray) jsclient.getObject(RetStringArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Carries two size-and-bytes pairs, syntaxOrgSize with dwSyntaxBlob and blobOrgSize with
	 * updateDataBlob, each under its own keys. The sizes are passed as given and are not checked
	 * against the arrays.
	 */
	public RetStringArray updateWithBlobBySyntax(String appid, String sessionid, String langid,
			String transName,
			int syntaxOrgSize, byte[] dwSyntaxBlob,
			int blobOrgSize, byte[] updateDataBlob,
			String charset, boolean returnPreviewSql) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_updateWithBlobBySyntax));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("syntaxOrgSize",syntaxOrgSize);
		jsclient.addParameter("dwSyntaxBlob",dwSyntaxBlob);
		jsclient.addParameter("blobOrgSize",blobOrgSize);
		jsclient.addParameter("updateDataBlob",updateDataBlob);
		jsclient.addParameter("charset",charset);
		jsclient.addParameter("previewsql",returnPreviewSql);
		try {
			return (RetStringArray) jsclient.getObject(RetStringArray.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sends the object name, library name, transaction name, syntax text under "dwsyntaxStr",
	 * description and creator. The reply is read as a plain Ret rather than any of the
	 * data-carrying return types.
	 */
	public Ret newDataObjectInfoByStr(String appid, String sessionid, String langid,
			String dataObject, String libraryName, String transName, String dwSyntaxStr, String description, String creator) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_newDataObjectInfoByStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("libraryname",libraryName);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("dwsyntaxStr",dwSyntaxStr);
		jsclient.addParameter("description",description);
		jsclient.addParameter("creator",creator);
		try {
			return (Ret) jsclient.getObject(Ret.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Byte-array form of newDataObjectInfoByStr. The syntax goes under "dwsyntaxBlob" with its
	 * size under "blobOrgSize"; no charset is sent here.
	 */
	public Ret newDataObjectInfoByBlob(String appid, String sessionid, String langid,
			String dataObject, String libraryName, String transName, int blobOrgSize, byte[] dwSyntaxBlob, 
			String description, String creator) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_newDataObjectInfoByBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("libraryname",libraryName);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("blobOrgSize",blobOrgSize);
		jsclient.addParameter("dwsyntaxBlob",dwSyntaxBlob);
		jsclient.addParameter("description",description);
		jsclient.addParameter("creator",creator);
		try {
			return (Ret) jsclient.getObject(Ret.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fetches information for one stored data object using only the common keys and the object
	 * name. The reply is read as RetDataObjectInfoStr.
	 */
	public RetDataObjectInfoStr getDataObjectInfobyStr(String appid, String sessionid, String langid,
			String dataObject) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_getDataObjectInfobyStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		try {
			return (RetDataObjectInfoStr) jsclient.getObject(RetDataObjectInfoStr.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Blob form of getDataObjectInfobyStr that adds "charset" and reads the reply as
	 * RetDataObjectInfoBlob.
	 */
	public RetDataObjectInfoBlob getDataObjectInfobyBlob(String appid, String sessionid, String langid,
			String dataObject, String charset) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_getDataObjectInfobyBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("charset",charset);
		try {
			return (RetDataObjectInfoBlob) jsclient.getObject(RetDataObjectInfoBlob.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes a DataObjectInfoStr for the named data object under "dataobjectinfo" and returns a
	 * plain Ret.
	 */
	public Ret setDataobjectInfoStr(String appid, String sessionid, String langid,
			String dataObject, DataObjectInfoStr dataObjectInfo) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_setDataobjectInfoStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("dataobjectinfo",dataObjectInfo);
		try {
			return (Ret) jsclient.getObject(Ret.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Blob form of setDataobjectInfoStr. The DataObjectInfoBlob uses the same "dataobjectinfo"
	 * key, and "charset" is added after it.
	 */
	public Ret setDataobjectInfoBlob(String appid, String sessionid, String langid,
			String dataObject, DataObjectInfoBlob dataObjectInfo, String charset) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_setDataobjectInfoBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("dataobjectinfo",dataObjectInfo);
		jsclient.addParameter("charset",charset);
		try {
			return (Ret) jsclient.getObject(Ret.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sends a SELECT text under "sqlselectstr" and a style under "dwstyle" through a named
	 * transaction, and reads the reply as RetString. No langid is sent.
	 */
	public RetString syntaxFromSQLStr(String appid, String sessionid, String transName,
			String sqlSelectStr, String dwStyle) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_syntaxFromSQLStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("sqlselectstr",sqlSelectStr);
		jsclient.addParameter("dwstyle",dwStyle);
		try {
			return (RetString) jsclient.getObject(RetString.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same request as syntaxFromSQLStr apart from the selector, with no charset key, but the reply
	 * is read as RetBlob.
	 */
	public RetBlob syntaxFromSQLBlob(String appid, String sessionid, String transName,
			String sqlSelectStr, String dwStyle) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_syntaxFromSQLBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("sqlselectstr",sqlSelectStr);
		jsclient.addParameter("dwstyle",dwStyle);
		try {
			return (RetBlob) jsclient.getObject(RetBlob.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Alias form of syntaxFromSQLStr. "sqlselectAlias" and the two parameter arrays replace the
	 * SELECT text, and transname is still sent.
	 */
	public RetString syntaxFromSQLStrAlias(String appid, String sessionid, String transName,
			String sqlSelectAlias, String[] paramnames, String[] paramvalues,
			String dwStyle) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_syntaxFromSQLStrAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("sqlselectAlias",sqlSelectAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dwstyle",dwStyle);
		try {
			return (RetString) jsclient.getObject(RetString.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Aliased request with a RetBlob reply. Its keys match syntaxFromSQLStrAlias, and only the
	 * selector and the return type differ.
	 */
	public RetBlob syntaxFromSQLBlobAlias(String appid, String sessionid, String transName,
			String sqlSelectAlias, String[] paramnames, String[] paramvalues,
			String dwStyle) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_syntaxFromSQLBlobAlias));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("sqlselectAlias",sqlSelectAlias);
		jsclient.addParameter("paramnames",paramnames);
		jsclient.addParameter("paramvalues",paramvalues);
		jsclient.addParameter("dwstyle",dwStyle);
		try {
			return (RetBlob) jsclient.getObject(RetBlob.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sends a DWUpdateDataColumnInfo array under "keyValues" for a stored data object and reads
	 * the reply as RetString. The array is neither checked nor copied in this method.
	 */
	public RetString reselectRowbyDWName(String appid, String sessionid, String langid,
			String dataObject, DWUpdateDataColumnInfo[] keyValues,
			String dataFormat) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_reselectRowbyDWName));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("dataobject",dataObject);
		jsclient.addParameter("keyValues",keyValues);
		jsclient.addParameter("dataformat",dataFormat);
		try {
			return (RetString) jsclient.getObject(RetString.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same row reselect as reselectRowbyDWName, but driven by syntax text under "dwSyntaxStr" with
	 * a transaction name instead of a stored data object.
	 */
	public RetString reselectRowbyDWSyntaxStr(String appid, String sessionid, String langid,
			String transName, String dwSyntaxStr,
			DWUpdateDataColumnInfo[] keyValues, String dataFormat) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_reselectRowbyDWSyntaxStr));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("dwSyntaxStr",dwSyntaxStr);
		jsclient.addParameter("keyValues",keyValues);
		jsclient.addParameter("dataformat",dataFormat);
		try {
			return (RetString) jsclient.getObject(RetString.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The syntax bytes are sent under the key "reselectRowbyDWSyntaxBlob" and their size under
	 * "orgBlobSize", together with charset. Despite the byte input, the reply is read as
	 * RetString, like the other reselect methods.
	 */
	public RetString reselectRowbyDWSyntaxBlob(String appid, String sessionid, String langid,
			String transName, int orgBlobSize, byte[] dwSyntaxBlob,
			DWUpdateDataColumnInfo[] keyValues, String dataFormat,
			String charset) {
		JSClient jsclient = new JSClient(servletUrl);
		jsclient.addParameter("m", String.valueOf(Constant.dw_reselectRowbyDWSyntaxBlob));
		jsclient.addParameter("appid",appid);
		jsclient.addParameter("sessionid",sessionid);
		jsclient.addParameter("langid",langid);
		jsclient.addParameter("transname",transName);
		jsclient.addParameter("orgBlobSize",orgBlobSize);
		jsclient.addParameter("reselectRowbyDWSyntaxBlob",dwSyntaxBlob);
		jsclient.addParameter("keyValues",keyValues);
		jsclient.addParameter("dataformat",dataFormat);
		jsclient.addParameter("charset", charset);
		try {
			return (RetString) jsclient.getObject(RetString.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
