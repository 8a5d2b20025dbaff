package com.ibm.datatools.core.db2.luw.load.catalog;

import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.db.models.db2.luw.LUWGenericServer;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;
import com.ibm.db.models.db2.luw.RemoteServer;

/**
 * Supplies the remote catalog of a federated server (its remote server and the remote database
 * behind it), registered with the remoteCatalogProvider extension point of this plug-in.
 */
public interface RemoteCatalogProvider {

	RemoteServer getRemoteServer(LUWGenericServer federatedServer);

	Database getDatabase(RelationalRemoteServer rrServer);
}
