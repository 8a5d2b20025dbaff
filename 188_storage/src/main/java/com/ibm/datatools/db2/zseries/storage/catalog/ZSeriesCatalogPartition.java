/*
 * Represents a table or index partition as a catalog object whose database is reached through its
 * table space or, failing that, its index. Its static helpers resolve storage groups and VCATs by
 * name. When no match exists they return a new object linked to the database. The partition also
 * keeps its ENDING AT values as an ordered list of strings, which the partition key reads by key
 * position.
 */
package com.ibm.datatools.db2.zseries.storage.catalog;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesPartitionImpl;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class ZSeriesCatalogPartition extends ZSeriesPartitionImpl implements
		ICatalogObject {

	public void refresh() {
		// forward to refresh manager
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Fails with a NullPointerException if getCatalogDatabase returns null, which happens when the
	 * partition has neither a table space nor an index.
	 */
	public Connection getConnection() {
		Database database = this.getCatalogDatabase();
		return ((ZSeriesCatalogDatabase) database).getConnection();
	}

	public Database getCatalogDatabase() {
		// Table Partition
		if (this.getTableSpace() != null)
			return this.getTableSpace().getDatabaseInstance().getDatabase();
		// Index Partition
		else if (this.getIndex() != null)
			return this.getIndex().getSchema().getDatabase();
		else
			return null;
	}

	/*
	 * find storage group in cache. If not found, create the storage temporarily
	 */
	protected static ZSeriesStorageGroup getStorageGroup(ZSeriesDatabase database, String sgName) {
		// A catalog database answers through its own lookup, and that result is returned directly
		// without scanning the storage group list.
		if (database instanceof ZSeriesCatalogDatabase) {
			return ((ZSeriesCatalogDatabase) database).getStorageGroup(sgName);
		}
		Iterator i = database.getStorageGroups().iterator();
		ZSeriesStorageGroup sg;
		while (i.hasNext()) {
			sg = (ZSeriesStorageGroup) i.next();
			if (sg.getName().equals(sgName))
				return sg;
		}
		// If not found, a storage group is temporarily created.
		ZSeriesStorageGroup storageGroup = new ZSeriesCatalogStorageGroup();
		storageGroup.setName(sgName);
		storageGroup.setDatabase(database);
		return storageGroup;
	}

	/*
	 * find VCAT in cache. If not found, create the VCAT temporarily
	 */
	protected static ZSeriesVCAT getVCAT(ZSeriesDatabase database, String vcatName) {
		// Scans by exact, case-sensitive name, then falls back to a new ZSeriesCatalogVCAT whose
		// database is set to the given one.
		Iterator i = database.getVcats().iterator();
		ZSeriesVCAT vcat;
		while (i.hasNext()) {
			vcat = (ZSeriesVCAT) i.next();
			if (vcat.getName().equals(vcatName))
				return vcat;
		}
		// If not found, a VCAT is temporarily created.
		ZSeriesVCAT vcat1 = new ZSeriesCatalogVCAT();
		vcat1.setName(vcatName);
		vcat1.setDatabase(database);
		return vcat1;
	}
	protected ArrayList getEndingLimit() {
		return endingLimit;
	}

	/**
	 * Appends one entry per comma-separated token, and StringTokenizer skips empty tokens. For
	 * example, "100,'X'" adds "100" then "'X'", but "1,,2" adds only "1" and "2". Repeated calls
	 * keep adding to the existing list.
	 */
	protected void setEndingLimit(String values) {
		StringTokenizer tk = new StringTokenizer(values, ",");
		while (tk.hasMoreTokens()) {
			endingLimit.add(tk.nextToken());
		}
		return;
	}

	/**
	 * The entry at index i holds the ending value for partition key column i+1.
	 */
	private ArrayList endingLimit = new ArrayList();
}
