/*
 * Message holder for the import wizard composites: the static initializer fills each public static
 * String field from the key of the same name in the messages bundle, and the private constructor
 * keeps the class from being instantiated.
 */
package com.ibm.datatools.aqt.project.composites;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.project.composites.messages";

	public static String TreeViewerCompositeImportWizard_DESELECT_ALL;
	public static String TreeViewerCompositeImportWizard_FileCheckBoxToolTip; 
	public static String TreeViewerCompositeImportWizard_FileFilterToolTip;
	public static String TreeViewerCompositeImportWizard_IMPORT_FROM;
	public static String TreeViewerCompositeImportWizard_SHOW_XML;
	public static String TreeViewerCompositeImportWizard_SELECTED_FILES;
	public static String TreeViewerCompositeImportWizard_VALID_XML;
	public static String TreeViewerCompositeImportWizard_NOT_VALID_XML;
	public static String TreeViewerCompositeImportWizard_SELECT_ALL;
	public static String TreeViewerCompositeImportWizard_SELECT_XML;
	public static String TreeViewerCompositeImportWizard_SELECT_NOT_VALID;
	public static String TreeViewerCompositeImportWizard_ZERO;
	
	static {
		// This runs when the class loads, before any field is read; until then every message field
		// is null.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
