/*
 * Gives a document of a registered XML schema its catalog context. Its database is reached through
 * its XML schema's owning schema, and is null when either link is missing. Its connection is that
 * database's connection only when the database is an ICatalogObject. The document's contents are
 * filled in by its XML schema's loader.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.db.models.db2.impl.DB2XMLSchemaDocumentImpl;

/**
 * A document of a registered XML schema (SYSCAT.XSROBJECTCOMPONENTS), loaded with its schema.
 */
public class LUWCatalogXmlSchemaDocument extends DB2XMLSchemaDocumentImpl implements ICatalogObject {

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
		return getXmlSchema() == null || getXmlSchema().getSchema() == null ? null : getXmlSchema().getSchema().getDatabase();
	}
}
