package com.ibm.datatools.routines.plsql.plsqlpackage;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * The <code>PLSQLMessages</code> class is used to obtain localized strings from the resource bundle.
 * 
 * This class is based on the standard Eclipse approach for localized messages.
 */
public final class PLSQLMessages extends NLS {
    /**
     * The properties file base name must match this name, because both getBundle and
     * NLS.initializeMessages load it.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages"; //$NON-NLS-1$
    
    // Class fields
    private static final ResourceBundle RESOURCE_BUNDLE =
        ResourceBundle.getBundle(BUNDLE_NAME);

    /**
     * Returns the default resource bundle for this class.
     * 
     * @return the default resource bundle for this class.
     */
    public static ResourceBundle getResourceBundle() {
        // This bundle is loaded when the class initializes; a missing bundle makes getBundle throw
        // MissingResourceException and the class fails to load.
        return RESOURCE_BUNDLE;
    }

    /**
     * Only the static fields are used, so no instances are created.
     */
    private PLSQLMessages() {}
    
    // Actions
    public static String NewPLSQLPackageAction;
    /**
     * NLS fills each public static String field by its name, so a field name must equal a key in
     * the bundle. Renaming a field without renaming its key leaves that message unloaded.
     */
    public static String OpenPLSQLPackageAction;
    public static String DeployPLSQLPackageAction;
    public static String RunPLSQLPackageAction;
    public static String DebugPLSQLPackageAction;
    public static String DeletePLSQLPackageAction;
    public static String CopyPLSQLPackageAction;
    public static String ExportPLSQLPackageAction;
    public static String ImportPLSQLPackageAction;

    // Wizards
    public static String PLSQLPackageCreateWizard_title;
    public static String PLSQLPackageCreateWizard_tooltip;
    public static String PLSQLPACKAGE_WIZ_STARTPAGE_DESCR;
    public static String WIZARD_PRESERVE_CASE;

    // Delete
    public static String DELETE_ACTION_FAILURE_MESSAGE;

    // Editor pages
    public static String EDITOR_SPECIFICATION_PAGE_TITLE;
    public static String EDITOR_BODY_PAGE_TITLE;

    // Deploy and other Editor messages
    public static String DEPLOY_EDITOR_MSGDIALOG_PKGS_DIRTY_MSG;
    public static String PLSQL_ELEMENTS_DIALOG_TITLE;
    public static String PLSQL_ELEMENTS_DIALOG_TITLE_TASK_OTHER;
    public static String PLSQL_ELEMENTS_DIALOG_TITLE_TASK_DELETE;
    public static String PLSQL_ELEMENTS_DIALOG_TITLE_TASK_RUN;
    public static String PLSQL_ELEMENTS_DIALOG_TITLE_TASK_DEBUG;
    public static String PLSQL_ELEMENTS_DIALOG_BUTTON_OTHER;
    public static String PLSQL_ELEMENTS_DIALOG_BUTTON_DELETE;
    public static String PLSQL_ELEMENTS_DIALOG_BUTTON_RUN;
    public static String PLSQL_ELEMENTS_DIALOG_BUTTON_DEBUG;
    public static String PLSQL_ELEMENTS_DIALOG_BUTTON_CANCEL;
    public static String PLSQL_ELEMENTS_DIALOG_SELECT;

    // Wizard page info
    public static String PLSQLPACKAGE_WIZ_STARTPAGE_TITLE;

    // Dialogs
    public static String PLSQL_ELEMENTS_TITLE_TASK_OTHER;
    public static String PLSQL_ELEMENTS_TITLE_TASK_DELETE;
    public static String PLSQL_ELEMENTS_TITLE_TASK_RUN;    
    public static String PLSQL_ELEMENTS_TITLE_TASK_RUN_SP;
    public static String PLSQL_ELEMENTS_TITLE_TASK_RUN_UDF;
    public static String PLSQL_ELEMENTS_TITLE_TASK_DEBUG_SP;
    public static String PLSQL_ELEMENTS_TITLE_TASK_DEBUG_UDF;
    public static String PLSQL_ELEMENTS_TITLE_TASK_DEBUG;

    // Dialog messages
    public static String DELETE_ACTION_CONFIRM_TITLE;    
    public static String DELETE_ACTION_CONFIRM_MESSAGE;

    // Warning messages
    public static String MSG_WARNING_PLSQL_PKG_UNIQUENESS;

    // Folder
    public static String PLSQLPACKAGE_FOLDER;

    // Dialog
    public static String PROJECTS_DIALOG_DESC;
    public static String PROJECTS_DIALOG_HEADER;

    // Package validation (ParserManagerForPLSQLEx): {0} is the element's signature or the package's name
    public static String PKG_VALIDATION_DUPLICATE_FUNCTION;
    public static String PKG_VALIDATION_DUPLICATE_PROCEDURE;
    public static String PKG_VALIDATION_NO_FUNCTION_BODY;
    public static String PKG_VALIDATION_NO_PROCEDURE_BODY;
    public static String PKG_VALIDATION_NAME_MISMATCH;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, PLSQLMessages.class);
    }

}
