/*
 * Holds localized texts for the accelerator migration job and its editor warning, loaded from a
 * properties bundle when the class loads.
 */
package com.ibm.datatools.aqt.dse.jobs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.dse.jobs.messages"; //$NON-NLS-1$

	static {
		// Fills each public static String field from the bundle key of the same name, so a renamed
		// field needs a renamed key.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
	
	public static String MigrateAcceleratorJob_jobtitle;
	public static String MigrateAcceleratorJob_progressMessage;
	public static String MigrateAcceleratorJob_SuccessMessage;
	public static String MigrateAcceleratorJob_SucessTitle;
	public static String AcceleratorEditor_MigrationWarningTitle;
	public static String AcceleratorEditor_MigrationWarningMsg;
}
