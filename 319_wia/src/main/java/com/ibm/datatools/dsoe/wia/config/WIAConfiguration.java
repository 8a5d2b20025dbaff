/*
 * Builds an index-advisor configuration from a Properties set: the constructor hands the
 * properties to the parent, creates the two per-table maps and then runs one validation pass that
 * reads every option. That pass substitutes defaults for absent, unparseable or out-of-range
 * values, and derives dependent settings such as the significance thresholds, RCA skipping and
 * cost-model figures. Per-table limits and priorities come from semicolon-separated
 * creator.table:value lists and are looked up later by qualified table name. After construction
 * the object is mostly read through getters; callers can still change some options through
 * setters, set the workload and keep special-register settings per query number.
 */
package com.ibm.datatools.dsoe.wia.config;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.common.IndexGenerationPolicy;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.common.WIAIndexHCPolicy;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendPolicy;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.zos.WIATablePriority;
import com.ibm.datatools.dsoe.wia.zos.WIAUserScenario;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Properties;

/**
 * Holds every tuning option as a field preset to its default. The initial values matter because
 * several options are read with the current field as their fallback, so an absent option leaves
 * the initializer value in place.
 */
public class WIAConfiguration extends WIACommonConfig {
    private WIAUserScenario userScenario = WIAUserScenario.FINE_TUNING;
    /**
     * Stays -1 only if CLEAN_SPACE is given as -1; when the option is absent or rejected,
     * validation falls back to 1000.
     */
    private int cleanSpace = -1;
    /**
     * REGRESS_TOLERANCE uses this value as its fallback, so -1 survives when the option is absent,
     * negative or unparseable.
     */
    private double regressTolerance = -1;
    private boolean preferSpace = true;
    private WIAIndexHCPolicy hcPolicy = WIAIndexHCPolicy.TOTAL_COST;

    private int indexSpace = -1;
    private int maxIndexPerTable = -1;
    /**
     * Upper bound enforced in validation: larger MAX_KEY_PER_IX values are cut down to 64.
     */
    private int maxKeyPerIndex = 64;
    /**
     * Keyed by creator.table as built by splitePropString; holds the MAX_IX_LIST entries and is
     * also the source for getSpecifiedTables.
     */
    private HashMap<String, Integer> maxIndexPerTableMap = null;
    private String indexCreator = null;
    private QueryWeightPolicy queryWeightPolicy = QueryWeightPolicy.ACCUM_ELAPSED_TIME;
    private int indexExpansionThreshold = 0;
    private WIAIndexRecommendPolicy indexRecommendPolicy = WIAIndexRecommendPolicy.AUTOMATIC;
    private boolean isStopAtAnyPhase = false;
    private int clusterRatio = 90;
    private boolean isEnableLargeIndexPage = false;
    private boolean skipRCA = false;
    private int stmtGroupSize = 10;
    private int freePage = 0;
    private int pctFree = 10;

    private double cvThreshold = 1.0;
    private int queryBenefitThreshold = 5;
    private IndexGenerationPolicy indexGenerationPolicy = IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED;
    private int highSignificanceThreshold = 67;
    private int medSignificanceThreshold = 33;
    /**
     * Filled from TABLE_PRIORITY and also from zero entries in MAX_IX_LIST, which force DISABLE.
     */
    private HashMap<String, WIATablePriority> tablePriorityMap = null;

    /**
     * Defaults to true when INTELLIGENT_COST_BENEFIT_THRESHOLD is absent; only an explicit N makes
     * validation read the five query-weight and cost-benefit thresholds below.
     */
    private boolean autoBenefitThreshold;

    private int lowSignificantQWThreshold = 33;
    private int highSignificatQWThreshold = 67;
    private int lowSignificanceCostBenefitThreshold = 50;
    private int mediumSignificanceCostBenefitThreshold = 50;
    private int highSignificanceCostBenefitThreshold = 50;

    private boolean deleteHistoryData = true;

    private Workload workload;

    protected String configType = "WIA";

    /**
     * The MIPS option falls back to this value, 5000; CANDIDATE_IUD may then overwrite it together
     * with cacheHitRatio.
     */
    private int mips = 5000;

    private double performanceGainThreshold = 1.0;

    private int cacheHitRatio = 95;

    private boolean iudCostCalcEnable = true;

    private boolean checkUnique = true;

    private int queryNO;

    /**
     * True only when INDEX_CREATOR gave no value and the DB2OE default was applied.
     */
    private boolean isUseTabeSchema = false;

    private int taskId = -1;
    /**
     * Set during validation from whether the processed TASK_ID string is null, independent of the
     * numeric taskId value.
     */
    private boolean usingWccTask = false;

    private boolean usingDerby = true;

    private float DRF = -1; // data repeat factor, -1 when not set

    /**
     * Maps a query number to its Properties; storing again under the same number replaces the
     * earlier entry.
     */
    private HashMap<Integer, Properties> queryNoToSpecialRegistersHash = new HashMap<Integer, Properties>();


    /**
     * Order matters: the parent stores the properties, both maps must exist before validation
     * because parseTablePriority and parseMaxIndexList put into them without null checks, and
     * validation runs last. The warning list that validation returns is dropped here, and a
     * non-numeric count in MAX_IX_LIST leaves the constructor as a NumberFormatException.
     */
    public WIAConfiguration(Properties props) throws InvalidConfigurationException {
        super(props);
        tablePriorityMap = new HashMap<String, WIATablePriority>();
        maxIndexPerTableMap = new HashMap<String, Integer>();
        validateConfigNew(props);

    }


    public WIAUserScenario getUserScenario() {
        return userScenario;
    }


    public int getCleanSpace() {
        return cleanSpace;
    }


    public double getRegressTolerance() {
        return regressTolerance;
    }


    public boolean isPreferSpace() {
        return preferSpace;
    }

    public void setUserScenario(WIAUserScenario userScenario) {
        this.userScenario = userScenario;
    }

    public void setRegressTolerance(double regressTolerance) {
        this.regressTolerance = regressTolerance;
    }


    public void setPreferSpace(boolean preferSpace) {
        this.preferSpace = preferSpace;
    }


    public WIAIndexHCPolicy getHCPolicy() {
        return hcPolicy;
    }

    public void setHCPolicy(WIAIndexHCPolicy hcPolicy) {
        this.hcPolicy = hcPolicy;
    }


    public int getIndexSpace() {
        return indexSpace;
    }


    public int getMaxIndexPerTable() {
        return maxIndexPerTable;
    }

    public int getMaxKeyPerIndex() {
        return maxKeyPerIndex;
    }

    /**
     * The key is joined as creator.name, so the parts must be given in the same processed form
     * that splitePropString stored; if the stored key is S1.T1 with 3, ('S1', 'T1') answers 3,
     * while any other table gets maxIndexPerTable, which is -1 unless MAX_IX_PER_TABLE was set.
     */
    public int getMaxIndex(String creator, String name) {

        if (maxIndexPerTableMap != null) {
            String key = creator + "." + name;
            Integer value = maxIndexPerTableMap.get(key);
            if (value != null) {
                return value.intValue();
            }
        }

        return maxIndexPerTable; //use maxIndexPerTable setting for tables not included in 
                                 //MAX_IX_LIST
    }

    /**
     * Same lookup as getMaxIndex but on tablePriorityMap; a table given a zero count in
     * MAX_IX_LIST answers DISABLE here even if TABLE_PRIORITY named it, because that list is
     * parsed second.
     */
    public WIATablePriority getTablePriority(String creator, String name) {
        if (tablePriorityMap != null) {
            String key = creator + "." + name;
            WIATablePriority value = tablePriorityMap.get(key);
            if (value != null) {
                return value;
            }
        }

        // if TABLE_PRIORITY not specified, or
        // the specified tables only covers part of the referred tables,
        // use the default priority
        return WIATablePriority.valueOf(0);

    }

    /**
     * Variant for callers that already hold the joined creator.table key; the argument is used as
     * the key with no joining or processing.
     */
    public int getMaxIndex(String fullTableName) {

        if (maxIndexPerTableMap != null) {
            Integer value = maxIndexPerTableMap.get(fullTableName);
            if (value != null) {
                return value.intValue();
            }
        }

        return maxIndexPerTable; //use maxIndexPerTable setting for tables not included in 
                                 //MAX_IX_LIST
    }

    /**
     * Takes the already joined key like the single-argument getMaxIndex and falls back to the same
     * default priority.
     */
    public WIATablePriority getTablePriority(String fullTableName) {
        if (tablePriorityMap != null) {
            WIATablePriority value = tablePriorityMap.get(fullTableName);
            if (value != null) {
                return value;
            }
        }

        // if TABLE_PRIORITY not specified, or
        // the specified tables only covers part of the referred tables,
        // use the default priority
        return WIATablePriority.valueOf(0);

    }

    /**
     * Lists only tables named in MAX_IX_LIST, not those that appear only in TABLE_PRIORITY. The
     * order follows HashMap key order and is not fixed, and an absent list gives an empty array
     * rather than null.
     */
    public String[] getSpecifiedTables() {


        if (maxIndexPerTableMap != null && maxIndexPerTableMap.size() > 0) {
            String[] tables = new String[maxIndexPerTableMap.size()];
            tables = maxIndexPerTableMap.keySet().toArray(tables);
            return tables;
        }
        else {
            return new String[0];
        }

    }

    public String getIndexCreator() {
        return indexCreator;
    }


    /**
     * Both this flag and isIncremental are fixed to false; no option changes them.
     */
    public boolean isRusnStats() {
        return false;
    }


    public boolean isIncremental() {
        return false;
    }


    public QueryWeightPolicy getQueryWeightPolicy() {
        return queryWeightPolicy;
    }

    public void setQueryWeightPolicy(QueryWeightPolicy qwPolicy) {
        this.queryWeightPolicy = qwPolicy;
    }


    /**
     * Returns IX_EXPANSION_THRESHOLD, read as a 0..100 percent with 0 as its default.
     */
    public int getIndexExplansionThreshold() {
        return indexExpansionThreshold;
    }


    public WIAIndexRecommendPolicy getIndexRecommendPolicy() {
        return indexRecommendPolicy;
    }


    public boolean isStopAtAnyPhase() {
        return isStopAtAnyPhase;
    }

    public int getClusterRatio() {
        return this.clusterRatio;
    }

    public int getStmtGroupSize() {
        return this.stmtGroupSize;
    }

    /**
     * Out-of-range sizes are ignored and keep the current value, matching the 1..20 rule that
     * validation applies to STATEMENT_GROUP_SIZE.
     */
    public void setStmtGroupSize(int groupSize) {
        if (groupSize > 0 && groupSize <= 20) {
            this.stmtGroupSize = groupSize;
        }
    }

    public int getFreePage() {
        return freePage;
    }

    public int getPCTFree() {
        return pctFree;
    }

    public boolean isSkipRCA() {
        return skipRCA;
    }

    public boolean isEnableLargeIndexPage() {
        return isEnableLargeIndexPage;
    }


    public double getCVThreshold() {
        return cvThreshold;
    }

    public IndexGenerationPolicy getIndexGenerationPolicy() {
        return indexGenerationPolicy;
    }

    public int getQueryBenefitThreshold() {
        return queryBenefitThreshold;
    }

    public int getHighSignificanceThreshold() {
        return highSignificanceThreshold;
    }


    public int getMediumSignificanceThreshold() {
        return medSignificanceThreshold;
    }


    public int getLowSignificantQWThreshold() {
        return lowSignificantQWThreshold;
    }


    public int getHighSignificatQWThreshold() {
        return highSignificatQWThreshold;
    }


    public int getLowSignificanceCostBenefitThreshold() {
        return lowSignificanceCostBenefitThreshold;
    }


    public int getMediumSignificanceCostBenefitThreshold() {
        return mediumSignificanceCostBenefitThreshold;
    }


    public int getHighSignificanceCostBenefitThreshold() {
        return highSignificanceCostBenefitThreshold;
    }


    /**
     * Only replaces the policy; the significance thresholds derived from it during validation are
     * not recomputed.
     */
    public void setIndexGenerationPolicy(IndexGenerationPolicy genPolicy) {
        indexGenerationPolicy = genPolicy;
    }


    private static final String CLASS_NAME = WIAConfiguration.class.getName();

    /**
     * Reads each option in a fixed sequence and writes the matching field. Most values come
     * through the helper readers on the inherited props field, but CANDIDATE_IUD and CHECK_UNIQUE
     * are read from the parameters argument. Some steps depend on earlier ones: skipRCA uses the
     * scenario read first, the significance thresholds use the generation policy, and
     * CANDIDATE_IUD overrides MIPS.
     */
    private LinkedList<OSCMessage> validateConfigNew(Properties parameters)
            throws InvalidConfigurationException {
        final String METHOD_NAME = "validateConfig(Properties)";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to validate config" + parameters.toString());

        // Read before anything else; a negative or unparseable DATAREPEATFACTOR leaves -1, the
        // not-set marker, and the double is narrowed to float.
        DRF = (float) this.getDoubleProperty("DATAREPEATFACTOR", -1);
        LinkedList<OSCMessage> warningMsgList = new LinkedList<OSCMessage>();

        String configValue; //use to store configuration option String values retrieved from the
                            //properties
        // the method getProcessedValue(String sqlElement) is used to remove surrounding quotes

        // USER_SCENARIO
        userScenario =
                WIAUserScenario.valueOf(getIntProperty("USER_SCENARIO",
                        WIAUserScenario.FINE_TUNING.toInteger()));
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "USER_SCENARIO is set to "
                    + userScenario.toString());

        //TASK ID
        taskId = this.getIntPropertyWithDisable("TASK_ID", -1);
        // TASK_ID=-1 and an absent TASK_ID both give taskId -1; the two cases differ only through
        // usingWccTask, which looks at the string itself.
        this.usingWccTask = (this.getStringProperty("TASK_ID") == null);


        // HC_POLICY
        hcPolicy =
                WIAIndexHCPolicy.valueOf(getIntProperty("HC_POLICY", WIAIndexHCPolicy.TOTAL_COST
                        .toInteger()));
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "HC_POLICY is set to "
                    + hcPolicy.toString());


        // IXSPACE
        indexSpace = getIntPropertyWithDisable("IXSPACE", -1);

        // CLEAN_SPACE
        cleanSpace = getIntPropertyWithDisable("CLEAN_SPACE", 1000);


        // REGRESS_TOLERANCE
        regressTolerance = getDoubleProperty("REGRESS_TOLERANCE", regressTolerance);

        // PREFER_SPACE
        preferSpace = getBoolProperty("PREFER_SPACE", preferSpace);

        // MAX_IX_PER_TABLE
        maxIndexPerTable = getIntPropertyWithDisable("MAX_IX_PER_TABLE", -1);

        //MAX_KEY_PER_IX
        maxKeyPerIndex = this.getIntProperty("MAX_KEY_PER_IX", 64);

        // Negative inputs have already become 64 in getIntProperty, so the range ends up 0..64;
        // MAX_KEY_PER_IX=100 becomes 64.
        if (maxKeyPerIndex > 64) {
            maxKeyPerIndex = 64;
        }

        // Table priorities are parsed before MAX_IX_LIST so that a zero count there can overwrite
        // a priority with DISABLE.
        parseTablePriority(); //table priority value setting


        parseMaxIndexList(); //max index per table setting

        // INDEX_CREATOR
        configValue = getStringProperty("INDEX_CREATOR");
        // An empty processed value counts as not given.
        if (configValue != null && configValue.length() > 0) {
            indexCreator = configValue; // need to keep the SQLIDs unchanged
            isUseTabeSchema = false;
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "INDEX_CREATOR is set to "
                        + indexCreator);

        }
        else if (indexCreator == null) {
            // The field starts as null and this method runs once from the constructor, so a
            // missing creator always lands here with DB2OE and sets the table-schema flag.
            indexCreator = "DB2OE";
            isUseTabeSchema = true;
        }


        // QW_POLICY
        // query weight calculation policy
        queryWeightPolicy =
                QueryWeightPolicy.valueOf(getIntProperty("QW_POLICY", QueryWeightPolicy.ACCUM_ELAPSED_TIME
                        .toInteger()));
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "QW_POLICY is set to "
                    + queryWeightPolicy.toString());


        // IX_EXPANSION_THRESHOLD
        // valid range 0 -- 100 (percent)
        indexExpansionThreshold =
                getPrecentProperty("IX_EXPANSION_THRESHOLD", indexExpansionThreshold);

        // RECOMMEND_POLICY
        indexRecommendPolicy =
                WIAIndexRecommendPolicy.valueOf(getIntProperty("RECOMMEND_POLICY",
                        WIAIndexRecommendPolicy.AUTOMATIC.toInteger()));

        // STOP_AT_ANY_PHASE
        isStopAtAnyPhase = getBoolProperty("STOP_AT_ANY_PHASE", false);


        // CLUSTERRATIO
        clusterRatio = getPrecentProperty("CLUSTERRATIO", 90);


        // ENABLE_LARGE_PAGE
        isEnableLargeIndexPage = getBoolProperty("ENABLE_LARGE_PAGE", isEnableLargeIndexPage);

        // The three scenarios listed always run RCA; in the web server, fine tuning and problem
        // determination always skip it; every other case follows SKIP_RCA, default N.
        if (userScenario == WIAUserScenario.NEW_APPLICATION_DEPLOYMENT
                || userScenario == WIAUserScenario.PERFORMANCE_REDESIGN
                || userScenario == WIAUserScenario.HOUSE_CLEANING) {
            skipRCA = false;
        }
        else {
            // when running in the web server, skip RCA for fine tuning and problem determination
            if (DSOEConstants.RUN_IN_WEB_SERVER
                    && (userScenario == WIAUserScenario.FINE_TUNING || userScenario == WIAUserScenario.PROBLEM_DETERMINATION)) {

                skipRCA = true;
            }
            else {
                skipRCA = this.getBoolProperty("SKIP_RCA", false);
            }
        }

        // Only 1..20 is kept; STATEMENT_GROUP_SIZE=25 or 0 gives 10.
        stmtGroupSize = this.getIntProperty("STATEMENT_GROUP_SIZE", 10);
        if (stmtGroupSize <= 0 || stmtGroupSize > 20) {
            stmtGroupSize = 10;
        }

        // Kept within 0..255; negatives are already mapped to 0 by getIntProperty, and
        // FREEPAGE=300 also falls back to 0.
        freePage = this.getIntProperty("FREEPAGE", 0);
        if (freePage < 0 || freePage > 255) {
            freePage = 0;
        }

        // PCTFREE uses the 0..100 reader, so 120 reverts to 10.
        pctFree = this.getPrecentProperty("PCTFREE", 10);

        //INDEX_RECOMMEND_THRESHOLD
        this.cvThreshold = this.getDoubleProperty("INDEX_RECOMMEND_THRESHOLD", 1);

        // QUERY_BENEFIT_THRESHOLD may be -1; anything below that reverts to 5.
        this.queryBenefitThreshold =
                this.getIntPropertyWithDisable("QUERY_BENEFIT_THRESHOLD", 5);

        // When INDEX_GENERATION_POLICY is absent, the default passed is MATCHING, not the field's
        // initial SIGNIFICANCE_CONTROLLED; a policy matching none of the four branches below keeps
        // the thresholds 67 and 33 from the field initializers.
        indexGenerationPolicy =
                IndexGenerationPolicy.valueOf(this.getIntProperty("INDEX_GENERATION_POLICY",
                        IndexGenerationPolicy.MATCHING.toInteger()));

        // The fixed policies set both thresholds without reading any option: CONSERVATIVE gives
        // 100/100, MILD 100/0, AGGRESSIVE 0/0 as high/medium.
        if (indexGenerationPolicy == IndexGenerationPolicy.CONSERVATIVE) {
            highSignificanceThreshold = 100;
            medSignificanceThreshold = 100;


        }
        else if (indexGenerationPolicy == IndexGenerationPolicy.MILD) {
            highSignificanceThreshold = 100;
            medSignificanceThreshold = 0;

        }
        else if (indexGenerationPolicy == IndexGenerationPolicy.AGGRESSIVE) {
            highSignificanceThreshold = 0;
            medSignificanceThreshold = 0;

        }
        else if (indexGenerationPolicy == IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED) {

            medSignificanceThreshold =
                    getPrecentProperty("MEDIUM_SIGNIFICANCE_THRESHOLD", 33);
            highSignificanceThreshold =
                    getPrecentProperty("HIGH_SIGNIFICANCE_THRESHOLD", 67);

            // Keeps high at least medium: MEDIUM 50 with HIGH 40 ends as 50/50.
            if (highSignificanceThreshold < medSignificanceThreshold) {
                highSignificanceThreshold = medSignificanceThreshold;
            }

        }

        // Only the literal N switches this off; y, n or NO fall back to true.
        this.autoBenefitThreshold = this.getBoolProperty("INTELLIGENT_COST_BENEFIT_THRESHOLD", true);

        // With the automatic mode on, the five thresholds keep their field values 33, 67, 50, 50
        // and 50.
        if (!autoBenefitThreshold) {

            lowSignificantQWThreshold =
                    getPrecentProperty("LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP", 33);

            highSignificatQWThreshold =
                    getPrecentProperty("HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP", 67);

            // Same ordering rule as above: low 70 with high 60 becomes 70/70.
            if (highSignificatQWThreshold < lowSignificantQWThreshold) {
                highSignificatQWThreshold = lowSignificantQWThreshold;
            }

            lowSignificanceCostBenefitThreshold =
                    getPrecentProperty("COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES", 50);

            mediumSignificanceCostBenefitThreshold =
                    getPrecentProperty("COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES",
                            50);

            highSignificanceCostBenefitThreshold =
                    getPrecentProperty("COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES", 50);
        }


        //PERFORMANCE_GAIN_THRESHOLD
        performanceGainThreshold = this.getDoubleProperty("PERFORMANCE_GAIN_THRESHOLD", 1.0);


        //MIPS
        mips = getIntProperty("MIPS", mips);

        //field for check candidate IUD option
        configValue = parameters.getProperty("CANDIDATE_IUD");
        // The level is matched case-insensitively but without trimming, and it overrides the MIPS
        // value read just before; MIPS=2000 with CANDIDATE_IUD=LOW ends at 10000 and 99. An
        // unknown level changes neither value.
        if (configValue != null && configValue.length() > 0) {
            if (configValue.equalsIgnoreCase("HIGH")) {
                mips = 1000;
                cacheHitRatio = 90;
                if (WIATraceLogger.isTraceEnabled()) {
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "CANDIDATE_IUD is set to "
                            + configValue);
                }
            }
            else if (configValue.equalsIgnoreCase("MEDIUM")) {
                mips = 5000;
                cacheHitRatio = 95;
                if (WIATraceLogger.isTraceEnabled()) {
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "CANDIDATE_IUD is set to "
                            + configValue);
                }
            }
            else if (configValue.equalsIgnoreCase("LOW")) {
                mips = 10000;
                cacheHitRatio = 99;
                if (WIATraceLogger.isTraceEnabled()) {
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "CANDIDATE_IUD is set to "
                            + configValue);
                }
            }

        }

        // Fallback is the current field, which is 0 for a new object.
        queryNO = this.getIntProperty("QUERYNO", queryNO);

        // The default passed here is false, unlike the field initializer true, so an absent
        // DELETE_HISTORY_DATA yields false.
        deleteHistoryData = this.getBoolProperty("DELETE_HISTORY_DATA", false);

        iudCostCalcEnable = this.getBoolProperty("IUD_COST_CALC_ENABLE", true);

        usingDerby = this.getBoolProperty("USE_DERBY", true);

        //field for CHECK_UNIQUE option
        configValue = parameters.getProperty("CHECK_UNIQUE");
        // Only a trimmed, case-insensitive NO turns the check off; absent, empty or any other text
        // leaves it on.
        if (configValue != null && configValue.length() > 0) {
            if (configValue.trim().equalsIgnoreCase("NO")) {
                checkUnique = false;
            }
            else {
                checkUnique = true;
            }
        }
        else {
            checkUnique = true;
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Returns " + warningMsgList.size()
                            + " warning messages after config validation");
        return warningMsgList;
    }

    //example : TABLE_PRIORITY='schema1.table1:1;schema2.table2:3'
    private void parseTablePriority() {
        // Reads the inherited props field, not the validation argument. Entries are handled in
        // order, and the first one lacking a colon or a dot stops the whole loop, so
        // a.t1:1;bad;b.t2:3 stores only a.t1. A repeated table keeps its last priority.
        String configValue = this.props.getProperty("TABLE_PRIORITY");
        if (configValue != null && configValue.length() > 0) {

            String[] ss = configValue.split(";");
            for (String tablePriority : ss) {
                String[] props = splitePropString(tablePriority);
                if (props == null) {
                    return;
                }
                // The text after the last colon is handed to WIATablePriority unchanged.
                WIATablePriority wiaTablePriority = WIATablePriority.valueOf(props[1]);
                tablePriorityMap.put(props[0], wiaTablePriority);
            }
        }
    }

    // splits "creator.table:value" into {processed "creator.table", value}
    private String[] splitePropString(String str) {
        // Both searches use the last occurrence, so the creator may itself contain dots: a.b.c:2
        // gives creator a.b, name c and value 2. The value must not contain a dot, because a dot
        // after the colon puts the name's start index past its end and substring throws
        // StringIndexOutOfBoundsException.
        int colonLoc = str.lastIndexOf(":");
        int pointLoc = str.lastIndexOf(".");
        // Null tells both callers to stop parsing the list.
        if (colonLoc == -1 || pointLoc == -1) {
            return null;
        }

        String tableCreator = str.substring(0, pointLoc);
        String tableName = str.substring(pointLoc + 1, colonLoc);
        String props = str.substring(colonLoc + 1);
        // Both parts go through getProcessedValue, so lookups must use the same processed form for
        // their keys to match.
        String newTableName =
                DSOECommonUtil.getProcessedValue(tableCreator) + "."
                        + DSOECommonUtil.getProcessedValue(tableName); // key
        return new String[] {newTableName, props};
    }

    //example : MAX_IX_LIST='schema1.table1:3;schema2.table2:5'
    private void parseMaxIndexList() {
        // Same loop and early stop as parseTablePriority; schema1.table1:3 stores 3 under the
        // processed key. Integer.valueOf accepts negative counts here, and a non-numeric count
        // throws NumberFormatException out of the constructor.
        String configValue = this.props.getProperty("MAX_IX_LIST");
        if (configValue != null && configValue.length() > 0) {

            String[] ss = configValue.split(";");
            for (String tablePriority : ss) {
                String[] props = splitePropString(tablePriority);
                if (props == null) {
                    return;
                }
                Integer maxIxInt = Integer.valueOf(props[1]);
                maxIndexPerTableMap.put(props[0], maxIxInt);

                // The Integer is unboxed for the comparison; a zero limit also forces DISABLE
                // priority, replacing any TABLE_PRIORITY value for that table.
                if (maxIxInt == 0) {
                    tablePriorityMap.put(props[0], WIATablePriority.DISABLE);
                }
            }
        }
    }

    public void setUsingDerby(boolean useDerby) {
        this.usingDerby = useDerby;
    }

    public boolean isDeleteHistoryData() {
        return deleteHistoryData;
    }

    public void setDeleteHistoryData(boolean deleteHistoryData) {
        this.deleteHistoryData = deleteHistoryData;
    }


    public void setWorkload(Workload workload) {
        this.workload = workload;
    }


    public Workload getWorkload() {
        return workload;
    }

    public String getConfigType() {
        return configType;
    }


    public int getMips() {
        return mips;
    }


    public void setPerformanceGainThreshold(double performanceGainThreshold) {
        this.performanceGainThreshold = performanceGainThreshold;
    }


    public double getPerformanceGainThreshold() {
        return performanceGainThreshold;
    }


    public int getCacheHitRatio() {
        return cacheHitRatio;
    }


    public boolean isIudCostCalcEnable() {
        return iudCostCalcEnable;
    }

    public void setIudCostCalcEnable(boolean iudCostCalcEnable) {
        this.iudCostCalcEnable = iudCostCalcEnable;
    }


    public boolean isCheckUnique() {
        return checkUnique;
    }

    public void setCheckUnique(boolean checkUnique) {
        this.checkUnique = checkUnique;
    }


    public int getQueryNO() {
        return queryNO;
    }


    public boolean isUseTableSchema() {
        return isUseTabeSchema;
    }

    public boolean isUsingDerby() {
        return this.usingDerby;
    }

    public boolean isAutoBenefitThreshold() {
        return autoBenefitThreshold;
    }

    // "Y" is true, "N" is false, anything else falls back to the default
    private boolean getBoolProperty(String property, boolean defaultVal) {
        // The comparison is exact and case-sensitive, so y or Yes yields the default.
        String value = props.getProperty(property);
        if (value != null) {
            if (value.equals("Y")) {
                return true;
            }
            if (value.equals("N")) {
                return false;
            }
            return defaultVal;
        }
        return defaultVal;
    }

    // accepts values between 0 and 100
    private int getPrecentProperty(String property, int defaultVal) {
        // Both bounds are inclusive; the text is parsed without trimming, so " 50" fails parsing
        // and is traced before the default is returned.
        String configValue = props.getProperty(property);
        if (configValue != null && configValue.length() > 0) {
            try {
                int threshold = Integer.parseInt(configValue);
                if (threshold < 0 || threshold > 100) {
                    return defaultVal;
                }
                return threshold;
            }
            catch (NumberFormatException nfe) {
                // The trace is labelled getThresholdProperty, not with this method's name, in all
                // four numeric readers.
                if (WIATraceLogger.isTraceEnabled()) {
                    WIATraceLogger.traceException(nfe, CLASS_NAME, "getThresholdProperty",
                            "Warning: Invalid configuration value for " + property + ": "
                                    + configValue);
                }
                return defaultVal;
            }
        }
        return defaultVal;
    }

    // accepts non-negative values
    private int getIntProperty(String property, int defaultVal) {
        String configValue = props.getProperty(property);
        if (configValue != null && configValue.length() > 0) {
            try {
                int val = Integer.parseInt(configValue);
                // A negative number is rejected silently, without a trace, unlike a parse failure.
                if (val < 0) {
                    return defaultVal;
                }
                return val;
            }
            catch (NumberFormatException nfe) {
                if (WIATraceLogger.isTraceEnabled()) {
                    WIATraceLogger.traceException(nfe, CLASS_NAME, "getThresholdProperty",
                            "Warning: Invalid configuration value for " + property + ": "
                                    + configValue);
                }
                return defaultVal;
            }
        }
        return defaultVal;
    }

    // accepts non-negative values and -1
    private int getIntPropertyWithDisable(String property, int defaultVal) {
        String configValue = props.getProperty(property);
        if (configValue != null && configValue.length() > 0) {
            try {
                int val = Integer.parseInt(configValue);
                // -1 is the only negative let through; -2 returns the default.
                if (val >= 0 || val == -1) {
                    return val;
                }
                return defaultVal;
            }
            catch (NumberFormatException nfe) {
                if (WIATraceLogger.isTraceEnabled()) {
                    WIATraceLogger.traceException(nfe, CLASS_NAME, "getThresholdProperty",
                            "Warning: Invalid configuration value for " + property + ": "
                                    + configValue);
                }
                return defaultVal;
            }
        }
        return defaultVal;
    }

    // accepts non-negative values
    private double getDoubleProperty(String property, double defaultVal) {
        String configValue = props.getProperty(property);
        if (configValue != null && configValue.length() > 0) {
            try {
                double val = Double.parseDouble(configValue);
                // Written as a negated comparison so that NaN, which fails every comparison, is
                // rejected too: NaN parses but returns the default, while Infinity is kept.
                if (!(val >= 0.0)) {
                    return defaultVal;
                }
                return val;
            }
            catch (NumberFormatException nfe) {
                if (WIATraceLogger.isTraceEnabled()) {
                    WIATraceLogger.traceException(nfe, CLASS_NAME, "getThresholdProperty",
                            "Warning: Invalid configuration value for " + property + ": "
                                    + configValue);
                }
                return defaultVal;
            }
        }
        return defaultVal;
    }

    private String getStringProperty(String property) {
        String configValue = props.getProperty(property);
        // The raw string, possibly null, goes through getProcessedValue; callers test the result
        // for null or emptiness.
        return DSOECommonUtil.getProcessedValue(configValue);
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public boolean isUsingWccTask() {
        return usingWccTask;
    }

    public float getDRF() {
        return DRF;
    }

    public void setDRF(float dRF) {
        DRF = dRF;
    }

    // copies all explain options except "ERROR" into props with an "EP." prefix
    public static void addExplainOptions(Properties props, Properties epProps) {
        // Keys are cast to String, so epProps must hold only String keys; QUERYNO is stored as
        // EP.QUERYNO, replacing any existing entry of that name in props.
        for (Object key : epProps.keySet()) {
            if (!((String) key).equals("ERROR")) {
                String val = epProps.getProperty((String) key);
                props.put("EP." + key, val);
            }
        }
    }

    public void clearSpecialRegistersSetting() {
        queryNoToSpecialRegistersHash.clear();
    }

    /**
     * Stores the Properties reference itself; a second call for the same number replaces the
     * first.
     */
    public void storeSpecialResisterByQueryNo(int id, Properties p) {
        queryNoToSpecialRegistersHash.put(id, p);
    }

    public Properties getSpecialResisterByQueryNo(int id) {
        // An unknown number gives null; the containsKey check only makes that case explicit.
        if (queryNoToSpecialRegistersHash.containsKey(id)) {
            return queryNoToSpecialRegistersHash.get(id);
        }
        return null;
    }

}
