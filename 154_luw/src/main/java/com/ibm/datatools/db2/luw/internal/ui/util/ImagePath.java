/*
 * Holds the base URL of the plugin's icon folder and the icon file names that are joined to it.
 */
package com.ibm.datatools.db2.luw.internal.ui.util;

public class ImagePath {
	/**
	 * Ends in a slash, so appending any file name constant below gives a full platform URL for
	 * that icon.
	 */
	public static final String DB2_UI_URL = "platform:/plugin/com.ibm.datatools.db2.luw.ui/icons/";		
	public static final String NICKNAME = "nickname.gif";//$NON-NLS-1$
	public static final String GLOCABLE_VARIABLE = "globalVariable.gif";//$NON-NLS-1$
	public static final String WRAPPER_ICON = "wrapper.gif";//$NON-NLS-1$
	public static final String REMOTE_SERVER_ICON = "remoteServer.gif";//$NON-NLS-1$
	public static final String USER_MAPPING_ICON = "userMapping.gif";//$NON-NLS-1$
	public static final String FEDERATED_STORED_PROCEDURES_ICON = "fed_stored_procedure.gif";//$NON-NLS-1$
	/**
	 * Holds the same file name as NICKNAME, so both constants load the same image.
	 */
	public static final String FEDERATED_NICKNAME_ICON = "nickname.gif";//$NON-NLS-1$
	
	public static final String FEDERATED_SERVER_ICON = "createServerAction.gif"; //$NON-NLS-1$
}
