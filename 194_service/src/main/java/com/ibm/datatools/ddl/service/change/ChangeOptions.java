package com.ibm.datatools.ddl.service.change;

/**
 * 
 * Keys of options relating to a change object.
 */
public interface ChangeOptions {
	public static final String ALTER_OPTION = "ALTER_OPTION"; // denotes the Object Alter Option 
	public static final String REVALIDATE_DEFERRED = "REVLIDATE_DEFERRED"; // denotes deferred revalidation
}
