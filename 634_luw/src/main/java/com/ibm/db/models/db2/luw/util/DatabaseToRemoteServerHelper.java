package com.ibm.db.models.db2.luw.util;

import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;

/**
 * From a database to the federated server's remote server entry that describes it.
 */
public class DatabaseToRemoteServerHelper {

	/** The relational remote server whose database is the given one, or <code>null</code>. */
	public static RelationalRemoteServer getRemoteServer(Database database) {
		return (RelationalRemoteServer) RemoteReferences.findSource(database, LUWPackage.Literals.RELATIONAL_REMOTE_SERVER__DATABASE);
	}
}
