/*
 * Holds constant strings and one int shared across the UI plug-in: plug-in, view and editor
 * identifiers, configuration tag names, message ids, workspace file names and contextual-help ids.
 * None of them are computed from input; the help ids are formed by joining PREFIX with a fixed
 * suffix. The SQLCODE_ values are the same strings that MessageMapping.SQLCODEMAPPING returns for
 * the matching negative SQLCODE, so a change to one needs the same change in the other.
 */
package com.ibm.datatools.dsoe.ui;

/**
 *
 * This class provides constants specifying identifiers used for default
 * configuration.
 * 
 */
public class Identifier
{
	/*
	 * Value of different identifiers used in overall plug-in
	 */
	public static final String ID_PLUGIN = "com.ibm.datatools.dsoe.ui";
	/**
	 * Same text as PREFIX further down and as ID_PLUGIN with a trailing dot; they are separate
	 * constants, so changing one leaves the others as they are.
	 */
	public static final String HELP_PREFIX = "com.ibm.datatools.dsoe.ui.";
	
	/*
	 * Value of identifiers used to set up hot linking with other plug-ins
	 */
	public static final String ID_DA_PLUGIN = "com.ibm.datatools.dsoe.common";
	/**
	 * These two ids name views from other Eclipse plug-ins, so their values have to match the ids
	 * those plug-ins declare, not anything in this plug-in.
	 */
	public static final String ID_PROJECT_NAVIGATOR_VIEW = "org.eclipse.ui.navigator.ProjectExplorer"; //$NON-NLS-1$
	public static final String ID_DATA_SOURCE_EXPLORER_VIEW = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$

	/**
	 * Unlike the two ids above, this one sits in this plug-in's own namespace, beginning with the
	 * text of ID_PLUGIN.
	 */
	public static final String ID_WORKLOAD_MONITOR_VIEW = "com.ibm.datatools.dsoe.ui.workload.monitor.monitorView";
	// the sub system group configuration
	public static final String ID_SUBSYSTEM_GROUP_VIEW = "com.ibm.datatools.dsoe.ui.subsystem_group_config";
	// the SQL category configuration
	public static final String ID_SQL_CATEGORY_VIEW = "com.ibm.datatools.dsoe.ui.category_sql";
	
	/**
	 * The project editor ID.
	 */
	public static final String ID_DSOE_EDITOR = "com.ibm.datatools.dsoe.ui.editor";

	/**
	 * The workload editor ID.
	 */
	public static final String ID_WORKLOAD_TAB_VIEW = "ID_WORKLOAD_TAB_VIEW";
	
	/**
	 * The workload list ID.
	 */
	public static final String ID_WORKLOAD_LIST_VIEW = "ID_WORKLOAD_LIST_VIEW";
	
	/**
	 * Constants to specify root element of configuration document
	 */
	public static final String CONFIG_FILE_ROOT = "config";
	/**
	 * A bare tag name like CONFIG_FILE_ROOT, with no plug-in prefix.
	 */
	public static final String NATURES = "natures";
	
	/**
	 * The trailing space is part of the value, so text appended to it comes out separated by one
	 * space, for example "New Project " plus "1" gives "New Project 1".
	 */
	public static final String DEFAULT_PROJECT_NAME = "New Project ";
	/**
	 * Tag names for the database and the connection name; plain strings without the plug-in
	 * prefix.
	 */
	public static final String DATABASE_TAG = "databaseName";
	public static final String CONNECTION_TAG = "conName";
	
	
	/**
	 * Used by GUI modules
	 */
	public static final int GUI_ID = 0;
	
	/*
	 * The SQLCODE mapping.
	 */
	// SQLCODE: -647
	public static final String SQLCODE_647 = "99030101";
	// SQLCODE: -646
	public static final String SQLCODE_646 = "99030102";
	// SQLCODE: -471
	public static final String SQLCODE_471 = "99030103";
	// SQLCODE: -440
	public static final String SQLCODE_440 = "99030104";
	// SQLCODE: -551
	public static final String SQLCODE_551 = "99030105";
	// SQLCODE: -601
	public static final String SQLCODE_601 = "99030106";
	// SQLCODE: -513
	public static final String SQLCODE_513 = "99030107";
	// SQLCODE: -204
	public static final String SQLCODE_204 = "99030108";
	// SQLCODE: -555
	public static final String SQLCODE_555 = "99030109";
	// SQLCODE: -556
	public static final String SQLCODE_556 = "99030110";
	// SQLCODE: -554
	public static final String SQLCODE_554 = "99030111";
	// SQLCODE: -553
	public static final String SQLCODE_553 = "99030112";
	// SQLCODE: -102
	public static final String SQLCODE_102 = "99030113";
	
	
	
	/**
	 * Message ids for target subsystem.
	 */
	public static final String DISCONNECT_SUBSYSTEM = "99010101";
	/**
	 * A new id in this group needs a value not already listed, since two constants with one value
	 * cannot be told apart by the message they select.
	 */
	public static final String REMOVED_SUBSYSTEM = "99010102";
	public static final String FAILED_CATALOG_SUBSYSTEM = "99010103";
	public static final String SEARCH_SUBSYSTEM_PARAMETER_TARGET_NOT_FOUND = "99010104";
	public static final String SEARCH_SUBSYSTEM_PARAMETER_NO_MORE_TARGET = "99010105";
	public static final String SUBSYSTEM_ALIAS_INVALID = "99010106";
	public static final String SUBSYSTEM_ALIAS_LENGTH_INVALID = "99010107";
	/**
	 * One validation message id per input format: integer, non-negative integer, natural number,
	 * float, double, date, time and timestamp.
	 */
	public static final String INVALID_INTEGER = "99010108";
	public static final String INVALID_NON_NEGATIVE_INTEGER = "99010109";
	public static final String INVALID_NATURAL_NUMBER = "99010110";
	public static final String INVALID_FLOAT_NUMBER = "99010111";
	public static final String INVALID_DOUBLE_NUMBER = "99010112";
	public static final String INVALID_DATE_FORMAT = "99010113";
	public static final String INVALID_TIME_FORMAT = "99010114";
	public static final String INVALID_TIMESTAMP_FORMAT = "99010115";
	public static final String DATABASE_CREATED = "99010116";
	public static final String TABLESPACE_CREATED = "99010117";
	public static final String EXPLAIN_NOT_FOUND = "99010118";
	public static final String CHANGE_SQLID = "99010119";
	public static final String SCHEMA_NAME_EMPTY = "99010120";
	public static final String PROCEDURE_NAME_EMPTY = "99010121";
	public static final String SUBSYSTEM_CATALOGED = "99010122";
	public static final String BIND_BASIC_PACKAGE = "99010123";
	public static final String DB_NOT_FOUND = "99010124";
	public static final String TS_NOT_FOUND = "99010125";
	public static final String DISABLE_EXPLAIN_CONFIRM = "99010126";
	public static final String DROP_TABLES_CONFIRM = "99010127";
	public static final String CREATE_DEPEND_TABLES = "99010128";
	public static final String DROP_DEPEND_TABLES = "99010129";
	public static final String FREE_PACKAGE_CONFIRM = "99010130";
	public static final String BIND_DEPEND_PACKAGES = "99010131";
	public static final String FREE_DEPEND_PACKAGES = "99010132";
	public static final String OVERWRITE_EXIST_CONFIRM = "99010133";
	public static final String MIGRATE_TABLES = "99010134";
	public static final String SEND_TRACE_MAIL_BODY = "99010135";
	/**
	 * These four use the same id scheme as the block above even though they are written without
	 * spaces around the equals sign.
	 */
	public static final String TABLE_FORMAT_NOT_CORRECT="99010137";
	public static final String TABLE_ALREADY_EXIST="99010138";
	public static final String PACKAGE_NOT_FOUND="99010139";
	public static final String INVALID_BP="99010140";
	
	/**
	 * Message ids for query view.
	 */
	public static final String ALL_ROWS_BE_DISPLAYED = "99010201";
	public static final String NOT_ALL_ROWS_BE_DISPLAYED = "99010202";
	public static final String VIEW_NAME_INVALID = "99010203";
	public static final String VIEW_NAME_EXIST = "99010204";
	public static final String CACHE_TRACE_ALREADY_ENABLED = "99010205";
	public static final String CACHE_TRACE_ALREADY_DISABLED = "99010206";
	public static final String CACHE_TRACE_ENABLED = "99010207";
	public static final String CACHE_TRACE_DISABLED = "99010208";
	/**
	 * A second message id for the same situation as NOT_ALL_ROWS_BE_DISPLAYED, so callers can pick
	 * either text independently.
	 */
	public static final String NOT_ALL_ROWS_BE_DISPLAYED_2 = "99010209";
	public static final String NO_CATALOG_FLITER = "99010210";
	public static final String FAILED_START_VPH = "99010211";
	/**
	 * Pairs with NON_CORRELATED_SUBQUERY_START and with SUBQUERY_END below, which marks where
	 * either kind of subquery ends.
	 */
	public static final String CORRELATED_SUBQUERY_START="99010212";
	public static final String NON_CORRELATED_SUBQUERY_START = "99010213";
	// for subquery view
	public static final String SUBQUERY_END = "99010214";
	
	/**
	 * Same value that MessageMapping.MESSAGEMEPPTING gives for several exception ids, so those
	 * mapped failures and this constant select one message; its value does not follow the
	 * numbering of the query-view block around it.
	 */
	public static final String INTERNAL_ERROR = "99020108";

	
	/**
	 * Message ids for workload monitor.
	 */
	public static final String WORKLOAD_EXIST = "99010301";
	/**
	 * Message ids for the workload monitor, in the same eight-digit string form as the other
	 * message ids.
	 */
	public static final String SOURCE_EXIST = "99010302";
	public static final String SOURCE_NAME_INVALID = "99010305";
	public static final String FAILED_CAPTURE_IMME = "99010306";
	public static final String REMOVE_WORKLOAD = "99010307";
	public static final String STATEMENT_PROCESSED = "99010308";
	public static final String TASK_FINISHED = "99010309";
	public static final String REMOVE_MONITOR = "99010310";
	public static final String MONITOR_EXIST = "99010311";
	public static final String FAILED_CLONE_CONNECTION = "99010312";
	public static final String CANCEL_TASK_CONFIRM = "99010313";
	public static final String INSTALL_WCC_SP = "99010314";
	public static final String WORKLOAD_STATEMENT_DISPLAYED = "99010316";
	
	
	/**
	 * Bare folder and file names with no path separators; callers have to join them to a base
	 * location themselves.
	 */
	public static final String WORKSPACE_CONFIG = "configure";
	public static final String WORKSPACE_CONFIG_REGTEMPLATE = "regtemplate.xml";
	public static final String WORKSPACE_META = ".metadata";

	/*
	 * Contexts to set up contextual help
	 */
	public static final String PREFIX = "com.ibm.datatools.dsoe.ui.";

	// Subsystem view
	public static final String CONTEXT_ID_SUBSYSTEM_VIEW = PREFIX
			+ "subsystem_view";
	/**
	 * Each help id is PREFIX plus a suffix, for example PREFIX plus "queries_activity_view" gives
	 * "com.ibm.datatools.dsoe.ui.queries_activity_view".
	 */
	public static final String CONTEXT_ID_VIEWQUERY_VIEW = PREFIX
			+ "queries_activity_view";
	public static final String CONTEXT_ID_LDAP_DIALOG = PREFIX
			+ "ldap_dialog";
	public static final String CONTEXT_ID_CREATEDB_DIALOG = PREFIX
	+ "create_database_dialog";
	public static final String CONTEXT_ID_CREATETS_DIALOG = PREFIX
	+ "create_tablespace_dialog";

	// Subsystem mamagement wizard
	public static final String CONTEXT_ID_ADDSUBSYSTEM_WIZARD = PREFIX
			+ "add_subsystem_wizard";
	public static final String CONTEXT_ID_ADDVIEW_WIZARD = PREFIX
			+ "new_queryview_wizard";

	// Preferences setting pages
	public static final String CONTEXT_ID_LDAP_PAGE = PREFIX
			+ "ldap_preference_page";
	/**
	 * Preference page help ids follow the same PREFIX plus suffix pattern, each ending in
	 * "_preference_page" apart from the explain page, whose suffix starts with "explainer".
	 */
	public static final String CONTEXT_ID_GENERAL_PAGE = PREFIX
			+ "general_preference_page";
	public static final String CONTEXT_ID_REPORT_PAGE = PREFIX
			+ "report_preference_page";
	public static final String CONTEXT_ID_SA_PAGE = PREFIX
			+ "sa_preference_page";
	public static final String CONTEXT_ID_EXPLAIN_PAGE = PREFIX
			+ "explainer_preference_page";
	
	//Project navigator
	public static final String CONTEXT_ID_PROJECT_VIEW = PREFIX
	+ "project_view";
	/**
	 * Distinct from CONTEXT_ID_PROJECT_VIEW above, with its own suffix, so the two can point at
	 * different help topics.
	 */
	public static final String CONTEXT_ID_PROJECTNAV_VIEW = PREFIX
	+ "project_navigator";
	
	public static final String CONTEXT_ID_WORKLOAD_PROJECT_VIEW = PREFIX
	+  "workload_project_view";
	/**
	 * Last help id, built the same way as the others from PREFIX.
	 */
	public static final String CONTEXT_ID_SERVICE_SQL_WIZARD = PREFIX
	+ "service_sql_wizard";

}
