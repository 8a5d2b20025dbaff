/*
 * Checks that query 18 of the statistics advisor's V8 compatibility mode executor returns the
 * column groups of one table in one session. Rows are matched on session id, table creator and
 * table name. The other rows share the session or the table but not both, so only one row may come
 * back.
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
 * The statistics advisor executor of a DB2 V8 compatibility mode connection on an in-memory H2
 * database holding the advisor's column group table: it reads the column groups of one table.
 */
class WSAStaticSQLExecutorImplV8CMTest {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:wsav8cm;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			// This executor's table sits in schema DB2OSC, not DB2OE.
			s.execute("CREATE SCHEMA DB2OSC");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_COLGROUPS (SESSIONID INT, TBCREATOR VARCHAR(128), TBNAME VARCHAR(128),"
					+ " COLGROUPCOLNO VARBINARY(254), NAME VARCHAR(4000), CARDINALITY DOUBLE, UNIFORMSTATSTIME TIMESTAMP,"
					+ " FREQSTATSTIME TIMESTAMP, HISTSTATSTIME TIMESTAMP, MEDIUMCONFREFCOUNT INT, HIGHCONFREFCOUNT INT,"
					+ " HISTCONFREFCOUNT INT, WMCONFREFCOUNT DOUBLE, WHIGHCONFREFCOUNT DOUBLE, WHISTCONFREFCOUNT DOUBLE,"
					+ " POINTSKEWREASONS SMALLINT, RANGESKEWREASONS SMALLINT, CORRELATIONREASONS SMALLINT, CUNIFORMSTATS CHAR(1),"
					+ " CFREQSTATS CHAR(1), CHISTSTATS CHAR(1), UNDERFLOWED CHAR(1))");
			// Only the matching columns and NAME are filled; the rest stay NULL.
			s.execute("INSERT INTO DB2OSC.DSN_WSA_COLGROUPS (SESSIONID, TBCREATOR, TBNAME, NAME) VALUES"
					+ " (7, 'ADMIN', 'ORDERS', 'CUSTNO'), (7, 'ADMIN', 'ITEMS', 'PARTNO'), (8, 'ADMIN', 'ORDERS', 'ORDERNO')");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		try (Statement s = conn.createStatement()) {
			// Dropping DB2OSC with CASCADE takes its table with it.
			s.execute("DROP SCHEMA DB2OSC CASCADE");
		}
		conn.close();
	}

	@Test
	void theColumnGroupsOfATableAreRead() throws Exception {
		WSAStaticSQLExecutorImplV8CM exec = new WSAStaticSQLExecutorImplV8CM(conn);
		// The parameters run session, creator, table name. ITEMS shares session 7 and the session
		// 8 row shares ORDERS, so CUSTNO is the one expected match.
		ResultSet rs = exec.executeQuery(18, new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR },
				new Object[] { 7, "ADMIN", "ORDERS" });
		rs.next();
		assertEquals("CUSTNO", rs.getString("NAME"));
		assertEquals(false, rs.next());
		exec.close();
	}
}
