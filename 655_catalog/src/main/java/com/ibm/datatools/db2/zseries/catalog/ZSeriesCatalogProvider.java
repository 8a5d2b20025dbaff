package com.ibm.datatools.db2.zseries.catalog;

import java.sql.Connection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Gives a DB2 for z/OS connection its database read from the catalog; registered for each version
 * of the DB2 UDB zSeries definition.
 */
public class ZSeriesCatalogProvider implements ICatalogProvider, IExecutableExtension {

	private String product;
	private String version;

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		product = config.getAttribute("product"); //$NON-NLS-1$
		version = config.getAttribute("version"); //$NON-NLS-1$
	}

	public Database getCatalogDatabase(Connection connection) {
		Database database = new ZSeriesCatalogDatabase(connection);
		database.setVendor(product);
		database.setVersion(version);
		try {
			String name = connection.getCatalog();
			database.setName(name == null || name.length() == 0 ? connection.getMetaData().getURL() : name);
		} catch (Exception e) {
			database.setName(product);
		}
		return database;
	}
}
