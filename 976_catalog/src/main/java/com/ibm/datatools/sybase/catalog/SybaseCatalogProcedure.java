package com.ibm.datatools.sybase.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.routines.impl.ProcedureImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A stored procedure of a Sybase database as its catalog gives it (written from the Sybase routines of data
 * development projects, which paste and drop such procedures into their Sybase procedure folders): its database is its
 * schema's, its connection that database's connection.
 */
public class SybaseCatalogProcedure extends ProcedureImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		ConnectionInfo info = database == null ? null : DatabaseConnectionRegistry.getConnectionForDatabase(database);
		return info == null ? null : info.getSharedConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema() == null ? null : getSchema().getDatabase();
	}
}
