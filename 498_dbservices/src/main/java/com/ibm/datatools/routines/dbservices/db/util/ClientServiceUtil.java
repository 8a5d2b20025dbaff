package com.ibm.datatools.routines.dbservices.db.util;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

import com.ibm.datatools.common.util.ConnectionProfileUtility;

/**
 * The Java levels of a routine's client and server: the JDK the workbench builds Java routines with,
 * and the JRE the server runs them with (as the deploy wizard's JRE lookup reads it).
 */
public class ClientServiceUtil {

	/** The version of the JDK of this workbench. */
	public static String getJdkVersion() {
		return System.getProperty("java.version"); //$NON-NLS-1$
	}

	/** The JRE version of the server of the profile, or "" when the server does not give it. */
	public static String getServerJREVersion(IConnectionProfile profile, Connection connection) {
		ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
		if (conInfo == null)
			return ""; //$NON-NLS-1$
		return new DatabaseUtil(null, conInfo, null).getServerJREVersion();
	}
}
