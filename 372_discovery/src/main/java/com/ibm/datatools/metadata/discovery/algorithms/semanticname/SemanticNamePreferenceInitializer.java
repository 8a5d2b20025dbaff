/*
 * Supplies the default preference values for the semantic-name matching algorithm and exposes the
 * preference keys those values are stored under. initializeDefaultPreferences writes four defaults
 * into the store inherited from AlgorithmPreferenceInitializer. The get...String methods hand out
 * the same key strings, so callers read and write exactly the values the defaults were registered
 * for.
 */
package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

import com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer;

public class SemanticNamePreferenceInitializer extends AlgorithmPreferenceInitializer {
	private static final String DISCOVERY_SEMANTIC_NAME_REJECTION_THRESHOLD = "discovery.SemanticName.RejectionThreshold"; //$NON-NLS-1$
	private static final double DISCOVERY_SEMANTIC_NAME_REJECTION_THRESHOLD_DEFAULT = 0.4;
	
	private static final String DISCOVERY_SEMANTIC_NAME_CHECKED = "discovery.SemanticName.checked"; //$NON-NLS-1$
	private static final boolean DISCOVERY_SEMANTIC_NAME_CHECKED_DEFAULT = false;
	
	private static final String DISCOVERY_SEMANTIC_NAME_COMPOSE_BY_SEQUENCE_POS_IN_LIST = "discovery.SemanticName.ComposeBySequencePositionInList"; //$NON-NLS-1$
	private static final int DISCOVERY_SEMANTIC_NAME_COMPOSE_BY_SEQUENCE_POS_IN_LIST_DEFAULT = 2;
	
	/**
	 * The value stored under this key is one of the five int constants below, 0 through 4, and the
	 * default registered here is 0.
	 */
	private static final String DISCOVERY_SEMANTIC_NAME_THESAURUS_OPTION = "discovery.SemanticName.ThesaurusOption"; //$NON-NLS-1$
	public static final int DISCOVERY_SEMANTIC_NAME_THESAURUS_OPTION_NONE = 0;
	public static final int DISCOVERY_SEMANTIC_NAME_THESAURUS_OPTION_WORDNET = 1;
	public static final int DISCOVERY_SEMANTIC_NAME_THESAURUS_OPTION_SUREWORD = 2;
	public static final int DISCOVERY_SEMANTIC_NAME_THESAURUS_OPTION_BOTH = 3;
	public static final int DISCOVERY_SEMANTIC_NAME_THESAURUS_OPTION_MODIFIED = 4;
	
	public SemanticNamePreferenceInitializer() {
		super();
	}

	/**
	 * Writes defaults only: threshold 0.4, checked flag false, list position 2 and thesaurus
	 * option NONE.
	 */
	public void initializeDefaultPreferences() {
		fPreferenceStore.setDefault(DISCOVERY_SEMANTIC_NAME_REJECTION_THRESHOLD, DISCOVERY_SEMANTIC_NAME_REJECTION_THRESHOLD_DEFAULT);
		fPreferenceStore.setDefault(DISCOVERY_SEMANTIC_NAME_CHECKED, DISCOVERY_SEMANTIC_NAME_CHECKED_DEFAULT);
		fPreferenceStore.setDefault(DISCOVERY_SEMANTIC_NAME_COMPOSE_BY_SEQUENCE_POS_IN_LIST, DISCOVERY_SEMANTIC_NAME_COMPOSE_BY_SEQUENCE_POS_IN_LIST_DEFAULT);
		fPreferenceStore.setDefault(DISCOVERY_SEMANTIC_NAME_THESAURUS_OPTION, DISCOVERY_SEMANTIC_NAME_THESAURUS_OPTION_NONE);
	}
	/**
	 * Each getter returns the key constant itself, not the stored value, so a caller looks the
	 * value up in the preference store with it.
	 */
	public String getRejectionThresholdString() {
		return DISCOVERY_SEMANTIC_NAME_REJECTION_THRESHOLD;
	}
	public String getCheckedString() {
		return DISCOVERY_SEMANTIC_NAME_CHECKED;
	}
	public String getComposeBySequencePositionInListString() {
		return DISCOVERY_SEMANTIC_NAME_COMPOSE_BY_SEQUENCE_POS_IN_LIST;
	}
	public String getThesaurusOptionString(){
		return DISCOVERY_SEMANTIC_NAME_THESAURUS_OPTION;
	}
}
