/*
 * Checks that statement 17 of the V9 explainer executor, made through SQLExecutorFactory by class
 * name, returns the key targets of one index, filtered by index name and schema and ordered by
 * KEYSEQ. The data sits in an H2 copy of SYSIBM.SYSKEYTARGETS. setUp builds the schema and rows,
 * the test reads the result set in order, and tearDown closes the connection, which drops the
 * in-memory database.
 */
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
 * The explainer's static executor of DB2 V9 connections run through the SQLJ runtime stand-in.
 * DB2 for z/OS is stood in for by an in-memory H2 database holding the catalog table of index key
 * targets.
 */
class ExplainerStaticSQLExecutorImplV9Test {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:explainv9;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			// Gives the H2 database a HEX function over binary values, built on H2's own hex
			// conversion.
			s.execute("CREATE ALIAS HEX AS 'String hex(byte[] b) { return org.h2.util.StringUtils.convertBytesToHex(b); }'");
			s.execute("CREATE SCHEMA SYSIBM");
			s.execute("CREATE TABLE SYSIBM.SYSKEYTARGETS (IXSCHEMA VARCHAR(128), IXNAME VARCHAR(128), KEYSEQ SMALLINT,"
					+ " COLNO SMALLINT, ORDERING CHAR(1), TYPENAME VARCHAR(128), LENGTH INTEGER, LENGTH2 INTEGER,"
					+ " SCALE SMALLINT, NULLS CHAR(1), CCSID INTEGER, SUBTYPE CHAR(1), DERIVED_FROM VARCHAR(256),"
					+ " STATSTIME TIMESTAMP, CARDF DOUBLE, HIGH2KEY VARBINARY(2000), LOW2KEY VARBINARY(2000), STATS_FORMAT CHAR(1))");
			// IX1's rows go in with KEYSEQ 2 before 1, and an IX2 row is added, so both the
			// ordering and the filter are exercised.
			s.execute("INSERT INTO SYSIBM.SYSKEYTARGETS VALUES"
					+ " ('ADMF001', 'IX1', 2, 0, 'A', 'INTEGER', 4, 4, 0, 'N', 0, '', 'C2 + 1', NULL, 10, X'09', X'01', ''),"
					+ " ('ADMF001', 'IX1', 1, 0, 'A', 'VARCHAR', 8, 8, 0, 'N', 37, '', 'UPPER(C1)', NULL, 5, X'41', X'5A', ''),"
					+ " ('ADMF001', 'IX2', 1, 0, 'D', 'INTEGER', 4, 4, 0, 'N', 0, '', 'C3', NULL, 3, X'03', X'01', '')");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	@Test
	void theKeyTargetsOfAnIndexComeInKeyOrder() throws Exception {
		StaticSQLExecutor executor = SQLExecutorFactory.newStaticSQLExecutor(conn,
				ExplainerStaticSQLExecutorImplV9.class.getName());
		// 17 reads the key targets of an index on expressions
		ResultSet rs = executor.executeQuery(17, new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
				new Object[] { "IX1", "ADMF001" });
		assertTrue(rs.next());
		// KEYSEQ 1 comes first though it was inserted second, so the result is sorted, not in
		// insert order.
		assertEquals(1, rs.getInt("KEYSEQ"));
		assertEquals("UPPER(C1)", rs.getString("DERIVED_FROM"));
		assertTrue(rs.next());
		assertEquals(2, rs.getInt("KEYSEQ"));
		// Only two rows come back: the IX2 row is left out.
		assertFalse(rs.next());
		executor.close();
	}
}
