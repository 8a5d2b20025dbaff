package com.ibm.datatools.dsoe.ui.preference;

import java.util.Properties;

/**
 * One source of tuning options for a PreferenceHelper: a set of properties (a version's options,
 * the processor's, the preference page's); a missing set holds no value.
 */
public class PreferenceValueProvider {

	private final Properties properties;

	public PreferenceValueProvider(Properties properties) {
		this.properties = properties;
	}

	/**
	 * The value of the key in this source; null when it holds none.
	 */
	public String getValue(String key) {
		return properties == null ? null : properties.getProperty(key);
	}
}
