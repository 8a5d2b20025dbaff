/*
 * Runs DGTTDefinationBinder against in-memory Derby databases, passing a list of DECLARE
 * statements and a callback that collects console lines. bind executes each statement on the
 * connection and reports it, and free drops the tables again. A statement that fails is reported
 * without stopping the rest. Each test uses its own database name, so the two databases share no
 * tables.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The declared global temporary tables of a statement on an in-memory Derby connection (Derby
 * takes DECLARE GLOBAL TEMPORARY TABLE as DB2 does).
 */
class DGTTDefinationBinderTest {

	@Test
	void bindDeclaresTheTablesAndFreeDropsThem() throws Exception {
		List<String> console = new ArrayList<String>();
		// TMP2 has no schema, yet it is counted below as SESSION.TMP2, because Derby puts an
		// unqualified declared temporary table in SESSION.
		DGTTDefinationBinder binder = new DGTTDefinationBinder(Arrays.asList(
				"DECLARE GLOBAL TEMPORARY TABLE SESSION.TMP1 (C1 INT) NOT LOGGED",
				"DECLARE GLOBAL TEMPORARY TABLE TMP2 (C2 INT) NOT LOGGED"), console::add);
		// create=true makes the in-memory database on the first connect.
		try (Connection conn = DriverManager.getConnection("jdbc:derby:memory:dgtt;create=true")) {
			binder.bind(conn);
			// A count of 0 shows the table exists and is empty.
			assertEquals(0, count(conn, "SESSION.TMP1"));
			assertEquals(0, count(conn, "SESSION.TMP2"));
			// One console line per statement.
			assertEquals(2, console.size());

			binder.free(conn);
			// After free, a query on the table throws SQLException because the table is gone.
			assertThrows(SQLException.class, () -> count(conn, "SESSION.TMP1"));
			assertThrows(SQLException.class, () -> count(conn, "SESSION.TMP2"));
		}
	}

	@Test
	void aFailingDdlIsToldAndTheOthersStillRun() throws Exception {
		List<String> console = new ArrayList<String>();
		// The first statement names no table, so Derby rejects it.
		DGTTDefinationBinder binder = new DGTTDefinationBinder(Arrays.asList("DECLARE GLOBAL TEMPORARY TABLE",
				"DECLARE GLOBAL TEMPORARY TABLE SESSION.TMP3 (C3 INT) NOT LOGGED"), console::add);
		try (Connection conn = DriverManager.getConnection("jdbc:derby:memory:dgtt2;create=true")) {
			binder.bind(conn);
			assertEquals(0, count(conn, "SESSION.TMP3"));
			// Both statements still produce a line, and the failing one's line is not the
			// statement text itself.
			assertTrue(console.size() == 2 && !console.get(0).startsWith("DECLARE"));
			binder.free(conn);
		}
	}

	/**
	 * COUNT(*) returns exactly one row, so the first next() always lands on it.
	 */
	private static int count(Connection conn, String table) throws SQLException {
		try (Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery("SELECT COUNT(*) FROM " + table)) {
			rs.next();
			return rs.getInt(1);
		}
	}
}
