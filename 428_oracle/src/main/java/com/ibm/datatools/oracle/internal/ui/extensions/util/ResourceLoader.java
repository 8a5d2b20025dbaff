/*
 * Holds localized labels for the Oracle connection UI as public static String fields, which
 * Eclipse NLS fills from a properties bundle when the class loads. The static block resolves the
 * class and hands it to NLS.initializeMessages, which sets each field whose name matches a bundle
 * key.
 */
package com.ibm.datatools.oracle.internal.ui.extensions.util;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS {
	
	/**
	 * Fields bind by exact name to keys in this bundle, so renaming a field needs the same key
	 * change.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.oracle.internal.ui.extensions.l10n.datatoolsOracleUI"; //$NON-NLS-1$
	
	public static String CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_;

	public static String DATATOOLS_ORACLE_UI_USER_NAME_LABEL;
	public static String DATATOOLS_ORACLE_UI_PASSWORD_LABEL;
	public static String DATATOOLS_ORACLE_UI_JDBC_DRIVER_CLASS;
	public static String DATATOOLS_ORACLE_UI_CLASS_LOCATION;
	public static String DATATOOLS_ORACLE_UI_CONNECTION_URL;
	public static String DATATOOLS_ORACLE_UI_SERVER_NAME;
	public static String DATATOOLS_ORACLE_UI_BROWSE;
	public static String DATATOOLS_ORACLE_UI_PORT_NUMBER;
	
	public static String CUI_NEWCW_DATABASE_LBL_UI_;
    public static String CUI_NEWCW_HOST_LBL_UI_;
    public static String CUI_NEWCW_PORT_LBL_UI_;
    public static String CUI_NEWCW_JDBCDRIVERCLS_LBL_UI_;
    public static String CUI_NEWCW_JDBCCLSLOCATION_LBL_UI_;
    public static String CUI_NEWCW_JARBROWSE_BTN_UI_;
    public static String CUI_NEWCW_CONNECTIONURL_LBL_UI_;
    public static String CUI_NEWCW_DEFDBNAME_VAL_UI_;
    
    public static String ALL_CATALOGS_OPTION_UI_;
    public static String DBA_CATALOG_OPTION_UI_;
    public static String USER_CATALOG_OPTION_UI_;
    public static String CATALOG_LBL_UI_;
	
	// Cached class reference used to bind the message fields
	static Class resourceLoaderClass;	
	
	static {		
		Class c = resourceLoaderClass;

		if (c == null) {
			try {
				c = Class.forName("com.ibm.datatools.oracle.internal.ui.extensions.util.ResourceLoader"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				// Turns a failed lookup into a linkage error, so the class fails to load.
				throw new NoClassDefFoundError(e.getMessage());
			}
			resourceLoaderClass = c;
		}

		NLS.initializeMessages(BUNDLE_NAME, c);
	}
	
	/**
	 * Private so no instance is made; the fields are read statically.
	 */
	private ResourceLoader() {
		
	}	

}
