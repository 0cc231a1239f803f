package ixrotix.helper;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期及时间助手函数
 */
public class DateHelper
{

	// 定义了三种格式
	public final static String timestampformat = "yyyy-MM-dd HH:mm:ss";

	public final static String dateformat = "yyyy-MM-dd";

	public final static String timeformat = "HH:mm:ss";

	/**
	 * 获取服务器时间，注意不同的时区所得到的时间是不一样的
	 */
	public static String getServerTime()
	{
		// SimpleDateFormat is not thread-safe, so each call builds its own instance. The time uses
		// the JVM's default time zone.
		return new SimpleDateFormat(timestampformat).format(new Date());
	}

	/* 从服务器返回的日期字符串，转为DATE
	 * @param dateString String
	 * @throws ParseException
	 * @return Date
	 */
	public static Date formatDate(String dateString)
			throws ParseException
	{
		// Null or empty input gives null, not an exception.
		if (StringHelper.isEmpty(dateString)) {
			return null;
		}
		return new SimpleDateFormat(dateformat).parse(dateString);
	}

	/* 从服务器返回的时间字符串，转为Date
	 * @param timeString String
	 * @throws ParseException
	 * @return Date
	 */
	public static Date formatTime(String timeString)
			throws ParseException
	{
		if (StringHelper.isEmpty(timeString)) {
			return null;
		}
		return new SimpleDateFormat(timeformat).parse(timeString);
	}

	/* 从服务器返回的时间戳字符串，转为Date
	 * @param timestampString String
	 * @throws ParseException
	 * @return Date
	 */
	public static Date formatTimestamp(String timestampString)
			throws ParseException
	{
		if (StringHelper.isEmpty(timestampString)) {
			return null;
		}
		return new SimpleDateFormat(timestampformat).parse(timestampString);
	}

	/**
	 * 把日期数据按指定格式转为字符串
	 * @param date Date
	 * @param format String
	 * @return String
	 */
	public static String formatDate(Date date, String format)
	{

		// Null gives an empty string, never null.
		if (date != null) {
			return new SimpleDateFormat(format).format(date);
		}
		return "";
	}

	/**
	 * 把日期数据转为字符串
	 * @param date Date
	 * @return String
	 */
	public static String formatDate(Date date)
	{
		if (date != null) {
			return new SimpleDateFormat(timestampformat).format(date);
		}
		return "";
	}

	/**
	 * 把DATE数据转为与服务器之间的字符串
	 * @param date Date
	 * @return String
	 */
	public static String formatDate(java.sql.Date date)
	{
		if (date != null) {
			return new SimpleDateFormat(dateformat).format(date);
		}
		return "";
	}

	/**
	 * 把TimeStamp数据转为与服务器之间的字符串
	 * @param timestamp TimeStamp
	 * @return String
	 */
	public static String formatTimeStamp(Timestamp timestamp)
	{
		if (timestamp != null) {
			return new SimpleDateFormat(timestampformat).format(timestamp);
		}
		return "";
	}

	/**
	 * 把Time数据转为与服务器之间的字符串
	 * @param time Time
	 * @return String
	 */
	public static String formatTime(Time time)
	{
		if (time != null) {
			return new SimpleDateFormat(timeformat).format(time);
		}
		return "";
	}

	/**
	 * 把字符串的日期数据转为DATE
	 * @param dateString String
	 * @return java.sql.Date
	 */
	public static java.sql.Date parseDate(String dateString)
			throws ParseException
	{
		if (StringHelper.isEmpty(dateString)) {
			return null;
		}
		Date date = new SimpleDateFormat(dateformat).parse(dateString);
		return new java.sql.Date(date.getTime());
	}

	/**
	 * 把字符串的时间数据转为Time
	 * @param timeString String
	 * @return Time
	 */
	public static Time parseTime(String timeString)
			throws ParseException
	{
		if (StringHelper.isEmpty(timeString)) {
			return null;
		}
		Date date = new SimpleDateFormat(timeformat).parse(timeString);
		return new Time(date.getTime());
	}

	/**
	 * 把字符串的时间戳数据转为TimeStamp
	 * @param timestampString String
	 * @return Timestamp
	 */
	public static Timestamp parseTimeStamp(String timestampString)
			throws ParseException
	{
		if (StringHelper.isEmpty(timestampString)) {
			return null;
		}
		Date date = new SimpleDateFormat(timestampformat).parse(timestampString);
		return new Timestamp(date.getTime());
	}

	/**
	 * 把Date数据转为TimeStamp
	 * @param date Date
	 * @return Timestamp
	 */
	public static Timestamp parseTimeStamp(Date date)
	{
		if (date == null) {
			return null;
		}
		return new Timestamp(date.getTime());
	}

   /**
	* 计算到每个TimeField的差
	*
	* @param startTime	计算开始时间	(in millisecond)
	* @param endTime	计算结束时间	(in millisecond)
	* @param timeField              TimeField的类型
	* @return			差数的整数部分
	* @see Calendar
	*/
	public static int fieldDifference(long startTime, long endTime, int timeField)
	{
		if (startTime == endTime) {
			return 0;
		} else if (startTime < endTime) {
			Calendar cal1 = Calendar.getInstance();
			cal1.setLenient(false);
			cal1.setTimeInMillis(startTime);

			Calendar cal2 = Calendar.getInstance();
			cal2.setLenient(false);
			cal2.setTimeInMillis(endTime);

			// Clears every Calendar field numbered above timeField, so those fields do not affect
			// the count.
			for (int iField = 0; iField < Calendar.FIELD_COUNT; iField++) {
				if (iField > timeField) {
					cal1.clear(iField);
					cal2.clear(iField);
				}
			}
			// Worked example with DATE from Jan 1 to Jan 20. Doubling tries steps 1, 2, 4, 8 and
			// 16, which all land before the end. Step 32 lands in February, so the search ends
			// with result 0 and i 32.
			int i = 1;
			long cmpFirst = cal1.getTimeInMillis();
			long cmpSecond = cal2.getTimeInMillis();
			int result = 0;
			long stTime = 0L;
			// 步长倍增，找到超过结束时间的上界
			do {
				cal1.setTimeInMillis(cmpFirst);
				cal1.add(timeField, i);
				stTime = cal1.getTimeInMillis();
				// A step that lands exactly on the end returns that step at once.
				if (stTime == cmpSecond) {
					result = i;
					break;
				} else if (stTime > cmpSecond) {
					break;
				}
				i = i << 1;
			}
			while (true);
			// 在上下界之间二分查找
			if (i > result) {
				int result1 = i;
				do {
					cal1.setTimeInMillis(cmpFirst);
					// Reads as (result + result1) >>> 1, because + binds tighter than >>>. The
					// unsigned shift keeps the midpoint non-negative even if the sum overflows. In
					// the example the steps 16, 24, 20, 18 and 19 follow, and 19 is returned.
					i = result + result1 >>> 1;
					cal1.add(timeField, i);
					stTime = cal1.getTimeInMillis();
					if (stTime == cmpSecond) {
						result = i;
						break;
					} else if (stTime > cmpSecond) {
						result1 = i;
						continue;
					}
					result = i;
				}
				while (result1 > result);
			}
			// The result counts only whole units from start to end.
			return result;
		}
		// A start time later than the end time is rejected.
		throw new RuntimeException("The setting time is largger than the current system time!");
	}
}
