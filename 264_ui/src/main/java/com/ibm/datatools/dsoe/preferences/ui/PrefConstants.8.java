package com.ibm.datatools.dsoe.preferences.ui;

import java.io.File;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Holds preference-store keys and UI labels. Most keys are built as prefix, base name, then
 * SUFFIX_ZOS or SUFFIX_LUW, so the same base name can be stored once per platform.
 */
public class PrefConstants
{
    /**
     * Static fields are initialized in textual order, so these two must stay above every key that
     * appends them. Their text comes from PrefResource, so editing that resource renames every
     * suffixed key, and values saved under the old names are no longer found.
     */
    public static final String SUFFIX_ZOS = PrefResource.getText("SUFFIX_ZOS");
    /**
     * Must resolve to text that differs from SUFFIX_ZOS. Otherwise keys that share a base name,
     * such as FREQUENCY.VALUE.COUNT and QUANTILE.COUNT, become the same key.
     */
    public static final String SUFFIX_LUW = PrefResource.getText("SUFFIX_LUW");


    /**
     * Stays null until initialize has run.
     */
    public static String RUNTIME_WORKSPACE_PATH;
    /**
     * Must run before RUNTIME_WORKSPACE_PATH is read. The property must be present and be a
     * String, or this throws a NullPointerException or a ClassCastException.
     */
    public static void initialize(Properties props)
    {
        RUNTIME_WORKSPACE_PATH = (String) props.get("RUNTIME_WORKSPACE_PATH");
        // make sure the workspace path ends with a separator
        if (!RUNTIME_WORKSPACE_PATH.endsWith("/") && !RUNTIME_WORKSPACE_PATH.endsWith("\\"))
            RUNTIME_WORKSPACE_PATH = RUNTIME_WORKSPACE_PATH + File.separator;
    }
    
    /**
     * Returns the store of the PrefUIPlugin default instance, not a store owned by this class.
     */
    public static IPreferenceStore getPreferenceStore()
    {
        return PrefUIPlugin.getDefault().getPreferenceStore();
    }
    
    public static void exceptionLogTrace(Throwable throwable, String className,
            String methodName, String message)
    {
    }
    /**
     * Labels are looked up once, when the class loads. Later changes to the resource text are not
     * picked up.
     */
    public static String BLU_PAGE_RADIOBUTTON_LABEL_CUSTOM_TS = PrefResource
            .getText("BLU_PAGE_RADIOBUTTON_LABEL_CUSTOM_TS");
    public static String BLU_PAGE_GROUP_TITLE_TS_COLUMN_ORGANIZAED = PrefResource
            .getText("BLU_PAGE_GROUP_TITLE_TS_COLUMN_ORGANIZAED");
    public static String BLU_PAGE_RADIOBUTTON_LABEL_AUTO = PrefResource
            .getText("BLU_PAGE_RADIOBUTTON_LABEL_AUTO");
    public static String BLU_PAGE_CHECKBUTTON_LABEL_PROMPT = PrefResource
            .getText("BLU_PAGE_CHECKBUTTON_LABEL_PROMPT");
    public static String BLU_PAGE_RB_LABEL_NONE = PrefResource
            .getText("BLU_PAGE_RB_LABEL_NONE");
    public static String BLU_PAGE_TEXT_LABEL_NONE = PrefResource
            .getText("BLU_PAGE_TEXT_LABEL_NONE");

    public static String BLU_PAGE_RB_LABEL_LOW = PrefResource
            .getText("BLU_PAGE_RB_LABEL_LOW");
    public static String BLU_PAGE_TEXT_LABEL_LOW = PrefResource
            .getText("BLU_PAGE_TEXT_LABEL_LOW");

    public static String BLU_PAGE_RB_LABEL_MEDIUM = PrefResource
            .getText("BLU_PAGE_RB_LABEL_MEDIUM");
    public static String BLU_PAGE_TEXT_LABEL_MEDIUM = PrefResource
            .getText("BLU_PAGE_TEXT_LABEL_MEDIUM");

    public static String BLU_PAGE_RB_LABEL_HIGH = PrefResource
            .getText("BLU_PAGE_RB_LABEL_HIGH");
    public static String BLU_PAGE_TEXT_LABEL_HIGH = PrefResource
            .getText("BLU_PAGE_TEXT_LABEL_HIGH");
    public static String BLU_PAGE_GROUP_LABEL_IUD = PrefResource
            .getText("BLU_PAGE_GROUP_LABEL_IUD");

    public static String BLU_PAGE_CHECKBUTTON_LABEL_SHADOW = PrefResource
            .getText("BLU_PAGE_CHECKBUTTON_LABEL_SHADOW");

    /**
     * These prefixes have no trailing dot, so each key appends one, e.g.
     * "com.ibm.datatools.dsoe.ape.luw.inflow_highlight_color".
     */
    public static final String APE_PREDERENCE_KEY_ZOS_PROFIX = "com.ibm.datatools.dsoe.ape.zos";
    public static final String APE_PREDERENCE_KEY_LUW_PROFIX = "com.ibm.datatools.dsoe.ape.luw";
    public static final String APE_PREDERENCE_KEY_LUW_INFLOW_HIGHLIGHT_COLOR = APE_PREDERENCE_KEY_LUW_PROFIX
            + ".inflow_highlight_color";
    public static final String APE_PREDERENCE_KEY_LUW_OUTFLOW_HIGHLIGHT_COLOR = APE_PREDERENCE_KEY_LUW_PROFIX
            + ".outflow_highlight_color";
    public static final String APE_PREDERENCE_KEY_LUW_HIGHLIGHTED_OPERATORS = APE_PREDERENCE_KEY_LUW_PROFIX
            + ".highlighted_operators";
    public static final String APE_PREDERENCE_KEY_ZOS_HIGHLIGHT_COLOR = APE_PREDERENCE_KEY_ZOS_PROFIX
            + ".highlight_color";

    /**
     * This key and the other bare keys here carry no prefix or platform suffix, so one value
     * serves both platforms.
     */
    public static final String TASK_LAUNCH_HIDE_SELECTION = "TASK_LAUNCH_HIDE_SELECTION";

    public static String DIALOG_TRACE_CLEAR = "The trace was cleared successfully.";
    
    public static final String WCC_STMT_COUNT_PER_PAGE = "WCC_STMT_COUNT_PER_PAGE";
    
	/**
	 * The trailing dot is part of the prefix, e.g. QSA + "SORT.NUMBER" + SUFFIX_ZOS gives
	 * "QSA.SORT.NUMBER" followed by the ZOS suffix text.
	 */
	public static final String QSA = "QSA.";
	//Statistics Advisor
	public static final String SA_COMMON_ENABLE_VOLATILE_ZOS = QSA + "COMMON_ENABLE_VOLATILE" + SUFFIX_ZOS;
	public static final String SA_COMMON_ENABLE_XML_ZOS = QSA + "COMMON_ENABLE_XML" + SUFFIX_ZOS;
	//for enable drf
	public static final String SA_COMMON_ENABLE_DRF_ZOS = QSA + "COMMON_ENABLE_DRF" + SUFFIX_ZOS;

	public static final String SA_COMMON_OBSOLETE_ZOS = QSA + "COMMON_OBSOLETE" + SUFFIX_ZOS;
	public static final String SA_COMMON_OBSOLETE_DAYS_ZOS = QSA + "COMMON_OBSOLETE_DAYS" + SUFFIX_ZOS;
	public static final String SA_COMMON_TOLERANCE_ZOS = QSA +"COMMON_TOLERANCE"+SUFFIX_ZOS;
	public static final String SA_COMMON_TOLERANCE_DAYS_ZOS = QSA +"COMMON_TOLERANCE_DAYS"+SUFFIX_ZOS;
	public static final String SA_COMMON_LITERAL_BLANK_ZOS = QSA + "LITERAL.BLANK" + SUFFIX_ZOS;
	public static final String SA_COMMON_PREDEFINED_DEFAULTS_ZOS = QSA + "COMMON_PERDEFINED_DEFAULTS" + SUFFIX_ZOS;
	
	/**
	 * A bare prefix with neither QSA nor a platform suffix, unlike its neighbours.
	 */
	public static final String SA_COMMON_DEFAULT_ZOS = "DEFAULT.";
 	public static final String SA_DISTRIBUTION_STATS_ZOS = QSA + "SA_DISTRIBUTION_STATS" + SUFFIX_ZOS;
	public static final String SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS = QSA + "SA_COLLECT_HISTOGRAM_FOR_RANGE_OP" + SUFFIX_ZOS;
	public static final String SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_ZOS = QSA + "SA_COLLECT_HISTOGRAM_FOR_LIKE_OP" + SUFFIX_ZOS;
	public static final String SA_CHECK_CONFILCT_ZOS = QSA + "SA_CHECK_CONFLICT" + SUFFIX_ZOS;
	public static final String SA_CHECK_CORRELATION_ZOS = QSA + "SA_CHECK_CORRELATION" + SUFFIX_ZOS;     
	public static final String SA_ENABLE_REOPT_ZOS = QSA + "SA_ENABLE_REOPT" + SUFFIX_ZOS;

	/**
	 * The "WSA." prefix is written inline, so changing it means editing each WSA key separately.
	 */
	public static final String WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS = "WSA." + "WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP" + SUFFIX_ZOS;
	public static final String WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP_ZOS = "WSA." + "WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP" + SUFFIX_ZOS;
	public static final String WSA_AGGRESSIVE_COLLECT_ZOS = "WSA." + "WSA_AGGRESSIVE_COLLECT" + SUFFIX_ZOS;

	public static final String SA_COMMON_SORT_DEVT_ENABLE_ZOS = QSA + "COMMON_ENABLE_SORTDEVT" + SUFFIX_ZOS;
	public static final String SA_COMMON_SORT_DEVT_ZOS = QSA + "SORT.DEVT" + SUFFIX_ZOS;
	public static final String SA_COMMON_SORT_NUMBER_ENABLE_ZOS = QSA + "COMMON_ENABLE_SORTNUM" + SUFFIX_ZOS;
	public static final String SA_COMMON_SORT_NUMBER_ZOS = QSA + "SORT.NUMBER" + SUFFIX_ZOS;
  
	/**
	 * The LUW key below uses the same base text and differs only by suffix.
	 */
	public static final String SA_COMMON_FREQVAL_COUNT_ZOS = QSA + "FREQUENCY.VALUE.COUNT" + SUFFIX_ZOS;
	public static final String SA_COMMON_QUANTILE_COUNT_ZOS = QSA + "QUANTILE.COUNT"+ SUFFIX_ZOS;

	public static final String SA_COMMON_RUNSTATS_REPORT_ZOS = QSA + "COMMON_RUNSTATS_REPORT"+SUFFIX_ZOS;
	public static final String SA_COMMON_SAMPLING_ENABLE_ZOS = QSA + "COMMON_ENABLE_SAMPLING"+SUFFIX_ZOS;
    
    public static final String SA_COMMON_SAMPLING_RATE_ZOS = QSA + "COMMON_SAMPLING_RATE"+SUFFIX_ZOS;
	public static final String SA_COMMON_SAMPLING_THRESHOLD_ZOS = QSA + "COMMON_SAMPLING_THRESHOLD"+SUFFIX_ZOS;
	public static final String SA_TS_ACCESS_OPTIONS_ZOS = QSA +"RUNSTATS.SHRLEVEL" + SUFFIX_ZOS;
    
    public static final String SA_UPDATE_ZOS = QSA +"RUNSTATS.UPDATE" + SUFFIX_ZOS;
	public static final String SA_HISTORY_ZOS = QSA +"RUNSTATS.HISTORY" + SUFFIX_ZOS;
	public static final String SA_FORCEROLLUP_ZOS = QSA +"RUNSTATS.FORCEROLLUP" + SUFFIX_ZOS;
    
    //  Workload Statistics Advisor
	public static final String WSA_UNIFORM_THRESHOLD_ZOS = "WSA.UNIFORM_THRESHOLD" + SUFFIX_ZOS; 
	public static final String WSA_FREQ_THRESHOLD_FOR_SINGLE_COLUMN_ZOS = "WSA.FREQ_THRESHOLD_FOR_SINGLE_COLUMN" + SUFFIX_ZOS; 
	public static final String WSA_FREQ_THRESHOLD_FOR_MULTI_COLUMN_ZOS = "WSA.FREQ_THRESHOLD_FOR_MULTI_COLUMN" + SUFFIX_ZOS; 
	public static final String WSA_HIST_THRESHOLD_FOR_SINGLE_COLUMN_ZOS = "WSA.HIST_THRESHOLD_FOR_SINGLE_COLUMN" + SUFFIX_ZOS; 
	public static final String WSA_HIST_THRESHOLD_FOR_MULTI_COLUMN_ZOS = "WSA.HIST_THRESHOLD_FOR_MULTI_COLUMN" + SUFFIX_ZOS; 
	
	//LUW SA
	public static final String SA_COMMON_ENABLE_VOLATILE_LUW = QSA + "ENABLE_VOLATILE" + SUFFIX_LUW;
	public static final String SA_COMMON_ENABLE_XML_LUW = QSA + "ENABLE_XML" + SUFFIX_LUW;
	
	public static final String SA_COMMON_CHECK_COLUMN_GROUPS_LUW = QSA + "CHECK_COLUMN_GROUPS"+SUFFIX_LUW;
    public static final String SA_COMMON_CHECK_DETAILED_INDEX_STATS_LUW = QSA+"CHECK_DETAILED_INDEX_STATS"+SUFFIX_LUW;
    public static final String SA_COMMON_CHECK_STATS_VIEW_LUW = QSA+"CHECK_STATS_VIEW"+SUFFIX_LUW;
    
    public static final String SA_COMMON_STATISTICS_OBSOLETE_LUW = QSA + "STATISTICS.OBSOLETE"+SUFFIX_LUW;
    public static final String SA_COMMON_OBSOLETE_DAYS_LUW = QSA + "OBSOLETE.DAYS"+SUFFIX_LUW;
    public static final String SA_CHECK_INCONSISTENT_STATS_LUW = QSA+"CHECK_INCONSISTENT_STATS"+SUFFIX_LUW;
    
    public static final String WSA_STATS_REF_INT_LUW = "WSA.STATS_REF_INT"+SUFFIX_LUW; 
    public static final String WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW = "WSA.STATS_VIEW_CREATOR_SCHEMA_ENABLE"+SUFFIX_LUW;
    public static final String WSA_STATS_VIEW_CREATOR_LUW = "WSA.STATS_VIEW_CREATOR"+SUFFIX_LUW;
    public static final String WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW = "WSA.RUN_STATS_TIME_LIMIT_ENABLE"+SUFFIX_LUW;
    public static final String WSA_RUN_STATS_TIME_LIMIT_LUW = "WSA.RUN_STATS_TIME_LIMIT"+SUFFIX_LUW;
    public static final String WSA_STATS_VIEWS_LIMIT_ENABLE_LUW = "WSA.STATS_VIEWS_LIMIT_ENABLE"+SUFFIX_LUW;
    public static final String WSA_STATS_VIEWS_LIMIT_LUW = "WSA.STATS_VIEWS_LIMIT"+SUFFIX_LUW;
    public static final String WSA_STATS_VIEWS_PER_TABLE_LIMIT_ENABLE_LUW = "WSA.STATS_VIEWS_PER_TABLE_LIMIT_ENABLE"+SUFFIX_LUW;
    public static final String WSA_STATS_VIEWS_PER_TABLE_LIMIT_LUW = "WSA.STATS_VIEWS_PER_TABLE_LIMIT"+SUFFIX_LUW;
    
    public static final String SA_COMMON_UTIL_IMPACT_PRIORITY_ENABLE_LUW = QSA+"UTIL_IMPACT_PRIORITY_ENABLE"+SUFFIX_LUW;
    public static final String SA_COMMON_UTIL_IMPACT_PRIORITY_LUW = QSA+"UTIL_IMPACT_PRIORITY"+SUFFIX_LUW;

	public static final String SA_COMMON_FREQUENCY_VALUE_COUNT_LUW  = QSA + "FREQUENCY.VALUE.COUNT"+SUFFIX_LUW;
	public static final String SA_COMMON_QUANTILE_COUNT_LUW = QSA + "QUANTILE.COUNT"+SUFFIX_LUW;
    
	
	public static final String SA_COMMON_TABLE_ACCESS_OPTION_LUW = QSA+"TABLE_ACCESS_OPTION"+SUFFIX_LUW;
	/**
     * select statistics gathering algorithm
     */
    public static final String SA_COMMON_TABLE_SAMPLE_METHOD_LUW = QSA+"TABLE_SAMPLE_METHOD"+SUFFIX_LUW;
    public static final String SA_COMMON_SAMPLING_THRESHOLD_LUW = QSA+"SAMPLING.THRESHOLD"+SUFFIX_LUW;
    public static final String SA_COMMON_SAMPLING_PERCENTAGE_RATE_LUW = QSA+"SAMPLING.PERCENTAGE.RATE"+SUFFIX_LUW;
    
    public static final String SA_COMMON_REPEATABLE_ENABLE_LUW = QSA+"REPEATABLE_ENABLE"+SUFFIX_LUW;
    public static final String SA_COMMON_REPEATABLE_LUW = QSA+"REPEATABLE"+SUFFIX_LUW;

    public static final String WTSA = "WTSA.";
    
    /**
     * The base text already ends in "_LUW", and SUFFIX_LUW is appended after it.
     */
    public static final String WTSA_MIN_PERF_IMPROVE_LUW = WTSA + "WTSA_MIN_PERF_IMPROVE_LUW" + SUFFIX_LUW;
    public static final String WTSA_SIMULATION_CATALOG_TS_LUW = WTSA
            + "WTSA_SIMULATION_CATALOG_TS" + SUFFIX_LUW;
    public static final String WTSA_SIMULATION_CATALOG_TS_CUSTOM_LUW = WTSA
        + "WTSA_SIMULATION_CATALOG_TS_CUSTOM" + SUFFIX_LUW;
    
    public static final String WTSA_COLUMN_TABLE_TS_LUW = WTSA
        + "WTSA_COLUMN_TABLE_TS" + SUFFIX_LUW;
    public static final String WTSA_COLUMN_TABLE_TS_CUSTOM_LUW = WTSA
        + "WTSA_COLUMN_TABLE_TS_CUSTOM" + SUFFIX_LUW;
    
    /**
     * These keys have no _LUW in their names, but they still take SUFFIX_LUW.
     */
    public static final String WTSA_PROMPT_WARNING = WTSA + "WTSA_PROMPT_WARNING" + SUFFIX_LUW;
    public static final String WTSA_IUD_LUW = WTSA + "WTSA_IUD_IMPACT" + SUFFIX_LUW;
    public static final String WTSA_ADD_SHADOW_TABLE = WTSA + "WTSA_ADD_SHADOW_TABLE" + SUFFIX_LUW;
    public static final String SS_FILES_PATH = "SS_FILES_PATH";
    
    public static final String IDAA = "IDAA.";
   
    /**
     * The stored keys keep the WTAA_ base text under the IDAA prefix, e.g.
     * "IDAA.WTAA_VIRTUAL_ACCEL_NAME" followed by the ZOS suffix.
     */
    public static final String IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS = IDAA + "WTAA_CURRENT_QUERY_ACCELERATION" + SUFFIX_ZOS;   
    public static final String IDAA_USE_VIRTUAL_ACCELERATOR = IDAA + "WTAA_USE_VIRTUAL_ACCELERATOR" + SUFFIX_ZOS;
    public static final String IDAA_VIRTUAL_NAME = IDAA + "WTAA_VIRTUAL_ACCEL_NAME" + SUFFIX_ZOS;
    public static final String IDAA_VIRTUAL_NAME_PROMPT = IDAA +  "WTAA_ACCEL_NAME_PROMPT" + SUFFIX_ZOS;
}
