/*
 * Builds a TeradataCatalogDatabase for a live connection and stamps it with the product and
 * version attributes read from its extension configuration. setInitializationData must run before
 * getCatalogDatabase; otherwise vendor and version are set to null.
 */
package com.ibm.datatools.teradata.catalog;

import java.sql.Connection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class TeradataCatalogProvider implements ICatalogProvider, IExecutableExtension {

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		// A missing attribute gives null, which is then stored on every database this provider
		// creates.
		product = config.getAttribute("product"); //$NON-NLS-1$
		version = config.getAttribute("version"); //$NON-NLS-1$
	}

	public Database getCatalogDatabase(Connection connection) {
		// Each call creates a new database object; nothing is cached between calls.
		Database database = new TeradataCatalogDatabase(connection);
		database.setVendor(product);
		database.setVersion(version);

		return database;
	}

	private String product;
	private String version;
}
