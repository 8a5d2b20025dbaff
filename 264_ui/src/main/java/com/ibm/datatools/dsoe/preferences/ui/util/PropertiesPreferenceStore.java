package com.ibm.datatools.dsoe.preferences.ui.util;

import java.util.Properties;

import org.eclipse.jface.preference.PreferenceStore;

/**
 * A preference store over a set of properties, for the option panels that load their fields from
 * and apply them to the options of a job instead of the workbench preferences: a value not set is
 * read from the defaults, as in any preference store.
 */
public class PropertiesPreferenceStore extends PreferenceStore {

	public PropertiesPreferenceStore(Properties values) {
		if (values != null) {
			for (String key : values.stringPropertyNames())
				putValue(key, values.getProperty(key));
		}
	}

	/** The values set in the store (not its defaults). */
	public Properties getProperties() {
		Properties result = new Properties();
		for (String name : preferenceNames())
			result.setProperty(name, getString(name));
		return result;
	}
}
