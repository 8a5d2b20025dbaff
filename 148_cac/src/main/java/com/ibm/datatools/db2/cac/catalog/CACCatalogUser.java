/*
 * Wraps a user as a catalog object. Unlike the other catalog objects here, it has no parent chain
 * to walk to its database. Whoever creates it must therefore store the database with
 * setCatalogDatabase, or getConnection returns null.
 */
package com.ibm.datatools.db2.cac.catalog;

import java.sql.Connection;

import com.ibm.db.models.db2.cac.impl.CACUserImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A user (authorization ID) that the catalog grants privileges to.
 */
public class CACCatalogUser extends CACUserImpl implements ICatalogObject {

	public CACCatalogUser() {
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
		// Null until setCatalogDatabase has been called; after that, the stored database must be a
		// CACCatalogDatabase for the cast to hold.
		return d == null ? null : ((CACCatalogDatabase) d).getConnection();
	}

	public Database getCatalogDatabase() {
		return catalogDatabase;
	}

	/**
	 * Set only through setCatalogDatabase; the user has no other way to find its database.
	 */
	private Database catalogDatabase;

	public void setCatalogDatabase(Database database) {
		catalogDatabase = database;
	}
}
