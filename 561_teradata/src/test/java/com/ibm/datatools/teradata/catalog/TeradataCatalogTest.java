/*
 * Tests the Teradata catalog objects against an in-memory H2 database that holds tables shaped
 * like the DBC views they query. One-time setup builds an extension registry from the plugin.xml
 * of two bundles and creates a DataToolsPlugin. It installs proxy definition objects that answer
 * only product, version and element factory, fills DBC rows for schema SALES, and registers a
 * TeradataCatalogDatabase on the connection. All tests share the static SALES schema object, so a
 * test that changes what it loads restores it in a finally block.
 */
package com.ibm.datatools.teradata.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.teradata.TeradataModelElementFactory;

/** Objects of a Teradata catalog (DBC views, here on an embedded H2) and what they read of their DDL text. */
class TeradataCatalogTest {

	private static Connection connection;
	private static TeradataCatalogSchema sales;

	@BeforeAll
	static void catalog() throws Exception {
		// outside the workbench: the data tools' extension points, and a Teradata database definition
		// as far as the loaders read it (its element factory)
		Object token = new Object();
		// The same token serves as master and user key; the contributions added below must pass it
		// back.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		// Code that asks RegistryFactory for the default registry gets this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
		// The proxy answers the product, version and element factory, hashCode 1 and equality by
		// identity; every other method returns null.
		DatabaseDefinition teradata = (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (p, m, a) -> switch (m.getName()) {
					case "getProduct" -> "Teradata";
					case "getVersion" -> "12";
					case "getDataModelElementFactory" -> new TeradataModelElementFactory();
					case "hashCode" -> 1;
					case "equals" -> p == a[0];
					default -> null;
				});
		// Replaces the static registry so every getDefinition call returns the proxy definition,
		// whichever database is passed.
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(p, m, a) -> m.getName().equals("getDefinition") ? teradata : null);

		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive until the JVM ends, even when no
		// connection is open.
		connection = DriverManager.getConnection("jdbc:h2:mem:teradata;DB_CLOSE_DELAY=-1", "dbc", "");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA DBC");
			s.execute("CREATE TABLE DBC.DATABASES (DatabaseName VARCHAR(30))");
			// 'SALES  ' carries trailing blanks on purpose; the assertion below expects the name
			// without them.
			s.execute("INSERT INTO DBC.DATABASES VALUES ('SALES  '), ('HR')");
			s.execute("CREATE TABLE DBC.TABLES (DatabaseName VARCHAR(30), TableName VARCHAR(30), TableKind CHAR(1),"
					+ " RequestText VARCHAR(2000), CommentString VARCHAR(255))");
			s.execute("CREATE TABLE DBC.COLUMNS (DatabaseName VARCHAR(30), TableName VARCHAR(30), ColumnId INT, ColumnName VARCHAR(30),"
					+ " ColumnType VARCHAR(2), ColumnLength INT, DecimalTotalDigits INT, DecimalFractionalDigits INT,"
					+ " ColumnUDTName VARCHAR(30), SPParameterType CHAR(1), CommentString VARCHAR(255))");
			s.execute("CREATE TABLE DBC.INDICES (DatabaseName VARCHAR(30), TableName VARCHAR(30), IndexNumber INT,"
					+ " IndexName VARCHAR(30), UniqueFlag CHAR(1), IndexType CHAR(1))");
		}
		// ORDERS gets one index, ORD_PI, with index type P, which the refresh test counts.
		insert("INSERT INTO DBC.INDICES VALUES (?, ?, ?, ?, ?, ?)", "SALES", "ORDERS", 1, "ORD_PI", "N", "P");
		insert("INSERT INTO DBC.TABLES VALUES (?, ?, ?, ?, ?)", "SALES", "ORDERS  ", "T", null, "orders of the day");
		// SHIP has kind P, and the table test expects it absent from the schema's tables.
		insert("INSERT INTO DBC.TABLES VALUES (?, ?, ?, ?, ?)", "SALES", "SHIP", "P", null, null);
		insert("INSERT INTO DBC.TABLES VALUES (?, ?, ?, ?, ?)", "SALES", "BIG_ORDERS", "V",
				"REPLACE VIEW SALES.BIG_ORDERS AS SELECT ID, QTY FROM SALES.ORDERS WHERE QTY > 100;", null);
		// The quoted 'HELD (INDEX)' holds a parenthesis and the word INDEX inside a literal. The
		// parser skips quoted characters, so the query ends only where PRIMARY INDEX starts
		// outside any parentheses.
		insert("INSERT INTO DBC.TABLES VALUES (?, ?, ?, ?, ?)", "SALES", "ORDERS_BY_DAY", "I",
				"CREATE JOIN INDEX SALES.ORDERS_BY_DAY ,NO FALLBACK AS SELECT O.ID, O.DAY FROM SALES.ORDERS O"
						+ " WHERE O.STATE IN ('OPEN', 'HELD (INDEX)') PRIMARY INDEX (DAY);", null);

		TeradataCatalogDatabase database = new TeradataCatalogDatabase(connection);
		database.setName("TD");
		database.setVendor("Teradata");
		database.setVersion("12");
		register(database);
		// Schemas come back in the order of the DBC.DATABASES rows, with trailing blanks removed.
		assertEquals(List.of("SALES", "HR"), names(database.getSchemas()));
		sales = (TeradataCatalogSchema) database.getSchemas().get(0);
	}

	/** Registers the database's connection (no filters) as the workbench does when a profile connects. */
	private static void register(Database database) throws Exception {
		// Every boolean method of the proxy answers false, every int method 0 and all others null.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
				});
		// The registering method is private, so it is reached by reflection.
		Method registration = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class);
		registration.setAccessible(true);
		registration.invoke(DatabaseConnectionRegistry.getInstance(), info, database);
	}

	private static List<String> names(List<?> objects) {
		return objects.stream().map(o -> ((SQLObject) o).getName()).toList();
	}

	@AfterAll
	static void close() throws Exception {
		connection.close();
	}

	private static void insert(String sql, Object... values) throws Exception {
		try (PreparedStatement s = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				s.setObject(i + 1, values[i]);
			s.executeUpdate();
		}
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// plugin.xml is read from the root of the jar or class directory that holds the given
		// class.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	@Test
	void schemaReadsTablesViewsAndJoinIndexesByKind() {
		List<?> tables = sales.getTables();
		assertEquals(List.of("ORDERS", "BIG_ORDERS", "ORDERS_BY_DAY"), names(tables));
		assertEquals(TeradataCatalogTable.class, tables.get(0).getClass());
		assertEquals("orders of the day", ((Table) tables.get(0)).getDescription());
		assertEquals(TeradataCatalogView.class, tables.get(1).getClass());
		assertEquals(TeradataCatalogJoinIndex.class, tables.get(2).getClass());
	}

	@Test
	void schemaSkippingTablesAndViewsStillReadsJoinIndexes() {
		Database database = sales.getDatabase();
		EAnnotation load = database.addEAnnotation("LOAD_PROPERTY");
		// The value 0x8 | 0x100 (264) follows the inline note. The finally block removes the
		// annotation and refreshes, so later tests see all three tables again.
		database.addEAnnotationDetail(load, "LOAD_OPTIONS", String.valueOf(0x8 | 0x100)); // skip tables and views
		try {
			sales.refresh();
			assertEquals(List.of("ORDERS_BY_DAY"), names(sales.getTables()));
		} finally {
			database.getEAnnotations().remove(load);
			sales.refresh();
		}
	}

	@Test
	void aRefreshedTableLeavesNoStaleIndexInItsSchema() {
		// Loading, refreshing and loading again must leave one index on the table and one in the
		// schema, not a copy per load.
		TeradataCatalogTable orders = (TeradataCatalogTable) sales.getTables().get(0);
		assertEquals(List.of("ORD_PI"), names(orders.getIndex()));
		orders.refresh();
		assertEquals(List.of("ORD_PI"), names(orders.getIndex()));
		assertEquals(List.of("ORD_PI"), names(sales.getIndices()));
	}

	@Test
	void viewReadsItsQueryFromItsRequestText() {
		TeradataCatalogView view = (TeradataCatalogView) sales.getTables().get(1);
		// The semicolon that ends the request text is not part of the query.
		assertEquals("SELECT ID, QTY FROM SALES.ORDERS WHERE QTY > 100", view.getQueryExpression().getSQL());
	}

	@Test
	void joinIndexQueryStopsAtItsIndexClause() {
		TeradataCatalogJoinIndex index = (TeradataCatalogJoinIndex) sales.getTables().get(2);
		// Everything from PRIMARY INDEX on is cut, and the quoted parentheses do not end the query
		// early.
		assertEquals("SELECT O.ID, O.DAY FROM SALES.ORDERS O WHERE O.STATE IN ('OPEN', 'HELD (INDEX)')",
				index.getQueryExpression().getSQL());
	}
}
