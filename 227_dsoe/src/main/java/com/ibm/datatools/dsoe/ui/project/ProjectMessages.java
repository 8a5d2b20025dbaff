/*
 * Holds the translated UI strings for the project views and connection dialogs as public static
 * fields. When the class is first loaded, Eclipse NLS fills each field from the properties bundle
 * whose key matches the field name exactly. Callers read the fields directly, such as
 * ProjectMessages.PROJECT_PREFIX, and often append their own text to them.
 */
package com.ibm.datatools.dsoe.ui.project;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized messages
 *
 */
public class ProjectMessages extends NLS
{
	/**
	 * Base name of the properties files; NLS looks up locale-specific variants of this base before
	 * falling back to the default file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.ui.project.messages";//$NON-NLS-1$

	/**
	 * Renaming a field requires renaming its key in the properties file too, because NLS matches
	 * by name and does not fill a field that has no matching key.
	 */
	public static String QUERY_REPORT_QUERY_REPORT_LABEL;
	public static String QUERY_REPORT_WORKLOAD_REPORT_LABEL;
	public static String PROJECT_PREFIX;
	public static String QUERY_REPORT_REPORT_LABLE;
	public static String STATEMENT_GROUP_PREFIX;
	public static String STATEMENT_PREFIX;
	public static String SQLTAB_SOURCE_WORKLOAD;
	public static String WORKLOAD_GROUP_PREFIX;
	public static String WORKLOAD_PREFIX;
	public static String VERSION_PREFIX;
	public static String WHATIF_PREFIX;
	public static String EO_PREFIX;

	public static String DIALOG_TITLE_ERROR;
	public static String CHANGE_CONNECTION_CANNOT_CONTINUE;
	public static String CONNECTION_THREAD_FAILED_TO_GET_CONN;
	public static String CONNECTION_THREAD_REFRESHING_CONNECTION;
	public static String CONNECTION_THREAD_CONNECT_SUCCESSFULLY;
	public static String CONNECTION_THREAD_ERROR;
	public static String CONNECTION_THREAD_CONNECTION_FAILED;
	public static String CONNECTION_THREAD_CONNECT_TO_DB;
	
	public static String CONNECTION_INPUT_DATABASE_LABEL;
	public static String CONNECTION_INPUT_DIALOG_TITLE_TEXT;
	public static String CONNECTION_INPUT_CONN_PROFILE_LABEL;
	public static String CONNECTION_INPUT_CONNECT_TO_TEXT;
	public static String CONNECTION_INPUT_CONNECTION_PROPERTIES_TEXT;
	public static String CONNECTION_INPUT_USERNAME_TEXT;
	public static String CONNECTION_INPUT_PASSWORD_TEXT;
	public static String CONNECTION_INPUT_SAVE_PASSWORD_TEXT;
	public static String PROJECT_NO_CONNECTION_PROFILE_BOUND;
	public static String PROJECT_CHANGE_CONN_MSG;
	public static String PROJECT_CHOOSE_CONNECTION_PROFILE;

	/**
	 * Runs once on first access to the class, so every field is filled before any caller can read
	 * it.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ProjectMessages.class);
	}

}
