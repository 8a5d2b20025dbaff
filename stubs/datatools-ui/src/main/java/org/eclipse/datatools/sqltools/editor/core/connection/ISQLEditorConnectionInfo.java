// Stands in for the data tools SQL editor core's ISQLEditorConnectionInfo (sqltools.editor.core): the
// connection profile and default schema an SQL editor or builder input works with.
package org.eclipse.datatools.sqltools.editor.core.connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public interface ISQLEditorConnectionInfo {

	IConnectionProfile getConnectionProfile();

	String getDefaultSchemaName();

	void setDefaultSchemaName(String defaultSchemaName);
}
