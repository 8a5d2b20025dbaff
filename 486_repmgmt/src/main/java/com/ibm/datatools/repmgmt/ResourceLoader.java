/*
 * Holds the repository explorer's translated texts as public static fields, which NLS fills at
 * class load from the properties bundle named by BUNDLE_NAME, matching each key to the field of
 * the same name.
 */
package com.ibm.datatools.repmgmt;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the repository explorer, from messages.properties beside this class.
 */
public class ResourceLoader extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.repmgmt.messages"; //$NON-NLS-1$

	public static String RepmgmtPropertySource_Name;
	public static String RepmgmtPropertySource_Connection;
	public static String RepositoryRootNode_Name;
	public static String NewRepositoryAction_Text;
	public static String DeleteRepositoryAction_Text;
	public static String DeleteRepositoryAction_ConfirmTitle;
	/**
	 * DeleteRepositoryAction_Confirm and DeleteRepositoryAction_Error are bound with the
	 * repository's name by NLS.bind, so they take a {0} argument.
	 */
	public static String DeleteRepositoryAction_Confirm;
	public static String DeleteRepositoryAction_Error;
	public static String NewRepositoryConnectionProfileWizard_Title;
	public static String NewRepositoryConnectionProfileWizard_Description;
	public static String NewRepositoryConnectionProfileWizard_Name;
	public static String NewRepositoryConnectionProfileWizard_Connection;
	public static String NewRepositoryConnectionProfileWizard_NameMissing;
	public static String NewRepositoryConnectionProfileWizard_NameExists;
	public static String NewRepositoryConnectionProfileWizard_ConnectionMissing;

	static {
		// Assigns each field from the key of the same name. A field whose key is missing gets a
		// placeholder text naming the missing message, rather than staying null.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	private ResourceLoader() {
	}
}
