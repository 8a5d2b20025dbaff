package com.ibm.datatools.visualexplain.nls;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the Visual Explain launchers (the database client's Visual Explain started from the
 * workbench).
 */
public final class VisualExplainMessages extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.visualexplain.nls.VisualExplainMessages"; //$NON-NLS-1$

	public static String VE_TITLE;
	public static String VE_NOT_INSTALLED;
	public static String VE_EXCEPTION;
	public static String VE_VERSION_CONFLICT;
	public static String VE_CLIENT_NOT_VALID;
	public static String VE_LUW_CREATE_ALIAS_FAILED;
	public static String VE_LUW_CREATE_NODE_FAILED;
	public static String VE_LUW_CLEANUP_NODE_FAILED;
	public static String VE_LUW_INVALID_STATEMENT;
	public static String VE_LAUNCH_FINISHED;

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, VisualExplainMessages.class);
	}

	private VisualExplainMessages()
	{
	}
}
