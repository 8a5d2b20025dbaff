// Stands in for the data tools SQL builder's SQLBuilderConnectionInfo (sqltools.sqlbuilder): a
// connection profile with the default schema the builder qualifies names with.
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import org.eclipse.datatools.connectivity.IConnectionProfile;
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
		return database;
	}

	public void setDatabase(Database database) {
		this.database = database;
	}
}
