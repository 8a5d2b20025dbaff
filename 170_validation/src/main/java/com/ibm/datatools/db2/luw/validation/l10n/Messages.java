/*
 * Holds localized message text for the DB2 LUW validation rules, loaded from the named properties
 * bundle when the class is first used.
 */
package com.ibm.datatools.db2.luw.validation.l10n;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.luw.validation.l10n.DB2LUWValidation";//$NON-NLS-1$

	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * NLS.initializeMessages assigns this field the bundle value under the same key.
	 */
	public static String INVALID_GENERATED_COL_DATATYPE_ERROR;
}
