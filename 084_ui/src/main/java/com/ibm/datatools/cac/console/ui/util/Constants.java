package com.ibm.datatools.cac.console.ui.util;

/**
 * Constants used in the console UI
 *
 */
public final class Constants {


	// Preferences

	/**
	 * To get the polling rate preference. 
	 */
	public static final String METRIC_POLLING_RATE = "Metric.PollingRate";

	/**
	 * To get the preference for latency warning threshold.  
	 */
	public static final String METRIC_LATENCY_WARNING = "Metric.LatencyWarning";

	/**
	 * To get the preference for latency problem threshold.  
	 */
	public static final String METRIC_LATENCY_PROBLEM = "Metric.LatencyProblem";

	/**
	 * To get the preference for capture warning threshold.
	 */
	public static final String METRIC_CAPTURE_WARNING = "Metric.CaptureWarning";

	/**
	 * To get the preference for capture problem threshold.
	 */
	public static final String METRIC_CAPTURE_PROBLEM = "Metric.CaptureProblem";

	/**
	 * To get the preference for apply warning threshold.
	 */
	public static final String METRIC_APPLY_WARNING = "Metric.ApplyWarning";

	/**
	 * To get the preference for apply problem threshold.
	 */
	public static final String METRIC_APPLY_PROBLEM = "Metric.ApplyProblem";

	/**
	 * To get the preference for the number of historical polls to keep for monitor metrics.
	 */
	public static final String METRIC_HISTORY = "Metric.HistoryCount";

	/**
	 * To get the preference for service metric polling rate. 
	 */
	public static final String SERVICE_METRIC_POLLING_RATE = "ServiceMetric.PollingRate";
	
	/**
	 * To get the preference for the number of historical polls to keep for service metrics.
	 */
	public static final String SERVICE_METRIC_HISTORY = "ServiceMetric.HistoryCount";
	
	/**
	 * To get the preference for confirm refresh service metrics.
	 */
	public static final String SERVICE_METRIC_CONFIRM = "ServiceMetric.ConfirmRefresh";	

    /**
     * To define unique infopop ID for each of the UI elements in the framework.
     */ 
    public static final String INFOPOP_HELP_ID = "com.ibm.datatools.db2.cac.ui.infopop."; //$NON-NLS-1$
    
    /**
     * Help ids for the preference pages.
     */
	
	public static final String PREF_SUB =  "pref_subscr_metric";
	/**
	 * Like PREF_SUB and CONSOLE_EXPLORER, this value is a bare id without the INFOPOP_HELP_ID
	 * prefix, which already ends in a dot. Joining the two gives
	 * com.ibm.datatools.db2.cac.ui.infopop.pref_repl_diagnostics.
	 */
	public static final String PREF_DIAG = "pref_repl_diagnostics";
	
	
	/**
	 * Help id for the console explorer view
	 */
	public static final String        CONSOLE_EXPLORER              = "console_explorer_view";
	
}
