package com.ibm.datatools.server.internal.diagram.util;

import java.util.ResourceBundle;

/**
 * This class will support NLS.
 */
public class ResourceLoader {

	private static final String RESOURCE_PATH = "com/ibm/datatools/server/diagram/l10n/";
	private static final String UI_RESOURCES = "diagramServerUI";
	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND";
	/**
	 * Loaded once by the private constructor; the shared instance is built during class
	 * initialisation, so a missing bundle fails that initialisation.
	 */
	private ResourceBundle bundle;
	/**
	 * Constructor
	 */
	private ResourceLoader() {
		bundle = ResourceBundle.getBundle(RESOURCE_PATH + UI_RESOURCES); 
	}

	/**
	 * Returns the localized string for the given key, or NO_RESOURCE_FOUND if it cannot be loaded.
	 */
	public String queryString(String stringID) {

		// Any failure, including a null or unknown key, is caught and reported as
		// NO_RESOURCE_FOUND instead of being thrown.
		try {
			String resource = null;
			resource = bundle.getString(stringID);
			return resource;
		} catch (Throwable e) {
			e.printStackTrace();
			return NO_RESOURCE_FOUND;
		}
	}
	/**
	 * Shared instance.
	 */
	public static final ResourceLoader INSTANCE = new  ResourceLoader();
}
