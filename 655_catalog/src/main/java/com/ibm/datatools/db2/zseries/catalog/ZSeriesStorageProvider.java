package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads the storage objects of a z/OS catalog (database instances, table spaces, storage groups,
 * partitions, auxiliary tables). The storage plug-in registers one at the extension point
 * com.ibm.datatools.db2.zseries.zSeriesStorageProvider; the catalog objects hand on to it.
 */
public interface ZSeriesStorageProvider {

	/** Adds the database instances of SYSIBM.SYSDATABASE to the database and returns them. */
	public Collection getDBInstances(ZSeriesCatalogDatabase db);

	/** Adds the storage groups of SYSIBM.SYSSTOGROUP to the database and returns them. */
	public Collection getStorageGroups(ZSeriesCatalogDatabase db);

	/** The partitioning key of the table, null when it has none. */
	public ZSeriesPartitionKey getPartitionKey(ZSeriesCatalogTable table);

	/** The partitions of a partitioned index. */
	public Collection getPartitions(ZSeriesCatalogIndex index);

	/** Adds the auxiliary tables of the schema to it and returns them. */
	public Collection getAuxiliaryTable(ZSeriesCatalogSchema schema) throws SQLException;

	/** The table space of that name in the database instance, null when there is none. */
	public ZSeriesTableSpace getTablespace(ZSeriesDatabaseInstance dbInstance, String tablespaceName);

	/** The VCAT of that name of the database. */
	public ZSeriesVCAT getVCAT(ZSeriesCatalogDatabase database, String vcatName);
}
