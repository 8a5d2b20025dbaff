/*
 * Holds the model's localized label pattern PH1_PH2, which NLS fills from the model messages
 * bundle when the class loads.
 */
package com.ibm.datatools.aqt.taskviewer.model;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME =
			"com.ibm.datatools.aqt.taskviewer.model.messages"; //$NON-NLS-1$

	public static String PH1_PH2;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
