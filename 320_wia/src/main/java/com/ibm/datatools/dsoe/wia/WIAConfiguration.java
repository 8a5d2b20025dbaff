/*
 * Holds the settings for a multi-phase index recommendation run and fills them from a Properties
 * map. An instance starts from the defaults of the no-argument constructor, or as a copy of
 * another configuration. validateConfig then reads named keys one at a time, range-checks each
 * value and overwrites the matching field. For some keys a bad value throws
 * InvalidConfigurationException, for others it is returned as a warning message, and for the rest
 * it is only traced. Later phases read the result through getters, including per-table lookups
 * keyed by schema.table that fall back to global limits. They also record per-index statement ids
 * and per-table column counts in maps that live on this object.
 */
package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Properties;
import java.util.TreeSet;

/**
 * All state is mutable through setters, validateConfig and the add methods, and nothing in the
 * class is synchronized. Concurrent use of one instance therefore needs outside coordination.
 */
public class WIAConfiguration {

	/**
	 * validateConfig reads USER_SCENARIO before SKIP_RCA, so the scenario set in the same call
	 * decides whether SKIP_RCA is honoured.
	 */
	private WIAUserScenario userScenario;

	// For recommend index phase
	private int indexSpace; // how much space the user want to have for
							// indexes
	private int maxIndexPerTable; // how many index to create for each table
	/**
	 * validateConfig keeps this between 1 and 64. An input of -1 is stored as 64, which is also
	 * the default set by the no-argument constructor.
	 */
	private int maxKeyPerIndex; // maximum number of columns in an index;
	/**
	 * Holds the raw MAX_IX_LIST text exactly as given. It is stored even when some or all of its
	 * entries were rejected during parsing, so it can disagree with maxIndexPerTableMap.
	 */
	private String maxIndexList;
	/**
	 * Stays null until MAX_IX_LIST is parsed. Stored limits are positive, -1 or 0, and a 0 entry
	 * also puts the table into tablePriorityMap as DISABLE.
	 */
	private HashMap<String, Integer> maxIndexPerTableMap; // K=schema.table;
															// V=max_ix_per_table
	private String indexCreator;
	/**
	 * Set from RUNSTATS Y or N and read back through isRusnStats. Any other RUNSTATS value leaves
	 * it unchanged.
	 */
	private boolean isRunStats; // Whether need statistics for the
								// recommended index
	private boolean isIncremental;
	private QueryWeightPolicy queryWeightPolicy; // method to calculate query
													// weight
	private int indexExpansionThreshold; // percentage
	/**
	 * Holds -1 until its setter is called. Neither constructor nor validateConfig assigns it, and
	 * a copy made with the copy constructor starts again at -1.
	 */
	private double indexExpansionThresholdQWeight = -1;
	private WIAIndexRecommendPolicy indexRecommendPolicy;
	/**
	 * -1 means no session is given. validateConfig stores only positive ids, and RESUME=N resets
	 * the field to -1.
	 */
	private int resumeSessionID;
	private boolean isStopAtAnyPhase;

	// For create new index phase
	private int clusterRatio; // default value is 50
	private boolean isEnableLargeIndexPage; // default value is false
	private boolean skipRCA;
	/**
	 * Accepted range from FREEPAGE input is 0 to 255 inclusive. Values outside it produce a
	 * warning and are not stored.
	 */
	private int freePage; // default value is 0
	/**
	 * Accepted range from PCTFREE input is 0 to 99. The value 100 itself is rejected with a
	 * warning.
	 */
	private int pctFree; // default value is 10
	/**
	 * validateConfig takes this from INDEX_RECOMMEND_THRESHOLD and accepts any non-negative
	 * double. A negative value is only traced and ignored.
	 */
	private double cvThreshold; // cost/value ratio threshold, default value is
								// 1.0
	private int queryBenefitThreshold; // benefit threshold to decide the
										// queries which update stats, default
										// value is 5%
	private IndexGenerationPolicy indexGenerationPolicy;
	/**
	 * The fixed generation policies force this to 100 or 0. Under SIGNIFICANCE_CONTROLLED, an
	 * input value lower than medSignificanceThreshold is raised to that medium value.
	 */
	private int highSignificanceThreshold; // default is 67
	/**
	 * Starts at -1 and changes only through its setter. It is not copied by the copy constructor.
	 */
	private double highSignificanceThresholdQWeight = -1;
	/**
	 * Set to 100 by CONSERVATIVE and to 0 by MILD and AGGRESSIVE. Otherwise it comes from
	 * MEDIUM_SIGNIFICANCE_THRESHOLD in 0 to 100.
	 */
	private int medSignificanceThreshold; // default is 33
	/**
	 * Like the other QWeight thresholds, it is -1 until set through its setter and is not carried
	 * over by the copy constructor.
	 */
	private double medSignificanceThresholdQWeight = -1;
	private boolean useBasicQueryWeight;

	// For internal usage
	private int currentSessionID;
	/**
	 * Starts at WIAPhase.APA in the default constructor and changes only through setCurrentPhase
	 * or the copy constructor.
	 */
	private WIAPhase currentPhase;
	private String tablePriorityList;
	/**
	 * Filled from two sources in validateConfig: DISABLE for each MAX_IX_LIST entry whose limit is
	 * 0, and then TABLE_PRIORITY entries. The first value stored for a table is never overwritten
	 * by TABLE_PRIORITY.
	 */
	private HashMap<String, WIATablePriority> tablePriorityMap; // K=schema.table;
																// V=priority
	private int lowSignificantQWThreshold;
	private int highSignificatQWThreshold;
	/**
	 * The three cost-benefit thresholds default to 50 and accept 0 to 100. They are read only when
	 * the generation policy is SIGNIFICANCE_CONTROLLED.
	 */
	private int lowSignificanceCostBenefitThreshold;
	private int mediumSignificanceCostBenefitThreshold;
	private int highSignificanceCostBenefitThreshold;

	private boolean explainByProc = false; // default value is false
	private boolean deleteHistoryData = true; // default value is true

	/**
	 * procSchema and procName stay null unless PROCSCHEMA, PROCNAME or their setters supply a
	 * value. Empty input strings never replace them.
	 */
	private String procSchema;
	private String procName;

	// for experts user
	private int cleanSpace;
	/**
	 * Defaults to -1.0, but REGRESS_TOLERANCE input must be at least 0.0. The -1.0 value can
	 * therefore only survive when the key is absent.
	 */
	private double regressTolerance;
	private boolean preferSpace;
	private WIAIndexHCPolicy hcPolicy;
	/**
	 * Set only through setWorkload. The copy constructor does not transfer it, so a copy starts
	 * with null.
	 */
	private Workload workload;

	// for workspace concept
	public HashMap vicDone = new HashMap();
	/**
	 * Stored and returned by reference through its accessor pair, with no copying or type checking
	 * on the raw HashMap.
	 */
	private HashMap indexPropertyMap;

	// begin (concept check & workspace)
	protected String configType;

	/**
	 * The initializer 5000 equals the MEDIUM level of CANDIDATE_IUD. HIGH lowers it to 1000 and
	 * LOW raises it to 10000.
	 */
	private int mips = 5000;
	private double performanceGainThreshold = 1.0;
	/**
	 * Kept as a percentage. validateConfig scales fractional input below 1 by 100, and the
	 * CANDIDATE_IUD levels set 90, 95 or 99.
	 */
	private double cacheHitRatio = 95.0;
	private boolean cleanSQLObject = true;
	private boolean modificationEnable = true;
	private boolean iudCostCalcEnable = true;

	/***********************************/
	private HashMap<Integer, TreeSet<Integer>> idxIudStmtMap = new HashMap<Integer, TreeSet<Integer>>(); // store the index related iudStmt

	/**
	 * Only the first positive count stored for a table name is kept. A lookup of an unknown name
	 * returns Integer.MAX_VALUE instead of failing.
	 */
	private HashMap<String, Integer> tableColcountMap = new HashMap<String, Integer>(); // store the table with the colcount
	private boolean v8cm = false;
	/***********************************/
	
	private static final String CLASS_NAME = WIAConfiguration.class.getName();

	/**
	 * Copy constructor
	 * 
	 * @param config the configuration will be copied
	 */
	public WIAConfiguration(WIAConfiguration config) {
		// Values are read through the source's getters, and enums and strings are shared as
		// references. Fields not assigned below keep this class's own initializers instead of the
		// source's values. These are iudCostCalcEnable, the three QWeight thresholds, workload,
		// indexPropertyMap, v8cm and the IUD and column-count maps.
		this.userScenario = config.getUserScenario();

		this.cleanSpace = config.getCleanSpace();
		this.preferSpace = config.isPreferSpace();
		this.regressTolerance = config.getRegressTolerance();
		this.hcPolicy = config.getHCPolicy();

		this.indexSpace = config.getIndexSpace();
		this.maxIndexPerTable = config.getMaxIndexPerTable();
		this.maxKeyPerIndex = config.getMaxKeyPerIndex();
		this.maxIndexList = config.getMaxIndexList();
		this.indexCreator = config.getIndexCreator();
		// isRusnStats is the getter for isRunStats, used under the name as it stands.
		this.isRunStats = config.isRusnStats();
		this.isIncremental = config.isIncremental();
		this.queryWeightPolicy = config.getQueryWeightPolicy();
		this.indexExpansionThreshold = config.getIndexExplansionThreshold();
		this.indexRecommendPolicy = config.getIndexRecommendPolicy();
		this.resumeSessionID = config.getResumeSessionID();
		this.isStopAtAnyPhase = config.isStopAtAnyPhase();

		this.clusterRatio = config.getClusterRatio();
		this.isEnableLargeIndexPage = config.isEnableLargeIndexPage();
		this.skipRCA = config.isSkipRCA();
		this.freePage = config.getFreePage();
		this.pctFree = config.getPCTFree();
		this.cvThreshold = config.getCVThreshold();
		this.queryBenefitThreshold = config.getQueryBenefitThreshold();
		this.indexGenerationPolicy = config.getIndexGenerationPolicy();
		this.highSignificanceThreshold = config.getHighSignificanceThreshold();
		this.medSignificanceThreshold = config.getMediumSignificanceThreshold();
		this.useBasicQueryWeight = config.useBasicQueryWeight();

		this.currentSessionID = config.getCurrentSessionID();
		this.currentPhase = config.getCurrentPhase();
		// The raw TABLE_PRIORITY text is copied as a string reference. The parsed priorities are
		// copied separately from tablePriorityMap further down.
		this.tablePriorityList = config.getTablePriorityList();
		this.lowSignificantQWThreshold = config
				.getLowSignificantQWThreshold();
		this.highSignificatQWThreshold = config
				.getHighSignificatQWThreshold();
		this.lowSignificanceCostBenefitThreshold = config
				.getLowSignificanceCostBenefitThreshold();
		this.mediumSignificanceCostBenefitThreshold = config
				.getMediumSignificanceCostBenefitThreshold();
		this.highSignificanceCostBenefitThreshold = config
				.getHighSignificanceCostBenefitThreshold();

		this.explainByProc = config.isExplainByProc();
		this.procSchema = config.getProcSchema();
		this.procName = config.getProcName();
		this.deleteHistoryData = config.isDeleteHistoryData();

		this.cleanSQLObject = config.isCleanSQLObject();

		// mips is read straight from the source's private field, which is allowed because both
		// objects are of this class.
		this.mips = config.mips;

		// getSpecifiedTables returns the keys of the source's per-table limit map, or an empty
		// array when that map is null or empty. In the empty case this copy keeps a null map.
		String[] tableNames = config.getSpecifiedTables();
		if (tableNames.length > 0) {
			this.maxIndexPerTableMap = new HashMap<String, Integer>(
					tableNames.length);
			for (int i = 0; i < tableNames.length; i++) {
				int maxIx = config.getMaxIndex(tableNames[i]);
				// Only positive limits and -1 are copied, so entries whose limit is 0 are dropped.
				// For example, source {S.T1:3, S.T2:0} yields a copy whose map holds only S.T1:3.
				// getMaxIndex("S.T2") on the copy then falls back to maxIndexPerTable, while S.T2
				// still appears as DISABLE in the copied priority map.
				if (maxIx > 0 || maxIx == -1) {
					this.maxIndexPerTableMap.put(tableNames[i], new Integer(
							maxIx));
				}
			}
		} else {
			// A null map leaves the per-table lookups in getMaxIndex falling back to
			// maxIndexPerTable, the same as a fresh default instance.
			this.maxIndexPerTableMap = null;
		}

		// The priority map is rebuilt as a new HashMap, so later puts on either object do not show
		// up in the other. The WIATablePriority values inside are shared.
		if (config.tablePriorityMap != null) {
			this.tablePriorityMap = new HashMap<String, WIATablePriority>(
					config.tablePriorityMap);
		}

		// configType is protected and is copied through its getter, so the copy keeps whatever
		// type string the source carried.
		this.configType = config.getConfigType();

		this.mips = config.mips;
		// These fields have no getter call here and are read directly from the source's fields.
		this.performanceGainThreshold = config.performanceGainThreshold;
		this.cacheHitRatio = config.cacheHitRatio;
		this.cleanSQLObject = config.cleanSQLObject;
		this.modificationEnable = config.modificationEnable;
		// end (concept check & workspace)
	}

	/**
	 * Default constructor
	 */
	public WIAConfiguration() {
		// Assigns each field that has no initializer. Fields with initializers keep them: mips
		// 5000, performanceGainThreshold 1.0, cacheHitRatio 95.0, cleanSQLObject,
		// modificationEnable and iudCostCalcEnable true, and the QWeight thresholds -1.
		this.userScenario = WIAUserScenario.FINE_TUNING;

		// -1 is used as the starting value for cleanSpace, indexSpace, maxIndexPerTable,
		// resumeSessionID and currentSessionID. It is also the one non-positive value that
		// validateConfig accepts for CLEAN_SPACE, IXSPACE and MAX_IX_PER_TABLE.
		this.cleanSpace = -1;
		this.regressTolerance = -1.0;
		this.preferSpace = true;
		this.hcPolicy = WIAIndexHCPolicy.TOTAL_COST;

		this.indexSpace = -1;
		this.maxIndexPerTable = -1;
		// 64 equals the upper bound that validateConfig allows for MAX_KEY_PER_IX and the value
		// that an input of -1 maps to.
		this.maxKeyPerIndex = 64;
		this.maxIndexPerTableMap = null;
		this.maxIndexList = "";
		this.indexCreator = "DB2OE";
		this.isRunStats = false;
		this.isIncremental = false;
		this.queryWeightPolicy = QueryWeightPolicy.ACCUM_ELAPSED_TIME;
		this.indexExpansionThreshold = 0;
		this.indexRecommendPolicy = WIAIndexRecommendPolicy.AUTOMATIC;
		this.resumeSessionID = -1;
		this.isStopAtAnyPhase = false;

		this.clusterRatio = 50;
		this.isEnableLargeIndexPage = false;
		this.skipRCA = false;
		this.freePage = 0;
		this.pctFree = 10;
		this.cvThreshold = 1.0;
		this.queryBenefitThreshold = 5;
		// SIGNIFICANCE_CONTROLLED is the only policy under which validateConfig reads the
		// significance, query-weight and cost-benefit threshold keys. The 67 and 33 defaults apply
		// until those keys are given.
		this.indexGenerationPolicy = IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED;
		this.highSignificanceThreshold = 67;
		this.medSignificanceThreshold = 33;
		this.useBasicQueryWeight = false;

		this.currentSessionID = -1;
		this.currentPhase = WIAPhase.APA;
		this.tablePriorityList = null;
		this.tablePriorityMap = null;
		// Query-weight thresholds start at 33 and 67, matching the default medium and high
		// significance thresholds, and all three cost-benefit thresholds start at 50.
		this.lowSignificantQWThreshold = 33;
		this.highSignificatQWThreshold = 67;
		this.lowSignificanceCostBenefitThreshold = 50;
		this.mediumSignificanceCostBenefitThreshold = 50;
		this.highSignificanceCostBenefitThreshold = 50;

		this.explainByProc = false;
		this.deleteHistoryData = true;
		this.procSchema = null;
		this.procName = null;

		this.configType = "WIA";
		this.cleanSQLObject = true;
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

	public void setCleanSpace(int cleanSpace) {
		this.cleanSpace = cleanSpace;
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

	public int getCurrentSessionID() {
		return currentSessionID;
	}

	public void setCurrentSessionID(int sessionID) {
		this.currentSessionID = sessionID;
	}

	public WIAPhase getCurrentPhase() {
		return currentPhase;
	}

	public void setCurrentPhase(WIAPhase phase) {
		this.currentPhase = phase;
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

	public String getMaxIndexList() {
		return maxIndexList;
	}

	public String getTablePriorityList() {
		return tablePriorityList;
	}

	/**
	 * Builds the key as creator, a dot and name. For example ("SCH", "T1") looks up "SCH.T1". A
	 * null part becomes the text "null" through String.valueOf and StringBuilder.append. When no
	 * entry exists the global maxIndexPerTable is returned, and a stored 0 comes back as 0.
	 */
	public int getMaxIndex(String creator, String name) {
		if (this.maxIndexPerTableMap != null) {
			String key = new StringBuilder(String.valueOf(creator)).append(".").append(name).toString();
			Integer value = this.maxIndexPerTableMap.get(key);
			if (value != null) {
				return value.intValue();
			}
		}

		return maxIndexPerTable;
	}

	/**
	 * Uses the same key building as getMaxIndex(String, String). A table with no entry, or a null
	 * map, gets the priority that WIATablePriority.valueOf(0) returns.
	 */
	public WIATablePriority getTablePriority(String creator, String name) {
		if (this.tablePriorityMap != null) {
			String key = new StringBuilder(String.valueOf(creator)).append(".").append(name).toString();
			WIATablePriority value = this.tablePriorityMap.get(key);
			if (value != null) {
				return value;
			}
		}

		return WIATablePriority.valueOf(0);
	}

	/**
	 * The full name must match a stored key exactly. HashMap keys are case-sensitive and are
	 * stored verbatim from MAX_IX_LIST, so "s.t1" does not find "S.T1".
	 */
	public int getMaxIndex(String fullTableName) {
		if (maxIndexPerTableMap != null) {
			Integer value = maxIndexPerTableMap.get(fullTableName);
			if (value != null) {
				return value.intValue();
			}
		}

		return maxIndexPerTable;
	}

	/**
	 * Same lookup as the two-part variant, with the caller supplying the dotted name. It falls
	 * back to the priority for 0 when the table has no entry.
	 */
	public WIATablePriority getTablePriority(String fullTableName) {
		if (this.tablePriorityMap != null) {
			WIATablePriority value = this.tablePriorityMap.get(fullTableName);
			if (value != null) {
				return value;
			}
		}

		return WIATablePriority.valueOf(0);
	}

	/**
	 * Returns a new array on each call, never null. Its order follows the HashMap iteration order,
	 * so callers must not rely on the input order of MAX_IX_LIST.
	 */
	public String[] getSpecifiedTables() {
		if (maxIndexPerTableMap != null && maxIndexPerTableMap.size() > 0) {
			String[] tables = new String[maxIndexPerTableMap.size()];
			// toArray fills the supplied array in place because it is sized exactly to the map,
			// and it returns that same array.
			tables = maxIndexPerTableMap.keySet().toArray(tables);
			return tables;
		}

		return new String[0];
	}

	public String getIndexCreator() {
		return indexCreator;
	}

	public boolean isRusnStats() {
		return isRunStats;
	}

	public boolean isIncremental() {
		return isIncremental;
	}

	public QueryWeightPolicy getQueryWeightPolicy() {
		return this.queryWeightPolicy;
	}

	public void setQueryWeightPolicy(QueryWeightPolicy qwPolicy) {
		this.queryWeightPolicy = qwPolicy;
	}

	/**
	 * Holds a percentage in 0 to 100 when set through validateConfig, and 0 by default.
	 */
	public int getIndexExplansionThreshold() {
		return indexExpansionThreshold;
	}

	public WIAIndexRecommendPolicy getIndexRecommendPolicy() {
		return indexRecommendPolicy;
	}

	public int getResumeSessionID() {
		return this.resumeSessionID;
	}

	public boolean isStopAtAnyPhase() {
		return this.isStopAtAnyPhase;
	}

	public int getClusterRatio() {
		return this.clusterRatio;
	}

	public int getFreePage() {
		return this.freePage;
	}

	public int getPCTFree() {
		return this.pctFree;
	}

	public boolean isSkipRCA() {
		return this.skipRCA;
	}

	public boolean isEnableLargeIndexPage() {
		return this.isEnableLargeIndexPage;
	}

	public double getCVThreshold() {
		return cvThreshold;
	}

	public IndexGenerationPolicy getIndexGenerationPolicy() {
		return this.indexGenerationPolicy;
	}

	public int getQueryBenefitThreshold() {
		return this.queryBenefitThreshold;
	}
	
	public int getHighSignificanceThreshold() {
		return this.highSignificanceThreshold;
	}
	
	public int getMediumSignificanceThreshold() {
		return this.medSignificanceThreshold;
	}
	
	/**
	 * The getter names for the query-weight thresholds match the field names as they stand,
	 * including their spelling.
	 */
	public int getLowSignificantQWThreshold() {
		return this.lowSignificantQWThreshold;
	}
	
	public int getHighSignificatQWThreshold() {
		return this.highSignificatQWThreshold;
	}
	
	public int getLowSignificanceCostBenefitThreshold() {
		return this.lowSignificanceCostBenefitThreshold;
	}
	
	public int getMediumSignificanceCostBenefitThreshold() {
		return this.mediumSignificanceCostBenefitThreshold;
	}
	
	public int getHighSignificanceCostBenefitThreshold() {
		return this.highSignificanceCostBenefitThreshold;
	}
	
	public boolean useBasicQueryWeight() {
		return useBasicQueryWeight;
	}

	public void setUseBasicQueryWeight(boolean isUseBasicQueryWeight) {
		this.useBasicQueryWeight = isUseBasicQueryWeight;
	}

	public double getHighSignificanceThresholdQWeight() {
		return highSignificanceThresholdQWeight;
	}

	public void setHighSignificanceThresholdQWeight(double highSignificanceThresholdQWeight) {
		this.highSignificanceThresholdQWeight = highSignificanceThresholdQWeight;
	}

	public double getMedSignificanceThresholdQWeight() {
		return medSignificanceThresholdQWeight;
	}

	public void setMedSignificanceThresholdQWeight(double medSignificanceThresholdQWeight) {
		this.medSignificanceThresholdQWeight = medSignificanceThresholdQWeight;
	}

	public double getIndexExpansionThresholdQWeight() {
		return indexExpansionThresholdQWeight;
	}

	public void setIndexExpansionThresholdQWeight(double indexExpansionThresholdQWeight) {
		this.indexExpansionThresholdQWeight = indexExpansionThresholdQWeight;
	}

	/**
	 * Validate WIA configuration. Return the warning messages if any and throw
	 * exception if some parameters are invalid.
	 * 
	 * @param parameters
	 * @return OSCMessage[] warning messages
	 * @throws InvalidConfigurationException when there is invalid configuration
	 */
	public OSCMessage[] validateConfig(Properties parameters) throws InvalidConfigurationException {
		// METHOD_NAME labels every trace entry, info, exception and exit record written by this
		// method.
		final String METHOD_NAME = "validateConfig(Properties)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to validate config");
		}

		// Collects messages only for keys whose bad values are recoverable:
		// IX_EXPANSION_THRESHOLD, CLUSTERRATIO, FREEPAGE and PCTFREE. Invalid values of the other
		// keys either throw or are only traced.
		LinkedList<OSCMessage> warningMsgList = new LinkedList<OSCMessage>();

		// Only the value N changes cleanSQLObject, to false. Y or any other value leaves the
		// current setting, so this key cannot switch it back on.
		String configValue = parameters.getProperty("CLEAN_SQL_OBJECT");
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("N")) {
				this.cleanSQLObject = false;
			}
		}

		// Parsed as an int and mapped through WIAUserScenario.valueOf, whose null result marks an
		// unknown code. Both an unknown code and a non-numeric string throw with message 24010205.
		// The non-numeric case wraps the NumberFormatException as the cause.
		configValue = parameters.getProperty("USER_SCENARIO");
		if (configValue != null && configValue.length() > 0) {
			try {
				int user_scenario = Integer.valueOf(configValue).intValue();
				if (WIAUserScenario.valueOf(user_scenario) != null) {
					this.userScenario = WIAUserScenario.valueOf(user_scenario);

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("USER_SCENARIO is set to ").append(this.userScenario.toString()).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Error: Invalid configuration value for USER_SCENARIO: ").append(configValue)
										.append(", throwing exception ...").toString());
					}
					String[] tokens = { configValue };
					OSCMessage msg = new OSCMessage("24010205", tokens);
					// Throwing leaves any fields already changed earlier in this call as they were
					// set. The same holds for every later throw, so a failed validation can leave
					// the object partly updated.
					throw new InvalidConfigurationException(null, msg);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Error: Invalid configuration value for USER_SCENARIO: ").append(configValue)
									.append(", exception caught: ").append(nfe.getMessage()).toString());
				}
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage("24010205", tokens);
				throw new InvalidConfigurationException(nfe, msg);
			}
		}

		// Uses the same int-to-enum pattern as USER_SCENARIO. An unknown code or a non-number
		// throws with message 24010209.
		configValue = parameters.getProperty("HC_POLICY");
		if (configValue != null && configValue.length() > 0) {
			try {
				int hc_policy = Integer.valueOf(configValue).intValue();
				if (WIAIndexHCPolicy.valueOf(hc_policy) != null) {
					this.hcPolicy = WIAIndexHCPolicy.valueOf(hc_policy);

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("HC_POLICY is set to ").append(this.hcPolicy.toString()).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Error: Invalid configuration value for HC_POLICY: ").append(configValue)
										.append(", throwing exception ...").toString());
					}
					String[] tokens = { configValue };
					OSCMessage msg = new OSCMessage("24010209", tokens);
					throw new InvalidConfigurationException(null, msg);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Error: Invalid configuration value for HC_POLICY: ").append(configValue)
									.append(", exception caught: ").append(nfe.getMessage()).toString());
				}
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage("24010209", tokens);
				throw new InvalidConfigurationException(nfe, msg);
			}
		}

		// Accepts a positive value or exactly -1. For example "500" stores 500, while "0" or "-5"
		// throws 24010202, and "abc" throws the same code with the parse exception as cause.
		configValue = parameters.getProperty("IXSPACE");
		if (configValue != null && configValue.length() > 0) {
			try {
				int ixSpace = Integer.valueOf(configValue).intValue();
				if (ixSpace > 0 || ixSpace == -1) {
					indexSpace = ixSpace;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("IXSPACE is set to ").append(this.indexSpace).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Error: Invalid configuration value for IXSPACE: ")
										.append(configValue).append(", throwing exception ...").toString());
					}
					String[] tokens = { configValue };
					OSCMessage msg = new OSCMessage("24010202", tokens);
					throw new InvalidConfigurationException(null, msg);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Error: Invalid configuration value for IXSPACE: ").append(configValue)
									.append(", exception caught: ").append(nfe.getMessage()).toString());
				}
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage("24010202", tokens);
				throw new InvalidConfigurationException(nfe, msg);
			}
		}
		

		// The local cleanSpace shadows the field, which is why the assignment goes through this.
		// Accepted values are positive or -1, and anything else throws 24010206.
		configValue = parameters.getProperty("CLEAN_SPACE");
		if (configValue != null && configValue.length() > 0) {
			try {
				int cleanSpace = Integer.valueOf(configValue).intValue();
				if (cleanSpace > 0 || cleanSpace == -1) {
					this.cleanSpace = cleanSpace;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("CLEAN_SPACE is set to ").append(this.cleanSpace).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Error: Invalid configuration value for CLEAN_SPACE: ").append(configValue)
										.append(", throwing exception ...").toString());
					}
					String[] tokens = { configValue };
					OSCMessage msg = new OSCMessage("24010206", tokens);
					throw new InvalidConfigurationException(null, msg);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Error: Invalid configuration value for CLEAN_SPACE: ").append(configValue).append(", exception caught: ")
									.append(nfe.getMessage()).toString());
				}
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage("24010206", tokens);
				throw new InvalidConfigurationException(nfe, msg);
			}
		}

		// Any non-negative double is accepted, for example "0.25". A negative number or a
		// non-number throws 24010207.
		configValue = parameters.getProperty("REGRESS_TOLERANCE");
		if (configValue != null && configValue.length() > 0) {
			try {
				double regressTolerance = Double.valueOf(configValue).doubleValue();
				if (regressTolerance >= 0.0) {
					this.regressTolerance = regressTolerance;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("REGRESS_TOLERANCE is set to ").append(this.regressTolerance).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Error: Invalid configuration value for REGRESS_TOLERANCE: ").append(configValue)
										.toString());
					}
					String[] tokens = { configValue };
					OSCMessage msg = new OSCMessage("24010207", tokens);
					throw new InvalidConfigurationException(null, msg);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Error: Invalid configuration value for REGRESS_TOLERANCE: ").append(configValue)
									.toString());
				}
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage("24010207", tokens);
				throw new InvalidConfigurationException(nfe, msg);
			}
		}
		

		// Y and N are matched case-insensitively. Unlike the other Y/N keys, any other non-empty
		// value throws 24010208 instead of being ignored.
		configValue = parameters.getProperty("PREFER_SPACE");
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				this.preferSpace = true;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("PREFER_SPACE is set to ").append(this.preferSpace).toString());
				}
			} else if (configValue.equalsIgnoreCase("N")) {
				this.preferSpace = false;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("PREFER_SPACE is set to ").append(this.preferSpace).toString());
				}
			} else {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Error: Invalid configuration value for PREFER_SPACE: ").append(configValue)
									.toString());
				}
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage("24010208", tokens);
				throw new InvalidConfigurationException(null, msg);
			}
		}

		// Same acceptance rule as IXSPACE: positive or -1. Other values throw 24010203. This
		// global limit is the fallback used by both getMaxIndex methods.
		configValue = parameters.getProperty("MAX_IX_PER_TABLE");
		if (configValue != null && configValue.length() > 0) {
			try {
				int maxIx = Integer.valueOf(configValue).intValue();
				if (maxIx > 0 || maxIx == -1) {
					maxIndexPerTable = maxIx;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("MAX_IX_PER_TABLE is set to ").append(this.maxIndexPerTable)
										.toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Error: Invalid configuration value for MAX_IX_PER_TABLE: ")
										.append(configValue).append(", throwing exception ...").toString());
					}
					String[] tokens = { configValue };
					OSCMessage msg = new OSCMessage("24010203", tokens);
					throw new InvalidConfigurationException(null, msg);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Error: Invalid configuration value for MAX_IX_PER_TABLE: ").append(configValue)
									.append(", exception caught: ").append(nfe.getMessage()).toString());
				}
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage("24010203", tokens);
				throw new InvalidConfigurationException(nfe, msg);
			}
		}
		
		// For example "10" stores 10 and "-1" stores 64. "0", "65" or "x" throw 24010204.
		configValue = parameters.getProperty("MAX_KEY_PER_IX");
		if (configValue != null && configValue.length() > 0) {
			try {
				int maxKeyPerIx = Integer.valueOf(configValue).intValue();
				if (maxKeyPerIx > 0 && maxKeyPerIx <= 64) {
					maxKeyPerIndex = maxKeyPerIx;
				} else if (maxKeyPerIx == -1) {
					maxKeyPerIndex = 64;
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Error: Invalid configuration value for MAX_KEY_PER_IX: ").append(configValue)
										.append(", throwing exception ...").toString());
					}
					String[] tokens = { configValue };
					OSCMessage msg = new OSCMessage("24010204", tokens);
					throw new InvalidConfigurationException(null, msg);
				}

				// Placed after the if chain because both accepted branches reach it. The rejecting
				// branch has already thrown.
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("MAX_KEY_PER_IX is set to ").append(this.maxKeyPerIndex)
									.toString());
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Error: Invalid configuration value for max key per index ").append(configValue)
									.append(", exception caught: ").append(nfe.getMessage()).toString());
				}
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage("24010204", tokens);
				throw new InvalidConfigurationException(nfe, msg);
			}
		}

		// Expects entries such as "SCH.T1:4;SCH.T2:-1" separated by semicolons. The map is
		// replaced by a new one, so limits held from a copy constructor are discarded whenever
		// this key is present. Bad entries are skipped with a trace only and never produce a
		// warning message or exception.
		configValue = parameters.getProperty("MAX_IX_LIST");
		if (configValue != null && configValue.length() > 0) {
			String[] maxIxInTables = configValue.split(";");
			maxIndexPerTableMap = new HashMap<String, Integer>(maxIxInTables.length);
			for (int i = 0; i < maxIxInTables.length; i++) {
				int colonLoc = maxIxInTables[i].indexOf(":");
				// The colon must exist and must not be the last character. "S.T:4" splits into
				// table "S.T" and limit "4", while "S.T:" and "S.T4" are skipped.
				if (colonLoc != -1 && colonLoc < (maxIxInTables[i].length() - 1)) {
					String table = maxIxInTables[i].substring(0, colonLoc);
					int periodLoc = table.indexOf(".");
					// The table part needs a dot that is not its last character. "ST:4" and "S.:4"
					// are skipped, while "S.T:4" passes.
					if (periodLoc != -1 && periodLoc < (table.length() - 1)) {
						String maxIx = maxIxInTables[i].substring(colonLoc + 1);
						try {
							Integer maxIxInt = Integer.valueOf(maxIx);
							// Positive limits and -1 are stored as given. For example "S.T:-1"
							// stores -1, which getMaxIndex then returns for that table.
							if (maxIxInt.intValue() > 0 || maxIxInt.intValue() == -1) {
								maxIndexPerTableMap.put(table, maxIxInt);
								if (WIATraceLogger.isTraceEnabled()) {
									WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											new StringBuilder("max number of index in table ").append(table)
											.append(" is set to ").append(maxIxInt.intValue()).toString());
								}
							} else if(maxIxInt.intValue() == 0) {
								// a limit of 0 disables the table
								if (tablePriorityMap == null) {
									// The priority map is created only when a 0 entry first needs
									// it. Because TABLE_PRIORITY is parsed later and fills only
									// missing keys, this DISABLE cannot be overridden there.
									tablePriorityMap = new HashMap<String, WIATablePriority>();
								}
								tablePriorityMap.put(table, WIATablePriority.DISABLE);
								if (WIATraceLogger.isTraceEnabled()) {
									WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											new StringBuilder("priority of ").append(table)
											.append(" is set to ").append("-1").toString());
								}
								
								// The 0 is stored as well, so getMaxIndex returns 0 for a disabled
								// table instead of falling back to the global limit.
								maxIndexPerTableMap.put(table, maxIxInt);
								if (WIATraceLogger.isTraceEnabled()) {
									WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											new StringBuilder("max number of index in table ").append(table)
											.append(" is set to ").append(maxIxInt.intValue()).toString());
								}
							} else {
								// Negative limits other than -1, such as "S.T:-3", are traced and
								// the entry is dropped. Parsing continues with the next entry.
								if (WIATraceLogger.isTraceEnabled()) {
									WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											new StringBuilder("Warning: Invalid configuration value in MAX_IX_LIST: ")
													.append(maxIxInTables[i]).toString());
								}
							}
						} catch (NumberFormatException nfe) {
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
										new StringBuilder("Warning: Invalid configuration value in MAX_IX_LIST: ")
												.append(maxIxInTables[i]).toString());
							}
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Warning: Invalid configuration value in MAX_IX_LIST: ")
											.append(maxIxInTables[i]).toString());
						}
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value in MAX_IX_LIST: ")
										.append(maxIxInTables[i]).toString());
					}
				}
			}

			// Stored after the loop, so the raw text is kept even if every entry was rejected.
			maxIndexList = configValue;
		}
		
		// Taken verbatim with no trimming or case change. An empty value keeps the current
		// creator, "DB2OE" by default.
		configValue = parameters.getProperty("INDEX_CREATOR");
		if (configValue != null && configValue.length() > 0) {
			indexCreator = configValue;
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("INDEX_CREATOR is set to ").append(this.indexCreator).toString());
			}
		}
		
		// Y sets true and N sets false, both case-insensitive. Any other value is ignored without
		// a trace.
		configValue = parameters.getProperty("RUNSTATS");
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				this.isRunStats = true;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("RUNSTATS is set to ").append(this.isRunStats).toString());
				}
			}

			if (configValue.equalsIgnoreCase("N")) {
				this.isRunStats = false;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("RUNSTATS is set to ").append(this.isRunStats).toString());
				}
			}
		}
		
		configValue = parameters.getProperty("INCREMENTAL");
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				this.isIncremental = true;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("INCREMENTAL is set to ").append(this.isIncremental).toString());
				}
			}

			if (configValue.equalsIgnoreCase("N")) {
				this.isIncremental = false;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("INCREMENTAL is set to ").append(this.isIncremental).toString());
				}
			}
		}
		
		// An unknown code or a non-number is only traced, and the current policy stays in force.
		// This is unlike USER_SCENARIO and HC_POLICY, which throw.
		configValue = parameters.getProperty("QW_POLICY");
		if (configValue != null && configValue.length() > 0) {
			try {
				int nPolicy = Integer.valueOf(configValue).intValue();
				if (QueryWeightPolicy.valueOf(nPolicy) != null) {
					this.queryWeightPolicy = QueryWeightPolicy.valueOf(nPolicy);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("QW_POLICY is set to ").append(this.queryWeightPolicy.toString()).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for QW_POLICY: ")
										.append(configValue).toString());
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Warning: Invalid configuration value for QW_POLICY: ")
									.append(configValue).toString());
				}
			}
		}
		
		// Accepts 0 to 100. For example "120" or "abc" adds warning 24020205 to the returned array
		// and leaves the threshold unchanged.
		configValue = parameters.getProperty("IX_EXPANSION_THRESHOLD");
		if (configValue != null && configValue.length() > 0) {
			try {
				int threshold = Integer.valueOf(configValue).intValue();
				if (threshold >= 0 && threshold <= 100) {
					this.indexExpansionThreshold = threshold;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("IX_EXPANSION_THRESHOLD is set to ").append(this.indexExpansionThreshold)
										.toString());
					}
				} else {
					String[] tokens = { configValue };
					OSCMessage msg = new OSCMessage("24020205", tokens);
					warningMsgList.add(msg);

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for IX_EXPANSION_THRESHOLD: ")
										.append(configValue).toString());
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Warning: Invalid configuration value for IX_EXPANSION_THRESHOLD: ").append(configValue)
									.toString());
				}
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage("24020205", tokens);
				warningMsgList.add(msg);
			}
		}
		
		// An unknown or non-numeric policy is traced and ignored, keeping AUTOMATIC or whatever
		// was set before.
		configValue = parameters.getProperty("RECOMMEND_POLICY");
		if (configValue != null && configValue.length() > 0) {
			try {
				int policy = Integer.valueOf(configValue).intValue();
				if (WIAIndexRecommendPolicy.valueOf(policy) != null) {
					this.indexRecommendPolicy = WIAIndexRecommendPolicy.valueOf(policy);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("RECOMMEND_POLICY is set to ").append(this.indexRecommendPolicy.toString()).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for RECOMMEND_POLICY: ")
										.append(configValue).toString());
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Warning: Invalid configuration value for RECOMMEND_POLICY: ")
									.append(configValue).toString());
				}
			}
		}
		
		// N resets to -1, and a positive integer selects that session.
		configValue = parameters.getProperty("RESUME");
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("N")) {
				this.resumeSessionID = -1;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("RESUME is set to ").append(this.resumeSessionID).toString());
				}
			} else {
				try {
					int sessionID = Integer.valueOf(configValue).intValue();
					// Zero, negative numbers and non-numbers only produce a trace, and
					// resumeSessionID keeps its prior value.
					if (sessionID > 0) {
						this.resumeSessionID = sessionID;
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("RESUME is set to ").append(this.resumeSessionID).toString());
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Warning: Invalid configuration value for RESUME: ")
											.append(configValue).toString());
						}
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for RESUME: ")
										.append(configValue).toString());
					}
				}
			}
		}
		
		// Y and N are matched case-insensitively, and other values leave the flag untouched.
		configValue = parameters.getProperty("STOP_AT_ANY_PHASE");
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				this.isStopAtAnyPhase = true;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("STOP_AT_ANY_PHASE is set to ").append(this.isStopAtAnyPhase).toString());
				}
			}

			if (configValue.equalsIgnoreCase("N")) {
				this.isStopAtAnyPhase = false;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("STOP_AT_ANY_PHASE is set to ").append(this.isStopAtAnyPhase).toString());
				}
			}
		}
		
		// Accepts 1 to 100. "0", "101" or a non-number add warning 24020206 and keep the current
		// ratio.
		configValue = parameters.getProperty("CLUSTERRATIO");
		if (configValue != null && configValue.length() > 0) {
			try {
				int clusterratio = Integer.valueOf(configValue).intValue();
				if (clusterratio > 0 && clusterratio <= 100) {
					this.clusterRatio = clusterratio;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("CLUSTERRATIO is set to ").append(this.clusterRatio).toString());
					}
				} else {
					String[] tokens = { configValue };
					OSCMessage msg = new OSCMessage("24020206", tokens);
					warningMsgList.add(msg);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for CLUSTERRATIO: ")
										.append(configValue).toString());
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Warning: Invalid configuration value for CLUSTERRATIO: ").append(configValue).toString());
				}
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage("24020206", tokens);
				warningMsgList.add(msg);
			}
		}
		
		// Y or N toggles large index pages, and other values are ignored.
		configValue = parameters.getProperty("ENABLE_LARGE_PAGE");
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				this.isEnableLargeIndexPage = true;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("ENABLE_LARGE_PAGE is set to ").append(this.isEnableLargeIndexPage).toString());
				}
			}

			if (configValue.equalsIgnoreCase("N")) {
				this.isEnableLargeIndexPage = false;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("ENABLE_LARGE_PAGE is set to ").append(this.isEnableLargeIndexPage).toString());
				}
			}
		}
		
		// Any non-empty SKIP_RCA value enters this test. Under the three listed scenarios skipRCA
		// is forced to false whatever the value. For example USER_SCENARIO set to
		// NEW_APPLICATION_DEPLOYMENT with SKIP_RCA=Y still yields false. Without the key, skipRCA
		// keeps its prior value whatever the scenario.
		configValue = parameters.getProperty("SKIP_RCA");
		if (configValue != null && configValue.length() > 0) {
			if (this.userScenario == WIAUserScenario.NEW_APPLICATION_DEPLOYMENT || this.userScenario == WIAUserScenario.PERFORMANCE_REDESIGN
					|| this.userScenario == WIAUserScenario.HOUSE_CLEANING) {
				this.skipRCA = false;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("SKIP_RCA is set to ").append(this.skipRCA)
									.append(" for two user scenarios: ").append(WIAUserScenario.NEW_APPLICATION_DEPLOYMENT.toString()).append("and ")
									.append(WIAUserScenario.PERFORMANCE_REDESIGN.toString()).toString());
				}
			} else {
				if (configValue.equalsIgnoreCase("Y")) {
					this.skipRCA = true;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("SKIP_RCA is set to ").append(this.skipRCA).toString());
					}
				}

				if (configValue.equalsIgnoreCase("N")) {
					this.skipRCA = false;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("SKIP_RCA is set to ").append(this.skipRCA).toString());
					}
				}
			}
		}
		
		// Accepts 0 to 255. Out-of-range or non-numeric input adds warning 24020207.
		configValue = parameters.getProperty("FREEPAGE");
		if (configValue != null && configValue.length() > 0) {
			try {
				int freepage = Integer.valueOf(configValue).intValue();
				if (freepage >= 0 && freepage <= 255) {
					this.freePage = freepage;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("FREEPAGE is set to ").append(this.freePage).toString());
					}
				} else {
					String[] tokens = { configValue };
					OSCMessage msg = new OSCMessage("24020207", tokens);
					warningMsgList.add(msg);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for FREEPAGE: ")
										.append(configValue).toString());
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Warning: Invalid configuration value for FREEPAGE: ").append(configValue).toString());
				}
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage("24020207", tokens);
				warningMsgList.add(msg);
			}
		}
		
		// Accepts 0 to 99. For example "100" adds warning 24020208 and keeps the prior value, 10
		// by default.
		configValue = parameters.getProperty("PCTFREE");
		if (configValue != null && configValue.length() > 0) {
			try {
				int pctfree = Integer.valueOf(configValue).intValue();
				if (pctfree >= 0 && pctfree < 100) {
					this.pctFree = pctfree;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("PCTFREE is set to ").append(this.pctFree).toString());
					}
				} else {
					String[] tokens = { configValue };
					OSCMessage msg = new OSCMessage("24020208", tokens);
					warningMsgList.add(msg);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for PCTFREE: ")
										.append(configValue).toString());
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Warning: Invalid configuration value for PCTFREE: ").append(configValue).toString());
				}
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage("24020208", tokens);
				warningMsgList.add(msg);
			}
		}
		
		// Any non-negative double becomes the cost/value threshold. Negative or non-numeric input
		// is traced and ignored.
		configValue = parameters.getProperty("INDEX_RECOMMEND_THRESHOLD");
		if (configValue != null && configValue.length() > 0) {
			try {
				double cv_threshold = Double.valueOf(configValue).doubleValue();
				if (cv_threshold >= 0.0) {
					this.cvThreshold = cv_threshold;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("INDEX_RECOMMEND_THRESHOLD is set to ").append(this.cvThreshold).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for INDEX_RECOMMEND_THRESHOLD: ")
										.append(configValue).toString());
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Warning: Invalid configuration value for INDEX_RECOMMEND_THRESHOLD: ")
									.append(configValue).toString());
				}
			}
		}
		
		// The test accepts every value of 0 or more plus -1. For example "-1" and "7" are stored,
		// while "-2" is only traced.
		configValue = parameters.getProperty("QUERY_BENEFIT_THRESHOLD");
		if (configValue != null && configValue.length() > 0) {
			try {
				int benefit_threshold = Integer.valueOf(configValue).intValue();
				if (benefit_threshold >= 0 || benefit_threshold == -1) {
					this.queryBenefitThreshold = benefit_threshold;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("QUERY_BENEFIT_THRESHOLD is set to ").append(this.queryBenefitThreshold).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for QUERY_BENEFIT_THRESHOLD: ")
										.append(configValue).toString());
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Warning: Invalid configuration value for QUERY_BENEFIT_THRESHOLD: ")
									.append(configValue).toString());
				}
			}
		}
		
		// Must be read before the threshold block below, because that block chooses its branch
		// from the resulting policy.
		configValue = parameters.getProperty("INDEX_GENERATION_POLICY");
		if (configValue != null && configValue.length() > 0) {
			try {
				int policy = Integer.valueOf(configValue).intValue();
				if (IndexGenerationPolicy.valueOf(policy) != null) {
					this.indexGenerationPolicy = IndexGenerationPolicy.valueOf(policy);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("INDEX_GENERATION_POLICY is set to ").append(this.indexGenerationPolicy.toString()).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for INDEX_GENERATION_POLICY: ")
								.append(configValue).toString());
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Warning: Invalid configuration value for INDEX_GENERATION_POLICY: ")
							.append(configValue).toString());
				}
			}
		}
		
		// fixed policies override the significance thresholds
		if (indexGenerationPolicy == IndexGenerationPolicy.CONSERVATIVE) {
			// Under CONSERVATIVE, MILD and AGGRESSIVE the threshold keys in the input are not read
			// at all. The values are fixed at 100/100, 100/0 and 0/0 respectively for high/medium.
			this.highSignificanceThreshold = 100;
			this.medSignificanceThreshold = 100;
		} else if (indexGenerationPolicy == IndexGenerationPolicy.MILD) {
			this.highSignificanceThreshold = 100;
			this.medSignificanceThreshold = 0;
		} else if (indexGenerationPolicy == IndexGenerationPolicy.AGGRESSIVE) {
			this.highSignificanceThreshold = 0;
			this.medSignificanceThreshold = 0;
		} else if (indexGenerationPolicy == IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED) {
			// Medium is read before high, so the high clamp compares against the medium value set
			// in this same call. Out-of-range values are only traced.
			configValue = parameters.getProperty("MEDIUM_SIGNIFICANCE_THRESHOLD");
			if (configValue != null && configValue.length() > 0) {
				try {
					int medSigThreshold = Integer.valueOf(configValue).intValue();
					if (medSigThreshold >= 0 && medSigThreshold <= 100) {			
						this.medSignificanceThreshold = medSigThreshold;
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("MEDIUM_SIGNIFICANCE_THRESHOLD is set to ").append(
											this.medSignificanceThreshold).toString());
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Warning: Invalid configuration value for MEDIUM_SIGNIFICANCE_THRESHOLD: ")
									.append(configValue).toString());
						}
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for MEDIUM_SIGNIFICANCE_THRESHOLD: ")
								.append(configValue).toString());
					}
				}
			}
			
			// For example MEDIUM=50 with HIGH=40 stores 50 as the high threshold, and MEDIUM=50
			// with HIGH=80 stores 80. Without MEDIUM in the input, the clamp compares against the
			// current medium value.
			configValue = parameters.getProperty("HIGH_SIGNIFICANCE_THRESHOLD");
			if (configValue != null && configValue.length() > 0) {
				try {
					int highSigThreshold = Integer.valueOf(configValue).intValue();
					if (highSigThreshold >= 0 && highSigThreshold <= 100) {
						// If high significance threshold has lower value than medium threshold,
						// we choose medium threshold to override high significance threshold.
						if (highSigThreshold < this.medSignificanceThreshold) {
							this.highSignificanceThreshold = medSignificanceThreshold;
						} else {
							this.highSignificanceThreshold = highSigThreshold;
						}
						
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("HIGH_SIGNIFICANCE_THRESHOLD is set to ").append(
											this.highSignificanceThreshold).toString());
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Warning: Invalid configuration value for HIGH_SIGNIFICANCE_THRESHOLD: ")
									.append(configValue).toString());
						}
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for MEDIUM_SIGNIFICANCE_THRESHOLD: ")
								.append(configValue).toString());
					}
				}
			}
			
			// Read before the high query-weight threshold so the clamp below sees the new low
			// value. Accepted range is 0 to 100.
			configValue = parameters.getProperty("LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP");
			if (configValue != null && configValue.length() > 0) {
				try {
					int lowSigQWThresh = Integer.valueOf(configValue).intValue();
					if (lowSigQWThresh >= 0 && lowSigQWThresh <= 100) {			
						this.lowSignificantQWThreshold = lowSigQWThresh;
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP is set to ").append(
											this.lowSignificantQWThreshold).toString());
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Warning: Invalid configuration value for LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP: ")
									.append(configValue).toString());
						}
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP: ")
								.append(configValue).toString());
					}
				}
			}
			
			// For example LOW=40 with HIGH=20 stores 40 as the high threshold. Values outside 0 to
			// 100 are traced and ignored.
			configValue = parameters.getProperty("HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP");
			if (configValue != null && configValue.length() > 0) {
				try {
					int highSigQWThresh = Integer.valueOf(configValue).intValue();
					if (highSigQWThresh >= 0 && highSigQWThresh <= 100) {
						// If high significance query weight threshold has lower value than low threshold,
						// we choose low threshold to override high significance threshold.
						if (highSigQWThresh < this.lowSignificantQWThreshold) {
							this.highSignificatQWThreshold = lowSignificantQWThreshold;
						} else {
							this.highSignificatQWThreshold = highSigQWThresh;
						}
						
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP is set to ").append(
											this.highSignificatQWThreshold).toString());
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Warning: Invalid configuration value for HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP: ")
									.append(configValue).toString());
						}
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP: ")
								.append(configValue).toString());
					}
				}
			}
			
			// Accepts 0 to 100. Invalid input only traces, keeping the default of 50.
			configValue = parameters.getProperty("COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES");
			if (configValue != null && configValue.length() > 0) {
				try {
					int costBenefitThreshold = Integer.valueOf(configValue).intValue();
					if (costBenefitThreshold >= 0 && costBenefitThreshold <= 100) {			
						this.lowSignificanceCostBenefitThreshold = costBenefitThreshold;
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES is set to ").append(
											this.lowSignificanceCostBenefitThreshold).toString());
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Warning: Invalid configuration value for COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES: ")
									.append(configValue).toString());
						}
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES: ")
								.append(configValue).toString());
					}
				}
			}
			
			// Same rule as the low-significance key: 0 to 100 is stored and anything else is
			// traced.
			configValue = parameters.getProperty("COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES");
			if (configValue != null && configValue.length() > 0) {
				try {
					int costBenefitThreshold = Integer.valueOf(configValue).intValue();
					if (costBenefitThreshold >= 0 && costBenefitThreshold <= 100) {			
						this.mediumSignificanceCostBenefitThreshold = costBenefitThreshold;
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES is set to ").append(
											this.mediumSignificanceCostBenefitThreshold).toString());
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Warning: Invalid configuration value for COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES: ")
									.append(configValue).toString());
						}
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES: ")
								.append(configValue).toString());
					}
				}
			}
			
			// Same rule again for the high-significance group, with a default of 50.
			configValue = parameters.getProperty("COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES");
			if (configValue != null && configValue.length() > 0) {
				try {
					int costBenefitThreshold = Integer.valueOf(configValue).intValue();
					if (costBenefitThreshold >= 0 && costBenefitThreshold <= 100) {			
						this.highSignificanceCostBenefitThreshold = costBenefitThreshold;
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES is set to ").append(
											this.highSignificanceCostBenefitThreshold).toString());
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Warning: Invalid configuration value for COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES: ")
									.append(configValue).toString());
						}
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES: ")
								.append(configValue).toString());
					}
				}
			}
		}
		
		// Uses the same "SCH.TABLE:value;..." syntax and the same colon and dot checks as
		// MAX_IX_LIST. The existing priority map is reused when present, so DISABLE entries from
		// MAX_IX_LIST survive.
		configValue = parameters.getProperty("TABLE_PRIORITY");
		if (configValue != null && configValue.length() > 0) {
			String[] tablePriorities = configValue.split(";");
			if (tablePriorityMap == null) {
				tablePriorityMap = new HashMap<String, WIATablePriority>(tablePriorities.length);
			}
			for (int i = 0; i < tablePriorities.length; i++) {
				int colonLoc = tablePriorities[i].indexOf(":");
				if (colonLoc != -1 && colonLoc < (tablePriorities[i].length() - 1)) {
					String table = tablePriorities[i].substring(0, colonLoc);
					int periodLoc = table.indexOf(".");
					if (periodLoc != -1 && periodLoc < (table.length() - 1)) {					
						String tablePriority = tablePriorities[i].substring(colonLoc + 1);
						try {
							// WIATablePriority.valueOf(String) yields null for an unrecognized
							// value, and the catch handles a NumberFormatException from it. Either
							// way the entry is skipped with a trace only.
							WIATablePriority wiaTablePriority = WIATablePriority.valueOf(tablePriority);
							if (wiaTablePriority != null) {
								// priorities already set (e.g. disabled through MAX_IX_LIST) are kept
								if (tablePriorityMap.get(table) == null) {
									// Within this list the first entry for a table also wins. In
									// "S.T:1;S.T:2" the second entry finds the key already present
									// and is skipped.
									tablePriorityMap.put(table, wiaTablePriority);
									if (WIATraceLogger.isTraceEnabled()) {
										WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
												new StringBuilder("priority of ").append(table)
												.append(" is set to ").append(wiaTablePriority.toString()).toString());
									}
								}
							} else {
								if (WIATraceLogger.isTraceEnabled()) {
									WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											new StringBuilder("Warning: Invalid configuration value in TABLE_PRIORITY: ")
													.append(tablePriorities[i]).toString());
								}
							}
						} catch (NumberFormatException nfe) {
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
										new StringBuilder("Warning: Invalid configuration value in TABLE_PRIORITY: ")
												.append(tablePriorities[i]).toString());
							}
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Warning: Invalid configuration value in TABLE_PRIORITY: ")
											.append(tablePriorities[i]).toString());
						}
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value in TABLE_PRIORITY: ")
										.append(tablePriorities[i]).toString());
					}
				}
			}

			// The raw text is saved after parsing regardless of how many entries were accepted.
			tablePriorityList = configValue;
		}
		
		// Y or N, case-insensitive, sets explainByProc, and other values are ignored.
		configValue = parameters.getProperty("EXPLAIN_BYPROC");
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				this.explainByProc = true;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("EXPLAIN_BYPROC is set to ").append(this.explainByProc).toString());
				}
			}

			if (configValue.equalsIgnoreCase("N")) {
				this.explainByProc = false;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("EXPLAIN_BYPROC is set to ").append(this.explainByProc).toString());
				}
			}
		}
		
		// Y or N, case-insensitive, sets deleteHistoryData (default true), and other values are
		// ignored.
		configValue = parameters.getProperty("DELETE_HISTORY_DATA");
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				this.deleteHistoryData = true;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("DELETE_HISTORY_DATA is set to ").append(this.deleteHistoryData).toString());
				}
			}

			if (configValue.equalsIgnoreCase("N")) {
				this.deleteHistoryData = false;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("DELETE_HISTORY_DATA is set to ").append(this.deleteHistoryData).toString());
				}
			}
		}
		
		// Stored verbatim. Validation does not check that PROCSCHEMA and PROCNAME are given
		// together.
		configValue = parameters.getProperty("PROCSCHEMA");
		if (configValue != null && configValue.length() > 0) {
			this.procSchema = configValue;
		}
		
		configValue = parameters.getProperty("PROCNAME");
		if (configValue != null && configValue.length() > 0) {
			this.procName = configValue;
		}
		
		// The length test lets an empty string through. Double.valueOf("") then throws
		// NumberFormatException, which is caught and traced, so the threshold keeps its prior
		// value, 1.0 by default.
		configValue = parameters.getProperty("PERFORMANCE_GAIN_THRESHOLD");
		if (configValue != null && configValue.length() >= 0) {
			try {
				double threshold = Double.valueOf(configValue).doubleValue();
				if (threshold >= 0.0) {
					this.performanceGainThreshold = threshold;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("PERFORMANCE_GAIN_THRESHOLD is set to ").append(this.performanceGainThreshold).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for PERFORMANCE_GAIN_THRESHOLD: ")
										.append(configValue).toString());
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Warning: Invalid configuration value for PERFORMANCE_GAIN_THRESHOLD: ")
									.append(configValue).toString());
				}
			}
		}
		
		// Only positive integers are stored. Zero, negatives and non-numbers are traced and leave
		// the prior value.
		configValue = parameters.getProperty("MIPS");
		if (configValue != null && configValue.length() > 0) {
			try {
				int mips = Integer.parseInt(configValue);
				if (mips > 0) {
					this.mips = mips;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("MIPS is set to ").append(this.mips).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Warning: Invalid configuration value for MIPS: ")
										.append(configValue).toString());
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Warning: Invalid configuration value for MIPS: ")
							.append(configValue).toString());
				}
			}
		}
		
		// Values must lie strictly between 0 and 100. Out-of-range values are dropped without any
		// trace.
		configValue = parameters.getProperty("CACHE_HIT_RATIO");
		if (configValue != null && configValue.length() > 0) {
			try {
				double chr = Double.parseDouble(configValue);
				if(chr > 0.0 && chr < 100.0) {
					// A fraction below 1 is read as a ratio and scaled. For example 0.97 becomes
					// 97.0, while 95 stays 95.0 and 1.0 stays 1.0.
					this.cacheHitRatio = chr < 1.0 ? chr * 100.0 : chr;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("CACHE_HIT_RATIO is set to ").append(this.cacheHitRatio).toString());
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder("Warning: Invalid configuration value for CACHE_HIT_RATIO: ")
							.append(configValue).toString());
				}
			}
		}
		
		// Runs after MIPS and CACHE_HIT_RATIO, so a recognized level overwrites both. HIGH gives
		// 1000 and 90.0, MEDIUM gives 5000 and 95.0, and LOW gives 10000 and 99.0. Matching is
		// case-insensitive, and any other text is ignored without a trace.
		configValue = parameters.getProperty("CANDIDATE_IUD");
		if (configValue != null && configValue.length() > 0) {					
			if (configValue.equalsIgnoreCase("HIGH")) {
				this.mips = 1000;
				this.cacheHitRatio = 90.0;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("CANDIDATE_IUD is set to ").append(configValue).toString());
				}
			} else if (configValue.equalsIgnoreCase("MEDIUM")) {
				this.mips = 5000;
				this.cacheHitRatio = 95.0;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("CANDIDATE_IUD is set to ").append(configValue).toString());
				}
			} else if (configValue.equalsIgnoreCase("LOW")) {
				this.mips = 10000;
				this.cacheHitRatio = 99.0;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("CANDIDATE_IUD is set to ").append(configValue).toString());
				}
			}			
		}
		
		// Y or N, case-insensitive, and other values leave modificationEnable as it was.
		configValue = parameters.getProperty("MODIFICATION_ENABLE");
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				this.modificationEnable = true;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("MODIFICATION_ENABLE is set to ").append(this.modificationEnable).toString());
				}
			}

			if (configValue.equalsIgnoreCase("N")) {
				this.modificationEnable = false;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("MODIFICATION_ENABLE is set to ").append(this.modificationEnable).toString());
				}
			}
		}
		
		// Y or N, case-insensitive. This flag is not carried over by the copy constructor, so a
		// copy starts with true.
		configValue = parameters.getProperty("IUD_COST_CALC_ENABLE");
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				this.iudCostCalcEnable = true;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("IUD_COST_CALC_ENABLE is set to ").append(this.iudCostCalcEnable).toString());
				}
			}

			if (configValue.equalsIgnoreCase("N")) {
				this.iudCostCalcEnable = false;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("IUD_COST_CALC_ENABLE is set to ").append(this.iudCostCalcEnable).toString());
				}
			}
		}
		
		// toArray fills the exactly sized array. With no warnings the result is an empty array,
		// never null.
		OSCMessage[] warningMsgs = new OSCMessage[warningMsgList.size()];
		warningMsgs = warningMsgList.toArray(warningMsgs);
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ").append(warningMsgs.length).append(" warning messages after config validation").toString());
		}
		return warningMsgs;
	}

	public boolean isExplainByProc() {
		return explainByProc;
	}

	public void setExplainByProc(boolean explainByProc) {
		this.explainByProc = explainByProc;
	}

	public String getProcName() {
		return procName;
	}

	public void setProcName(String procName) {
		this.procName = procName;
	}

	public String getProcSchema() {
		return procSchema;
	}

	public void setProcSchema(String procSchema) {
		this.procSchema = procSchema;
	}

	public boolean isDeleteHistoryData() {
		return deleteHistoryData;
	}

	public void setDeleteHistoryData(boolean deleteHistoryData) {
		this.deleteHistoryData = deleteHistoryData;
	}

	/**
	 * Stored by reference. The workload is not validated here and is not transferred by the copy
	 * constructor.
	 */
	public void setWorkload(Workload workload) {
		this.workload = workload;
	}

	public Workload getWorkload() {
		return this.workload;
	}

	// begin (concept check & workspace)
	public java.lang.String getConfigType() {
		return this.configType;
	}
	
	public void setMips(int mips) {
		this.mips = mips;
	}
	
	public int getMips() {
		return this.mips;
	}
	
	public void setPerformanceGainThreshold(double performanceGainThreshold) {
		this.performanceGainThreshold = performanceGainThreshold;
	}
	
	public double getPerformanceGainThreshold() {
		return this.performanceGainThreshold;
	}
	
	/**
	 * Stores the value as given. Unlike CACHE_HIT_RATIO in validateConfig, it neither scales
	 * fractions below 1 nor checks the range.
	 */
	public void setCacheHitRatio(double cacheHitRatio) {
		this.cacheHitRatio = cacheHitRatio;
	}
	
	public double getCacheHitRatio() {
		return this.cacheHitRatio;
	}
	
	public boolean isCleanSQLObject() {
		return this.cleanSQLObject;
	}
	
	public void setCleanSQLObject(boolean cleanSQLObject) {
		this.cleanSQLObject = cleanSQLObject;
	}
	
	public void setModificationEnable(boolean modificationEnable) {
		this.modificationEnable = modificationEnable;
	}
	
	public boolean isModificationEnable() {
		return this.modificationEnable;
	}
	
	public void setIudCostCalcEnable(boolean iudCostCalcEnable) {
		this.iudCostCalcEnable = iudCostCalcEnable;
	}
	
	public boolean isIudCostCalcEnable() {
		return this.iudCostCalcEnable;
	}
	// end (concept check & workspace)
	
	public void setIndexPropertyMap(HashMap indexPropertyMap) {
		this.indexPropertyMap = indexPropertyMap;
	}

	public HashMap getIndexPropertyMap() {
		return this.indexPropertyMap;
	}
	
	/***********************start with workspace**************************/
	 
	public void addIndexIudStmt(Integer indexId, Integer stmtId){
		// The statement set for an index is created on first use. TreeSet keeps ids sorted and
		// drops duplicates, so adding (5, 12) twice leaves one 12.
		if (!idxIudStmtMap.containsKey(indexId))
			idxIudStmtMap.put(indexId, new TreeSet<Integer>());
		idxIudStmtMap.get(indexId).add(stmtId);
	}
	
	/**
	 * Returns null for an index with no recorded statements. Otherwise it returns the stored set
	 * itself, so changes to it alter this configuration's data.
	 */
	public TreeSet<Integer> getIndexRelatedIudStmts(Integer indexId){
		return idxIudStmtMap.get(indexId);
	}
	
	/**
	 * Ignores a count of 0 or less and any later count for a table already recorded. For example
	 * (T, 8) then (T, 10) keeps 8.
	 */
	public void addTableColcount(String tbname, int  colcount){
		if (!tableColcountMap.containsKey(tbname) && colcount > 0)
			tableColcountMap.put(tbname, colcount);
	}
	/**
	 * An unknown table yields Integer.MAX_VALUE instead of 0. Callers comparing a column count
	 * against this result therefore treat unknown tables as having no limit.
	 */
	public int getTableColcount(String tbname){
		if (tableColcountMap.containsKey(tbname))
			return tableColcountMap.get(tbname).intValue();
		else
			return Integer.MAX_VALUE;		
	}
	
	/**
	 * v8cm is false by default, changes only through this setter, and is not copied by the copy
	 * constructor.
	 */
	public void setV8cm(boolean v8cm){
		this.v8cm = v8cm;
	}
	
	public boolean isV8cm(){
		return this.v8cm;
	}
	
	/***********************end with workspace**************************/
}
