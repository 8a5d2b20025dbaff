/*
 * A check-constraint catalog object that finds its database and connection through its base table
 * and that table's schema, and hands refreshing to the shared RefreshManager.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

import org.eclipse.datatools.modelbase.sql.constraints.impl.CheckConstraintImpl;

/**
 * A check constraint (TYPE K of SYSCAT.TABCONST), its condition the TEXT of SYSCAT.CHECKS.
 */
public class LUWCatalogCheckConstraint extends CheckConstraintImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// Only a database that is itself a catalog object supplies a connection; any other
		// database, or none, gives null.
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		// Null while the constraint has no base table, or that table has no schema yet.
		return getBaseTable() == null || getBaseTable().getSchema() == null ? null : getBaseTable().getSchema().getDatabase();
	}
}
