// Stands in for the data tools SQL editor core's ISQLEditorConnectionInfo (sqltools.editor.core): the
// connection profile and default schema an SQL editor or builder input works with.
package org.eclipse.datatools.sqltools.editor.core.connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public interface ISQLEditorConnectionInfo {

	IConnectionProfile getConnectionProfile();

	String getDefaultSchemaName();

	void setDefaultSchemaName(String defaultSchemaName);

	/** The database model the input's statement is read against (a design model's, where there is no connection). */
	Database getDatabase();

	void setDatabase(Database database);
}
