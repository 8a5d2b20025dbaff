package com.ibm.datatools.core.db2.luw.load.catalog;

import com.ibm.db.models.db2.impl.DB2DatabaseManagerImpl;

/**
 * The DB2 instance of a connection, with the pureScale cluster read from it (see
 * {@link LUWCatalogCluster}); kept in the workspace metadata of this plug-in under the connection
 * profile's name.
 */
public class LUWCatalogDatabaseManager extends DB2DatabaseManagerImpl {
}
