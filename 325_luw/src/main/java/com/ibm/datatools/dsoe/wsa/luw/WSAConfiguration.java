/*
 * Holds the options of one workload statistics analysis as fields that start at built-in defaults
 * and are overwritten by validateConfig from a Properties set. Boolean keys are read first through
 * bool, which accepts only true or false in any letter case. Numeric and text keys follow in one
 * try block, where key always names the entry being read, so a NumberFormatException is reported
 * against that entry. The settings are then read through the getters; only the frequency and
 * quantile counts can be changed afterwards through setters.
 */
package com.ibm.datatools.dsoe.wsa.luw;

import java.util.Properties;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAConst;

/**
 * The options of one workload statistics analysis, read from the WSA_*_LUW parameters. A missing
 * parameter keeps its default (the defaults of the single-statement advisor); a parameter given
 * with a value that does not parse fails the analysis with INVALID_CONFIG_PARA naming the key. An
 * empty UTIL_IMPACT_PRIORITY or REPEATABLE value turns that clause off.
 */
public class WSAConfiguration {

	private boolean volatileEnabled = true;

	private boolean checkXMLStats = true;

	private boolean checkCorrelation = true;

	private boolean checkObsoleteStats = true;

	private boolean checkStatsView = true;

	private boolean checkDetailedIndexStats = true;

	private double obsoleteDays = 7;

	private boolean throttleThresholdEnabled = true;

	private int throttleThreshold = 50;

	private int frequencyValueCount = 15;

	private int quantileCount = 25;

	private String tableAccess = "ALLOW WRITE ACCESS";

	private String samplingMethod = "BERNOULLI";

	private long samplingThreshold = 1000000;

	private double samplingRate = 40;

	private boolean repeatableEnabled = true;

	private int repeatable = 50;

	/**
	 * A null set leaves every field at its default. Each field is assigned as soon as its key is
	 * read, so a failure partway leaves the earlier keys applied and the later fields at their
	 * previous values.
	 */
	public void validateConfig(Properties parameters) throws DSOEException {
		if (parameters == null) {
			return;
		}
		volatileEnabled = bool(parameters, WSAConst.WSA_ENABLE_VOLATILE, volatileEnabled);
		checkXMLStats = bool(parameters, WSAConst.WSA_ENABLE_XML, checkXMLStats);
		checkCorrelation = bool(parameters, WSAConst.WSA_CHECK_COLUMN_GROUPS, checkCorrelation);
		checkObsoleteStats = bool(parameters, WSAConst.WSA_CHECK_OBSOLETE_STATS, checkObsoleteStats);
		checkStatsView = bool(parameters, WSAConst.WSA_CHECK_STATS_VIEW, checkStatsView);
		checkDetailedIndexStats = bool(parameters, WSAConst.WSA_CHECK_DETAILED_INDEX_STATS, checkDetailedIndexStats);

		String key = null;
		try {
			key = WSAConst.WSA_OBSOLETE_DAYS_LUW;
			String v = parameters.getProperty(key);
			// Parsed as a double, so a fractional day count such as 1.5 is accepted; the value is
			// trimmed before parsing.
			if (v != null) obsoleteDays = Double.parseDouble(v.trim());

			key = WSAConst.WSA_UTIL_IMPACT_PRIORITY;
			v = parameters.getProperty(key);
			if (v != null) {
				// Example: " 30 " enables throttling with threshold 30; a blank value disables it
				// and leaves throttleThreshold at its earlier value, 50 by default; "abc" sets the
				// flag true and then fails the parse.
				throttleThresholdEnabled = v.trim().length() > 0;
				if (throttleThresholdEnabled) throttleThreshold = Integer.parseInt(v.trim());
			}

			key = WSAConst.WSA_FREQUENCY_VALUE_COUNT;
			v = parameters.getProperty(key);
			if (v != null) frequencyValueCount = Integer.parseInt(v.trim());

			key = WSAConst.WSA_QUANTILE_COUNT;
			v = parameters.getProperty(key);
			if (v != null) quantileCount = Integer.parseInt(v.trim());

			key = WSAConst.WSA_TABLE_ACCESS_OPTION;
			v = parameters.getProperty(key);
			// Stored as given, without trimming or parsing, so any text here is accepted.
			if (v != null) tableAccess = v;

			key = WSAConst.WSA_TABLE_SAMPLE_METHOD;
			v = parameters.getProperty(key);
			if (v != null) samplingMethod = v;

			key = WSAConst.WSA_SAMPLING_THRESHOLD;
			v = parameters.getProperty(key);
			if (v != null) samplingThreshold = Long.parseLong(v.trim());

			key = WSAConst.WSA_SAMPLING_PERCENTAGE_RATE;
			v = parameters.getProperty(key);
			if (v != null) samplingRate = Double.parseDouble(v.trim());

			key = WSAConst.WSA_REPEATABLE;
			v = parameters.getProperty(key);
			if (v != null) {
				repeatableEnabled = v.trim().length() > 0;
				// Same pattern as the utility-impact priority: a blank value switches the clause
				// off and keeps the old repeatable value, otherwise the trimmed text must be an
				// integer.
				if (repeatableEnabled) repeatable = Integer.parseInt(v.trim());
			}
		} catch (NumberFormatException e) {
			// Only NumberFormatException is converted, and the original exception is kept as the
			// cause.
			throw new DSOEException(e, new OSCMessage(WSAConst.INVALID_CONFIG_PARA, new String[] { key }));
		}
	}

	/**
	 * Returns dflt when the key is absent. Surrounding blanks are ignored, so " TRUE " gives true,
	 * while anything else, such as "yes" or "1", throws INVALID_CONFIG_PARA for that key with no
	 * cause.
	 */
	private static boolean bool(Properties parameters, String key, boolean dflt) throws DSOEException {
		String v = parameters.getProperty(key);
		if (v == null) return dflt;
		if (v.trim().equalsIgnoreCase("true")) return true;
		if (v.trim().equalsIgnoreCase("false")) return false;
		throw new DSOEException(null, new OSCMessage(WSAConst.INVALID_CONFIG_PARA, new String[] { key }));
	}

	public boolean isVolatileEnabled() {
		return volatileEnabled;
	}

	public boolean isCheckXMLStats() {
		return checkXMLStats;
	}

	public boolean isCheckCorrelation() {
		return checkCorrelation;
	}

	public boolean isCheckObsoleteStats() {
		return checkObsoleteStats;
	}

	public boolean isCheckStatsView() {
		return checkStatsView;
	}

	public boolean isCheckDetailedIndexStats() {
		return checkDetailedIndexStats;
	}

	public double getObsoleteDays() {
		return obsoleteDays;
	}

	public boolean isThrottleThresholdEnabled() {
		return throttleThresholdEnabled;
	}

	public int getThrottleThreshold() {
		return throttleThreshold;
	}

	public int getFrequencyValueCount() {
		return frequencyValueCount;
	}

	public void setFrequencyValueCount(int frequencyValueCount) {
		this.frequencyValueCount = frequencyValueCount;
	}

	public int getQuantileCount() {
		return quantileCount;
	}

	public void setQuantileCount(int quantileCount) {
		this.quantileCount = quantileCount;
	}

	public String getTableAccess() {
		return tableAccess;
	}

	public String getSamplingMethod() {
		return samplingMethod;
	}

	public long getSamplingThreshold() {
		return samplingThreshold;
	}

	public double getSamplingRate() {
		return samplingRate;
	}

	public boolean isRepeatableEnabled() {
		return repeatableEnabled;
	}

	public int getRepeatable() {
		return repeatable;
	}
}
