package com.ibm.datatools.routines.dbservices;

/**
 * Possible states for an Action:
 * 
 *  1. Start of action
 *  2. End of action
 *  		acceptable states are:
 *  			Completes successfully
 *  			Warning
 *  			Failure
 *  3. If the action takes some time to complete, you can send a
 *     periodic progress update similar to the Eclipse Feedback
 *     manager.
 *     
 *  4. Critical Error 
 *     A Critical Error is an error which infers that the prior actions
 *     have hit a dead-end as far as progress is concerned.
 *     Your code must be written so as to handle Error actions differently
 *     from the other action types.
 *
 */
public interface IActionEventCodes {
	
	/**
	 * Codes run from 1 to 6. Callers must treat STATUS_CRITICAL_ERROR differently from the others,
	 * as the interface comment says.
	 */
	public static int STATUS_START 			   = 1;
	public static int STATUS_SUCCESS 		   = 2;
	public static int STATUS_WARNING 			= 3;
	public static int STATUS_FAILURE 		   = 4;
	public static int STATUS_IN_PROGRESS 		= 5;
	/**
	 * These fields are implicitly final in an interface, so the values are fixed constants.
	 */
	public static int STATUS_CRITICAL_ERROR	= 6;
	
	
	
}
