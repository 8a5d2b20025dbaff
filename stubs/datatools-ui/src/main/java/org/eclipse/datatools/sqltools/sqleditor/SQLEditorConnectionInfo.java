// Stands in for the data tools SQL editor's SQLEditorConnectionInfo (sqltools.sqleditor): the database
// product and version, connection profile name and database name an SQL editor or builder input works
// with; the profile looked up by its name.
package org.eclipse.datatools.sqltools.sqleditor;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.core.DatabaseVendorDefinitionId;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;

public class SQLEditorConnectionInfo implements ISQLEditorConnectionInfo {

	private final DatabaseVendorDefinitionId databaseVendorDefinitionId;
	private final String connectionProfileName;
	private final String databaseName;
	private String defaultSchemaName;
	private Database database;

	public SQLEditorConnectionInfo(DatabaseVendorDefinitionId databaseVendorDefinitionId, String connectionProfileName, String databaseName) {
		this.databaseVendorDefinitionId = databaseVendorDefinitionId;
		this.connectionProfileName = connectionProfileName;
		this.databaseName = databaseName;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	/** The profile of the name, or null when there is no name or no such profile. */
	public IConnectionProfile getConnectionProfile() {
		return connectionProfileName == null ? null : ProfileManager.getInstance().getProfileByName(connectionProfileName);
	}

	public String getDefaultSchemaName() {
		return defaultSchemaName;
	}

	public void setDefaultSchemaName(String defaultSchemaName) {
		this.defaultSchemaName = defaultSchemaName;
	}

	public Database getDatabase() {
		return database;
	}

	public void setDatabase(Database database) {
		this.database = database;
	}
}
