/*
 * Holds the plugin's localized UI strings as public static fields that NLS fills by reflection
 * when the class is first loaded. Each field is matched to the bundle key with the same name, so
 * renaming a field means renaming its key too. Code reads the fields directly, as the lock-table
 * group provider does with LOCK_TABLE_ACTION for its submenu label.
 */
package com.ibm.datatools.informix.internal.ui.util;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS
{

    /**
     * Base name of the properties bundle, given without extension; NLS resolves locale-specific
     * variants from it.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.informix.internal.ui.l10n.datatoolsInformixUI"; //$NON-NLS-1$

    // LUW discovery strings
    public static String COM_IBM_DATATOOLS_DB2_UI_DISCOVERED_ALIAS;
    public static String COM_IBM_DATATOOLS_DB2_ALIAS_NODE;
    public static String COM_IBM_DATATOOLS_DB2_JAR_NODE;
    public static String COM_IBM_DATATOOLS_DB2_ALIAS_DISCOVERY_TITLE;
    public static String COM_IBM_DATATOOLS_DB2_ALIAS_DISCOVERY_MESSAGE;
    public static String COM_IBM_DATATOOLS_DB2_ALIAS_DECORATION;
	
    /**
     * Fields here must stay public, static and non-final, or NLS cannot assign them.
     */
    public static String CUI_NEWCW_DATABASE_LBL_UI_;
    public static String CUI_NEWCW_HOST_LBL_UI_;
    public static String CUI_NEWCW_PORT_LBL_UI_;
    public static String CUI_NEWCW_CONNECTIONURL_LBL_UI_;
    public static String CUI_NEWCW_DEFDBNAME_VAL_UI_;
    public static String CUI_NEWCW_USERNAME_LBL_UI_;
    public static String CUI_NEWCW_PASSWORD_LBL_UI_;
    public static String CUI_NEWCW_SAVE_PASSWORD_LBL_UI_;

    public static String CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_USERNAME_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_SAVE_PASSWORD_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_URL_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_TRUE_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_FALSE_SUMMARY_DATA_TEXT_;

    public static String CUI_NEWCW_DEFAULT_SCHEMA_LBL_UI_;
    public static String CUI_NEWCW_DEFAULT_SCHEMA_SUMMARY_DATA_TEXT_;

    public static String CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_;
    public static String CUI_NEWCW_VALIDATE_HOST_REQ_UI_;
    public static String CUI_NEWCW_VALIDATE_PORT_REQ_UI_;
    public static String CUI_NEWCW_VALIDATE_USERID_REQ_UI_;
    public static String CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_;
    
    /**
     * Strings for the synonym entries; as with every field in this class, their values come only
     * from the bundle, never from code here.
     */
    public static String DATATOOLS_INFORMIX_ACTION_ADD_SYNONYM;
    public static String DATATOOLS_INFORMIX_ADD_SYNONYM_LABEL;
    public static String SYNONYM_TABLE_CHANGE;
    public static String UNIQUE_OBJECT_NAME_BASE_TEXT_SYNONYM;
    public static String SYNONYM_TABLE_LABEL;
    public static String SYNONYM_TABLE_SELECTION_DIALOG_TITLE;
    public static String DATATOOLS_INFORMIX_UI_EXPLORER_SYNONYM;
    public static String SCHEMA_MANAGEMENT_CREATE_SYNONYM;
    
    // Trigger Management Dialog
    public static String TRIGGER_MANAGEMENT_CREATE_TRIGGER_DISABLED;
    public static String TRIGGER_MANAGEMENT_ENABLE_TRIGGER_MENU_ITEM;
    public static String TRIGGER_MANAGEMENT_DISABLE_TRIGGER_MENU_ITEM;
    public static String TRIGGER_MANAGEMENT_CONFIRM_TEXT;
    public static String TRIGGER_MANAGEMENT_DO_YOU_WANT_TO_ENABLE_TRIGGER;
    public static String TRIGGER_MANAGEMENT_DO_YOU_WANT_TO_DISABLE_TRIGGER;
	
	public static String TRIGGER_MANAGEMENT_BEFORE_EVENT_TAB_TEXT;
	public static String TRIGGER_MANAGEMENT_FOR_EACH_EVENT_TAB_TEXT;
	public static String TRIGGER_MANAGEMENT_AFTER_EVENT_TAB_TEXT;
    
    // sql editor results view
    public static String DATATOOLS_INFORMIX_SQL_RESULT_STARTING_RUN;
    public static String DATATOOLS_INFORMIX_SQL_RESULT_RUN_SUCCESSFUL;
    public static String DATATOOLS_INFORMIX_SQL_RESULT_RUN_FAILED;

    // Table Management dialog
    public static String CONSTRAINT_MGMT_MODE_LABEL;
	
    // Extent-Table Section
    public static String TABLE_MGMT_FIRST_EXTENT_SIZE_LABEL;
	public static String TABLE_MGMT_NEXT_EXTENT_SIZE_LABEL;
	public static String TABLE_MGMT_RAW_TABLE_LABEL;
	public static String TABLE_MGMT_LOCK_LEVEL_LABEL;
	
	//Confirm Action
	public static String DATATOOLS_INFORMIX_CONFIRM_ACTION;
	public static String DATATOOLS_INFORMIX_CONFIRM_QUESTION;
	
	// Lock / Unlock Table actions
	public static String LOCK_TABLE_ACTION_UNLOCK_ALL_TABLES;
	public static String LOCK_TABLE_ACTION_DISABLE_AUTOCOMMIT;
	/**
	 * Used as the label of the lock-table submenu that InformixLockTableActionGroupProvider adds
	 * for unlocked tables.
	 */
	public static String LOCK_TABLE_ACTION;
	public static String LOCK_TABLE_ACTION_LOCK_TABLE;
	public static String LOCK_TABLE_ACTION_EXCLUSIVE;
	public static String LOCK_TABLE_ACTION_SHARE;
	public static String UNLOCK_TABLE_ACTION;
	
	public static String DATATOOLS_INFORMIX_UI_DESCRIPTION;

    static
    {
        // Runs once when the class is initialized, so every field is populated before other code
        // can read it through this class.
        NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
    }

    /**
     * Private constructor, because the class only holds static fields and is never instantiated.
     */
    private ResourceLoader()
    {}
}
