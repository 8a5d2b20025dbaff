package com.ibm.datatools.routines.preferences.services;

import com.ibm.datatools.routines.preferences.PreferencesPlugin;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;

/**
 * Manages the plugins that are registered with the
 * com.ibm.datatools.routines.preferences.preferenceService
 * extension point.
 * 
 *
 */
public class PreferenceServiceExtensionManager { 
	
	/**
	 * The manager instance.
	 */
	private static PreferenceServiceExtensionManager instance = 
		new PreferenceServiceExtensionManager();
	
	/**
	 * The map of IPreferenceService implementations keyed on language name.
	 */
	private Map<String, IPreferenceService> services = 
		new HashMap<String, IPreferenceService>();
	
	/**
	 * Get the singleton instance.
	 * 
	 * @return PreferenceServiceExtensionManager
	 */
	public static PreferenceServiceExtensionManager getInstance() {
		// Built eagerly, and its constructor reads the registry, so the first call to getInstance
		// pays for the extension scan.
		return instance;
	}
	
	/**
	 * Default constructor.
	 */
	private PreferenceServiceExtensionManager() {
		readExtensions();
	}
	
	/**
	 * Get the preference service registered for the given language.
	 * 
	 * @param language The language name.
	 * @return IPreferenceService
	 */
	public IPreferenceService getService(String language) {
		if (language != null) {
			// Keys are stored lower-cased, so the lookup ignores case; for example "Java" and
			// "JAVA" find the same service.
			return services.get(language.toLowerCase());
		}
		
		return null;
	}
	
	/**
	 * Get a collection of all preference services.
	 * 
	 * @return Collection<IPreferenceService> A collection of IPreferenceService objects.
	 */
	public Collection<IPreferenceService> getServices() {
		// This is a live view of the map, not a copy.
		return services.values();
	}
	
	/**
	 * Read any service elements that are contributed to the 
	 * com.ibm.datatools.routines.preferences.preferenceService
	 * extension point.
	 */
	private void readExtensions() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] elements = registry
				.getConfigurationElementsFor("com.ibm.datatools.routines.preferences" //$NON-NLS-1$
						+ ".preferenceService"); //$NON-NLS-1$
		// Each contribution is handled on its own, so one that fails to load is logged and skipped
		// without stopping the others.
		for (int i = 0; i < elements.length; i++) {
			String language = elements[i].getAttribute("language"); //$NON-NLS-1$
			if (language == null) {
				continue;
			}
			IPreferenceService service;
			try {
				service = (IPreferenceService) elements[i]
						.createExecutableExtension("class"); //$NON-NLS-1$
				// A second contribution for the same language, ignoring case, replaces the first.
				// An element with no language attribute has already been skipped above.
				services.put(language.toLowerCase(), service);
			} catch (CoreException e) {
				// Code -1 is passed as the status code; the message names the element's id
				// attribute.
				PreferencesPlugin.getDefault().writeLog(IStatus.ERROR, -1, 
						"Could not instantiate preference service " + //$NON-NLS-1$
						elements[i].getAttribute("id"), e);  //$NON-NLS-1$
			}
		}
	}
}
