package com.ibm.datatools.routines.preferences.services;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Interface to handle preferences outside the routines plugin.
 *
 */
public interface IPreferenceService {
	
	/**
	 * Set process specific default preferences.
	 * 
	 * @param store IPreferenceStore
	 */
	public void setProcessDefaultPreferences(IPreferenceStore store);
}
