/*
 * Puts two statement rows into an in-memory H2 table whose columns are those the statement builder
 * reads, then hands one row at a time, with its TYPE, to
 * BasicBuildSQLObjectStrategyImpl.buildSQLObject and checks the attributes of the SQL object it
 * gives back. The table is created before each test and the connection closed after it, so every
 * test sees just these two rows.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wcc.SourceType;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The SQL objects of an LUW workload's statements built from their rows (the workload statement
 * query's columns, on H2), with the attributes of the source each was captured from.
 */
class BasicBuildSQLObjectStrategyImplTest {

	/**
	 * Closing this connection in tearDown drops the named in-memory database, which lets the next
	 * setUp create STMTS again without a clash.
	 */
	private Connection conn;
	private Statement s;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:wccbuild");
		s = conn.createStatement();
		// Text and identifying columns first; the loops then add every metric as INT and every
		// capture attribute as VARCHAR(40), so each column the builder reads exists even where a
		// row leaves it null.
		StringBuilder cols = new StringBuilder("STMT_TEXT VARCHAR(200), STMT_TEXT_LONG CLOB, TYPE INT, NAME VARCHAR(30), INSTID INT");
		for (String c : new String[] { "STMT_TEXT_ID", "NUM_EXECUTIONS", "COORD_STMT_EXEC_TIME", "TOTAL_CPU_TIME", "QUERY_COST_ESTIMATE",
				"STMT_EXEC_TIME", "ROWS_RETURNED", "TOTAL_SECT", "QUERYOPT", "DEGREE", "REFRESHAGE", "MEMBER", "SECTION_NUMBER",
				"NUM_EXEC_WITH_METRICS", "STMT_PKG_CACHE_ID", "STMTNO", "PREP_TIME", "TOTAL_ACT_TIME", "POOL_READ_TIME",
				"POOL_WRITE_TIME", "DIRECT_READ_TIME", "DIRECT_WRITE_TIME", "LOCK_WAIT_TIME", "TOTAL_SECTION_SORT_TIME",
				"TOTAL_SECTION_SORT_PROC_TIME", "TOTAL_SECTION_SORTS", "ROWS_MODIFIED", "ROWS_READ", "TOTAL_SORTS", "NUM_COORD_EXEC",
				"NUM_COORD_EXEC_WITH_METRICS", "TOTAL_ROUTINE_TIME", "TOTAL_ROUTINE_INVOCATIONS" })
			cols.append(", ").append(c).append(" INT");
		for (String c : new String[] { "EXPLAIN_STATUS", "LAST_EXPLAIN_TS", "DEFAULT_SCHEMA", "PKGSCHEMA", "PKGNAME", "PKGVERSION", "OWNER",
				"UNIQUE_ID", "ISOLATION", "FUNC_PATH", "EXPLAIN_LEVEL", "EXPLAIN_MODE", "EXPLICIT_BIND_TIME", "LAST_BIND_TIME",
				"DYNAMICRULES", "REOPTVAR", "LASTUSED", "SECTION_TYPE", "EXECUTABLE_ID", "VALID", "STMT_TYPE_ID",
				"MAINTAINED_TABLE_TYPE", "EFFECTIVE_ISOLATION" })
			cols.append(", ").append(c).append(" VARCHAR(40)");
		s.execute("CREATE TABLE STMTS (" + cols + ")");
		// Row 1, a package cache statement: its TYPE comes from SourceType so it matches the
		// source type the builder is given, and its DYNAMICRULES 'RUN' is what the first test
		// reads back as SQLRULES.
		s.execute("INSERT INTO STMTS (STMT_TEXT, TYPE, NAME, INSTID, NUM_EXECUTIONS, TOTAL_CPU_TIME, TOTAL_ACT_TIME, SECTION_NUMBER,"
				+ " DYNAMICRULES, PKGSCHEMA, PKGNAME, EXECUTABLE_ID, DEFAULT_SCHEMA)"
				+ " VALUES ('SELECT * FROM SALES', " + SourceType.LUWPACKAGECACHE.toInt() + ", 'CACHE', 1, 40, 900, 1200, 3, 'RUN',"
				+ " 'NULLID', 'SYSSH200', '0100', 'DW')");
		// Row 2, a package statement whose text is only in STMT_TEXT_LONG; STMTNO 12 and
		// SECTION_NUMBER 5 are read back as STMTNO and SECTNO, and DYNAMICRULES stays null.
		s.execute("INSERT INTO STMTS (STMT_TEXT_LONG, TYPE, NAME, INSTID, STMTNO, SECTION_NUMBER, PKGSCHEMA, PKGNAME, ISOLATION, OWNER)"
				+ " VALUES ('SELECT ORDER_ID FROM ORDERS WHERE CUSTOMER = ?', " + SourceType.LUWPACKAGE.toInt() + ", 'PKGS', 2, 12, 5,"
				+ " 'APP', 'ORDERPKG', 'CS', 'ANNA')");
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	/**
	 * The result set is left on the selected row, and that row's own TYPE is passed as the source
	 * type.
	 */
	private SQL build(int instId) throws Exception {
		ResultSet rs = s.executeQuery("SELECT * FROM STMTS WHERE INSTID = " + instId);
		assertTrue(rs.next());
		return new BasicBuildSQLObjectStrategyImpl().buildSQLObject(rs.getInt("TYPE"), rs);
	}

	/** a package cache statement: its text, source, the cache's columns under their capture names and its runtime metrics */
	@Test
	void aPackageCacheStatementCarriesTheCacheColumnsAndMetrics() throws Exception {
		SQL sql = build(1);
		assertEquals("SELECT * FROM SALES", sql.getText());
		// SOURCE holds the source type's string form, not the number stored in TYPE.
		assertEquals(SourceType.LUWPACKAGECACHE.toString(), sql.getAttr("SOURCE"));
		assertEquals("RUN", sql.getAttr("SQLRULES"));
		assertEquals("0100", sql.getAttr("EXECUTABLE_ID"));
		// Metrics are compared through Number, so the test does not depend on the numeric class
		// the builder stores.
		assertEquals(1200, ((Number) sql.getAttr("TOTAL_ACT_TIME")).intValue());
		assertEquals(40, ((Number) sql.getAttr("NUM_EXECUTIONS")).intValue());
	}

	/** a package statement: its long text, and its package, statement and section numbers (SECTNO from SECTION_NUMBER) */
	@Test
	void aPackageStatementCarriesItsPackageColumns() throws Exception {
		SQL sql = build(2);
		assertEquals("SELECT ORDER_ID FROM ORDERS WHERE CUSTOMER = ?", sql.getText());
		assertEquals("ORDERPKG", sql.getAttr("PKGNAME"));
		assertEquals(12, ((Number) sql.getAttr("STMTNO")).intValue());
		assertEquals(5, ((Number) sql.getAttr("SECTNO")).intValue());
		assertEquals("ANNA", sql.getAttr("OWNER"));
		// Row 2 leaves DYNAMICRULES null, and SQLRULES comes back null.
		assertNull(sql.getAttr("SQLRULES"));
	}
}
