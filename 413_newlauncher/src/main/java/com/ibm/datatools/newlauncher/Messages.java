package com.ibm.datatools.newlauncher;

import org.eclipse.osgi.util.NLS;

/**
 * This class enables the use of externalized strings.  All strings that are referenced 
 * and gathered for translation should use an accessor here.
 */
public final class Messages extends NLS {

	/**
	 * The bundle path resolves to a properties file whose keys must match the public static String
	 * field names below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.newlauncher.nl1.NewLauncherPluginResources";//$NON-NLS-1$

	public static String NewLauncherWizard_title;

	static {
		// initialize resource bundles from NLS constants
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
	// disallow instantiation
	private Messages() { 
	}
}
