package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The catalog provider of the DB2 UDB definitions: a connection's database is a LUW catalog
 * database of the product and version of the extension.
 */
public class LUWCatalogProvider implements ICatalogProvider, IExecutableExtension {

	private String product;
	private String version;

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		product = config.getAttribute("product"); //$NON-NLS-1$
		version = config.getAttribute("version"); //$NON-NLS-1$
	}

	public Database getCatalogDatabase(Connection connection) {
		Database database = new LUWCatalogDatabase(connection);
		database.setVendor(product);
		database.setVersion(version);
		return database;
	}
}
