/*
 * Exposes localized UI text for the DB2 LUW plugin as public static String fields that Eclipse NLS
 * fills in. The static initializer passes BUNDLE_NAME and this class to NLS.initializeMessages.
 * That call loads the properties file for the current locale and assigns each entry to the field
 * whose name equals its key. Callers read the fields directly, so the values are set as soon as
 * the class is first loaded, and no instance is ever created.
 */
package com.ibm.datatools.db2.luw.internal.ui.util;

import org.eclipse.osgi.util.NLS;

/**
 * Contains DB2 LUW Localization Messages text.
 */
public final class ResourceLoader extends NLS {
	/**
	 * This is a bundle base name, not a file path: NLS turns the dots into folders and looks for
	 * db2luwUI properties files under com/ibm/datatools/db2/luw/ui/l10n, trying locale-suffixed
	 * variants before the plain file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.luw.ui.l10n.db2luwUI";//$NON-NLS-1$

	/**
	 * Each field is left non-final so that NLS can assign it by reflection, and its exact name is
	 * the lookup key, so renaming a field means renaming that key in every properties file of the
	 * bundle.
	 */
	public static String DATATOOLS_DB2_LUW_EXPLORER_TRIGGER;

	public static String DATATOOLS_DB2_LUW_UI_DESCRIPTION;

	/**
	 * Field order and the blank lines between groups mean nothing to NLS, because keys are matched
	 * only by name, so a new field can go in any group.
	 */
	public static String DATATOOLS_DB2_LUW_UI_ACTIONS_MQT_INDEX;
	public static String DATATOOLS_DB2_LUW_UI_ACTIONS_MQT_TRIGGER;
	public static String DATATOOLS_DB2_LUW_UI_ACTIONS_MQT;
	public static String DATATOOLS_DB2_LUW_UI_ACTIONS_NICKNAME;
	
	public static String DATATOOLS_DB2_LUW_UI_ACTIONS_N_UNIQUECONSTRAINT;
	public static String DATATOOLS_DB2_LUW_UI_ACTIONS_N_CHECKCONSTRAINT;
	
	/**
	 * Keys are matched case-sensitively against these names, since the match is on the Java field
	 * name.
	 */
	public static String DATATOOLS_DB2_LUW_EXPLORER_REMOTE_SERVERS;
	public static String DATATOOLS_DB2_LUW_EXPLORER_NICKNAME_FOLDER;
	public static String DATATOOLS_DB2_LUW_EXPLORER_MQT;
	public static String DATATOOLS_DB2_LUW_EXPLORER_TEMPTABLE;
	public static String DATATOOLS_DB2_LUW_EXPLORER_GLOBAL_VARIABLE;
	public static String DATATOOLS_DB2_LUW_EXPLORER_CONSTRAINT;
	public static String DATATOOLS_DB2_LUW_EXPLORER_COLUMN;
	public static String DATATOOLS_DB2_LUW_EXPLORER_INDEX;
	public static String DATATOOLS_DB2_LUW_EXPLORER_PROXY;
	public static String DATATOOLS_DB2_LUW_EXPLORER_DEPENDENCY;
	public static String DATATOOLS_DB2_LUW_EXPLORER_FEDERATED_STORED_PROCEDURES;
	public static String DATATOOLS_DB2_LUW_EXPLORER_FEDERATED_DATABASE_OBJECTS;
	public static String DATATOOLS_DB2_LUW_EXPLORER_WRAPPERS;
	public static String DATATOOLS_DB2_LUW_EXPLORER_USER_MAPPINGS;
	
	public static String DATATOOLS_DB2_LUW_UI_COMMAND_ADD_MQT;
	public static String DATATOOLS_DB2_LUW_UI_COMMAND_ADD_NICKNAME;

	/**
	 * Although this name starts with DATATOOLS_SERVER and not DATATOOLS_DB2_LUW, it is still
	 * looked up only in this class's own bundle.
	 */
	public static String DATATOOLS_SERVER_UI_EXPLORER_EXTERNAL_DEPENDENCY;

	public static String DATATOOLS_DB2_LUW_EXPLORER_EXISTING_SERVERS;
	public static String DATATOOLS_DB2_LUW_EXPLORER_XML_SCHEMAS;	
	public static String DATATOOLS_DB2_LUW_UI_COMMAND_FILTER;
	
	public static String DATATOOLS_DB2_LUW_UI_COMMAND_ADD_MQT_TRIGGER;
	public static String DATATOOLS_DB2_LUW_UI_COMMAND_ADD_MQT_INDEX;
	
	/**
	 * This class does no formatting, so each field holds the bundle string unchanged and any
	 * placeholders in it are filled in by whoever reads it.
	 */
	public static String NICKNAME_SERVER_CHANGE;
	
	public static String PARTITIONKEY_METHOD_CHANGE;
	
	public static String PARTITIONKEY_COLUMN_CHANGE;
	
	public static String ALIAS_TABLE_LABEL;
	public static String ALIAS_TABLE_SELECTION_DIALOG_TITLE;
	public static String ALIAS_TABLE_CHANGE;
	public static String ALIAS_TABLE_COLUMN_SCHEMA;
	public static String ALIAS_TABLE_COLUMN_NICKNAME;
	
	public static String OPTIONS_TABLE_OPTION_CHANGE;
	/**
	 * Each object kind in the UNIQUE_OBJECT_NAME_BASE_TEXT_ run, which goes on through LUWOPTION
	 * below, has its own key, so the bundle can give each kind a different text.
	 */
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_MQT;
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_WRAPPER;
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_SERVER;
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_USERMAPPING;
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_NICKNAME;
	
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_FEDERATEDPROCEDURE;
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_PARTITIONGROUP;
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_TABLESPACE;
	
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_BUFFERPOOL;
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_STORAGEGROUP;
	
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_LUWOPTION;
	
	// federated stored procedure
	public static String FSP_TAB_PROPERTIES_PAGE;
	/**
	 * Every label after FSP_TAB_PROPERTIES_PAGE has a matching _CHANGE key below, for example
	 * FSP_SCHEMA and FSP_SCHEMA_CHANGE; only the access option also has an _INPUT_ERROR key.
	 */
	public static String FSP_SCHEMA;
	public static String FSP_SERVER;
	public static String FSP_REMOTE_SCHEMA;
	public static String FSP_REMOTE_PROCEDURE_NAME;
	public static String FSP_REMOTE_PACKAGE_NAME;
	public static String FSP_REMOTE_UNIQUE_ID;
	public static String FSP_OPTIONS_SPECIFIC_NAME;
	public static String FSP_OPTIONS_ACCESS;
	public static String FSP_OPTIONS_EXTERNAL_ACTIONS;
	public static String FSP_OPTIONS_DETERMINISTIC;
	public static String FSP_SCHEMA_CHANGE;
	public static String FSP_SERVER_CHANGE;
	public static String FSP_REMOTE_SCHEMA_CHANGE;
	public static String FSP_REMOTE_PROCEDURE_NAME_CHANGE;
	public static String FSP_REMOTE_PACKAGE_NAME_CHANGE;
	public static String FSP_REMOTE_UNIQUE_ID_CHANGE;
	public static String FSP_OPTIONS_SPECIFIC_NAME_CHANGE;
	public static String FSP_OPTIONS_ACCESS_CHANGE;
	public static String FSP_OPTIONS_ACCESS_INPUT_ERROR;
	public static String FSP_OPTIONS_EXTERNAL_ACTIONS_CHANGE;
	public static String FSP_OPTIONS_DETERMINISTIC_CHANGE;
	
	public static String DATATOOLS_DB2_LUW_UI_FSP_TITLE;
	public static String DATATOOLS_DB2_LUW_UI_FSP_DESCRIPTION;

	/**
	 * The trailing underscore in these CUI_NEWCW_ names is part of the key, so the bundle entries
	 * must end with it too.
	 */
	public static String CUI_NEWCW_DATABASE_LBL_UI_;
	public static String CUI_NEWCW_HOST_LBL_UI_;
	public static String CUI_NEWCW_PORT_LBL_UI_;
	public static String CUI_NEWCW_JDBCDRIVERCLS_LBL_UI_;
	public static String CUI_NEWCW_JDBCCLSLOCATION_LBL_UI_;
	public static String CUI_NEWCW_JARBROWSE_BTN_UI_;
	public static String CUI_NEWCW_CONNECTIONURL_LBL_UI_;
	public static String CUI_NEWCW_DEFDBNAME_VAL_UI_;
	public static String CUI_NEWCW_CLIENTAUTHENTICATION_BTN_UI_;
	public static String CUI_NEWCW_USERNAME_LBL_UI_;
	public static String CUI_NEWCW_PASSWORD_LBL_UI_;
	public static String CUI_NEWCW_SAVE_PASSWORD_LBL_UI_;
	public static String CUI_NEWCW_ENTER_SERVER_PRINCIPAL_MESSAGE_UI_;
	public static String CUI_NEWCW_SERVER_PRINCIPAL_LBL_UI_;
	public static String CUI_NEWCW_ENTER_BASE_DN_MESSAGE_UI_;
	public static String CUI_NEWCW_USE_BASE_DN_BTN_UI_;
	public static String CUI_NEWCW_BASE_DN_LBL_UI_;
	/**
	 * The _SUMMARY_DATA_TEXT_ entries, including the TRUE and FALSE ones, are keys separate from
	 * the _LBL_UI_ labels, so a summary text and its label can differ.
	 */
	public static String CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_USERNAME_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_SAVE_PASSWORD_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_URL_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_BASEDN_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_TRUE_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_FALSE_SUMMARY_DATA_TEXT_;
	public static String CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_;
	public static String CUI_NEWCW_VALIDATE_HOST_REQ_UI_;
	public static String CUI_NEWCW_VALIDATE_PORT_REQ_UI_;
	public static String CUI_NEWCW_VALIDATE_USERID_REQ_UI_;
	public static String CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_;	
    public static String CUI_NEWCW_DEFAULT_SCHEMA_LBL_UI_;
    public static String CUI_NEWCW_DEFAULT_SCHEMA_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_KERBOROS_KINIT_AUTHENTICATION;

	public static String CUI_NEWCW_VALIDATE_TRUSTSTORE_LOC_UI_;
	public static String CUI_NEWCW_VALIDATE_TRUSTSTORE_PASSWORD_UI_;
	/**
	 * From here to the end of the CUI_NEWCW_ run, the names have no trailing _UI_, so the bundle
	 * keys for them have none either.
	 */
	public static String CUI_NEWCW_LABEL_TRUSTSTORE_LOCATION;
	public static String CUI_NEWCW_LABEL_TRUSTSTORE_PASSWORD;
	public static String CUI_NEWCW_BUTTON_TRUSTSTORE_CONFIG;
	public static String CUI_NEWCW_TRUSTSTORE_GROUP;
	public static String CUI_NEWCW_BUTTON_BROWSE;
	public static String CUI_NEWCW_DIALOG_TITLE;
	

	
	/**
	 * Each create action has its own key, so adding a new creatable object kind means adding both
	 * a field here and an entry in the bundle.
	 */
	public static String SCHEMA_MANAGEMENT_CREATE_MQT;

	public static String SCHEMA_MANAGEMENT_CREATE_TEMP_TABLE;

	public static String SCHEMA_MANAGEMENT_CREATE_WRAPPER;
	public static String SCHEMA_MANAGEMENT_CREATE_REMOTESERVER;

	public static String SCHEMA_MANAGEMENT_CREATE_USERMAPPING;

	public static String SCHEMA_MANAGEMENT_CREATE_NICKNAME;

	public static String SCHEMA_MANAGEMENT_CREATE_FEDERATED_STOREDPROCEDURE;
	
	/* String for EXPLAIN Operation */
	public static String STATEMENT_NUMBER_COLUMN_TEXT;
	/**
	 * If the bundle has no key for one of these fields, NLS does not leave it null; it fills the
	 * field with a message that names the missing key and the bundle.
	 */
	public static String SECTION_NUMBER_COLUMN_TEXT;
	public static String QUERY_TEXT_COLUMN_TEXT;

	/**
	 * This field stands alone and belongs to none of the nearby commented groups.
	 */
	public static String LUW_MODULE;
	
	/* String for Global Variable */
	public static String LUW_GLOBAL_VARIABLE;
	public static String LUW_VARIABLE;
	public static String LUW_GLOBAL_VARIABLE_DEFAULT_VALUE;
	public static String LUW_GLOBAL_VARIABLE_CONSTANT;
	public static String LUW_GLOBAL_VARIABLE_TYPE;
	/**
	 * The constant flag has its own true and false texts and does not reuse the CUI_NEWCW_ TRUE
	 * and FALSE summary keys.
	 */
	public static String LUW_VARIABLE_CONSTANT_TRUE;
	public static String LUW_VARIABLE_CONSTANT_FALSE;
	
	/* String for Set Global variable */
	public static String LUW_GLOBAL_VARIABLE_CONSTANT_CHANGED;
	/**
	 * These are the change texts that go with the constant, default value and type labels in the
	 * group above.
	 */
	public static String LUW_GLOBAL_VARIABLE_DEFAULT_CHANGED;
	public static String LUW_GLOBAL_VARIABLE_TYPE_CHANGED;
	
	/* Strings for Declare Collection Type */
	public static String LUW_UI_COMMAND_ARRAYTYPE;
	/**
	 * Array, row, field and cursor each have their own key under the shared LUW_UI_COMMAND_
	 * prefix.
	 */
	public static String LUW_UI_COMMAND_ROWTYPE;
	public static String LUW_UI_COMMAND_FIELD;
	public static String LUW_UI_COMMAND_CURSORTYPE;
	
	//Binder
	public static String BINDER_LABEL;
	/**
	 * The cursor blocking label has three choice texts, and EXPLAIN_SNAPSHOT is followed by four
	 * choice texts: ALL, NO, REOPT and YES.
	 */
	public static String OWNER_LABEL;
	public static String CURSOR_BLOCKING_LABEL;
	public static String BLOCK_ALL_CURSORS;
	public static String NO_BLOCKING;
	public static String BLOCK_UNAMBIGUOUS_CURSORS;
	public static String NUMBER_OF_SECTIONS_LABEL;
	public static String OPTIMIZATION_CLASS;
	public static String TOTAL_COST;
	public static String EXPLAIN_SNAPSHOT;
	public static String EXPLAIN_SNAPSHOT_ALL;
	public static String EXPLAIN_SNAPSHOT_NO;
	public static String EXPLAIN_SNAPSHOT_REOPT;
	public static String EXPLAIN_SNAPSHOT_YES;
	
	// Modify index Dialog
	public static String IDX_LABEL_NOT_PARTITIONED;
	/**
	 * The two LABEL_ entries and the two CAPTION_MOD_ entries are paired by suffix:
	 * NOT_PARTITIONED and TABLESPACE.
	 */
	public static String IDX_LABEL_TABLESPACE;
	public static String IDX_CAPTION_MOD_NOT_PARTITIONED;
	public static String IDX_CAPTION_MOD_TABLESPACE;
	
	// Modify Buffer Pool Dialog
	public static String BP_LABEL_ALL_PARTITIONS;
	/**
	 * Each size exception action has two captions here, a plain one and a _PARTITION one, for both
	 * add and remove.
	 */
	public static String BP_LABEL_PARTITION_GROUP;
	public static String BP_LABEL_PARTITION_GROUPS;
	public static String BP_LABEL_SIZE_EXCEPTIONS;
	public static String BP_LABEL_PARTITION;
	public static String BP_LABEL_SIZE;
	public static String BP_CAPTION_ADD_PARTITION_GROUP;
	public static String BP_CAPTION_REM_PARTITION_GROUP;
	public static String BP_CAPTION_ADD_SIZE_EXCEPTION;
	public static String BP_CAPTION_ADD_SIZE_EXCEPTION_PARTITION;
	public static String BP_CAPTION_REM_SIZE_EXCEPTION;
	public static String BP_CAPTION_REM_SIZE_EXCEPTION_PARTITION;
	public static String BP_CAPTION_SET_SIZE_EXCEPTION_SIZE;
	
	// Modify Table Space Dialog
	public static String TBSP_LABEL_CONTAINER;
	/**
	 * The four size unit texts, K, M, G and PERCENT, are shared by the initial, increase and
	 * maximum size captions below.
	 */
	public static String TBSP_LABEL_PARTITIONS;
	public static String TBSP_LABEL_CONTAINER_PARTITIONS;
	public static String TBSP_CAPTION_ADD_CONTAINER_PARTITION;
	public static String TBSP_CAPTION_REM_CONTAINER_PARTITION;
	public static String TBSP_LABEL_SIZEUNIT_K;
	public static String TBSP_LABEL_SIZEUNIT_M;
	public static String TBSP_LABEL_SIZEUNIT_G;
	public static String TBSP_LABEL_SIZEUNIT_PERCENT;
	public static String TBSP_LABEL_INITIAL_SIZE;
	public static String TBSP_LABEL_INCREASE_SIZE;
	public static String TBSP_LABEL_MAXIMUM_SIZE;
	public static String TBSP_CAPTION_SET_INITIAL_SIZE;
	public static String TBSP_CAPTION_SET_INCREASE_SIZE;
	public static String TBSP_CAPTION_SET_MAXIMUM_SIZE;
	public static String TBSP_CAPTION_SET_INITIAL_SIZE_UNITS;
	public static String TBSP_CAPTION_SET_INCREASE_SIZE_UNITS;
	public static String TBSP_CAPTION_SET_MAXIMUM_SIZE_UNITS;

	// Wrapper properties
	public static String WRAPPER_DB2;
	/**
	 * The option table headers and the per-option descriptions are separate keys, and the
	 * DESSCRIPTION names must be matched in the bundle exactly as spelled here.
	 */
	public static String WRAPPER_DATASOURCE;
	public static String WRAPPER_LIBRARYNAME;
	public static String WRAPPER_MODE;
	public static String WRAPPER_FENCED;
	public static String WRAPPER_OPTIONS_COLUMN_OPTION;
	public static String WRAPPER_OPTIONS_COLUMN_VALUE;
	public static String WRAPPER_OPTIONS_COLUMN_DESC;
	public static String WRAPPER_OPTIONS_DESC_DB2_UM_PLUGIN;
	public static String WRAPPER_OPTIONS_DESC_DB2_UM_PLUGIN_LANG;
	public static String WRAPPER_OPTIONS_DESSCRIPTION_DB2_SOURCE_CLIENT_MODE;
	public static String WRAPPER_OPTIONS_DESSCRIPTION_MODULE;
	public static String SET_WRAPPER;
	// end

	// Nickname Properties
	public static String NN_LABEL_REMOTE_SCHEMA;
	/**
	 * The remote schema and remote table labels have change texts below, and their key names are
	 * also taken exactly as spelled.
	 */
	public static String NN_LABEL_REMOTE_TABLE;
	public static String NICKNAME_REMOTE_SCEHMA_CHANGE;
	public static String NICKNAME_REMOTE_TABLE_CHANGE;
	public static String NICKNAME_ADD_OPTION;
	// end

	// User mapping Properties
	public static String UM_LABEL_LOCAL_USER_ID;
	/**
	 * The label, SET_ and ADD_OPTION entries for user mappings share the UM_ prefix, while the
	 * option descriptions that follow use USERMAPPING_.
	 */
	public static String UM_LABEL_SERVER_NAME;
	public static String UM_LABEL_ACCOUNTING;
	public static String UM_LABEL_REMOTE_AUTH_ID;
	public static String UM_LABEL_REMOTE_PASSWORD;
	public static String UM_TEXT_ACCOUNTING_TOOLTIP;
	public static String UM_SET_LOCAL_AUTH_ID;
	public static String UM_SET_SERVER;
	public static String UM_SET_ACCOUNTING;
	public static String UM_SET_REMOTE_AUTH_ID;
	public static String UM_SET_REMOTE_PASSWORD;
	public static String UM_ADD_OPTION;
	// end
	
	// User mapping option descriptions
	public static String USERMAPPING_OPTIONS_DESCRIPTION_ACCOUNTING_STRING;
	/**
	 * There is one description key for each user mapping option shown, four in total.
	 */
	public static String USERMAPPING_OPTIONS_DESCRIPTION_FED_PROXY_USER;
	public static String USERMAPPING_OPTIONS_DESCRIPTION_USE_TRUSTED_CONTEXT;
	public static String USERMAPPING_OPTIONS_DESCRIPTION_ENABLE_KERBEROS_CONNECTION;
	
	public static String VIEW_OPTIMIZE_QUERY;

	//Default table organization property display/change dialog
	public static String DATABASE_DEFAULT_TABLE_ORGANIZATION_LABEL;
	/**
	 * These are the label, command and warning dialog texts for the default table organization
	 * setting of a database.
	 */
	public static String DATABASE_CHANGE_TABLE_ORGANIZATION_COMMAND_LABEL;
	public static String DATABASE_DEFAULT_TABLE_ORGANIZATION_WARNING_DIALOG_TITLE;
	public static String DATABASE_DEFAULT_TABLE_ORGANIZATION_WARNING_DIALOG_MESSAGE;
	
	// Table space Inherit property 
	public static String PROPERTIES_TABLESPACE_INHERIT;

    //MQT Projects Navigator Tree Validation Strings
	public static String VALIDATION_USER_MAINTAIN_MQT_ERROR_DLG_TITLE;
	/**
	 * The title and the summary text are separate keys, so each can be translated without changing
	 * the other.
	 */
	public static String VALIDATION_USER_MAINTAIN_MQT_SUMMARY; 

	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * The constructor is private so the class is never instantiated; NLS.initializeMessages fills
	 * the static fields and needs no instance.
	 */
	private ResourceLoader() {
	}
}
