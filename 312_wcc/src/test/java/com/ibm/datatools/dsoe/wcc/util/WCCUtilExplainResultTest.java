package com.ibm.datatools.dsoe.wcc.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.wcc.task.ExplainTaskResult;

/**
 * Where a cancelled explain of a z/OS workload stands, for the user to resume it: its statements
 * explained, those whose explain failed and those left (Derby stands in for the workload
 * repository).
 */
class WCCUtilExplainResultTest {

	private Connection con;

	@BeforeEach
	void seed() throws SQLException {
		con = DriverManager.getConnection("jdbc:derby:memory:wccresult;create=true");
		try (Statement st = con.createStatement()) {
			st.execute("CREATE TABLE DB2OSC.DSN_WCC_STATEMENT_INSTANCES (INSTID INT, WLID INT, LAST_EXPLAIN_TS TIMESTAMP)");
			st.execute("CREATE TABLE DB2OSC.DSN_WCC_ERROR_MESSAGE (TASKID INT, INSTID INT, WLID INT, MESSAGE_ID INT)");
			st.execute("INSERT INTO DB2OSC.DSN_WCC_STATEMENT_INSTANCES VALUES (1, 5, CURRENT_TIMESTAMP), (2, 5, NULL), "
					+ "(3, 5, NULL), (4, 5, NULL), (5, 6, NULL)");
			// statement 2 failed twice; statement 1's error is of an explain that later succeeded
			st.execute("INSERT INTO DB2OSC.DSN_WCC_ERROR_MESSAGE VALUES (9, 2, 5, 1), (9, 2, 5, 2), (8, 1, 5, 1)");
		}
	}

	@AfterEach
	void drop() {
		try {
			DriverManager.getConnection("jdbc:derby:memory:wccresult;drop=true");
		} catch (SQLException dropped) {
			// Derby reports a dropped database by an exception
		}
	}

	@Test
	void failedStatementsAreNotCountedAsLeftToExplain() throws Exception {
		ExplainTaskResult result = WCCUtil.getLastExplainTaskResult(con, 5);

		assertEquals(1, result.getQueryCountExplained());
		assertEquals(1, result.getQueryCountFailExplained());
		assertEquals(2, result.getQueryCountNotExplained());
	}
}
