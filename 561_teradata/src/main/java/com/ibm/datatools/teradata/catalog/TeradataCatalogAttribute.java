/*
 * A structured type's attribute loaded from a Teradata catalog. It is never a system object, hands
 * refresh to the shared RefreshManager, and reaches the JDBC connection of the database that holds
 * it.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.internal.core.util.ModelHelper;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.AttributeDefinitionImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * An attribute of a structured type, read from the Teradata catalog with HELP TYPE.
 */
public class TeradataCatalogAttribute extends AttributeDefinitionImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// Null when ModelHelper finds no database, or finds one that is not a
		// TeradataCatalogDatabase.
		return (database instanceof TeradataCatalogDatabase) ? ((TeradataCatalogDatabase) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return ModelHelper.getDatabase(this);
	}
}
