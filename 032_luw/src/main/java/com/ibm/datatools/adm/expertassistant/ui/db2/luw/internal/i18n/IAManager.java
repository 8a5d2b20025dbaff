package com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n;

import org.eclipse.osgi.util.NLS;

/*
 * The IAManager class holds the externalized message strings used by the
 * DB2 LUW expert assistant UI. These declarations cover the string keys for
 * the new-database locale, export-table, import, instance start and stop,
 * HADR management and encryption dialogs.
 */
/**
 * Holds the translated UI strings for the expert assistant screens. Each public static String
 * field is filled by the static initializer, which matches the field name against a key in the
 * messages bundle of this package. Renaming a field without renaming its key breaks the lookup.
 */
public class IAManager extends NLS
{
  /**
   * NLS assigns these fields by reflection, matching each field name to a key of the same spelling
   * in the message bundle. So every field must stay public, static, non-final and of type String.
   * A final field would keep its initial value and never receive the translated text.
   */
  public static String ENCRYPTED_INSTANCE_RECOMMENDATION_LABEL;
  /**
   * If a key is missing from the bundle, NLS puts a placeholder message in the field instead of
   * leaving it null. Callers therefore get visible text rather than a NullPointerException, and a
   * missing translation shows up on screen.
   */
  public static String ENCRYPTED_INSTANCE_LABEL;

  /**
   * These fields are mutable statics shared by the whole UI. Assigning one at runtime changes that
   * text for every dialog that reads it afterwards.
   */
  public static String VALIDATING_ENCRYPTED_LABEL;

  // New database locale

  public static String  NEWDATABASE_LOCALE_LMK; // Macedonian
  /**
   * The trailing language comments are for readers only. NLS looks up each field by its name
   * alone, so the name is what must match the bundle.
   */
  public static String  NEWDATABASE_LOCALE_LML; // Malayalam
  public static String  NEWDATABASE_LOCALE_LMR; // Marathi
  public static String  NEWDATABASE_LOCALE_LMT; // Maltese
  public static String  NEWDATABASE_LOCALE_LNB; // Norwegian Bokmal
  public static String  NEWDATABASE_LOCALE_LNN; // Norwegian Nynorsk
  public static String  NEWDATABASE_LOCALE_LOM; // Oromo
  public static String  NEWDATABASE_LOCALE_LOR; // Oriya
  public static String  NEWDATABASE_LOCALE_LPA; // Punjabi
  public static String  NEWDATABASE_LOCALE_LPL; // Polish
  public static String  NEWDATABASE_LOCALE_LPS; // Pashto
  public static String  NEWDATABASE_LOCALE_LRO; // Romanian
  public static String  NEWDATABASE_LOCALE_LROOT; // Root
  public static String  NEWDATABASE_LOCALE_LRU; // Russian
  public static String  NEWDATABASE_LOCALE_LSK; // Slovak
  public static String  NEWDATABASE_LOCALE_LSL; // Slovenian
  public static String  NEWDATABASE_LOCALE_LSQ; // Albanian
  public static String  NEWDATABASE_LOCALE_LSR; // Serbian
  public static String  NEWDATABASE_LOCALE_LSR_ZLATN; // Serbian (Latin)
  public static String  NEWDATABASE_LOCALE_LSV; // Swedish
  public static String  NEWDATABASE_LOCALE_LTA; // Tamil
  public static String  NEWDATABASE_LOCALE_LTE; // Telugu
  public static String  NEWDATABASE_LOCALE_LTH; // Thai
  public static String  NEWDATABASE_LOCALE_LTR; // Turkish
  public static String  NEWDATABASE_LOCALE_LUK; // Ukrainian
  public static String  NEWDATABASE_LOCALE_LVI; // Vietnamese
  public static String  NEWDATABASE_LOCALE_LZH; // Chinese
  /**
   * These four Chinese keys share the same trailing comment but are separate keys. Only the suffix
   * tells them apart, and each one needs its own bundle entry.
   */
  public static String  NEWDATABASE_LOCALE_LZH_KUNIHAN; // Chinese
  public static String  NEWDATABASE_LOCALE_LZH_KBIG5HAN; // Chinese
  public static String  NEWDATABASE_LOCALE_LZH_KGB2312HAN; // Chinese
  public static String  NEWDATABASE_LOCALE_LZH_KSTROKE; // Chinese


  /**
   * Lookup is by name, not position. Reordering or regrouping declarations, or moving them between
   * the commented sections, has no effect on which text a field receives.
   */
  public static String EXPORT_TABLE_ACTION_NAME;
  // Target page
  public static String EXPORT_TABLE_TARGET_TITLE; 
  public static String EXPORT_TABLE_TARGET_DETAILS;
  public static String EXPORT_TABLE_TARGET_FORMAT_LABEL;
  public static String EXPORT_TABLE_TARGET_DELIMITED_LABEL;
  public static String EXPORT_TABLE_TARGET_WSF_LABEL;
  public static String EXPORT_TABLE_TARGET_IXF_LABEL;
  public static String EXPORT_TABLE_TARGET_WSF_FORMAT_LABEL;
  public static String EXPORT_TABLE_TARGET_WSF_FORMAT_DEFAULT;
  public static String EXPORT_TABLE_TARGET_WSF_FORMAT_LOTUS1_1A;
  public static String EXPORT_TABLE_TARGET_LOTUS_SYMPHONY_10;
  public static String EXPORT_TABLE_TARGET_LOTUS_2OR_SYMPHONY_11;
  public static String EXPORT_TABLE_TARGET_DBCS;
  public static String EXPORT_TABLE_TARGET_BROWSE_BUTTON_TOOLTIP;
  public static String EXPORT_TABLE_TARGET_BROWSE_BUTTON_LABEL;
  public static String EXPORT_TABLE_TARGET_ADDPATH_BUTTON_LABEL;
  public static String EXPORT_TABLE_TARGET_FILE_NAME_LABEL;
  public static String EXPORT_TABLE_TARGET_FILE_ERROR;
  public static String EXPORT_TABLE_TARGET_PATH_ERROR;
  public static String EXPORT_TABLE_TARGET_FILE_PATH_GROUP;
  public static String EXPORT_TABLE_TARGET_DIRECTORY_PATH_BUTTON;
  public static String EXPORT_TABLE_TARGET_FILE_PATH_LABEL;
  public static String EXPORT_TABLE_TARGET_FILE_PATH_BUTTON;
  public static String EXPORT_TABLE_TARGET_XMLSAVESCHEMA;
  public static String EXPORT_TABLE_TARGET_XMLNODECLARATION;

  // Source page
  public static String EXPORT_TABLE_SOURCE_TITLE;
  public static String EXPORT_TABLE_SOURCE_DETAILS; 
  public static String EXPORT_TABLE_SOURCE_SELECT_STATEMENT_GROUP;
  public static String EXPORT_TABLE_SOURCE_COLUMNNAMES_TITLE;
  public static String EXPORT_TABLE_SOURCE_COLUMNNAMES_MOVEUP_BUTTON;
  public static String EXPORT_TABLE_SOURCE_COLUMNNAMES_MOVEDOWN_BUTTON;
  public static String EXPORT_TABLE_SOURCE_COLUMNNAMES_MOVEUP_BUTTON_TOOLTIP;
  public static String EXPORT_TABLE_SOURCE_COLUMNNAMES_MOVEDOWN_BUTTON_TOOLTIP;
  public static String EXPORT_TABLE_SOURCE_COLUMNMAPPING_ERROR;
  public static String EXPORT_TABLE_SOURCE_SELECT_STATEMENT_ERROR;


  /**
   * These LOB and XML keys carry the EXPORT_TABLE_TARGET prefix even though they are declared
   * after the source page keys. The prefix is part of the key name and must stay as written.
   */
  public static String EXPORT_TABLE_TARGET_LOB_XML_GROUP;
  public static String EXPORT_TABLE_TARGET_LOB_XML_COMMA_LABEL;
  public static String EXPORT_TABLE_TARGET_LOB_PATHS_LABEL;
  public static String EXPORT_TABLE_TARGET_LOB_FILES_LABEL;
  public static String EXPORT_TABLE_TARGET_LOBSINSEPFILES;
  public static String EXPORT_TABLE_TARGET_XML_PATHS_LABEL;
  public static String EXPORT_TABLE_TARGET_XML_FILES_LABEL;
  public static String EXPORT_TABLE_TARGET_XMLINSEPFILES;
  public static String EXPORT_TABLE_TARGET_MULTIPATH_ERROR;

  public static String EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_LABEL;
  public static String EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_UNICODE;
  public static String EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_CHARACTER;
  public static String EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_GRAPHIC;
  
  // Options options page
  public static String EXPORT_TABLE_OPTIONS_DETAILS;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_GROUP_TITLE;
  public static String EXPORT_TABLE_OPTIONS_TOOLTIP;
  /**
   * Each export option here is declared as a pair: a bare key and a matching _CLAUSE key. Adding
   * or removing an option on this page means handling both fields and both bundle entries.
   */
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_CODEPAGE;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_CODEPAGE_CLAUSE;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_DECPLUSBLANK;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_DECPLUSBLANK_CLAUSE;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_DATEISO;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_DATEISO_CLAUSE;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_NODOUBLEDEL;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_NODOUBLEDEL_CLAUSE;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_STRIPLZEROS;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_STRIPLZEROS_CLAUSE;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_TIMESTAMPFORMAT;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_TIMESTAMPFORMAT_CLAUSE;

  /**
   * The delimiter settings follow the same scheme, with one _LABEL key and one _CLAUSE key per
   * delimiter. Keep the pairs together when adding one.
   */
  public static String EXPORT_TABLE_OPTIONS_DELIMITERS_GROUP;
  public static String EXPORT_TABLE_OPTIONS_DELIMITERS_DETAILS;
  public static String EXPORT_TABLE_OPTIONS_DELIMITERS_COLDEL_LABEL;
  public static String EXPORT_TABLE_OPTIONS_DELIMITERS_COLDEL_CLAUSE;
  public static String EXPORT_TABLE_OPTIONS_DELIMITERS_CHARDEL_LABEL;
  public static String EXPORT_TABLE_OPTIONS_DELIMITERS_CHARDEL_CLAUSE;
  public static String EXPORT_TABLE_OPTIONS_DELIMITERS_DECPT_LABEL;
  public static String EXPORT_TABLE_OPTIONS_DELIMITERS_DECPT_CLAUSE;
  
  // Import
  public static String IMPORT_CANCEL_BUTTON_LABEL;
  public static String IMPORT_COMMENT_COLUMN_HEADER;
  public static String IMPORT_LOCATION_COLUMN_HEADER;
  public static String IMPORT_NAMESPACE_COLUMN_HEADER;
  public static String IMPORT_OK_BUTTON_LABEL;
  public static String IMPORT_ORIGINAL_SCHEMA_TABLE_LABEL;
  public static String IMPORT_SELECTION_INSTRUCTION_LABEL;
  public static String IMPORT_SELECT_TWO_SCHEMA_INSTRUCTION_LABEL;
  public static String IMPORT_SUBSTITUTE_TABLE_LABEL;
  public static String IMPORT_XML_SCHEMA_COLUMN_HEADER;
  public static String IMPORT_DB2_SCHEMA_COLUMN_HEADER;
  public static String IMPORT_DIALOG_TITLE;
 
  
	  // stop instance
  
  public static String STOP_INSTANCE_ACTION;
  public static String STOP_INSTANCE_TITLE;
  public static String STOP_INSTANCE_CF_WITHOUT_FORCE_OPTION;
  /**
   * This TA_PARTITION key is declared among the stop-instance strings. Its name is what NLS
   * matches, so the grouping here is only for readers.
   */
  public static String TA_PARTITION_WIDGET_STOP_INSTANCE_INSTRUCTIONS;
  
  // TA Purescale Page
  
  public static String TA_PURESCALE_WIDGET_SELECT_ALL_NODES_STRING;
	/**
	 * These fields are indented differently from their neighbours. Indentation does not affect
	 * NLS, and all of them are loaded the same way.
	 */
	public static String TA_PURESCALE_WIDGET_SELECT_ALL_ONLINE_MEMBERS_STRING;
	public static String TA_PURESCALE_WIDGET_SELECT_ALL_OFFLINE_MEMBERS_STRING;
	public static String TA_PURESCALE_WIDGET_SELECT_ALL_MEMBERS_STRING;
	public static String TA_PURESCALE_WIDGET_SELECT_ALL_CFS_STRING;
	public static String TA_PURESCALE_WIDGET_SELECT_NO_NODES_STRING;
	public static String TA_PURESCALE_WIDGET_CONTEXT_MENU_SELECT_ITEM_STRING;
	public static String TA_PURESCALE_WIDGET_CONTEXT_MENU_DESELECT_ITEM_STRING;
	public static String TA_PURESCALE_WIDGET_NO_NODE_SELECTED_ERROR_STRING;
	public static String TA_PURESCALE_WIDGET_MOVE_NODE_UP_STRING;
	public static String TA_PURESCALE_WIDGET_MOVE_NODE_UP_TOOLTIP;
	public static String TA_PURESCALE_WIDGET_MOVE_NODE_DOWN_STRING;
	public static String TA_PURESCALE_WIDGET_MOVE_NODE_DOWN_TOOLTIP;
	public static String TA_PURESCALE_WIDGET_START_INSTANCE_DESCRIPTION_TEXT;
	public static String TA_PURESCALE_WIDGET_STOP_INSTANCE_DESCRIPTION_TEXT;
	public static String TA_PURESCALE_WIDGET_SELECTION_OPTIONS;
	public static String TA_PURESCALE_WIDGET_REFRESH_NODES_INFORMATION_TOOLTIP;
	public static String TA_PURESCALE_WIDGET_NODE_SELECTED;
	public static String TA_PURESCALE_WIDGET_NODE_ID;
	public static String TA_PURESCALE_WIDGET_NODE_HOSTNAME;
	public static String TA_PURESCALE_WIDGET_NODE_PORTNUMBER;
	public static String TA_PURESCALE_WIDGET_NODE_STATE;
	public static String TA_PURESCALE_WIDGET_NODE_TYPE;
	public static String TA_PURESCALE_WIDGET_TITLE;
	public static String TA_PURESCALE_WIDGET_REFRESHING_HOSTS_INFORMATION_STRING;
	public static String TA_PURESCALE_WIDGET_SELECT_MANUALLY;
  
  	// START INSTANCE strings
  public static String START_IN_ADMIN_MODE_TITLE;
  public static String START_INSTANCE_ACTION;
  public static String START_INSTANCE_TITLE;
	public static String START_INSTANCE_ADMIN_MODE_ALLOW_GROUP_ACCESS;
	public static String START_INSTANCE_ADMIN_MODE_ALLOW_NO_ACCESS;
	public static String START_INSTANCE_ADMIN_MODE_ALLOW_USER_ACCESS;
	public static String START_INSTANCE_ADMIN_MODE_GROUP_NAME_ERROR_MARKER;
	public static String START_INSTANCE_ADMIN_MODE_USER_NAME_ERROR_MARKER;
	public static String START_INSTANCE_IN_ADMIN_MODE;
	public static String START_INSTANCE_IN_ADMIN_MODE_DESC;
	public static String START_INSTANCE_ON_HOST;
  public static String START_INSTANCE_MEMBERS_AND_CFS;
  public static String START_PURESCALE_INSTANCE_DESCRIPTION;
  public static String START_INSTANCE_97FP2_ADMIN_MODE_RESTRICTED_ACCESS;
  public static String START_INSTANCE_GLOBAL_START;
  public static String START_INSTANCE_RESTRICTED_ACCESS_TOOLTIP;
	public static String START_INSTANCE_DROP_DOWN_TOOL_TIP;
	public static String START_INSTANCE_COMMAND_SCOPE;
	public static String START_INSTANCE;
	public static String START_INSTANCE_PURESCALE_GROUP_NAME ;
	/**
	 * Two fields are declared in one statement. NLS still treats them as two separate keys, so
	 * each needs its own bundle entry.
	 */
	public static String START_INSTANCE_START_CFS,START_INSTANCE_START_MEMBERS;


  // MANAGE HADR
  public static String MANAGE_HADR_ACTION_NAME;

  public static String MANAGE_HADR_PAGE_TITLE;
  public static String MANAGE_HADR_PAGE_DESCRIPTION;
  
  public static String MANAGE_HADR_PAGE_PAIR_CONNECTION_TITLE;
  public static String MANAGE_HADR_PAGE_PAIR_CONNECTION_DESCRIPTION;
  public static String MANAGE_HADR_PAGE_PAIR_CONNECTION_PROFILE;
  public static String MANAGE_HADR_PAGE_PAIR_ADD_CONNECTION_PROFILE;
  public static String MANAGE_HADR_PAGE_PAIR_ADD_CONNECTION_PROFILE_TOOLTIP;
  
  /**
   * Each refresh choice is a label only. No interval value is stored in these fields, so adding a
   * frequency needs a new key here and a new entry in the bundle.
   */
  public static String MANAGE_HADR_PAGE_NO_AUTOMATIC_REFRESH;
  public static String MANAGE_HADR_PAGE_THIRTY_SECONDS_REFRESH;
  public static String MANAGE_HADR_PAGE_ONE_MINUTE_REFRESH;
  public static String MANAGE_HADR_PAGE_TWO_MINUTES_REFRESH;
  public static String MANAGE_HADR_PAGE_FIVE_MINUTES_REFRESH;
  public static String MANAGE_HADR_PAGE_TEN_MINUTES_REFRESH;  
  public static String MANAGE_HADR_PAGE_TWENTY_MINUTES_REFRESH;
  public static String MANAGE_HADR_PAGE_THIRTY_MINUTES_REFRESH;
  public static String MANAGE_HADR_PAGE_ONE_HOUR_REFRESH;
  public static String MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE;
  public static String MANAGE_HADR_PAGE_REFRESH_FREQUENCY;
  public static String MANAGE_HADR_PAGE_REFRESH;
  public static String MANAGE_HADR_PAGE_HOST_SYSTEM;
  public static String MANAGE_HADR_PAGE_DATABASE_ROLE;
  public static String MANAGE_HADR_PAGE_MANAGE_PRIMARY_DATABASE;
  public static String MANAGE_HADR_PAGE_START_HADR_SERVICE;
  public static String MANAGE_HADR_PAGE_BY_FORCE;
  public static String MANAGE_HADR_PAGE_START_PRIMARY_DATABASE_DESCRIPTION;
  public static String MANAGE_HADR_PAGE_STOP_HADR_SERVICE;
  public static String MANAGE_HADR_PAGE_STOP_PRIMARY_DATABASE_DESCRIPTION;  
  public static String MANAGE_HADR_PAGE_PRIMARY_DATABASE;
  public static String MANAGE_HADR_PAGE_MANAGE_STANDBY_DATABASE;
  public static String MANAGE_HADR_PAGE_START_STANDBY_DATABASE;
  public static String MANAGE_HADR_PAGE_STOP_STANDBY_DATABASE_DESCRIPTION;
  public static String MANAGE_HADR_PAGE_TAKEOVER_AS_PRIMARY;
  public static String MANAGE_HADR_PAGE_STANDBY_TAKEOVER_DESCRIPTION;  
  public static String MANAGE_HADR_PAGE_STANDBY_DATABASE;  
  /**
   * The singular and plural standby keys are distinct fields. The bundle needs both entries even
   * if the texts are similar.
   */
  public static String MANAGE_HADR_PAGE_STANDBY_DATABASES;
  public static String MANAGE_HADR_PAGE_HADR_PAIR_STATE;  
  public static String MANAGE_HADR_PAGE_SYNCHRONIZATION_MODE;  
  public static String MANAGE_HADR_PAGE_CONNECTION_STATUS;  
  public static String MANAGE_HADR_PAGE_CONNECTION_CHANGED;  
  public static String MANAGE_HADR_PAGE_LOG_GAP;
  public static String MANAGE_HADR_PAGE_LOG_POSITION;  
  public static String MANAGE_HADR_PAGE_LOG_PAGE;
  public static String MANAGE_HADR_PAGE_CREATE_CONNECTION_PROFILE;    
  public static String MANAGE_HADR_PAGE_CREATE_CONNECTION_FAILURE;    
  public static String MANAGE_HADR_PAGE_CONFIGURE_CONNECTION_FAILURE;    
  public static String MANAGE_HADR_PAGE_SETUP_HADR_CONNECTION_FAILURE;    
  public static String MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_TITLE;    
  public static String MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_QUESTION;    
  public static String MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_INFORMATION;    
  public static String MANAGE_HADR_PAGE_SETUP_HADR_BUTTON;  
  
  /**
   * These are column headers for the multiple-database table. Each column needs its own key, and
   * there is one field per column.
   */
  public static String MANAGE_MULTIPLE_HADR_DATABASE_TABLE_ROLE_COLUMN;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_TABLE_HOSTNAME_COLUMN;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_TABLE_CONNECTION_NAME_COLUMN;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_TABLE_SYNCMODE_COLUMN;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_TABLE_STATE_COLUMN;  
  
  /**
   * The multiple-database labels follow the same rule as the rest of the class. One field equals
   * one bundle key, spelled identically.
   */
  public static String MANAGE_MULTIPLE_HADR_DATABASES_GROUP;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_FILE_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_FILE_TIME_LABEL;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_SOCK_SEND_BUF_REQUESTED_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_SOCK_SEND_BUF_ACTUAL_LABEL;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_SOCK_RECV_BUF_REQUESTED_LABEL;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_SOCK_RECV_BUF_ACTUAL_LABEL;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_PEER_WAIT_LIMIT_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_CURRENT_LOG_HADR_WAIT_TIME_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_ACCUMULATED_LOG_HADR_WAIT_TIME_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_LOG_WAIT_COUNT_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_AVARAGE_LOG_WAIT_TIME_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_INSTANCE_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_HADR_STATE_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_HADR_SYNCMODE_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_GAP_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_LOG_FILE_LABEL;

  public static String MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_LOG_PAGE_LABEL;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_LOG_POS_LABEL;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_LOG_TIME_LABEL;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_RECV_REPLAY_GAP_LABEL;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_PEER_WINDOW_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_SPOOL_LIMIT_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_DELAY_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_RECV_BUF_SIZE_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_RECV_BUF_PERCENT_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_READS_ON_STANDBY_ENABLED_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_ONLY_WINDOW_ACTIVE_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_ONLY_WINDOW_START_LABEL;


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
