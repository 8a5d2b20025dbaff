/*
 * Shared constants for change management UI code. They cover view and editor IDs, resource file
 * extensions and suffixes, a default instance name and JDBC driver class, numbered command states,
 * save event keys, and default data unload and reload provider preferences. Classes read these
 * values by implementing or referring to the interface, and none of them change at run time.
 */
package com.ibm.datatools.uom.ui.migration;

public interface ChgMgrUiConstants {
	
	public static final String DEPLOYMENT_SCRIPT_NAME_ANNOTATION = "deploymentScriptPath"; //$NON-NLS-1$	
	public static final String DATABASE_EXPLORER_VIEW_ID = "org.eclipse.wst.rdb.server.ui.navigator.serverExplorer"; //$NON-NLS-1$

	public static final String WEB_BROWSER_EDITOR_ID = "org.eclipse.ui.browser.editor"; //$NON-NLS-1$
	/**
	 * Extensions are given without a leading dot.
	 */
	public static final String DEPLOYMENT_SCRIPT_RESOURCE_EXTENSION = "deployxml"; //$NON-NLS-1$
	public static final String CHANGE_MANAGEMENT_SCRIPT_RESOURCE_EXTENSION = "changexml"; //$NON-NLS-1$
	public static final String CHANGE_MANAGEMENT_SQL_SCRIPT_RESOURCE_EXTENSION = "sql"; //$NON-NLS-1$
	public static final String LOG_RESOURCE_EXTENSION = "log"; //$NON-NLS-1$

	public static final String UNDO_DDL_RESOURCE_SUFFIX = "_undoddl"; //$NON-NLS-1$
	public static final String DB2_LUW_DEFAULT_INSTANCE = "DB2"; //$NON-NLS-1$
	public static final String DB2_JDBC_DRIVER_CLASSNAME = "com.ibm.db2.jcc.DB2Driver"; //$NON-NLS-1$
	
	public static final String SPACE_STR = " "; //$NON-NLS-1$
	
	/**
	 * Command states are numbered in order of progress: start 1, running 2, executed 3.
	 */
	public static final int COMMAND_START = 1;
	public static final int COMMAND_RUNNING = 2;
	public static final int COMMAND_EXECUTED = 3;

	
	/**
	 * The six save keys are distinct strings, so any one can be told apart by an equals
	 * comparison.
	 */
	public static final String SAVE_DO = "Change_Edited"; //$NON-NLS-1$
	public static final String SAVE_UNDO = "Change_Edited_Undo"; //$NON-NLS-1$
	public static final String SAVE_DOCHANGE = "Change_Do"; //$NON-NLS-1$
	public static final String SAVE_UNDOCHANGE = "Change_Undo"; //$NON-NLS-1$
	public static final String SAVE_DEPLOYCHANGE = "Change_Deployed"; //$NON-NLS-1$
	public static final String SAVE_RESTARTCHANGE = "Change_Restart"; //$NON-NLS-1$
	
	public static final String DEFAULT_DATA_RELOAD_PROVIDER_PREF = "IMPORT"; //$NON-NLS-1$
	public static final String DEFAULT_DATA_UNLOAD_PROVIDER_PREF = "EXPORT_DEL"; //$NON-NLS-1$
	
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2011. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
}
