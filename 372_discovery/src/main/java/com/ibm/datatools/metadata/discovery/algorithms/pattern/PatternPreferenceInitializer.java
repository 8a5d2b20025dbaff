/*
 * Registers default values for the pattern metric's preferences and reports the key each one is
 * stored under. initializeDefaultPreferences puts six defaults into the inherited
 * fPreferenceStore, and each get...String method returns the matching key, so code holding only
 * the key can look the value up.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer;

/**
 * Initializes the default preference values for the pattern discovery algorithm.
 */
public class PatternPreferenceInitializer extends AlgorithmPreferenceInitializer {

	/**
	 * Key strings are the names stored values are found under; changing one leaves values saved
	 * under the old name unread.
	 */
	private final static String DISCOVERY_PATTERN_REJECTION_THRESHOLD = "discovery.Pattern.RejectionThreshold";

	/**
	 * Stored through the double overload of setDefault, so it must be read back as a double.
	 */
	private final static double DISCOVERY_PATTERN_REJECTION_THRESHOLD_DEFAULT = 0.7;

	private final static String DISCOVERY_PATTERN_CHECKED = "discovery.Pattern.checked";

	private final static boolean DISCOVERY_PATTERN_CHECKED_DEFAULT = false;

	private final static String DISCOVERY_PATTERN_SAMPLING_RATE = "discovery.Pattern.SamplingRate";

	/**
	 * Whole-number sampling defaults: a sampling rate of 20 and a maximum sample size of 100.
	 */
	private final static int DISCOVERY_PATTERN_SAMPLING_RATE_DEFAULT = 20;

	private final static String DISCOVERY_PATTERN_MAX_SAMPLING_SIZE = "discovery.Pattern.MaxSamplingSize";

	private final static int DISCOVERY_PATTERN_MAX_SAMPLING_SIZE_DEFAULT = 100;
	
	private final static String DISCOVERY_PATTERN_COMPOSE_BY_WEIGHT_PERCENTAGE = "discovery.Pattern.ComposeByWeightPercentage";

	/**
	 * Defaults for the two compose-by settings: a weight percentage of 100 and a list position of
	 * 5.
	 */
	private final static int DISCOVERY_PATTERN_COMPOSE_BY_WEIGHT_PERCENTAGE_DEFAULT = 100;

	private final static String DISCOVERY_PATTERN_COMPOSE_BY_SEQUENCE_POS_IN_LIST = "discovery.Pattern.ComposeBySequencePositionInList";

	private final static int DISCOVERY_PATTERN_COMPOSE_BY_SEQUENCE_POS_IN_LIST_DEFAULT = 5;
	
	
	/**
	 * setDefault records only defaults; a value the user has stored under the same key still wins
	 * when read.
	 */
	public void initializeDefaultPreferences() {
        
		fPreferenceStore.setDefault(DISCOVERY_PATTERN_REJECTION_THRESHOLD , DISCOVERY_PATTERN_REJECTION_THRESHOLD_DEFAULT);
		fPreferenceStore.setDefault(DISCOVERY_PATTERN_CHECKED, DISCOVERY_PATTERN_CHECKED_DEFAULT);
		fPreferenceStore.setDefault(DISCOVERY_PATTERN_SAMPLING_RATE , DISCOVERY_PATTERN_SAMPLING_RATE_DEFAULT );
		fPreferenceStore.setDefault(DISCOVERY_PATTERN_MAX_SAMPLING_SIZE, DISCOVERY_PATTERN_MAX_SAMPLING_SIZE_DEFAULT);
		fPreferenceStore.setDefault(DISCOVERY_PATTERN_COMPOSE_BY_WEIGHT_PERCENTAGE, DISCOVERY_PATTERN_COMPOSE_BY_WEIGHT_PERCENTAGE_DEFAULT);
		fPreferenceStore.setDefault(DISCOVERY_PATTERN_COMPOSE_BY_SEQUENCE_POS_IN_LIST, DISCOVERY_PATTERN_COMPOSE_BY_SEQUENCE_POS_IN_LIST_DEFAULT);

	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer#getSamplingRateString()
	 */
	public String getSamplingRateString() {
		// Returns the key, not the value, and so does every getter below.
		return DISCOVERY_PATTERN_SAMPLING_RATE;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer#getMaxSamplingSizeString()
	 */
	public String getMaxSamplingSizeString() {
		return DISCOVERY_PATTERN_MAX_SAMPLING_SIZE;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer#getRejectionThresholdString()
	 */
	public String getRejectionThresholdString() {
		return DISCOVERY_PATTERN_REJECTION_THRESHOLD;
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer#getCheckedString()
	 */
	public String getCheckedString() {
		return DISCOVERY_PATTERN_CHECKED;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer#getComposeByWeightPercentageString()
	 */
	public String getComposeByWeightPercentageString() {
		return DISCOVERY_PATTERN_COMPOSE_BY_WEIGHT_PERCENTAGE;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer#getComposeBySequencePositionInListString()
	 */
	public String getComposeBySequencePositionInListString() {
		return DISCOVERY_PATTERN_COMPOSE_BY_SEQUENCE_POS_IN_LIST;
	}

}
