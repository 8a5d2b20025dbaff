package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

import org.eclipse.datatools.modelbase.sql.constraints.impl.ForeignKeyImpl;

/**
 * A foreign key (TYPE F of SYSCAT.TABCONST): its columns from SYSCAT.KEYCOLUSE, the key it refers to and its rules from SYSCAT.REFERENCES.
 */
public class LUWCatalogForeignKey extends ForeignKeyImpl implements ICatalogObject {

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
		return getBaseTable() == null || getBaseTable().getSchema() == null ? null : getBaseTable().getSchema().getDatabase();
	}
}
