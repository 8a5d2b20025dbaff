/*
 * Fills the public static string fields from the named resource bundle when the class first loads,
 * so callers can read localized text straight from the fields.
 */
package com.ibm.datatools.newlauncher;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("restriction")
public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.newlauncher.nl1.NewLauncherPluginResources";

	/**
	 * NLS assigns this from the bundle entry whose key matches the field name.
	 */
	public static String NewLauncherWizard_title;
	
	static Class messagesClass;
	
	static {
	       Class myClass = messagesClass;
	       if( myClass == null ) 
	       {
	           try {
	               myClass = Class.forName("com.ibm.datatools.newlauncher.Messages"); //$NON-NLS-1$
	           } catch (ClassNotFoundException e) {
	               // A lookup failure during static initialization surfaces as an error, so the
	               // class cannot load.
	               throw new NoClassDefFoundError(e.getMessage());
	           }
	           messagesClass = myClass;
	       }
	       NLS.initializeMessages(BUNDLE_NAME, myClass);
	   }
	
	private Messages() {
		// Cannot create an instance.
	}
}
