/*
 * Central list of preference store keys, plus one numeric limit. The keys are shared by the option
 * pages that edit values and by the initializer that sets their defaults. Keys are plain strings
 * grouped by a dotted prefix, and the store matches them exactly, so changing a key's text leaves
 * values saved under the old text unread.
 */
package com.ibm.datatools.cac.preferences;

public final class PreferencesConstants {

	/**
	 * Of these two keys, only the prompt key gets a default in PreferenceInitializer; the launch
	 * key starts at the store's built-in default for its type.
	 */
	public static final String SUBSCRIPTION_CREATION_PROMPT_REPLICATION_MAPPINGS = "Replication.SubscriptionCreationPromptReplicationMappings"; //$NON-NLS-1$
	public static final String SUBSCRIPTION_CREATION_LAUNCH_REPLICATION_MAPPINGS = "Replication.SubscriptionCreationLaunchReplicationMappings"; //$NON-NLS-1$
	public static final String METRIC_POLLING_RATE = "Metric.PollingRate"; //$NON-NLS-1$
	public static final String METRIC_LATENCY_WARNING = "Metric.LatencyWarning"; //$NON-NLS-1$
	public static final String METRIC_LATENCY_PROBLEM = "Metric.LatencyProblem"; //$NON-NLS-1$
	public static final String METRIC_CAPTURE_WARNING = "Metric.CaptureWarning"; //$NON-NLS-1$
	public static final String METRIC_CAPTURE_PROBLEM = "Metric.CaptureProblem"; //$NON-NLS-1$
	public static final String METRIC_APPLY_WARNING = "Metric.ApplyWarning"; //$NON-NLS-1$
	public static final String METRIC_APPLY_PROBLEM = "Metric.ApplyProblem"; //$NON-NLS-1$
	public static final String METRIC_HISTORY = "Metric.HistoryCount"; //$NON-NLS-1$
	/**
	 * Not a key: this number caps the service metric history count in PreferenceInitializer, where
	 * a larger stored value is reset to 500.
	 */
	public static final int MAXIMUM_IN_MEMORY_METRICS = 500;
	
	//Service Metric Preferences
	public static final String SERVICE_METRIC_POLLING_RATE = "ServiceMetric.PollingRate"; //$NON-NLS-1$
	public static final String SERVICE_METRIC_HISTORY = "ServiceMetric.HistoryCount"; //$NON-NLS-1$
	public static final String SERVICE_METRIC_CONFIRM = "ServiceMetric.ConfirmRefresh"; //$NON-NLS-1$

	// Connection preferences
	public static final String CONNECTION_TIMEOUT_VALUE = "Connection.timeOut"; //$NON-NLS-1$

	public static final String TRACE_PAA_MESSAGES = "Trace.paaMessages"; //$NON-NLS-1$
    public static final String TRACE_MAA_MESSAGES = "Trace.maaMessages"; //$NON-NLS-1$

	// Host Mapping Options
	public static final String MAPPING_UNSIGNEDNUMERIC = "Map.UnsignedNumeric"; //$NON-NLS-1$
	/**
	 * The mapping keys hold the short codes of the Mapping page radio buttons, such as C or D for
	 * unsigned numeric.
	 */
	public static final String MAPPING_UNSIGNEDHALFWORD = "Map.UnsignedHalfWord"; //$NON-NLS-1$
	public static final String MAPPING_UNSIGNEDWORD = "Map.UnsignedWord"; //$NON-NLS-1$
	public static final String MAPPING_LONGVARCHAR = "Map.LongVarChar"; //$NON-NLS-1$
	public static final String MAPPING_LONGVARGRAPHIC = "Map.LongVarGraphic"; //$NON-NLS-1$

	// Adabas Preferences
	public static final String ADABAS_DICTIONARY = "Adabas.Dictionary"; //$NON-NLS-1$
	/**
	 * The Adabas keys hold mixed types: dictionary, VARCHAR, long VARCHAR and max occurs are
	 * integers, date and time are format strings, server time and synonym are booleans, and group
	 * holds a string.
	 */
	public static final String ADABAS_DATE = "Adabas.Date"; //$NON-NLS-1$
	public static final String ADABAS_TIME = "Adabas.Time"; //$NON-NLS-1$
	public static final String ADABAS_SERVERTIME = "Adabas.ServerTime"; //$NON-NLS-1$
	public static final String ADABAS_GROUP = "Adabas.Group"; //$NON-NLS-1$
	public static final String ADABAS_VARCHAR = "Adabas.VarChar"; //$NON-NLS-1$
	public static final String ADABAS_LVARCHAR = "Adabas.LvarChar"; //$NON-NLS-1$
	public static final String ADABAS_MAXOCCURS = "Adabas.MaxOccurs"; //$NON-NLS-1$
	public static final String ADABAS_SYNONYM = "Adabas.Synonym"; //$NON-NLS-1$
	
	//CICS TS Preferences
	public static final String CICSVSAM_APPLID = "CICSVSAM.Applid"; //$NON-NLS-1$
	public static final String CICSVSAM_CICSAPPLID = "CICSVSAM.CicsApplid"; //$NON-NLS-1$
	public static final String CICSVSAM_LOGMODE = "CICSVSAM.Logmode"; //$NON-NLS-1$
	public static final String CICSVSAM_TRANID = "CICSVSAM.Tranid"; //$NON-NLS-1$
	public static final String CICSVSAM_NETNAME = "CICSVSAM.NetName"; //$NON-NLS-1$
	/**
	 * The key text ends in DSBName while the constant is named DSNNAME; the store uses the text,
	 * so it must stay as it is for saved values to be found.
	 */
	public static final String CICSVSAM_DSNNAME = "CICSVSAM.DSBName"; //$NON-NLS-1$
	
	//FTP Options
	public static final String FTPOPTION_SUBCOMMAND = "FTPOPTION.Subcommand"; //$NON-NLS-1$

}
