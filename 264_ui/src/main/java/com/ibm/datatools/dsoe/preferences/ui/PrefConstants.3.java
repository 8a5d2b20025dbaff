package com.ibm.datatools.dsoe.preferences.ui;

/**
 * Holds the display strings for the preference pages. Each value except the four plain literals is
 * fetched from PrefResource by key once, in declaration order, when this class is first
 * initialized. After that the fields keep that text; a later change in the resource lookup is not
 * seen here unless a field is reassigned. If getText throws during initialization, the whole class
 * fails to initialize, and every later use of any field here fails too.
 */
public class PrefConstants {
	
	/**
	 * Fields without final can be reassigned by any code, and every reader sees the current value.
	 * They are not compile-time constants, so callers read them at run time rather than copying
	 * the text in.
	 */
	public static String SA_CONFIG_TITLE =PrefResource.getText("SA_CONFIG_TITLE");
	public static String SA_GENERAL =PrefResource.getText("SA_GENERAL");
	public static String SA_TOLERATE_CONFLICT=PrefResource.getText("SA_TOLERATE_CONFLICT");
	public static String SA_TOLERATE_CONFLICT_TOOLTIP=PrefResource.getText("SA_TOLERATE_CONFLICT_TOOLTIP");
	public static String SA_SAMPLE_GROUP=PrefResource.getText("SA_SAMPLE_GROUP");
	/**
	 * Final fields filled by getText are still not compile-time constants, since their value comes
	 * from a method call. Changing the resource text therefore needs no recompile of the classes
	 * that read them.
	 */
	public static final String SA_SAMPLE_RATE=PrefResource.getText("SA_SAMPLE_RATE");
	public static String SA_SAMPLE_RATE_TOOLTIP=PrefResource.getText("SA_SAMPLE_RATE_TOOLTIP");
	public static final String SA_SAMPLE_THRESHOLD=PrefResource.getText("SA_SAMPLE_THRESHOLD");
	public static String SA_SAMPLE_THRESHOLD_TOOLTIP=PrefResource.getText("SA_SAMPLE_THRESHOLD_TOOLTIP");
	public static String SA_CONFLICT=PrefResource.getText("SA_CONFLICT");
	public static String SA_INCONSISTENT_DRF=PrefResource.getText("SA_INCONSISTENT_DRF");
	public static String SA_INCONSISTENT_DRF_IN_PART_INDEX=PrefResource.getText("SA_INCONSISTENT_DRF_IN_PART_INDEX");
	public static String SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE=PrefResource.getText("SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE");
	public static String SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE=PrefResource.getText("SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE");
	public static String SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD=PrefResource.getText("SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD");
	public static String SA_NON_CONTINUOUS_QUANTILE=PrefResource.getText("SA_NON_CONTINUOUS_QUANTILE");
	public static String SA_SORTDEV=PrefResource.getText("SA_SORTDEV");
	public static final String SA_SORT_DEVT=PrefResource.getText("SA_SORT_DEVT");
	public static final String SA_SORT_NUMBER=PrefResource.getText("SA_SORT_NUMBER");
	public static final String SA_DISABLE_VOLATILE=PrefResource.getText("SA_DISABLE_VOLATILE");
	public static String SA_DISABLE_VOLATILE_TOOLTIP=PrefResource.getText("SA_DISABLE_VOLATILE_TOOLTIP");
	public static final String SA_DISABLE_XML=PrefResource.getText("SA_DISABLE_XML");
	public static String SA_DISABLE_XML_TOOLTIP=PrefResource.getText("SA_DISABLE_XML_TOOLTIP");
	public static final String SA_REPORT_TYPE=PrefResource.getText("SA_REPORT_TYPE");
	public static String SA_REPORT_TYPE_SUMMARY_TOOLTIP=PrefResource.getText("SA_REPORT_TYPE_SUMMARY_TOOLTIP");
	public static String SA_REPORT_TYPE_DETAIL_TOOLTIP=PrefResource.getText("SA_REPORT_TYPE_DETAIL_TOOLTIP");
	public static final String SA_RUNSTATS_REPORT=PrefResource.getText("SA_RUNSTATS_REPORT");
	/**
	 * The lookup key differs from the field name. Renaming the field does not change which text is
	 * loaded; only the key string does.
	 */
	public static final String SA_OBSOLETE=PrefResource.getText("SA_STATISTICS_OBSOLETE");
	public static String SA_OBSOLETE_TOOLTIP=PrefResource.getText("SA_OBSOLETE_TOOLTIP");
	public static final String SA_OBSOLETE_DAYS=PrefResource.getText("SA_OBSOLETE_DAYS");
	/**
	 * SA_TOLERATE_DAYS and SA_TOLERANCE_DAYS look alike but read different keys and hold separate
	 * text. Keep them apart when editing either one.
	 */
	public static String SA_TOLERATE_DAYS=PrefResource.getText("SA_TOLERATE_DAYS");
	public static final String SA_TOLERANCE_DAYS=PrefResource.getText("SA_TOLERANCE_DAYS");
	public static String SA_SORTDEV_TOOLTIP=PrefResource.getText("SA_SORTDEV_TOOLTIP");
	public static String SA_SORT_NUMBER_TOOLTIP=PrefResource.getText("SA_SORT_NUMBER_TOOLTIP");
	public static final String SA_DISABLE_DRF=PrefResource.getText("SA_DISABLE_DRF");
	public static String SA_DISABLE_DRF_TOOLTIP=PrefResource.getText("SA_DISABLE_DRF_TOOLTIP");
	public static String SA_CONFLICT_THRESHOLD=PrefResource.getText("SA_CONFLICT_THRESHOLD");
	public static String SA_CONFLICT_RULE=PrefResource.getText("SA_CONFLICT_RULE");
	public static final String SA_QUANTILE_COUNT=PrefResource.getText("SA_QUANTILE_COUNT");
	public static String SA_QUANTILE_COUNT_TOOLTIP=PrefResource.getText("SA_QUANTILE_COUNT_TOOLTIP");
	/**
	 * This and the next field are literal strings equal to their own names, not localized text.
	 * They act as identifiers, not labels. As compile-time constants they are copied into the
	 * classes that use them, so a change here only takes effect once those classes are recompiled.
	 */
	public static final String SA_PAGE_ALWAYS_VALIDDATION="SA_PAGE_ALWAYS_VALIDDATION";
	public static final String SA_PAGE_PROMPT_DIALOG="SA_PAGE_PROMPT_DIALOG";
	
	public static final String SA_FREQUENCY_VALUE_COUNT=PrefResource.getText("SA_FREQUENCY_VALUE_COUNT");
	public static String SA_FREQUENCY_VALUE_COUNT_TOOLTIP=PrefResource.getText("SA_FREQUENCY_VALUE_COUNT_TOOLTIP");

	
	//Distribution statistics
	public static final String SA_DISTRIBUTION_STATS=PrefResource.getText("SA_DISTRIBUTION_STATS");
	
	public static final String SA_DISTRIBUTION_STATS_TOOLTIP=PrefResource.getText("SA_DISTRIBUTION_STATS_TOOLTIP");
	
	public static final String SA_COLUMN_GROUPS=PrefResource.getText("SA_COLUMN_GROUPS");

	public static final String SA_COLUMN_GROUPS_TOOLTIP=PrefResource.getText("SA_COLUMN_GROUPS_TOOLTIP");
	
	public static final String SA_CHECK_CONFLICTS=PrefResource.getText("SA_CHECK_CONFLICTS");

	public static final String SA_CHECK_CONFLICTS_TOOLTIP=PrefResource.getText("SA_CHECK_CONFLICTS_TOOLTIP");
	
	
	public static final String SA_PREDEFINED_DEFAULTS=PrefResource.getText("SA_PREDEFINED_DEFAULTS");

	public static final String SA_PREDEFINED_DEFAULTS_TOOLTIP=PrefResource.getText("SA_PREDEFINED_DEFAULTS_TOOLTIP");
	
	public static final String SA_LITERAL_BLANK = PrefResource.getText("SA_LITERAL_BLANK");
	
	public static String SA_LITERAL_BLANK_TOOLTIP = PrefResource.getText("SA_LITERAL_BLANK_TOOLTIP");
	
	/******************************STATS Advisor Conflict Detect****************************/
	public static String SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_TOOLTIP = PrefResource.getText("SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_TOOLTIP");
	public static String SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP = PrefResource.getText("SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP");
	
	public static final String SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX = PrefResource.getText("SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX");
	public static final String SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES = PrefResource.getText("SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES");
	public static final String SA_CONFLICT_DRF_GREATER_THAN_TABCARD = PrefResource.getText("SA_CONFLICT_DRF_GREATER_THAN_TABCARD");
	public static final String SA_CONFLICT_DRF_LESS_THAN_NPAGES = PrefResource.getText("SA_CONFLICT_DRF_LESS_THAN_NPAGES");
	public static final String SA_CONFLICT_FREQUENCY_OUT_OF_RANGE = PrefResource.getText("SA_CONFLICT_FREQUENCY_OUT_OF_RANGE");
	/**
	 * This conflict key is separate from SA_INCONSISTENT_DRF and SA_INCONSISTENT_DRF_IN_PART_INDEX
	 * above. The same holds for the quantile high-value and low-value conflict fields and their
	 * shorter counterparts. Each pair loads two distinct texts, so editing one text leaves the
	 * other unchanged.
	 */
	public static final String SA_CONFLICT_INCONSISTENT_DRF = PrefResource.getText("SA_CONFLICT_INCONSISTENT_DRF");
	public static final String SA_CONFLICT_INCONSISTENT_DRF_IN_PARTITIONED_INDEX = PrefResource.getText("SA_CONFLICT_INCONSISTENT_DRF_IN_PARTITIONED_INDEX");
	public static final String SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD = PrefResource.getText("SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD");
	public static final String SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD = PrefResource.getText("SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD");
	public static final String SA_CONFLICT_MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD = PrefResource.getText("SA_CONFLICT_MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD");
	public static final String SA_CONFLICT_NONCONTINUOUS_QUANTILE_NUMBER = PrefResource.getText("SA_CONFLICT_NONCONTINUOUS_QUANTILE_NUMBER");
	public static final String SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD = PrefResource.getText("SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD");
	public static final String SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD = PrefResource.getText("SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD");
	public static final String SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD = PrefResource.getText("SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD");
	public static final String SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD = PrefResource.getText("SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD");
	public static final String SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE = PrefResource.getText("SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE");
	public static final String SA_CONFLICT_QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE = PrefResource.getText("SA_CONFLICT_QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE");
	public static final String SA_CONFLICT_QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE = PrefResource.getText("SA_CONFLICT_QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE");
	public static final String SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD = PrefResource.getText("SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD");
	public static final String SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE = PrefResource.getText("SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE");
	public static final String SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE = PrefResource.getText("SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE");
	public static final String SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD = PrefResource.getText("SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD");
	public static final String SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD = PrefResource.getText("SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD");
	public static final String SA_CONFLICT_TABCARD_LESS_THAN_COLCARD = PrefResource.getText("SA_CONFLICT_TABCARD_LESS_THAN_COLCARD");
	public static final String SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD = PrefResource.getText("SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD");
	public static final String SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD = PrefResource.getText("SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD");
	public static final String SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD = PrefResource.getText("SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD");
	public static final String SA_DISABLE_PERIOD_TOLERANCE = PrefResource.getText("SA_DISABLE_PERIOD_TOLERANCE");	
	
	public final static String  SA_ACCESS_OPTIONS_ZOS = PrefResource.getText("SA_ACCESS_OPTIONS_ZOS");
	public final static String  SA_ACCESS_OPTIONS_ZOS_TOOLTIP = PrefResource.getText("SA_ACCESS_OPTIONS_ZOS_TOOLTIP");
	
	public final static String  SA_ACCESS_OPTIONS_LUW = PrefResource.getText("SA_ACCESS_OPTIONS_LUW");
	public final static String  SA_ACCESS_OPTIONS_LUW_TOOLTIP = PrefResource.getText("SA_ACCESS_OPTIONS_LUW_TOOLTIP");
	
	public final static String  SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS = PrefResource.getText("SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS");
	public final static String  SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS = PrefResource.getText("SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS");
	public final static String  SA_ACCESS_OPTIONS_SHRLEVEL_CHANGE = PrefResource.getText("SA_ACCESS_OPTIONS_SHRLEVEL_CHANGE");
	public final static String  SA_ACCESS_OPTIONS_SHRLEVEL_REFERENCE = PrefResource.getText("SA_ACCESS_OPTIONS_SHRLEVEL_REFERENCE");
	
	public final static String  SA_UPDATE = PrefResource.getText("SA_UPDATE");
	public final static String  SA_UPDATE_TOOLTIP = PrefResource.getText("SA_UPDATE_TOOLTIP");
	public final static String  SA_UPDATE_SPACE = PrefResource.getText("SA_UPDATE_SPACE");
	public final static String  SA_UPDATE_ACCESS_PATH = PrefResource.getText("SA_UPDATE_ACCESS_PATH");
	
	public final static String  SA_HISTORY = PrefResource.getText("SA_HISTORY");
	public final static String  SA_HISTORY_TOOLTIP = PrefResource.getText("SA_HISTORY_TOOLTIP");
	public final static String  SA_HISTORY_ACCESS_PATH = PrefResource.getText("SA_HISTORY_ACCESS_PATH");
	public final static String  SA_HISTORY_SPACE = PrefResource.getText("SA_HISTORY_SPACE");
	
	public final static String  SA_COLGROUP_INDEX=PrefResource.getText("SA_COLGROUP_INDEX");
	public final static String  SA_COLGROUP_INDEX_FREQVAL_COUNT=PrefResource.getText("SA_COLGROUP_INDEX_FREQVAL_COUNT");
	public final static String  SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES=PrefResource.getText("SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES");
	
	public final static String  SA_COLLECTION_LEVEL=PrefResource.getText("SA_COLLECTION_LEVEL");
	public final static String  SA_COLLECTION_LEVEL_ADVANCED=PrefResource.getText("SA_COLLECTION_LEVEL_ADVANCED");
	public final static String  SA_COLLECTION_LEVEL_BASIC=PrefResource.getText("SA_COLLECTION_LEVEL_BASIC");
	public final static String  SA_COLLECTION_LEVEL_CUSTOM=PrefResource.getText("SA_COLLECTION_LEVEL_CUSTOM");
	public final static String  SA_COLLECTION_LEVEL_INTERMEDIATE=PrefResource.getText("SA_COLLECTION_LEVEL_INTERMEDIATE");
	
	public final static String  SA_COLLECTION_LEVEL_ADVANCED_TOOLTIP=PrefResource.getText("SA_COLLECTION_LEVEL_ADVANCED_TOOLTIP");
	public final static String  SA_COLLECTION_LEVEL_BASIC_TOOLTIP=PrefResource.getText("SA_COLLECTION_LEVEL_BASIC_TOOLTIP");
	public final static String  SA_COLLECTION_LEVEL_CUSTOM_TOOLTIP=PrefResource.getText("SA_COLLECTION_LEVEL_CUSTOM_TOOLTIP");
	public final static String  SA_COLLECTION_LEVEL_INTERMEDIATE_TOOLTIP=PrefResource.getText("SA_COLLECTION_LEVEL_INTERMEDIATE_TOOLTIP");
	
	public final static String  SA_QUALITY_LEVEL_LOW=PrefResource.getText("SA_QUALITY_LEVEL_LOW");
	public final static String  SA_QUALITY_LEVEL_MEDIUM=PrefResource.getText("SA_QUALITY_LEVEL_MEDIUM");
	public final static String  SA_QUALITY_LEVEL_HIGH=PrefResource.getText("SA_QUALITY_LEVEL_HIGH");
	public final static String  SA_QUALITY_LEVEL_CUSTOM=PrefResource.getText("SA_QUALITY_LEVEL_CUSTOM");
	
	
	public static final String  SA_COLUMN_DIST_STAT_GROUP=PrefResource.getText("SA_COLUMN_DIST_STAT_GROUP");
	public static final String  SA_COLUMN_DIST_STAT_GROUP_NUM_FREQVALUES=PrefResource.getText("SA_COLUMN_DIST_STAT_GROUP_NUM_FREQVALUES");
	public static final String  SA_COLUMN_DIST_STAT_GROUP_NUM_QUANTILES=PrefResource.getText("SA_COLUMN_DIST_STAT_GROUP_NUM_QUANTILES");
	
	public static final String  SA_CUSTOM_TAB=PrefResource.getText("SA_CUSTOM_TAB");
	public static final String  SA_CUSTOM_TAB_COMMON=PrefResource.getText("SA_CUSTOM_TAB_COMMON");
	public static final String  SA_CUSTOM_TAB_COMMON_DSEC=PrefResource.getText("SA_CUSTOM_TAB_COMMON_DSEC");
	public static final String  SA_CUSTOM_TAB_DESC=PrefResource.getText("SA_CUSTOM_TAB_DESC");
	public static final String  SA_CUSTOM_TAB_ZOS=PrefResource.getText("SA_CUSTOM_TAB_ZOS");
	
	public static final String  SA_FORCE_ROLLUP=PrefResource.getText("SA_FORCE_ROLLUP");
	public static final String  SA_FORCE_ROLLUP_TOOLTIP=PrefResource.getText("SA_FORCE_ROLLUP_TOOLTIP");
	
	public static final String  SA_GENERAL_TAB=PrefResource.getText("SA_GENERAL_TAB");
	public static final String  SA_GENERAL_TAB_DESC=PrefResource.getText("SA_GENERAL_TAB_DESC");
	
	public static final String  SA_RUNSTATS_TAB=PrefResource.getText("SA_RUNSTATS_TAB");
	public static final String  SA_RUNSTATS_TAB_DESC=PrefResource.getText("SA_RUNSTATS_TAB_DESC");
	
	public static final String  SA_GENERAL_TAB_LUW=PrefResource.getText("SA_GENERAL_TAB_LUW");
	public static final String  SA_GENERAL_TAB_ZOS=PrefResource.getText("SA_GENERAL_TAB_ZOS");
	
	public static final String  SA_INDEX_CLAUSE=PrefResource.getText("SA_INDEX_CLAUSE");
	public static final String  SA_INDEX_CLAUSE_DETAILED=PrefResource.getText("SA_INDEX_CLAUSE_DETAILED");
	
	public static final String  SA_DETAILED_INDEX=PrefResource.getText("SA_DETAILED_INDEX");
	
	public static final String  SA_STATS_VIEW=PrefResource.getText("SA_STATS_VIEW");
	/********************************Now for Common Part*******************************************/
	public static final String  SA_YES=PrefResource.getText("PREF_YES");
	/**
	 * This label and the yes, none and all labels beside it read keys with the PREF_ prefix rather
	 * than SA_. Their text comes from those shared keys, even though the field names start with
	 * SA_.
	 */
	public static final String  SA_NO=PrefResource.getText("PREF_NO");
	public static final String  SA_NONE=PrefResource.getText("PREF_NONE");
	public static final String  SA_ALL=PrefResource.getText("PREF_ALL");
	
	/**
	 * These two report-type values are fixed literals, not looked up through PrefResource, so they
	 * stay the same in every language. The parentheses do not stop them from being compile-time
	 * constants, so callers copy the literal in, and a change needs those callers recompiled. The
	 * matching tooltips above, by contrast, are localized.
	 */
	public static final String SA_REPORT_TYPE_DETAIL = ("DETAIL");
	public static final String SA_REPORT_TYPE_SUMMARY = ("SUMMARY");
}
