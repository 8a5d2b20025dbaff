/*
 * Holds the integer codes the backup UI uses for availability, log inclusion, media, backup kind,
 * options, scheduling, logging mode and automatic backup, plus a table of display labels for the
 * media codes. Each value from 1 to 22 belongs to exactly one non-default constant, so a single
 * int tells both its group and its choice. Each *_DEFAULT constant is an alias of an existing
 * code, not a new value. getMediaTypeString and getMediaTypeInt convert between a media code and
 * its label through mediaTypes, whose order must follow the codes 5 to 10.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.backup.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

/*******************************************************************************
 * Misc constants for backup.
 *******************************************************************************/

public class BackupTypes {
    public static String copyright() {        
        String cpyRgt = "Licensed Materials - Property of IBM 5724-X85 \251 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
        return cpyRgt;
    }
//-------------------------------------------------------------------------
// Backup availability types
//-------------------------------------------------------------------------
	public static  final int AVAILABILITY_TYPE_OFFLINE		= 	1;
    public static  final int AVAILABILITY_TYPE_ONLINE		= 	2;
    /**
     * Because defaults are aliases, a stored value equal to AVAILABILITY_TYPE_DEFAULT is the same
     * int as AVAILABILITY_TYPE_OFFLINE and cannot be told apart from an explicit offline choice.
     */
    public static final int AVAILABILITY_TYPE_DEFAULT        = AVAILABILITY_TYPE_OFFLINE;

    public static  final int AVAILABILITY_TYPE_INCLUDE_LOGS		= 	3;
    public static  final int AVAILABILITY_TYPE_EXCLUDE_LOGS		= 	4;
    public static final int AVAILABILITY_TYPE_DEFAULT_LOGS	= AVAILABILITY_TYPE_EXCLUDE_LOGS;
    
//-------------------------------------------------------------------------
// Backup media types
//-------------------------------------------------------------------------
    public static  final int MEDIA_TYPE_FILE_SYSTEM		= 	5;
    /**
     * Media codes 5 to 10 are consecutive, and both media conversion methods depend on that run
     * lining up with the entries of mediaTypes.
     */
    public static  final int MEDIA_TYPE_TAPE		 	= 	6;
    public static  final int MEDIA_TYPE_TSM			 	= 	7;
    public static  final int MEDIA_TYPE_XBSA		 	= 	8;
    public static  final int MEDIA_TYPE_VENDOR_DLL  	= 	9;
    /**
     * Snapshot is code 10 and matches the sixth and last label; 11 already belongs to
     * BACKUP_TYPE_FULL, so another media code needs the later groups renumbered and mediaTypes
     * extended in step.
     */
    public static  final int MEDIA_TYPE_SNAPSHOT		= 	10;
    /**
     * MEDIATYPE_DEFAULT is 5, index 0 of mediaTypes, so getMediaTypeString(MEDIATYPE_DEFAULT)
     * returns the file-system label.
     */
    public static final int MEDIATYPE_DEFAULT        = MEDIA_TYPE_FILE_SYSTEM;

//-------------------------------------------------------------------------
// Backup types
//-------------------------------------------------------------------------
    public static  final int BACKUP_TYPE_FULL	 			= 	11;
    public static  final int BACKUP_TYPE_INCREMENTAL 	= 	12;
    public static  final int BACKUP_TYPE_DELTA        	= 	13;
    public static final int BACKUP_TYPE_DEFAULT        = BACKUP_TYPE_FULL;

//-------------------------------------------------------------------------
// Backup options
//-------------------------------------------------------------------------
    public static  final int QUIESCE_DB  	= 	14;
    /**
     * The option codes 14 to 16 have no default constant, unlike the other groups.
     */
    public static  final int THROTTLE	 	= 	15;
    public static  final int COMPRESSION 	= 	16;

//-------------------------------------------------------------------------
// Schedule options
//-------------------------------------------------------------------------
    public static  final int SCHEDULE_TYPE_RUN_NOW 				= 	17;
    public static  final int SCHEDULE_TYPE_ENABLE_SCHEDULER 	= 	18;
    public static final int SCHEDULE_TYPE_DEFAULT       		= SCHEDULE_TYPE_RUN_NOW;

//-------------------------------------------------------------------------
// DB Logging options
//-------------------------------------------------------------------------
    public static  final int DB_LOGGING_TYPE_CIRCULAR 				= 	19;
    public static  final int DB_LOGGING_TYPE_ARCHIVE				= 	20;
    public static final int DB_LOGGING_TYPE_DEFAULT       		= DB_LOGGING_TYPE_CIRCULAR;


//-------------------------------------------------------------------------
// DB auto backup options
//-------------------------------------------------------------------------
    public static  final int DB_AUTO_BACKUP_ENABLED				= 	21;
    public static  final int DB_AUTO_BACKUP_DISABLED				= 	22;
    public static final int DB_AUTO_BACKUP_DEFAULT       		= DB_AUTO_BACKUP_DISABLED;
    
//-------------------------------------------------------------------------
// Public methods
//-------------------------------------------------------------------------
    // Display names indexed by media type minus MEDIA_TYPE_FILE_SYSTEM
    public static final String[] mediaTypes = {IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM,
    										 IAManager.DB_BACKUP_MEDIA_TYPE_TAPE,
    										 IAManager.DB_BACKUP_MEDIA_TYPE_TSM,
    										 IAManager.DB_BACKUP_MEDIA_TYPE_XBSA,
    										 IAManager.DB_BACKUP_MEDIA_TYPE_VENDOR_DLL,
    										 IAManager.DB_BACKUP_MEDIA_TYPE_SNAPSHOT};

    /**
     * Subtracts 5, the value of MEDIA_TYPE_FILE_SYSTEM, to get an array index. For example,
     * MEDIA_TYPE_TAPE (6) gives index 1 and the tape label. BACKUP_TYPE_FULL (11) gives index 6,
     * which fails the bound check, so the method returns null.
     */
    public static String getMediaTypeString(int type){
    	
    	// Both bounds are needed: a code below 5 would give a negative index and one above 10 an
    	// index past the end, and either would throw.
    	if(type-5 >-1 && type-5 < BackupTypes.mediaTypes.length){
    		return mediaTypes[type-5];
    	}
    	else return null;
    }
    
    
    /**
     * Reverse of getMediaTypeString. It scans the labels in order and returns the code of the
     * first equal one, so a repeated label maps to its lower code. A null argument matches
     * nothing, because equals is called on each label rather than on the argument.
     */
    public static int getMediaTypeInt(String type){
    	// Starts one below MEDIA_TYPE_FILE_SYSTEM so that the pre-increment on a match gives 5 for
    	// the first label. For the third label, two mismatches raise the counter to 6 and the
    	// match returns 7.
    	int theType = 4;
    	for(String s:mediaTypes){
    		if(s.equals(type)) return ++theType;
    		// Counts a mismatched label, keeping theType one below the code of the next label
    		// checked.
    		++theType;
    	}
    	// With no match -1 is returned, a value that no media code uses.
    	return -1;
    	
    }
    
}
