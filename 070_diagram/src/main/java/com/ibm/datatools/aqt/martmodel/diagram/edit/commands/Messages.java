/*
 * Binds the named message bundle to this class through NLS once, in a static block that runs when
 * the class is loaded.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.martmodel.diagram.edit.commands.messages"; //$NON-NLS-1$
	
	
	private Messages() {
		// Do not instantiate
	}
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
