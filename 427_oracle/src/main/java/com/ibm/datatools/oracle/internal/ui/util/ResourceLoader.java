/*
 * Holds the localized UI strings of the Oracle plug-in as public static fields that Eclipse's NLS
 * fills once from a resource bundle when the class is initialized. Other classes read the fields
 * directly, as MVFolder does for its create label, so no lookup method or instance is involved.
 * Each field's text comes from the bundle entry whose key equals the field name.
 */
package com.ibm.datatools.oracle.internal.ui.util;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS
{
	/**
	 * Base name of the properties bundle; NLS tries locale-specific variants of it before the
	 * default file, so renaming or moving the file means changing this string.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.oracle.ui.l10n.datatoolsOracleUI";//$NON-NLS-1$

	/**
	 * Runs on first use of the class, before any field can be read, and assigns every matching
	 * field in one pass; without it every field would stay null.
	 */
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * Private so the class is never instantiated; all access goes through the static fields.
	 */
	private ResourceLoader()
	{

	}

	/**
	 * Every field must stay public, static and non-final for NLS to assign it. Adding a field
	 * needs a key of the same name in the bundle; otherwise NLS stores a missing-message notice in
	 * it rather than a translated text.
	 */
	public static String DATATOOLS_ORACLE_UI_DESCRIPTION;

	public static String DATATOOLS_ORACLE_UI_ACTIONS_SYNONYM;

	public static String DATATOOLS_ORACLE_UI_ACTIONS_EXTERNAL_TABLE;

	public static String DATATOOLS_ORACLE_UI_COMMAND_ADD_DIRECTORY;

	public static String DATATOOLS_ORACLE_UI_ACTIONS_DIRECTORY;

	public static String DATATOOLS_ORACLE_UI_ACTIONS_MQT;

	public static String DATATOOLS_ORACLE_UI_ACTIONS_INDEX;

	public static String DATATOOLS_ORACLE_UI_ACTIONS_PACKAGE;
	
	/**
	 * The UNIQUE_OBJECT_NAME_BASE_TEXT_ fields are ordinary messages like the rest; nothing in
	 * this class turns them into unique names.
	 */
	public static String DATATOOLS_ORACLE_UI_COMMAND_ADD_MATERIALIZED_VIEW;
	
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_MATERIALIZED_VIEW;
	
	public static String DATATOOLS_ORACLE_UI_COMMAND_ADD_PACKAGE;

	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_PACKAGE;
	
	public static String DATATOOLS_ORACLE_UI_ACTIONS_GLOBAL_TEMPORARY_TABLE;
	
	public static String DATATOOLS_ORACLE_UI_COMMAND_ADD_GLOBAL_TEMPORARY_TABLE;
	
	/**
	 * Because the fields are static and writable, an assignment anywhere changes the text for
	 * every reader in the running plug-in.
	 */
	public static String DATATOOLS_ORACLE_UI_USER_NAME_LABEL;

	public static String DATATOOLS_ORACLE_UI_PASSWORD_LABEL;

	public static String DATATOOLS_ORACLE_UI_JDBC_DRIVER_CLASS;

	public static String DATATOOLS_ORACLE_UI_CLASS_LOCATION;
	
	public static String DATATOOLS_ORACLE_UI_CONNECTION_URL;

	public static String DATATOOLS_ORACLE_UI_SERVER_NAME;

	public static String DATATOOLS_ORACLE_UI_BROWSE;
	
	public static String DATATOOLS_ORACLE_UI_PORT_NUMBER;

	/**
	 * These names end in an underscore, and the bundle keys must end in one too, because NLS
	 * matches key and field name exactly, character for character.
	 */
	public static String CUI_NEWCW_DATABASE_LBL_UI_;
	
	public static String CUI_NEWCW_HOST_LBL_UI_;
	
	public static String CUI_NEWCW_PORT_LBL_UI_;
	
	public static String CUI_NEWCW_USERNAME_LBL_UI_;
	
	public static String CUI_NEWCW_PASSWORD_LBL_UI_;
	
	public static String CUI_NEWCW_SAVE_PASSWORD_LBL_UI_;
	
	public static String CUI_NEWCW_CONNECTIONURL_LBL_UI_;
	
	public static String CUI_NEWCW_DEFDBNAME_VAL_UI_;
	
	public static String CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_;
	
	public static String CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_;
	
	public static String CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_;
	
	public static String CUI_NEWCW_CATALOG_SUMMARY_DATA_TEXT_;
	
	public static String CUI_NEWCW_USERNAME_SUMMARY_DATA_TEXT_;
	
	public static String CUI_NEWCW_SAVE_PASSWORD_SUMMARY_DATA_TEXT_;
	
	public static String CUI_NEWCW_TRUE_SUMMARY_DATA_TEXT_;
	
	public static String CUI_NEWCW_FALSE_SUMMARY_DATA_TEXT_;
	
	public static String CUI_NEWCW_URL_SUMMARY_DATA_TEXT_;
	
	public static String CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_;
	
	public static String CUI_NEWCW_VALIDATE_HOST_REQ_UI_;
	
	public static String CUI_NEWCW_VALIDATE_PORT_REQ_UI_;
	
	public static String CUI_NEWCW_VALIDATE_USERID_REQ_UI_;
	
	public static String CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_;
	
	public static String CUI_NEWCW_DEFAULT_SCHEMA_LBL_UI_;
	
	public static String CUI_NEWCW_DEFAULT_SCHEMA_SUMMARY_DATA_TEXT_;
	
	/**
	 * Each text here is the translated form, so code that compares displayed text against one of
	 * these strings must compare against the field itself, since a literal would differ per
	 * locale.
	 */
	public static String ON_COMMIT_PROPERTY_LABEL_TEXT_UI;
	
	public static String ON_COMMIT_COMBO_ITEM_PRESERVE_ROWS;
	
	public static String ON_COMMIT_COMBO_ITEM_DELETE_ROWS;
	
	public static String ON_COMMIT_SET_COMMAND_LABEL;
	
	public static String EXTERNAL_TABLE_ACCESS_PARAMETERS_CLAUSE_LABEL;
	
	public static String EXTERNAL_TABLE_DIRECTORY_LABEL;
	
	public static String EXTERNAL_TABLE_LOCATION_LABEL;
	
	public static String EXTERNAL_TABLE_TYPE_LABEL;
	
	public static String ALL_CATALOGS_OPTION_UI_;
	
	public static String DBA_CATALOG_OPTION_UI_;
	
	public static String USER_CATALOG_OPTION_UI_;
	
	public static String CATALOG_LBL_UI_;
	
	public static String DATATOOLS_ORACLE_UI_SYNONYMS;
	
	public static String DATATOOLS_ORACLE_UI_PACKAGE;
	
	public static String DATATOOLS_ORACLE_UI_MVS;
	
	public static String DATATOOLS_ORACLE_UI_TEMPORARY_TABLE;
	
	public static String DATATOOLS_ORACLE_UI_EXTERNAL_TABLE;
	
	public static String DATATOOLS_ORACLE_UI_DIRECTORY;
	
	public static String DATATOOLS_ORACLE_UI_COMMAND_ADD_SYNONYM;

	public static String DATATOOLS_ORACLE_UI_COMMAND_ADD_EXTERNAL_TABLE;

	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_SYNONYM;
	
	/**
	 * Labels and their _CHANGE counterparts are separate keys, so translating one does not update
	 * the other.
	 */
	public static String MV_BUILD_LABEL_TEXT;
	
	public static String MV_BUILD_CHANGE;
	
	public static String MV_REFRESH_MODE;
	
	public static String MV_REFRESH_MODE_CHANGE;
	
	public static String MV_START_WITH;
	
	public static String MV_START_WITH_CHANGE;
	
	public static String MV_NEXT;
	
	public static String MV_NEXT_CHANGE;
	
	public static String MV_FOR_UPDATE;
	
	public static String MV_FOR_UPDATE_CHANGE;
	
	public static String MV_USE_INDEX;
	
	public static String MV_USE_INDEX_CHANGE;
	
	public static String MV_REWRITE_ENABLED;
	
	public static String MV_REWRITE_ENABLED_CHANGE;
	
	public static String SYNONYM_OBJECT_LABEL;
	
	public static String SYNONYM_OBJECT_SELECTION_DIALOG_TITLE;
	
	public static String SYNONYM_OBJECT_CHANGE;
	
	public static String SYNONYM_PUBLIC_LABEL;
	
	public static String SYNONYM_PUBLIC_CHANGE;
		
	public static String PARALLEL_LABEL_TEXT;
	
	public static String PARALLEL_STATUS_CHANGE;
		
	public static String ENABLE_ROW_MOVEMENT_LABEL_TEXT;
	
	public static String ENABLE_ROW_MOVEMENT_STATUS_CHANGE;
	
	public static String BITMAP_INDEX;
	
	public static String BITMAP_JOIN_INDEX;
	
	public static String BITMAP_JOIN_INDEX_COLUMN_WARNING_DIALOG_TITLE;
	
	/**
	 * NLS does not format texts; if a message carries placeholders such as {0}, the caller fills
	 * them with NLS.bind, and the field itself keeps them unfilled.
	 */
	public static String BITMAP_JOIN_INDEX_COLUMN_WARNING_DIALOG_MESSAGE;
	
	public static String CHANGE_INDEX_TYPE;
	

	public static String JOIN_CONDITIONS_LABEL_TEXT;

	public static String JOIN_CONDITIONS_ADD_BUTTON_TOOLTIP_TEXT;

	public static String JOIN_CONDITIONS_ADD_BUTTON_LABEL_TEXT;

	public static String JOIN_CONDITIONS_REMOVE_BUTTON_TOOLTIP_TEXT;

	public static String JOIN_CONDITIONS_REMOVE_BUTTON_LABEL_TEXT;

	public static String JC_INNER_COLUMN_TEXT;

	public static String JC_OUTER_COLUMN_TEXT;
	
	public static String REMOVECONDITION_CHANGE;
	
	public static String MOVECONDITIONUP_CHANGE;
	
	public static String MOVECONDITIONDOWN_CHANGE;
	
	public static String ADDCONDITION_CHANGE;
	
	public static String CREATE_JOIN_CONDITIONS_MSG;
	
	public static String CREATE_JOIN_CONDITIONS_TITLE;
	
	public static String INNER_COLUMN_LABEL_TEXT;
	
	public static String OUTER_COLUMN_LABEL_TEXT;
	
	public static String ADD_BUTTON_TEXT;
	
	public static String ADD_JOIN_CONDITION_CHANGE;
	
	public static String IDENTITY_CACHE_LABEL_TEXT_UI;

	public static String IDENTITY_CACHE_SET_COMMAND_LABEL;
	
	public static String IDENTITY_ORDER_LABEL_TEXT_UI;

	public static String IDENTITY_ORDER_SET_COMMAND_LABEL;
	
	public static String INCLUDING_COLUMN_SET_COMMAND_LABEL;	
	
	public static String CHANGE_EXTERNAL_TABLE_ACCESS_PARAMETERS;
	
	public static String CHANGE_EXTERNAL_TABLE_DEFAULT_DIRECTORY;
	
	public static String CHANGE_EXTERNAL_TABLE_LOCATION;
	
	public static String CHANGE_EXTERNAL_TABLE_TYPE;
	
	public static String SCHEMA_MANAGEMENT_CREATE_SYNONYM;
	
	/**
	 * MVFolder.getCreateLabel returns this field as the label of its single create entry.
	 */
	public static String SCHEMA_MANAGEMENT_CREATE_MV;
	
	public static String XML_STORAGE_TYPE_LABEL;
	
	public static String COLUMN_CHANGE_XML_STORAGE_TYPE;
	
	public static String ENABLE_XML_STORAGE_LABEL_TEXT;
	
	public static String COLUMN_ENABLE_XML_STORAGE_SPEC;
	
	public static String COLUMN_DISABLE_XML_STORAGE_SPEC;
	
	public static String SECUREFILE_CHECKBOX_LABEL_TEXT;
	
	public static String ANYSCHEMA_CHECKBOX_LABEL_TEXT;
	
	public static String NONSCHEMA_CHECKBOX_LABEL_TEXT;
	
	public static String CHANGE_ALLOWED_SCHEMAS_CMD_LABEL; 
	
	public static String TABLE_ORGANIZATION_LABEL;
	
	public static String TABLE_ORGANIZATION_CHANGE;
	
	/**
	 * As with every field, the bundle key must be spelled exactly like this name, including both
	 * underscores.
	 */
	public static String MAPPING__TABLE_LABEL;
	
	public static String MAPPING_TABLE_CHANGE;
	
	public static String INCLUDING_COLUMN_LABEL;
	
	public static String INCLUDING_COLUMN_CHANGE;
	
	public static String PCTTHRESHOLD_LABEL;
	
	public static String PCTTHRESHOLD_CHANGE;
	
	public static String DIRECTORY_LABEL;
	
	/**
	 * Fields are filled by name, not position, so their order here has no effect on the loaded
	 * values.
	 */
	public static String DIRECTORY_CHANGE;
	
}
