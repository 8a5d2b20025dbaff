/*
 * Loads localized user-interface strings for the PL/SQL routine tools. The static initializer has
 * NLS fill each public static String field from the properties bundle entry whose key matches the
 * field's name. The same bundle is also kept as a ResourceBundle for callers that look keys up
 * directly.
 */
package com.ibm.datatools.routines.plsql;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public final class PLSQLMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.routines.plsql.PLSQLMessages";
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	private PLSQLMessages() {}
	static {NLS.initializeMessages(BUNDLE_NAME, PLSQLMessages.class);}	
	public static ResourceBundle getResourceBundle() {return RESOURCE_BUNDLE;}
	
	public static String NewPLSQLPackageProcedureLauncherWizard_title;
	public static String PLSQLPackageName_label;
	public static String NEW_PACKAGE_MENU;
	public static String NewPLSQLPProcedureAction;
	public static String PARAMETER_TABLE_COLUMN_NAME;
	public static String PARAMETER_TABLE_COLUMN_MODE;
	public static String PARAMETER_TABLE_COLUMN_TYPE_PLSQL;
	public static String PARAMETER_TABLE_COLUMN_TYPE_DATA;
	public static String UDF_WIZ_TITLE_PLSQL;
	public static String UDF_SUMMARY_RETURN_TYPE;
	public static String MSG_WARNING_PLSQL_SP_UNIQUENESS;
	public static String MSG_WARNING_PLSQL_UDF_UNIQUENESS;
	
}
