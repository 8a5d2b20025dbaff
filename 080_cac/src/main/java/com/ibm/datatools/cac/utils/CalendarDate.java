package com.ibm.datatools.cac.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The Gregorian date and time fields of an instant in a time zone (GMT for none), months 1 to 12:
 * what the date dialogs read from the JDK's internal calendar, which Java 17 does not export.
 */
public final class CalendarDate {

	private final Calendar calendar;

	private CalendarDate(long millis, TimeZone zone) {
		calendar = new GregorianCalendar(zone == null ? TimeZone.getTimeZone("GMT") : zone); //$NON-NLS-1$
		calendar.setTimeInMillis(millis);
	}

	public static CalendarDate of(long millis, TimeZone zone) {
		return new CalendarDate(millis, zone);
	}

	public int getYear() {
		return calendar.get(Calendar.YEAR);
	}

	/** 1 to 12. */
	public int getMonth() {
		return calendar.get(Calendar.MONTH) + 1;
	}

	public int getDayOfMonth() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public int getHours() {
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	public int getMinutes() {
		return calendar.get(Calendar.MINUTE);
	}

	public int getSeconds() {
		return calendar.get(Calendar.SECOND);
	}
}
