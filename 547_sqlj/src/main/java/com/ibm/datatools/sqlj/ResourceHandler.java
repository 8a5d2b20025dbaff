/*
 * Loads the plug-in's user-visible strings once and exposes them as public static String fields
 * that the rest of the SQLJ tooling reads directly. When the class is first used, the static
 * initializer hands the class to Eclipse's NLS support. NLS reads the properties bundle named by
 * BUNDLE_NAME and copies each value into the field whose name matches its key. No method calls or
 * ordering are needed by callers, because class initialization finishes before any field can be
 * read. All fields form one shared key namespace, so field names must be unique across the whole
 * class.
 */
package com.ibm.datatools.sqlj;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS gives access to its static initializeMessages helper; the class holds no instance
 * state, and every value lives in its static fields.
 */
public final class ResourceHandler extends NLS {
	/**
	 * NLS turns this dotted name into a path to SQLJPluginResources.properties in the
	 * com.ibm.datatools.sqlj package, loaded through this class's class loader. Locale-specific
	 * variants of that file are tried before the base file. Changing this string without moving
	 * the properties file leaves every field holding NLS's missing-message text.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.sqlj.SQLJPluginResources"; //$NON-NLS-1$
	
//Convert Project Wizard 	
	public static String ConvertedProjectWizard_windowTitle;
	public static String ConvertedProjectWizard_title;
	public static String ConvertedProjectWizard_desc;
	public static String ConvertedProjectWizard_projectList;
	public static String ConvertedProjectWizard_converting;
	public static String ConvertedProjectWizard_updating;
	public static String ConvertedProjectWizard_updateBuildPath;
	public static String ConvertedProjectWizard_SqljHeader;
	public static String ConvertedProjectWizard_SqljJAR;
	/**
	 * Matching is by exact field name, so this key must be spelled ConvertProjectWizard_browse in
	 * the properties file, not with the ConvertedProjectWizard prefix used by the fields above.
	 */
	public static String ConvertProjectWizard_browse;
	/**
	 * These ConvertProjectAction keys are separate from the similar
	 * ConvertedProjectWizard_converting and _updating keys, so each pair needs its own entry in
	 * the properties file.
	 */
	public static String ConvertProjectAction_converting;
	public static String ConvertProjectAction_updating;
	
//WizardCheckboxTablePart	
	public static String WizardCheckboxTablePart_selectAll;	
	public static String WizardCheckboxTablePart_deselectAll;	
	/**
	 * NLS stores the value as raw text. Any argument substitution happens where callers use this
	 * string, not here.
	 */
	public static String WizardCheckboxTablePart_counter;
	
//SQLJProperties
	public static String SQLJProperties_TranslationOptions;	
	/**
	 * The key match is case-sensitive, so the properties entry must keep this mixed case exactly,
	 * e.g. SQLJProperties_Maxpkgsize rather than MaxPkgSize.
	 */
	public static String SQLJProperties_Maxpkgsize;	
	public static String SQLJProperties_Include_Sourcepath;	
	
// NewSQLJCreationWizard
	public static String NewSQLJCreationWizard_title;
	
// NewSQLJPage
	public static String NewSQLJPage_title;
	public static String NewSQLJPage_description;
	public static String NewSQLJPage_addSQLJSupport;
	public static String NewSQLJPage_sqljSupportHeader1;
	public static String NewSQLJPage_typeOfGen;
	public static String NewSQLJPage_genFromTemplate;
	public static String NewSQLJPage_templates;
	public static String NewSQLJPage_genSkel;	
	
// AdvancedWizard
	public static String AdvancedWizard_title;	
	public static String AdvancedWizard_description;	
	public static String AdvancedWizard_advancedButton;	
	public static String AdvancedWizard_jarfiles;	
	public static String AdvancedWizard_addButton;	
	public static String AdvancedWizard_removeButton;
	public static String AdvancedWizard_SqljAdditionalJARs;
	   
// SelectStatementPage
	public static String SelectStatementPage_title;		
	public static String SelectStatementPage_description;		
	public static String SelectStatementPage_checkbox;		
	public static String SelectStatementPage_sqlstatement;
	
	   
//	SQLStatementPage
	public static String SQLStatementPage_description;

//	ConnectionGroup
	public static String Use_Data_Source_Connection_UI_;
	/**
	 * Keys in this group end with _UI_, and the trailing underscores are part of the name the
	 * properties file must repeat.
	 */
	public static String Use_Driver_Manager_Connect_UI_;
	public static String Data_source_JNDI_name_UI_;
	public static String Driver_name_UI_;
	public static String URL_UI_;
	public static String User_ID_UI_;
	public static String Password_UI_;
	public static String Re_enter_Password_UI_;
	/**
	 * The displayed text comes only from the properties value, so the shortened field name limits
	 * nothing about the message. The key must still use exactly this spelling.
	 */
	public static String The_passwords_entered_do_n_UI_;
	public static String URL_can_not_be_null__UI_;
	public static String Driver_name_can_not_be_nul_UI_;
	public static String Data_Source_name_can_not_b_UI_;
	/**
	 * Type_already_exists has no group prefix. Its key must not clash with any other field name,
	 * because every field shares one namespace.
	 */
	public static String Type_already_exists;
	   
//	 ConnectionWizardPage
	public static String conn_title;
	/**
	 * These lowercase, prefix-free keys share the single namespace too, so adding another field
	 * called conn_title or auth_label anywhere in the class is impossible in Java and impossible
	 * as a second properties key.
	 */
	public static String conn_description;
	public static String auth_label;
	public static String auth_by_caller;
	public static String auth_in_method;


//	SQLJJARPreferencePage
	public static String SQLJPreferencePage_description;		
	public static String SQLJPreferencePage_JARLibrary;		
	public static String SQLJPreferencePage_SQJClassName;		
	public static String SQLJPreferencePage_SQLJJavaSourceFolder;	
	public static String SQLJPreferencePage_SQLJAntScriptFolder;	
	public static String SQLJPreferencePage_SQLJModifyClassFileForDebug;	
	public static String SQLJPreferencePage_ColorSQLJClause;	
	public static String SQLJPreferencePage_newProcessForTranslation;
	public static String SQLJPreferencePage_directTranslation;
	public static String SQLJPreferencePage_typeOfTranslation;
	/**
	 * Adding a preference label means adding both a field here and a same-named key in the bundle.
	 * A key with no field is ignored by NLS; a field with no key gets a missing-message
	 * placeholder instead of text.
	 */
	public static String SQLJPreferencePage_SQJPrintName;	
	public static String SQLJPreferencePage_SQLJJavaReadOnly;
	public static String SQLJPreferencePage_SQLJIndexFiles;
	public static String SQLJPreferencePage_SQLJClasspathTranslation;	

//	SQLJException
	public static String SQLJ_ERR_NO_SQLJ_CLASS;		
	/**
	 * These upper-case keys such as ERRORTITLE and INTERNALERRORMESSAGE must stay upper case in
	 * the properties file, since NLS matches names exactly.
	 */
	public static String SQLJ_CLASS_NOT_FOUND;		
	public static String ERRORTITLE;		
	public static String INTERNALERRORMESSAGE;		
	public static String ERRORMESSAGE;		
	public static String SQLJJARNOTEXISTS;		
	public static String ERRORTRANSLATION;		
	public static String NOSQLJSUPPORT;		
	public static String TOOMANYDUPLICATES;		

//	SQLJGen
	public static String SQLJ_GenFromTemplate;		
	public static String SQLJ_CreateSQLJFile;		
	public static String SQLJ_GenerateSQLJFile;		
	public static String SQLJ_TRANSLATION_ERRORS;		
	public static String SQLJ_ERROR;		


//	SQLJGlobal
	public static String SQLJGlobal_CreateCustomizeConfig;
	   
//	  SQLJCommand
	public static String SQLJCommand_tabName;
	public static String SQLJCommand_specifyCommand;
	public static String SQLJCommand_customize;
	public static String SQLJCommand_bind;
	public static String SQLJCommand_specifyOptions;
	public static String SQLJCommand_isolation;
	public static String SQLJCommand_isolation_all;
	public static String SQLJCommand_isolation_cs;
	public static String SQLJCommand_isolation_rr;
	public static String SQLJCommand_isolation_rs;
	public static String SQLJCommand_isolation_ur;
	/**
	 * Each isolation entry is a separate key, so a new entry needs both a field and a properties
	 * line before code can use it.
	 */
	public static String SQLJCommand_isolation_proj_default;
	public static String SQLJCommand_options;
	public static String SQLJCommand_longPackageNames;
	
//	SQLJDatabase
	public static String SQLJDatabase_tabName;
	public static String SQLJDatabase_instructions;
	public static String SQLJDatabase_databaseName;
	public static String SQLJDatabase_databaseURL;
	public static String SQLJDatabase_user;
	public static String SQLJDatabase_password;
	public static String SQLJDatabase_addAnother;
	public static String SQLJDatabase_delete;
	public static String SQLJDatabase_database;
	public static String SQLJDatabase_noDBsdefined;
	public static String SQLJDatabase_incompleteDBDef;
	   
//	SQLJPrint
	public static String SQLJPrint_launchconfig_name;
	public static String SQLJPrint_printprocess_label;
	public static String SQLJPrint_exception;
	public static String SQLJPrint_errorRunningCommand;
	public static String SQLJPrint_nosqljprint;
	  
//	 SQLJPackages
	public static String SQLJPackages_tabName;
	public static String SQLJPackages_AddPackage;
	public static String SQLJPackages_delete;
	public static String SQLJPackages_restoreDefaults;
	public static String SQLJPackages_addProfiles;
	public static String SQLJPackages_deleteProfile;
	public static String SQLJPackages_pkgProperties;
	public static String SQLJPackages_rootPackageName;
	public static String SQLJPackages_databaseName;
	public static String SQLJPackages_isolation;
	public static String SQLJPackages_options;
	public static String SQLJPackages_profilesInPkg;
	public static String SQLJPackages_NoPkgsDefined;
	/**
	 * The text of these package-validation messages is whatever the bundle supplies; this class
	 * performs no checks of its own.
	 */
	public static String SQLJPackages_PkgWithoutDB;
	public static String SQLJPackages_PkgWithoutProfiles;
	public static String SQLJPackages_NoProfileAvailable;
	public static String SQLJPackages_NotUniquePkgName;
	public static String SQLJPackages_NotAllProfilesInPackage;
	public static String SQLJPackages_ProfilesInstruction;
	public static String SQLJPackages_ProfileRemovedFromPackage;
	  
//	SQLJCustomize
	public static String SQLJCustomize_tabName;
	public static String SQLJCustomize_label;
	public static String SQLJCustomize_SQLJ_PackageRootName;
	public static String SQLJCustomize_Database;
	public static String SQLJCustomize_SQLJ_Profiles;
	public static String SQLJCustomize_selected;
	public static String SQLJCustomize_noTargets;
	public static String SQLJCustomize_selectAll;
	public static String SQLJCustomize_deselectAll;
	   
//	 CustomizeLaunchShortcut
	public static String CustomizeLaunchShortcut_Unable;
	public static String CustomizeLaunchShortcut_exceptionDefaultConfiguration;
	public static String CustomizeLaunchShortcut_exceptionRetrievingConfigurations;
	public static String CustomizeLaunchShortcut_Customize_Configuration_Selection;
	public static String CustomizeLaunchShortcut_ChooseConfiguration;
	public static String CustomizeLaunchShortcut_customizeRunMode;
	public static String CustomizeLaunchShortcut_Error;
	public static String CustomizeLaunchShortcut_Build_Failed;
	/**
	 * The //-style group headers are only layout. NLS ignores them, so CustomizeProfiles keys
	 * under this header load exactly like the others.
	 */
	public static String CustomizeProfiles_header;
	public static String CustomizeProfiles_error;
	   
//	 SelectedSQLJCustomize
	public static String SelectedSQLJCustomize_NoConfigurationFileFound;
	public static String SelectedSQLJCustomize_NoProfilesForSQLJ;
	public static String SelectedSQLJCustomize_MissingProfiles;
	public static String SelectedSQLJCustomize_Exception;
	   
//	 SQLJEditor
	public static String SQLJEditor_assistGroup;
	   
//	 SQLConnectionAction
	public static String SQLConnectionAction_label;
	public static String SQLConnectionAction_tooltip;
	public static String SQLConnectionAction_description;

//	 SQLIteratorAction
	public static String SQLIteratorAction_label;
	public static String SQLIteratorAction_tooltip;
	public static String SQLIteratorAction_description;

//	 SQLJWizardAction
	public static String SQLJWizardAction_label;
	public static String SQLJWizardAction_tooltip;
	public static String SQLJWizardAction_description;

//	 SQLJAssistAction
	public static String SQLJAssistAction_mustNotBeInMethod;
	public static String SQLJAssistAction_mustBeInMethod;	
	public static String SQLJAssistAction_title;	
	   
//	 SQLJConnection
	public static String SQLJConnection_windowTitle;
	public static String SQLJConnection_title;
	public static String SQLJConnection_description;

//	 SQLJIterator
	public static String SQLJIterator_windowTitle;
	public static String SQLJIterator_title;
	public static String SQLJIterator_description;
	   
//	 SQLJClause
	public static String SQLJClause_windowTitle;

//	 SQLJVariable
	public static String SQLJVariable_title;
	public static String SQLJVariable_description;
	   
//	 SQLJReview
	public static String SQLJReview_title;
	public static String SQLJReview_description;

//	 SQLJAssist
	public static String SQLJAssist_name_label;
	public static String SQLJAssist_modifiers_label;
	public static String SQLJAssist_modifiers_public;
	public static String SQLJAssist_modifiers_private;
	public static String SQLJAssist_modifiers_protected;
	public static String SQLJAssist_modifiers_default;
	public static String SQLJAssist_modifiers_static;
	public static String SQLJAssist_implements_label;
	public static String SQLJAssist_userInterface_scrollable;
	public static String SQLJAssist_userInterface_forUpdate;
	public static String SQLJAssist_with_label;
	public static String SQLJAssist_userInterface_label;
	public static String SQLJAssist_dataSource_label;
	public static String SQLJAssist_columnDeclarations_label;
	public static String SQLJAssist_holdability_label;
	public static String SQLJAssist_holdability_true_value;
	public static String SQLJAssist_holdability_false_value;
	public static String SQLJAssist_holdability_default_value;
	public static String SQLJAssist_sensitivity_label;
	public static String SQLJAssist_dynamic_label;
	public static String SQLJAssist_updateColumns_label;
	public static String SQLJAssist_dynamic_true_value;
	public static String SQLJAssist_dynamic_false_value;
	public static String SQLJAssist_dynamic_default_value;
	public static String SQLJAssist_sensitive_value;
	public static String SQLJAssist_insensitive_value;
	public static String SQLJAssist_sensitivity_default_value;
	public static String SQLJAssist_selectColumns_label;
	public static String SQLJAssist_positioned_label;
	public static String SQLJAssist_named_label;
	public static String SQLJAssist_variables_context_heading;
	public static String SQLJAssist_variables_conContextInstance_label;
	public static String SQLJAssist_variables_execContextInstance_label;
	public static String SQLJAssist_variables_iterator_heading;
	public static String SQLJAssist_variables_iterator_label;
	public static String SQLJAssist_variables_iterator_heading2;
	public static String SQLJAssist_variables_iterator_existing;
	public static String SQLJAssist_variables_iterator_name_label;
	public static String SQLJAssist_variables_iterator_newIterator;
	public static String SQLJAssist_variables_iterator_newIterator_inner;
	/**
	 * Error and warning strings are plain fields like the labels. Whether a message is an error or
	 * a warning is decided by the code that shows it, not here.
	 */
	public static String SQLJAssist_error_EnterTypeName;
	public static String SQLJAssist_error_InvalidTypeName;
	public static String SQLJAssist_error_QualifiedName;
	public static String SQLJAssist_error_InvalidInterfaceName;
	public static String SQLJAssist_error_EnterInstanceName;
	public static String SQLJAssist_error_EnterIteratorClassNameName;
	public static String SQLJAssist_error_NoColsDefined;
	public static String SQLJAssist_warning_TypeNameDiscouraged;

//	 ColsListSelectionDialog
	public static String SQLJAssist_columnsList_title;
	public static String SQLJAssist_columnsList_description;
	
	
	/**
	 * These SQLJEditor fields sit apart from SQLJEditor_assistGroup, but placement has no effect.
	 * Only the field name links a value to its key.
	 */
	public static String SQLJEditor_OrganizeImports;
	public static String SQLJEditor_translation_failed;
	   
	   
//	 Technical messages
	public static String Template_Created_Failed;
	/**
	 * Short keys such as E_cpRef and E_rt_libs are looked up exactly as written. Renaming one in
	 * Java without renaming the key leaves the missing-message text.
	 */
	public static String E_Compile_JET;
	public static String E_cpRef;
	public static String E_Compiling;
	public static String E_rt_libs;
	public static String E_plugin;
	public static String E_IANAName;
	public static String Gen_Template;



	 	
//	SQLJ search engine
	public static String SQLJSearch_Changes;
	public static String SQLJSearch_RenameType;
	public static String SQLJSearch_RenameTypeRefactoring_updateType;

//	SQLJ rename engine
	public static String SQLJRename_RenameCU;
	
//	Refactoring messages
	public static String SQLJRename_RenameInputWizardPage_update_references;
	/**
	 * Wizard and refactoring strings are read the moment a page or dialog builds its text. By then
	 * the static initializer has always run, because reading a static field first initializes the
	 * class.
	 */
	public static String SQLJRename_RenameRefactoringWizard_internal_error;
	public static String SQLJRename_RenameInputWizardPage_name;
	public static String SQLJRename_RenameInputWizardPage_desc;
	public static String SQLJRename_Choose_name;
	public static String SQLJRename_not_available;
		
	public static String SQLJRename_dialog_title;
	public static String SQLJRename_Outstanding_SQLJ_changes;	
	/**
	 * The key must match SQLJRename_InteralError letter for letter, since NLS maps by exact name.
	 */
	public static String SQLJRename_InteralError;
	/**
	 * These two keys use an SQLJ_Rename prefix with an extra underscore, unlike the SQLJRename
	 * fields around them, and the properties entries must follow that spelling.
	 */
	public static String SQLJ_Rename_notOnBuildPath_title;
	public static String SQLJ_Rename_notOnBuildPath_message;
	public static String SQLJRename_noCurrentTranslation;
	public static String SQLJRename_notPrimaryType;
	public static String SQLJRename_Rename_title;
	public static String SQLJRename_rename_constructor;
	public static String SQLJRename_RenameInputWizardPage_title;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceHandler.class);
	}

	/**
	 * The private constructor means nothing creates instances. The fields are filled by the static
	 * block above it, which runs once during class initialization and calls NLS.initializeMessages
	 * with BUNDLE_NAME and this class. The fields are non-final because NLS assigns them by
	 * reflection.
	 */
	private ResourceHandler() {
	}
}
