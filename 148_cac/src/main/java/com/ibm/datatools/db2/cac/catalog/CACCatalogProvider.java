package com.ibm.datatools.db2.cac.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The catalog of a classic data source's connection, which the data tools read through the catalog
 * extension (plugin.xml) to fill the Data Source Explorer: a CACCatalogDatabase that loads its
 * schemas, tables, columns, indexes, routines, privileges and subscriptions from the server's
 * catalog when asked.
 */
public class CACCatalogProvider implements ICatalogProvider {

	public Database getCatalogDatabase(Connection connection) {
		Database database = new CACCatalogDatabase(connection);
		// the product and version of the classic definition this catalog is registered for, which
		// the explorer's label and action providers read
		database.setVendor("Classic Integration"); //$NON-NLS-1$
		database.setVersion("V9"); //$NON-NLS-1$
		return database;
	}
}
