/*
 * Loads the localized strings from the messages bundle into the matching static fields when the
 * class is initialized.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.dse.softwareupdate.messages"; //$NON-NLS-1$	
	private Messages() {
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}


	public static String AddZDeployablePackagesWizard_WindowTitle;
public static String ErrorRetrievingLog0;
}
