/*
 * Tests read the storage objects of a LUW catalog through LUWCatalogDatabase, which finds
 * LUWCatalogStorageProvider through the registry built here. The data comes from an in-memory H2
 * database whose SYSCAT tables use DB2's column names. @BeforeAll builds the registry and the
 * tables once, and every test makes a fresh database object on the one shared connection. The
 * three tests cover what is read, the connection's table space filters, and many concurrent reads
 * of each table space's tables.
 */
package com.ibm.datatools.db2.luw.storage.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.PageSizeType;
import com.ibm.db.models.db2.luw.TableSpaceType;

/**
 * The storage of the LUW catalog (partition groups, table spaces, buffer pools) read from SYSCAT
 * views made, as DB2 shapes them, in an in-memory H2 database.
 */
class LUWCatalogStorageProviderTest {

	/**
	 * This single connection is shared by every test and by every reader thread in the concurrent
	 * test.
	 */
	private static Connection connection;

	@BeforeAll
	static void makeCatalog() throws Exception {
		// outside the workbench: the loader's extension points and this plug-in's extensions
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The loader's plugin.xml supplies its extension points, and this plug-in's plugin.xml
		// supplies the storage provider registered at them.
		contribute(registry, LUWCatalogDatabase.class, "com.ibm.datatools.core.db2.luw.load", token);
		contribute(registry, LUWCatalogStorageProvider.class, "com.ibm.datatools.db2.luw.storage", token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// DB_CLOSE_DELAY=-1 keeps the in-memory database and its tables for the life of the JVM,
		// not just while one connection is open.
		connection = DriverManager.getConnection("jdbc:h2:mem:luwstorage;DB_CLOSE_DELAY=-1", "db2inst1", "");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA SYSCAT");
			s.execute("CREATE TABLE SYSCAT.DBPARTITIONGROUPS (DBPGNAME VARCHAR(128), REMARKS VARCHAR(254))");
			// IBMCATGROUP has null remarks and IBMDEFAULTGROUP has 'user data'. Sorted by name,
			// IBMCATGROUP comes first.
			s.execute("INSERT INTO SYSCAT.DBPARTITIONGROUPS VALUES ('IBMCATGROUP', NULL), ('IBMDEFAULTGROUP', 'user data')");
			s.execute("CREATE TABLE SYSCAT.TABLESPACES (TBSPACE VARCHAR(128), TBSPACEID INT, DBPGNAME VARCHAR(128), TBSPACETYPE CHAR(1),"
					+ " DATATYPE CHAR(1), EXTENTSIZE INT, PREFETCHSIZE INT, OVERHEAD DOUBLE, TRANSFERRATE DOUBLE, DROP_RECOVERY CHAR(1),"
					+ " PAGESIZE INT, BUFFERPOOLID INT, REMARKS VARCHAR(254))");
			// SYSCATSPACE belongs to the catalog group, and USERSPACE1 and USERSPACE2 to the
			// default group. USERSPACE1 carries the values asserted later: data type 'L', extent
			// 32, drop recovery 'Y', 8192-byte pages and buffer pool id 2.
			s.execute("INSERT INTO SYSCAT.TABLESPACES VALUES ('SYSCATSPACE', 0, 'IBMCATGROUP', 'D', 'A', 4, 4, 7.5, 0.06, 'N', 4096, 1, NULL),"
					+ " ('USERSPACE1', 2, 'IBMDEFAULTGROUP', 'S', 'L', 32, 16, 12.5, 0.18, 'Y', 8192, 2, 'orders'),"
					+ " ('USERSPACE2', 3, 'IBMDEFAULTGROUP', 'D', 'U', 32, 32, 12.5, 0.18, 'N', 4096, 1, NULL)");
			s.execute("CREATE TABLE SYSCAT.BUFFERPOOLS (BPNAME VARCHAR(128), BUFFERPOOLID INT, NGNAME VARCHAR(128), NPAGES INT, PAGESIZE INT,"
					+ " NUMBLOCKPAGES INT, BLOCKSIZE INT)");
			// IBMDEFAULTBP has -2 pages, which the provider reads as automatic. BP8K has 1000
			// pages of 8192 bytes, which map to the 8K page size. Sorted by name, BP8K comes
			// first.
			s.execute("INSERT INTO SYSCAT.BUFFERPOOLS VALUES ('IBMDEFAULTBP', 1, NULL, -2, 4096, 0, 0), ('BP8K', 2, NULL, 1000, 8192, 64, 8)");
			// SYSCAT.TABLES is left empty, so every table space's read of its tables must return
			// nothing.
			s.execute("CREATE TABLE SYSCAT.TABLES (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), TBSPACE VARCHAR(128),"
					+ " INDEX_TBSPACE VARCHAR(128), LONG_TBSPACE VARCHAR(128))");
		}
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * A new object is made on each call, so each test and each reader starts with nothing loaded.
	 */
	private static LUWCatalogDatabase database() {
		LUWCatalogDatabase database = new LUWCatalogDatabase(connection);
		database.setName("SAMPLE");
		database.setVendor("DB2 UDB");
		database.setVersion("V8.2");
		return database;
	}

	@Test
	void readsPartitionGroupsTheirTableSpacesAndBufferPools() {
		// the loader finds this plug-in's provider at its storageProvider extension point
		LUWCatalogDatabase database = database();

		// The names come back in the query's DBPGNAME order, trimmed.
		assertEquals(List.of("IBMCATGROUP", "IBMDEFAULTGROUP"), names(database.getGroups()));
		assertEquals("user data", ((LUWPartitionGroup) database.getGroups().get(1)).getDescription());
		// The database's table spaces are those of each group in group order: SYSCATSPACE from
		// IBMCATGROUP, then USERSPACE1 and USERSPACE2 from IBMDEFAULTGROUP.
		assertEquals(List.of("SYSCATSPACE", "USERSPACE1", "USERSPACE2"), names(database.getTablespaces()));
		assertEquals(List.of("USERSPACE1", "USERSPACE2"), names(((LUWPartitionGroup) database.getGroups().get(1)).getTableSpaces()));

		// Index 1 is USERSPACE1, the row with the large type, 8K pages and buffer pool id 2.
		LUWTableSpace userSpace = (LUWTableSpace) database.getTablespaces().get(1);
		assertSame(database, userSpace.getDatabase());
		assertEquals(TableSpaceType.LARGE_LITERAL, userSpace.getTablespaceType());
		assertEquals(PageSizeType.EIGHT_K_LITERAL, userSpace.getPageSize());
		assertEquals(32, userSpace.getExtentSize());
		assertEquals(true, userSpace.isRecoverDroppedTableOn());
		assertEquals(TableSpaceType.USER_TEMP_LITERAL, ((LUWTableSpace) database.getTablespaces().get(2)).getTablespaceType());

		// The BPNAME ordering puts BP8K before IBMDEFAULTBP.
		assertEquals(List.of("BP8K", "IBMDEFAULTBP"), names(database.getBufferpools()));
		LUWBufferPool bp8k = (LUWBufferPool) database.getBufferpools().get(0);
		assertEquals(1000, bp8k.getSize());
		assertEquals(PageSizeType.EIGHT_K_LITERAL, bp8k.getPageSize());
		// Index 1 is IBMDEFAULTBP, whose NPAGES of -2 sets it to automatic.
		assertEquals(true, ((LUWBufferPool) database.getBufferpools().get(1)).isAutomatic());
		// a table space finds its buffer pool among the database's by the pool's id
		assertSame(bp8k, userSpace.getBufferPool());
	}

	@Test
	void theConnectionsTableSpaceFiltersLimitEachGroup() throws Exception {
		// The filters are registered before anything is read from this fresh database.
		LUWCatalogDatabase database = database();
		// all groups keep the table spaces named USER..., the default group only those not ending in 2
		register(database, Map.of("DatatoolsTablespaceFilterPredicate", "LIKE 'USER%'",
				"IBMDEFAULTGROUP::DatatoolsTablespaceFilterPredicate", "NOT LIKE '%2'"));

		// Tracing the filters: SYSCATSPACE fails LIKE 'USER%', so the catalog group is left empty.
		// USERSPACE2 passes that filter but fails the default group's NOT LIKE '%2', so only
		// USERSPACE1 remains overall.
		assertEquals(List.of(), names(((LUWPartitionGroup) database.getGroups().get(0)).getTableSpaces()));
		assertEquals(List.of("USERSPACE1"), names(database.getTablespaces()));
	}

	@Test
	void eachTableSpaceReadsItsTablesThoughTheCatalogAnswersAtOnce() throws Exception {
		// many databases read at once: a read of the tables that ends before the data tools mark it
		// run must not leave the next table space waiting for rows
		ExecutorService readers = Executors.newFixedThreadPool(8);
		List<Future<List<?>>> reads = new ArrayList<Future<List<?>>>();
		for (int i = 0; i < 160; i++)
			reads.add(readers.submit(() -> {
				List<Object> tables = new ArrayList<Object>();
				for (Object tableSpace : database().getTablespaces())
					tables.addAll(((LUWTableSpace) tableSpace).getRegularDataTables());
				return tables;
			}));
		for (Future<List<?>> read : reads)
			assertEquals(List.of(), read.get(10, TimeUnit.SECONDS));
		// shutdownNow stops the pool's threads once every result has been checked.
		readers.shutdownNow();
	}

	/** Registers the database's connection as the workbench does when a profile connects. */
	private static void register(Database database, Map<String, String> predicates) throws Exception {
		// The ConnectionInfo proxy gives getFilters an iterator over the predicate keys. getFilter
		// returns a ConnectionFilter proxy whose getPredicate gives the mapped text, or null for a
		// key that is not in the map. Other methods return false or zero for boolean and int
		// results, and null otherwise.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (proxy, method, args) -> {
					if (method.getName().equals("getFilters"))
						return predicates.keySet().iterator();
					if (method.getName().equals("getFilter")) {
						String predicate = predicates.get(args[0]);
						return predicate == null ? null : Proxy.newProxyInstance(ConnectionFilter.class.getClassLoader(),
								new Class<?>[] { ConnectionFilter.class }, (p, m, a) -> m.getName().equals("getPredicate") ? predicate : null);
					}
					Class<?> type = method.getReturnType();
					return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
				});
		// The registration method is reached by reflection with access checks turned off, and is
		// invoked on the registry's shared instance.
		Method registration = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class);
		registration.setAccessible(true);
		registration.invoke(DatabaseConnectionRegistry.getInstance(), info, database);
	}

	/**
	 * Each object must be an SQLObject, otherwise the cast throws. The names keep the list's
	 * order.
	 */
	private static List<String> names(List<?> objects) {
		List<String> names = new ArrayList<String>();
		for (Object o : objects)
			names.add(((SQLObject) o).getName());
		return names;
	}
}
