/*
 * Drives ExplainUtil's explain-table scripts by server name and release. For each z/OS release
 * tried, the database, table space and table scripts must carry the chosen database and storage
 * group, leave no '@' placeholder and create PLAN_TABLE; the indexes must point at PLAN_TABLE too.
 * One release leaves a table out along with its index; DB2 for LUW gets a single installer CALL
 * with no index statements, and an unsupported release gives null.
 */
package com.ibm.datatools.visualexplain.data.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The explain tables a user creates from visual explain, by server and release. */
class ExplainTablesTest {

	/**
	 * Joins every statement of every script with newlines so a single contains check covers them
	 * all; String.join throws on a null array, so each getter must return an array for the
	 * releases tried.
	 */
	private static String all(String[]... scripts) {
		StringBuilder sb = new StringBuilder();
		for (String[] s : scripts)
			sb.append(String.join("\n", s)).append('\n');
		return sb.toString();
	}

	@Test
	void zosTablesGoIntoTheDatabaseAndStorageGroupChosen() {
		for (int release : new int[] { 8015, 9010, 10010, 11010 }) {
			String ddl = all(ExplainUtil.getCreateDB("DB2 UDB zSeries", release, "EXPDB", "EXPSG"),
					ExplainUtil.getCreateTS("DB2 UDB zSeries", release, "EXPDB", "EXPSG"),
					ExplainUtil.getCreateTable("DB2 UDB zSeries", release, "EXPDB", "EXPSG", false));
			assertTrue(ddl.contains("EXPDB"), "release " + release);
			assertTrue(ddl.contains("EXPSG"), "release " + release);
			// An '@' left in the text means a placeholder went unreplaced.
			assertFalse(ddl.contains("@"), "release " + release + ": a placeholder is left");
			assertTrue(ddl.contains("PLAN_TABLE"), "release " + release);
		}
		String[][] indexes = ExplainUtil.getCreateIndex("DB2 UDB zSeries", 9010, "EXPDB", "EXPSG", false);
		// The index scripts come as an array of arrays, flattened to test every statement.
		assertTrue(Arrays.stream(indexes).flatMap(Arrays::stream).anyMatch(s -> s.contains("ON PLAN_TABLE")));
		assertTrue(Arrays.stream(indexes).flatMap(Arrays::stream).noneMatch(s -> s.contains("@")));
	}

	@Test
	void v8CompatibilityModeMakesNoIndexOnATableItLeavesOut() {
		String tables = all(ExplainUtil.getCreateTable("DB2 UDB zSeries", 8010, "EXPDB", "EXPSG", false));
		assertFalse(tables.contains("DSN_STATEMENT_CACHE_AUX"));
		String[][] indexes = ExplainUtil.getCreateIndex("DB2 UDB zSeries", 8010, "EXPDB", "EXPSG", false);
		assertTrue(Arrays.stream(indexes).flatMap(Arrays::stream).noneMatch(s -> s.contains("DSN_STATEMENT_CACHE_AUX")));
	}

	@Test
	void luwTablesAreMadeByTheInstallerProcedure() {
		String[] tables = ExplainUtil.getCreateTable("DB2 UDB", 11010, null, null, false);
		assertEquals(1, tables.length);
		assertTrue(tables[0].startsWith("CALL SYSPROC.SYSINSTALLOBJECTS('EXPLAIN', 'C'"));
		// The result is expected to hold one entry with no statements, the indexes coming with the
		// tables from the installer procedure.
		assertEquals(0, ExplainUtil.getCreateIndex("DB2 UDB", 11010, null, null, false)[0].length);
		assertNull(ExplainUtil.getCreateTable("DB2 UDB zSeries", 7010, "EXPDB", "EXPSG", false));
	}
}
