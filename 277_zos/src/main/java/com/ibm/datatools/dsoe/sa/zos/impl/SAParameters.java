/*
 * Holds the switches, RUNSTATS options, sampling and sort settings, default literals and conflict
 * thresholds for statistics collection. The values are read from a Properties source and can be
 * written back to one. A caller runs load, which stores the source and the integrity flag in
 * fields and then reads literals, common settings and conflict thresholds in that order; the
 * getters then report the result. A missing or malformed common setting keeps its current value
 * and adds a warning to the list load returns, while a conflict threshold throws
 * InvalidConfigurationException instead. toProperties writes the state back under the same keys,
 * and clone yields a copy with its own literal list.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.ConflictReason;
import com.ibm.datatools.dsoe.sa.zos.util.RunstatsCommandConst;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * An instance starts with the declared defaults, so every getter answers before any load.
 * Cloneable is met by the reflective copy in clone below.
 */
public class SAParameters implements Cloneable {
	/**
	 * These tokens are exact and case-sensitive. getBoolProperty accepts only PROP_YES and
	 * PROP_NO, getBoolProperty2 also accepts PROP_ENABLED and PROP_DISABLED, and getIntProperty
	 * maps PROP_NO to -1. toProperties writes only PROP_YES or PROP_NO.
	 */
	private static final String PROP_NO = "false";

	private static final String PROP_YES = "true";

	private static final String PROP_DISABLED = "disabled";

	private static final String PROP_ENABLED = "enabled";

	/**
	 * Boxed, but every assignment in this class comes from a boolean, so the unboxing in
	 * isVolatileTableDisabled and toProperties never meets null.
	 */
	private Boolean volatileTableEnabled = true;

	private boolean xmlEnabled = true;

	private boolean drfEnabled = true;

	private boolean periodToleranceEnabled = true;

	/**
	 * loadCommonParameters copies this value into both checkPointSkew and checkRangeSkew, so those
	 * two flags cannot differ from it after a load.
	 */
	private boolean enableDistribute = true;

	private boolean reoptEnabled = false;

	private double daysOfTolerantPeriod = 3;

	private boolean blankLiteralEnabled = true;

	private boolean predefinedDefaultValueEnabled = true;

	/**
	 * Starts false, but load puts AGGRESSIVE_COLLECT=true into the source before reading it. Any
	 * load with a non-null source therefore sets this to true.
	 */
	private boolean aggressiveColgroupCollect = false;

	private long samplingThreshold = 10000000L;

	/**
	 * Can become -1 because getIntProperty turns the value "false" into -1 instead of rejecting
	 * it; the same holds for frequencyValueCount, quantileCount and sortNumber.
	 */
	private int samplingRate = 40;

	private int frequencyValueCount = 10;

	private boolean runstatsReport = true;

	private boolean obsoleteStatisticsChecked = true;

	private double daysOfObsoleteStatistics = 365;

	private boolean collectHistogramForLikeOp = true;

	private boolean collectHistogramForRangeOp = true;

    private int quantileCount = 20;

	/**
	 * getSortNumber reports 0 whenever enableSortNum is false, whatever this field holds.
	 */
	private int sortNumber = 4;

	private String sortDevt = "SYSDA";

	private boolean checkPointSkew = true;
	private boolean checkRangeSkew = true;

	private boolean checkCorrelation = true;

	/**
	 * Each of these three holds one of the upper-case words loadCommonParameters recognises; input
	 * of any case is normalised, so "reference" is stored as "REFERENCE".
	 */
	private String runstatsShareLevel = "CHANGE";
	private String runstatsUpdate = "ALL";
	private String runstatsHistory = "NONE";
	private boolean runstatsForceRollUp = false;

	/**
	 * Defaults for the CONFLICT.* thresholds returned by getConflictThreshold. A threshold changes
	 * only when its key holds a parsable double, and stays as declared when the key is absent and
	 * integrity checking is off.
	 */
	private double conflictTabcardLessThanColcard = 0.001d;

	private double conflictTabcardLessThanColgroupCard = 0.001d;

	private double conflictTabcardLessThanIndexKeycard = 0.001d;

	private double conflictTabcardNotEqualUniqueIndexFullkeycard = 0.001d;

    private double conflictIndexFullkeycardLessThanFirstkeycard = 0;

	private double conflictIndexFullkeycardLessThanAnyKeyCard = 0.001d;

	private double conflictSingleColIndexFullkeycardNotEqualFirstkeycard = 0;

	private double conflictColgroupCardGreaterThanSupersetColgroupCard = 0.001d;

	private double conflictSumOfFrequencyGreaterThanOne = 0.001d;

	private double conflictFrequencyOutOfRange = 0.001d;

	private double conflictNumberOfFrequencyRecordsGreaterThanColgroupCard = 0.001d;

	private double conflictMaximumFrequencyLessThanColgroupCard = 0.001d;

    private double conflictProductOfColcardLessThanColgroupCard = 0.001d;

	private double conflictDifferentColgroupCardFromIndexes = 0.001d;

	private double conflictDifferentColgroupCardFromColdistAndIndex = 0.001d;

	private double conflictDifferentSingleColColgroupCardFromIndexes = 0.001d;

	private double conflictDifferentSingleColColgroupCardFromColdistAndIndex = 0.001d;

	private double conflictQuantileCardGreaterThanColcard = 0.001d;

	private double conflictQuantileCardGreaterThanColgroupCard = 0.001d;

	private double conflictSumOfHistogramGreaterThanColcard = 0.001d;

	private double conflictSumOfHistogramGreaterThanColgroupCard = 0.001d;

	private double conflictSumOfHistogramFrequencyGreaterThanOne = 0.001d;

	private double conflictQuantileFrequencyOutOfRange = 0.001d;

	private double conflictNoncontinuousQuantileNumber = 10000d;

	private double conflictQuantileHighvalueLessThanLowvalue = 10000d;

	private double conflictQuantileHighvalueGreaterThanNextLowvalue = 10000d;

	private double conflictInconsistentDRF = 10000d;

	private double conflictInconsistentDRFInPartitionedIndex = 10000d;

	private double conflictDRFLessThanNpages = 0.01d;

	private double conflictDRFGreaterThanTabcard = 0.01d;

	/**
	 * Filled from DEFAULT.1, DEFAULT.2 and so on by loadDefaultLiterals, and written back under
	 * the same 1-based keys by toProperties.
	 */
	private ArrayList<String> defaultLiterals = new ArrayList<String>();

	/**
	 * The source of the last load with a non-null argument, kept by reference. Every property
	 * helper reads from it, so it must be set before they run; a clone shares it.
	 */
	private Properties configuration = null;

	/**
	 * When true, an absent key becomes a warning, or an exception for a conflict threshold. A
	 * malformed value is reported whether or not this is set.
	 */
	private boolean checkIntegrity = false;

	/**
	 * The sort flags also change what getSortDevt and getSortNumber report. enableConflict and
	 * enableSampling are only stored and returned.
	 */
	private boolean enableSortDevt = true;
	private boolean enableSortNum = true;
	private boolean enableConflict = true;
	private boolean enableSampling = true;

	/**
	 * Used only as the class label in trace calls.
	 */
	private static String className = SAParameters.class.getName();

	/**
	 * Collects one message per invalid or, under integrity checking, missing common setting; load
	 * swaps in a fresh list on every call.
	 */
	private List<OSCMessage> warinings = new LinkedList<OSCMessage>();
	
	public int db2Version = -1;
	public Timestamp serverTimestamp = null;

	// database-level switch for aggressive collection of frequency and histogram statistics
	private static boolean aggressiveFreqAndHisCollecting = false;

	/**
	 * Leaves all fields at their declared defaults; configured values apply only after load.
	 */
	public SAParameters() {

	}

	/**
	 * Returns the warnings from this call only. A missing key is reported only when check is true,
	 * but an unrecognised value is reported either way. The method throws before returning if a
	 * conflict threshold is missing under check or cannot be parsed.
	 */
	public List<OSCMessage> load(Properties config, boolean check)
			throws InvalidConfigurationException {
		if (SAConst.isTraceEnabled())
			Tracer.entry(
					7,
					className,
					"load",
					check ? "checking integrity"
							: "not checking integrity");

		// The static flag is reset on every load, so a value passed to
		// setAggressiveFreqAndHisCollecting before load is lost. Being static, the reset affects
		// every instance.
		aggressiveFreqAndHisCollecting = DSOEConstants.SA_AGGRESSIVE_FREQ_AND_HIS_COLLECTING;
		warinings = new LinkedList<OSCMessage>();
		// A null source with check set throws, naming COMMON_ENABLE_VOLATILE. Without check, an
		// empty list is returned and every field, including any earlier source, is left as it was.
		if (config == null) {
			if (check)
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101",
						"COMMON_ENABLE_VOLATILE"));
		} else {
			// Both fields must be set before the loaders run, because every helper reads the
			// source and the flag from fields rather than parameters.
			this.configuration = config;
			this.checkIntegrity = check;

			// This writes into the caller's own Properties object, so the caller sees
			// AGGRESSIVE_COLLECT=true afterwards. It also means the read in loadCommonParameters
			// always finds "true".
			config.put("AGGRESSIVE_COLLECT", "true");

			// Literals and common settings only record warnings; the conflict thresholds come last
			// and may throw. When they throw, the fields already read keep their new values and
			// the warning list is not returned.
			this.loadDefaultLiterals();

			this.loadCommonParameters();

			this.loadConflictThresholds();
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7,
					className,
					"load",
					check ? "checking integrity"
							: "not checking integrity");
		// Each load starts a new list, so warnings from an earlier load are not returned. A clone
		// shares this list with its source until either of them loads again.
		return warinings;
	}

	/**
	 * Each read passes the field's current value as the default, so an absent or invalid key keeps
	 * what an earlier load set. For example, loading COMMON_SAMPLING_RATE=25 and then a source
	 * without that key leaves samplingRate at 25.
	 */
	private void loadCommonParameters() {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "loadCommonParameters",
					checkIntegrity ? "checking integrity"
							: "not checking integrity");

		// From here to AGGRESSIVE_COLLECT only "true" and "false" are accepted, in exactly that
		// case; "enabled" or "TRUE" is recorded as invalid and the old value kept.
		volatileTableEnabled = getBoolProperty(
				"COMMON_ENABLE_VOLATILE",
				volatileTableEnabled);

		xmlEnabled = getBoolProperty("COMMON_ENABLE_XML",
				xmlEnabled);

		drfEnabled = getBoolProperty("COMMON_ENABLE_DRF",
				drfEnabled);

		periodToleranceEnabled = getBoolProperty(
				"COMMON_TOLERANCE", periodToleranceEnabled);

        reoptEnabled = getBoolProperty("SA_ENABLE_REOPT",
				reoptEnabled);

		enableConflict = getBoolProperty(
				"SA_CHECK_CONFLICT", enableConflict);

		enableSampling = getBoolProperty(
				"COMMON_ENABLE_SAMPLING", enableSampling);

		runstatsReport = getBoolProperty(
				"COMMON_RUNSTATS_REPORT", runstatsReport);

		runstatsForceRollUp = getBoolProperty(
				"RUNSTATS.FORCEROLLUP", runstatsForceRollUp);

		aggressiveColgroupCollect = getBoolProperty(
				"AGGRESSIVE_COLLECT", aggressiveColgroupCollect);

		// From here getBoolProperty2 also accepts "enabled" and "disabled". The two skew flags are
		// never read from their own keys. They follow enableDistribute even when
		// SA_DISTRIBUTION_STATS is missing and enableDistribute keeps its prior value.
		enableDistribute = getBoolProperty2(
				"SA_DISTRIBUTION_STATS", enableDistribute);
		if (enableDistribute) {
			checkPointSkew = true;
			checkRangeSkew = true;
		} else {
			checkPointSkew = false;
			checkRangeSkew = false;
		}

		checkCorrelation = getBoolProperty2("SA_CHECK_CORRELATION",
				checkCorrelation);

		obsoleteStatisticsChecked = getBoolProperty2(
				"COMMON_OBSOLETE",
				obsoleteStatisticsChecked);

		// Double.parseDouble trims surrounding whitespace and accepts exponent forms, so " 30 "
		// loads as 30.0 and "3e1" does too.
		daysOfObsoleteStatistics = getDoubleProperty(
				"COMMON_OBSOLETE_DAYS",
				daysOfObsoleteStatistics);

		collectHistogramForLikeOp = getBoolProperty2(
				"SA_COLLECT_HISTOGRAM_FOR_LIKE_OP",
				collectHistogramForLikeOp);

		collectHistogramForRangeOp = getBoolProperty2(
				"SA_COLLECT_HISTOGRAM_FOR_RANGE_OP",
				collectHistogramForRangeOp);

		blankLiteralEnabled = getBoolProperty2("LITERAL.BLANK",
				blankLiteralEnabled);

		predefinedDefaultValueEnabled = getBoolProperty2(
				"COMMON_PERDEFINED_DEFAULTS",
				predefinedDefaultValueEnabled);

		// Unlike getIntProperty, getLongProperty has no case for "false", so that value is a
		// format error and the old threshold stays.
		samplingThreshold = getLongProperty(
				"COMMON_SAMPLING_THRESHOLD",
				samplingThreshold);

		// Integer.parseInt does not trim, so " 40" is recorded as invalid and the old rate kept.
		// The value "false" yields -1.
		samplingRate = getIntProperty(
				"COMMON_SAMPLING_RATE", samplingRate);

		frequencyValueCount = getIntProperty(
				"FREQUENCY.VALUE.COUNT",
				frequencyValueCount);

		daysOfTolerantPeriod = getDoubleProperty(
				"COMMON_TOLERANCE_DAYS",
				daysOfTolerantPeriod);

        quantileCount = getIntProperty("QUANTILE.COUNT", quantileCount);

		enableSortDevt = getBoolProperty2(
				"COMMON_ENABLE_SORTDEVT", enableSortDevt);

		// When enabled, SORT.DEVT is taken verbatim, with no case change or validation. If it is
		// absent, the old value stays and a warning is added only under check. When disabled, the
		// field is reset to the RunstatsCommandConst default, which getSortDevt returns anyway.
		if (enableSortDevt) {
			String value = configuration
					.getProperty("SORT.DEVT");
			if (value != null) {
				sortDevt = value;
			} else {
				if (checkIntegrity)
					recordInvalidParameter("SORT.DEVT",
							value);
			}
		} else if (!enableSortDevt) {
			sortDevt = RunstatsCommandConst.DEFAULT_SORTDEVT;
		}

		enableSortNum = getBoolProperty2(
				"COMMON_ENABLE_SORTNUM", enableSortNum);

		// When disabled the field is zeroed, so toProperties, which writes the raw field, agrees
		// with getSortNumber. When enabled, "false" gives -1 and a bad number keeps the old count.
		if (enableSortNum) {
			sortNumber = getIntProperty("SORT.NUMBER",
					sortNumber);
		} else if (!enableSortNum) {
			sortNumber = 0;
		}

		// The match ignores case and stores the canonical spelling. Any other non-null value is
		// recorded as invalid even when check is off, and the previous level stays.
		String value = configuration
				.getProperty("RUNSTATS.SHRLEVEL");
		if (value != null) {
			if (value.equalsIgnoreCase("REFERENCE")) {
				runstatsShareLevel = "REFERENCE";
			} else if (value.equalsIgnoreCase("CHANGE")) {
				runstatsShareLevel = "CHANGE";
			} else {
				recordInvalidParameter("RUNSTATS.SHRLEVEL", value);
			}
		} else {
			if (checkIntegrity)
				recordInvalidParameter("RUNSTATS.SHRLEVEL", value);
		}

		// The same rule as the share level, over the four words ALL, ACCESSPATH, SPACE and NONE.
		value = configuration
				.getProperty("RUNSTATS.UPDATE");
		if (value != null) {
			if (value.equalsIgnoreCase("ALL")) {
				runstatsUpdate = "ALL";
			} else if (value.equalsIgnoreCase("ACCESSPATH")) {
				runstatsUpdate = "ACCESSPATH";
			} else if (value.equalsIgnoreCase("SPACE")) {
				runstatsUpdate = "SPACE";
			} else if (value.equalsIgnoreCase("NONE")) {
				runstatsUpdate = "NONE";
			} else {
				recordInvalidParameter("RUNSTATS.UPDATE",
						value);
			}
		} else {
			if (checkIntegrity)
				recordInvalidParameter("RUNSTATS.UPDATE",
						value);
		}

		// The history option accepts the same four words as RUNSTATS.UPDATE, under the same rules.
		value = configuration
				.getProperty("RUNSTATS.HISTORY");
		if (value != null) {
			if (value.equalsIgnoreCase("ALL")) {
				runstatsHistory = "ALL";
			} else if (value.equalsIgnoreCase("ACCESSPATH")) {
				runstatsHistory = "ACCESSPATH";
			} else if (value.equalsIgnoreCase("SPACE")) {
				runstatsHistory = "SPACE";
			} else if (value.equalsIgnoreCase("NONE")) {
				runstatsHistory = "NONE";
			} else {
				recordInvalidParameter("RUNSTATS.HISTORY",
						value);
			}
		} else {
			if (checkIntegrity)
				recordInvalidParameter("RUNSTATS.HISTORY",
						value);
		}
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "loadCommonParameters",
					checkIntegrity ? "checking integrity"
							: "not checking integrity");
	}

	/**
	 * Each block reads one CONFLICT.* key as a double. An absent key leaves the field unchanged
	 * unless check is on, in which case InvalidConfigurationException is thrown. An unparsable
	 * value throws whatever check says, with the NumberFormatException as cause. The first failure
	 * ends the method, so thresholds read before it keep their new values and those after it keep
	 * their old ones.
	 */
	private void loadConflictThresholds() throws InvalidConfigurationException {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "loadConflictThresholds",
					checkIntegrity ? "checking integrity"
							: "not checking integrity");

		String value = configuration
				.getProperty("CONFLICT.TABCARD_LESS_THAN_COLCARD");

		try {
			if (value != null) {
				conflictTabcardLessThanColcard = Double.parseDouble(value);
			} else if (checkIntegrity) {
				// This exception is not a NumberFormatException, so it leaves through the catch
				// below unchanged, with a null cause.
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.TABCARD_LESS_THAN_COLCARD"));
			}
		} catch (NumberFormatException e) {
			// A parse failure is always fatal here, unlike in the common settings, where the same
			// failure only adds a warning.
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.TABCARD_LESS_THAN_COLCARD"));
		}

		value = configuration
				.getProperty("CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD");

		try {
			if (value != null) {
				conflictTabcardLessThanColgroupCard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD"));
		}

		value = configuration
				.getProperty("CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD");

		try {
			if (value != null) {
				conflictTabcardLessThanIndexKeycard = Double.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD"));
		}

		// From this key on the lookup sits inside the try. getProperty does not throw
		// NumberFormatException, so the behaviour matches the first three blocks.
		try {

			value = configuration
					.getProperty("CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD");

			if (value != null) {
				conflictTabcardNotEqualUniqueIndexFullkeycard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD");

			if (value != null) {
				conflictIndexFullkeycardLessThanFirstkeycard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD");

			if (value != null) {
				conflictIndexFullkeycardLessThanAnyKeyCard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD");

			if (value != null) {
				conflictSingleColIndexFullkeycardNotEqualFirstkeycard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(
					e,
					new OSCMessage(
							"07010101",
							"CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD");

			if (value != null) {
				conflictColgroupCardGreaterThanSupersetColgroupCard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE");

			if (value != null) {
				conflictSumOfFrequencyGreaterThanOne = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.FREQUENCY_OUT_OF_RANGE");

			if (value != null) {
				conflictFrequencyOutOfRange = Double.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.FREQUENCY_OUT_OF_RANGE"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.FREQUENCY_OUT_OF_RANGE"));
		}

		try {
			value = configuration
					.getProperty("CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD");

			if (value != null) {
				conflictNumberOfFrequencyRecordsGreaterThanColgroupCard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(
					e,
					new OSCMessage(
							"07010101",
							"CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD"));
		}

		try {
			// The property key contains RECIPROCAL_OF while the field name does not. toProperties
			// writes this same key, so loading and writing stay matched.
			value = configuration
					.getProperty("CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD");

			if (value != null) {
				conflictMaximumFrequencyLessThanColgroupCard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(
					e,
					new OSCMessage(
							"07010101",
							"CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD"));
		}

		try {
			value = configuration
					.getProperty("CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD");

			if (value != null) {
				conflictProductOfColcardLessThanColgroupCard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD"));
		}

		try {
			value = configuration
					.getProperty("CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES");

			if (value != null) {
				conflictDifferentColgroupCardFromIndexes = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES"));
		}

		try {
			value = configuration
					.getProperty("CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX");

			if (value != null) {
				conflictDifferentColgroupCardFromColdistAndIndex = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(
					e,
					new OSCMessage(
							"07010101",
							"CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
		}

		try {
			value = configuration
					.getProperty("CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES");

			if (value != null) {
				conflictDifferentSingleColColgroupCardFromIndexes = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(
					e,
					new OSCMessage(
							"07010101",
							"CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES"));
		}

		try {
			value = configuration
					.getProperty("CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX");

			if (value != null) {
				conflictDifferentSingleColColgroupCardFromColdistAndIndex = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(
					e,
					new OSCMessage(
							"07010101",
							"CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD");

			if (value != null) {
				conflictQuantileCardGreaterThanColcard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD");

			if (value != null) {
				conflictQuantileCardGreaterThanColgroupCard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD");

			if (value != null) {
				conflictSumOfHistogramGreaterThanColcard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD");

			if (value != null) {
				conflictSumOfHistogramGreaterThanColgroupCard = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE");

			if (value != null) {
				conflictSumOfHistogramFrequencyGreaterThanOne = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE");

			if (value != null) {
				conflictQuantileFrequencyOutOfRange = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER");

			if (value != null) {
				conflictNoncontinuousQuantileNumber = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE");

			if (value != null) {
				conflictQuantileHighvalueLessThanLowvalue = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE");

			if (value != null) {
				conflictQuantileHighvalueGreaterThanNextLowvalue = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.INCONSISTENT_DRF");

			if (value != null) {
				conflictInconsistentDRF = Double.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.INCONSISTENT_DRF"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.INCONSISTENT_DRF"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX");

			if (value != null) {
				conflictInconsistentDRFInPartitionedIndex = Double
						.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.DRF_LESS_THAN_NPAGES");

			if (value != null) {
				conflictDRFLessThanNpages = Double.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.DRF_LESS_THAN_NPAGES"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.DRF_LESS_THAN_NPAGES"));
		}

		try {

			value = configuration
					.getProperty("CONFLICT.DRF_GREATER_THAN_TABCARD");

			if (value != null) {
				conflictDRFGreaterThanTabcard = Double.parseDouble(value);
			} else if (checkIntegrity) {
				throw new InvalidConfigurationException(
						null,
						new OSCMessage(
								"07010101",
								"CONFLICT.DRF_GREATER_THAN_TABCARD"));
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101",
					"CONFLICT.DRF_GREATER_THAN_TABCARD"));
		}


		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "loadConflictThresholds",
					checkIntegrity ? "checking integrity"
							: "not checking integrity");
	}

	/**
	 * Reads literals under consecutive keys starting at DEFAULT.1 and stops at the first gap. With
	 * DEFAULT.1, DEFAULT.2 and DEFAULT.4 present, only two literals are loaded and DEFAULT.4 is
	 * ignored.
	 */
	private void loadDefaultLiterals() {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "loadDefaultLiterals",
					checkIntegrity ? "checking integrity"
							: "not checking integrity");
		String v;

		// Clearing makes a reload replace rather than append. The list object itself is kept, so a
		// reference obtained from getDefaultLiterals sees the new contents.
		defaultLiterals.clear();

		// read DEFAULT.1, DEFAULT.2, ... until the first missing key
		for (int i = 1; (v = configuration
				.getProperty("DEFAULT." + i)) != null; i++)
			defaultLiterals.add(v);
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "loadDefaultLiterals",
					checkIntegrity ? "checking integrity"
							: "not checking integrity");
	}

	public boolean isEnableConflict() {
		return enableConflict;
	}

	public boolean isEnableSampling() {
		return enableSampling;
	}

	public boolean isEnableSortNum() {
		return enableSortNum;
	}

	public boolean isEnableSortDevt() {
		return enableSortDevt;
	}

	public boolean isBlankLiteralEnabled() {
		return blankLiteralEnabled;
	}

	public boolean isPredefinedDefaultValueEnabled() {
		return predefinedDefaultValueEnabled;
	}

	/**
	 * This and the other Disabled getters return the inverse of the stored enable flag, so
	 * COMMON_ENABLE_XML=true makes this return false.
	 */
	public boolean isXMLDisabled() {
		return !xmlEnabled;
	}

	public boolean isDRFDisabled() {
		return !drfEnabled;
	}

	public boolean isPeriodToleranceDisabled() {
		return !periodToleranceEnabled;
	}

	public boolean isReoptEnabled() {
		return reoptEnabled;
	}

	public double getDaysOfTolerantPeriod() {
		return daysOfTolerantPeriod;
	}

	public boolean isCollectHistogramForLikeOp() {
		return collectHistogramForLikeOp;
	}

	public boolean isCollectHistogramForRangeOp() {
		return collectHistogramForRangeOp;
	}

	public boolean isAggressiveColgroupCollect() {
		return aggressiveColgroupCollect;
	}

	public double getDaysOfObsoleteStatistics() {
		return daysOfObsoleteStatistics;
	}

	/**
	 * Returns the live list, not a copy. A caller's edits show up in toProperties and last until
	 * the next load clears the list.
	 */
	public ArrayList<String> getDefaultLiterals() {
		return defaultLiterals;
	}

	public int getFrequencyValueCount() {
		return frequencyValueCount;
	}

	public boolean getRunstatsReport() {
		return runstatsReport;
	}

	public boolean isObsoleteStatisticsChecked() {
		return obsoleteStatisticsChecked;
	}

	public int getSamplingRate() {
		return samplingRate;
	}

	public long getSamplingThreshold() {
		return samplingThreshold;
	}

	public int getQuantileCount() {
		return quantileCount;
	}

	/**
	 * For example, SORT.NUMBER=8 with COMMON_ENABLE_SORTNUM=disabled reports 0 here.
	 */
	public int getSortNumber() {
		if (!enableSortNum) {
			return 0;
		}
		return sortNumber;
	}

	/**
	 * Returns the RunstatsCommandConst default when sort devices are disabled; otherwise returns
	 * the loaded or declared device.
	 */
	public String getSortDevt() {
		if (!enableSortDevt) {
			return RunstatsCommandConst.DEFAULT_SORTDEVT;
		}
		return sortDevt;
	}

	/**
	 * Compares the argument by identity against each ConflictReason constant and returns the
	 * loaded threshold for the first match. A reason without a branch, or null, falls through to
	 * -1.0, which cannot come from the declared defaults.
	 */
	public double getConflictThreshold(ConflictReason reason) {
		if (reason == ConflictReason.TABCARD_LESS_THAN_COLCARD) {
			return conflictTabcardLessThanColcard;
		} else if (reason == ConflictReason.TABCARD_LESS_THAN_COLGROUP_CARD) {
			return conflictTabcardLessThanColgroupCard;
		} else if (reason == ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD) {
			return conflictTabcardLessThanIndexKeycard;
		} else if (reason == ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD) {
			return conflictTabcardNotEqualUniqueIndexFullkeycard;
		} else if (reason == ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD) {
			return conflictIndexFullkeycardLessThanFirstkeycard;
		} else if (reason == ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD) {
			return conflictIndexFullkeycardLessThanAnyKeyCard;
		} else if (reason == ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD) {
			return conflictSingleColIndexFullkeycardNotEqualFirstkeycard;
		} else if (reason == ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD) {
			return conflictColgroupCardGreaterThanSupersetColgroupCard;
		} else if (reason == ConflictReason.SUM_OF_FREQUENCY_GREAT_THAN_ONE) {
			return conflictSumOfFrequencyGreaterThanOne;
		} else if (reason == ConflictReason.FREQUENCY_OUT_OF_RANGE) {
			return conflictFrequencyOutOfRange;
		} else if (reason == ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD) {
			return conflictNumberOfFrequencyRecordsGreaterThanColgroupCard;
		} else if (reason == ConflictReason.MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD) {
			return conflictMaximumFrequencyLessThanColgroupCard;
		} else if (reason == ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD) {
			return conflictProductOfColcardLessThanColgroupCard;
		} else if (reason == ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEXES) {
			return conflictDifferentColgroupCardFromIndexes;
		} else if (reason == ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX) {
			return conflictDifferentColgroupCardFromColdistAndIndex;
		} else if (reason == ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES) {
			return conflictDifferentSingleColColgroupCardFromIndexes;
		} else if (reason == ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX) {
			return conflictDifferentSingleColColgroupCardFromColdistAndIndex;
		} else if (reason == ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD) {
			return conflictQuantileCardGreaterThanColcard;
		} else if (reason == ConflictReason.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD) {
			return conflictQuantileCardGreaterThanColgroupCard;
		} else if (reason == ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD) {
			return conflictSumOfHistogramGreaterThanColcard;
		} else if (reason == ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD) {
			return conflictSumOfHistogramGreaterThanColgroupCard;
		} else if (reason == ConflictReason.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE) {
			return conflictSumOfHistogramFrequencyGreaterThanOne;
		} else if (reason == ConflictReason.QUANTILE_FREQUENCY_OUT_OF_RANGE) {
			return conflictQuantileFrequencyOutOfRange;
		} else if (reason == ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER) {
			return conflictNoncontinuousQuantileNumber;
		} else if (reason == ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE) {
			return conflictQuantileHighvalueLessThanLowvalue;
		} else if (reason == ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE) {
			return conflictQuantileHighvalueGreaterThanNextLowvalue;
		} else if (reason == ConflictReason.INCONSISTENT_DRF) {
			return conflictInconsistentDRF;
		} else if (reason == ConflictReason.INCONSISTENT_DRF_IN_PARTITIONED_INDEX) {
			return conflictInconsistentDRFInPartitionedIndex;
		} else if (reason == ConflictReason.DRF_LESS_THAN_NPAGES) {
			return conflictDRFLessThanNpages;
		} else if (reason == ConflictReason.DRF_GREATER_THAN_TABCARD) {
			return conflictDRFGreaterThanTabcard;
		}
		return -1.0d;
	}

	public boolean isVolatileTableDisabled() {
		return !volatileTableEnabled;
	}

	/**
	 * Both skew getters report the value copied from enableDistribute at the last load.
	 */
	public boolean isCheckPointSkew() {
		return this.checkPointSkew;
	}

	public boolean isCheckRangeSkew() {
		return this.checkRangeSkew;
	}

	public boolean isCheckCorrelation() {
		return this.checkCorrelation;
	}

	/**
	 * Returns one of the canonical upper-case spellings, whatever case the source used.
	 */
	public String getShareLevel() {
		return runstatsShareLevel;
	}

	public String getUpdate() {
		return runstatsUpdate;
	}

	public String getHistory() {
		return runstatsHistory;
	}

	public boolean getForceRollUp() {
		return runstatsForceRollUp;
	}

	/**
	 * Builds a fresh Properties object from the current fields, using the same keys load reads for
	 * them. Booleans are written as "true" or "false", which both boolean readers accept. Numbers
	 * go through String.valueOf, so 0.001 becomes "0.001" and 10000d becomes "10000.0", both of
	 * which Double.parseDouble reads back.
	 */
	public Properties toProperties() {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "toProperties", null);

		Properties p = new Properties();

		p.setProperty("COMMON_ENABLE_VOLATILE",
				volatileTableEnabled ? PROP_YES : PROP_NO);

		p.setProperty("COMMON_ENABLE_XML",
				xmlEnabled ? PROP_YES : PROP_NO);

		p.setProperty("COMMON_ENABLE_DRF",
				drfEnabled ? PROP_YES : PROP_NO);

		p.setProperty("COMMON_OBSOLETE",
				obsoleteStatisticsChecked ? PROP_YES : PROP_NO);

		p.setProperty("COMMON_OBSOLETE_DAYS", String
				.valueOf(daysOfObsoleteStatistics));

		p.setProperty("COMMON_TOLERANCE",
				periodToleranceEnabled ? PROP_YES : PROP_NO);

		p.setProperty("COMMON_TOLERANCE_DAYS", String
				.valueOf(daysOfTolerantPeriod));

		p.setProperty("LITERAL.BLANK",
				blankLiteralEnabled ? PROP_YES : PROP_NO);

		p.setProperty("COMMON_PERDEFINED_DEFAULTS",
				predefinedDefaultValueEnabled ? PROP_YES : PROP_NO);

		p.setProperty("SA_DISTRIBUTION_STATS",
				enableDistribute ? PROP_YES : PROP_NO);

		// load never reads CHECK_POINT_SKEW or CHECK_RANGE_SKEW; on reload both follow
		// SA_DISTRIBUTION_STATS, written just above.
		p.setProperty("CHECK_POINT_SKEW",
				checkPointSkew ? PROP_YES : PROP_NO);

		p.setProperty("CHECK_RANGE_SKEW",
				checkRangeSkew ? PROP_YES : PROP_NO);

		p.setProperty("SA_COLLECT_HISTOGRAM_FOR_LIKE_OP",
				collectHistogramForLikeOp ? PROP_YES : PROP_NO);

		p.setProperty("SA_COLLECT_HISTOGRAM_FOR_RANGE_OP",
				collectHistogramForRangeOp ? PROP_YES : PROP_NO);

		p.setProperty("SA_CHECK_CONFLICT",
				enableConflict ? PROP_YES : PROP_NO);

		p.setProperty("SA_CHECK_CORRELATION",
				checkCorrelation ? PROP_YES : PROP_NO);

		p.setProperty("SA_ENABLE_REOPT",
				reoptEnabled ? PROP_YES : PROP_NO);

		p.setProperty("SORT.NUMBER", String
				.valueOf(sortNumber));

		p.setProperty("SORT.DEVT", sortDevt);

		p.setProperty("FREQUENCY.VALUE.COUNT", String
				.valueOf(frequencyValueCount));

        p.setProperty("QUANTILE.COUNT", String.valueOf(quantileCount));

		p.setProperty("COMMON_RUNSTATS_REPORT",
				runstatsReport ? PROP_YES : PROP_NO);

		p.setProperty("COMMON_ENABLE_SAMPLING",
				enableSampling ? PROP_YES : PROP_NO);

		p.setProperty("COMMON_SAMPLING_THRESHOLD", String
				.valueOf(samplingThreshold));

		p.setProperty("COMMON_SAMPLING_RATE", String
				.valueOf(samplingRate));

		// When the result is passed back to load, this key is overwritten with "true" before it is
		// read, whatever is written here.
		p.setProperty("AGGRESSIVE_COLLECT",
				aggressiveColgroupCollect ? PROP_YES : PROP_NO);

		p.setProperty("RUNSTATS.FORCEROLLUP",
				runstatsForceRollUp ? PROP_YES : PROP_NO);

		p.setProperty("CONFLICT.TABCARD_LESS_THAN_COLCARD",
				String.valueOf(conflictTabcardLessThanColcard));

		p.setProperty("CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD",
				String.valueOf(conflictTabcardLessThanColgroupCard));

		p.setProperty("CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD",
				String.valueOf(conflictTabcardLessThanIndexKeycard));

		p.setProperty("CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD",
				String.valueOf(conflictTabcardNotEqualUniqueIndexFullkeycard));

		p.setProperty("CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD",
				String.valueOf(conflictIndexFullkeycardLessThanFirstkeycard));

		p.setProperty("CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD",
				String.valueOf(conflictIndexFullkeycardLessThanAnyKeyCard));

		p.setProperty("CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD",
				String.valueOf(conflictSingleColIndexFullkeycardNotEqualFirstkeycard));

		p.setProperty("CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD",
				String.valueOf(conflictColgroupCardGreaterThanSupersetColgroupCard));

		p.setProperty("CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE",
				String.valueOf(conflictSumOfFrequencyGreaterThanOne));

		p.setProperty("CONFLICT.FREQUENCY_OUT_OF_RANGE", String
				.valueOf(conflictFrequencyOutOfRange));

		p.setProperty("CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD",
				String.valueOf(conflictNumberOfFrequencyRecordsGreaterThanColgroupCard));

		p.setProperty("CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD",
				String.valueOf(conflictMaximumFrequencyLessThanColgroupCard));

		p.setProperty("CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD",
				String.valueOf(conflictProductOfColcardLessThanColgroupCard));

		p.setProperty("CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES",
				String.valueOf(conflictDifferentColgroupCardFromIndexes));

		p.setProperty("CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX",
				String.valueOf(conflictDifferentColgroupCardFromColdistAndIndex));

		p.setProperty("CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES",
				String.valueOf(conflictDifferentSingleColColgroupCardFromIndexes));

		p.setProperty("CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX",
				String.valueOf(conflictDifferentSingleColColgroupCardFromColdistAndIndex));

		p.setProperty("CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD",
				String.valueOf(conflictQuantileCardGreaterThanColcard));

		p.setProperty("CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD",
				String.valueOf(conflictQuantileCardGreaterThanColgroupCard));

		p.setProperty("CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD",
				String.valueOf(conflictSumOfHistogramGreaterThanColcard));

		p.setProperty("CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD",
				String.valueOf(conflictSumOfHistogramGreaterThanColgroupCard));

		p.setProperty("CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE",
				String.valueOf(conflictSumOfHistogramFrequencyGreaterThanOne));

		p.setProperty("CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE",
				String.valueOf(conflictQuantileFrequencyOutOfRange));

		p.setProperty("CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER",
				String.valueOf(conflictNoncontinuousQuantileNumber));

		p.setProperty("CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE",
				String.valueOf(conflictQuantileHighvalueLessThanLowvalue));

		p.setProperty("CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE",
				String.valueOf(conflictQuantileHighvalueGreaterThanNextLowvalue));

		p.setProperty("CONFLICT.INCONSISTENT_DRF",
				String.valueOf(conflictInconsistentDRF));

		p.setProperty(
				"CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX",
				String.valueOf(conflictInconsistentDRFInPartitionedIndex));

		p.setProperty("CONFLICT.DRF_LESS_THAN_NPAGES", String
				.valueOf(conflictDRFLessThanNpages));

		p.setProperty("CONFLICT.DRF_GREATER_THAN_TABCARD", String
				.valueOf(conflictDRFGreaterThanTabcard));

		// record the db level aggressive collection flag
		p.setProperty("AGGRESSIVE_FREQ_AND_HIS_COLLECTING", String.valueOf(aggressiveFreqAndHisCollecting));

		// load stores only these canonical words, and the declared defaults are among them. One
		// branch therefore matches, and each of the three RUNSTATS keys is always written.
		if (runstatsShareLevel.equalsIgnoreCase("REFERENCE")) {
			p.setProperty("RUNSTATS.SHRLEVEL",
					"REFERENCE");
		} else if (runstatsShareLevel.equalsIgnoreCase("CHANGE")) {
			p.setProperty("RUNSTATS.SHRLEVEL", "CHANGE");
		}

		if (runstatsUpdate.equalsIgnoreCase("ALL")) {
			p.setProperty("RUNSTATS.UPDATE", "ALL");
		} else if (runstatsUpdate.equalsIgnoreCase("ACCESSPATH")) {
			p.setProperty("RUNSTATS.UPDATE", "ACCESSPATH");
		} else if (runstatsUpdate.equalsIgnoreCase("SPACE")) {
			p.setProperty("RUNSTATS.UPDATE", "SPACE");
		} else if (runstatsUpdate.equalsIgnoreCase("NONE")) {
			p.setProperty("RUNSTATS.UPDATE", "NONE");
		}

		if (runstatsHistory.equalsIgnoreCase("ALL")) {
			p.setProperty("RUNSTATS.HISTORY", "ALL");
		} else if (runstatsHistory.equalsIgnoreCase("ACCESSPATH")) {
			p.setProperty("RUNSTATS.HISTORY", "ACCESSPATH");
		} else if (runstatsHistory.equalsIgnoreCase("SPACE")) {
			p.setProperty("RUNSTATS.HISTORY", "SPACE");
		} else if (runstatsHistory.equalsIgnoreCase("NONE")) {
			p.setProperty("RUNSTATS.HISTORY", "NONE");
		}

		// Writes keys starting at DEFAULT.1 with no gaps, which is the layout loadDefaultLiterals
		// needs to read every literal back.
		for (int i = 0; i < defaultLiterals.size(); i++) {
			String key = "DEFAULT." + (i + 1); //$NON-NLS-1$
			String value = defaultLiterals.get(i);
			p.setProperty(key, value);
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "toProperties", null);
		return p;
	}

	/**
	 * Creates a new instance and copies each field declared in this class by reflection, which may
	 * access private members because it runs inside the class. The copy is shallow: configuration,
	 * the warnings list and serverTimestamp are shared with the source. Static fields are set on
	 * the class itself; the static finals refuse and are skipped, and the rest receive their own
	 * value.
	 */
	@Override
	public Object clone() {
		try {
			super.clone();
		} catch (CloneNotSupportedException e) {
		}

		// shallow copy of every declared field; fields that cannot be set are skipped
		SAParameters paras = new SAParameters();
		for (Field field : getClass().getDeclaredFields()) {
			try {
				field.set(paras, field.get(this));
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}

		// Gives the copy its own literal list, so a later load or edit on either object does not
		// change the other's literals.
		paras.defaultLiterals = new ArrayList<String>(defaultLiterals);
		return paras;
	}

	/**
	 * Matches are exact and case-sensitive. An unrecognised value is recorded and the default
	 * returned; an absent key is recorded only under integrity checking.
	 */
	private boolean getBoolProperty(String property, boolean defaultVal) {
		String value = configuration.getProperty(property);
		if (value != null) {
			if (value.equals(PROP_YES))
				return true;
			if (value.equals(PROP_NO))
				return false;
			recordInvalidParameter(property, value);
		} else {
			if (checkIntegrity) {
				recordInvalidParameter(property, value);
			}
		}
		return defaultVal;
	}

	/**
	 * The "false" test comes first and is safe on null, since PROP_NO.equals(null) is false.
	 * Out-of-range input such as "3000000000" raises NumberFormatException, which adds a warning
	 * and returns the default.
	 */
	private int getIntProperty(String property, int defaultVal) {
		String value = configuration.getProperty(property);
		try {
			if (PROP_NO.equals(value))
				return -1;

			if (value != null) {
				return Integer.parseInt(value);
			} else {
				if (checkIntegrity) {
					recordInvalidParameter(property, value);
				}
			}
		} catch (NumberFormatException e) {
			recordInvalidParameter(property, value);
		}
		return defaultVal;
	}

	/**
	 * Same rules as getIntProperty but for long values, and without the "false" to -1 mapping.
	 */
	private long getLongProperty(String property, long defaultVal) {
		String value = configuration.getProperty(property);
		try {
			if (value != null) {
				return Long.parseLong(value);
			} else {
				if (checkIntegrity) {
					recordInvalidParameter(property, value);
				}
			}
		} catch (NumberFormatException e) {
			recordInvalidParameter(property, value);
		}
		return defaultVal;
	}

	/**
	 * Besides decimal and exponent forms, Double.parseDouble accepts "NaN" and "Infinity", and
	 * those values are stored as given.
	 */
	private double getDoubleProperty(String property, double defaultVal) {
		String value = configuration.getProperty(property);
		try {
			if (value != null) {
				return Double.parseDouble(value);
			} else {
				if (checkIntegrity) {
					recordInvalidParameter(property, value);
				}
			}
		} catch (NumberFormatException e) {
			recordInvalidParameter(property, value);
		}
		return defaultVal;
	}

	/**
	 * Accepts "enabled" or "true" as true and "disabled" or "false" as false, in exact case.
	 * Anything else is recorded and the default returned.
	 */
	private boolean getBoolProperty2(String property, boolean defaultVal) {
		String value = configuration.getProperty(property);
		if (value != null) {
			if (value.equals(PROP_ENABLED) || value.equals(PROP_YES))
				return true;
			if (value.equals(PROP_DISABLED) || value.equals(PROP_NO))
				return false;
			recordInvalidParameter(property, value);
		} else {
			if (checkIntegrity) {
				recordInvalidParameter(property, value);
			}
		}
		return defaultVal;
	}

	/**
	 * The warning carries only the message code and property name. The offending value appears
	 * only in the trace text, which shows "null" for a missing key, for example
	 * "(SORT.DEVT:null)".
	 */
	private void recordInvalidParameter(String property, String value) {
		warinings.add(new OSCMessage("07010101",
				property));
		if (SAConst.isTraceEnabled()) {
			StringBuilder msg = new StringBuilder("invalid Parameters ("); //$NON-NLS-1$
			msg.append(property);
			msg.append(":"); //$NON-NLS-1$
			msg.append(value);
			msg.append(")"); //$NON-NLS-1$
			Tracer
					.entry(7, className, "getBoolProperty2", msg
							.toString());
		}
	}
	
	/**
	 * The flag is static, so setting it changes every instance. The next load resets it from
	 * DSOEConstants, so it must be called after load to take effect. toProperties records its
	 * current value.
	 */
	public void setAggressiveFreqAndHisCollecting(boolean aggressive) {
		aggressiveFreqAndHisCollecting = aggressive;
	}

	public boolean getAggressiveFreqAndHisCollecting() {
		return aggressiveFreqAndHisCollecting;
	}

}
