/*
 * Represents a role as a catalog object that is never a system object: refresh goes through the
 * refresh manager, and the connection comes from the role's database when that database is a
 * catalog object, otherwise null.
 */
package com.ibm.datatools.db2.zseries.catalog;

import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.RoleImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A role of a z/OS database (grantee type L).
 */
public class ZSeriesCatalogRole extends RoleImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}
}
