/*
 * Holds the plugin's localized strings. When the class loads, NLS.initializeMessages copies each
 * entry of the named properties bundle into the public static field with the same name. The same
 * bundle is also loaded as a ResourceBundle for callers that need direct key lookups.
 */
package com.ibm.datatools.project.dev.trigger;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class TriggerMessages extends NLS {

	private static final String bundleName = 
		"com.ibm.datatools.project.dev.trigger.TriggerMessages";//$NON-NLS-1$
	/**
	 * Throws MissingResourceException during class initialization if the bundle cannot be found.
	 */
	private static final ResourceBundle resourceBundle = ResourceBundle.getBundle(bundleName);

	public static String ODS_RDZ_MSGDIALOG_TITLE;
	public static String ODS_RDZ_MSGDIALOG_TEXT;
	public static String ODS_RDZ_MSGDIALOG_YES;
	public static String ODS_RDZ_MSGDIALOG_NO;

	public static String NewSPFromProjectCreationWizard_title = null;
	
	public final static String ROUTINE_WIZARD_FAIL_TO_CREATE = null;
	
	public static String ROUTINE_WIZARD_SP_TITLE;
	public static String ROUTINE_WIZARD_PAGE_TITLE;
	public static String ROUTINE_WIZARD_PAGE_SP_DESC;
	public static String ROUTINE_WIZARD_PAGE_TARGET_DESC;

	static {
		NLS.initializeMessages(bundleName, TriggerMessages.class);
	}

	private TriggerMessages() {}

	public static ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

}
