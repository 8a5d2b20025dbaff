/*
 * Runs DataUtil.runQueryBatch against an embedded in-memory Derby database, a new one for each
 * test. The tests expect one count per statement, auto-commit on afterwards, counts only for the
 * statements before a failing one, {-1} for an empty batch, and nothing of a failing batch left
 * committed.
 */
package com.ibm.datatools.visualexplain.data.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Statements run as one batch, as the explain tables' scripts are, on an embedded Derby. */
class RunQueryBatchTest {

	private Connection con;

	@BeforeEach
	void open() throws Exception {
		// The nanoTime suffix gives each test its own database, so tables made by one test are
		// absent in the next; create=true makes Derby create it.
		con = DriverManager.getConnection("jdbc:derby:memory:ve" + System.nanoTime() + ";create=true");
	}

	@AfterEach
	void close() throws Exception {
		con.close();
	}

	@Test
	void batchCreatesAndFillsTheTablesAndCommits() throws Exception {
		int[] rc = DataUtil.runQueryBatch(con, new String[] {
				"CREATE TABLE PLAN_TABLE (QUERYNO INT, QBLOCKNO SMALLINT)",
				"INSERT INTO PLAN_TABLE VALUES (1, 1)",
				"INSERT INTO PLAN_TABLE VALUES (1, 2)" }, null, true);
		// The CREATE reports 0 and each single-row INSERT reports 1.
		assertArrayEquals(new int[] { 0, 1, 1 }, rc);
		assertTrue(con.getAutoCommit());
		ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM PLAN_TABLE");
		rs.next();
		assertEquals(2, rs.getInt(1));
	}

	@Test
	void aFailingStatementGivesTheCountsOfThoseBeforeIt() {
		int[] rc = DataUtil.runQueryBatch(con, new String[] {
				"CREATE TABLE DSN_STATEMNT_TABLE (QUERYNO INT)",
				"INSERT INTO NO_SUCH_TABLE VALUES (1)" }, null, true);
		// The INSERT into a missing table fails, so only the CREATE before it is counted.
		assertEquals(1, rc.length);
		assertArrayEquals(new int[] { -1 }, DataUtil.runQueryBatch(con, new String[0], null, true));
	}

	@Test
	void aFailingBatchLeavesNoneOfItsStatementsCommitted() throws Exception {
		DataUtil.runQueryBatch(con, new String[] {
				"CREATE TABLE DSN_FUNCTION_TABLE (QUERYNO INT)",
				"INSERT INTO NO_SUCH_TABLE VALUES (1)" }, null, true);
		assertTrue(con.getAutoCommit());
		// Derby stores the unquoted name in upper case, so this exact lookup finds the table if
		// its CREATE had been committed.
		ResultSet rs = con.getMetaData().getTables(null, null, "DSN_FUNCTION_TABLE", null);
		assertFalse(rs.next());
	}
}
