/*
 * A distinct user-defined type from a Teradata catalog. It always reports itself as a user object,
 * hands refresh to RefreshManager, and finds its connection through the database that contains it.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.internal.core.util.ModelHelper;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.DistinctUserDefinedTypeImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A distinct user-defined type read from the Teradata catalog (DBC.Tables, kind U).
 */
public class TeradataCatalogDistinctUserDefinedType extends DistinctUserDefinedTypeImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// Only a TeradataCatalogDatabase can supply a connection; anything else yields null.
		return (database instanceof TeradataCatalogDatabase) ? ((TeradataCatalogDatabase) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return ModelHelper.getDatabase(this);
	}
}
