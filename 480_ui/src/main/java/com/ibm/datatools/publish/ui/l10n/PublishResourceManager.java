/*
 * Holds the plugin's localized UI strings as public static fields that Eclipse NLS fills from the
 * messages bundle when the class is first loaded. Callers read the fields directly. The static
 * block runs after the field initializers above it, so the plugin and the instance already exist
 * when the strings are loaded.
 */
package com.ibm.datatools.publish.ui.l10n;

import com.ibm.datatools.publish.ui.PublishUIPlugin;

import org.eclipse.osgi.util.NLS;

/**
 * Provides access to localized resources for the plugin as the bundles' strings
 * shown in the UI.
 */
public class PublishResourceManager extends NLS {
	/**
	 * Looked up once, during class initialization.
	 */
	private static final PublishUIPlugin plugin = PublishUIPlugin.getDefault();
	
	/**
	 * Base name of the bundle; NLS resolves messages.properties and its locale variants in this
	 * package.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.publish.ui.l10n.messages"; //$NON-NLS-1$
	/**
	 * Created during class initialization. The private constructor blocks any other instances.
	 */
	private static final PublishResourceManager instance = new PublishResourceManager();

	/**
	 * NLS assigns each public static String field from the bundle key with exactly the same name,
	 * so renaming a field without renaming its key leaves it with NLS's missing-message text.
	 */
	public static String START_PUBLISHING;
	public static String NON_EMPTY_DEST_DIR;
	public static String NO_OBJECT_SELECTED;
	public static String MULTI_SELECT_NOTALLOWED;
	public static String DLG_SELECTED_ELEMENT;
	public static String PUB_DLG_DETAIL_LEVEL_GROUP;
	public static String PUB_DLG_MIMIMUM_DETAIL;
	public static String PUB_DLG_FULL_DETAIL;
	public static String PUB_DLG_OPTIONS_GROUP;
	public static String PUB_DLG_GENERATE_DIAGRAM_CHECKBOX;
	public static String PUB_DLG_DIAGRAM_IMAGE_FORMAT;
	/**
	 * The external-link labels and their empty-value messages belong to the publish dialog's link
	 * option, whose name and path traverse reads from the context.
	 */
	public static String PUB_DLG_EXTERNAL_LINK;
	public static String PUB_DLG_LINK_NAME;
	public static String PUB_DLG_LINK_LOCATION;
	public static String PUB_DLG_OPTION_BROWSE_BUTTON_LABEL;
	public static String PUB_DLG_DISPLAY_ICONS;
	public static String PUB_DLG_PREVIEW_OUTPUT;
	public static String PUB_DLG_CLEAN_DESTINATION;
	public static String PUB_DLG_FOLDER_SELECTION_LABEL;
	public static String PUB_DLG_BROWSE_BUTTON_LABEL;
	public static String PUB_DLG_TITLE;
	public static String PUB_DLG_CHOOSE_DIR_MESSAGE;
	public static String PUB_DLG_EXTERNAL_LINK_DESC_EMPTY;
	public static String PUB_DLG_EXTERNAL_LINK_EMPTY;
	public static String PUB_DLG_NO_OUPUT_FOLDER_SELECTED;
	/**
	 * REPORT_DLG keys label the report selection dialog, its file chooser and its table columns.
	 */
	public static String REPORT_DLG_TITLE;
	public static String REPORT_DLG_FILE_SELECTION_LABEL;
	public static String REPORT_DLG_BROWSE_BUTTON_LABEL;
	public static String REPORT_DLG_REPORT_SELECTION_LABEL;
	public static String REPORT_DLG_COLUMN_TITLE_TYPE;
	public static String REPORT_DLG_COLUMN_TITLE_NAME;
	public static String REPORT_DLG_COLUMN_TITLE_DESCRIPTION;
	public static String REPORT_INVALID_DEST_FILE;
	public static String REPORT_NO_TEMPLATES_DEFINED;
	public static String REPORT_DLG_ALL_FILES_FILTER_NAME;
	public static String REPORT_DLG_FILTER_NAME_PATTERN;
	/**
	 * Errors for MSL and NDM publishing, matching the two selection kinds that
	 * DataModelReportFilter accepts.
	 */
	public static String PUBLISH_MSL_ERROR_SETUPMAPPINGROOT;
	public static String PUBLISH_NDM_ERROR_SETUPNAMINGSTANDARD;
	public static String PUBLISH_MSL_ERROR_CANNOT_ENCODEPATH;
	public static String PUBLISH_READONLY_DEST_FOLDER;
	
	// XSLT Report messages
	public static String XSLTReportMainTab_inputGroup_text;
	/**
	 * These field names follow the bundle keys, with underscores separating the tab, group and
	 * control parts.
	 */
	public static String XSLTReportMainTab_inputGroup_locationLabel_text;
	public static String XSLTReportMainTab_inputGroup_modelElementLabel_text;
	public static String XSLTReportMainTab_inputGroup_browseInputButton_text;
	public static String XSLTReportMainTab_inputGroup_browseElementButton_text;
	public static String XSLTReportMainTab_reportGroup_text;
	public static String XSLTReportMainTab_reportGroup_builtInButton_text;
	public static String XSLTReportMainTab_reportGroup_locationRadioButton_text;
	public static String XSLTReportMainTab_reportGroup_locationButton_text;
	public static String XSLTReportMainTab_outputGroup_text;
	public static String XSLTReportMainTab_outputGroup_locationLabel_text;
	public static String XSLTReportMainTab_name;
	public static String XSLTReportMainTab_reportGroup_workspaceButton_text;
	public static String XSLTReportMainTab_reportGroup_fileButton_text;
	public static String XSLTReportMainTab_outputGroup_workspaceButton_text;
	public static String XSLTReportMainTab_outputGroup_fileButton_text;
	public static String XSLTReportMainTab_inputLocationDialog_title;
	public static String XSLTReportMainTab_inputLocationDialog_message;
	public static String XSLTReportMainTab_inputElementDialog_title;
	public static String XSLTReportMainTab_inputElementDialog_message;
	public static String XSLTReportMainTab_builtInReportDialog_title;
	public static String XSLTReportMainTab_builtInReportDialog_message;
	public static String XSLTReportMainTab_reportLocationDialog_title;
	public static String XSLTReportMainTab_reportLocationDialog_message;
	public static String XSLTReportMainTab_outputDialog_title;
	public static String XSLTReportMainTab_outputDialog_message;
	/**
	 * Validation messages for a report descriptor: a missing or nonexistent input, report or
	 * element, and a wrong category.
	 */
	public static String XSLTReportDescriptor_noInputLocation_error;
	public static String XSLTReportDescriptor_locationDoesNotExist_error;
	public static String XSLTReportDescriptor_noReportLocation_error;
	public static String XSLTReportDescriptor_reportDoesNotExist_error;
	public static String XSLTReportDescriptor_noInputElement_error;
	public static String XSLTReportDescriptor_wrongReportCategory_error;

	static {
		// Must stay after the field declarations, because NLS finds the fields by reflection on
		// this class.
		NLS.initializeMessages(BUNDLE_NAME, PublishResourceManager.class);
	}

	private PublishResourceManager() {
	}
	
	/**
	 * Returns the same object on every call. Because the strings are static, it adds nothing to
	 * reading the fields directly.
	 */
	public static PublishResourceManager getInstance() {
		return instance;
	}
}
