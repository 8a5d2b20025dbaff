/*
 * Holds the localized strings of the DC migration wizard. The static block fills each public
 * String field from the bundle entry with the same key when the class first loads.
 */
package com.ibm.datatools.project.dc;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * An accessor class for DC migration messages.
 * </p>
 */
public final class Messages extends NLS 
{

	private static final String BUNDLE_NAME = "com.ibm.datatools.project.dc.nl1.DCMigrateResources"; //$NON-NLS-1$


	public static String migrateWizardTitleBar;

	public static String dcProjectPageTitle;
	public static String dcProjectPageDescription;
	public static String dcProjectFile;
	public static String dcProjectFileDescription;
	public static String dcProjectLabel;
	public static String dcConnectionLabel;
	public static String dcProjectNoConnections;
	public static String dcProjectFolder;

	static 
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() { }
}
