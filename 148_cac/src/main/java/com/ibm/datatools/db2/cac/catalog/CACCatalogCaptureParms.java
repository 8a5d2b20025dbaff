/*
 * Change capture parameters as a catalog object whose database is the one it references directly;
 * refresh goes to the RefreshManager.
 */
package com.ibm.datatools.db2.cac.catalog;

import java.sql.Connection;

import com.ibm.db.models.db2.cac.impl.CACCaptureParmsImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The change capture parameters of the catalog's database.
 */
public class CACCatalogCaptureParms extends CACCaptureParmsImpl implements ICatalogObject {

	public CACCatalogCaptureParms() {
		super();
	}

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		// Returns null when no database is attached instead of failing; an attached database must
		// be a CACCatalogDatabase for the cast to succeed.
		Database d = getCatalogDatabase();
		return d == null ? null : ((CACCatalogDatabase) d).getConnection();
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}
}
