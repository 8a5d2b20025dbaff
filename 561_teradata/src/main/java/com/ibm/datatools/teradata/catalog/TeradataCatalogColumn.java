/*
 * A column loaded from a Teradata catalog, built on the Teradata column model. It is never a
 * system object, is refreshed through the shared RefreshManager, and borrows the connection of the
 * catalog database it belongs to.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.internal.core.util.ModelHelper;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import com.ibm.db.models.teradata.impl.TeradataColumnImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A column read from the Teradata catalog (DBC.Columns); the table's loader fills it in.
 */
public class TeradataCatalogColumn extends TeradataColumnImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// Any other database, or none, gives no connection.
		return (database instanceof TeradataCatalogDatabase) ? ((TeradataCatalogDatabase) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return ModelHelper.getDatabase(this);
	}
}
