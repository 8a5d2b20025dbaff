package com.ibm.datatools.dsoe.ui.detail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The run of a workload design advisor's script (on an in-memory Derby database standing in for
 * the server): after a run that succeeds, the connection commits on its own again.
 */
class RunWDAScriptActionTest {

	@Test
	void aSuccessfulRunLeavesTheConnectionInAutoCommit() throws Exception {
		Connection conn = DriverManager.getConnection("jdbc:derby:memory:wdascripts;create=true");
		try {
			List<String> sqls = Arrays.asList("CREATE TABLE T1 (C1 INT)");
			final List<Notification> told = new ArrayList<Notification>();
			RunWDAScriptAction action = new RunWDAScriptAction(conn, sqls, Collections.<String> emptyList());
			action.setCaller(told::add);
			action.run();

			assertEquals(1, told.size());
			assertEquals(OSCUIMessages.DIALOG_WIARUN_SUCCESS, told.get(0).data);
			assertTrue(conn.getAutoCommit());
		} finally {
			conn.close();
		}
	}
}
