/*
 * Holds icon file names and base locations as constants; callers combine a name with
 * IMAGE_DIRECTORY to form a platform plugin URL for the icon.
 */
package com.ibm.datatools.project.integration.ui.util;

import com.ibm.datatools.project.integration.ui.IIProjectUiPlugin;

public class ImagePath {

	/**
	 * Computed once, during class initialization, from the plugin's install URL, so the plugin
	 * must be available before this class is first touched.
	 */
	public static final String PLUGIN_DIR = IIProjectUiPlugin.getInstallURL().toExternalForm();	
	public static final String IMAGE_DIRECTORY = "platform:/plugin/com.ibm.datatools.project.integration.ui/icons/" ;//$NON-NLS-1$
	
	public static final String XMLSCHEMA   = "XML.gif"; //$NON-NLS-1$
	
	public static final String INTEGRATION_PROJECT = "integrtn.gif"; //$NON-NLS-1$
	
	public static final String RELATIONSHIP = "mapping.gif"; //$NON-NLS-1$
	
	public static final String SCRIPTS = "script.gif"; //$NON-NLS-1$
	
	public static final String CLOSED_FOLDER = "closed_folder"; //$NON-NLS-1$
	
	public static final String OPEN_FOLDER   = "open_folder"; //$NON-NLS-1$
	
	public static final String DATABASE = "database.gif"; //$NON-NLS-1$
	
	public static final String SCHEMA = "schema.gif"; //$NON-NLS-1$
	
	public static final String TABLE = "table.gif"; //$NON-NLS-1$
	
	public static final String NICKNAME = "nickname.gif"; //$NON-NLS-1$
	
}
