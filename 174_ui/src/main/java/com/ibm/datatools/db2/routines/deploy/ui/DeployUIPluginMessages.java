/*
 * Supplies the deploy wizards' localized user-interface text as public static String fields. When
 * the class is first initialized, its static block hands it to the Eclipse NLS loader. The loader
 * reads the properties bundle named by BUNDLE_NAME and copies each key's value into the public
 * static field with the same name. Callers read a field directly, with no lookup call and no
 * instance of the class.
 */
package com.ibm.datatools.db2.routines.deploy.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS lets NLS.initializeMessages fill the fields below. The class is final and has only
 * a private constructor, so it is never subclassed or instantiated and serves only as a holder of
 * static text.
 */
public final class DeployUIPluginMessages extends NLS
{
    /**
     * Base name of the properties bundle. It equals this class's own fully qualified name, so the
     * properties file is looked up in this class's package under the class's simple name, with
     * locale variants chosen by the NLS loader. Changing this string without moving the file
     * leaves every field below without its loaded text.
     */
    private static final String BUNDLE_NAME=
        "com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages"; //$NON-NLS-1$

    // Deploy Wizard
    public static String DEPLOY_ROUTINE_OBJECT_NAME_SINGULAR;
    /**
     * Each field is matched to a bundle key by exact name, case included. Renaming a field without
     * renaming its key in the properties file breaks that match, and NLS then stores a
     * missing-message placeholder in the field instead of the real text.
     */
    public static String DEPLOY_JAR_OBJECT_NAME_SINGULAR;
    public static String DEPLOY_TITLE;
	public static String DEPLOY_JAR_TITLE;
    /**
     * Several select-page strings come in a plain form and a JAR form, such as
     * DEPLOY_SELECT_PAGE_DESC and DEPLOY_SELECT_PAGE_JAR_DESC. Each form is a separate field and
     * needs its own key in the bundle.
     */
    public static String DEPLOY_SELECT_PAGE_TITLE;
    public static String DEPLOY_SELECT_PAGE_DESC;
    public static String DEPLOY_SELECT_PAGE_JAR_DESC;	
    public static String DEPLOY_SELECT_PAGE_HEADER;
    public static String DEPLOY_SELECT_PAGE_JAR_HEADER;
    /**
     * Strings for the wizard page whose keys name the JAR Java path. They are loaded the same way
     * as every other field: one key per field, matched by name.
     */
    public static String DEPLOY_JAR_JAVAPPATH_PAGE_TITLE;
    public static String DEPLOY_JAR_JAVAPPATH_PAGE_DESC;
    /**
     * Routine-option page strings. The keys distinguish routine kinds by suffix (SQLSP, SPLSP,
     * JAVASP, UDF, NONINLINEUDF, JARS), and each suffix needs its own entry in the properties
     * file.
     */
    public static String DEPLOY_ROUTINEOPT_PAGE_TITLE;
    public static String DEPLOY_ROUTINEOPT_PAGE_DESC;
    public static String DEPLOY_ROUTINEOPT_PAGE_PERSISTENCE_DESC;
    public static String DEPLOY_ROUTINEOPT_PAGE_SQLSP;
    public static String DEPLOY_ROUTINEOPT_PAGE_SPLSP;
    public static String DEPLOY_ROUTINEOPT_PAGE_SQLSP_GEN_C;
    public static String DEPLOY_ROUTINEOPT_PAGE_SQLSP_NATIVE;
    public static String DEPLOY_ROUTINEOPT_PAGE_JAVASP;
    public static String DEPLOY_ROUTINEOPT_PAGE_UDF;
    public static String DEPLOY_ROUTINEOPT_PAGE_NONINLINEUDF;
    public static String DEPLOY_ROUTINEOPT_PAGE_JARS;
    public static String DEPLOY_ROUTINEDDL_PAGE_TITLE;
    public static String DEPLOY_ROUTINEDDL_PAGE_DESC;
    /**
     * Select-all and deselect-all labels have tooltip counterparts further down,
     * TT_DEPLOY_SELECTALL and TT_DEPLOY_CLEARALL. The label and the tooltip are separate keys and
     * must each be present.
     */
    public static String DEPLOY_SELECT_ALL;
    public static String DEPLOY_DEFAULT_PATH_LABEL;
    public static String DEPLOY_DESELECT_ALL;
    public static String DEPLOY_NOSELECTION;
    public static String DEPLOY_UNSUPPORTED_LANGUAGE;
    public static String DEPLOY_PRESERVE_CASE;
    public static String DEPLOY_OPTIONS_ONLINE_CHECK;
    public static String DEPLOY_TRIGGER_SELECT_PAGE_DESC;
    public static String SINGLE_TRIGGER_NAME;
    public static String DEPLOY_OPTIONS_TITLE;
    public static String DEPLOY_OPTIONS_DESC;
    public static String DEPLOY_OPTIONS_CONNECTION;
    public static String DEPLOY_OPTIONS_TARGET_DATABASE_LBL;
    public static String DEPLOY_OPTIONS_USE_CURRENT_CONNECTION;
    public static String DEPLOY_OPTIONS_USE_DIFFERENT_CONNECTION;
    public static String DEPLOY_OPTIONS_TARGET_SCHEMA_BOX;
    public static String DEPLOY_OPTIONS_TARGET_SCHEMA_LBL;
    public static String DEPLOY_OPTIONS_TARGET_DATABASE_BROWSE;
    /**
     * The space before the semicolon does not change the field name, so the bundle key is still
     * DEPLOY_OPTIONS_SOURCE.
     */
    public static String DEPLOY_OPTIONS_SOURCE ;
    public static String DEPLOY_OPTIONS_BINARIES;
    public static String DEPLOY_OPTIONS_FULL_BUILD;
    public static String DEPLOY_OPTIONS_ERRORHANDLING;
    public static String DEPLOY_OPTIONS_STOP_ON_ERRORS;
    public static String DEPLOY_OPTIONS_ROLLBACK;
    public static String DEPLOY_OPTIONS_IGNORE_ERRORS;
    public static String DEPLOY_OPTIONS_DUPLICATES;
    public static String DEPLOY_OPTIONS_IGNORE_DUPLICATES;
    public static String DEPLOY_OPTIONS_TREAT_AS_ERRORS;
    public static String DEPLOY_OPTIONS_DROP_DUPLICATES;
    public static String DEPLOY_OPTIONS_ALTER_DUPLICATES_MIX;
    public static String DEPLOY_OPTIONS_ALTER_DUPLICATES;
    public static String DEPLOY_OPTIONS_REFRESH_WLM;
    public static String DEPLOY_OPTIONS_WLM_WARNING;
    public static String DEPLOY_OPTIONS_TARGET_DATABASE;
    public static String DEPLOY_OPTIONS_TARGET_SCHEMA;
    public static String DEPLOY_OPTIONS_DATABASE_ERROR;
    public static String DEPLOY_OPTIONS_SCHEMA_ERROR;
    public static String DEPLOY_OPTIONS_TARGET_SCHEMA_OVERWRITE;
    /**
     * Many option strings come in pairs that differ only by an _MN suffix, for example
     * DEPLOY_OPTIONS_BIND_MN and DEPLOY_OPTIONS_BIND. These are distinct fields, so each pair
     * needs two keys in the bundle.
     */
    public static String DEPLOY_OPTIONS_ENABLE_DEBUG_MN;
    public static String DEPLOY_OPTIONS_APPLY_DEFAULT_VALUES_MN;
    public static String DEPLOY_OPTIONS_APPLY_FOLDER_VALUES_MN;
    public static String DEPLOY_OPTIONS_APPLY_GLOBAL_VALUES_MN;
    public static String DEPLOY_OPTIONS_JAR_NAME_MN;
    public static String DEPLOY_OPTIONS_SQLJ_LOCATION;
    public static String DEPLOY_OPTIONS_CLASS_NAME;
    public static String DEPLOY_OPTIONS_BROWSE_SQLJ;
    public static String DEPLOY_OPTIONS_ROUTINE_TAB_MN;
    public static String DEPLOY_OPTIONS_BUILD_TAB_MN;
    public static String DEPLOY_OPTIONS_JAVAPATH_TAB_MN;
	public static String DEPLOY_OPTIONS_PACKAGE_SCHEMA_MN;
    public static String DEPLOY_OPTIONS_PACKAGE_SCHEMA;
	public static String DEPLOY_OPTIONS_COLLECTIONID_MN;
	public static String DEPLOY_OPTIONS_COLLECTIONID;
	public static String DEPLOY_OPTIONS_BUILDER_MN;
	public static String DEPLOY_OPTIONS_BUILDER;
	public static String DEPLOY_OPTIONS_BUILDOWNER;
	public static String DEPLOY_OPTIONS_BUILDOWNER_MN;
	public static String DEPLOY_OPTIONS_PRECOMPILE_MN;
	public static String DEPLOY_OPTIONS_PRECOMPILE;
	public static String DEPLOY_OPTIONS_PRELINK_MN;
	public static String DEPLOY_OPTIONS_PRELINK;
	public static String DEPLOY_OPTIONS_LINK_MN;
	public static String DEPLOY_OPTIONS_LINK;
	public static String DEPLOY_OPTIONS_RUNTIME;
    public static String DEPLOY_OPTIONS_RUNTIME_MN;
	public static String DEPLOY_OPTIONS_RUNTIME_TEST;
	public static String DEPLOY_OPTIONS_COMPILE_MN;
	public static String DEPLOY_OPTIONS_COMPILE;
	public static String DEPLOY_OPTIONS_COMPILE_TEST;
	public static String DEPLOY_OPTIONS_BIND_MN;
    public static String DEPLOY_OPTIONS_BIND;
	public static String DEPLOY_OPTIONS_PROCEDURE_OPTIONS_MN;
	public static String DEPLOY_OPTIONS_PROCEDURE_OPTIONS;
	public static String DEPLOY_OPTIONS_WLMENVIRONMENT_MN;
	public static String DEPLOY_OPTIONS_BROWSE;
	public static String DEPLOY_OPTIONS_BUILD_USING_DSNTJSPP;
	public static String DEPLOY_OPTIONS_EXTERNAL_SECURITY;
    public static String DEPLOY_OPTIONS_STAY_RESIDENT_MN;
    public static String DEPLOY_OPTIONS_STAY_RESIDENT;
    public static String DEPLOY_OPTIONS_RDB2;
    public static String DEPLOY_OPTIONS_RUSER;
    public static String DEPLOY_OPTIONS_RDEFINER;
    public static String DEPLOY_OPTIONS_ROOTPACKAGE_MN;
    public static String DEPLOY_OPTIONS_ROOTPACKAGE;
    public static String DEPLOY_OPTIONS_DB2PACKAGE_MN;
    public static String DEPLOY_OPTIONS_DB2PACKAGE;
    public static String DEPLOY_OPTIONS_VERBOSE_MN;
    public static String DEPLOY_OPTIONS_VERBOSE;
    public static String DEPLOY_OPTIONS_ASUTIME_LIMIT_MN;
	public static String DEPLOY_OPTIONS_ASUTIME_LIMIT;
    public static String DEPLOY_OPTIONS_SINGLE_PKG_MN;
    public static String DEPLOY_OPTIONS_SINGLE_PKG;
    /**
     * This field sits among the options strings, not in the later tooltip group, but it loads the
     * same way. Where a field is declared has no effect on which key it receives.
     */
    public static String TT_DEPLOY_OPTIONS_SINGLE_PKG;
    public static String DEPLOY_OPTIONS_LONG_PKG_NAME_MN;
    public static String DEPLOY_OPTIONS_CONNECTION_ERROR;
    public static String DEPLOY_OPTIONS_MISSING_JARNAME;
    public static String DEPLOY_OPTIONS_INVALID_JARNAME;
    public static String DEPLOY_OPTIONS_MISSING_SOURCE;
    public static String DEPLOY_OPTIONS_NO_QUALIFIED_JARNAME;
    public static String DEPLOY_OPTIONS_BUILD_USING_DSNTJSPP_DESC;
	public static String DEPLOY_OPTIONS_SOURCE_HEADER;
	public static String DEPLOY_OPTIONS_SOURCE_HEADER2;
    public static String DEPLOY_OPTIONS_SOURCE_LBL;
    public static String DEPLOY_OPTIONS_SOURCE_BROWSE;
    public static String DEPLOY_OPTIONS_SOURCE_DIALOG;
	// Deploy Wizard Select Project Page
	public static String DEPLOY_PROJECT_PAGE_TITLE;
	/**
	 * Project-selection page strings. A key in the properties file that has no field of the same
	 * name here is never copied into this class.
	 */
	public static String DEPLOY_PROJECT_PAGE_DESC;
	public static String DEPLOY_PROJECT_NAME_LBL;
	public static String DEPLOY_PROJECT_BROWSE;
	public static String DEPLOY_PROJECT_LBL_PROJECT;
	public static String DEPLOY_PROJECT_BTN_PROJECT;
	public static String DEPLOY_PROJECT_DOES_NOT_EXIST;
	public static String DEPLOY_PROJECT_NOT_A_DEV_PROJECT;
	public static String DEPLOY_PROJECT_NOT_LIKE_SERVER;
	public static String DEPLOY_PROJECT_QUESTION;
	public static String DEPLOY_PROJECT_OVERWRITE_EXISTING;
	
	// Deploy Wizard Message Dialogs
	public static String DEPLOY_EDITOR_MSGDIALOG_TITLE;
	/**
	 * Dirty-editor dialog messages exist once per object kind named in the key, and again in a
	 * LIST_ form below. All six are independent keys.
	 */
	public static String DEPLOY_EDITOR_MSGDIALOG_JARS_DIRTY_MSG;
	public static String DEPLOY_EDITOR_MSGDIALOG_SPS_DIRTY_MSG;
	public static String DEPLOY_EDITOR_MSGDIALOG_UDFS_DIRTY_MSG;
	
	public static String DEPLOY_EDITOR_MSGDIALOG_LIST_SPS_DIRTY_MSG;
	public static String DEPLOY_EDITOR_MSGDIALOG_LIST_UDFS_DIRTY_MSG;
	public static String DEPLOY_EDITOR_MSGDIALOG_LIST_JARS_DIRTY_MSG;
	
	/**
	 * Schema and owner wording for the current-schema choices. Each variant is its own key, so
	 * adding a variant means adding both a field here and a matching bundle entry.
	 */
	public static String DEPLOY_CURRENT_SCHEMA;
	public static String DEPLOY_CURRENT_SCHEMA_UNQUALIFIED;
	public static String DEPLOY_CURRENT_OWNER_UNQUALIFIED;
	public static String DEPLOY_CURRENT_SCHEMA_AND_PATH_UNQUALIFIED;

    /**
     * Summary-page strings largely mirror the DEPLOY_OPTIONS_ error-handling and
     * duplicate-handling keys above under a DEPLOY_SUMMARY_ prefix. The two sets are separate
     * keys, so changing an options label does not change its summary counterpart.
     */
    public static String DEPLOY_SUMMARY_PAGE_TITLE;
    public static String DEPLOY_SUMMARY_PAGE_DESC;
    public static String DEPLOY_SUMMARY_SETTING;
    public static String DEPLOY_SUMMARY_VALUE;
    public static String DEPLOY_SUMMARY_ERRORHANDLING;
    public static String DEPLOY_SUMMARY_STOP_ON_ERRORS;
    public static String DEPLOY_SUMMARY_ROLLBACK;
    public static String DEPLOY_SUMMARY_IGNORE_ERRORS;
    public static String DEPLOY_SUMMARY_DUPLICATES;
    public static String DEPLOY_SUMMARY_IGNORE_DUPLICATES;
    public static String DEPLOY_SUMMARY_TREAT_AS_ERRORS;
    public static String DEPLOY_SUMMARY_DROP_DUPLICATES;
    public static String DEPLOY_SUMMARY_YES;
    public static String DEPLOY_SUMMARY_NO;
    public static String DEPLOY_SUMMARY_TARGET_DB;
    public static String DEPLOY_SUMMARY_TARGET_SCHEMA;
    public static String DEPLOY_SUMMARY_OBJECT_LIST;
    public static String DEPLOY_SUMMARY_ROUTINES;
    public static String DEPLOY_SUMMARY_JARS;
    public static String DEPLOY_SUMMARY_DEPLOY_WAY;
    public static String DEPLOY_SUMMARY_FULL_DEPLOYMENT;
    public static String DEPLOY_SUMMARY_BINARIES;
    public static String DEPLOY_SUMMARY_SOURCE;
	public static String DEPLOY_SUMMARY_PROJECT;
	public static String DEPLOY_SUMMARY_SOURCEFILE;
    public static String DEPLOY_CONWIZARD_TITLE;
    public static String DEPLOY_CONNECTION_ERROR;
    public static String DEPLOY_CONNECTION_ERROR2;
    public static String DEPLOY_TARGET_LOAD_LIBRARY;
    public static String DEPLOY_TARGET_SCHEMA_LABEL;
    public static String DEPLOY_TARGET_OWNER_LABEL;
    public static String DEPLOY_REPLACE_EXISTING;
    public static String DEPLOY_OFFLINE_ERROR;
    
    // Tooltips for Deploy Wizard
    
    public static String TT_DEPLOY_OPTIONS_BTNBROWSESQLJ;
    /**
     * Tooltip fields use the TT_ prefix in their key names. Like every other field, each must
     * match a bundle key exactly.
     */
    public static String TT_DEPLOY_SELECTALL;
    public static String TT_DEPLOY_CLEARALL;
    public static String TT_DEPLOY_ZOPTIONS_BTNCOLLID;
    public static String TT_DEPLOY_ZOPTIONS_BTNRUNTIME1;
    public static String TT_DEPLOY_ZOPTIONS_BTNRUNTIME2;
    public static String TT_DEPLOY_ZOPTIONS_BTNPRECOMPOPTS;
    public static String TT_DEPLOY_ZOPTIONS_BTNCOMPOPTS1;
    public static String TT_DEPLOY_ZOPTIONS_BTNCOMPOPTS2;
    public static String TT_DEPLOY_ZOPTIONS_BTNHPJCOMPOPTS;
    public static String TT_DEPLOY_ZOPTIONS_BTNPRELINKOPTS;
    public static String TT_DEPLOY_ZOPTIONS_BTNLINKOPTS;
    public static String TT_DEPLOY_ZOPTIONS_BTNBINDOPTS;
    public static String TT_DEPLOY_ZOPTIONS_BTNPROCOPTS;
    
    
    //  Deployment JavaOptions page strings   
    public static String DEPLOY_JAVAOPTIONS_JDK_HOME; 
    /**
     * Java-options page strings. Where a key contains _TT_ it is a separate field from the same
     * key without it, for example DEPLOY_JAVAOPTIONS_JDK_HOME and DEPLOY_JAVAOPTIONS_TT_JDK_HOME.
     */
    public static String DEPLOY_JAVAOPTIONS_TT_JDK_HOME;
    public static String DEPLOY_JAVAOPTIONS_BROWSE;
    public static String DEPLOY_JAVAOPTIONS_TT_BROWSE; 
    public static String DEPLOY_JAVAOPTIONS_JDK_LEVEL;
    public static String DEPLOY_JAVAOPTIONS_TT_JDK_LEVEL;
    public static String DEPLOY_JAVAOPTIONS_JRE_LEVEL; 
    public static String DEPLOY_JAVAOPTIONS_TT_JRE_LEVEL;
    public static String DEPLOY_JAVAOPTIONS_FC_TITLE;
    public static String DEPLOY_JAVAOPTIONS_FC_DESC;
    public static String DEPLOY_JAVAOPTIONS_JDK_HOME_ERR;  
    public static String DEPLOY_JAVAOPTIONS_JRE_MATCH_WARNING;
    
    /**
     * Strings for the pureQuery runtime and bind options.
     */
    public static String DEPLOY_PUREQUERY_RUNTIME_TITLE;
    public static String DEPLOY_PUREQUERY_RUNTIME_OPTION;
    public static String DEPLOY_PUREQUERY_BIND_OPTION;
    
    /**
     * Trigger-deployment strings. DEPLOY_TRIGGER_SELECT_PAGE_DESC and SINGLE_TRIGGER_NAME,
     * declared earlier, belong to the same bundle.
     */
    public static String DEPLOY_TRIGGER_SELECT_PAGE_HEADER;
    public static String DEPLOY_TRIGGEROPT_PAGE_TITLE;
    public static String DEPLOY_TRIGGEROPT_PAGE_DESC;
    public static String DEPLOY_TRIGGER_TITLE;
    public static String DEPLOY_TRIGGER_FOLDER_NAME;

    /**
     * Strings for the debug-mode outcome of a deployment.
     */
    public static String DEPLOY_SUCCESS_WITH_DEBUG_MODE_TITLE;
	public static String DEPLOY_SUCCESS_WITH_DEBUG_MODE_DESC;
	public static String DEPLOY_SUCCESS_WITHOUT_SYSDEBUG_ROLE_DESC;
    
    
    
    /**
     * Runs once, during class initialization, which the first read of any static field here
     * triggers. As a result, the values are already loaded before any caller can read a field.
     */
    static 
    {
        // Assigns bundle values to this class's public static String fields by reflection,
        // matching each field to the bundle key of the same name.
        NLS.initializeMessages(BUNDLE_NAME, DeployUIPluginMessages.class);
    }

    /**
     * Private constructor -- since all members are public static, all access to this
     * class should be done through the static fields.
     */
    private DeployUIPluginMessages()
    {
    }
    
    /**
     * Declared after the static block, yet still filled by it. The field has no initializer, so
     * nothing later in class initialization resets it after NLS assigns it. Adding an initializer
     * such as = null to a field declared after this block would overwrite the loaded text. An
     * initializer on a field declared before the block would instead be overwritten by NLS.
     */
    public static String DeployPLSQLPackageWizard_title;

   
}
