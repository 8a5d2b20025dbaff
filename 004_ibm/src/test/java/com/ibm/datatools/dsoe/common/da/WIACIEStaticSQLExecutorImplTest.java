/*
 * Checks that update 31 of the candidate index expansion executor changes the TYPE of exactly one
 * row of DB2OE.DSN_WIA_TABREF_IDX. The row is picked by session, index and table reference, and
 * rows next to it are left alone.
 */
package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The candidate index expansion executor on an in-memory H2 database holding the advisor's table
 * reference index table: it sets the type of one index of a table reference.
 */
class WIACIEStaticSQLExecutorImplTest {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:cie;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA DB2OE");
			s.execute("CREATE TABLE DB2OE.DSN_WIA_TABREF_IDX (SESSION_ID INTEGER, INDEXES_ID INTEGER, TAB_REF_ID INTEGER, TYPE CHAR(1))");
			s.execute("INSERT INTO DB2OE.DSN_WIA_TABREF_IDX VALUES (7, 1, 3, 'C'), (7, 2, 3, 'C'), (8, 1, 3, 'C')");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		try (Statement s = conn.createStatement()) {
			// Dropping the schema with CASCADE removes the table that setUp built.
			s.execute("DROP SCHEMA DB2OE CASCADE");
		}
		conn.close();
	}

	@Test
	void theTypeOfATableReferencesIndexIsSet() throws Exception {
		WIACIEStaticSQLExecutorImpl exec = new WIACIEStaticSQLExecutorImpl(conn);
		ParaType[] types = { ParaType.CHAR, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };
		// The parameters run type, session, index, table reference. Only row (7, 2, 3) matches, so
		// one row changes. Row (7, 1, 3) shares the session and reference but not the index.
		assertEquals(1, exec.executeUpdate(31, types, new Object[] { "R", 7, 2, 3 }));
		exec.close();
		// The executor is closed before this check, yet conn still answers the query, so closing
		// the executor leaves the connection it was given open.
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT SESSION_ID, INDEXES_ID FROM DB2OE.DSN_WIA_TABREF_IDX WHERE TYPE = 'R'")) {
			rs.next();
			assertEquals("7 2", rs.getInt(1) + " " + rs.getInt(2));
			assertEquals(false, rs.next());
		}
	}
}
