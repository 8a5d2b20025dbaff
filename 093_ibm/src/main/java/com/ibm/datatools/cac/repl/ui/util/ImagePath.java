/*
 * Holds the icon file names the UI uses, as bare names, plus two directory prefixes that a caller
 * joins to a name to form a resource path.
 */
package com.ibm.datatools.cac.repl.ui.util;

public class ImagePath {

	/**
	 * Ends in a slash, so plain concatenation with any file constant gives a full class-path-style
	 * path; for example IMAGE_DIRECTORY + BUSY yields
	 * "com/ibm/datatools/cac/repl/ui/icons/busy.gif".
	 */
	public static final String IMAGE_DIRECTORY = "com/ibm/datatools/cac/repl/ui/icons/";
	
	/**
	 * Also ends in a slash and is relative, so PLUGIN_ICON_DIRECTORY + REFRESH yields
	 * "icons/refresh.gif". The two prefixes give different paths for the same file name, so each
	 * file must sit under whichever prefix its caller joins.
	 */
	public static final String PLUGIN_ICON_DIRECTORY = "icons/";
	
	// image URLs
	public static final String BLANK_16X16 = "blank_16x16.gif";
	public static final String BUSY = "busy.gif";
		
	// applytype
	public static final String ADAPTIVE_APPLY_TYPE = "adpt_apply.gif";
	/**
	 * The disabled look is a separate file, not derived from the enabled image, so both files of a
	 * pair must exist under the chosen directory.
	 */
	public static final String ADAPTIVE_APPLY_TYPE_DISABLE = "adpt_apply_disabled.gif";
	public static final String STANDARD_APPLY_TYPE = "std_apply.gif";
	public static final String STANDARD_APPLY_TYPE_DISABLE = "std_apply_disabled.gif";
	
	// subscription status icons
	public static final String SUB_END_REPLICATION = "subscription_end_replication.gif";
	public static final String SUB_STATE_DESCRIBE = "subscription_state_describe.gif";
	public static final String SUB_STATE_ENDING = "subscription_state_ending.gif";
	public static final String SUB_STATE_INACTIVE = "subscription_state_inactive.gif";
	public static final String SUB_STATE_MIRROR = "subscription_state_mirror.gif";
	public static final String SUB_STATE_REFRESH = "subscription_state_refresh.gif";
	public static final String SUB_STATE_UNDETERMINED = "subscription_state_undetermined.gif";
	public static final String SUB_STATUS_ERROR = "subscription_status_error.gif";
	
	// subscription
	public static final String SUB = "subscription.gif";
	
	// diagnostic metrics
	public static final String COLLECT_STATISTICS_DISABLE = "collect_statistics_disable.gif";
	public static final String COLLECT_STATISTICS = "collect_statistics.gif";
		
	// datastore status icons
	public static final String DATASTORE_CONNECTED = "datastore_connected.gif"; 
	public static final String DATASTORE_DISCONNECTED = "datastore_disconnected.gif"; 
	/**
	 * Constant name and file name differ here: DATASTORE_UNKNOWN points to
	 * "datastore_external.gif". The same holds for SEARCH_CLEAR ("filter_clear.gif"), SOURCE_DBD
	 * ("source_table.gif"), SHOW_HIDE ("hide_icon.gif") and VIEW_REPL ("view_table_mappings.gif"),
	 * so look up a file by its string, not by the constant's name.
	 */
	public static final String DATASTORE_UNKNOWN = "datastore_external.gif"; 
	
	// databases
	public static final String DBD = "dbd.gif";

	// events log
	public static final String EVENT_ERRORS = "event_errors.gif";
	public static final String EVENT_DIAGNOSTIC = "event_type_diagnostic.gif";
	public static final String EVENT_ERROR = "event_type_error.gif";
	public static final String EVENT_ESCAPE = "event_type_escape.gif";
	public static final String EVENT_INFO = "event_type_information.gif";
	public static final String EVENT_NOTICE = "event_type_notice.gif";
	public static final String EVENT_WARNING = "event_type_warning.gif";
	public static final String EVENT_WARNINGS = "event_warnings.gif";
	
	
	// dialogs
	public static final String QUESTION = "question.gif";
	
	// buttons and menu items
	public static final String REFRESH_DISABLED = "refresh_disable.gif";
	public static final String REFRESH = "refresh.gif";
	public static final String SEARCH_CLEAR = "filter_clear.gif";
	public static final String SEARCH_NEXT = "search_next.gif";
	public static final String SEARCH_NEXT_DISABLE = "search_next_disable.gif";
	public static final String SEARCH_PREV = "search_prev.gif";
	public static final String SEARCH_PREV_DISABLE = "search_prev_disable.gif";
	public static final String START_REPLICATION_DISABLED = "replication_mirror_disable.gif";
	public static final String START_REPLICATION = "replication_mirror.gif";
	public static final String STOP_REPLICATION_DISABLED = "replication_stop_disable.gif";
	public static final String STOP_REPLICATION = "replication_stop.gif";
	
	public static final String SORT_ASCENDING = "sort_ascending.gif";
	public static final String SORT_DESCENDING = "sort_descending.gif";
	
	// repl mappings
	public static final String SOURCE_DBD = "source_table.gif";
	public static final String SOURCE_DBD_ERROR = "source_table_error.gif";

	public static final String STATUS_ERROR = "status_error.gif";
	public static final String STATUS_NORMAL = "status_normal.gif";
	
	// mirror thresholds
	public static final String THRESHOLD_NORMAL = "threshold_normal.gif";
	public static final String THRESHOLD_PROBLEM = "threshold_problem.gif";
	public static final String THRESHOLD_UNKNOWN = "threshold_unknown.gif";
	public static final String THRESHOLD_WARNING = "threshold_warning.gif";
	
	// toolbar items
    public static final String VIEW_EVENT_LOG_DISABLE = "view_event_log_disable.gif";
    public static final String VIEW_EVENT_LOG = "view_event_log.gif";
    public static final String VIEW_LATENCY_DISABLE = "view_latency_disable.gif";
    public static final String VIEW_LATENCY = "view_latency.gif";
    public static final String VIEW_REPL_DISABLE = "view_table_mappings_disable.gif";
    public static final String VIEW_REPL = "view_table_mappings.gif";

	// events view navigation
    public static final String NEXT_NAV = "next_nav.gif";
    public static final String NEXT_NAV_DISABLED = "next_nav_disabled.gif";
    public static final String PREV_NAV = "prev_nav.gif";
    public static final String PREV_NAV_DISABLED = "prev_nav_disabled.gif";
    
    // event details dialog
    public static final String SHOW_HIDE ="hide_icon.gif";
    
    // view action nav
    public static final String CLOSED="closed_folder.gif";
    public static final String OPEN="open_folder.gif";
    public static final String EXPORT_WIZARD="export_wiz.gif";
    public static final String LEAF="leaf.gif";
}
