/*
 * Sets the defaults for the polling preferences in the plug-in's preference store: polling turned
 * on, an interval of 300, and reconnecting on an invalid connection.
 */
package com.ibm.datatools.core.connection.polling.ui.preferences;

import com.ibm.datatools.core.connection.polling.ui.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Initialize preferences to default values
 *
 */
public class PollingPreferencesInitializer extends AbstractPreferenceInitializer {

	/**
	 * Constructor 
	 */
	public PollingPreferencesInitializer() {
	}

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setDefault(PollingPreferenceConstants.POLLING_CONNECTION, true);
		// 300 lies inside the range of 0 to MAX_INTERVAL that the preference page accepts.
		store.setDefault(PollingPreferenceConstants.POLLING_INTERVAL, 300);
		// The default is the string from RECONNECT.eval(), the value the page's reconnect radio
		// group stores for that choice, so the matching button starts selected.
		store.setDefault(PollingPreferenceConstants.POLLING_AUTOMCATIC_RECONNECT, PollingPreferenceConstants.ReconnectOptions.RECONNECT.eval());
	}
}
