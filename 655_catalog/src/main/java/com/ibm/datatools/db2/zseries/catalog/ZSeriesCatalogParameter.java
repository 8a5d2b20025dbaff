/*
 * A routine parameter that, as a catalog object, finds its connection through its routine's
 * schema's database.
 */
package com.ibm.datatools.db2.zseries.catalog;

import org.eclipse.datatools.modelbase.sql.routines.impl.ParameterImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A parameter of a z/OS routine read from SYSIBM.SYSPARMS.
 */
public class ZSeriesCatalogParameter extends ParameterImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// Returns null rather than failing a cast when that database is not a catalog object, for
		// example a model built offline.
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getRoutine().getSchema().getDatabase();
	}
}
