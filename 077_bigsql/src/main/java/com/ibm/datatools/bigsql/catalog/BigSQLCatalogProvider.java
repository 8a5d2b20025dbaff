/*
 * Extension that builds a BigSQLCatalogDatabase for a connection and stamps it with the product
 * and version taken from its extension configuration. Each creation also sets the static
 * IS_OVERWRITE flag to true.
 */
package com.ibm.datatools.bigsql.catalog;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWOverwriteStatus;

import java.sql.Connection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class BigSQLCatalogProvider implements ICatalogProvider, IExecutableExtension {

	private String product;
	private String version;

	public void setInitializationData(final IConfigurationElement config, final String propertyName, final Object data) throws CoreException {
		// Until this runs both fields are null, so a database requested earlier gets a null vendor
		// and version.
		product = config.getAttribute("product");
		version = config.getAttribute("version");
	}

	public Database getCatalogDatabase(final Connection connection) {
		final Database database = new BigSQLCatalogDatabase( connection );
		database.setVendor(product);
		database.setVersion(version);
		LUWOverwriteStatus.IS_OVERWRITE=true;
		return database;
	}
}
