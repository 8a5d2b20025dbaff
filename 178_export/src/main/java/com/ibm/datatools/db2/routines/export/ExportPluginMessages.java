/*
 * Loads the export UI's localized texts from the ExportPluginResources properties bundle into
 * static String fields, through Eclipse NLS. The class is loaded on first access to any field,
 * which runs the static initializer first, so callers simply read the fields. ExportPlugin reads
 * the same bundle by key through a ResourceBundle, so both routes see the same values.
 */
package com.ibm.datatools.db2.routines.export;

import org.eclipse.osgi.util.NLS;

public final class ExportPluginMessages extends NLS  {
	
	// bundle name
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.routines.export.ExportPluginResources";

	//Static Block to assign the Strings for all the keys.  	
	static {
		// NLS matches each public static field to the bundle key with exactly the same name and
		// assigns its text. The fields must stay non-final, or they cannot be assigned. A field
		// with no matching key gets a missing-message text from NLS rather than null.
		NLS.initializeMessages(BUNDLE_NAME, ExportPluginMessages.class);
	}

	/**
	 * Holds only static fields, so no instance is ever needed.
	 */
	private ExportPluginMessages() {
	}

	/**
	 * Renaming any field here also requires renaming its key in the properties file, since the
	 * field name is the lookup key.
	 */
	public static String EXPORT_TITLE;	
	public static String EXPORT_ACTION;
	public static String EXPORT_CATEGORY;

	public static String EXPORT_SELECT_PAGE_TITLE;
	public static String EXPORT_SP_SELECT_PAGE_DESC;
	public static String EXPORT_UDF_SELECT_PAGE_DESC;
	public static String EXPORT_PLSQLPACKAGE_SELECT_PAGE_DESC;
	
	public static String EXPORT_TARGET_PAGE_TITLE;
	public static String EXPORT_TARGET_PAGE_DESC;
	public static String EXPORT_TARGET_PAGE_DESC_WITH_PLSQL;
	public static String EXPORT_TARGET_PAGE_DESC_PLSQL;
	public static String EXPORT_TARGET_PAGE_DESC_SPL;
	public static String EXPORT_TARGET_LOCATION;
	
	public static String EXPORT_SUMMARY_PAGE_TITLE;
	public static String EXPORT_SUMMARY_PAGE_DESC;
	
	public static String EXPORT_AVAILABLE;
	public static String EXPORT_SELECTED;
	public static String EXPORT_FILENAME;
	public static String EXPORT_PATH;
	public static String EXPORT_BROWSE;
	public static String EXPORT_OPTIONS;
	public static String EXPORT_FILESYSTEM;
	public static String EXPORT_FOLDER;
	public static String EXPORT_INCLUDE_SOURCE;
	public static String EXPORT_INCLUDE_DROP_STMT;
	public static String EXPORT_ANT_SCRIPT;
	public static String EXPORT_DB2_SCRIPT;
	public static String EXPORT_BOTH_SCRIPT;
	public static String EXPORT_ZIP_FILES;
	
	public static String EXPORT_SUMMARY_SETTING;
	public static String EXPORT_SUMMARY_VALUE;
	public static String EXPORT_SUMMARY_OBJECTS;
	public static String EXPORT_SUMMARY_FILENAME;
	public static String EXPORT_SUMMARY_PATH;
	public static String EXPORT_SUMMARY_DROP;
	public static String EXPORT_SUMMARY_ZIP;
	public static String EXPORT_DIRECTORY_DIALOG_TITLE;

	public static String EXPORT_YES;
	public static String EXPORT_NO;	
	public static String EXPORT_SELECT_ALL;
	public static String EXPORT_DESELECT_ALL;
	public static String EXPORT_NOSELECTION;
	public static String EXPORT_SCRIPTS;
	public static String EXPORT_DATA;	
	public static String EXPORT_SUCCESS;	
	public static String EXPORT_FAILURE;
	public static String EXPORT_OPERATION;
	public static String EXPORT_NATIVE_SQL_SUFFIX;
	/**
	 * Suffixes are read from the bundle like every other value here, so their text can differ
	 * between locales.
	 */
	public static String EXPORT_GENERATED_C_SQL_SUFFIX;
		
	public static String EXPORT_MSG_NO_FILENAME;
	public static String EXPORT_MSG_NO_PATH;
	public static String EXPORT_MSG_WRONG_PATH;
	public static String EXPORT_MSG_PATH_ERROR;
	public static String EXPORT_MSG_QUALIFIED_NAME;
	public static String EXPORT_MSG_NOTHING_SELECTED;
	public static String EXPORT_MSG_FILE_CREATION_ERROR;
	public static String EXPORT_MSG_FOLLOWING_ERROR;
	public static String EXPORT_MSG_FILE_EXISTS;
	public static String EXPORT_MSG_QUESTION;
	public static String EXPORT_MSG_SYNTAX;	
	
	public static String WARNING_SOURCE_NOT_FOUND_LOCALLY;
	public static String D_GET_SOURCE;
	public static String MSG_ERROR;
	
	public static String EXPORT_COPYFAILED;
	public static String EXPORT_DBDESCRIPTOR_COPYFAILED;
	public static String EXPORT_DBDESCRIPTOR_ACCESSFAILED;
	
	public static String EXPORT_USERNAME_SOURCE;
	
	public static String TT_EXPORT_BROWSE;
	public static String TT_EXPORT_SELECTALL;
	public static String TT_EXPORT_CLEARALL;
	
	public static String NATIVE_SQL_DEPLOY_COMMENT;
	
	/**
	 * Even this file name comes from the bundle, so it may change with the locale.
	 */
	public static String DEPLOY_INSTRUCTIONS_FILENAME;
	public static String DEPLOY_INSTRUCTIONS;
	
	public static String RUN_AGAINST_LOCAL_CREATE_FAIL_1;
	public static String RUN_AGAINST_LOCAL_CREATE_FAIL_2;
	public static String RUN_AGAINST_LOCAL_CREATE_FAIL_3;
	public static String RUN_AGAINST_LOCAL_CREATE_FAIL_4;
	
	/**
	 * Adding a new message means declaring a field here and adding a key of the same name to the
	 * bundle.
	 */
	public static String IOEXCEPTION_COPYING_XSD;
}
