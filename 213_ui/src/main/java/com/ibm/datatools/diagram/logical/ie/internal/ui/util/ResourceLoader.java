package com.ibm.datatools.diagram.logical.ie.internal.ui.util;

import java.util.ResourceBundle;

public class ResourceLoader {

	// singleton
	public static final ResourceLoader INSTANCE = new ResourceLoader();

	// path to the String resource folder
	private static final String RESOURCE_PATH = "com/ibm/datatools/diagram/logical/ie/ui/l10n/";
	// uiResource
	private static final String UI_RESOURCES = "DatatoolsIEProperties";

	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND";

	// the string resource bundle
	private ResourceBundle bundle;

	private ResourceLoader() {

		// Runs once when INSTANCE is created; a missing bundle throws MissingResourceException and
		// class initialization fails.
		bundle = ResourceBundle.getBundle(RESOURCE_PATH + UI_RESOURCES);
	}

	/**
	 * Queries a string.
	 * 
	 * @param key
	 *            The id of the string key.
	 * @return the string in the string table according to the given key, or
	 *         NO_RESOURCE_FOUND if not found.
	 */
	public String queryString(String key) {
		// A missing or null key returns NO_RESOURCE_FOUND, so callers never get null or an
		// exception.
		try {
			String resource = null;
			resource = bundle.getString(key);
			return resource;
		} catch (Throwable t) {
			return NO_RESOURCE_FOUND;
		}
	}

}
