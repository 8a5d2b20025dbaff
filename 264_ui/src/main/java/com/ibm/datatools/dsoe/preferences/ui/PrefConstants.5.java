package com.ibm.datatools.dsoe.preferences.ui;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleID;

/*
 * Constants for the query rewrite rules, their workload selection and click keys,
 * and the QIA and WSA preference key strings.
 */
public class PrefConstants {

    // WQA

    // query rewrite rule IDs
    public static final String QUERY_REWRITE_AMBIGUOUS_CURSOR = QueryRewriteZOSRuleID.AMBIGUOUS_CURSOR.toString();
    /**
     * Each rule key is whatever QueryRewriteZOSRuleID's toString returns, read once when this
     * class is first initialized. A change to that text changes every "WQA." rule key built from
     * it below.
     */
    public static final String QUERY_REWRITE_CARTESIAN_JOIN = QueryRewriteZOSRuleID.CARTESIAN_JOIN.toString();
    public static final String QUERY_REWRITE_DISTINCT_REPLACE_BY_GB = QueryRewriteZOSRuleID.DISTINCT_REPLACE_BY_GB.toString();
    public static final String QUERY_REWRITE_JOIN_KEY = QueryRewriteZOSRuleID.JOIN_KEY.toString();
    public static final String QUERY_REWRITE_MISSING_RI_JOIN_PRED = QueryRewriteZOSRuleID.MISSING_RI_JOIN_PRED.toString();
    public static final String QUERY_REWRITE_NOT_IN_SUBQ = QueryRewriteZOSRuleID.NOT_IN_SUBQ.toString();
    public static final String QUERY_REWRITE_OUTJ_2_PARENT_TABLE = QueryRewriteZOSRuleID.OUTJ_2_PARENT_TABLE.toString();
    public static final String QUERY_REWRITE_PRED_LOCALIZE_JOIN = QueryRewriteZOSRuleID.PRED_LOCALIZE_JOIN.toString();
    public static final String QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB = QueryRewriteZOSRuleID.PRED_LOCALIZE_SINGLE_TAB.toString();
    /**
     * Despite the doubled PRED in the field name, this holds the PRED_PUSH_DOWN rule ID.
     */
    public static final String QUERY_REWRITE_PRED_PRED_PUSH_DOWN = QueryRewriteZOSRuleID.PRED_PUSH_DOWN.toString();
    public static final String QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE = QueryRewriteZOSRuleID.PRED_TRANSITIVE_CLOSURE.toString();
    public static final String QUERY_REWRITE_REORG_GROUP_BY_COL = QueryRewriteZOSRuleID.REORG_GROUP_BY_COL.toString();
    public static final String QUERY_REWRITE_RESIDUAL_PRED_REWRITE = QueryRewriteZOSRuleID.RESIDUAL_PRED_REWRITE.toString();
    public static final String QUERY_REWRITE_SARGABLE_PRED_REWRITE = QueryRewriteZOSRuleID.SARGABLE_PRED_REWRITE.toString();
    public static final String QUERY_REWRITE_STAR_IN_SELECT_LIST = QueryRewriteZOSRuleID.STAR_IN_SELECT_LIST.toString();
    
    // prefixes for workload rule preferences; it is the rule ID (see above with a "." between the 2 parts)
    public static final String[] WORKLOAD_QUERY_REWRITE_RULES = new String[] {
            "WQA." + QUERY_REWRITE_MISSING_RI_JOIN_PRED,
            "WQA." + QUERY_REWRITE_PRED_LOCALIZE_JOIN,
            "WQA." + QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB,
            "WQA." + QUERY_REWRITE_PRED_PRED_PUSH_DOWN,
            "WQA." + QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE,
            "WQA." + QUERY_REWRITE_SARGABLE_PRED_REWRITE,
            "WQA." + QUERY_REWRITE_RESIDUAL_PRED_REWRITE,
            "WQA." + QUERY_REWRITE_STAR_IN_SELECT_LIST,
            "WQA." + QUERY_REWRITE_DISTINCT_REPLACE_BY_GB,
            "WQA." + QUERY_REWRITE_REORG_GROUP_BY_COL,
            "WQA." + QUERY_REWRITE_CARTESIAN_JOIN,
            "WQA." + QUERY_REWRITE_JOIN_KEY,
            "WQA." + QUERY_REWRITE_AMBIGUOUS_CURSOR,
            "WQA." + QUERY_REWRITE_OUTJ_2_PARENT_TABLE,
            "WQA." + QUERY_REWRITE_NOT_IN_SUBQ,
        };

    /**
     * These selection keys are not final, but the selections array copies their values once, at
     * class initialization. A later assignment to one of these fields changes the field but not
     * the array entry. Each string equals its field name, and that string is the stored preference
     * key, so renaming the value changes the stored key.
     */
    public static String WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION = "WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_LOCALIZE_JOIN_SELECTION = "WQA_QUERY_REWRITE_PRED_LOCALIZE_JOIN_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_SELECTION = "WQA_QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION = "WQA_QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_SELECTION = "WQA_QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_SARGABLE_PRED_REWRITE_SELECTION = "WQA_QUERY_REWRITE_SARGABLE_PRED_REWRITE_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_RESIDUAL_PRED_REWRITE_SELECTION = "WQA_QUERY_REWRITE_RESIDUAL_PRED_REWRITE_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_STAR_IN_SELECT_LIST_SELECTION = "WQA_QUERY_REWRITE_STAR_IN_SELECT_LIST_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_SELECTION = "WQA_QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_REORG_GROUP_BY_COL_SELECTION = "WQA_QUERY_REWRITE_REORG_GROUP_BY_COL_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_CARTESIAN_JOIN_SELECTION = "WQA_QUERY_REWRITE_CARTESIAN_JOIN_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_JOIN_KEY_SELECTION = "WQA_QUERY_REWRITE_JOIN_KEY_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_SELECTION = "WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_OUTJ_2_PARENT_TABLE_SELECTION = "WQA_QUERY_REWRITE_OUTJ_2_PARENT_TABLE_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_NOT_IN_SUBQ_SELECTION = "WQA_QUERY_REWRITE_NOT_IN_SUBQ_SELECTION"; //$NON-NLS-1$

    /**
     * This array must stay in the same order as WORKLOAD_QUERY_REWRITE_RULES, which lists the
     * rules in a different order from the declarations above. Callers can pair entries by index,
     * so index i here is the selection key for the rule at index i there. Adding a rule means
     * inserting at the same position in all three arrays.
     */
    public static final String[] WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS = new String[] {
            PrefConstants.WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_PRED_LOCALIZE_JOIN_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_SARGABLE_PRED_REWRITE_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_RESIDUAL_PRED_REWRITE_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_STAR_IN_SELECT_LIST_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_REORG_GROUP_BY_COL_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_CARTESIAN_JOIN_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_JOIN_KEY_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_OUTJ_2_PARENT_TABLE_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_NOT_IN_SUBQ_SELECTION,
        };

    /**
     * The click keys follow the same rule as the selection keys. They are read into
     * WORKLOAD_QUERY_REWRITE_RULE_CLICKS once, at class initialization, and each string is the
     * stored key.
     */
    public static String WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_CLICK = "WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_LOCALIZE_JOIN_CLICK = "WQA_QUERY_REWRITE_PRED_LOCALIZE_JOIN_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_CLICK = "WQA_QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK = "WQA_QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_CLICK = "WQA_QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_SARGABLE_PRED_REWRITE_CLICK = "WQA_QUERY_REWRITE_SARGABLE_PRED_REWRITE_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_RESIDUAL_PRED_REWRITE_CLICK = "WQA_QUERY_REWRITE_RESIDUAL_PRED_REWRITE_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_STAR_IN_SELECT_LIST_CLICK = "WQA_QUERY_REWRITE_STAR_IN_SELECT_LIST_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_CLICK = "WQA_QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_REORG_GROUP_BY_COL_CLICK = "WQA_QUERY_REWRITE_REORG_GROUP_BY_COL_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_CARTESIAN_JOIN_CLICK = "WQA_QUERY_REWRITE_CARTESIAN_JOIN_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_JOIN_KEY_CLICK = "WQA_QUERY_REWRITE_JOIN_KEY_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK = "WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_OUTJ_2_PARENT_TABLE_CLICK = "WQA_QUERY_REWRITE_OUTJ_2_PARENT_TABLE_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_NOT_IN_SUBQ_CLICK = "WQA_QUERY_REWRITE_NOT_IN_SUBQ_CLICK"; //$NON-NLS-1$

    /**
     * This array follows the same index order as WORKLOAD_QUERY_REWRITE_RULES and
     * WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS, so all three arrays must keep the same length and
     * rule order. For example, index 14 holds the NOT_IN_SUBQ entry in each of them.
     */
    public static final String[] WORKLOAD_QUERY_REWRITE_RULE_CLICKS = new String[] {
            PrefConstants.WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_PRED_LOCALIZE_JOIN_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_SARGABLE_PRED_REWRITE_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_RESIDUAL_PRED_REWRITE_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_STAR_IN_SELECT_LIST_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_REORG_GROUP_BY_COL_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_CARTESIAN_JOIN_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_JOIN_KEY_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_OUTJ_2_PARENT_TABLE_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_NOT_IN_SUBQ_CLICK, 
         };
    /**
     * Unlike the warning keys below, this key has no "WQA." prefix. The string here is the stored
     * key exactly as written.
     */
    public static final String WQA_SESSION_ID = "SESSION_ID"; //$NON-NLS-1$
    
    /**
     * These four keys all share the "WQA." prefix used by the workload rule keys above.
     */
    public static final String WQA_HWARNINGDEGREE = "WQA.HIGHDEGREE"; //$NON-NLS-1$
    public static final String WQA_MWARNINGDEGREE = "WQA.MEDIUMDEGREE"; //$NON-NLS-1$
    public static final String WQA_LWARNINGDEGREE = "WQA.LOWDEGREE"; //$NON-NLS-1$
    public static final String WQA_NOWARNINGS = "WQA.NOWARNINGS"; //$NON-NLS-1$

    // symbols
    public static final String SUFFIX_LUW = PrefResource.getText("SUFFIX_LUW"); //$NON-NLS-1$
    /**
     * This text comes from PrefResource rather than a literal, so it is fixed when this class is
     * first initialized. It is not re-read afterwards.
     */
    public static final String SUFFIX_ZOS = PrefResource.getText("SUFFIX_ZOS"); //$NON-NLS-1$

    // prefixes for QIA preferences
    public static final String QIA = "QIA."; //$NON-NLS-1$

    /**
     * The QIA keys are built once, at class initialization, by appending the resource text in
     * SUFFIX_ZOS or SUFFIX_LUW. The stored key therefore follows that text. The suffix fields must
     * stay declared above every key that uses them, since static fields are initialized in textual
     * order.
     */
    public static final String QIA_CLUSTERRATIO_ZOS = "QIA.CLUSTERRATIO" + SUFFIX_ZOS; //$NON-NLS-1$

    public static final String QIA_ENABLE_LARGE_PAGE_ZOS = "QIA.ENABLE_LARGE_PAGE" + SUFFIX_ZOS; //$NON-NLS-1$

    public static final String QIA_MAX_KEY_PER_IX_ZOS = "QIA.MAX_KEY_PER_IX" + SUFFIX_ZOS; //$NON-NLS-1$

    public static final String QIA_FREEPAGE_ZOS = "QIA.FREEPAGE" + SUFFIX_ZOS; //$NON-NLS-1$

    public static final String QIA_PCTFREE_ZOS = "QIA.PCTFREE" + SUFFIX_ZOS; //$NON-NLS-1$

    public static final String QIA_INDEX_CREATOR_ZOS = "QIA.INDEX_CREATOR" + SUFFIX_ZOS; //$NON-NLS-1$

    /**
     * MAX_KEY_PER_IX, INDEX_CREATOR and PERFORMANCE_GAIN_THRESHOLD each appear twice, with the
     * same base and a different suffix. The z/OS and LUW keys stay apart only while the two suffix
     * texts differ.
     */
    public static final String QIA_MAX_KEY_PER_IX_LUW = "QIA.MAX_KEY_PER_IX" + SUFFIX_LUW; //$NON-NLS-1$

    public static final String QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS = "QIA.PERFORMANCE_GAIN_THRESHOLD" + SUFFIX_ZOS; //$NON-NLS-1$

    public static final String QIA_INDEX_SPACE_LUW = "QIA.SPACE_LIMIT" + SUFFIX_LUW; //$NON-NLS-1$

    public static final String QIA_TIME_LIMIT_LUW = "QIA.TIME_LIMIT" + SUFFIX_LUW; //$NON-NLS-1$

    public static final String QIA_INDEX_CREATOR_LUW = "QIA.INDEX_CREATOR" + SUFFIX_LUW; //$NON-NLS-1$

    public static final String QIA_INDEX_PERFORMANCE_THRESHOLD_LUW = "QIA.PERFORMANCE_GAIN_THRESHOLD" + SUFFIX_LUW; //$NON-NLS-1$

    // prefixes for WSA preferences
    public static final String WSA = "WSA."; //$NON-NLS-1$

    public static final String WSA_DISABLE_VOLATILE = "WSA.DISABLE_VOLATILE"; //$NON-NLS-1$

    public static final String WSA_DISABLE_XML = "WSA.DISABLE_XML"; //$NON-NLS-1$

    public static final String WSA_DISABLE_DRF = "WSA.DISABLE_DRF"; //$NON-NLS-1$

    public static final String WSA_LITERAL_BLANK = "WSA.LITERAL.BLANK"; //$NON-NLS-1$

    public static final String WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP = "WSA.COLLECT_HISTOGRAM_FOR_LIKE_OP"; //$NON-NLS-1$

    /**
     * This key has no "WSA." prefix, unlike the other WSA keys. The string here is the stored key
     * exactly as written.
     */
    public static final String WSA_ENABLE_REPAIR_MODE = "ENABLE_REPAIR_MODE"; //$NON-NLS-1$

    public static final String WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP = "WSA.COLLECT_HISTOGRAM_FOR_RANGE_OP"; //$NON-NLS-1$

    /**
     * The sampling keys use dotted sub-parts under "WSA.", as do the frequency, quantile and sort
     * keys that follow.
     */
    public static final String WSA_SAMPLE_THRESHOLD = "WSA.SAMPLING.THRESHOLD"; //$NON-NLS-1$

    public static final String WSA_SAMPLE_RATE = "WSA.SAMPLING.RATE"; //$NON-NLS-1$

    public static final String WSA_FREQUENCY_VALUE_COUNT = "WSA.FREQUENCY.VALUE.COUNT"; //$NON-NLS-1$

    public static final String WSA_QUANTILE_COUNT = "WSA.QUANTILE.COUNT"; //$NON-NLS-1$

    public static final String WSA_SORT_DEVT = "WSA.SORT.DEVT"; //$NON-NLS-1$

    public static final String WSA_RUNSTATS_REPORT = "WSA.RUNSTATS.REPORT"; //$NON-NLS-1$

    // Conflict detect items
    public static final String WSA_CONFLICT_MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD = "WSA.CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD"; //$NON-NLS-1$

    /**
     * The conflict keys all share the "WSA.CONFLICT." prefix, which sets them apart from the plain
     * "WSA." option keys.
     */
    public static final String WSA_CONFLICT_NONCONTINUOUS_QUANTILE_NUMBER = "WSA.CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER"; //$NON-NLS-1$

    public static final String WSA_CONFLICT_QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE = "WSA.CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE"; //$NON-NLS-1$

    public static final String WSA_CONFLICT_QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE = "WSA.CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE"; //$NON-NLS-1$

    public static final String WSA_CONFLICT_INCONSISTENT_DRF = "WSA.CONFLICT.INCONSISTENT_DRF"; //$NON-NLS-1$

    public static final String WSA_CONFLICT_INCONSISTENT_DRF_IN_PARTITIONED_INDEX = "WSA.CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX"; //$NON-NLS-1$

    public static final String WSA_SORT_NUMBER = "WSA.SORT.NUMBER"; //$NON-NLS-1$

    public static final String WSA_UNIFORM_THRESHOLD = "WSA.UNIFORM_THRESHOLD"; //$NON-NLS-1$

    public static final String WSA_FREQ_THRESHOLD_FOR_SINGLE_COLUMN = "WSA.FREQ_THRESHOLD_FOR_SINGLE_COLUMN"; //$NON-NLS-1$

    public static final String WSA_FREQ_THRESHOLD_FOR_MULTI_COLUMN = "WSA.FREQ_THRESHOLD_FOR_MULTI_COLUMN"; //$NON-NLS-1$

    public static final String WSA_HIST_THRESHOLD_FOR_SINGLE_COLUMN = "WSA.HIST_THRESHOLD_FOR_SINGLE_COLUMN"; //$NON-NLS-1$

    public static final String WSA_HIST_THRESHOLD_FOR_MULTI_COLUMN = "WSA.HIST_THRESHOLD_FOR_MULTI_COLUMN"; //$NON-NLS-1$

    public static final String WSA_AGGRESSIVE_COLLECT = "WSA.AGGRESSIVE_COLLECT"; //$NON-NLS-1$

    /**
     * This key and WSA_TOLERANCE_DAYS, like the sort, uniform and threshold keys above, have no
     * NON-NLS-free form; the string itself is the stored key.
     */
    public static final String WSA_DISABLE_PERIOD_TOLERANCE = "WSA.DISABLE_PERIOD_TOLERANCE";//$NON-NLS-1$

    public static final String WSA_TOLERANCE_DAYS = "WSA.TOLERANCE_DAYS";//$NON-NLS-1$

    /**
     * Table card less than column card
     */
    public static final String WSA_CONFLICT_TABCARD_LESS_THAN_COLCARD = "WSA.CONFLICT.TABCARD_LESS_THAN_COLCARD";

    /**
     * Table card less than column group card
     */
    public static final String WSA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD = "WSA.CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD";

    /**
     * Column group card greater than the card of a superset column group
     */
    public static final String WSA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD = "WSA.CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD";

}
