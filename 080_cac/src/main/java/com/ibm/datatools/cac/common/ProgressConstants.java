/*
 * Integer codes for progress reporting: message status types NORMAL through ERROR_CONTINUE,
 * completion states WORKING through COMPLETED_WITH_ERRORS, and one preference key.
 */
package com.ibm.datatools.cac.common;

/**
 * 
 * Constants used to log progress and status messages during complex operations.
 * 
 *
 */
public interface ProgressConstants {

	public final static int NORMAL = 0;
	public final static int WARNING = 1;
	public final static int ERROR = 2;
	public final static int HEADING = 3;
	public final static int ERROR_CONTINUE = 4;
	
	/**
	 * Completion states reuse the values 0 to 2, so a value alone cannot tell the two sets apart.
	 */
	public final static int WORKING = -2;
	public final static int PENDING = -1;
	public final static int COMPLETED = 0;
	public final static int COMPLETED_WITH_WARNINGS = 1;
	public final static int COMPLETED_WITH_ERRORS = 2;

	public final static String DISMISS_PROGRESS_ON_SUCCESS = "prompts.dismissProgressOnSuccess";
}
