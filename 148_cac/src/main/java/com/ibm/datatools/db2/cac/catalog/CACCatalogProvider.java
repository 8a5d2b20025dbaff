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
		return new CACCatalogDatabase(connection);
	}
}
