/*
 * Loads UI strings for the PL/SQL Oracle routines from one properties bundle in two ways: NLS
 * fills the public static String fields by matching each field name to a bundle key, and the same
 * bundle is also kept as a ResourceBundle for callers that look keys up directly.
 */
package com.ibm.datatools.routines.plsql.oracle;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/*
 * This will load message files to be displayed on the UI
 */
public final class PLSQLOracleMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.routines.plsql.oracle.PLSQLOracleMessages"; //$NON-NLS-1$

	/**
	 * Loaded eagerly during class initialization; ResourceBundle.getBundle throws
	 * MissingResourceException if the bundle cannot be found.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String NewPLSQLProcedureAction;
	public static String NewSPFromProjectCreationWizard_title;
	public static String NewUDFFromProjectCreationWizard_title;
	public static String PLSQLPackageName_label;
	public static String NEW_MENU;
	public static String OPEN_MENU;
	public static String DELETE_MENU;
	public static String DELETE_ACTION_FAILURE_MESSAGE;
	public static String RUN_ACTION_DENIED_CONNECTION_MESSAGE;
	public static String DEPLOY_MENU;
	public static String DEBUG_MENU;
	public static String RUN_MENU;
	public static String COPY_MENU;
	public static String DELETE_ACTION_CONFIRM_TITLE;
	public static String DELETE_ACTION_CONFIRM_MESSAGE;
	static {
		NLS.initializeMessages(BUNDLE_NAME, PLSQLOracleMessages.class);
	}

	private PLSQLOracleMessages() {
	}

	/**
	 * @return Returns the resourceBundle.
	 */
	public static ResourceBundle getResourceBundle() {
		return RESOURCE_BUNDLE;
	}
}
