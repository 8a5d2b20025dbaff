/*
 * Holds the handler's localized dialog strings, which NLS fills from the bundle named in
 * BUNDLE_NAME when the class first loads.
 */
package com.ibm.datatools.aqt.taskviewer.handler;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME =
			"com.ibm.datatools.aqt.taskviewer.handler.messages"; //$NON-NLS-1$

	public static String Nothing_to_do;
	public static String Title;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}

}
