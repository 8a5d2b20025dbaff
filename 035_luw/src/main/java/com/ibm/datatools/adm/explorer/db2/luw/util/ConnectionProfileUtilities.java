package com.ibm.datatools.adm.explorer.db2.luw.util;

import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

/**
 * Connection profiles of DB2 LUW databases that the administration tasks make (a database restored
 * or created under a new name).
 */
public class ConnectionProfileUtilities {

	/** the provider of DB2 LUW connection profiles */
	public static final String DB2_LUW_CONNECTION_PROFILE_ID = "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile"; //$NON-NLS-1$

	private ConnectionProfileUtilities() {
	}

	/**
	 * A new DB2 LUW connection profile of that name, with no properties yet (its caller sets them);
	 * null when the profile manager cannot make it (a profile of that name exists ...).
	 */
	public static IConnectionProfile createConnectionProfile(String connectionProfileName) {
		try {
			return ProfileManager.getInstance().createProfile(connectionProfileName, "", DB2_LUW_CONNECTION_PROFILE_ID, new Properties()); //$NON-NLS-1$
		} catch (ConnectionProfileException e) {
			return null;
		}
	}
}
