package com.ibm.datatools.metadata.discovery;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Registers the composition default in the plugin's shared preference store. That store also holds
 * DiscoveryPreferenceInitializer keys, so key names must stay distinct.
 */
public class CompositionPreferenceInitializer extends AbstractPreferenceInitializer {


	// Preference store key values
	public static final String DISCOVERY_COMPOSITION_BY_SEQUENCE = "discovery.CompositionBySequence";//$NON-NLS-1$
	private final boolean DISCOVERY_COMPOSITION_BY_SEQUENCE_DEFAULT = true;	

	public static final String DISCOVERY_LIST_DELIMITER = ";";
	
	public CompositionPreferenceInitializer() {
		super();		
	}

	/*
	 * @see AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore store = DiscoveryPlugin.getDefault().getPreferenceStore();

		
		// Composition preferences
		// Default value should be set to true
		store.setDefault(DISCOVERY_COMPOSITION_BY_SEQUENCE, DISCOVERY_COMPOSITION_BY_SEQUENCE_DEFAULT);
		
	}
	
	/**
	 * Set all preferences to their default.
	 */
	public void setToDefault() {
		// Resets only the composition-by-sequence key. Afterwards reads return the registered
		// default, true.
		IPreferenceStore store = DiscoveryPlugin.getDefault().getPreferenceStore();

		// Composition preferences
		store.setToDefault(DISCOVERY_COMPOSITION_BY_SEQUENCE);
	}
}
