package com.ibm.datatools.core.informix.load.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class InformixCatalogProvider implements ICatalogProvider,
		IExecutableExtension {

	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {

		product = config.getAttribute("product");
		version = config.getAttribute("version");
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider#getCatalogDatabase(java.sql.Connection)
	 */
	public Database getCatalogDatabase(Connection connection) {

		Database database = new InformixCatalogDatabase(connection);
		database.setVendor(this.product);
		database.setVersion(this.version);

		this.loadAttributes(connection, database);
		return database;
	}

	/**
	 * Loads the attributes of the database, such as its logging mode.
	 *
	 * @param connection
	 *            the catalog connection.
	 */
	private synchronized void loadAttributes(Connection connection,
			Database database) {

		try {
			boolean blogging = false;
			String query = "SELECT is_logging FROM sysmaster:informix.sysdatabases  WHERE name = ?";

			PreparedStatement s = connection.prepareStatement(query);
			s.setString(1, connection.getCatalog());

			ResultSet r = s.executeQuery();

			if (r.next()) {
				int logging = r.getInt("is_logging");
				blogging = logging > 0 ? true : false;
				((InformixCatalogDatabase) database).setLogging(blogging);

			}
			r.close();
			s.close();
		}

		catch (Exception e) {
			System.out.println(e.getMessage());
		}

		this.attributesLoaded = true;

	}

	private String product;
	private String version;

	/** Flag indicating whether the database's attributes have been loaded. */
	private boolean attributesLoaded = false;

}
