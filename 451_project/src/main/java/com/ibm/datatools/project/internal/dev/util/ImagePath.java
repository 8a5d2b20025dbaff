package com.ibm.datatools.project.internal.dev.util;

import com.ibm.datatools.project.dev.DevPlugin;

/**
 * Collection of icons for database development class.
 */
public class ImagePath {
	/**
	 * Evaluated once at class load, so the plugin must already be started when this class is first
	 * touched.
	 */
	public static final String PLUGIN_DIR = DevPlugin.getInstallURL().toExternalForm();
	public static final String IMAGE_DIRECTORY = "com/ibm/datatools/project/dev/icons/"; //$NON-NLS-1$
	
	/**
	 * Joined onto PLUGIN_DIR, so it must stay relative and keep its trailing slash.
	 */
	public static final String PLUGIN_ICON_DIRECTORY = "icons/"; // relative to instal URL //$NON-NLS-1$
	/** Icon for Trigger. */
	public static final String TRIGGER = "trigger.gif"; //$NON-NLS-1$
	
	public static final String QUERY = "query.gif"; //$NON-NLS-1$

	/** Icon for test configuration. */
	public static final String TEST_ICON = "TestCfg.gif"; //$NON-NLS-1$
	
	/** Successful test icon. */
	public static final String TEST_SUCCESS = "testSuccess.gif"; //$NON-NLS-1$
	
	/** Unsuccessful test icon. */
	public static final String TEST_FAIL = "testFail.gif"; //$NON-NLS-1$
	
	/**
	 * Icons for the different statement types.
	 */
	public static final String QUERY_SELECT = "SQLSelectStatement.gif"; //$NON-NLS-1$
	/**
	 * Icon file names only; they are resolved against one of the icon directories above.
	 */
	public static final String QUERY_DELETE = "SQLDeleteStatement.gif"; //$NON-NLS-1$
	public static final String QUERY_INSERT = "SQLInsertStatement.gif"; //$NON-NLS-1$
	public static final String QUERY_UPDATE = "SQLUpdateStatement.gif"; //$NON-NLS-1$
	public static final String QUERY_MULTI = "multi_sqlfile.gif"; //$NON-NLS-1$

	public static final String CLOSED_FOLDER = "closed_folder.gif"; //$NON-NLS-1$
	public static final String OPEN_FOLDER ="open_folder.gif"; //$NON-NLS-1$

	public static final String DEVELOPMENT_PROJECT ="databasedevelopment_project.gif"; //$NON-NLS-1$
	
	public static final String CONFIGNODE = "confignode.gif"; //$NON-NLS-1$
	
	public static final String XML_SCHEMA_DOCUMENT = "xmlschemadoc.gif"; //$NON-NLS-1$

}
