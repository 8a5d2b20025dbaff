/*
 * Builds an explain plan in memory, attaches it to an SQL and runs the LUW analyzer over it, once
 * for each way the scan's single predicate can be applied. analyze wires the operators, predicate,
 * index and table reference into one statement, and each test checks the warnings it returns.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarning;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWWarning;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;

import java.util.HashMap;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The non-matching index scan rule of the LUW access path analysis on the plan of a one-table
 * query read through an index (RETURN over IXSCAN of U1.IX1): a scan none of whose predicates
 * is applied as a start or stop key is non-matching and warned of; a scan with a start key is not.
 */
class NonMatchingIndexScanAnalysisTest {

	/**
	 * Each operator points back to the statement, which lists both operators and names operator 1
	 * as its top.
	 */
	private static AccessPathWarnings analyze(AppliedType howApplied) throws Exception {
		ExplainStatementImpl statement = new ExplainStatementImpl();
		ExplainOperatorImpl ret = new ExplainOperatorImpl();
		ret.setOperatorId(1);
		ret.setOperatorType(OperatorType.RETURN);
		ExplainOperatorImpl scan = new ExplainOperatorImpl();
		scan.setOperatorId(2);
		scan.setOperatorType(OperatorType.IXSCAN);
		ExplainPredicateImpl predicate = new ExplainPredicateImpl();
		// Operator ID 2 ties this application of the predicate to the scan, so howApplied decides
		// whether the scan matches.
		predicate.addHowApplied(2, howApplied);
		scan.setExplainPredicates(new ExplainPredicateImpl[] { predicate });
		ret.setExplainStatement(statement);
		scan.setExplainStatement(statement);
		statement.setExpOperators(new ExplainOperatorImpl[] { ret, scan });
		statement.setTopOperator(ret);
		IndexImpl index = new IndexImpl();
		index.setSchema("U1");
		index.setName("IX1");
		statement.setExpRefIndexes(new IndexImpl[] { index });
		statement.setTableRefs(new TableRefImpl[] { new TableRefImpl() });

		ExplainInfoImpl explain = new ExplainInfoImpl();
		explain.setExplainStatement(statement);
		// The status and DB version 9.7 are set as a finished explain would carry them.
		explain.setStatus(SQLInfoStatus.COMPLETED);
		explain.setDBMajorVersion(9);
		explain.setDBMinorVersion(7);
		SQL sql = SQLManager.create("SELECT C2 FROM U1.T1 WHERE C2 > 5", new HashMap());
		sql.addInfo(explain);

		// No connection is passed and the properties are empty, so only the plan built above is
		// analyzed. The result is read back from the SQL under the analysis info's class name.
		new AccessPathLUWAnalyzer().process(null, sql, new Properties());
		AccessPathAnalysisInfo apa = (AccessPathAnalysisInfo) sql.getInfo(AccessPathAnalysisInfo.class.getName());
		assertSame(SQLInfoStatus.COMPLETED, apa.getStatus());
		return apa.getAccessPathWarnings();
	}

	@Test
	void aScanWithoutStartOrStopKeysIsWarnedOf() throws Exception {
		// SARG is neither a start key nor a stop key, so operator 2 is non-matching and the single
		// warning names it.
		AccessPathWarnings warnings = analyze(AppliedType.SARG);
		assertEquals(1, warnings.size());
		AccessPathWarning warning = warnings.iterator().next();
		assertEquals("NONMATCHINGIXSCAN", warning.getMessage().getResourceID());
		assertSame(AccessPathWarningSeverity.LOW, warning.getWarningSeverity());
		assertEquals(2, ((AccessPathLUWWarning) warning).getOperatorIDs()[0]);
	}

	@Test
	void aScanWithAStartKeyIsMatching() throws Exception {
		// A START key makes the scan matching, so no rule warns at all.
		assertEquals(0, analyze(AppliedType.START).size());
	}
}
