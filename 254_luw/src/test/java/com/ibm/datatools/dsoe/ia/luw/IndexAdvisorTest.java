/*
 * Runs IndexAdvisor end to end against an in-memory H2 database that plays the DB2 server. The
 * test creates the three advise tables and binds CALLDB2ADVIS to the static method advis, which
 * writes a finished run, one index row and the workload's costs, then returns the procedure's XML.
 * IndexAdvisor.process is handed the connection through the asDB2 proxy, and the test then checks
 * the recommendation, the disk use, the improvement and that the advise tables end up empty.
 */
package com.ibm.datatools.dsoe.ia.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.list.impl.TablesImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.TableImpl;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.Properties;

import org.h2.tools.SimpleResultSet;
import org.junit.jupiter.api.Test;

/**
 * The advisor run on an explained statement: H2 holds the advise tables, and its procedure
 * CALLDB2ADVIS does what the design advisor does on the server (a completed run in
 * ADVISE_INSTANCE, its index in ADVISE_INDEX, the workload's cost after it, the XML output).
 */
public class IndexAdvisorTest {

	private static final Timestamp RUN = Timestamp.valueOf("2024-01-02 03:04:05.0");

	/** the design advisor as the server runs it: one index on U1.T1(C1 ASC, C2 DESC) */
	public static ResultSet advis(Connection c, String workload, String creator, Timestamp runId, String output) throws Exception {
		// The four columns declared here are the result set the procedure's caller reads:
		// workload, creator, run id and the XML output.
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("WORKLOAD", Types.VARCHAR, 128, 0);
		rs.addColumn("CREATOR", Types.VARCHAR, 128, 0);
		rs.addColumn("RUN_ID", Types.TIMESTAMP, 26, 6);
		rs.addColumn("OUTPUT", Types.CLOB, 0, 0);
		// H2 also calls the procedure to learn its columns when it prepares the call
		if (c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
			return rs;
		Statement s = c.createStatement();
		// Records the run as COMPLETED in ADVISE_INSTANCE under the same RUN timestamp that the
		// index row below carries as its RUN_ID.
		s.execute("INSERT INTO ADVISE_INSTANCE VALUES(TIMESTAMP '" + RUN + "', 'I', 'COMPLETED')");
		// COLNAMES holds the two keys as signed names, and the test expects two keys back;
		// UNIQUERULE 'D' goes with the test's expectation that the index is not unique.
		try (PreparedStatement ps = c.prepareStatement("INSERT INTO ADVISE_INDEX(RUN_ID, NAME, CREATOR, TBNAME, TBCREATOR, COLNAMES, UNIQUERULE, NLEAF, NLEVELS, FIRSTKEYCARD, FULLKEYCARD, CREATION_TEXT, EXISTS) VALUES(?, 'IDX1', ?, 'T1', 'U1', '+C1-C2', 'D', 3, 2, 10, 100, 'CREATE INDEX IDX1 ON U1.T1 (C1 ASC, C2 DESC)', 'N')")) {
			ps.setTimestamp(1, RUN);
			// The creator is the one the advisor passed to the procedure, so the expected "ADV"
			// can only come back through this row and the XML.
			ps.setString(2, creator);
			ps.executeUpdate();
		}
		// Only rows already filed under the advisor's workload name are updated, so the costs
		// reach the advisor only if it wrote its workload before the call. The expected
		// improvement of 0.75 agrees with (20 - 5) / 20.
		try (PreparedStatement ps = c.prepareStatement("UPDATE ADVISE_WORKLOAD SET COST_BEFORE = 20, COST_AFTER = 5 WHERE WORKLOAD_NAME = ?")) {
			ps.setString(1, workload);
			ps.executeUpdate();
		}
		// The XML writes the benefit as 15,0 and the disk space as 0.5; the test expects a benefit
		// of 15.0 and a DASD usage of 0.5.
		rs.addRow(workload, creator, RUN, "<advis><index><identifier><name>IDX1</name><schema>" + creator
				+ "</schema></identifier><benefit>15,0</benefit><diskspace>0.5</diskspace></index></advis>");
		return rs;
	}

	@Test
	void advisesAnIndexForAnExplainedStatement() throws Exception {
		// MODE=DB2 gives H2 DB2's dialect, and NON_KEYWORDS lets the CREATE TABLE statements below
		// use MODE and EXISTS as column names.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:luwia;MODE=DB2;NON_KEYWORDS=EXISTS,MODE")) {
			Statement s = c.createStatement();
			s.execute("CREATE TABLE ADVISE_WORKLOAD(WORKLOAD_NAME CHAR(128), STATEMENT_NO INT, STATEMENT_TEXT CLOB, STATEMENT_TAG VARCHAR(256), FREQUENCY INT, IMPORTANCE DOUBLE, WEIGHT DOUBLE, COST_BEFORE DOUBLE, COST_AFTER DOUBLE, COMPILABLE CHAR(17))");
			s.execute("CREATE TABLE ADVISE_INSTANCE(START_TIME TIMESTAMP, MODE CHAR(1), STATUS CHAR(9))");
			s.execute("CREATE TABLE ADVISE_INDEX(RUN_ID TIMESTAMP, NAME VARCHAR(128), CREATOR VARCHAR(128), TBNAME VARCHAR(128), TBCREATOR VARCHAR(128), COLNAMES VARCHAR(640), UNIQUERULE CHAR(1), COLCOUNT INT, NLEAF INT, NLEVELS SMALLINT, FIRSTKEYCARD BIGINT, FULLKEYCARD BIGINT, CLUSTERRATIO SMALLINT, CLUSTERFACTOR DOUBLE, FIRST2KEYCARD BIGINT, FIRST3KEYCARD BIGINT, FIRST4KEYCARD BIGINT, PCTFREE SMALLINT, UNIQUE_COLCOUNT SMALLINT, REVERSE_SCANS CHAR(1), USE_INDEX CHAR(1), CREATION_TEXT CLOB, EXISTS CHAR(1), AVGPARTITION_CLUSTERRATIO SMALLINT, AVGPARTITION_CLUSTERFACTOR DOUBLE, AVGPARTITION_PAGE_FETCH_PAIRS VARCHAR(520), DATAPARTITION_CLUSTERFACTOR DOUBLE, DENSITY INT, INDEXTYPE VARCHAR(4))");
			// H2 maps the procedure name to the static Java method, passing the connection as
			// advis's first argument.
			s.execute("CREATE ALIAS CALLDB2ADVIS FOR \"" + IndexAdvisorTest.class.getName() + ".advis\"");

			SQL sql = SQLManager.create("SELECT C1 FROM U1.T1 WHERE C1 = 1 ORDER BY C2 DESC;", new HashMap());
			sql.addInfo(explainedWithNoIndexes());

			Properties prop = new Properties();
			// The index creator is the only property set; advis echoes it back through the index
			// row and the XML.
			prop.setProperty(IndexAdvisor.INDEX_CREATOR, "ADV");
			// The advisor gets the proxied connection, while advis works on the raw connection
			// that H2 hands it.
			new IndexAdvisor().process(asDB2(c), sql, prop);

			IndexAnalysisInfo info = (IndexAnalysisInfo) sql.getInfo(IndexAnalysisInfo.class.getName());
			assertSame(SQLInfoStatus.COMPLETED, info.getStatus());
			assertEquals(1, info.getIndexRecommendations().size());
			IAIndexRecommendation idx = info.getIndexRecommendations().iterator().next();
			assertEquals("ADV", idx.getCreator());
			assertEquals("IDX1", idx.getName());
			assertFalse(idx.isUnique());
			assertEquals(15.0, idx.getBenefit(), 1e-9);
			assertEquals(2, idx.getKeys().size());
			assertEquals("T1", idx.getTable().getName());
			assertEquals(0.5, info.getEstimatedDASDUsage(), 1e-9);
			assertEquals(0.75, info.getPerformanceImprovement(), 1e-9);

			// the workload and the run's indexes are cleaned up
			ResultSet rs = s.executeQuery("SELECT (SELECT COUNT(*) FROM ADVISE_WORKLOAD), (SELECT COUNT(*) FROM ADVISE_INDEX)");
			rs.next();
			assertEquals(0, rs.getInt(1));
			assertEquals(0, rs.getInt(2));
		}
	}

	/**
	 * DB2 takes the ADVISE_INDEX column EXISTS unquoted; H2 reads it as its EXISTS predicate, so the
	 * column is quoted on the way to H2.
	 */
	private static Connection asDB2(Connection c) {
		return (Connection) Proxy.newProxyInstance(IndexAdvisorTest.class.getClassLoader(), new Class[] { Connection.class },
				(p, m, a) -> {
					// Only the SQL text passed to prepare calls is rewritten, so the test's own
					// createStatement and execute calls go through untouched. For example
					// "CREATOR, EXISTS, X" becomes "CREATOR, \"EXISTS\", X", while an EXISTS
					// followed by ")" is left as it is.
					if (a != null && a.length > 0 && a[0] instanceof String && m.getName().startsWith("prepare"))
						a[0] = ((String) a[0]).replaceAll("\\bEXISTS\\s*,", "\"EXISTS\",");
					try {
						return m.invoke(c, a);
					} catch (java.lang.reflect.InvocationTargetException e) {
						// Rethrowing the cause gives callers the driver's own SQLException rather
						// than the reflection wrapper.
						throw e.getCause();
					}
				});
	}

	/** an explain whose statement refers to no table with indexes */
	private static ExplainInfo explainedWithNoIndexes() {
		// Both proxies answer only the one method the lambda names and return null for every other
		// call.
		ExplainStatement stmt = (ExplainStatement) Proxy.newProxyInstance(IndexAdvisorTest.class.getClassLoader(),
				new Class[] { ExplainStatement.class },
				(p, m, a) -> m.getName().equals("getExplainRefTables") ? new TablesImpl(new TableImpl[0]) : null);
		return (ExplainInfo) Proxy.newProxyInstance(IndexAdvisorTest.class.getClassLoader(),
				new Class[] { ExplainInfo.class },
				(p, m, a) -> m.getName().equals("getExplainStatement") ? stmt : null);
	}
}
