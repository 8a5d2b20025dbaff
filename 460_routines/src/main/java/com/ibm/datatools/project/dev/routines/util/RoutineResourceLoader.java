/*
 * Holds the localized texts of the routines plug-in and a cache of its images. Eclipse NLS fills
 * every public static String field from the routines properties bundle when the class is
 * initialized, matching each field name to a key, so the texts are ready before any caller reads
 * them. The single INSTANCE exists so that image lookups, an instance method, can be reached.
 * queryImageFromRegistry loads an image once from the class path and keeps it in the plug-in's
 * image registry for later calls.
 */
package com.ibm.datatools.project.dev.routines.util;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;

import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;

/**
 * The messages of the data development project's routines.
 */
public final class RoutineResourceLoader extends NLS {

	/**
	 * Base name of the properties files NLS reads, with locale variants tried before it.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.project.dev.routines.l10n.routines"; //$NON-NLS-1$

	/**
	 * The only instance, since the constructor is private; the message fields are static and need
	 * no instance.
	 */
	public static final RoutineResourceLoader INSTANCE = new RoutineResourceLoader();

	/**
	 * Each field name must equal a key in the bundle exactly, and the fields stay non-final so NLS
	 * can assign them; renaming a field without renaming its key leaves that text unfound. The
	 * Configuration_ fields are grouped by prefix as actions, categories, components, details,
	 * dialog parts and statuses.
	 */
	public static String Configuration_Action_Admin_SP;
	public static String Configuration_Action_DB2_supplied_SP;
	public static String Configuration_Action_Debugger_SP;
	public static String Configuration_Action_JDBC_Packages;
	public static String Configuration_Action_Java_Versions;
	public static String Configuration_Action_Metadata_SP;
	public static String Configuration_Action_User_Authorization;
	public static String Configuration_Category_Both;
	public static String Configuration_Category_Java;
	public static String Configuration_Category_SQL;
	public static String Configuration_Component_Admin_SP;
	public static String Configuration_Component_DB2_supplied_SP;
	public static String Configuration_Component_Debugger_SP;
	public static String Configuration_Component_JDBC_Packages;
	public static String Configuration_Component_Java_Versions;
	public static String Configuration_Component_Metadata_SP;
	public static String Configuration_Component_User_Authorization;
	public static String Configuration_Details_Found_Header;
	public static String Configuration_Details_Java_Column_Client;
	public static String Configuration_Details_Java_Column_End;
	public static String Configuration_Details_Java_Column_Name;
	public static String Configuration_Details_Java_Column_Server;
	public static String Configuration_Details_Java_Column_Version;
	public static String Configuration_Details_Java_Found_Header;
	public static String Configuration_Details_Not_Found_Header;
	public static String Configuration_Details_SQL_Error_Header;
	public static String Configuration_Dialog_ActionLabel;
	public static String Configuration_Dialog_Column_Component;
	public static String Configuration_Dialog_Column_Status;
	public static String Configuration_Dialog_Column_Usage;
	public static String Configuration_Dialog_Description;
	public static String Configuration_Dialog_InfoLabel;
	public static String Configuration_Dialog_Title;
	/**
	 * Status texts: installed, installed with a compatible or an incompatible version, not
	 * installed and partly installed.
	 */
	public static String Configuration_Installed;
	public static String Configuration_Installed_Compatible;
	public static String Configuration_Installed_Incompatible;
	public static String Configuration_Menu_Action_Context;
	public static String Configuration_Not_Installed;
	public static String Configuration_Partial_Installed;
	public static String Configuration_Process_Error;
	/**
	 * Title and message of one dialog, kept together by their shared prefix.
	 */
	public static String CopyToClipboardProblemDialog_message;
	public static String CopyToClipboardProblemDialog_title;
	/**
	 * The upper-case DATATOOLS_PROJECT_DEV_ fields follow the same rule: each must match its key
	 * as spelled.
	 */
	public static String DATATOOLS_PROJECT_DEV_COMPARE_TITLE;
	public static String DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_QUERY_MSG;
	public static String DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_SP_MSG;
	public static String DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_TITLE;
	public static String DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_UDF_MSG;
	public static String DATATOOLS_PROJECT_DEV_CONVERTXMITOSQL;
	public static String DATATOOLS_PROJECT_DEV_CONVERTXMITOSQL_DIALOG_MESSAGE;
	public static String DATATOOLS_PROJECT_DEV_CONVERTXMITOSQL_DIALOG_TITLE;
	/**
	 * Names ending in _1 and _N are the singular and plural forms of one message, chosen by the
	 * count of selected items.
	 */
	public static String DATATOOLS_PROJECT_DEV_DELETE_MSG_JAVA_1;
	public static String DATATOOLS_PROJECT_DEV_DELETE_MSG_JAVA_N;
	public static String DATATOOLS_PROJECT_DEV_EXPLORER_DND;
	public static String DATATOOLS_PROJECT_DEV_GENERATED_C_SQL_SUFFIX;
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_LANGUAGE;
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT;
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT2;
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_R;
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_SP;
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_SP2;
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_UDF;
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_UDF2;
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_TITLE;
	public static String DATATOOLS_PROJECT_DEV_LOADING_RESOURCE;
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_BROWSE;
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_DESC;
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_FILEDIALOG;
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_PATH;
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_PATH_TBL;
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_SINGLE_DESC;
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_SINGLE_DESC_PROJECT;
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_SP;
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_TITLE;
	public static String DATATOOLS_PROJECT_DEV_PLSQLPACKAGE;
	public static String DATATOOLS_PROJECT_DEV_SERVERS_NOT_SUPPORTED;
	public static String DATATOOLS_PROJECT_DEV_SERVERS_NOT_SUPPORTED_TITLE;
	public static String DATATOOLS_PROJECT_DEV_SOURCE_FOLDER;
	public static String DATATOOLS_PROJECT_DEV_SP_LANG_NOT_SUPPORTED;
	public static String DATATOOLS_PROJECT_DEV_SP_LANG_NOT_SUPPORTED2;
	public static String DATATOOLS_PROJECT_DEV_STORED_PROCEDURE;
	public static String DATATOOLS_PROJECT_DEV_UDF;
	public static String DATATOOLS_PROJECT_DEV_UDF_LANG_NOT_SUPPORTED;
	public static String DATATOOLS_PROJECT_DEV_UDF_LANG_NOT_SUPPORTED2;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_390_BLD_OWNER;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_390_DESC;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_390_PKG_OWNER;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_BROWSE;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_FC_DESC;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_FC_TITLE;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_JDK_HOME;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_JDK_HOME_ERR;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_TITLE;
	public static String DUPLICATE_FUNC_DEFINITION;
	public static String DUPLICATE_PROC_DEFINITION;
	public static String DropRoutineHandler_ROUTINE_DEV_NOT_SUPPORTED_MSG;
	public static String DropRoutineHandler_ROUTINE_DEV_NOT_SUPPORTED_TITLE;
	public static String DropRoutineHandler_UNABLE_TO_ID_FROM_PROJ_MSG;
	public static String DropRoutineHandler_UNABLE_TO_ID_FROM_PROJ_TITLE;
	public static String NO_FUNC_BODY_IMPLEMENTION;
	public static String NO_PROC_BODY_IMPLEMENTION;
	public static String PACAKGE_NAME_INVALID;
	public static String PLSQL_DIALECT_NAME;
	public static String PLSQL_LANGUAGE_NAME;
	public static String PasteAction_title;

	static {
		// Runs once, when the class is first used; after it every field holds its text for the
		// current locale.
		NLS.initializeMessages(BUNDLE_NAME, RoutineResourceLoader.class);
	}

	/**
	 * Private, so that INSTANCE is the only object of this class.
	 */
	private RoutineResourceLoader() {
	}

	/**
	 * The image at a class path location (such as RoutineImagePath.IMAGE_DIRECTORY + a file name), kept in the
	 * plug-in's image registry; null when there is none.
	 */
	public Image queryImageFromRegistry(String path) {
		// Keys are the path without a leading slash, so every caller asking for the same path
		// shares one image.
		ImageRegistry registry = RoutinesDevProjPlugin.getDefault().getImageRegistry();
		Image image = registry.get(path);
		if (image == null) {
			// The slash makes the path absolute from the class path root rather than relative to
			// this class's package; createImage(false) gives null instead of a placeholder image
			// when the file cannot be read.
			image = ImageDescriptor.createFromFile(RoutineResourceLoader.class, "/" + path).createImage(false); //$NON-NLS-1$
			// A null is not stored, so a missing image is looked for again on each call.
			if (image != null) {
				registry.put(path, image);
			}
		}
		// The registry owns the image and disposes it itself, so callers must not dispose it.
		return image;
	}
}
