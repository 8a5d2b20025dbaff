package com.ibm.datatools.metadata.discovery.algorithms;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Initialize all preferences required to configure discovery.
 * 
 */
public class AlgorithmPreferenceInitializer extends
		AbstractPreferenceInitializer {

	// Preference store of the discovery plugin
	protected IPreferenceStore fPreferenceStore = DiscoveryPlugin.getDefault()
			.getPreferenceStore();

	/**
	 * Does not change any preference.
	 * 
	 * 
	 */
	@Override
	public void initializeDefaultPreferences() {
	}

	/**
	 * Does not change any preference.
	 * 
	 * 
	 */
	public void setToDefault(){
	}
	
	/**
	 * Returns the preference store of the discovery plugin. To work with all preferences 
	 * of the discovery plugin.
	 * 
	 * 
	 */
	public IPreferenceStore getPreferenceStore(){
		// Subclasses read and write their algorithm preferences through this one shared store.
		return fPreferenceStore;
	}
	
	
	/**
	 * Gets the label of the rejection threshold preference; empty by default.
	 * 
	 * 
	 */
	public String getRejectionThresholdString() {
		// This and the following getters return an empty string in the base class so callers
		// always get a non-null value; subclasses override them with their own labels.
		return "";
	}
	
	/**
	 * Gets the label of the maximum sampling size preference; empty by default.
	 * 
	 * 
	 */
	public String getMaxSamplingSizeString() {
		return "";
	}
	
	/**
	 * Gets the label of the sampling rate preference; empty by default.
	 * 
	 * 
	 */
	public String getSamplingRateString() {
		return "";
	}
	
	/**
	 * Gets the label of the checked preference; empty by default.
	 * 
	 * 
	 */
	public String getCheckedString() {
		return "";
	}
	
	/**
	 * Gets the label of the composition by weight percentage preference; empty by default.
	 * 
	 * 
	 */
	public String getComposeByWeightPercentageString() {
		return "";
	}
	
	/**
	 * Gets the label of the composition by sequence position preference; empty by default.
	 * 
	 * 
	 */
	public String getComposeBySequencePositionInListString() {
		return "";
	}
	
	/**
	 * Gets the label of the thesaurus option preference; empty by default.
	 * 
	 * 
	 */
	public String getThesaurusOptionString() {
		return "";
	}
}
