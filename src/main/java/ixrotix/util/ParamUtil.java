/*
 * Builds positional parameter lists for SQL statements and stored procedures, with one overload
 * per Java type. Each call creates a parameter object, stores the value as text with a type tag
 * and appends it to the caller's list, so the list order is the call order and must match the
 * statement's placeholders. The addSQLParameter family fills ParameterInfo with a lower-case type
 * tag. The addParameter family fills SpParamInfo with an upper- or mixed-case data type and the
 * direction in, and addParameterOut adds an out parameter with no value.
 */
package ixrotix.util;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.List;

import ixrotix.helper.DateHelper;
import ixrotix.infobase.ParameterInfo;
import ixrotix.infobase.SpParamInfo;

/**
 * Sql Parameter
 * */
public class ParamUtil {

	/**
	 * A single char is sent under the string tag rather than a character type, so 'A' is stored as
	 * the text A.
	 */
	public static void addSQLParameter(List parameters, char paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(String.valueOf(paramValue));
		param.setType("string");
		parameters.add(param);

	}

	public static void addSQLParameter(List parameters, BigDecimal paramValue) {
		ParameterInfo param = new ParameterInfo();
		// String.valueOf turns a null BigDecimal into the text null; otherwise BigDecimal's
		// toString is used, so a value built from 1E+3 keeps that exponent form.
		param.setValue(String.valueOf(paramValue));
		param.setType("decimal");
		parameters.add(param);

	}

	public static void addSQLParameter(List parameters, String paramValue) {
		ParameterInfo param = new ParameterInfo();
		// A null String is stored here as the text null, unlike the String-taking variants named
		// for objects, dates, times, timestamps and clobs, which store the reference as given.
		param.setValue(String.valueOf(paramValue));
		param.setType("string");
		parameters.add(param);

	}

	public static void addSQLParameterObject(List parameters, String paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(paramValue);
		// The type tag is left empty, the only SQL variant without a named type.
		param.setType("");
		parameters.add(param);

	}

	public static void addSQLParameter(List parameters, int paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(String.valueOf(paramValue));
		param.setType("integer");
		parameters.add(param);

	}

	public static void addSQLParameter(List parameters, long paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(String.valueOf(paramValue));
		param.setType("long");
		parameters.add(param);

	}

	public static void addSQLParameter(List parameters, float paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(String.valueOf(paramValue));
		// Float text comes from Float.toString, so 0.1f gives 0.1 and 1e10f gives 1.0E10.
		param.setType("float");
		parameters.add(param);

	}

	public static void addSQLParameter(List parameters, double paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(String.valueOf(paramValue));
		// Doubles of magnitude 10^7 or more are written in exponent form, so 12345678.0 gives
		// 1.2345678E7.
		param.setType("double");
		parameters.add(param);
	}

	public static void addSQLParameter(List parameters, Date paramValue) {
		ParameterInfo param = new ParameterInfo();
		// DateHelper turns the date into text, and its pattern decides the exact form.
		param.setValue(DateHelper.formatDate(paramValue));
		param.setType("date");
		parameters.add(param);

	}

	public static void addSQLParameter(List parameters, Time paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(DateHelper.formatTime(paramValue));
		// A Time is tagged date in this family, whereas the stored-procedure overload tags it
		// TIME.
		param.setType("date");
		parameters.add(param);

	}

	public static void addSQLParameter(List parameters, Timestamp paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(DateHelper.formatTimeStamp(paramValue));
		param.setType("datetime");
		parameters.add(param);

	}

	public static void addSQLParameterDate(List parameters, String paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(paramValue);
		param.setType("date");
		parameters.add(param);

	}

	/**
	 * Pre-formatted text is stored exactly as passed; this time variant shares the date tag with
	 * addSQLParameterDate.
	 */
	public static void addSQLParameterTime(List parameters, String paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(paramValue);
		param.setType("date");
		parameters.add(param);

	}

	public static void addSQLParameterTimestamp(List parameters,
			String paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(paramValue);
		param.setType("datetime");
		parameters.add(param);

	}
	public static void addSQLParameterClob(List parameters,String paramValue){
		ParameterInfo param =  new ParameterInfo();
		param.setValue(paramValue);
		param.setType("clob");
		parameters.add(param);
	}
	public static void addSQLParameter(List parameters, boolean paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(String.valueOf(paramValue));
		// Booleans become the text true or false under the bit tag.
		param.setType("bit");
		parameters.add(param);

	}

	public static void addSQLParameter(List parameters, byte paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(String.valueOf(paramValue));
		// Byte values keep their sign, so (byte) 200 is stored as -56.
		param.setType("tinyint");
		parameters.add(param);

	}

	public static void addSQLParameter(List parameters, short paramValue) {
		ParameterInfo param = new ParameterInfo();
		param.setValue(String.valueOf(paramValue));
		param.setType("smallint");
		parameters.add(param);

	}

	/*
	 * Stored procedure (CallableStatement) parameters
	 * */

	public static void addParameter(List parameters, char paramValue) {
		// Each stored-procedure parameter carries a data type name and the direction in; a char
		// uses CHAR.
		SpParamInfo param = new SpParamInfo();
		param.setParamValue(String.valueOf(paramValue));
		param.setDataType("CHAR");
		param.setParamType("in");
		parameters.add(param);

	}

	public static void addParameter(List parameters, BigDecimal paramValue) {
		SpParamInfo param = new SpParamInfo();
		param.setParamValue(String.valueOf(paramValue));
		param.setDataType("decimal");
		param.setParamType("in");
		parameters.add(param);

	}

	public static void addParameter(List parameters, String paramValue) {
		SpParamInfo param = new SpParamInfo();
		// Unlike addSQLParameter(String), the value skips String.valueOf, so a null stays null.
		param.setParamValue(paramValue);
		param.setDataType("VARCHAR");
		param.setParamType("in");
		parameters.add(param);

	}

	public static void addParameter(List parameters, int paramValue) {
		SpParamInfo param = new SpParamInfo();
		param.setParamValue(String.valueOf(paramValue));
		param.setDataType("INTEGER");
		param.setParamType("in");
		parameters.add(param);

	}

	public static void addParameter(List parameters, long paramValue) {
		SpParamInfo param = new SpParamInfo();
		param.setParamValue(String.valueOf(paramValue));
		// A Java long maps to BIGINT and an int to INTEGER, matching their 64- and 32-bit ranges.
		param.setDataType("BIGINT");
		param.setParamType("in");
		parameters.add(param);

	}

	public static void addParameter(List parameters, float paramValue) {
		SpParamInfo param = new SpParamInfo();
		param.setParamValue(String.valueOf(paramValue));
		param.setDataType("FLOAT");
		param.setParamType("in");
		parameters.add(param);

	}

	public static void addParameter(List parameters, double paramValue) {
		SpParamInfo param = new SpParamInfo();
		param.setParamValue(String.valueOf(paramValue));
		param.setDataType("DOUBLE");
		param.setParamType("in");
		parameters.add(param);

	}

	public static void addParameter(List parameters, Date paramValue) {
		SpParamInfo param = new SpParamInfo();
		param.setParamValue(DateHelper.formatDate(paramValue));
		param.setDataType("DATE");
		param.setParamType("in");
		parameters.add(param);
	}

	public static void addParameter(List parameters, Time paramValue) {
		SpParamInfo param = new SpParamInfo();
		param.setParamValue(DateHelper.formatTime(paramValue));
		param.setDataType("TIME");
		param.setParamType("in");
		parameters.add(param);
	}

	public static void addParameter(List parameters, Timestamp paramValue) {
		SpParamInfo param = new SpParamInfo();
		param.setParamValue(DateHelper.formatTimeStamp(paramValue));
		param.setDataType("TIMESTAMP");
		param.setParamType("in");
		parameters.add(param);
	}

	public static void addParameter(List parameters, boolean paramValue) {
		SpParamInfo param = new SpParamInfo();
		param.setParamValue(String.valueOf(paramValue));
		param.setDataType("BIT");
		param.setParamType("in");
		parameters.add(param);

	}

	public static void addParameter(List parameters, byte paramValue) {
		SpParamInfo param = new SpParamInfo();
		param.setParamValue(String.valueOf(paramValue));
		param.setDataType("TINYINT");
		param.setParamType("in");
		parameters.add(param);
	}

	public static void addParameter(List parameters, short paramValue) {
		SpParamInfo param = new SpParamInfo();
		param.setParamValue(String.valueOf(paramValue));
		param.setDataType("SMALLINT");
		param.setParamType("in");
		parameters.add(param);

	}

	/**
	 * An out parameter has no value; its data type is sqlType's toString text, and a null sqlType
	 * throws NullPointerException before anything is added.
	 */
	public static void addParameterOut(List parameters, SqlType sqlType) {
		SpParamInfo param = new SpParamInfo();
		param.setDataType(sqlType.toString());
		param.setParamType("out");
		parameters.add(param);
	}
}
