package com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>
 * The <code>DbRollforward</code> class provides data wrapper for the rollforward end time
 * and its formatted forms;
 * </p>
 */
public class DbRollforward {
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	} 		
	
	/**
	 * Every formatting method passes this straight to SimpleDateFormat, so formatting while it is
	 * null will fail.
	 */
	public Date endTime = null;
	/**
	 * These formatters are shared statics and SimpleDateFormat is not thread safe, so use them
	 * only from one thread, such as the UI thread.
	 */
	static public SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss");
	static public SimpleDateFormat ymdf = new SimpleDateFormat("yyyyMMdd");
	static public SimpleDateFormat Hmsf = new SimpleDateFormat("HHmmss");
	static public SimpleDateFormat fullf = new SimpleDateFormat("yyyyMMddHHmmss");
	static public SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
	
    /**
     * Expected string lengths of the matching patterns, e.g. "yyyyMMddHHmmss" gives 14 characters
     * such as 20100315142530.
     */
    static public int mdylength = 12;
	static public int hmslength = 8;
	static public int ymdflength = 8;
	static public int hmsflength = 6;
	static public int fulllength = 14;
	/**
	 * Length of the "yyyy-MM-dd-HH.mm.ss" form, for example 2010-03-15-14.25.30.
	 */
	static public int utclenght = 19;
	
	public DbRollforward(Date newEndTime) {
		endTime = newEndTime; 		
	}
	
	public String getEndTimeDateFormated() {
		// Date part uses the shared date format from DbBackup, so both dialogs show dates the same
		// way.
		String dat = DbBackup.tvtDateFormat.format(endTime);
		return dat;
	}
	
	public String getEndTimeTimeFormatted() {
		String tim = hms.format(endTime);
		return tim;
	}
	
	/**
	 * Formats endTime as yyyyMMddHHmmss
	 * @return End time formated in the yyyyMMddHHmmss way
	 */
	public String getEndTimeFullFormatted() {
		String dat = fullf.format(endTime);
		return dat;
	}
	
	/**
	 * @return the endTime
	 */
	public Date getEndTime() {
		return endTime;
	}
	
	/**
	 * @param endTime the endTime to set
	 */
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
