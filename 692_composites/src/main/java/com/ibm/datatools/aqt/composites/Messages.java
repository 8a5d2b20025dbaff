/*
 * Fills each public static field, when the class loads, with the text under the same key in the
 * bundle named by BUNDLE_NAME.
 */
package com.ibm.datatools.aqt.composites;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.composites.messages"; //$NON-NLS-1$

	public static String LoadMartLockModeComposite_LockMode;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
