/*
 * Builds a small DB2 LUW catalog in an in-memory H2 database and wraps its one JDBC connection in
 * proxies of the profile, managed connection and connection info. The profile proxy keeps its
 * property sets in a local map, so what DependencyFinder stores through setProperties is read back
 * there by the assertions.
 */
package com.ibm.datatools.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

/**
 * The catalog filter's dependency job on a DB2 LUW catalog stand-in (SYSCAT views in an in-memory H2
 * database): the objects counted by kind, and the views that depend on the tables a table filter
 * keeps tagged in the profile, then removed.
 */
class DependencyFinderTest {

	/**
	 * Only these two catalog views exist, so counting the other kinds queries missing views, which
	 * updateCounts catches and leaves uncounted. TABDEP's DTYPE is never read: the EXISTS on
	 * SYSCAT.TABLES with TYPE 'V' or 'S' is what sorts views from MQTs.
	 */
	private static final String[] CATALOG = {
			"CREATE SCHEMA SYSCAT",
			"CREATE TABLE SYSCAT.TABLES (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), TYPE CHAR(1))",
			"CREATE TABLE SYSCAT.TABDEP (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), DTYPE CHAR(1), BSCHEMA VARCHAR(128), BNAME VARCHAR(128), BTYPE CHAR(1))",
			"INSERT INTO SYSCAT.TABLES VALUES ('SALES', 'ORDERS', 'T'), ('SALES', 'ORDER_ITEMS', 'T'), ('SALES', 'CUSTOMERS', 'T'), ('SALES', 'OPEN_ORDERS', 'V'), ('SALES', 'GOOD_CUSTOMERS', 'V'), ('SALES', 'ORDER_TOTALS', 'S')",
			"INSERT INTO SYSCAT.TABDEP VALUES ('SALES', 'OPEN_ORDERS', 'V', 'SALES', 'ORDERS', 'T'), ('SALES', 'GOOD_CUSTOMERS', 'V', 'SALES', 'CUSTOMERS', 'T'), ('SALES', 'ORDER_TOTALS', 'S', 'SALES', 'ORDER_ITEMS', 'T')" };

	@Test
	void tagsTheViewsOfTheFilteredTables() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named database alive while the JVM runs, and
		// NON_KEYWORDS=TYPE lets H2 take TYPE as a column name.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:filter;DB_CLOSE_DELAY=-1;NON_KEYWORDS=TYPE", "db2inst1", "");
		try (Statement s = connection.createStatement()) {
			for (String sql : CATALOG)
				s.execute(sql);
		}
		Map<String, Properties> properties = new HashMap<String, Properties>();
		Properties base = new Properties();
		// Not the z/OS vendor, so isZSeries is false and the SYSCAT columns of ObjectType are
		// queried.
		base.setProperty(DependencyProfileListener.DB_VENDOR, "DB2 UDB");
		IConnection iconnection = proxy(IConnection.class, Map.of("getRawConnection", connection));
		IManagedConnection managed = proxy(IManagedConnection.class, Map.of("getConnection", iconnection));
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IConnectionProfile.class }, (p, m, args) -> {
					switch (m.getName()) {
					case "getName": return "SAMPLE";
					case "getBaseProperties": return base;
					case "getManagedConnection": return managed;
					// computeIfAbsent keeps each returned set in the map, so edits made to it are
					// visible to the assertions.
					case "getProperties": return properties.computeIfAbsent((String) args[0], k -> new Properties());
					case "setProperties": properties.put((String) args[0], (Properties) args[1]); return null;
					default: return null;
					}
				});
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { ConnectionInfo.class }, (p, m, args) -> {
					switch (m.getName()) {
					case "getConnectionProfile": return profile;
					case "getSharedConnection": return connection;
					// Only tables are filtered: LIKE 'ORDER%' on TABNAME keeps ORDERS and
					// ORDER_ITEMS and drops CUSTOMERS.
					case "getFilter": return ObjectType.TABLE.getFilterName().equals(args[0]) ? new ConnectionFilterImpl("LIKE 'ORDER%'") : null;
					default: return null;
					}
				});

		// The first call counts every kind for profile SAMPLE in one pass, so the VIEW count of 2
		// comes from that cache; the singleton keeps it until clear is called.
		assertEquals(3, DependencyService.getInstance().getCount(profile, ObjectType.TABLE));
		assertEquals(2, DependencyService.getInstance().getCount(profile, ObjectType.VIEW));

		// For VIEW, ORDERS maps to OPEN_ORDERS and CUSTOMERS to GOOD_CUSTOMERS, but only ORDERS is
		// kept, leaving one tag; for MQT, ORDER_ITEMS maps to ORDER_TOTALS.
		DependencyFinder.calculateDependencies(ObjectType.TABLE, List.of(ObjectType.VIEW, ObjectType.MQT), info, null);
		Properties tags = properties.get(DependencyFinder.DEPENDENCIES);
		assertEquals("SALES.OPEN_ORDERS", tags.getProperty("TABLE.VIEW"));
		assertEquals("SALES.ORDER_TOTALS", tags.getProperty("TABLE.MQT"));

		// Every key starting with "TABLE." is dropped, TABLE.MQT too.
		DependencyFinder.removeTags(info, ObjectType.TABLE);
		assertNull(properties.get(DependencyFinder.DEPENDENCIES).getProperty("TABLE.VIEW"));
	}

	@SuppressWarnings("unchecked")
	private <T> T proxy(Class<T> type, Map<String, Object> answers) {
		return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { type },
				(p, m, args) -> answers.get(m.getName()));
	}
}
