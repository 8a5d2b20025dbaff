package com.ibm.datatools.dsoe.preferences.ui;

/**
 * Display text constants for the workload, index advisor and statistics
 * preference pages, each looked up from PrefResource.
 */
public class PrefConstants {

	/**
	 * Every field here is filled by a PrefResource lookup in a static initializer, so all lookups
	 * run in declaration order the first time any field is read. The strings kept are the ones
	 * returned at that moment, and reading a field later never calls getText again. If any lookup
	 * throws, class initialization fails with ExceptionInInitializerError, and later reads of any
	 * field fail with NoClassDefFoundError.
	 */
	public static String WORKLOAD_PAGE_CHECK_STATUS_TOOLTIP = PrefResource.getText("WORKLOAD_PAGE_CHECK_STATUS_TOOLTIP");

	public static String WORKLOAD_PAGE_USE_WCCSP = PrefResource.getText("WORKLOAD_PAGE_USE_WCCSP");

	public static String WORKLOAD_PAGE_USE_WCCSP_TOOLTIP = PrefResource.getText("WORKLOAD_PAGE_USE_WCCSP_TOOLTIP");

	public static String WORKLOAD_PAGE_RECEIVE_NOTIFICATION_LABEL = PrefResource.getText("WORKLOAD_PAGE_RECEIVE_NOTIFICATION_LABEL");

	public static String WORKLOAD_PAGE_RECEIVE_NOTIFICATION_TOOLTIP = PrefResource.getText("WORKLOAD_PAGE_RECEIVE_NOTIFICATION_TOOLTIP");

	public static String WORKLOAD_PAGE_CHECK_STATUS_LABEL = PrefResource.getText("WORKLOAD_PAGE_CHECK_STATUS_LABEL");

	public static String WORKLOAD_PAGE_MINUTES_LABEL = PrefResource.getText("WORKLOAD_PAGE_MINUTES_LABEL");

	public static String WORKLOAD_PAGE_CHECK_AUTHORIZED = PrefResource.getText("WORKLOAD_PAGE_CHECK_AUTHORIZED");

	public static String WIA_PAGE_RECOMMEND_POLICY_LABEL = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_LABEL");

	public static String WIA_PAGE_RECOMMEND_POLICY_INDEX_GAIN = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_INDEX_GAIN");

	public static String WIA_PAGE_RECOMMEND_POLICY_QUERY_GAIN = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_QUERY_GAIN");

	public static String WIA_PAGE_RECOMMEND_POLICY_AUTOMATIC = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_AUTOMATIC");

	public static String WIA_PAGE_RECOMMEND_POLICY_INDEX_GAIN_DESC = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_INDEX_GAIN_DESC");

	public static String WIA_PAGE_RECOMMEND_POLICY_QUERY_GAIN_DESC = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_QUERY_GAIN_DESC");

	public static String WIA_PAGE_RECOMMEND_POLICY_AUTOMATIC_DESC = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_AUTOMATIC_DESC");

	public static String WIA_PAGE_INDEX_TAB = PrefResource.getText("WIA_PAGE_INDEX_TAB");

	public static String WIA_PAGE_MB_LABEL = PrefResource.getText("WIA_PAGE_MB_LABEL");

	public static String WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TOOLTIP = PrefResource.getText("WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TOOLTIP");
	
	/**
	 * The _TEXT_TOOLTIP key is separate from the _TOOLTIP key above it. The same split repeats for
	 * the key-number and DASD-space entries, so each pair needs two resource entries.
	 */
	public static String WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TEXT_TOOLTIP = PrefResource.getText("WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TEXT_TOOLTIP");

	public static String WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX_TOOLTIP = PrefResource.getText("WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX_TOOLTIP");
	
	public static String WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX_TEXT_TOOLTIP = PrefResource.getText("WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX_TEXT_TOOLTIP");	

	public static String WIA_PAGE_SPECIFY_DASD_SPACE_TOOLTIP = PrefResource.getText("WIA_PAGE_SPECIFY_DASD_SPACE_TOOLTIP");

	public static String WIA_PAGE_SPECIFY_DASD_SPACE_TEXT_TOOLTIP = PrefResource.getText("WIA_PAGE_SPECIFY_DASD_SPACE_TEXT_TOOLTIP");

	public static String WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER_TOOLTIP = PrefResource.getText("WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER_TOOLTIP");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_CUSTOM = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_CUSTOM");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_DESC = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_DESC");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_TOOLTIP");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_DESC = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_DESC");

	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MODERATE = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MODERATE");

	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MODERATE_DESC = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MODERATE_DESC");

	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON");

	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON_TOOLTIP");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_DESC = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_DESC");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_TOOLTIP");

	public static String WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX = PrefResource.getText("WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX");

	public static String WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE = PrefResource.getText("WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE");

	public static String WIA_PAGE_SPECIFY_DASD_SPACE = PrefResource.getText("WIA_PAGE_SPECIFY_DASD_SPACE");

	public static String WIA_PAGE_UNLIMITED_KEY_PER_IX = PrefResource.getText("WIA_PAGE_UNLIMITED_KEY_PER_IX");

	public static String WIA_PAGE_UNLIMITED_KEY_PER_IX_TOOLTIP = PrefResource.getText("WIA_PAGE_UNLIMITED_KEY_PER_IX_TOOLTIP");

	public static String WIA_PAGE_UNLIMITED_KEY_PER_IX_DESC = PrefResource.getText("WIA_PAGE_UNLIMITED_KEY_PER_IX_DESC");

	public static String WIA_PAGE_UNLIMITED_IX_PER_TABLE = PrefResource.getText("WIA_PAGE_UNLIMITED_IX_PER_TABLE");

	public static String WIA_PAGE_UNLIMITED_IX_PER_TABLE_TOOLTIP = PrefResource.getText("WIA_PAGE_UNLIMITED_IX_PER_TABLE_TOOLTIP");

	public static String WIA_PAGE_UNLIMITED_DASD_SPACE = PrefResource.getText("WIA_PAGE_UNLIMITED_DASD_SPACE");

	public static String WIA_PAGE_UNLIMITED_DASD_SPACE_TOOLTIP = PrefResource.getText("WIA_PAGE_UNLIMITED_DASD_SPACE_TOOLTIP");

	public static String WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER = PrefResource.getText("WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER");

	public static String WIA_PAGE_TITLE = PrefResource.getText("WIA_PAGE_TITLE");

	public static String WIA_PAGE_KEYS_TOOLTIP = PrefResource.getText("WIA_PAGE_KEYS_TOOLTIP");

	public static String WIA_PAGE_KEYS_LABEL = PrefResource.getText("WIA_PAGE_KEYS_LABEL");

	public static String WIA_PAGE_MAX_KEY_PER_IX_OPTION = PrefResource.getText("WIA_PAGE_MAX_KEY_PER_IX_OPTION");

	public static String WIA_PAGE_MAX_KEY_PER_IX_OPTION_TOOLTIP = PrefResource.getText("WIA_PAGE_MAX_KEY_PER_IX_OPTION_TOOLTIP");

	public static String WIA_PAGE_RECOMMEND_POLICY_OPTION = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_OPTION");

	public static String WIA_PAGE_RECOMMEND_POLICY_OPTION_DESC = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_OPTION_DESC");

	public static String WIA_PAGE_MAX_IX_PER_TABLE_LABEL = PrefResource.getText("WIA_PAGE_MAX_IX_PER_TABLE_LABEL");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_AUTO = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_AUTO");

	public static String WIA_PAGE_MAX_IX_PER_TABLE_DESC = PrefResource.getText("WIA_PAGE_MAX_IX_PER_TABLE_DESC");

	public static String WIA_PAGE_RUNSTATS_OPTION = PrefResource.getText("WIA_PAGE_RUNSTATS_OPTION");

	public static String WIA_PAGE_RUNSTATS_OPTION_DESC = PrefResource.getText("WIA_PAGE_RUNSTATS_OPTION_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_CATALOG_STATISTICS = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_CATALOG_STATISTICS");

	public static String WIA_PAGE_QUERY_WEIGHT_ESTIMATE_COST = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_ESTIMATE_COST");

	public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU");

	public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_DESC");

	/**
	 * This key and WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_DESC are separate lookups, so each
	 * description is kept on its own. The same split holds for the average CPU descriptions
	 * further down.
	 */
	public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_ESTIMATE_COST_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_ESTIMATE_COST_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTION_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTION_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_CATALOG_STATISTICS_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_CATALOG_STATISTICS_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_EXECUTION_TIME = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_EXECUTION_TIME");

	public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU");

	public static String WIA_PAGE_QUERY_WEIGHT_EXECUTION_TIME_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_EXECUTION_TIME_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_DESC");

	/**
	 * This key and WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_DESC above are separate lookups, each needing
	 * its own entry.
	 */
	public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_OPTION = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_OPTION");

	public static String WIA_PAGE_QUERY_WEIGHT_OPTION_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_OPTION_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_INTRO = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_INTRO");

	public static String WIA_PAGE_RECOMMEND_POLICY_DESC = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_DESCRIPTION = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_DESCRIPTION");

	public static String WIA_PAGE_QUERY_WEIGHT_POLICY_TAB = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_POLICY_TAB");

	public static String WIA_PAGE_PCTFREE_OPTION = PrefResource.getText("WIA_PAGE_PCTFREE_OPTION");

	/**
	 * This key and WIA_PAGE_PCTFREE_OPTION_TOOLTIP below are separate lookups, each needing its
	 * own resource entry. Changing one text does not change the other.
	 */
	public static String WIA_PAGE_PCTFREE_OPTION_TOOLTIP1 = PrefResource.getText("WIA_PAGE_PCTFREE_OPTION_TOOLTIP1");

	
	/**
	 * This is a separate key from WIA_PAGE_PCTFREE_OPTION_TOOLTIP1 above. Both must exist for the
	 * two fields to get their own text.
	 */
	public static String WIA_PAGE_PCTFREE_OPTION_TOOLTIP = PrefResource.getText("WIA_PAGE_PCTFREE_OPTION_TOOLTIP");
	
	public static String WSA_PAGE_TITLE = PrefResource.getText("WSA_PAGE_TITLE");
	
	/**
	 * The key is spelled exactly like the field, with the double D. The resource entry must use
	 * this same spelling, so renaming the field alone does not change what is looked up.
	 */
	public static String WSA_PAGE_VALIDDATION_GROUP = PrefResource.getText("WSA_PAGE_VALIDDATION_GROUP");
	
	public static String WIA_SPECIFIC_SECTION_TITLE_LABEL = PrefResource.getText("WIA_SPECIFIC_SECTION_TITLE_LABEL");
	
	public static String WIA_PAGE_LABEL_ONLY_WIA = PrefResource.getText("WIA_PAGE_LABEL_ONLY_WIA");
	

	/**
	 * for IA advisor
	 */
	public static String IA_SPECIFIC_SECTION_TITLE_LABEL = PrefResource.getText("IA_SPECIFIC_SECTION_TITLE_LABEL");

	
	/**
	 * for WSA
	 */
	public static String WSA_CONFLICT_DESC = PrefResource.getText("WSA_CONFLICT_DESC");
	
	public static String WSA_GENERAL_DESC = PrefResource.getText("WSA_GENERAL_DESC");
	
	public static String WSA_PAGE_AGGRESSIVE_COLLECT = PrefResource.getText("WSA_PAGE_AGGRESSIVE_COLLECT");
	
	public static String WSA_PAGE_AGGRESSIVE_COLLECT_TOOLTIP = PrefResource.getText("WSA_PAGE_AGGRESSIVE_COLLECT_TOOLTIP");
	
	public static String WSA_PAGE_FREQ_MULTI_COLUMN = PrefResource.getText("WSA_PAGE_FREQ_MULTI_COLUMN");
	
	public static String WSA_PAGE_FREQ_MULTI_COLUMN_TOOLTIP = PrefResource.getText("WSA_PAGE_FREQ_MULTI_COLUMN_TOOLTIP");
	
	public static String WSA_PAGE_FREQ_SINGLE_COLUMN = PrefResource.getText("WSA_PAGE_FREQ_SINGLE_COLUMN");
	
	public static String WSA_PAGE_FREQ_SINGLE_COLUMN_TOOLTIP = PrefResource.getText("WSA_PAGE_FREQ_SINGLE_COLUMN_TOOLTIP");
	
	public static String WSA_PAGE_FREQ_THRESHOLD = PrefResource.getText("WSA_PAGE_FREQ_THRESHOLD");
	
	public static String WSA_PAGE_HIST_MULTI_COLUMN = PrefResource.getText("WSA_PAGE_HIST_MULTI_COLUMN");
	
	public static String WSA_PAGE_HIST_MULTI_COLUMN_TOOLTIP = PrefResource.getText("WSA_PAGE_HIST_MULTI_COLUMN_TOOLTIP");
	
	public static String WSA_PAGE_HIST_SINGLE_COLUMN = PrefResource.getText("WSA_PAGE_HIST_SINGLE_COLUMN");
	
	public static String WSA_PAGE_HIST_SINGLE_COLUMN_TOOLTIP = PrefResource.getText("WSA_PAGE_HIST_SINGLE_COLUMN_TOOLTIP");
	
	public static String WSA_PAGE_HIST_THRESHOLD = PrefResource.getText("WSA_PAGE_HIST_THRESHOLD");
	
	public static String WSA_PAGE_THRESHOLD = PrefResource.getText("WSA_PAGE_THRESHOLD");
	
	public static String WSA_PAGE_THRESHOLD_INTRO = PrefResource.getText("WSA_PAGE_THRESHOLD_INTRO");
	
	public static String WSA_PAGE_THRESHOLD_UNIFORM = PrefResource.getText("WSA_PAGE_THRESHOLD_UNIFORM");
	
	public static String WSA_PAGE_THRESHOLD_UNIFORM_TOOLTIP = PrefResource.getText("WSA_PAGE_THRESHOLD_UNIFORM_TOOLTIP");
	
	

	/**
	 * These two workload statement-tab strings are loaded with the rest of this class. They are
	 * resolved the first time any field in the class is read, not only when that tab is used.
	 */
	public static String WORKLOAD_STMTTAB_ADVISORS_RUNIA_PREFERENCE = PrefResource.getText("WORKLOAD_STMTTAB_ADVISORS_RUNIA_PREFERENCE");

	public static String WORKLOAD_STMTTAB_ADVISORS_RUNIA_PREFERENCE_TOOLTIP = PrefResource.getText("WORKLOAD_STMTTAB_ADVISORS_RUNIA_PREFERENCE_TOOLTIP");

	/**
	 * for workload optimization tab
	 */
	public static String WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY = PrefResource.getText("WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY");
	
	/**
	 * for workload statistics advisor
	 */
	public static String WSA_CHECK_ADDITIONAL_COLUMN_CHB_TEXT = PrefResource.getText("WSA_CHECK_ADDITIONAL_COLUMN_CHB_TEXT");
	
	public static String WSA_SPECRULES_PANEL_TITLE_TEXT = PrefResource.getText("WSA_SPECRULES_PANEL_TITLE_TEXT");
	
	public static String WSA_CHECK_BASIC_CHB_TEXT = PrefResource.getText("WSA_CHECK_BASIC_CHB_TEXT");
	
	public static String WSA_CHECK_INCONSISTENT_LABEL_TEXT = PrefResource.getText("WSA_CHECK_INCONSISTENT_LABEL_TEXT");
	
	public static String WSA_CHECK_BASIC_COLUMN_LABEL_TEXT = PrefResource.getText("WSA_CHECK_BASIC_COLUMN_LABEL_TEXT");
	
	public static String SA_RULES_TAB_TITLE_TEXT = PrefResource.getText("SA_RULES_TAB_TITLE_TEXT");
	
	public static String SA_PARA_TAB_TITLE_TEXT = PrefResource.getText("SA_PARA_TAB_TITLE_TEXT");
	
	public static String WSA_CHECK_ADDITIONAL_COLUMN_CHB_TOOLTIP = PrefResource.getText("WSA_CHECK_ADDITIONAL_COLUMN_CHB_TOOLTIP");
	
	public static String WSA_CHECK_BASIC_COLUMN_LABEL_TOOLTIP = PrefResource.getText("WSA_CHECK_BASIC_COLUMN_LABEL_TOOLTIP");

}
