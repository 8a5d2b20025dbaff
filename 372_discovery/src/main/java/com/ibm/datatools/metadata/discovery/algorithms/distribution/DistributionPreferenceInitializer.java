/*
 * Registers default values for the six preference keys of the distribution algorithm in the
 * inherited preference store. Each key name is also exposed through a getter, so code that works
 * through the base class can reach these settings without the literal strings.
 */
package com.ibm.datatools.metadata.discovery.algorithms.distribution;

import com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer;

/**
 * A preference initializer for the distribution algorithm
 *
 */
public class DistributionPreferenceInitializer extends AlgorithmPreferenceInitializer {

	/**
	 * Every key shares the discovery.Distribution prefix and is paired with the default constant
	 * declared right after it.
	 */
	private static final String DISCOVERY_DISTRIBUTION_REJECTION_THRESHOLD = "discovery.Distribution.RejectionThreshold";

	private static final double DISCOVERY_DISTRIBUTION_REJECTION_THRESHOLD_DEFAULT = 1.0;

	private static final String DISCOVERY_DISTRIBUTION_CHECKED = "discovery.Distribution.checked";

	private static final boolean DISCOVERY_DISTRIBUTION_CHECKED_DEFAULT = false;

	private static final String DISCOVERY_DISTRIBUTION_SAMPLING_RATE = "discovery.Distribution.SamplingRate";

	/**
	 * Held as an int percentage-style value here, while SingleMetricConfig carries the sampling
	 * rate as a double.
	 */
	private static final int DISCOVERY_DISTRIBUTION_SAMPLING_RATE_DEFAULT = 20;

	private static final String DISCOVERY_DISTRIBUTION_MAX_SAMPLING_SIZE = "discovery.Distribution.MaxSamplingSize";

	private static final int DISCOVERY_DISTRIBUTION_MAX_SAMPLING_SIZE_DEFAULT = 100;

	private static final String DISCOVERY_DISTRIBUTION_COMPOSE_BY_WEIGHT_PERCENTAGE = "discovery.Distribution.ComposeByWeightPercentage";

	private static final int DISCOVERY_DISTRIBUTION_COMPOSE_BY_WEIGHT_PERCENTAGE_DEFAULT = 100;

	private static final String DISCOVERY_DISTRIBUTION_COMPOSE_BY_SEQUENCE_POS_IN_LIST = "discovery.Distribution.ComposeBySequencePositionInList";

	private static final int DISCOVERY_DISTRIBUTION_COMPOSE_BY_SEQUENCE_POS_IN_LIST_DEFAULT = 3;

	/**
	 * Writes defaults only, one per key: the rejection threshold is a double, the checked flag a
	 * boolean and the other four are ints, so each call resolves to the matching setDefault
	 * overload.
	 */
	public void initializeDefaultPreferences() {
		fPreferenceStore.setDefault( DISCOVERY_DISTRIBUTION_REJECTION_THRESHOLD, DISCOVERY_DISTRIBUTION_REJECTION_THRESHOLD_DEFAULT );
		fPreferenceStore.setDefault( DISCOVERY_DISTRIBUTION_CHECKED, DISCOVERY_DISTRIBUTION_CHECKED_DEFAULT );
		fPreferenceStore.setDefault( DISCOVERY_DISTRIBUTION_SAMPLING_RATE, DISCOVERY_DISTRIBUTION_SAMPLING_RATE_DEFAULT );
		fPreferenceStore.setDefault( DISCOVERY_DISTRIBUTION_MAX_SAMPLING_SIZE, DISCOVERY_DISTRIBUTION_MAX_SAMPLING_SIZE_DEFAULT );
		fPreferenceStore.setDefault( DISCOVERY_DISTRIBUTION_COMPOSE_BY_WEIGHT_PERCENTAGE, DISCOVERY_DISTRIBUTION_COMPOSE_BY_WEIGHT_PERCENTAGE_DEFAULT );
		fPreferenceStore.setDefault( DISCOVERY_DISTRIBUTION_COMPOSE_BY_SEQUENCE_POS_IN_LIST, DISCOVERY_DISTRIBUTION_COMPOSE_BY_SEQUENCE_POS_IN_LIST_DEFAULT );
	}

	/**
	 * The getters return key names, not values; a value is then looked up in the store under the
	 * returned key.
	 */
	public String getSamplingRateString() {
		return DISCOVERY_DISTRIBUTION_SAMPLING_RATE;
	}

	public String getMaxSamplingSizeString() {
		return DISCOVERY_DISTRIBUTION_MAX_SAMPLING_SIZE;
	}

	public String getRejectionThresholdString() {
		return DISCOVERY_DISTRIBUTION_REJECTION_THRESHOLD;
	}

	public String getCheckedString() {
		return DISCOVERY_DISTRIBUTION_CHECKED;
	}

	public String getComposeByWeightPercentageString() {
		return DISCOVERY_DISTRIBUTION_COMPOSE_BY_WEIGHT_PERCENTAGE;
	}

	public String getComposeBySequencePositionInListString() {
		return DISCOVERY_DISTRIBUTION_COMPOSE_BY_SEQUENCE_POS_IN_LIST;
	}

}
