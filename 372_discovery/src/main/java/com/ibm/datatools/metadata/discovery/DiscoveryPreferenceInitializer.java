/*
 * Registers default values in the plugin's preference store for the two general discovery
 * settings: five matches, and the per-source-element option turned off.
 */
package com.ibm.datatools.metadata.discovery;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class DiscoveryPreferenceInitializer extends AbstractPreferenceInitializer {


	// Preference store key values
	public static final String DISCOVERY_GENERAL_NUMBER_OF_MATCHES = "discovery.general.NumberOfMatches";//$NON-NLS-1$
	/**
	 * Reads of this key return 5 until a user value is stored.
	 */
	private static final int DISCOVERY_GENERAL_NUMBER_OF_MATCHES_DEFAULT = 5;

	public static final String DISCOVERY_GENERAL_FOR_EACH_SELECTED_SOURCE_ELEMENT = "discovery.general.ForEachSelectedSourceElement";//$NON-NLS-1$
	private static final boolean DISCOVERY_GENERAL_FOR_EACH_SELECTED_SOURCE_ELEMENT_DEFAULT = false;
	
	public DiscoveryPreferenceInitializer() {
		super();		
	}

	/*
	 * @see AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		// setDefault only fills the default layer, so any value the user has stored still wins.
		IPreferenceStore store = DiscoveryPlugin.getDefault().getPreferenceStore();
		//set the general preferences default		
		store.setDefault(DISCOVERY_GENERAL_NUMBER_OF_MATCHES, DISCOVERY_GENERAL_NUMBER_OF_MATCHES_DEFAULT);
		store.setDefault(DISCOVERY_GENERAL_FOR_EACH_SELECTED_SOURCE_ELEMENT, DISCOVERY_GENERAL_FOR_EACH_SELECTED_SOURCE_ELEMENT_DEFAULT);
	}

}
