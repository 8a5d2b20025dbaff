/*
 * Runs the LUW design advisor end to end against an in-memory H2 database in DB2 mode, where the
 * advisor procedure CALLDB2ADVIS is an alias for the static advis method below. adviseTables
 * builds the tables and the alias, workload hands the advisor two statements through dynamic
 * proxies and records what it keeps, and props supplies the run's settings. advis plays the
 * server: when it is called it writes one index row and one MQT row for the run and sets the
 * workload costs, so the advisor has results to read back. The tests check the finished info, its
 * round trip through a stream, the failure path and a refused setting.
 */
package com.ibm.datatools.dsoe.wda.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.ibm.datatools.dsoe.wda.luw.db.RecommendationOperatorImplTest.createAdviseTables;
import static com.ibm.datatools.dsoe.wda.luw.db.RecommendationOperatorImplTest.db2Grammar;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wda.common.WDAAction;
import com.ibm.datatools.dsoe.wda.common.WDAStatement;
import com.ibm.datatools.dsoe.wda.luw.impl.WorkloadDesignAdvisorInfoLUWImpl;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.h2.tools.SimpleResultSet;
import org.junit.jupiter.api.Test;

/**
 * The design advisor on a workload of two statements, the advise tables and the design advisor
 * procedure (CALLDB2ADVIS: an index and an MQT for statement 2, halving its cost) standing in H2.
 */
public class WorkloadDesignAdvisorLUWTest {

	/**
	 * Run id that advis stamps on the index and MQT rows and also returns as RUN_ID, so the
	 * returned id and the rows it labels agree.
	 */
	private static final Timestamp RUN = Timestamp.valueOf("2026-12-16 05:00:00");

	@Test
	void advisesTheWorkloadAndKeepsItsRecommendationsWithIt() throws Exception {
		// Each test names its own in-memory database, so tables and rows from one test do not
		// carry into another.
		try (Connection c = adviseTables("wda1")) {
			Map<WorkloadInfoType, WorkloadInfo> kept = new HashMap<WorkloadInfoType, WorkloadInfo>();
			// The assertions below check the result right after process returns, so this path is
			// expected to finish the whole run before returning.
			WorkloadDesignAdvisorInfoLUWImpl info = (WorkloadDesignAdvisorInfoLUWImpl) new WorkloadDesignAdvisorLUW()
					.process(db2Grammar(c), workload(kept), props("IM"));

			assertEquals(EventStatusType.FINISHED, info.getStatus());
			// The advisor is expected to hand its info to the workload under the WDA type; the
			// proxy built by workload stores it in kept.
			assertSame(info, kept.get(WorkloadInfoType.WDA));
			assertEquals(1, info.getIndexRecommendations().size());
			// The creator ADVX is the SCHEMA property, which reaches advis as its creator argument
			// and is spliced into the DDL there.
			assertEquals("CREATE INDEX ADVX.IDX1 ON APP.ORDERS (CUST)", info.getIndexRecommendations().get(0).getDDL());
			assertEquals(WDAAction.CREATE, info.getMQTRecommendations().get(0).getRecommendedAction());
			assertEquals("ADVX", info.getMQTRecommendations().get(0).getCreator());
			// MDC was not asked for
			assertTrue(info.getMDCRecommendations().isEmpty());
			// statement 1 costs 100 throughout, statement 2 goes from 100 to 50
			assertEquals(0.25, info.getPerformanceImprovement(), 1e-9);
			// The 0.25 above matches the unweighted sums, (200 - 150) / 200; weighting by the
			// frequency of 3 would give (400 - 250) / 400 = 0.375.
			assertEquals(2, info.getStatements().size());
			// The workload's text ends in a semicolon but is looked up without it, so the
			// statements are expected to carry the text with that semicolon dropped; if none
			// matches, byText returns null and the next line fails with a NullPointerException.
			WDAStatement second = byText(info.getStatements(), "SELECT CUST FROM APP.ORDERS WHERE CUST = 5");
			// The frequency 3 comes from the NUM_EXECUTIONS attribute that workload gives the
			// second statement.
			assertEquals(3, second.getFrequency());
			assertEquals(50.0, second.getFinalEstimatedCost());
			// the advise workload is removed after the run
			try (ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM ADV.ADVISE_WORKLOAD")) {
				rs.next();
				assertEquals(0, rs.getInt(1));
			}

			// read back as the workload does: by the class name, from its stream
			WorkloadDesignAdvisorInfoLUWImpl back = (WorkloadDesignAdvisorInfoLUWImpl) Class.forName(
					WorkloadDesignAdvisorInfoLUWImpl.class.getName()).getDeclaredConstructor().newInstance();
			// The copy is built by reflection from the class name with the no-argument constructor
			// and then filled from the original's stream, so the values checked below must survive
			// toStream and fromStream.
			back.fromStream(info.toStream());
			assertEquals(EventStatusType.FINISHED, back.getStatus());
			// Version 7 is the version_id property set by props.
			assertEquals(Long.valueOf(7), back.getVersion());
			assertEquals("IM", back.getParameters().getProperty("ADVISE_TYPE"));
			assertEquals(info.getIndexRecommendations().get(0).getDDL(), back.getIndexRecommendations().get(0).getDDL());
			assertEquals(info.getMQTRecommendations().get(0).getDDL(), back.getMQTRecommendations().get(0).getDDL());
			assertEquals(0.25, back.getPerformanceImprovement(), 1e-9);
			assertEquals(50.0, byText(back.getStatements(), second.getText()).getFinalEstimatedCost());
			assertEquals(info.getBeginTS(), back.getBeginTS());
		}
	}

	@Test
	void aFailedRunEndsAbendAndTellsTheCallerWithoutKeepingItsInfo() throws Exception {
		try (Connection c = adviseTables("wda2")) {
			// Without the alias the procedure call fails, which drives the advisor down its
			// failure path.
			c.createStatement().execute("DROP ALIAS ADV.CALLDB2ADVIS");
			Map<WorkloadInfoType, WorkloadInfo> kept = new HashMap<WorkloadInfoType, WorkloadInfo>();
			// Holds the notifications the advisor sends; add throws IllegalStateException if more
			// than four arrive before any is taken.
			BlockingQueue<Notification> told = new ArrayBlockingQueue<Notification>(4);
			// asyncProcess returns the info at once and reports the end of the run through the
			// Notifiable, here a lambda that queues each notification.
			WorkloadInfo info = new WorkloadDesignAdvisorLUW().asyncProcess(db2Grammar(c), workload(kept), props("I"),
					(Notifiable) n -> told.add(n));
			// Waits up to 20 seconds for the outcome; on timeout poll returns null and the next
			// line fails with a NullPointerException.
			Notification n = told.poll(20, TimeUnit.SECONDS);
			assertEquals(EventStatusType.ABEND, n.message);
			assertTrue(n.data instanceof DSOEException);
			assertEquals(EventStatusType.ABEND, info.getStatus());
			// Nothing was added to the workload, so the failed run leaves no WDA info behind.
			assertTrue(kept.isEmpty());
			// the statements written for the advisor are removed all the same
			try (ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM ADV.ADVISE_WORKLOAD")) {
				rs.next();
				assertEquals(0, rs.getInt(1));
			}
		}
	}

	@Test
	void aLimitThatIsNoNumberIsRefused() {
		Properties p = new Properties();
		// A TIME_LIMIT that does not parse as a number makes initialize throw before any run
		// starts.
		p.setProperty("TIME_LIMIT", "ten");
		assertThrows(DSOEException.class, () -> new WorkloadDesignAdvisorLUW().initialize(p));
	}

	/**
	 * Returns the first statement whose text equals the given text exactly, case and whitespace
	 * included, or null when none does.
	 */
	private static WDAStatement byText(Iterable<WDAStatement> stmts, String text) {
		for (WDAStatement s : stmts)
			if (s.getText().equals(text))
				return s;
		return null;
	}

	/**
	 * The letters of ADVISE_TYPE choose what is advised (the first test's IM yields index and MQT
	 * recommendations but no MDC), SCHEMA becomes the creator of the recommendations, and the
	 * explain table schema points the advisor at the ADV tables.
	 */
	private static Properties props(String adviseType) {
		Properties p = new Properties();
		p.setProperty("version_id", "7");
		p.setProperty("ADVISE_TYPE", adviseType);
		p.setProperty("SCHEMA", "ADVX");
		p.setProperty(WDAConfigurationLUW.EXPLAIN_TABLE_SCHEMA, "ADV");
		return p;
	}

	/** the design advisor as the server runs it on the workload's statements */
	public static ResultSet advis(Connection c, String workload, String creator, Timestamp runId, String output)
			throws Exception {
		// Empty result with the four columns the call returns: workload, creator, run id and an
		// output document.
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("WORKLOAD", Types.VARCHAR, 128, 0);
		rs.addColumn("CREATOR", Types.VARCHAR, 128, 0);
		rs.addColumn("RUN_ID", Types.TIMESTAMP, 26, 6);
		rs.addColumn("OUTPUT", Types.CLOB, 0, 0);
		// H2 first calls the function with a column-list connection only to learn the result
		// columns; returning the empty result there keeps the rows below from being written on
		// that call too.
		if (c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
			return rs;
		// One new index on APP.ORDERS (CUST), with EXISTS set to 'N' so it counts as a
		// recommendation; the run id, creator and DDL are bound below in that order.
		PreparedStatement ix = c.prepareStatement("INSERT INTO ADV.ADVISE_INDEX VALUES (?, 'IDX1', ?, 'ORDERS', 'APP', '+CUST',"
				+ " 'D', 1, 10, 2, 100, 1000, 0, 0, 0, 0, 0, 10, 1, 'Y', 'Y', ?, 'N', 0, 0, '', 0, 0, 'REG')");
		ix.setTimestamp(1, RUN);
		ix.setString(2, creator);
		ix.setString(3, "CREATE INDEX " + creator + ".IDX1 ON APP.ORDERS (CUST)");
		ix.execute();
		// One new MQT, also with EXISTS 'N', stamped with the same run id and creator.
		PreparedStatement mqt = c.prepareStatement("INSERT INTO ADV.ADVISE_MQT VALUES (?, 'MQT1', ?, 1000, 1, 4, 'Y', 'O',"
				+ " 'CREATE SUMMARY TABLE MQT1 AS (SELECT CUST FROM APP.ORDERS)', 'TS1', 'D', 'N')");
		mqt.setTimestamp(1, RUN);
		mqt.setString(2, creator);
		mqt.execute();
		// Only rows of the named workload change: every statement gets cost 100 before, statement
		// 2 gets 50 after and the rest keep 100.
		PreparedStatement cost = c.prepareStatement("UPDATE ADV.ADVISE_WORKLOAD SET COST_BEFORE = 100,"
				+ " COST_AFTER = CASE STATEMENT_NO WHEN 2 THEN 50 ELSE 100 END WHERE WORKLOAD_NAME = ?");
		cost.setString(1, workload);
		cost.execute();
		// The one row returns the same workload, creator and run id the advise rows were written
		// with.
		rs.addRow(workload, creator, RUN, "<advis/>");
		return rs;
	}

	private static Connection adviseTables(String db) throws Exception {
		// DB2 mode lets H2 accept the DB2-style SQL the advisor sends.
		Connection c = DriverManager.getConnection("jdbc:h2:mem:" + db + ";MODE=DB2");
		try (Statement s = c.createStatement()) {
			createAdviseTables(s);
			s.execute("SET SCHEMA ADV");
			// H2 maps CALLDB2ADVIS to advis and fills its Connection parameter with the calling
			// connection.
			s.execute("CREATE ALIAS ADV.CALLDB2ADVIS FOR \"" + WorkloadDesignAdvisorLUWTest.class.getName() + ".advis\"");
			// createAdviseTables makes no SYSCAT.TABDEP, so it is added here, and the partition
			// group table gets a single row on partition 0.
			s.execute("CREATE TABLE SYSCAT.TABDEP (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), BSCHEMA VARCHAR(128), BNAME VARCHAR(128))");
			s.execute("INSERT INTO SYSCAT.DBPARTITIONGROUPDEF VALUES ('IBMDEFAULTGROUP', 0)");
		}
		return c;
	}

	/** a workload of two statements (the second run three times) that keeps what is added to it */
	private static Workload workload(Map<WorkloadInfoType, WorkloadInfo> kept) throws Exception {
		// INSTID numbers the statements 1 and 2; only the second has NUM_EXECUTIONS, 3.
		HashMap<String, Object> a1 = new HashMap<String, Object>();
		a1.put("INSTID", 1);
		HashMap<String, Object> a2 = new HashMap<String, Object>();
		a2.put("INSTID", 2);
		a2.put("NUM_EXECUTIONS", 3);
		final List<SQL> list = new ArrayList<SQL>(Arrays.asList(SQLManager.create("SELECT * FROM APP.ORDERS", a1),
				SQLManager.create("SELECT CUST FROM APP.ORDERS WHERE CUST = 5;", a2)));
		// The workload, its statement collection and their iterator are dynamic proxies:
		// getStatements yields a collection whose iterator walks list afresh on each call, size
		// reports the list's size, getName gives W1 and addWorkloadInfo records into kept; any
		// other method returns null.
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class[] { Workload.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getStatements":
				return Proxy.newProxyInstance(SQLCollection.class.getClassLoader(), new Class[] { SQLCollection.class },
						(p1, m1, a1x) -> {
							if (m1.getName().equals("iterator")) {
								final Iterator<SQL> it = list.iterator();
								return Proxy.newProxyInstance(SQLIterator.class.getClassLoader(), new Class[] { SQLIterator.class },
										(p2, m2, a2x) -> m2.getName().equals("hasNext") ? (Object) it.hasNext() : it.next());
							}
							return m1.getName().equals("size") ? (Object) list.size() : null;
						});
			case "getName":
				return "W1";
			case "addWorkloadInfo":
				kept.put((WorkloadInfoType) a[0], (WorkloadInfo) a[1]);
				return null;
			default:
				return null;
			}
		});
	}
}
