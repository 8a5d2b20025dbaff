/*
 * Gives a module global variable the catalog behaviour of a loaded object: refresh goes to
 * RefreshManager, it is never a system object, and its database and connection are found through
 * the owning module's schema.
 */
package com.ibm.datatools.db2.luw.module.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.db.models.db2.luw.impl.LUWModuleGlobalVariableImpl;

/**
 * A global variable of a module (SYSCAT.VARIABLES), loaded with the module's objects.
 */
public class LUWCatalogModuleGlobalVariable extends LUWModuleGlobalVariableImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// Returns null when the database is missing or is not a catalog object, since the
		// connection is only asked of a catalog database.
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getModule() == null || getModule().getOwningSchema() == null ? null : getModule().getOwningSchema().getDatabase();
	}
}
