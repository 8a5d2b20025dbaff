package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.util.Properties;

/**
 * This class stores all the configuration parameter values for statistics advisor
 * 
 */
public class SAParameters {
	
	// whether do volatile table check
	private boolean volatileTableEnabled = true;
	
	// whether do XML stats collection check
	private boolean xmlStatsCheckEnabled = true;
	
	// whether do inconsistent statistics check
	private boolean inconsistentStatisticsCheckEnabled = true;
	
	// whether do conservative check point skew check
	private boolean checkPointSkewConservative = false;

	// whether do aggressive check point skew check
	private boolean checkPointSkewAggresive = true;
		
	// whether do range skew check
	private boolean checkRangeSkew = true;

	// whether do correlation check
	private boolean checkCorrelation = true;

	// whether do statistics view check
	private boolean checkStatsView = true;

	// whether do sampled detailed index statistics for all indexes
	private boolean sampledDetailedIndex = true;

	// whether do obsolete statistics check
	private boolean checkObsoleteStats = true;

	// whether throttle threshold option is enabled
	private boolean throttleThresholdEnabled = true;

	// throttle threshold
	private int throttleThreshold = 50;

	// frequency value count
	private int frequencyValueCount = 15;	

	// quantile count
	private int quantileCount = 25;

	// table access option
	private String tableAccess = "ALLOW WRITE ACCESS";

	// sampling method
	private String samplingMethod =  "BERNOULLI";

	// sampling threshold
	private long samplingThreshold =  1000000;

	// sampling rate
	private double samplingRate = 40;

	// repeatable option
	// whether to specify the REPEATABLE option or not
	private boolean repeatableEnabled = true;

	// the REPEATABLE id
	private int repeatable = 50;
	
	// the threshold for obsolete report
	private double obsoleteThresholdInDays = 7;
	
	private static String className = SAParameters.class.getName();


	/**
	 * Get the value of xmlStatsCheckEnabled
	 * 
	 * @return xmlStatsCheckEnabled
	 */
	public boolean isXMLEnabled() {
		return xmlStatsCheckEnabled;
	}
	
	
	/**
	 * Get the value of the max number of frequent values collected.
	 * 
	 * @return frequencyValueCount
	 */
	public int getFrequencyValueCount() {
		return frequencyValueCount;
	}
	
	/**
	 * Get the value of inconsistentStatisticsCheckEnabled
	 * 
	 * @return inconsistentStatisticsCheckEnabled
	 */
	public boolean isInconsistentStatisticsCheckEnabled() {
		return inconsistentStatisticsCheckEnabled;
	}
	
	/**
	 * Get the value of the sampling rate.
	 * 
	 * @return samplingRate
	 */
	public double getSamplingRate() {
		return samplingRate;
	}
	
	/**
	 * Get the value of the sampling threshold.
	 * 
	 * @return samplingThreshold
	 */
	public long getSamplingThreshold() {
		return samplingThreshold;
	}
	
	/**
	 * Get the value of the number of quantiles to be collected.
	 * 
	 * @return quantileCount
	 */
	public int getQuantileCount() {
		return quantileCount;
	}
	
	/**
	 * Get the value of volatileTableEnabled
	 * 
	 * @return volatileTableEnabled
	 */
	public boolean isVolatileTableEnabled() {
		return volatileTableEnabled;
	}

	/**
	 * Get the value of checkPointSkewConservative
	 * 
	 * @return checkPointSkewConservative
	 */
	public boolean isCheckPointSkewConservative() {
		return checkPointSkewConservative;
	}
	
	/**
	 * Get the value of checkPointSkewAggresive
	 * 
	 * @return checkPointSkewAggresive
	 */
	public boolean isCheckPointSkewAggresive() {
		return checkPointSkewAggresive;
	}
	
	/**
	 * Get the value of checkRangeSkew
	 * 
	 * @return checkRangeSkew
	 */
	public boolean isCheckRangeSkew() {
		return checkRangeSkew;
	}

	/**
	 * Get the value of checkCorrelation
	 * 
	 * @return checkCorrelation
	 */
	public boolean isCheckCorrelation() {
		return checkCorrelation;
	}
	
	/**
	 * Get the value of checkStatsView
	 * 
	 * @return checkStatsView
	 */
	public boolean isCheckStatsView() {
		return checkStatsView;
	}
	
	/**
	 * Get the value of sampledDetailedIndex
	 * 
	 * @return sampledDetailedIndex
	 */
	public boolean isSampledDetailedIndex() {
		return sampledDetailedIndex;
	}
	
	/**
	 * Get the value of checkObsoleteStats
	 * 
	 * @return checkObsoleteStats
	 */
	public boolean isCheckObsoleteStats() {
		return checkObsoleteStats;
	}
	
	/**
	 * Get the value of throttleThresholdEnabled
	 * 
	 * @return throttleThresholdEnabled
	 */
	public boolean isThrottleThresholdEnabled() {
		return throttleThresholdEnabled;
	}
	
	/**
	 * Get the value of throttleThreshold
	 * 
	 * @return throttleThreshold
	 */
	public int getThrottleThreshold() {
		return throttleThreshold;
	}

	/**
	 * Get the table access option
	 * 
	 * @return tableAccess
	 */
	public String getTableAccess() {
		return tableAccess;
	}
	
	/**
	 * Get the sampling method
	 * 
	 * @return samplingMethod
	 */
	public String getSamplingMethod() {
		return samplingMethod;
	}
	
	/**
	 * Get the value of repeatableEnabled
	 * 
	 * @return repeatableEnabled
	 */
	public boolean isRepeatableEnabled() {
		return repeatableEnabled;
	}
	
	/**
	 * Get the value of repeatable
	 * 
	 * @return repeatable
	 */
	public int getRepeatable() {
		return repeatable;
	}
	
	/**
	 * Get obsolete statistics threshold in days
	 * 
	 * @return obsoleteThresholdInDays
	 */
	public double getObsoleteThresholdInDays() {
		return obsoleteThresholdInDays;
	}
	
	/**
	 * This method is used to load the configuration from the properties passed by UI
	 * 
	 * @param configuration
	 *             Properties passed by UI 
	 * @param checkIntegrity
	 *             check parameter inputs
	 * @throws InvalidConfigurationException
	 *             InvalidConfigurationException
	 */
	public void load(Properties configuration, boolean checkIntegrity) throws InvalidConfigurationException {
		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, "load", "Begin to load the configuration and "
					+ (checkIntegrity ? "checking integrity" : "not checking integrity"));
		}
		// With no properties, load fails only when integrity checking is on; otherwise every field
		// keeps its current value and no reset to defaults happens.
		if (configuration == null) {
			if (checkIntegrity) {
				throw new InvalidConfigurationException(null, new OSCMessage("", ""));
			}
		} else {
			
			if (Tracer.isEnabled()) {
				String message = new StringBuilder("Properties passed by UI:").append(configuration.toString())
						.toString();
				Tracer.trace(7, className, "load", message);
			}

			// Reaching here always resets every rule to its default before reading, so keys absent
			// from a non-strict load fall back to defaults rather than to earlier loaded values.
			loadCommonParameters(configuration, checkIntegrity);
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, "load", "Exit after loading the configuration");
		}
	}

	/**
	 * This method is used to load the common configuration parameters
	 * 
	 * @param configuration
	 *             the configuration
	 * @param checkIntegrity
	 *             check parameter inputs
	 * @throws InvalidConfigurationException
	 */
	private void loadCommonParameters(Properties configuration, boolean checkIntegrity)
			throws InvalidConfigurationException {
		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, "loadCommonParameters", "Begin to load common parameters and "
					+ (checkIntegrity ? "checking integrity" : "not checking integrity"));
		}

		// reset statistics advisor rules to default
		resetSARulestoDefault();
		
		// set statistics advisor related configurable parameters
		setSARulesFromPref(configuration, checkIntegrity);
		
		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, "loadCommonParameters",
					"Exit after loading common parameters");
		}
	}
	
	/**
	 * This method is used to clone current SAParameters object
	 */
	@Override
	public Object clone() {
		
		try {
			// The result of super.clone() is discarded and the copy is built by hand, so a field
			// added to the class must also be copied below or the clone silently carries its
			// default.
			super.clone();
		} catch (CloneNotSupportedException ex) {
		}

		// Strings are shared with the original; all other fields are primitives, so the copy is
		// independent of later changes to this object.
		SAParameters paras = new SAParameters();
		
		paras.volatileTableEnabled = this.volatileTableEnabled; 
		paras.xmlStatsCheckEnabled = this.xmlStatsCheckEnabled; 
		paras.checkCorrelation = this.checkCorrelation; 
		paras.inconsistentStatisticsCheckEnabled = this.inconsistentStatisticsCheckEnabled; 
		paras.sampledDetailedIndex = this.sampledDetailedIndex; 
		paras.checkStatsView = this.checkStatsView;
		paras.checkPointSkewAggresive = this.checkPointSkewAggresive;
		paras.checkPointSkewConservative = this.checkPointSkewConservative;
		paras.checkRangeSkew = this.checkRangeSkew;
		paras.checkObsoleteStats = this.checkObsoleteStats;
		paras.samplingThreshold = this.samplingThreshold; 
		paras.samplingRate =this. samplingRate;
		paras.frequencyValueCount = this.frequencyValueCount; 	
		paras.quantileCount = this.quantileCount; 
		paras.repeatableEnabled = this.repeatableEnabled;
		paras.repeatable = this.repeatable;	
		paras.tableAccess = this.tableAccess;
		paras.samplingMethod = this.samplingMethod; 
		paras.throttleThresholdEnabled = this.throttleThresholdEnabled;
		paras.throttleThreshold = this.throttleThreshold; 
		paras.obsoleteThresholdInDays = this.obsoleteThresholdInDays;
		
		return paras;
	}

	
	/**
	 * This method is used to reset statistics advisor rules to default
	 */
	private void resetSARulestoDefault() {
		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, "resetSARulestoDefault", "Reset load rules to default values");
		}

		 // These values must match the field initialisers so that a freshly constructed object and
		 // a reset one behave the same.
		 checkPointSkewAggresive = true;
		 checkPointSkewConservative = false;
		 checkRangeSkew = true;
		 volatileTableEnabled = true;
		 xmlStatsCheckEnabled = true;
		 checkCorrelation = true;
		 sampledDetailedIndex = true;
		 checkStatsView = true;
		 checkObsoleteStats = true;
		 obsoleteThresholdInDays = 7;
		 inconsistentStatisticsCheckEnabled = true;
		 throttleThresholdEnabled = true;
		 throttleThreshold = 50;
		 frequencyValueCount = 15;	 	
		 quantileCount = 25; 
		 tableAccess = "ALLOW WRITE ACCESS";
		 samplingMethod =  "BERNOULLI";
		 samplingThreshold =  1000000;
		 samplingRate = 40;
		 repeatableEnabled = true;
		 repeatable = 50;

		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, "resetSARulestoDefault", "Exit after reset load rules to default values");
		}
	}

	/**
	 * This method is used to set statistics advisor configuration parameters
	 * 
	 * @param configuration
	 *            the configuration
	 * @param checkIntegrity
	 *            check parameter inputs
	 * @throws InvalidConfigurationException
	 *             InvalidConfigurationException
	 */
	private void setSARulesFromPref(Properties configuration, boolean checkIntegrity)
			throws InvalidConfigurationException {
		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, "setSARulesFromPref",
					"Begin to load rules for CUSTOM quality level and "
                    + (checkIntegrity ? "checking integrity" : "not checking integrity"));
		}
		
		String value = null;
		
		// enable volatile table check
		value = configuration.getProperty("ENABLE_VOLATILE");
		// Booleans accept only the exact lowercase strings "true" and "false"; any other text,
		// including "TRUE" or surrounding spaces, throws even when integrity checking is off.
		if (value != null) {
			if (value.equals("false")) {
				volatileTableEnabled = false;
			} else if (value.equals("true")) {
				volatileTableEnabled = true;
			} else {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "ENABLE_VOLATILE"));
			}
		} else {
			if (checkIntegrity) {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "ENABLE_VOLATILE"));
			}
		}
		
		// enable XML statistics check
		value = configuration.getProperty("ENABLE_XML");
		if (value != null) {
			if (value.equals("false")) {
				xmlStatsCheckEnabled = false;
			} else if (value.equals("true")) {
				xmlStatsCheckEnabled = true;
			} else {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "ENABLE_XML"));
			}
		} else {
			if (checkIntegrity) {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "ENABLE_XML"));
			}
		}

		// enable correlation check
		value = configuration.getProperty("CHECK_COLUMN_GROUPS");
		if (value != null) {
			if (value.equals("false")) {
				checkCorrelation = false;
			} else if (value.equals("true")) {
				checkCorrelation = true;
			} else {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "CHECK_COLUMN_GROUPS"));
			}
		} else {
			if (checkIntegrity) {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "CHECK_COLUMN_GROUPS"));
			}
		}
		
		// enable sampled detailed index statistics for all indexes
		value = configuration.getProperty("CHECK_DETAILED_INDEX_STATS");
		if (value != null) {
			if (value.equals("true")) {
				sampledDetailedIndex = true;
			} else if (value.equals("false")) {
				sampledDetailedIndex = false;
			} else {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "CHECK_DETAILED_INDEX_STATS"));
			}
		} else {
			if (checkIntegrity) {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "CHECK_DETAILED_INDEX_STATS"));
			}
		}

		// enable statistics view check
		value = configuration.getProperty("CHECK_STATS_VIEW");
		if (value != null) {
			if (value.equals("true")) {
				checkStatsView = true;
			} else if (value.equals("false")) {
				checkStatsView = false;
			} else {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "CHECK_STATS_VIEW"));
			}
		} else {
			if (checkIntegrity) {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "CHECK_STATS_VIEW"));
			}
		}
		
		// check obsolete stats
		boolean localCheckObsoleteStats = false;
		value = configuration.getProperty("STATISTICS.OBSOLETE");
		if (value != null) {
			if (value.equals("true")) {
				checkObsoleteStats = localCheckObsoleteStats = true;	
			} else if (value.equals("false")) {
				checkObsoleteStats = false;
			} else {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "STATISTICS.OBSOLETE"));
			}
		} else {
			if (checkIntegrity) {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "STATISTICS.OBSOLETE"));
			}
		}
		
		if (localCheckObsoleteStats) {
			value = configuration.getProperty("OBSOLETE.DAYS");
			try {
				if (value != null) {
					// Any double parses, including zero, negatives, NaN and Infinity; no range is
					// enforced.
					obsoleteThresholdInDays = Double.parseDouble(value);
				} else {
					if (checkIntegrity) {
						throw new InvalidConfigurationException(null, new OSCMessage(
								"07010101", "OBSOLETE.DAYS"));
					}
				}
			} catch (NumberFormatException e) {
				throw new InvalidConfigurationException(e, new OSCMessage(
						"07010101", "OBSOLETE.DAYS"));
			}
		}
		
		// enable inconsistent statistics check
		value = configuration.getProperty("CHECK_INCONSISTENT_STATS");
		if (value != null) {
			if (value.equals("true")) {
				inconsistentStatisticsCheckEnabled = true;
			} else if (value.equals("false")) {
				inconsistentStatisticsCheckEnabled = false;
			} else {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "CHECK_INCONSISTENT_STATS"));
			}
		} else {
			if (checkIntegrity) {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "CHECK_INCONSISTENT_STATS"));
			}
		}
		
		// enable throttle threshold
		boolean localThrottleThresholdEnabled = false;
		value = configuration.getProperty("UTIL_IMPACT_PRIORITY_ENABLE");
		if (value != null) {
			if (value.equals("false")) {
				throttleThresholdEnabled = false;
			} else if (value.equals("true")) {
				// The threshold below is read only when this load enables the option; disabling it
				// keeps the reset value of 50.
				localThrottleThresholdEnabled = true;
				throttleThresholdEnabled = true;
			} else {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "UTIL_IMPACT_PRIORITY_ENABLE"));
			}
		} else {
			if (checkIntegrity) {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "UTIL_IMPACT_PRIORITY_ENABLE"));
			}
		}

		if (localThrottleThresholdEnabled) {
			value = configuration.getProperty("UTIL_IMPACT_PRIORITY");
			try {
				if (value != null) {
					// An unparsable number always throws, regardless of checkIntegrity; only a
					// missing key is tolerated in non-strict mode.
					throttleThreshold = Integer.parseInt(value);
				} else {
					if (checkIntegrity) {
						throw new InvalidConfigurationException(null, new OSCMessage(
								"07010101", "UTIL_IMPACT_PRIORITY"));
					}
				}
			} catch (NumberFormatException e) {
				throw new InvalidConfigurationException(e, new OSCMessage(
						"07010101", "UTIL_IMPACT_PRIORITY"));
			}
		}
		

		// frequent value count
		value = configuration.getProperty("FREQUENCY.VALUE.COUNT");
		try {
			if (value != null) {
				frequencyValueCount = Integer.parseInt(value);
			} else {
				if (checkIntegrity) {
					throw new InvalidConfigurationException(null, new OSCMessage(
							"07010101", "FREQUENCY.VALUE.COUNT"));
				}
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101", "FREQUENCY.VALUE.COUNT"));
		}
		
		// quantile count
		value = configuration.getProperty("QUANTILE.COUNT");
		try {
			if (value != null) {
				quantileCount = Integer.parseInt(value);
			} else {
				if (checkIntegrity) {
					throw new InvalidConfigurationException(null, new OSCMessage(
							"07010101", "QUANTILE.COUNT"));
				}
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101", "QUANTILE.COUNT"));
		}
		
		// table access option
		value = configuration.getProperty("TABLE_ACCESS_OPTION");
		if (value != null) {
			// Taken verbatim with no validation, so an empty string replaces the default.
			tableAccess = value;
		} else {
			if (checkIntegrity) {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "TABLE_ACCESS_OPTION"));
			}
		}
		
		// sampling method option
		value = configuration.getProperty("TABLE_SAMPLE_METHOD");
		if (value != null) {
			samplingMethod = value;
		} else {
			if (checkIntegrity) {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "TABLE_SAMPLE_METHOD"));
			}
		}
		
		// sampling threshold option
		value = configuration.getProperty("SAMPLING.THRESHOLD");
		try {
			if (value != null) {
				// Parsed as long to match the field type.
				samplingThreshold = Long.parseLong(value);
			} else {
				if (checkIntegrity) {
					throw new InvalidConfigurationException(null, new OSCMessage(
							"07010101", "SAMPLING.THRESHOLD"));

				}
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101", "SAMPLING.THRESHOLD"));
		}
		
		// sampling rate
		value = configuration.getProperty("SAMPLING.PERCENTAGE.RATE");
		try {
			if (value != null) {
				// The default 40 suggests a percentage, but no range is checked here.
				samplingRate = Double.parseDouble(value);
			} else {
				if (checkIntegrity) {
					throw new InvalidConfigurationException(null, new OSCMessage(
							"07010101", "SAMPLING.PERCENTAGE.RATE"));
				}
			}
		} catch (NumberFormatException e) {
			throw new InvalidConfigurationException(e, new OSCMessage(
					"07010101", "SAMPLING.PERCENTAGE.RATE"));
		}
		
		
		// repeatable
		boolean localRepeatableEnabled = false;
		value = configuration.getProperty("REPEATABLE_ENABLE");
		if (value != null) {
			if (value.equals("false")) {
				repeatableEnabled = false;
			} else if (value.equals("true")) {
				localRepeatableEnabled = true;
				repeatableEnabled = true;
			} else {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "REPEATABLE_ENABLE"));
			}
		} else {
			if (checkIntegrity) {
				throw new InvalidConfigurationException(null, new OSCMessage(
						"07010101", "REPEATABLE_ENABLE"));
			}
		}

		if (localRepeatableEnabled) {
		
			// repeatable id
			try {
				// Read only when REPEATABLE_ENABLE is "true" in this load; otherwise the id stays
				// at the reset default of 50.
				value = configuration.getProperty("REPEATABLE");
				if (value != null) {
					repeatable = Integer.parseInt(value);
				} else {
					if (checkIntegrity) {
						throw new InvalidConfigurationException(null, new OSCMessage(
								"07010101", "REPEATABLE"));
					}
				}
			} catch (NumberFormatException e) {
				throw new InvalidConfigurationException(e, new OSCMessage(
						"07010101", "REPEATABLE"));
			}

		}

		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, "setSARulesFromPref", "Exit after loading rules for CUSTOM quality level");
		}

	}


}
