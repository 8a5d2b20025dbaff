/*
 * Wraps the end time of a recovery and turns it into text through SimpleDateFormat patterns held
 * in public static fields, which every instance shares. The date getter uses the localized date
 * pattern from IAManager. The time getter uses the 24-hour HH:mm:ss pattern, and the full getter
 * uses the compact yyyyMMddHHmmss stamp.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.recover.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DbRecover {


    public static String copyright() { return 
  	  "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, "   //$NON-NLS-1$
  	  + "2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; } //$NON-NLS-1$
    
    /**
     * May be null, but the three formatting getters pass it straight to format, so set it before
     * calling them.
     */
    public Date endTime = null;
    public static SimpleDateFormat tvtDateFormat = new SimpleDateFormat(IAManager.TVTDateFormat);
    public static SimpleDateFormat tvtTimeFormat = new SimpleDateFormat(IAManager.TVTTimeFormat);
    public static SimpleDateFormat tvtFullFormat = new SimpleDateFormat(IAManager.TVTDateTimeFormat);
  
    public static SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss");  //$NON-NLS-1$
    public static SimpleDateFormat mdy = new SimpleDateFormat("MMM dd, yyyy"); // Sep 02, 2009 //$NON-NLS-1$
    /**
     * hh is a 12-hour clock with no AM/PM marker, so afternoon and morning times look alike; hmsf
     * below is the same, while Hmsf and fullf use the 24-hour HH.
     */
    public static SimpleDateFormat mdyhms = new SimpleDateFormat("MMM dd, yyyy hhmmss"); //$NON-NLS-1$
   
    public static SimpleDateFormat ymdf = new SimpleDateFormat("yyyyMMdd");  //$NON-NLS-1$
    public static SimpleDateFormat hmsf = new SimpleDateFormat("hhmmss"); //$NON-NLS-1$
    public static SimpleDateFormat Hmsf = new SimpleDateFormat("HHmmss");  //$NON-NLS-1$
    public static SimpleDateFormat fullf = new SimpleDateFormat("yyyyMMddHHmmss");  //$NON-NLS-1$
    public static SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");  //$NON-NLS-1$


    /**
     * Character counts of each matching pattern's output, such as 12 for mdy and 19 for mdyhms (12
     * plus a space plus six digits); the text-month counts hold only while month names are three
     * letters.
     */
    public static int mdylength = 12;
    public static int hmslength = 8;
    public static int mdyhmslength = 19;
    public static int ymdflength = 8;
    public static int hmsflength = 6;
    public static int fulllength = 14;
    public static int utclenght = 19;
    

    public DbRecover(Date newEndTime){
    	endTime = newEndTime;
    }

    public String getEndTimeDateFormated(){
    	String dat =tvtDateFormat.format(endTime);
    	return dat;
    }

    public String getEndTimeTimeFormatted(){
    	String tim = hms.format(endTime);
    	return tim;
    }

    public String getEndTimeFullFormatted(){
    	String dat = fullf.format(endTime);
    	return dat;
    }

    public Date getEndTime() {
      return endTime;
    }

    public void setEndTime(Date endTime) {
      this.endTime = endTime;
    }
  }
