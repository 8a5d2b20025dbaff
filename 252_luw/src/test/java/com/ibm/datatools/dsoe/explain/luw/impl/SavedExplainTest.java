/*
 * Checks that an LUW explain survives being saved and reopened. Each test seeds one statement's
 * explain rows in an in-memory H2 database, and SavedExplainRows reads them with the explainer's
 * SQL into an XML file. The assertions then walk the plan rebuilt from that file, or from the text
 * it saves.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Opening a saved LUW explain: the explain rows are seeded in H2 as EXPLAIN would have written
 * them, read by the explainer's own SQL and kept as an explain does, saved, and the access plan is
 * built again from the file.
 */
class SavedExplainTest {

	/**
	 * Seeds a RETURN operator fed by a TBSCAN and returns the plan as loaded back from the explain
	 * file in dir; the first and third tests share it.
	 */
	private static ExplainInfoImpl saveAndOpen(Path dir) throws Exception {
		// DB2 mode plus NON_KEYWORDS lets DISTINCT, a column of EXPLAIN_OBJECT, and VALUE serve as
		// names. The in-memory database goes away when this connection closes, so the returned
		// info depends on the file alone.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:luwexplain;MODE=DB2;NON_KEYWORDS=DISTINCT,VALUE")) {
			Statement s = SavedExplainRows.createTables(c);
			String keyValues = SavedExplainRows.KEY_VALUES;
			s.execute("INSERT INTO EXPLAIN_STATEMENT VALUES(" + keyValues + ", 1, '', 'S', 'N', 'N', 15.5, 'SELECT C1 FROM U1.T1', 1)");
			// After the key come id, type, total, IO and CPU cost, then first-row cost, buffers
			// and the remote and communication costs; RETURN has IO 2 and CPU 1000, TBSCAN has CPU
			// 900.
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + keyValues + ", 1, 'RETURN', 15.5, 2, 1000, 7, 1, 0, 0, 0)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + keyValues + ", 2, 'TBSCAN', 15.5, 2, 900, 7, 1, 0, 0, 0)");
			// Stream 1 goes from operator 2 to operator 1 (both of source and target type O),
			// which makes the TBSCAN the input of RETURN.
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + keyValues + ", 1, 'O', 2, 'O', 1, NULL, NULL, 100, 1, -1, '+Q1.C1', 'HEXP')");
			s.execute("INSERT INTO EXPLAIN_ARGUMENT VALUES(" + keyValues + ", 2, 'PREFETCH', 'SEQUENTIAL', NULL)");
			return SavedExplainRows.saveAndOpen(c, dir, "SELECT C1 FROM U1.T1", null);
		}
	}

	@Test
	void opensASavedExplainAsItsAccessPlan(@TempDir Path dir) throws Exception {
		ExplainInfoImpl info = saveAndOpen(dir);
		ExplainStatement stmt = info.getExplainStatement();
		assertEquals("SELECT C1 FROM U1.T1", info.getSqlText());
		assertEquals(15.5, stmt.getTotalCost(), 0.001);
		assertEquals(2, stmt.getExplainOperators().size());
		ExplainOperator top = stmt.getTopOperator();
		assertSame(OperatorType.RETURN, top.getType());
		ExplainOperator scan = (ExplainOperator) top.getInputStreams().iterator().next().getSource();
		assertSame(OperatorType.TBSCAN, scan.getType());
		assertEquals("SEQUENTIAL", com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper.getArgumentValue(scan,
				com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType.PREFETCH));
	}

	@Test
	void aStreamCarriesThePredicateItsRowNames(@TempDir Path dir) throws Exception {
		ExplainInfoImpl info;
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:luwexplainpred;MODE=DB2;NON_KEYWORDS=DISTINCT,VALUE")) {
			Statement s = SavedExplainRows.createTables(c);
			String keyValues = SavedExplainRows.KEY_VALUES;
			s.execute("INSERT INTO EXPLAIN_STATEMENT VALUES(" + keyValues + ", 1, '', 'S', 'N', 'N', 15.5, 'SELECT C1 FROM U1.T1 WHERE C1 = 5', 1)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + keyValues + ", 1, 'RETURN', 15.5, 2, 1000, 7, 1, 0, 0, 0)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + keyValues + ", 2, 'TBSCAN', 15.5, 2, 900, 7, 1, 0, 0, 0)");
			s.execute("INSERT INTO EXPLAIN_PREDICATE VALUES(" + keyValues + ", 2, 7, 'SARG', 'R', 'EQ', 'N', 0.04, '(Q1.C1 = 5)', 0, 0)");
			// PREDICATE_ID 7 names the predicate seeded on operator 2, which is how the assertion
			// reaches that predicate from the stream.
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + keyValues + ", 1, 'O', 2, 'O', 1, NULL, NULL, 4, 1, 7, '+Q1.C1', 'HEXP')");
			info = SavedExplainRows.saveAndOpen(c, dir, "SELECT C1 FROM U1.T1 WHERE C1 = 5", null);
		}
		ExplainStream stream = info.getExplainStatement().getTopOperator().getInputStreams().iterator().next();
		assertEquals(7, stream.getExplainPredicate().getID());
	}

	/** the explain text a workload keeps with its statement (save()) loads back to the same plan and its costs */
	@Test
	void theExplainKeptAsTextLoadsBackToTheSamePlan(@TempDir Path dir) throws Exception {
		// save() returns the explain as text, and load(kept, null) rebuilds the plan from that
		// text alone.
		StringBuffer kept = saveAndOpen(dir).save();

		ExplainInfoImpl info = new ExplainInfoImpl();
		info.load(kept, null);
		ExplainStatement stmt = info.getExplainStatement();
		assertEquals("SELECT C1 FROM U1.T1", info.getSqlText());
		assertEquals(2, stmt.getExplainOperators().size());
		assertEquals(15.5, stmt.getTotalCost(), 0.001);
		// The expected 2 and 1000 are RETURN's own IO and CPU costs; summing both operators would
		// give 4 and 1900.
		assertEquals(2, stmt.getTotalIOCost(), 0.001);
		assertEquals(1000, stmt.getTotalCPUCost(), 0.001);
	}
}
