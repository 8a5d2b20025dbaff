// Stands in for the data tools SQL builder's SQLBuilderConnectionInfo (sqltools.sqlbuilder): a
// connection profile with the default schema the builder qualifies names with; its database is the
// one set, else the database of the profile's connection (connected when asked for it).
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;

public class SQLBuilderConnectionInfo implements ISQLEditorConnectionInfo {

	private final IConnectionProfile connectionProfile;
	private String defaultSchemaName;
	private Database database;

	public SQLBuilderConnectionInfo(IConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
	}

	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	public String getDefaultSchemaName() {
		return defaultSchemaName;
	}

	public void setDefaultSchemaName(String defaultSchemaName) {
		this.defaultSchemaName = defaultSchemaName;
	}

	public Database getDatabase() {
		if (database == null && connectionProfile != null) {
			if (!connectionProfile.isConnected()) {
				connectionProfile.connectWithoutJob();
			}
			IManagedConnection managed = connectionProfile.getManagedConnection(ConnectionInfo.class.getName());
			Object raw = managed == null || managed.getConnection() == null ? null : managed.getConnection().getRawConnection();
			database = raw instanceof ConnectionInfo ? ((ConnectionInfo) raw).getSharedDatabase() : null;
		}
		return database;
	}

	public void setDatabase(Database database) {
		this.database = database;
	}
}
