/*
 * Holds the core's message texts in public static fields, filled once from a properties bundle. A
 * private constructor keeps the class from being instantiated.
 */
package com.ibm.datatools.project.core.util;

import org.eclipse.osgi.util.NLS;

/**
 * Messages of the data project explorer's core.
 */
public final class ResourceLoader extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.project.core.util.messages"; //$NON-NLS-1$

	public static String DATATOOLS_PROJECT_UI_OPEN_WITH;

	static {
		// Fills each public static String field from the bundle key of the same name.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	private ResourceLoader() {
	}
}
