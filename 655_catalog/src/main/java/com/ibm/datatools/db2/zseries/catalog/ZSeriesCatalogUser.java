/*
 * Models a grantee as a catalog object whose connection is borrowed from its database.
 */
package com.ibm.datatools.db2.zseries.catalog;

import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.UserImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A user of a z/OS database: a grantee of the catalog's authorization tables.
 */
public class ZSeriesCatalogUser extends UserImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// When the database is not a catalog object, this returns null instead of casting and
		// failing.
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}
}
