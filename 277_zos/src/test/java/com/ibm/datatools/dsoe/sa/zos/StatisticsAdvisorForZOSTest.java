/*
 * Builds a saved explain as XML, loads it into an ExplainInfoImpl, attaches it to an SQL, runs the
 * advisor on an in-memory H2 connection, and checks the StatisticsAnalysisInfo the advisor adds to
 * that SQL. Each test changes only the COLCARDF of column C1 against a table cardinality of
 * 100000: -1, 200000 or 20. The last test runs the advisor twice on one connection to compare the
 * warnings of each run.
 */
package com.ibm.datatools.dsoe.sa.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.sa.zos.impl.StatisticsAnalysisInfoImpl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Statistics advice on an explained statement (a saved explain of a table space scan of U1.T1
 * with a predicate on its column C1): H2 stands in for the server the advisor asks for the time
 * and for the saved statistics profiles.
 */
class StatisticsAdvisorForZOSTest {

	/** the columns the explainer's SQL sqlNo selects (DB2 10), as an explain saves them */
	private static Set<String> columns(int sqlNo) {
		// The LinkedHashSet keeps the columns in select order and drops a repeated alias.
		Set<String> cols = new LinkedHashSet<String>();
		// Every word following AS, in any case, is taken as a result column name.
		Matcher m = Pattern.compile("(?i)\\bAS\\s+([A-Z_0-9]+)").matcher(ExplainerSQLs.getSQL(sqlNo, null, "U1", false, true, 10));
		while (m.find())
			cols.add(m.group(1).toUpperCase());
		return cols;
	}

	/**
	 * One SQL element with its number, key and comma-separated column list, and one R element per
	 * row. Each row starts with every column at "0", then takes its name-value pairs. A name not
	 * in cols is appended after the others. The pairs must come in twos, or nameValues[i + 1] runs
	 * past the array.
	 */
	private static String section(int sqlNo, String key, Set<String> cols, String[]... rows) {
		StringBuilder sb = new StringBuilder("<SQL no=\"" + sqlNo + "\" key=\"" + key + "\" cols=\"" + String.join(",", cols) + "\">");
		for (String[] nameValues : rows) {
			Map<String, String> values = new LinkedHashMap<String, String>();
			for (String c : cols)
				values.put(c, "0");
			for (int i = 0; i < nameValues.length; i += 2)
				values.put(nameValues[i], nameValues[i + 1]);
			sb.append("<R");
			for (Map.Entry<String, String> e : values.entrySet())
				sb.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
			sb.append("/>");
		}
		return sb.append("</SQL>").toString();
	}

	/**
	 * The one-row form, with the columns taken from the explainer's own SQL.
	 */
	private static String section(int sqlNo, String key, String... nameValues) {
		return section(sqlNo, key, columns(sqlNo), nameValues);
	}

	/**
	 * The column section (3) is given this explicit list instead of one read from the explainer's
	 * SQL.
	 */
	private static final Set<String> COLUMN_COLS = new LinkedHashSet<String>(java.util.List.of("NAME", "COLNO", "COLTYPE", "LENGTH",
			"SCALE", "NULLS", "CCSID", "DEFAULT", "DEFAULTVALUE", "HIGH2KEY", "LOW2KEY", "COLCARDF", "STATSTIME", "STATS_FORMAT",
			"PARTKEY_COLSEQ", "PARTKEY_ORDERING", "UPDATES", "KEYSEQ", "FOREIGNKEY", "FLDPROC", "COLSTATUS", "LENGTH2"));

	/** statistics collected yesterday: not obsolete */
	private static final String STATS_TIME = new java.sql.Timestamp(System.currentTimeMillis() - 24L * 60 * 60 * 1000).toString();

	/**
	 * The explain holds a scan of U1.T1 (100000 rows, 5000 pages) with C2 at 50 distinct values
	 * and an equal predicate on C1 of filter factor 0.04. c1Card becomes the COLCARDF of C1.
	 */
	private static SQL explained(String c1Card) throws Exception {
		StringBuffer explain = new StringBuffer("<EPData><ExplainInfo sqlText=\"SELECT C2 FROM U1.T1 WHERE C1 = 5\" dbVersion=\"DSN10015\" db2Version=\"10\" db2Mode=\"5\" status=\"Completed\" beginTime=\"2024-01-02 03:05:00.0\">"
				+ "<ExplainParameters QUERYNO=\"1\" SQLID=\"U1\" SCHEMA=\"U1\"/></ExplainInfo>"
				+ section(1, "NO", "PQUERYNO", "1", "PQBLOCKNO", "1", "PPLANNO", "1", "PBIND_TIME", "2024-01-02 03:04:05.0", "PACCESSTYPE", "R",
						"PTNAME", "T1", "PCREATOR", "U1", "PTABNO", "1", "PTABLE_TYPE", "T", "PQBLOCK_TYPE", "SELECT")
				+ section(2, "U1.T1", "BCREATOR", "U1", "BNAME", "T1", "BTYPE", "T", "BCARDF", "100000", "BNPAGESF", "5000", "BCOLCOUNT", "2",
						"BSTATSTIME", STATS_TIME, "BALTEREDTS", STATS_TIME, "BDBNAME", "DB1", "BTSNAME", "TS1")
				+ section(3, "U1.T1", COLUMN_COLS,
						new String[] { "NAME", "C1", "COLNO", "1", "COLTYPE", "INTEGER", "LENGTH", "4", "NULLS", "N", "DEFAULT", "N",
								"COLCARDF", c1Card, "STATSTIME", STATS_TIME, "HIGH2KEY", "", "LOW2KEY", "", "DEFAULTVALUE", "" },
						new String[] { "NAME", "C2", "COLNO", "2", "COLTYPE", "INTEGER", "LENGTH", "4", "NULLS", "N", "DEFAULT", "N",
								"COLCARDF", "50", "STATSTIME", STATS_TIME, "HIGH2KEY", "", "LOW2KEY", "", "DEFAULTVALUE", "" })
				+ section(14, "DB1.TS1", "SDBNAME", "DB1", "SNAME", "TS1", "SCREATOR", "U1", "SBPOOL", "BP0", "SPARTITIONS", "0",
						"SSTATSTIME", STATS_TIME)
				+ section(6, "NO", "STMT_TYPE", "SELECT", "COST_CATEGORY", "A", "PROCMS", "1", "PROCSU", "1", "REASON", "", "GROUP_MEMBER", "",
						"EXPLAIN_TIME", "2024-01-02 03:04:05.0", "TOTAL_COST", "10")
				+ section(7, "NO", "QBLOCKNO", "1", "TIMES", "1", "ROWCOUNT", "100000", "ATOPEN", "N", "CONTEXT", "TOP LEVEL",
						"DOATOPEN_PARENT", "0", "QBLOCK_TYPE", "SELECT", "PARENT", "0")
				+ section(9, "NO", "PQBLOCKNO", "1", "PPREDNO", "1", "PTYPE", "EQUAL", "PFILTER_FACTOR", "0.04", "PBOOLEAN_TERM", "Y",
						"PTEXT", "U1.T1.C1=5", "PPARENT_PNO", "0", "PLEFT_HAND_SIDE", "C1", "PRIGHT_HAND_SIDE", "VALUE", "PJOIN", "N",
						"PAFTER_JOIN", " ", "PADDED_PRED", "N", "PREDUNDANT_PRED", "N", "PDIRECT_ACCESS", "N", "PKEYFIELD", "N", "PMARKER", "N",
						"PNEGATION", "N", "PLITERALS", "5", "PLHS_TABNO", "1", "PRHS_TABNO", "0", "PLHS_QBNO", "1", "PRHS_QBNO", "0",
						"PCLAUSE", "WHERE", "PSEARCHARG", "N", "FSTAGE", "Stage 1", "FPLANNO", "1", "FORDERNO", "1", "FMIXOPSEQNO", "0")
				+ "</EPData>");
		ExplainInfoImpl explainInfo = new ExplainInfoImpl();
		// The explain text is loaded with a null second argument.
		explainInfo.load(explain, null);
		SQL sql = SQLManager.create("SELECT C2 FROM U1.T1 WHERE C1 = 5", new HashMap());
		sql.addInfo(explainInfo);
		return sql;
	}

	private static Connection server() throws Exception {
		// An unnamed-delay H2 in-memory database is dropped once its last connection closes, so
		// each call of advise starts with an empty one.
		Connection c = DriverManager.getConnection("jdbc:h2:mem:zossa;MODE=DB2");
		Statement s = c.createStatement();
		s.execute("CREATE SCHEMA IF NOT EXISTS DB2OSC");
		// The profile table is created empty, so the advisor finds no saved statistics profile.
		s.execute("CREATE TABLE IF NOT EXISTS DB2OSC.DSN_SA_PROFILES(CREATOR VARCHAR(128), NAME VARCHAR(128), PROFILE CLOB)");
		return c;
	}

	private static StatisticsAnalysisInfo advise(String c1Card) throws Exception {
		// try-with-resources closes the connection, and with it the database, once the advice is
		// read.
		try (Connection c = server()) {
			SQL sql = explained(c1Card);
			new StatisticsAdvisorForZOS().process(c, sql, new Properties());
			// The advisor stores its result on the SQL under the interface's class name.
			return (StatisticsAnalysisInfo) sql.getInfo(StatisticsAnalysisInfo.class.getName());
		}
	}

	/**
	 * Collapses every run of whitespace in each RUNSTATS text to one space and trims it, one
	 * command per line, so multi-line command text compares as a single line.
	 */
	private static String commands(Recommendation recommendation) {
		StringBuilder sb = new StringBuilder();
		RunstatsCommandsIterator it = recommendation.getRunstatsCommands().iterator();
		while (it.hasNext())
			sb.append(it.next().getText().replaceAll("\\s+", " ").trim()).append('\n');
		return sb.toString();
	}

	@Test
	void advisesRunstatsForTheColumnOfAPredicateWithoutStatistics() throws Exception {
		// A COLCARDF of -1 marks C1 as having no statistics, so the repair is a RUNSTATS of that
		// one column.
		StatisticsAnalysisInfo info = advise("-1");
		assertEquals(SQLInfoStatus.COMPLETED, info.getStatus());
		SATable table = info.getExplanation().getTables().iterator().next();
		assertEquals("U1.T1", table.getCreator() + "." + table.getName());
		assertTrue(table.isProblematic());
		SAColgroup c1 = table.getColgroups().iterator().next();
		assertEquals("C1", c1.getName());
		assertTrue(c1.getMissingUniformStats());
		assertEquals("RUNSTATS TABLESPACE \"DB1\".\"TS1\" TABLE(\"U1\".\"T1\") COLUMN(\"C1\") SHRLEVEL CHANGE REPORT YES UPDATE ALL HISTORY NONE\n",
				commands(info.getRepairRecommendation()));
		assertEquals(0, info.getConflicts().size());
	}

	@Test
	void aColumnCardinalityAboveTheTablesIsAConflict() throws Exception {
		// 200000 is twice the table's 100000 rows, which is reported as the one conflict.
		StatisticsAnalysisInfo info = advise("200000");
		assertEquals(1, info.getConflicts().size());
		Conflict conflict = info.getConflicts().iterator().next();
		assertEquals(ConflictReason.TABCARD_LESS_THAN_COLCARD, conflict.getReason());
		assertEquals("C1", conflict.getColgroup1().getName());
		// both collected by the same RUNSTATS (within the tolerated period): tolerated
		assertTrue(conflict.isPeriodTolerant());
		// Being period-tolerant, the conflict does not make the table problematic.
		assertFalse(conflict.getTable().isProblematic());
	}

	@Test
	void aColumnOfFewValuesIsSkewedAndGetsItsFrequentValues() throws Exception {
		// 20 distinct values in 100000 rows is far below the table cardinality, so C1 counts as
		// point-skewed.
		StatisticsAnalysisInfo info = advise("20");
		assertEquals(0, info.getConflicts().size());
		SATable table = info.getExplanation().getTables().iterator().next();
		assertFalse(table.getObsolete());
		SAColgroup c1 = table.getColgroups().iterator().next();
		assertTrue(c1.getPointSkew());
		assertEquals(PointSkewReason.COLCARD_FAR_LESS_THAN_TABCARD, c1.getPointSkewReason());
		assertTrue(c1.getMissingFreqStats());
		assertTrue(commands(info.getRepairRecommendation()).contains("COLGROUP(\"C1\") FREQVAL COUNT 10"));
	}

	@Test
	void aWrongParameterWarnsOnlyTheRunItIsGivenTo() throws Exception {
		Properties wrong = new Properties();
		// maybe is not an accepted value for this parameter and gives exactly one warning.
		wrong.setProperty("COMMON_ENABLE_XML", "maybe");
		try (Connection c = server()) {
			SQL sql = explained("20");
			new StatisticsAdvisorForZOS().process(c, sql, wrong);
			StatisticsAnalysisInfoImpl info = (StatisticsAnalysisInfoImpl) sql.getInfo(StatisticsAnalysisInfo.class.getName());
			assertEquals(1, info.getWarnings().size());

			// A fresh SQL, so the second run's information does not mix with the first one's.
			sql = explained("20");
			new StatisticsAdvisorForZOS().process(c, sql, new Properties());
			info = (StatisticsAnalysisInfoImpl) sql.getInfo(StatisticsAnalysisInfo.class.getName());
			assertEquals(0, info.getWarnings().size());
		}
	}
}
