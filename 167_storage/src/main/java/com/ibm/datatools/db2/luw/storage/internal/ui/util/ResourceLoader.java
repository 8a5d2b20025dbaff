package com.ibm.datatools.db2.luw.storage.internal.ui.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The labels and messages of the LUW storage UI, from its resource bundle.
 */
public class ResourceLoader {

	private final static String UI_RESOURCES = "com.ibm.datatools.db2.luw.storage.internal.ui.util.luwStorageUI";//$NON-NLS-1$
	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND";//$NON-NLS-1$

	public static final ResourceLoader INSTANCE = new ResourceLoader();

	private ResourceBundle bundle;

	private ResourceLoader() {
		bundle = ResourceBundle.getBundle(UI_RESOURCES);
	}

	/**
	 * The text of a key; a missing key yields the marker string.
	 */
	public String queryString(String stringID) {
		try {
			return bundle.getString(stringID);
		} catch (MissingResourceException e) {
			return NO_RESOURCE_FOUND;
		}
	}
}
