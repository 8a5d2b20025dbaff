/*
 * Integer codes and localized labels for restore choices, grouped in separate ranges: restore
 * kinds 1 to 3, availability 4 to 5, media types 6 to 10. The label arrays are indexed by code
 * minus the first code of their range, and the static methods convert in both directions between
 * codes and labels. A helper turns an SWT DateTime widget's value into a java.util.Date.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.swt.widgets.DateTime;

public class RestoreTypes {
	
    /**
     * @return copyright info
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
	
	public static final int RESTORE_EXISTING_DB = 1;
	public static final int RESTORE_NEW_DB = 2;
	public static final int RESTORE_HISTORY = 3;
	public static final int RESTORE_TYPE_DEFAULT = 1;

	
	public static final int AVAILABILITY_TYPE_OFFLINE = 4;
	public static final int AVAILABILITY_TYPE_ONLINE = 5;
	public static final int AVAILABILITY_TYPE_DEFAULT = 4;
	

	public static final int MEDIA_TYPE_FILE_SYSTEM = 6;
	public static final int MEDIA_TYPE_TAPE = 7;
	public static final int MEDIA_TYPE_TSM = 8;
	public static final int MEDIA_TYPE_XBSA = 9;
	public static final int MEDIA_TYPE_DLL = 10;
	public static final int MEDIATYPE_DEFAULT = 6;
	
	/**
	 * Order must follow codes 6 to 10, since index equals code minus MEDIA_TYPE_FILE_SYSTEM.
	 */
	public static final String[] mediaTypes = {IAManager.DB_RESTORE_MEDIA_TYPE_FILE_SYSTEM, 
												IAManager.DB_RESTORE_MEDIA_TYPE_TAPE, 
												IAManager.DB_RESTORE_MEDIA_TYPE_TSM, 
												IAManager.DB_RESTORE_MEDIA_TYPE_XBSA, 
												IAManager.DB_RESTORE_MEDIA_TYPE_DLL };
	
	/**
	 * Parallel to mediaTypes: the same index gives the device label for the same media code.
	 */
	public static final String[] devTypes = {IAManager.DB_RESTORE_DEV_TYPE_FILE_SYSTEM, 
												IAManager.DB_RESTORE_DEV_TYPE_TAPE, 
												IAManager.DB_RESTORE_DEV_TYPE_TSM, 
												IAManager.DB_RESTORE_DEV_TYPE_XBSA, 
												IAManager.DB_RESTORE_DEV_TYPE_DLL };

	public static final String[] objectTypes = {IAManager.DB_RESTORE_IMAGE_DATABASE};

	public static final String[] restoreTypes = {IAManager.DB_RESTORE_SUMMARY_RESTORE_TYPE_EXISTING, 
												IAManager.DB_RESTORE_SUMMARY_RESTORE_TYPE_NEW, 
												IAManager.DB_RESTORE_SUMMARY_RESTORE_TYPE_HISTORY};
	
	
	public static String getMediaTypeString(int type){
		String mtype = null;
		// Example: type 8 gives index 2, the TSM label; type 5 or 11 falls outside and returns
		// null.
		if(type-MEDIA_TYPE_FILE_SYSTEM > -1 && type-MEDIA_TYPE_FILE_SYSTEM < mediaTypes.length )
			mtype = mediaTypes[type-MEDIA_TYPE_FILE_SYSTEM];
		return mtype;
	}

	public static int getMediaTypeInt(String type){
		// Starts one below 6 so the first increment yields 6. A label found third returns 8; a
		// string that matches nothing, or null, returns 10, the last code.
		int theType = MEDIA_TYPE_FILE_SYSTEM-1;
		for(String s : mediaTypes){
			theType++;
			if(s.equals(type))
				return theType;		
		}
		return theType;
	}
		
	public static String getRestoreTypeString(int type){
		String rtype = null;
		// Valid codes are 1 to 3, mapped to index type minus 1; 0 or 4 returns null.
		if(type > 0 && type < restoreTypes.length +1)
			rtype = restoreTypes[type-1];
		return rtype;
	}
	
	public static int getRestoreTypeInt(String type){
		// A match returns 1 to 3; no match returns 3, the count of labels.
		int theType = 0;
		for(String s : restoreTypes){
			theType++;
			if(s.equals(type)){
				return theType;
			}
		}
		return theType;
	}
	
	public static int devTypeToMediaType(String devType){
		// Same scan as getMediaTypeInt but over device labels, so an unknown device also yields
		// 10.
		int theType = MEDIA_TYPE_FILE_SYSTEM-1;
		for(String s : devTypes){
			theType++;
			if(s.equals(devType))
				return theType;
		}
		return theType;
	}
	
	public static String mediaTypeToDevType(int mediaType){
		String theType = null;
		if(mediaType-MEDIA_TYPE_FILE_SYSTEM > -1 && mediaType-MEDIA_TYPE_FILE_SYSTEM < devTypes.length )
			theType = devTypes[mediaType-MEDIA_TYPE_FILE_SYSTEM];
		return theType;
	}
	
	public static Date getDateFromDateTime(DateTime dt){
		
		int theYear; 
		int theMonth;
		int theDay;
		int theHours;
		int theMins;
		int theSecs; 
		
		theYear=dt.getYear();
		// SWT's DateTime month is zero-based, as Calendar's is, so it passes to Calendar.set
		// unchanged.
		theMonth=dt.getMonth();
		theDay=dt.getDay();
		theHours=dt.getHours();
		theMins=dt.getMinutes();
		theSecs=dt.getSeconds();

		// Calendar.getInstance starts from the current time in the default zone; set leaves the
		// milliseconds field, so the result keeps the current millisecond.
		Calendar cal = Calendar.getInstance();
		cal.set(theYear,theMonth,theDay,theHours,theMins,theSecs);
		Date theDate = cal.getTime();
		return theDate;
		
		
	}
	
}
