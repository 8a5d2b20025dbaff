package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The schema of the simulated catalog a database's statements are explained against, as the
 * workspace keeps it: catalog.properties in the catalog simulation folder, the schema by the
 * database's URL.
 */
public class CatalogSimulation {

	/**
	 * The simulation catalog schema kept for the connection's database, or the schema given when
	 * none is kept.
	 */
	public String read_catalog_simulation_schema(Connection conn, String schema) {
		if (DSOEConstants.CATALOG_SIMULATION_SCHEMA_PATH == null) {
			return schema;
		}
		File file = new File(DSOEConstants.CATALOG_SIMULATION_SCHEMA_PATH, "catalog.properties");
		if (!file.isFile()) {
			return schema;
		}
		Properties kept = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			kept.load(in);
			return kept.getProperty(conn.getMetaData().getURL(), schema);
		} catch (java.io.IOException | SQLException e) {
			return schema;
		}
	}
}
