/*
 * Registers default values for six signature-algorithm preference keys in the inherited
 * fPreferenceStore and exposes each key name through its own getter. Callers use the getters to
 * look up the stored values, so the defaults set here apply only until a value is set under the
 * same key.
 */
package com.ibm.datatools.metadata.discovery.algorithms.signature;

import com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer;

/**
 * Definitions of default preference name-value pairs of the signature 
 * discovery algorithm.
 *
 */

public class SignaturePreferenceInitializer extends AlgorithmPreferenceInitializer {

    //////////////////////////////////////////////////////////////////
	///  preference names and defaults                             ///
	//////////////////////////////////////////////////////////////////
	private static final String DISCOVERY_SIGNATURE_REJECTION_THRESHOLD ="discovery.Signature.RejectionThreshold";
	/**
	 * Set through the double form of setDefault, unlike the sampling and compose keys below, which
	 * use int.
	 */
	private static final double DISCOVERY_SIGNATURE_REJECTION_THRESHOLD_DEFAULT=1.0;

    private static final String DISCOVERY_SIGNATURE_CHECKED ="discovery.Signature.checked";
    /**
     * Defaults to false, so the stored flag for this algorithm starts cleared.
     */
    private static final boolean DISCOVERY_SIGNATURE_CHECKED_DEFAULT=false;

	private static final String DISCOVERY_SIGNATURE_SAMPLING_RATE="discovery.Signature.SamplingRate";
	private static final int DISCOVERY_SIGNATURE_SAMPLING_RATE_DEFAULT=20;

	private static final String DISCOVERY_SIGNATURE_MAX_SAMPLING_SIZE="discovery.Signature.MaxSamplingSize";
	private static final int DISCOVERY_SIGNATURE_MAX_SAMPLING_SIZE_DEFAULT=100; //sample at most 100 values


	private static final String DISCOVERY_SIGNATURE_COMPOSE_BY_WEIGHT_PERCENTAGE="discovery.Signature.ComposeByWeightPercentage";
	/**
	 * A default weight of 100 under the compose-by-weight key.
	 */
	private static final int DISCOVERY_SIGNATURE_COMPOSE_BY_WEIGHT_PERCENTAGE_DEFAULT=100;


	private static final String DISCOVERY_SIGNATURE_COMPOSE_BY_SEQUENCE_POS_IN_LIST =
		"discovery.Signature.ComposeBySequencePositionInList";
	/**
	 * The default position of this metric in the composite metric's sequence is 3.
	 */
	private static final int DISCOVERY_SIGNATURE_COMPOSE_BY_SEQUENCE_POS_IN_LIST_DEFAULT=3;



	/**
	 * Each key gets one setDefault call whose value type matches its constant, so a reader
	 * expecting a different type for a key would not see this default.
	 */
	public void initializeDefaultPreferences(){
		            fPreferenceStore.setDefault(DISCOVERY_SIGNATURE_REJECTION_THRESHOLD, 
                DISCOVERY_SIGNATURE_REJECTION_THRESHOLD_DEFAULT);

            fPreferenceStore.setDefault(DISCOVERY_SIGNATURE_CHECKED, 
                    DISCOVERY_SIGNATURE_CHECKED_DEFAULT);
 
		fPreferenceStore.setDefault(DISCOVERY_SIGNATURE_SAMPLING_RATE, 
                DISCOVERY_SIGNATURE_SAMPLING_RATE_DEFAULT);
		fPreferenceStore.setDefault(DISCOVERY_SIGNATURE_MAX_SAMPLING_SIZE, 
                DISCOVERY_SIGNATURE_MAX_SAMPLING_SIZE_DEFAULT);
		fPreferenceStore.setDefault(DISCOVERY_SIGNATURE_COMPOSE_BY_WEIGHT_PERCENTAGE, 
                DISCOVERY_SIGNATURE_COMPOSE_BY_WEIGHT_PERCENTAGE_DEFAULT);
		fPreferenceStore.setDefault(DISCOVERY_SIGNATURE_COMPOSE_BY_SEQUENCE_POS_IN_LIST,
                DISCOVERY_SIGNATURE_COMPOSE_BY_SEQUENCE_POS_IN_LIST_DEFAULT);
	}

	/**
	 * The getters return key names, never values; renaming a constant changes the key that both
	 * the defaults and every lookup through these getters use.
	 */
	public String getSamplingRateString(){
		return DISCOVERY_SIGNATURE_SAMPLING_RATE;
	}
	
	public String getMaxSamplingSizeString(){
		return DISCOVERY_SIGNATURE_MAX_SAMPLING_SIZE; 
	}
	
	public String getRejectionThresholdString(){
		return DISCOVERY_SIGNATURE_REJECTION_THRESHOLD; 
	}
    public String getCheckedString(){
        return DISCOVERY_SIGNATURE_CHECKED; 
    }

    
    public String getComposeByWeightPercentageString(){
        return DISCOVERY_SIGNATURE_COMPOSE_BY_WEIGHT_PERCENTAGE; 
    }

    /**
     * @return String, sequence position in list of this metric used by composite metric. 
     */
    public String getComposeBySequencePositionInListString(){
        return DISCOVERY_SIGNATURE_COMPOSE_BY_SEQUENCE_POS_IN_LIST; 
    } 

}
