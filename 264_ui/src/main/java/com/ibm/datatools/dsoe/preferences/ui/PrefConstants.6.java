package com.ibm.datatools.dsoe.preferences.ui;

/**
 * This class holds preference-store keys alongside display texts. The keys are literal or built
 * from SUFFIX_LUW. The texts come from PrefResource when the class initializes.
 */
public class PrefConstants {
    /**
     * This text is read from PrefResource, and every LUW key below is built from it. Changing the
     * resource text changes those stored preference keys, so values saved under the old keys are
     * no longer found. It must stay declared above its users, because static fields initialize in
     * textual order.
     */
    public static final String SUFFIX_LUW = PrefResource.getText("SUFFIX_LUW");

    // WSA conflict code
    public static final String WSA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE = "WSA.CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE";
    public static final String WSA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD = "WSA.CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD";
    public static final String WSA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD = "WSA.CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD";
    public static final String WSA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD = "WSA.CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD";
    public static final String WSA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD = "WSA.CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD";
    public static final String WSA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD = "WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD";
    public static final String WSA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD = "WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD";
    public static final String WSA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD = "WSA.CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD";
    public static final String WSA_CONFLICT_FREQUENCY_OUT_OF_RANGE = "WSA.CONFLICT.FREQUENCY_OUT_OF_RANGE";
    public static final String WSA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES = "WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES";
    public static final String WSA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX = "WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX";
    public static final String WSA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES = "WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES";
    public static final String WSA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX = "WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX";
    public static final String WSA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD = "WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD";
    public static final String WSA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD = "WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD";
    public static final String WSA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD = "WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD";
    public static final String WSA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD = "WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD";
    public static final String WSA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE = "WSA.CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE";
    public static final String WSA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE = "WSA.CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE";
    public static final String WSA_CONFLICT_DRF_LESS_THAN_NPAGES = "WSA.CONFLICT.DRF_LESS_THAN_NPAGES";
    public static final String WSA_CONFLICT_DRF_GREATER_THAN_TABCARD = "WSA.CONFLICT.DRF_GREATER_THAN_TABCARD";

    /**
     * The display text and its preference key are kept as separate constants. The key names the
     * stored setting, and the text is only the localized label shown for it.
     */
    public static final String WSA_PAGE_PROMPT_DIALOG_TEXT = PrefResource
            .getText("WSA_PAGE_PROMPT_DIALOG");
    public static final String WSA_PAGE_ALWAYS_VALIDDATION_TEXT = PrefResource
            .getText("WSA_PAGE_ALWAYS_VALIDDATION");
    /**
     * The key text starts "WSA.SA_" and does not repeat the constant name. What matters to stored
     * preferences is the string value, not the Java name.
     */
    public static final String WSA_PAGE_PROMPT_DIALOG = "WSA.SA_PAGE_PROMPT_DIALOG";
    public static final String WSA_PAGE_ALWAYS_VALIDDATION = "WSA.SA_PAGE_ALWAYS_VALIDDATION";

    public static final String TUNE_WORKLOAD_POLLING = "TUNE_WORKLOAD_POLLING";
    public static final String TUNE_WORKLOAD_NOTIFICATION = "TUNE_WORKLOAD_NOTIFICATION";
    public static final String TUNE_WORKLOAD_USE_WCC_SP = "TUNE_WORKLOAD_USE_WCC_SP";

    /**
     * This is the prefix string for the WIA keys below. Most of them start with this same text,
     * written out in full.
     */
    public static final String WIA = "WIA.";
    public static final String WIA_INDEX_PERFORMANCE_THRESHOLD_ZOS = "WIA.PERFORMANCE_GAIN_THRESHOLD";
    public static final String WIA_IXSPACE = "WIA.IXSPACE";
    public static final String WIA_CUSTOM_IXSPACE = "WIA.CUSTOM_IXSPACE";
    public static final String WIA_MAX_IX_PER_TABLE = "WIA.MAX_IX_PER_TABLE";
    public static final String WIA_MAX_IX_LIST = "WIA.MAX_IX_LIST";
    public static final String WIA_NOT_REMIND_BEFORE_RUN = "WIA.NOT_REMIND_BEFORE_RUN";
    public static final String WIA_RECOMMEND_POLICY = "WIA.RECOMMEND_POLICY";
    public static final String WIA_MAX_KEY_PER_IX = "WIA.MAX_KEY_PER_IX";
    public static final String WIA_CUSTOM_MAX_KEY_PER_IX = "WIA.CUSTOM_MAX_KEY_PER_IX";
    public static final String WIA_SKIP_RCA = "WIA.SKIP_RCA";
    public static final String WIA_FREEPAGE = "WIA.FREEPAGE";
    public static final String WIA_PCTFREE = "WIA.PCTFREE";
    public static final String WIA_CLUSTERRATIO = "WIA.CLUSTERRATIO";
    public static final String WIA_DATAREPEATFACTOR = "WIA.DATAREPEATFACTOR";
    public static final String WIA_RUNSTATS = "WIA.RUNSTATS";
    public static final String WIA_ENABLE_LARGE_PAGE = "WIA.ENABLE_LARGE_PAGE";
    public static final String WIA_INCREMENTAL = "WIA.INCREMENTAL";
    public static final String WIA_INDEX_CREATOR = "WIA.INDEX_CREATOR";
    public static final String WIA_CUSTOM_INDEX_CREATOR = "WIA.CUSTOM_INDEX_CREATOR";

    //special options for user scenario dependent tuning
    public static final String WIA_INDEX_GENERATION_POLICY = "WIA.INDEX_GENERATION_POLICY";
    public static final String WIA_MEDIUM_SIGNIFICANCE_THRESHOLD = "WIA.MEDIUM_SIGNIFICANCE_THRESHOLD";
    public static final String WIA_HIGH_SIGNIFICANCE_THRESHOLD = "WIA.HIGH_SIGNIFICANCE_THRESHOLD";
    public static final String WIA_TABLE_PRIORITY = "WIA.TABLE_PRIORITY";
    public static final String WIA_HIGH_SIG_QGROUP = "WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP";
    public static final String WIA_LOW_SIG_QGROUP = "WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP";
    public static final String WIA_HIGH_SIG_BENEFIT = "WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES";
    public static final String WIA_MED_SIG_BENEFIT = "WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES";
    public static final String WIA_LOW_SIG_BENEFIT = "WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES";
    public static final String WIA_USER_SCENARIO = "WIA.USER_SCENARIO";
    public static final String WIA_INTELLIGENT_COST_BENEFIT_THRESHOLD = "WIA.INTELLIGENT_COST_BENEFIT_THRESHOLD";
    public static final String WIA_CANDIDATE_IUD = "WIA.CANDIDATE_IUD";

    //UI labels
    public static final String WIA_USER_SCENARIO_APPLICATION_TUNING = PrefResource
            .getText("WIA_USER_SCENARIO_APPLICATION_TUNING");
    public static final String WIA_USER_SCENARIO_FINE_TUNING = PrefResource
            .getText("WIA_USER_SCENARIO_FINE_TUNING");
    public static final String WIA_USER_SCENARIO_HOUSE_CLEANING = PrefResource
            .getText("WIA_USER_SCENARIO_HOUSE_CLEANING");
    public static final String WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT = PrefResource
            .getText("WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT");
    public static final String WIA_USER_SCENARIO_PERFORMANCE_REDESIGN = PrefResource
            .getText("WIA_USER_SCENARIO_PERFORMANCE_REDESIGN");
    public static final String WIA_USER_SCENARIO_PROBLEM_DETERMINATOR = PrefResource
            .getText("WIA_USER_SCENARIO_PROBLEM_DETERMINATOR");
    public static final String WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT = PrefResource
            .getText("WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT");

    //constant values as tuning options for house cleaning
    public static final String WIA_HOUSE_CLEAN_SPACE_REDUCTION = "WIA_HOUSE_CLEAN_SPACE_REDUCTION";
    public static final String WIA_HOUSE_CLEAN_PERFORMANCE_REDUCTION = "WIA_HOUSE_CLEAN_PERFORMANCE_REDUCTION";

    public static final String WIA_HC_POLICY = "WIA.HC_POLICY";

    public static final String WIA_CLEAN_SPACE = "WIA.CLEAN_SPACE";
    public static final String WIA_REGRESS_TOLERANCE = "WIA.REGRESS_TOLERANCE";
    public static final String WIA_PREFER_SPACE = "WIA.PREFER_SPACE";

    /**
     * These keys join "WIA.", SUFFIX_LUW and a tail. For example, if SUFFIX_LUW were "X_", this
     * key would be "WIA.X_SPACE_LIMIT". Because they depend on a method call, they are not
     * compile-time constants and cannot be used as switch case labels.
     */
    public static final String WIA_IXSPACE_LUW = "WIA." + SUFFIX_LUW + "SPACE_LIMIT";
    public static final String WIA_TIME_LIMIT_LUW = "WIA." + SUFFIX_LUW + "TIME_LIMIT";
    public static final String WIA_INDEX_PERFORMANCE_THRESHOLD_LUW = "WIA." + SUFFIX_LUW
            + "PERFORMANCE_GAIN_THRESHOLD";
    public static final String WIA_MAX_KEY_PER_IX_LUW = "WIA." + SUFFIX_LUW + "MAX_KEY_PER_IX";
    public static final String WIA_CUSTOM_MAX_KEY_PER_IX_LUW = "WIA." + SUFFIX_LUW
            + "CUSTOM_MAX_KEY_PER_IX";
    public static final String WIA_INDEX_CREATOR_LUW = "WIA." + SUFFIX_LUW + "INDEX_CREATOR";
    public static final String WIA_CUSTOM_INDEX_CREATOR_LUW = "WIA." + SUFFIX_LUW
            + "CUSTOM_INDEX_CREATOR";
    /**
     * This is the prefix string for the WDA keys. The WDA keys below add SUFFIX_LUW after it.
     */
    public static final String WDA = "WDA.";

    /**
     * These labels are resolved through PrefResource once, when the class is first loaded. Later
     * locale changes do not update them.
     */
    public static String WDA_UNLIMITED_VALUE_DISPLAY = PrefResource.getText("WDA_UNLIMITED_VALUE_DISPLAY");
    public static String WDA_LUW_GLOBAL_PAGE_LABEL = PrefResource.getText("WDA_LUW_GLOBAL_PAGE_LABEL");
    public static String WDA_PAGE_ADVICE_TIME_LABEL = PrefResource.getText("WDA_PAGE_ADVICE_TIME_LABEL");
    public static String WDA_MAX_INDEX_DISK_SPACE_GROUP_LABEL = PrefResource.getText("WDA_MAX_INDEX_DISK_SPACE_GROUP_LABEL");
    public static String WDA_MAX_INDEX_DISK_SPACE_DEFAULT_LABEL = PrefResource.getText("WDA_MAX_INDEX_DISK_SPACE_DEFAULT_LABEL");
    public static String WDA_MAX_INDEX_DISK_SPACE_CUSTOM_LABEL = PrefResource.getText("WDA_MAX_INDEX_DISK_SPACE_CUSTOM_LABEL");
    public static String WDA_TABLESPACE_LABEL = PrefResource.getText("WDA_TABLESPACE_LABEL");
    public static String WDA_PAGE_INDEX_DISK_SPACE_LABEL = PrefResource.getText("WDA_PAGE_INDEX_DISK_SPACE_LABEL");
    public static String WDA_MQT_REFERSH_LABEL = PrefResource.getText("WDA_MQT_REFERSH_LABEL");
    public static String WDA_TABLESPACE_SIMULATION_CATALAOG_GROUPLABEL = PrefResource.getText("WDA_TABLESPACE_SIMULATION_CATALAOG_GROUPLABEL");
    public static String WDA_TABLESPACE_SIMULATION_CATALAOG_LABEL1 = PrefResource.getText("WDA_TABLESPACE_SIMULATION_CATALAOG_LABEL1");
    public static String WDA_TABLESPACE_SIMULATION_CATALAOG_LABEL2 = PrefResource.getText("WDA_TABLESPACE_SIMULATION_CATALAOG_LABEL2");
    public static String WDA_TABLESPACE_MQT_GROUPLABEL = PrefResource.getText("WDA_TABLESPACE_MQT_GROUPLABEL");
    public static String WDA_SCHEMA_FOR_INDEX_AND_MQT_GROUPLABEL = PrefResource.getText("WDA_SCHEMA_FOR_INDEX_AND_MQT_GROUPLABEL");
    public static String WDA_SCHEMA_FOR_INDEX_AND_MQT_CUSTOM_LABEL = PrefResource.getText("WDA_SCHEMA_FOR_INDEX_AND_MQT_CUSTOM_LABEL");
    public static String WDA_SCHEMA_FOR_WORKLOAD_GROUPLABEL = PrefResource.getText("WDA_SCHEMA_FOR_WORKLOAD_GROUPLABEL");
    public static String WDA_SCHEMA_FOR_WORKLOAD_DEFAULT_LABEL = PrefResource.getText("WDA_SCHEMA_FOR_WORKLOAD_DEFAULT_LABEL");
    public static String WDA_SCHEMA_FOR_WORKLOAD_CUSTOM_LABEL = PrefResource.getText("WDA_SCHEMA_FOR_WORKLOAD_CUSTOM_LABEL");
    
    public static final String WDA_IXSPACE_LUW = "WDA." + SUFFIX_LUW + "IXSPACE";
    public static final String WDA_TIME_LIMIT_LUW = "WDA." + SUFFIX_LUW + "TIME_LIMIT";
    public static final String WDA_SPACE_LIMIT = "WDA." + SUFFIX_LUW + "SPACE_LIMIT";
    /**
     * The stored key is exactly this text, including the second "WDA_" after the suffix. Renaming
     * the constant leaves the key unchanged, but editing the string orphans any saved value.
     */
    public static final String WDA_SPACE_CUSTOM_LIMIT = "WDA." + SUFFIX_LUW + "WDA_SPACE_CUSTOM_LIMIT";

    public static final String WDA_TABLESPACE = "WDA." + SUFFIX_LUW + "TABLESPACE";
    public static final String WDA_CUSTOM_TABLESPACE = "WDA." + SUFFIX_LUW + "WDA_CUSTOM_TABLESPACE";
    public static final String WDA_CATALOG_TABLESPACE = "WDA." + SUFFIX_LUW + "CATALOG_TABLESPACE";
    public static final String WDA_CATALOG_CUSTOM_TABLESPACE = "WDA." + SUFFIX_LUW
            + "WDA_CATALOG_CUSTOM_TABLESPACE";

    public static final String WDA_MQT_REFERSH = "WDA." + SUFFIX_LUW + "MQT_REFRESHTYPE";
    /**
     * This key is used as written. Its spelling is part of the stored preference name.
     */
    public static final String WDA_REFRESH_IMM_LUW = "WDA." + SUFFIX_LUW + "IMMEDICATLY";
    public static final String WDA_REFRESH_DEF_LUW = "WDA." + SUFFIX_LUW + "DEFERRED";
    public static final String WDA_SCHEMA_LUW = "WDA." + SUFFIX_LUW + "SCHEMA";
    public static final String WDA_CUSTOM_SCHEMA_LUW = "WDA." + SUFFIX_LUW + "WDA_CUSTOM_SCHEMA_LUW";
    public static final String WDA_TABLE_SCHEMA_LUW = "WDA." + SUFFIX_LUW + "TABLE_SCHEMA";
    public static final String WDA_MAX_KEY_PER_IX_LUW = "WDA." + SUFFIX_LUW + "MAX_KEY_PER_IX";

    public static final String WCC_QW_POLICY = "WCC_QW_POLICY";

    //Generic font constants
    public static final String TAB_TEXT_FONT = "org.eclipse.ui.workbench.TAB_TEXT_FONT";
    public static final String VIEW_MESSAGE_TEXT_FONT = "org.eclipse.ui.workbench.VIEW_MESSAGE_TEXT_FONT";
    public static final String DIALOG_FONT = "org.eclipse.jface.dialogfont";
    public static final String DEFAULT_FONT = "org.eclipse.jface.defaultfont";

    //DSOE titled font constants
    public static final String SQL_TEXT_FONT = "com.ibm.datatools.dsoe.ui.sqltext";
    public static final String GENERALLAB_FONT = "com.ibm.datatools.dsoe.ui.generallabel";
    public static final String QUERYANNOTATION_FONT = "com.ibm.datatools.dsoe.ui.queryannotation";

    /**
     * This is in SWT FontData string form: version 1, face Verdana, height 9, style 0 (normal),
     * followed by fields that only apply to the WINDOWS platform.
     */
    public static final String DEFAULT_FONT_SETTING = "1|Verdana|9|0|WINDOWS|1|-12|0|0|0|400|0|0|0|0|3|2|1|34|Verdana";

    public static final String SUBSYSTEM_REFRESH_STATUS = "subsystem.refresh.status";
    public static final String SUBSYSTEM_SHOW_USER_PAGE = "subsystem.show.user.page";
    public static final String SUBSYSTEM_NOT_SHOW_CACHE_WARNING = "subsystem.not.show.cache.warning";
    public static final String QA_ADVISOR_NOT_SHOW_AGAIN = "qa.not.show.again";
    public static final String SERVICE_SQL_WORKLOAD_PATH = "service.sql.workload.path";
    public static final String WORKLOAD_REPORT_PATH = "workload.report.path";

    public static final String SQLTEXT_FONT_NAME = "org.eclipse.jface.textfont";
    /**
     * This has the same value as DIALOG_FONT, and the line above has the same value as
     * QUERYANNOTATION_FONT_NAME below. Each pair names one registry entry, so editing one constant
     * does not move the other.
     */
    public static final String GENERAL_FONT_NAME = "org.eclipse.jface.dialogfont";
    public static final String QUERYANNOTATION_FONT_NAME = "org.eclipse.jface.textfont";

    /**
     * Unlike the labels, this is a literal sentence and is not loaded from PrefResource. Any
     * comparison against it depends on this exact English text.
     */
    public static final String ENABLE_TRACE_OPTION = "Always prompt to show destination options";
    public static final String ENABLE_TRACE_OPTION_GTF = "GTF";
    public static final String ENABLE_TRACE_OPTION_SMF = "SMF";

    //APG menu tool tip info
    public static String APG_OBJECTNODE_TOOLTIP = PrefResource
            .getText("APG_OBJECTNODE_TOOLTIP");
    public static String APG_JOINNODE_TOOLTIP = PrefResource
            .getText("APG_JOINNODE_TOOLTIP");
    public static String APG_ATTCHANGE_TOOLTIP = PrefResource
            .getText("APG_ATTCHANGE_TOOLTIP");
    public static String APG_SORTNODE_TOOLTIP = PrefResource
            .getText("APG_SORTNODE_TOOLTIP");

}
