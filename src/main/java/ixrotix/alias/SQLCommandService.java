/*
 * Runs SQL commands and queries that the server has registered under an alias, through a remote
 * ISqlService proxy, and queues their parameters locally between calls. Callers first queue values
 * with the addParameter overloads: positional values, per-alias values for batches keyed by
 * position, or named SQL variables. They then invoke one execute, get or list method. That method
 * validates the session, proxy, application and language ids, drains the matching queue into the
 * request and, for most calls, resets parameterType to 1 afterwards. A remote return code of -1
 * becomes an IxroTixException carrying the server's error text and detail. When zipped is set,
 * payloads are compressed or inflated with ZLibUtil, and PnbUtil turns query results into objects,
 * maps, lists or beans.
 */
package ixrotix.alias;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.SneakyThrows;
import ixrotix.ApplicationService;
import ixrotix.BaseService;
import ixrotix.exception.IxroTixException;
import ixrotix.helper.DateHelper;
import ixrotix.infobase.PageActionInInfo;
import ixrotix.infobase.PageActionOutInfo;
import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.ParameterInfoArray;
import ixrotix.infobase.ResultSetInfo;
import ixrotix.infobase.SqlVariableInfo;
import ixrotix.interfaces.ISqlService;
import ixrotix.returninfo.Ret;
import ixrotix.returninfo.RetBlob;
import ixrotix.returninfo.RetDSInfo;
import ixrotix.returninfo.RetDSInfoArray;
import ixrotix.returninfo.RetDSInfoBlob;
import ixrotix.returninfo.RetDSInfoBlobArray;
import ixrotix.returninfo.RetDSInfoBlobbyPage;
import ixrotix.returninfo.RetDSInfobyPage;
import ixrotix.returninfo.RetInt;
import ixrotix.returninfo.RetIntArray;
import ixrotix.returninfo.RetSqlParam;
import ixrotix.returninfo.RetSqlParamArray;
import ixrotix.util.ParamUtil;
import ixrotix.util.PnbUtil;
import ixrotix.util.ZLibUtil;

import welterex.PnbLogging;

/**
 * <pre>
 * SQLCommandService用于客户端以别名方式调用PNB服务器端的SQL命令，
 * 参数可按索引序号或SQL变量两种方式传入。
 * </pre>
 */
public class SQLCommandService extends BaseService {

	/**
	 * 远程调用的代理对象
	 */
	private ISqlService sqlService;

	/**
	 * Chooses which remote variant a call uses: 1 sends positional ParameterInfo arrays through
	 * the plain methods, 2 sends variable names and values through the PB methods.
	 * setParameterType accepts no other value. The execute, get-single, get-multi and list paths
	 * put it back to 1 in their finally blocks.
	 */
	private int parameterType = 1;
	/**
	 * Names queued by addParameter(String, String). Each name sits at the same position as its
	 * value in variableValues, and takeVariableArrays relies on that to build two parallel arrays.
	 */
	private List variableNames = new ArrayList();
	/**
	 * Values paired with variableNames. A null value is accepted here because the two-argument
	 * named overload checks only the name.
	 */
	private List variableValues = new ArrayList();
	/**
	 * Named variables for batch and multi-query calls. The key is the alias position as a decimal
	 * string, and the value is a two-element ArrayList array holding the names list and then the
	 * values list. buildSqlVariableInfos consumes it.
	 */
	private HashMap variableMap = new HashMap();
	/**
	 * Positional parameters in call order, appended by ParamUtil. takeParameterInfos converts them
	 * to a ParameterInfo array and empties the list.
	 */
	private List parameters = new ArrayList();
	/**
	 * Positional parameters per alias for batch and multi-query calls. The key is the alias
	 * position as a decimal string and the value is an ArrayList of the values queued for that
	 * alias. buildParameterInfoArrays consumes it.
	 */
	private HashMap arrayParameters = new HashMap();

	/**
	 * A single logger is shared by every instance. All methods below check isTrace or isWarning
	 * before building their messages.
	 */
	private static final PnbLogging log = new PnbLogging(
			SQLCommandService.class);

	/**
	 * 默认构造方法，采用ApplicationService中的缺省连接信息
	 */
	public SQLCommandService() {
		// Null host and protocol adapter are passed here. The two-argument constructor passes
		// explicit ones instead.
		this.sqlService = ApplicationService.getISqlService(null, null);

		// Connection, session and formatting settings are read from ApplicationService once, at
		// construction time. checkState and the per-call langId checks later test these copied
		// values.
		this.hostAddress = ApplicationService.hostAddress;
		this.protocolAdapter = ApplicationService.protocolAdapter;
		this.appId = ApplicationService.getAppId();
		this.langId = ApplicationService.getLangId();
		this.sessionId = ApplicationService.getSessionId();
		this.transName = ApplicationService.getTransName();
		this.charset = ApplicationService.getCharset();
		this.dataformat = ApplicationService.getDataformat();
		this.zipped = ApplicationService.getZipped();
	}

	/**
	 * 带参数的构造方法
	 * 
	 * @param hostAddress
	 *            远程服务器地址
	 * @param protocolAdapter
	 *            网络协议适配器
	 */
	public SQLCommandService(String hostAddress, String protocolAdapter) {
		// Only the host, adapter, proxy and session id are assigned here. appId, langId,
		// transName, charset, dataformat and zipped are not set by this constructor, and
		// checkState and the langId checks reject a call while appId or langId is null or empty.
		this.hostAddress = hostAddress;
		this.protocolAdapter = protocolAdapter;
		this.sqlService = ApplicationService.getISqlService(hostAddress,
				protocolAdapter);
		this.sessionId = ApplicationService.getSessionId();
	}

	/**
	 * Pattern handed to every PnbUtil conversion in this class: getObject, getList, getListMap and
	 * getListBean. It stays null until setSimpleDateFormat is called.
	 */
	private String simpleDateFormat;

	/**
	 * Date type transform to String format
	 */
	public String getSimpleDateFormat() {
		return simpleDateFormat;
	}

	/**
	 * Date type transform to String format
	 * 
	 * @param simpleDateFormat
	 */
	public void setSimpleDateFormat(String simpleDateFormat) {
		this.simpleDateFormat = simpleDateFormat;
	}

	/**
	 * 直接注入代理对象
	 */
	@SneakyThrows
	protected void setProxyObject(ISqlService sqlService) {
		// A null proxy is refused. @SneakyThrows lets the checked Exception escape without a
		// throws clause, as it does for every annotated method here.
		if (sqlService != null)
			this.sqlService = sqlService;
		else
			throw new Exception("SqlSrvProxy is Null or Empty");
	}

	/**
	 * 设定参数类型
	 * 
	 * @param parameterType
	 *            1.索引序号，2.SQL变量
	 */
	@SneakyThrows
	public void setParameterType(int parameterType) {
		// Only 1 (positional) and 2 (named variables) are stored; any other value throws and
		// leaves the current mode unchanged.
		if (parameterType == 1 || parameterType == 2)
			this.parameterType = parameterType;
		else
			throw new Exception("parameterType in (1,2)");
	}

	/**
	 * 添加char参数
	 * 
	 * @param cValue
	 */
	public void addParameter(char cValue) {
		// Each positional overload delegates to ParamUtil, which appends to the parameters list.
		// The order of these calls is therefore the order in which the values are sent on the next
		// single-alias call.
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 添加String参数
	 * 
	 * @param cValue
	 */
	public void addParameter(String cValue) {
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 添加short参数
	 * 
	 * @param cValue
	 */
	public void addParameter(short cValue) {
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 添加long整数参数
	 * 
	 * @param cValue
	 */
	public void addParameter(long cValue) {
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 添加float单浮型参数
	 * 
	 * @param cValue
	 */
	public void addParameter(float cValue) {
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 添加double双浮型参数
	 * 
	 * @param cValue
	 */
	public void addParameter(double cValue) {
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 添加 Date日期参数
	 * 
	 * @param cValue
	 */
	public void addParameter(Date cValue) {
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 添加Time时间参数
	 * 
	 * @param cValue
	 */
	public void addParameter(Time cValue) {
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 添加Timestamp日期时间参数
	 * 
	 * @param cValue
	 */
	public void addParameter(Timestamp cValue) {
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 通过String类型方式添加Date型参数
	 * 
	 * @param cValue
	 */
	public void addParameterDate(String cValue) {
		// The String-based date, time, timestamp and clob variants hand the raw string to the
		// matching ParamUtil helper, which handles the conversion; this class does no parsing
		// itself.
		ParamUtil.addSQLParameterDate(this.parameters, cValue);
	}

	/**
	 * 通过String类型方式添加Time型参数
	 * 
	 * @param cValue
	 */
	public void addParameterTime(String cValue) {
		ParamUtil.addSQLParameterTime(this.parameters, cValue);
	}

	/**
	 * 通过String类型方式添加Timestamp型参数
	 * 
	 * @param cValue
	 */
	public void addParameterTimestamp(String cValue) {
		ParamUtil.addSQLParameterTimestamp(this.parameters, cValue);
	}

	/**
	 * 通过String类型方式添加Clob型参数
	 * 
	 * @param cValue
	 */
	public void addParameterClob(String cValue) {
		ParamUtil.addSQLParameterClob(this.parameters, cValue);
	}

	/**
	 * 添加Boolean参数
	 * 
	 * @param cValue
	 */
	public void addParameter(boolean cValue) {
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 添加byte参数
	 * 
	 * @param cValue
	 */
	public void addParameter(byte cValue) {
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 添加int参数
	 * 
	 * @param cValue
	 */
	public void addParameter(int cValue) {
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 添加BigDecimal参数
	 * 
	 * @param cValue
	 */
	public void addParameter(BigDecimal cValue) {
		ParamUtil.addSQLParameter(this.parameters, cValue);
	}

	/**
	 * 添加char型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, char cValue) {
		// The index is the position of the alias in the array later passed to executeBatch or a
		// getMore method. It becomes a string key, and the first value for an index creates that
		// index's list. For example, addParameter(0, "a"), addParameter(0, 5) and addParameter(2,
		// "x") give "0"→[a, 5] and "2"→[x].
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 添加String型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, String cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 添加short型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, short cValue) {
		String strIndex = String.valueOf(index);
		// Same pattern as the other indexed overloads. An existing list is extended in place, so
		// values accumulate for an index until a batch or multi-query call drains the whole map.
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 添加long型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, long cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 添加float型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, float cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 添加double型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, double cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 添加Date型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, Date cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/** 
	 * 添加Time型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, Time cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 添加Timestamp型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, Timestamp cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 通过String类型添加Date型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameterDate(int index, String cValue) {
		// Indexed form of addParameterDate. The string goes through the same ParamUtil date helper
		// as the single-alias form, but it lands in the per-index list.
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameterDate(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameterDate(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 通过String类型添加Time型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameterTime(int index, String cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameterTime(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameterTime(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 通过String类型添加Timestamp型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameterTimestamp(int index, String cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameterTimestamp(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameterTimestamp(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 添加Boolean型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, boolean cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 添加byte型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, byte cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 添加int型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, int cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 添加BigDecimal型索引序号参数
	 * 
	 * @param index
	 * @param cValue
	 */
	public void addParameter(int index, BigDecimal cValue) {
		String strIndex = String.valueOf(index);
		if (this.arrayParameters.containsKey(strIndex)) {
			ArrayList alParam = (ArrayList) arrayParameters.get(strIndex);
			ParamUtil.addSQLParameter(alParam, cValue);
		} else {
			ArrayList alParam = new ArrayList();
			ParamUtil.addSQLParameter(alParam, cValue);
			arrayParameters.put(strIndex, alParam);
		}
	}

	/**
	 * 添加带SQL变量类型名称的参数
	 * 
	 * @param variableName
	 *            变量的名称
	 * @param variableValue
	 *            变量的值
	 */
	@SneakyThrows
	public void addParameter(String variableName, String variableValue) {
		// Only the name must be non-empty; the value may be null. Queuing a named variable also
		// switches the mode to 2, so the next call uses the PB variant without a separate
		// setParameterType(2).
		if (variableName == null || "".equals(variableName))
			throw new Exception("parameterName is Null or Empty");

		// The name and value are appended together, keeping the two lists the same length.
		this.variableNames.add(variableName);
		this.variableValues.add(variableValue);
		this.parameterType = 2;
	}

	/**
	 * 按索引序号添加带SQL变量名称的参数
	 * 
	 * @param index
	 *            索引序号
	 * @param variableName
	 *            变量名称
	 * @param variableValue
	 *            变量值
	 */
	@SneakyThrows
	public void addParameter(int index, String variableName,
			String variableValue) {
		// This indexed named form is stricter than the two-argument one: besides a non-empty name,
		// it rejects a null value before anything is queued.
		if (variableName != null && !"".equals(variableName)) {
			if (variableValue == null)
				throw new Exception("parameterValue is Null");
			String strIndex = String.valueOf(index);
			// Names and values for one index are kept in step in slots 0 and 1.
			// buildSqlVariableInfos reads them in that order and skips any entry that does not
			// have exactly two lists.
			if (this.variableMap.containsKey(strIndex)) {
				ArrayList[] variables = (ArrayList[]) this.variableMap
						.get(strIndex);
				variables[0].add(variableName);
				variables[1].add(variableValue);
			} else {
				ArrayList[] variables = new ArrayList[2];
				variables[0] = new ArrayList();
				variables[1] = new ArrayList();
				variables[0].add(variableName);
				variables[1].add(variableValue);
				this.variableMap.put(strIndex, variables);
			}
			// As with the non-indexed form, queuing a variable switches the mode to 2 for the next
			// call.
			this.parameterType = 2;
		} else
			throw new Exception("parameterName is Null or Empty");
	}

	/**
	 * 检查会话ID、
	 * RemoteProxy配置和应用标识ID
	 */
	@SneakyThrows
	private void checkState() {
		// Checks run in this order: session id, proxy, application id. The first failure is logged
		// and thrown. The application id is trimmed before the empty test but the session id is
		// not, so a whitespace-only appId is rejected while a whitespace-only sessionId passes.
		if (sessionId == null || "".equals(sessionId)) {
			String message = "SessionID is Empty Or Null!";
			log.addError(message);
			throw new Exception(message);
		}

		if (sqlService == null) {
			String message = "Remote Proxy SQLCommandService is Null!";
			log.addError(message);
			throw new Exception(message);
		}

		if (appId == null || "".equals(appId.trim())) {
			String message = "Application ID is Empty or Null";
			log.addError(message);
			throw new Exception(message);
		}
	}

	/**
	 * 执行SQLCommand别名(alias)添加的INSERT、UPDATE、DELETE或DDL语句
	 * 
	 * @param sqlCommandAlias
	 *            执行的SQLCommand别名
	 * @return 执行更新后的影响记数
	 */
	@SneakyThrows
	public int execute(String sqlCommandAlias) {
		// Used only as a prefix in log messages.
		String methodName = "SQLCommandService.executeAlias(string)";
		int updateCount = 0;

		if (log.isTrace())
			log.addTrace(methodName + "enter the function");

		// checkState throws before any queue is touched, so values queued for this call stay
		// queued when it fails there. The langId and alias checks below empty the positional list
		// before throwing.
		this.checkState();

		if (langId == null || "".equals(langId)) {
			String message = "Language ID is Empty or Null";
			// The positional queue is emptied so the rejected call's values are not sent with the
			// next call. The named-variable lists are left as they are here.
			this.parameters.clear();
			log.addError(message);
			throw new Exception(message);
		}

		if (sqlCommandAlias == null || "".equals(sqlCommandAlias)) {
			String message = "SQL Alias Command is Empty or Null";
			this.parameters.clear();
			log.addError(message);
			throw new Exception(message);
		}

		RetInt retInt = null;
		int rc;
		try {
			// The mode decides which remote method is called and which queue is drained; every
			// branch empties its queue as it builds the request.
			switch (this.parameterType) {
			case 1:
				// takeParameterInfos passes null when nothing was queued and otherwise a
				// ParameterInfo array that it has already removed from the list.
				retInt = this.sqlService.executeAlias( // 
						appId, // 应用标识ID
						sessionId, // 会话ID
						langId, // 语言ID
						sqlCommandAlias, // SQL别名
						takeParameterInfos() // 相应参数
				);
				break;

			case 2:
				// takeVariableArrays returns a two-slot array of names and values (both null when
				// nothing was queued) and empties both lists.
				Object[] variables = takeVariableArrays();
				retInt = this.sqlService.executeAliasPB( // 
						appId, // 应用标识ID						
						sessionId, // 会话ID
						langId, // 语言ID
						sqlCommandAlias, // sqlcommand别名
						(String[]) variables[0], // 参数变量
						(String[]) variables[1] // 变量值
				);
				break;
			}

			// The result is read inside the try, so a failed remote call or a missing result
			// object is logged through logCallFailure before it propagates.
			rc = retInt.getRc();
			updateCount = retInt.getIntValue();
		} catch (Exception e) {
			logCallFailure(methodName, sqlCommandAlias, e.getMessage());
			throw e;
		} finally {
			// Runs even when the remote call throws. A named-variable call therefore needs its own
			// addParameter(name, value) or setParameterType(2) each time; otherwise the next call
			// goes positional.
			this.parameterType = 1;
		}

		// 自定义异常处理
		if (rc == -1) {
			// Only rc == -1 counts as a failure. Any other code, for example rc = 1 with intValue
			// 3, returns the update count 3.
			logCallFailure(methodName, sqlCommandAlias,
					retInt.getErrdetail());
			throw new IxroTixException(rc, retInt.getErrtext(),
					retInt.getErrdetail());
		}

		if (log.isTrace())
			log.addTrace(methodName
					+ "The function returned successfully!rc=" + rc);

		return updateCount;
	}

	/**
	 * 批量执行SQlCommand别名(alias)添加的INSERT、UPDATE、DELETE或DDL语句
	 * 
	 * @param sqlCommandAliases
	 *            被执行的SQLCommand别名(alias)数组
	 * @return 执行更新后的影响记录数组
	 */
	@SneakyThrows
	public int[] executeBatch(String[] sqlCommandAliases) {
		String methodName = "SQLCommandService.executeBatchAlias(string[])";
		int updateCount = 0;

		if (log.isTrace())
			log.addTrace(methodName + "enter the function");

		this.checkState();

		if (this.langId == null || "".equals(this.langId)) {
			String message = "Language ID is Empty or Null";
			// On these validation failures only the indexed named-variable map is emptied; the
			// per-index positional map is left as it is.
			this.variableMap.clear();
			log.addError(message);
			throw new Exception(message);
		}

		if (sqlCommandAliases == null || sqlCommandAliases.length == 0) {
			String message = "SQL Alias Command is Empty or Null";
			this.variableMap.clear();
			log.addError(message);
			throw new Exception(message);
		}

		// Every alias is checked before any remote call. For {"a", ""}, the loop throws at the
		// second element and nothing is sent.
		int length = sqlCommandAliases.length;
		for (int i = 0; i < length; i++) {
			if (sqlCommandAliases[i] == null || "".equals(sqlCommandAliases[i])) {
				String message = "sqlCommandAlias is Empty Or Null";
				this.variableMap.clear();
				log.addError(message);
				throw new Exception(message);
			}
		}

		RetIntArray retIntArray = null;
		int rc;
		int[] updateCounts;
		try {
			switch (this.parameterType) {
			case 1:
				// buildParameterInfoArrays(length) produces one ParameterInfoArray per alias,
				// empty for positions with no queued values, and empties the whole map.
				retIntArray = this.sqlService.executeBatchAlias( // 
						appId, // 应用标识ID						
						sessionId, // 会话ID
						langId, // 语言ID
						sqlCommandAliases, // 批量SQl别名
						buildParameterInfoArrays(length) // 参数列表								
				);
				break;

			case 2:
				// buildSqlVariableInfos(length) produces one SqlVariableInfo per alias from the
				// indexed variable map and empties it.
				retIntArray = this.sqlService.executeBatchAliasPB( // 
						appId, // 应用标识ID
						sessionId, // 会话ID
						langId, // 语言ID
						sqlCommandAliases, // 批量SQl别名
						buildSqlVariableInfos(length) // 参数列表								

				);
				break;
			}

			rc = retIntArray.getRc();
			// The counts array is returned as received from the remote result; it is not checked
			// against the number of aliases.
			updateCounts = retIntArray.getIntValue();
		} catch (Exception e) {
			logCallFailure(methodName, sqlCommandAliases, e.getMessage());
			throw e;
		} finally {
			this.parameterType = 1;
		}

		// 自定义异常处理
		if (rc == -1) {
			logCallFailure(methodName, sqlCommandAliases,
					retIntArray.getErrdetail());
			throw new IxroTixException(rc, retIntArray.getErrtext(),
					retIntArray.getErrdetail());
		}

		if (log.isTrace())
			log.addTrace(methodName + "The function returned successfully!rc="
					+ rc);

		return updateCounts;
	}

	/**
	 * 执行SQLCommand的别名，并返回查询结果中第一条记录的第一个字段值
	 * 
	 * @param sqlQueryAlias
	 *            执行的SQLCommand别名
	 * @return 查询返回结果中第一条记录的第一个字段值，抽象对象类型，例如：double，String等
	 */
	@SneakyThrows
	public Object getSingleObject(String sqlQueryAlias) {
		// Used only as a prefix in log messages.
		String methodName = "SQLCommandService.getSingleAlias(string)";
		Object returnObject = null;

		if (log.isTrace())
			log.addTrace(methodName + "enter the function");

		this.checkState();

		if (this.langId == null || "".equals(this.langId)) {
			String message = "Language ID is Empty or Null";
			this.parameters.clear();
			log.addError(message);
			throw new Exception(message);
		}

		if (sqlQueryAlias == null || "".equals(sqlQueryAlias)) {
			String message = "SQL Alias Command is Empty or Null";
			this.parameters.clear();
			log.addError(message);
			throw new Exception(message);
		}

		RetSqlParam retSqlParam = null;
		int rc;
		try {
			switch (this.parameterType) {
			case 1:
				retSqlParam = this.sqlService.getSingleAlias( // 
						appId, // 应用标识ID
						sessionId, // 会话ID
						langId, // 语言ID
						sqlQueryAlias, // 执行的SQLCommand别名
						takeParameterInfos() // 相应参数
				);
				break;

			case 2:
				Object[] variables = takeVariableArrays();
				retSqlParam = this.sqlService.getSingleAliasPB( // 
						appId, // 应用标识ID
						sessionId, // 会话ID
						langId, // 语言ID
						sqlQueryAlias, // alias执行的SQLCommand别名
						(String[]) variables[0], // 参数变量
						(String[]) variables[1] // 变量值
				);
				break;
			}

			// Only the return code is read inside the try. The parameter itself is converted after
			// the shared -1 check.
			rc = retSqlParam.getRc();
		} catch (Exception e) {
			logCallFailure(methodName, sqlQueryAlias, e.getMessage());
			throw e;
		} finally {
			this.parameterType = 1;
		}

		// 自定义异常处理
		if (rc == -1) {
			logCallFailure(methodName, sqlQueryAlias,
					retSqlParam.getErrdetail());
			throw new IxroTixException(rc, retSqlParam.getErrtext(),
					retSqlParam.getErrdetail());
		}

		// rc == 0 logs a warning and carries on. The result may then have no parameter, in which
		// case null is returned below.
		if (rc == 0) {
			String warnings = "no reurn value!";
			if (log.isWarning())
				log.addWarning(methodName + warnings);
		}

		// A missing parameter returns null rather than throwing.
		if (retSqlParam.getSqlparam() == null) {
			return null;
		}

		// The server's type and value are turned into a Java object by PnbUtil, with
		// simpleDateFormat passed along for the conversion.
		returnObject = PnbUtil.getObject(retSqlParam.getSqlparam().getType(),
				retSqlParam.getSqlparam().getValue(), this.getSimpleDateFormat());

		if (log.isTrace())
			log.addTrace(methodName + "The function returned successfully! rc=1");

		return returnObject;
	}

	/**
	 * 执行SQLCommand的别名，并返回查询结果中第一条记录的所有字段值
	 * 
	 * @param sqlQueryAlias
	 *            SQLCommand别名
	 * @return 查询返回结果中第一条记录的所有字段值，抽象对象类型，例如：double，String等
	 */
	public Object[] getMultiObject(String sqlQueryAlias) {
		// getMulti returns an Object array here and null when the server sent no fields.
		return (Object[]) getMulti(sqlQueryAlias, false);
	}

	/**
	 * 执行SQLCommand的别名，并返回查询结果中第一条记录的所有字段值
	 * 
	 * @param sqlQueryAlias
	 *            SQLCommand别名
	 * @return 查询返回结果中第一条记录的所有字段值，java.util.map类型
	 */
	public HashMap getMultiMap(String sqlQueryAlias) {
		// getMulti returns a HashMap keyed by field name here, or null when no fields came back.
		return (HashMap) getMulti(sqlQueryAlias, true);
	}

	/**
	 * Shared body for getMultiObject and getMultiMap. isMap picks the result shape, and the remote
	 * call and validation are the same for both.
	 */
	@SneakyThrows
	private Object getMulti(String sqlQueryAlias, boolean isMap) {
		String methodName = "SQLCommandService.getMultiAlias(string,boolean)";
		Object returnObject = null;

		if (log.isTrace())
			log.addTrace(methodName + "enter the function");

		this.checkState();

		if (this.langId == null || "".equals(this.langId)) {
			String message = "Language ID is Empty or Null";
			this.parameters.clear();
			log.addError(message);
			throw new Exception(message);
		}

		if (sqlQueryAlias == null || "".equals(sqlQueryAlias)) {
			String message = "SQL Alias Command is Empty or Null";
			this.parameters.clear();
			log.addError(message);
			throw new Exception(message);
		}

		RetSqlParamArray retSqlParamArray = null;
		int rc;
		try {
			switch (this.parameterType) {
			case 1:
				retSqlParamArray = this.sqlService.getMultiAlias( // 
						appId, // 应用标识ID
						sessionId, // 会话ID
						langId, // 语言ID
						sqlQueryAlias, // 执行的SQLCommand别名
						takeParameterInfos() // 相应参数
				);
				break;

			case 2:
				Object[] variables = takeVariableArrays();
				retSqlParamArray = this.sqlService.getMultiAliasPB( // 
						appId, // 应用标识ID
						sessionId, // 会话ID
						langId, // 语言ID
						sqlQueryAlias, // alias执行的SQLCommand别名
						(String[]) variables[0], // 参数变量
						(String[]) variables[1] // 变量值
				);
				break;
			}

			rc = retSqlParamArray.getRc();
		} catch (Exception e) {
			logCallFailure(methodName, sqlQueryAlias, e.getMessage());
			throw e;
		} finally {
			this.parameterType = 1;
		}

		// 自定义异常处理
		if (rc == -1) {
			logCallFailure(methodName, sqlQueryAlias,
					retSqlParamArray.getErrdetail());
			throw new IxroTixException(rc, retSqlParamArray.getErrtext(),
					retSqlParamArray.getErrdetail());
		}

		if (rc == 0) {
			String warnings = "no reurn value!";
			if (log.isWarning())
				log.addWarning(methodName + warnings);
		}

		// A null or empty field array returns null for both shapes, so callers cannot tell "no
		// row" from "no fields".
		ParameterInfo[] sqlParams = retSqlParamArray.getSqlparam();
		if (sqlParams == null || sqlParams.length == 0) {
			return null;
		} else {
			// The array keeps the order of the fields as the server returned them; element i is
			// converted from sqlParams[i].
			if (!isMap) {
				returnObject = new Object[sqlParams.length];
				for (int i = 0; i < sqlParams.length; i++) {
					((Object[]) returnObject)[i] = PnbUtil.getObject(
							sqlParams[i].getType(), sqlParams[i].getValue(), this.getSimpleDateFormat());
				}
			} else {
				// Keys are the field names. HashMap.put replaces earlier entries, so with two
				// fields named "ID" only the later value remains.
				returnObject = new HashMap();
				for (int i = 0; i < sqlParams.length; i++) {
					((HashMap) returnObject).put(sqlParams[i].getName(),
							PnbUtil.getObject(sqlParams[i].getType(),
									sqlParams[i].getValue(), this.getSimpleDateFormat()));
				}
			}

			return returnObject;
		}
	}

	/**
	 * 根据指定字段名称从表中获取字段的Lob类型的值
	 * 
	 * @param tableName
	 *            表名称
	 * @param lobFieldName
	 *            Lob字段名称
	 * @param lobType
	 *            Lob类型
	 * @param whereClause
	 *            SQL Where别名
	 * @return Blob值
	 */
	@SneakyThrows
	public byte[] getBlob(String tableName, String lobFieldName,
			String lobType, String whereClause) {
		// Used only as a prefix in log messages.
		String methodName = "SQLCommandService.getBlobAlias(String,String,String,String)";

		if (log.isTrace())
			log.addTrace(methodName + "enter the function");

		this.checkState();
		if (this.langId == null || "".equals(this.langId)) {
			String message = "Language ID is Empty or Null";
			log.addError(message);
			throw new Exception(message);
		}

		// 表名、Lob字段名、Lob类型或WhereClause为Null或“”，即异常
		if (tableName == null || "".equals(tableName.trim())) {
			String message = "Table Name is Empty or Null";
			log.addError(message);
			throw new Exception(message);
		}

		if (lobFieldName == null || "".equals(lobFieldName.trim())) {
			String message = "Lob Column Name is Empty or Null";
			log.addError(message);
			throw new Exception(message);
		}

		if (lobType == null || "".equals(lobType.trim())) {
			String message = "Lob Type is Empty or Null";
			log.addError(message);
			throw new Exception(message);
		}

		if (whereClause == null || "".equals(whereClause.trim())) {
			String message = "SQL Where Alias is Empty or Null";
			log.addError(message);
			throw new Exception(message);
		}

		RetBlob result = null;
		byte[] decompressedData = null;
		int rc;
		try {
			// This LOB call always takes the named-variable queue, whatever parameterType is set
			// to. It does not reset parameterType and leaves the positional queue untouched.
			Object[] variables = takeVariableArrays();
			result = this.sqlService.getBlobAlias( // 
					appId, // 应用标识ID
					sessionId, // 会话ID
					langId, // 语言ID
					transName, // 事务名称
					tableName, // 数据表名称
					lobFieldName, // Lob字段名称
					lobType, // Lob类型
					whereClause, // SQL Where别名
					(String[]) variables[0], // 变量名称
					(String[]) variables[1], // 变量值
					zipped // 是否压缩
			);
			rc = result.getRc();
		} catch (Exception e) {
			logCallFailure(methodName, whereClause, e.getMessage());
			throw e;
		}

		// 返回值判断
		if (rc == -1) {
			logCallFailure(methodName, whereClause, result.getErrdetail());
			throw new IxroTixException(rc, result.getErrtext(),
					result.getErrdetail());
		}

		// 当zipped=true，数据解压
		if (zipped) {
			try {
				decompressedData = ZLibUtil.decompress(result.getData());
			} catch (Exception e) {
				log.addError(methodName
						+ "The abnormal call compression:" + e.getMessage());
				throw e;
			}
		} else {
			decompressedData = result.getData();
		}

		if (log.isTrace())
			log
					.addTrace(methodName
							+ "The function returned successfully! Length of Blob="
							+ decompressedData.length);

		// The bytes are returned after any inflation.
		return decompressedData;
	}

	/**
	 * 将指定的Byte数组值更新到指定的表及字段
	 * 
	 * @param tableName
	 *            表名称
	 * @param blobFieldName
	 *            blob字段名称
	 * @param blobType
	 *            blob类型
	 * @param whereClause
	 *            SQL Where别名
	 * @param blobData
	 *            要存入Blob字段中的源blob数据
	 * @return 远程调用的返回码
	 */
	@SneakyThrows
	public int setBlob(String tableName, String blobFieldName, String blobType,
			String whereClause, byte[] blobData) {
		String methodName = "SQLCommandService.setBlobAlias(String,String,String,String,byte[])";

		if (log.isTrace())
			log.addTrace(methodName + "enter the function");

		this.checkState();
		if (this.langId == null || "".equals(this.langId)) {
			String message = "Language ID is Empty or Null";
			log.addError(message);
			throw new Exception(message);
		}

		// 表名、Blob字段名、Blob类型或WhereClause为Null或“”，即异常
		if (tableName == null || "".equals(tableName.trim())) {
			String message = "Table Name is Empty or Null";
			log.addError(message);
			throw new Exception(message);
		}

		if (blobFieldName == null || "".equals(blobFieldName.trim())) {
			String message = "Lob Column Name is Empty or Null";
			log.addError(message);
			throw new Exception(message);
		}

		if (blobType == null || "".equals(blobType.trim())) {
			String message = "Lob Type is Empty or Null";
			log.addError(message);
			throw new Exception(message);
		}

		if (whereClause == null || "".equals(whereClause.trim())) {
			String message = "SQL Where Alias is Empty or Null";
			log.addError(message);
			throw new Exception(message);
		}

		Ret result = null;
		int i;
		try {
			// As in getBlob, the named-variable queue is always drained, and parameterType is
			// neither read nor reset.
			Object[] variables = takeVariableArrays();
			result = this.sqlService.setBlobAlias( // 
					appId, // 应用标识ID
					sessionId, // 会话ID
					langId, // 语言ID
					transName, // 事务名
					tableName, // 表名
					blobFieldName, // blob字段名称
					blobType, // blob类型
					whereClause, // SQL Where别名
					(String[]) variables[0], // 变量名称
					(String[]) variables[1], // 变量名值
					zipped, // 是否zip压缩
					zipped ? ZLibUtil.compress(blobData) : blobData // blob内容
			);

			i = result.getRc();
		} catch (Exception e) {
			log.addError(methodName + "remote call anomaly:" + e.getMessage());
			throw e;
		}

		// A -1 return code throws IxroTixException; otherwise the code itself is returned to the
		// caller.
		if (i == -1) {
			log.addError(methodName + "remote call error:"
					+ result.getErrdetail());
			throw new IxroTixException(i, result.getErrtext(), result
					.getErrdetail());
		}

		if (log.isTrace())
			log.addTrace(methodName
					+ "The function returned successfully! Length of Source Blob="
					+ blobData.length);

		return i;
	}

	/**
	 * 
	 * @return 服务器上的Date
	 */
	@SneakyThrows
	public java.util.Date getServerTime() {
		String methodName = "SQLCommandService.getServerTime()";

		if (log.isTrace())
			log.addTrace(methodName + "enter the function");

		// No checkState here: only a non-null proxy is needed, so no session or application id is
		// required.
		if (sqlService != null) {
			String serverTime = null;
			try {
				serverTime = sqlService.getServerTime();
			} catch (Exception e) {
				log.addError(methodName + "Internal call error:"
						+ e.getMessage());
				throw e;
			}

			// The server sends the time as a string, which DateHelper.parseTimeStamp turns into a
			// java.util.Date.
			java.util.Date returnedServerTime = DateHelper
					.parseTimeStamp(serverTime);

			if (log.isTrace())
				log
						.addTrace(methodName
								+ "The function returned successfully! ServerTime="
								+ returnedServerTime.toString());

			return returnedServerTime;

		} else {
			throw new Exception("the proxy object was not created！");
		}
	}

	/**
	 * 
	 * @return 返回许可信息
	 */
	public String getLicenceInfo() {
		String methodName = "SQLCommandService.getLicenceInfo()";
		String licenceInfo = "";

		if (log.isTrace())
			log.addTrace(methodName + "enter the function");

		// Without a proxy the method returns the initial empty string instead of throwing, unlike
		// getServerTime.
		if (sqlService != null) {
			try {
				licenceInfo = sqlService.licencedInfo();
			} catch (Exception e) {
				log.addError(methodName + "Internal call error:"
						+ e.getMessage());
				throw e;
			}
		}

		if (log.isTrace())
			log
					.addTrace(methodName
							+ "The function returned successfully! LicenceInfo="
							+ licenceInfo);

		return licenceInfo;
	}

	/**
	 * 执行SQLQuery的别名，并以指定的格式dataformat和编码charset返回DS数据<br>
	 * 按zipped选择getListStrAlias或getListBlobAlias远程调用
	 * 
	 * @param queryalias
	 *            被执行的Query别名
	 * @return RetDSInfo的返回结果，压缩时已解压DS数据
	 */
	@SneakyThrows
	private RetDSInfo getListStrOrBlob(String queryalias) {
		String methodName = "SQLCommandService.getListStrOrBlobAlias(String)";
		// Format, charset, caller and zip flag are copied once at entry, so the request and the
		// decompression below use the same settings.
		String dataformat = this.dataformat; // 数据格式
		String charset = this.charset; // 服务器到客户端的数据编码
		String caller = this.caller; // 返回结果DS数据中的caller参数
		boolean zipped = this.zipped; // 是否zip压缩
		int rc = 0;
		String errtext = "";
		String errdetail = "";

		RetDSInfo result = null;
		RetDSInfoBlob resultBlob = null;

		if (log.isTrace())
			log.addTrace(methodName + "enter the function");

		this.checkState();

		if (this.langId == null || "".equals(this.langId)) {
			String message = "Language ID is Empty or Null";
			this.parameters.clear();
			log.addError(message);
			throw new Exception(message);
		}

		if (queryalias == null || "".equals(queryalias)) {
			String message = "SQL Alias Command is Empty or Null";
			this.parameters.clear();
			log.addError(message);
			throw new Exception(message);
		}

		try {
			switch (this.parameterType) {
			case 1:
				// When zipped is false, the String variant returns a RetDSInfo ready to use. When
				// it is true, the Blob variant is called with charset, and its compressed result
				// is rebuilt after the try.
				if (!zipped) {
					result = this.sqlService.getListStrAlias( // 
							appId, // 应用标识ID
							sessionId, // 会话ID
							langId, // 语言ID
							queryalias, // SQLQuery的别名
							takeParameterInfos(), // 相应参数
							dsInfo, // DS信息
							dataformat, // 指定返回DS数据格式
							caller // 指定返回DS的caller参数
					);

					// The error text and detail are captured here so the single rc check after
					// finally can throw without knowing which of the four variants ran.
					rc = result.getRc();
					if (rc == -1) {
						errtext = result.getErrtext();
						errdetail = result.getErrdetail();
					}
				} else {
					resultBlob = this.sqlService.getListBlobAlias( // 
							appId, // 应用标识ID
							sessionId, // 会话ID
							langId, // 语言ID
							queryalias, // SQLQuery的别名
							takeParameterInfos(), // 相应参数
							dsInfo, // DS信息
							dataformat, // 指定返回DS数据格式
							charset, // 指定服务器到客户端的数据编码
							caller // 指定返回DS的caller参数
					);

					rc = resultBlob.getRc();
					if (rc == -1) {
						errtext = resultBlob.getErrtext();
						errdetail = resultBlob.getErrdetail();
					}
				}
				break;

			case 2:
				// The named-variable arrays are taken once and shared by both the zipped and
				// unzipped calls in this branch.
				Object[] variables = takeVariableArrays();
				if (!zipped) {
					result = this.sqlService.getListStrAliasPB( // 
							appId, // 应用标识ID
							sessionId, // 会话ID
							langId, // 语言ID
							queryalias, // SQLQuery的别名
							(String[]) variables[0], // 参数变量
							(String[]) variables[1], // 变量值
							dsInfo, // DS信息
							dataformat, // 指定返回DS数据格式
							caller // 指定返回DS的caller参数
					);

					rc = result.getRc();
					if (rc == -1) {
						errtext = result.getErrtext();
						errdetail = result.getErrdetail();
					}
				} else {
					resultBlob = this.sqlService.getListBlobAliasPB( // 
							appId, // 应用标识ID
							sessionId, // 会话ID
							langId, // 语言ID
							queryalias, // SQLQuery的别名
							(String[]) variables[0], // 参数变量
							(String[]) variables[1], // 变量值
							dsInfo, // DS信息
							dataformat, // 指定返回DS数据格式
							charset, // 指定服务器到客户端的数据编码
							caller // 指定返回DS的caller参数
					);

					rc = resultBlob.getRc();
					if (rc == -1) {
						errtext = resultBlob.getErrtext();
						errdetail = resultBlob.getErrdetail();
					}
				}
				break;
			}
		} catch (Exception e) {
			logCallFailure(methodName, queryalias, e.getMessage());
			throw e;
		} finally {
			this.parameterType = 1;
		}

		// 自定义异常处理
		if (rc == -1) {
			logCallFailure(methodName, queryalias, errdetail);
			throw new IxroTixException(rc, errtext, errdetail);
		}

		// 当zipped=true，生成DS数据解压
		if (zipped) {
			// For zipped calls a new RetDSInfo is built from the inflated data and ds-info
			// strings, decoded with charset. Only those two fields are set on it.
			try {
				result = new RetDSInfo();
				result.setData(ZLibUtil.decompress(resultBlob.getDatablob(),
						charset));
				result.setDsinfo(ZLibUtil.decompress(resultBlob.getDsinfo(),
						charset));
			} catch (Exception e) {
				log.addError(methodName
						+ "The abnormal call compression:" + e.getMessage());
				throw e;
			}
		}

		// The trace reports the data length, or 0 when no data came back.
		if (log.isTrace())
			log.addTrace(methodName
					+ "The function returned successfully! Length of data="
					+ (result.getData() == null ? "0" : result.getData().length()));

		return result;
	}

	/**
	 * 执行SQLQuery的别名，并以指定的格式dataformat和编码charset返回分页查询的DS数据<br>
	 * 按zipped选择getListStrPageAlias或getListBlobPageAlias远程调用
	 * 
	 * @param queryalias
	 *            被执行的Query别名
	 * @param queryPageIn
	 *            分页调用输入条件对象
	 * @return RetDSInfobyPage的返回结果，含DS数据及分页返回参数
	 */
	@SneakyThrows
	private RetDSInfobyPage getListStrOrBlobPage(String queryalias,
			PageActionInInfo queryPageIn) {
		String methodName = "SQLCommandService.getListStrOrBlobPageAlias(string,PageActionInInfo)";
		// The page input is validated first, before tracing and checkState. A null input or an
		// unknown page action throws before any queue is touched.
		this.checkPageInfo(queryPageIn, true);
		String dataformat = this.dataformat; // 数据格式
		String charset = this.charset; // 服务器到客户端的数据编码
		String caller = this.caller; // 返回结果DS数据中的caller参数
		boolean zipped = this.zipped; // 是否zip压缩
		int rc = 0;
		String errtext = "";
		String errdetail = "";

		RetDSInfobyPage result = null;
		RetDSInfoBlobbyPage resultBlob = null;

		if (log.isTrace())
			log.addTrace(methodName + "enter the function");

		this.checkState();

		if (this.langId == null || "".equals(this.langId)) {
			String message = "Language ID is Empty or Null";
			this.parameters.clear();
			log.addError(message);
			throw new Exception(message);
		}

		if (queryalias == null || "".equals(queryalias)) {
			String message = "SQL Alias Command is Empty or Null";
			this.parameters.clear();
			log.addError(message);
			throw new Exception(message);
		}

		try {
			switch (this.parameterType) {
			case 1:
				if (!zipped) {
					result = this.sqlService.getListStrPageAlias( // 
							appId, // 应用标识ID
							sessionId, // 会话ID
							langId, // 语言ID
							queryalias, // SQLQuery的别名
							takeParameterInfos(), // 相应参数
							dsInfo, // DS信息
							dataformat, // 指定返回DS数据格式
							queryPageIn,// 分页输入条件
							caller // 指定返回DS的caller参数
					);

					rc = result.getRc();
					if (rc == -1) {
						errtext = result.getErrtext();
						errdetail = result.getErrdetail();
					}
				} else {
					resultBlob = this.sqlService.getListBlobPageAlias( // 
							appId, // 应用标识ID
							sessionId, // 会话ID
							langId, // 语言ID
							queryalias, // SQLQuery的别名
							takeParameterInfos(), // 相应参数
							dsInfo, // DS信息
							dataformat, // 指定返回DS数据格式
							charset, // 指定服务器到客户端的数据编码
							queryPageIn, // 分页输入条件
							caller // 指定返回DS的caller参数
					);

					rc = resultBlob.getRc();
					if (rc == -1) {
						errtext = resultBlob.getErrtext();
						errdetail = resultBlob.getErrdetail();
					}
				}
				break;

			case 2:
				Object[] variables = takeVariableArrays();
				if (!zipped) {
					result = this.sqlService.getListStrPageAliasPB( // 
							appId, // 应用标识ID
							sessionId, // 会话ID
							langId, // 语言ID
							queryalias, // SQLQuery的别名
							(String[]) variables[0], // 参数变量
							(String[]) variables[1], // 变量值
							dsInfo, // DS信息
							dataformat, // 指定返回DS数据格式
							queryPageIn, // 分页输入条件
							caller // 指定返回DS的caller参数
					);

					rc = result.getRc();
					if (rc == -1) {
						errtext = result.getErrtext();
						errdetail = result.getErrdetail();
					}
				} else {
					resultBlob = this.sqlService.getListBlobPageAliasPB( // 
							appId, // 应用标识ID
							sessionId, // 会话ID
							langId, // 语言ID
							queryalias, // SQLQuery的别名
							(String[]) variables[0], // 参数变量
							(String[]) variables[1], // 变量值
							dsInfo, // DS信息
							dataformat, // 指定返回DS数据格式
							charset, // 指定服务器到客户端的数据编码
							queryPageIn, // 分页输入条件
							caller // 指定返回DS的caller参数
					);

					rc = resultBlob.getRc();
					if (rc == -1) {
						errtext = resultBlob.getErrtext();
						errdetail = resultBlob.getErrdetail();
					}
				}
				break;
			}
		} catch (Exception e) {
			logCallFailure(methodName, queryalias, e.getMessage());
			throw e;
		} finally {
			this.parameterType = 1;
		}

		// 自定义异常处理
		if (rc == -1) {
			logCallFailure(methodName, queryalias, errdetail);
			throw new IxroTixException(rc, errtext, errdetail);
		}

		if (zipped) {
			try {
				result = new RetDSInfobyPage();
				result.setData(ZLibUtil.decompress(resultBlob.getDatablob(),
						charset));
				result.setDsinfo(ZLibUtil.decompress(resultBlob.getDsinfo(),
						charset));
				// The server's page output is copied unchanged onto the rebuilt result, so the
				// public paged methods can fill the caller's PageActionOutInfo from it.
				result.setPageout(resultBlob.getPageout());
			} catch (Exception e) {
				log.addError(methodName
						+ "The abnormal call compression:" + e.getMessage());
				throw e;
			}
		}
		if (log.isTrace())
			log.addTrace(methodName
					+ "The function returned successfully! Length of data="
					+ (result.getData() == null ? "0" : result.getData().length()));

		return result;
	}

	/**
	 * 执行一组Query别名，
	 * 并返回相应的DS数据
	 * 
	 * @param queryalias
	 *            被执行的Query别名数组
	 * @return 多个查询各自的DS数据与DsInfo对象
	 */
	@SneakyThrows
	private RetDSInfoArray getMoreListStrOrBlob(String[] queryalias) {
		String methodName = "SQLCommandService.getMoreListStrOrBlobAlias(String[]))";
		String dataformat = this.dataformat; // 数据格式
		String charset = this.charset; // 服务器到客户端的数据编码
		String caller = this.caller; // 返回结果DS数据中的caller参数
		boolean zipped = this.zipped; // 是否压缩
		int rc = 0;
		String errtext = "";
		String errdetail = "";

		RetDSInfoArray result = null;
		RetDSInfoBlobArray resultBlob = null;

		if (log.isTrace())
			log.addTrace(methodName + "enter the function");

		this.checkState();
		if (this.langId == null || "".equals(this.langId)) {
			String message = "Language ID is Empty or Null";
			this.arrayParameters.clear();
			log.addError(message);
			throw new Exception(message);
		}

		// A null array is refused, but an empty array passes the loop below and goes to the remote
		// call with length 0.
		if (queryalias == null) {
			this.arrayParameters.clear();
			throw new Exception("sqlQueryAlias is Null");
		} else {
			int length = queryalias.length;
			for (int i = 0; i < length; i++) {
				// The message names the failing position; for {"q1", null} it reports index 1, and
				// the per-index positional map is emptied before throwing.
				if (queryalias[i] == null || "".equals(queryalias[i])) {
					this.arrayParameters.clear();
					throw new Exception("sqlQueryAlias["
							+ i + "] is Null or Empty");
				}
			}
			try {
				// In mode 2 the multi-query path reads the indexed variableMap, not the flat
				// named-variable lists that the single-alias paths use.
				switch (this.parameterType) {
				case 1:
					if (!zipped) {
						result = this.sqlService.getMoreListStrAlias( // 
								appId, // 应用标识ID
								sessionId, // 会话ID
								langId, // 语言ID
								queryalias, // 被执行的Query别名数组
								buildParameterInfoArrays(length), // 每个queryalias对应的参数
								dsInfo, // DS信息
								dataformat, // 指定返回DS数据格式
								caller // 指定返回DS的caller参数
						);

						rc = result.getRc();
						// 自定义异常处理
						if (rc == -1) {
							errtext = result.getErrtext();
							errdetail = result.getErrdetail();
						}
					} else {
						// The positional arrays are built per alias; a position with nothing
						// queued sends an empty ParameterInfoArray.
						resultBlob = this.sqlService.getMoreListBlobAlias( // 
								appId, // 应用标识ID
								sessionId, // 会话ID
								langId, // 语言ID
								queryalias, // 被执行的Query别名数组
								buildParameterInfoArrays(length), // 每个queryalias对应的参数
								dsInfo, // DS信息
								dataformat, // 指定返回DS数据格式
								charset, // 指定服务器到客户端的数据编码
								caller // 指定返回DS的caller参数
						);

						rc = resultBlob.getRc();
						// 自定义异常处理
						if (rc == -1) {
							errtext = resultBlob.getErrtext();
							errdetail = resultBlob.getErrdetail();
						}
					}
					break;

				case 2:
					if (!zipped) {
						result = this.sqlService.getMoreListStrAliasPB( // 
								appId, // 应用标识ID
								sessionId, // 会话ID
								langId, // 语言ID
								queryalias, // 被执行的Query别名数组
								buildSqlVariableInfos(length), // 每个queryalias对应的变量与变量值
								dsInfo, // DS信息
								dataformat, // 指定返回DS数据格式
								caller // 指定返回DS的caller参数
						);

						rc = result.getRc();
						// 自定义异常处理
						if (rc == -1) {
							errtext = result.getErrtext();
							errdetail = result.getErrdetail();
						}
					} else {
						resultBlob = this.sqlService.getMoreListBlobAliasPB( // 
								appId, // 应用标识ID
								sessionId, // 会话ID
								langId, // 语言ID
								queryalias, // 被执行的Query别名数组
								buildSqlVariableInfos(length), // 每个queryalias对应的变量与变量值
								dsInfo, // DS信息
								dataformat, // 指定返回DS数据格式
								charset, // 指定服务器到客户端的数据编码
								caller // 指定返回DS的caller参数
						);

						rc = resultBlob.getRc();
						// 自定义异常处理
						if (rc == -1) {
							errtext = resultBlob.getErrtext();
							errdetail = resultBlob.getErrdetail();
						}
					}
					break;
				}
			} catch (Exception e) {
				logCallFailure(methodName, queryalias, e.getMessage());
				throw e;
			} finally {
				this.parameterType = 1;
			}

			// 自定义异常处理
			if (rc == -1) {
				logCallFailure(methodName, queryalias, errdetail);
				throw new IxroTixException(rc, errtext, errdetail);
			}

			// 当zipped=true，DS数据解压
			if (zipped) {
				try {
					result = new RetDSInfoArray();
					// PnbUtil.genResultSetInfo turns the compressed per-query results into
					// ResultSetInfo objects, using charset.
					result.setResult(PnbUtil.genResultSetInfo(resultBlob.getResult(),
							charset));
				} catch (Exception e) {
					log.addError(methodName
							+ "The abnormal call compression:" + e.getMessage());
					throw e;
				}
			}

			if (log.isTrace())
				log.addTrace(methodName
						+ "The function returned successfully! rc=" + rc);

			// For unzipped calls this is the remote result as received; for zipped calls it is the
			// rebuilt array.
			return result;
		}
	}

	/**
	 * 执行Query别名，返回JAVA List类型<br>
	 * 此方法在getListStrOrBlob(queryalias:String)的结果上将DS数据以JAVA对象形式处理
	 * 
	 * @param queryalias
	 *            被执行的Query别名
	 * @return DS数据处理成的List类型对象
	 */
	public List getList(String queryalias) {
		// Used only as a prefix in log messages.
		String methodName = "SQLCommandService.getList(string)";
		RetDSInfo datas = null;
		try {
			datas = getListStrOrBlob(queryalias);
			// The instance dataformat that getListStrOrBlob read at entry is passed again here, so
			// the parser is told the format the data was requested in.
			return PnbUtil.getList(datas.getDsinfo(), dataformat, datas.getData(), this.getSimpleDateFormat());
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
	}

	/**
	 * 执行Query别名，并返回XML结构的DS数据<br>
	 * 调用前将dataformat设为xml
	 * 
	 * @param queryalias
	 *            被执行的Query别名
	 * @return XML数据
	 */
	public String getXmlData(String queryalias) {
		String methodName = "SQLCommandService.getXmlData(string)";
		RetDSInfo datas = null;
		try {
			// The format is set to xml before the query, so getListStrOrBlob requests XML and the
			// raw data string can be returned unchanged.
			setDataformat("xml");
			datas = getListStrOrBlob(queryalias);
			// The raw DS data is returned without parsing; it may be null when the server sent no
			// data.
			return datas.getData();
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
	}

	/**
	 * 执行Query别名，返回分页查询的List数据<br>
	 * 此方法在getListStrOrBlobPage的结果上将DS数据以JAVA对象形式处理
	 * 
	 * @param queryalias
	 *            被执行的Query别名
	 * @param queryPageIn
	 *            分页调用输入参数
	 * @param queryPageOut
	 *            分页调用输出参数，运行后返回值
	 * @return DS数据处理成的List类型对象
	 */
	public List getList(String queryalias, PageActionInInfo queryPageIn,
			PageActionOutInfo queryPageOut) {
		String methodName = "SQLCommandService.getList(String,PageActionInInfo,PageActionInInfo,PageActionOutInfo)";
		// Both page objects are checked before the remote call. The output object must exist
		// because genPageOutInfo fills it below.
		this.checkPageInfo(queryPageIn, true);
		this.checkPageInfo(queryPageOut, false);
		RetDSInfobyPage datas = null;
		List returnList = null;
		try {
			datas = getListStrOrBlobPage(queryalias, queryPageIn);
			returnList = PnbUtil.getList(datas.getDsinfo(), dataformat, datas
					.getData(), this.getSimpleDateFormat());
			// The server's page output is copied into the caller's queryPageOut, which is how the
			// caller learns the paging state after the call.
			PnbUtil.genPageOutInfo(queryPageOut, datas.getPageout());
			return returnList;
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
	}

	/**
	 * 执行一组Query别名，并返回List对象
	 * 
	 * @param queryAlias
	 *            被执行的Query别名数组
	 * @return 每个别名对应的List对象
	 */
	public List[] getMoreList(String[] queryAlias) {
		String methodName = "SQLCommandService.getMoreList(String[])";
		RetDSInfoArray multiData = null;
		List[] returnList = null;
		try {
			// Used only as a prefix in log messages.
			multiData = getMoreListStrOrBlob(queryAlias);
			ResultSetInfo[] result = multiData.getResult();
			// When there are no result sets the method returns null, not an empty array.
			if (result == null || result.length == 0)
				return returnList;
			else {
				// Entry i is built from the i-th result set, in the order the server returned
				// them.
				returnList = new ArrayList[result.length];
				int i = 0;
				for (i = 0; i < result.length; i++) {
					returnList[i] = PnbUtil.getList(result[i].getDsinfo(),
							dataformat, result[i].getData(), this.getSimpleDateFormat());
				}
				return returnList;
			}
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
	}

	/**
	 * 执行Query别名，并返回List map对象<br>
	 * 此方法在getListStrOrBlob(queryalias:String)的结果上将DS数据以JAVA对象形式处理
	 * 
	 * @param queryalias
	 *            被执行的Query别名
	 * @return JAVA map列表对象
	 */
	public List getListMap(String queryalias) {
		// Used only as a prefix in log messages.
		String methodName = "SQLCommandService.getMapList(string)";
		RetDSInfo datas = null;
		try {
			datas = getListStrOrBlob(queryalias);
			// Each row becomes a map, built from the ds-info and data returned by
			// getListStrOrBlob.
			return PnbUtil.getListMap(datas.getDsinfo(), dataformat, datas
					.getData(), this.getSimpleDateFormat());
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
	}

	/**
	 * 执行Query别名，返回分页查询的Map格式表格数据<br>
	 * 此方法在getListStrOrBlobPage的结果上将DS数据以JAVA对象形式处理
	 * 
	 * @param queryalias
	 *            被执行的Query别名
	 * @param queryPageIn
	 *            分页调用输入参数
	 * @param queryPageOut
	 *            分页调用输出参数，运行后返回值
	 * @return JAVA map列表对象
	 */
	public List getListMap(String queryalias, PageActionInInfo queryPageIn,
			PageActionOutInfo queryPageOut) {
		String methodName = "SQLCommandService.getMapList(String,PageActionInInfo,PageActionOutInfo)";
		this.checkPageInfo(queryPageIn, true);
		this.checkPageInfo(queryPageOut, false);
		RetDSInfobyPage datas = null;
		List returnList = null;
		try {
			datas = getListStrOrBlobPage(queryalias, queryPageIn);
			returnList = PnbUtil.getListMap(datas.getDsinfo(), dataformat,
					datas.getData(), this.getSimpleDateFormat());
			// The page output is written only after the rows were converted, so a conversion
			// failure leaves queryPageOut unchanged.
			PnbUtil.genPageOutInfo(queryPageOut, datas.getPageout());
			return returnList;
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
	}

	/**
	 * 执行一组Query别名，并返回List Map对象
	 * 
	 * @param queryAlias
	 *            被执行的Query别名数组
	 * @return 每个别名对应的List Map对象
	 */
	public List[] getMoreListMap(String[] queryAlias) {
		String methodName = "SQLCommandService.getMoreListMap(String[])";
		RetDSInfoArray multiData = null;
		List[] returnList = null;
		try {
			multiData = getMoreListStrOrBlob(queryAlias);
			ResultSetInfo[] result = multiData.getResult();
			if (result == null || result.length == 0)
				return returnList;
			else {
				returnList = new ArrayList[result.length];
				int i = 0;
				for (i = 0; i < result.length; i++) {
					// Each result set becomes a list of maps; the array has the same length as the
					// server's result array.
					returnList[i] = PnbUtil.getListMap(result[i].getDsinfo(),
							dataformat, result[i].getData(), this.getSimpleDateFormat());
				}
				return returnList;
			}
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
	}

	/**
	 * 执行Query别名，并将结果数据以JAVA Bean类型返回<br>
	 * 此方法在getListStrOrBlob(queryalias:String)的结果上将DS数据转换成Bean
	 * 
	 * @param queryalias
	 *            被执行的Query别名
	 * @param queryBeanClass
	 *            指定返回JAVABean的类
	 * @return 返回JAVABean对象结果集
	 */
	public List getListBean(String queryalias, Class queryBeanClass) {
		// Used only as a prefix in log messages.
		String methodName = "SQLCommandService.getListBean(string,Class)";
		RetDSInfo datas = null;
		try {
			datas = getListStrOrBlob(queryalias);
			// The rows are mapped onto instances of queryBeanClass by PnbUtil.getListBean.
			return PnbUtil.getListBean(datas.getDsinfo(), dataformat, datas
					.getData(), queryBeanClass, this.getSimpleDateFormat());
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
	}

	/**
	 * 执行Query别名，返回分页查询的JAVA Bean数据<br>
	 * 此方法在getListStrOrBlobPage的结果上将DS数据转换成Bean
	 * 
	 * @param queryalias
	 *            被执行的Query别名
	 * @param queryPageIn
	 *            分页调用输入参数
	 * @param queryPageOut
	 *            分页调用输出参数，运行后返回值
	 * @param queryBeanClass
	 *            指定返回JAVABean的类
	 * @return 返回JAVABean对象结果集
	 */
	public List getListBean(String queryalias, PageActionInInfo queryPageIn,
			PageActionOutInfo queryPageOut, Class queryBeanClass) {
		String methodName = "SQLCommandService.getListBean(String,PageActionInInfo,PageActionOutInfo,Class)";
		this.checkPageInfo(queryPageIn, true);
		this.checkPageInfo(queryPageOut, false);
		RetDSInfobyPage datas = null;
		List returnList = null;
		try {
			this.checkPageInfo(queryPageIn, true);
			this.checkPageInfo(queryPageOut, false);
			// By this point the page objects have been checked here and will be checked again
			// inside getListStrOrBlobPage before the remote call.
			datas = getListStrOrBlobPage(queryalias, queryPageIn);
			returnList = PnbUtil.getListBean(datas.getDsinfo(), dataformat,
					datas.getData(), queryBeanClass, this.getSimpleDateFormat());
			PnbUtil.genPageOutInfo(queryPageOut, datas.getPageout());
			return returnList;
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:"
					+ e.getMessage());
			throw e;
		}
	}

	/**
	 * 
	 * @param queryAlias
	 *            被执行的Query别名数组
	 * @param queryBeans
	 *            指定一组返回的JAVA Bean类
	 * @return 分别以JAVA Bean类的List返回结果
	 */
	@SneakyThrows
	public List[] getMoreListBean(String[] queryAlias, Class[] queryBeans) {
		String methodName = "SQLCommandService.getMoreListBean(String[],Class[])";
		RetDSInfoArray multiData = null;
		List[] returnList = null;

		try {
			// These checks run before the remote call. With three aliases and two bean classes the
			// length check throws and nothing is sent.
			if (queryBeans == null || queryBeans.length == 0)
				throw new Exception("beans class is Null or Empty");

			if (queryAlias == null || queryAlias.length == 0)
				throw new Exception("sqlQueryString is Null or Empty");

			if (queryAlias.length != queryBeans.length)
				throw new Exception(
						"sqlQueryAlias.length Not Equal beans.length");

			multiData = getMoreListStrOrBlob(queryAlias);

			ResultSetInfo[] result = multiData.getResult();
			if (result == null || result.length == 0)
				return returnList;
			else {
				returnList = new ArrayList[result.length];
				int i = 0;
				for (i = 0; i < result.length; i++) {
					// Result set i is mapped onto bean class queryBeans[i], so the classes must be
					// given in the same order as the aliases.
					returnList[i] = PnbUtil.getListBean(result[i].getDsinfo(),
							dataformat, result[i].getData(), queryBeans[i], this.getSimpleDateFormat());
				}

				return returnList;
			}
		} catch (Exception e) {
			log.addError(methodName + "Internal call error:" + e.getMessage());
			throw e;
		}
	}

	/**
	 * 检查分页调用时PageAction输入值，
	 * 如果不符合要求或参数为null值，要抛出异常
	 * 
	 * @param page
	 *            PageActionInInfo或PageActionOutInfo
	 * @param isInternal
	 *            是否为输入参数，用于选择null时的异常信息
	 */
	@SneakyThrows
	private static void checkPageInfo(Object page, boolean isInternal) {
		// Static helper that needs no instance state, used by every paged path.
		PageActionInInfo pageIn = null;
		if (page != null) {
			if (page instanceof PageActionInInfo) {
				pageIn = (PageActionInInfo) page;
				String pageAction = pageIn.getPageaction();
				// Page actions are compared case-insensitively, so "nextpage" is accepted. A null
				// action fails all five comparisons and throws.
				if (!"FirstPage".equalsIgnoreCase(pageAction)
						&& !"PriorPage".equalsIgnoreCase(pageAction)
						&& !"NextPage".equalsIgnoreCase(pageAction)
						&& !"LastPage".equalsIgnoreCase(pageAction)
						&& !"ToPage".equalsIgnoreCase(pageAction))
					throw new Exception(
							"Invalid Page Action Name! PageAction="
									+ pageIn.getPageaction());
			}
		} else {
			// isInternal only chooses which message is thrown for a null argument. A non-null
			// output object passes without any check.
			if (isInternal) {
				throw new Exception("PageActionInInfo Cant't Be Null!");
			} else {
				throw new Exception(
						"PageActionOutInfo Cant't Be Null!");
			}
		}
	}

	/**
	 * 获取remote调用的索引序号参数，并清空缓存
	 * 
	 * @return 返回request的ParameterInfo[]
	 */
	private ParameterInfo[] takeParameterInfos() {
		// Returns null when nothing is queued rather than an empty array; otherwise it converts
		// the list and empties it.
		ParameterInfo[] parmInfo = null;
		if (this.parameters.size() > 0) {
			// toArray into a ParameterInfo array requires every queued element to be a
			// ParameterInfo, or it throws ArrayStoreException.
			parmInfo = (ParameterInfo[]) this.parameters
					.toArray(new ParameterInfo[this.parameters.size()]);
			this.parameters.clear();
		}
		return parmInfo;
	}

	/**
	 * 获取remote调用一组索引别名的参数
	 * 
	 * @param arrayLength
	 *            一组别名的元素个数
	 * @return 返回request每个参数数组的ParameterInfoArray[]
	 */
	private ParameterInfoArray[] buildParameterInfoArrays(int arrayLength) {
		// Always returns exactly arrayLength entries, so each alias position has a slot even when
		// nothing was queued for it.
		ParameterInfoArray[] parmInfo = new ParameterInfoArray[arrayLength];
		List parmInfoList = null;
		for (int i = 0; i < arrayLength; i++) {
			// Keys are looked up as "0" to "length-1". With length 3 and values queued only at 0
			// and 2, slot 1 stays an empty ParameterInfoArray.
			parmInfoList = (ArrayList) this.arrayParameters
					.get(String.valueOf(i));
			parmInfo[i] = new ParameterInfoArray();
			if (parmInfoList != null && parmInfoList.size() > 0) {
				parmInfo[i].setParameterInfo((ParameterInfo[]) parmInfoList
						.toArray(new ParameterInfo[parmInfoList.size()]));
			}
		}
		// The whole map is emptied, including keys at or beyond arrayLength. Values queued at
		// index 5 for a three-alias batch are discarded without being sent.
		this.arrayParameters.clear(); // 清空参数别名列表数据
		return parmInfo;
	}

	/**
	 * 按批别名的索引，从Map对象中获取对应参数的名称与值数组，并为每个索引别名形成SqlVariableInfo对象
	 * 
	 * @param arrayLength
	 *            输出参数动态数组的长度
	 * @return 返回SQL动态变量和值及相关参数
	 */
	private SqlVariableInfo[] buildSqlVariableInfos(int arrayLength) {
		// Like buildParameterInfoArrays, one entry per alias position; positions with no variables
		// get a fresh, empty SqlVariableInfo.
		SqlVariableInfo[] parmInfo = new SqlVariableInfo[arrayLength];
		ArrayList[] parmInfoList = null;
		for (int i = 0; i < arrayLength; i++) {
			parmInfoList = (ArrayList[]) this.variableMap.get(String
					.valueOf(i));
			parmInfo[i] = new SqlVariableInfo();
			if (parmInfoList != null) {
				// A position whose entry does not hold exactly two lists keeps its empty
				// SqlVariableInfo; addParameter always creates two.
				if (parmInfoList.length != 2)
					continue; // 不是名称与值两个列表时跳过
				parmInfo[i].setVariables((String[]) parmInfoList[0].toArray(new String[parmInfoList[0]
						.size()]));
				parmInfo[i].setValues((String[]) parmInfoList[1].toArray(new String[parmInfoList[1]
						.size()]));
			}
		}
		// Emptied after the loop, so entries at positions beyond arrayLength are dropped as well.
		this.variableMap.clear(); // 清空变量别名与值列表数据
		return parmInfo;
	}

	/**
	 * 获取remote调用SqlVariables的变量名数组与变量值数组
	 * 
	 * @return 返回二维数组，分别是变量名与值的String[]
	 */
	private Object[] takeVariableArrays() {
		// Both arrays stay null when no names were queued. The remote PB calls then receive null
		// for both names and values.
		String[] varNames = null;
		String[] varValues = null;
		// Only the names list is tested, because values are always appended together with names
		// and the two sizes match.
		if (this.variableNames.size() > 0) {
			varNames = (String[]) this.variableNames.toArray(new String[this.variableNames
					.size()]);
			varValues = (String[]) this.variableValues.toArray(new String[this.variableValues
					.size()]);
		}
		// Both lists are emptied even when they were empty, so each call starts with no named
		// variables.
		this.variableNames.clear();
		this.variableValues.clear();

		// Slot 0 holds the names and slot 1 the values; every caller casts them back to String
		// arrays in that order.
		Object[] returnArrays = new Object[2];
		returnArrays[0] = varNames;
		returnArrays[1] = varValues;

		return returnArrays;
	}

	/**
	 * 清理remote前本地缓存调用参数
	 */
	public void clear() {
		// All five queues are emptied, but parameterType is left as it is.
		this.parameters.clear();
		this.arrayParameters.clear();
		this.variableMap.clear();
		this.variableNames.clear();
		this.variableValues.clear();
	}

	/**
	 * alias is typed Object so the same helper serves single aliases and alias arrays. Each
	 * failure writes two error lines: the connection context, then the method and the error
	 * detail.
	 */
	private void logCallFailure(String methodName, Object alias,
			String errdetail) {
		log.addError("Exeute Fail! [hostAddress=" + this.hostAddress
				+ ",protocolAdapter=" + this.protocolAdapter + ",appId="
				+ this.appId + ",langId=" + this.langId + ",alias=" + alias
				+ "]");
		log.addError(methodName + "remote call anomaly:" + errdetail);
	}
}
