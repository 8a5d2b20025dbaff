package com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n;

import org.eclipse.osgi.util.NLS;

/*
 * The IAManager class holds the externalized message strings used by the
 * DB2 LUW expert assistant UI. These declarations cover the string keys for
 * the new-database locale, export-table, import, instance start and stop,
 * HADR management and encryption dialogs.
 */
public class IAManager extends NLS
{
  /**
   * Every field here starts as null and gets its value only when the static initializer runs
   * NLS.initializeMessages. NLS finds the bundle entry whose key equals the field name and stores
   * its text in the field. A field with no entry gets a placeholder string that names the missing
   * key and bundle, not null, so a typo shows up as odd text on screen rather than as an
   * exception. An entry with no matching field is ignored.
   */
  public static String ENCRYPTED_INSTANCE_RECOMMENDATION_LABEL;
  /**
   * The match between field and key is exact and case-sensitive. Renaming a field without renaming
   * its key in the messages properties file leaves the renamed field holding the missing-message
   * placeholder. It also leaves the old key unread.
   */
  public static String ENCRYPTED_INSTANCE_LABEL;

  /**
   * These fields must stay public, static and non-final. NLS skips any field that does not have
   * exactly those modifiers. A field made final or private would keep its own value, null if it
   * has no initializer, and the bundle text would never reach it.
   */
  public static String VALIDATING_ENCRYPTED_LABEL;

  // New database locale

  public static String  NEWDATABASE_LOCALE_LMK; // Macedonian
  /**
   * The trailing language comments in this group are for readers only. The text a page shows comes
   * from the bundle entry with the same key, whatever the comment says.
   */
  public static String  NEWDATABASE_LOCALE_LML; // Malayalam
  public static String  NEWDATABASE_LOCALE_LMR; // Marathi
  public static String  NEWDATABASE_LOCALE_LMT; // Maltese
  /**
   * Declaration order has no effect on loading. NLS matches each key to a field by name, so these
   * locale keys could be regrouped or sorted without changing any value a caller sees.
   */
  public static String  NEWDATABASE_LOCALE_LNB; // Norwegian Bokmal
  public static String  NEWDATABASE_LOCALE_LNN; // Norwegian Nynorsk
  public static String  NEWDATABASE_LOCALE_LOM; // Oromo
  public static String  NEWDATABASE_LOCALE_LOR; // Oriya
  public static String  NEWDATABASE_LOCALE_LPA; // Punjabi
  public static String  NEWDATABASE_LOCALE_LPL; // Polish
  public static String  NEWDATABASE_LOCALE_LPS; // Pashto
  public static String  NEWDATABASE_LOCALE_LRO; // Romanian
  /**
   * The LROOT suffix is part of the key like any other. Its bundle entry must be spelled
   * NEWDATABASE_LOCALE_LROOT exactly for this field to receive text.
   */
  public static String  NEWDATABASE_LOCALE_LROOT; // Root
  public static String  NEWDATABASE_LOCALE_LRU; // Russian
  public static String  NEWDATABASE_LOCALE_LSK; // Slovak
  public static String  NEWDATABASE_LOCALE_LSL; // Slovenian
  public static String  NEWDATABASE_LOCALE_LSQ; // Albanian
  public static String  NEWDATABASE_LOCALE_LSR; // Serbian
  /**
   * The underscore and the suffix after the language part belong to the key. The bundle entry must
   * be NEWDATABASE_LOCALE_LSR_ZLATN in full, and it is a different key from
   * NEWDATABASE_LOCALE_LSR, with its own value.
   */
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
   * Several fields in this run share the same trailing comment, but each one is a separate key
   * with its own entry and its own value. Changing one of the LZH variants in the bundle does not
   * affect the others.
   */
  public static String  NEWDATABASE_LOCALE_LZH_KUNIHAN; // Chinese
  public static String  NEWDATABASE_LOCALE_LZH_KBIG5HAN; // Chinese
  public static String  NEWDATABASE_LOCALE_LZH_KGB2312HAN; // Chinese
  public static String  NEWDATABASE_LOCALE_LZH_KSTROKE; // Chinese


  /**
   * This export group mixes page titles, labels, tooltips and error texts. Each is an independent
   * key, so a page that needs both a label and its tooltip reads two fields.
   */
  public static String EXPORT_TABLE_ACTION_NAME;
  // Target page
  public static String EXPORT_TABLE_TARGET_TITLE; 
  /**
   * A value loaded here is whatever the active bundle holds. NLS looks for locale-specific
   * variants of the messages file before the base one, so the same field can carry different text
   * depending on the default locale at the time the class is initialized.
   */
  public static String EXPORT_TABLE_TARGET_DETAILS;
  public static String EXPORT_TABLE_TARGET_FORMAT_LABEL;
  public static String EXPORT_TABLE_TARGET_DELIMITED_LABEL;
  public static String EXPORT_TABLE_TARGET_WSF_LABEL;
  public static String EXPORT_TABLE_TARGET_IXF_LABEL;
  public static String EXPORT_TABLE_TARGET_WSF_FORMAT_LABEL;
  /**
   * The format label and its choices are separate keys. The class records no link between a choice
   * and the format it stands for, so any mapping from these strings to real options has to be kept
   * by the code that reads them.
   */
  public static String EXPORT_TABLE_TARGET_WSF_FORMAT_DEFAULT;
  public static String EXPORT_TABLE_TARGET_WSF_FORMAT_LOTUS1_1A;
  public static String EXPORT_TABLE_TARGET_LOTUS_SYMPHONY_10;
  public static String EXPORT_TABLE_TARGET_LOTUS_2OR_SYMPHONY_11;
  /**
   * Every value is loaded once. A later change to the default locale does not reload the bundle,
   * because the static initializer runs only once per class loader.
   */
  public static String EXPORT_TABLE_TARGET_DBCS;
  public static String EXPORT_TABLE_TARGET_BROWSE_BUTTON_TOOLTIP;
  public static String EXPORT_TABLE_TARGET_BROWSE_BUTTON_LABEL;
  public static String EXPORT_TABLE_TARGET_ADDPATH_BUTTON_LABEL;
  public static String EXPORT_TABLE_TARGET_FILE_NAME_LABEL;
  /**
   * The error keys in this group are read like any other field. They are plain text and carry no
   * severity or validation logic of their own.
   */
  public static String EXPORT_TABLE_TARGET_FILE_ERROR;
  public static String EXPORT_TABLE_TARGET_PATH_ERROR;
  public static String EXPORT_TABLE_TARGET_FILE_PATH_GROUP;
  public static String EXPORT_TABLE_TARGET_DIRECTORY_PATH_BUTTON;
  public static String EXPORT_TABLE_TARGET_FILE_PATH_LABEL;
  public static String EXPORT_TABLE_TARGET_FILE_PATH_BUTTON;
  /**
   * The XML option labels are separate keys from the LOB and XML path keys declared further down,
   * even though they belong to the same target page.
   */
  public static String EXPORT_TABLE_TARGET_XMLSAVESCHEMA;
  public static String EXPORT_TABLE_TARGET_XMLNODECLARATION;

  // Source page
  public static String EXPORT_TABLE_SOURCE_TITLE;
  /**
   * The page title and page details are two keys. A maintainer adding a new page usually adds both
   * fields here and both entries to every bundle variant, or the new page shows the
   * missing-message placeholder.
   */
  public static String EXPORT_TABLE_SOURCE_DETAILS; 
  public static String EXPORT_TABLE_SOURCE_SELECT_STATEMENT_GROUP;
  public static String EXPORT_TABLE_SOURCE_COLUMNNAMES_TITLE;
  /**
   * Button labels and their tooltips come in separate fields. Move up and move down each have a
   * label key and a tooltip key, four in all.
   */
  public static String EXPORT_TABLE_SOURCE_COLUMNNAMES_MOVEUP_BUTTON;
  public static String EXPORT_TABLE_SOURCE_COLUMNNAMES_MOVEDOWN_BUTTON;
  public static String EXPORT_TABLE_SOURCE_COLUMNNAMES_MOVEUP_BUTTON_TOOLTIP;
  public static String EXPORT_TABLE_SOURCE_COLUMNNAMES_MOVEDOWN_BUTTON_TOOLTIP;
  /**
   * Both error texts here are loaded once and shared by every reader. Any caller that formats them
   * with arguments does so on a copy, because a String cannot be changed in place.
   */
  public static String EXPORT_TABLE_SOURCE_COLUMNMAPPING_ERROR;
  public static String EXPORT_TABLE_SOURCE_SELECT_STATEMENT_ERROR;


  /**
   * This LOB and XML block uses the EXPORT_TABLE_TARGET prefix although it is declared after the
   * source-page keys. NLS ignores grouping, so placing it here changes nothing.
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

  /**
   * The code-page labels and their three choices are separate keys, one field per choice shown.
   */
  public static String EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_LABEL;
  public static String EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_UNICODE;
  public static String EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_CHARACTER;
  public static String EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_GRAPHIC;
  
  // Options options page
  public static String EXPORT_TABLE_OPTIONS_DETAILS;
  /**
   * In this options group each option label is followed by a twin ending in _CLAUSE: six label and
   * clause pairs in all. Both members of a pair are separate keys, so translating or editing one
   * leaves the other untouched.
   */
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_GROUP_TITLE;
  public static String EXPORT_TABLE_OPTIONS_TOOLTIP;
  public static String EXPORT_TABLE_OPTIONS_OPTIONS_CODEPAGE;
  /**
   * The _CLAUSE value is loaded from the bundle like any other text. The class does not check or
   * build it, so whatever the entry holds is exactly what a reader of this field receives.
   */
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
   * The delimiter group repeats the label and _CLAUSE pairing for three delimiters: COLDEL,
   * CHARDEL and DECPT. Each pair needs both keys present in the bundle.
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
  /**
   * These import dialog keys cover column headers, buttons and instruction labels for one dialog.
   * Other import keys with the same prefix are declared much further down, and NLS treats both
   * sets the same.
   */
  public static String IMPORT_COMMENT_COLUMN_HEADER;
  public static String IMPORT_LOCATION_COLUMN_HEADER;
  public static String IMPORT_NAMESPACE_COLUMN_HEADER;
  public static String IMPORT_OK_BUTTON_LABEL;
  /**
   * IMPORT_ORIGINAL_SCHEMA_TABLE_LABEL and IMPORT_ORIGINAL_SCHEMA_TABLE_COLUMN_LABEL, declared
   * later, are two separate keys. Editing the text of one does not change the other.
   */
  public static String IMPORT_ORIGINAL_SCHEMA_TABLE_LABEL;
  public static String IMPORT_SELECTION_INSTRUCTION_LABEL;
  public static String IMPORT_SELECT_TWO_SCHEMA_INSTRUCTION_LABEL;
  public static String IMPORT_SUBSTITUTE_TABLE_LABEL;
  public static String IMPORT_XML_SCHEMA_COLUMN_HEADER;
  public static String IMPORT_DB2_SCHEMA_COLUMN_HEADER;
  /**
   * A single dialog title key. Every caller that opens the dialog reads this same shared field.
   */
  public static String IMPORT_DIALOG_TITLE;
 
  
	  // stop instance
  
  public static String STOP_INSTANCE_ACTION;
  /**
   * Stop-instance keys are split across this block and a later one that holds the DPF, pureScale
   * and force variants. Both parts load in the same single pass.
   */
  public static String STOP_INSTANCE_TITLE;
  public static String STOP_INSTANCE_CF_WITHOUT_FORCE_OPTION;
  /**
   * The TA_ prefix is part of the field name and so part of the key. The bundle entry must begin
   * with it too.
   */
  public static String TA_PARTITION_WIDGET_STOP_INSTANCE_INSTRUCTIONS;
  
  // TA Purescale Page
  
  public static String TA_PURESCALE_WIDGET_SELECT_ALL_NODES_STRING;
	/**
	 * Tab and space indentation in this block has no effect. Only the field names matter to the
	 * loader.
	 */
	public static String TA_PURESCALE_WIDGET_SELECT_ALL_ONLINE_MEMBERS_STRING;
	public static String TA_PURESCALE_WIDGET_SELECT_ALL_OFFLINE_MEMBERS_STRING;
	public static String TA_PURESCALE_WIDGET_SELECT_ALL_MEMBERS_STRING;
	public static String TA_PURESCALE_WIDGET_SELECT_ALL_CFS_STRING;
	public static String TA_PURESCALE_WIDGET_SELECT_NO_NODES_STRING;
	public static String TA_PURESCALE_WIDGET_CONTEXT_MENU_SELECT_ITEM_STRING;
	public static String TA_PURESCALE_WIDGET_CONTEXT_MENU_DESELECT_ITEM_STRING;
	/**
	 * An error string, loaded once. Whatever checks cause it to be shown are not part of this
	 * class.
	 */
	public static String TA_PURESCALE_WIDGET_NO_NODE_SELECTED_ERROR_STRING;
	public static String TA_PURESCALE_WIDGET_MOVE_NODE_UP_STRING;
	public static String TA_PURESCALE_WIDGET_MOVE_NODE_UP_TOOLTIP;
	public static String TA_PURESCALE_WIDGET_MOVE_NODE_DOWN_STRING;
	public static String TA_PURESCALE_WIDGET_MOVE_NODE_DOWN_TOOLTIP;
	/**
	 * Start and stop descriptions are two keys sharing one widget prefix. A page that serves both
	 * actions picks one of the two fields.
	 */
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
  /**
   * The start-instance keys come after the pureScale widget keys. Declaration order does not
   * matter.
   */
  public static String START_INSTANCE_ACTION;
  public static String START_INSTANCE_TITLE;
	public static String START_INSTANCE_ADMIN_MODE_ALLOW_GROUP_ACCESS;
	public static String START_INSTANCE_ADMIN_MODE_ALLOW_NO_ACCESS;
	public static String START_INSTANCE_ADMIN_MODE_ALLOW_USER_ACCESS;
	/**
	 * Both admin-mode error markers are plain loaded text and hold no rule for validating a group
	 * or user name.
	 */
	public static String START_INSTANCE_ADMIN_MODE_GROUP_NAME_ERROR_MARKER;
	public static String START_INSTANCE_ADMIN_MODE_USER_NAME_ERROR_MARKER;
	public static String START_INSTANCE_IN_ADMIN_MODE;
	public static String START_INSTANCE_IN_ADMIN_MODE_DESC;
	public static String START_INSTANCE_ON_HOST;
  public static String START_INSTANCE_MEMBERS_AND_CFS;
  public static String START_PURESCALE_INSTANCE_DESCRIPTION;
  /**
   * Digits inside the name are part of the key. The bundle entry must contain
   * START_INSTANCE_97FP2_ exactly as written.
   */
  public static String START_INSTANCE_97FP2_ADMIN_MODE_RESTRICTED_ACCESS;
  public static String START_INSTANCE_GLOBAL_START;
  public static String START_INSTANCE_RESTRICTED_ACCESS_TOOLTIP;
	public static String START_INSTANCE_DROP_DOWN_TOOL_TIP;
	public static String START_INSTANCE_COMMAND_SCOPE;
	/**
	 * START_INSTANCE is a field in its own right. It is separate from START_INSTANCE_ACTION and
	 * START_INSTANCE_TITLE, and each needs its own bundle entry.
	 */
	public static String START_INSTANCE;
	public static String START_INSTANCE_PURESCALE_GROUP_NAME ;
	/**
	 * Two fields share one declaration. Java declares START_INSTANCE_START_CFS and
	 * START_INSTANCE_START_MEMBERS as separate public static Strings, and NLS fills each from its
	 * own key.
	 */
	public static String START_INSTANCE_START_CFS,START_INSTANCE_START_MEMBERS;


  // MANAGE HADR
  public static String MANAGE_HADR_ACTION_NAME;

  /**
   * The HADR page keys include title, description, the pair-connection section and the refresh
   * choices. All are loaded in the same pass as every other field.
   */
  public static String MANAGE_HADR_PAGE_TITLE;
  public static String MANAGE_HADR_PAGE_DESCRIPTION;
  
  public static String MANAGE_HADR_PAGE_PAIR_CONNECTION_TITLE;
  public static String MANAGE_HADR_PAGE_PAIR_CONNECTION_DESCRIPTION;
  public static String MANAGE_HADR_PAGE_PAIR_CONNECTION_PROFILE;
  /**
   * The add-connection-profile label and its tooltip are separate keys, read separately by
   * whatever control shows them.
   */
  public static String MANAGE_HADR_PAGE_PAIR_ADD_CONNECTION_PROFILE;
  public static String MANAGE_HADR_PAGE_PAIR_ADD_CONNECTION_PROFILE_TOOLTIP;
  
  public static String MANAGE_HADR_PAGE_NO_AUTOMATIC_REFRESH;
  /**
   * The refresh choices run from thirty seconds to one hour. They are display strings only, and
   * nothing in this class attaches a duration to any of them.
   */
  public static String MANAGE_HADR_PAGE_THIRTY_SECONDS_REFRESH;
  public static String MANAGE_HADR_PAGE_ONE_MINUTE_REFRESH;
  public static String MANAGE_HADR_PAGE_TWO_MINUTES_REFRESH;
  public static String MANAGE_HADR_PAGE_FIVE_MINUTES_REFRESH;
  public static String MANAGE_HADR_PAGE_TEN_MINUTES_REFRESH;  
  public static String MANAGE_HADR_PAGE_TWENTY_MINUTES_REFRESH;
  public static String MANAGE_HADR_PAGE_THIRTY_MINUTES_REFRESH;
  public static String MANAGE_HADR_PAGE_ONE_HOUR_REFRESH;
  /**
   * A fallback text for data that is not available. It is loaded like the rest and is never null
   * once the class is initialized, since a missing entry yields the placeholder.
   */
  public static String MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE;
  public static String MANAGE_HADR_PAGE_REFRESH_FREQUENCY;
  public static String MANAGE_HADR_PAGE_REFRESH;
  public static String MANAGE_HADR_PAGE_HOST_SYSTEM;
  public static String MANAGE_HADR_PAGE_DATABASE_ROLE;
  public static String MANAGE_HADR_PAGE_MANAGE_PRIMARY_DATABASE;
  /**
   * Start, stop and takeover labels each have a separate description key beside them. Keeping a
   * label and its description consistent across bundle variants is done by hand.
   */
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
   * MANAGE_HADR_PAGE_STANDBY_DATABASE and MANAGE_HADR_PAGE_STANDBY_DATABASES differ only by a
   * final S, and they are separate keys with separate values.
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
  /**
   * These failure texts and the setup dialog texts that follow are all plain strings. The
   * question, the information and the button label are three keys.
   */
  public static String MANAGE_HADR_PAGE_CREATE_CONNECTION_FAILURE;    
  public static String MANAGE_HADR_PAGE_CONFIGURE_CONNECTION_FAILURE;    
  public static String MANAGE_HADR_PAGE_SETUP_HADR_CONNECTION_FAILURE;    
  public static String MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_TITLE;    
  public static String MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_QUESTION;    
  public static String MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_INFORMATION;    
  public static String MANAGE_HADR_PAGE_SETUP_HADR_BUTTON;  
  
  /**
   * The multiple-HADR table column headers are one key per column. Adding a column means adding a
   * field here and an entry to each bundle file.
   */
  public static String MANAGE_MULTIPLE_HADR_DATABASE_TABLE_ROLE_COLUMN;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_TABLE_HOSTNAME_COLUMN;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_TABLE_CONNECTION_NAME_COLUMN;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_TABLE_SYNCMODE_COLUMN;  
  public static String MANAGE_MULTIPLE_HADR_DATABASE_TABLE_STATE_COLUMN;  
  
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
  /**
   * The name must match the bundle key character for character. Any change to the spelling here
   * has to be made to the key in every messages file as well.
   */
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_AVARAGE_LOG_WAIT_TIME_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_INSTANCE_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_HADR_STATE_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_HADR_SYNCMODE_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_LOG_GAP_LABEL;
  public static String MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_LOG_FILE_LABEL;

  /**
   * The standby replay labels continue the multiple-HADR group. A blank line between declarations
   * is ignored.
   */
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
	 * This method returns a string literal written in the source, so its text never comes from the
	 * bundle and does not change with locale. Calling it also triggers initialization of the
	 * class, and with it the bundle load, if no other member has been used yet.
	 */
	public static String copyright() {
		// The literal is a compile-time constant. The Unicode escape is resolved by the compiler,
		// so the returned text contains the escaped character itself.
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

	//Manage DB2 pureScale cluster
	public static String VERIFY_DB2_PURECLUSTER_STATUS_VERIFY_FILE_SYSTEM_COLUMN_NAME;
	/**
	 * These status keys sit after the method. NLS scans every field in the class wherever it is
	 * declared, so fields after a method load the same as fields before it.
	 */
	public static String VERIFY_DB2_PURECLUSTER_STATUS_SELECT_ALL_CFS_TOOLTIP;
	public static String VERIFY_DB2_PURECLUSTER_STATUS_LIST_CFS_JOB;
	public static String VERIFY_DB2_PURECLUSTER_STATUS_CM_RESOURCES_LABEL;
	public static String VERIFY_DB2_PURECLUSTER_STATUS_CM_MAINTENANCE_LABEL;
	public static String VERIFY_DB2_PURECLUSTER_STATUS_CFS_CONFIGURATION_LABEL;
	public static String VERIFY_DB2_PURECLUSTER_STATUS_CFS_MAINTENANCE_LABEL;
	public static String VERIFY_DB2_PURECLUSTER_STATUS_SELECT_ALL_CFS_LABEL;
	public static String VERIFY_DB2_PURECLUSTER_STATUS_FILE_SYSTEM_DETAILS_COLUMN_NAME;
	//** Manage DB2 pureScale cluster
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_ACTION_NAME;
	/**
	 * One declaration, two fields. The page title and page description are separate keys, and each
	 * must appear in the bundle.
	 */
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_OPTIONS_PAGE_TITLE, MANAGE_DB2_PURECLUSTER_CONFIGURATION_OPTIONS_PAGE_DESCRIPTION;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_OPTIONS_LABEL;
	/**
	 * NONE and PPRIMARY are option texts. The double P is part of the key, so the bundle entry
	 * must carry it too.
	 */
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_OPTIONS_NONE, MANAGE_DB2_PURECLUSTER_CONFIGURATION_OPTIONS_PPRIMARY;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_CURRENT_PPRIMARY_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_NEW_PPRIMARY_LABEL;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_VALUES_REFRESH_JOB;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_STOP_INSTANCE_DESCRIPTION;
	/**
	 * The force and do-not-force labels are two fields in one declaration. The attempt-stop label
	 * on the next declaration is a third key.
	 */
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_FORCE_STOP_INSTANCE_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_DO_NOT_FORCE_STOP_INSTANCE_LABEL;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_DO_NOT_ATTEMPT_STOP_INSTANCE_LABEL;
	
	/**
	 * The 105 inside the name is part of the key. These fields sit beside the plain pureScale ones
	 * without replacing them, so both sets of keys need entries.
	 */
	public static String MANAGE_DB2_105_PURECLUSTER_CONFIGURATION_OPTIONS_PAGE_TITLE, MANAGE_DB2_105_PURECLUSTER_CONFIGURATION_OPTIONS_PAGE_DESCRIPTION;
	public static String MANAGE_DB2_105_PURECLUSTER_CONFIGURATION_OPTIONS_PPRIMARY_LABEL;
	public static String MANAGE_DB2_105_PURECLUSTER_CONFIGURATION_FORCE_STOP_INSTANCE_LABEL;
	
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_CLUSTER_MANAGE_GROUP_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_CLUSTER_FILE_SYSTEM_GROUP_LABEL;
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_HOST_FAILURE_DETECTION_TIME_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_HOST_FAILURE_DETECTION_TIME_UNIT_LABEL;
	/**
	 * Three fields are declared together: the auto-fail-back label and its on and off button
	 * texts.
	 */
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_AUTO_FAIL_BACK_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_AUTO_FAIL_BACK_ON_BUTTON, MANAGE_DB2_PURECLUSTER_CONFIGURATION_AUTO_FAIL_BACK_OFF_BUTTON;
	
	/**
	 * The tie-breaker label and its two example labels are three keys. The example texts are
	 * whatever the bundle holds; nothing here builds or checks them.
	 */
	public static String MANAGE_DB2_PURECLUSTER_CONFIGURATION_TIE_BREAKER_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_TIE_BREAKER_EXAMPLE1_LABEL, MANAGE_DB2_PURECLUSTER_CONFIGURATION_TIE_BREAKER_EXAMPLE2_LABEL;
	
	//** Manage a DB2 Database - Manage storage
	public static String MANAGE_STORAGE_ACTION_NAME;
	/**
	 * The manage-storage keys pair button tooltips with column headers. Each tooltip key is
	 * independent of the header beside it.
	 */
	public static String MANAGE_STORAGE_ADD_BUTTON_TOOLTIP;
	public static String MANAGE_STORAGE_ALL_PARTITIONS;
	public static String MANAGE_STORAGE_CHANGE_BUTTON_TOOLTIP;
	public static String MANAGE_STORAGE_CURRENTLY_USED_PATH;
	public static String MANAGE_STORAGE_FREE_SPACE_COLUMN_HEADER;
	public static String MANAGE_STORAGE_NEW_PATH;
	/**
	 * The no-memory-info key has two more keys for a message title and message details, declared
	 * at the end of this group.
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
	public static String MANAGE_STORAGE_NO_MEMORY_INFO_AVAILABLE_MESSAGE_DETAILS;
	public static String MANAGE_STORAGE_NO_MEMORY_INFO_AVAILABLE_MESSAGE_TITLE;
	//Set Table Integrity
	public static String SET_TABLE_INTEGRITY_ACTION_NAME;
	/**
	 * The set-table-integrity details, options, cascade, access-mode, unchecked and checked groups
	 * are all flat fields. The comment headings between them are for readers only.
	 */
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
	/**
	 * The state choices are four separate keys, and OFF is a fifth alongside them. The class keeps
	 * no list of them, so a page that shows them together names each field.
	 */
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
	/**
	 * The keys ending in _HOVERHELP hold hover help text beside the option label they follow. Each
	 * label and hover pair is two keys.
	 */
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
	/**
	 * The full-access composite label, the full-access text and its hover help are three separate
	 * keys. SET_TABLE_INTEGRITY_OPTIONS_STATE_FULL_ACCESS, declared earlier, is a fourth, distinct
	 * key.
	 */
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
	/**
	 * The table-access choices are three keys for no, read and write access, plus a hover help key
	 * for the whole group.
	 */
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_LABEL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_NO_ACCESS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_READ_ACCESS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_WRITE_ACCESS;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_INCREMENTAL_LABEL;
	/**
	 * The incremental choices follow the same pattern: three option keys and one hover help key.
	 */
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
	/**
	 * Every MQT option key in this block has a _HOVERHELP twin, so adding an option here means
	 * adding two fields and two bundle entries.
	 */
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_DEFERRED_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_AGE_ANY;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_AGE_ANY_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_ALLOW_QUERY_OPTIMIZATION;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_ALLOW_QUERY_OPTIMIZATION_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_PRUNE;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_PRUNE_HOVERHELP;
	//Checked Options - Exception Table
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_TABLE_TITLE;
	/**
	 * The exception-table and exception-schema labels each carry their own hover help key.
	 */
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_TABLE_LABEL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_TABLE_HOVERHELP;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_SCHEMA_LABEL;
	public static String SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_SCHEMA_HOVERHELP;
	//** Start Database
	public static String START_DATABASE_ACTION_NAME;
	/**
	 * The start-database page title and description are declared together as two fields.
	 */
	public static String START_DATABASE_PAGE_TITLE, START_DATABASE_PAGE_DESCRIPTION;
	//** Stop Database
	public static String STOP_DATABASE_ACTION_NAME;
	/**
	 * Same shape as the start-database pair: one declaration and two separate keys.
	 */
	public static String STOP_DATABASE_PAGE_TITLE, STOP_DATABASE_PAGE_DESCRIPTION;
	//** Restart Database
	public static String RESTART_DATABASE_ACTION_NAME;
	/**
	 * The restart keys are summary title and description rather than page title and description.
	 * The suffixes must match the bundle exactly.
	 */
	public static String RESTART_DATABASE_SUMMARY_TITLE, RESTART_DATABASE_SUMMARY_DESCRIPTION;
	//** HPU
	public static String HPU_UPGRADE;
	/**
	 * The HPU keys start with upgrade and target texts and then move to output, unload and migrate
	 * fields. The keys are independent even where the labels seem to go together.
	 */
	public static String HPU_UPGRADE_DETAIL;
	public static String HPU_TARGET_HEADER;
	public static String HPU_TARGET_DETAIL;
	public static String HPU_ACTION_NAME;

	public static String HPU_OUTPUT_FILE_FORMAT;
	public static String HPU_OUTPUT_FILE_FORMAT_TOOLTIP;
	public static String HPU_OUTPUT_FILE_PATH;
	public static String HPU_OUTPUT_FILE_PATH_TOOLTIP;

	public static String HPU_UNLOAD_OPERATION;
	public static String HPU_MIGRATE_OPERATION;
	public static String HPU_UNLOAD_DATABASE_SERVER_DIRECTORY;
	/**
	 * Each input label in this part is followed by a tooltip or an _ERROR key. These are separate
	 * strings, and this class holds no validation rule for them.
	 */
	public static String HPU_UNLOAD_DATABASE_SERVER_DIRECTORY_ERROR;
	public static String HPU_BROWSE_UNLOAD_TOOLTIP;
	public static String HPU_UNLOAD_FILE_NAME;
	public static String HPU_UNLOAD_FILE_NAME_TOOLTIP;
	public static String HPU_UNLOAD_FILE_NAME_ERROR;

	public static String HPU_TARGET_CONNECTION;
	public static String HPU_TARGET_CONNECTION_TOOLTIP;
	/**
	 * The target-connection error and the schema and table errors are plain texts. Checking the
	 * input happens elsewhere, not in this class.
	 */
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
	/**
	 * The customized-query page title and description, followed by the option names for specifying
	 * columns or using a control file.
	 */
	public static String HPU_CUSTOMIZED_QUERY_PAGE_DESCRIPTION;
	public static String HPU_CUSTOMIZE_QUERY_OPTIONS;
	public static String HPU_SPECIFY_COLUMNS;
	public static String HPU_USE_CONTROL_FILE;

	// Specify Unload Columns option
	public static String HPU_SPECIFY_COLUMNS_OPTION_TITLE;
	/**
	 * The column option title and description are two keys. The source-column header used here is
	 * HPU_SOURCE_TABLE_COLUMN_NAMES, which is not the same key as HPU_SOURCE_COLUMN_NAMES further
	 * down.
	 */
	public static String HPU_SPECIFY_COLUMNS_OPTION_DESCRIPTION;
	public static String HPU_SPECIFY_UNLOAD_COLUMNS_DETAILS;
	public static String HPU_SOURCE_TABLE_COLUMN_NAMES;
	public static String HPU_MOVE_UP;
	public static String HPU_MOVE_UP_TOOLTIP;
	public static String HPU_MOVE_DOWN;
	public static String HPU_MOVE_DOWN_TOOLTIP;

	// Specify Migrate Columns option
	public static String HPU_SPECIFY_MIGRATE_COLUMN_DETAILS;
	/**
	 * Target and source column headers are separate keys for the migrate mapping.
	 */
	public static String HPU_TARGET_COLUMN_NAMES;
	public static String HPU_SOURCE_COLUMN_NAMES;

	// Use Control File option
	public static String HPU_USE_DEFAULT_TEMPLATE;
	/**
	 * The control-file option texts. Save and save-as are two keys, and the required-file error is
	 * a third.
	 */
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
	/**
	 * The drop summary title and description are declared together as two fields.
	 */
	public static String DROP_DATABASE_SUMMARY_TITLE, DROP_DATABASE_SUMMARY_DESCRIPTION;

	/**
	 * Three submenu labels. Each is independent, and whatever groups actions under them reads
	 * these fields by name.
	 */
	public static String ACTION_SUBMENU_MANAGE;
	public static String ACTION_SUBMENU_BACKUP_RESTORE;
	public static String ACTION_SUBMENU_SETUP_CONFIGURE;

	/**
	 * The help-link keys are plain strings. Any target they point to is whatever the bundle entry
	 * holds; this class does not open or check links.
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
	
	/**
	 * A blank line splits the help-link keys into groups, which has no effect on loading.
	 */
	public static String TA_HELP_LINKS_LEARN_ABOUT_MANAGE_STORAGE;
	public static String TA_HELP_LINKS_LEARN_ABOUT_LOAD;
	public static String TA_HELP_LINKS_LEARN_ABOUT_RUNSTATS;
	public static String TA_HELP_LINKS_LEARN_ABOUT_PURESCALE_HOST_MAINTENANCE_MODE;
	
	public static String TA_HELP_LINKS_LEARN_ABOUT_REVALIDATE;
	/**
	 * The revalidate action name sits beside its help-link key. They are two keys with no tie
	 * other than their names.
	 */
	public static String REVALIDATE_ACTION_NAME; 
	public static String REVALIDATE_TITLE_WITH_NAME;

    /**
     * The schema, no-invalid-schema and object descriptions are three separate keys. The schema
     * selection error at the end of the group is a fourth.
     */
    public static String REVALIDATE_SCHEMA_DESCRIPTION;
    public static String REVALIDATE_NOINVALIDSCHEMA_DESCRIPTION;
    public static String REVALIDATE_OBJECT_DESCRIPTION;
    public static String REVALIDATE_COLUMN_SCHEMA;
    public static String REVALIDATE_SCHEMA_SELECTION_REQUIRED;
    
    /**
     * A single action-name key.
     */
    public static String CONVERT_COLUMNSTORE_ACTION_NAME;

    /**
     * The mixed-case name is the key exactly as written, so the bundle entry must be
     * TVTDateTimeFullFormat with the same capitals. The loader does not parse or check the value
     * as a format; it stores the raw text.
     */
    public static String TVTDateTimeFullFormat;


    /** texts the pages use that this copy did not list (033_luw's copy and the callers) */
    public static String DB_BROWSE_BUTTON;
    /**
     * Backup keys start here and carry on in later blocks. All of them are filled in the same
     * loading pass whatever their position.
     */
    public static String BACKUP_DATABASE_ACTION_NAME;
    public static String DB_BACKUP_INTRO_HEADING;
    public static String DB_BACKUP_INTRO_DETAILS;
    public static String DB_BACKUP_INTRO_DATABASE_LABEL;
    public static String DB_BACKUP_INTRO_DBSTATE_LABEL;
    /**
     * DB_BACKUP_INTRO_LASTBACKUP_LABEL here and DB_BACKUP_INTRO_LAST_BACKUP_LABEL further down
     * differ only by an underscore. They are two different keys, and each gets only its own
     * entry's text.
     */
    public static String DB_BACKUP_INTRO_LASTBACKUP_LABEL;
    public static String DB_BACKUP_INTRO_AUTODBBACKUP_LABEL;
    /**
     * DB_BACKUP_INTRO_LOGTYPE_LABEL and the later DB_BACKUP_INTRO_LOG_TYPE_LABEL are separate keys
     * in the same way.
     */
    public static String DB_BACKUP_INTRO_LOGTYPE_LABEL;
    public static String DB_BACKUP_INTRO_ONLINEBACKUP_LABEL;
    public static String DB_BACKUP_INTRO_SELECTIONGP_LABEL;
    public static String DB_BACKUP_INTRO_SELECTIONGP;
    public static String DB_BACKUP_INTRO_BACKUP_DB_BUTTON;
    public static String DB_BACKUP_INTRO_BACKUP_TB_BUTTON;
    public static String DB_BACKUP_INTRO_BACKUP_TB_DETAIL;
    public static String DB_BACKUP_INTRO_BACKUP_TB_AVAILABLE;
    public static String DB_BACKUP_INTRO_BACKUP_TB_SELECTED;
    public static String DB_BACKUP_INTRO_BACKUP_TB_SELECTION;
    public static String DB_BACKUP_INTRO_NAME;
    public static String DB_BACKUP_INTRO_DATA_TYPE;
    /**
     * The mixed-case name containing an underscore is the key verbatim. Its capitals and
     * underscore must match the bundle entry exactly.
     */
    public static String DB2LuwBackupdbIntroductionPage_DatabaseDetails;
    public static String DB_BACKUP_INTRO_TYPE_OF_BACKUP;
    public static String DB_BACKUP_AUTOMATIC_ENABLED;
    public static String DB_BACKUP_AUTOMATIC_DISABLED;
    /**
     * A tooltip with the DB2_HPU_ prefix placed among the backup keys. The key is its full name,
     * whatever block it is declared in.
     */
    public static String DB2_HPU_SPECIFY_VALID_SERVER_DIR_TOOLTIP;
    public static String DB_BACKUP_IMAGE_BROWSE_FILE_LOC;
    public static String DB_BACKUP_IMAGE_SESSIONS_LABEL;
    public static String DB_BACKUP_IMAGE_VENDOR_LABEL;
    public static String DB_BACKUP_IMAGE_FILE_LABEL;
    public static String DB_BACKUP_IMAGE_BROWSE_FILE_REQ;
    public static String DB_BACKUP_IMAGE_BROWSE_FILE;
    /**
     * The partition widget keys: select-all, even, odd, first-physical and none choices, then
     * tooltips, group labels and column headers. Each choice is its own key.
     */
    public static String TA_OPT_PARTITION_WIDGET_TITLE;
    public static String TA_OPT_PARTITION_WIDGET_SELECT_ALL_STR;
    public static String TA_OPT_PARTITION_WIDGET_SELECT_EVEN_STR;
    public static String TA_OPT_PARTITION_WIDGET_SELECT_ODD_STR;
    public static String TA_OPT_PARTITION_WIDGET_SELECT_1ST_PHYS_STR;
    public static String TA_OPT_PARTITION_WIDGET_SELECT_NONE_STR;
    public static String TA_OPT_PARTITION_WIDGET_SELECT_ALL_TOOLTIP;
    public static String TA_OPT_PARTITION_WIDGET_SELECT_NONE_TOOLTIP;
    public static String TA_OPT_PARTITION_WIDGET_PARTITION_GROUP;
    public static String TA_OPT_PARTITION_WIDGET_SELECT_PARTITION;
    public static String TA_OPT_PARTITION_WIDGET_DESELECT_PARTITION;
    /**
     * The partition selection error is a plain text key. The rule that decides when it appears is
     * not part of this class.
     */
    public static String TA_OPT_DBPARTITION_SELECTION_ERROR_STR;
    public static String TA_OPT_PARTITION_WIDGET_STD_SELECTION_INSTRUCTIONS;
    public static String TA_OPT_PARTITION_WIDGET_MOVE_UP;
    public static String TA_OPT_PARTITION_WIDGET_MOVE_UP_TOOLTIP;
    public static String TA_OPT_PARTITION_WIDGET_MOVE_DOWN;
    public static String TA_OPT_PARTITION_WIDGET_MOVE_DOWN_TOOLTIP;
    public static String TA_OPT_PARTITION_WIDGET_SELECTED;
    public static String TA_OPT_PARTITION_WIDGET_PARTITION_NUMBER;
    public static String TA_OPT_DBPARTITIONGROUP_HOSTNAME;
    public static String TA_OPT_DBPARTITIONGROUP_PORTNUM;
    public static String TA_OPT_DBPARTITIONGROUP_SWITCHNAME;
    /**
     * Backup options page: backup type, availability and throttle texts, each a separate key.
     */
    public static String DB_BACKUP_OPTIONS_HEADING;
    public static String DB_BACKUP_OPTIONS_DETAILS;
    public static String DB_BACKUP_OPTIONS_BACKUP_TYPE_FULL;
    public static String DB_BACKUP_OPTIONS_BACKUP_TYPE_INCREMENTAL;
    public static String DB_BACKUP_OPTIONS_BACKUP_TYPE_DELTA;
    public static String DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_ONLINE;
    public static String DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_INCLUDELOG;
    public static String DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_OFFLINE;
    public static String DB_BACKUP_OPTIONS_THROTTLE;
    public static String DB_BACKUP_OPTIONS_SUB_THROTTLE_GROUP;
    /**
     * The three throttle sub-labels are numbered keys. The number is part of the name, and nothing
     * here puts them in order.
     */
    public static String DB_BACKUP_OPTIONS_SUB_THROTTLE_LABEL1;
    public static String DB_BACKUP_OPTIONS_SUB_THROTTLE_LABEL2;
    public static String DB_BACKUP_OPTIONS_SUB_THROTTLE_LABEL3;
    /**
     * REORGTABLES_ACTION, REORGTABLE_ACTION and the later REORG_TABLES_ACTION and
     * REORG_TABLE_ACTION are four distinct keys. A caller gets the text of whichever field it
     * names.
     */
    public static String REORGTABLES_ACTION;
    public static String REORGTABLE_ACTION;
    /**
     * The key is the name as spelled here. Any change to it has to be made to the bundle entry
     * too, or the field falls back to the placeholder.
     */
    public static String REORGTABLE_OTIONSTABTITLE;
    public static String REORGTABLE_OPTIONSTABDETAIL;
    public static String REORGTABLE_REORGMETHOD_GROUPTITLE;
    public static String REORGTABLE_REORGMETHOD_INCREMENTBUTTON;
    public static String REORGTABLE_REORGMETHOD_REBUILDBUTTON;
    public static String REORGTABLE_TABLEACCESS_GROUPTITLE;
    public static String REORGTABLE_TABLEACCESS_NOUSERBUTTON;
    public static String REORGTABLE_TABLEACCESS_READONLYBUTTON;
    public static String REORGTABLE_TABLEACCESS_READWRITEBUTTON;
    public static String REORGTABLE_OPTIONS_GROUPTITLE;
    /**
     * REORGTABLE_TABLEACCESS_DEFAULT comes after the options group title but belongs to table
     * access by name. Declaration order has no meaning to the loader.
     */
    public static String REORGTABLE_TABLEACCESS_DEFAULT;
    public static String REORGTABLE_OPTIONS_INDEXBUTTON;
    public static String REORGTABLE_OPTIONS_TRUNCATEBUTTON;
    public static String REORGTABLE_OPTIONS_LARGEOBJECTBUTTON;
    public static String REORGTABLE_OPTIONS_TEMPSPACEBUTTON;
    public static String REORGTABLE_OPTIONS_TEMPDATABUTTON;
    public static String REORGTABLE_OPTIONS_INDEXSCANBUTTON;
    public static String REORG_TABLE_OPT_DBPARTITIONGROUP_DETAIL1;
    /**
     * The index reorg keys mirror the table reorg keys with a REORGINDEX prefix. They are their
     * own entries and do not share values with the table keys.
     */
    public static String REORGINDEX_ACTION;
    public static String REORGINDEXES_ACTION;
    public static String REORGINDEX_OPTIONSTABTITLE;
    public static String REORGINDEX_OPTIONSTABLEDETAIL;
    public static String REORGINDEX_TABLEACCESS_GROUPTITLE;
    public static String REORGINDEX_TABLEACCESS_DEFAULTBUTTON;
    public static String REORGINDEX_TABLEACCESS_NOUSERBUTTON;
    public static String REORGINDEX_TABLEACCESS_READONLYBUTTON;
    public static String REORGINDEX_TABLEACCESS_READWRITEBUTTON;
    public static String REORGINDEX_OPTIONS_GROUPTITLE;
    public static String REORGINDEX_OPTIONS_CONVERTBUTTON;
    public static String REORGINDEX_OPTIONS_FULLREORGBUTTON;
    public static String REORGINDEX_OPTIONS_CLEANUPBUTTON;
    public static String REORGINDEX_OPTIONS_KEYSPAGESBUTTON;
    public static String REORGINDEX_OPTIONS_PAGESONLYBUTTON;
    public static String REORG_INDEX_OPT_DBPARTITIONGROUP_DETAIL1;
    /**
     * Logging configuration keys: archive method, log size and log location groups. Each label,
     * error and option is a separate key.
     */
    public static String CONFIG_LOGGING_BROWSE;
    public static String CONFIG_LOGGING_TYPE_ARCHIVE_TYPE;
    public static String CONFIG_LOGGING_ARCHIVE_METHOD;
    public static String CONFIG_LOGGING_TYPE_TYPE;
    public static String CONFIG_LOGGING_TYPE_TITLE;
    public static String CONFIG_LOGGING_ARCHIVE_MANUAL;
    public static String CONFIG_LOGGING_ARCHIVE_USER;
    public static String CONFIG_LOGGING_ARCHIVE_AUTO;
    public static String CONFIG_LOGGING_ARCHIVE_AUTO_PRIMARY;
    public static String CONFIG_LOGGING_ARCHIVE_AUTO_PRIMARY_PROBLEM;
    public static String CONFIG_LOGGING_ARCHIVE_AUTO_FAILURE;
    public static String CONFIG_LOGGING_ARCHIVE_BACKUP_LOC;
    public static String CONFIG_LOGGING_ARCHIVE_BACKUP_PROBLEM;
    public static String CONFIG_LOGGING_ARCHIVE_BACKUP_COMPRESS;
    public static String CONFIG_LOGGING_SIZE_DETAIL;
    public static String CONFIG_LOGGING_SIZE_TOTAL;
    public static String CONFIG_LOGGING_SIZE_KB;
    /**
     * CONFIG_LOGGING_SIZE_INFINITY and CONFIG_LOGGING_SIZE_INFINITE a few fields below are
     * different keys, each needing its own entry.
     */
    public static String CONFIG_LOGGING_SIZE_INFINITY;
    public static String CONFIG_LOGGING_SIZE_PRIMARY;
    public static String CONFIG_LOGGING_SIZE_SECONDARY;
    public static String CONFIG_LOGGING_SIZE_SIZE;
    /**
     * CONFIG_LOGGING_SIZE_SIZE_TITLE is not the same key as CONFIG_LOGGING_SIZE_TITLE, which is
     * declared much later.
     */
    public static String CONFIG_LOGGING_SIZE_SIZE_TITLE;
    public static String CONFIG_LOGGING_SIZE_INFINITE;
    public static String CONFIG_LOGGING_LOCATION_TITLE;
    public static String CONFIG_LOGGING_LOCATION_DETAIL;
    public static String CONFIG_LOGGING_LOCATION_ACTIVE_PATH;
    public static String CONFIG_LOGGING_LOCATION_MIRROR_LOGS;
    public static String CONFIG_LOGGING_LOCATION_ACTIVE_PATH_PROBLEM;
    public static String CONFIG_LOGGING_INDEX_MANAGEMENT;
    public static String CONFIG_LOGGING_BACKUP_LOGINDEXBUTTON;
    /**
     * Quiesce keys: instance and database option tabs, then access types and action types, each
     * type with a tooltip twin.
     */
    public static String QUIESCE_ACTION;
    public static String QUIESCE_INSTANCE_OPTIONSTAB_TITLE;
    public static String QUIESCE_INSTANCE_OPTIONSTAB_DESCRIPTION;
    public static String QUIESCE_INSTANCE_NAME_LABEL;
    public static String QUIESCE_INSTANCE_ACCESSGROUP_TITLE;
    public static String QUIESCE_INSTANCE_WHENGROUP_TITLE;
    public static String QUIESCE_ACCESSTYPE_NONE;
    public static String QUIESCE_ACCESSTYPE_NONE_TOOLTIP;
    public static String QUIESCE_ACCESSTYPE_USER;
    public static String QUIESCE_ACCESSTYPE_USER_TOOLTIP;
    public static String QUIESCE_ACCESSTYPE_GROUP;
    public static String QUIESCE_ACCESSTYPE_GROUP_TOOLTIP;
    public static String QUIESCE_ACTIONTYPE_IMMEDIATE;
    public static String QUIESCE_ACTIONTYPE_IMMEDIATE_TOOLTIP;
    public static String QUIESCE_ACTIONTYPE_DEFER;
    public static String QUIESCE_ACTIONTYPE_DEFER_TOOLTIP;
    public static String QUIESCE_ACTIONTYPE_DEFER_WITH_TIMEOUT;
    public static String QUIESCE_ACTIONTYPE_DEFER_WITH_TIMEOUT_TOOLTIP;
    /**
     * The triple N belongs to the key name. Its tooltip twin uses the same spelling, and both
     * bundle entries must match.
     */
    public static String QUIESCE_ACTIONTYPE_FORCE_CONNNECTIONS;
    public static String QUIESCE_ACTIONTYPE_FORCE_CONNNECTIONS_TOOLTIP;
    public static String QUIESCE_DATABASE_OPTIONSTAB_TITLE;
    public static String QUIESCE_DATABASE_OPTIONSTAB_DESCRIPTION;
    public static String QUIESCE_DATABASE_WHENGROUP_TITLE;
    public static String UNQUIESCE_ACTION;
    public static String UNQUIESCE_INSTANCE_OPTIONSTAB_TITLE;
    public static String UNQUIESCE_INSTANCE_INTRODUCTION_TITLE;
    public static String UNQUIESCE_DATABASE_OPTIONSTAB_TITLE;
    public static String UNQUIESCE_DATABASE_INTRODUCTION_TITLE;
    /**
     * Rebind keys: three option labels, then their choices. RESOLVE has two choices, REOPT has
     * three and APREUSE has two.
     */
    public static String REBIND_ACTION;
    public static String REBIND_OPTIONSTAB_TITLE;
    public static String REBIND_PACKAGE_RESOLVE;
    public static String REBIND_PACKAGE_APREUSE;
    public static String REBIND_PACKAGE_REOPT;
    public static String REBIND_PACKAGE_RESOLVE_ANY;
    public static String REBIND_PACKAGE_RESOLVE_CONSERVATIVE;
    public static String REBIND_PACKAGE_REOPT_NONE;
    public static String REBIND_PACKAGE_REOPT_ONCE;
    public static String REBIND_PACKAGE_REOPT_ALWAYS;
    public static String REBIND_PACKAGE_APREUSE_YES;
    public static String REBIND_PACKAGE_APREUSE_NO;
    /**
     * The restore keys start with the action name and type page. Many more restore keys follow
     * under other prefixes, such as RESTORE_IMAGES_, RESTORE_OBJECTS_ and RESTORE_OPTIONS_, all
     * loaded in the same pass.
     */
    public static String RESTORE_DATABASE_ACTION_NAME;
    public static String RESTORE_TYPE_PAGE_TITLE;
    public static String RESTORE_TYPE_PAGE_DESCRIPTION;
    public static String RESTORE_TYPE_PAGE_DESCRIPTION2;
    public static String RESTORE_TYPE_PAGE_DETAILS_GROUP;
    public static String RESTORE_TYPE_PAGE_DATABASE_LABEL;
    public static String RESTORE_TYPE_PAGE_LAST_BACKUP_LABEL;
    public static String RESTORE_TYPE_PAGE_RESTORE_GROUP;
    /**
     * The existing-database, new-database and history-file choices are three separate keys.
     */
    public static String RESTORE_TYPE_PAGE_EXISTING_DB_RADIO;
    public static String RESTORE_TYPE_PAGE_NEW_DB_RADIO;
    public static String RESTORE_TYPE_PAGE_HISTORY_FILE_RADIO;
    public static String RESTORE_TYPE_PAGE_ALTERNATIVES_GROUP;
    public static String RESTORE_TYPE_PAGE_OFFLINE_RADIO;
    public static String RESTORE_TYPE_PAGE_ONLINE_RADIO;
    public static String RESTORE_TYPE_PAGE_NEW_DATABASE_GROUP;
    public static String RESTORE_TYPE_PAGE_NEW_DATABASE_NAME_LABEL;
    public static String RESTORE_TYPE_PAGE_NEW_DATABASE_NAME_ERROR;
    public static String RESTORE_TYPE_PAGE_NEW_DATABASE_LOCATION_LABEL;
    public static String RESTORE_TYPE_PAGE_NEW_DATABASE_LOG_LOCATION_LABEL;
    public static String RESTORE_TYPE_PAGE_TABLESPACE_SELECTED_TABLESPACES_RADIO;
    public static String RESTORE_TYPE_PAGE_TABLESPACE_TREE_COLUMN_NAME;
    public static String RESTORE_TYPE_PAGE_TABLESPACE_TREE_COLUMN_TYPE_DATA;
    public static String RESTORE_IMAGES_PAGE_TITLE;
    public static String RESTORE_IMAGES_PAGE_DESCRIPTION;
    public static String RESTORE_IMAGES_PAGE_DESCRIPTION_SSV;
    public static String RESTORE_IMAGES_PAGE_BACKUP_IMAGE_TYPE_GROUP;
    public static String RESTORE_IMAGES_PAGE_BACKUP_IMAGE_TYPE_MANUAL_RADIO;
    public static String RESTORE_IMAGES_PAGE_BACKUP_IMAGE_TYPE_SELECT_RADIO;
    /**
     * The images-page error text is loaded like any label. Further manual-info error keys are
     * declared near the end of the class.
     */
    public static String RESTORE_IMAGES_PAGE_ERROR;
    public static String RESTORE_IMAGES_PAGE_MANUAL_INFO_MEDIA_TYPE_LABEL;
    public static String RESTORE_IMAGES_PAGE_MANUAL_INFO_BACKUP_LOCATION_LABEL;
    public static String RESTORE_IMAGES_PAGE_MANUAL_INFO_DATE_LABEL;
    public static String RESTORE_IMAGES_PAGE_MANUAL_INFO_TIME_LABEL;
    public static String RESTORE_IMAGES_PAGE_MANUAL_INFO_SESSIONS_LABEL;
    public static String RESTORE_IMAGES_PAGE_MANUAL_INFO_PARTITIONS;
    public static String RESTORE_IMAGES_PAGE_MANUAL_INFO_FROM_DATABASE_CHECK;
    public static String RESTORE_IMAGES_PAGE_MANUAL_INFO_VENDOR_DLL_LABEL;
    public static String RESTORE_IMAGES_PAGE_MANUAL_INFO_VENDOR_DLL_ERROR;
    public static String RESTORE_IMAGES_PAGE_MANUAL_INFO_VENDOR_OPTIONS_LABEL;
    public static String RESTORE_IMAGES_PAGE_IMAGE_SELECTION_GROUP;
    public static String RESTORE_IMAGES_PAGE_IMAGE_SELECTION_DESCRIPTION;
    public static String RESTORE_IMAGES_PAGE_IMAGE_SELECTION_OPTIONS_GROUP;
    public static String RESTORE_IMAGES_PAGE_IMAGE_SELECTION_SELECT_ALL_OPTION;
    public static String RESTORE_IMAGES_PAGE_IMAGE_SELECTION_SELECT_NONE_OPTION;
    public static String RESTORE_IMAGES_PAGE_IMAGE_SELECTION_TIME_COLUMN;
    public static String RESTORE_IMAGES_PAGE_IMAGE_SELECTION_LOCATION_COLUMN;
    /**
     * A date browse button label and tooltip. Their names carry no page prefix, so any page may
     * read them.
     */
    public static String BROWSE_DATE_BUTTON;
    public static String BROWSE_DATE_BUTTON_TOOLTIP;
    /**
     * The restore containers page: details, buttons, column headers and a state text, one key
     * each.
     */
    public static String RESTORE_CONTAINERS_PAGE_DETAILS;
    public static String RESTORE_CONTAINERS_PAGE_ENABLE_BUTTON;
    public static String RESTORE_CONTAINERS_PAGE_ALLOW_BUTTON;
    public static String RESTORE_CONTAINERS_PAGE_IMAGE_LABEL;
    public static String RESTORE_CONTAINERS_PAGE_IMAGE_ERROR;
    public static String RESTORE_CONTAINERS_PAGE_NAME_COLUMN;
    public static String RESTORE_CONTAINERS_PAGE_STATE_COLUMN;
    public static String RESTORE_CONTAINERS_PAGE_TABLESPACE_COLUMN;
    public static String RESTORE_CONTAINERS_PAGE_STATE_ADD_PENDING;
    public static String RESTORE_CONTAINERS_PAGE_ADD_BUTTON;
    public static String RESTORE_CONTAINERS_PAGE_REMOVE_BUTTON;
    /**
     * The rollforward page choices and the log retrieval choices. Local and GMT labels are two
     * separate keys.
     */
    public static String RESTORE_ROLLFORWARD_PAGE_TITLE;
    public static String RESTORE_ROLLFORWARD_PAGE_DETAIL;
    public static String RESTORE_ROLLFORWARD_PAGE_RESTORE_ONLY_RADIO;
    public static String RESTORE_ROLLFORWARD_PAGE_ROLLFORWARD_RADIO;
    public static String RESTORE_ROLLFORWARD_PAGE_ROLLFORWARD_END_RADIO;
    public static String RESTORE_ROLLFORWARD_PAGE_ROLLFORWARD_POINT_TIME_RADIO;
    public static String RESTORE_ROLLFORWARD_PAGE_LOCAL_LABEL;
    public static String RESTORE_ROLLFORWARD_PAGE_GMT_LABEL;
    public static String RESTORE_ROLLFORWARD_PAGE_TIME_DATE_COLUMN_LABEL;
    public static String RESTORE_ROLLFORWARD_PAGE_TIME_TIME_COLUMN_LABEL;
    public static String RESTORE_ROLLFORWARD_PAGE_TIME_FIRST_IMAGE_DATE_LABEL;
    public static String RESTORE_ROLLFORWARD_PAGE_TIME_ROLLFORWARD_TRANSACTION_LABEL;
    public static String RESTORE_ROLLFORWARD_PAGE_TIME_ROLLFORWARD_DATE_TEXT_ERROR;
    public static String RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_GROUP;
    public static String RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_LOCATION_RADIO;
    public static String RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_DISABLE_RADIO;
    public static String RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_ALTERNATIVE_RADIO;
    public static String RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_ALTERNATIVE_ERROR;
    public static String RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_ADD_BUTTON;
    public static String RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_CHANGE_BUTTON;
    public static String RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_REMOVE_BUTTON;
    /**
     * The final-state page details and two button texts. The page title key for this page is
     * declared much later.
     */
    public static String RESTORE_FINAL_STATE_PAGE_DETAIL;
    public static String RESTORE_FINAL_STATE_PAGE_PENDING_BUTTON;
    public static String RESTORE_FINAL_STATE_PAGE_ACTIVE_BUTTON;
    public static String RESTORE_OPTIONS_PAGE_TITLE;
    public static String RESTORE_OPTIONS_PAGE_QUIESCE_GROUP;
    public static String RESTORE_OPTIONS_PAGE_QUIESCE_DATABASE_CHECK;
    public static String RESTORE_OPTIONS_PAGE_HISTORY_REPLACE_CHECK;
    public static String RESTORE_OPTIONS_PAGE_RESTORE_LOG_CHECK;
    public static String RESTORE_OPTIONS_PAGE_RESTORE_LOG_DIRECTORY_LABEL;
    public static String RESTORE_OPTIONS_PAGE_RESTORE_LOG_DIRECTORY_ERROR;
    public static String RESTORE_OPTIONS_PAGE_ONLINE_GROUP;
    public static String RESTORE_OPTIONS_PAGE_ONLINE_GROUP_DETAIL;
    public static String RESTORE_OPTIONS_PAGE_ONLINE_GROUP_ONLINE_RADIO;
    /**
     * Automatic maintenance keys start here and continue in later blocks. Every part loads in the
     * same single pass.
     */
    public static String CONFIGURE_AUTOMATIC_MAINTENANCE_ACTION_NAME;
    public static String CONFIG_AUTO_MAINT_OFFLINE_TITLE;
    public static String CONFIG_AUTO_MAINT_ONLINE_TITLE;
    public static String CONFIG_AUTO_MAINT_ONLINE_DETAIL;
    public static String CONFIG_AUTO_MAINT_OFFLINE_DETAIL;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_BACKUP_MODE_GROUP_DETAILS;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_BALANCE;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_BROWSE_BUTTON_LABEL;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_BROWSE_FILE_TOOLTIP;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_CREATE_POLICY_LABEL;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_CRITERIA_DETAILS_GROUP_DETAILS;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_CRITERIA_GROUP_DETAILS;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_CUSTOMIZE;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_DIRECTORY_ERROR_MESSAGE;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_FILE_ERROR_MESSAGE;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_GROUP_DETAILS;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_LOCATION;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_MB_LABEL;
    /**
     * The key must match exactly as spelled, including LABLE. Changing the spelling here without
     * changing the bundle entry would leave the placeholder.
     */
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_MEDIA_OPTIONS_LABLE;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_MODE_DETAILS;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_MONTHS_COMBO_ELEMENT;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_ONLINE_LABEL;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_OPTIMIZE_PERFORMANCE;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_OPTIMIZE_RECOVERABILITY;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_VENDOR_OPTION_REQUIRED_ERROR_MESSAGE;
    /**
     * The week, month and day combo elements exist in plural and singular forms. The plural ones
     * are declared here and the singular ones later, and each is a separate key.
     */
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_WEEKS_COMBO_ELEMENT;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_FILE;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_TAPE;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_TSM;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_VENDOR_DLL;
    public static String CONFIG_AUTO_MAINT_CATALOG_ONLY;
    public static String CONFIG_AUTO_MAINT_CATALOG_PARTITION;
    public static String CONFIG_AUTO_MAINT_CHILD_RELATIONSHIP_EXPLANATION0;
    public static String CONFIG_AUTO_MAINT_OPTIONS_TITLE;
    public static String CONFIG_AUTO_MAINT_OPTIONS_AUTO_MAINT;
    public static String CONFIG_AUTO_MAINT_OPTIONS_AUTO_DB_BACKUP;
    public static String CONFIG_AUTO_MAINT_OPTIONS_AUTO_TBL_MAINT;
    public static String CONFIG_AUTO_MAINT_OPTIONS_AUTO_REORG;
    public static String CONFIG_AUTO_MAINT_OPTIONS_AUTO_RUNSTATS;
    public static String CONFIG_AUTO_MAINT_OPTIONS_AUTO_STATSPROF;
    public static String CONFIG_AUTO_MAINT_OPTIONS_AUTO_PROFUPD;
    public static String CONFIG_AUTO_MAINT_OPTIONS_AUTO_STMT_STATS;
    /**
     * The maintenance window keys: enable, online group, occurrence, start time, duration and
     * days.
     */
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_ENABLE;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_ONLINE_GROUP_NAME;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCCURRENCE_LABEL;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCCURRENCE_OUTSIDE;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_STARTTIME_DESCRIPTION_LABEL;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_STARTTIME_LABEL;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DURATION_LABEL;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_GROUP_NAME;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_PROBLEM;
    /**
     * Only Tuesday, Wednesday, Thursday and Sunday are declared in this run. Monday, Friday and
     * Saturday appear near the end of the class. A page listing all seven days reads fields from
     * both places.
     */
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_TUESDAY;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_WEDNESDAY;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_THURSDAY;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_SUNDAY;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_MONTH_DETAIL;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OFFLINE_GROUP_NAME;
    /**
     * The key ends in CONTITION as written, and the bundle entry must use that spelling. The
     * runstats group spells its similar key CONDITIONS, and that is a different key.
     */
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_ALL_CONTITION_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_ANY_CONDITION_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_ATTRIBUTE_COMMENT;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_ATTRIBUTE_NAME;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_ATTRIBUTE_TYPE;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_CLEAR_BUTTON_LABEL;
    /**
     * The reorg policy comparison keys declared here are equal-to, like and not-like. A general
     * not-equal-to key appears later as CONFIG_AUTO_MAINT_NOT_EQUAL_TO.
     */
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_COMPARISON_EQUAL_TO;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_COMPARISON_LIKE;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_COMPARISON_NOT_LIKE;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_FORM_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_INDEX_REORG_MODE_GROUP_DETAILS;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_KB_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_KEEP_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_ONLINE_LABEL;
    /**
     * The runstats policy keys follow the reorg policy pattern but carry their own prefix, so they
     * can hold different text.
     */
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ALL_CONDITIONS_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ALL_TABLES_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ATTRIBUTE_NAME;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ATTRIBUTE_TYPE;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CLEAR_BUTTON_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_COMPARISON_LIKE;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_COMPARISON_NOT_LIKE;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CONDITION_EXAMPLE_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CONDITION_TEXT_DETAILS;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CREATE_POLICY_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_DETAILS;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_FORM_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_RUNSTATS_OPTIONS_GROUP;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_SIMPLE_CONDITION_GROUP_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_SIMPLE_FILTER_COMBO_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_VALUES_LABEL;
    public static String CONFIG_AUTO_MAINTPARTITION_WIDGET_DETAILS;
    public static String CONFIG_AUTO_MAINTPARTITION_WIDGET_LABEL;
    public static String CONFIG_AUTO_MAINTVIEW_PARTITION_INFO;
    /**
     * Configuration parameter keys: tree, filter, undo, column headers, update modes with
     * tooltips, and partition or member choices.
     */
    public static String CONFIGURE_ACTION_LABEL;
    public static String CONFIGURE_TREE_TOOLTIP;
    public static String CONFIGURE_PARAMETERS_FILTER;
    public static String CONFIGURE_PARAMETERS_FILTER_INCLUDE_DESCRIPTION;
    public static String CONFIGURE_DATABASE_PARAMETERS;
    public static String CONFIGURE_INSTANCE_PARAMETERS;
    public static String CONFIGURE_UNDO_PARAMETERS;
    public static String CONFIGURE_UNDO_DATABASE_PARAMETERS_TOOLTIP;
    public static String CONFIGURE_UNDO_INSTANCE_PARAMETERS_TOOLTIP;
    public static String CONFIGURE_UPPER_LIMIT_DEPENDS_ON_DB_OS;
    public static String CONFIGURE_NAME;
    public static String CONFIGURE_VALUE;
    /**
     * Deferred, automatic, immediate and aggregate each have a label key here and a tooltip key a
     * few fields below.
     */
    public static String CONFIGURE_DEFERRED_VALUE;
    public static String CONFIGURE_AUTOMATIC;
    public static String CONFIGURE_IMMEDIATE;
    public static String CONFIGURE_AGGREGATE;
    public static String CONFIGURE_MEMBER_TYPE_INFO;
    public static String CONFIGURE_INTRODUCTION;
    public static String CONFIGURE_INSTRUCTIONS;
    public static String CONFIGURE_DEFERRED_TOOLTIP;
    public static String CONFIGURE_AUTOMATIC_TOOLTIP;
    public static String CONFIGURE_IMMEDIATE_TOOLTIP;
    public static String CONFIGURE_AGGREGATE_TOOLTIP;
    public static String CONFIGURE_DATABASE;
    public static String CONFIGURE_INSTANCE;
    public static String CONFIGURE_REACTIVATED;
    public static String CONFIGURE_RESTARTED;
    public static String CONFIGURE_TOOLTIP_REFERRAL;
    public static String CONFIGURE_READ_ONLY;
    public static String CONFIGURE_PARTITION_COMBO;
    public static String CONFIGURE_PARTITION_MANAGEMENT;
    public static String CONFIGURE_PARTITION_CATALOG;
    public static String CONFIGURE_PARTITION_CATALOG_ONLY;
    public static String CONFIGURE_CURRENT_ONLY;
    /**
     * The mixed-case All is part of the key. The bundle entry must use the same capitals or this
     * field gets the placeholder.
     */
    public static String CONFIGURE_All_NONCATALOG;
    public static String CONFIGURE_PARTITION_INSTRUCTIONS;
    public static String CONFIGURE_PARTITION_VIEW;
    public static String CONFIGURE_PARTITION_APPLY;
    public static String CONFIGURE_PARAMETERS;
    /**
     * The member-tree widget and per-member details keys are separate from the partition keys
     * above, even where their wording may be alike.
     */
    public static String CONFIGURE_MEMBER_TREE_WIDGET_ALL_SELECTION;
    public static String CONFIGURE_MEMBER_TREE_WIDGET_CURRENT_MEMBER_ONLY;
    public static String CONFIGURE_MEMBER_TREE_WIDGET_MEMBER;
    public static String CONFIGURE_PER_MEMBER_PARAMETER_DETAILS_PAGE_CHOOSE_MEMBER_LABEL;
    public static String CONFIGURE_PER_MEMBER_PARAMETER_DETAILS_PAGE_MEMBER_INSTRUCTIONS;
    public static String CONFIGURE_PER_MEMBER_PARAMETER_DETAILS_PAGE_MEMBER_MANAGEMENT;
    public static String CONFIGURE_MODIFY_DB_CONFIG_PARAMS_FOR_PARTITION;
    /**
     * The two link keys are plain strings. This class does not resolve or open anything.
     */
    public static String CONFIGURE_INFO_LINK;
    public static String CONFIGURE_INFOCENTER_LINK_FOR_CONFIGURATION_PARAMETERS_SUMMARY_PAGE;
    /**
     * Mixed case again: the key is CONFIG_AUTO_MAINT_All exactly, separate from
     * CONFIGURE_All_NONCATALOG and from CONFIG_AUTO_MAINT_ALL_NON_CATALOG declared later.
     */
    public static String CONFIG_AUTO_MAINT_All;
    /**
     * The DPF and pureScale variants of the stop-instance keys complete the stop-instance group
     * declared near the top.
     */
    public static String STOP_INSTANCE_INSTRUCTIONS_FOR_DPF;
    public static String START_INSTANCE_INSTRUCTIONS_FOR_DPF;
    public static String STOP_INSTANCE_DEFER_STOP_MEMBER;
    public static String STOP_PURESCALE_INSTANCE_DESCRIPTION;
    public static String STOP_INSTANCE_ON_HOST;
    public static String STOP_INSTANCE_MEMBERS_AND_CFS;
    public static String STOP_INSTANCE_COMMAND_SCOPE;
    public static String STOP_INSTANCE_GLOBAL_STOP;
    public static String STOP_INSTANCE_STOP_MEMBERS;
    public static String STOP_INSTANCE_STOP_CFS;
    public static String TA_PURESCALE_WIDGET_DESCRIPTION_TEXT;
    /**
     * The action-name keys here are single labels for many actions. Some sit beside summary title
     * and description pairs declared together.
     */
    public static String CANCEL_ROLL_FORWARD_ACTION_NAME;
    public static String COMPLETE_ROLL_FORWARD_ACTION_NAME;
    public static String CONFIGURE_BLU_ACCELERATION_ACTION_LABEL;
    public static String IMPORT_ACTION_NAME;
    public static String LOAD_ACTION_NAME;
    public static String RECOVER_DATABASE_ACTION_NAME;
    /**
     * One declaration with two fields: the recover summary title and the recover summary
     * description.
     */
    public static String RECOVER_DATABASE_SUMMARY_TITLE, RECOVER_DATABASE_SUMMARY_DESCRIPTION;
    public static String REORG_TABLES_ACTION;
    public static String REORG_TABLE_ACTION;
    public static String ROLL_FORWARD_ACTION_NAME;
    public static String RUNSTATS_ACTION;
    /**
     * RUNSTATS_SUMMARY_TITLE and RUNSTATS_SUMMARY_DESCRIPTION are declared together, one key each.
     */
    public static String RUNSTATS_SUMMARY_TITLE, RUNSTATS_SUMMARY_DESCRIPTION;
    public static String VERIFY_DB2_PURECLUSTER_STATUS_ACTION_NAME;
    /**
     * Restore image table keys: the group, the filter label and tooltip, and archive and circular
     * details, then a selection error.
     */
    public static String RESTORE_IMAGES_TYPE_FROM_TABLE_GROUP;
    public static String RESTORE_IMAGES_TABLE_FILTER_LABEL;
    public static String RESTORE_IMAGES_TABLE_FILTER_TEXT_TOOLTIP;
    public static String RESTORE_IMAGES_TYPE_FROM_TABLE_DETAILS_ARCHIVE;
    public static String RESTORE_IMAGES_TYPE_FROM_TABLE_DETAILS_CIRCULAR;
    public static String RESTORE_IMAGES_TABLE_SELECTION_REQUIRED_ERROR;
    public static String CONFIG_LOGGING_VENDOR_DLL_FILE_REQUIRED;
    /**
     * Backup media type labels, one key per type. The class keeps no list of them and no mapping
     * to real media types.
     */
    public static String DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM;
    public static String DB_BACKUP_MEDIA_TYPE_TAPE;
    public static String DB_BACKUP_MEDIA_TYPE_TSM;
    public static String DB_BACKUP_MEDIA_TYPE_XBSA;
    public static String DB_BACKUP_MEDIA_TYPE_VENDOR_DLL;
    public static String DB_BACKUP_MEDIA_TYPE_SNAPSHOT;
    /**
     * The timestamp display format key is stored as raw text. Nothing here checks that it is a
     * usable pattern.
     */
    public static String RESTORE_IMAGES_TIMESTAMP_DISPLAY_FORMAT;
    public static String RESTORE_IMAGES_TABLE_TIME_COLUMN;
    public static String RESTORE_IMAGES_TABLE_OBJECT_TYPE_COLUMN;
    public static String RESTORE_IMAGES_TABLE_TABLE_SPACES_COLUMN_TOOLTIP;
    public static String RESTORE_IMAGES_TABLE_TABLE_SPACES_COLUMN;
    public static String RESTORE_IMAGES_TABLE_MEDIA_TYPE_COLUMN;
    public static String RESTORE_IMAGES_TABLE_LOCATION_COLUMN;
    public static String RESTORE_IMAGES_TABLE_BACKUP_TYPE_COLUMN_TOOLTIP;
    public static String RESTORE_IMAGES_TABLE_BACKUP_TYPE_COLUMN;
    public static String DB_BACKUP_IMAGE_MEDIA_TYPE_LABEL;
    public static String DB_BACKUP_OPTIONS_BACKUP_TYPE_GROUP;
    public static String DB_BACKUP_OPTIONS_COMPRESSION_GROUP;
    public static String DB_BACKUP_OPTIONS_COMPRESSION;
    public static String DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_GROUP;
    /**
     * CIRCULAR and ARCHIVE are short generic key names placed between backup option keys.
     * CONFIG_LOGGING_CIRCULAR and CONFIG_LOGGING_ARCHIVE are separate keys with the same endings.
     */
    public static String CIRCULAR;
    public static String DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_LABEL1;
    public static String DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_LABEL2;
    public static String ARCHIVE;
    public static String DB_BACKUP_OPTIONS_QUIESCE_DB;
    /**
     * Calendar widget OK and cancel labels. They have no page prefix, so any caller may share
     * them.
     */
    public static String CALENDAR_WIDGET_OK_LABEL;
    public static String CALENDAR_WIDGET_CANCEL_LABEL;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_XBSA;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_FORM_LABEL;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_DETAILS;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_CRITERIA_DETAILS;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_MAX_TIME;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_DAYS_COMBO_ELEMENT;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_MAX_LOGSPACE;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_MEDIA_TYPE_LABEL;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_LOCATION_IMAGE_LABEL;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_BROWSE_DIRECTORY_TOOLTIP;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_NUMBER_OF_SESSIONS_LABEL;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_FILE_LABEL;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_VENDOR_OPTIONS_LABEL;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_OFFLINE_LABEL;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_OFFLINE_SUPPORTED_FOR_CIRCULAR;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_DAY_COMBO_ELEMENT;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_WEEK_COMBO_ELEMENT;
    public static String CONFIG_AUTO_MAINT_BACKUP_POLICY_MONTH_COMBO_ELEMENT;
    /**
     * The logging media type labels are a different set of keys from the backup media type labels
     * above.
     */
    public static String CONFIG_LOGGING_MEDIA_TYPE_FILE_SYSTEM;
    public static String CONFIG_LOGGING_MEDIA_TYPE_TSM;
    public static String CONFIG_LOGGING_MEDIA_TYPE_VENDOR_DLL;
    public static String CONFIG_LOGGING_TYPE_DETAIL;
    public static String CONFIG_LOGGING_CIRCULAR;
    public static String CONFIG_LOGGING_ARCHIVE;
    public static String CONFIG_LOGGING_PRIMARY_ARCHIVE_LOG_LOCATION_GROUP_LABEL;
    public static String CONFIG_LOGGING_MEDIA_TYPE_LABEL;
    public static String CONFIG_LOGGING_BROWSE_FILE_LOCATION;
    public static String CONFIG_LOGGING_FAILURE_ARCHIVE_GROUP_LABEL;
    public static String CONFIG_LOGGING_FAILURE_ARCHIVE_MEDIA_TYPE_LABEL;
    public static String CONFIG_LOGGING_FAILURE_ARCHIVE_MEDIA_TYPE_FILE_SYSTEM;
    public static String CONFIG_LOGGING_SPECIFY_VALID_SERVER_DIR_TOOLTIP;
    /**
     * Two database manager keys for a page title and a group title.
     */
    public static String DATABASE_MANAGER_DB2_LUW_PAGE_TITLE;
    public static String DATABASE_MANAGER_DB2_LUW_GROUP_TITLE;
    /**
     * A generic BROWSE key, distinct from DB_BROWSE_BUTTON, IMPORT_BROWSE_LABEL and the various
     * page-specific browse labels.
     */
    public static String BROWSE;
    /**
     * The import advanced tab: commit options, access options and other options, then format,
     * delimited, ASC and IXF groups.
     */
    public static String IMPORT_ADVANCED_TAB_FORM_HEADER;
    public static String IMPORT_ADVANCED_TAB_DETAILS_LABEL;
    public static String IMPORT_COMMIT_OPTIONS_GROUP_HEADER;
    public static String IMPORT_DEFAULT_COMMIT_OPTION_LABEL;
    public static String IMPORT_COMMIT_AUTOMATICALLY_LABEL;
    public static String IMPORT_COMMIT_NUMBER_LABEL;
    public static String IMPORT_ACCESS_GROUP_HEADER;
    public static String IMPORT_ACCESS_DEFAULT_TO_SERVER_LABEL;
    public static String IMPORT_READ_ACCESS_LABEL;
    public static String IMPORT_WRITE_ACCESS_LABEL;
    /**
     * The incompatible-options text is plain loaded text. Which combinations trigger it is not
     * decided here.
     */
    public static String IMPORT_INCOMPATIBLE_OPTIONS;
    public static String IMPORT_OTHER_OPTIONS_GROUP_HEADER;
    public static String IMPORT_SKIP_COUNT_LABEL;
    public static String IMPORT_ROW_COUNT_LABEL;
    public static String IMPORT_WARNING_COUNT_LABEL;
    public static String IMPORT_COMPOUND_LABEL;
    public static String IMPORT_COMPOUND_UNIT_LABEL;
    public static String IMPORT_NO_ROW_WARNINGS_LABEL;
    public static String IMPORT_NO_TIME_OUT_LABEL;
    /**
     * IMPORT_DEFAULT_COMBO_ENTRY and IMPORT_DEFAULT_COMBO_BOX_ENTRY further down are distinct
     * keys. Each gets only its own bundle entry's text.
     */
    public static String IMPORT_DEFAULT_COMBO_ENTRY;
    public static String IMPORT_COLDEL_DEFAULT_COMBO_ENTRY;
    public static String IMPORT_TAB_COMBO_ENTRY;
    public static String IMPORT_CHARDEL_DEFAULT_COMBO_ENTRY;
    public static String IMPORT_NO_CHARACTER_DELIMITER_COMBO_ENTRY;
    public static String IMPORT_DECPT_DEFAULT_COMBO_ENTRY;
    public static String IMPORT_STRIP_BLANK_COMBO_OPTION;
    public static String IMPORT_STRIP_NULL_COMBO_OPTION;
    public static String IMPORT_FORMAT_OPTIONS_PAGE_FORM_HEADER;
    public static String IMPORT_FORMAT_OPTIONS_PAGE_FORM_DETAILS;
    public static String IMPORT_COMMON_ASC_DEL_GROUP_HEADER;
    public static String IMPORT_DATE_FORMAT_LABEL;
    public static String IMPORT_DATE_COMBO_TOOLTIP;
    public static String IMPORT_TIME_FORMAT_LABEL;
    public static String IMPORT_TIME_COMBOBOX_TOOLTIP;
    public static String IMPORT_TIMESTAMP_FORMAT_LABEL;
    public static String IMPORT_TIMESTAMP_COMBOBOX_TOOLTIP;
    /**
     * Tooltip and label pairs in this part list the tooltip first. Order does not matter, but both
     * keys are needed.
     */
    public static String IMPORT_IMPLIED_DECIMAL_TOOLTIP;
    public static String IMPORT_IMPLIED_DECIMAL_LABEL;
    public static String IMPORT_CODE_PAGE_LABEL;
    public static String IMPORT_CODE_PAGE_TEXTBOX_TOOLTIP;
    public static String IMPORT_USE_GRAPHIC_CODEPAGE_TOOLTIP;
    public static String IMPORT_USE_GRAPHIC_CODEPAGE_LABEL;
    public static String IMPORT_DELIMITED_OPTIONS_GROUP_HEADER;
    public static String IMPORT_AVOID_SAME_DELIMITERS_LABEL;
    public static String IMPORT_COLUMN_DELIMITER_LABEL;
    public static String IMPORT_DECIMAL_POINT_DELIMITER_LABEL;
    public static String IMPORT_CHARACTER_DELIMITER_LABEL;
    public static String IMPORT_NO_DOUBLE_CHARACTER_DELIMITER_TOOLTIP;
    public static String IMPORT_NO_DOUBLE_CHARACTER_DELIMITER_LABEL;
    public static String IMPORT_PRIORITIZE_CHARACTER_DELIMITER_TOOLTIP;
    public static String IMPORT_PRIORITIZE_CHARACTER_DELIMITER_LABEL;
    public static String IMPORT_PRESERVE_BLANKS_TOOLTIP;
    public static String IMPORT_PRESERVE_BLANKS_LABEL;
    public static String IMPORT_PREFIX_DECIMAL_WITH_BLANKS_TOOLTIP;
    public static String IMPORT_PREFIX_DECIMAL_WITH_BLANKS_LABEL;
    public static String IMPORT_ASC_GROUP_HEADER;
    public static String IMPORT_NULL_INDICATOR_CHARACTER_TEXTBOX_LABEL;
    public static String IMPORT_NULL_INDICATOR_CHARACTER_TEXTBOX_TOOLTIP;
    public static String IMPORT_TRUNCATE_CHARACTERS_TOOLTIP;
    public static String IMPORT_STRIP_CHARACTER_COMBO_LABEL;
    public static String IMPORT_ASC_NO_CHECK_LENGTH_TOOLTIP;
    public static String IMPORT_ASC_NO_CHECK_LENGTH_LABEL;
    public static String IMPORT_DEFAULT_END_OF_ROW_LABEL;
    public static String IMPORT_RECORD_LENGTH_TOOLTIP;
    public static String IMPORT_RECORD_LENGTH_LABEL;
    public static String IMPORT_RECORD_LENGTH_UNIT_LABEL;
    /**
     * The IXF option keys, then the index-schema incompatibility text.
     */
    public static String IMPORT_IXF_OPTIONS_GROUP_HEADER;
    public static String IMPORT_FORCE_BUTTON_LABEL;
    public static String IMPORT_IXF_NO_CHECK_LENGTH_BUTTON_LABEL;
    public static String IMPORT_INDEX_IXF_BUTTON_LABEL;
    public static String IMPORT_INDEX_SCHEMA_BUTTON_LABEL;
    public static String IMPORT_INDEXSCHEMA_INCOMPATIBLE_OPTIONS;
    public static String IMPORT_DEFAULT_COMBO_BOX_ENTRY;
    /**
     * Table specification labels and a required-table-name error, one key each.
     */
    public static String IMPORT_TABLE_SPECIFICATION_GROUP_HEADER;
    public static String IMPORT_TABLE_SPECIFICATION_GROUP_DETAILS_LABEL;
    public static String IMPORT_TABLE_SCHEMA_LABEL;
    public static String IMPORT_TABLE_NAME_LABEL;
    public static String IMPORT_TABLESPACE_LABEL;
    public static String IMPORT_INDEX_SPACE_LABEL;
    public static String IMPORT_LARGE_DATA_TABLESPACE_LABEL;
    public static String IMPORT_TABLE_NAME_IS_REQUIRED_ERROR_TEXT;
    /**
     * The XML document code page and whitespace choices are three keys each.
     */
    public static String IMPORT_DOCUMENT_CODEPAGE_DEFAULT_COMBO_ENTRY;
    public static String IMPORT_DOCUMENT_CODEPAGE_CHARACTER_COMBO_ENTRY;
    public static String IMPORT_DOCUMENT_CODEPAGE_GRAPHIC_COMBO_ENTRY;
    public static String IMPORT_WHITESPACE_DEFAULT_COMBO_ENTRY;
    public static String IMPORT_WHITESPACE_STRIP_COMBO_ENTRY;
    public static String IMPORT_WHITESPACE_PRESERVE_COMBO_ENTRY;
    public static String IMPORT_XML_OPTIONS_TAB_FORM_HEADER;
    public static String IMPORT_XML_OPTIONS_TAB_FORM_DETAILS;
    public static String IMPORT_WHITESPACE_LABEL;
    public static String IMPORT_XML_DOCUMENT_CODEPAGE_LABEL;
    /**
     * XML validation keys: one checkbox, one group header and three ways of validating.
     */
    public static String IMPORT_VALIDATE_XML_CHECKBOX;
    public static String IMPORT_VALIDATE_XML_GROUP_HEADER;
    public static String IMPORT_VALIDATE_USING_SCHEMA_HINTS_LABEL;
    public static String IMPORT_VALIDATE_USING_SPECIFIED_SCHEMA_LABEL;
    public static String IMPORT_SCHEMA_NAME_REQUIRED_DECORATOR_ERROR_MESSAGE;
    public static String IMPORT_SELECT_SCHEMA_BUTTON_TOOLTIP;
    public static String IMPORT_VALIDATE_USING_XSD_LABEL;
    public static String IMPORT_XDS_DEFAULT_SCHEMA_LABEL;
    /**
     * The ignore-schema and map-schema lists each have add and remove button labels with tooltip
     * twins, four keys per list.
     */
    public static String IMPORT_IGNORE_XDS_SCHEMA_LIST_LABEL;
    public static String IMPORT_IGNORE_SCHEMA_ADD_BUTTON_LABEL;
    public static String IMPORT_IGNORE_SCHEMA_ADD_BUTTON_TOOLTIP;
    public static String IMPORT_IGNORE_SCHEMA_REMOVE_BUTTON_LABEL;
    public static String IMPORT_IGNORE_SCHEMA_REMOVE_BUTTON_TOOLTIP;
    public static String IMPORT_MAP_XDS_SCHEMA_TABLE_LABEL;
    public static String IMPORT_MAP_XDS_SCHEMA_DETAILS_LABEL;
    public static String IMPORT_ORIGINAL_SCHEMA_TABLE_COLUMN_LABEL;
    public static String IMPORT_SUBSTITUTE_SCHEMA_TABLE_COLUMN_LABEL;
    public static String IMPORT_MAP_SCHEMA_ADD_BUTTON_LABEL;
    public static String IMPORT_MAP_SCHEMA_ADD_BUTTON_TOOLTIP;
    public static String IMPORT_MAP_SCHEMA_REMOVE_BUTTON_LABEL;
    public static String IMPORT_MAP_SCHEMA_REMOVE_BUTTON_TOOLTIP;
    public static String IMPORT_SINGLE_SELECTION_DIALOG_TITLE;
    public static String IMPORT_LOB_DIRECTORIES_GROUP_HEADER;
    public static String IMPORT_LOB_LOCATED_IN_INPUT_FILE_LABEL;
    public static String IMPORT_LOB_LOCATED_IN_SAME_DIRECTORY_LABEL;
    public static String IMPORT_SPECIFY_LOB_DIRECTORY_LABEL;
    /**
     * A LOAD_ prefixed key sits inside the import block. Its place does not matter; its full name
     * is the key.
     */
    public static String LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA;
    public static String IMPORT_BROWSE_LABEL;
    public static String IMPORT_BROWSE_FOR_DIRECTORIES_TOOLTIP;
    public static String IMPORT_XML_DIRECTORIES_GROUP_HEADER;
    public static String IMPORT_XML_LOCATED_IN_INPUT_FILE_LABEL;
    public static String IMPORT_SPECIFY_XML_DIRECTORY_LABEL;
    public static String IMPORT_DEFAULT_VALUES_GROUP_HEADER;
    public static String IMPORT_USE_DEFAULTS_OPTIONS_LABEL;
    public static String IMPORT_LOAD_NULL_OR_REJECT_ROW_LABEL;
    public static String IMPORT_INPUT_DEFAULTS_FOR_ROW_DATA_MISSING_LABEL;
    /**
     * Mapping keys for DEL, ASC and IXF input. The DEL and IXF default-mapping keys are separate.
     */
    public static String IMPORT_DEL_MAPPING_INPUT_TO_TARGET_GROUP_HEADER;
    public static String IMPORT_DEL_MAPPING_INPUT_TO_TARGET_INSTRUCTIONS_LABEL;
    public static String IMPORT_DEL_USE_DEFAULT_MAPPING;
    public static String IMPORT_DEL_MAPPING_TO_TARGET_LABEL;
    public static String IMPORT_MOVE_UP_BUTTON_LABEL;
    public static String IMPORT_MOVE_DOWN_BUTTON_LABEL;
    public static String IMPORT_DEL_INPUT_POSITION_COLUMN_HEADER;
    public static String IMPORT_TARGET_MAPPING_COLUMN_HEADER;
    public static String IMPORT_ASC_MAPPING_INPUT_TO_TARGET_GROUP_HEADER;
    public static String IMPORT_ASC_MAPPING_INPUT_TO_TARGET_COLUMN_INSTRUCTION_LABEL;
    public static String IMPORT_START_POSITION_COLUMN_LABEL;
    public static String IMPORT_END_POSITION_COLUMN_LABEL;
    public static String IMPORT_NULL_INDICATOR_COLUMN_LABEL;
    public static String IMPORT_TARGET_NAME_COLUMN_LABEL;
    public static String IMPORT_IXF_MAPPING_INPUT_TO_TARGET_GROUP_HEADER;
    public static String IMPORT_IXF_MAPPING_INPUT_TO_TARGET_INSTRUCTIONS_LABEL;
    public static String IMPORT_IXF_USE_DEFAULT_MAPPING;
    public static String IMPORT_DEL_MAPPING_INPUT_COLUMN_NAME_TO_TARGET_LABEL;
    public static String IMPORT_DEL_MAPPING_INPUT_COLUMN_POSITION_TO_TARGET_LABEL;
    public static String IMPORT_IXF_INPUT_POSITION_COLUMN_HEADER;
    public static String IMPORT_INPUT_NAME_COLUMN_HEADER;
    /**
     * Another LOAD_ key declared among import keys. The loader treats it no differently.
     */
    public static String LOAD_INVALID_DIRECTORY_PATH;
    public static String IMPORT_MOVE_UP_DEL_BUTTON_TOOLTIP;
    public static String IMPORT_MOVE_DOWN_BUTTON_TOOLTIP;
    /**
     * Load advanced options tab keys: access, warnings, exception output, integrity and other
     * options.
     */
    public static String LOAD_ADVANCE_OPTIONS_TAB_TITLE;
    public static String LOAD_ADVANCE_OPTION_TAB_DETAILS;
    public static String LOAD_ACCESS_GROUP_TITLE;
    public static String LOAD_ALLOW_NO_ACCESS_LABEL;
    public static String LOAD_ALLOW_READ_ACCESS_LABEL;
    public static String LOAD_WARNING_OPTIONS_GROUP_TITLE;
    public static String LOAD_STOP_AFTER_WARNING_COUNT_SPINNER_LABEL;
    public static String LOAD_SUPPRESS_WARNINGS_BUTTON_LABEL;
    public static String LOAD_EXCEPTION_AND_OUTPUT_GROUP_TITLE;
    public static String LOAD_EXCEPTION_SCHEMA_LABEL;
    public static String LOAD_EXCEPTION_TABLE_LABEL;
    public static String LOAD_NO_UNIQUE_CONSTRAINT_IN_EXCEPTION_TABLE_CHECKBOX_LABEL;
    public static String LOAD_NO_REJECTED_ROWS_IN_EXCEPTION_TABLE_CHECKBOX_LABEL;
    public static String LOAD_DUMPFILE_TEXTBOX_LABEL;
    public static String LOAD_ADVANCE_TAB_BROWSE_BUTTON_LABEL;
    public static String LOAD_BROWSE_FOR_FILE_BUTTON_TOOLTIP;
    /**
     * The key is spelled VOILATIONS, and the bundle entry must match that spelling exactly.
     */
    public static String LOAD_INTEGRITY_VOILATIONS_GROUP_TITLE;
    public static String LOAD_CHECK_INTEGRITY_OF_TARGET_TABLE_CHECKBOX_LABEL;
    public static String LOAD_CASCADE_TO_DECENDING_TABLES_CHECKBOX_LABEL;
    public static String LOAD_DEFER_CASCADE_RADIO_BUTTON_LABEL;
    public static String LOAD_CASCADE_IMMEDIATELY_RADIO_BUTTON_LABEL;
    public static String LOAD_OTHER_OPTIONS_GROUP_TITLE;
    public static String LOAD_ROW_COUNT_LABEL;
    public static String LOAD_FORCE_APPLICATION_CHECKBOX_LABEL;
    public static String LOAD_TEMPORARY_FILE_TEXTBOX_LABEL;
    public static String LOAD_BROWSE_FOR_DIRECTORY_BUTTON_TOOLTIP;
    public static String LOAD_CHOOSE_PARTITION_TO_USE_FOR_DISTRIBUTION;
    /**
     * The load files tab: action labels, file format choices, input file and select statement
     * labels, and their errors.
     */
    public static String LOAD_FILES_TAB_HEADER;
    public static String LOAD_FILES_TAB_DETAILS;
    public static String LOAD_ACTION_LABEL;
    public static String LOAD_FAILURE_ACTIONS;
    public static String LOAD_SELECT_FILE_FORMAT_LABEL;
    public static String LOAD_DEL_BUTTON_LABEL;
    public static String LOAD_ASC_BUTTON_LABEL;
    public static String LOAD_IXF_BUTTON_LABEL;
    public static String LOAD_CURSOR_BUTTON_LABEL;
    public static String LOAD_INPUT_FILE_TEXT_BOX_LABEL;
    public static String LOAD_INPUT_FILE_IS_REQUIRED_ERROR_MESSAGE;
    public static String LOAD_BROWSE_BUTTON_LABEL;
    public static String LOAD_BROWSE_BUTTON_TOOL_TIP;
    public static String LOAD_SELECT_STATEMENT_TEXT_BOX_LABEL;
    public static String LOAD_SELECT_QUERY_ERROR_MESSAGE;
    public static String LOAD_INVALID_FILE_PATHS;
    public static String LOAD_DEFAULT_COMBO_ENTRY;
    /**
     * Load mode and isolation choices are separate keys, and the class keeps no list or order for
     * them.
     */
    public static String LOAD_MODE_PARTITION_AND_LOAD;
    public static String LOAD_MODE_PARTITION_ONLY;
    public static String LOAD_MODE_LOAD_ONLY;
    public static String LOAD_MODE_LOAD_ONLY_AND_VERIFY_PARTITION;
    public static String LOAD_MODE_ANALYZE;
    public static String LOAD_ISOLATE_LOAD_ERRORS_ONLY;
    public static String LOAD_ISOLATE_SETUP_ERRORS_ONLY;
    public static String LOAD_ISOLATE_SETUP_AND_LOAD_ERRORS;
    public static String LOAD_NO_ISOLATION;
    public static String LOAD_SPECIFY_LOCATION_FOR_DISTRIBUTED_FILE;
    public static String LOAD_SPECIFY_LOCATION_FOR_DISTRIBUTED_DIRECTORY;
    public static String LOAD_PARTITION_OPTIONS_FORM_HEADER;
    public static String LOAD_PARTITION_OPTIONS_DETAILS_LABEL;
    public static String LOAD_INDICATE_HOW_LOAD_OPERATION_REACTS_TO_ERRORS;
    public static String LOAD_SPECIFY_ON_WHICH_PARTITION_TO_COLLECT_STATISTICS;
    public static String LOAD_SPECIFY_MODE_FOR_LOAD_OPERATION;
    public static String LOAD_FILE_NAME_IS_REQUIRED_ERROR_DECORATOR_TOOLTIP;
    public static String LOAD_BROWSE_FOR_DIRECTORY_TOOLTIP;
    public static String LOAD_SPECIFY_INPUT_FILE_FOR_DISTRIBUTION_MAP;
    public static String LOAD_BROWSE_FOR_FILE_TOOLTIP;
    public static String LOAD_SPECIFY_OUTPUT_FILE_FOR_DISTRIBUTION_MAP;
    /**
     * The double underscore is part of the key. A bundle entry spelled with a single underscore
     * would not match this field.
     */
    public static String LOAD_SPECIFY__DISTRIBUTION_FILE;
    public static String LOAD_DIRECTORY_DOES_NOT_EXIST_ERROR_DECORATOR_TOOLTIP;
    public static String LOAD_SPECIFY_NUMBER_OF_RECORDS_TO_TRACE;
    public static String LOAD_SPECIFY_STATUS_INTERVAL;
    public static String LOAD_SPECIFY_MAXIMUM_NUMBER_OF_PARTITION_AGENTS;
    public static String LOAD_CHECK_FOR_TRUNCATION;
    public static String LOAD_CHECK_FOR_NEWLINE;
    public static String LOAD_OMIT_DISTRIBUTION_MAP_HEADER;
    public static String LOAD_CHOOSE_PARTITIONS_ON_WHICH_LOAD_IS_PERFORMED;
    /**
     * Load performance and post-load performance keys: spinner labels, checkbox labels and index
     * options.
     */
    public static String LOAD_PERFORMANCE_TAB_TITLE;
    public static String LOAD_PERFORMANCE_TAB_DETAILS;
    public static String LOAD_PERFORMANCE_GROUP_TITLE;
    public static String LOAD_DISK_PARALLELISM_SPINNER_LABEL;
    public static String LOAD_DATA_BUFFER_SPINNER_LABEL;
    public static String LOAD_CPU_PARALLELISM_SPINNER_LABEL;
    public static String LOAD_PRESERVE_ORDER_CHECKBOX_LABEL;
    public static String LOAD_POST_LOAD_PERFORMANCE_GROUP_TITLE;
    public static String LOAD_UPDATING_INDEX_OPTIONS;
    public static String LOAD_AUTOSELECT_RADIO_BUTTON_LABEL;
    public static String LOAD_REBUILD_INDEXES_RADIO_BUTTON_LABEL;
    public static String LOAD_UPDATE_INCREMENTALLY_RADIO_BUTTON_LABEL;
    public static String LOAD_INDEX_TABLESPACE_COMBO_LABEL;
    public static String LOAD_TEMPORARY_TABLESPACE_FOR_INDEX_CREATION_SELECTION_INFORMATION_TOOLTIP;
    public static String LOAD_UPDATE_STATISTICS_CHECKBOX_LABEL;
    public static String LOAD_USE_DIRECTORY;
    public static String LOAD_USE_TSM;
    public static String LOAD_USE_VENDOR_LIBRARY;
    /**
     * Recovery form keys. LOAD_PERFORM_RECOVERABLE_LOAD and its two copy variants are three
     * separate keys.
     */
    public static String LOAD_RECOVERY_FORM_TITLE;
    public static String LOAD_RECOVERY_FORM_DETAILS;
    public static String LOAD_SELECT_CONSISTENCY;
    public static String LOAD_FORWARD_RECOVERY_GROUP_TITLE;
    public static String LOAD_FORWARD_RECOVERY_GROUP_DETAILS;
    public static String LOAD_PERFORM_RECOVERABLE_LOAD;
    public static String LOAD_PERFORM_RECOVERABLE_LOAD_WITH_COPY_NO;
    public static String LOAD_PERFORM_RECOVERABLE_LOAD_WITH_COPY;
    /**
     * An IMPORT_ prefixed key inside the load recovery block. Its name is its key wherever it is
     * declared.
     */
    public static String IMPORT_NON_RECOVERABLE_DATABASE;
    public static String LOAD_COPY_TARGET_LABEL;
    public static String LOAD_DIRECTORY_LABEL;
    public static String LOAD_DIRECTORY_NAME_IS_REQUIRED;
    public static String LOAD_RECOVERY_BROWSE_BUTTON_LABEL;
    public static String LOAD_RECOVERY_BROWSE_DIRECTORY_BUTTON_TOOLTIP;
    public static String LOAD_RECOVERY_NUMBER_OF_SESSIONS_TO_USE_LABEL;
    public static String LOAD_SPECIFY_LIBRARY_LOCATION_LABEL;
    public static String LOAD_LIBRARY_NAME_REQUIRED_ERROR_DECORATOR_TOOLTIP;
    public static String LOAD_RECOVERY_BROWSE_FILE_BUTTON_TOOLTIP;
    public static String LOAD_RECOVERY_DIRECTORY_IS_REQUIRED_ERROR_DECORATOR_TOOLTIP;
    public static String LOAD_RECOVERY_DIRECTORIES_HAVE_INVALID_PATH_ERROR_DECORATOR_TOOLTIP;
    public static String LOAD_LIBRARY_FILE_NAME_REQUIRED_ERROR_DECORATOR_TOOLTIP;
    public static String LOAD_LIBRARY_FILE_DOES_NOT_EXIST_ERROR_DECORATOR_TOOLTIP;
    /**
     * pureScale host maintenance mode keys: status, options, instance management and refresh
     * texts.
     */
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_PAGE_TITLE;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_PAGE_DESCRIPTION;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_CURRENT_STATUS;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_CLUSTER_MANAGER;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_CLUSTER_FILE_SYSTEM;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_REFRESH_STATUS;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_MAINTENANCE_GROUP;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_INSTANCE_MANAGEMENT;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_STOP_INSTANCE_DESCRIPTION;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_STOP_INSTANCE_ACTION_REFERENCE;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_STOP_INSTANCE_BUTTON;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_START_INSTANCE_DESCRIPTION;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_START_INSTANCE_ACTION_REFERENCE;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_START_INSTANCE_BUTTON;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_MAINTENANCE_TYPE;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_ACTION_TYPE;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_ALL_HOSTS;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_ENTER_MAINTENANCE;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_EXIT_MAINTENANCE;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_REFRESH_JOB;
    public static String MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_REFRESHING_STATUS;
    /**
     * New database details keys: name, location, alias, comment, buffer pool, extent size and
     * errors.
     */
    public static String NEWDATABASE_DETAILS_TITLE;
    public static String NEWDATABASE_DETAILS_DETAILS;
    public static String NEWDATABASE_DETAILS_DBNAME;
    public static String NEWDATABASE_DETAILS_DBNAME_ERROR;
    public static String NEWDATABASE_DETAILS_DBLOCATION;
    public static String NEWDATABASE_DETAILS_BROWSE;
    public static String NEWDATABASE_DETAILS_BROWSE_TOOLTIP;
    public static String NEWDATABASE_DETAILS_ALIAS;
    public static String NEWDATABASE_DETAILS_COMMENT;
    public static String NEWDATABASE_DETAILS_RESTRICT;
    public static String NEWDATABASE_DETAILS_BUFFERPOOL;
    public static String NEWDATABASE_DETAILS_BUFFERPOOL_DEFAULT;
    public static String NEWDATABASE_DETAILS_DFT_EXTENT_SZ;
    public static String NEWDATABASE_DETAILS_NUMBER_SEGMENTS;
    public static String NEWDATABASE_DETAILS_CATALOGPARTITION;
    public static String NEWDATABASE_DETAILS_DBLOCATION_ERROR;
    public static String NEWDATABASE_DETAILS_DRIVELETTER_ERROR;
    public static String NEWDATABASE_DETAILS_CREATEDBONPATH_NOCONNECTION;
    /**
     * The four buffer pool size keys are display texts only, and this class attaches no sizes to
     * them.
     */
    public static String NEWDATABASE_DETAILS_BUFFERPOOL_4K;
    public static String NEWDATABASE_DETAILS_BUFFERPOOL_8K;
    public static String NEWDATABASE_DETAILS_BUFFERPOOL_16K;
    public static String NEWDATABASE_DETAILS_BUFFERPOOL_32K;
    /**
     * New database storage and table space storage keys. Unit labels, container fields,
     * performance settings and auto-resize options are each their own key.
     */
    public static String NEWDATABASE_STORAGE_TITLE;
    public static String NEWDATABASE_STORAGE_STORAGEMETHOD_TITLE;
    public static String NEWDATABASE_STORAGE_USER_TITLE;
    public static String NEWDATABASE_STORAGE_CATALOG_TITLE;
    public static String NEWDATABASE_STORAGE_TEMP_TITLE;
    public static String NEWDATABASE_STORAGE_DETAILS;
    public static String NEWDATABASE_STORAGE_AUTOSTORAGE;
    public static String NEWDATABASE_STORAGE_PATH_LABEL;
    public static String NEWDATABASE_STORAGE_MANUALSTORAGE_DESCRIPTION;
    public static String NEWDATABASE_STORAGE_DBPATH_STORAGEPATH;
    public static String NEWDATABASE_STORAGE_STORAGEPATH_REQUIRED_ERROR;
    public static String NEWDATABASE_STORAGE_ADD;
    public static String NEWDATABASE_STORAGE_CHANGE;
    public static String NEWDATABASE_STORAGE_REMOVE;
    /**
     * The unit keys are labels only. No conversion between these units is done here.
     */
    public static String NEWDATABASE_TABLESPACE_STORAGE_MBUNIT;
    public static String NEWDATABASE_TABLESPACE_STORAGE_4KBPAGES;
    public static String NEWDATABASE_TABLESPACE_STORAGE_PERCENTUNIT;
    public static String NEWDATABASE_TABLESPACE_STORAGE_KBUNIT;
    public static String NEWDATABASE_TABLESPACE_STORAGE_GBUNIT;
    public static String NEWDATABASE_TABLESPACE_STORAGE_AUTOMATICSTORAGE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_SYSTEMMANAGED;
    public static String NEWDATABASE_TABLESPACE_STORAGE_DATABASEMANAGED;
    public static String NEWDATABASE_TABLESPACE_STORAGE_STORAGEPATHS;
    public static String NEWDATABASE_TABLESPACE_STORAGE_CONTAINER_NAME;
    public static String NEWDATABASE_TABLESPACE_STORAGE_CONTAINERTYPE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_CONTAINERTYPE_SIZE;
    public static String NEWDATABASE_STORAGE_STORAGE_PATH_ERROR;
    public static String NEWDATABASE_TABLESPACE_STORAGE_CONTAINER_NAME_HEADER;
    public static String NEWDATABASE_TABLESPACE_STORAGE_ADDCONTAINER;
    public static String NEWDATABASE_TABLESPACE_STORAGE_CHANGE_TOOLTIP;
    public static String NEWDATABASE_TABLESPACE_STORAGE_REMOVECONTAINER;
    public static String NEWDATABASE_TABLESPACE_STORAGE_TOTAL_ALLOCATED;
    public static String NEWDATABASE_TABLESPACE_STORAGE_CATALOGSPACEMANAGEMENT_DETAIL;
    public static String NEWDATABASE_TABLESPACE_STORAGE_TEMPSPACEMANAGEMENT_DETAIL;
    public static String NEWDATABASE_TABLESPACE_STORAGE_DETAILS;
    public static String NEWDATABASE_TABLESPACE_STORAGE_CATALOGSPACEMANAGEMENT;
    public static String NEWDATABASE_TABLESPACE_STORAGE_TEMPSPACEMANAGEMENT;
    public static String NEWDATABASE_TABLESPACE_STORAGE_USERSPACEMANAGEMENT;
    public static String NEWDATABASE_TABLESPACE_STORAGE_CONTAINERTYPE_HEADER;
    public static String NEWDATABASE_TABLESPACE_STORAGE_FILE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_RAWDEVICE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_CONTAINERSIZE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_CONTAINERSIZE_ERROR;
    public static String NEWDATABASE_TABLESPACE_STORAGE_FILENAME;
    public static String NEWDATABASE_TABLESPACE_STORAGE_BROWSE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_DONE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_CANCEL;
    public static String NEWDATABASE_TABLESPACE_STORAGE_PERFORMANCE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_EXTENTSIZE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_EXTENTSIZE_ERROR;
    public static String NEWDATABASE_TABLESPACE_STORAGE_PREFETCHSIZE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_OVERHEAD;
    public static String NEWDATABASE_TABLESPACE_STORAGE_MILLISECONDS;
    public static String NEWDATABASE_TABLESPACE_STORAGE_TRANSFER;
    public static String NEWDATABASE_TABLESPACE_STORAGE_FILESYSTEMCACHING;
    public static String NEWDATABASE_TABLESPACE_STORAGE_AUTORESIZE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_ENABLE_AUTORESIZE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_DISABLE_AUTORESIZE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_INITIALSIZE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_INITIALSIZE_ERROR;
    public static String NEWDATABASE_TABLESPACE_STORAGE_INCREASESIZE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_MAXSIZENONE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_MAXSIZE;
    public static String NEWDATABASE_TABLESPACE_STORAGE_DEVICENAME;
    public static String NEWDATABASE_TABLESPACE_STORAGE_8KBPAGES;
    public static String NEWDATABASE_TABLESPACE_STORAGE_16KBPAGES;
    public static String NEWDATABASE_TABLESPACE_STORAGE_32KBPAGES;
    /**
     * Region keys, one per region code suffix, plus a default. The suffix is part of the key and
     * must match the bundle exactly.
     */
    public static String NEWDATABASE_REGION_DEFAULT;
    public static String NEWDATABASE_REGION_AL;
    public static String NEWDATABASE_REGION_SA;
    public static String NEWDATABASE_REGION_IQ;
    public static String NEWDATABASE_REGION_EG;
    public static String NEWDATABASE_REGION_LY;
    public static String NEWDATABASE_REGION_DZ;
    public static String NEWDATABASE_REGION_MA;
    public static String NEWDATABASE_REGION_TN;
    public static String NEWDATABASE_REGION_OM;
    public static String NEWDATABASE_REGION_YE;
    public static String NEWDATABASE_REGION_SY;
    public static String NEWDATABASE_REGION_JO;
    public static String NEWDATABASE_REGION_LB;
    public static String NEWDATABASE_REGION_KW;
    public static String NEWDATABASE_REGION_AE;
    public static String NEWDATABASE_REGION_BH;
    public static String NEWDATABASE_REGION_QA;
    public static String NEWDATABASE_REGION_AU;
    public static String NEWDATABASE_REGION_AT;
    public static String NEWDATABASE_REGION_BY;
    public static String NEWDATABASE_REGION_BE;
    public static String NEWDATABASE_REGION_BG;
    public static String NEWDATABASE_REGION_BR;
    public static String NEWDATABASE_REGION_CA;
    public static String NEWDATABASE_REGION_CN;
    public static String NEWDATABASE_REGION_HR;
    public static String NEWDATABASE_REGION_CZ;
    public static String NEWDATABASE_REGION_DK;
    public static String NEWDATABASE_REGION_EE;
    public static String NEWDATABASE_REGION_FI;
    public static String NEWDATABASE_REGION_MK;
    public static String NEWDATABASE_REGION_FR;
    public static String NEWDATABASE_REGION_DE;
    public static String NEWDATABASE_REGION_GR;
    public static String NEWDATABASE_REGION_HU;
    public static String NEWDATABASE_REGION_IS;
    public static String NEWDATABASE_REGION_IE;
    public static String NEWDATABASE_REGION_IL;
    public static String NEWDATABASE_REGION_IT;
    public static String NEWDATABASE_REGION_JP;
    public static String NEWDATABASE_REGION_KR;
    /**
     * Suffixes with three letters, such as LAT and CAR, are used the same way as the two-letter
     * ones.
     */
    public static String NEWDATABASE_REGION_LAT;
    public static String NEWDATABASE_REGION_MX;
    public static String NEWDATABASE_REGION_GT;
    public static String NEWDATABASE_REGION_CR;
    public static String NEWDATABASE_REGION_PA;
    public static String NEWDATABASE_REGION_DO;
    public static String NEWDATABASE_REGION_VE;
    public static String NEWDATABASE_REGION_CO;
    public static String NEWDATABASE_REGION_PE;
    public static String NEWDATABASE_REGION_AR;
    public static String NEWDATABASE_REGION_EC;
    public static String NEWDATABASE_REGION_CL;
    public static String NEWDATABASE_REGION_UY;
    public static String NEWDATABASE_REGION_PY;
    public static String NEWDATABASE_REGION_BO;
    public static String NEWDATABASE_REGION_LV;
    public static String NEWDATABASE_REGION_LT;
    public static String NEWDATABASE_REGION_NL;
    public static String NEWDATABASE_REGION_NZ;
    public static String NEWDATABASE_REGION_NO;
    public static String NEWDATABASE_REGION_PL;
    public static String NEWDATABASE_REGION_PT;
    public static String NEWDATABASE_REGION_RO;
    public static String NEWDATABASE_REGION_RU;
    public static String NEWDATABASE_REGION_SP;
    public static String NEWDATABASE_REGION_SK;
    public static String NEWDATABASE_REGION_SI;
    public static String NEWDATABASE_REGION_ZA;
    public static String NEWDATABASE_REGION_ES;
    public static String NEWDATABASE_REGION_SE;
    public static String NEWDATABASE_REGION_CH;
    public static String NEWDATABASE_REGION_TW;
    public static String NEWDATABASE_REGION_TH;
    public static String NEWDATABASE_REGION_TR;
    public static String NEWDATABASE_REGION_GB;
    public static String NEWDATABASE_REGION_UA;
    public static String NEWDATABASE_REGION_US;
    public static String NEWDATABASE_REGION_JM;
    public static String NEWDATABASE_REGION_CAR;
    public static String NEWDATABASE_REGION_VN;
    /**
     * Quiesce restricted-access label and tooltip, separate from the start-instance
     * restricted-access keys.
     */
    public static String QUIESCE_INSTANCE_RESTRICTED_ACCESS;
    public static String QUIESCE_INSTANCE_RESTRICTED_ACCESS_TOOLTIP;
    /**
     * REORG_TABLE_ keys here are different keys from the REORGTABLE_ keys declared earlier. Both
     * sets must exist in the bundle if both are read.
     */
    public static String REORG_TABLE_OPTIONS_TAB_TITLE;
    public static String REORG_TABLE_OPTIONS_TAB_DETAIL;
    public static String REORG_TABLE_REORG_METHOD_GROUP_TITLE;
    public static String REORG_TABLE_REORG_METHOD_REBUILD_BUTTON;
    public static String REORG_TABLE_REORG_METHOD_INCREMENT_BUTTON;
    public static String REORG_TABLE_ACCESS_GROUP_TITLE;
    public static String REORG_TABLE_ACCESS_NO_USER_BUTTON;
    public static String REORG_TABLE_ACCESS_READ_ONLY_BUTTON;
    public static String REORG_TABLE_ACCESS_READ_WRITE_BUTTON;
    public static String REORG_TABLE_OPTIONS_LABEL;
    public static String REORG_TABLE_OPTIONS_INDEX_BUTTON;
    public static String REORG_TABLE_OPTIONS_TRUNCATE_BUTTON;
    public static String REORG_TABLE_OPTIONS_TEMP_DATA_BUTTON;
    public static String REORG_TABLE_OPTIONS_INDEX_SCAN_BUTTON;
    public static String REORG_TABLE_OPTIONS_LARGE_OBJECT_BUTTON;
    public static String REORG_TABLE_OPTIONS_TEMP_SPACE_BUTTON;
    public static String REORG_TABLE_OPTIONS_RESET_DICTIONARY_BUTTON;
    /**
     * Restore objects and images keys, with DPF variants. Each variant is its own key and not a
     * formatted form of the plain one.
     */
    public static String RESTORE_OBJECTS_TITLE_DPF;
    public static String RESTORE_OBJECTS_TITLE;
    public static String RESTORE_IMAGES_DETAILS_CONNECTED_DPF;
    public static String RESTORE_IMAGES_DETAILS_CONNECTED;
    public static String RESTORE_IMAGES_DETAILS_DISCONNECTED;
    public static String RESTORE_OBJECTS_GROUP;
    public static String RESTORE_OBJECTS_HISTORY_FILE;
    public static String RESTORE_OBJECTS_ENTIRE_DATABASE;
    public static String RESTORE_OBJECTS_SELECTED_TABLE_SPACES;
    public static String RESTORE_OBJECTS_SELECTED_TABLE_SPACES_DETAILS;
    public static String RESTORE_IMAGES_TYPE_GROUP;
    public static String RESTORE_IMAGES_TYPE_MANUAL;
    public static String RESTORE_IMAGES_TYPE_FROM_TABLE_DPF;
    public static String RESTORE_IMAGES_TYPE_FROM_TABLE;
    public static String RESTORE_IMAGES_TYPE_MANUAL_GROUP;
    /**
     * Restore options keys: history file, new log path, log target, online, offline and
     * deactivate, with tooltip twins.
     */
    public static String RESTORE_OPTIONS_GROUP;
    public static String RESTORE_OPTIONS_REPLACE_HISTORY_FILE;
    public static String RESTORE_OPTIONS_NEW_LOG_PATH;
    public static String RESTORE_OPTIONS_NEW_LOG_PATH_TOOLTIP;
    public static String DB_BROWSE_FILE_TOOLTIP;
    public static String INVALID_DIRECTORY_PATH_ERROR;
    public static String RESTORE_OPTIONS_LOG_TARGET;
    public static String RESTORE_OPTIONS_ONLINE;
    public static String RESTORE_OPTIONS_ONLINE_TOOLTIP;
    public static String RESTORE_OPTIONS_OFFLINE;
    public static String RESTORE_OPTIONS_OFFLINE_TOOLTIP;
    public static String RESTORE_OPTIONS_DEACTIVATE_TOOLTIP;
    public static String RESTORE_OPTIONS_DEACTIVATE;
    /**
     * ROLLFORWARD_ here has no underscore after ROLL, unlike the ROLL_FORWARD_ keys. They are
     * separate key families.
     */
    public static String ROLLFORWARD_OPTIONS_GROUP;
    public static String ROLLFORWARD_OPTIONS_GROUP_DETAILS;
    public static String RESTORE_ONLY;
    public static String RESTORE_WITHOUT_ROLLFORWARD;
    public static String RESTORE_AND_ROLLFORWARD;
    public static String RESTORE_TYPE_TITLE;
    public static String RESTORE_TYPE_DATABASE_DETAILS_GROUP;
    /**
     * These two labels differ from the earlier LASTBACKUP and LOGTYPE keys only by underscores,
     * and they are loaded as separate values.
     */
    public static String DB_BACKUP_INTRO_LAST_BACKUP_LABEL;
    public static String DB_BACKUP_INTRO_LOG_TYPE_LABEL;
    public static String RESTORE_TYPE_TARGET_GROUP;
    public static String RESTORE_TYPE_ALTERNATIVES_CURRENT_DATABASE_BUTTON;
    public static String RESTORE_TYPE_ALTERNATIVES_TARGET_DATABASE_BUTTON;
    public static String RESTORE_TYPE_TARGET_DATABASE_GROUP;
    public static String RESTORE_TYPE_TARGET_DATABASE_NAME;
    public static String RESTORE_DATABASE_NAME_ERROR;
    public static String RESTORE_TYPE_TARGET_DATABASE_LOCATION;
    /**
     * Roll forward scope keys: database, table spaces and online, then partition group text with
     * an SSV variant.
     */
    public static String ROLL_FORWARD_SCOPE_HEADING;
    public static String ROLL_FORWARD_SCOPE_DETAILS;
    public static String ROLL_FORWARD_SCOPE_GROUP;
    public static String ROLL_FORWARD_SCOPE_DATABASE;
    public static String ROLL_FORWARD_SCOPE_TABLESPACES;
    public static String ROLL_FORWARD_SCOPE_TABLESPACES_DETAILS;
    public static String ROLL_FORWARD_SCOPE_ONLINE;
    public static String ROLL_FORWARD_SCOPE_ONLINE_TOOLTIP;
    public static String TABLESPACE_SELECTION_WIDGET_SELECT_ALL;
    public static String TABLESPACE_SELECTION_WIDGET_NONE_SELECTED_ERROR;
    public static String ROLL_FORWARD_SCOPE_DB_PARTITION_GROUP;
    public static String ROLL_FORWARD_SCOPE_DB_PARTITION_GROUP_SSV;
    /**
     * Time and date display format keys are stored as raw text, with no parsing or checking in
     * this class.
     */
    public static String TIME_DISPLAY_FORMAT;
    public static String DATE_DISPLAY_FORMAT;
    public static String UTC_TIME_LABEL;
    /**
     * Roll forward type keys: time group, backup, none, transaction, retrieval choices and
     * end-of-logs or end-of-backup choices.
     */
    public static String ROLL_FORWARD_TYPE_HEADING;
    public static String ROLL_FORWARD_TYPE_DETAILS;
    public static String ROLL_FORWARD_TYPE_TIME_GROUP;
    public static String ROLL_FORWARD_TYPE_BACKUP;
    public static String DATE_LABEL;
    public static String TIME_LABEL;
    public static String ROLL_FORWARD_TYPE_NONE;
    public static String LOCAL_TIME_LABEL;
    public static String ROLL_FORWARD_TYPE_TRANSACTION;
    public static String ROLL_FORWARD_TYPE_DATE_TEXT_ERROR;
    public static String ROLL_FORWARD_TYPE_RETRIEVAL_GROUP;
    public static String ROLL_FORWARD_TYPE_USEDEFAULT;
    public static String ROLL_FORWARD_TYPE_DISABLED;
    public static String ROLL_FORWARD_TYPE_ALTERNATE;
    public static String ROLL_FORWARD_TYPE_RETRIEVE_LOGS_ALTERNATIVE_ERROR;
    public static String ROLL_FORWARD_TYPE_ADD_ARCHIVED_LOGS_LOCATION;
    public static String ROLL_FORWARD_TYPE_TYPES_GROUP;
    public static String ROLL_FORWARD_TYPE_TYPES_GROUP_LABEL;
    public static String ROLL_FORWARD_TYPE_END_OF_LOGS;
    public static String ROLL_FORWARD_TYPE_END_OF_BACKUP;
    public static String ROLL_FORWARD_TYPE_END_OF_BACKUP_TOOLTIP;
    public static String ROLL_FORWARD_TYPE_POINT_TIME_RADIO;
    public static String ROLL_FORWARD_TYPE_POINT_TIME_UTC_RADIO;
    /**
     * Setup HADR keys: media types, options page, peer wait limit and copy target, then standby
     * database texts.
     */
    public static String SETUP_HADR_MEDIA_TYPE_DIRECTORY;
    public static String SETUP_HADR_MEDIA_TYPE_TSM;
    public static String SETUP_HADR_MEDIA_TYPE_VENDOR_DLL;
    public static String SETUP_HADR_OPTIONS_TITLE;
    public static String SETUP_HADR_OPTIONS_DESCRIPTION;
    public static String SETUP_HADR_OPTIONS_START_HADR_OPTION;
    public static String SETUP_HADR_OPTIONS_START_HADR_IMMEDIATELY_BUTTON;
    public static String SETUP_HADR_OPTIONS_START_HADR_LATER_BUTTON;
    public static String SETUP_HADR_OPTIONS_PRIMARY_REGISTRY_OPTIONS;
    public static String SETUP_HADR_OPTIONS_PRIMARY_REGISTRY_OPTIONS_DESCRIPTION;
    public static String SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_OPTION;
    public static String SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_OPTION_TOOL_TIP;
    public static String SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_SECONDS;
    public static String SETUP_HADR_OPTIONS_COPY_OVERIDE_OPTION;
    public static String SETUP_HADR_OPTIONS_COPY_OVERIDE_OPTION_TOOL_TIP;
    public static String SETUP_HADR_OPTIONS_COPY_TARGET;
    public static String SETUP_HADR_OPTIONS_COPY_DIRECTORY;
    public static String SETUP_HADR_OPTIONS_COPY_LIBRARY_LOCATION;
    public static String SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_SECONDS_TOOL_TIP;
    public static String SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_SECONDS_ERROR_DESCRIPTION;
    public static String SETUP_HADR_OPTIONS_COPY_LIBRARY_LOCATION_ERROR;
    public static String SETUP_HADR_OPTIONS_COPY_DIRECTORY_ERROR;
    public static String SETUP_HADR_STANDBYDB_CREATE_NEW_GROUP;
    public static String SETUP_HADR_STANDBYDB_DIRECTORY_GROUP;
    public static String SETUP_HADR_STANDBYDB_DIRECTORY_LABEL;
    public static String SETUP_HADR_STANDBYDB_IMAGE_OVER_WRITE_OPTION;
    public static String SETUP_HADR_STANDBYDB_RESTORE_DETAILS;
    public static String SETUP_HADR_STANDBYDB_STANDBYTITLE;
    public static String SETUP_HADR_STANDBYDB_PAGEDETAIL;
    public static String SETUP_HADR_STANDBYDB_OPTIONGROUP;
    public static String SETUP_HADR_STANDBYDB_PROFILE_DESCRIPTION;
    public static String SETUP_HADR_STANDBYDB_PROFILELABEL;
    public static String SETUP_HADR_STANDBYDB_PROFILE_ERROR;
    public static String SETUP_HADR_STANDBYDB_ADDBUTTON;
    public static String SETUP_HADR_STANDBYDB_ADDTOOLTIP;
    public static String SETUP_HADR_STANDBYDB_INSTANCELABEL;
    public static String SETUP_HADR_STANDBYDB_INTIALISATION_OPTIONS;
    public static String SETUP_HADR_STANDBYDB_USE_EXISTING_DATABASE;
    public static String SETUP_HADR_STANDBYDB_CREATE_NEW_DATABASE;
    public static String SETUP_HADR_STANDBYDB_CREATE_PROFILE_ACTION_TITLE;
    /**
     * Each compatibility check has a title key, a message key and two running-on or using keys for
     * primary and standby.
     */
    public static String SETUP_HADR_STANDBYDB_SYSTEM_OS_ERROR_TITLE;
    public static String SETUP_HADR_STANDBYDB_SYSTEM_OS_ERROR_MESSAGE;
    public static String SETUP_HADR_STANDBYDB_PRIMARY_RUNNING_ON;
    public static String SETUP_HADR_STANDBYDB_STANDBY_RUNNING_ON;
    public static String SETUP_HADR_STANDBYDB_DB2_BIT_ERROR_TITLE;
    public static String SETUP_HADR_STANDBYDB_DB2_BIT_ERROR_MESSAGE;
    public static String SETUP_HADR_STANDBYDB_PRIMARY_USING_BIT_SIZE;
    public static String SETUP_HADR_STANDBYDB_STANDBY_USING_BIT_SIZE;
    public static String SETUP_HADR_STANDBYDB_DB2_VERSION_ERROR_TITLE;
    public static String SETUP_HADR_STANDBYDB_DB2_VERSION_ERROR_MESSAGE;
    public static String SETUP_HADR_STANDBYDB_PRIMARY_RUNNING_ON_DB2;
    public static String SETUP_HADR_STANDBYDB_STANDBY_RUNNING_ON_DB2;
    public static String SETUP_HADR_STANDBYDB_INSTANCE_ERROR_TITLE;
    public static String SETUP_HADR_STANDBYDB_INSTANCE_ERROR_EXPLANATION;
    public static String SETUP_HADR_STANDBYDB_INSTANCE_ERROR_DESCRIPTION;
    /**
     * Setup multiple HADR keys: tooltips, object selection actions and copy-object column names.
     */
    public static String SETUP_MULTIPLE_HADR_APPLICABLE_WHEN_PRIMARY_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_APPLICABLE_WHEN_STANDBY_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_APPLICABLE_WHEN_PRIMARY_AND_STANDBY_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_SELECT_ALL_OBJECTS_ACTION;
    public static String SETUP_MULTIPLE_HADR_SELECT_ALL_LOAD_OBJECTS_ACTION;
    public static String SETUP_MULTIPLE_HADR_DESELECT_ALL_OBJECTS_ACTION;
    public static String SETUP_MULTIPLE_HADR_DESELECT_ALL_LOAD_OBJECTS_ACTION;
    public static String SETUP_MULTIPLE_HADR_SET_DIRECTORY_ON_OTHER_LOAD_OBJECT_ACTION;
    public static String SETUP_MULTIPLE_HADR_COPY_OBJECTS_COLUMN_NAME;
    public static String SETUP_MULTIPLE_HADR_COPY_OBJECTS_COLUMN_SOURCE_FILE_TARGET_DIRECTORY;
    public static String SETUP_MULTIPLE_HADR_COPY_OBJECTS_COLUMN_SOURCE_TARGET;
    public static String SETUP_MULTIPLE_HADR_COPY_OBJECTS_SOURCE;
    public static String SETUP_MULTIPLE_HADR_COPY_OBJECTS_TARGET;
    public static String SETUP_MULTIPLE_HADR_COPY_OBJECTS_FILE_NOT_VALID;
    public static String SETUP_MULTIPLE_HADR_COPY_OBJECTS_DIRECTORY_NOT_VALID;
    public static String SETUP_HADR_COPY_OBJ_TITLE;
    public static String SETUP_HADR_COPY_OBJ_DESCRIPTION;
    public static String SETUP_HADR_COPY_OBJ_OVER_WRITE_OPTION;
    public static String SETUP_MULTIPLE_HADR_COPY_OBJECTS_ADD_BUTTON_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_COPY_OBJECTS_REMOVE_BUTTON_TOOLTIP;
    /**
     * The block non-logged YES and NO values are separate from the general YES and NO keys
     * declared later.
     */
    public static String SETUP_MULTIPLE_HADR_DATABASES_BLOCKNONLOGGED_VALUE_YES;
    public static String SETUP_MULTIPLE_HADR_DATABASES_BLOCKNONLOGGED_VALUE_NO;
    public static String SETUP_MULTIPLE_HADR_DATABASES_DATABASE_VARIABLE_GROUP_TEXT;
    public static String SETUP_MULTIPLE_HADR_DATABASES_PEER_WINDOW_LABEL;
    public static String SETUP_MULTIPLE_HADR_DATABASES_PEER_WINDOW_TOOLTIP;
    public static String SETUP_HADR_SYNC_PEER_WINDOW_SIZE_MISSING_DESCRIPTION;
    public static String SETUP_HADR_SYNC_SECONDS;
    public static String SETUP_MULTIPLE_HADR_DATABASES_TIMEOUT_LABEL;
    public static String SETUP_MULTIPLE_HADR_DATABASES_TIMEOUT_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_DATABASES_TIMEOUT_STANDBY_TOOLTIP;
    public static String SETUP_HADR_SYNC_CONNECTION_TIMEOUT_ERROR_DESCRIPTION;
    public static String SETUP_MULTIPLE_HADR_DATABASES_SPOOL_LIMIT_LABEL;
    public static String SETUP_MULTIPLE_HADR_DATABASES_SPOOL_LIMIT_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_DATABASES_SPOOL_LIMIT_DECORATION;
    public static String SETUP_MULTIPLE_HADR_DATABASES_SPOOL_LIMIT_UNIT;
    /**
     * The key is spelled with DEPLAY, and its tooltip, primary tooltip and decoration twins follow
     * the same spelling. All four bundle entries must match.
     */
    public static String SETUP_MULTIPLE_HADR_DATABASES_REPLAY_DEPLAY_LABEL;
    public static String SETUP_MULTIPLE_HADR_DATABASES_REPLAY_DEPLAY_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_DATABASES_REPLAY_DEPLAY_PRIMARY_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_DATABASES_REPLAY_DEPLAY_DECORATION;
    public static String SETUP_MULTIPLE_HADR_DATABASES_BLOCKNONLOGGED_LABEL;
    public static String SETUP_MULTIPLE_HADR_DATABASES_BLOCKNONLOGGED_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_DATABASES_SYNCHRONIZATION_MODE_LABEL;
    public static String SETUP_MULTIPLE_HADR_DATABASES_SYNCHRONIZATION_MODE_TOOLTIP;
    /**
     * The sync mode names each have a description key. Super-async uses a different prefix and has
     * a button and tooltip key instead.
     */
    public static String SETUP_HADR_SYNC_SYNCHRONOUS;
    public static String SETUP_HADR_SYNC_SYNCHRONOUS_DESCRIPTION;
    public static String SETUP_HADR_SYNC_NEAR_SYNCHRONOUS;
    public static String SETUP_HADR_SYNC_NEAR_SYNCHRONOUS_DESCRIPTION;
    public static String SETUP_HADR_SYNC_ASYNCHRONOUS;
    public static String SETUP_HADR_SYNC_ASYNCHRONOUS_DESCRIPTION;
    public static String SETUP_MULTIPLE_HADR_DATABASES_SUPERASYNC_BUTTON;
    public static String SETUP_MULTIPLE_HADR_DATABASES_SUPERASYNC_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_DATABASES_INDEX_OPTIONS_GROUP_DESCRIPTION_LABEL;
    public static String SETUP_HADR_PRIMARYDB_LOGINDEXBUTTON;
    public static String SETUP_MULTIPLE_HADR_DATABASES_INDEX_OPTIONS_LOGINDEX_TOOLTIP;
    public static String SETUP_HADR_PRIMARYDB_REBUILDINDEXBUTTON;
    /**
     * Standby database widget keys: column names, role names, unknown-host and unknown-instance
     * texts, and button tooltips.
     */
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_TYPE_COLUMN_NAME;
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_CONNECTION_PROFILE_COLUMN_NAME;
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_HOST_COLUMN_NAME;
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_INSTANCE_COLUMN_NAME;
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_ROLE_COLUMN_NAME;
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_PRIMARY_DATABASE;
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_PRINCIPAL_STANDBY;
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_AUXILIARY_STANDBY;
    public static String SETUP_MULTIPLE_HADR_UNKNOWN_HOSTNAME;
    public static String SETUP_MULTIPLE_HADR_UNKNOWN_INSTANCE;
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_SPECIFY_CONNECTION_PROFILE_TOOLTIP;
    /**
     * SATNDBY is part of the key as written, so the bundle entry must use the same letters.
     */
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_ADD_SATNDBY_DATABASE_BUTTON_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_REMOVE_STANDBY_DATABASE_BUTTON_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_MOVE_UP_STANDBY_DATABASE_BUTTON_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_DATABASE_WIDGET_MOVE_DOWN_STANDBY_DATABASE_BUTTON_TOOLTIP;
    /**
     * On and off values for standby isolation, IP checking and reads-on-standby, then the buttons
     * and tooltips that go with them.
     */
    public static String SETUP_MULTIPLE_HADR_DATABASES_STANDBY_ISO_UR;
    public static String SETUP_MULTIPLE_HADR_DATABASES_STANDBY_ISO_OFF;
    public static String SETUP_MULTIPLE_HADR_DATABASES_NO_IP_CHECK_ON;
    public static String SETUP_MULTIPLE_HADR_DATABASES_NO_IP_CHECK_OFF;
    public static String SETUP_HADR_OPTIONS_READSON_STANDBY_ON;
    public static String SETUP_HADR_OPTIONS_READSON_STANDBY_OFF;
    public static String SETUP_MULTIPLE_HADR_DATABASES_REGISTRY_VARIABLE_GROUP_TEXT;
    public static String SETUP_MULTIPLE_HADR_DATABASES_STANDBY_PEER_WAIT_LIMIT_BUTTON;
    public static String SETUP_MULTIPLE_HADR_DATABASES_TCPSENDBUF_BUTTON;
    public static String SETUP_MULTIPLE_HADR_DATABASES_TCPBUF_DECORATION;
    public static String SETUP_MULTIPLE_HADR_DATABASES_TCPBUFSIZE_UNIT;
    public static String SETUP_MULTIPLE_HADR_DATABASES_TCPRECVBUF_BUTTON;
    public static String SETUP_MULTIPLE_HADR_DATABASES_READSON_STANDBY_BUTTON;
    public static String SETUP_MULTIPLE_HADR_DATABASES_READSON_STANDBY_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_DATABASES_STANDBY_ISO_BUTTON;
    public static String SETUP_MULTIPLE_HADR_DATABASES_NO_IP_CHECK_BUTTON;
    public static String SETUP_MULTIPLE_HADR_DATABASES_NO_IP_CHECK_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_DATABASES_PUBLIC_HOSTNAME_LABEL;
    public static String SETUP_MULTIPLE_HADR_DATABASES_PUBLIC_HOSTNAME_DECORATION;
    /**
     * A single standby system label, then the DPF and pureScale error title and message pairs.
     */
    public static String SETUP_HADR_STANDBY_SYSTEM;
    public static String SETUP_MULTIPLE_HADR_STANDBYDB_DB2_DPF_ERROR_TITLE;
    public static String SETUP_MULTIPLE_HADR_STANDBYDB_DB2_DPF_ERROR_MESSAGE;
    public static String SETUP_MULTIPLE_HADR_STANDBYDB_DB2_PURESCALE_ERROR_TITLE;
    public static String SETUP_MULTIPLE_HADR_STANDBYDB_DB2_PURESCALE_ERROR_MESSAGE;
    public static String SETUP_MULTIPLE_HADR_STANDBY_CONNECTION_VALIDATION_ERROR_TITLE;
    /**
     * The setup page and target list keys, with remove and move button tooltips.
     */
    public static String SETUP_MULTIPLE_HADR_DATABASES_TITLE;
    public static String SETUP_MULTIPLE_HADR_DATABASES_DESCRIPTION;
    public static String SETUP_MULTIPLE_HADR_TARGET_LIST_TITLE;
    public static String SETUP_MULTIPLE_HADR_TARGET_LIST_DESCRIPTION;
    public static String SETUP_MULTIPLE_HADR_TARGET_LIST_STANDBY_LABEL;
    public static String SETUP_MULTIPLE_HADR_TARGET_LIST_SERVICE_COLUMN_NAME;
    public static String SETUP_MULTIPLE_HADR_TARGET_LIST_REMOVE_BUTTON_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_TARGET_LIST_MOVE_UP_BUTTON_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_TARGET_LIST_MOVE_DOWN_BUTTON_TOOLTIP;
    public static String SETUP_MULTIPLE_HADR_STANDBY_CONNECTION_VALIDATION_ERROR_MESSAGE;
    /**
     * The start-instance partition instructions key completes the stop-instance one declared near
     * the top.
     */
    public static String TA_PARTITION_WIDGET_START_INSTANCE_INSTRUCTIONS;
    public static String VERIFY_DB2_PURECLUSTER_STATUS_SUMMARY_PAGE_TITLE;
    public static String VERIFY_DB2_PURECLUSTER_STATUS_SUMMARY_PAGE_DESCRIPTION;
    /**
     * The config logging action name and the backup image page keys.
     */
    public static String CONFIG_LOGGING_ACTION_NAME;
    public static String DB_BACKUP_IMAGE_HEADING;
    public static String DB_BACKUP_IMAGE_DETAILS;
    public static String DB_BACKUP_IMAGE_LOCATION_LABEL;
    public static String DB_BACKUP_IMAGE_DBPARTITIONGROUP;
    public static String DB_BACKUP_IMAGE_DBPARTITIONGROUP_SSV;
    /**
     * General YES and NO keys. Any caller may read them, and they are separate from the more
     * specific yes and no keys above.
     */
    public static String YES;
    public static String NO;
    /**
     * More automatic maintenance keys that continue the earlier groups.
     * CONFIG_AUTO_MAINTAPPLY_TO_PARTITION has no underscore before APPLY, and the bundle entry
     * must match.
     */
    public static String CONFIG_AUTO_MAINT_OPTIONS_DETAIL;
    public static String CONFIG_AUTO_MAINT_OPTIONS_ENABLEGROUP_NAME;
    public static String CONFIG_AUTO_MAINTAPPLY_TO_PARTITION;
    public static String CONFIG_AUTO_MAINTPARTITION;
    public static String CONFIG_AUTO_MAINTCURRENT_PARTITION;
    public static String CONFIG_AUTO_MAINT_ALL_NON_CATALOG;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCCURRENCE_DURING;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_MONTH_PROBLEM;
    /**
     * Monday, Saturday and Friday complete the days of week begun earlier. Their position apart
     * from the other four days has no effect.
     */
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_MONDAY;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_SATURDAY;
    public static String CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_FRIDAY;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_SELECT_ATTRIBUTE;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_ATTRIBUTE_SCHEMA;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_ATTRIBUTE_TABLESPACE;
    /**
     * A not-equal-to key without a REORG or RUNSTATS prefix. The runstats group also has its own
     * COMPARISON_NOT_EQUAL_TO key.
     */
    public static String CONFIG_AUTO_MAINT_NOT_EQUAL_TO;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_DETAILS;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_CREATE_BUTTON_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_REORG_OPTIONS_GROUP_DETAILS;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_TABLE_SCOPE_GROUP_DETAILS;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_ALL_TABLES_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_INCLUDE_SYS_TABLES_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_SPECIFY_TABLES_LABEL;
    /**
     * Simple and custom filter choices for the reorg policy. The runstats policy keys below follow
     * the same pattern with their own prefix.
     */
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_SIMPLE_FILTER_COMBO_ELEMENT;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_CUSTOM_FILTER_COMBO_ELEMENT;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_SIZE_CRITERIA_GROUP_DETAILS;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_INCLUDE_SMALLER_SIZE_TABLES_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_TABLE_SIZE_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_SIMPLE_CONDITION_GROUP_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_WILDCARD_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_ATTRIBUTE_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_COMPARISON_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_VALUES_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_CUSTOM_CONDITION_GROUP_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_VALID_CONDITION_INSTRUCTION_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_OPTIONS_GROUP_DETAILS;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_USE_SYS_TEMPORARY_TABLESPACE_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_DICTIONARY_OPTION_GROUP_DETAILS;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_REBUILD_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_REBUILD_DICTIONARY_TOOLTIP;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_KEEP_DICTIONARY_TOOLTIP;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_ONLINE_REORG_TOOLTIP;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_OFFLINE_LABEL;
    public static String CONFIG_AUTO_MAINT_REORG_POLICY_OFFLINE_REORG_TOOLTIP;
    /**
     * The runstats policy keys complete the group begun earlier. Their comparison, attribute and
     * condition labels are separate from the reorg ones.
     */
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_SELECT_FROM_LIST;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ATTRIBUTE_SCHEMA;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ATTRIBUTE_TABLE_SPACE;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ATTRIBUTE_COMMENT;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_COMPARISON_EQUAL_TO;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_COMPARISON_NOT_EQUAL_TO;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_INCLUDE_SYS_TABLES_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_SPECIFY_TABLES_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CUSTOM_FILTER_COMBO_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_WILDCARD_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ATTRIBUTE_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_COMPARISON_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ANY_CONDITIONS_LABEL;
    public static String CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CUSTOM_GROUP_LABEL;
    /**
     * CONFIG_LOGGING_SIZE_TITLE differs from CONFIG_LOGGING_SIZE_SIZE_TITLE and is loaded
     * separately.
     */
    public static String CONFIG_LOGGING_SIZE_TITLE;
    /**
     * Manual-info error keys and the final-state page title, placed after the main restore blocks.
     */
    public static String RESTORE_IMAGES_PAGE_MANUAL_INFO_BACKUP_LOCATION_ERROR;
    public static String RESTORE_IMAGES_PAGE_MANUAL_INFO_DATE_ERROR;
    public static String RESTORE_FINAL_STATE_PAGE_TITLE;

	// Keys the task assistant pages read
	public static String ROLL_FORWARD_FINAL_STATE_COMPLETE;
	/**
	 * The roll forward final state and dropped-table recovery keys. Title and details keys for
	 * each page sit together.
	 */
	public static String ROLL_FORWARD_FINAL_STATE_DETAILS;
	public static String ROLL_FORWARD_FINAL_STATE_PENDING;
	public static String ROLL_FORWARD_FINAL_STATE_TITLE;
	public static String ROLL_FORWARD_RECOVER_DROPPED_TABLE_BUTTON;
	public static String ROLL_FORWARD_RECOVER_DROPPED_TABLE_DETAILS;
	/**
	 * The export directory label for dropped-table recovery is plain text, and this class holds no
	 * path logic.
	 */
	public static String ROLL_FORWARD_RECOVER_DROPPED_TABLE_EXPORT_DIRECTORY;
	public static String ROLL_FORWARD_RECOVER_DROPPED_TABLE_ID;
	public static String ROLL_FORWARD_RECOVER_DROPPED_TABLE_TITLE;

	// Keys the task assistant pages read
	public static String STOP_INSTANCE_FORCE;
	/**
	 * The force tooltip goes with STOP_INSTANCE_FORCE. The two keys are separate entries.
	 */
	public static String STOP_INSTANCE_FORCE_TOOLTIP;

	// Keys the task assistant pages read
	public static String DB_BACKUP_INFORMATION_OFF;
	/**
	 * Backup information on and off texts and the performance page labels, each a separate key.
	 */
	public static String DB_BACKUP_INFORMATION_ON;
	public static String DB_BACKUP_PERFORMANCE_BUFFERS;
	public static String DB_BACKUP_PERFORMANCE_BUFFER_SIZE;
	public static String DB_BACKUP_PERFORMANCE_DEDUP_DEVICE;
	public static String DB_BACKUP_PERFORMANCE_DETAILS;
	public static String DB_BACKUP_PERFORMANCE_PARALLELISM;
	public static String DB_BACKUP_PERFORMANCE_TITLE;
	/**
	 * The last field the loader fills. NLS assigns it in the same pass as every field above, so it
	 * is ready once the class has been initialized.
	 */
	public static String VALIDATION_OPTIONS_VALID;

	static {
        // Load the message bundle into the public static String fields.
        NLS.initializeMessages("com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.messages", IAManager.class);//$NON-NLS-1$
    }
}
