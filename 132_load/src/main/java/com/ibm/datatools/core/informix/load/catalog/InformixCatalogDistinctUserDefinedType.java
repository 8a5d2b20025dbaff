/*
 * Models a distinct user-defined type loaded from an Informix catalog; it reaches its connection
 * through its schema's database, which must be an InformixCatalogDatabase, and refresh hands the
 * object to the shared RefreshManager.
 */
package com.ibm.datatools.core.informix.load.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.DistinctUserDefinedTypeImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A distinct type read from the catalog; the schema loader sets its source type.
 */
public class InformixCatalogDistinctUserDefinedType extends DistinctUserDefinedTypeImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		// The cast throws ClassCastException when the schema's database is any other Database
		// implementation.
		return ((InformixCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}
}
