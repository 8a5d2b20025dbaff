/*
 * Fills the static text fields from the preferences message bundle when the class is first loaded,
 * matching each field to the bundle key of the same name.
 */
package com.ibm.datatools.core.preferences;

import org.eclipse.osgi.util.NLS;

/** Texts of the modeling preferences. */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.datatools.core.preferences.messages"; //$NON-NLS-1$

	public static String PREFERENCE_SAVE;

	static {
		// Runs once at class load, so the fields hold their texts before any caller reads them.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
