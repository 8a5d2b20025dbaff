package com.ibm.datatools.validation.designSuggestions;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Plugin;

/**
 * The plug-in of the design suggestions: the model checks declared to EMF validation and
 * their texts.
 */
public class DesignSuggestionsPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.validation.designSuggestions"; //$NON-NLS-1$

	private static final String BUNDLE_NAME = "com.ibm.datatools.validation.designSuggestions.DesignSuggestionsPluginResources"; //$NON-NLS-1$

	private static DesignSuggestionsPlugin plugin;

	private static ResourceBundle resourceBundle;

	public DesignSuggestionsPlugin() {
		plugin = this;
	}

	public static DesignSuggestionsPlugin getDefault() {
		return plugin;
	}

	/** The text of the key in the plug-in's resources, or the key when it has none. */
	public static String getResourceString(String key) {
		try {
			if (resourceBundle == null) {
				resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
			}
			return resourceBundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
