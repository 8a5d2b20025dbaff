package com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Holds the translated UI strings for the expert assistant screens. Each public static String
 * field is filled by the static initializer, which matches the field name against a key in the
 * messages bundle of this package. Renaming a field without renaming its key breaks the lookup.
 */
public class IAManager extends NLS {

	/**
	 * Returns a fixed literal that is compiled into the class. It does not come from the bundle,
	 * so it is never translated and is available before the message fields are loaded.
	 */
	public static String copyright() {
		// This literal is kept outside the properties file, so changing the bundle does not affect
		// it.
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

	//Manage DB2 pureScale cluster
	public static String VERIFY_DB2_PURECLUSTER_STATUS_VERIFY_FILE_SYSTEM_COLUMN_NAME;
	/**
	 * The loader assigns these fields by reflection. They must stay public, static and non-final,
	 * or they will not receive their values.
	 */
	public static String VERIFY_DB2_PURECLUSTER_STATUS_SELECT_ALL_CFS_TOOLTIP;
	public static String VERIFY_DB2_PURECLUSTER_STATUS_LIST_CFS_JOB;
	//** Manage DB2 pureScale cluster
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_ACTION_NAME;
	/**
	 * Each name in a multi-name declaration is a separate field and needs its own key. Splitting
	 * or merging these lines does not change any lookup.
	 */
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_OPTIONS_PAGE_TITLE, MANAGE_DB2_PURECLUSTER_CONFIGURATION_OPTIONS_PAGE_DESCRIPTION;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_OPTIONS_LABEL;
	/**
	 * Key matching is exact and case-sensitive. Keep the PPRIMARY names letter for letter in step
	 * with their keys.
	 */
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_OPTIONS_NONE, MANAGE_DB2_PURECLUSTER_CONFIGURATION_OPTIONS_PPRIMARY;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_CURRENT_PPRIMARY_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_NEW_PPRIMARY_LABEL;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_VALUES_REFRESH_JOB;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_STOP_INSTANCE_DESCRIPTION;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_FORCE_STOP_INSTANCE_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_DO_NOT_FORCE_STOP_INSTANCE_LABEL;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_DO_NOT_ATTEMPT_STOP_INSTANCE_LABEL;
	
	/**
	 * The 105 fields are separate keys from the unnumbered fields above. Callers choose between
	 * the two sets, so both sets must exist in the bundle.
	 */
	public static String MANAGE_DB2_105_PURECLUSTER_CONFIGURATION_OPTIONS_PAGE_TITLE, MANAGE_DB2_105_PURECLUSTER_CONFIGURATION_OPTIONS_PAGE_DESCRIPTION;
	public static String MANAGE_DB2_105_PURECLUSTER_CONFIGURATION_OPTIONS_PPRIMARY_LABEL;
	public static String MANAGE_DB2_105_PURECLUSTER_CONFIGURATION_FORCE_STOP_INSTANCE_LABEL;
	
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_CLUSTER_MANAGE_GROUP_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_CLUSTER_FILE_SYSTEM_GROUP_LABEL;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_HOST_FAILURE_DETECTION_TIME_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_HOST_FAILURE_DETECTION_TIME_UNIT_LABEL;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_AUTO_FAIL_BACK_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_AUTO_FAIL_BACK_ON_BUTTON, MANAGE_DB2_PURECLUSTER_CONFIGURATION_AUTO_FAIL_BACK_OFF_BUTTON;
	
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_TIE_BREAKER_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_TIE_BREAKER_EXAMPLE1_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_TIE_BREAKER_EXAMPLE2_LABEL;
	
	//** Manage a DB2 Database - Manage storage
	public static String MANAGE_STORAGE_ACTION_NAME;
	public static String MANAGE_STORAGE_ADD_BUTTON_TOOLTIP;
	public static String MANAGE_STORAGE_ALL_PARTITIONS;
	public static String MANAGE_STORAGE_CHANGE_BUTTON_TOOLTIP;
	public static String MANAGE_STORAGE_CURRENTLY_USED_PATH;
	public static String MANAGE_STORAGE_FREE_SPACE_COLUMN_HEADER;
	public static String MANAGE_STORAGE_NEW_PATH;
	/**
	 * If a field has no matching key, NLS sets it to a placeholder "missing message" text rather
	 * than leaving it null. A missing entry therefore shows up as odd text in the UI, not as an
	 * exception.
	 */
	public static String MANAGE_STORAGE_NO_MEMORY_INFO_AVAILABLE;
	public static String MANAGE_STORAGE_PARTITION_COLUMNS_HEADER;
	public static String MANAGE_STORAGE_PERCENT_FREE_COLUMN_HEADER;
	public static String MANAGE_STORAGE_REFRESH_BUTTON_TOOLTIP;
	public static String MANAGE_STORAGE_REMOVE_BUTTON_TOOLTIP;
	public static String MANAGE_STORAGE_STORAGE_PATHS_COLUMN_HEADER;
	public static String MANAGE_STORAGE_TAB_DETAILS;
	public static String MANAGE_STORAGE_TAB_TITLE;
	public static String MANAGE_STORAGE_TOTAL_SPACE_COLUMN_HEADER;
	public static String MANAGE_STORAGE_USED_OR_NEW_COLUMN_HEADER;
	public static String MANAGE_STORAGE_USED_SPACE_COLUMN_HEADER;
	/**
	 * Title and details are looked up separately. If only one of them is added to the bundle, the
	 * message is shown half translated.
	 */
	public static String MANAGE_STORAGE_NO_MEMORY_INFO_AVAILABLE_MESSAGE_DETAILS;
	public static String MANAGE_STORAGE_NO_MEMORY_INFO_AVAILABLE_MESSAGE_TITLE;
	//Set Table Integrity
	public static String SET_TABLE_INTEGRITY_ACTION_NAME;
	public static String SET_TABLE_INTEGRITY_DETAILS_HEADER;
	public static String SET_TABLE_INTEGRITY_DETAILS_CURRENT_STATUS_LABEL;
	public static String SET_TABLE_INTEGRITY_DETAILS_STATUS_LABEL;
	public static String SET_TABLE_INTEGRITY_DETAILS_ACCESS_MODE_LABEL;
	public static String SET_TABLE_INTEGRITY_DETAILS_INTEGRITY_CHECKED_LABEL;
	public static String SET_TABLE_INTEGRITY_DETAILS_REFERENTIAL_INTEGRITY_LABEL;
	public static String SET_TABLE_INTEGRITY_DETAILS_CHECK_LABEL;
	public static String SET_TABLE_INTEGRITY_DETAILS_MATERIALIZED_QUERY_TABLE_LABEL;
	public static String SET_TABLE_INTEGRITY_DETAILS_GENERATED_COLUMN_LABEL;
	public static String SET_TABLE_INTEGRITY_DETAILS_STAGING_TABLE_LABEL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_HEADER;
	public static String SET_TABLE_INTEGRITY_OPTIONS_DETAIL;
	//General
	public static String SET_TABLE_INTEGRITY_OPTIONS_STATE_LABEL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_STATE_IMMEDIATE_CHECKED;
	public static String SET_TABLE_INTEGRITY_OPTIONS_STATE_IMMEDIATE_UNCHECKED;
	public static String SET_TABLE_INTEGRITY_OPTIONS_STATE_FULL_ACCESS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_STATE_PRUNE;
	public static String SET_TABLE_INTEGRITY_OPTIONS_STATE_OFF;
	// General - CASCADE
	public static String SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_LABEL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_DEFAULT;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_DEFERRED;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_IMMEDIATE;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_MQT;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_MQT_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_FOREIGN_KEY_TABLES;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_FOREIGN_KEY_TABLES_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_STAGING_TABLES;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_STAGING_TABLES_HOVERHELP;
	// General - ACCESS MODE
	public static String SET_TABLE_INTEGRITY_OPTIONS_ACCESS_MODE_OPTIONS_LABEL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_ACCESS_MODE_OPTIONS_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_ACCESS_MODE_OPTIONS_DEFAULT;
	public static String SET_TABLE_INTEGRITY_OPTIONS_ACCESS_MODE_OPTIONS_NOACCESS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_ACCESS_MODE_OPTIONS_READACCESS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_FULL_ACCESS_COMPOSITE_LABEL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_FULL_ACCESS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_FULL_ACCESS_HOVERHELP;
	// General - Unchecked Integrity
	public static String SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_REFERENTIAL_CONSTRAINTS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_REFERENTIAL_CONSTRAINTS_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_CHECK_CONSTRAINTS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_CHECK_CONSTRAINTS_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_MATERIALIZED_QUERY_TABLE;
	public static String SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_MATERIALIZED_QUERY_TABLE_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_GENERATED_COLUMN;
	public static String SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_GENERATED_COLUMN_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_STAGING;
	public static String SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_STAGING_HOVERHELP;
	//Checked Options
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TITLE;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_LABEL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_NO_ACCESS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_READ_ACCESS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_WRITE_ACCESS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_INCREMENTAL_LABEL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_INCREMENTAL_AUTOMATIC;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_INCREMENTAL_INCREMENTAL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_INCREMENTAL_NOT_INCREMENTAL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_INCREMENTAL_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_FORCE_GENERATED;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_FORCE_GENERATED_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_GENERATE_IDENTITY;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_GENERATE_IDENTITY_HOVERHELP;
	//Checked Options - MQT
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_DEFERRED;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_DEFERRED_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_AGE_ANY;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_AGE_ANY_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_ALLOW_QUERY_OPTIMIZATION;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_ALLOW_QUERY_OPTIMIZATION_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_PRUNE;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_PRUNE_HOVERHELP;
	//Checked Options - Exception Table
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_TABLE_TITLE;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_TABLE_LABEL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_TABLE_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_SCHEMA_LABEL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_SCHEMA_HOVERHELP;
	//** Start Database
	public static String START_DATABASE_ACTION_NAME;
	public static String START_DATABASE_PAGE_TITLE, START_DATABASE_PAGE_DESCRIPTION;
	//** Stop Database
	public static String STOP_DATABASE_ACTION_NAME;
	public static String STOP_DATABASE_PAGE_TITLE, STOP_DATABASE_PAGE_DESCRIPTION;
	//** Restart Database
	public static String RESTART_DATABASE_ACTION_NAME;
	public static String RESTART_DATABASE_SUMMARY_TITLE, RESTART_DATABASE_SUMMARY_DESCRIPTION;
	//** HPU
	public static String HPU_UPGRADE;
	public static String HPU_UPGRADE_DETAIL;
	public static String HPU_TARGET_HEADER;
	public static String HPU_TARGET_DETAIL;
	public static String HPU_ACTION_NAME;

	/**
	 * A value that contains {0}-style arguments is returned raw. Callers fill in the arguments
	 * with NLS.bind, so removing a placeholder from a value changes what callers produce.
	 */
	public static String HPU_OUTPUT_FILE_FORMAT;
	public static String HPU_OUTPUT_FILE_FORMAT_TOOLTIP;
	public static String HPU_OUTPUT_FILE_PATH;
	public static String HPU_OUTPUT_FILE_PATH_TOOLTIP;

	public static String HPU_UNLOAD_OPERATION;
	public static String HPU_MIGRATE_OPERATION;
	public static String HPU_UNLOAD_DATABASE_SERVER_DIRECTORY;
	/**
	 * Error texts are looked up like every other string. A wrong key here does not fail at
	 * startup; it only shows the placeholder text when validation reports the error.
	 */
	public static String HPU_UNLOAD_DATABASE_SERVER_DIRECTORY_ERROR;
	public static String HPU_BROWSE_UNLOAD_TOOLTIP;
	public static String HPU_UNLOAD_FILE_NAME;
	public static String HPU_UNLOAD_FILE_NAME_TOOLTIP;
	public static String HPU_UNLOAD_FILE_NAME_ERROR;

	public static String HPU_TARGET_CONNECTION;
	public static String HPU_TARGET_CONNECTION_TOOLTIP;
	public static String HPU_TARGET_CONNECTION_ERROR;
	public static String HPU_ADD_PROFILE;
	public static String HPU_ADD_PROFILE_TOOLTIP;
	public static String HPU_TARGET_SCHEMA;
	public static String HPU_TARGET_SCHEMA_ERROR;
	public static String HPU_TARGET_TABLE;
	public static String HPU_TARGET_TABLE_ERROR;
	public static String HPU_TARGET_DATABASE_SERVER_DIRECTORY;
	public static String HPU_TARGET_DATABASE_SERVER_DIRECTORY_ERROR;
	public static String HPU_BROWSE_MIGRATE_TOOLTIP;

	// HPU Customized Query page

	public static String HPU_CUSTOMIZED_QUERY_PAGE_TITLE;
	public static String HPU_CUSTOMIZED_QUERY_PAGE_DESCRIPTION;
	public static String HPU_CUSTOMIZE_QUERY_OPTIONS;
	public static String HPU_SPECIFY_COLUMNS;
	public static String HPU_USE_CONTROL_FILE;

	// Specify Unload Columns option
	public static String HPU_SPECIFY_COLUMNS_OPTION_TITLE;
	public static String HPU_SPECIFY_COLUMNS_OPTION_DESCRIPTION;
	public static String HPU_SPECIFY_UNLOAD_COLUMNS_DETAILS;
	public static String HPU_SOURCE_TABLE_COLUMN_NAMES;
	public static String HPU_MOVE_UP;
	public static String HPU_MOVE_UP_TOOLTIP;
	public static String HPU_MOVE_DOWN;
	public static String HPU_MOVE_DOWN_TOOLTIP;

	// Specify Migrate Columns option
	public static String HPU_SPECIFY_MIGRATE_COLUMN_DETAILS;
	public static String HPU_TARGET_COLUMN_NAMES;
	public static String HPU_SOURCE_COLUMN_NAMES;

	// Use Control File option
	public static String HPU_USE_DEFAULT_TEMPLATE;
	public static String HPU_USE_DEFAULT_TEMPLATE_TOOLTIP;
	public static String HPU_UPLOAD_CONTROL_FILE;
	public static String HPU_UPLOAD_CONTROL_FILE_TOOLTIP;
	public static String HPU_CONTROL_FILE_NAME;
	public static String HPU_REVIEW_EDIT_CONTROL_FILE_TITLE;
	public static String HPU_REVIEW_EDIT_CONTROL_FILE;
	public static String HPU_RESTORE_DEFAULTS;
	public static String HPU_CONTROL_FILE_SAVE;
	public static String HPU_CONTROL_FILE_SAVEAS;
	public static String HPU_CONTROL_FILE_REQUIRED_ERROR;

	//** Drop Database
	public static String DROP_DATABASE_ACTION_NAME;
	public static String DROP_DATABASE_SUMMARY_TITLE, DROP_DATABASE_SUMMARY_DESCRIPTION;

	public static String ACTION_SUBMENU_MANAGE;
	public static String ACTION_SUBMENU_BACKUP_RESTORE;
	public static String ACTION_SUBMENU_SETUP_CONFIGURE;

	/**
	 * The help link labels are plain strings like the rest. Any link target is resolved by the
	 * code that uses the label, not by this class.
	 */
	public static String TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
	public static String TA_HELP_LINKS_LEARN_ABOUT_CREATE_DATABASE;

	public static String TA_HELP_LINKS_LEARN_ABOUT_EXPORT;
	public static String TA_HELP_LINKS_LEARN_ABOUT_HADR;
	public static String TA_HELP_LINKS_LEARN_ABOUT_HPU;
	public static String TA_HELP_LINKS_LEARN_ABOUT_IMPORT;
	public static String TA_HELP_LINKS_LEARN_ABOUT_RECOVER;
	public static String TA_HELP_LINKS_LEARN_ABOUT_RESTORE;
	public static String TA_HELP_LINKS_LEARN_ABOUT_ROLLFORWARD;
	
	public static String TA_HELP_LINKS_LEARN_ABOUT_MANAGE_STORAGE;
	public static String TA_HELP_LINKS_LEARN_ABOUT_LOAD;
	public static String TA_HELP_LINKS_LEARN_ABOUT_RUNSTATS;
	public static String TA_HELP_LINKS_LEARN_ABOUT_PURESCALE_HOST_MAINTENANCE_MODE;
	
	public static String TA_HELP_LINKS_LEARN_ABOUT_REVALIDATE;
	/**
	 * The stray trailing whitespace has no effect. Only the identifier has to match the key.
	 */
	public static String REVALIDATE_ACTION_NAME; 
	public static String REVALIDATE_TITLE_WITH_NAME;

    public static String REVALIDATE_SCHEMA_DESCRIPTION;
    public static String REVALIDATE_NOINVALIDSCHEMA_DESCRIPTION;
    public static String REVALIDATE_OBJECT_DESCRIPTION;
    public static String REVALIDATE_COLUMN_SCHEMA;
    public static String REVALIDATE_SCHEMA_SELECTION_REQUIRED;
    
    public static String CONVERT_COLUMNSTORE_ACTION_NAME;

    /**
     * Unlike its neighbours this name is mixed case. It still has to match its key exactly, and it
     * is loaded as an ordinary string; any parsing of the value happens in the calling code.
     */
    public static String TVTDateTimeFullFormat;

	static {
        // Load the message bundle into the public static String fields.
        NLS.initializeMessages("com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.messages", IAManager.class);//$NON-NLS-1$
    }
}
