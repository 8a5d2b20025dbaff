/*
 * Holds the localized UI strings of this plug-in as public static String fields that Eclipse NLS
 * fills from the messages bundle when the class is first initialized. NLS matches each field to
 * the bundle key with the same name, so renaming a field means renaming its key. A key absent from
 * the bundle leaves the field holding a placeholder text noting the missing message rather than
 * raising an error. Other classes read the fields directly, such as the rename and remove-instance
 * menu labels and the RXA page's validation errors.
 */
package com.ibm.datatools.adm.explorer.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS{
	
	/**
	 * Base name of the properties bundle; NLS resolves it to messages.properties in this package,
	 * trying locale-specific variants first.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.adm.explorer.ui.internal.i18n.messages"; //$NON-NLS-1$

	// ****************************************************************************
	// Messages associated with the 'New system connection' action
	// ****************************************************************************
	
	public static String AddDatabaseAction_addDatabaseActionLabel;
	
	/**
	 * Fields stay non-final and without initializers so the reflective assignment made by NLS is
	 * the only value they ever get.
	 */
	public static String AddInstanceAction_addInstanceActionLabel;
	
	public static String NewSystemConnectionAction_newSystemConnectionWizardTitleLabel;
	
	public static String NewSystemConnectionAction_newSystemConnectionActionLabel;
	
	public static String NewSystemConnectionWizard_title;
	
	public static String NewSystemConnectionWizardPage_title;
	
	public static String NewSystemConnectionWizardPage_description;
	
	public static String NewSystemConnectionWizardPage_connectionIdentificationGroupLabel;
	
	public static String NewSystemConnectionWizardPage_defaultNamingConventionCheckboxLabel;
	
	public static String NewSystemConnectionWizardPage_connectionNameLabel;
	
	public static String NewSystemConnectionWizardPage_connectionTypeLabel;
	
	public static String NewSystemConnectionWizardPage_testConnectionButtonLabel;
	
	public static String NewSystemConnectionWizardPage_driverListCombo;
	
	public static String NewSystemConnectionWizardPage_uniquenameValidationMessage;
	
	public static String NewSystemConnectionWizardPage_testConnectionSucceededMessage;
	
	public static String NewSystemConnectionWizardPage_ClassNotFoundMessage;

	public static String NewSystemConnectionWizardPage_unableToConnectMessage;

	/**
	 * Used by RemoveInstanceActionProvider as its menu entry text.
	 */
	public static String RemoveInstanceAction_removeInstanceActionLabel;

	public static String Actions_connect;
	public static String Actions_disconnect;
	public static String Actions_duplicate;
	public static String Actions_delete;
	/**
	 * Read by RenameActionProvider.init as the rename entry's label.
	 */
	public static String Actions_rename;
	public static String Actions_ping;
	public static String Actions_submenu_manage_connection;

	public static String WARNING_DIALOG_TITLE;
	public static String WARNING_DIALOG_MSG;


	// **********************************************************************
	// Generic RXA messages
	// **********************************************************************

	public static String GenericRXA_SpecifySystemName;
	
	/**
	 * Shown as the page error by the RXA contributor's completion check when the stored user name
	 * is empty; the system-name and password messages beside it play the same role.
	 */
	public static String GenericRXA_SpecifyUserName;
	
	public static String GenericRXA_SpecifyPassword;
		
	/**
	 * The General tab caption and the labels below it are read whenever the RXA contributor
	 * rebuilds its controls.
	 */
	public static String GenericRXA_GeneralUITabLabel;
	
	public static String GenericRXA_HostLabel;
	
	public static String GenericRXA_UserNameLabel;
	
	public static String GenericRXA_PasswordLabel;
		
	public static String GenericRXA_SavePasswordButtonLabel;

	public static String AdminExplorerContentProvider_Description;

	public static String AbstractWorkingSetWizardPage_Add;

	public static String AbstractWorkingSetWizardPage_AddAll;

	public static String AbstractWorkingSetWizardPage_ConnectionWorkingSet;

	public static String AbstractWorkingSetWizardPage_DatabaseConnections;

	public static String AbstractWorkingSetWizardPage_IncludedInWorkingSet;

	public static String AbstractWorkingSetWizardPage_NameMustNotBeEmpty;

	public static String AbstractWorkingSetWizardPage_Remove;

	public static String AbstractWorkingSetWizardPage_RemoveAll;

	public static String AbstractWorkingSetWizardPage_ResourceMustBeChecked;

	/**
	 * The bundle key must match this field name character for character, case included.
	 */
	public static String AbstractWorkingSetWizardPage_VAlidateInput;

	public static String AbstractWorkingSetWizardPage_WorkingSetExists;

	public static String ConfigureConnectionsWorkingSetAction_ConfigureConnectionsWorkingSet;

	public static String ConnectionService_Unknown_Instance;

	public static String ConnectionWorkingSetConfigurationDialog_ConfigureWorkingSetMessage;

	public static String ConnectionWorkingSetConfigurationDialog_ConnectionWorkingSetConfiguration;

	public static String ConnectionWorkingSetConfigurationDialog_DSelectAll;

	public static String ConnectionWorkingSetConfigurationDialog_Edit;

	public static String ConnectionWorkingSetConfigurationDialog_New;

	public static String ConnectionWorkingSetConfigurationDialog_Remove;

	public static String ConnectionWorkingSetConfigurationDialog_SelectAll;

	public static String ConnectionWorkingSetLabelProvider_BadType;

	public static String ConnectionWorkingSetPage_ConnectionWorkingSet;

	public static String ConnectionWorkingSetPage_PageDescription;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}

	/**
	 * Although declared after the static block, this field has no initializer, so the value NLS
	 * assigns during that block is not overwritten later in class initialization; giving it an
	 * initializer would replace the localized text.
	 */
	public static String HostNameElement_Port;

	public static String DeleteInstanceActionConfirmation;

	// the instance wizard page
	public static String InstanceWizardPage_HostName;
	public static String InstanceWizardPage_PortNumber;
	public static String InstanceWizardPage_UserName;
	public static String InstanceWizardPage_Password;
	public static String InstanceWizardPage_InstanceName;
	public static String InstanceWizardPage_InstanceVersion;
	public static String InstanceWizardPage_OperatingSystem;
	public static String InstanceWizardPage_SaveAuthentication;
	public static String InstanceWizardPage_MissingValue;
	public static String InstanceWizardPage_PortNotNumber;

	public static String DatabaseDecorator_filtered;
	
	 /**
	   * This method returns a string containing copyright information about this code.
	   * @return String
	   */
	  public static String copyright(){
	    // Returns a fixed text assembled from literals; it bypasses the bundle, so it is never
	    // localized.
	    return "Licensed Materials - Property of Acme 5724-X85 " + //$NON-NLS-1$
	            "© Copyright Acme Inc. 2010. " + //$NON-NLS-1$
	            "All Rights Reserved. US Government Users Restricted " + //$NON-NLS-1$
	            "Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
	            "by GSA ADP Schedule Contract with Acme Inc."; //$NON-NLS-1$
	  }

}
