/*
 * Holds the localized UI strings for the new SQL script wizard, its pages and composites. The NLS
 * superclass fills each public static String field below from a properties bundle when the class
 * is first loaded, and callers read the fields directly.
 */
package com.ibm.datatools.querytools.integration;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
   /**
    * Base name of the bundle, so NLS looks for messages.properties and its locale variants in this
    * package.
    */
   private final static String BUNDLE_NAME = "com.ibm.datatools.querytools.integration.messages"; //$NON-NLS-1$

   static
   {
      // Runs once, on class load, and assigns each field whose name matches a bundle key.
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }

   /**
    * Private because the class holds only static fields and is never instantiated.
    */
   private Messages()
   {
      // Do not instantiate
   }

   /**
    * Each field name must match a key in the bundle exactly, because NLS matches keys to fields by
    * name.
    */
   public static String sqlScript_actions_new;
   public static String sqlScript_actions_newSQLScript;
   public static String sqlScript_actions_newSQLScript_tooltip;
   public static String sqlScript_actions_openWith;
   public static String sqlScript_actions_sqlBuilder;
   public static String sqlScript_actions_sqlEditor;
   public static String newSQLScript_wizard_title;
   public static String newSQLScript_wizard_description;
   public static String newSQLScript_dialog_title;
   public static String newSQLStatement_dialog_title;
   public static String scriptInfoPage_title;
   public static String scriptInfoPage_description;
   public static String projectAndScriptInfoPage_title;
   public static String projectAndScriptInfoPage_description;
   public static String projectInfo_project_label;
   public static String projectInfo_new_button;
   public static String projectInfo_missing_name_warning;
   public static String projectInfo_create_confirm;
   public static String scriptInfo_scriptName;
   public static String scriptInfo_statementType;
   public static String scriptInfo_editUsing; 
   public static String scriptInfo_sqlBuilder;
   public static String scriptInfo_sqlEditor;
   public static String scriptInfo_sampleStatements;
   public static String scriptInfo_none;
}
