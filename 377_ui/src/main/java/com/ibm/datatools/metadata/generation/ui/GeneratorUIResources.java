/*
 * Holds the localized message strings for the generation wizard and related dialogs as public
 * static String fields. When the class is first loaded, the static initializer passes BUNDLE_NAME
 * and this class to NLS.initializeMessages. NLS reads the properties bundle of that name and sets
 * each field to the entry whose key matches the field's name. Other classes read the fields
 * directly, so a field name and its bundle key must stay identical. Renaming one without the other
 * leaves that field without its intended text. The private constructor keeps the class from being
 * instantiated, since it carries only static state.
 */
package com.ibm.datatools.metadata.generation.ui;

import org.eclipse.osgi.util.NLS;

/**
 * A class for All of the messages in the GenerationsUI plugin.
 */
public final class GeneratorUIResources extends NLS {
	/**
	 * Base name handed to NLS, given as the fully qualified class name, so the properties file is
	 * expected in this same package under the class's simple name.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.metadata.generation.ui.GeneratorUIResources"; //$NON-NLS-1$

	/**
	 * Each field below has no initializer; its text comes only from the bundle entry whose key
	 * equals the field name, assigned when the static initializer runs on first use of the class.
	 */
	public static String DATATOOLS_GENERATION_UI_GENERATION_WIZARD;

	public static String DATATOOLS_GENERATION_UI_WIZARD_TITLE;

	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_TITLE;

	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_MESSAGE;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_ERROR_NOSCRIPTNAME;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_ERROR_FOLDERNOTALLOWED;

	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_SELECT_DEPLOYMENT_PLATFORM;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_QUERY_LANGUAGE;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_SQL;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_SQLXML;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_QUERY_TYPE;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_CREATE_SELECT_STATEMENT;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_CREATE_INSERT_STATEMENT;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_CREATE_VIEW_STATEMENT;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_QUALIFIEDNAMES;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_QUOTEDIDENTIFIERS;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_SCRIPT_LABEL;

	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_2_TITLE;

	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_2_MESSAGE;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_2_COLHEADER_REMOTETABLE;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_2_COLHEADER_SCHEMA;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_2_COLHEADER_NICKNAME;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_3_TITLE;

	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_3_MESSAGE;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_3_COLHEADER_SCHEMA;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_3_COLHEADER_VIEW;

	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_TITLE;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_MESSAGE;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_GENERATED_SCRIPT_TITLE;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_GENERATED_OBJECTS_TITLE;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_COLHEADER_SCHEMA;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_COLHEADER_NAME;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_COLHEADER_TYPE;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_FIELD_TYPE_NICKNAME;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_PAGE_4_FIELD_TYPE_VIEW;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_ERROR_FILE_EXISTS;
	
	public static String DATATOOLS_GENERATION_UI_WIZARD_ERROR_INVALID_MAPPING_FILE;

	public static String DATATOOLS_GENERATION_GENERATED_SCHEMA_NAME;
	
	public static String DATATOOLS_GENERATION_GENERATED_NICKNAME_END;
	
	public static String DATATOOLS_GENERATION_GENERATED_VIEW_END;
	
	public static String DATATOOLS_GENERATION_GENERATED_NO_DEPLOYABLE_PLATFORM;

    /**
     * Keys from here on use a different prefix; NLS matches only on the exact field name, so the
     * prefix matters for naming alone and must be mirrored in the bundle.
     */
    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_SAVE_FILES_TITLE;

    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_SAVE_FILES_MESSAGE;

    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_SELECT_ALL;

    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_DESELECT_ALL;

    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_MSL_INVALID_TITLE;

    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_MSL_INVALID_MESSAGE;

    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_DIRTY_EDITOR_WARNING_MESSAGE;

    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_PROGRESS_INIT;

    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_PROGRESS_EXEC;

    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_PROGRESS_DONE;

    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_PROGRESS_START_ENGINE;

    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_PROGRESS_SQL_INIT;

    public static String DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_PROGRESS_SQL_EXEC;

    public static String LIST_SELECTION_TITLE;

    public static String LIST_SELECTION_MESSAGE;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, GeneratorUIResources.class);
	}

	/**
	 * Private so the class cannot be instantiated; all messages are reached through the static
	 * fields.
	 */
	private GeneratorUIResources() {
	}
}
