/*
 * Holds the texts of the server routines plug-in, loaded from a resource bundle in two ways. When
 * the class loads, NLS.initializeMessages fills each public static String field from the bundle
 * key with the same name. Other keys are read at run time through getString, from the same bundle
 * held as a ResourceBundle. The actions and property elements read these fields as menu texts,
 * labels and command names. For example, RunAction uses RUN_MENU_ACTION and WLMEnvironment uses
 * WLM_ENVIRONMENT_CHANGE.
 */
package com.ibm.datatools.server.routines.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the server routines plug-in (the Data Source Explorer's routine actions, wizards and properties),
 * from ServerRoutinesMessages.properties: the fields by NLS, other keys by getString.
 */
public class ServerRoutinesMessages extends NLS {
	/**
	 * This base name serves both the ResourceBundle lookup and the NLS field loading, so both
	 * paths read the same properties file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.server.routines.util.ServerRoutinesMessages"; //$NON-NLS-1$
	/**
	 * The bundle is looked up when the class is initialised. If it cannot be found, getBundle
	 * throws MissingResourceException and the class fails to load.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	static {
		// Each field below is matched to a bundle key by its exact name. Renaming a field without
		// renaming its key leaves that field without its text.
		NLS.initializeMessages(BUNDLE_NAME, ServerRoutinesMessages.class);
	}

	/**
	 * The constructor is private because all access is static and no instance is ever needed.
	 */
	private ServerRoutinesMessages() {
	}

	/** The text of a key; the key between exclamation marks when the bundle does not hold it. */
	public static String getString(String key) {
		try {
			// getString goes through the ResourceBundle, not the NLS fields, so it can read keys
			// that no field declares.
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key gives the key between exclamation marks, such as "!FOO!" for "FOO",
			// instead of an exception. Because key is a String, the char operands are concatenated
			// rather than added.
			return '!' + key + '!';
		}
	}

	/**
	 * The fields carry no initialiser and must stay that way. Field initialisers run in textual
	 * order after the static block above, so adding "= null" would overwrite the value already
	 * loaded.
	 */
	public static String ALLOW_PARALLEL_ACTION_CHANGE;
	public static String ALLOW_PARALLEL_LABEL_TEXT;
	public static String ASU_TIME_LIMIT_CHANGE;
	public static String BIND_OPTIONS_CHANGE;
	public static String BIND_OPTIONS_LABEL_TEXT;
	public static String BUILD_OPERATION;
	public static String BUILD_OWNER_CHANGE;
	public static String BUILD_OWNER_LABEL_TEXT;
	/**
	 * This text serves as the label of the composite command in BuildUsingDSNTJSPP and of both set
	 * commands inside it.
	 */
	public static String BUILD_UTILITY_CHANGE;
	public static String BUILD_UTILITY_LABEL_TEXT;
	/**
	 * BuildUsingDSNTJSPP sets this text on its property label each time update runs.
	 */
	public static String BUILD_USING_DSNTJSPP_LABEL_TEXT;
	public static String CLASS_NAME_CHANGE;
	public static String COLLECTION_ID_CHANGE;
	public static String COLLECTION_ID_LABEL_TEXT;
	public static String COMMIT_ON_RETURN_CHANGE;
	public static String COMMIT_ON_RETURN_LABEL_TEXT;
	public static String COMPILE_OPTIONS_CHANGE;
	public static String COMPILE_OPTIONS_LABEL_TEXT;
	public static String CONTAINSSQL_CHANGE;
	public static String CONTAINSSQL_LABEL_TEXT;
	public static String COPY_TO_PROJECT_TITLE;
	public static String CREATED_BY_LABEL_TEXT;
	public static String DENIED_CONNECTION;
	public static String DETERMINISTIC_ACTION_CHANGE;
	public static String DETERMINISTIC_LABEL_TEXT;
	public static String DROP_DB_ROUTINES;
	public static String CLOUDSCAPE_JAR_DIALOG_TITLE;
	public static String CLOUDSCAPE_JAR_DIALOG_MESSAGE;
	public static String CLOUDSCAPE_JAR_SCHEMA_LABEL;
	public static String CLOUDSCAPE_JAR_NAME_LABEL;
	public static String DROP_MENU_ACTION;
	public static String DROP_MENU_ACTION_TOOLTIP;
	/**
	 * RunAction uses this text as both the menu text and the tooltip.
	 */
	public static String RUN_MENU_ACTION;
	public static String RUN_PROFILING_MENU_ACTION;
	public static String DROP_OPERATION;
	public static String D_GET_SOURCE;
	public static String EXTERNAL_ACTION_CHANGE;
	public static String EXTERNAL_ACTION_LABEL_TEXT;
	public static String EXTERNAL_SECURITY_CHANGE;
	public static String EXTERNAL_SECURITY_DB2;
	public static String EXTERNAL_SECURITY_DEFINER;
	public static String EXTERNAL_SECURITY_LABEL_TEXT;
	public static String EXTERNAL_SECURITY_USER;
	public static String FENCED_CHANGE;
	public static String FENCED_LABEL_TEXT;
	public static String JARALTEREDTS_LABEL_TEXT;
	public static String JARCREATEDTS_LABEL_TEXT;
	public static String JAROWNER_LABEL_TEXT;
	public static String JARPATH_LABEL_TEXT;
	public static String JAR_ID_CHANGE;
	public static String JAR_ID_LABEL_TEXT;
	public static String LAST_ALTERED_LABEL_TEXT;
	public static String LINK_OPTIONS_CHANGE;
	public static String LINK_OPTIONS_LABEL_TEXT;
	public static String NEW_FUNCTION;
	public static String NEW_PROCEDURE;
	public static String NULL_CALL_ACTION_CHANGE;
	public static String NULL_CALL_LABEL_TEXT;
	public static String NewFromServerCreationPage_createProject;
	public static String NewFromServerCreationPage_isNotDevelopmentProject;
	public static String NewFromServerCreationPage_isNotSameConnectionServerProject;
	public static String NewFromServerCreationPage_newprojectButton;
	public static String NewFromServerCreationPage_projectLabel;
	public static String NewFromServerCreationPage_projectNameEmpty;
	public static String NewPackageFromServerWizard_title;
	public static String NewPackageNamePage_BROWSE;
	public static String NewPackageNamePage_Connection;
	public static String NewPackageNamePage_TargetLocation;
	public static String NewPackageNamePage_bindOptionsLabel;
	public static String NewPackageNamePage_bindOptionsLabelMN;
	public static String NewPackageNamePage_collidLabel;
	public static String NewPackageNamePage_collidLabel1;
	public static String NewPackageNamePage_desc;
	public static String NewPackageNamePage_locationLabel;
	public static String NewPackageNamePage_packageNameLabel;
	public static String NewPackageNamePage_title;
	public static String NewPackageNamePage_versionIDLabel;
	public static String NewSPFromServerCreationPage_description;
	public static String NewSPFromServerCreationWizard_title;
	public static String NewUDFFromServerCreationPage_description;
	public static String NewUDFFromServerCreationWizard_title;
	public static String OPEN_NEED_SRC_BROWSE;
	public static String OPEN_NEED_SRC_DESC;
	public static String OPEN_NEED_SRC_FILEDIALOG;
	public static String OPEN_NEED_SRC_SOURCE_PATH;
	public static String OPEN_ROUTINE_PROJECTPAGE_DESC;
	public static String OPEN_ROUTINE_WIZARD_TITLE;
	public static String OPEN_SP_PROJECTPAGE_DESC;
	public static String OPEN_UDF_PROJECTPAGE_DESC;
	public static String ACTIVATE_VERSION_LABEL_TEXT;
	public static String PACKAGE_COLLID_LABEL_TEXT;
	public static String PACKAGE_CREATEDBY_LABEL_TEXT;
	public static String PACKAGE_LOCATION_LABEL_TEXT;
	public static String PACKAGE_OWNER_LABEL_TEXT;
	public static String PACKAGE_BINDTIME_CHANGE;
	public static String PACKAGE_BINDTIME_LABEL_TEXT;
	public static String PACKAGE_ID_LABEL_TEXT;
	public static String PACKAGE_NAME_CHANGE;
	public static String PACKAGE_NAME_LABEL_TEXT;
	public static String PACKAGE_VERSION_LABEL_TEXT;
	public static String PRECOMPILE_OPTIONS_CHANGE;
	public static String PRECOMPILE_OPTIONS_LABEL_TEXT;
	public static String PRELINK_OPTIONS_CHANGE;
	public static String PRELINK_OPTIONS_LABEL_TEXT;
	public static String PackageConwizardTitle;
	public static String SECURED_ACTION_CHANGE;
	public static String SECURED_LABEL_TEXT;
	public static String SPECIFICNAME_CHANGE;
	public static String SPECIFICNAME_LABEL_TEXT;
	public static String STAY_RESIDENT_CHANGE;
	public static String STAY_RESIDENT_LABEL_TEXT;
	public static String THREADSAFE_CHANGE;
	public static String THREADSAFE_LABEL_TEXT;
	public static String TT_SP_OPTIONSPAGE_BTNCOLLID;
	public static String TT_SP_ZOPTIONS_BTNBINDOPTS;
	public static String VERSION_LABEL_TEXT;
	public static String WHEN_CREATED_LABEL_TEXT;
	public static String datatools_server_routines_NewUsingEditorServerAction;
	/**
	 * OpenSPFromServerAction uses this text as its menu text and tooltip, next to the stored
	 * procedure image.
	 */
	public static String datatools_server_routines_OpenUsingEditorServerAction;
	public static String datatools_server_routines_OpenUsingSQLEditorServerAction;
	/**
	 * WLMEnvironment returns this as the command name for a change to the WLM environment.
	 */
	public static String WLM_ENVIRONMENT_CHANGE;
	public static String WLM_ENVIRONMENT_LABEL_TEXT;
	public static String ASU_TIME_LIMIT_LABEL_TEXT;
	public static String CLASS_NAME_LABEL_TEXT;
	public static String DATAACCESS_LABEL_TEXT;
}
