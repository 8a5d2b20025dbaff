/*
 * Checks OracleCatalogStorageProvider.getTablespace against an in-memory H2 database holding a
 * one-column USER_TABLESPACES table with three rows. Before each test the catalog database is
 * built on that connection and registered, by reflection, in the connection registry. It is
 * registered with a proxy ConnectionInfo that returns a filter only when the tablespaceFilter
 * field is set and null otherwise. After each test the database is unregistered and every H2
 * object dropped. The tests read names through names() and check order, object reuse across reads,
 * filtering, and a load option that empties the result.
 */
package com.ibm.datatools.oracle.storage.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.db.models.oracle.OracleTablespace;

/**
 * The tablespaces the Oracle catalog reads through this plug-in's storage provider, from a data
 * dictionary in an in-memory H2 database.
 */
class OracleCatalogStorageProviderTest {

	/**
	 * The one H2 connection of a test; the catalog database reads through it, and close() drops
	 * its objects and closes it.
	 */
	private Connection connection;
	private OracleCatalogDatabase database;
	/**
	 * Filter text the proxy hands out. JUnit makes a new instance per test, so it starts null and
	 * getFilter then answers null.
	 */
	private String tablespaceFilter;

	@BeforeEach
	void dictionary() throws Exception {
		// An in-memory database lives while a connection to it is open; DROP ALL OBJECTS in
		// close() empties it in case the name is reused.
		connection = DriverManager.getConnection("jdbc:h2:mem:oraclestorage", "scott", "");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE TABLE USER_TABLESPACES (TABLESPACE_NAME VARCHAR(30))");
			s.execute("INSERT INTO USER_TABLESPACES VALUES ('SYSTEM'), ('USERS'), ('USERS_IDX')");
		}
		database = new OracleCatalogDatabase(connection);
		database.setName("ORCL");
		// && binds tighter than ?:, so all three conditions together choose between a filter and
		// null. a[0] is read only once the method is known to be getFilter, and every other method
		// returns null.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> m.getName().equals("getFilter") && "DatatoolsTablespaceFilterPredicate".equals(a[0])
						&& tablespaceFilter != null ? new ConnectionFilterImpl(tablespaceFilter) : null);
		// registry() appends Database.class to the given types, so this looks up (ConnectionInfo,
		// Database).
		registry("registerConnectionForDatabase", ConnectionInfo.class).invoke(DatabaseConnectionRegistry.getInstance(), info, database);
	}

	@AfterEach
	void close() throws Exception {
		registry("unregisterConnectionForDatabase").invoke(DatabaseConnectionRegistry.getInstance(), database);
		try (Statement s = connection.createStatement()) {
			s.execute("DROP ALL OBJECTS");
		}
		connection.close();
	}

	/** What the workbench does when it connects: (un)registers the catalog database's connection. */
	private static Method registry(String name, Class<?>... first) throws Exception {
		// Example: ("registerConnectionForDatabase", ConnectionInfo.class) gives [ConnectionInfo,
		// Database]; with no first types the array is just [Database].
		Class<?>[] types = new Class<?>[first.length + 1];
		System.arraycopy(first, 0, types, 0, first.length);
		types[first.length] = Database.class;
		Method m = DatabaseConnectionRegistry.class.getDeclaredMethod(name, types);
		// Lets the test call the registry methods even when they are not public.
		m.setAccessible(true);
		return m;
	}

	private List<String> names() {
		List<String> names = new ArrayList<String>();
		// A new provider for each read; every element is cast to OracleTablespace, so any other
		// element type fails the test.
		for (Object t : new OracleCatalogStorageProvider().getTablespace(database))
			names.add(((OracleTablespace) t).getName());
		return names;
	}

	/** The storage provider job: the database's tablespaces, read from the dictionary. */
	@Test
	void readsTheTablespacesOfTheDatabase() {
		assertEquals(List.of("SYSTEM", "USERS", "USERS_IDX"), names());
		assertTrue(database.getTablespaces().get(0) instanceof OracleCatalogTablespace);
	}

	@Test
	void aReadKeepsTheTablespacesItFindsAgain() {
		names();
		Object users = database.getTablespaces().get(1);
		// The second read must keep the USERS object the first read put at index 1 rather than
		// replace it.
		names();
		assertSame(users, database.getTablespaces().get(1));
	}

	@Test
	void theConnectionsTablespaceFilterNarrowsTheRead() {
		// The proxy wraps this in a ConnectionFilterImpl; USERS and USERS_IDX match the pattern,
		// SYSTEM does not.
		tablespaceFilter = "LIKE 'USERS%'";
		assertEquals(List.of("USERS", "USERS_IDX"), names());
	}

	@Test
	void loadOption0x80LeavesTheTablespacesOut() {
		EAnnotation load = EcoreFactory.eINSTANCE.createEAnnotation();
		load.setSource("LOAD_PROPERTY");
		// 128 is 0x80 written in decimal; with it on the database's LOAD_PROPERTY annotation, the
		// read yields no tablespaces.
		load.getDetails().put("LOAD_OPTIONS", "128");
		database.getEAnnotations().add(load);
		assertEquals(List.of(), names());
	}
}
