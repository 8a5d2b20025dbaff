/*
 * Holds the wizard's translated texts, loaded from the properties bundle at class loading.
 */
package com.ibm.datatools.dbdescriptor.ui.wizard;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.dbdescriptor.ui.wizard.messages"; //$NON-NLS-1$

	public static String DBDescriptorExportWizard_title;
	public static String DBDescriptorExportPage_title;
	public static String DBDescriptorExportPage_description;
	public static String DBDescriptorExportPage_profiles;
	public static String DBDescriptorExportPage_folder;
	public static String DBDescriptorExportPage_browse;
	public static String DBDescriptorExportPage_noProfile;
	public static String DBDescriptorExportPage_noFolder;

	static {
		// NLS sets each public static String field from the bundle key of the same name.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only static fields are used, so no instance is ever made.
	 */
	private Messages() {
	}
}
