/*
 * Loads the popup-action message bundle once, when the class is first used, and fills its public
 * static string field with localized menu text through NLS.
 */
package com.ibm.datatools.storage.ui.actions.popup;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.storage.ui.actions.popup.messages"; //$NON-NLS-1$

	/**
	 * NLS fills this field from the bundle key with exactly the same name.
	 */
	public static String AbstractApplyTableSpaceAction_APPLY_TABLESPACE_MENU_TEXT;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
		// Do not instantiate
	}
}
