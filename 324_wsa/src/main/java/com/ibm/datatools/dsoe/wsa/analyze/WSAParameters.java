/*
 * Turns a flat Properties map of text settings into typed fields and reads them back through
 * getters. load reads the DEFAULT.n literals first, then the general, sampling, histogram and
 * RUNSTATS options, then one numeric threshold per conflict reason. It parses and checks each key
 * as it goes, and throws InvalidConfigurationException on the first key that is missing or
 * malformed. getConflictThreshold maps a ConflictReason to its stored threshold. toProperties
 * writes the current values back into a new map under the keys shown in that method. clone builds
 * a separate instance that copies the field values and gets its own list of default literals.
 */
package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sa.zos.ConflictReason;
import com.ibm.datatools.dsoe.sa.zos.util.RunstatsCommandConst;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Properties;

/**
 * A mutable holder: every field starts at its declared default, each load call overwrites only the
 * keys it finds, and callers read the results through getters. No method is synchronized, so any
 * caller that shares one instance across threads while load runs must order those calls itself.
 */
public class WSAParameters implements Cloneable {
	/**
	 * Public and set directly by callers as well as by load, which takes it from USE_DERBY and
	 * accepts only the exact strings "Y" and "N", not "true" or "false". toProperties does not
	 * write this field, and clone copies it.
	 */
	public boolean useDerby = true;
	
	public static final int WEIGHTED_BY_ELAP = 1;
	public static final int WEIGHTED_BY_CPU = 2;
	public static final int WEIGHTED_BY_EXEC = 3;
	
	/**
	 * Each flag starts true and load overwrites it only from the exact, case-sensitive strings
	 * "true" or "false"; a key holding "TRUE" or "yes" throws instead of being treated as true.
	 */
	private boolean volatileTableEnabled = true, xmlEnabled = true, drfEnabled = true, obsoleteStatisticsChecked = true;	
	/**
	 * Parsed with Double.parseDouble, so fractional day counts such as "30.5" are kept as given;
	 * load applies no range check, so zero or negative values are stored unchanged.
	 */
	private double  daysOfObsoleteStatistics = 365;
	
	private boolean toleranceEnabled = true;
	/**
	 * Read from COMMON_TOLERANCE_DAYS as a double, like the obsolete-statistics day count; no
	 * bound is checked.
	 */
	private double  daysOfTolerantPeriod = 3;

	
	/**
	 * Both are read from their keys with the same exact true/false rule, and both are written back
	 * by toProperties under the same key names that load reads.
	 */
	private boolean blankLiteralEnabled = true, predefinedDefaultValueEnabled = true;
	/**
	 * Replaced by load only through QueryWeightPolicy.valueOf on the integer in QW_POLICY, and
	 * written back with toInteger, so the map holds the integer code and not the policy name.
	 */
	private QueryWeightPolicy weightPolicy = QueryWeightPolicy.ACCUM_ELAPSED_TIME;
	
	/**
	 * The only boolean among these that starts false; load sets it from WSA_AGGRESSIVE_COLLECT.
	 */
	private boolean aggressiveColgroupCollect = false;
	
	//sampling specific
	private boolean enableSampling = true;
	/**
	 * A long, so values above Integer.MAX_VALUE fit; for example "3000000000" loads without
	 * overflow.
	 */
	private long samplingThreshold = 10000000L; // 10 M
	/**
	 * Parsed with Integer.parseInt, so a decimal such as "40.5" or a value with surrounding spaces
	 * throws; any integer, including 0 or a negative one, is stored without a range check.
	 */
	private int samplingRate = 40;
	/**
	 * Read from FREQUENCY.VALUE.COUNT with the same integer rule as the sampling rate.
	 */
	private int  frequencyValueCount = 10;
	
	/**
	 * Read from COMMON_RUNSTATS_REPORT and returned by getRunstatsReport.
	 */
	private boolean runstatsReport = true;
	
	//histogram specific
	private boolean collectHistogramForLikeOp = true, collectHistogramForRangeOp = true;
	/**
	 * load stores these in a fixed uppercase form whatever the input case: "reference" becomes
	 * "REFERENCE". Share level accepts only REFERENCE or CHANGE; update and history accept ALL,
	 * ACCESSPATH, SPACE or NONE.
	 */
	private String shareLevel = "CHANGE", update = "ALL", history = "NONE";
	/**
	 * sortNumber is forced to 0 when COMMON_ENABLE_SORTNUM is "false", and otherwise comes from
	 * SORT.NUMBER; quantileCount comes from QUANTILE.COUNT.
	 */
	private int quantileCount = 20, sortNumber = 4;
	/**
	 * Replaced from SORT.DEVT only when COMMON_ENABLE_SORTDEVT is "true", and reset to
	 * RunstatsCommandConst.DEFAULT_SORTDEVT when it is "false".
	 */
	private String sortDevt = "SYSDA";

	/**
	 * Start true and are set to true again on every load; no key can change them.
	 */
	private boolean checkPointSkew = true, checkRangeSkew = true, checkCorrelation = true;
	/**
	 * Stored as fractions, while load reads the matching keys as percentages and converts them
	 * with (100 - p) / 100. The defaults are the results for p = 0, 20, 5, 20 and 5: 1, 0.8, 0.95,
	 * 0.8 and 0.95.
	 */
	private double uniformThreshold = 1, colFreqThreshold = 0.8, colgroupFreqThreshold = 0.95,
			colHistThreshold = 0.8, colgroupHistThreshold = 0.95;
	/**
	 * Starts false, but every load sets it true, so a fresh instance and a loaded one answer
	 * isCorrRuleOfHighColCardEnabled differently.
	 */
	private boolean corrRuleOfHighColCardEnabled = false;
	
	/**
	 * One threshold per ConflictReason handled by getConflictThreshold, each overwritten from its
	 * CONFLICT.* key. Most default to 0.001, the two full-key-card-versus-first-key-card checks
	 * default to 0, and the quantile-ordering and inconsistent-DRF checks default to 10000.
	 */
	private double conflictTabcardLessThanColcard = 0.001;
	private double conflictTabcardLessThanColgroupCard =     0.001;
	private double conflictTabcardLessThanIndexKeycard = 0.001;
	private double conflictTabcardNotEqualUniqueIndexFullkeycard = 0.001;
	private double conflictIndexFullkeycardLessThanFirstkeycard = 0;
	private double conflictIndexFullkeycardLessThanAnyKeyCard = 0.001;
	private double conflictSingleColIndexFullkeycardNotEqualFirstkeycard = 0;
	private double conflictColgroupCardGreaterThanSupersetColgroupCard = 0.001;
	private double conflictSumOfFrequencyGreaterThanOne = 0.001;
	private double conflictFrequencyOutOfRange = 0.001;
	private double conflictNumberOfFrequencyRecordsGreaterThanColgroupCard = 0.001;
	private double conflictMaximumFrequencyLessThanColgroupCard = 0.001; //reciprocal
	private double conflictProductOfColcardLessThanColgroupCard = 0.001;
	private double conflictDifferentColgroupCardFromIndexes = 0.001;
	private double conflictDifferentColgroupCardFromColdistAndIndex = 0.001;
	private double conflictDifferentSingleColColgroupCardFromIndexes = 0.001;
	private double conflictDifferentSingleColColgroupCardFromColdistAndIndex = 0.001;
	private double conflictQuantileCardGreaterThanColcard = 0.001;
	private double conflictQuantileCardGreaterThanColgroupCard = 0.001;
	private double conflictSumOfHistogramGreaterThanColcard = 0.001;
	private double conflictSumOfHistogramGreaterThanColgroupCard = 0.001;
	private double conflictSumOfHistogramFrequencyGreaterThanOne = 0.001;
	private double conflictQuantileFrequencyOutOfRange = 0.001;
	private double conflictNoncontinuousQuantileNumber = 10000;
	private double conflictQuantileHighvalueLessThanLowvalue = 10000;
	private double conflictQuantileHighvalueGreaterThanNextLowvalue = 10000;
	private double conflictInconsistentDRF = 10000;
	private double conflictInconsistentDRFInPartitionedIndex = 10000;
	private double conflictDRFLessThanNpages = 0.001;
	private double conflictDRFGreaterThanTabcard = 0.001;
	
	/**
	 * Holds the DEFAULT.1, DEFAULT.2, ... values in key order; load clears and refills it, and
	 * clone copies it into a new list.
	 */
	private ArrayList<String> defaultLiterals = new ArrayList<String>();
	
	/**
	 * Public and -1 until a caller assigns it; neither load nor toProperties reads or writes it.
	 */
	public int db2Version = -1;

	/**
	 * Public and null until a caller assigns it; neither load nor toProperties reads or writes it.
	 */
	public Timestamp serverTimestamp = null;

	
	/**
	 * Applies the map to this object in the order: literals, then common parameters, then conflict
	 * thresholds. With checkIntegrity true, every expected key must be present; with it false,
	 * absent keys leave the current field values unchanged, but a present malformed value still
	 * throws. Fields are assigned as each key is read, so an exception partway leaves the earlier
	 * fields already updated.
	 */
	public void load(Properties configuration, boolean checkIntegrity)
			throws InvalidConfigurationException {
		// A null map is an error only under checkIntegrity, and the error names
		// COMMON_ENABLE_VOLATILE; otherwise the call returns and changes nothing.
		if (configuration == null) {
			if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"COMMON_ENABLE_VOLATILE"));
			else
				return;
		}
		
		// The literal list is replaced first and is not subject to checkIntegrity, so a later
		// exception from the other two steps still leaves the new literals in place.
		loadDefaultLiterals(configuration);
		loadCommonParameters(configuration, checkIntegrity);
		loadConflictThresholds(configuration, checkIntegrity);
	}

	/**
	 * Reads DEFAULT.1, DEFAULT.2 and so on until the first missing index. For example, with
	 * DEFAULT.1, DEFAULT.2 and DEFAULT.4 present, only the first two are kept, because DEFAULT.3
	 * ends the scan.
	 */
	private void loadDefaultLiterals(Properties configuration) {
		// Without clearing, each reload would append to the values from the previous load and
		// leave duplicates.
		defaultLiterals.clear();
		// The loop has no upper bound; it ends only when getProperty returns null for the next
		// index.
		for(int i=1;;i++){
			String v = configuration.getProperty("DEFAULT." + i);
			if ( v == null) break;
			defaultLiterals.add(v);
		}
	}

	/**
	 * Each key follows one pattern: a present value is checked and stored, an absent value throws
	 * only under checkIntegrity, and an unusable value always throws with the key name in the
	 * message. Numeric keys wrap NumberFormatException as the cause; the missing-key exception
	 * thrown inside those try blocks is not a NumberFormatException, so it passes through the
	 * catch unchanged.
	 */
	private void loadCommonParameters(Properties configuration,
			boolean checkIntegrity) throws InvalidConfigurationException {
	    //derby
		String value = configuration.getProperty("USE_DERBY");
		// Unlike the other flags, this one uses "Y" and "N"; "y", "true" or an empty string all
		// throw.
		if (value != null) {
			if (value.equals("N"))
				useDerby = false;
			else if (value.equals("Y"))
				useDerby = true;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"USE_DERBY"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"USE_DERBY"));
		
		// String.equals is case-sensitive, so "True" or " true" with a leading space is rejected
		// here rather than read as either value.
		value = configuration.getProperty("COMMON_ENABLE_VOLATILE");
		if (value != null) {
			if (value.equals("true"))
				volatileTableEnabled = true;
			else if (value.equals("false"))
				volatileTableEnabled = false;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_ENABLE_VOLATILE"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_ENABLE_VOLATILE"));

		// Same exact true/false rule; the result is also exposed inverted by isXMLDisabled.
		value = configuration.getProperty("COMMON_ENABLE_XML");
		if (value != null) {
			if (value.equals("true"))
				xmlEnabled = true;
			else if (value.equals("false"))
				xmlEnabled = false;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_ENABLE_XML"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_ENABLE_XML"));				

		// Same exact true/false rule; read by isDRFEnabled.
		value = configuration.getProperty("COMMON_ENABLE_DRF");
		if (value != null) {
			if (value.equals("true"))
				drfEnabled = true;
			else if (value.equals("false"))
				drfEnabled = false;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_ENABLE_DRF"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_ENABLE_DRF"));
		
		//obsolete statistics checking
		value = configuration.getProperty("COMMON_OBSOLETE");
		// Controls the obsolete-statistics check; the day count for it is read separately from
		// COMMON_OBSOLETE_DAYS, and both keys are read whatever this flag holds.
		if (value != null) {
			if (value.equals("true"))
				obsoleteStatisticsChecked = true;
			else if (value.equals("false"))
				obsoleteStatisticsChecked = false;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_OBSOLETE"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_OBSOLETE"));
		
		value = configuration.getProperty("COMMON_OBSOLETE_DAYS");
		// Double.parseDouble ignores leading and trailing whitespace and accepts forms such as
		// "1e2", which stores 100.0.
		try {
			if (value != null) {
				daysOfObsoleteStatistics = Double.parseDouble(value);
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"COMMON_OBSOLETE_DAYS"));
		} catch (NumberFormatException e) {
			// The original NumberFormatException becomes the cause, so the bad text stays visible
			// in the stack trace.
			throw new InvalidConfigurationException(e, new OSCMessage("07010101",
					"COMMON_OBSOLETE_DAYS"));
		}

		// Same exact true/false rule; read by istoleranceEnabled.
		value = configuration.getProperty("COMMON_TOLERANCE");
		if (value != null) {
			if (value.equals("true"))
				toleranceEnabled = true;
			else if (value.equals("false"))
				toleranceEnabled = false;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_TOLERANCE"));				
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_TOLERANCE"));	
	
		value = configuration.getProperty("COMMON_TOLERANCE_DAYS");
		// Same double parsing and wrapping as the obsolete-days key, applied to the tolerance
		// period.
		try {
			if (value != null) {
				daysOfTolerantPeriod = Double.parseDouble(value);
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"COMMON_TOLERANCE_DAYS"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101",
					"COMMON_TOLERANCE_DAYS"));
		}
		
		// The key name uses dots rather than the COMMON_ prefix, and toProperties writes it back
		// under this same name.
		value = configuration.getProperty("LITERAL.BLANK");
		if (value != null) {
			if (value.equals("true"))
				blankLiteralEnabled = true;
			else if (value.equals("false"))
				blankLiteralEnabled = false;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"LITERAL.BLANK"));
		}
		else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"LITERAL.BLANK"));
		
		// The key is matched exactly as written here, and toProperties writes the same spelling.
		value = configuration.getProperty("COMMON_PERDEFINED_DEFAULTS");
		if (value != null) {
			if (value.equals("true"))
				predefinedDefaultValueEnabled = true;
			else if (value.equals("false"))
				predefinedDefaultValueEnabled = false;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_PERDEFINED_DEFAULTS"));
		}
		else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_PERDEFINED_DEFAULTS"));
		
		try {		
			value = configuration.getProperty("QW_POLICY");
			if (value != null) {
				// "abc" fails here with NumberFormatException, which the catch below wraps; a
				// well-formed integer goes on to the policy lookup.
				int policy = Integer.parseInt(value);
				weightPolicy = QueryWeightPolicy.valueOf(policy);
				// An integer that QueryWeightPolicy.valueOf maps to no policy gives null, which is
				// rejected here; the previous policy is already overwritten by that null when the
				// exception is thrown.
				if (weightPolicy == null)
					throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"QW_POLICY"));			
			}
			else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"QW_POLICY"));	
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"QW_POLICY"));
		}	
		
		// Same exact true/false rule; read by isAggressiveColgroupCollect.
		value = configuration
				.getProperty("WSA_AGGRESSIVE_COLLECT");
		if (value != null) {
			if (value.equals("true"))
				aggressiveColgroupCollect = true;
			else if (value.equals("false"))
				aggressiveColgroupCollect = false;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"WSA_AGGRESSIVE_COLLECT"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"WSA_AGGRESSIVE_COLLECT"));				

		// Only the flag is read here; the threshold and rate below are read whatever this flag
		// holds.
		value = configuration.getProperty("COMMON_ENABLE_SAMPLING");
		if (value != null) {
			if (value.equals("true"))
				enableSampling = true;
			else if (value.equals("false"))
				enableSampling = false;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_ENABLE_SAMPLING"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_ENABLE_SAMPLING"));				

		try {
			// Long.parseLong rejects "1e7" and "10000000.0", so this key accepts only plain
			// integer text, unlike the double-valued day counts.
			value = configuration.getProperty("COMMON_SAMPLING_THRESHOLD");
			if (value != null) {
				// Parsed as long to match the field type.
				samplingThreshold = Long.parseLong(value);
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"COMMON_SAMPLING_THRESHOLD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"COMMON_SAMPLING_THRESHOLD"));
		}
		
		try {
			// Integer.parseInt, unlike Double.parseDouble, does not ignore surrounding spaces, so
			// " 40" throws here.
			value = configuration.getProperty("COMMON_SAMPLING_RATE");
			if (value != null) {
				samplingRate = Integer.parseInt(value);
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"COMMON_SAMPLING_RATE"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"COMMON_SAMPLING_RATE"));
		}
		
		try {
			// Same integer parsing as the sampling rate, with no range check.
			value = configuration.getProperty("FREQUENCY.VALUE.COUNT");
			if (value != null) {
				frequencyValueCount = Integer.parseInt(value);
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"FREQUENCY.VALUE.COUNT"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"FREQUENCY.VALUE.COUNT"));
		}
		
		// Same exact true/false rule; read by getRunstatsReport.
		value = configuration.getProperty("COMMON_RUNSTATS_REPORT");
		if (value != null) {
			if (value.equals("true"))
				runstatsReport = true;
			else if (value.equals("false"))
				runstatsReport = false;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101", 
						"COMMON_RUNSTATS_REPORT"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101", 
					"COMMON_RUNSTATS_REPORT"));
		
	
		//Uniform threshold
		value = configuration.getProperty("UNIFORM_THRESHOLD");
		try {
			if (value != null) {
				// The configured number is a percentage, kept only in this local before
				// conversion.
				double tmpUniformThreshold = Double.parseDouble(value);
				// Stores (100 - p) / 100: a percentage of 10 gives 0.9, and 0 gives 1.0, the
				// default. Values above 100 give a negative result and are stored as they are.
				uniformThreshold = (100.0 - tmpUniformThreshold)/100.0;
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"UNIFORM_THRESHOLD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"UNIFORM_THRESHOLD"));
		}
			
		//Frequency threshold for Single-Column RunStats 
		value = configuration.getProperty("FREQ_THRESHOLD_FOR_SINGLE_COLUMN");		
		try {
			if (value != null) {
				// Percentage input for the single-column frequency threshold.
				double tmpColFreqThreshold = Double.parseDouble(value);
				// For example, 20 gives (100 - 20) / 100 = 0.8, the default value.
				colFreqThreshold = (100.0 - tmpColFreqThreshold)/100.0;
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"FREQ_THRESHOLD_FOR_SINGLE_COLUMN"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"FREQ_THRESHOLD_FOR_SINGLE_COLUMN"));
		}

		//Frequency threshold for Multi Column RunStats 
		value = configuration.getProperty("FREQ_THRESHOLD_FOR_MULTI_COLUMN");		
		try {
			if (value != null) {
				// Percentage input for the multi-column frequency threshold.
				double tmpColgroupFreqThreshold = Double.parseDouble(value);
				// For example, 5 gives (100 - 5) / 100 = 0.95, the default value.
				colgroupFreqThreshold = (100.0 - tmpColgroupFreqThreshold)/100.0;
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"FREQ_THRESHOLD_FOR_MULTI_COLUMN"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"FREQ_THRESHOLD_FOR_MULTI_COLUMN"));
		}

		//Hist threshold for Single-Column RunStats 
		value = configuration.getProperty("HIST_THRESHOLD_FOR_SINGLE_COLUMN");		
		try {
			if (value != null) {
				double tmpColHistThreshold = Double.parseDouble(value);
				// Same percentage-to-fraction step: 20 gives 0.8.
				colHistThreshold = (100.0 - tmpColHistThreshold)/100.0;
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"HIST_THRESHOLD_FOR_SINGLE_COLUMN"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"HIST_THRESHOLD_FOR_SINGLE_COLUMN"));
		}

		//Hist threshold for Multi Column RunStats 
		value = configuration.getProperty("HIST_THRESHOLD_FOR_MULTI_COLUMN");		
		try {
			if (value != null) {
				double tmpColgroupHistThreshold = Double.parseDouble(value);
				// Same percentage-to-fraction step: 5 gives 0.95.
				colgroupHistThreshold = (100.0 - tmpColgroupHistThreshold)/100.0;
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"HIST_THRESHOLD_FOR_MULTI_COLUMN"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"HIST_THRESHOLD_FOR_MULTI_COLUMN"));
		}
		
		// Same exact true/false rule; read by isCollectHistogramForLikeOp.
		value = configuration.getProperty("WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP");
		if (value != null) {
			if (value.equals("true"))
				collectHistogramForLikeOp = true;
			else if (value.equals("false"))
				collectHistogramForLikeOp = false;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101", 
						"WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101", 
					"WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP"));
		
		// Same exact true/false rule; read by isCollectHistogramForRangeOp.
		value = configuration.getProperty("WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP");
		if (value != null) {
			if (value.equals("true"))
				collectHistogramForRangeOp = true;
			else if (value.equals("false"))
				collectHistogramForRangeOp = false;
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101", 
						"WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101", 
					"WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP"));
		
		try {
			value = configuration.getProperty("QUANTILE.COUNT");
			if (value != null) {
				// Stored without a range check, so 0 or a negative count is kept as given.
				quantileCount = Integer.parseInt(value);
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
							"QUANTILE.COUNT"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"QUANTILE.COUNT"));
		}
		
		// Under checkIntegrity this enable key must be present. A value other than "true" or
		// "false" neither throws nor changes sortDevt.
		value = configuration.getProperty("COMMON_ENABLE_SORTDEVT");
		if (value != null) {
			if (value.equals("true")) {
				// SORT.DEVT is looked up only when the enable key is "true"; otherwise it is never
				// read, even if present.
				String val = configuration.getProperty("SORT.DEVT");
				if (val != null) {
					// Any non-null text is stored as it is; no device name is checked here.
					sortDevt = val;
				} else if (checkIntegrity) {
					throw new InvalidConfigurationException(null, new OSCMessage("07010101",
							"SORT.DEVT"));
				}
			} else if (value.equals("false")) {	
				// Disabling resets to the library constant rather than keeping a value from an
				// earlier load.
				sortDevt = RunstatsCommandConst.DEFAULT_SORTDEVT;
			}
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_ENABLE_SORTDEVT"));
		
		// Works like COMMON_ENABLE_SORTDEVT: "true" reads SORT.NUMBER, "false" sets 0, and any
		// other value is ignored without an error.
		value = configuration.getProperty("COMMON_ENABLE_SORTNUM");
		if (value != null) {
			if (value.equals("true")) {
				String val = configuration.getProperty("SORT.NUMBER");
				if (val != null) {
					// A non-numeric SORT.NUMBER is reported as an InvalidConfigurationException.
					try {
						// Any integer is kept, including 0 or a negative number; no range check is
						// made.
						sortNumber = Integer.parseInt(val);
					} catch (NumberFormatException e) {
						throw new InvalidConfigurationException(e, new OSCMessage("07010101",
								"SORT.NUMBER"));
					}
				} else if (checkIntegrity) {
					throw new InvalidConfigurationException(null, new OSCMessage("07010101",
							"SORT.NUMBER"));
				}
			} else if (value.equals("false")) {
				// Zero is how a disabled sort number is held, and toProperties writes it as
				// SORT.NUMBER=0.
				sortNumber = 0;
			}
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"COMMON_ENABLE_SORTNUM"));
		
		//these policies are not configurable and always enabled
		checkPointSkew = true;
		checkRangeSkew = true;
		// This flips the field from its declared default of false, so the value depends on whether
		// load has run.
		corrRuleOfHighColCardEnabled = true;
		checkCorrelation = true;
		
		value = configuration.getProperty("RUNSTATS.SHRLEVEL");
		if (value != null) {
			// equalsIgnoreCase accepts "Reference" or "change", and the field always gets the
			// uppercase literal.
			if (value.equalsIgnoreCase("REFERENCE"))
				shareLevel = "REFERENCE";
			else if (value.equalsIgnoreCase("CHANGE"))
				shareLevel = "CHANGE";
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101", 
						"RUNSTATS.SHRLEVEL"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101", 
					"RUNSTATS.SHRLEVEL"));
		
		value = configuration.getProperty("RUNSTATS.UPDATE");
		if (value != null) {
			// Same case-insensitive match against four literals; "access path" with a space does
			// not match and throws.
			if (value.equalsIgnoreCase("ALL"))
				update = "ALL";
			else if (value.equalsIgnoreCase("ACCESSPATH"))
				update = "ACCESSPATH";
			else if (value.equalsIgnoreCase("SPACE"))
				update = "SPACE";
			else if (value.equalsIgnoreCase("NONE"))
				update = "NONE";
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101", 
						"RUNSTATS.UPDATE"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101",
					"RUNSTATS.UPDATE"));
		
		value = configuration.getProperty("RUNSTATS.HISTORY");
		if (value != null) {
			// Same four choices and uppercase storage as RUNSTATS.UPDATE.
			if (value.equalsIgnoreCase("ALL"))
				history = "ALL";
			else if (value.equalsIgnoreCase("ACCESSPATH"))
				history = "ACCESSPATH";
			else if (value.equalsIgnoreCase("SPACE"))
				history = "SPACE";
			else if (value.equalsIgnoreCase("NONE"))
				history = "NONE";
			else
				throw new InvalidConfigurationException(null, new OSCMessage("07010101", 
						"RUNSTATS.HISTORY"));
		} else if (checkIntegrity)
			throw new InvalidConfigurationException(null, new OSCMessage("07010101", 
					"RUNSTATS.HISTORY"));
	}
	
	/**
	 * Each CONFLICT.* key is parsed as a double and stored as it is, with no percentage
	 * conversion, unlike the uniform, frequency and histogram thresholds. The same presence,
	 * checkIntegrity and NumberFormatException rules apply to every key.
	 */
	private void loadConflictThresholds(Properties configuration,
			boolean checkIntegrity) throws InvalidConfigurationException {
		String value = configuration.getProperty("CONFLICT.TABCARD_LESS_THAN_COLCARD");
		try {
			if (value != null) {			
				// "1e-3" and "0.001" store the same value, since both go through
				// Double.parseDouble.
				conflictTabcardLessThanColcard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.TABCARD_LESS_THAN_COLCARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.TABCARD_LESS_THAN_COLCARD"));
		}
		
		value = configuration.getProperty("CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD");
		try {
			if (value != null) {			
				conflictTabcardLessThanColgroupCard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD"));
		}
		
		value = configuration.getProperty("CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD");
		try {
			if (value != null) {			
				conflictTabcardLessThanIndexKeycard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD"));
		}
		
		try {
			// Here getProperty sits inside the try; it does not throw NumberFormatException, so
			// this ordering behaves the same as the blocks above.
			value = configuration.getProperty("CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD");
			if (value != null) {			
				conflictTabcardNotEqualUniqueIndexFullkeycard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD");
			if (value != null) {			
				// Default 0 for this reason, so a configured value replaces a zero threshold.
				conflictIndexFullkeycardLessThanFirstkeycard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD"));
		}

		try {
			value = configuration.getProperty("CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD");
			if (value != null) {			
				conflictIndexFullkeycardLessThanAnyKeyCard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD"));
		}

		try {
			value = configuration.getProperty("CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD");
			if (value != null) {			
				// Also defaults to 0 until this key supplies a value.
				conflictSingleColIndexFullkeycardNotEqualFirstkeycard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD"));
		}

		try {
			value = configuration.getProperty("CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD");
			if (value != null) {			
				conflictColgroupCardGreaterThanSupersetColgroupCard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE");
			if (value != null) {			
				conflictSumOfFrequencyGreaterThanOne = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.FREQUENCY_OUT_OF_RANGE");
			if (value != null) {			
				conflictFrequencyOutOfRange = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.FREQUENCY_OUT_OF_RANGE"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e,  new OSCMessage("07010101", 
							"CONFLICT.FREQUENCY_OUT_OF_RANGE"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD");
			if (value != null) {			
				conflictNumberOfFrequencyRecordsGreaterThanColgroupCard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e,  new OSCMessage("07010101", 
					"CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD"));
		}
		
		try {
			// The key name says RECIPROCAL_OF, while the field name omits it, so look up this
			// value by the key text.
			value = configuration.getProperty("CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD");
			if (value != null) {			
				conflictMaximumFrequencyLessThanColgroupCard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD"));
		}		
		try {
			value = configuration.getProperty("CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD");
			if (value != null) {			
				conflictProductOfColcardLessThanColgroupCard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES");
			if (value != null) {			
				// Stored unscaled, like every conflict threshold.
				conflictDifferentColgroupCardFromIndexes = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES"));
		}

		try {
			value = configuration.getProperty("CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX");
			if (value != null) {			
				conflictDifferentColgroupCardFromColdistAndIndex = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
		}			

		try {
			value = configuration.getProperty("CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES");
			if (value != null) {			
				conflictDifferentSingleColColgroupCardFromIndexes = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX");
			if (value != null) {			
				conflictDifferentSingleColColgroupCardFromColdistAndIndex = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD");
			if (value != null) {			
				conflictQuantileCardGreaterThanColcard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101",
					"CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD");
			if (value != null) {			
				conflictQuantileCardGreaterThanColgroupCard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101",
					"CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD");
			if (value != null) {			
				conflictSumOfHistogramGreaterThanColcard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101",
					"CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD");
			if (value != null) {			
				conflictSumOfHistogramGreaterThanColgroupCard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101",
					"CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE");
			if (value != null) {			
				conflictSumOfHistogramFrequencyGreaterThanOne = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE");
			if (value != null) {			
				conflictQuantileFrequencyOutOfRange = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER");
			if (value != null) {			
				// Defaults to 10000, as do the next four conflict thresholds, rather than 0.001.
				conflictNoncontinuousQuantileNumber = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE");
			if (value != null) {			
				conflictQuantileHighvalueLessThanLowvalue = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE");
			if (value != null) {			
				conflictQuantileHighvalueGreaterThanNextLowvalue = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.INCONSISTENT_DRF");
			if (value != null) {			
				// Same double parsing; the default is 10000.
				conflictInconsistentDRF = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.INCONSISTENT_DRF"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101",
					"CONFLICT.INCONSISTENT_DRF"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX");
			if (value != null) {			
				conflictInconsistentDRFInPartitionedIndex = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101",
					"CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.DRF_LESS_THAN_NPAGES");
			if (value != null) {			
				// Defaults to 0.001 like most thresholds; stored unscaled.
				conflictDRFLessThanNpages = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.DRF_LESS_THAN_NPAGES"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e,new OSCMessage("07010101", 
					"CONFLICT.DRF_LESS_THAN_NPAGES"));
		}
		
		try {
			value = configuration.getProperty("CONFLICT.DRF_GREATER_THAN_TABCARD");
			if (value != null) {			
				// The last key read by load; once it succeeds, every key has been applied.
				conflictDRFGreaterThanTabcard = Double.parseDouble(value);			
			} else if (checkIntegrity)
				throw new InvalidConfigurationException(null, new OSCMessage("07010101",
						"CONFLICT.DRF_GREATER_THAN_TABCARD"));
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage("07010101", 
					"CONFLICT.DRF_GREATER_THAN_TABCARD"));
		}
	}
	
	public boolean isBlankLiteralEnabled() {
		return blankLiteralEnabled;
	}
	
	public boolean isPredefinedDefaultValueEnabled() {
		return predefinedDefaultValueEnabled;
	}
	
	public boolean isXMLEnabled() {
		return xmlEnabled;
	}
	
	/**
	 * Returns the list object itself, so a caller that adds or removes items changes this
	 * instance, and a later load clears what the caller sees.
	 */
	public ArrayList<String> getDefaultLiterals() {
		return defaultLiterals;
	}
	
	public boolean isDRFEnabled() {
		return drfEnabled;
	}

	public boolean isObsoleteStatisticsChecked() {
		return obsoleteStatisticsChecked;
	}

	public double getDaysOfObsoleteStatistics() {
		return daysOfObsoleteStatistics;
	}

	/**
	 * Returns the flag set from COMMON_TOLERANCE.
	 */
	public boolean istoleranceEnabled() {
		return toleranceEnabled;
	}
	
	public double getDaysOfTolerantPeriod() {
		return daysOfTolerantPeriod;
	}
	
	public boolean isAggressiveColgroupCollect(){
		return aggressiveColgroupCollect;
	}
	
	public boolean isCheckPointSkew(){
		return checkPointSkew;
	}
	
	public boolean isCheckRangeSkew(){
		return checkRangeSkew;
	}
	
	public boolean isCheckCorrelation(){
		return checkCorrelation;
	}
	
	public QueryWeightPolicy getQueryWeightPolicy(){
		return weightPolicy;
	}
	
	/**
	 * Returns the converted fraction, for example 0.9 after a percentage of 10 was loaded, not the
	 * percentage.
	 */
	public double getUniformThreshold(){
		return uniformThreshold;
	}
	
	/**
	 * Returns the fraction, such as 0.8, derived from FREQ_THRESHOLD_FOR_SINGLE_COLUMN.
	 */
	public double getFreqThreshold4SingleColumn(){
		return colFreqThreshold;
	}
	
	/**
	 * Returns the fraction derived from FREQ_THRESHOLD_FOR_MULTI_COLUMN.
	 */
	public double getFreqThreshold4MultiColumn(){
		return colgroupFreqThreshold;
	}
	
	/**
	 * Returns the fraction derived from HIST_THRESHOLD_FOR_SINGLE_COLUMN.
	 */
	public double getHistThreshold4SingleColumn(){
		return colHistThreshold;
	}
	
	/**
	 * Returns the fraction derived from HIST_THRESHOLD_FOR_MULTI_COLUMN.
	 */
	public double getHistThreshold4MultiColumn(){
		return colgroupHistThreshold;
	}
	
	public int getFrequencyValueCount() {
		return frequencyValueCount;
	}
	
	public boolean getRunstatsReport() {
		return runstatsReport;
	}
	
	public boolean isEnableSampling() {
		return enableSampling;
	}
	
	public int getSamplingRate() {
		return samplingRate;
	}
	
	public long getSamplingThreshold() {		
		return samplingThreshold;
	}
	
	/**
	 * False on a fresh instance and true after any load.
	 */
	public boolean isCorrRuleOfHighColCardEnabled(){
		return corrRuleOfHighColCardEnabled;
	}
		
	/**
	 * Compares the reason by reference against each listed constant in turn and returns the
	 * matching field. For example, FREQUENCY_OUT_OF_RANGE with no configuration returns 0.001. A
	 * null reason or any constant not listed falls through to -1.
	 */
	public double getConflictThreshold(ConflictReason reason){
		if (reason == ConflictReason.TABCARD_LESS_THAN_COLCARD) return conflictTabcardLessThanColcard; 
		else if (reason == ConflictReason.TABCARD_LESS_THAN_COLGROUP_CARD) return conflictTabcardLessThanColgroupCard; 
		else if (reason == ConflictReason.TABCARD_LESS_THAN_INDEX_KEYCARD) return conflictTabcardLessThanIndexKeycard; 
		else if (reason == ConflictReason.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD) return conflictTabcardNotEqualUniqueIndexFullkeycard; 
		else if (reason == ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD) return conflictIndexFullkeycardLessThanFirstkeycard; 
		else if (reason == ConflictReason.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD) return conflictSingleColIndexFullkeycardNotEqualFirstkeycard; 
		else if (reason == ConflictReason.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD) return conflictIndexFullkeycardLessThanAnyKeyCard; 
		else if (reason == ConflictReason.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD) return conflictColgroupCardGreaterThanSupersetColgroupCard; 
		else if (reason == ConflictReason.SUM_OF_FREQUENCY_GREAT_THAN_ONE) return conflictSumOfFrequencyGreaterThanOne; 
		else if (reason == ConflictReason.FREQUENCY_OUT_OF_RANGE) return conflictFrequencyOutOfRange; 
		else if (reason == ConflictReason.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD) return conflictNumberOfFrequencyRecordsGreaterThanColgroupCard; 
		else if (reason == ConflictReason.MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD) return conflictMaximumFrequencyLessThanColgroupCard; 
		else if (reason == ConflictReason.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD) return conflictProductOfColcardLessThanColgroupCard; 
		else if (reason == ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_INDEXES) return conflictDifferentColgroupCardFromIndexes; 
		else if (reason == ConflictReason.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX) return conflictDifferentColgroupCardFromColdistAndIndex; 		
		else if (reason == ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES) return conflictDifferentSingleColColgroupCardFromIndexes; 
		else if (reason == ConflictReason.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX) return conflictDifferentSingleColColgroupCardFromColdistAndIndex;		
		else if (reason == ConflictReason.QUANTILE_CARD_GREATER_THAN_COLCARD) return conflictQuantileCardGreaterThanColcard; 
		else if (reason == ConflictReason.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD) return conflictQuantileCardGreaterThanColgroupCard; 
		else if (reason == ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD) return conflictSumOfHistogramGreaterThanColcard; 
		else if (reason == ConflictReason.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD) return conflictSumOfHistogramGreaterThanColgroupCard; 
		else if (reason == ConflictReason.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE) return conflictSumOfHistogramFrequencyGreaterThanOne; 
		else if (reason == ConflictReason.QUANTILE_FREQUENCY_OUT_OF_RANGE) return conflictQuantileFrequencyOutOfRange; 
		else if (reason == ConflictReason.NONCONTINUOUS_QUANTILE_NUMBER) return conflictNoncontinuousQuantileNumber; 
		else if (reason == ConflictReason.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE) return conflictQuantileHighvalueLessThanLowvalue; 
		else if (reason == ConflictReason.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE) return conflictQuantileHighvalueGreaterThanNextLowvalue; 
		else if (reason == ConflictReason.INCONSISTENT_DRF) return conflictInconsistentDRF;
		else if (reason == ConflictReason.INCONSISTENT_DRF_IN_PARTITIONED_INDEX) return conflictInconsistentDRFInPartitionedIndex;
		else if (reason == ConflictReason.DRF_LESS_THAN_NPAGES) return conflictDRFLessThanNpages;
		else if (reason == ConflictReason.DRF_GREATER_THAN_TABCARD) return conflictDRFGreaterThanTabcard; 
		else return -1;
	}

	public boolean isVolatileTableEnabled() {
		return volatileTableEnabled;
	}

	/**
	 * The logical inverse of isVolatileTableEnabled, read from the same field.
	 */
	public boolean isVolatileTableDisabled() {
		return !volatileTableEnabled;
	}

	/**
	 * The logical inverse of isXMLEnabled.
	 */
	public boolean isXMLDisabled() {
		return !xmlEnabled;
	}

	
	public boolean isCollectHistogramForLikeOp() {
		return collectHistogramForLikeOp;
	}
	
	public boolean isCollectHistogramForRangeOp() {
		return collectHistogramForRangeOp;
	}
	
	public int getQuantileCount() {
		return quantileCount;
	}
	
	public int getSortNumber() {
		return sortNumber;
	}
	
	public String getSortDevt() {
		return sortDevt;
	}
	
	public String getShareLevel(){
		return shareLevel;
	}
	
	public String getUpdate(){
		return update;
	}
	
	public String getHistory(){
		return history;
	}
	/**
	 * Returns the public useDerby field, which callers may also have set directly.
	 */
	public boolean getIsUseDerby() {
		return useDerby;
	}
	/**
	 * Builds a new map from the current fields on each call, so later changes to the map do not
	 * affect this object. The map holds no USE_DERBY, RUNSTATS.SHRLEVEL, RUNSTATS.UPDATE,
	 * RUNSTATS.HISTORY, COMMON_ENABLE_SORTDEVT or COMMON_ENABLE_SORTNUM entry.
	 */
	public Properties toProperties() {
		Properties p = new Properties();
		// Booleans become "true" or "false", the exact forms the boolean keys in load accept.
		p.setProperty("COMMON_ENABLE_VOLATILE", volatileTableEnabled ? "true" : "false");
		p.setProperty("COMMON_ENABLE_XML", xmlEnabled ? "true" : "false");
		p.setProperty("COMMON_ENABLE_DRF", drfEnabled ? "true" : "false");
		p.setProperty("COMMON_OBSOLETE", obsoleteStatisticsChecked ? "true" : "false");
		// String.valueOf of a double always has a decimal part, so the default 365 is written as
		// "365.0".
		p.setProperty("COMMON_OBSOLETE_DAYS", String.valueOf(daysOfObsoleteStatistics));
		p.setProperty("COMMON_TOLERANCE", toleranceEnabled ? "true" : "false");
		p.setProperty("COMMON_TOLERANCE_DAYS", String.valueOf(daysOfTolerantPeriod));
		p.setProperty("LITERAL.BLANK", blankLiteralEnabled ? "true" : "false");
		p.setProperty("COMMON_PERDEFINED_DEFAULTS", predefinedDefaultValueEnabled ? "true" : "false");
		// Writes the policy's integer code, the form QW_POLICY is parsed from in load.
		p.setProperty("QW_POLICY", String.valueOf(weightPolicy.toInteger()));
		p.setProperty("WSA_AGGRESSIVE_COLLECT", aggressiveColgroupCollect ? "true" : "false");
		// The five thresholds are written as their stored fractions, for example 0.95 after a
		// percentage of 5 was loaded, not as percentages, under the WSA_-prefixed key names shown.
		p.setProperty("WSA_NUIFORM_THRESHOLD", String.valueOf(uniformThreshold));
		p.setProperty("WSA_FREQ_THRESHOLD_FOR_SINGLE_COLUMN", String.valueOf(colFreqThreshold));
		p.setProperty("WSA_FREQ_THRESHOLD_FOR_MULTI_COLUMN", String.valueOf(colgroupFreqThreshold));
		p.setProperty("WSA_HIST_THRESHOLD_FOR_SINGLE_COLUMN", String.valueOf(colHistThreshold));
		p.setProperty("WSA_HIST_THRESHOLD_FOR_MULTI_COLUMN", String.valueOf(colgroupHistThreshold));
		p.setProperty("WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP", collectHistogramForLikeOp ? "true" : "false");
		p.setProperty("WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP", collectHistogramForRangeOp ? "true" : "false");
		p.setProperty("QUANTILE.COUNT", String.valueOf(quantileCount));
		p.setProperty("FREQUENCY.VALUE.COUNT", String.valueOf(frequencyValueCount));
		// Written as it stands, including 0 when sorting was disabled.
		p.setProperty("SORT.NUMBER", String.valueOf(sortNumber));
		// setProperty would throw NullPointerException if sortDevt were null; load assigns it only
		// non-null text or the library default.
		p.setProperty("SORT.DEVT", sortDevt);

		//Sampling
		p.setProperty("COMMON_ENABLE_SAMPLING", enableSampling ? "true" : "false");
		// The long threshold is written in full, and load parses it back as a long.
		p.setProperty("COMMON_SAMPLING_THRESHOLD", String.valueOf(samplingThreshold));
		// The rate is written as plain integer text.
		p.setProperty("COMMON_SAMPLING_RATE", String.valueOf(samplingRate));

		//RUNSTATS Output
		p.setProperty("COMMON_RUNSTATS_REPORT", runstatsReport ? "true" : "false");
	
		// load does not read this key and always sets the flag true, so the written value plays no
		// part in a later load.
		p.setProperty("ENABLE_CORR_RULE_OF_HIGH_COL_CARD", corrRuleOfHighColCardEnabled ? "true" : "false");
		
		// Renumbers from 1 with no gaps, so loadDefaultLiterals reads back every entry in the same
		// order.
		for(int i=0;i<defaultLiterals.size();i++){
			// Index i maps to DEFAULT.(i + 1): the first list item is written as DEFAULT.1.
			String key = "DEFAULT." + (i + 1);
			String value = defaultLiterals.get(i);
			p.setProperty(key, value);
		}
		
		// Each threshold is written with String.valueOf, so 0.001 becomes "0.001" and 10000
		// becomes "10000.0", both of which Double.parseDouble reads back.
		p.setProperty("CONFLICT.TABCARD_LESS_THAN_COLCARD", String.valueOf(conflictTabcardLessThanColcard));
		p.setProperty("CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD", String.valueOf(conflictTabcardLessThanColgroupCard));
		p.setProperty("CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD", String.valueOf(conflictTabcardLessThanIndexKeycard));
		p.setProperty("CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD", String.valueOf(conflictTabcardNotEqualUniqueIndexFullkeycard));
		p.setProperty("CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD", String.valueOf(conflictIndexFullkeycardLessThanFirstkeycard));
		p.setProperty("CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD", String.valueOf(conflictIndexFullkeycardLessThanAnyKeyCard));
		p.setProperty("CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD", String.valueOf(conflictSingleColIndexFullkeycardNotEqualFirstkeycard));
		p.setProperty("CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD", String.valueOf(conflictColgroupCardGreaterThanSupersetColgroupCard));
		p.setProperty("CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE", String.valueOf(conflictSumOfFrequencyGreaterThanOne));
		p.setProperty("CONFLICT.FREQUENCY_OUT_OF_RANGE", String.valueOf(conflictFrequencyOutOfRange));
		p.setProperty("CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD", String.valueOf(conflictNumberOfFrequencyRecordsGreaterThanColgroupCard));
		p.setProperty("CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD", String.valueOf(conflictMaximumFrequencyLessThanColgroupCard));
		p.setProperty("CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD", String.valueOf(conflictProductOfColcardLessThanColgroupCard));
		p.setProperty("CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES", String.valueOf(conflictDifferentColgroupCardFromIndexes));
		p.setProperty("CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX", String.valueOf(conflictDifferentColgroupCardFromColdistAndIndex));		
		p.setProperty("CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES", String.valueOf(conflictDifferentSingleColColgroupCardFromIndexes));
		p.setProperty("CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX", String.valueOf(conflictDifferentSingleColColgroupCardFromColdistAndIndex));		
		p.setProperty("CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD", String.valueOf(conflictQuantileCardGreaterThanColcard));
		p.setProperty("CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD", String.valueOf(conflictQuantileCardGreaterThanColgroupCard));
		p.setProperty("CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD", String.valueOf(conflictSumOfHistogramGreaterThanColcard));
		p.setProperty("CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD", String.valueOf(conflictSumOfHistogramGreaterThanColgroupCard));
		p.setProperty("CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE", String.valueOf(conflictSumOfHistogramFrequencyGreaterThanOne));
		p.setProperty("CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE", String.valueOf(conflictQuantileFrequencyOutOfRange));
		p.setProperty("CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER", String.valueOf(conflictNoncontinuousQuantileNumber));
		p.setProperty("CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE", String.valueOf(conflictQuantileHighvalueLessThanLowvalue));
		p.setProperty("CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE", String.valueOf(conflictQuantileHighvalueGreaterThanNextLowvalue));
		p.setProperty("CONFLICT.INCONSISTENT_DRF", String.valueOf(conflictInconsistentDRF));
		p.setProperty("CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX", String.valueOf(conflictInconsistentDRFInPartitionedIndex));		
		p.setProperty("CONFLICT.DRF_LESS_THAN_NPAGES", String.valueOf(conflictDRFLessThanNpages));
		p.setProperty("CONFLICT.DRF_GREATER_THAN_TABCARD", String.valueOf(conflictDRFGreaterThanTabcard));			
		
		// The caller owns the returned map; this object keeps no reference to it.
		return p;
	}

	/**
	 * Returns a new instance built with the constructor and filled field by field, so it starts
	 * from declared defaults before the copies below.
	 */
	@Override
	public Object clone() {
		try {
			super.clone();
		} catch (CloneNotSupportedException e) {
		}
		
		// Fields not copied below keep their declared defaults in the clone: checkPointSkew,
		// checkRangeSkew, checkCorrelation, db2Version and serverTimestamp.
		WSAParameters paras = new WSAParameters();
		// Copying useDerby keeps a value set directly on the public field, which toProperties
		// would not carry.
		paras.useDerby = useDerby;
		paras.obsoleteStatisticsChecked = obsoleteStatisticsChecked;
		paras.daysOfObsoleteStatistics = daysOfObsoleteStatistics;
		paras.enableSampling = enableSampling;
		paras.volatileTableEnabled = volatileTableEnabled;
		paras.xmlEnabled = xmlEnabled;
		paras.drfEnabled = drfEnabled;
		paras.toleranceEnabled = toleranceEnabled;
		paras.daysOfTolerantPeriod = daysOfTolerantPeriod;
		paras.blankLiteralEnabled = blankLiteralEnabled;
		paras.predefinedDefaultValueEnabled = predefinedDefaultValueEnabled;
		// The policy reference is shared between both instances, not copied.
		paras.weightPolicy = weightPolicy;
		paras.aggressiveColgroupCollect = aggressiveColgroupCollect;
		paras.samplingThreshold = samplingThreshold;
		paras.samplingRate = samplingRate;
		paras.frequencyValueCount = frequencyValueCount;
		
		paras.runstatsReport = runstatsReport;
		paras.collectHistogramForLikeOp = collectHistogramForLikeOp;
		paras.collectHistogramForRangeOp = collectHistogramForRangeOp;
		paras.quantileCount = quantileCount;
		paras.sortNumber = sortNumber;
		// String values are immutable, so sharing them ties no later change in one instance to the
		// other.
		paras.sortDevt = sortDevt;
		paras.uniformThreshold = uniformThreshold;
		paras.colFreqThreshold = colFreqThreshold;
		paras.colgroupFreqThreshold = colgroupFreqThreshold;
		paras.colHistThreshold = colHistThreshold;
		paras.colgroupHistThreshold = colgroupHistThreshold;
		
		// Copied, so a clone of a loaded instance keeps true rather than the declared false.
		paras.corrRuleOfHighColCardEnabled = corrRuleOfHighColCardEnabled;
		
		paras.conflictTabcardLessThanColcard = conflictTabcardLessThanColcard;
		paras.conflictTabcardLessThanColgroupCard = conflictTabcardLessThanColgroupCard;
		paras.conflictTabcardLessThanIndexKeycard = conflictTabcardLessThanIndexKeycard;
		paras.conflictTabcardNotEqualUniqueIndexFullkeycard = conflictTabcardNotEqualUniqueIndexFullkeycard;
		paras.conflictIndexFullkeycardLessThanFirstkeycard = conflictIndexFullkeycardLessThanFirstkeycard; 
		paras.conflictIndexFullkeycardLessThanAnyKeyCard = conflictIndexFullkeycardLessThanAnyKeyCard;
		paras.conflictSingleColIndexFullkeycardNotEqualFirstkeycard = conflictSingleColIndexFullkeycardNotEqualFirstkeycard;
		paras.conflictColgroupCardGreaterThanSupersetColgroupCard = conflictColgroupCardGreaterThanSupersetColgroupCard;
		paras.conflictSumOfFrequencyGreaterThanOne =  conflictSumOfFrequencyGreaterThanOne;
		paras.conflictFrequencyOutOfRange = conflictFrequencyOutOfRange; 
		paras.conflictNumberOfFrequencyRecordsGreaterThanColgroupCard = conflictNumberOfFrequencyRecordsGreaterThanColgroupCard; 
		paras.conflictMaximumFrequencyLessThanColgroupCard = conflictMaximumFrequencyLessThanColgroupCard; //reciprocal
		paras.conflictProductOfColcardLessThanColgroupCard = conflictProductOfColcardLessThanColgroupCard;
		paras.conflictDifferentColgroupCardFromIndexes = conflictDifferentColgroupCardFromIndexes;
		paras.conflictDifferentColgroupCardFromColdistAndIndex = conflictDifferentColgroupCardFromColdistAndIndex;		
		paras.conflictDifferentSingleColColgroupCardFromIndexes = conflictDifferentSingleColColgroupCardFromIndexes;
		paras.conflictDifferentSingleColColgroupCardFromColdistAndIndex = conflictDifferentSingleColColgroupCardFromColdistAndIndex;
		paras.conflictQuantileCardGreaterThanColcard = conflictQuantileCardGreaterThanColcard;
		paras.conflictQuantileCardGreaterThanColgroupCard = conflictQuantileCardGreaterThanColgroupCard;
		paras.conflictSumOfHistogramGreaterThanColcard = conflictSumOfHistogramGreaterThanColcard;
		paras.conflictSumOfHistogramGreaterThanColgroupCard = conflictSumOfHistogramGreaterThanColgroupCard;
		paras.conflictSumOfHistogramFrequencyGreaterThanOne = conflictSumOfHistogramFrequencyGreaterThanOne;
		paras.conflictQuantileFrequencyOutOfRange = conflictQuantileFrequencyOutOfRange;
		paras.conflictNoncontinuousQuantileNumber = conflictNoncontinuousQuantileNumber;
		paras.conflictQuantileHighvalueLessThanLowvalue = conflictQuantileHighvalueLessThanLowvalue;
		paras.conflictQuantileHighvalueGreaterThanNextLowvalue = conflictQuantileHighvalueGreaterThanNextLowvalue;
		paras.conflictInconsistentDRF = conflictInconsistentDRF;
		paras.conflictInconsistentDRFInPartitionedIndex = conflictInconsistentDRFInPartitionedIndex;
		paras.conflictDRFLessThanNpages = conflictDRFLessThanNpages;
		paras.conflictDRFGreaterThanTabcard = conflictDRFGreaterThanTabcard;		
		
		
		// The RUNSTATS choices are copied here even though toProperties does not write them.
		paras.history = history;
		paras.shareLevel = shareLevel;
		paras.update = update;
		
		// A new list holding the same strings, so adding to or clearing the clone's list leaves
		// this instance's list unchanged.
		paras.defaultLiterals = new ArrayList<String>(defaultLiterals);
		// The result is typed as Object, so callers cast it back to WSAParameters.
		return paras;
	}
}
