/*
 * Catalog model object for a routine parameter loaded along with its routine. refresh passes it to
 * the RefreshManager. Its connection is taken from the database of the routine's schema.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

import org.eclipse.datatools.modelbase.sql.routines.impl.ParameterImpl;

/**
 * A parameter of SYSCAT.ROUTINEPARMS, loaded with its routine.
 */
public class LUWCatalogParameter extends ParameterImpl implements ICatalogObject {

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
		// Null when the parameter has no routine, the routine has no schema, or the schema has no
		// database; getConnection then returns null.
		return getRoutine() == null || getRoutine().getSchema() == null ? null : getRoutine().getSchema().getDatabase();
	}
}
