/*
 * Before each test, an in-memory H2 database in DB2 mode gets the two catalog tables and one
 * accelerator row with one accelerated table. After each test, every object is dropped and the
 * connection is closed. The first test adds a virtual accelerator through the advisor's calls,
 * links workload tables to both accelerators, then removes the virtual one. The second test adds a
 * second real accelerator by hand and reads the catalog with no workload tables at all.
 */
package com.ibm.datatools.dsoe.wtaa.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratorImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The table acceleration advisor's virtual accelerator, through its executor's statements: H2 stands
 * in for DB2 for z/OS, holding the accelerator catalog SYSACCEL.SYSACCELERATORS and
 * SYSACCELERATEDTABLES with one real accelerator ACC1 that holds U1.T1. The candidate table U1.T2
 * is put on a new virtual accelerator, both accelerators are found with their tables, and the
 * virtual accelerator is dropped with its tables.
 */
class WTAAVirtualIDAATest {

	private Connection conn;

	@BeforeEach
	void catalog() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while no connection is open,
		// and MODE=DB2 makes H2 accept the DB2 dialect the advisor's statements use.
		conn = DriverManager.getConnection("jdbc:h2:mem:wtaa;MODE=DB2;DB_CLOSE_DELAY=-1");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA SYSACCEL");
			s.execute("CREATE TABLE SYSACCEL.SYSACCELERATORS(ACCELERATORNAME VARCHAR(128), LOCATION VARCHAR(128))");
			s.execute("CREATE TABLE SYSACCEL.SYSACCELERATEDTABLES(NAME VARCHAR(128), CREATOR VARCHAR(128), "
					+ "ACCELERATORNAME VARCHAR(128), REMOTENAME VARCHAR(128), REMOTECREATOR VARCHAR(128), ENABLE CHAR(1), "
					+ "CREATEDBY VARCHAR(128), CREATEDTS TIMESTAMP DEFAULT CURRENT_TIMESTAMP, ALTEREDTS TIMESTAMP, "
					+ "REFRESH_TIME TIMESTAMP, SUPPORTLEVEL SMALLINT, ARCHIVE CHAR(1))");
			s.execute("INSERT INTO SYSACCEL.SYSACCELERATORS VALUES('ACC1', 'ACCLOC1')");
			// CREATEDTS takes its default; ALTEREDTS and REFRESH_TIME stay null, as no value is
			// given for them.
			s.execute("INSERT INTO SYSACCEL.SYSACCELERATEDTABLES(NAME, CREATOR, ACCELERATORNAME, REMOTENAME, REMOTECREATOR, "
					+ "ENABLE, CREATEDBY, SUPPORTLEVEL, ARCHIVE) VALUES('T1', 'U1', 'ACC1', 'T1', 'U1', 'Y', 'ADMIN', 2, 'N')");
		}
	}

	@AfterEach
	void close() throws Exception {
		try (Statement s = conn.createStatement()) {
			// The database outlives the connection, so dropping every object is what lets the next
			// test's CREATE SCHEMA succeed.
			s.execute("DROP ALL OBJECTS");
		}
		conn.close();
	}

	private static WTAATableImpl table(String schema, String name) {
		WTAATableImpl t = new WTAATableImpl();
		t.setTabSchema(schema);
		t.setTabName(name);
		return t;
	}

	@Test
	void candidateTablesGoOnAVirtualAcceleratorAndLeaveWithIt() throws Exception {
		assertTrue(WTAAVirtualIDAA.createVirtualIDAA(conn, "OQT1"));
		HashMap<String, WTAATableImpl> candidates = new HashMap<String, WTAATableImpl>();
		candidates.put("U1.T2", table("U1", "T2"));
		assertTrue(WTAAVirtualIDAA.insertCandidateTablesToVirtualIDAA(conn, candidates, "OQT1", "TUSER", 2));

		HashMap<String, WTAAAcceleratorImpl> accelerators = WTAAHelper.identifyExistingIDAAs(conn);
		// Two accelerators: ACC1 from the catalog rows set up before the test, and OQT1 created
		// above.
		assertEquals(2, accelerators.size());
		HashMap<String, WTAATableImpl> workloadTables = new HashMap<String, WTAATableImpl>();
		workloadTables.put("U1.T1", table("U1", "T1"));
		workloadTables.put("U1.T2", table("U1", "T2"));
		workloadTables.put("U1.T3", table("U1", "T3"));
		// U1.T1 is found on ACC1 and U1.T2 on OQT1. U1.T3 has no catalog row, so no accelerator is
		// linked to it and it is not currently accelerated.
		WTAAHelper.linkExistingIDAATableToWTAATable(conn, accelerators, workloadTables, 2);
		assertEquals("ACC1", workloadTables.get("U1.T1").getExistingIDAAsList().get(0).getAcceleratorName());
		assertEquals("OQT1", workloadTables.get("U1.T2").getExistingIDAAsList().get(0).getAcceleratorName());
		assertTrue(workloadTables.get("U1.T2").getExistingIDAAsList().get(0).isEnabled());
		assertFalse(workloadTables.get("U1.T3").isAcceleratedCurrent());

		assertTrue(WTAAVirtualIDAA.dropAllTablesInVirtualIDAA(conn, "OQT1"));
		assertTrue(WTAAVirtualIDAA.deleteVirtualIDAA(conn, "OQT1"));
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM SYSACCEL.SYSACCELERATEDTABLES")) {
			rs.next();
			// Only the ACC1 row for U1.T1 is left once the virtual accelerator's tables are
			// dropped.
			assertEquals(1, rs.getInt(1));
		}
		// Back to the single accelerator ACC1 after OQT1 is deleted.
		assertEquals(1, WTAAHelper.identifyExistingIDAAs(conn).size());
	}

	@Test
	void aTableOnTwoAcceleratorsThatNoStatementReadsKeepsBoth() throws Exception {
		try (Statement s = conn.createStatement()) {
			// ACC2 also holds U1.T1, so the table sits on two accelerators.
			s.execute("INSERT INTO SYSACCEL.SYSACCELERATORS VALUES('ACC2', 'ACCLOC2')");
			s.execute("INSERT INTO SYSACCEL.SYSACCELERATEDTABLES(NAME, CREATOR, ACCELERATORNAME, REMOTENAME, REMOTECREATOR, "
					+ "ENABLE, CREATEDBY, SUPPORTLEVEL, ARCHIVE) VALUES('T1', 'U1', 'ACC2', 'T1', 'U1', 'Y', 'ADMIN', 2, 'N')");
		}
		// The workload map is empty, so U1.T1 is known only through the catalog. It comes back
		// marked as not referenced, with both accelerators in its list.
		HashMap<String, WTAATableImpl> inAccelerators = WTAAHelper.findAllTablesInAccelerator(conn, WTAAHelper.identifyExistingIDAAs(conn),
				new HashMap<String, WTAATableImpl>(), 2);
		assertTrue(inAccelerators.get("U1.T1").isNotReferenced());
		assertEquals(2, inAccelerators.get("U1.T1").getExistingIDAAsList().size());
	}
}
