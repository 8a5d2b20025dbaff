/*
 * Property keys for the LUW remote-execution connection profile, each built by appending a name to
 * a shared namespace prefix.
 */
package com.ibm.datatools.adm.explorer.db2.luw.connection.rxa;

import com.ibm.datatools.adm.explorer.connection.rxa.IRXADriverDefinitionConstants;

public interface ILUWRXADriverDefinitionConstants extends IRXADriverDefinitionConstants {
	
	public static final String PROP_PREFIX = "com.ibm.datatools.adm.explorer.db2.luw.ui."; //$NON-NLS-1$
	
	/**
	 * Resolves to the prefix followed by "location".
	 */
	public static final String LOCATION_PROP_ID = PROP_PREFIX + "location"; //$NON-NLS-1$
        
}
