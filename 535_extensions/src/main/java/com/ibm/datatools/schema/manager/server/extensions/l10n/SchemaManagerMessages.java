/*
 * Holds the editor's localized texts and a small image cache. NLS.initializeMessages, run in the
 * static block at the end, fills each public static String field from the messages bundle by
 * matching the field name to a key. One instance, built during class initialization, resolves the
 * plug-in's icons folder to a file-system path once. queryImageFromRegistry then joins that path
 * with a relative icon name and returns an SWT Image cached in the plug-in's image registry under
 * the full path. Static initializers run in textual order, so this instance exists before the
 * message fields are loaded.
 */
package com.ibm.datatools.schema.manager.server.extensions.l10n;

import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;

import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * This class manages the messages for DB editor
 * 
 */
public class SchemaManagerMessages extends NLS {
	/**
	 * Captured once at class initialization; queryImage uses it for every registry lookup and
	 * insert.
	 */
	private static final ServerExtensionsPlugin plugin = ServerExtensionsPlugin
			.getDefault();

	// the bundle name in which the externalized labels are
	private static final String BUNDLE_NAME = "com.ibm.datatools.schema.manager.server.extensions.l10n.messages";

	/**
	 * Appended directly to the resolved bundle root, and image names are appended directly after
	 * it, so this trailing slash is what separates the folder from the file name.
	 */
	private static final String ICONS_DIRECTORY = "icons/";
	/**
	 * Built eagerly while the class initializes and before the static block at the bottom runs, so
	 * the constructor must not read any message field: all of them are still null at that point.
	 */
	private static final SchemaManagerMessages instance = new SchemaManagerMessages();
	/**
	 * Stays null if the constructor's lookup fails; string concatenation then puts the text null
	 * in front of every image path built from it.
	 */
	private String iconLocation;

	/**
	 * Resolves the plug-in's icon directory.
	 */
	private SchemaManagerMessages() {
		try {
			// FileLocator.toFileURL turns the bundle's root entry into a file: URL, extracting the
			// contents to a local cache when the bundle is packed. getPath then yields a plain
			// file-system path that SWT can open.
			Bundle bundle = ServerExtensionsPlugin.getDefault().getBundle();
			iconLocation = FileLocator.toFileURL(bundle.getEntry("/")).getPath()
					+ ICONS_DIRECTORY;
		} catch (IOException e) {
			// The IOException is only printed and construction still completes, leaving
			// iconLocation unset.
			e.printStackTrace();
		}
	}

	/**
	 * Returns the preconstructed shared instance.
	 * 
	 * @return the SchemaManagerMessages instance
	 */
	public static SchemaManagerMessages getInstance() {
		// Always the same object; class initialization in Java is thread-safe, so no lazy creation
		// or locking is needed here.
		return instance;
	}

	/*************************************************************************************************
	 * 
	 * 
	 * UTILITY functions
	 */
	public Image queryImageFromRegistry(String imagePath) {
		// For a name such as table.gif, the result is iconLocation followed by table.gif. That
		// full string serves both as the file to load and as the registry key.
		return queryImage(iconLocation + imagePath);
	}

	private Image queryImage(String imagePath) {
		Image image = null;
		// Looks the full path up first, so repeated requests for the same icon return the same
		// cached Image instead of loading the file again.
		if ((image = plugin.getImageRegistry().get(imagePath)) == null) {
			// SWT throws if the file can't be read or decoded; in that case nothing is put into
			// the registry and the exception reaches the caller.
			image = new Image(Display.getDefault(), imagePath);
			// From here the registry owns the image and disposes it along with the display, so
			// callers should not dispose what they get back.
			plugin.getImageRegistry().put(imagePath, image);
		}
		return image;
	}

	/**
	 * Each public static String below is assigned by NLS from the key with exactly the same name,
	 * including case and any underscores. A field with no matching key gets NLS's missing-message
	 * text rather than staying null.
	 */
	public static String Related_GROUP;
	public static String CREATE_TABLE;
	public static String CREATE_SYSTEM_PERIOD_TEMPORAL_TABLE;
	public static String CREATE_APPLICATION_PERIOD_TEMPORAL_TABLE;
	public static String CREATE_BI_TEMPORAL_TABLE;
	public static String SchemaAuthName_Name_Field_Lable;
	public static String SELECT_ALL_BUTTON;
	public static String DESELECT_ALL_BUTTON;
	public static String Error_Title;
	public static String Error_Creating_Properties_Page;
	public static String Error_Creating_Ddl_Page;
	public static String Warning_Title;
	public static String Info_Title;
	public static String DDL_Tab_Title;
	public static String Related_Tab_Title;
	public static String Properties_Tab_Label;
	public static String Related_Tab_Label;
	public static String DDL_Tab_Label;
	public static String Default_DDL_Editor_Name;
	public static String INITIALIZE_WITH_ANOTHER;
	
	public static String Create_Title;
	public static String Create_Action;
	public static String Alter_Title;
	public static String Alter_Action;
	public static String Privileges_Title;
	public static String Privileges_Action;
	
	public static String Error_Finding_New_Db_Object;
	public static String Error_Executing_DDL;
	public static String Error_Reinitialize_Editor;
	public static String Error_Generating_DDL;
	public static String Info_No_DDL_Generated;
	public static String Info_No_DDL_Generated_Details;
	public static String Info_DDL_Generated_Details;
	public static String EMPTY_LIST_MESSAGE;
	public static String CHOOSE_OBJECT_MESSAGE;
	public static String NOT_COMPARABLE_MESSAGE;
	public static String LOADING_CATALOG;
	public static String LOADING_CATALOG_COMPLETED;
	public static String LOADING_CATALOG_UNSUCCESSFUL;
	public static String CANNOT_START_DATA_OBJECT_EDITOR;
	
	/**
	 * These fields are static and not final, so assigning to one at runtime changes that text for
	 * every later reader in the JVM.
	 */
	public static String RUN_DDL;
	public static String RUN_DDL_CANCELED;
	public static String RUN_DDL_COMPLETED;
	public static String DB_EDITOR_SAVE_DIALOG_TITLE;
	public static String DB_EDITOR_SAVE_DIALOG_OPTIONS;
	public static String DB_EDITOR_SAVE_DIALOG_HEADER_TITLE;
	public static String DB_EDITOR_SAVE_DIALOG_HEADER_TEXT;
	public static String DB_EDITOR_SAVE_DIALOG_RUN_DDL;
	public static String DB_EDITOR_SAVE_DIALOG_OPEN_SQL_EDITOR;
	public static String DB_EDITOR_SQL_EDITOR_DIALOG_TEXT;
	public static String DB_EDITOR_SQL_EDITOR_DIALOG_DO_NOT_SHOW_AGAIN_TEXT; 
	public static String DB_EDITOR_RUN_DDL_DATA_PRESERVATION_DETECTED_DIALOG_TITLE;
	public static String DB_EDITOR_RUN_DDL_DATA_PRESERVATION_DETECTED_DIALOG_TEXT;
	public static String DB_EDITOR_RUN_DDL_DESTRUCTIVE_DETECTED_DIALOG_TITLE;
	public static String DB_EDITOR_RUN_DDL_DESTRUCTIVE_DETECTED_DIALOG_TEXT;
	public static String ERROR_GENERATE_DDL_ERROR;
	public static String GENERATE_DDL_WARNING;
	
	public static String CREATE_MENU_DISPLAY_STRING;
	
	public static String DB_EDITOR_TITLE;
    public static String DB_EDITOR_PROPERTY_SECTION_TITLE;
    public static String DB_EDITOR_PROPERTY_SECTION_CREATE_DESCRIPTION;
    /**
     * The double underscore is part of the key; the properties file must spell it the same way, or
     * this field gets the missing-message text.
     */
    public static String DB_EDITOR_PROPERTY_SECTION_CREATE__WITHOUT_INIT_DESCRIPTION;
    public static String DB_EDITOR_PROPERTY_SECTION_ALTER_DESCRIPTION;
    public static String DB_EDITOR_PROPERTY_SECTION_PRIVILEGES_DESCRIPTION;
    public static String DB_EDITOR_PROPERTY_SECTION_INITIALIZE;
    public static String DB_EDITOR_PROPERTY_SECTION_INITIALIZE_DESCRIPTION;
    public static String DB_EDITOR_PROPERTY_SECTION_RUN_DDL;
    public static String DB_EDITOR_PROPERTY_SECTION_RUN_DDL_TOOLTIP;
    public static String DB_EDITOR_RELATED_SECTION_TITLE;
    public static String DB_EDITOR_RELATED_SECTION_DESCRIPTION;
    public static String DB_EDITOR_DDL_SECTION_TITLE;
    public static String DB_EDITOR_DDL_SECTION_DESCRIPTION;
    public static String DB_EDITOR_DDL_SECTION_REFRESH;
    public static String DB_EDITOR_DDL_SECTION_REFRESH_TOOLTIP;
    public static String DB_EDITOR_DDL_SECTION_SQLEDITOR;
    public static String DB_EDITOR_DDL_SECTION_SQLEDITOR_TOOLTIP;
    public static String DB_EDITOR_DATA_SECTION_TARGET_NAME;
    public static String DB_EDITOR_DATA_SECTION_TITLE;
    public static String DB_EDITOR_DATA_SECTION_DESCRIPTION;
    public static String DB_EDITOR_DATA_SOURCE_TOOLBAR_TABLE_TOOLTIP;
    public static String DB_EDITOR_DATA_SOURCE_TOOLBAR_QUERY_TOOLTIP;
    public static String DB_EDITOR_DATA_SECTION_DISCOVER_TOOLTIP;
    public static String DB_EDITOR_DATA_SECTION_SQLEDITOR;
    public static String DB_EDITOR_DATA_SECTION_SQLEDITOR_TOOLTIP;
    public static String DB_EDITOR_DATA_SECTION_TARGET_NAME_TOOLTIP;
    public static String DB_EDITOR_DATA_SECTION_TARGET_MAPPING;
    public static String DB_EDITOR_DATA_SECTION_TARGET_MAPPING_TOOLTIP;
    public static String DB_EDITOR_DATA_SECTION_TARGET_MAPPING_SOURCE;
    public static String DB_EDITOR_DATA_SECTION_TARGET_MAPPING_TARGET;
    public static String DB_EDITOR_DATA_SECTION_TARGET_MAPPING_PREVIEW;
    public static String DB_EDITOR_DATA_TITLE;
    
    /**
     * Renaming any field in this group without renaming its key in the bundle silently replaces
     * the label with the missing-message text.
     */
    public static String BASICExpressionEditor_editorText;

    public static String BASICExpressionEditor_leftTree;
    public static String BASICExpressionEditor_systemDefined;
    public static String BASICExpressionEditor_userDefined;
    public static String BASICExpressionEditor_jobParam;
    public static String BASICExpressionEditor_dsMacros;
    public static String BASICExpressionEditor_dsConstants;
    public static String BASICExpressionEditor_dsSystemVar;

    public static String BASICExpressionEditor_windowTitle;

    public static String BASICExpressionEditor_rightTree;
    public static String BASICExpressionEditor_conversion;
    public static String BASICExpressionEditor_date;
    public static String BASICExpressionEditor_logical;
    public static String BASICExpressionEditor_math;
    public static String BASICExpressionEditor_null;
    public static String BASICExpressionEditor_number;
    public static String BASICExpressionEditor_string;
    
	/**
	 * Keys follow the same rule, so the SQLExpr, SQLStmt and SQLCond variants each need all six of
	 * their entries present in the bundle.
	 */
	public static String ExprbuilderLauncher_BASIC_title;
	public static String ExprbuilderLauncher_BASIC_windowTitle;
	public static String ExprbuilderLauncher_BASIC_message;
	public static String ExprbuilderLauncher_BASIC_functions;
	public static String ExprbuilderLauncher_BASIC_textAreaLabel;
	public static String ExprbuilderLauncher_BASIC_inputs;
	public static String ExprbuilderLauncher_SQLExpr_title;
	public static String ExprbuilderLauncher_SQLExpr_message;
	public static String ExprbuilderLauncher_SQLExpr_functions;
	public static String ExprbuilderLauncher_SQLExpr_textAreaLabel;
	public static String ExprbuilderLauncher_SQLExpr_inputs;
	public static String ExprbuilderLauncher_SQLExpr_windowTitle;
	public static String ExprbuilderLauncher_SQLStmt_title;
	public static String ExprbuilderLauncher_SQLStmt_windowTitle;
	public static String ExprbuilderLauncher_SQLStmt_message;
	public static String ExprbuilderLauncher_SQLStmt_functions;
	public static String ExprbuilderLauncher_SQLStmt_textAreaLabel;
	public static String ExprbuilderLauncher_SQLStmt_inputs;
	public static String ExprbuilderLauncher_SQLCond_title;
	public static String ExprbuilderLauncher_SQLCond_windowTitle;
	public static String ExprbuilderLauncher_SQLCond_message;
	public static String ExprbuilderLauncher_SQLCond_functions;
	public static String ExprbuilderLauncher_SQLCond_textAreaLabel;
	public static String ExprbuilderLauncher_SQLCond_inputs;
	
	/**
	 * Read once when the class initializes; later edits to the properties file are not seen until
	 * the class is loaded again.
	 */
	public static String DROP_STARTED;
	public static String DROP_COMPLETED;
	public static String DROP_COMPLETED_WITH_WARNINGS;
	public static String DROP_FAILED;
	public static String DROP_OPERATION;
	public static String DDL_FOR_BROWSING_NOT_SUPPORTED_DIALOG_TITLE;
	public static String DDL_FOR_BROWSING_NOT_SUPPORTED_DIALOG_TEXT;
	public static String DDL_FOR_EDITING_NOT_SUPPORTED_DIALOG_TITLE;
	public static String DDL_FOR_EDITING_NOT_SUPPORTED_DIALOG_TEXT;
	public static String DDL_FOR_DIRECT_EXECUTION_NOT_SUPPORTED_DIALOG_TITLE;
	public static String DDL_FOR_DIRECT_EXECUTION_NOT_SUPPORTED_DIALOG_TEXT;
    public static String UI_MENU_ALTER_PRIVILEGES; 
	
	static {
		// load message values from bundle file
		NLS.initializeMessages(BUNDLE_NAME, SchemaManagerMessages.class);
	}
}
