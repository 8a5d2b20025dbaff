/*
 * A routine parameter loaded from a Teradata catalog. It is never a system object, refreshes
 * through RefreshManager, and takes its connection from the TeradataCatalogDatabase found above
 * it.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.internal.core.util.ModelHelper;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.routines.impl.ParameterImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A routine parameter read from the Teradata catalog (DBC.Columns).
 */
public class TeradataCatalogParameter extends ParameterImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// Null when the database found is missing or of another kind.
		return (database instanceof TeradataCatalogDatabase) ? ((TeradataCatalogDatabase) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return ModelHelper.getDatabase(this);
	}
}
