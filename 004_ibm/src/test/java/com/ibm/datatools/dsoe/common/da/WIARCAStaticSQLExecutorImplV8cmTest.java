/*
 * Exercises query 7 and update 9 of the referential constraint analysis executor for session 7.
 * Query 7 joins the session's tables with their catalog indexes and key columns from
 * SYSIBM.SYSINDEXES and SYSIBM.SYSKEYS. Update 9 deletes the session's type B indexes from
 * DSN_WIA_INDEXES, a table that the second test builds for itself.
 */
package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

/**
 * The referential constraint analysis executor of a DB2 V8 compatibility mode connection, run
 * through the SQLJ runtime stand-in on an in-memory H2 database holding the advisor's session
 * tables and the catalog's indexes and keys.
 */
class WIARCAStaticSQLExecutorImplV8cmTest {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:rcav8cm;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA DB2OE");
			// The catalog tables live in SYSIBM, so that schema is built next to DB2OE.
			s.execute("CREATE SCHEMA SYSIBM");
			s.execute("CREATE TABLE DB2OE.DSN_WIA_TABLES (ID INTEGER, SESSION_ID INTEGER, CREATOR VARCHAR(128), NAME VARCHAR(128))");
			s.execute("INSERT INTO DB2OE.DSN_WIA_TABLES VALUES (1, 7, 'APP', 'ORDERS'), (2, 7, 'APP', 'ITEMS'), (3, 8, 'APP', 'OTHER')");
			s.execute("CREATE TABLE SYSIBM.SYSINDEXES (CREATOR VARCHAR(128), NAME VARCHAR(128), TBCREATOR VARCHAR(128),"
					+ " TBNAME VARCHAR(128), UNIQUERULE CHAR(1))");
			s.execute("CREATE TABLE SYSIBM.SYSKEYS (IXCREATOR VARCHAR(128), IXNAME VARCHAR(128), COLNO SMALLINT,"
					+ " COLSEQ SMALLINT, ORDERING CHAR(1))");
			s.execute("INSERT INTO SYSIBM.SYSINDEXES VALUES ('APP', 'OIX', 'APP', 'ORDERS', 'P')");
			// The key rows go in against key sequence: column 3 (sequence 2) comes before column 1
			// (sequence 1). The expected order of the result can therefore only come from COLSEQ.
			s.execute("INSERT INTO SYSIBM.SYSKEYS VALUES ('APP', 'OIX', 3, 2, 'D'), ('APP', 'OIX', 1, 1, 'A')");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	@Test
	void theExistingIndexesOfTheSessionsTablesAreJoinedFromTheCatalog() throws Exception {
		WIARCAStaticSQLExecutorImplV8cm exec = new WIARCAStaticSQLExecutorImplV8cm(conn);
		// Session 7 holds ORDERS and ITEMS; OTHER belongs to session 8 and must not appear.
		ResultSet rs = exec.executeQuery(7, new ParaType[] { ParaType.INTEGER }, new Object[] { 7 });
		List<String> rows = new ArrayList<String>();
		// getInt gives 0 for a SQL NULL, which is why the index-less ITEMS row reads KCOLNO as 0.
		while (rs.next())
			rows.add(rs.getInt("TID") + " " + rs.getString("TNAME") + " " + rs.getString("INAME") + " "
					+ rs.getString("IUNIQUERULE") + " " + rs.getInt("KCOLNO") + " " + rs.getString("KORDERING"));
		// key columns in key sequence; a table without indexes once, its index columns empty
		assertEquals(List.of("1 ORDERS OIX P 1 A", "1 ORDERS OIX P 3 D", "2 ITEMS null null 0 null"), rows);
		exec.close();
	}

	@Test
	void theBasicIndexesOfASessionAreDeleted() throws Exception {
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE TABLE DB2OE.DSN_WIA_INDEXES (ID INTEGER, SESSION_ID INTEGER, TYPE CHAR(1))");
			// Row 1 is the only one that is both of session 7 and of type B. Row 2 differs in type
			// and row 3 in session.
			s.execute("INSERT INTO DB2OE.DSN_WIA_INDEXES VALUES (1, 7, 'B'), (2, 7, 'E'), (3, 8, 'B')");
		}
		WIARCAStaticSQLExecutorImplV8cm exec = new WIARCAStaticSQLExecutorImplV8cm(conn);
		assertEquals(1, exec.executeUpdate(9, new ParaType[] { ParaType.INTEGER }, new Object[] { 7 }));
		// After one row is deleted, ids 2 and 3 remain, read back in id order.
		try (Statement s = conn.createStatement(); ResultSet rs = s.executeQuery("SELECT ID FROM DB2OE.DSN_WIA_INDEXES ORDER BY ID")) {
			rs.next();
			assertEquals(2, rs.getInt(1));
			rs.next();
			assertEquals(3, rs.getInt(1));
		}
		// a number the executor does not hold is refused
		assertThrows(OSCSQLException.class, () -> exec.executeQuery(11, new ParaType[] { ParaType.INTEGER }, new Object[] { 7 }));
	}
}
