/*
 * Parses each statement with a null connection and runs the LUW query rewrite analyzer on it, then
 * compares the warnings as rule:message:severity strings in the order the analysis returns them.
 * The second test calls initialize on one analyzer and expects that setting to reach the fresh
 * analyzer that advise creates, so the setting is shared and has to be restored afterwards.
 */
package com.ibm.datatools.dsoe.qa.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.parse.luw.impl.Parser;
import com.ibm.datatools.dsoe.qa.common.QueryRewriteAnalysisInfo;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarning;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** Query rewrite advice on LUW statements parsed offline: the rules' warnings by message. */
class QueryRewriteLUWAnalyzerTest {

	private static List<String> advise(String text) throws Exception {
		SQL sql = SQLManager.create(text, new HashMap());
		Properties options = new Properties();
		options.setProperty("SCHEMA", "U1");
		options.setProperty("POSTPARSE", "NO");
		new Parser().process(null, sql, options);
		new QueryRewriteLUWAnalyzer().process(null, sql, new Properties());
		QueryRewriteAnalysisInfo info = (QueryRewriteAnalysisInfo) sql.getInfo(QueryRewriteAnalysisInfo.class.getName());
		// A failed or cancelled analysis stops the test here instead of giving an empty list.
		assertSame(SQLInfoStatus.COMPLETED, info.getStatus());
		List<String> found = new ArrayList<String>();
		Iterator<QueryRewriteWarning> it = info.getQueryRewriteWarnings().iterator();
		while (it.hasNext()) {
			QueryRewriteWarning w = it.next();
			found.add(w.getRuleName() + ":" + w.getMessage().getResourceID() + ":" + w.getWarningSeverity());
		}
		return found;
	}

	@Test
	void advisesOnTheStarTheCartesianJoinAndPredicateExpressions() throws Exception {
		assertEquals(List.of("Select:STAR_IN_SELECT_LIST:LOW", "PredExprCol:PRED_EXPR_COL:LOW"),
				advise("SELECT * FROM T1 WHERE C1 + 1 = 5"));
		// one warning for each table without a join predicate; LOCATE(...) > 0 is better as LIKE
		assertEquals(List.of("CartesianJoin:CARTESIAN_JOIN:MEDIUM", "CartesianJoin:CARTESIAN_JOIN:MEDIUM", "PredExpr:PREDICATE_EXPR:MEDIUM"),
				advise("SELECT T1.C1 FROM T1, T2 WHERE LOCATE('abc', T1.C2) > 0"));
		// The join predicate between T1 and T2 removes both Cartesian warnings, and T1.C2 = 5
		// compares a bare column, so nothing is flagged.
		assertEquals(List.of(), advise("SELECT T1.C1 FROM T1, T2 WHERE T1.C1 = T2.C1 AND T1.C2 = 5"));
	}

	@Test
	void aRuleTurnedOffGivesNoWarningAndABadSettingIsRefused() throws Exception {
		QueryRewriteLUWAnalyzer analyzer = new QueryRewriteLUWAnalyzer();
		Properties off = new Properties();
		off.setProperty("Select", "NO");
		Properties on = new Properties();
		on.setProperty("Select", "YES");
		try {
			analyzer.initialize(off);
			// With Select off, the star warning drops out and only the expression warning is left.
			assertEquals(List.of("PredExprCol:PRED_EXPR_COL:LOW"), advise("SELECT * FROM T1 WHERE C1 + 1 = 5"));
		} finally {
			// Runs even when the assertion fails, so later tests see the Select rule enabled.
			analyzer.initialize(on);
		}
		Properties bad = new Properties();
		bad.setProperty("Select", "SOMETIMES");
		// A value such as SOMETIMES is refused with an InvalidConfigurationException whose message
		// is INVALID_CONFIG.
		InvalidConfigurationException e = assertThrows(InvalidConfigurationException.class, () -> analyzer.initialize(bad));
		assertEquals("INVALID_CONFIG", e.getOSCMessage().getResourceID());
	}
}
