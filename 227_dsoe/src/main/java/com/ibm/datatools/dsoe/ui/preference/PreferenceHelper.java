package com.ibm.datatools.dsoe.ui.preference;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a tuning option from several sources in the order they were added: the first source that
 * holds the key gives its value.
 */
public class PreferenceHelper {

	private final List<PreferenceValueProvider> providers = new ArrayList<PreferenceValueProvider>();

	public void add(PreferenceValueProvider provider) {
		providers.add(provider);
	}

	/**
	 * The value of the key in the first source holding it; null when none does.
	 */
	public String getValue(String key) {
		for (PreferenceValueProvider provider : providers) {
			String value = provider.getValue(key);
			if (value != null)
				return value;
		}
		return null;
	}
}
