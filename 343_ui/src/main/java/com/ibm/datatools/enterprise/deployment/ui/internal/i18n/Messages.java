/*
 * Supplies the export wizard's translated text: the static initializer hands this class to
 * NLS.initializeMessages, which fills every public static String field from the message bundle by
 * matching each field name to a key.
 */
package com.ibm.datatools.enterprise.deployment.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * This is the utility class to retrieve the NL value from messages.properties.
 */
public class Messages extends NLS {

	/**
	 * Base name of the properties bundle; each field below needs a key of the same name in it for
	 * its text to load.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.enterprise.deployment.ui.internal.i18n.messages"; //$NON-NLS-1$
	
	//Export Wizard
	public static String ExportWizard_Title;
	
	public static String ExportWizardPage_Browse;
	public static String ExportWizardPage_ChooseDirectory;
	public static String ExportWizardPage_Description;
	public static String ExportWizardPage_Target;
	public static String ExportWizardPage_Title;
	public static String ExportWizardPage_Note;
	public static String ExportWizardPage_Options;
	public static String ExportWizardPage_SavePassword;
	public static String ExportWizardPage_Connection;
	public static String ExportWizardPage_Preference;
	
	public static String ExportWizardPage_Connection_Conflict;
	public static String ExportWizardPage_Connection_Ignore;
	public static String ExportWizardPage_Connection_Append;
	public static String ExportWizardPage_Connection_Update;
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because only the static fields are used.
	 */
	private Messages() {
	}
}
