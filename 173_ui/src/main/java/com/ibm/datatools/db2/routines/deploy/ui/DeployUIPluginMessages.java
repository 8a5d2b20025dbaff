/*
 * Holds localizable UI text as public static String fields that are filled once, when the class is
 * initialized, from the properties bundle named by BUNDLE_NAME. The static block passes that name
 * and this class to NLS.initializeMessages, which reads the bundle for the current locale and
 * assigns each field whose name equals a key. Other code simply reads a field such as
 * DEPLOY_TITLE. Touching any field first triggers class initialization, so no explicit setup call
 * is needed. The class is final and has a private constructor, so it serves only as a static
 * holder and is never instantiated.
 */
package com.ibm.datatools.db2.routines.deploy.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS to follow the Eclipse message-bundle pattern; the superclass is used here only
 * through its static initializeMessages call in the static block below.
 */
public final class DeployUIPluginMessages extends NLS
{
	/**
	 * The value is this class's own fully qualified name, so NLS looks for
	 * DeployUIPluginMessages.properties in the same package. It also looks for locale variants
	 * with suffixes such as _de or _de_DE, which win over the base file for any key they define.
	 * Because this field is private and final, NLS skips it when assigning messages; only public,
	 * static, non-final fields are filled. The trailing NON-NLS marker tells Eclipse
	 * externalization tooling that this literal itself is not to be translated.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages"; //$NON-NLS-1$

    /**
     * Each field name is a bundle key, matched exactly and case-sensitively. If the bundle has no
     * such key, NLS does not leave the field null. It sets the field to a placeholder message
     * naming the missing key and logs a warning. Renaming a field therefore also means renaming
     * its key in the base file and in every locale file.
     */
    public static String DEPLOY_ROUTINE_OBJECT_NAME_SINGULAR ;
    public static String DEPLOY_JAR_OBJECT_NAME_SINGULAR ;
    public static String DEPLOY_TITLE ;
    public static String DEPLOY_JAR_TITLE ;
    public static String DEPLOY_SELECT_PAGE_TITLE ;
    public static String DEPLOY_SELECT_PAGE_DESC ;
    public static String DEPLOY_SELECT_PAGE_JAR_DESC ;
    public static String DEPLOY_SELECT_PAGE_HEADER ; 
    public static String DEPLOY_SELECT_PAGE_JAR_HEADER ; 
    
    /**
     * Blank lines and declaration order only group the fields for readers. NLS matches by name, so
     * moving a field between groups or reordering them changes nothing at runtime.
     */
    public static String DEPLOY_JAR_JAVAPPATH_PAGE_TITLE ;
    public static String DEPLOY_JAR_JAVAPPATH_PAGE_DESC ;

    public static String DEPLOY_ROUTINEOPT_PAGE_TITLE ;
    public static String DEPLOY_ROUTINEOPT_PAGE_DESC ;
    public static String DEPLOY_ROUTINEOPT_PAGE_PERSISTENCE_DESC ;
    public static String DEPLOY_ROUTINEOPT_PAGE_SQLSP ;
    public static String DEPLOY_ROUTINEOPT_PAGE_SPLSP ;
    public static String DEPLOY_ROUTINEOPT_PAGE_SQLSP_GEN_C ;
    public static String DEPLOY_ROUTINEOPT_PAGE_SQLSP_NATIVE ;
    public static String DEPLOY_ROUTINEOPT_PAGE_JAVASP ;
    public static String DEPLOY_ROUTINEOPT_PAGE_UDF ;
    public static String DEPLOY_ROUTINEOPT_PAGE_NONINLINEUDF ;
    public static String DEPLOY_ROUTINEOPT_PAGE_JARS ;
    
    public static String DEPLOY_ROUTINEDDL_PAGE_TITLE ;
    public static String DEPLOY_ROUTINEDDL_PAGE_DESC ;
    
    public static String DEPLOY_SELECT_ALL ;
    public static String DEPLOY_DEFAULT_PATH_LABEL ;
    public static String DEPLOY_DESELECT_ALL ;
    public static String DEPLOY_NOSELECTION ;
    public static String DEPLOY_UNSUPPORTED_LANGUAGE ;
    public static String DEPLOY_PRESERVE_CASE ;
    
    public static String DEPLOY_OPTIONS_TITLE ;
    public static String DEPLOY_OPTIONS_DESC ;
    public static String DEPLOY_OPTIONS_CONNECTION ;
    public static String DEPLOY_OPTIONS_TARGET_DATABASE_LBL ;
    public static String DEPLOY_OPTIONS_USE_CURRENT_CONNECTION ;
    public static String DEPLOY_OPTIONS_USE_DIFFERENT_CONNECTION ;
    public static String DEPLOY_OPTIONS_TARGET_SCHEMA_BOX ;
    public static String DEPLOY_OPTIONS_TARGET_SCHEMA_LBL ;
    public static String DEPLOY_OPTIONS_TARGET_DATABASE_BROWSE ;

    public static String DEPLOY_OPTIONS_SOURCE ;
    public static String DEPLOY_OPTIONS_BINARIES ;
    
    public static String DEPLOY_OPTIONS_FULL_BUILD ;
    public static String DEPLOY_OPTIONS_ERRORHANDLING ;
    public static String DEPLOY_OPTIONS_STOP_ON_ERRORS ;
    public static String DEPLOY_OPTIONS_ROLLBACK ;
    public static String DEPLOY_OPTIONS_IGNORE_ERRORS ;
    public static String DEPLOY_OPTIONS_DUPLICATES ;
    public static String DEPLOY_OPTIONS_IGNORE_DUPLICATES ;
    public static String DEPLOY_OPTIONS_TREAT_AS_ERRORS ;
    public static String DEPLOY_OPTIONS_DROP_DUPLICATES ;
    public static String DEPLOY_OPTIONS_ALTER_DUPLICATES_MIX ;
	public static String DEPLOY_OPTIONS_ALTER_DUPLICATES ;
    
    public static String DEPLOY_OPTIONS_REFRESH_WLM ;
    public static String DEPLOY_OPTIONS_WLM_WARNING ;
    public static String DEPLOY_OPTIONS_TARGET_DATABASE ;
    public static String DEPLOY_OPTIONS_TARGET_SCHEMA ;
    public static String DEPLOY_OPTIONS_DATABASE_ERROR ;
    public static String DEPLOY_OPTIONS_SCHEMA_ERROR ;
    public static String DEPLOY_OPTIONS_TARGET_SCHEMA_OVERWRITE ;
    
    public static String DEPLOY_OPTIONS_ENABLE_DEBUG_MN ;
    public static String DEPLOY_OPTIONS_APPLY_DEFAULT_VALUES_MN ;
    public static String DEPLOY_OPTIONS_APPLY_FOLDER_VALUES_MN ;
    public static String DEPLOY_OPTIONS_APPLY_GLOBAL_VALUES_MN ;
    public static String DEPLOY_OPTIONS_JAR_NAME_MN ;
    public static String DEPLOY_OPTIONS_SQLJ_LOCATION ;
    public static String DEPLOY_OPTIONS_CLASS_NAME ;
    public static String DEPLOY_OPTIONS_BROWSE_SQLJ ;
    
    public static String DEPLOY_OPTIONS_ROUTINE_TAB_MN ;
    public static String DEPLOY_OPTIONS_BUILD_TAB_MN ;
    public static String DEPLOY_OPTIONS_JAVAPATH_TAB_MN ;
    
    public static String DEPLOY_OPTIONS_PACKAGE_SCHEMA_MN ;
    public static String DEPLOY_OPTIONS_PACKAGE_SCHEMA ;
    public static String DEPLOY_OPTIONS_COLLECTIONID_MN ;
    public static String DEPLOY_OPTIONS_COLLECTIONID ;
    public static String DEPLOY_OPTIONS_BUILDER_MN ;
    public static String DEPLOY_OPTIONS_BUILDER ;   
    public static String DEPLOY_OPTIONS_BUILDOWNER ;
    public static String DEPLOY_OPTIONS_BUILDOWNER_MN ;
    public static String DEPLOY_OPTIONS_PRECOMPILE_MN ;
    public static String DEPLOY_OPTIONS_PRECOMPILE ;
    public static String DEPLOY_OPTIONS_PRELINK_MN ;
    public static String DEPLOY_OPTIONS_PRELINK ;
    public static String DEPLOY_OPTIONS_LINK_MN ;
    public static String DEPLOY_OPTIONS_LINK ;
    public static String DEPLOY_OPTIONS_RUNTIME ;
    public static String DEPLOY_OPTIONS_RUNTIME_MN ;
    public static String DEPLOY_OPTIONS_RUNTIME_TEST ;
    public static String DEPLOY_OPTIONS_COMPILE_MN ;
    public static String DEPLOY_OPTIONS_ONLINE_CHECK ;
    public static String DEPLOY_OPTIONS_COMPILE ;
    public static String DEPLOY_OPTIONS_COMPILE_TEST ;
    public static String DEPLOY_OPTIONS_BIND_MN ;
    public static String DEPLOY_OPTIONS_BIND ;
    public static String DEPLOY_OPTIONS_PROCEDURE_OPTIONS_MN ;
    public static String DEPLOY_OPTIONS_PROCEDURE_OPTIONS ;
    public static String DEPLOY_OPTIONS_WLMENVIRONMENT_MN ;
    public static String DEPLOY_OPTIONS_BROWSE ;    
    public static String DEPLOY_OPTIONS_BUILD_USING_DSNTJSPP ;
    public static String DEPLOY_OPTIONS_EXTERNAL_SECURITY ;
    public static String DEPLOY_OPTIONS_STAY_RESIDENT_MN ;
    public static String DEPLOY_OPTIONS_STAY_RESIDENT ;
    public static String DEPLOY_OPTIONS_RDB2 ;
    public static String DEPLOY_OPTIONS_RUSER ;
    public static String DEPLOY_OPTIONS_RDEFINER ;
    
    public static String DEPLOY_OPTIONS_ROOTPACKAGE_MN ;
    public static String DEPLOY_OPTIONS_ROOTPACKAGE ;   
    public static String DEPLOY_OPTIONS_DB2PACKAGE_MN ;
    public static String DEPLOY_OPTIONS_DB2PACKAGE ;     
    public static String DEPLOY_OPTIONS_VERBOSE_MN ;
    public static String DEPLOY_OPTIONS_VERBOSE ;  
    public static String DEPLOY_OPTIONS_ASUTIME_LIMIT_MN ;
    public static String DEPLOY_OPTIONS_ASUTIME_LIMIT ;
    public static String DEPLOY_OPTIONS_SINGLE_PKG_MN ;
    public static String DEPLOY_OPTIONS_SINGLE_PKG ;
    /**
     * The TT_ prefix is part of the key like any other characters, so this field loads from a key
     * spelled exactly TT_DEPLOY_OPTIONS_SINGLE_PKG, even though it is declared among the
     * DEPLOY_OPTIONS fields.
     */
    public static String TT_DEPLOY_OPTIONS_SINGLE_PKG ;
    public static String DEPLOY_OPTIONS_LONG_PKG_NAME_MN ;
    
    /**
     * Error texts are loaded verbatim like all the others. NLS does not substitute arguments at
     * load time, so any {0}-style placeholders in a value stay in the string until a caller
     * formats it, for example with NLS.bind.
     */
    public static String DEPLOY_OPTIONS_CONNECTION_ERROR ;
    public static String DEPLOY_OPTIONS_MISSING_JARNAME ;
    public static String DEPLOY_OPTIONS_INVALID_JARNAME ;
    public static String DEPLOY_OPTIONS_MISSING_SOURCE ;
    public static String DEPLOY_OPTIONS_NO_QUALIFIED_JARNAME ;
    public static String DEPLOY_OPTIONS_BUILD_USING_DSNTJSPP_DESC ;
    
    public static String DEPLOY_OPTIONS_SOURCE_HEADER ;
    public static String DEPLOY_OPTIONS_SOURCE_HEADER2 ;
    public static String DEPLOY_OPTIONS_SOURCE_LBL ; 
    public static String DEPLOY_OPTIONS_SOURCE_BROWSE ;
    public static String DEPLOY_OPTIONS_SOURCE_DIALOG ;
    
    public static String DEPLOY_PROJECT_PAGE_TITLE ;
    public static String DEPLOY_PROJECT_PAGE_DESC ;
    public static String DEPLOY_PROJECT_NAME_LBL ;
    public static String DEPLOY_PROJECT_BROWSE ;
    public static String DEPLOY_PROJECT_LBL_PROJECT ;
    public static String DEPLOY_PROJECT_BTN_PROJECT ;
    public static String DEPLOY_PROJECT_DOES_NOT_EXIST ;
    public static String DEPLOY_PROJECT_NOT_A_DEV_PROJECT ;
    public static String DEPLOY_PROJECT_NOT_LIKE_SERVER ;
    public static String DEPLOY_PROJECT_QUESTION ;
    public static String DEPLOY_PROJECT_OVERWRITE_EXISTING ;
    
    public static String DEPLOY_EDITOR_MSGDIALOG_TITLE ;
    public static String DEPLOY_EDITOR_MSGDIALOG_JARS_DIRTY_MSG ;
    public static String DEPLOY_EDITOR_MSGDIALOG_SPS_DIRTY_MSG ;
    public static String DEPLOY_EDITOR_MSGDIALOG_UDFS_DIRTY_MSG ;
    public static String DEPLOY_EDITOR_MSGDIALOG_LIST_SPS_DIRTY_MSG ;
    public static String DEPLOY_EDITOR_MSGDIALOG_LIST_UDFS_DIRTY_MSG ;
    public static String DEPLOY_EDITOR_MSGDIALOG_LIST_JARS_DIRTY_MSG ;

    public static String DEPLOY_CURRENT_SCHEMA ;
    public static String DEPLOY_CURRENT_SCHEMA_UNQUALIFIED ;
    public static String DEPLOY_CURRENT_OWNER_UNQUALIFIED ;
    public static String DEPLOY_CURRENT_SCHEMA_AND_PATH_UNQUALIFIED ;
    
    public static String DEPLOY_SUMMARY_PAGE_TITLE ;
    public static String DEPLOY_SUMMARY_PAGE_DESC ;
    public static String DEPLOY_SUMMARY_SETTING ;
    public static String DEPLOY_SUMMARY_VALUE ;
    /**
     * The summary fields load from their own keys, separate from the DEPLOY_OPTIONS fields with
     * similar suffixes such as DEPLOY_OPTIONS_ERRORHANDLING. Editing the text of one in the bundle
     * therefore leaves the other unchanged.
     */
    public static String DEPLOY_SUMMARY_ERRORHANDLING ;
    public static String DEPLOY_SUMMARY_STOP_ON_ERRORS ;
    public static String DEPLOY_SUMMARY_ROLLBACK ;
    public static String DEPLOY_SUMMARY_IGNORE_ERRORS ;
    public static String DEPLOY_SUMMARY_DUPLICATES ;
    public static String DEPLOY_SUMMARY_IGNORE_DUPLICATES ;
    public static String DEPLOY_SUMMARY_TREAT_AS_ERRORS ;
    public static String DEPLOY_SUMMARY_DROP_DUPLICATES ;
    public static String DEPLOY_SUMMARY_YES ;
    public static String DEPLOY_SUMMARY_NO ;
    public static String DEPLOY_SUMMARY_TARGET_DB ;
    public static String DEPLOY_SUMMARY_TARGET_SCHEMA ;
    public static String DEPLOY_SUMMARY_OBJECT_LIST ;
    public static String DEPLOY_SUMMARY_ROUTINES ;
    public static String DEPLOY_SUMMARY_JARS ;
    public static String DEPLOY_SUMMARY_DEPLOY_WAY ;
    public static String DEPLOY_SUMMARY_FULL_DEPLOYMENT ;
    public static String DEPLOY_SUMMARY_BINARIES ;
    public static String DEPLOY_SUMMARY_SOURCE ;
    public static String DEPLOY_SUMMARY_PROJECT ;
    public static String DEPLOY_SUMMARY_SOURCEFILE ;
    
    public static String DEPLOY_CONWIZARD_TITLE ;
    public static String DEPLOY_CONNECTION_ERROR ;
    public static String DEPLOY_CONNECTION_ERROR2 ;
    
    public static String DEPLOY_TARGET_LOAD_LIBRARY;
    
    public static String DEPLOY_TARGET_SCHEMA_LABEL;
	public static String DEPLOY_TARGET_OWNER_LABEL;
	
	public static String DEPLOY_REPLACE_EXISTING;
	
	public static String DEPLOY_OFFLINE_ERROR;
	
	public static String TT_DEPLOY_OPTIONS_BTNBROWSESQLJ ; 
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
    
    public static String DEPLOY_JAVAOPTIONS_JDK_HOME;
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
    
    public static String DEPLOY_PUREQUERY_RUNTIME_TITLE;
    public static String DEPLOY_PUREQUERY_RUNTIME_OPTION;
    public static String DEPLOY_PUREQUERY_BIND_OPTION;
    
    public static String DEPLOY_TRIGGER_SELECT_PAGE_HEADER;
    public static String DEPLOY_TRIGGEROPT_PAGE_TITLE;
    public static String DEPLOY_TRIGGEROPT_PAGE_DESC;
    public static String DEPLOY_TRIGGER_TITLE;
    public static String DEPLOY_TRIGGER_FOLDER_NAME;
	/**
	 * Each field is assigned once during class initialization and keeps that text for the life of
	 * the loaded class; a later change of the default locale does not reload it.
	 */
	public static String DEPLOY_SUCCESS_WITH_DEBUG_MODE_TITLE;
	public static String DEPLOY_SUCCESS_WITH_DEBUG_MODE_DESC;
	public static String DEPLOY_SUCCESS_WITHOUT_SYSDEBUG_ROLE_DESC;
    
    static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, DeployUIPluginMessages.class);
	}
    
    /**
     * These fields are declared after the static block, yet they are still filled, because
     * initializeMessages finds fields by reflection over the whole class rather than in textual
     * order. They stay set only because they have no initializer. A field initializer placed after
     * the static block would run later in class initialization and overwrite the loaded text.
     */
    public static String DeployPLSQLPackageWizard_title;
    public static String SINGLE_TRIGGER_NAME;

    /**
     * Like the two fields above, this field is filled by the earlier static block and must keep
     * having no initializer of its own, or the loaded text would be replaced.
     */
    public static String DEPLOY_TRIGGER_SELECT_PAGE_DESC;

    /**
     * Private and empty so no instance can be created; every member is static and is read through
     * the class name.
     */
    private DeployUIPluginMessages()
    {
    }
}
