package com.ibm.datatools.common.util;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * What the data tools read from and write to a connection profile: its JDBC settings, its
 * database definition, its live connection and the database model that the connection loads.
 * The data tools platform's IBM enablement serves it as
 * {@link org.eclipse.datatools.enablement.ibm.util.ConnectionProfileUtility}.
 */
public class ConnectionProfileUtility extends org.eclipse.datatools.enablement.ibm.util.ConnectionProfileUtility {

	public static String getPassword(IConnectionProfile profile) {
		return profile == null ? null : profile.getBaseProperties().getProperty(IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID);
	}

	public static DatabaseDefinition getDatabaseDefinition(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		return info == null ? null : info.getDatabaseDefinition();
	}
}
