/*
 * Holds localized texts for the wizards in this package. When the class loads, its static block
 * has NLS fill every public static String field from the message bundle. Each field's value comes
 * from the key with the same name, so renaming a field means renaming its key in the properties
 * file. Callers read the fields directly or pass them through NLS.bind.
 */
package com.ibm.datatools.aqt.acceleditor.wizards;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Names the properties bundle, resolved as messages.properties in this package plus any
	 * locale-specific variants.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.acceleditor.wizards.messages"; //$NON-NLS-1$
	/**
	 * The fields are not final because NLS assigns them by reflection during class initialization.
	 */
	public static String AddTablesWizard_FirstPageTitle;
	public static String AddTablesWizard_Progress;
	public static String AddTablesWizard_Progress_Refresh;
	public static String AddTablesWizard_WizardTitle;
	public static String AddTablesWizardFirstPage_TablesToBeAddedLabel;
	public static String AddTablesWizardFirstPage_AddAllButtonTooltip;
	public static String AddTablesWizardFirstPage_AddButtonTooltip;
	public static String AddTablesWizardFirstPage_AllColumnsSupportedTooltip;
	public static String AddTablesWizardFirstPage_AvailableTablesLabel;
	public static String AddTablesWizardFirstPage_alreadyAdded;
	public static String AddTablesWizardFirstPage_alreadyFullyAdded;
	public static String AddTablesWizardFirstPage_Encoding_Tooltip;
	public static String AddTablesWizardFirstPage_EncodingColumnTitle;
	public static String AddTablesWizardFirstPage_labelForUnknownColumn;
	public static String AddTablesWizardFirstPage_NameColumn;
	public static String AddTablesWizardFirstPage_NameTooltip;
	public static String AddTablesWizardFirstPage_PageDescription;
	public static String AddTablesWizardFirstPage_PageTitle;
	public static String AddTablesWizardFirstPage_RefreshTooltip;
	public static String AddTablesWizardFirstPage_RemoveAllButtonTooltip;
	public static String AddTablesWizardFirstPage_RemoveButtonTooltip;
	public static String AddTablesWizardFirstPage_schemaUnsupportedColumns;
	public static String AddTablesWizardFirstPage_SelectedTablesLabel;
	public static String AddTablesWizardFirstPage_SelectedTablesNumberAndSizeLabel;
	public static String AddTablesWizardFirstPage_SelectedTablesNumberAndUnknownSizeLabel;
	public static String AddTablesWizardFirstPage_SizeColumn;
	public static String AddTablesWizardFirstPage_SizeColumnTooltip;
	public static String AddTablesWizardFirstPage_TooltipSchemaNoUnsupportedColumns;
	public static String AddTablesWizardFirstPage_TooltipUnsupportedColumns4Table;
	public static String AddTablesWizardFirstPage_TooltipUnsupportedColumnsSchema;
	public static String AddTablesWizardFirstPage_UnsupportedColumn;
	public static String AddTablesWizardFirstPage_unknownColumn;
	public static String AddTablesWizardFirstPage_unsupportedColumnsLabel;
	public static String AddTablesWizardFirstPage_UnsupportedTooltip;
	public static String AddTablesWizardFirstPageNew_Refresh;
	public static String ArchiveTablesWizard_Instruction;
	public static String ArchiveTablesWizard_Title;
	public static String ExportTableSpecificationsExtendedPage_FromAcceleratorLabel;
	public static String ExportTableSpecificationsWizard_Attention;
	public static String ExportTableSpecificationsWizard_ConnectionPage_Title;
	public static String ExportTableSpecificationsWizard_ExistingFile;
	public static String ExportTableSpecificationsWizard_ExportError;
	public static String ExportTableSpecificationsWizard_ExportTables;
	public static String ExportTableSpecificationsWizard_Title;
	/**
	 * Used as the task name of the progress job that connects when the import page is shown.
	 */
	public static String ImportExportTableSpecificationsWizardExtendedPage_SelectingConnection;
	public static String ImportExportWizardConnectionsPage_DefaultMessage;
	public static String ImportExportWizardConnectionsPage_Title_Database_Connection;
	public static String ImportExportWizardConnectionsPage_TitleConnection;
	public static String ImportTableSpecificationsWizard_ConnectionPageTitle;
	public static String ImportTableSpecificationsWizard_ImportingTables;
	public static String ImportTableSpecificationsWizard_Title;
	/**
	 * Bound with the accelerator name through NLS.bind, so the text should contain a {0}
	 * placeholder.
	 */
	public static String ImportTableSpecificationsWizardExtendedPage_DefaultMsg;
	/**
	 * Text of the label placed before the accelerator combo on the extended import page.
	 */
	public static String ImportTableSpecificationsWizardExtendedPage_toAccelLabelText;
	public static String ImportTableSpecificationWizardPage_RefreshAccelTables;
	public static String ImportTableSpecificationsWizardPage_DefaultMsgNoAccel;
	public static String ImportTableSpecificationsWizardPage_DefaultMsgWithAccel;
	public static String ImportTableSpecificationsWizardPage_ErrorMsg_KeysReferencingInvalidColumns;
	public static String ImportTableSpecificationsWizardPage_ErrorMsg_NoTabletoImport;
	public static String ImportTableSpecificationsWizardPage_ErrorMsg_TableMissingInDB;
	public static String ImportTableSpecificationsWizardPage_ErrorMsg_ValidFile;
	public static String ImportTableSpecificationsWizardPage_ErrorMsg_NoAccelSelected;
	public static String ImportTableSpecificationsWizardPage_ErrorMsg_WrongEncoding;
	public static String ImportTableSpecificationsWizardPage_ErrorMsg_InvalidXMLFile;
	public static String ImportTableSpecificationsWizardPage_ErrorMsg_InvalidXMLFileLog;
	public static String ImportTableSpecificationsWizardPage_FileDlgText;
	public static String ImportTableSpecificationsWizardPage_FromXMLFileLabel;
	public static String ImportTableSpecificationsWizardPage_TableMissingInDB2;
	public static String ImportTableSpecificationsWizardPage_TableWithDifferentKeys;
	public static String ImportTableSpecificationsWizardPage_TableWithDifferentDistKeys;
	public static String ImportTableSpecificationsWizardPage_TableWithDifferentOrgKeys;
	public static String ImportTableSpecificationsWizardPage_TableWithInvalidColumns;
	public static String ImportTableSpecificationsWizardPage_TableWithSameKeys;
	public static String ImportTableSpecificationsWizardPage_Title;
	public static String ImportTableSpecificationsWizardPage_SuccessMsg; 
	/**
	 * Used by RestoreWizard for its single page and for the window title.
	 */
	public static String RestoreWizard_pageName;
	public static String RestoreWizard_windowTitle;
	public static String Add_Tables_Warning_Title;
	public static String Add_Tables_Warning_Msg;
	
	public static String ShowingNumberOfFilteredItems;
	
	/**
	 * Window title of the schema synchronization wizard.
	 */
	public static String SyncSchemaForTablesWizard_Title;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class only serves as a holder of static texts and is never instantiated.
	 */
	private Messages() {
	}
}
