/*
 * Represents a routine parameter in an Informix catalog model. refresh only hands the object to
 * the RefreshManager, and the connection is found by walking from the containing routine up to its
 * schema and database.
 */
package com.ibm.datatools.core.informix.load.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.impl.ParameterImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Implements the catalog parameter.
 * 
 */
public class InformixCatalogParameter extends ParameterImpl implements ICatalogObject {

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#refresh()
	 */
	@Override
	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#isSystemObject()
	 */
	public boolean isSystemObject() {
		return false;
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#getConnection()
	 */
	@Override
	public Connection getConnection() {
		Database database = getCatalogDatabase();

		return ((InformixCatalogDatabase) database).getConnection();
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#getCatalogDatabase()
	 */
	public Database getCatalogDatabase() {
		// The parameter must be contained in a Routine. The cast fails for any other container,
		// and a parameter without a container fails with a NullPointerException.
		return ((Routine) eContainer()).getSchema().getDatabase();
	}

}
