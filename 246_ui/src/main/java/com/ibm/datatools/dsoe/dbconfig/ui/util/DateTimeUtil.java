/*
 * Converts date, time and timestamp strings into the text form printed by java.sql.Date, Time and
 * Timestamp, checks whether such strings parse, and reads the current timestamp from the database
 * through a dynamic SQL executor. Each converter parses with one or more SimpleDateFormat patterns
 * and reformats the result, and the variants taking op apply that converter to each
 * comma-separated element when op is IN. Parse errors are caught: converters then return an empty
 * string and checkers return false.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;

public class DateTimeUtil {
	private static final String CLASS_NAME = DateTimeUtil.class.getName();

	/**
	 * SimpleDateFormat is not thread-safe, so this shared one formats and parses under its own
	 * lock.
	 */
	public static final DateFormat fmt = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss.SSS") {
		public synchronized StringBuffer format(java.util.Date date, StringBuffer toAppendTo, FieldPosition pos) {
			return super.format(date, toAppendTo, pos);
		}

		// DateFormat.parse(String) delegates to this overload, so single-argument parse calls on
		// fmt also run under the lock.
		public synchronized java.util.Date parse(String text, ParsePosition pos) {
			return super.parse(text, pos);
		}
	};

	/**
	 * Parsing is lenient, so out-of-range fields roll over rather than fail, and java.sql.Date
	 * reformats the result with month and day zero-padded; unparseable input yields an empty
	 * string.
	 */
	public static String convertDate(String date) {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(format.parse(date));
			java.sql.Date d = new java.sql.Date(cal.getTimeInMillis());

			return d.toString();
		} catch (ParseException e) {

		}

		return "";
	}

	public static String convertDate(String date, String op) {
		StringBuffer buffer = new StringBuffer();

		// For IN, each comma-separated element is converted on its own and rejoined with commas;
		// StringTokenizer skips empty elements, and an element that fails to parse adds an empty
		// string, so three elements whose middle one fails give X,,Z with X and Z converted.
		if ("IN".equalsIgnoreCase(op)) {
			StringTokenizer stn = new StringTokenizer(date, ",");

			int count = stn.countTokens();

			for (int i = 0; i < count; i++) {
				String token = stn.nextToken();
				if (i > 0) {
					buffer.append(",");
				}
				buffer.append(convertDate(token));
			}
			stn = null;
		}
		else {
			buffer.append(convertDate(date));
		}

		return buffer.toString();
	}

	/**
	 * Follows the same scheme as convertDate, with the HH:mm:ss pattern and java.sql.Time as the
	 * formatter.
	 */
	public static String convertTime(String time) {
		SimpleDateFormat format = new SimpleDateFormat(
				"HH:mm:ss");
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(format.parse(time));
			java.sql.Time t = new java.sql.Time(cal.getTimeInMillis());
			return t.toString();
		} catch (ParseException e) {

		}
		return "";
	}

	public static String convertTime(String date, String op) {
		StringBuffer buffer = new StringBuffer();

		if ("IN".equalsIgnoreCase(op)) {
			StringTokenizer stn = new StringTokenizer(date, ",");

			int count = stn.countTokens();

			for (int i = 0; i < count; i++) {
				String token = stn.nextToken();
				if (i > 0) {
					buffer.append(",");
				}
				buffer.append(convertTime(token));
			}
			stn = null;
		}
		else {
			buffer.append(convertTime(date));
		}

		return buffer.toString();
	}

	/**
	 * Tries three patterns, most precise first: the shared fmt with milliseconds, then seconds,
	 * then date only, and the first that parses wins. A date-only input comes back with 00:00:00.0
	 * appended, because Timestamp.toString prints zero nanoseconds as .0.
	 */
	public static String convertTimestamp(String timestamp) {
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(fmt.parse(timestamp));
			java.sql.Timestamp t = new java.sql.Timestamp(cal.getTimeInMillis());
			return t.toString();
		} catch (ParseException e) {
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			try {
				cal.setTime(format.parse(timestamp));
				java.sql.Timestamp t = new java.sql.Timestamp(cal
						.getTimeInMillis());
				return t.toString();
			} catch (ParseException e1) {
				format = new SimpleDateFormat("yyyy-MM-dd");
				try {
					cal.setTime(format.parse(timestamp));
					java.sql.Timestamp t = new java.sql.Timestamp(cal
							.getTimeInMillis());
					return t.toString();
				} catch (ParseException e2) {

				}

			}
		}
		return "";
	}

	public static String convertTimestamp(String date, String op) {
		StringBuffer buffer = new StringBuffer();

		if ("IN".equalsIgnoreCase(op)) {
			StringTokenizer stn = new StringTokenizer(date, ",");

			int count = stn.countTokens();

			for (int i = 0; i < count; i++) {
				String token = stn.nextToken();
				if (i > 0) {
					buffer.append(",");
				}
				buffer.append(convertTimestamp(token));
			}
			stn = null;
		}
		else {
			buffer.append(convertTimestamp(date));
		}

		return buffer.toString();
	}

	/**
	 * Accepts only fmt's millisecond pattern, with no fallbacks, and returns null rather than an
	 * empty string when parsing fails.
	 */
	public static Timestamp getTimestamp(String timestamp) {
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(fmt.parse(timestamp));
			java.sql.Timestamp t = new java.sql.Timestamp(cal.getTimeInMillis());
			return t;
		} catch (ParseException e) {

		}

		return null;
	}

	/**
	 * To retrieve the current timestamp from subsystem
	 * 
	 * @return
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	public static Timestamp getSubsystemCurrentTimestamp(Connection conn)
			throws ConnectionFailException, OSCSQLException {
		// Selecting from the one-row SYSIBM.SYSDUMMY1 table yields a single row holding the
		// database server's CURRENT TIMESTAMP rather than the client clock.
		String sql = "SELECT CURRENT TIMESTAMP AS TIMESTAMP FROM SYSIBM.SYSDUMMY1";

		DynamicSQLExecutor executor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		executor.setSQLStatement(sql);
		try {
			ResultSet rs = executor.executeQuery();
			// The first row is returned at once, and the finally block still releases the executor
			// on this path; null comes back only when no row is returned.
			while (rs.next()) {
				return rs.getTimestamp(1);
			}
			rs.close();
			rs = null;
		} catch (ConnectionFailException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME,
						"getCurrentTimestamp",
						"Failed to get current timestamp from subsystem.");
			}
			throw e;
		} catch (OSCSQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME,
						"getCurrentTimestamp",
						"Failed to get current timestamp from subsystem.");
			}
			throw e;
		} catch (SQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(e, CLASS_NAME,
						"getCurrentTimestamp",
						"Failed to get current timestamp from subsystem.");
			}
			// Plain JDBC errors are rewrapped with their SQL error code and state, so callers only
			// ever see the two declared exception types.
			throw new OSCSQLException(e, new OSCMessage(
					"04010201"), e.getErrorCode(), e
					.getSQLState());
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		return null;
	}

	public static boolean checkDateValid(String date) {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd");
		// Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
		// over.
		format.setLenient(false);
		try {
			format.parse(date);
		} catch (ParseException e) {
			return false;
		}

		// parse(String) accepts a valid prefix and ignores the rest, so a second parse records
		// where parsing stopped, and any leftover text other than whitespace makes the date
		// invalid.
		ParsePosition pos = new ParsePosition(0);
		format.parse(date, pos);
		return date.substring(pos.getIndex()).trim().length() == 0;
	}

	public static boolean checkTimeValid(String time) {
		SimpleDateFormat format = new SimpleDateFormat(
				"HH:mm:ss");
		// The format stays lenient and trailing text is not examined, so out-of-range fields roll
		// over and still count as valid.
		try {
			format.parse(time);
		} catch (ParseException e) {
			return false;
		}

		return true;
	}

	/**
	 * Uses the same three-pattern cascade as convertTimestamp, so it returns true exactly when
	 * convertTimestamp would return a non-empty string.
	 */
	public static boolean checkTimestampValid(String timestamp) {
		try {
			fmt.parse(timestamp);
		} catch (ParseException e) {
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			try {
				format.parse(timestamp);
			} catch (ParseException e1) {
				format = new SimpleDateFormat("yyyy-MM-dd");
				try {
					format.parse(timestamp);
				} catch (ParseException e2) {
					return false;
				}
			}
		}
		return true;
	}

}
