/*
 * The tests run CheckDPFThread against an in-memory H2 database and read its result two ways: the
 * status number it passes to its listener, and the IS_DPF attribute it writes into a plain map.
 * context wraps that map in an ISession proxy and hands it out from an IContext proxy. check wires
 * the thread to a dynamic SQL executor on the connection, starts it and waits for it. The first
 * test builds SYSCAT.DBPARTITIONGROUPDEF before checking; the second gives the thread a database
 * without that table.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The check whether an LUW database is partitioned (on H2 shaped as the DB2 catalog view it
 * reads): two database partitions make the session's IS_DPF true, and the view is told the check
 * ended; a database without the catalog view leaves IS_DPF unset and tells a failed check.
 */
class CheckDPFThreadTest {

	private static IContext context(final Map<String, Object> session) {
		final ISession s = (ISession) Proxy.newProxyInstance(ISession.class.getClassLoader(),
				new Class<?>[] { ISession.class }, (p, m, a) -> {
					// Only setAttribute and getAttribute reach the map; every other ISession
					// method answers null.
					if (m.getName().equals("setAttribute"))
						session.put((String) a[0], a[1]);
					else if (m.getName().equals("getAttribute"))
						return session.get(a[0]);
					return null;
				});
		return (IContext) Proxy.newProxyInstance(IContext.class.getClassLoader(), new Class<?>[] { IContext.class },
				(p, m, a) -> m.getName().equals("getSession") ? s : null);
	}

	private static int check(Connection conn, Map<String, Object> session) throws Exception {
		// The listener lambda cannot assign a local, so it writes into this one-element array; if
		// it is never called, 0 is returned and matches neither expected status.
		final int[] told = { 0 };
		CheckDPFThread thread = new CheckDPFThread(new WorkloadSubsystem(), context(session));
		thread.setDExec(SQLExecutorFactory.newDynamicSQLExecutor(conn));
		thread.setListener(status -> told[0] = status);
		thread.start();
		// The wait is capped at ten seconds, so a thread that never finishes makes the assertion
		// fail instead of hanging the test.
		thread.join(10000);
		return told[0];
	}

	@Test
	void twoPartitionsMakeTheDatabasePartitioned() throws Exception {
		// Each test names its own in-memory database, so the second one starts with no SYSCAT
		// schema at all.
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:dpf")) {
			try (Statement s = conn.createStatement()) {
				s.execute("CREATE SCHEMA SYSCAT");
				s.execute("CREATE TABLE SYSCAT.DBPARTITIONGROUPDEF (DBPGNAME VARCHAR(128), DBPARTITIONNUM SMALLINT)");
				// Two distinct partition numbers, 0 and 1, are in IBMDEFAULTGROUP; IBMCATGROUP
				// repeats partition 0.
				s.execute("INSERT INTO SYSCAT.DBPARTITIONGROUPDEF VALUES ('IBMDEFAULTGROUP', 0), ('IBMDEFAULTGROUP', 1), ('IBMCATGROUP', 0)");
			}
			Map<String, Object> session = new HashMap<String, Object>();
			assertEquals(CheckDPFThread.CHECKED, check(conn, session));
			assertEquals(Boolean.TRUE, session.get("IS_DPF"));
		}
	}

	@Test
	void aFailedCheckIsToldAndLeavesTheSessionAlone() throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:nodpf")) {
			Map<String, Object> session = new HashMap<String, Object>();
			assertEquals(CheckDPFThread.FAILED, check(conn, session));
			assertEquals(null, session.get("IS_DPF"));
		}
	}
}
