/*
 * Builds statements in memory from hand-written explain XML and a fixed parse tree, runs the query
 * rewrite analyzer on each, and wraps each result in a workload statement. The helpers feed one
 * another: columns lists an explainer SQL's columns, section writes one saved row for it,
 * predicates merges rows into a single predicate section, explained attaches explain and parse to
 * a SQL, and analyzed runs the analyzer. Two further tests cover the summary's round trip through
 * toStream and fromStream, and a rejected configuration file keeping the one loaded before it.
 */
package com.ibm.datatools.dsoe.wqa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalyzer;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.wcc.EventStatusType;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Query rewrite advice on the statements of a workload (saved explains and parses of them): each
 * statement is analyzed as the workload advisor does, and the analysis info filters them by the
 * severity of their warnings and keeps its summary.
 */
class WorkloadQueryAnalysisTest {

	/**
	 * One query block selecting C1 from U1.T1 as table number 1; explained uses it as both the
	 * before and the after stage of the parse, so the two stages are identical.
	 */
	private static final String TREE = "<XMLSELECT><QUERY><SUBQUERY QBNO='1'><SEL-CLAUSE>SELECT <SEL-LIST><LIST-ITEM><COLUMN TNO='1' COLNO='1'>C1</COLUMN></LIST-ITEM></SEL-LIST></SEL-CLAUSE>"
			+ "<FROM-CLAUSE>FROM <TAB-REF TNO='1' TYPE='T'>U1.T1</TAB-REF></FROM-CLAUSE></SUBQUERY></QUERY><SUBQUERY1 QBNO='1' PARENT='0'/>"
			+ "<XMLSUMMARY><SUMMARY NUMQB='1'><QB QBNO='1'><TABLES><TABLE TNO='1' TYPE='T'><CREATOR VALUE='U1'/><NAME VALUE='T1'/><CORR VALUE=''/></TABLE></TABLES></QB></SUMMARY></XMLSUMMARY></XMLSELECT>";

	/** the columns the explainer's SQL sqlNo selects (DB2 10), as an explain saves them */
	private static Set<String> columns(int sqlNo) {
		Set<String> cols = new LinkedHashSet<String>();
		// The case-insensitive pattern takes each identifier after the word AS; upper-casing and
		// the LinkedHashSet keep first-seen order and drop repeats, so "A as pqueryno, B AS
		// PQUERYNO" yields just PQUERYNO.
		Matcher m = Pattern.compile("(?i)\\bAS\\s+([A-Z_0-9]+)").matcher(ExplainerSQLs.getSQL(sqlNo, null, "U1", false, true, 10));
		while (m.find())
			cols.add(m.group(1).toUpperCase());
		return cols;
	}

	/** the saved result of SQL sqlNo run for key: one row of the given values, every other column 0 */
	private static String section(int sqlNo, String key, String... nameValues) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		// Every column starts as "0" so the row has a value for each selected column; the pairs
		// then override, and a name not among the columns is appended after them.
		for (String c : columns(sqlNo))
			values.put(c, "0");
		// Arguments alternate name and value; an odd count reads past the array and throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < nameValues.length; i += 2)
			values.put(nameValues[i], nameValues[i + 1]);
		// The cols attribute lists the same keys, in the same order, as the row's attributes,
		// extra names included.
		StringBuilder sb = new StringBuilder("<SQL no=\"" + sqlNo + "\" key=\"" + key + "\" cols=\"" + String.join(",", values.keySet()) + "\"><R");
		for (Map.Entry<String, String> e : values.entrySet())
			sb.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
		return sb.append("/></SQL>").toString();
	}

	/** the saved predicates of query block 1: one row a predicate (number, text, stage, ADDED_PRED) */
	private static String predicates(String[]... preds) {
		StringBuilder rows = new StringBuilder();
		for (String[] p : preds) {
			// p[0] is the predicate number, p[1] its text, p[2] the stage written to FSTAGE and
			// p[3] the ADDED_PRED flag; the rest describes a boolean-term equal predicate on C1 in
			// the WHERE clause.
			String one = section(9, "NO", "PQBLOCKNO", "1", "PPREDNO", p[0], "PTYPE", "EQUAL", "PFILTER_FACTOR", "0.1", "PBOOLEAN_TERM", "Y",
					"PTEXT", p[1], "PPARENT_PNO", "0", "PLEFT_HAND_SIDE", "C1", "PRIGHT_HAND_SIDE", "VALUE", "PJOIN", "N", "PAFTER_JOIN", " ",
					"PADDED_PRED", p[3], "PREDUNDANT_PRED", "N", "PDIRECT_ACCESS", "N", "PKEYFIELD", "N", "PMARKER", "N", "PNEGATION", "N",
					"PLITERALS", "", "PLHS_TABNO", "1", "PRHS_TABNO", "0", "PLHS_QBNO", "1", "PRHS_QBNO", "0", "PCLAUSE", "WHERE",
					"PSEARCHARG", "N", "FSTAGE", p[2], "FPLANNO", "1", "FORDERNO", "1", "FMIXOPSEQNO", "0");
			// The first predicate keeps its whole section, and each later one adds only its <R
			// .../> row before the closing </SQL>, so two predicates give <SQL ...><R first/><R
			// second/></SQL>. With none the result is empty and the explain has no predicate
			// section.
			if (rows.length() == 0)
				rows.append(one);
			else
				rows.insert(rows.lastIndexOf("</SQL>"), one.substring(one.indexOf("<R"), one.indexOf("</SQL>")));
		}
		return rows.toString();
	}

	/** a statement with the saved explain of a table space scan explained on DB2 version db2, and its parse */
	private static SQL explained(int db2, String predicateSection) throws Exception {
		// The version is spliced into dbVersion, so 10 gives DSN10015; the sections describe a
		// plan row with access type R on U1.T1, the table with 100000 rows in 5000 pages, its
		// table space DB1.TS1, the cost and the query block.
		StringBuffer explain = new StringBuffer("<EPData><ExplainInfo sqlText=\"SELECT C1 FROM U1.T1\" dbVersion=\"DSN" + db2 + "015\" db2Version=\"" + db2 + "\" db2Mode=\"5\" status=\"Completed\" beginTime=\"2024-01-02 03:05:00.0\">"
				+ "<ExplainParameters QUERYNO=\"1\" SQLID=\"U1\" SCHEMA=\"U1\"/></ExplainInfo>"
				+ section(1, "NO", "PQUERYNO", "1", "PQBLOCKNO", "1", "PPLANNO", "1", "PBIND_TIME", "2024-01-02 03:04:05.0", "PACCESSTYPE", "R",
						"PTNAME", "T1", "PCREATOR", "U1", "PTABNO", "1", "PTABLE_TYPE", "T", "PQBLOCK_TYPE", "SELECT")
				+ section(2, "U1.T1", "BCREATOR", "U1", "BNAME", "T1", "BTYPE", "T", "BCARDF", "100000", "BNPAGESF", "5000",
						"BSTATSTIME", "2024-01-01 00:00:00.0", "BALTEREDTS", "2024-01-01 00:00:00.0", "BDBNAME", "DB1", "BTSNAME", "TS1")
				+ section(14, "DB1.TS1", "SDBNAME", "DB1", "SNAME", "TS1", "SCREATOR", "U1", "SBPOOL", "BP0", "SPARTITIONS", "0",
						"SSTATSTIME", "2024-01-01 00:00:00.0")
				+ section(6, "NO", "STMT_TYPE", "SELECT", "COST_CATEGORY", "A", "PROCMS", "1", "PROCSU", "1", "REASON", "", "GROUP_MEMBER", "", "EXPLAIN_TIME", "2024-01-02 03:04:05.0", "TOTAL_COST", "10")
				+ section(7, "NO", "QBLOCKNO", "1", "TIMES", "1", "ROWCOUNT", "100000", "ATOPEN", "N", "CONTEXT", "TOP LEVEL",
						"DOATOPEN_PARENT", "0", "QBLOCK_TYPE", "SELECT", "PARENT", "0")
				+ predicateSection + "</EPData>");
		ExplainInfoImpl explainInfo = new ExplainInfoImpl();
		explainInfo.load(explain, null);
		ParseInfoImpl parseInfo = (ParseInfoImpl) FormatObjectFactory.generate(ParseInfoImpl.class.getName());
		// The parse carries the same begin time as the explain's beginTime attribute.
		parseInfo.load(new StringBuffer("<PARSEINFO STATUS='COMPLETED' QUERYNO='1' BEGINTIMEOFEXPLAININFO='2024-01-02 03:05:00.0'><STAGE_BEFORE>" + TREE
				+ "</STAGE_BEFORE><STAGE_AFTER>" + TREE + "</STAGE_AFTER></PARSEINFO>"));
		SQL sql = SQLManager.create("SELECT C1 FROM U1.T1", new HashMap());
		sql.addInfo(explainInfo);
		sql.addInfo(parseInfo);
		return sql;
	}

	/** a statement of the workload analyzed as WorkloadQueryAnalysisInfoGenerator does it */
	private static WQAStatementImpl analyzed(int id, String[]... preds) throws Exception {
		SQL sql = explained(10, predicates(preds));
		// No connection and empty properties, so the analysis has only the attached infos; its
		// result is read back from the statement by class name.
		new QueryRewriteZOSAnalyzer().process(null, sql, new Properties());
		WQAStatementImpl stmt = new WQAStatementImpl();
		stmt.setStatementId(id);
		stmt.setQueryRewriteAnalysisInfo((QueryRewriteZOSAnalysisInfo) sql.getInfo(QueryRewriteZOSAnalysisInfo.class.getName()));
		// Status is 4 when the statement has any warning counted with both filters null, else 0.
		stmt.setStatus(stmt.getNumberOfWarnings(null, null) > 0 ? (short) 4 : (short) 0);
		return stmt;
	}

	@Test
	void statementsAreFilteredByTheSeverityOfTheirWarnings() throws Exception {
		WorkloadQueryAnalysisInfoImpl info = new WorkloadQueryAnalysisInfoImpl();
		// A predicate adding 1 to the column, evaluated at stage 2; it is expected to raise a
		// medium warning and no high one.
		WQAStatementImpl residual = analyzed(1, new String[] { "1", "U1.T1.C1 + 1 = 5", "Stage 2", "N" });
		// No predicates, so no predicate section: this statement is expected to have no warning.
		WQAStatementImpl clean = analyzed(2);
		((com.ibm.datatools.dsoe.wqa.list.WQAStatementsImpl) info.getWQAStatements()).add(residual);
		((com.ibm.datatools.dsoe.wqa.list.WQAStatementsImpl) info.getWQAStatements()).add(clean);

		assertEquals(4, residual.getStatus());
		QueryRewriteZOSWarningSeverity[] medium = { QueryRewriteZOSWarningSeverity.MEDIUM };
		// The first statement filtered for medium severity is expected to be number 1, the one
		// with the stage 2 predicate.
		assertEquals(1, info.getFilteredWQAStatements(null, medium).iterator().next().getStatementId());
		assertEquals(0, info.getNumberOfFilteredWQAStatements(null, new QueryRewriteZOSWarningSeverity[] { QueryRewriteZOSWarningSeverity.HIGH }));
		assertEquals(2, info.getStatementsWithNonWarning().iterator().next().getStatementId());
	}

	@Test
	void theSummaryIsKeptThroughItsStream() throws Exception {
		WorkloadQueryAnalysisInfoImpl info = new WorkloadQueryAnalysisInfoImpl();
		info.setSessionId(7);
		info.setStatus(EventStatusType.RUNNING);
		// Cancelling a running analysis is expected to leave it CANCELLING, and that state to
		// survive the stream.
		info.cancel();
		info.setFinished(3);
		info.setNumberofMediumWarnings(2);
		info.setStmtsWithMediumWarning(1);
		WorkloadQueryAnalysisInfoImpl copy = new WorkloadQueryAnalysisInfoImpl();
		copy.fromStream(info.toStream());
		assertEquals(7, copy.getSessionId());
		assertEquals(EventStatusType.CANCELLING, copy.getStatus());
		assertEquals(3, copy.getNumberOfFinishedStatements());
		assertEquals(2, copy.getNumberofMediumWarnings());
		assertEquals(1, copy.getNumberofStmtsWithMediumWarning());
	}

	@Test
	void aRejectedConfigurationFileLeavesTheLoadedOneInPlace(@TempDir File dir) throws Exception {
		File good = new File(dir, "good.properties");
		Files.writeString(good.toPath(), "SESSION_ID=3\n");
		File bad = new File(dir, "bad.properties");
		// A non-numeric session id, expected to be rejected.
		Files.writeString(bad.toPath(), "SESSION_ID=x\n");
		// The valid file is loaded first so there is a configuration in place for the failed load
		// to keep.
		WorkloadQueryAdvisorConfiguration.load(good.getPath());
		assertThrows(InvalidConfigurationException.class, () -> WorkloadQueryAdvisorConfiguration.load(bad.getPath()));
		assertEquals("3", WorkloadQueryAdvisorConfiguration.listConfig().getProperty("SESSION_ID"));
	}
}
