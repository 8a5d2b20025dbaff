/*
 * Holds the localized user-interface strings for the iSeries data tools as public static fields
 * that are filled in once, when the class is first initialized. The static block passes the bundle
 * base name and this class to NLS.initializeMessages, which reads the matching properties file and
 * assigns each field the value stored under a key of the same name. Other code reads the fields
 * directly, so renaming a field needs the same key renamed in the properties file.
 */
package com.ibm.datatools.db2.iseries.internal.ui.util;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS {
	/**
	 * Dotted base name of the properties file; NLS turns the dots into slashes, adds the
	 * .properties suffix and tries locale-specific variants such as _de_DE and _de before the
	 * plain file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.iseries.internal.ui.l10n.datatoolsDB2ISeriesUI";
	
	/**
	 * Each field stays public, static and non-final so NLS can assign it by reflection; a field
	 * with no matching key gets a missing-message placeholder text rather than staying null.
	 */
	public static String DATATOOLS_DB2_ISERIES_UI_USER_NAME_LABEL;
	public static String DATATOOLS_DB2_ISERIES_UI_PASSWORD_LABEL;
	public static String DATATOOLS_DB2_ISERIES_UI_SYSTEM_NAME_LABEL;
	public static String DATATOOLS_DB2_ISERIES_UI_SYSTEM_NAME_CHANGE;
	public static String DATATOOLS_DB2_ISERIES_UI_LABEL_TEXT_LABEL;
	public static String DATATOOLS_DB2_ISERIES_UI_LABEL_TEXT_CHANGE;
	public static String DATATOOLS_DB2_ISERIES_UI_SERVER_NAME;
	public static String DATATOOLS_DB2_ISERIES_UI_SERVER_PORT_NUMBER;
	public static String DATATOOLS_DB2_ISERIES_UI_DB2DRIVER;
	public static String DATATOOLS_DB2_ISERIES_UI_AS400DRIVER;

	public static String DATATOOLS_DB2_ISERIES_UI_ALLOCATE_LABEL;
	public static String DATATOOLS_DB2_ISERIES_UI_ALLOCATE_CHANGE;
	
	public static String DATATOOLS_DB2_ISERIES_UI_COLUMN_ROWCHANGE_TIMESTAMP_LABEL;
	public static String DATATOOLS_DB2_ISERIES_UI_COLUMN_ROWCHANGE_TIMESTAMP_CHANGE;
	
	public static String DATATOOLS_DB2_ISERIES_UI_COLUMN_HIDDEN_LABEL;
	public static String DATATOOLS_DB2_ISERIES_UI_COLUMN_HIDDEN_CHANGE;
	
	public static String DATATOOLS_DB2_ISERIES_UI_COLUMN_NULLABLE;
	public static String DATATOOLS_DB2_ISERIES_UI_COLUMN_GENERATED_CHANGE;
	
	/**
	 * These fields are looked up by name exactly as written, trailing underscore included, so the
	 * properties keys must carry the underscore too.
	 */
	public static String CUI_NEWCW_DATABASE_LBL_UI_;
	public static String CUI_NEWCW_HOST_LBL_UI_;
	public static String CUI_NEWCW_PORT_LBL_UI_;
	public static String CUI_NEWCW_JDBCDRIVERCLS_LBL_UI_;
	public static String CUI_NEWCW_JDBCCLSLOCATION_LBL_UI_;
	public static String CUI_NEWCW_JARBROWSE_BTN_UI_;
	public static String CUI_NEWCW_CONNECTIONURL_LBL_UI_;
	public static String CUI_NEWCW_USERNAME_LBL_UI_;
	public static String CUI_NEWCW_PASSWORD_LBL_UI_;
	public static String CUI_NEWCW_SAVE_PASSWORD_LBL_UI_;
	public static String CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_;
	public static String CUI_NEWCW_VALIDATE_HOST_REQ_UI_;
	public static String CUI_NEWCW_VALIDATE_PORT_REQ_UI_;
	public static String CUI_NEWCW_VALIDATE_USERID_REQ_UI_;
	public static String CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_;
	public static String CUI_NEWCW_DEFDBNAME_VAL_UI_;
	// kerberos
	public static String CUI_NEWCW_ENTER_SERVER_PRINCIPAL_MESSAGE_UI_;
	public static String CUI_NEWCW_ENTER_DELEGATED_PRINCIPAL_MESSAGE_UI_;
	public static String CUI_NEWCW_SERVER_PRINCIPAL_LBL_UI_;
	public static String CUI_NEWCW_USE_DELEGATED_CREDENTIAL_LBL_UI_;
	public static String CUI_NEWCW_DELEGATED_CREDENTIAL_LBL_UI_;
	public static String CUI_NEWCW_ENTER_BASE_DN_MESSAGE_UI_;
	public static String CUI_NEWCW_USE_BASE_DN_BTN_UI_;
	public static String CUI_NEWCW_BASE_DN_LBL_UI_;
	public static String CUI_NEWCW_SERVER_PRINCIPAL_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_DELEGATED_CREDENTIAL_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_USERNAME_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_SAVE_PASSWORD_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_URL_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_BASEDN_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_TRUE_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_FALSE_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_DEFAULT_SCHEMA_LBL_UI_;
	public static String CUI_NEWCW_DEFAULT_SCHEMA_SUMMARY_DATA_TEXT_;

	public static String ISERIES_CONTENT_PROVIDER_DESCRIPTION;

	public static String DATATOOLS_DB2_ISERIES_EXPLORER_MQT;
	
	public static String SCHEMA_MANAGEMENT_CREATE_MQT;

	public static String DATATOOLS_SERVER_UI_EXPLORER_EXTERNAL_DEPENDENCY;

	public static String	UNIQUE_OBJECT_NAME_BASE_TEXT_MQT;
	
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_COLUMN_FIELD_PROC;
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_COLUMN_CHANGE_FIELD_PROC;
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_COLUMN_FIELD_PROC_PARAMETER;
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_COLUMN_CHANGE_FIELD_PROC_PARAMETER;
	
	public static String ENCODED_VECTOR_CHECKBOX_TEXT;
	public static String ENCODEDVECTOR_CHANGE;
	
	public static String DATATOOLS_DB2_ISERIES_UI_ACTIONS_GLOBAL_VARIABLE;
	public static String DATATOOLS_DB2_ISERIES_UI_COMMAND_ADD_GLOBAL_VARIABLE;
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_GLOBAL_VARIABLE_DEFAULT_VALUE;
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_GLOBAL_VARIABLE_DATATYPE;
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_GLOBAL_VARIABLE_DEFAULT_VALUE_CHANGE_COMMAND;
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_GLOBAL_VARIABLE_DATATYPE_CHANGE_COMMAND;
	
	public static String IDX_LABEL_NOT_PARTITIONED;
	
	
	
	static {
		// Runs once, when ResourceLoader is first touched; until it completes, every field above
		// is still null.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * Private so no instances exist; the class is only a holder for the static strings.
	 */
	private ResourceLoader() {
	}
}
