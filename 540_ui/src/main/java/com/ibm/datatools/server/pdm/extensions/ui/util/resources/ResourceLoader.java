/*
 * NLS fills each public static String field with the message of the same key from the properties
 * bundle named by BUNDLE_NAME. Message keys must therefore match the field names exactly.
 */
package com.ibm.datatools.server.pdm.extensions.ui.util.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of the physical data model's connection user interface.
 */
public final class ResourceLoader extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.datatools.server.pdm.extensions.ui.util.resources.ResourceLoader"; //$NON-NLS-1$

	public static String CPWsRefsPropertyPage_PhysicalDataModel;
	public static String CPWsRefsPropertyPage_SpecifyModel_browseButton;
	public static String CPWsRefsPropertyPage_SpecifyModel_fileNotExistMessage;
	public static String CPWsRefsPropertyPage_SpecifyModel_invalidExtensionMessage;
	public static String DataModelEditorCloseListener_WarningDialogMessage;
	public static String DataModelEditorCloseListener_WarningDialogTitle;
	public static String NewDatabaseConnnectionWizardModelReferencePage_description;
	public static String NewDatabaseConnnectionWizardModelReferencePage_openModelOnConnectionButtonLabel;
	public static String PdmFileResourceChooserDialogMessage_SelectPDM;

	static {
		// Runs once, when the class is first loaded, so the fields are set before any code can
		// read them.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * Never instantiated; only the static fields are used.
	 */
	private ResourceLoader() {
	}
}
