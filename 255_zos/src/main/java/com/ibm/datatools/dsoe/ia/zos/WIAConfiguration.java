/*
 * Holds the settings for one index-advisor run: limits on index space, indexes per table and keys
 * per index, the creator name, statistics and page options, weighting and generation policies with
 * their thresholds, resume and phase state, explain target and workload. The no-argument
 * constructor fills in defaults, and validateConfig then overwrites fields from named string
 * properties. Depending on the key, a bad value throws InvalidConfigurationException, is only
 * traced, or becomes a warning message in the returned array. The copy constructor carries over
 * every field except the workload and rebuilds the per-table limit map through getSpecifiedTables
 * and getMaxIndex. getMaxIndex answers per-table limits parsed from MAX_IX_LIST and otherwise
 * falls back to the global per-table limit.
 */
package com.ibm.datatools.dsoe.ia.zos;


import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.impl.Workload;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Properties;

public class WIAConfiguration {
	// Index space constraints
	private int indexSpace;
	private int maxIndexPerTable;
	/**
	 * validateConfig keeps this within 1 to 64, and it turns an input of -1 into 64.
	 */
	private int maxKeyPerIndex;
	/**
	 * Raw MAX_IX_LIST text, stored as given even when some or all of its entries were rejected
	 * while building the map below.
	 */
	private String maxIndexList;
	/**
	 * Maps "CREATOR.TABLE" strings to Integer limits that are positive or -1. It stays null until
	 * MAX_IX_LIST is parsed or a copy brings entries over, and getMaxIndex handles null by
	 * returning maxIndexPerTable.
	 */
	private HashMap maxIndexPerTableMap;
	// Index creator
	private String indexCreator;
	// Update statistics of current catalog table
	private boolean isRunStats;
	// Use incremental if related
	private boolean isIncremental;
	// Query weight calculation policy
	private QueryWeightPolicy queryWeightPolicy;
	// Recommendation policy
	private WIAIndexRecommendPolicy indexRecommendPolicy;
	// Index expansion threshold (0 - 100)
	private int indexExpansionThreshold;
	// Session id to resume
	private int resumeSessionID;
	// Stop at the end of current phase
	private boolean isStopAtAnyPhase;
	// Index statistics for created index
	private int clusterRatio;
	// Enable large page for index
	private boolean isEnableLargeIndexPage;
	// skip RCA
	private boolean skipRCA;
	// Freepage
	private int freePage = -1;
	// PCTFREE
	private int pctFree = -1;
	// Cluster variation threshold
	private double cvThreshold;
	// Query benefit percent Threshold
	private int queryBenefitThreshold;
	// Index generation policy
	private IndexGenerationPolicy indexGenerationPolicy;
	// high candidate significance threshold
	private int highSignificanceThreshold;
	// medium candidate significance threshold
	private int medSignificanceThreshold;
	// use basic query weight
	private boolean useBasicQueryWeight;

	// Current session ID and the last phase processed.
	private int currentSessionID;
	/**
	 * Neither currentSessionID nor currentPhase is read from properties; they change only through
	 * their setters and are carried over by the copy constructor.
	 */
	private WIAPhase currentPhase;
	// General information
	private String sqlID;
	private int queryNO;
	/**
	 * Filled from the SCHEMA property by validateConfig.
	 */
	private String qualifier;
	// Explain by package or proc
	private boolean explainByProc = false;
	// Procedure information
	private String procSchema;
	private String procName;
	// workload
	private Workload workload;
	
	// check unique
	private boolean checkUnique = true;

	/**
	 * Filled from BENEFIT_THRESHOLD; validateConfig accepts zero or any positive double and throws
	 * for anything else.
	 */
	private double benefitThreshold;
	
	public double getBenefitThreshold() {
		return benefitThreshold;
	}

	public void setBenefitThreshold(double benefitThreshold) {
		this.benefitThreshold = benefitThreshold;
	}

	
	public boolean isCheckUnique() {
		return checkUnique;
	}

	public void setCheckUnique(boolean checkUnique) {
		this.checkUnique = checkUnique;
	}

	/**
	 * Used as the class argument in every trace call of validateConfig.
	 */
	private static final String CLASS_NAME = WIAConfiguration.class.getName();

	/**
	 * Copies field by field through the source's getters, but leaves workload null. The per-table
	 * map is rebuilt rather than shared, so later MAX_IX_LIST parsing on either object does not
	 * affect the other.
	 */
	public WIAConfiguration(WIAConfiguration config) {
		indexSpace = config.getIndexSpace();
		maxIndexPerTable = config.getMaxIndexPerTable();
		maxKeyPerIndex = config.getMaxKeyPerIndex();
		maxIndexList = config.getMaxIndexList();
		indexCreator = config.getIndexCreator();
		isRunStats = config.isRusnStats();
		isIncremental = config.isIncremental();
		queryWeightPolicy = config.getQueryWeightPolicy();
		indexExpansionThreshold = config.getIndexExplansionThreshold();
		indexRecommendPolicy = config.getIndexRecommendPolicy();
		resumeSessionID = config.getResumeSessionID();
		isStopAtAnyPhase = config.isStopAtAnyPhase();
		clusterRatio = config.getClusterRatio();
		isEnableLargeIndexPage = config.isEnableLargeIndexPage();
		skipRCA = config.isSkipRCA();
		freePage = config.getFreePage();
		pctFree = config.getPCTFree();
		cvThreshold = config.getCVThreshold();
		queryBenefitThreshold = config.getQueryBenefitThreshold();
		indexGenerationPolicy = config.getIndexGenerationPolicy();
		highSignificanceThreshold = config.getHighSignificanceThreshold();
		medSignificanceThreshold = config.getMediumSignificanceThreshold();
		useBasicQueryWeight = config.useBasicQueryWeight();
		currentSessionID = config.getCurrentSessionID();
		currentPhase = config.getCurrentPhase();
		sqlID = config.getSQLID();
		queryNO = config.getQueryNO();
		qualifier = config.getQualifier();
		explainByProc = config.isExplainByProc();
		procSchema = config.getProcSchema();
		procName = config.getProcName();
		checkUnique = config.isCheckUnique();
		benefitThreshold = config.benefitThreshold;
		// getSpecifiedTables returns an empty array when the source map is null or empty, so that
		// case drops to the else branch.
		String[] tableNames = config.getSpecifiedTables();
		if (tableNames.length > 0) {
			maxIndexPerTableMap = new HashMap(tableNames.length);
			for (int i = 0; i < tableNames.length; i++) {
				// Since the source has this key, getMaxIndex returns the stored value and not the
				// global fallback. The filter below only repeats the rule validateConfig used when
				// storing it.
				int maxIx = config.getMaxIndex(tableNames[i]);
				if (maxIx > 0 || maxIx == -1) {
					maxIndexPerTableMap.put(tableNames[i], new Integer(maxIx));
				}
			}
		} else {
			// A null map and an empty map give the same getMaxIndex and getSpecifiedTables
			// results.
			maxIndexPerTableMap = null;
		}
	}

	/**
	 * Defaults used until validateConfig overrides them; any property that is absent leaves its
	 * value here untouched, except CHECK_UNIQUE, which is always reset.
	 */
	public WIAConfiguration() {
		indexSpace = -1;
		maxIndexPerTable = -1;
		maxKeyPerIndex = 64;
		maxIndexPerTableMap = null;
		maxIndexList = "";
		indexCreator = "DB2OE";
		isRunStats = false;
		isIncremental = false;
		queryWeightPolicy = QueryWeightPolicy.ACCUM_ELAPSED_TIME;
		indexExpansionThreshold = 0;
		indexRecommendPolicy = WIAIndexRecommendPolicy.AUTOMATIC;
		resumeSessionID = -1;
		isStopAtAnyPhase = false;
		clusterRatio = 50;
		isEnableLargeIndexPage = false;
		skipRCA = false;
		// Replaces the -1 field initializers of freePage and pctFree, so a new object reports 0
		// and 10.
		freePage = 0;
		pctFree = 10;
		cvThreshold = 1.0;
		queryBenefitThreshold = 5;
		indexGenerationPolicy = IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED;
		highSignificanceThreshold = 67;
		medSignificanceThreshold = 33;
		useBasicQueryWeight = false;
		currentSessionID = -1;
		// The run state starts with no session (-1) and at WIAPhase.APA.
		currentPhase = WIAPhase.APA;
		sqlID = null;
		queryNO = -1;
		qualifier = null;
		explainByProc = false;
		procSchema = null;
		procName = null;
		// If not specified, the default is to
		// check if the key combination
		// is unique or not
		checkUnique = true;
		benefitThreshold = 1.00;
	}

	public int getCurrentSessionID() {
		return currentSessionID;
	}

	public void setCurrentSessionID(int sessionID) {
		currentSessionID = sessionID;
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

	/**
	 * Joins creator and name with a period and looks up that exact, case-sensitive text. For
	 * example, with MAX_IX_LIST "A.T:3" and MAX_IX_PER_TABLE 5, ("A","T") gives 3 and ("A","U")
	 * gives 5.
	 */
	public int getMaxIndex(String creator, String name) {
		if (maxIndexPerTableMap != null) {
			String key = creator + "." + name;
			Integer value = (Integer) maxIndexPerTableMap.get(key);
			if (value != null) {
				return value.intValue();
			}
		}
		return maxIndexPerTable;
	}

	/**
	 * Same lookup as above for a name already in "CREATOR.TABLE" form; it must match the text
	 * before the colon in MAX_IX_LIST exactly.
	 */
	public int getMaxIndex(String fullTableName) {
		if (maxIndexPerTableMap != null) {
			Integer value = (Integer) maxIndexPerTableMap.get(fullTableName);
			if (value != null) {
				return value.intValue();
			}
		}
		return maxIndexPerTable;
	}

	/**
	 * The array comes from the HashMap key set, so its order is not fixed. A new empty array is
	 * returned when there are no entries, never null.
	 */
	public String[] getSpecifiedTables() {
		if (maxIndexPerTableMap != null && maxIndexPerTableMap.size() > 0) {
			String[] tables = new String[maxIndexPerTableMap.size()];
			tables = (String[]) maxIndexPerTableMap.keySet().toArray(tables);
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
		return queryWeightPolicy;
	}

	public void setQueryWeightPolicy(QueryWeightPolicy qwPolicy) {
		queryWeightPolicy = qwPolicy;
	}

	public int getIndexExplansionThreshold() {
		return indexExpansionThreshold;
	}

	public WIAIndexRecommendPolicy getIndexRecommendPolicy() {
		return indexRecommendPolicy;
	}

	public int getResumeSessionID() {
		return resumeSessionID;
	}

	public boolean isStopAtAnyPhase() {
		return isStopAtAnyPhase;
	}

	public int getClusterRatio() {
		return clusterRatio;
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

	public boolean useBasicQueryWeight() {
		return useBasicQueryWeight;
	}

	public void setUseBasicQueryWeight(boolean isUseBasicQueryWeight) {
		useBasicQueryWeight = isUseBasicQueryWeight;
	}

	/**
	 * Reads each known key from parameters in a fixed order and overwrites the matching field only
	 * when the value is present, non-empty and passes its check. Because the fields are changed in
	 * place, a throw partway through leaves the earlier keys already applied. Only the
	 * IX_EXPANSION_THRESHOLD checks add messages that can reach the returned array. Every other
	 * key that adds a message throws right after, and the exception carries that message.
	 */
	public OSCMessage[] validateConfig(Properties parameters)
			throws InvalidConfigurationException {
		final String METHOD_NAME = "validateConfig(Properties)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to validate config");

		// parameter validation
		LinkedList warningMsgList = new LinkedList();

		// CHECK_UNIQUE
		String configValue = parameters.getProperty("CHECK_UNIQUE");
		// Only "NO", compared after trimming and ignoring case, turns the uniqueness check off.
		// Any other text, an empty value or a missing key sets it back to true.
		if (configValue != null && configValue.length() > 0)
		{
			if (configValue.trim().equalsIgnoreCase("NO"))
				checkUnique = false;
			else
				checkUnique = true;
		}else
			checkUnique = true;
		
		// index space
		configValue = parameters.getProperty("IXSPACE");
		// Accepts a positive number or -1; for example, "0" or "-5" throws with message 08010202,
		// whose tokens are the value and the key name.
		if (configValue != null && configValue.length() > 0) {
			try {
				// Integer.valueOf does not trim, so " 100" raises NumberFormatException and takes
				// the throwing path below.
				int ixSpace = Integer.valueOf(configValue).intValue();
				if (ixSpace > 0 || ixSpace == -1) {
					indexSpace = ixSpace;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"IXSPACE is set to " + indexSpace);
				} else {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceExit(CLASS_NAME, METHOD_NAME,
										"Error: Invalid configuration value for IXSPACE: "
												+ configValue
												+ ", throwing exception ...");
					String[] tokens = { configValue, "IXSPACE" };
					OSCMessage msg = new OSCMessage(
							"08010202", tokens);
					throw new InvalidConfigurationException(null, msg);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							"Error: Invalid configuration value for IXSPACE: "
									+ configValue + ", exception caught: "
									+ nfe.getMessage());
				String[] tokens = { configValue, "IXSPACE" };
				OSCMessage msg = new OSCMessage(
						"08010202", tokens);
				// Here the NumberFormatException is passed as the cause, whereas the range failure
				// above passes null.
				throw new InvalidConfigurationException(nfe, msg);
			}
		}

		// max index per table
		configValue = parameters.getProperty("MAX_IX_PER_TABLE");
		// Same acceptance rule as IXSPACE. The value becomes the fallback that getMaxIndex returns
		// for tables absent from MAX_IX_LIST.
		if (configValue != null && configValue.length() > 0) {
			try {
				int maxIx = Integer.valueOf(configValue).intValue();
				if (maxIx > 0 || maxIx == -1) {
					maxIndexPerTable = maxIx;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"MAX_IX_PER_TABLE is set to "
										+ maxIndexPerTable);
				} else {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Error: Invalid configuration value for MAX_IX_PER_TABLE: "
												+ configValue
												+ ", throwing exception ...");
					String[] tokens = { configValue, "MAX_IX_PER_TABLE" };
					OSCMessage msg = new OSCMessage(
							"08010202", tokens);
					throw new InvalidConfigurationException(null, msg);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Error: Invalid configuration value for MAX_IX_PER_TABLE: "
											+ configValue + ", exception caught: "
											+ nfe.getMessage());
				String[] tokens = { configValue, "MAX_IX_PER_TABLE" };
				OSCMessage msg = new OSCMessage(
						"08010202", tokens);
				throw new InvalidConfigurationException(nfe, msg);
			}
		}

		// max key per index
		configValue = parameters.getProperty("MAX_KEY_PER_IX");
		if (configValue != null && configValue.length() > 0) {
			try {
				int maxKeyPerIx = Integer.valueOf(configValue).intValue();
				// Values 1 to 64 are stored as given and -1 is stored as 64; for example, "65" or
				// "0" throws.
				if (maxKeyPerIx > 0 && maxKeyPerIx <= 64) {
					maxKeyPerIndex = maxKeyPerIx;
				} else {
					if (maxKeyPerIx == -1) {
						// use infinite, but changed to 64
						maxKeyPerIndex = 64;
					} else {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											"Error: Invalid configuration value for MAX_KEY_PER_IX: "
													+ configValue
													+ ", throwing exception ...");
						String[] tokens = { configValue, "MAX_KEY_PER_IX" };
						OSCMessage msg = new OSCMessage(
								"08010202", tokens);
						throw new InvalidConfigurationException(null, msg);
					}
				}
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"MAX_KEY_PER_IX is set to " + maxKeyPerIndex);
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Error: Invalid configuration value for max key per index "
											+ configValue + ", exception caught: "
											+ nfe.getMessage());
				String[] tokens = { configValue, "MAX_KEY_PER_IX" };
				OSCMessage msg = new OSCMessage(
						"08010202", tokens);
				throw new InvalidConfigurationException(nfe, msg);
			}
		}

		// max index per table in a list
		configValue = parameters.getProperty("MAX_IX_LIST");
		// Entries are separated by semicolons, each in the form CREATOR.TABLE:N. Malformed entries
		// and bad numbers are only traced, never thrown, so one bad entry does not stop the rest
		// from loading.
		if (configValue != null && configValue.length() > 0) {
			String[] maxIxInTables = configValue.split(";");
			// Replaces any earlier map outright, so entries from a previous call or a copied
			// configuration are lost when MAX_IX_LIST is given.
			maxIndexPerTableMap = new HashMap(maxIxInTables.length);
			for (int i = 0; i < maxIxInTables.length; i++) {
				int colonLoc = maxIxInTables[i].indexOf(":");
				// The first colon must exist and must not be the last character. "A.T:" fails
				// here, while "A.T:2" yields the table "A.T" and the number text "2".
				if (colonLoc != -1 && colonLoc < maxIxInTables[i].length() - 1) {
					String table = maxIxInTables[i].substring(0, colonLoc);
					int periodLoc = table.indexOf(".");
					// The table part needs a period that is not its last character; "AT:2" or
					// "A.:2" falls through to the warning trace below.
					if (periodLoc != -1 && periodLoc < table.length() - 1) {
						String maxIx = maxIxInTables[i]
								.substring(colonLoc + 1);
						try {
							Integer maxIxInt = Integer.valueOf(maxIx);
							if (maxIxInt.intValue() > 0
									|| maxIxInt.intValue() == -1) {
								// The map key is the text before the colon exactly as written, so
								// spaces or letter case must match what callers later pass to
								// getMaxIndex.
								maxIndexPerTableMap.put(table, maxIxInt);
								if (WIATraceLogger.isTraceEnabled())
									WIATraceLogger
											.traceInfo(
													CLASS_NAME,
													METHOD_NAME,
													"max number of index in table "
															+ table
															+ " is set to "
															+ maxIxInt
																	.intValue());
							} else {
								if (WIATraceLogger.isTraceEnabled())
									WIATraceLogger
											.traceInfo(CLASS_NAME,
													METHOD_NAME,
													"Warning: Invalid configuration value in MAX_IX_LIST: "
															+ maxIxInTables[i]);
							}
						} catch (NumberFormatException nfe) {
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger
										.traceException(
												nfe,
												CLASS_NAME,
												METHOD_NAME,
												"Warning: Invalid configuration value in MAX_IX_LIST: "
														+ maxIxInTables[i]);
						}
						// Skips the warning trace that follows, since a well-formed entry has
						// already been either stored or traced above.
						continue;
					}
				}
				// Reached only when an entry fails the colon or period format check.
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Warning: Invalid configuration value in MAX_IX_LIST: "
									+ maxIxInTables[i]);
			}
			// The raw string is kept even if every entry was rejected and the map is left empty.
			maxIndexList = configValue;
		}

		// index creator
		configValue = parameters.getProperty("INDEX_CREATOR");
		// Stored verbatim, with no trimming or length check.
		if (configValue != null && configValue.length() > 0) {
			indexCreator = configValue;
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"INDEX_CREATOR is set to " + indexCreator);
		}

		// run stats
		configValue = parameters.getProperty("RUNSTATS");
		// Only Y or N, ignoring case, changes the flag; any other value is silently ignored and
		// the previous setting stays.
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				isRunStats = true;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"RUNSTATS is set to " + isRunStats);
			}
			if (configValue.equalsIgnoreCase("N")) {
				isRunStats = false;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"RUNSTATS is set to " + isRunStats);
			}
		}

		// incremental
		configValue = parameters.getProperty("INCREMENTAL");
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				isIncremental = true;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"INCREMENTAL is set to " + isIncremental);
			}
			if (configValue.equalsIgnoreCase("N")) {
				isIncremental = false;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"INCREMENTAL is set to " + isIncremental);
			}
		}

		// Query weight calculation policy
		configValue = parameters.getProperty("QW_POLICY");
		// The integer is mapped through QueryWeightPolicy.valueOf(int). An unknown code or a
		// non-numeric value is only traced, and the current policy stays.
		if (configValue != null && configValue.length() > 0) {
			try {
				int nPolicy = Integer.valueOf(configValue).intValue();
				if (QueryWeightPolicy.valueOf(nPolicy) != null) {
					queryWeightPolicy = QueryWeightPolicy.valueOf(nPolicy);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"QW_POLICY is set to "
										+ queryWeightPolicy.toString());
				} else {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME,
										METHOD_NAME,
										"Warning: Invalid configuration value for QW_POLICY: "
												+ configValue);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Warning: Invalid configuration value for QW_POLICY: "
											+ configValue);
			}
		}

		// index expansion threshold
		configValue = parameters.getProperty("IX_EXPANSION_THRESHOLD");
		// Must be from 0 to 100 inclusive. Out-of-range or non-numeric values leave the field as
		// it was and add message 24020205 to the returned warnings instead of throwing.
		if (configValue != null && configValue.length() > 0) {
			try {
				int threshold = Integer.valueOf(configValue).intValue();
				if (threshold >= 0 && threshold <= 100) {
					indexExpansionThreshold = threshold;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"IX_EXPANSION_THRESHOLD is set to "
										+ indexExpansionThreshold);
				} else {
					String[] tokens = { configValue };
					OSCMessage msg = new OSCMessage(
							"24020205", tokens);
					warningMsgList.add(msg);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME,
										METHOD_NAME,
										"Warning: Invalid configuration value for IX_EXPANSION_THRESHOLD: "
												+ configValue);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Warning: Invalid configuration value for IX_EXPANSION_THRESHOLD: "
											+ configValue);
				String[] tokens = { configValue };
				OSCMessage msg = new OSCMessage(
						"24020205", tokens);
				warningMsgList.add(msg);
			}
		}

		// index recommendation policy
		configValue = parameters.getProperty("RECOMMEND_POLICY");
		// Same handling as QW_POLICY, using WIAIndexRecommendPolicy.valueOf(int); bad codes are
		// only traced.
		if (configValue != null && configValue.length() > 0) {
			try {
				int policy = Integer.valueOf(configValue).intValue();
				if (WIAIndexRecommendPolicy.valueOf(policy) != null) {
					indexRecommendPolicy = WIAIndexRecommendPolicy
							.valueOf(policy);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"RECOMMEND_POLICY is set to "
										+ indexRecommendPolicy.toString());
				} else {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME,
										METHOD_NAME,
										"Warning: Invalid configuration value for RECOMMEND_POLICY: "
												+ configValue);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Warning: Invalid configuration value for RECOMMEND_POLICY: "
											+ configValue);
			}
		}

		// resume session id
		configValue = parameters.getProperty("RESUME");
		// "N", ignoring case, clears the resume session back to -1. A positive integer selects the
		// session to resume, and zero, negative or non-numeric values are only traced.
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("N")) {
				resumeSessionID = -1;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"RESUME is set to " + resumeSessionID);
			} else {
				try {
					int sessionID = Integer.valueOf(configValue).intValue();
					if (sessionID > 0) {
						resumeSessionID = sessionID;
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"RESUME is set to " + resumeSessionID);
					} else {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(CLASS_NAME, METHOD_NAME,
											"Warning: Invalid configuration value for RESUME: "
													+ configValue);
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceException(
										nfe,
										CLASS_NAME,
										METHOD_NAME,
										"Warning: Invalid configuration value for RESUME: "
												+ configValue);
				}
			}
		}

		// Stop at the end of current phase
		configValue = parameters.getProperty("STOP_AT_ANY_PHASE");
		// Y or N only, ignoring case; other values are ignored without a trace.
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				isStopAtAnyPhase = true;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"STOP_AT_ANY_PHASE is set to " + isStopAtAnyPhase);
			}
			if (configValue.equalsIgnoreCase("N")) {
				isStopAtAnyPhase = false;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"STOP_AT_ANY_PHASE is set to " + isStopAtAnyPhase);
			}
		}
		// recommended index clusterratio.(default = 50%)
		configValue = parameters.getProperty("CLUSTERRATIO");
		// Accepts 1 to 100; 0 or 101 throws. Unlike IXSPACE, the non-numeric path below also
		// throws with a null cause.
		if (configValue != null && configValue.length() > 0) {
			try {
				int clusterratio = Integer.valueOf(configValue).intValue();
				if (clusterratio > 0 && clusterratio <= 100) {
					clusterRatio = clusterratio;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"CLUSTERRATIO is set to " + clusterRatio);
				} else {
					String[] tokens = { configValue, "CLUSTERRATIO" };
					OSCMessage msg = new OSCMessage(
							"08010202", tokens);
					warningMsgList.add(msg);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME,
										METHOD_NAME,
										"Warning: Invalid configuration value for CLUSTERRATIO: "
												+ configValue);
					throw new InvalidConfigurationException(null, msg);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Warning: Invalid configuration value for CLUSTERRATIO: "
											+ configValue);
				String[] tokens = { configValue, "CLUSTERRATIO" };
				OSCMessage msg = new OSCMessage(
						"08010202", tokens);
				warningMsgList.add(msg);
				throw new InvalidConfigurationException(null, msg);
			}
		}

		// enable large index page
		configValue = parameters.getProperty("ENABLE_LARGE_PAGE");
		// Unlike RUNSTATS, any value other than Y or N throws here instead of being ignored.
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				isEnableLargeIndexPage = true;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"ENABLE_LARGE_PAGE is set to "
									+ isEnableLargeIndexPage);
			} else if (configValue.equalsIgnoreCase("N")) {
				isEnableLargeIndexPage = false;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"ENABLE_LARGE_PAGE is set to "
									+ isEnableLargeIndexPage);
			} else {
				String[] tokens = { configValue, "ENABLE_LARGE_PAGE" };
				OSCMessage msg = new OSCMessage(
						"08010202", tokens);
				warningMsgList.add(msg);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(CLASS_NAME,
									METHOD_NAME,
									"Warning: Invalid configuration value for ENABLE_LARGE_PAGE: "
											+ configValue);
				throw new InvalidConfigurationException(null, msg);
			}
		}

		// SKIP_RCA
		configValue = parameters.getProperty("SKIP_RCA");
		// Same strict Y or N rule as ENABLE_LARGE_PAGE.
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				skipRCA = true;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"SKIP_RCA is set to " + skipRCA);
			} else if (configValue.equalsIgnoreCase("N")) {
				skipRCA = false;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"SKIP_RCA is set to " + skipRCA);
			} else {
				String[] tokens = { configValue, "SKIP_RCA" };
				OSCMessage msg = new OSCMessage(
						"08010202", tokens);
				warningMsgList.add(msg);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME,
									"Warning: Invalid configuration value for SKIP_RCA: "
											+ configValue);
				throw new InvalidConfigurationException(null, msg);
			}
		}
		// FREEPAGE
		configValue = parameters.getProperty("FREEPAGE");
		// Accepts 0 to 255 inclusive; for example, "256" or "-1" throws.
		if (configValue != null && configValue.length() > 0) {
			try {
				int freepage = Integer.valueOf(configValue).intValue();
				if (freepage >= 0 && freepage <= 255) {
					freePage = freepage;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"FREEPAGE is set to " + freePage);
				} else {
					String[] tokens = { configValue, "FREEPAGE" };
					OSCMessage msg = new OSCMessage(
							"08010202", tokens);
					warningMsgList.add(msg);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME,
										METHOD_NAME,
										"Warning: Invalid configuration value for FREEPAGE: "
												+ configValue);
					throw new InvalidConfigurationException(null, msg);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Warning: Invalid configuration value for FREEPAGE: "
											+ configValue);
				String[] tokens = { configValue, "FREEPAGE" };
				OSCMessage msg = new OSCMessage(
						"08010202", tokens);
				warningMsgList.add(msg);
				throw new InvalidConfigurationException(null, msg);
			}
		}
		// PCTFREE
		configValue = parameters.getProperty("PCTFREE");
		// Accepts 0 to 99, since 100 is excluded by the strict less-than test.
		if (configValue != null && configValue.length() > 0) {
			try {
				int pctfree = Integer.valueOf(configValue).intValue();
				if (pctfree >= 0 && pctfree < 100) {
					pctFree = pctfree;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"PCTFREE is set to " + pctFree);
				} else {
					String[] tokens = { configValue, "PCTFREE" };
					OSCMessage msg = new OSCMessage(
							"08010202", tokens);
					warningMsgList.add(msg);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME,
										METHOD_NAME,
										"Warning: Invalid configuration value for PCTFREE: "
												+ configValue);
					throw new InvalidConfigurationException(null, msg);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Warning: Invalid configuration value for PCTFREE: "
											+ configValue);
				String[] tokens = { configValue, "PCTFREE" };
				OSCMessage msg = new OSCMessage(
						"08010202", tokens);
				warningMsgList.add(msg);
				throw new InvalidConfigurationException(null, msg);
			}
		}

		// cluster variance threshold (default 1.0)
		configValue = parameters.getProperty("INDEX_RECOMMEND_THRESHOLD");
		// This key fills cvThreshold. Any double of zero or more is accepted; negative or
		// unparsable values are only traced, leaving the default 1.0 or an earlier value in place.
		if (configValue != null && configValue.length() > 0) {
			try {
				double cv_threshold = Double.valueOf(configValue).doubleValue();
				if (cv_threshold >= 0) {
					cvThreshold = cv_threshold;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"INDEX_RECOMMEND_THRESHOLD is set to "
										+ cvThreshold);
				} else {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME,
										METHOD_NAME,
										"Warning: Invalid configuration value for INDEX_RECOMMEND_THRESHOLD: "
												+ configValue);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Warning: Invalid configuration value for INDEX_RECOMMEND_THRESHOLD: "
											+ configValue);
			}
		}

		// query benefit threshold (default 5%)
		configValue = parameters.getProperty("QUERY_BENEFIT_THRESHOLD");
		if (configValue != null && configValue.length() > 0) {
			try {
				int benefit_threshold = Integer.valueOf(configValue)
						.intValue();
				// Accepts zero or more, and also -1; for example, -2 is only traced and the
				// previous value stays.
				if (benefit_threshold >= 0 || benefit_threshold == -1) {
					queryBenefitThreshold = benefit_threshold;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"QUERY_BENEFIT_THRESHOLD is set to "
										+ queryBenefitThreshold);
				} else {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME,
										METHOD_NAME,
										"Warning: Invalid configuration value for QUERY_BENEFIT_THRESHOLD: "
												+ configValue);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Warning: Invalid configuration value for QUERY_BENEFIT_THRESHOLD: "
											+ configValue);
			}
		}

		// index generation policy
		configValue = parameters.getProperty("INDEX_GENERATION_POLICY");
		// Parsed like the other policy codes, with bad codes only traced. The threshold block
		// below always runs afterwards, using whichever policy is now in effect.
		if (configValue != null && configValue.length() > 0) {
			try {
				int policy = Integer.valueOf(configValue).intValue();
				if (IndexGenerationPolicy.valueOf(policy) != null) {
					indexGenerationPolicy = IndexGenerationPolicy
							.valueOf(policy);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"INDEX_GENERATION_POLICY is set to "
										+ indexGenerationPolicy.toString());
				} else {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME,
										METHOD_NAME,
										"Warning: Invalid configuration value for INDEX_GENERATION_POLICY: "
												+ configValue);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Warning: Invalid configuration value for INDEX_GENERATION_POLICY: "
											+ configValue);
			}
		}
		// The three fixed policies force both significance thresholds and ignore the MEDIUM and
		// HIGH properties. This block runs on every call, so it also overrides thresholds left
		// from an earlier call or a copy.
		if (indexGenerationPolicy == IndexGenerationPolicy.CONSERVATIVE) {
			highSignificanceThreshold = 100;
			medSignificanceThreshold = 100;
		} else if (indexGenerationPolicy == IndexGenerationPolicy.MILD) {
			highSignificanceThreshold = 100;
			medSignificanceThreshold = 0;
		} else if (indexGenerationPolicy == IndexGenerationPolicy.AGGRESSIVE) {
			highSignificanceThreshold = 0;
			medSignificanceThreshold = 0;
		} else if (indexGenerationPolicy == IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED) {
			// medium candidate index significance (default 33%)
			configValue = parameters.getProperty("MEDIUM_SIGNIFICANCE_THRESHOLD");
			// Medium is read before high so that the high value can be checked against the medium
			// value that is now in force.
			if (configValue != null && configValue.length() > 0) {
				try {
					int medSigThreshold = Integer.valueOf(configValue).intValue();
					if (medSigThreshold >= 0 && medSigThreshold <= 100) {
						medSignificanceThreshold = medSigThreshold;
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"MEDIUM_SIGNIFICANCE_THRESHOLD is set to "
											+ medSignificanceThreshold);
					} else {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(CLASS_NAME,
											METHOD_NAME,
											"Warning: Invalid configuration value for MEDIUM_SIGNIFICANCE_THRESHOLD: "
													+ configValue);
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceException(
										nfe,
										CLASS_NAME,
										METHOD_NAME,
										"Warning: Invalid configuration value for MEDIUM_SIGNIFICANCE_THRESHOLD: "
												+ configValue);
				}
			}
			
			// high candidate index significance (default 67%)
			configValue = parameters.getProperty("HIGH_SIGNIFICANCE_THRESHOLD");
			if (configValue != null && configValue.length() > 0) {
				try {
					int highSigThreshold = Integer.valueOf(configValue).intValue();
					if (highSigThreshold >= 0 && highSigThreshold <= 100) {
						// High is raised to at least medium; for example, MEDIUM 50 and HIGH 40
						// give high 50. The check runs only when HIGH_SIGNIFICANCE_THRESHOLD is
						// present, so with medium 80 and no HIGH key, high keeps its default of
						// 67.
						if (highSigThreshold < medSignificanceThreshold) {
							highSignificanceThreshold = medSignificanceThreshold;
						} else {
							highSignificanceThreshold = highSigThreshold;
						}
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"HIGH_SIGNIFICANCE_THRESHOLD is set to "
											+ highSignificanceThreshold);
					} else {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(CLASS_NAME,
											METHOD_NAME,
											"Warning: Invalid configuration value for HIGH_SIGNIFICANCE_THRESHOLD: "
													+ configValue);
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceException(
										nfe,
										CLASS_NAME,
										METHOD_NAME,
										"Warning: Invalid configuration value for HIGH_SIGNIFICANCE_THRESHOLD: "
												+ configValue);
				}
			}
		}

		// SQLID
		configValue = parameters.getProperty("SQLID");
		// Stored verbatim, with no trimming.
		if (configValue != null && configValue.length() > 0) {
			sqlID = configValue;
		}

		// QUERYNO
		configValue = parameters.getProperty("QUERYNO");
		// Any integer is accepted, negative ones included. Non-numeric text throws with message
		// 08010202.
		if (configValue != null && configValue.length() > 0) {
			try {
				queryNO = Integer.valueOf(configValue).intValue();
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Warning: Invalid configuration value for QUERYNO: "
											+ configValue);
				String[] tokens = { configValue, "QUERYNO" };
				OSCMessage msg = new OSCMessage(
						"08010202", tokens);
				warningMsgList.add(msg);
				throw new InvalidConfigurationException(null, msg);
			}
		}

		// SCHEMA
		configValue = parameters.getProperty("SCHEMA");
		// The SCHEMA key fills the qualifier field.
		if (configValue != null && configValue.length() > 0) {
			qualifier = configValue;
		}

		// EXPLAIN_BYPROC
		configValue = parameters.getProperty("EXPLAIN_BYPROC");
		// Y or N only, ignoring case; other values leave explainByProc unchanged.
		if (configValue != null && configValue.length() > 0) {
			if (configValue.equalsIgnoreCase("Y")) {
				explainByProc = true;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"EXPLAIN_BYPROC is set to " + explainByProc);
			}
			if (configValue.equalsIgnoreCase("N")) {
				explainByProc = false;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"EXPLAIN_BYPROC is set to " + explainByProc);
			}
		}

		// PROCSCHEMA
		configValue = parameters.getProperty("PROCSCHEMA");
		if (configValue != null && configValue.length() > 0) {
			procSchema = configValue;
		}

		// PROCNAME
		configValue = parameters.getProperty("PROCNAME");
		if (configValue != null && configValue.length() > 0) {
			procName = configValue;
		}

		// Double.parseDouble accepts forms such as "1.5" or "2e-1". A parsed NaN fails both
		// comparisons below and so throws.
		configValue = parameters.getProperty("BENEFIT_THRESHOLD");
		if (configValue != null && configValue.length() > 0) {
			try {
				double benefit_threshold = Double
						.parseDouble(configValue);
				// Equivalent to benefit_threshold >= 0; for example, -0.1 throws with message
				// 08010202.
				if (benefit_threshold > 0 || benefit_threshold == 0) {
					benefitThreshold = benefit_threshold;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"BENEFIT_THRESHOLD is set to "
										+ benefitThreshold);
				} else {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceExit(CLASS_NAME, METHOD_NAME,
										"Error: Invalid configuration value for BENEFIT_THRESHOLD: "
												+ configValue
												+ ", throwing exception ...");
					String[] tokens = { configValue, "BENEFIT_THRESHOLD" };
					OSCMessage msg = new OSCMessage(
							"08010202", tokens);
					throw new InvalidConfigurationException(null, msg);
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(
									nfe,
									CLASS_NAME,
									METHOD_NAME,
									"Error: Invalid configuration value for BENEFIT_THRESHOLD: "
											+ configValue
											+ ", exception caught: "
											+ nfe.getMessage());
				String[] tokens = { configValue, "BENEFIT_THRESHOLD" };
				OSCMessage msg = new OSCMessage(
						"08010202", tokens);
				throw new InvalidConfigurationException(nfe, msg);
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns " + warningMsgList.size()
							+ " warning messages after config validation");
		// Converts the collected warnings to a typed array, which is empty when no warning was
		// added.
		OSCMessage[] warningMsgs = new OSCMessage[warningMsgList.size()];
		warningMsgs = (OSCMessage[]) warningMsgList.toArray(warningMsgs);
		return warningMsgs;
	}

	public String getSQLID() {
		return sqlID;
	}

	public int getQueryNO() {
		return queryNO;
	}

	public String getQualifier() {
		return qualifier;
	}

	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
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

	/**
	 * The workload is not read from properties and is not carried over by the copy constructor, so
	 * a copy needs it set again.
	 */
	public void setWorkload(Workload workload) {
		this.workload = workload;
	}

	public Workload getWorkload() {
		return workload;
	}
}
