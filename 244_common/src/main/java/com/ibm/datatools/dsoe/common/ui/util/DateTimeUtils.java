package com.ibm.datatools.dsoe.common.ui.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Common Utility for Date & Time
 * 
 */

public class DateTimeUtils {

	/**
	 * formatDateISO into ISO internet date/time format with format
	 * "yyyy-MM-dd  HH:mm:ss"
	 * 
	 * @param date
	 * @return String
	 */
	public static String formatDateISO(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss");
		String dateString = dateFormat.format(date);
		// Only the first colon, the one between date and time, becomes two spaces.
		// "yyyy-MM-dd:HH:mm:ss" turns into "yyyy-MM-dd  HH:mm:ss".
		return dateString.replaceFirst(":", "  ");
	}

	/**
	 * TimeStamp formated as: "yyyyMMddHHmmss"
	 * 
	 * @param date
	 * @return String
	 */
	public static String formatTS(Date date) {
		// A null date gives an empty string.
		if (date == null)
			return "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss");
		String dateString = dateFormat.format(date);
		// Removing the dashes and colons leaves 14 digits in yyyyMMddHHmmss order.
		return dateString.replaceAll("-", "").replaceAll(":", "");
	}
}
