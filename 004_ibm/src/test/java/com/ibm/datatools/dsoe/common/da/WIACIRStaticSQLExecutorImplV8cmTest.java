/*
 * Runs recommendation queries 1 and 2 and update 7 of the V8 compatibility mode executor against
 * session 7. Rows of session 8 sit beside them, so a missing session filter would show. The rows
 * helper flattens each result row into one string: index id, table name, key columns as hex text
 * joined to the key order, index size and, for query 2, the cost gain. Update 7 is then checked
 * through plain JDBC on the same connection.
 */
package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The candidate index recommendation executor of a DB2 V8 compatibility mode connection on an
 * in-memory H2 database holding the advisor's session tables: its recommendation queries read the
 * stored key column numbers and give them as hex text.
 */
class WIACIRStaticSQLExecutorImplV8cmTest {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:cirv8cm;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA DB2OE");
			s.execute("CREATE TABLE DB2OE.DSN_WIA_TABLES (ID INTEGER, CREATOR VARCHAR(128), NAME VARCHAR(128))");
			s.execute("INSERT INTO DB2OE.DSN_WIA_TABLES VALUES (1, 'APP', 'ORDERS')");
			s.execute("CREATE TABLE DB2OE.DSN_WIA_INDEXES (ID INTEGER, SESSION_ID INTEGER, TABLE_ID INTEGER, TYPE CHAR(1),"
					+ " KEY_COL_NOS VARBINARY(64), KEY_COL_ORDER VARCHAR(64), INDEX_SIZE DOUBLE, WEIGHT DOUBLE,"
					+ " RECOMMEND_IDX CHAR(1))");
			// Index 1 is the session's only type B index. Indexes 2 and 3, of types N and S, are
			// the winners named in DSN_WIA_TAB_REF. Index 4 is type B but belongs to session 8.
			s.execute("INSERT INTO DB2OE.DSN_WIA_INDEXES VALUES (1, 7, 1, 'B', X'00010003', 'AD', 10, 0, ''),"
					+ " (2, 7, 1, 'N', X'0002', 'A', 4, 0, ''), (3, 7, 1, 'S', X'0004', 'A', 2, 0, ''), (4, 8, 1, 'B', X'0005', 'A', 1, 0, '')");
			s.execute("CREATE TABLE DB2OE.DSN_WIA_STMT (ID INTEGER, SESSION_ID INTEGER, EST_COST_BASE DOUBLE, EST_COST_1 DOUBLE,"
					+ " FREQUENCY INTEGER)");
			// The statement costs give the gains that query 2 is expected to order by: 100 - 40 =
			// 60 for statement 1 and 50 - 45 = 5 for statement 2.
			s.execute("INSERT INTO DB2OE.DSN_WIA_STMT VALUES (1, 7, 100, 40, 1), (2, 7, 50, 45, 1)");
			s.execute("CREATE TABLE DB2OE.DSN_WIA_TAB_REF (ID INTEGER, STMT_ID INTEGER, SESSION_ID INTEGER, WINNER_INDEX_ID INTEGER)");
			// Table reference 1 of statement 1 picked index 2, and reference 2 of statement 2
			// picked index 3, which ties each winner to one statement's gain.
			s.execute("INSERT INTO DB2OE.DSN_WIA_TAB_REF VALUES (1, 1, 7, 2), (2, 2, 7, 3)");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	@Test
	void theRecommendationsOfASessionGiveTheirKeyColumnsAsHex() throws Exception {
		WIACIRStaticSQLExecutorImplV8cm exec = new WIACIRStaticSQLExecutorImplV8cm(conn);
		ParaType[] types = { ParaType.INTEGER };
		Object[] session = { 7 };
		ResultSet rs = exec.executeQuery(1, types, session);
		// The key bytes X'00010003' come back as the text 00010003, joined with the order AD to
		// give 00010003AD. Index 4 is absent though also type B, as it is of session 8.
		assertEquals(List.of("1 ORDERS 00010003AD 10"), rows(rs, false));
		// the winners of the session's statements by their cost gain, greatest first
		assertEquals(List.of("2 ORDERS 0002A 4 60.0", "3 ORDERS 0004A 2 5.0"), rows(exec.executeQuery(2, types, session), true));
		exec.close();
	}

	@Test
	void theMarkedIndexesAreClearedOverTheConnection() throws Exception {
		try (Statement s = conn.createStatement()) {
			s.execute("UPDATE DB2OE.DSN_WIA_INDEXES SET RECOMMEND_IDX = 'Y' WHERE ID IN (1, 4)");
		}
		WIACIRStaticSQLExecutorImplV8cm exec = new WIACIRStaticSQLExecutorImplV8cm(conn);
		// Indexes 1 and 4 were marked. Clearing session 7 unmarks only index 1, so the count is 1
		// and index 4 stays marked.
		assertEquals(1, exec.executeUpdate(7, new ParaType[] { ParaType.INTEGER }, new Object[] { 7 }));
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT ID FROM DB2OE.DSN_WIA_INDEXES WHERE RECOMMEND_IDX = 'Y'")) {
			rs.next();
			assertEquals(4, rs.getInt(1));
		}
		exec.close();
	}

	/**
	 * Reads the result to its end. The gain flag adds COSTGAIN, which is asked for only with query
	 * 2's rows.
	 */
	private static List<String> rows(ResultSet rs, boolean gain) throws Exception {
		List<String> rows = new ArrayList<String>();
		while (rs.next())
			rows.add(rs.getInt("IID") + " " + rs.getString("TNAME") + " " + rs.getString("IKEY_COL_NOS")
					+ rs.getString("IKEY_COL_ORDER") + " " + rs.getInt("IINDEX_SIZE") + (gain ? " " + rs.getDouble("COSTGAIN") : ""));
		return rows;
	}
}
