/*
 * A column read from the catalog that loads nothing of its own. Its connection and database are
 * found through its table's schema.
 */
package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.db.models.db2.zSeries.impl.ZSeriesColumnImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A column of a z/OS table, view or materialized query table read from SYSIBM.SYSCOLUMNS.
 */
public class ZSeriesCatalogColumn extends ZSeriesColumnImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// Null when the owning database is not a catalog object.
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getTable().getSchema().getDatabase();
	}
}
