/*
 * Declares localized message strings for running change commands, using Eclipse NLS. The static
 * initializer fills each public static String field from the key of the same name in the messages
 * bundle.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for executing change commands.
 */
public class IAManager extends NLS
{
	/**
	 * Each public field name must match a key in this bundle to receive its text.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.changecmd.db2.luw.internal.i18n.messages"; //$NON-NLS-1$
	
	public static String DB2CmdChangeCommand_db2CommandResultMessage;
	public static String DB2SysChangeCommand_sysCommandResultString;
	public static String SQLChangeCommand_sqlCommandSuccessMessage;
	public static String DB2CmdChangeCommand_NoConnectionMessage;
	public static String SQLChangeCommand_SQLCommandUpdateMessage;
	public static String Debug_InternalFailureErrorMessage;
	public static String Debug_InternalAssertionErrorMessage;
	
	public static String LuwDB2LoadCompositeChangeCommand_NoChangeCommandForDB2LOAD;
	
	public static String ResultsViewTask_AdminCommand;
	public static String ExecuteChangeListRunnable_ChangeCommandProgressMessage;
	public static String ExecuteChangeListRunnable_JobName;
	public static String ExecuteChangeListRunnable_JobCanceledStatus;
	public static String ExecuteChangeListRunnable_LoggingOutputTask;
	public static String ConnectionProfile_INFO;
	public static String ConnectionProfile_ACTION;
	public static String A_databaseConnectionDoesNotExist;
	
	
	/**
	 * Runs once when the class is first used, so the fields are filled before any of them can be
	 * read.
	 */
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}
	
	/**
	 * Returns the fixed notice string.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
