package com.ibm.datatools.dsws.rt.common;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Utility class for formatting and parsing java SQL date time format
 * The java sql classes extend the java.util.Date classes to support SQL 
 * formatting, hence we use java.text.SimpleDateFormat to parse the strings
 * and to format the java.util.Date to SQL
 * format. Check the java.sql.* classes to understand the SQL supported formats.
 */
public class DateTimeFormat 
{
	/**
	 * These patterns are used both to format and to reparse, so changing them affects every method
	 * here.
	 */
	public static final String DATE_PATTERN = 						"yyyy-MM-dd";
	public static final String TIME_PATTERN = 						"HH:mm:ss";
	public static final String DATETIME_PATTERN = 					DATE_PATTERN + "'T'" + TIME_PATTERN;

	// database server timezone
	private String _dbTimeZone;
	
	// components of the last tokenized value
	private String yyyymmdd, hhmmss;
	private int    nanos;
	private String timezone;
	
	/**
	 * A null zone means GMT is used wherever the server zone would apply.
	 */
	public DateTimeFormat(String timeZone)
	{
		_dbTimeZone = timeZone;
	}
	
	/**
	 * Format SQL date to xml date string yyyy-MM-dd
	 * @param datetime
	 * @return String
	 * @throws ParseException
	 * NOTE: The xsd date format is "yyyy-MM-dd" which is the value returned by java.sql.Date.toString()
	 */
	public String format(java.sql.Date datetime) throws ParseException
	{
		SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
		// With a server zone, toString() yields the wall-clock text, which is read in that zone
		// and rewritten in GMT before 'Z' is appended.
		if(_dbTimeZone != null)
		{
			format.setTimeZone(TimeZone.getTimeZone(_dbTimeZone));
			// get the date as string
			String dateStr  = datetime.toString();
			// format the date	
			java.util.Date dt = format.parse(dateStr);
			// format the date in GMT
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
			format.format(dt);
			return(new StringBuffer().append(format.format(dt)).append("Z").toString());
		}
		else 
		
			return(new StringBuffer().append(format.format(datetime)).append("Z").toString());
	}

	/**
	 * Format SQL time to xml time String HH:mm:ss
	 * @param datetime
	 * @return String
	 * @throws ParseException
	 * NOTE: The time format is "HH:mm:ss" which is the value returned by java.sql.Time.toString()
	 */
	public String format(java.sql.Time datetime) throws ParseException
	{
		SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN);
		if(_dbTimeZone != null)
		{
					format.setTimeZone(TimeZone.getTimeZone(_dbTimeZone));
					// get the date as string
					String timeStr  = datetime.toString();
					// format the date	
					java.util.Date dt = format.parse(timeStr);
					// format the date in GMT
					format.setTimeZone(TimeZone.getTimeZone("GMT"));
					format.format(dt);
					return(new StringBuffer().append(format.format(dt)).append("Z").toString());
		}
		else 
		
			return(new StringBuffer().append(format.format(datetime)).append("Z").toString());
	}
	
	/**
	 * Format SQL timestamp to xml date time yyyy-MM-dd'T'HH:mm:ss 
	 * @param datetime
	 * @return String
	 * @throws ParseException
	 * NOTE: java.sql.Timestamp.toString() separates date and time with a space.
	 * We need to replace the space with a "T" to match the xsd date-time format.
	 */
	public String format(java.sql.Timestamp datetime) throws ParseException
	{
		SimpleDateFormat format = new SimpleDateFormat(DATETIME_PATTERN);
		String dateStr = "";
		String nanoSecs = "";
		if(_dbTimeZone != null)
		{
					format.setTimeZone(TimeZone.getTimeZone(_dbTimeZone));
					// get the date as string
					String str = datetime.toString();
					// replace spaces with T and get rid of trailing spaces
					str = str.trim();
					// Timestamp.toString() separates date and time with a space and appends the
					// fraction, which the pattern stops before.
					str = str.replace(' ', 'T');
					// format the date	
					java.util.Date dt = format.parse(str);
					// format the date in GMT
					format.setTimeZone(TimeZone.getTimeZone("GMT"));
					dateStr = format.format(dt);
					
					// The fraction comes from getNanos() rather than the pattern because
					// DATETIME_PATTERN has no sub-second field.
					nanoSecs = (new StringBuffer().append(datetime.getNanos())).toString();
					
					// getNanos() has no leading zeros. For example, 5000000 pads to "005000000"
					// and is then trimmed to "005", so the digits land in the right decimal
					// places.
					while (nanoSecs.length() < 9)
						nanoSecs = '0' + nanoSecs;
					
					// keep at least 3 fraction digits, strip off any trailing '0's
					while (nanoSecs.length() > 3 && nanoSecs.endsWith("0"))
						nanoSecs = nanoSecs.substring(0, nanoSecs.length() - 1);
					
		}
		else 
		{
				dateStr = format.format(datetime);
				nanoSecs = (new StringBuffer().append(datetime.getNanos())).toString();
				
				while (nanoSecs.length() < 9)
					nanoSecs = '0' + nanoSecs;
				
				// keep at least 3 fraction digits, strip off any trailing '0's
				while (nanoSecs.length() > 3 && nanoSecs.endsWith("0"))
					nanoSecs = nanoSecs.substring(0, nanoSecs.length() - 1);
				
		}
		
		// The result always has at least three fraction digits and ends in 'Z'.
		return(new StringBuffer().append(dateStr).append(".").append(nanoSecs).append("Z").toString());
	}

	/**
	 * Parses the given xml date format to SQL date
	 * <br>
	 * NOTE 1: xsd date format can be "YYYY-MM-DD". <br>
	 * xsd date also can have timezone following the date. The format is "YYYY-MM-DDZ"<br> or "YYYY-MM-DD+HH:MM"  or 
	 * "YYYY-MM-DD-HH:MM". <br>(Time zone is either Z for GMT time <br>
	 * or "+" or "-" difference between UTC and local date and time)<br>
	 * If no time zone is specified on an xsd,date, take the DB2 SQL engine servers' 
	 * default timezone to parse the date
	 * <br>
	 * NOTE 2: xsd dateTime format can be: YYYY-MM-DDThh:mm:ss.sss <br>
	 * Note: xsd dateTime also can have timezone following the seconds. The format is YYYY-MM-DDThh:mm:ss.sssZ<br>
	 * or YYYY-MM-DDThh:mm:ss.sss+HH:MM or YYYY-MM-DDThh:mm:ss.sss-HH:MM (Time zone is either Z for GMT time <br>
	 * or "+" or "-" difference between UTC time and local time)<br>
	 * If no time zone is specified on an xsd,dateTime, take the DB2 SQL engine servers' timezone 
	 * to parse the date
	 * @param datetime
	 * @return java.sql.Date
	 */
	public Date parseDate(String  datetime) throws ParseException
	{
		datetime = datetime.trim();
		// Tokenizing fills yyyymmdd, hhmmss, nanos and timezone on this instance, so it must run
		// before the parse below. Concurrent calls on one instance share these fields.
		tokenizeDate(datetime);
		
		SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
		// An explicit zone in the text wins. Without one the server zone applies, then GMT.
		if(timezone != null)
		{
			format.setTimeZone(TimeZone.getTimeZone(timezone));
		}
		else if(_dbTimeZone != null)
		{
			format.setTimeZone(TimeZone.getTimeZone(_dbTimeZone));
		}
		else {
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
		}
		java.util.Date dt = format.parse(yyyymmdd);
		// format the date in server timezone
		if(_dbTimeZone != null)
			format.setTimeZone(TimeZone.getTimeZone(_dbTimeZone));
		else 
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
		// The instant is rendered as wall-clock text in the server zone or in GMT.
		String dateStr = format.format(dt);
		
		// The reformatter has no zone set, so it reads that wall-clock text in the JVM default
		// zone, and the returned millis carry that interpretation.
		SimpleDateFormat reformatter = new SimpleDateFormat(DATE_PATTERN);
		java.util.Date newdate = reformatter.parse(dateStr);
			
		return new Date(newdate.getTime());
	}

	/**
	 * Parses the given xml date time to SQL date time
	 * See the NOTE 2 in ;parseDate() method
	 * @param datetime
	 * @return java.sql.Timestamp
	 * @throws ParseException 
	 */
	public Timestamp parseDateTime(String  datetime) throws ParseException
	{
		datetime = datetime.trim();
		tokenizeDateTime(datetime);
		SimpleDateFormat format = new SimpleDateFormat(DATETIME_PATTERN);
		// lets interpret this as we would a normal date/datetime, ie. if the text is in a different timezone it must be interpreted correctly, 
		// then converted correctly
		if(timezone != null)
		{
			format.setTimeZone(TimeZone.getTimeZone(timezone));
		}
		else if(_dbTimeZone != null)
		{
			format.setTimeZone(TimeZone.getTimeZone(_dbTimeZone));
		}
		else {
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
		}
		
		java.util.Date dt = format.parse(new StringBuffer().append(yyyymmdd).append('T').append(hhmmss).toString());  
		// format the date in server timezone
		if(_dbTimeZone != null)
			format.setTimeZone(TimeZone.getTimeZone(_dbTimeZone));
		else 
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
		String dateStr = format.format(dt);
		
		SimpleDateFormat reformatter = new SimpleDateFormat(DATETIME_PATTERN);
		java.util.Date newdate = reformatter.parse(dateStr);

		long time = newdate.getTime();
		
		java.sql.Timestamp timestamp = new java.sql.Timestamp(time);
		// Nanos are set after construction so the full fraction from the input replaces the
		// whole-second value the parse produced.
		timestamp.setNanos(nanos);
		
		return timestamp;
	}
	
	/**
	 * Parses the given xml time to SQL time
	 * See the NOTE 2 in ;parseDate() method
	 * @param datetime
	 * @return java.sql.Time
	 */
	public Time parseTime(String datetime) throws ParseException
	{
		datetime = datetime.trim();
		tokenizeTime(datetime);
		SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN);
		if(timezone != null)
		{
			format.setTimeZone(TimeZone.getTimeZone(timezone));
		}
		else if(_dbTimeZone != null)
		{
			format.setTimeZone(TimeZone.getTimeZone(_dbTimeZone));
		}
		else {
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
		}
		
		java.util.Date dt = format.parse(hhmmss);
		
		// format the time in server zone 
		if(_dbTimeZone != null) 
			format.setTimeZone(TimeZone.getTimeZone(_dbTimeZone));
		else 
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
		String dateStr = format.format(dt);
		
		SimpleDateFormat reformatter = new SimpleDateFormat(TIME_PATTERN);
		java.util.Date newdate = reformatter.parse(dateStr);
		
		long time = newdate.getTime();
		
		// Only millisecond precision survives into Time. For example, 123456789 nanos adds 123 ms.
		int millis = nanos/1000000;
		
		return (new java.sql.Time(time+millis));
	}
 	
	/**
	 * extract yyyymmdd and timezone components from datetime
	 *
	 */
	private void tokenizeDate(String datetime)
	{
		// skip past the two '-' separators of the date before looking for a timezone
		int index = 1;
		// Searching from index 1 skips a leading character. The next search starts after the first
		// '-', so the offset search begins after the day's separator and the date's own hyphens
		// are not read as a negative offset.
		index = 1 + datetime.indexOf('-', index);
		index = 1 + datetime.indexOf('-', index);
		// The returned text is the date without its suffix, and the timezone field is set as a
		// side effect.
		yyyymmdd = tokenizeTimeZone(datetime, index);
	}

	private void tokenizeDateTime(String datetime)
	{
		// The input must contain 'T'. Otherwise indexOf returns -1 and substring throws.
		int index = datetime.indexOf('T');
		yyyymmdd  = datetime.substring(0, index);
		// get the hhmmss  string
		String hhmmssStr = datetime.substring(index + 1);
		// extract the hhmmss component 
		tokenizeTime(hhmmssStr);
	}
	
	// extract the hhmmss component 
	private void tokenizeTime(String time)
	{
		int index = time.indexOf( '.');
		if (index != -1)
		{
			// 1. extract the hhmmss timestamp using the decimal point 
			hhmmss = time.substring(0, index);
			String decimal = time.substring(index);
			// 2. tokenizeTimeZone if passing in string begins with '.'
			String fraction = tokenizeTimeZone(decimal, 1);
			// The fraction keeps its leading '.', so ".123" parses as 0.123 and gives 123000000
			// nanos. The timezone suffix is cut off first by searching from position 1, past the
			// dot.
			nanos = (int)(1E9 * Double.parseDouble(fraction));
		}
		else 
		{
			// get the hhmmss timestamp from the first 8 characters
			hhmmss = time.substring(0, 8);
			// zero nanos
			nanos = 0;
			// tokenizeTimeZone if passing in string begins with hhmmss
			tokenizeTimeZone(time.substring(8), 0);
		}
	}
	
	private String tokenizeTimeZone(String line, int pos)
	{
		// 'Z' is checked before '+' and '-'. Only the first match decides the zone, and when none
		// is found the timezone is reset to null.
		int index = line.indexOf('Z', pos);
		if (index != -1)
		{
			// contains Z, set the timezone to GMT
			timezone = "GMT";
			return ( line.substring(0, index) );
		}
		index = line.indexOf('+', pos);
		if (index != -1)
		{
			// The offset is kept with its sign, e.g. "+05:30" becomes "GMT+05:30", which
			// TimeZone.getTimeZone accepts.
			timezone = line.substring(index );
			// ugliness - add the GMT since it actually recognizes GMT+11:00, unlike GMT11:00
			timezone = new StringBuffer().append("GMT").append(timezone).toString();
			// contains +, the string before the + 
			return ( line.substring(0, index) );
		}
		index = line.indexOf('-', pos);
		if (index != -1)
		{
			timezone = line.substring(index );
			timezone = new StringBuffer().append("GMT").append(timezone).toString();			
			// contains -, the string before the - 
			return ( line.substring(0, index) );			
		}
		
		// OK, lets just assume no timezone since no z, + or -, therefore timezone = null;
		timezone = null;
		return(line);
	}	
}
