/*
 * Fills the public String fields from the datatoolsBigSQL message bundle when the class
 * initializes, matching each field to the bundle key with the same name.
 */
package com.ibm.datatools.bigsql.l10n;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.bigsql.l10n.datatoolsBigSQL";  //$NON-NLS-1$
    
	public static String FE_INVALID_MODEL;
	public static String FE_VIEW_HAS_NO_BODY;
	public static String COMPARE_TRUSTED;
	public static String COMPARE_QUERY_OPTIMIZATION;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
		// Do not instantiate
	}
}
