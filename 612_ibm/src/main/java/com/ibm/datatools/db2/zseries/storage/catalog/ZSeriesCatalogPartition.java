/*
 * Represents a partition read from the database catalog, and reaches its live connection through
 * the owning database model. That database is found through the partition's table space, or
 * through its index when no table space is set. Two static helpers resolve storage groups and
 * VCATs by name inside a database. When no entry matches, they build a new catalog object bound to
 * that database.
 */
package com.ibm.datatools.db2.zseries.storage.catalog;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesPartitionImpl;

import java.sql.Connection;
import java.util.Iterator;

import org.eclipse.wst.rdb.internal.core.rte.ICatalogObject;
import org.eclipse.wst.rdb.internal.core.rte.RefreshManager;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;

public class ZSeriesCatalogPartition extends ZSeriesPartitionImpl implements
		ICatalogObject {
	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((ZSeriesCatalogDatabase) database).getConnection();
	}

	/**
	 * Table space takes precedence over index; with neither set, the result is null.
	 */
	public Database getCatalogDatabase() {
		if(getTableSpace()!=null)
			return getTableSpace().getDatabaseInstance().getDatabase();
		if(getIndex()!=null)
			return getIndex().getSchema().getDatabase();
		return null;
	}
	
	/**
	 * For a catalog database, the lookup is left to that database and its result is returned as
	 * is. Otherwise the storage groups are scanned for an exact, case-sensitive name match.
	 */
	protected static ZSeriesStorageGroup getStorageGroup(ZSeriesDatabase database, String sgName){
		if(database instanceof ZSeriesCatalogDatabase){
			return ((ZSeriesCatalogDatabase)database).getStorageGroup(sgName);
		}else{
			Iterator it = database.getStorageGroups().iterator();
			while(it.hasNext()){
				ZSeriesStorageGroup sg = (ZSeriesStorageGroup)it.next();
				if(sg.getName().equals(sgName)){
					return sg;
				}
			}
		}
		// Reached only from the non-catalog branch, when no name matches.
		ZSeriesStorageGroup storageGroup = new ZSeriesCatalogStorageGroup();

		storageGroup.setName(sgName);
		storageGroup.setDatabase(database);
		return storageGroup;
	}
	
	/**
	 * Unlike getStorageGroup, this always scans the database's VCAT list, even for a catalog
	 * database. When nothing matches, it builds a new catalog VCAT with the given name and
	 * database.
	 */
	protected static ZSeriesVCAT getVCAT(ZSeriesDatabase database, String vcatName){
	
		Iterator it = database.getVcats().iterator();
		while(it.hasNext()){
			ZSeriesVCAT vcat = (ZSeriesVCAT)it.next();
			if(vcat.getName().equals(vcatName)){
				return vcat;
			}
		}
	
	ZSeriesVCAT vcat = new ZSeriesCatalogVCAT();

	vcat.setName(vcatName);
	vcat.setDatabase(database);
	return vcat;
}
}
