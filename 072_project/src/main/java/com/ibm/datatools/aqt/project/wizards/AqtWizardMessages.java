/*
 * Holds the localized strings shown by the project wizards and dialogs. When the class is first
 * loaded, NLS.initializeMessages reads the bundle named by BUNDLE_NAME and assigns each value to
 * the public static String field whose name equals its key. The fields are plain mutable statics
 * that are set once, and callers read them directly or pass them to NLS.bind when the text has
 * placeholders.
 */
package com.ibm.datatools.aqt.project.wizards;

import org.eclipse.osgi.util.NLS;

public class AqtWizardMessages extends NLS {
	/**
	 * Base name resolved against the class loader, so messages.properties in this package supplies
	 * the defaults and locale-specific variants override them.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.project.wizards.messages"; //$NON-NLS-1$
	
	/**
	 * Each field name must match a key in the bundle exactly; a field without a key is set by NLS
	 * to a missing-message text and a warning is logged.
	 */
	public static String MART_WIZARD_WINDOW_TITLE;
	public static String MART_TITLE;
	public static String SELECT_PROJECT_ENTER_MART_NAME;
	public static String REFERENCED_PROJECTS_TITLE;
	public static String NAME_OF_THE_MART;
	public static String CREATE_NEW_MART;
	public static String MART_NAME_ALREADY_EXISTS;
	public static String WINDOW_PROBLEMS_TITLE;
	public static String PROJECT_TITLE;
	public static String PROJECT_IS_ASSOCIATED;
	public static String AQT00001E;
	public static String ASSOCIATED_PERSPECTIVE;

	public static String CREATE_NEW_PROJECT;
	public static String PROJECT_WIZARD_WINDOW_TITLE;
	public static String FILE_SYSTEM_CASE_INSENSITIVE;
	public static String CREATION_PROBLEM;

	public static String IMPORT_DATA_MART;
	public static String IMPORTING_MART;
	public static String ImportMartWizard_Mart_Import_Error;

	public static String ImportToCompositeImportWizard_ExistingAcceleratorToolTip;
	public static String ImportToCompositeImportWizard_NewProjectToolTip;
	public static String ImportToCompositeImportWizard_ProjectNameToolTip;

	public static String INTERNAL_ERROR;
	public static String NAME_OF_THE_PROJECT;
	public static String NAME_MUST_SPECIFIED;

	public static String NewAcceleratorMartWizardFirstPage_NEW_PPP;
	public static String NewAcceleratorProjectWizardFirstPage_TypeUniqueName;

	public static String IMPORTWIZARD_BROWSE_DOTDOTDOT;
	public static String IMPORTWIZARD_DTAT_MART_ALREADY_EXISTS;
	public static String IMPORTWIZARD_FROM_DIRECTORY_COLON;
	public static String IMPORTWIZARD_IMPORT;
	public static String IMPORTWIZARD_IMPORT_DATA_MART;
	public static String IMPORTWIZARD_INTO_EXISTING_PROJECT;
	public static String IMPORTWIZARD_INTO_NEW_PROJECT;
	public static String IMPORTWIZARD_NAME_COLON;
	public static String IMPORTWIZARD_SPECIFY_SOURCE_FILE_AND_TARGET_PROJECT;

	public static String PROJECT_NAME_EXISTS;
	public static String PROJECT_NAME_CONSISTS_ILLEGAL_CHARACTERS;

	public static String NewAcceleratorProjectWizard_AccProjectGroupsItems;

	// Export mart
	public static String EXPORT_DATA_MARTS_TITEL;
	public static String EXPORT_DATA_MARTS;
	public static String EXPORT_FIRST_PAGE_TITLE;
	public static String EXPORT_FIRST_PAGE_MESSAGE;
	public static String ExportMartWizardFirstPage_NumberSelectedMarts;
	public static String ExportMartWizardFirstPage_PathToolTip;
	public static String ExportMartWizardFirstPage_ProjectListToolTip;
	public static String SELECTED_PATH_INVALID;
	public static String SELECT_MART_TO_EXPORT;
	public static String SELECTED_FOLDER_NOT_EXISTENT;
	public static String BROWSE_BUTTON;
	public static String DESTINATION_LABEL;
	public static String SELECT_TABLE_LABEL;
	public static String PROJECT_LABEL;
	/**
	 * ExportMartWizard passes this through NLS.bind with the target file path, so its text needs a
	 * {0} placeholder.
	 */
	public static String FILE_EXISTS_QUESTION;
	public static String QUESTION;

	// Import mart
	public static String CopyMartDialog_AddMartAsCopy;
	/**
	 * CopyMartDialog puts this between consecutive mart names when it builds its message, but not
	 * after the last one.
	 */
	public static String CopyMartDialog_Comma;
	public static String CopyMartDialog_DataMartExists;
	public static String CopyMartDialog_DoYouWantTo;
	public static String CopyMartDialog_ImportWarning;
	public static String CopyMartDialog_OverwriteExistingMart;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, AqtWizardMessages.class);
	}
	
	/**
	 * Never instantiated; the class only carries static fields.
	 */
	private AqtWizardMessages() {
	}
}
