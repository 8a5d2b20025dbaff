package com.ibm.datatools.db2.iseries.internal.ui.util;

import org.eclipse.osgi.util.NLS;

/**
 * This class provides an interface for translatable strings
 *
 */
public final class ResourceLoader extends NLS {
	/**
	 * Base name of the properties file that NLS loads. Each public static String below is filled
	 * from the key with the same name in that file, so renaming a field requires renaming its key
	 * as well.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.iseries.internal.ui.l10n.datatoolsDB2ISeriesUI"; //$NON-NLS-1$

	/**
	 * Field names here are message keys. They must stay public, static and non-final, because NLS
	 * assigns them by reflection when the class loads.
	 */
	public static String DATATOOLS_DB2_ISERIES_UI_USER_NAME_LABEL;
	
	public static String DATATOOLS_DB2_ISERIES_UI_PASSWORD_LABEL;
	
	public static String DATATOOLS_DB2_ISERIES_UI_SYSTEM_NAME_LABEL;
	
	public static String DATATOOLS_DB2_ISERIES_UI_SYSTEM_NAME_CHANGE;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_LABEL_TEXT_LABEL;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_LABEL_TEXT_CHANGE;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_SERVER_NAME;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_SERVER_PORT_NUMBER;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_DB2DRIVER;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_AS400DRIVER;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_ALLOCATE_LABEL;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_ALLOCATE_CHANGE;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_COLUMN_ROWCHANGE_TIMESTAMP_LABEL;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_COLUMN_ROWCHANGE_TIMESTAMP_CHANGE;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_COLUMN_HIDDEN_LABEL;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_COLUMN_HIDDEN_CHANGE;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_COLUMN_NULLABLE;
	
	public static String	DATATOOLS_DB2_ISERIES_UI_COLUMN_GENERATED_CHANGE;
	
	/**
	 * The connection wizard keys follow the same rule. The field name must match the key in the
	 * bundle exactly, including the trailing underscore.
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

	/**
	 * These are validation messages shown when a required wizard field is left empty.
	 */
	public static String CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_;
	public static String CUI_NEWCW_VALIDATE_HOST_REQ_UI_;
	public static String CUI_NEWCW_VALIDATE_PORT_REQ_UI_;
	public static String CUI_NEWCW_VALIDATE_USERID_REQ_UI_;
	public static String CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_;
	
	public static String CUI_NEWCW_DEFDBNAME_VAL_UI_;
	
	public static String CUI_NEWCW_ENTER_SERVER_PRINCIPAL_MESSAGE_UI_;
	public static String CUI_NEWCW_ENTER_DELEGATED_PRINCIPAL_MESSAGE_UI_;
	public static String CUI_NEWCW_SERVER_PRINCIPAL_LBL_UI_;
	public static String CUI_NEWCW_USE_DELEGATED_CREDENTIAL_LBL_UI_;
	public static String CUI_NEWCW_DELEGATED_CREDENTIAL_LBL_UI_;
	public static String CUI_NEWCW_ENTER_BASE_DN_MESSAGE_UI_;
	public static String CUI_NEWCW_USE_BASE_DN_BTN_UI_;
	public static String CUI_NEWCW_BASE_DN_LBL_UI_;
	
	/**
	 * These are the summary page texts. TRUE and FALSE supply the displayed forms of boolean
	 * settings such as the save password choice.
	 */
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
	
	/**
	 * This string is a description for iSeries-specific dynamic database server node in explorer
	 */
	public static String		ISERIES_CONTENT_PROVIDER_DESCRIPTION;

	/**
	 * This string is shown as the menu item of MQT folder for iSeries
	 */
	public static String 		DATATOOLS_DB2_ISERIES_EXPLORER_MQT;	

	/**
	 * This string is shown as the global variables folder of an iSeries schema
	 */
	public static String 		DATATOOLS_DB2_ISERIES_EXPLORER_GLOBAL_VARIABLES;
	
	/**
	 * This string is shown as the menu item of schema node for iSeries
	 */
	public static String 		SCHEMA_MANAGEMENT_CREATE_MQT;	
	
	/**
	 * Like every field here, a key missing from the bundle leaves this field without its
	 * translated text, so check the properties file when adding fields.
	 */
	public static String		DATATOOLS_SERVER_UI_EXPLORER_EXTERNAL_DEPENDENCY;
	
	public static String		UNIQUE_OBJECT_NAME_BASE_TEXT_MQT;
	
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_COLUMN_FIELD_PROC;
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_COLUMN_CHANGE_FIELD_PROC;
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_COLUMN_FIELD_PROC_PARAMETER;
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_COLUMN_CHANGE_FIELD_PROC_PARAMETER;
	
	/**
	 * This is the text label for global variable when adding the variables to the actions console.
	 */
	public static String DATATOOLS_DB2_ISERIES_UI_ACTIONS_GLOBAL_VARIABLE;
	
	/**
	 * Label for the encoded vector checkbox. The change command text follows it.
	 */
	public static String ENCODED_VECTOR_CHECKBOX_TEXT;
	
	// Table Index change command for encoded vector
	public static String ENCODEDVECTOR_CHANGE;
	
	/**
	 * Command text for defining a global variable
	 */
	public static String DATATOOLS_DB2_ISERIES_UI_COMMAND_ADD_GLOBAL_VARIABLE;
	
	/**
	 * Name for global variable default value property.
	 */
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_GLOBAL_VARIABLE_DEFAULT_VALUE;
	
	/**
	 * Name for global variable data type property.
	 */
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_GLOBAL_VARIABLE_DATATYPE;
	
	/**
	 * Change command for global variable default value property.
	 */
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_GLOBAL_VARIABLE_DEFAULT_VALUE_CHANGE_COMMAND;
	
	/**
	 * Change command for global variable data type property.
	 */
	public static String DATATOOLS_DB2_ISERIES_UI_PROPERTIES_GLOBAL_VARIABLE_DATATYPE_CHANGE_COMMAND;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * The class is never instantiated. All access goes through the static fields, which the static
	 * initializer populates.
	 */
	private ResourceLoader() {
	}
}
