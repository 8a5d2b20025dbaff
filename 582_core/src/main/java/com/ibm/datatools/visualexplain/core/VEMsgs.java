/*
 * Fills its public static message fields with localized texts, through the Eclipse NLS bundle
 * mechanism, when the class is first loaded.
 */
package com.ibm.datatools.visualexplain.core;

import org.eclipse.osgi.util.NLS;

public class VEMsgs extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.visualexplain.core.VEMsgs"; //$NON-NLS-1$

	public static String VE_CLASS_LOADED;
	public static String CANNOT_INSTANTIATE_DISPATCHER;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, VEMsgs.class);
	}

	/**
	 * Private, so callers use only the static fields.
	 */
	private VEMsgs() {
	}
}
