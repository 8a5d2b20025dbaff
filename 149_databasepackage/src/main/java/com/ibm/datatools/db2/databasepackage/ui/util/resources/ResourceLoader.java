/*
 * Holds the localized UI strings for the Db2 package rebind and find-invalid-packages screens as
 * public static fields, filled through Eclipse NLS. A static initializer runs once, when the class
 * is first loaded, and copies each bundle value into the field of the same name, so callers only
 * read the fields.
 */
package com.ibm.datatools.db2.databasepackage.ui.util.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Loads NLS messages
 * 
 * 
 */
public final class ResourceLoader extends NLS {
	/**
	 * Base name of the properties bundle; NLS looks it up through the class loader and picks
	 * locale-specific variants by suffix.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.databasepackage.ui.util.l10n.db2DatabasePackageUI";//$NON-NLS-1$

	  
	/**
	 * Each field name must match a key in the bundle exactly; renaming one side alone leaves the
	 * field without its text.
	 */
	public static String REBINDPACKAGE_ACTION_MENU;
	public static String REBINDPACKAGE_ACTION_RESET;
	public static String REBINDPACKAGE_TITLE;
	public static String FINDINVALIDPACKAGES_ACTION_MENU;
	
	public static String REBINDPACKAGE_GENERAL_TAB;
	public static String REBINDPACKAGE_BIND_TAB;
	public static String REBINDPACKAGE_LOCKING_TAB;
	public static String REBINDPACKAGE_SQL_TAB;
	public static String REBINDPACKAGE_NAMING_TAB;
	public static String REBINDPACKAGE_DISTRIBUTED_TAB;
	public static String REBINDPACKAGE_AUTHORITY_TAB;
	
	// multiple wizard pages
	public static String SelectPackagesAndOptionsWizardPage_TITLE;
	public static String SelectPackagesAndOptionsWizardPage_DESCRIPTION;
	public static String SelectPackagesAndOptionsWizardPage_GROUP;
	public static String SelectPackagesAndOptionsWizardPage_Header_Package_Name;
	public static String SelectPackagesAndOptionsWizardPage_Header_Schema_Name;
	public static String SelectPackagesAndOptionsWizardPage_SELECT_ALL_UNASSIGNED_BUTTON;
	public static String SelectTablesAndOptionsWizardPage_SELECT_ALL_BUTTON;
	public static String SelectTablesAndOptionsWizardPage_DESELECT_ALL_BUTTON;
	
	public static String SQLResultsUtilities_Command_Rebind;
	public static String SQLResultsUtilities_Command_Rebind_Package;
	
	//Radio button messages
	public static String RebindSelectedPackages_RADIO;
	public static String GrantOrRevokePrivileges_RADIO;
	
	public static String RebindOptionsWizardPage_TITLE;
	public static String RebindOptionsWizardPage_DESCRIPTION;
	public static String RebindOptionsWizardPage_RebindOptions_LABEL;
	
	// RebindPackagePageGeneral messages
	public static String RebindPackagePageGeneral_Rebind_Options_Format_Error_Message;
	public static String RebindPackagePageGeneral_Rebind_Options_History_Label;
	
	public static String RebindPackagesWizard_Title_Rebind_Packages;
	public static String FindInvadPackagesWizard_TITLE;
	
	
	
	
	static {
		// Class loading runs this before any field can be read, so callers need no setup call.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * Private so the class is never instantiated; it only holds static strings.
	 */
	private ResourceLoader() {
	}

}
