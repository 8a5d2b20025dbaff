package com.ibm.datatools.db2.zseries.storage.catalog;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesVCATImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * An integrated catalog facility catalog (VCAT) that storage groups and partitions of a z/OS
 * catalog name (SYSIBM.SYSSTOGROUP, SYSTABLEPART, SYSINDEXPART VCATNAME).
 */
public class ZSeriesCatalogVCAT extends ZSeriesVCATImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return database instanceof ZSeriesCatalogDatabase ? ((ZSeriesCatalogDatabase) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}
}
