/*
 * Creates an OracleCatalogDatabase for a given JDBC connection and stamps it with the product and
 * version named in its extension configuration; the database reads its schemas only later, when
 * first asked.
 */
package com.ibm.datatools.oracle.catalog;

import java.sql.Connection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Gives the Oracle database of a connection, read from its data dictionary.
 */
public class OracleCatalogProvider implements ICatalogProvider, IExecutableExtension {

	private String product;
	private String version;

	/**
	 * The platform calls this when creating the extension; until then both fields are null, and so
	 * are the vendor and version set below.
	 */
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		product = config.getAttribute("product"); //$NON-NLS-1$
		version = config.getAttribute("version"); //$NON-NLS-1$
	}

	public Database getCatalogDatabase(Connection connection) {
		Database database = new OracleCatalogDatabase(connection);
		database.setVendor(product);
		database.setVersion(version);
		return database;
	}
}
