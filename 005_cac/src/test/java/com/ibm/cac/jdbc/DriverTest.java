/*
 * Runs the JDBC driver end to end against an in-memory H2 database served by
 * ClassicDataServerStub. start fills the shared database, starts the server on a free port and
 * builds the URL from the port it reports, and stop closes the server before the database. Each
 * test opens its own driver connection through connect, DriverManager, DataSource, the pool
 * manager or PooledConnection. The H2 connection, server and URL are shared by all tests, so
 * tables or catalog objects a test creates stay for the tests after it.
 */
package com.ibm.cac.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stub.cac.server.ClassicDataServerStub;

/**
 * The driver against the stand-in data server (stubs/classic-server), whose data source CACSAMP is
 * an in-memory H2 database.
 */
class DriverTest {
	/**
	 * Held open for the whole class, since an in-memory H2 database is dropped once its last
	 * connection closes.
	 */
	static java.sql.Connection h2;
	static ClassicDataServerStub server;
	static String url;

	@BeforeAll
	static void start() throws Exception {
		// The database name CACSAMP matches the data source name in url, so the server's data
		// source reaches these tables.
		h2 = DriverManager.getConnection("jdbc:h2:mem:CACSAMP", "CACUSER", "CACPWD");
		try (java.sql.Statement s = h2.createStatement()) {
			s.execute("CREATE TABLE STAFF (ID INTEGER NOT NULL, NAME VARCHAR(20), SALARY DECIMAL(9,2), DEPT SMALLINT, RATE DOUBLE)");
			s.execute("INSERT INTO STAFF VALUES (10, 'Sanders', 18357.50, 20, 1.5), (20, 'Pernal', -1.25, 20, NULL), (30, NULL, 0, 38, 2.25)");
			s.execute("CREATE TABLE NUMBERS (N INTEGER)");
			// SYSTEM_RANGE(1, 150) gives 150 rows, enough that fetching takes more than one reply;
			// their sum is 150 * 151 / 2 = 11325.
			s.execute("INSERT INTO NUMBERS SELECT X FROM SYSTEM_RANGE(1, 150)");
		}
		// The URL takes whatever port getPort reports, so the 0 passed here never appears in it.
		server = new ClassicDataServerStub(0);
		url = "jdbc:cac:CACSAMP:tcp/127.0.0.1/" + server.getPort();
		// Loading the class lets a driver that registers itself when loaded be found by
		// DriverManager.getConnection.
		Class.forName("com.ibm.cac.jdbc.Driver");
	}

	@AfterAll
	static void stop() throws Exception {
		server.close();
		h2.close();
	}

	/**
	 * User is fixed; the password varies so that wrongPasswordIsRefused can pass a bad one.
	 */
	static java.sql.Connection connect(String password) throws SQLException {
		Properties p = new Properties();
		p.setProperty("user", "CACUSER");
		p.setProperty("password", password);
		return DriverManager.getConnection(url, p);
	}

	@Test
	void dateColumnReadsAsTextAndDate() throws Exception {
		try (java.sql.Statement s = h2.createStatement()) {
			// HIRES is created in the shared database and stays there for the rest of the class.
			s.execute("CREATE TABLE HIRES (ID INTEGER, HIRED DATE)");
			s.execute("INSERT INTO HIRES VALUES (1, DATE '2024-03-15')");
		}
		try (java.sql.Connection c = connect("CACPWD")) {
			java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT HIRED FROM HIRES");
			assertTrue(rs.next());
			// The same DATE column must read both as ISO text and as a java.sql.Date.
			assertEquals("2024-03-15", rs.getString(1));
			assertEquals(java.sql.Date.valueOf("2024-03-15"), rs.getDate("HIRED"));
		}
	}

	@Test
	void queryReadsRowsAndTypes() throws Exception {
		try (java.sql.Connection c = connect("CACPWD")) {
			java.sql.Statement s = c.createStatement();
			java.sql.ResultSet rs = s.executeQuery("SELECT ID, NAME, SALARY, DEPT, RATE FROM STAFF ORDER BY ID");
			assertTrue(c.getMetaData().getDriverName().contains("Classic JDBC Driver"));
			java.sql.ResultSetMetaData md = rs.getMetaData();
			assertEquals(5, md.getColumnCount());
			assertEquals("NAME", md.getColumnName(2));
			assertEquals(Types.INTEGER, md.getColumnType(1));
			assertEquals(Types.DECIMAL, md.getColumnType(3));
			// Scale 2 comes from the DECIMAL(9,2) declaration of SALARY.
			assertEquals(2, md.getScale(3));

			assertTrue(rs.next());
			assertEquals(10, rs.getInt(1));
			assertEquals("Sanders", rs.getString("NAME"));
			assertEquals(new BigDecimal("18357.50"), rs.getBigDecimal(3));
			assertEquals(20, rs.getInt(4));
			assertEquals(1.5, rs.getDouble(5));
			assertTrue(rs.next());
			assertEquals(new BigDecimal("-1.25"), rs.getBigDecimal(3));
			// The second row's RATE is NULL: getDouble gives 0.0, and only wasNull tells it from a
			// real zero.
			assertEquals(0.0, rs.getDouble(5));
			assertTrue(rs.wasNull());
			assertTrue(rs.next());
			// The third row's NAME is NULL, which getString returns as null rather than as text.
			assertNull(rs.getString(2));
			assertFalse(rs.next());
			rs.close();
		}
	}

	@Test
	void preparedQueryBindsArguments() throws Exception {
		try (java.sql.Connection c = connect("CACPWD")) {
			// With DEPT = 20 and ID > 10 only the row with ID 20 matches, so exactly one row comes
			// back.
			java.sql.PreparedStatement ps = c.prepareStatement("SELECT NAME FROM STAFF WHERE DEPT = ? AND ID > ? ORDER BY ID");
			ps.setInt(1, 20);
			ps.setInt(2, 10);
			java.sql.ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			assertEquals("Pernal", rs.getString(1));
			assertFalse(rs.next());

			java.sql.PreparedStatement byName = c.prepareStatement("SELECT ID FROM STAFF WHERE NAME = ?");
			byName.setString(1, "Sanders");
			rs = byName.executeQuery();
			assertTrue(rs.next());
			assertEquals(10, rs.getInt(1));
		}
	}

	@Test
	void updateCountsRowsAndCommits() throws Exception {
		try (java.sql.Connection c = connect("CACPWD")) {
			java.sql.Statement s = c.createStatement();
			// The insert and the delete each report one row; the count is then read through H2
			// directly, after the driver connection has closed, so it shows what the server
			// committed.
			assertEquals(1, s.executeUpdate("INSERT INTO STAFF VALUES (40, 'Marenghi', 100, 51, 0.5)"));
			assertEquals(1, s.executeUpdate("DELETE FROM STAFF WHERE ID = 40"));
		}
		try (java.sql.Statement s = h2.createStatement(); java.sql.ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM STAFF")) {
			rs.next();
			assertEquals(3, rs.getInt(1));
		}
	}

	@Test
	void rowsComeOverSeveralFetchReplies() throws Exception {
		try (java.sql.Connection c = connect("CACPWD")) {
			java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT N FROM NUMBERS ORDER BY N");
			int count = 0, sum = 0;
			while (rs.next()) {
				count++;
				sum += rs.getInt(1);
			}
			assertEquals(150, count);
			// 150 rows whose values sum to 11325 show that no row was lost or repeated between
			// fetch replies.
			assertEquals(150 * 151 / 2, sum);
		}
	}

	@Test
	void wrongPasswordIsRefused() {
		SQLException e = assertThrows(SQLException.class, () -> connect("WRONG"));
		// A refused login surfaces as SQLState 08001 rather than as a server SQL code.
		assertEquals("08001", e.getSQLState());
	}

	@Test
	void argumentOfAnUnsupportedClassFailsOnlyItsStatement() throws Exception {
		try (java.sql.Connection c = connect("CACPWD")) {
			java.sql.PreparedStatement ps = c.prepareStatement("SELECT NAME FROM STAFF WHERE ID = ? AND DEPT = ?");
			// A Long argument makes executeQuery throw, yet the same connection must still run the
			// next statement.
			ps.setObject(1, Long.valueOf(10));
			ps.setInt(2, 20);
			assertThrows(SQLException.class, () -> ps.executeQuery());
			java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT NAME FROM STAFF WHERE ID = 10");
			assertTrue(rs.next());
			assertEquals("Sanders", rs.getString(1));
		}
	}

	@Test
	void serverErrorBecomesSQLException() throws Exception {
		try (java.sql.Connection c = connect("CACPWD")) {
			SQLException e = assertThrows(SQLException.class, () -> c.createStatement().executeQuery("SELECT * FROM NO_SUCH_TABLE"));
			// A server failure reaches the caller as a negative error code.
			assertTrue(e.getErrorCode() < 0);
		}
	}
	@Test
	void failedCallKeepsItsMessage() throws Exception {
		// createCatalog adds the catalog objects, including the procedure called below, to the
		// shared database.
		ClassicDataServerStub.createCatalog(h2);
		try (java.sql.Connection c = connect("CACPWD")) {
			java.sql.CallableStatement call = c.prepareCall("CALL SYSCAC.DCUD_ADABAS_FDT(NULL, 0, 99, 7, NULL, NULL, NULL)");
			SQLException e = assertThrows(SQLException.class, () -> call.execute());
			// The server's message for the failed call has to survive whatever the driver does
			// after the failure, so it must still be in the exception text.
			assertTrue(e.getMessage().contains("file 99 of database 7"), e.getMessage());
		}
	}

	@Test
	void dataSourceBuildsItsURL() throws Exception {
		// The DataSource builds its URL from database name, server name and port, the port given
		// as text.
		DataSource ds = new DataSource();
		ds.setDatabaseName("CACSAMP");
		ds.setServerName("127.0.0.1");
		ds.setPortNumber(String.valueOf(server.getPort()));
		try (java.sql.Connection c = ds.getConnection("CACUSER", "CACPWD")) {
			java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM STAFF");
			assertTrue(rs.next());
		}
	}

	@Test
	void poolManagerHandsOutConnectionsAgain() throws Exception {
		java.sql.Driver pool = new com.ibm.cac.poolmgr.Driver();
		Properties p = new Properties();
		p.setProperty("user", "CACUSER");
		p.setProperty("password", "CACPWD");
		// The poolmgr prefix before the data source routes the URL to the pool manager's driver.
		String poolUrl = "jdbc:cac:poolmgr:CACSAMP:tcp/127.0.0.1/" + server.getPort();
		java.sql.Connection first = pool.connect(poolUrl, p);
		first.close();
		// A closed handle must refuse new statements, while the next connect still gives a working
		// connection.
		assertThrows(SQLException.class, () -> first.createStatement());
		java.sql.Connection second = pool.connect(poolUrl, p);
		java.sql.ResultSet rs = second.createStatement().executeQuery("SELECT NAME FROM STAFF WHERE ID = 10");
		assertTrue(rs.next());
		assertEquals("Sanders", rs.getString(1));
		second.close();
	}

	@Test
	void closingAHandleTwiceReturnsItsConnectionOnce() throws Exception {
		PooledConnection pc = new PooledConnection(connect("CACPWD"));
		java.util.List<javax.sql.ConnectionEvent> closed = new java.util.ArrayList<>();
		pc.addConnectionEventListener(new javax.sql.ConnectionEventListener() {
			public void connectionClosed(javax.sql.ConnectionEvent event) {
				closed.add(event);
			}

			public void connectionErrorOccurred(javax.sql.ConnectionEvent event) {
			}
		});
		java.sql.Connection handle = pc.getConnection();
		handle.close();
		// Closing the same handle a second time must not fire a second connectionClosed event.
		handle.close();
		assertEquals(1, closed.size());
		pc.close();
	}
	@Test
	void scrollInsensitiveResultMovesBothWays() throws Exception {
		try (java.sql.Connection c = connect("CACPWD")) {
			java.sql.Statement s = c.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);
			java.sql.ResultSet rs = s.executeQuery("SELECT N FROM NUMBERS ORDER BY N");
			// last only succeeds once row 150 has been read into the statement's row cache by the
			// background fetch.
			assertTrue(rs.last());
			assertEquals(150, rs.getInt(1));
			assertTrue(rs.absolute(70));
			assertEquals(70, rs.getInt(1));
			assertTrue(rs.previous());
			assertEquals(69, rs.getInt(1));
			assertTrue(rs.first());
			assertEquals(1, rs.getInt(1));
			// previous from the first row moves before the first row and returns false.
			assertFalse(rs.previous());
			assertTrue(rs.isBeforeFirst());
		}
	}

	@Test
	void rowNumbersOfAForwardResultStartAtOne() throws Exception {
		try (java.sql.Connection c = connect("CACPWD")) {
			java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT N FROM NUMBERS ORDER BY N");
			// getRow is 0 before the first next and counts up by one from 1 with each row.
			assertEquals(0, rs.getRow());
			assertTrue(rs.next());
			assertEquals(1, rs.getRow());
			assertTrue(rs.next());
			assertEquals(2, rs.getRow());
		}
	}

	@Test
	void reverseFetchStartsAtTheLastRow() throws Exception {
		try (java.sql.Connection c = connect("CACPWD")) {
			java.sql.Statement s = c.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);
			java.sql.ResultSet rs = s.executeQuery("SELECT N FROM NUMBERS ORDER BY N");
			// With FETCH_REVERSE, next starts at the last row and moves backward, giving 150 and
			// then 149.
			rs.setFetchDirection(java.sql.ResultSet.FETCH_REVERSE);
			assertTrue(rs.next());
			assertEquals(150, rs.getInt(1));
			assertTrue(rs.next());
			assertEquals(149, rs.getInt(1));
		}
	}
}
