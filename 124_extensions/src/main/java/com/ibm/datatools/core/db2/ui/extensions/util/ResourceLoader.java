/*
 * Supplies localized strings for temporal query options: when the class loads, Eclipse NLS fills
 * each public static String field from the messages bundle.
 */
package com.ibm.datatools.core.db2.ui.extensions.util;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.datatools.core.db2.ui.extensions.i10n.messages"; //$NON-NLS-1$

	public static String RETURN_TEMPORAL_DATA;
	public static String BUS_TIME_AS_OF;
	public static String BUS_TIME_FROM_TO;
	public static String BUS_TIME_BETWEEN_AND;
	public static String SYS_TIME_AS_OF;
	public static String SYS_TIME_FROM_TO;
	public static String SYS_TIME_BETWEEN_AND;

	static {
		// Fields are matched to bundle keys by name, so renaming a field needs the same key
		// renamed.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * Only the static fields are used, so no instances are made.
	 */
	private ResourceLoader() {
		// Empty intentionally.
	}
}
