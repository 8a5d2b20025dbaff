/*
 * Registers a default of true for the same-name algorithm's "checked" preference in the inherited
 * preference store, and exposes that key through getCheckedString.
 */
package com.ibm.datatools.metadata.discovery.algorithms.samename;

import com.ibm.datatools.metadata.discovery.algorithms.AlgorithmPreferenceInitializer;

public class SameNamePreferenceInitializer extends AlgorithmPreferenceInitializer {

	private final static String DISCOVERY_SAME_NAME_CHECKED = "discovery.SameName.checked"; //$NON-NLS-1$
	private final static boolean DISCOVERY_SAME_NAME_CHECKED_DEFAULT = true;

	public void initializeDefaultPreferences() {
		fPreferenceStore.setDefault(DISCOVERY_SAME_NAME_CHECKED,DISCOVERY_SAME_NAME_CHECKED_DEFAULT);
	}
	
	/**
	 * Returns the key whose default initializeDefaultPreferences sets.
	 */
	public String getCheckedString(){
		return DISCOVERY_SAME_NAME_CHECKED;
		
	}
	

}
