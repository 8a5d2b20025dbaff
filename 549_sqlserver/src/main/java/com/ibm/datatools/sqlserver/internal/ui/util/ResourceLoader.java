package com.ibm.datatools.sqlserver.internal.ui.util;

import org.eclipse.osgi.util.NLS;

/**
 * Loads the externalized strings for the Connection Wizard.
 */
public final class ResourceLoader extends NLS {
	/**
	 * Base name of the properties file read by NLS; the path must match the bundle's location, or
	 * every field below stays unset.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.sqlserver.ui.l10n.datatoolsSqlServerUI"; //$NON-NLS-1$

	//NewConnectionWizard class related
	public static String CUI_NEWCW_DATABASE_LBL_UI_;
	/**
	 * NLS fills each public static String by name from the key of the same name, so renaming a
	 * field means renaming its key.
	 */
	public static String CUI_NEWCW_HOST_LBL_UI_;
	public static String CUI_NEWCW_PORT_LBL_UI_;
	public static String CUI_NEWCW_JDBCDRIVERCLS_LBL_UI_;
	public static String CUI_NEWCW_JDBCCLSLOCATION_LBL_UI_;
	public static String CUI_NEWCW_JARBROWSE_BTN_UI_;
	public static String CUI_NEWCW_CONNECTIONURL_LBL_UI_;
	public static String CUI_NEWCW_DEFDBNAME_VAL_UI_;
	public static String CUI_NEWCW_SYSTEMTABLE_LBL_UI;
	public static String CUI_NEWCW_VIEW_SCHEMA_BINDING_LBL_UI;
	
	static Class resourceLoaderClass;

	static {
		// initialize resource bundle
		Class clazz = resourceLoaderClass;
		if (null == clazz) {
			try {
				clazz = Class.forName("com.ibm.datatools.sqlserver.internal.ui.util.ResourceLoader");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			resourceLoaderClass = clazz;
		}
		// Must run after the Class lookup, since NLS reflects over this class's fields to assign
		// them.
		NLS.initializeMessages(BUNDLE_NAME, clazz);
	}
	
	private ResourceLoader() {
		// cannot create new instance
	}
}
