package com.ibm.datatools.validation.designsuggestions.ui.l10n;

import org.eclipse.osgi.util.NLS;

/**
 * The labels of the design suggestions' quick fixes; each field is filled from the messages bundle
 * with the key of its name.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.validation.designsuggestions.ui.l10n.messages"; //$NON-NLS-1$

	public static String rebuild_logical_relationship;
	public static String remove_logical_dangling_relationship;
	public static String rebuild_logical_generalization;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
