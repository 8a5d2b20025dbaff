/*
 * Loads the DB2ZSeriesValidation bundle's messages into its static String fields once, at class
 * initialisation.
 */
package com.ibm.datatools.db2.zseries.validation.l10n;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.zseries.validation.l10n.DB2ZSeriesValidation";//$NON-NLS-1$

	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * NLS fills this from the bundle key of the same name.
	 */
	public static String INVALID_ON_UPDATE_ERROR;
}
