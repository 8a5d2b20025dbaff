/*
 * Loads localized message strings into this class's public static fields from the named resource
 * bundle, which NLS does once when the class initializes.
 */
package com.ibm.datatools.dbdescriptor;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.dbdescriptor.nl1.DBDescriptorMessages"; //$NON-NLS-1$

	public static String IOEXCEPTION_COPYING_XSD;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor prevents instances; callers read the static fields directly.
	 */
	private Messages() {
	}
}
