/*
 * Fakes ConnectionInfo and IManagedDatabase with dynamic proxies that answer each method by its
 * name from a map, so neither a repository nor a database is needed. The checker is given no
 * repository connection. So a URL match ends in CANNOT_CONNECT instead of a query to the
 * repository.
 */
package com.ibm.datatools.opmintg.scratchpad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

/**
 * The monitored database of an editor's connection: only the managed database on the connection's host, port and
 * database matches; for it the repository is asked whether it is monitored (here it cannot be reached).
 */
class MonitorCheckerTest {

	/**
	 * The cast cannot be checked at compile time, but the proxy implements exactly the requested
	 * interface.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T answering(Class<T> type, Map<String, Object> answers) {
		// A method missing from the map answers null, which fails on unboxing for a primitive
		// return, so every primitive getter a test reaches, such as getPort, must be in the map.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> answers.get(method.getName()));
	}

	private static IManagedDatabase managed(String host, int port, String database) {
		// getUniqueID is answered too, though testConnection throws before asking for it, because
		// no repository connection is given.
		return answering(IManagedDatabase.class, Map.of("getHostName", host, "getPort", port, "getDatabaseName", database, "getUniqueID", 7));
	}

	@Test
	void onlyTheConnectionsDatabaseIsCheckedWithTheRepository() {
		// The path is "/SAMPLE:retrieve…;", so matches() drops the slash and cuts at the first ':'
		// or ';', giving database SAMPLE on dbhost.example port 50000.
		ConnectionInfo editor = answering(ConnectionInfo.class, Map.of("getURL", "jdbc:db2://dbhost.example:50000/SAMPLE:retrieveMessagesFromServerOnGetMessage=true;"));

		MonitorChecker otherPort = new MonitorChecker(null, managed("dbhost.example", 50001, "SAMPLE"), editor);
		// Port 50001 is not 50000, so matching fails before the repository step and no exception
		// is kept.
		assertEquals(MonitorChecker.NOT_MATCHED, otherPort.testConnection());
		assertNull(otherPort.getException());
		assertEquals(MonitorChecker.NOT_MATCHED, new MonitorChecker(null, managed("dbhost.example", 50000, "PAYROLL"), editor).testConnection());

		// Host and database compare ignoring case, so DBHOST.example and sample match; the port
		// must be equal.
		MonitorChecker same = new MonitorChecker(null, managed("DBHOST.example", 50000, "sample"), editor);
		// With no repository connection, testConnection throws IllegalStateException inside its
		// try, keeps it and returns CANNOT_CONNECT.
		assertEquals(MonitorChecker.CANNOT_CONNECT, same.testConnection());
		assertNotNull(same.getException());
		assertEquals("DBHOST.example:50000/sample", ScratchpadUtil.getMonitoredInfoStr(managed("DBHOST.example", 50000, "sample")));
	}
}
