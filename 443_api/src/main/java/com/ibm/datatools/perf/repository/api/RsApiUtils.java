package com.ibm.datatools.perf.repository.api;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.TimeZone;

/**
 * Static string and time helpers for the repository API.
 */
public class RsApiUtils {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of IBM\n" +
		"5724-Y94\n" +
		" Copyright IBM Corp. 2011 All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.";

	/**
	 * Joins the elements in iteration order, appending the separator only between elements, so
	 * there is no trailing separator. A null element is written as the text null. An empty
	 * collection gives an empty string. For example, [a, null, c] with "," gives a,null,c.
	 */
	public static String join(Collection col, String separator) {
		StringBuffer buf = new StringBuffer();
		Object element;
		Iterator it = col.iterator();
		while (it.hasNext()) {
			element =  it.next();
			if (element == null) {
				buf.append("null");
			} else {
				buf.append(element.toString());
			}
			if (it.hasNext()) {
				buf.append(separator);
			}
		}
		return buf.toString();
	}

	/**
	 *
	 * @param col - Collection to join with the separator string
	 * @param separator - character that separates the individual elements
	 * @return joined String containing the col elements, e.g. a,b,c
	 */
	public static String join(Collection col, char separator) {
		// Delegates to the String overload, so both overloads produce the same output.
		return join(col, Character.toString(separator));
	}

	/**
	 *
	 * @param col - Collection to join with the separator string
	 * @param separator - separator String that separates the individual elements
	 * @param quoteChar - String to used to quote individual elements of col
	 * @return joined String containing the col elements, e.g. 'a','b','c'
	 */
	public static String joinQuoted(Collection col, String separator, String quoteChar) {
		// Works like join, but wraps every element, including a null, in quoteChar. For example,
		// [a, b] with "," and "'" gives 'a','b'.
		StringBuffer buf = new StringBuffer();
		Object element;
		Iterator it = col.iterator();
		while (it.hasNext()) {
			element = it.next();
			buf.append(quoteChar);
			if (element == null){
				buf.append("null");
			} else {
				buf.append(element.toString());
			}
			buf.append(quoteChar);
			if (it.hasNext()) {
				buf.append(separator);
			}
		}
		return buf.toString();
	}
	
	/**
	 * Formats the calendar's time in the calendar's own time zone, with the default locale style,
	 * then appends the zone's display name in parentheses.
	 */
	public static String getCalendarWithTimeZoneAsString ( Calendar cal ) {
		DateFormat df = DateFormat.getDateTimeInstance();
		// Without this line the formatter would use the JVM default zone, and the text would not
		// match the zone name appended after it.
		df.setTimeZone( cal.getTimeZone() );
		return new StringBuilder(df.format(cal.getTime())).append("(").append(cal.getTimeZone().getDisplayName()).append(")").toString();
	}
	
	/**
	 * Formats the timestamp as it appears in tz and appends tz's display name in parentheses.
	 * Below millisecond precision, the nanoseconds are not shown.
	 */
	public static String getTimestampWithTimeZoneAsString ( Timestamp ts, TimeZone tz) {
		DateFormat df = DateFormat.getDateTimeInstance();
		df.setTimeZone( tz );
		return new StringBuilder(df.format(ts)).append("(").append(tz.getDisplayName()).append(")").toString();
	}
	
	/**
	 * Returns null for a null timestamp. Otherwise it returns a Gregorian calendar in tz that
	 * holds the same instant.
	 */
	public static Calendar createCalendarFromTimestamp ( Timestamp ts, TimeZone tz) {
		if ( ts != null ) {
			Calendar cal = new GregorianCalendar(tz);
			cal.setTime(ts);
			return cal;
		} else return null;
	}

}
