/*
 * Catalog model object for an index loaded along with its table. refresh passes it to the
 * RefreshManager. Its connection comes from the database of its schema, and is null when there is
 * no schema or that database is not a catalog object.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.db.models.db2.luw.impl.LUWIndexImpl;

/**
 * An index of SYSCAT.INDEXES, loaded with its table.
 */
public class LUWCatalogIndex extends LUWIndexImpl implements ICatalogObject {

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
		return getSchema() == null ? null : getSchema().getDatabase();
	}
}
