/*
 * Supplies translatable visual explain messages, loaded from a properties bundle when the class
 * loads.
 */
package com.ibm.datatools.visualexplain.v9.nls;

import org.eclipse.osgi.util.NLS;

public final class VisualExplainMessages extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.visualexplain.v9.nls.VisualExplainMessages";

	/**
	 * Each field gets the bundle value whose key matches its name, so renaming one means renaming
	 * its key.
	 */
	public static String VE_TITLE;
	public static String VE_NOT_INSTALLED;
	public static String VE_EXCEPTION;
	public static String VE_VERSION_CONFLICT;
	public static String VE_LUW_CREATE_ALIAS_FAILED;
	public static String VE_LUW_CREATE_NODE_FAILED;
	public static String VE_LUW_CLEANUP_NODE_FAILED;
	public static String VE_LUW_INVALID_STATEMENT;
	public static String VE_LUW_PROBLEM_LAUNCHING;
	public static String VE_LAUNCH_STARTING;
	public static String VE_LAUNCH_FINISHED;
	public static String VE_LAUNCH_FAILED;
	public static String VE_CHECK_DATA_OUTPUT;
	
	static 
	{
		// Runs once at class load, before any field is read.
		NLS.initializeMessages(BUNDLE_NAME, VisualExplainMessages.class);
	}
	
	private VisualExplainMessages()
	{
	}
}
