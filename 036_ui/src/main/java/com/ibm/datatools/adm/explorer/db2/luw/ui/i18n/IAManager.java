package com.ibm.datatools.adm.explorer.db2.luw.ui.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Holds this plug-in's translated strings. NLS fills each public static String field from the
 * messages.properties entry of the same name in this package.
 */
public class IAManager extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.messages"; //$NON-NLS-1$

	public static String ContextMenuActions_NewUDF;

	public static String LUW_INSTALLATION_LOCATION;

	public static String LUW_INSTALLATION_LOCATION_ERROR;

	static {
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}

	private IAManager() {
	}
}
