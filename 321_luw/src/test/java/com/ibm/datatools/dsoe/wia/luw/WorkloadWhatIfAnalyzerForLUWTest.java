/*
 * Tests the LUW workload what-if analyzer against an in-memory H2 database in DB2 mode, with the
 * workload built as a dynamic proxy. The sql helper makes statements that carry INSTID and
 * NUM_EXECUTIONS attributes. The workload helper serves those statements through a proxied
 * collection and iterator, returns a completed explain only for statements in the explained list,
 * and copies what addWorkloadInfo receives into a list the test owns. The first two tests run
 * process end to end, and the third feeds hand-built per-statement results into addStatementResult
 * to check how they merge.
 */
package com.ibm.datatools.dsoe.wia.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadInfoLUW;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.common.imp.WIARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatus;
import com.ibm.datatools.dsoe.wia.common.imp.WhatIfAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.luw.impl.WorkloadWhatIfAnalysisInfoForLUWImpl;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The LUW workload what-if (test candidate indexes) on H2: statements with no explain are left
 * out and the result is kept with the workload under WTCI (in the stream form the LUW workload
 * saves), a statement the what-if fails on fails the run, and the statements' results make one
 * workload result.
 */
class WorkloadWhatIfAnalyzerForLUWTest {

	/**
	 * The attribute map stores the instance id under INSTID and the run count under
	 * NUM_EXECUTIONS; the third test reads them back as the merged statement's instance id and
	 * frequency, e.g. sql(11, 4, ...) gives 11 and 4.
	 */
	private static SQL sql(int instId, int executions, String text) {
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("INSTID", instId);
		attrs.put("NUM_EXECUTIONS", executions);
		return SQLManager.create(text, attrs);
	}

	/** a workload of the given statements, the explained ones explained; what it keeps goes to kept */
	private static Workload workload(List<SQL> statements, List<SQL> explained, List<Object> kept) {
		// Any Workload method not matched below returns null, so the analyzer sees only the
		// statements, the explain infos, the name W1 and the id 7 that these cases give.
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class[] { Workload.class }, (p, m, args) -> {
			switch (m.getName()) {
			case "getStatements":
				// The collection answers only iterator, and each call makes a fresh iterator over
				// the list, so the statements can be walked more than once.
				return Proxy.newProxyInstance(SQLCollection.class.getClassLoader(), new Class[] { SQLCollection.class }, (p1, m1, a) -> {
					if (!m1.getName().equals("iterator"))
						return null;
					Iterator<SQL> it = statements.iterator();
					// hasNext is passed through and every other iterator method is treated as
					// next.
					return Proxy.newProxyInstance(SQLIterator.class.getClassLoader(), new Class[] { SQLIterator.class },
							(p2, m2, a2) -> m2.getName().equals("hasNext") ? (Object) it.hasNext() : it.next());
				});
			case "getExplainInfo":
				// contains compares the SQL objects with equals; a statement not in explained gets
				// null, which is how the first test has no explained statement.
				return explained.contains(args[0]) ? new ExplainInfoImpl() {
					{
						// The instance initializer of the anonymous subclass sets only the status
						// field, so the explain reads as COMPLETED with nothing else filled in.
						status = SQLInfoStatus.COMPLETED;
					}
				} : null;
			case "addWorkloadInfo":
				// as the LUW workload keeps an advisor's result: its stream form, with its version
				WorkloadInfoLUW info = (WorkloadInfoLUW) args[1];
				assertTrue(info.toStream().read() != -1);
				// kept receives three entries in this order: the info type, the info object itself
				// and its version, which the first test compares against WTCI, info and 3L.
				kept.addAll(Arrays.asList(args[0], info, info.getVersion()));
				return null;
			case "getName":
				return "W1";
			case "getId":
				// This is returned as the Integer 7, and the first test expects the WORKLOAD_ID
				// configuration to hold it as the string "7".
				return 7;
			default:
				return null;
			}
		});
	}

	@Test
	void statementsWithNoExplainAreLeftOutAndTheResultIsKeptUnderWTCI() throws Exception {
		// Each test names its own in-memory database, so the two tests do not share tables.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:wtciluw1;MODE=DB2")) {
			List<Object> kept = new ArrayList<Object>();
			Workload wl = workload(Arrays.asList(sql(1, 2, "SELECT 1 FROM SYSIBM.SYSDUMMY1")), new ArrayList<SQL>(), kept);
			Properties props = new Properties();
			// version_id becomes the version of the kept info, which is checked below as the long
			// 3.
			props.setProperty("version_id", "3");

			WorkloadWhatIfAnalysisInfoForLUWImpl info = (WorkloadWhatIfAnalysisInfoForLUWImpl) new WorkloadWhatIfAnalyzerForLUW()
					.process(c, wl, props);

			assertEquals(WIAStatus.COMPLETED, info.getWIAStatus());
			// No statement had an explain, so none is in the result, yet the status is COMPLETED
			// and the result is still kept.
			assertTrue(info.getStatements().isEmpty());
			assertEquals("7", info.getConfigurations().get("WORKLOAD_ID"));
			assertEquals(Arrays.asList(WorkloadInfoType.WTCI, info, 3L), kept);
		}
	}

	@Test
	void aStatementTheWhatIfCannotRunFailsTheRunAndKeepsNothing() throws Exception {
		// the what-if's set-up asks the server for its CURRENT SQLID, which H2 has not: the explained statement fails
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:wtciluw2;MODE=DB2")) {
			List<Object> kept = new ArrayList<Object>();
			SQL stmt = sql(1, 2, "SELECT 1 FROM SYSIBM.SYSDUMMY1");
			// This time the statement is in the explained list, so the analyzer goes on to run the
			// what-if on it.
			Workload wl = workload(Arrays.asList(stmt), Arrays.asList(stmt), kept);

			WorkloadWhatIfAnalysisInfoForLUWImpl info = (WorkloadWhatIfAnalysisInfoForLUWImpl) new WorkloadWhatIfAnalyzerForLUW()
					.process(c, wl, new Properties());

			assertEquals(WIAStatus.FAILED, info.getWIAStatus());
			// A failed run passes nothing to addWorkloadInfo and leaves the connection in
			// auto-commit mode.
			assertTrue(kept.isEmpty());
			assertTrue(c.getAutoCommit());
		}
	}

	/** one statement's what-if result as the one-statement what-if makes it: its statement numbered 1 */
	private static WhatIfAnalysisInfoImpl statementResult(double before, double after, String... indexes) {
		WhatIfAnalysisInfoImpl info = new WhatIfAnalysisInfoImpl();
		// The helper writes into info; the statement is added before its indexes so that each
		// index can be tied to it.
		WIAInfoHelper helper = new WIAInfoHelper(info);
		WIAStatementImpl stmt = new WIAStatementImpl();
		stmt.setInstanceID(1);
		stmt.setFrequency(1);
		stmt.setOriginalEstimatedCost(before);
		stmt.setFinalEstimatedCost(after);
		helper.addStatement(stmt);
		// Each index gets creator U1, so the helper knows it as U1.<name>, as the
		// getIndex("U1.VIX1") lookup below shows.
		for (String name : indexes) {
			WIARecommendedIndexImpl ix = new WIARecommendedIndexImpl();
			ix.setCreator("U1");
			ix.setName(name);
			helper.addIndexRelatedSQL(ix, stmt);
			helper.addIndex(ix);
		}
		return info;
	}

	@Test
	void anIndexTriedByTwoStatementsStandsOnceWithBoth() {
		WorkloadWhatIfAnalysisInfoForLUWImpl info = new WorkloadWhatIfAnalysisInfoForLUWImpl();
		WIAInfoHelper helper = new WIAInfoHelper(info);

		// VIX1 comes in both results and VIX2 only in the second, so the merge should give two
		// statements and two indexes. The statements take ids 11 and 12 and frequency 4 from the
		// SQL attributes, not the 1 set in statementResult.
		WorkloadWhatIfAnalyzerForLUW.addStatementResult(helper, sql(11, 4, "SELECT C1 FROM U1.T1"), statementResult(40, 10, "VIX1"));
		WorkloadWhatIfAnalyzerForLUW.addStatementResult(helper, sql(12, 1, "SELECT C2 FROM U1.T1"), statementResult(20, 5, "VIX1", "VIX2"));

		assertEquals(2, info.getStatements().size());
		Iterator<WIAStatement> stmts = info.getStatements().iterator();
		WIAStatement first = stmts.next();
		assertEquals(11, first.getInstanceID());
		assertEquals(4, first.getFrequency());
		assertEquals(12, stmts.next().getInstanceID());
		assertEquals(2, info.getRecommendedIndexes().size());
		WIARecommendedIndex vix1 = (WIARecommendedIndex) helper.getIndex("U1.VIX1");
		// VIX1 is linked to both statements, and its first link is the very object of merged
		// statement 11, not the one built in statementResult.
		assertEquals(2, vix1.getRelevantSQLStatements().size());
		assertSame(first, vix1.getRelevantSQLStatements().iterator().next());
	}
}
