package com.ibm.datatools.transform.util.resources;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the transform plug-in's texts from its message bundle.
 */
public final class ResourceLoader {

	private static final String BUNDLE_NAME = "com.ibm.datatools.transform.util.resources.transform"; //$NON-NLS-1$

	private static final ResourceLoader instance = new ResourceLoader();

	private final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);

	private ResourceLoader() {
	}

	public static ResourceLoader getResourceLoader() {
		return instance;
	}

	/**
	 * Returns the text of the key, or the key itself where the bundle has none.
	 */
	public String queryString(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
