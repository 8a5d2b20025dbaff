/*
 * Registers default values for three lexical-similarity preference keys in the inherited
 * preference store and exposes each key name through a getter, so code holding this initializer
 * can look the stored values up.
 */
package com.ibm.datatools.metadata.discovery.algorithms.lexicalsimilarity;

import com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer;

public class LexicalSimilarityPreferenceInitializer 
	extends AlgorithmPreferenceInitializer {

	private static final String DISCOVERY_LEXICAL_SIMILARITY_REJECTION_THRESHOLD 
		= "discovery.LexicalSimilarity.RejectionThreshold";
	/**
	 * This default of 0.6 is lower than the 1.0 that LexicalSimilarityMetric starts with before
	 * configure runs.
	 */
	private static final double DISCOVERY_LEXICAL_SIMILARITY_REJECTION_THRESHOLD_DEFAULT = 0.6; 
	
	private static final String DISCOVERY_LEXICAL_SIMILARITY_CHECKED 
		= "discovery.LexicalSimilarity.checked";
	private static final boolean DISCOVERY_LEXICAL_SIMILARITY_CHECKED_DEFAULT
		= true;
	
	private static final String DISCOVERY_LEXICAL_SIMILARITY_COMPOSE_BY_SEQUENCE_POS_IN_LIST 
		= "discovery.LexicalSimilarity.ComposeBySequencePositionInList";
	private static final int DISCOVERY_LEXICAL_SIMILARITY_COMPOSE_BY_SEQUENCE_POS_IN_LIST_DEFAULT
		= 1;

	/**
	 * Each key is paired with its constant default: 0.6 for the threshold, true for checked and 1
	 * for the compose-by-sequence position.
	 */
	public void initializeDefaultPreferences() {
		fPreferenceStore.setDefault(DISCOVERY_LEXICAL_SIMILARITY_REJECTION_THRESHOLD,
				DISCOVERY_LEXICAL_SIMILARITY_REJECTION_THRESHOLD_DEFAULT);
		fPreferenceStore.setDefault(DISCOVERY_LEXICAL_SIMILARITY_CHECKED, 
				DISCOVERY_LEXICAL_SIMILARITY_CHECKED_DEFAULT);
		fPreferenceStore.setDefault(DISCOVERY_LEXICAL_SIMILARITY_COMPOSE_BY_SEQUENCE_POS_IN_LIST,
				DISCOVERY_LEXICAL_SIMILARITY_COMPOSE_BY_SEQUENCE_POS_IN_LIST_DEFAULT);
	}

	public String getRejectionThresholdString() {
		return DISCOVERY_LEXICAL_SIMILARITY_REJECTION_THRESHOLD;
	}

	public String getCheckedString() {
		return DISCOVERY_LEXICAL_SIMILARITY_CHECKED;
	}

	public String getComposeBySequencePositionInListString() {
		return DISCOVERY_LEXICAL_SIMILARITY_COMPOSE_BY_SEQUENCE_POS_IN_LIST;
	}
	

}
