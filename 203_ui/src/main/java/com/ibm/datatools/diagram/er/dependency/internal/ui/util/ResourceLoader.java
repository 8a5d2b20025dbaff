package com.ibm.datatools.diagram.er.dependency.internal.ui.util;

import java.util.ResourceBundle;

/**
 * Helper class to load messages and strings.
 * 
 * 
 */
public class ResourceLoader {
	private static final String RESOURCE_PATH = "com/ibm/datatools/diagram/er/dependency/ui/l10n/"; //$NON-NLS-1$

	private static final String UI_RESOURCES = "DiagramDependencyUI"; //$NON-NLS-1$

	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND"; //$NON-NLS-1$

	private ResourceBundle bundle = null;

	/**
	 * The resource loader singleton instance.
	 */
	public static final ResourceLoader INSTANCE = new ResourceLoader();

	/**
	 * Creates a new instance.
	 */
	private ResourceLoader() {

		// Loaded once when the singleton is created; a missing bundle makes class initialization
		// fail.
		this.bundle = ResourceBundle.getBundle(RESOURCE_PATH + UI_RESOURCES);
	}

	/**
	 * Returns bundle
	 * 
	 * @return bundle
	 */
	public ResourceBundle getBundle() {
		return bundle;
	}

	/**
	 * Queries the resource bundle and returns a resource string
	 * 
	 * @param stringID
	 * @return
	 */
	public String queryString(String stringID) {
		String string = null;

		try {
			string = this.bundle.getString(stringID);
		} catch (Throwable t) {
			string = NO_RESOURCE_FOUND;
		}

		return string;
	}
}
