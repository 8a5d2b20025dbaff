package com.ibm.datatools.routines.core.util;

import java.util.StringTokenizer;

/** 
* TimeFormater formats the elapse time periods into a string
* <br> 
* 
*/
public class TimeFormater {

	public static String formatElapseTime(long elapseTime) {
		
		java.util.Calendar calendar = new java.util.GregorianCalendar();

		// Subtracting the zone offset makes java.sql.Time, which prints local time, show the
		// elapsed amount. For example, 3,723,000 ms prints 01:02:03. The value wraps after 24
		// hours.
		long timeMS  = elapseTime - calendar.get(java.util.Calendar.ZONE_OFFSET);
		
		java.sql.Time time = new java.sql.Time(timeMS);
		return time.toString();
	}


	/**
	 * Returns the no of sec of the external format (hh:mm:ss) as double
	 * @param externalFormat the time in external format
	 * @return secs in double of external form
	 */
	public static double formatToSecs(String externalFormat) {
		StringTokenizer st = new StringTokenizer(externalFormat, ":"); //$NON-NLS-1$
		long hInSecs = 0;
		long mInSecs = 0;
		double secs  = 0;
		
		if (st.countTokens() == 3) {
			hInSecs = Integer.parseInt(st.nextToken()) * 3600;
			mInSecs = Integer.parseInt(st.nextToken()) * 60;
			// At most the first 9 characters of the seconds token, such as "05.123456", are used.
			// Input without exactly three fields returns 0.
			String secsToken = st.nextToken();
			secs    = Double.valueOf(secsToken.substring(0, Math.min(9, secsToken.length()))).doubleValue();
			return (hInSecs + mInSecs + secs);
		}
		return 0;
	}

	/* 
	 * Returns formated form of timeInSecs, hhh:mm:ss.ddd
	 */
	public static String formatToExt(double timeInSecs) {
		long hour = (long) Math.floor(timeInSecs / 3600.0);
		// The hours are removed by the modulo, for example 3725.5 s gives 1, 2 and 5.5.
		long min  = (long) Math.floor(timeInSecs / 60.0);
		min = min % 60;
		double secs = timeInSecs - (hour * 3600L) - (min * 60L);
		return new StringBuilder( String.valueOf(doubleDigit(hour))).append(":").append(doubleDigit(min)).append(":").append(doubleDigit(secs)).toString(); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
	}
	
	/* Insert one more leading 0 if len is 1
	 */
	private static String doubleDigit(long t) {   
		String ts = String.valueOf(t);
		if (ts.length() == 1) {ts = new StringBuilder("0").append(ts).toString();} //$NON-NLS-1$
		return ts;
	}
	
	/* Insert one more leading 0 if there is only one digit before the decimal point
	 */
	private static String doubleDigit(double t) {
		String ts = String.valueOf(t);
		// Only values below 10 have a single digit before the decimal point. For 5.5 this gives
		// "05.5".
		if(ts.indexOf('.') == 1) {
			ts = new StringBuilder( "0").append(ts).toString(); //$NON-NLS-1$
		}
		return ts;
	}

}
