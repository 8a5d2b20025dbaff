package com.ibm.datatools.compare.ldm.internal.extensions;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the logical model's compare items.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.compare.ldm.internal.extensions.messages"; //$NON-NLS-1$

	public static String ATTRIBUTE_ORDER;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
