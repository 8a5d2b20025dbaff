package com.ibm.datatools.core.db2.luw.load.provider;

import java.util.Collection;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;

/**
 * Supplies the storage of a LUW catalog database (its table spaces, buffer pools and partition
 * groups), registered with the storageProvider extension point of this plug-in; the database asks
 * it when the list is first read.
 */
public interface StorageProvider {

	Collection getTableSpaces(LUWCatalogDatabase database);

	Collection getBufferPools(LUWCatalogDatabase database);

	Collection getPartitionGroups(LUWCatalogDatabase database);
}
