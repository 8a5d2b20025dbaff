/*
 * Checks that update 1 of the house cleaning executor sets both recommendation flags of one index,
 * picked by session and id, and reports one changed row. The table is then read back through plain
 * JDBC.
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
 * The house cleaning executor on an in-memory H2 database holding the advisor's index table: it
 * marks a recommended index with the policy used.
 */
class WIAHCStaticSQLExecutorImplTest {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:hc;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA DB2OE");
			s.execute("CREATE TABLE DB2OE.DSN_WIA_INDEXES (ID INTEGER, SESSION_ID INTEGER, RECOMM_DEL_CPU CHAR(1),"
					+ " RECOMM_DEL_TOTAL CHAR(1))");
			// Id 2 appears in sessions 7 and 8, so an update keyed on id alone would change two
			// rows and fail the count.
			s.execute("INSERT INTO DB2OE.DSN_WIA_INDEXES VALUES (1, 7, 'N', 'N'), (2, 7, 'N', 'N'), (2, 8, 'N', 'N')");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	@Test
	void aRecommendedIndexIsMarkedWithThePolicyAndTheCountIsReturned() throws Exception {
		WIAHCStaticSQLExecutorImpl exec = new WIAHCStaticSQLExecutorImpl(conn);
		ParaType[] types = { ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER, ParaType.INTEGER };
		// The parameters run CPU flag, total flag, session, index id. Only (2, 7) is set, and it
		// gets Y for the CPU flag and N for the total flag.
		assertEquals(1, exec.executeUpdate(1, types, new Object[] { "Y", "N", 7, 2 }));
		// Closing the executor here still leaves conn usable for the query below.
		exec.close();
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT ID, SESSION_ID, RECOMM_DEL_CPU, RECOMM_DEL_TOTAL FROM DB2OE.DSN_WIA_INDEXES"
						+ " WHERE RECOMM_DEL_CPU = 'Y' OR RECOMM_DEL_TOTAL = 'Y'")) {
			rs.next();
			assertEquals("2 7 Y N", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getString(3) + " " + rs.getString(4));
			assertEquals(false, rs.next());
		}
	}
}
