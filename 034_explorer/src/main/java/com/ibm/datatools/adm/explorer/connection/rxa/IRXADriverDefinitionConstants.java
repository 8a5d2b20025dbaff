package com.ibm.datatools.adm.explorer.connection.rxa;

/**
 * Property keys of the remote access (RXA) driver definitions and system profiles of the administration explorer;
 * the platforms' keys extend them.
 */
public interface IRXADriverDefinitionConstants {

	public static final String PROP_PREFIX = "com.ibm.datatools.adm.explorer.ui."; //$NON-NLS-1$

	public static final String SYSTEM_NAME_PROP_ID = PROP_PREFIX + "systemName"; //$NON-NLS-1$

	public static final String USER_NAME_PROP_ID = PROP_PREFIX + "userName"; //$NON-NLS-1$

	public static final String PASSWORD_PROP_ID = PROP_PREFIX + "password"; //$NON-NLS-1$
}
