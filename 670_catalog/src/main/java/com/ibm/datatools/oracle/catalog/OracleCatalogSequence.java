/*
 * Presents one sequence of the Oracle data dictionary as a catalog model object. Refresh is handed
 * to the shared RefreshManager, and the JDBC connection is reached through the owning schema's
 * database, which must be an OracleCatalogDatabase for the cast to hold.
 */
package com.ibm.datatools.oracle.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.impl.SequenceImpl;

/**
 * An Oracle sequence of the data dictionary.
 */
public class OracleCatalogSequence extends SequenceImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((OracleCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}
}
