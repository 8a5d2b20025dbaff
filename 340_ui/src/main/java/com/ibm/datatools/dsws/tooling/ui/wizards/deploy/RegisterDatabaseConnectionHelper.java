package com.ibm.datatools.dsws.tooling.ui.wizards.deploy;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;

/**
 * Whether the database connection of a data development project can be registered with the web server as the data
 * source of its services (else the services reference a data source defined on the server).
 */
public class RegisterDatabaseConnectionHelper {

	/** The databases a server data source is registered for: DB2 (LUW, z/OS, i) and Informix. */
	public static boolean isSupportedDatasource(ConnectionProfile profile) {
		return profile != null && (DSWSToolingUI.isDB2(profile) || DSWSToolingUI.isInformix(profile));
	}
}
