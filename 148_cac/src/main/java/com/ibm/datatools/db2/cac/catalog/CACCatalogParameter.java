/*
 * Wraps a routine parameter as a catalog object whose database is reached through its routine's
 * schema; refresh goes to the shared RefreshManager.
 */
package com.ibm.datatools.db2.cac.catalog;

import java.sql.Connection;

import org.eclipse.datatools.modelbase.sql.routines.impl.ParameterImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A parameter of a catalog procedure.
 */
public class CACCatalogParameter extends ParameterImpl implements ICatalogObject {

	public CACCatalogParameter() {
		super();
	}

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database d = getCatalogDatabase();
		// A null database, which means a parameter with no routine, gives a null connection; any
		// other database must be a CACCatalogDatabase for the cast.
		return d == null ? null : ((CACCatalogDatabase) d).getConnection();
	}

	public Database getCatalogDatabase() {
		// Only a missing routine is checked here, so a routine that is present must also have a
		// schema for the chain to reach a database.
		return getRoutine() == null ? null : getRoutine().getSchema().getDatabase();
	}
}
