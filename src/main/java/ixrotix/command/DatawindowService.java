/*
 * Runs DataWindow retrievals through a remote service proxy and turns each reply into one list per
 * result set. A caller names the data object with setDataObject, may queue arguments or swap in
 * new SELECT, stored-procedure or dynamic SQL text (each setter records a retrieval type code),
 * and then calls one of the two retrieve methods. resolveRetrieveType refines the code by whether
 * arguments were queued, a switch picks a private helper, and the helper calls the proxy's plain
 * or compressed variant according to the inherited zipped flag, raising IxroTixException when the
 * reply's rc is -1 and unpacking compressed replies into the plain reply shape. After each
 * retrieve, whether it succeeded or threw, the type goes back to 1 and the argument list is
 * emptied, while the data object and the SQL and SP text stay set for later calls.
 * buildResultLists then converts the reply and, for paged calls, copies the paging state into the
 * caller's PageActionOutInfo.
 */
package ixrotix.command;

import java.util.ArrayList;
import java.util.List;

import ixrotix.ApplicationService;
import ixrotix.BaseService;
import ixrotix.exception.IxroTixException;
import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.PageActionOutInfo;
import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.ResultSetInfo;
import ixrotix.interfaces.IDatawindowService;
import ixrotix.returninfo.RetDSInfo;
import ixrotix.returninfo.RetDSInfoArray;
import ixrotix.returninfo.RetDSInfoArraybyPage;
import ixrotix.returninfo.RetDSInfoBlob;
import ixrotix.returninfo.RetDSInfoBlobArray;
import ixrotix.returninfo.RetDSInfoBlobArraybyPage;
import ixrotix.returninfo.RetDSInfoBlobbyPage;
import ixrotix.returninfo.RetDSInfobyPage;
import ixrotix.util.PnbUtil;
import ixrotix.util.ZLibUtil;

import welterex.PnbLogging;

public class DatawindowService extends BaseService {
	/**
	 * Set by both constructors and replaceable through setProxyObject; every private retrieval
	 * helper sends its request through it.
	 */
	private IDatawindowService datawindowProxy; // 与服务器交互的代理
	/**
	 * Static, so one value serves all instances; it goes unchanged as the last argument of the
	 * dynamic SQL and dynamic SP proxy calls, both plain and compressed.
	 */
	private static String queryFlag = "9"; // 动态SQL/SP检索时传给服务端的附加参数
	private String dataObject; // DW Object名称
	private String sqlSelect; // 动态select语句
	private String spCommand; // 存储过程语句
	/**
	 * Read in two ways: retrieve passes it into retrieveChangeSQL as clearSelect, while
	 * retrieveChangeSQLPage reads the field itself. It is not reset after a retrieval.
	 */
	private boolean sqlFlag = false; // 是否清除DW原有的SELECT
	/**
	 * Set by setDynamicSQL and used for type 9 in both retrieve methods.
	 */
	private String dynamicSql;
	/**
	 * Set by setDynamicSP and used for type 11, which only the non-paged retrieve accepts.
	 */
	private String dynamicSpCommand;
	/**
	 * Raw list of ParameterInfo, sent in the order they were added; both retrieve methods empty it
	 * when they finish.
	 */
	private List retrieveArgs = new ArrayList(); // 动态参数列表
	/**
	 * Codes the switches handle: 1 plain, 2 with arguments, 3 changed SQL, 5 changed SP, 7 changed
	 * SQL with arguments, 9 dynamic SQL, 11 dynamic SP. Codes 4, 6, 8, 10 and 12 are rejected with
	 * an exception, and any other value reaches the default branch.
	 */
	private int retrieveType = 1; // 检索类型
	private static final PnbLogging log = new PnbLogging(
			DatawindowService.class);

	/**
	 * 构造方法,初始化Datawindow服务代理类
	 */
	public DatawindowService() {
		// The session settings are read from ApplicationService once, here, into inherited fields
		// that every helper sends with its remote call; this class does not assign them again
		// later.
		datawindowProxy = ApplicationService.getIDatawindowService(null, null);
		this.appId =ApplicationService.getAppId();
		this.langId=ApplicationService.getLangId();
		this.sessionId=ApplicationService.getSessionId();
		this.transName=ApplicationService.getTransName();
		this.charset=ApplicationService.getCharset();
		this.dataformat=ApplicationService.getDataformat();
		this.zipped=ApplicationService.getZipped();
	}

	/**
	 * 构造方法,初始化Datawindow服务代理类
	 * 
	 * @param hostAddress
	 *            远程服务器地址
	 * @param protocolAdapter
	 *            网络协议适配器
	 */
	public DatawindowService(String hostAddress,String protocolAdapter) {
		// Only the proxy and sessionId are assigned here. appId, langId, transName, charset,
		// dataformat and zipped keep whatever BaseService gives them, and the zipped branch and
		// the transName checks depend on those values.
		datawindowProxy = ApplicationService.getIDatawindowService(hostAddress,protocolAdapter);
		this.sessionId=ApplicationService.getSessionId();
	}

	/**
	 * 设置DW服务代理类
	 * 
	 * @param dwSrvProxy
	 *            DW服务代理类
	 */
	protected void setProxyObject(IDatawindowService dwSrvProxy)
			throws Exception {
			// A null proxy is rejected at once instead of failing at the first remote call.
			if (dwSrvProxy != null) {
				this.datawindowProxy = dwSrvProxy;
			} else {
				throw new Exception("dwSrvProxy is Null");
			}
	}

	/**
	 * 设置DW名称
	 * 
	 * @param dw
	 *            String Object名称
	 */
	public void setDataObject(String dw) throws Exception {
			// Names made only of whitespace are rejected too. The helpers check again because
			// dataObject is still null if this setter was never called.
			if (dw == null || "".equals(dw.trim())) {
				throw new Exception("dataobject is Null or Empty");
			}
			this.dataObject = dw;
	}

	/**
	 * 追加一个retrieve参数
	 * 
	 * @param argsName
	 *            String 参数名称
	 * @param argsValue
	 *            String 参数值
	 */
	public void addRetrieveArgs(String argsName, String argsValue) {
		// Names and values are not checked and duplicates are kept. Because retrieve clears the
		// list afterwards, arguments have to be added again before each retrieval.
		ParameterInfo pm = new ParameterInfo();
		pm.setName(argsName);
		pm.setValue(argsValue);
		this.retrieveArgs.add(pm);
	}

	/**
	 * DW动态SQL检索,执行SQL语句
	 * 
	 * @param dynamicSql
	 *            String SQL语句
	 */
	public void setDynamicSQL(String dynamicSql,String sessionId) throws Exception {
			// A blank statement throws before any field changes, so the earlier retrieval type
			// stays in effect.
			if (dynamicSql == null || "".equals(dynamicSql.trim())) {
				throw new Exception("dynamicSql is Null");
			}
			this.dynamicSql = dynamicSql;
			// resolveRetrieveType leaves 9 as it is, so queued arguments are not sent on this
			// path; retrieve still clears them.
			this.retrieveType = 9;
	}

	/**
	 * DW动态SP检索,执行SP
	 * 
	 * @param dynamicSpCommand
	 *            String SP语句
	 */
	public void setDynamicSP(String dynamicSpCommand,String sessionId) throws Exception {
			if (dynamicSpCommand == null || "".equals(dynamicSpCommand.trim())) {
				throw new Exception("spcommand is Null");
			}
			this.dynamicSpCommand = dynamicSpCommand;
			// Only the non-paged retrieve handles 11; the paged retrieve throws "NoSupport
			// StoreProcedure By Page".
			this.retrieveType = 11;
	}

	/**
	 * DW动态语法检索,DW语法语句
	 * 
	 * @param dynamicSyntax
	 *            String DW语法语句
	 */
	public void setDynamicSyntax (String dynamicSyntax) {
		
		//TODO 动态语法检索
		this.retrieveType = 13;
	}

	/**
	 * 设置动态Select语句及过程(检索时追加该语句)
	 * 
	 * @param sqlSelect
	 *            String 要追加到DW中的SELECT语句
	 * @param clearSelect
	 *            boolean 是否要清除DW的SELECT
	 */
	public void changeDataObjectSQL(String sqlSelect, boolean clearSelect)
			throws Exception {
			// As in the other setters, a blank value throws before the type or the stored text
			// changes.
			if (sqlSelect == null || "".equals(sqlSelect.trim())) {
				throw new Exception("sqlselect is Null");
			}
			this.sqlSelect = sqlSelect;
			this.sqlFlag = clearSelect;
			// At retrieve time, 3 becomes 7 if any arguments are queued.
			this.retrieveType = 3;
	}

	/**
	 * 设置DW的存储过程(检索时调用)
	 * 
	 * @param spcommand
	 *            String DW使用的存储过程
	 */
	public void changeDataObjectSP(String spcommand) throws Exception {
			if (spcommand == null || "".equals(spcommand.trim())) {
				throw new Exception("spcommand is Null");
			}
			this.spCommand = spcommand;
			// 5 is not refined by resolveRetrieveType, so queued arguments are not sent with a
			// changed SP. The paged retrieve rejects this type.
			this.retrieveType = 5;
	}

	/**
	 * No range check is made: a code outside the switch cases reaches the default branch and
	 * throws, and the value lasts only until the next retrieve resets it to 1.
	 */
	public void setRetrieveType(int type) {
		this.retrieveType = type;
	}

	/** 获取真实的DW检索类型 */
	private void resolveRetrieveType() {
		// Only codes 1, 3 and 4 change, and only when at least one argument is queued; every other
		// code passes through as it is.
		if (this.retrieveType == 3) {
			if (this.retrieveArgs.size() > 0) {
				this.retrieveType = 7; // 改变sql,并动态参数
			} else {
				return;
			}
		} else if (this.retrieveType == 4) {
			// Code 4 can only be set through setRetrieveType, and both 4 and the 8 it turns into
			// are rejected by the retrieve switches.
			if (this.retrieveArgs.size() > 0) {
				// 改变sql别名,并动态参数
				this.retrieveType = 8;
			} else {
				return;
			}
		} else if (this.retrieveType == 1) {
			// Example: setDataObject("d") followed by two addRetrieveArgs calls leaves type 1 with
			// size 2, so it becomes 2 and retrieveArgsStr receives a two-element array.
			if (this.retrieveArgs.size() > 0) {
				this.retrieveType = 2; // 动态参数
			} else {
				return;
			}
		}
	}

	/**
	 * 使用DW及参数检索
	 * 
	 * @return List 检索结果,如果返回是单,直接取0的元素
	 */
	public List[] retrieve() throws Exception {
			// Used only as a prefix for the error log in the default branch.
			String methodName = "DatawindowService.retrieve()";
			Object obj = null;
			List listArr[] = null;
			try {
				// Resolution reads how many arguments are queued, so all addRetrieveArgs calls
				// must come before retrieve.
				this.resolveRetrieveType();
				switch (this.retrieveType) {
				case 1:
					obj = this.retrieveStr(this.dataObject);
					break;
				// The list is raw, so toArray with a sized ParameterInfo array plus a cast is
				// needed to get the typed array the helpers expect.
				case 2:
					obj = this.retrieveArgsStr(this.dataObject,
							(ParameterInfo[]) this.retrieveArgs
									.toArray(new ParameterInfo[this.retrieveArgs.size()]));
					break;
				case 7:
					obj = this
							.retrieveChangeSQL(
									this.dataObject,
									(ParameterInfo[]) this.retrieveArgs
											.toArray(new ParameterInfo[this.retrieveArgs.size()]),
									this.sqlSelect, this.sqlFlag);
					break;
				case 8:
					throw new Exception("Command NoSupport Retrieve ArgsChangeSQLAlias");
				case 6:
					throw new Exception("Command NoSupport Retrieve ChangeSPAlias");
				// A null array tells retrieveChangeSQL and the proxy that no arguments go with the
				// changed SQL.
				case 3:
					obj = this.retrieveChangeSQL(this.dataObject, null,
							this.sqlSelect, this.sqlFlag);
					break;
				case 4:
					throw new Exception("Command NoSupport Retrieve ChangeSQLAlias");
				// Passes the SP text stored by changeDataObjectSP.
				case 5:
					obj = this
							.retrieveChangeSP(this.dataObject, this.spCommand);
					break;
				// The dynamic SQL path does not use dataObject; it needs transName instead, which
				// retrieveBySQL checks.
				case 9:
					obj =retrieveBySQL(this.dynamicSql);
					break;
				case 10:
					throw new Exception("Command NoSupport Retrieve bySQLAlias");
				case 11:
					obj = retrieveBySP(this.dynamicSpCommand);
					break;
				case 12:
					throw new Exception("Command NoSupport Retrieve bySPAlias");
				// Type 13 from setDynamicSyntax is not a listed case and ends up here, as does any
				// unlisted setRetrieveType value.
				default:
					String errMsg = "不支持的检索类型:" + this.retrieveType;
					log.addError(methodName + "检索失败:" + errMsg);
					throw new Exception(errMsg);
				}
			} finally {
				// This runs whether the dispatch returned or threw, so a failed call leaves no
				// stale arguments or type behind. dataObject, sqlSelect, sqlFlag, spCommand and
				// the dynamic statements are not reset.
				this.retrieveType = 1;
				this.retrieveArgs.clear();
			}
			// Conversion happens after the reset, so an exception thrown in buildResultLists still
			// leaves the state cleared. A null pageout is passed because the non-paged helpers
			// return RetDSInfoArray or RetDSInfo.
			listArr = this.buildResultLists(obj, null);
			return listArr;

	}

	/**
	 * 使用DW及参数分页检索
	 * 
	 * @param pageaction分页检索接口
	 * @param pageout
	 *            PageActionOutInfo 分页检索接口
	 * @return List 检索结果
	 */
	public List[] retrieve(PageActionInInfo pageaction, PageActionOutInfo pageout) throws Exception {
			// Follows the same dispatch as the non-paged retrieve, except that the SP types 5 and
			// 11 are rejected, 3 and 7 go to retrieveChangeSQLPage, and 9 goes to
			// retrieveBySQLPage.
			String methodName = "DatawindowService.retrieve(PageActionInInfo,PageActionOutInfo)";
			List listArr[] = null;
			Object obj = null;

			try {
				// As in retrieve, arguments must be queued before this call for types 1 and 3 to
				// become 2 and 7.
				this.resolveRetrieveType();
				switch (this.retrieveType) {
				case 1:
					obj = this.retrieveStrPage(this.dataObject, pageaction);
					break;
				case 2:
					obj = this.retrieveArgsStrPage(this.dataObject,
							(ParameterInfo[]) this.retrieveArgs
									.toArray(new ParameterInfo[this.retrieveArgs.size()]),
							pageaction);
					break;
				// The clear-select flag is not passed here; retrieveChangeSQLPage reads sqlFlag
				// directly.
				case 7:
					obj = this
							.retrieveChangeSQLPage(
									this.dataObject,
									(ParameterInfo[]) this.retrieveArgs
											.toArray(new ParameterInfo[this.retrieveArgs
													.size()]), this.sqlSelect,
									pageaction);
					break;
				case 8:
					throw new Exception("Command NoSupport Retrieve ArgsChangeSQLAlias");
				case 6:	
					throw new Exception("Command NoSupport Retrieve ChangeSPAlias");
				case 3:
					obj = this.retrieveChangeSQLPage(this.dataObject, null,
							this.sqlSelect, pageaction);
					break;
				case 4:
					throw new Exception("Command NoSupport Retrieve ChangeSQLAlias");
				// Changed-SP and dynamic-SP retrievals have no paged helper, so both end in this
				// exception.
				case 5:
					throw new Exception("NoSupport StoreProcedure By Page");
				case 9:
					obj = this.retrieveBySQLPage(this.dynamicSql, pageaction);
					
					break;
				case 10:
					throw new Exception("Command NoSupport Retrieve bySQLAlias");
				case 11:
					throw new Exception("NoSupport StoreProcedure By Page");
				case 12:
					throw new Exception("Command NoSupport Retrieve bySPAlias");
				// Every unknown code gets the same error text, with the code appended.
				default:
					String errMsg = "NoSupport StoreProcedure By Page:"
							+ this.retrieveType;
					log.addError(methodName + "Retrieval failure:" + errMsg);
					throw new Exception(errMsg);
				}
			} finally {
				// Same reset as in retrieve, run on success and on failure.
				this.retrieveType = 1;
				this.retrieveArgs.clear();
			}
			// pageout is filled here from the paging block of the reply, so the caller must pass
			// an object it will read afterwards.
			listArr = this.buildResultLists(obj, pageout);
			return listArr;
	}

	/**
	 * Maps each reply type to an array of lists, one per result set, by handing each result set's
	 * description and data to PnbUtil.getListString in the inherited dataformat; a reply of none
	 * of the four types gives null.
	 */
	private List[] buildResultLists(Object obj, PageActionOutInfo pageout) {
		List[] listArr = null;
		// No reply gives a null array, not an empty one.
		if (obj == null)
			return listArr;
		if (obj instanceof RetDSInfoArray) {
			ResultSetInfo[] result = ((RetDSInfoArray) obj).getResult();
			// A reply with a null or empty result array also gives null.
			if (result == null || result.length == 0)
				return listArr;
			// Array index i holds the list built from result set i.
			listArr = new ArrayList[result.length];
			for (int i = 0, iLen = result.length; i < iLen; i++) {
				listArr[i] = PnbUtil.getListString(result[i].getDsinfo(),
						dataformat, result[i].getData());
			}
		} 
		else if (obj instanceof RetDSInfo) 
		{
			RetDSInfo retDSInfoObj = (RetDSInfo) obj;
			// Single-result replies always give a one-element array.
			listArr = new ArrayList[1];
			listArr[0] = PnbUtil.getListString(retDSInfoObj.getDsinfo(),
					dataformat, retDSInfoObj.getData());
		}
		else if (obj instanceof RetDSInfoArraybyPage) 
		{
			// Unlike the non-paged array case, an empty result does not return early: listArr
			// stays null, but the paging block below is still copied into pageout.
			ResultSetInfo[] result = ((RetDSInfoArraybyPage) obj).getResult();
			if (result != null && result.length != 0) 
			{
				listArr = new ArrayList[result.length];
				for (int i = 0, iLen = result.length; i < iLen; i++) 
				{
					listArr[i] = PnbUtil.getListString(result[i].getDsinfo(),
							dataformat, result[i].getData());
				}
			}
			// Paging state reaches the caller only through this copy into pageout.
			PnbUtil.genPageOutInfo(pageout, ((RetDSInfoArraybyPage) obj)
					.getPageout());
		} 
		else if (obj instanceof RetDSInfobyPage) 
		{
			RetDSInfobyPage retDSInfoObj = (RetDSInfobyPage) obj;
			listArr = new ArrayList[1];
			listArr[0] = PnbUtil.getListString(retDSInfoObj.getDsinfo(),
					dataformat, retDSInfoObj.getData());
			PnbUtil.genPageOutInfo(pageout, ((RetDSInfobyPage) obj).getPageout());
		}
		return listArr;
	}

	/***************************************************************************
	 * 检查分页参数是否有效
	 * 
	 * @param pageaction
	 *            定位参数
	 * @param chkDown
	 *            读取下一页标识
	 * @throws Exception
	 *             分页参数为空或分页动作无效
	 */
	private static void checkPageAction(Object pageaction, boolean chkDown)
			throws Exception {
			PageActionInInfo action = null;
			// A null argument is always rejected with an exception.
			if (pageaction != null) {

				// The parameter is typed Object; a value of any other type passes without the name
				// check.
				if (pageaction instanceof PageActionInInfo) {
					action = (PageActionInInfo) pageaction;
					String pa = action.getPageaction();
					// Names are compared ignoring case, so "nextpage" passes but "Next" throws.
					if (!"FirstPage".equalsIgnoreCase(pa)
							&& !"PriorPage".equalsIgnoreCase(pa)
							&& !"NextPage".equalsIgnoreCase(pa)
							&& !"LastPage".equalsIgnoreCase(pa)
							&& !"ToPage".equalsIgnoreCase(pa)) {
						throw new Exception(
								"Invalid Page Action Name! PageAction="
										+ action.getPageaction());
					}
				}

			} else {
				throw new Exception("PageActionInInfo Cant't Be Null!");
			}

	}

	/**
	 * 使用DW检索
	 * 
	 * @param dwName
	 *            DW的名称
	 * @return RetDSInfoArray 检索结果
	 */
	private RetDSInfoArray retrieveStr(String dwName) throws Exception {
			String methodName = "DatawindowService.retrieveStrOrBlob(string)";
			int rc = 0;
			String errDetail = "";
			RetDSInfoArray retDsInfoArray = null;
			RetDSInfoBlobArray retBlobDsInfo =null;
			if (log.isTrace())
				log.addTrace(methodName + "enter the function");
			// A blank name fails before any remote call; retrieve's finally block still clears the
			// arguments.
			if (dwName == null || "".equals(dwName.trim())) {
				throw new Exception("dataobject is Null");
			}
			try {
				// The zipped flag picks the compressed variant, which takes charset as an extra
				// argument.
				if (!this.zipped) {
					retDsInfoArray = datawindowProxy.retrieveStr(this.appId,
							this.sessionId, this.langId, dwName, this.dsInfo,
							this.dataformat);

					rc = retDsInfoArray.getRc();
					// Only rc -1 is treated as failure; any other rc is taken as success.
					if (rc == -1) {
						errDetail = retDsInfoArray.getErrdetail();
					}
				} else {
					retBlobDsInfo = datawindowProxy.retreiveBlob(this.appId,
							this.sessionId, this.langId, dwName, this.dsInfo, this.dataformat,
							this.charset);
					rc = retBlobDsInfo.getRc();
					if (rc == -1) {
						errDetail = retBlobDsInfo.getErrdetail();
					}
				}
			} catch (Exception e) {
				// Transport failures are logged and rethrown unchanged, not wrapped in
				// IxroTixException.
				log.addError(methodName+"remote call anomaly:"+e.getMessage());
				throw e;
			}
			// The exception takes rc and error text from the reply of whichever variant ran.
			if (rc == -1) {
				log.addError(methodName + "remote call error:" + errDetail);
				if (!zipped) {
					throw new IxroTixException(retDsInfoArray.getRc(),
							retDsInfoArray.getErrtext(), errDetail);
				} else {
					throw new IxroTixException(retBlobDsInfo.getRc(),
							retBlobDsInfo.getErrtext(), errDetail);
				}
			}

			// Compressed results are rebuilt as a plain RetDSInfoArray through
			// PnbUtil.genResultSetInfo with the charset, so buildResultLists only has to handle
			// the plain reply types.
			if (this.zipped) {
				try {
					retDsInfoArray = new RetDSInfoArray();
					retDsInfoArray.setResult(PnbUtil.genResultSetInfo(
							retBlobDsInfo.getResult(), this.charset));
				} catch (Exception e) {
					log.addError(methodName + "Call compression is abnormal:"+e.getMessage());
					throw e;
				}		
			}

			if (log.isTrace())
				log.addTrace(methodName + "The function returned successfully! rc="
						+ retDsInfoArray.getRc());
			return retDsInfoArray;
	}

	/***************************************
	 * 检索DataWindow(按分页定位信息)
	 * 
	 * @param dwName
	 *            DW的名称
	 * @param pageaction
	 *            定位参数
	 * @return RetDSInfoArraybyPage 分页检索结果
	 */
	private RetDSInfoArraybyPage retrieveStrPage(String dwName,
			PageActionInInfo pageaction) throws Exception {
			// Paged form of retrieveStr: same validation, rc check and unpacking, with the page
			// action forwarded to the proxy as given.
			String methodName = "DatawindowService.retrieveStrOrBlobPage(string,PageActionInInfo)";
			int rc = 0;
			String errDetail = "";
			RetDSInfoArraybyPage retDsInfoArray = null;
			RetDSInfoBlobArraybyPage retBlobDsInfo =null;
			if (log.isTrace())
				log.addTrace(methodName + "enter the function");
			if (dwName == null || "".equals(dwName.trim())) {
				throw new Exception("dataobject is Null");
			}
			try {
				if (!this.zipped) {
					retDsInfoArray = datawindowProxy.retrieveStrPage(
							this.appId, this.sessionId, this.langId, dwName,
							this.dsInfo, this.dataformat, pageaction);
					rc = retDsInfoArray.getRc();
					if (rc == -1) {
						errDetail = retDsInfoArray.getErrdetail();
					}
				} else {
					retBlobDsInfo = datawindowProxy.retrieveBlobPage(this.appId,
							this.sessionId, this.langId, dwName, this.dsInfo, this.dataformat,
							this.charset, pageaction);
					rc = retBlobDsInfo.getRc();
					if (rc == -1) {
						errDetail = retBlobDsInfo.getErrdetail();
					}					
				}				
			} catch (Exception e) {
				log.addError(methodName+"remote call anomaly:"+e.getMessage());
				throw e;
			}
			if (rc == -1) {
				log.addError(methodName + "remote call error:" + errDetail);
				if (!zipped) {
					throw new IxroTixException(retDsInfoArray.getRc(),
							retDsInfoArray.getErrtext(), errDetail);
				} else {
					throw new IxroTixException(retBlobDsInfo.getRc(),
							retBlobDsInfo.getErrtext(), errDetail);
				}
			}
			
			// The compressed reply is rebuilt as RetDSInfoArraybyPage so buildResultLists takes
			// its paged branch.
			if (this.zipped) {
				try {
					retDsInfoArray = new RetDSInfoArraybyPage();
					retDsInfoArray.setResult(PnbUtil.genResultSetInfo(
							retBlobDsInfo.getResult(), this.charset));
					// The paging block is copied across as well; without it buildResultLists would
					// pass no paging state to pageout.
					retDsInfoArray.setPageout(retBlobDsInfo.getPageout());
				} catch (Exception e) {
					log.addError(methodName + "Call compression is abnormal:"+e.getMessage());
					throw e;
				}					
			}			

			if (log.isTrace())
				log.addTrace(methodName + "The function returned successfully! rc="
						+ retDsInfoArray.getRc());
			return retDsInfoArray;
	}

	/***************************************
	 * 检索DataWindow
	 * 
	 * @param dwName
	 *            DW的名称
	 * @param parameter
	 *            参数
	 * @return RetDSInfoArray 检索结果
	 */
	private RetDSInfoArray retrieveArgsStr(String dwName,
			ParameterInfo[] parameter) throws Exception {
			// Same flow as retrieveStr, with the parameter array forwarded to the proxy in both
			// variants.
			String methodName = "DatawindowService.retrieveArgsStrOrBlob(string,ParameterInfo[])";
			int rc = 0;
			String errDetail = "";
			RetDSInfoArray retDsInfoArray = null;
			RetDSInfoBlobArray retBlobDsInfo =null;
			if (log.isTrace())
				log.addTrace(methodName + "enter the function");

			if (dwName == null || "".equals(dwName.trim())) {
				throw new Exception("dataobject is Null");
			}
			try {
				if (!this.zipped) {
					retDsInfoArray = datawindowProxy.retrieveArgsStr(this.appId,
							this.sessionId, this.langId, dwName,parameter, this.dsInfo,
							this.dataformat);
					rc = retDsInfoArray.getRc();
					if (rc == -1) {
						errDetail = retDsInfoArray.getErrdetail();
					}
				} else {
					// The compressed variant takes the same arguments as the plain one, plus
					// charset.
					retBlobDsInfo = datawindowProxy.retreiveArgsBlob(this.appId,
							this.sessionId, this.langId, dwName,
							parameter, this.dsInfo, this.dataformat,
							this.charset);
					rc = retBlobDsInfo.getRc();
					if (rc == -1) {
						errDetail = retBlobDsInfo.getErrdetail();
					}	
				}				
			} catch (Exception e) {	
				log.addError(methodName+"remote call anomaly:"+e.getMessage());
				throw e;
			}
			if (rc == -1) {
				log.addError(methodName + "remote call error:" + errDetail);
				if (!zipped) {
					throw new IxroTixException(retDsInfoArray.getRc(),
							retDsInfoArray.getErrtext(), errDetail);
				} else {
					throw new IxroTixException(retBlobDsInfo.getRc(),
							retBlobDsInfo.getErrtext(), errDetail);
				}
			}
			
			// Compressed result sets are unpacked with the charset into a plain RetDSInfoArray, as
			// in retrieveStr.
			if (this.zipped) {
				try {
					retDsInfoArray = new RetDSInfoArray();
					retDsInfoArray.setResult(PnbUtil.genResultSetInfo(
							retBlobDsInfo.getResult(), this.charset));
				} catch (Exception e) {
					log.addError(methodName + "Call compression is abnormal:"+e.getMessage());
					throw e;
				}					
			}

			if (log.isTrace())
				log.addTrace(methodName + "The function returned successfully! rc="
						+ retDsInfoArray.getRc());
			return retDsInfoArray;
	}

	/****************************************************************
	 * 检索DataWindow(按分页定位信息)
	 * 
	 * @param dwName
	 *            DW的名称
	 * @param parameter
	 *            参数
	 * @param pageaction
	 *            定位参数
	 * @return RetDSInfoArraybyPage 分页检索结果
	 */
	private RetDSInfoArraybyPage retrieveArgsStrPage(String dwName,
			ParameterInfo[] parameter, PageActionInInfo pageaction)
			throws Exception {
			// Paged form of retrieveArgsStr, with page-action validation added.
			String methodName = "DatawindowService.retrieveArgsStrOrBlobPage(string,ParameterInfo[],PageActionInInfo)";
			RetDSInfoArraybyPage retDsInfoArray = null;
			RetDSInfoBlobArraybyPage retBlobDsInfo =null ;
			String errDetail = "";
			int rc = 0;
			if (log.isTrace())
				log.addTrace(methodName + "enter the function");
			// The page action is checked before the data object name, so an invalid action name is
			// reported first.
			checkPageAction(pageaction, true);
			if (dwName == null || "".equals(dwName.trim())) {
				throw new Exception("dataobject is Null");
			}
			try {
				if (!this.zipped) {
					retDsInfoArray = datawindowProxy.retrieveArgsStrPage(
							this.appId, this.sessionId, this.langId, dwName,
							parameter, this.dsInfo, this.dataformat, pageaction);
					rc = retDsInfoArray.getRc();
					if (rc == -1) {
						errDetail = retDsInfoArray.getErrdetail();
					}
				} else {
					retBlobDsInfo = datawindowProxy.retrieveArgsBlobPage(this.appId,
							this.sessionId, this.langId, dwName,
							parameter, this.dsInfo, this.dataformat,
							this.charset, pageaction);
					rc = retBlobDsInfo.getRc();
					if (rc == -1) {
						errDetail = retBlobDsInfo.getErrdetail();
					}
				}				
			} catch (Exception e) {
				log.addError(methodName+"remote call anomaly:"+e.getMessage());
				throw e;
			}
			if (rc == -1) {
				log.addError(methodName + "remote call error:" + errDetail);
				if (!zipped) {
					throw new IxroTixException(retDsInfoArray.getRc(),
							retDsInfoArray.getErrtext(), errDetail);
				} else {
					throw new IxroTixException(retBlobDsInfo.getRc(),
							retBlobDsInfo.getErrtext(), errDetail);
				}
			}
			
			// The compressed reply is rebuilt as a plain paged reply so buildResultLists handles
			// one shape.
			if (this.zipped) {
				try {
					retDsInfoArray = new RetDSInfoArraybyPage();
					retDsInfoArray.setResult(PnbUtil.genResultSetInfo(
							retBlobDsInfo.getResult(), this.charset));
					// Keeps the paging block, which buildResultLists copies into the caller's
					// pageout.
					retDsInfoArray.setPageout(retBlobDsInfo.getPageout());
				} catch (Exception e) {
					log.addError(methodName + "Call compression is abnormal:"+e.getMessage());
					throw e;
				}					
			}

			if (log.isTrace())
				log.addTrace(methodName + "The function returned successfully! rc="
						+ retDsInfoArray.getRc());
			return retDsInfoArray;
	}

	/**********************************************************************************
	 * @param sql
	 *            动态SQL语句
	 * @return RetDSInfo 检索结果
	 */
	private RetDSInfo retrieveBySQL(String sql) throws Exception {
			// Sends the statement under transName instead of langId and a data object name, and
			// returns a single RetDSInfo, which buildResultLists turns into a one-element array.
			String methodName = "DatawindowService.retrieveBySQLStrOrBlob(string)";
			int rc = 0;
			String errDetail = "";
			RetDSInfo retInfo = null; 
			RetDSInfoBlob retBlobDsInfo = null;
			if (log.isTrace())
				log.addTrace(methodName + "enter the function");
			// A blank or missing transName fails before the remote call.
			if (this.transName == null || "".equals(this.transName.trim())) {
				String errMsg = "TransName is Empty Or Null";
				log.addError(errMsg);
				throw new Exception(errMsg);
			}
			try {
				// queryFlag is the final argument of both the plain and the compressed variant.
				if (!this.zipped) {
					retInfo = datawindowProxy.retrieveBySQLStr(this.appId,
							this.sessionId, this.transName, sql,
							this.dsInfo, this.dataformat, this.queryFlag);
					rc = retInfo.getRc();
					System.out.println(retInfo.getDsinfo());
					if (rc == -1) {
						errDetail = retInfo.getErrdetail();
					}	
				} else {
					retBlobDsInfo = datawindowProxy.retrieveBySQLBlob(this.appId,
							this.sessionId, this.transName, sql,
							this.dsInfo, this.dataformat, this.charset
							, this.queryFlag);
					rc = retBlobDsInfo.getRc();
					if (rc == -1) {
						errDetail = retBlobDsInfo.getErrdetail();
					}	
				}				
			} catch (Exception e) {
				log.addError(methodName+"remote call anomaly:"+e.getMessage());
				throw e;
			}
			// Same rc -1 handling as the other helpers, using whichever reply object was set.
			if (rc == -1) {
				log.addError(methodName + "remote call error:" + errDetail);
				if (!zipped) {
					throw new IxroTixException(retInfo.getRc(),
							retInfo.getErrtext(), errDetail);
				} else {
					throw new IxroTixException(retBlobDsInfo.getRc(),
							retBlobDsInfo.getErrtext(), errDetail);
				}
			}
			
			if (this.zipped) {
				try {
					retInfo = new RetDSInfo();
					// The compressed reply carries data and description as separate blobs; each is
					// decompressed with the charset into the matching field of a new RetDSInfo.
					retInfo.setData(ZLibUtil.decompress(retBlobDsInfo.getDatablob(),this.charset));
					retInfo.setDsinfo(ZLibUtil.decompress(retBlobDsInfo.getDsinfo(),this.charset));
				} catch (Exception e) {
					log.addError(methodName + "Call compression is abnormal:"+e.getMessage());
					throw e;
				}					
			}
			if (log.isTrace())
				log.addTrace(methodName + "The function returned successfully! rc="
						+ retInfo.getRc());
			return retInfo;
		}

	/**********************************************************************************
	 * @param sql
	 *            动态SQL语句
	 * @param pageaction按行检索接口
	 *            PageActionInInfo
	 * @return RetDSInfobyPage 分页检索结果
	 */
	private RetDSInfobyPage retrieveBySQLPage(String sql, PageActionInInfo pageaction)
			throws Exception {
			// Paged form of retrieveBySQL, returning RetDSInfobyPage so buildResultLists fills
			// pageout.
			String methodName = "DatawindowService.retrieveBySQLStrOrBlobPage(string,PageActionInInfo)";
			int rc = 0;
			String errDetail = "";
			RetDSInfobyPage retInfo = null;
			if (log.isTrace())
				log.addTrace(methodName + "enter the function");
			// The page action is checked first, then transName, both before any remote call.
			checkPageAction(pageaction, true);
			if (this.transName == null || "".equals(this.transName.trim())) {
				String errMsg = "TransName is Empty Or Null";
				log.addError(errMsg);
				throw new Exception(errMsg);
			}
			RetDSInfoBlobbyPage retBlobDsInfo =null;
			try {
				if (!this.zipped) {
					// Forwards the page action and queryFlag along with the SQL.
					retInfo = datawindowProxy.retrieveBySQLStrPage(
							this.appId, this.sessionId, this.transName,
							sql, this.dsInfo, this.dataformat,
							pageaction, this.queryFlag);
					rc = retInfo.getRc();
					if (rc == -1) {
						errDetail = retInfo.getErrdetail();
					}
				} else {
					retBlobDsInfo = datawindowProxy.retrieveBySQLBlobPage(this.appId,
							this.sessionId, this.transName, sql,
							this.dsInfo, this.dataformat, this.charset,
							pageaction, this.queryFlag);
					rc = retBlobDsInfo.getRc();
					if (rc == -1) {
						errDetail = retBlobDsInfo.getErrdetail();
					}
				}				
			} catch (Exception e) {
				log.addError(methodName+"remote call anomaly:"+e.getMessage());
				throw e;
			}
			if (rc == -1) {
				log.addError(methodName + "remote call error:" + errDetail);
				if (!zipped) {
					throw new IxroTixException(retInfo.getRc(),
							retInfo.getErrtext(), errDetail);
				} else {
					throw new IxroTixException(retBlobDsInfo.getRc(),
							retBlobDsInfo.getErrtext(), errDetail);
				}
			}
			
			// Both blobs are decompressed into a new RetDSInfobyPage, as in retrieveBySQL.
			if (this.zipped) {
				try {
					retInfo = new RetDSInfobyPage();
					retInfo.setData(ZLibUtil.decompress(retBlobDsInfo.getDatablob(), this.charset));
					retInfo.setDsinfo(ZLibUtil.decompress(retBlobDsInfo.getDsinfo(), this.charset));
					// The paging block is carried over so pageout can be filled.
					retInfo.setPageout(retBlobDsInfo.getPageout());
				} catch (Exception e) {
					log.addError(methodName + "Call compression is abnormal:"+e.getMessage());
					throw e;
				}					
			}
			
			if (log.isTrace())
				log.addTrace(methodName + "The function returned successfully! rc="
						+ retInfo.getRc());
			return retInfo;
	}

	/*****************************************************************************
	 * 执行SP进行检索
	 * 
	 * @param spcommand
	 *            SP语句
	 * @return RetDSInfo 检索结果
	 */
	private RetDSInfo retrieveBySP(String spcommand) throws Exception {
			// Mirrors retrieveBySQL with a stored-procedure command in place of the SQL.
			String methodName = "DatawindowService.retrieveBySPStrOrBlob(string)";
			int rc = 0;
			String errDetail = "";
			RetDSInfo retInfo = null; 
			RetDSInfoBlob retBlobDsInfo = null;
			if (log.isTrace())
				log.addTrace(methodName + "enter the function");
			// Unlike retrieveBySQL, this error is logged with the method prefix and a
			// parameter-error label.
			if (this.transName == null || "".equals(this.transName.trim())) {
				errDetail = "TransName is Empty Or Null";
				log.addError(methodName + "Transfer the parameter error:" + errDetail);
				throw new Exception(errDetail);
			}
			try {
				if (!this.zipped) {
					retInfo = datawindowProxy.retrieveBySPStr(this.appId,
							this.sessionId, this.transName, spcommand,
							this.dsInfo, this.dataformat, this.queryFlag);
					rc = retInfo.getRc();
					if (rc == -1) {
						errDetail = retInfo.getErrdetail();
					}
				} else {
					// Compressed variant, with charset added before queryFlag.
					retBlobDsInfo = datawindowProxy.retrieveBySPBlob(this.appId,
							this.sessionId, this.transName, spcommand,
							this.dsInfo, this.dataformat,
							this.charset, this.queryFlag);
					rc = retBlobDsInfo.getRc();
					if (rc == -1) {
						errDetail = retBlobDsInfo.getErrdetail();
					}
				}				
			} catch (Exception e) {
				log.addError(methodName+"remote call anomaly:"+e.getMessage());
				throw e;
			}
			if (rc == -1) {
				log.addError(methodName + "remote call error:" + errDetail);
				if (!zipped) {
					throw new IxroTixException(retInfo.getRc(),
							retInfo.getErrtext(), errDetail);
				} else {
					throw new IxroTixException(retBlobDsInfo.getRc(),
							retBlobDsInfo.getErrtext(), errDetail);
				}
			}
			
			// Data and description blobs are unpacked separately into a new RetDSInfo.
			if (this.zipped) {
				try {
					retInfo = new RetDSInfo();
					retInfo.setData(ZLibUtil.decompress(retBlobDsInfo.getDatablob(),this.charset));
					retInfo.setDsinfo(ZLibUtil.decompress(retBlobDsInfo.getDsinfo(),this.charset));
				} catch (Exception e) {
					log.addError(methodName + "Call compression is abnormal:"+e.getMessage());
					throw e;
				}					
			}
			
			if (log.isTrace())
				log.addTrace(methodName + "The function returned successfully! rc="
						+ retInfo.getRc());
			return retInfo;
		}

	/**************************************************************
	 * 改变DataWindow的sql继续进行检索
	 * 
	 * @param dwName
	 *            DW的名称
	 * @param parameter
	 *            参数,可为空
	 * @param sql
	 *            DW使用的SQl语句
	 * @param clearSelect
	 *            true：则DW中的Select将全部被sql代替，false：将sql加入到DW的Select中
	 * @return RetDSInfoArray 检索结果
	 * 
	 */
	private RetDSInfoArray retrieveChangeSQL(String dwName,
			ParameterInfo[] parameter, String sql, boolean clearSelect)
			throws Exception {
			// retrieve passes the sqlFlag field as clearSelect and a null parameter array for type
			// 3.
			String methodName = "DatawindowService.retrieveStrOrBlobPageManual(string,ParameterInfo[],string,boolean)";
			RetDSInfoArray retDsInfoArray = null;
			RetDSInfoBlobArray retBlobDsInfo =null ;
			int rc = 0;
			String errDetail = "";
			if (log.isTrace())
				log.addTrace(methodName + "enter the function");
			// The data object is still required, because the SQL change applies to the named
			// DataWindow.
			if (dwName == null || "".equals(dwName.trim())) {
				throw new Exception("dataobject is Null");
			}
			try {
				// parameter may be null here, meaning the SQL is changed without arguments.
				if (!this.zipped) {
					retDsInfoArray = datawindowProxy
							.retrieveArgsChangeSQLStr(this.appId,
									this.sessionId, this.langId, dwName,
									parameter, sql, clearSelect, this.dsInfo,
									this.dataformat);
					rc = retDsInfoArray.getRc();
					if (rc == -1) {
						errDetail = retDsInfoArray.getErrdetail();
					}					
				} else {
					retBlobDsInfo = datawindowProxy
							.retrieveArgsChangeSQLBlob(this.appId,
									this.sessionId, this.langId, dwName,
									parameter, sql, clearSelect,this.dsInfo, this.dataformat,
									this.charset);
					rc = retBlobDsInfo.getRc();
					if (rc == -1) {
						errDetail = retBlobDsInfo.getErrdetail();
					}
				}				
			} catch (Exception e) {
				log.addError(methodName+"remote call anomaly:"+e.getMessage());
				throw e;
			}
			// Same rc -1 handling as the other helpers.
			if (rc == -1) {
				log.addError(methodName + "remote call error:" + errDetail);
				if (!zipped) {
					throw new IxroTixException(retDsInfoArray.getRc(),
							retDsInfoArray.getErrtext(), errDetail);
				} else {
					throw new IxroTixException(retBlobDsInfo.getRc(),
							retBlobDsInfo.getErrtext(), errDetail);
				}
			}
			
			// Compressed result sets are rebuilt into a plain RetDSInfoArray with the charset.
			if (this.zipped) {
				try {
					retDsInfoArray = new RetDSInfoArray();
					retDsInfoArray.setResult(PnbUtil.genResultSetInfo(
							retBlobDsInfo.getResult(), this.charset));
				} catch (Exception e) {
					log.addError(methodName + "Call compression is abnormal:"+e.getMessage());
					throw e;
				}					
			}

			if (log.isTrace())
				log.addTrace(methodName + "The function returned successfully! rc="
						+ retDsInfoArray.getRc());
			return retDsInfoArray;
	}

	/**************************************************************
	 * 改变DataWindow的sql继续进行分页检索
	 * 
	 * @param dwName
	 *            DW的名称
	 * @param parameter
	 *            参数,可为空
	 * @param sql
	 *            DW使用的SQl语句
	 * @param pageaction分页检索参数
	 *            PageActionInInfo
	 * @return RetDSInfoArraybyPage 分页检索结果
	 */
	private RetDSInfoArraybyPage retrieveChangeSQLPage(String dwName,
			ParameterInfo[] parameter, String sql, PageActionInInfo pageaction)
			throws Exception {
			// Paged form of retrieveChangeSQL. It takes no clear flag as a parameter; both proxy
			// calls read this.sqlFlag.
			String methodName = "DatawindowService.retrieveChangeSQLStrOrBlobPage(string,ParameterInfo[],string,PageActionInInfo)";
			RetDSInfoArraybyPage retDsInfoArray = null;
			RetDSInfoBlobArraybyPage retBlobDsInfo =null;
			int rc = 0;
			String errDetail = "";
			if (log.isTrace())
				log.addTrace(methodName + "enter the function");
			// The page action is checked before the data object name.
			checkPageAction(pageaction, true);
			if (dwName == null || "".equals(dwName.trim())) {
				throw new Exception("dataobject is Null");
			}
			try {
				if (!this.zipped) {
					// The sqlFlag field set by changeDataObjectSQL decides whether the
					// DataWindow's SELECT is replaced.
					retDsInfoArray = datawindowProxy
							.retrieveArgsChangeSQLStrPage(this.appId,
									this.sessionId, this.langId, dwName,
									parameter, sql, this.sqlFlag, this.dsInfo,
									this.dataformat, pageaction);
					rc = retDsInfoArray.getRc();
					if (rc == -1) {
						errDetail = retDsInfoArray.getErrdetail();
					}					
				} else {
					retBlobDsInfo = datawindowProxy
							.retrieveArgsChangeSQLBlobPage(this.appId,
									this.sessionId, this.langId, dwName,
									parameter, sql, this.sqlFlag,this.dsInfo,
									this.dataformat, this.charset,
									pageaction);
					rc = retBlobDsInfo.getRc();
					if (rc == -1) {
						errDetail = retBlobDsInfo.getErrdetail();
					}
				}				
			} catch (Exception e) {
				log.addError(methodName+"remote call anomaly:"+e.getMessage());
				throw e;
			}
			// The exception takes its values from whichever reply object was set.
			if (rc == -1) {
				log.addError(methodName + "remote call error:" + errDetail);
				if (!zipped) {
					throw new IxroTixException(retDsInfoArray.getRc(),
							retDsInfoArray.getErrtext(), errDetail);
				} else {
					throw new IxroTixException(retBlobDsInfo.getRc(),
							retBlobDsInfo.getErrtext(), errDetail);
				}
			}
			
			if (this.zipped) {
				try {
					retDsInfoArray = new RetDSInfoArraybyPage();
					retDsInfoArray.setResult(PnbUtil.genResultSetInfo(
							retBlobDsInfo.getResult(), this.charset));
					// The paging block is copied into the rebuilt reply for buildResultLists.
					retDsInfoArray.setPageout(retBlobDsInfo.getPageout());
				} catch (Exception e) {
					log.addError(methodName + "Call compression is abnormal:"+e.getMessage());
					throw e;
				}					
			}

			if (log.isTrace())
				log.addTrace(methodName + "The function returned successfully! rc="
						+ retDsInfoArray.getRc());
			return retDsInfoArray;	
	}

	/****************************************************************
	 * 改变DataWindow的存储过程继续进行检索
	 * 
	 * @param dwName
	 *            DW的名称
	 * @param sql
	 *            DW使用的Sp语句
	 * @return RetDSInfoArray 检索结果
	 */
	private RetDSInfoArray retrieveChangeSP(String dwName, String sql)
			throws Exception {
			// The SP text sent to the proxy is the spCommand field; retrieve passes that same
			// field as sql.
			String methodName = "DatawindowService.retrieveChangeSPStrOrBlob(string,string)";
			RetDSInfoArray retDsInfoArray = null;
			RetDSInfoBlobArray retBlobDsInfo =null ;
			int rc = 0;
			String errDetail = "";
			if (log.isTrace())
				log.addTrace(methodName + "enter the function");
			// A blank data object name fails before any remote call.
			if (dwName == null || "".equals(dwName.trim())) {
				throw new Exception("dataobject is Null");
			}
			try {
				if (!this.zipped) {
					// Both variants send this.spCommand together with the data object name and
					// langId.
					retDsInfoArray = datawindowProxy.retrieveChangeSPStr(
							this.appId, this.sessionId, this.langId, dwName,
							this.spCommand, this.dsInfo, this.dataformat);
					rc = retDsInfoArray.getRc();
					if (rc == -1) {
						errDetail = retDsInfoArray.getErrdetail();
					}
				} else {
					retBlobDsInfo = datawindowProxy.retrieveChangeSPBlob(
							this.appId, this.sessionId, this.langId, dwName,
							this.spCommand, this.dsInfo, this.dataformat,
							this.charset);
					rc = retBlobDsInfo.getRc();
					if (rc == -1) {
						errDetail = retBlobDsInfo.getErrdetail();
					}
				}				
			} catch (Exception e) {				
				log.addError(methodName+"remote call anomaly:"+e.getMessage());
				throw e;
			}
			// Same rc -1 handling as the other helpers.
			if (rc == -1) {
				log.addError(methodName + "remote call error:" + errDetail);
				if (!zipped) {
					throw new IxroTixException(retDsInfoArray.getRc(),
							retDsInfoArray.getErrtext(), errDetail);
				} else {
					throw new IxroTixException(retBlobDsInfo.getRc(),
							retBlobDsInfo.getErrtext(), errDetail);
				}
			}
			
			// Compressed result sets are unpacked into a plain RetDSInfoArray with the charset
			// before being returned.
			if (this.zipped) {
				try {
					retDsInfoArray = new RetDSInfoArray();
					retDsInfoArray.setResult(PnbUtil.genResultSetInfo(
							retBlobDsInfo.getResult(), this.charset));
				} catch (Exception e) {
					log.addError(methodName + "Call compression is abnormal:"+e.getMessage());
					throw e;
				}					
			}

			if (log.isTrace())
				log.addTrace(methodName + "The function returned successfully! rc="
						+ retDsInfoArray.getRc());
			return retDsInfoArray;
	}
}
