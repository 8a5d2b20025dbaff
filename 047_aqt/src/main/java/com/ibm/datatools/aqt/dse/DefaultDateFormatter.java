/*
 * Static helpers that turn Timestamps and Calendars into text and parse date-time text into a
 * Timestamp. Every method works through four DateFormat objects that are created once, when the
 * class is initialized, from the default locale: full date with medium time, short date, short
 * time, and the default date-time style. The format methods return null for null input. The
 * getInstance singleton has no state, because every working method is static.
 */
package com.ibm.datatools.aqt.dse;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DefaultDateFormatter {

	private static DefaultDateFormatter instance;

	/**
	 * Private constructor.
	 */
	private DefaultDateFormatter() {
	}

	/**
	 * @return the shared instance
	 */
	public static DefaultDateFormatter getInstance() {

		if (instance == null) {
			instance = new DefaultDateFormatter();
		}

		return instance;
	}

	public static String formatDefault(Timestamp timest) {

		if (timest == null)
			return null;

		return defaultDTF.format(timest);
	}

	public static String formatDefault(Calendar cal) {

		if (cal == null)
			return null;

		return defaultDTF.format(cal.getTime());
	}

	private static DateFormat defaultDTF = DateFormat.getDateTimeInstance(
			DateFormat.FULL, DateFormat.MEDIUM);

	private static DateFormat sdfDate = SimpleDateFormat.getDateInstance(
			DateFormat.SHORT);
	private static DateFormat sdfTime = SimpleDateFormat.getTimeInstance(
			DateFormat.SHORT);
	/**
	 * The no-argument factory uses the DEFAULT (medium) style for both date and time, so text
	 * passed to parseDateAndTimeToTimestamp must follow that style.
	 */
	private static DateFormat sdfDateTime = SimpleDateFormat
			.getDateTimeInstance();

	public static String formatShortDateDefault(Calendar cal) {
		if (cal == null) {
			return null;
		}
		return sdfDate.format(cal.getTime());
	}

	public static String formatShortTimeDefault(Calendar cal) {
		if (cal == null) {
			return null;
		}
		return sdfTime.format(cal.getTime());
	}

	public static String formatShortDateDefault(Timestamp timest) {
		if (timest == null)
			return null;
		return sdfDate.format(timest);
	}

	public static String formatShortTimeDefault(Timestamp timest) {
		if (timest == null)
			return null;
		return sdfTime.format(timest);
	}

	/**
	 * Returns the short-date pattern in localized form, for display as an input hint; getTimeHint
	 * does the same for short time.
	 */
	public static String getDateHint() {
		return ((SimpleDateFormat) sdfDate).toLocalizedPattern();
	}

	public static String getTimeHint() {
		return ((SimpleDateFormat) sdfTime).toLocalizedPattern();
	}

	public static Timestamp parseDateAndTimeToTimestamp(String str)
			throws ParseException {
		Timestamp ret = null;
		try {
			// DateFormat.parse(String) throws ParseException when the start of the text does not
			// parse, and it may ignore trailing text. The exception is passed on unchanged.
			Date d = sdfDateTime.parse(str);
			ret = new Timestamp(d.getTime());
		} catch (ParseException e) {
			throw e;
		}
		return ret;
	}

	public static String formatDateString(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		// Calendar months are zero-based, so month 0 gives January. The time fields keep the
		// current time, but only the date part is formatted.
		cal.set(year, month, day);
		return sdfDate.format(cal.getTime());
	}

}
