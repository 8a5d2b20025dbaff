/*
 * Exposes a replication queue from the catalog as a model object with no lazily loaded state of
 * its own. refresh() only hands the object to the RefreshManager, and database access goes through
 * the connection held by the owning database.
 */
package com.ibm.datatools.db2.cac.catalog;

import com.ibm.db.models.db2.cac.impl.CACReplQueueImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class CACCatalogReplQueue extends CACReplQueueImpl implements ICatalogObject {

	//--------------------------------------------------------------------------

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}
	
	//--------------------------------------------------------------------------

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// The cast requires the owning database to be a CACCatalogDatabase.
		return ((CACCatalogDatabase)database).getConnection();
	}

	//--------------------------------------------------------------------------

	public Database getCatalogDatabase() {
		// The database is read straight from the queue, not through a schema.
		return getDatabase();
	}

	//--------------------------------------------------------------------------
}
