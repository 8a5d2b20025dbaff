package com.ibm.datatools.dsoe.ui.detail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The run of a view advisor's scripts (on an in-memory Derby database standing in for the
 * server): the statements are run last first, then the caller is told the run succeeded.
 */
class RunWSVAScriptActionTest {

	@Test
	void theScriptsRunAndTheCallerIsTold() throws Exception {
		Connection conn = DriverManager.getConnection("jdbc:derby:memory:wsvascripts;create=true");
		try {
			// the view is listed before the table it reads: the list runs last first
			List<String> creates = Arrays.asList("CREATE VIEW V1 AS SELECT C1 FROM T1", "CREATE TABLE T1 (C1 INT)");
			final List<Notification> told = new ArrayList<Notification>();
			RunWSVAScriptAction action = new RunWSVAScriptAction(conn, creates, Collections.<String> emptyList(),
					Collections.<String> emptyList(), Collections.<String> emptyList(), false);
			action.setCaller(told::add);
			action.run();

			assertEquals(1, told.size());
			assertEquals(OSCUIMessages.RunWSVAScriptAction_4, told.get(0).data);
			ResultSet rs = conn.getMetaData().getTables(null, null, "V1", null);
			assertTrue(rs.next());
		} finally {
			conn.close();
		}
	}

	@Test
	void aFailedRunstatsLeavesTheConnectionInAutoCommit() throws Exception {
		UnstartedWorkbench.installOnDisplay();
		Connection conn = DriverManager.getConnection("jdbc:derby:memory:wsvarunstats;create=true");
		try {
			// the database has no ADMIN_CMD procedure, so the RUNSTATS command fails
			List<String> creates = Arrays.asList("CREATE TABLE T2 (C1 INT)");
			List<String> runstats = Arrays.asList("RUNSTATS ON TABLE T2");
			final List<Notification> told = new ArrayList<Notification>();
			RunWSVAScriptAction action = new RunWSVAScriptAction(conn, creates, Collections.<String> emptyList(),
					runstats, Collections.<String> emptyList(), false);
			action.setCaller(told::add);
			action.run();

			assertEquals(1, told.size());
			assertTrue(conn.getAutoCommit());
		} finally {
			conn.close();
		}
	}
}
