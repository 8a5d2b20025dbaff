package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The workload control center's static executors of a DB2 V8 connection (new function and
 * compatibility mode, as WCCConst hands them out) run the updates of their catalogs, and the V8
 * compatibility mode one its queries, over the connection: each ":hostVar_N" bound from the N-th
 * value wherever it stands. DB2 for z/OS is stood in for by an in-memory H2 database holding the
 * workload table.
 */
class WCCStaticSQLExecutorImplV8Test {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:wccv8;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA DB2OSC");
			s.execute("CREATE TABLE DB2OSC.DSN_WCC_WORKLOADS (WLID INTEGER, NAME VARCHAR(128), OWNER VARCHAR(128), CPUTIME_STATUS CHAR(1))");
			s.execute("INSERT INTO DB2OSC.DSN_WCC_WORKLOADS VALUES (7, 'PAYROLL', 'ADMIN', 'N'), (8, 'SALES', 'ADMIN', 'N')");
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
	void runsTheCatalogsUpdatesAndQueries() throws Exception {
		// statement 2092 sets a workload's CPU time status: its markers stand as hostVar_1, then hostVar_0
		int updated = new WCCStaticSQLExecutorImplV8(conn).executeUpdate(2092,
				new ParaType[] { ParaType.INTEGER, ParaType.CHAR }, new Object[] { 7, "Y" });
		assertEquals(1, updated);
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT WLID, CPUTIME_STATUS FROM DB2OSC.DSN_WCC_WORKLOADS ORDER BY WLID")) {
			assertTrue(rs.next());
			assertEquals("Y", rs.getString(2));
			assertTrue(rs.next());
			assertEquals("N", rs.getString(2));
		}

		// statement 1050 of the compatibility mode executor: the owner of a workload
		ResultSet rs = new WCCStaticSQLExecutorImplV8CM(conn).executeQuery(1050, new ParaType[] { ParaType.INTEGER },
				new Object[] { 8 });
		assertTrue(rs.next());
		assertEquals("ADMIN", rs.getString("OWNER"));
		assertFalse(rs.next());
		rs.close();
	}
}
