/*
 * Holds the localized strings for the apply-tablespace wizard pages. NLS fills each public static
 * String field from the messages bundle, matching field names to keys, so a renamed field needs
 * its key renamed too.
 */
package com.ibm.datatools.storage.ui.wizards.applytablespace;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
  private static final String BUNDLE_NAME = "com.ibm.datatools.storage.ui.wizards.applytablespace.messages";
  public static String ApplyTablespaceWizard_TITLE;
  public static String SelectTablespaceWizardPage_TITLE;
  public static String SelectTablespaceWizardPage_DESCRIPTION;
  public static String SelectTablespaceWizardPage_AVAILABLE_TABLESPACES_LABEL;
  public static String SelectTablesAndOptionsWizardPage_TITLE;
  public static String SelectTablesAndOptionsWizardPage_DESCRIPTION;
  public static String SelectTablesAndOptionsWizardPage_GROUP;
  public static String SelectTablesAndOptionsWizardPage_SELECT_ALL_UNASSIGNED_BUTTON;
  public static String SelectTablesAndOptionsWizardPage_SELECT_ALL_BUTTON;
  public static String SelectTablesAndOptionsWizardPage_DESELECT_ALL_BUTTON;
  public static String SelectTablesAndOptionsWizardPage_ADD_RADIO;
  public static String SelectTablesAndOptionsWizardPage_CREATE_RADIO;
  public static String SelectTablesAndOptionsWizardPage_TABLE_SPACE_PREFIX_LABEL;
  public static String SelectTablesAndOptionsWizardPage_TABLE_SPACE_UPDATE_LABEL;
  public static String SelectTablesAndOptionsWizardPage_TABLE_SELECTION_OPEN_PAREN;
  public static String SelectTablesAndOptionsWizardPage_TABLE_SELECTION_CLOSE_PAREN;

  static
  {
    // Runs once, when the class is first used, so every field is filled before any page reads it.
    // The literal repeats BUNDLE_NAME, so both must change together.
    NLS.initializeMessages("com.ibm.datatools.storage.ui.wizards.applytablespace.messages", Messages.class);
  }

  /**
   * Private so that no instance is made; only the static fields are used.
   */
  private Messages()
  {
  }
}
