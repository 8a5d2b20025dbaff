/*
 * Holds localized strings that NLS loads from the same properties bundle the wizard pages read.
 * Each public static field is filled at class load with the value whose key matches the field's
 * name.
 */
package com.ibm.datatools.validation.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Renaming a field breaks its link to the bundle key of the same name.
 */
public final class Messages extends NLS {
  private static final String BUNDLE_NAME = "com.ibm.datatools.validation.ui.l10n.UiPluginResources";//$NON-NLS-1$

  private Messages() {
    // Do not instantiate
  }

  public static String com_ibm_datatools_validation_ui_analyzeModel_title;

  public static String com_ibm_datatools_validation_ui_analyzeModel_rulesTitle;

  public static String com_ibm_datatools_validation_ui_analyzeModel_glossaryTitle;

  public static String com_ibm_datatools_validation_ui_analyzeModel_glossaryFiles;

  public static String com_ibm_datatools_validation_ui_analyzeModel_rulesDescription;

  public static String com_ibm_datatools_validation_ui_analyzeModel_glossaryDescription;

  public static String com_ibm_datatools_validation_ui_analyzeModel_ruleCategory;

  public static String com_ibm_datatools_validation_ui_analyzeModel_selectRule;

  public static String com_ibm_datatools_validation_ui_analyzeModel_summary;
  
  public static String rebuild_logical_relationship;
  
  public static String remove_logical_dangling_relationship;
  
  public static String rebuild_logical_generalization;
  
  public static String remove_invalid_view;

  public static String remove_orphan_element;
  
  public static String remove_invalid_dependency;
  
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

}
