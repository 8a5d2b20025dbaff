/*
 * Drives the singleton connection service end to end against in-memory H2 databases, reached
 * through a driver registered for "jdbc:db2:" URLs. The tests cover pooling by user and password,
 * dropping a connection after an error event, finding a monitored database in
 * DB2PM.CONNECTION_PROFILE, and refusing a repository switch while RSRequestManager holds an
 * active request. The service and the request manager are shared singletons, so each test uses its
 * own repository database name.
 */
package com.ibm.datatools.perf.repository.api.connection.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeEvent;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;

/**
 * The repository's connection service on in-memory H2 databases that stand in for the DB2 hosts: a "jdbc:db2:" URL
 * reaches the H2 database of its database name.
 */
class ExtendedRSConnectionServiceTest {

	/**
	 * The same instance serves every test, so state such as added listeners carries over from one
	 * test to the next.
	 */
	private final ExtendedRSConnectionService service = ExtendedRSConnectionService.getInstance();

	@BeforeAll
	static void db2HostsOnH2() throws SQLException {
		DriverManager.registerDriver(new Driver() {
			public Connection connect(String url, Properties info) throws SQLException {
				// Returning null for foreign URLs lets DriverManager pass the H2 URL built below
				// on to the H2 driver instead of looping back here.
				if (!acceptsURL(url)) {
					return null;
				}
				String database = url.substring(url.lastIndexOf(url.contains("/") ? '/' : ':') + 1);
				// DB_CLOSE_DELAY=-1 keeps each in-memory database alive after its last connection
				// closes, so tables made through one connection are still there for the next.
				return DriverManager.getConnection("jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1", info);
			}

			public boolean acceptsURL(String url) {
				return url.startsWith("jdbc:db2:");
			}

			public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
				return new DriverPropertyInfo[0];
			}

			public int getMajorVersion() {
				return 1;
			}

			public int getMinorVersion() {
				return 0;
			}

			public boolean jdbcCompliant() {
				return false;
			}

			public Logger getParentLogger() throws SQLFeatureNotSupportedException {
				throw new SQLFeatureNotSupportedException();
			}
		});
	}

	@AfterEach
	void closePools() {
		// Closes the pools so that no test inherits another's pooled connections; the in-memory
		// databases themselves persist.
		service.closeConnectionPools();
	}

	/** A connection given back is kept open and handed out again to the same user. */
	@Test
	void repositoryConnectionsArePooledByUser() throws Exception {
		service.setConnectionInformation("monhost", "MONDB", 50000, "mon", "pw");
		DataSource dataSource = service.getRepositoryServerDataSource();

		Connection first = dataSource.getConnection();
		try (Statement statement = first.createStatement()) {
			statement.execute("CREATE TABLE T (N INT)");
		}
		first.close();
		// The cast relies on the data source lending out RSPooledConnection wrappers.
		Connection physical = ((RSPooledConnection) first).getConnection();
		assertFalse(physical.isClosed());

		Connection second = dataSource.getConnection();
		assertSame(first, second);
		assertTrue(second.getMetaData().getTables(null, null, "T", null).next());
		second.close();

		service.closeConnectionPools();
		assertTrue(physical.isClosed());
		assertThrows(IllegalStateException.class, service::getRepositoryServerDataSource);
	}

	/** A pooled connection is handed out again only for the password that opened it. */
	@Test
	void pooledConnectionIsNotReusedForAnotherPassword() throws Exception {
		service.setConnectionInformation("monhost", "POOLPW", 50000, "mon", "pw");
		DataSource dataSource = service.getRepositoryServerDataSource();
		dataSource.getConnection().close();

		// The connection pooled for password pw is not lent for password other, and the call fails
		// instead.
		assertThrows(SQLException.class, () -> dataSource.getConnection("mon", "other"));
		try (Connection again = dataSource.getConnection("mon", "pw")) {
			assertFalse(again.isClosed());
		}
	}

	/** A connection that reported an error is closed for good: given back, it is not handed out again. */
	@Test
	void failedConnectionIsNotPooledAgain() throws Exception {
		service.setConnectionInformation("monhost", "POOLERR", 50000, "mon", "pw");
		DataSource dataSource = service.getRepositoryServerDataSource();
		Connection first = dataSource.getConnection();
		// This failure on the physical connection raises an error event through the wrapper; after
		// the close below, the next connection lent must have an open physical connection.
		assertThrows(SQLException.class, () -> first.prepareStatement("SELECT N FROM NO_SUCH_TABLE"));
		first.close();

		try (Connection second = dataSource.getConnection()) {
			assertFalse(((RSPooledConnection) second).getConnection().isClosed());
		}
	}

	/** A monitored database's connection: its host, port and name from the repository's connection profile table. */
	@Test
	void connectsToAMonitoredDatabaseByItsProfileName() throws Exception {
		service.setConnectionInformation("monhost", "MONREPO", 50000, "mon", "pw");
		try (Connection repository = service.getRepositoryServerDataSource().getConnection();
				Statement statement = repository.createStatement()) {
			statement.execute("CREATE SCHEMA DB2PM");
			statement.execute("CREATE TABLE DB2PM.CONNECTION_PROFILE (CONNECTION_NAME VARCHAR(64), DATABASE_NAME VARCHAR(64),"
					+ " HOST_NAME VARCHAR(64), PORT_NUMBER VARCHAR(8), LOCATION_NAME VARCHAR(64), DATABASE_TYPE VARCHAR(16))");
			// The DB2_LUW row has no location name and is reached by DATABASE_NAME. The DB2_zOS
			// row is reached by LOCATION_NAME, and its DATABASE_NAME is not used. The assertions
			// read the H2 database name back as the catalog.
			statement.execute("INSERT INTO DB2PM.CONNECTION_PROFILE VALUES ('sales', 'SALESDB', 'dbhost', '50000', NULL, 'DB2_LUW'),"
					+ " ('orders', 'IGNORED', 'zhost', '446', 'ORDERLOC', 'DB2_zOS')");
		}

		try (Connection sales = service.getConnection("sales", "alice", "pw");
				Connection orders = service.getConnection("orders", "alice", "pw")) {
			assertEquals("SALESDB", sales.getCatalog());
			assertEquals("ORDERLOC", orders.getCatalog());
		}
		assertThrows(IllegalArgumentException.class, () -> service.getConnection("nosuch", "alice", "pw"));
	}

	/** The repository is not switched while a request runs on it; once none does, the listeners are told of the switch. */
	@Test
	void switchesRepositoryOnlyWithoutActiveRequests() throws Exception {
		List<IRSConnectionServiceChangeEvent> events = new ArrayList<IRSConnectionServiceChangeEvent>();
		service.addListener(events::add);
		service.setConnectionInformation("monhost", "REPO1", 50000, "mon", "pw");

		// The request is keyed by this class's name and r1, so the markRequestComplete in finally
		// removes it even if the assertion fails, and later switches are not blocked.
		RSRequestManager.getInstance().addActiveRequest(getClass(), "r1");
		try {
			assertThrows(RSConfigException.class, () -> service.setConnectionInformation("monhost", "REPO2", 50000, "mon", "pw"));
		} finally {
			RSRequestManager.getInstance().markRequestComplete(getClass(), "r1");
		}
		// Neither the first setting in this test nor the refused switch produced an event.
		assertTrue(events.isEmpty());

		service.setConnectionInformation("monhost", "REPO2", 50000, "mon", "pw");
		assertEquals(1, events.size());
		assertEquals("jdbc:db2://monhost:50000/REPO1", events.get(0).getPreviousConnectionUrl());
		assertEquals("jdbc:db2://monhost:50000/REPO2", events.get(0).getCurrentConnectionUrl());
		try (Connection connection = service.getRepositoryServerDataSource().getConnection()) {
			assertEquals("REPO2", connection.getCatalog());
		}
	}
}
