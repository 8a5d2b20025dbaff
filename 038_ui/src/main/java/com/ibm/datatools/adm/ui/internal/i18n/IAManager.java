/*
 * Holds the user-visible text of this UI as public static String fields that NLS fills from a
 * properties bundle when the class is first loaded. Each field's name is the key looked up in the
 * bundle, so renaming a field without renaming its key leaves that text unloaded. Other classes
 * read the fields directly; for example, the vendor selection page uses the CreateFirstDb group
 * for its header, filter hint, title, message and selection error.
 */
package com.ibm.datatools.adm.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS {
  /**
   * NLS resolves this base name on the classpath to messages.properties in this package, plus any
   * locale-suffixed variants. It must match the bundle's real location or no field gets a value.
   */
  private static final String BUNDLE_NAME = "com.ibm.datatools.adm.ui.internal.i18n.messages"; //$NON-NLS-1$

  /**
   * This is a method rather than a field, so NLS, which only assigns static fields, never treats
   * it as a message key.
   */
  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  /**
   * Runs once when the class is initialized, before any caller can read a field, so every field
   * holds its bundle value on first use.
   */
  static
  {
    NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
  }
  
  /**
   * The fields have no initializers. Static initializers run in textual order, so an initializer
   * placed after the static block would overwrite the loaded value. Each field must stay public,
   * static and non-final for NLS to assign it.
   */
  public static String TVTDateTimeFullFormat;
  
  public static String AbstractPropertySection_2;
  public static String AbstractPropertySection_6;
  
  public static String AuthoritiesDatabaseAction_Label;
  public static String AuthoritiesDatabaseAction_Error;
  public static String AuthoritiesDatabaseAction_ToBeCompleted;
  public static String CreateDatabaseAction_Error;
  public static String CreateDatabaseAction_ToBeCompleted;
  public static String Error_Title;
  public static String DatabaseManualLink_MALFORMED_URL_STR;
  public static String DatabaseManualLink_UNABLETOOPENLINK_STR;
  
  public static String Default_DDL_Editor_Name;
  public static String DeploymentStatusMessageSubSection_CANCELLED;
  public static String DeploymentStatusMessageSubSection_DETAILS_LBL;
  public static String DeploymentStatusMessageSubSection_DETAILS_TOOL_TIP;
  public static String DeploymentStatusMessageSubSection_FAILED;
  public static String DeploymentStatusMessageSubSection_MESSAGES_SECTION_TITLE;
  public static String DeploymentStatusMessageSubSection_SUCCEEDED;
  public static String DeploymentStatusMessageSubSection_WARNING;
  
  /**
   * Used by CreateFirstDbDatabaseVendorsWizardPage: the header labels the list, and the filter
   * text is the initial content of the filter box. The description becomes the page title, the
   * message is the page message, and the error is shown whenever no vendor is selected.
   */
  public static String CreateFirstDbDatabaseVendorsWizardPage_DatabaseVendorList_Header;
  public static String CreateFirstDbDatabaseVendorsWizardPage_DatabaseVendorListFilterText;
  public static String CreateFirstDbDatabaseVendorsWizardPage_WizardDescription;
  public static String CreateFirstDbDatabaseVendorsWizardPage_WizardMessage;
  public static String CreateFirstDbWizard_Wizard_Title;
  public static String CreateFirstDbDatabaseVendorsWizardPage_SelectDbVendor_ErrorMessage;
  
  public static String Error_Reinitialize_Editor;
  public static String NavigateButtonComposite_Back;
  public static String NavigateButtonComposite_Finish;
  public static String NavigateButtonComposite_Next;
  
  
  
  public static String LOADING_CATALOG;
  public static String DB_EDITOR_SAVE_DIALOG_TITLE;
  public static String DB_EDITOR_SAVE_DIALOG_OPTIONS;
  public static String DB_EDITOR_SAVE_DIALOG_HEADER_TITLE;
  public static String DB_EDITOR_SAVE_DIALOG_HEADER_TEXT;
  public static String DB_EDITOR_SAVE_DIALOG_RUN_DDL;
  public static String DB_EDITOR_SAVE_DIALOG_OPEN_SQL_EDITOR;
  
  public static String DB_EDITOR_SQL_EDITOR_DIALOG_TEXT;
  public static String DB_EDITOR_SQL_EDITOR_DIALOG_DO_NOT_SHOW_AGAIN_TEXT;
  
  public static String DB_BACKUP_TITLE;

  public static String DB_EDITOR_SETTINGS_SECTION_TITLE;
  public static String DB_EDITOR_SETTINGS_SECTION_DESCRIPTION;
  public static String DB_EDITOR_SETTINGS_SECTION_IMPORT;
  public static String DB_EDITOR_SETTINGS_SECTION_RUN;
  public static String DB_EDITOR_SETTINGS_SECTION_RUN_TOOLTIP;
  public static String DB_EDITOR_SETTINGS_SECTION_PREVIEW;
  public static String DB_EDITOR_SETTINGS_SECTION_PREVIEW_TOOLTIP;
  public static String DB_EDITOR_SETTINGS_SECTION_EXPORT;
  public static String DB_EDITOR_SETTINGS_SECTION_EXPORT_TOOLTIP;

  public static String DB_EDITOR_COMMAND_SECTION_TITLE;
  public static String DB_EDITOR_COMMAND_SECTION_DESCRIPTION;
  public static String DB_EDITOR_COMMAND_SECTION_EDITOR;
  public static String DB_EDITOR_COMMAND_SECTION_EDITOR_TOOLTIP;
  public static String DB_EDITOR_COMMAND_SECTION_SAVEBUTTON;
  public static String DB_EDITOR_COMMAND_SECTION_BROWSE;
  public static String DB_EDITOR_COMMAND_SECTION_CLP_INSTRUCTIONS;
  public static String DB_EDITOR_COMMAND_SECTION_HOST_SELECT;
  public static String DB_EDITOR_COMMAND_SECTION_DIRPATH;
  public static String DB_EDITOR_COMMAND_SECTION_OVERWRITE;
  public static String DB_EDITOR_COMMAND_SECTION_UNABLE_TO_WRITE;
  public static String DB_EDITOR_COMMAND_SECTION_FILE_NAME;
  public static String DB_EDITOR_COMMAND_SECTION_HOST_UNAVAILABLE;
  public static String DB_EDITOR_COMMAND_SECTION_HOST_CHECKING;
  public static String DB_EDITOR_COMMAND_SECTION_CLP_BROWSE;
  public static String DB_EDITOR_COMMAND_SECTION_CLP_SAVE;
  public static String DB_EDITOR_COMMAND_SECTION_CLP_CANCEL;

  public static String DB_EDITOR_MESSAGES_SECTION_TITLE;
  public static String DB_EDITOR_MESSAGES_SECTION_PROGRESS;
  public static String DB_EDITOR_MESSAGES_SECTION_START;
  public static String DB_EDITOR_MESSAGES_SECTION_RUNNING;
  public static String DB_EDITOR_MESSAGES_SECTION_SUCCEEDED;
  public static String DB_EDITOR_MESSAGES_SECTION_FAILED;
  public static String DB_EDITOR_MESSAGES_SECTION_CANCELLED;

  public static String DB_EDITOR_PROPERTY_SECTION_CREATE__WITHOUT_INIT_DESCRIPTION;
  public static String DB_EDITOR_PROPERTY_SECTION_TASKASSISTANT_DESCRIPTION;
  public static String TA_HELP_LINKS_LEARN_ABOUT;
  public static String TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;

  public static String ERROR_NO_SSH_CONNECTION;
  public static String SSH_ERROR_DIALOG_TITLE;
  public static String SSH_ERROR_DIALOG_LOCATION;
  
  public static String CLP_EXPORT_DIALOG_TITLE;
  public static String CLP_EXPORT_DIALOG_INTRO;
}
