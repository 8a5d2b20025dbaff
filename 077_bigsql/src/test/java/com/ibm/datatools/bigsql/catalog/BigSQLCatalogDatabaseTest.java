/*
 * Builds in H2 the SYSCAT and SYSHADOOP views the Big SQL catalog reads, then loads a catalog
 * database over them. One case checks the schemas, the table kinds and their order, descriptions
 * and RI flags. The other checks a Hadoop table's location, storage handler and file format. The
 * extension registry and core plug-in are set up first because the catalog needs them outside the
 * workbench.
 */
package com.ibm.datatools.bigsql.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogTable;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogView;
import com.ibm.db.models.db2.luw.LUWHadoopFileFormatType;

/**
 * The Big SQL catalog (schemas, Hadoop and plain tables, views, a Hadoop table's location, file
 * format and storage handler) read from SYSCAT and SYSHADOOP views made, as the server shapes them,
 * in an in-memory H2 database.
 */
class BigSQLCatalogDatabaseTest {

	/** The PROPERTY flags of SYSCAT.TABLES: position 22 marks a Hadoop table, 24 an HBase table. */
	private static final String HADOOP = "                     Y N";
	/**
	 * N at position 22 and Y at position 24: an HBase table.
	 */
	private static final String HBASE = "                     N Y";
	/**
	 * N at both positions: a plain table.
	 */
	private static final String PLAIN = "                     N N";

	/**
	 * One connection is opened once and shared by every test through database().
	 */
	private static Connection connection;

	@BeforeAll
	static void makeCatalog() throws Exception {
		// outside the workbench: an extension registry with the data tools' (empty) database
		// definition point, and the core plug-in
		Object token = new Object();
		// A standalone registry declares the database definition point, so the core plug-in can
		// look it up without a running platform.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"databaseDefinition\" name=\"databaseDefinition\"/></plugin>".getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database for the whole JVM, and NON_KEYWORDS=TYPE
		// lets SYSCAT.TABLES have a TYPE column.
		connection = DriverManager.getConnection("jdbc:h2:mem:bigsql;DB_CLOSE_DELAY=-1;NON_KEYWORDS=TYPE", "bigsql", "");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA SYSCAT");
			s.execute("CREATE TABLE SYSCAT.SCHEMATA (SCHEMANAME VARCHAR(128), REMARKS VARCHAR(254))");
			// WEB is stored with trailing blanks, as a padded name is, and is read back as WEB. HR
			// is inserted second but is listed first.
			s.execute("INSERT INTO SYSCAT.SCHEMATA VALUES ('WEB  ', 'click streams'), ('HR', NULL)");
			s.execute("CREATE TABLE SYSCAT.TABLES (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), TYPE CHAR(1), REMARKS VARCHAR(254),"
					+ " PARENTS SMALLINT, CHILDREN SMALLINT, PROPERTY VARCHAR(32))");
			// CLICKS has one child and is expected to be part of RI. REGIONS has none and is not.
			// DAILY is a view whose PROPERTY is null.
			s.execute("INSERT INTO SYSCAT.TABLES VALUES ('WEB', 'CLICKS', 'T', 'raw clicks', 0, 1, '" + HADOOP + "'),"
					+ " ('WEB', 'REGIONS', 'T', NULL, 0, 0, '" + PLAIN + "'), ('WEB', 'CELLS', 'T', NULL, 0, 0, '" + HBASE + "'),"
					+ " ('WEB', 'DAILY', 'V', NULL, 0, 0, NULL), ('HR', 'STAFF', 'T', NULL, 0, 0, '" + PLAIN + "')");
			s.execute("CREATE SCHEMA SYSHADOOP");
			s.execute("CREATE TABLE SYSHADOOP.HCAT_TABLES (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), LOCATION VARCHAR(1024),"
					+ " INPUTFORMAT VARCHAR(256), OUTPUTFORMAT VARCHAR(256), SERDE_LIB VARCHAR(256))");
			s.execute("INSERT INTO SYSHADOOP.HCAT_TABLES VALUES ('WEB', 'CLICKS', 'hdfs://nn/warehouse/web.db/clicks',"
					+ " 'org.apache.hadoop.mapred.SequenceFileInputFormat', 'org.apache.hadoop.hive.ql.io.HiveSequenceFileOutputFormat',"
					+ " 'org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe')");
			// The table-properties view is created empty, so CLICKS has no rows in it.
			s.execute("CREATE TABLE SYSHADOOP.HCAT_TABLEPROPS (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), PROP_NAME VARCHAR(256), PROP_VALUE VARCHAR(1024))");
		}
	}

	/**
	 * Each test gets a new catalog database, so the schemas and tables are read from the views
	 * again rather than shared.
	 */
	private static BigSQLCatalogDatabase database() {
		BigSQLCatalogDatabase database = new BigSQLCatalogDatabase(connection);
		database.setName("BIGSQL");
		database.setVendor("Big SQL");
		database.setVersion("3.0");
		return database;
	}

	@Test
	void readsSchemasAndTheirHadoopAndPlainTablesAndViews() {
		BigSQLCatalogDatabase database = database();
		// Schemas come back sorted by name, and the trailing blanks of WEB are gone.
		assertEquals(List.of("HR", "WEB"), names(database.getSchemas()));
		Schema web = (Schema) database.getSchemas().get(1);
		assertInstanceOf(BigSQLCatalogSchema.class, web);
		assertEquals("click streams", web.getDescription());

		// an HBase table is left out of the model
		assertEquals(List.of("CLICKS", "DAILY", "REGIONS"), names(web.getTables()));
		BigSQLCatalogHadoopTable clicks = (BigSQLCatalogHadoopTable) web.getTables().get(0);
		assertEquals("raw clicks", clicks.getDescription());
		assertEquals(true, clicks.isPartOfRI());
		assertInstanceOf(LUWCatalogView.class, web.getTables().get(1));
		assertInstanceOf(LUWCatalogTable.class, web.getTables().get(2));
		// REGIONS has no parents or children, so it is not part of RI.
		assertEquals(false, ((LUWCatalogTable) web.getTables().get(2)).isPartOfRI());
	}

	@Test
	void aHadoopTableReadsItsLocationAndFileFormatFromTheHadoopCatalog() {
		BigSQLCatalogDatabase database = database();
		Schema web = (Schema) database.getSchemas().get(1);
		BigSQLCatalogHadoopTable clicks = (BigSQLCatalogHadoopTable) web.getTables().get(0);

		assertEquals("hdfs://nn/warehouse/web.db/clicks", clicks.getLocation());
		assertNull(clicks.getStorageHandler());
		// The sequence-file input format in HCAT_TABLES is read as the SEQUENCEFILE type.
		assertEquals(LUWHadoopFileFormatType.SEQUENCEFILE_LITERAL, clicks.getFileFormat().getType());
	}

	/**
	 * Takes the names of the objects in list order, for comparing against expected lists.
	 */
	private static List<String> names(List<?> objects) {
		List<String> names = new ArrayList<String>();
		for (Object o : objects)
			names.add(((SQLObject) o).getName());
		return names;
	}
}
