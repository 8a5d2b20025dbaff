/*
 * Keys under which the server URL, user ID, password, save-password flag and external-browser flag
 * are kept in the plug-in's preference store.
 */
package com.ibm.datatools.dsweb.eclipse.core.ui;

/**
 * Constant definitions for plug-in preferences
 */
public class PreferenceConstants {
	public static final String P_URL = "URL";
	public static final String P_USERID = "user";
	public static final String P_PWD = "pwd";
	public static final String P_SAVE_PWD = "savepwd";
	public static final String P_EXT_BROWSER = "extBrowser";
}
