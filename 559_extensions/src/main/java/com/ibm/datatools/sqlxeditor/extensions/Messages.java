/*
 * Holds the localized user-interface strings for script actions, the new-script wizard and its
 * pages, and script-name validation. The static initializer has NLS fill each public static String
 * field from the bundle entry whose key is the field's name, so renaming a field without its key
 * breaks the match.
 */
package com.ibm.datatools.sqlxeditor.extensions;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * Base name of the properties bundle, which NLS looks up on the class path together with its
     * locale-specific variants.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.sqlxeditor.extensions.messages"; //$NON-NLS-1$

	// Labels in the Actions Menu
	public static String sqlScript_actions_new;
	public static String sqlScript_actions_newSQLScript;
	public static String sqlScript_actions_openWith;
	public static String sqlScript_actions_sqlBuilder;
	public static String sqlScript_actions_sqlEditor;
	public static String sqlScript_actions_sqlXEditor;
	public static String sqlScript_actions_newSQLScript_tooltip;
	public static String sqlScript_actions_sqlQueryBuilder;

	// Titles for New Wizard and Dialogs
	public static String newSQLScript_wizard_title;
	public static String newSQLScript_wizard_description;
	public static String newSQLScript_dialog_title;
	public static String newSQLStatement_dialog_title;
	
	// Titles for New SQL Script wizard pages
	public static String scriptInfoPage_title;
	public static String scriptInfoPage_description;
	public static String scriptInfoPage_noproject_warning;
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
	public static String userIdent_dialog_title;
	public static String userIdent_userid;
	public static String userIdent_password;
	
	// Messages for script name validation
	public static String script_name_empty;
	public static String script_name_too_long;
	public static String script_name_contains_space;
	public static String script_name_contains_invalid_char;
	public static String script_name_already_in_use;
	public static String script_default_name;


    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is used only through its static fields.
     */
    private Messages() {
    }
}
