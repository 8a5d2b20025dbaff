/*
 * Holds image resource names as string constants and has no behavior. There are two directory
 * prefixes, many bare file names, and some names already joined to the plugin icon prefix. Which
 * base path a caller must resolve a constant against depends on which of these kinds it is.
 */
package com.ibm.datatools.cac.common;

public class ImagePath {
	/**
	 * Resource path ending in a slash, so a bare file name can be appended directly:
	 * IMAGE_DIRECTORY + BUSY gives "com/ibm/datatools/cac/icons/busy.gif".
	 */
	public static final String IMAGE_DIRECTORY = "com/ibm/datatools/cac/icons/";
	/**
	 * Relative prefix that several constants below already include. Because those concatenations
	 * use only constants, those fields are compile-time constants too.
	 */
	public static final String PLUGIN_ICON_DIRECTORY = "icons/";
	
	/**
	 * Bare file names like this one carry no directory, so whatever resolves them has to supply
	 * the base path.
	 */
	public static final String BLANK_16X16 			= "blank_16x16.gif";
	public static final String BUSY 				= "busy.gif";
	/**
	 * Enabled and disabled states are separate files, paired by constant name with a _DISABLE or
	 * _DISABLED suffix.
	 */
	public static final String ADAPTIVE_APPLY_TYPE 	= "adpt_apply.gif";
	public static final String ADAPTIVE_APPLY_TYPE_DISABLE 	= "adpt_apply_disabled.gif";
	public static final String STANDARD_APPLY_TYPE 	= "std_apply.gif";
	public static final String STANDARD_APPLY_TYPE_DISABLE 	= "std_apply_disabled.gif";
	public static final String SUB_END_REPLICATION 	= "subscription_end_replication.gif";
	public static final String SUB_STATE_DESCRIBE 	= "subscription_state_describe.gif";
	public static final String SUB_STATE_ENDING 	= "subscription_state_ending.gif";
	public static final String SUB_STATE_INACTIVE 	= "subscription_state_inactive.gif";
	public static final String SUB_STATE_MIRROR 	= "subscription_state_mirror.gif";
	public static final String SUB_STATE_REFRESH 	= "subscription_state_refresh.gif";
	public static final String SUB_STATE_UNDETERMINED 	= "subscription_state_undetermined.gif";
	public static final String SUB_STATUS_ERROR 	= "subscription_status_error.gif";

	public static final String SUB 					= "subscription.gif";
	public static final String COLLECT_STATISTICS_DISABLE = "collect_statistics_disable.gif";
	public static final String COLLECT_STATISTICS         = "collect_statistics.gif";
    public static final String DATASTORE_CONNECTED     = "datastore_connected.gif";
    public static final String DATASTORE_DISCONNECTED  = "datastore_disconnected.gif";
    /**
     * The constant name and the file name differ here: DATASTORE_UNKNOWN points at
     * datastore_external.gif.
     */
    public static final String DATASTORE_UNKNOWN  		="datastore_external.gif";
	public static final String DBD 					= "dbd.gif";
	public static final String EVENT_ERRORS 		= "event_errors.gif";
	public static final String EVENT_DIAGNOSTIC		= "event_type_diagnostic.gif";
	public static final String EVENT_ERROR 			= "event_type_error.gif";
	public static final String EVENT_ESCAPE 		= "event_type_escape.gif";
	public static final String EVENT_INFO 			= "event_type_information.gif";
	public static final String EVENT_NOTICE 		= "event_type_notice.gif";
	public static final String EVENT_WARNING 		= "event_type_warning.gif";
	public static final String EVENT_WARNINGS 		= "event_warnings.gif";
	/**
	 * QUESTION is the bare name, while VALIDATE_QUESTION below names the same file under the
	 * icons/ prefix.
	 */
	public static final String QUESTION 			= "question.gif";
 
    public static final String REFRESH_DISABLED     = "refresh_disable.gif";
    public static final String REFRESH 				= "refresh.gif";
    
	/**
	 * Same value as SEARCH_CLEAR_IMAGE at the end of the class: both constants resolve to
	 * filter_clear.gif.
	 */
	public static final String SEARCH_CLEAR			= "filter_clear.gif";
	public static final String SEARCH_NEXT 			= "search_next.gif";
	public static final String SEARCH_NEXT_DISABLE 	= "search_next_disable.gif";
	public static final String SEARCH_PREV 			= "search_prev.gif";
	public static final String SEARCH_PREV_DISABLE 	= "search_prev_disable.gif";
	
	public static final String START_REPLICATION_DISABLED 		= "replication_mirror_disable.gif";
	public static final String START_REPLICATION 				= "replication_mirror.gif";
	public static final String STOP_REPLICATION_DISABLED 		= "replication_stop_disable.gif";
	public static final String STOP_REPLICATION 				= "replication_stop.gif";
	
	public static final String SORT_ASCENDING		= "sort_ascending.gif";
	public static final String SORT_DESCENDING		= "sort_descending.gif";
	/**
	 * SOURCE_DBD and SOURCE_DBD_ERROR map to source_table file names, not dbd ones.
	 */
	public static final String SOURCE_DBD			= "source_table.gif";
	public static final String SOURCE_DBD_ERROR			= "source_table_error.gif";
	public static final String STATUS_ERROR 		= "status_error.gif";
	public static final String STATUS_NORMAL 		= "status_normal.gif";
    public static final String THRESHOLD_NORMAL     = "threshold_normal.gif";
    public static final String THRESHOLD_PROBLEM    = "threshold_problem.gif";
    public static final String THRESHOLD_UNKNOWN    = "threshold_unknown.gif";
    public static final String THRESHOLD_WARNING    = "threshold_warning.gif";
    
    
    public static final String NEXT_NAV     = "next_nav.gif";
    public static final String NEXT_NAV_DISABLED    = "next_nav_disabled.gif";
    public static final String PREV_NAV     = "prev_nav.gif";
    public static final String PREV_NAV_DISABLED    = "prev_nav_disabled.gif";
    /**
     * SHOW_HIDE maps to hide_icon.gif.
     */
    public static final String SHOW_HIDE    = "hide_icon.gif";
    
    
    public static final String EVENT_DOWNLOAD_DROPDOWN_IMAGE = "event_download_dropdown.gif";
    public static final String CLOSED = "closed_folder.gif";
    public static final String OPEN = "open_folder.gif";
    /**
     * First of the prefixed constants: its value is "icons/export_wiz.gif". Prepending
     * PLUGIN_ICON_DIRECTORY again would yield "icons/icons/export_wiz.gif".
     */
    public static final String EXPORT_WIZARD = PLUGIN_ICON_DIRECTORY + "export_wiz.gif";
    public static final String LEAF = "leaf.gif";
    /**
     * The decorator images and two of the message-status images are .png while the rest are .gif.
     * The extension is part of the name and has to match the file.
     */
    public static final String DECORATOR_ERROR_IMAGE = PLUGIN_ICON_DIRECTORY + "decorator_error.png";
    public static final String DECORATOR_WARNING_IMAGE = PLUGIN_ICON_DIRECTORY + "decorator_warning.png";
    public static final String HELP_IMAGE = "help.gif";
    public static final String INPUT_NULL_IMAGE = "input_null.gif";
    public static final String INPUT_ERROR_IMAGE = "input_error.gif";
    public static final String INPUT_MANDATORY_IMAGE = "input_mandatory.gif";
    public static final String INPUT_WARNING_IMAGE = "input_warning.gif";
    public static final String ADD_MAPPING_WIZARD = PLUGIN_ICON_DIRECTORY + "wizard_mapping.gif";
    public static final String BACK = PLUGIN_ICON_DIRECTORY + "back.gif";
    public static final String FORWARD = PLUGIN_ICON_DIRECTORY + "forward.gif";
    public static final String EXPAND_ALL = PLUGIN_ICON_DIRECTORY + "expandall.gif";
    public static final String COLLAPSE_ALL = PLUGIN_ICON_DIRECTORY + "collapseall.gif";
    public static final String VALIDATE_YES = PLUGIN_ICON_DIRECTORY + "checked.gif";
    /**
     * Reuses event_type_error.gif, the same file name as EVENT_ERROR, but with the icons/ prefix
     * attached.
     */
    public static final String VALIDATE_NO = PLUGIN_ICON_DIRECTORY + "event_type_error.gif";
    public static final String VALIDATE_QUESTION = PLUGIN_ICON_DIRECTORY + "question.gif";
    public static final String MESSAGE_STATUS_BUSY_IMAGE = PLUGIN_ICON_DIRECTORY + "message_status_busy.gif";
    public static final String MESSAGE_STATUS_COMPLETE_IMAGE = PLUGIN_ICON_DIRECTORY + "message_status_complete.gif";
    public static final String MESSAGE_STATUS_ERROR_IMAGE = PLUGIN_ICON_DIRECTORY + "message_status_error.png";
    public static final String MESSAGE_STATUS_WARNING_IMAGE = PLUGIN_ICON_DIRECTORY + "message_status_warning.png";
    
    /** 32x32 blank image. */
    public static final String BLANK_32X32_IMAGE = PLUGIN_ICON_DIRECTORY + "blank_32x32.gif";
    /**
     * EVENTS and the two WIZARD_ constants go back to bare file names without a prefix.
     */
    public static final String EVENTS = "tab_events.gif";
    public static final String WIZARD_INFO = "info_circle.gif";
    public static final String WIZARD_WARNING = "wizard_warning.gif";
    
	public static final String SEARCH_CLEAR_IMAGE	= "filter_clear.gif";	
	public static final String TIMEOUT_WAITING = "timeout_waiting.gif";
}
