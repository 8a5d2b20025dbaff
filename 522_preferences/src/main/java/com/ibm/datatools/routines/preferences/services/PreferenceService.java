package com.ibm.datatools.routines.preferences.services;

import java.util.Collection;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This preference service manages plugins registered with the
 * com.ibm.datatools.routines.preferences.preferenceService
 * extension point. Other plugins can register an IPreferenceService
 * implementation with this extension to handle preferences managed outside 
 * the routines plugin.
 * 
 *
 */
public class PreferenceService implements IPreferenceService {
	
	/**
	 * The preference service instance.
	 */
	private static PreferenceService instance = new PreferenceService();
	
	/**
	 * Get the preference service singleton.
	 * 
	 * @return PreferenceService
	 */
	public static PreferenceService getInstance() {
		// Built eagerly, when the class is first loaded.
		return instance;
	}
	
	/**
	 * Default constructor.
	 */
	private PreferenceService() {}
	
	/**
	 * @see com.ibm.datatools.routines.preferences.services.IPreferenceService#setProcessDefaultPreferences(IPreferenceStore)
	 */
	public void setProcessDefaultPreferences(IPreferenceStore store) {
		// The manager reads the extension registry once, when it is first used, so services
		// contributed after that are not seen here.
		Collection<IPreferenceService> services = 
			PreferenceServiceExtensionManager.getInstance().getServices();
		
		// Every registered service gets the same store, in HashMap order, so a later service can
		// overwrite a default that an earlier one set for the same key.
		for (IPreferenceService service: services) {
			service.setProcessDefaultPreferences(store);
		}
	}

}
