package com.ibm.datatools.dsoe.wapc.zos.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The explain versions of a workload a comparison can start from, read from the control center's
 * tasks (H2 stand-in of DB2OSC.DSN_WCC_TASKS and DSN_WCC_STMT_INFO): a finished explain task is a
 * re-explain, a finished index advisor task a what-if of its indexes, a finished test of
 * candidate indexes its own kind; the latest first.
 */
public class ExplainVersionManagerTest {

	@Test
	void theFinishedExplainAndIndexTasksAreTheVersions() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:evm1;MODE=DB2")) {
			try (Statement s = con.createStatement()) {
				s.execute("CREATE SCHEMA DB2OSC");
				s.execute("CREATE TABLE DB2OSC.DSN_WCC_TASKS (TASKID INT, WLID INT, TYPE INT, SUBTYPE INT, STATUS CHAR(1),"
						+ " ACT_START_TIME TIMESTAMP, ACT_END_TIME TIMESTAMP)");
				s.execute("INSERT INTO DB2OSC.DSN_WCC_TASKS VALUES"
						+ " (1, 7, 4, 0, 'F', TIMESTAMP '2026-01-01 10:00:00', TIMESTAMP '2026-01-01 10:05:00'),"
						+ " (2, 7, 5, 2, 'F', TIMESTAMP '2026-01-02 10:00:00', TIMESTAMP '2026-01-02 10:05:00'),"
						+ " (3, 7, 5, 13, 'F', TIMESTAMP '2026-01-03 10:00:00', TIMESTAMP '2026-01-03 10:05:00'),"
						+ " (4, 7, 5, 1, 'F', TIMESTAMP '2026-01-04 10:00:00', TIMESTAMP '2026-01-04 10:05:00'),"
						+ " (5, 7, 4, 0, 'R', TIMESTAMP '2026-01-05 10:00:00', NULL)");
				s.execute("CREATE TABLE DB2OSC.DSN_WCC_STMT_INFO (INSTID INT, TASKID INT)");
				s.execute("INSERT INTO DB2OSC.DSN_WCC_STMT_INFO VALUES (1, 1), (2, 1), (1, 2), (1, 3), (1, 4), (1, 5)");
			}
			Workload workload = (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
					(proxy, m, args) -> switch (m.getName()) {
					case "getId" -> 7;
					case "getQueryCount" -> 2;
					case "getName" -> "W1";
					default -> throw new UnsupportedOperationException(m.getName());
					});

			List<ExplainVersion> versions = ExplainVersionManager.getExplainVersions(con, workload, false);

			assertEquals(3, versions.size());
			assertEquals(3, versions.get(0).getTaskID());
			assertEquals(ExplainVersionType.TEST_CANDIDATE_INDEX, versions.get(0).getType());
			assertEquals(ExplainVersionType.WIA, versions.get(1).getType());
			assertEquals(ExplainVersionType.REEXPLAIN, versions.get(2).getType());
			assertEquals(2, versions.get(2).getExplainedSQLNo());
			assertEquals(2, versions.get(2).getWorkloadStatementCount());
		}
	}
}
