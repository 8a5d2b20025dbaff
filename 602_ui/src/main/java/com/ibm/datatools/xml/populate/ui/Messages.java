/*
 * Holds the localized texts of the XML insert action, its menus, wizard and pages as public static
 * fields, which Eclipse NLS fills from a properties bundle the first time the class is
 * initialized, so callers read them like constants.
 */
package com.ibm.datatools.xml.populate.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved on the class path, where NLS looks for
	 * locale-specific variants before the default file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.xml.populate.ui.nls.XmlPopulateMessages";//$NON-NLS-1$
	/**
	 * NLS sets each public static String to the bundle value whose key equals the field name, so
	 * renaming a field also requires renaming its key.
	 */
	public static String InsertXMLFilesAction_actionLabel;
	public static String InsertXMLFilesActionProvider_dataMenu;
	public static String InsertXMLFileSelectionPage_description;
	public static String InsertXMLFileSelectionPage_filterTitle;
	public static String FileSelectionPage_pageErrorMessage;
	public static String InsertXMLFileSelectionPage_sloshAvailableLabel;
	public static String InsertXMLFileSelectionPage_sloshSelectedLabel;
	public static String FileSelectionPage_title;
	public static String InsertXMLFilesWizard_batchingDocuments;
	public static String InsertXMLFilesWizard_executingInsert;
	public static String InsertXMLFilesWizard_failureFor;
	public static String InsertXMLFilesWizard_insertsFailed;
	public static String InsertXMLFilesWizard_jobTitle;
	public static String InsertXMLFilesWizard_preparingInsert;
	public static String InsertXMLFilesWizard_someInsertFailed;
	public static String InsertXMLFilesWizard_successCount;
	public static String InsertXMLFilesWizard_successFor;
	public static String InsertXMLFilesWizard_title;
	public static String XMLColumnSelectionPage_description;
	public static String XMLColumnSelectionPage_pageErrorMessage;
	public static String XMLColumnSelectionPage_selectedColumnLabel;
	public static String XMLColumnSelectionPage_title;
	public static String XMLFileSelectionPage_addButton;
	public static String XMLFileSelectionPage_description;
	public static String XMLFileSelectionPage_removeButton;
	public static String XMLFileSelectionPage_selectedFilesLabel;
	public static String XMLSchemaSelectionPage_description;
	public static String XMLSchemaSelectionPage_selectedSchemaLabel;
	public static String XMLSchemaSelectionPage_title;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
