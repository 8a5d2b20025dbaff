package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

/**
 * The workload control center's static executors of DB2 V9, V10 and V11 connections run the
 * statements their catalogs share with V8: the V9 one its inserts by their translated bodies, its
 * queries and deletes over the connection; the V10 one its queries by their translated bodies; the
 * V11 one its queries over the connection. A statement whose text is not known fails. DB2 for z/OS
 * is stood in for by an in-memory H2 database holding the workload tables.
 */
class WCCStaticSQLExecutorImplV9Test {

	// the executors as WCCConst names them to the factory
	private static final String V9 = "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV9";

	private static final String V10 = "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10";

	private static final String V11 = "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11";

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:wccv9;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA DB2OSC");
			s.execute("CREATE TABLE DB2OSC.DSN_WCC_WORKLOADS (WLID INTEGER, STATUS CHAR(1), ANALYZE_COUNT INTEGER, EXPLAIN_STATUS SMALLINT)");
			s.execute("INSERT INTO DB2OSC.DSN_WCC_WORKLOADS VALUES (7, 'C', 2, 1)");
			s.execute("CREATE TABLE DB2OSC.DSN_WCC_WL_AUTHIDS (WLID INTEGER, AUTHID VARCHAR(128))");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		try (Statement s = conn.createStatement()) {
			s.execute("DROP SCHEMA DB2OSC CASCADE");
		}
		conn.close();
	}

	@Test
	void v9RunsItsInsertsQueriesAndDeletes() throws Exception {
		StaticSQLExecutor executor = SQLExecutorFactory.newStaticSQLExecutor(conn, V9);
		// 3006 adds an authorization ID that belongs to no workload
		assertEquals(1, executor.executeUpdate(3006, new ParaType[] { ParaType.VARCHAR }, new Object[] { "ADMIN" }));
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT WLID, AUTHID FROM DB2OSC.DSN_WCC_WL_AUTHIDS")) {
			assertTrue(rs.next());
			assertEquals(0, rs.getInt(1));
			assertTrue(rs.wasNull());
			assertEquals("ADMIN", rs.getString(2));
		}
		// 1001 reads a workload's status
		ResultSet rs = executor.executeQuery(1001, new ParaType[] { ParaType.INTEGER }, new Object[] { 7 });
		assertTrue(rs.next());
		assertEquals("C", rs.getString("STATUS"));
		assertEquals(2, rs.getInt("ANALYZE_COUNT"));
		rs.close();
		// 4044 drops the authorization ID again
		assertEquals(1, executor.executeUpdate(4044, new ParaType[] { ParaType.VARCHAR }, new Object[] { "ADMIN" }));
		executor.close();
	}

	@Test
	void v9RunsAnUpdateAtOnceAfterAFailedBatch() throws Exception {
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE TABLE DB2OSC.DSN_WCC_STMT_INFO (INSTID INTEGER, TYPE INTEGER, SEQNO INTEGER, EXPLAIN_TIME TIMESTAMP,"
					+ " DETAIL BLOB, PRIMARY KEY (INSTID, TYPE, SEQNO))");
		}
		StaticSQLExecutor executor = SQLExecutorFactory.newStaticSQLExecutor(conn, V9);
		// 3008 stores a statement's explain info; the two rows have the same key, so the batch fails
		Timestamp explained = Timestamp.valueOf("2020-01-01 10:00:00");
		assertThrows(OSCSQLException.class, () -> ((BatchStaticSQLExecutor) executor).executeBatchUpdate(3008,
				new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.BLOB },
				new Object[] { 1, 1, 1, explained, null, 1, 1, 1, explained, null }));
		// the next insert on the executor runs at once
		assertEquals(1, executor.executeUpdate(3006, new ParaType[] { ParaType.VARCHAR }, new Object[] { "ADMIN" }));
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT AUTHID FROM DB2OSC.DSN_WCC_WL_AUTHIDS")) {
			assertTrue(rs.next());
			assertEquals("ADMIN", rs.getString(1));
		}
		executor.close();
	}

	@Test
	void v10AndV11RunTheirQueries() throws Exception {
		StaticSQLExecutor v10 = SQLExecutorFactory.newStaticSQLExecutor(conn, V10);
		ResultSet rs = v10.executeQuery(1001, new ParaType[] { ParaType.INTEGER }, new Object[] { 7 });
		assertTrue(rs.next());
		assertEquals(1, rs.getInt("EXPLAIN_STATUS"));
		assertFalse(rs.next());
		v10.close();

		rs = SQLExecutorFactory.newStaticSQLExecutor(conn, V11).executeQuery(1001, new ParaType[] { ParaType.INTEGER },
				new Object[] { 8 });
		assertFalse(rs.next());
		rs.close();
	}

	@Test
	void v10ClosesAQuerysResultSetAfterNoFurtherOneIsFound() throws Exception {
		StaticSQLExecutor v10 = SQLExecutorFactory.newStaticSQLExecutor(conn, V10);
		ResultSet rs = v10.executeQuery(1001, new ParaType[] { ParaType.INTEGER }, new Object[] { 7 });
		// a query brings no further result set
		assertNull(v10.getNextResultSet());
		v10.close();
		assertTrue(rs.isClosed());
	}

	@Test
	void aStatementOfUnknownTextFails() {
		// 3018 (a snapshot's summary row) is of V9 and later only: no catalog holds its text
		assertThrows(OSCSQLException.class, () -> SQLExecutorFactory.newStaticSQLExecutor(conn, V10).executeUpdate(3018,
				new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER },
				new Object[] { 1, 2, 3, 2 }));
	}
}
