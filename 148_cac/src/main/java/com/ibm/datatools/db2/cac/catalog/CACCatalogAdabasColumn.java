/*
 * Adabas column as a catalog object: refresh is handed to the RefreshManager and it never counts
 * as a system object.
 */
package com.ibm.datatools.db2.cac.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.db.models.db2.cac.impl.CACAdabasColumnImpl;

/**
 * An Adabas column read from the catalog (CACCatalogSchema.genericLoadColumns), reaching its connection through
 * its table.
 */
public class CACCatalogAdabasColumn extends CACAdabasColumnImpl implements ICatalogObject {

	public CACCatalogAdabasColumn() {
		super();
	}

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Requires the column to sit in a table whose schema belongs to a CACCatalogDatabase; any
	 * other database type fails the cast.
	 */
	public Connection getConnection() {
		return ((CACCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	/**
	 * Follows column to table to schema to database.
	 */
	public Database getCatalogDatabase() {
		return getTable().getSchema().getDatabase();
	}
}
