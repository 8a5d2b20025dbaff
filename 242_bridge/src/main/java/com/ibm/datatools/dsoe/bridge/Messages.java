/*
 * NLS fills its static String fields from the messages bundle at class load.
 */
package com.ibm.datatools.dsoe.bridge;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.bridge.messages";//$NON-NLS-1$
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	
	private Messages() {
	}

	/**
	 * Message that DataBridge throws when no bridge ran.
	 */
	public static String OQT_NOT_INSTALL;

}
