/*
 * Supplies localized message strings: when the class loads, Eclipse NLS reads the named properties
 * bundle and fills each public static String field from the matching key.
 */
package com.ibm.datatools.cac.repl.paa.util;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.cac.repl.paa.l10n.classicReplPAA"; //$NON-NLS-1$

	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Field names must match bundle keys exactly, because NLS assigns the values by name.
	 */
	public static String DTSEncode_1;
	public static String DTSEncode_4;
	public static String ByteArray_0;
	public static String ByteArray_1;
	public static String Constants_16;
}
