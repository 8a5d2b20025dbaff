/*
 * Loads the wizard's title and instruction strings from the messages bundle into static fields
 * when the class is first used.
 */
package com.ibm.datatools.aqt.dse.wizards;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.dse.wizards.messages"; //$NON-NLS-1$

	public static String ChangeAccelerationInDSGWizard_Instruction;

	public static String ChangeAccelerationInDSGWizard_Title;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
