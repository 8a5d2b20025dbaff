/*
 * Exposes localized strings that Eclipse NLS loads from the CatalogObject resource bundle when the
 * class is first initialized.
 */
package com.ibm.datatools.dsoe.modelhelper.luw.constants;

import org.eclipse.osgi.util.NLS;

public class CatalogObjectMessages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.modelhelper.luw.constants.CatalogObject";
	static {
		NLS.initializeMessages(BUNDLE_NAME, CatalogObjectMessages.class);
	}
	private CatalogObjectMessages() {
	}
	/**
	 * NLS assigns each public static String from the bundle key with the same name.
	 */
	public static String STAT_FREQ;
	public static String STAT_FREQ_DES;
	
}
