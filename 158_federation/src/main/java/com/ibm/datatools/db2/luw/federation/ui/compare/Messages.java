/*
 * Loads the messages bundle into the public static NAME and LABEL fields through NLS, once, when
 * the class is first initialized.
 */
package com.ibm.datatools.db2.luw.federation.ui.compare;

import org.eclipse.osgi.util.NLS;

/**
 * The names of the compared server properties.
 */
public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.luw.federation.ui.compare.messages"; //$NON-NLS-1$

	public static String NAME;
	public static String LABEL;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
