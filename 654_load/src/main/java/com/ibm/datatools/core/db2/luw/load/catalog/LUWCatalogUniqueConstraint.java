/*
 * A unique constraint created by LUWCatalogTable.loadConstraints for TYPE U rows. It reaches its
 * database and connection through its base table's schema, and returns null when any link is
 * missing. refresh() only notifies RefreshManager.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

import org.eclipse.datatools.modelbase.sql.constraints.impl.UniqueConstraintImpl;

/**
 * A unique constraint (TYPE U of SYSCAT.TABCONST), its columns from SYSCAT.KEYCOLUSE.
 */
public class LUWCatalogUniqueConstraint extends UniqueConstraintImpl implements ICatalogObject {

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
		// The constraint is reached through its base table, and a null table or schema yields a
		// null database.
		return getBaseTable() == null || getBaseTable().getSchema() == null ? null : getBaseTable().getSchema().getDatabase();
	}
}
