package com.ibm.datatools.routines.preferences.nls;

import org.eclipse.osgi.util.NLS;

/**
 * Holds every user-visible string of the routines preference pages. NLS fills each public static
 * String field whose name matches a key in the bundle, so renaming a field without renaming its
 * key leaves that field without its text.
 */
public final class Messages extends NLS {

	/**
	 * Base name of the properties bundle that the static initializer loads, given as a package
	 * path and resolved on the plugin class path.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.routines.preferences.nls.messages"; //$NON-NLS-1$

	/**
	 * This is the message used when data preference pages cannot be used because
	 * ADC is already installed.
	 */
	public static String ERROR_ADC_INSTALLED;

	/**
	 * This is the generic Browse... label used by buttons throughout the data
	 * plugin.
	 */
	public static String BROWSE;

	/**
	 * This is the mnemonic version of BROWSE.
	 */
	public static String BROWSE_MN;
	
	/**
	 * This is the mnemonic version of BROWSE for SQLJ Location.
	 */
	public static String BROWSE_MN2;

	/**
	 * The PREF_OUT_DESCRIPTION is the string that is used as the description of
	 * the text box used to specify how much output is retrieved from the call
	 * statement that invokes the routine for debugging.
	 */
	public static String PREF_OUT_DESCRIPTION;

	/**
	 * The PREF_OUT_LIMIT_ROWS_RETRIEVED is the string that is used as the
	 * description of the text box used to specify how much output is retrieved
	 * from the call statement that invokes the routine for debugging.
	 */
	public static String PREF_OUT_LIMIT_ROWS_RETRIEVED;

	/**
	 * The PREF_OUT_MAX_NUMBER_ROWS_RETRIEVED is the string that is used as the
	 * description of the text box used to specify how much output is retrieved
	 * from the call statement that invokes the routine for debugging.
	 */
	public static String PREF_OUT_MAX_NUMBER_ROWS_RETRIEVED;

	/**
	 * The PREF_OUT_LIMIT_LOB_LENGTH is a checkbox which tells the debugger
	 * whether to retrieve subsets of the contents of LOB objects. If checked
	 * then it will limit the retrieved lob data to the length specified in the
	 * next field.
	 */
	public static String PREF_OUT_LIMIT_LOB_LENGTH;

	/**
	 * The PREF_OUT_MAX_LOB_LENGTH is the string that is used as the description
	 * of the text box used to specify how much output is retrieved from the call
	 * statement that invokes the routine for debugging.
	 */
	public static String PREF_OUT_MAX_LOB_LENGTH;

	/**
	 * PREF_ERROR_INVALID_INT is the string that is used as the message that is
	 * appended to the error message describing the incorrect value of a text box.
	 * (ie: %1% PREF_ERROR_INVALID_INT which means something like 0 is not a valid
	 * integer)
	 */
	public static String PREF_ERROR_INVALID_INT;
	/**
	 * The JAVA_HOME folder.
	 */
	public static String PREF_JAVA_HOME;
	/**
	 * Wrapped description shown across all three columns above the Java home directory field.
	 */
	public static String PREF_JAVA_HOME_DESC;

	/**
	 * Label placed in front of the Java home text field; the browse button's accessible name also
	 * uses it, with its mnemonic stripped.
	 */
	public static String PREF_DIRECTORY;

	/**
	 * SQLJ path.
	 */
	public static String PREF_SQLJ_PATH;
	public static String PREF_SQLJ_PATH_DESC;

	/**
	 * Label for the SQLJ jar field; its measured width sets the indent that lines the two SQLJ
	 * text fields up.
	 */
	public static String PREF_SQLJ_LOCATION;
	/**
	 * Label for the SQLJ class name field; it is measured together with PREF_SQLJ_LOCATION to line
	 * the fields up.
	 */
	public static String PREF_SQLJ_CLASS_NAME;

	/**
	 * Tooltip for the SQLJ browse button.
	 */
	public static String PREF_BUILDOPTION_BTNBROWSESQLJ;

	public static String SQL_SETTINGS;

	public static String SQL_SETTINGS_DEBUG;
	
	public static String SETTINGS_DEBUG_MN;
	
	public static String SQL_SETTINGS_NATIVE;
	
	public static String SQL_SETTINGS_DEBUG_NATIVE;

	public static String OPTIONS_PROCEDURE_MN;
	
	public static String OPTIONS_PROCEDURE;

	public static String BUILD_EXPL_ZOS;

	public static String BUILD_NAME_MN;

	public static String BUILD_SCHEMA_MN;

	public static String OPTIONS_COMPILE_MN;

	public static String OPTIONS_COMPILE;

	public static String OPTIONS_BIND_MN;

	public static String OPTIONS_BIND;

	public static String OPTIONS_WLMENVIRONMENT_MN;

	public static String OPTIONS_PRECOMPILE_MN;

	public static String OPTIONS_PRECOMPILE;

	public static String OPTIONS_LINK_MN;

	public static String OPTIONS_LINK;

	public static String OPTIONS_PRELINK_MN;

	public static String OPTIONS_PRELINK;

	public static String OPTIONS_RUNTIME_MN;

	public static String OPTIONS_RUNTIME;

	public static String OPTIONS_COMPILE_SV_MN;

	public static String OPTIONS_BIND_SV_MN;

	public static String OPTIONS_WLMENVIRONMENT_SV_MN;

	public static String OPTIONS_NOT_USE_DSNTJSPP;

	public static String OPTIONS_USE_DSNTJSPP;

	public static String OPTIONS_USE_DSNTJSPP_CHECKBOX;

	public static String OPTIONS_COLLECTION_ID;

	public static String OPTIONS_BUILD_USING_DSNTJSPP_DESC;

	public static String PREF_PROCESS_TRACE;

	public static String PREF_PROCESS_EXPL;

	public static String PREF_PROCESS_REBUILD;

	public static String PREF_PROCESS_COMMIT;

	public static String PREF_PROCESS_KEEP;

	public static String PREF_PROCESS_TRACEFLAG;

	public static String PREF_PROCESS_REPLACE;

	public static String PREF_PROCESS_TRACE_FILE_NAME;

	public static String JAVA_BUILD_SETTINGS;
	
	/**
	 * Shown when the SQLJ jar can be opened but has no entry for the entered class.
	 */
	public static String INVALID_CLASSNAME;

	/**
	 * Shown when the SQLJ jar location is not an existing file, including when that is why the
	 * class check fails.
	 */
	public static String INVALID_CLASSPATH;
	
	/**
	 * Shown when the Java home is not a directory or has no bin/javac (javac.exe on Windows) under
	 * it.
	 */
	public static String INVALID_JAVAHOME;
	
	public static String PreferencesPlugin_2;
	
	public static String PreferencesPlugin_3;
	
	public static String SINGLE_PACKAGE_TITLE;
	
	public static String SINGLE_PACKAGE_NAME;
	
	public static String TT_SINGLE_PACKAGE_NAME;
	
	public static String ISOLATION_LEVEL;
	
	public static String ISOLATION_LEVEL_CS;
	
	public static String ISOLATION_LEVEL_RS;
	
	public static String ISOLATION_LEVEL_RR;
	
	public static String ISOLATION_LEVEL_UR;
	
	public static String TT_ISOLATION_LEVEL;

	public static String PREF_ROUTINEEDITOR_OPTIONS_TITLE;
	public static String PREF_ROUTINEEDITOR_VALIDATION;
	public static String PREF_ROUTINEEDITOR_SYNTAX_VALIDATION;
	public static String PREF_ROUTINEEDITOR_390_80COLUMN_VALIDATION;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class cannot be instantiated; it is only a holder for static fields.
	 */
	private Messages() {
	}

}
