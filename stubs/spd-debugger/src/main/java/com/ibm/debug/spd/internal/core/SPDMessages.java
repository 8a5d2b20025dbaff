// Stand-in for com.ibm.debug.spd.internal.core.SPDMessages of the stored procedure debugger engine
// (served by no registry): the texts its callers show (messages.properties, written from the key names).
package com.ibm.debug.spd.internal.core;

import org.eclipse.osgi.util.NLS;

public class SPDMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.debug.spd.internal.core.messages"; //$NON-NLS-1$

	public static String Auto_cimpile_dialog_title;
	public static String Auto_cimpile_dialog_content;
	public static String ErrorDialog_inCompatibleManager;
	public static String ErrorDialog_inlineUDFNotDebugged;
	public static String PingSessionMessager2;
	public static String PingSessionMessager5;
	public static String PingSessionMessager6;
	public static String PingSessionMessager7;
	public static String ProgressMonitor_GetConnection;
	public static String ProgressMonitor_GetConnectionInfo;
	public static String ProgressMonitor_InitClient;
	public static String ProgressMonitor_InitDebugSession;
	public static String ProgressMonitor_SetDebugInfo;
	public static String SPDLaunchConfigurationMainTab_errorTitle;
	public static String SPDLaunchConfigurationMainTab_loading;
	public static String SPDLaunchConfigurationMainTab_unableToSetDebugInfo;
	public static String SQLExceptionDialog_codeLabel;
	public static String SQLExceptionDialog_debugTerminated;
	public static String SQLExceptionDialog_msgLabel;
	public static String SQLExceptionDialog_stateLabel;
	public static String SQLExceptionDialog_title;

	static {
		NLS.initializeMessages(BUNDLE_NAME, SPDMessages.class);
	}
}
