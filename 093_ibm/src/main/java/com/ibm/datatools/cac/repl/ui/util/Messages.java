/*
 * Exposes the UI's translatable strings as public static fields that Eclipse's NLS class fills
 * when this class is first initialized. The static block hands BUNDLE_NAME and this class to
 * NLS.initializeMessages. That call reads the properties files for the current locale and, by
 * reflection, assigns to each field the value whose key equals the field's name. Callers then read
 * a field directly, or pass it to NLS.bind when the text carries argument slots such as {0}. Each
 * read is a plain static field access with no lookup behind it.
 */
package com.ibm.datatools.cac.repl.ui.util;

import org.eclipse.osgi.util.NLS;

/**
 * Being final with a private constructor, the class can neither be subclassed nor instantiated
 * from outside. Extending NLS also lets callers write Messages.bind(...), because static methods
 * of NLS are reachable through the subclass name.
 */
public final class Messages extends NLS {
	/**
	 * NLS treats this as a dotted base name and turns it into the resource path
	 * com/ibm/datatools/cac/repl/ui/l10n/ReplUI.properties, looked up through the class loader of
	 * Messages. It first tries locale-suffixed files such as ReplUI_fr_CA.properties and then
	 * ReplUI_fr.properties. A field takes its value from the most specific file that has the key.
	 * The trailing marker tells Eclipse's string-externalization check to skip this literal.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.cac.repl.ui.l10n.ReplUI"; //$NON-NLS-1$
	/**
	 * Each field is filled by reflection, and its key is the exact, case-sensitive field name. So
	 * ActivateReplMappingsHandler_7 reads the line keyed "ActivateReplMappingsHandler_7". Renaming
	 * a field in Java, even through an IDE refactoring, does not touch that key, which must then
	 * be renamed by hand in every locale file.
	 */
	public static String ActivateReplMappingsHandler_7;
	/**
	 * The fields must stay public, static and non-final, because NLS skips any field whose
	 * modifiers differ. Being non-final, they are also not inlined into callers the way the
	 * ImagePath constants are, so every read sees the value loaded at runtime.
	 */
	public static String JOB_LOADING_SUB;
	/**
	 * When no file has a key for a field, NLS does not leave the field null and does not throw. It
	 * stores text of the form "NLS missing message: UNKNOWN in:
	 * com.ibm.datatools.cac.repl.ui.l10n.ReplUI" and logs the gap, so a misspelled key shows up on
	 * screen rather than as a NullPointerException.
	 */
	public static String UNKNOWN;
	public static String SUB_COLUMN;
	public static String STATE_COLUMN;
	public static String STATUS_COLUMN;
	public static String LATENCY_COLUMN;
	public static String EVENTS_COLUMN;
	public static String SOURCE_COLUMN;
	public static String TARGET_COLUMN;
	public static String METHOD_COLUMN;
	public static String APPLYTYPE_COLUMN;
	public static String LOG_COLUMN;
	/**
	 * A key present in a properties file but with no matching field here is simply not assigned to
	 * anything. NLS may report it as unused, but loading carries on and the other fields are still
	 * filled.
	 */
	public static String LOADING;
	public static String VIEW_EVENT_LOG_ACTION_TEXT;
	public static String VIEW_EVENT_LOG_ACTION_TOOLTIP;
	public static String VIEW_STATISTICS_ACTION_TEXT;
	public static String VIEW_STATISTICS_ACTION_TOOLTIP;
	public static String VIEW_REPL_MAPPINGS_ACTION_TEXT;
	public static String VIEW_REPL_MAPPINGS_ACTION_TOOLTIP;
	
	/**
	 * Blank lines and the grouping of fields have no effect on loading, since each field is
	 * matched to its key by name alone. A new string can be declared in any block.
	 */
	public static String EVENT_LOG_BASE_TEXT;
	public static String EVENT_LOG_CLEAR_EVENT_ERROR;
	public static String EVENT_LOG_COPY_ACTION;
	public static String EVENT_LOG_DIALOG_EVENT_ID;
	public static String EVENT_LOG_DIALOG_INFORMATION;
	public static String EVENT_LOG_DIALOG_NEXT;
	public static String EVENT_LOG_DIALOG_PREVIOUS;
	public static String EVENT_LOG_DIALOG_SEVERITY;
	public static String EVENT_LOG_DIALOG_TIME;
	public static String EVENT_LOG_DIALOG_TITLE;
	public static String EVENT_LOG_EVENT_LOG_DIALOG_ACTION;
	public static String EVENT_LOG_EXPORT_ACTION;
	public static String EVENT_LOG_EXPORT_ACTION_TOOLTIP_TEXT;
	public static String EVENT_LOG_ID;
	public static String EVENT_LOG_INFORMATION;
	public static String EVENT_LOG_LOAD_EVENT_ERROR;
	public static String EVENT_LOG_LOADING_MESSAGE;
	public static String EVENT_LOG_LOADING_MESSAGE_WITH_COUNT;
	public static String EVENT_LOG_LOADING_TITLE;
	public static String EVENT_LOG_NEXT_PAGE;
	public static String EVENT_LOG_OBJECT;
	public static String EVENT_LOG_ORIGIN;
	public static String EVENT_LOG_PREVIOUS_PAGE;
	public static String EVENT_LOG_SERVER;
	public static String EVENT_LOG_SOURCE_GENERAL;
	public static String EVENT_LOG_SOURCE_REPLICATION;
	public static String EVENT_LOG_TAB_TEXT;
	public static String EVENT_LOG_TARGET_GENERAL;
	public static String EVENT_LOG_TARGET_REPLICATION;
	public static String EVENT_LOG_TIME;
	public static String EVENT_LOG_TYPE;
	public static String EVENT_LOG_TYPE_LABEL;
	public static String EVENT_TYPE_ALL_EVENTS;
	public static String EVENT_TYPE_DIAGNOSTIC;
	public static String EVENT_TYPE_ERROR;
	public static String EVENT_TYPE_ESCAPE;
	public static String EVENT_TYPE_INFORMATION;
	public static String EVENT_TYPE_NOTICE;
	public static String EVENT_TYPE_WARNING;
	
	/**
	 * The numeric suffix is just part of the key and implies no order. EventLogDetailsDialog_10
	 * sitting before EventLogDetailsDialog_2, or gaps such as the jump from _11 to _16, change
	 * nothing, because no code here counts or iterates the fields.
	 */
	public static String EventLogDetailsDialog_0;
	public static String EventLogDetailsDialog_1;
	public static String EventLogDetailsDialog_10;
	public static String EventLogDetailsDialog_11;
	public static String EventLogDetailsDialog_16;
	public static String EventLogDetailsDialog_17;
	public static String EventLogDetailsDialog_2;
	public static String EventLogDetailsDialog_22;
	public static String EventLogDetailsDialog_3;
	public static String EventLogDetailsDialog_31;
	public static String EventLogDetailsDialog_38;
	public static String EventLogDetailsDialog_5;
	public static String EventLogDetailsDialog_6;
	public static String EventLogDetailsDialog_7;
	public static String EventLogDetailsDialog_8;
	public static String EventLogDetailsDialog_9;

	/**
	 * To add a string, declare a public static String field here and add a line with the same key
	 * to the base properties file. Locale files that lack the key still leave the field filled,
	 * because NLS falls back to the base file for any key the more specific files do not supply.
	 */
	public static String EventsView_0;
	public static String EventsView_14;
	public static String EventsView_21;
	public static String EventsView_27;
	public static String EventsView_29;
	public static String EventsView_31;
	public static String EventsView_32;
	public static String EventsView_37;
	public static String EventsView_4;
	public static String EventsView_49;
	public static String EventsView_5;
	public static String EventsView_50;
	public static String EventsView_53;
	public static String EventsView_56;
	public static String EventsView_57;
	public static String EventsView_58;
	public static String EventsView_59;
	public static String EventsView_6;
	public static String EventsView_67;
	public static String EventsView_7;
	public static String EventsView_71;
	public static String EventsView_72;
	public static String EventsView_73;
	public static String EventsView_74;
	public static String EventsView_75;
	public static String EventsView_76;
	public static String EventsView_77;
	public static String EventsView_81;
	public static String EventsView_83;
	public static String EventsView_9;

	/**
	 * To remove a string, delete both the field and its key. Deleting only the field leaves an
	 * unused key in the file. Deleting only the key leaves the field showing the missing-message
	 * text.
	 */
	public static String EVENTS_EXPORT_DATETIME;
	public static String EVENTS_EXPORT_DETAIL;
	public static String EVENTS_EXPORT_DETAILS;
	public static String EVENTS_EXPORT_EXPORT_COUNT;
	public static String EVENTS_EXPORT_ID;
	public static String EVENTS_EXPORT_ORIGIN;
	public static String EVENTS_EXPORT_PROGRESS;
	public static String EVENTS_EXPORT_SUBSCRIPTION;
	public static String EVENTS_EXPORT_TITLE;
	public static String EVENTS_EXPORT_TYPE;
	
	/**
	 * Texts with argument slots are meant to be passed through NLS.bind by the caller. For
	 * example, a value "{0} events loaded" bound with the argument 12 gives "12 events loaded". A
	 * field shown without bind displays the braces literally.
	 */
	public static String EVENTS_VIEW_1_EVENT_LOADED;
	public static String EVENTS_VIEW_EVENTS_LOADED;
	public static String EVENTS_VIEW_LOADING_ERROR;
	
	public static String ExportDiagnosticMetricsWizard_0;
	public static String ExportDiagnosticMetricsWizardFirstPage_0;
	public static String ExportDiagnosticMetricsWizardFirstPage_1;
	public static String ExportDiagnosticMetricsWizardFirstPage_2;
	public static String ExportDiagnosticMetricsWizardFirstPage_3;
	public static String ExportDiagnosticMetricsWizardFirstPage_4;
	public static String ExportDiagnosticMetricsWizardFirstPage_5;
	public static String ExportDiagnosticMetricsWizardFirstPage_6;

	public static String ExportEventsWizardFirstPage_0;
	public static String ExportEventsWizardFirstPage_2;

	/**
	 * Two fields never share a value, even when their texts match. Each has its own key, so
	 * editing or translating one leaves the other unchanged.
	 */
	public static String ExportMetricsWizard_0;
	public static String ExportMetricsWizard_1;
	public static String ExportMetricsWizardFirstPage_0;
	public static String ExportMetricsWizardFirstPage_1;
	public static String ExportMetricsWizardFirstPage_10;
	public static String ExportMetricsWizardFirstPage_11;
	public static String ExportMetricsWizardFirstPage_12;
	public static String ExportMetricsWizardFirstPage_13;
	public static String ExportMetricsWizardFirstPage_17;
	public static String ExportMetricsWizardFirstPage_18;
	public static String ExportMetricsWizardFirstPage_19;
	public static String ExportMetricsWizardFirstPage_2;
	public static String ExportMetricsWizardFirstPage_20;
	public static String ExportMetricsWizardFirstPage_21;
	public static String ExportMetricsWizardFirstPage_22;
	public static String ExportMetricsWizardFirstPage_23;
	public static String ExportMetricsWizardFirstPage_24;
	public static String ExportMetricsWizardFirstPage_25;
	public static String ExportMetricsWizardFirstPage_26;
	public static String ExportMetricsWizardFirstPage_27;
	public static String ExportMetricsWizardFirstPage_28;
	public static String ExportMetricsWizardFirstPage_29;
	public static String ExportMetricsWizardFirstPage_3;
	public static String ExportMetricsWizardFirstPage_30;
	public static String ExportMetricsWizardFirstPage_31;
	public static String ExportMetricsWizardFirstPage_32;
	public static String ExportMetricsWizardFirstPage_33;
	public static String ExportMetricsWizardFirstPage_34;
	public static String ExportMetricsWizardFirstPage_35;
	public static String ExportMetricsWizardFirstPage_4;
	public static String ExportMetricsWizardFirstPage_5;
	public static String ExportMetricsWizardFirstPage_6;
	public static String ExportMetricsWizardFirstPage_7;
	public static String ExportMetricsWizardFirstPage_8;
	public static String ExportMetricsWizardFirstPage_9;
	
	/**
	 * NLS assigns all fields in one pass inside the static block. Because class initialization
	 * completes before the first read of any field returns, no caller can see one field loaded and
	 * another still unset.
	 */
	public static String ExportSelectionDialog_0;
	public static String ExportSelectionDialog_1;
	public static String ExportSelectionDialog_10;
	public static String ExportSelectionDialog_2;
	public static String ExportSelectionDialog_4;
	public static String ExportSelectionDialog_5;
	public static String ExportSelectionDialog_8;
	public static String ExportSelectionDialog_9;
	
	/**
	 * Loading runs once, in the static initializer, the first time the class is used. The JVM runs
	 * that initializer only once and makes other threads wait until it finishes, so concurrent
	 * first reads all get loaded values.
	 */
	public static String STATISTICS_GRAPH_HOUR;
	public static String STATISTICS_GRAPH_LATENCY_TOOLTIP;
	public static String STATISTICS_GRAPH_MINUTE;
	public static String STATISTICS_GRAPH_SECOND;

	/**
	 * Because loading happens only once, the locale is fixed at that moment. Changing the default
	 * locale later does not reload these fields, and the earlier texts remain in place.
	 */
	public static String ModifyReplMappingsHandler_8;
	public static String MS;
	public static String SUB_ERROR;
	public static String SUB_INACTIVE;
	public static String SUB_STARTED;
	public static String SUB_ENDING_CNTL;
	public static String SUB_ENDING_IMMED;
	public static String SUB_REPL_CONT;
	public static String SUB_REPL_NETC;
	public static String SUB_DESCRIBE;
	public static String SUB_REFRESH;
	public static String SUB_REFRESH_B4_REPL;

	public static String THROUGHPUT_SOURCE;
	public static String THROUGHPUT_TARGET;
	public static String THROUGHPUT_IN;
	public static String THROUGHPUT_OUT;
	public static String THROUGHPUT_METRIC;
	public static String THROUGHPUT_BYTES;
	public static String THROUGHPUT_OPERATIONS;
	public static String THROUGHPUT_COMMITS;
	public static String THROUGHPUT_INSERTS;
	public static String THROUGHPUT_UPDATES;
	public static String THROUGHPUT_DELETES;
	public static String THROUGHPUT_COMMITS_MS;
	public static String THROUGHPUT_CUM_IN;
	public static String THROUGHPUT_CUM_OUT;
	public static String THROUGHPUT_TITLE;

	/**
	 * A field name must be a valid Java identifier, so a properties key containing characters such
	 * as '.' or '-' can never be bound to a field here. Keys meant for this class must use only
	 * identifier characters.
	 */
	public static String ThroughputLabelProvider_18;
	public static String ThroughputView_0;
	public static String ThroughputView_1;
	public static String ThroughputView_11;
	public static String ThroughputView_3;
	public static String ThroughputView_4;
	public static String ThroughputView_5;
	public static String ThroughputView_6;

	/**
	 * Shared words do not link keys. LATENCY_CURRENT and LatencyView_1 are looked up separately,
	 * and nothing ties a text in this class to an icon constant in ImagePath with a similar name.
	 */
	public static String LATENCY_LATENCY;
	public static String LATENCY_END2END;
	public static String LATENCY_CAPTURE;
	public static String LATENCY_NETWORK;
	public static String LATENCY_APPLY;
	public static String LATENCY_CURRENT;
	public static String LATENCY_HIGH;
	public static String LATENCY_AVERAGE;
	public static String LATENCY_LASTAPPLY;

	public static String LatencyView_0;
	public static String LatencyView_1;
	public static String LatencyView_2;
	public static String LatencyView_3;
	public static String LatencyView_4;
	public static String LatencyView_5;
	public static String LatencyView_8;

	public static String CACHE_CURRENTDEPTH;
	public static String CACHE_BLOCKTHRESHOLD;
	public static String CACHE_RESUMETHRESHOLD;
	public static String CACHE_MULTICACHEBLOCK;
	public static String CACHE_MULTICACHEMIN;
	public static String CACHE_CAPTURECACHE;
	public static String CACHE_APPLYCACHE;
	public static String CACHE_FLOWSTATE;
	public static String CACHE_PACINGBLOCKS;
	public static String CACHE_PACINGRESUMES;

	public static String CacheLabelProvider_0;
	public static String CacheLabelProvider_1;
	public static String CacheLabelProvider_11;
	
	public static String CacheView_1;
	public static String CacheView_2;
	
	/**
	 * Mixed-case and upper-case keys, such as CFMetricView_0 next to CACHE_FLOWSTATE, work the
	 * same way, because NLS compares the key with the field name character for character.
	 */
	public static String CFMetricView_0;
	public static String CFMetricView_1;
	public static String CFMetricView_10;
	public static String CFMetricView_12;
	public static String CFMetricView_13;
	public static String CFMetricView_14;
	public static String CFMetricView_15;
	public static String CFMetricView_16;
	public static String CFMetricView_17;
	public static String CFMetricView_18;
	public static String CFMetricView_19;
	public static String CFMetricView_2;
	public static String CFMetricView_20;
	public static String CFMetricView_21;
	public static String CFMetricView_22;
	public static String CFMetricView_23;
	public static String CFMetricView_24;
	public static String CFMetricView_25;
	public static String CFMetricView_26;
	public static String CFMetricView_27;
	public static String CFMetricView_28;
	public static String CFMetricView_29;
	public static String CFMetricView_3;
	public static String CFMetricView_4;
	public static String CFMetricView_5;
	public static String CFMetricView_6;
	public static String CFMetricView_7;
	public static String CFMetricView_8;
	public static String CFMetricView_9;
	
	public static String ClearDiagnosticMetricHistoryHandler_0;
	public static String ClearDiagnosticMetricHistoryHandler_1;
	public static String ClearMetricHistoryHandler_0;
	public static String ClearMetricHistoryHandler_1;
	public static String ConfirmDiagRefreshDialog0;
	
	public static String SEARCHBAR_CLEAR_TOOLTIP;
	public static String SEARCHBAR_COMBO_LABEL;
	public static String SEARCHBAR_ENTER_SEARCH;
	public static String SEARCHBAR_NEXT;
	public static String SEARCHBAR_NEXT_TOOLTIP;
	public static String SEARCHBAR_PREVIOUS;
	public static String SEARCHBAR_PREVIOUS_TOOLTIP;
	
	public static String SetAdaptiveApplyTypeHandler_0;
	
	public static String SetEventLogFiltersDialog_0;
	public static String SetEventLogFiltersDialog_1;
	public static String SetEventLogFiltersDialog_2;
	public static String SetEventLogFiltersDialog_21;
	public static String SetEventLogFiltersDialog_22;
	public static String SetEventLogFiltersDialog_23;
	public static String SetEventLogFiltersDialog_3;
	public static String SetEventLogFiltersDialog_4;
	public static String SetEventLogFiltersDialog_5;
	public static String SetEventLogFiltersDialog_6;
	public static String SetEventLogFiltersDialog_7;
	public static String SetEventLogFiltersDialog_8;
	
	public static String SetMaximumEventsDisplayedDialog_0;
	public static String SetMaximumEventsDisplayedDialog_1;
	public static String SetMaximumEventsDisplayedDialog_3;

	public static String SetStandardApplyTypeHandler_0;
	
	public static String StartReplicationHandler_0;
	public static String StartReplicationHandler_1;
	public static String StopReplicationHandler_1;
	public static String StopReplicationContinue;
	public static String StopReplicationHandler_2;
	public static String StopReplicationHandler_4;
	public static String StopReplicationHandler_6;
	public static String StopReplicationFailed;
	public static String StopReplication;
	public static String StopReplicationImmediateHandler_1;
	public static String StopReplicationImmediateHandler_2;
	public static String StopReplicationImmediateHandler_4;
	public static String StopReplicationImmediateHandler_6;
	public static String StopReplicationImmediateHandler_7;
	
	public static String SubscriptionGroupGeneralTab_0;
	public static String SubscriptionGroupGeneralTab_1;
	public static String SubscriptionGroupGeneralTab_10;
	public static String SubscriptionGroupGeneralTab_11;
	public static String SubscriptionGroupGeneralTab_12;
	public static String SubscriptionGroupGeneralTab_13;
	public static String SubscriptionGroupGeneralTab_2;
	public static String SubscriptionGroupGeneralTab_3;
	public static String SubscriptionGroupGeneralTab_4;
	public static String SubscriptionGroupGeneralTab_5;
	public static String SubscriptionGroupGeneralTab_6;
	public static String SubscriptionGroupGeneralTab_7;
	public static String SubscriptionGroupGeneralTab_8;
	public static String SubscriptionGroupGeneralTab_9;
	
	public static String SubscriptionView_0;
	public static String SubscriptionView_1;
	public static String SubscriptionView_2;
	public static String SubscriptionView_3;
	public static String SubscriptionView_4;
	public static String SubscriptionView_5;
	public static String SubscriptionView_6;

	/**
	 * Short generic names such as ERROR, ALL or INFO are keys like any other. They stay distinct
	 * from longer keys that contain the same word, for example EVENT_TYPE_ERROR or SUB_ERROR,
	 * because matching is on the whole name.
	 */
	public static String ParkReplMappingsHandler_0;
	public static String ERROR;
	public static String PROBLEM;
	public static String WARNING;
	public static String NORMAL;
	public static String BLOCKED;
	public static String ACTIVE;
	public static String PARKED;
	public static String REPLICATE;
	public static String STANDARD;
	public static String ADAPTIVE;
	public static String ALL;
	public static String INFO;
	

	public static String DeleteReplMappingsHandler_1;
	public static String DeleteReplMappingsHandler_2;
	public static String DeleteReplMappingsHandler_4;
	public static String DeleteReplMappingsHandler_6;
	public static String DeleteReplMappingsHandler_8;
	public static String DeleteSubscriptionHandler_2;
	public static String DeleteSubscriptionHandler_3;
	public static String DeleteSubscriptionHandler_4;
	public static String DeleteSubscriptionHandler_5;

	public static String DiagnosticMetricView_0;
	public static String DiagnosticMetricView_1;
	public static String DiagnosticMetricView_2;
	public static String DiagnosticMetricView_3;
	public static String DiagnosticMetricView_6;

	public static String RefreshDiagnosticViewHandler_0;
	public static String RefreshDiagnosticViewHandler_1;
	
	public static String ReplMappingsView_1;
	public static String ReplMappingsView_2;
	
	public static String ReplUtilities_0;
	public static String ReplUtilities_1;
	public static String ReplUtilities_10;
	public static String ReplUtilities_11;
	public static String ReplUtilities_6;
	public static String ReplUtilities_7;
	public static String ReplUtilities_8;
	public static String ReplUtilities_9;
	

		// read by the replication views, dialogs, wizards and handlers
	public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_CONSTRAINED_TIME;
	public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_CRITICAL_TIME;
	public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_DISCRETE_TIME;
	public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_GROUP1_NAME;
	public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_HEARTBEAT_TIME;
	public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_MAXIMUM_TIME;
	public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_MEAN_TIME;
	/**
	 * Fields in this block follow no key format other than the one NLS needs: the name must equal
	 * the key. So descriptive names and numbered names can be mixed freely.
	 */
	public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_PARAMETER_HEADER;
	public static String ACTIVE_LATENCY_THRESHOLD_DIALOG_RESET_TIME;
	public static String ACTIVE_LATENCY_THRESHOLD_PAGE_DESCRIPTION;
	public static String ACTIVE_LATENCY_THRESHOLD_WINDOW_TITLE;
	public static String ADVANCED_SUBSCRIPTION_APPLY_ATTRIBUTES;
	public static String ADVANCED_SUBSCRIPTION_APPLY_EXIT;
	public static String ADVANCED_SUBSCRIPTION_APPLY_SIZE;
	public static String ADVANCED_SUBSCRIPTION_CACHE;
	public static String ADVANCED_SUBSCRIPTION_CAPTURE_SIZE;
	public static String ADVANCED_SUBSCRIPTION_INTRODUCTION;
	public static String ADVANCED_SUBSCRIPTION_MAXIMUM_PARALLEL_APPLY_PSBS;
	public static String ADVANCED_SUBSCRIPTION_PARALLEL_APPLY_ENABLED;
	public static String ADVANCED_SUBSCRIPTION_PERSISTENT;
	public static String ADVANCED_SUBSCRIPTION_SHELL_TITLE;
	public static String ADVANCED_SUBSCRIPTION_SOURCE_ID;
	public static String ADVANCED_SUBSCRIPTION_SOURCE_SETTINGS;
	public static String APPLY_PROBLEM_ERROR;
	public static String APPLY_THRESHOLD_HEADING;
	public static String APPLY_THRESHOLD_PROBLEM;
	public static String APPLY_THRESHOLD_WARNING;
	public static String APPLY_WARNING_ERROR;
	public static String CANCEL_BUTTON_TEXT;
	public static String CAPTURE_PROBLEM_ERROR;
	public static String CAPTURE_THRESHOLD_HEADING;
	public static String CAPTURE_THRESHOLD_PROBLEM;
	public static String CAPTURE_THRESHOLD_WARNING;
	public static String CAPTURE_WARNING_ERROR;
	public static String CLOSE_BUTTON_TEXT;
	public static String COLLAPSE_ALL;
	public static String DATE;
	public static String DELETE_REPLICATION_MAPPINGS_PROMPT_GROUPING_PROMPT;
	public static String DELETE_REPLICATION_MAPPINGS_PROMPT_MESSAGE;
	public static String DELETE_REPLICATION_MAPPINGS_PROMPT_TITLE;
	public static String DELETE_SUBSCRIPTIONS_PROGRESS_MESSAGE;
	public static String DELETE_SUBSCRIPTIONS_PROMPT_MESSAGE;
	public static String DELETE_SUBSCRIPTIONS_PROMPT_TITLE;
	public static String DESCRIBE_WARNING;
	public static String DESCRIBING;
	public static String DIRECTORY_VALIDATION_RULE_INVALID;
	public static String DISCRETE_TIME_RANGE_ERROR;
	public static String DUPLICATE_APPLY_PSB_NAME;
	public static String DUPLICATE_SOURCE_SOURCE_ID;
	public static String DUPLICATE_SUBSCRIPTION_NAME;
	public static String DUPLICATE_TARGET_SOURCE_ID;
	public static String EIF_EVENTS_VIEW_CONSTRAINED_TIME;
	public static String EIF_EVENTS_VIEW_CRITICAL_TIME;
	public static String EIF_EVENTS_VIEW_CURRENT_VALUE;
	public static String EIF_EVENTS_VIEW_DISCRETE_TIME;
	public static String EIF_EVENTS_VIEW_HEARTBEAT_TIME;
	public static String EIF_EVENTS_VIEW_LAST_OCCURRENCE_TIME;
	public static String EIF_EVENTS_VIEW_LATENCY_STATE;
	public static String EIF_EVENTS_VIEW_MAXIMUM_TIME;
	public static String EIF_EVENTS_VIEW_MEAN_TIME;
	public static String EIF_EVENTS_VIEW_NUMBER_OF_OCCURRENCES;
	public static String EIF_EVENTS_VIEW_PARAMETER;
	public static String EIF_EVENTS_VIEW_RESET_TIME;
	public static String EIF_EVENTS_VIEW_THRESHOLD_SET_NAME;
	public static String ERROR_APPLY_EXIT_INVALID_CHAR;
	public static String ERROR_APPLY_EXIT_MUST_START_LETTER;
	public static String ERROR_APPLY_PSB_NAME_INVALID_CHAR;
	public static String ERROR_SOURCE_ID_TOO_LONG;
	public static String ERROR_SOURCE_ID_INVALID_CHAR;
	public static String ERROR_APPLY_PSB_NAME_TOO_LONG;
	public static String ERROR_SUBSCRIPTION_DESCRIPTION_TOO_LONG;
	public static String ERROR_SUBSCRIPTION_NAME_INVALID_CHAR;
	public static String ERROR_SUBSCRIPTION_NAME_START_WITH_NUMBER;
	public static String ERROR_SUBSCRIPTION_NAME_START_WITH_UNDERSCORE;
	public static String ERROR_SUBSCRIPTION_NAME_TOO_LONG;
	public static String EVENTS_CUSTOM_DIALOG_FROM;
	public static String EVENTS_CUSTOM_DIALOG_GMT_LABEL;
	public static String EVENTS_CUSTOM_DIALOG_MAX_EVENTS_LABEL;
	public static String EVENTS_CUSTOM_DIALOG_MAX_EVENTS_REQUIRED;
	public static String EVENTS_CUSTOM_DIALOG_MAX_EVENTS_TITLE;
	public static String EVENTS_CUSTOM_DIALOG_MAX_EVENTS_VALID_RANGE;
	public static String EVENTS_CUSTOM_DIALOG_TIME;
	public static String EVENTS_CUSTOM_DIALOG_TITLE;
	public static String EVENTS_VIEW_GET_PREVIOUS_LIST;
	public static String EVENTS_VIEW_REFRESH_WARNING_TEXT;
	public static String EVENTS_VIEW_REFRESH_WARNING_TITLE;
	public static String EVENTS_VIEW_RETRIEVE_EVENTS;
	public static String EVENTS_VIEW_RETRIEVE_EVENTS_24_HOURS;
	public static String EVENTS_VIEW_RETRIEVE_EVENTS_CUSTOM;
	public static String EVENTS_VIEW_RETRIEVE_EVENTS_ONE_HOUR;
	public static String EVENTS_VIEW_RETRIEVE_EVENTS_SIX_HOURS;
	public static String EVENTS_VIEW_STATUS_LINE;
	public static String EXPAND_ALL;
	/**
	 * A key that ends in a digit, such as ErrorMessagesDialog_0, and one that ends in words, such
	 * as EventLogDetailsDialog_EventType, are handled identically. A suffix never selects a
	 * variant or a plural form on its own.
	 */
	public static String ErrorMessagesDialog_0;
	public static String EventLogDetailsDialog_EventType;
	public static String ExportMetricsWizardFirstPage_Add_Comments;
	public static String ExportMetricsWizardFirstPage_Comments_Label;
	public static String ExportMetricsWizardFirstPage_Compress_Output;
	public static String FILENAME_VALIDATION_RULE_REQUIRED;
	public static String GENERATE_PSB_DIALOG_DESCRIPTION;
	public static String GENERATE_PSB_DIALOG_TITLE;
	public static String GET_DATA_SET_DIALOG_DATASETS_LABEL;
	public static String GET_DATA_SET_DIALOG_DATASET_LABEL;
	public static String GET_DATA_SET_DIALOG_LOGIN_TITLE;
	public static String GET_DATA_SET_DIALOG_LOOKUP_BUTTON_LABEL;
	public static String GET_DATA_SET_DIALOG_MEMBERS_LABEL;
	public static String GET_DATA_SET_DIALOG_MESSAGE;
	public static String GET_DATA_SET_DIALOG_PPOGRESS_CONNECTING;
	public static String GET_DATA_SET_DIALOG_PPOGRESS_UPDATING_DATASETS;
	public static String GET_DATA_SET_DIALOG_PPOGRESS_UPDATING_MEMBERS;
	public static String GET_DATA_SET_DIALOG_RESULT_FOUND_MANY;
	public static String GET_DATA_SET_DIALOG_RESULT_FOUND_ONE;
	public static String GET_DATA_SET_DIALOG_RESULT_NO_MEMBERS;
	public static String GET_DATA_SET_DIALOG_RESULT_WARNING;
	public static String GET_DATA_SET_DIALOG_TITLE;
	public static String GET_EVENTS_PROGRESS_MESSAGE;
	public static String GET_EVENTS_PROGRESS_MESSAGE_DONE;
	public static String HEARTBEAT_TIME_RANGE_ERROR;
	public static String INVALID_VSAM_SEARCH_QUERY;
	public static String LATENCY_PROBLEM_ERROR;
	public static String LATENCY_THRESHOLD_HEADING;
	public static String LATENCY_THRESHOLD_PAGE_DESCRIPTION;
	public static String LATENCY_THRESHOLD_PROBLEM;
	public static String LATENCY_THRESHOLD_PROGRESS_WINDOW_TITLE;
	public static String LATENCY_THRESHOLD_WARNING;
	public static String LATENCY_THRESHOLD_WINDOW_TITLE;
	public static String LATENCY_WARNING_ERROR;
	public static String MAX_TIME_DISCRETE_ERROR;
	public static String MAX_TIME_RANGE_ERROR;
	public static String MAX_TIME_RESET_ERROR;
	public static String MEAN_TIME_RANGE_ERROR;
	public static String MICROSECONDS;
	public static String MODIFY_DBDS_DIALOG_LOG_POSITION_GROUP;
	public static String ModifyExistingDBDsDialog_0;
	public static String ModifyExistingDBDsDialog_21;
	public static String ModifyExistingDBDsDialog_5;
	public static String ModifyExistingDBDsDialog_7;
	public static String ModifyExistingDBDsDialog_9;
	public static String NAME_FORMAT_ERROR;
	public static String NAME_FORMAT_ERROR_STARTS_WITH_NUMBER;
	public static String NAME_FORMAT_ERROR_STARTS_WITH_UNDERSCORE;
	public static String NAME_LENGTH_ERROR;
	public static String NAME_MISSING_ERROR;
	public static String NAME_UNIQUENESS_ERROR;
	public static String NEW_SUBSCRIPTION_ADVANCED_SETTINGS;
	public static String NEW_SUBSCRIPTION_APPLY_PSB;
	public static String NEW_SUBSCRIPTION_DESCRIPTION;
	public static String NEW_SUBSCRIPTION_DIALOG_TITLE;
	public static String NEW_SUBSCRIPTION_IDENTIFICATION;
	public static String NEW_SUBSCRIPTION_INTRODUCTION;
	public static String NEW_SUBSCRIPTION_NAME;
	public static String NEW_SUBSCRIPTION_SERVERS;
	public static String NEW_SUBSCRIPTION_SOURCE;
	public static String NEW_SUBSCRIPTION_TARGET;
	public static String OK_BUTTON_TEXT;
	public static String PAARequest_DeleteRMs_6;
	public static String PARK_REPLICATION_MAPPING_HANDLER;
	public static String REPLICATION_MAPPINGS_ADD_ADD_SELECTED_DBD_TOOLTIP;
	public static String REPLICATION_MAPPINGS_ADD_ADD_SELECTED_DSN_TOOLTIP;
	public static String REPLICATION_MAPPINGS_ADD_DESCRIPTION_I2I;
	public static String REPLICATION_MAPPINGS_ADD_DESCRIPTION_V2V;
	public static String REPLICATION_MAPPINGS_ADD_DISABLE_PARALLEL_APPLY;
	public static String REPLICATION_MAPPINGS_ADD_DISABLE_PARALLEL_APPLY_DESCRIPTION;
	public static String REPLICATION_MAPPINGS_ADD_ENTER_SEARCH;
	public static String REPLICATION_MAPPINGS_ADD_GET_DBD_PROGRESS;
	public static String REPLICATION_MAPPINGS_ADD_GET_DBD_PROGRESS_DONE;
	public static String REPLICATION_MAPPINGS_ADD_GET_DBD_TITLE;
	public static String REPLICATION_MAPPINGS_ADD_MATCHED_DBD;
	public static String REPLICATION_MAPPINGS_ADD_MATCHED_DSN;
	public static String REPLICATION_MAPPINGS_ADD_PROGRESS_DBD_SEARCH;
	public static String REPLICATION_MAPPINGS_ADD_PROGRESS_DSN_SEARCH;
	public static String REPLICATION_MAPPINGS_ADD_PROGRESS_ERROR;
	public static String REPLICATION_MAPPINGS_ADD_PROGRESS_PROCESSING;
	public static String REPLICATION_MAPPINGS_ADD_PROGRESS_TITLE;
	public static String REPLICATION_MAPPINGS_ADD_REMOVE_SELECTED_DBD_TOOLTIP;
	public static String REPLICATION_MAPPINGS_ADD_REMOVE_SELECTED_DSN_TOOLTIP;
	public static String REPLICATION_MAPPINGS_ADD_SEARCH;
	public static String REPLICATION_MAPPINGS_ADD_SEARCH_COUNT;
	public static String REPLICATION_MAPPINGS_ADD_SEARCH_COUNT_WARNING;
	public static String REPLICATION_MAPPINGS_ADD_SELECTED_DBD;
	public static String REPLICATION_MAPPINGS_ADD_SELECTED_DSN;
	public static String REPLICATION_MAPPINGS_ADD_TITLE;
	public static String REPLICATION_MAPPINGS_ADD_VIEW_DBD;
	public static String REPLICATION_MAPPINGS_ADD_VIEW_DESCRIPTION;
	public static String REPLICATION_MAPPINGS_ADD_VIEW_NO_SEGMENTS;
	public static String REPLICATION_MAPPINGS_ADD_VIEW_SELECTED;
	public static String REPLICATION_MAPPINGS_ADD_VIEW_TITLE;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_ADAPTIVE_APPLY;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_ADAPTIVE_APPLY_DESCRIPTION;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_ADAPTIVE_APPLY_TT;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_APPLY_GROUP;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_DESCRIPTION;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_ACTIVATE_CURRENT_CHECK;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_ACTIVATE_SPECIFIC_CHECK;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_CHECK;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_DATE;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_GROUP;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_MICROSECONDS;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_SELECTED_TIME;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_TAIWAN_STANDARD_TIME;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_TIME;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_TIMEZONE;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_STANDARD_APPLY;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_STANDARD_APPLY_DESCRIPTION;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_STANDARD_APPLY_TT;
	public static String REPLICATION_MAPPINGS_APPLY_TYPE_TITLE;
	public static String REPLICATION_MAPPINGS_SUMMARY_APPLY_TYPE;
	public static String REPLICATION_MAPPINGS_SUMMARY_DESCRIPTION;
	public static String REPLICATION_MAPPINGS_SUMMARY_LOG_POSITION;
	public static String REPLICATION_MAPPINGS_SUMMARY_LOG_POSITION_CURRENT;
	public static String REPLICATION_MAPPINGS_SUMMARY_LOG_POSITION_PARKED;
	public static String REPLICATION_MAPPINGS_SUMMARY_NAME;
	public static String REPLICATION_MAPPINGS_SUMMARY_TITLE;
	public static String REPLICATION_MAPPINGS_TITLE;
	public static String REPLICATION_MAPPINGS_VALIDATE_AUGMENTED;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_ATTRIBUTES;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_DBD;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_DSN;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_DSN_TYPE;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_ERRORS;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_KEY_LENGTH;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_KEY_OFFSET;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_MAX_RECORD_LENGTH;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_MISMATCH_HIEARCHY;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_NO_MATCH;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_SEGMENTS;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_SEGMENT_NO_MATCH;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_SOURCE_DBD;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_SOURCE_DSN;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_SOURCE_NOT_EXIST;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_DBD;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_DSN;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_DSN_UNKNOWN;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_NOT_EXIST;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_TITLE_DBD;
	public static String REPLICATION_MAPPINGS_VALIDATE_COMPARE_TITLE_DSN;
	public static String REPLICATION_MAPPINGS_VALIDATE_DBD_NAME;
	public static String REPLICATION_MAPPINGS_VALIDATE_DESCRIPTION_I2I;
	public static String REPLICATION_MAPPINGS_VALIDATE_DESCRIPTION_V2V;
	public static String REPLICATION_MAPPINGS_VALIDATE_DSN_NAME;
	public static String REPLICATION_MAPPINGS_VALIDATE_EXISTS;
	public static String REPLICATION_MAPPINGS_VALIDATE_GENERATE;
	public static String REPLICATION_MAPPINGS_VALIDATE_LOG_STREAM_ID;
	public static String REPLICATION_MAPPINGS_VALIDATE_MATCHING_DBD;
	public static String REPLICATION_MAPPINGS_VALIDATE_MATCHING_DSN;
	public static String REPLICATION_MAPPINGS_VALIDATE_NO;
	public static String REPLICATION_MAPPINGS_VALIDATE_PSB_BROWSE;
	public static String REPLICATION_MAPPINGS_VALIDATE_PSB_GROUP;
	public static String REPLICATION_MAPPINGS_VALIDATE_PSB_INFO;
	public static String REPLICATION_MAPPINGS_VALIDATE_PSB_LOCATION;
	public static String REPLICATION_MAPPINGS_VALIDATE_PSB_NAME;
	public static String REPLICATION_MAPPINGS_VALIDATE_PSB_OVERWRITE;
	public static String REPLICATION_MAPPINGS_VALIDATE_PSB_REQUIRED;
	public static String REPLICATION_MAPPINGS_VALIDATE_QUESTION;
	public static String REPLICATION_MAPPINGS_VALIDATE_TITLE;
	public static String REPLICATION_MAPPINGS_VALIDATE_VALIDATE_ALL;
	public static String REPLICATION_MAPPINGS_VALIDATE_VALIDATE_SELECTED_DBD;
	public static String REPLICATION_MAPPINGS_VALIDATE_VALIDATE_SELECTED_DSN;
	public static String REPLICATION_MAPPINGS_VALIDATE_YES;
	public static String RESET_TIME_MAX_ERROR;
	public static String RESET_TIME_PERCENTAGE_ERROR;
	public static String RESET_TIME_RANGE_ERROR;
	/**
	 * ReplicationState and TaiwanStandardTime show that case style is free. The key in the file
	 * must use exactly this capitalization, or the field gets the missing-message text.
	 */
	public static String ReplicationState;
	public static String SCHEDEND_COLUMN;
	public static String SCHEDULE_END_DIALOG_POSITION_GROUP;
	public static String START_REPLICATION_PROGRESS;
	public static String START_REPLICATION_PROGRESS_SUCCESS;
	public static String START_REPLICATION_TITLE;
	public static String STOP_REPLICATION_PROGRESS;
	public static String STOP_REPLICATION_PROGRESS_SUCCESS;
	public static String SUBSCRIPTION_PROPERTIES_DIALOG_TITLE;
	public static String SUBSCRIPTION_PROPERTIES_INTRODUCTION;
	public static String SUBSCRIPTION_REPLICATION_MAPPINGS_PROMPT_QUESTION;
	public static String SUBSCRIPTION_REPLICATION_MAPPINGS_PROMPT_STOP;
	public static String SUBSCRIPTION_VALIDATION_SPECIFY_NAME;
	public static String SUBSCRIPTION_VALIDATION_SPECIFY_PSB_NAME;
	public static String SUBSCRIPTION_VALIDATION_SPECIFY_SOURCE_ID;
	public static String ScheduleEndDialog_0;
	public static String ScheduleEndDialog_21;
	public static String ScheduleEndDialog_5;
	public static String ScheduleEndDialog_7;
	public static String ScheduleEndDialog_9;
	public static String SetDateGenericDialog_0;
	public static String SetDateGenericDialog_6;
	public static String SubscriptionGroupGeneralTab_ApplyExit;
	public static String SubscriptionGroupGeneralTab_MaxParallelApplyPSBs;
	public static String SubscriptionGroupGeneralTab_ParallelApplyEnabled;
	public static String SubscriptionGroupGeneralTab_ParallelApplyEnabledFalse;
	public static String SubscriptionGroupGeneralTab_ParallelApplyEnabledTrue;
	public static String TIME;
	public static String TaiwanStandardTime;
	public static String VALIDATION_DIALOG_DESCRIPTION;
	public static String VALIDATION_DIALOG_TITLE;
	public static String VALIDATION_PAGE_PSB_GENERATING;
	public static String VALIDATION_PAGE_PSB_IN_USE_DIALOG_MESSAGE;
	public static String VALIDATION_PAGE_PSB_IN_USE_DIALOG_TITLE;
	public static String VALIDATION_PAGE_PSB_OVERWRITE_PSB_DIALOG_MESSAGE;
	public static String VALIDATION_PAGE_PSB_OVERWRITE_PSB_DIALOG_TITLE;
	/**
	 * A new field must be declared without an initializer. An initializer written below the static
	 * block would run after loading and overwrite the loaded text. One written above it would be
	 * replaced by NLS anyway.
	 */
	public static String VALIDATION_PAGE_VALIDATION_IN_PROGRESS;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Declared only so the compiler does not add a public default constructor. Nothing in this
	 * class calls it.
	 */
	private Messages() {
	}
}
