/*
 * Builds a saved explain by hand as XML, one section for each explainer SQL, and loads it into
 * ExplainInfoImpl. The loaded explain is attached to an SQL, QueryReporter is run, and the
 * QueryReportInfo it adds to that SQL is read back. The column list of each section comes from the
 * explainer's own SQL text, so every column it selects has a value. Other tests cover both
 * writers, the options that pick the report parts, a statement with no explain, refusing output
 * when no format is chosen, the save/load round trip, and comparing column groups.
 */
package com.ibm.datatools.dsoe.report.zos.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.report.common.exception.QueryReportException;
import com.ibm.datatools.dsoe.report.zos.common.ColGroupMcard;
import com.ibm.datatools.dsoe.report.zos.common.TableContent;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The query report of an explained statement (a saved explain of a table space scan with its
 * predicates): the table report and the predicate report, written as HTML and text.
 */
class QueryReportTest {

	/** the columns the explainer's SQL sqlNo selects (DB2 10), as an explain saves them */
	private static Set<String> columns(int sqlNo) {
		// The insertion order keeps the columns in SELECT order, and an alias that appears twice
		// is kept only once.
		Set<String> cols = new LinkedHashSet<String>();
		// Each case-insensitive "AS name" alias is taken and upper-cased. The word boundary keeps
		// words that merely end in AS from matching.
		Matcher m = Pattern.compile("(?i)\\bAS\\s+([A-Z_0-9]+)").matcher(ExplainerSQLs.getSQL(sqlNo, null, "U1", false, true, 10));
		while (m.find())
			cols.add(m.group(1).toUpperCase());
		return cols;
	}

	/** the saved result of SQL sqlNo run for key: one row of the given values, every other column 0 */
	private static String section(int sqlNo, String key, String... nameValues) {
		// Every column starts as "0", and the given pairs then overwrite values in place, so
		// attribute order stays in SELECT order. A name the SELECT lacks is added at the end. For
		// example, section(7, "NO", "QBLOCKNO", "1") sets QBLOCKNO to "1" at its own position.
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (String c : columns(sqlNo))
			values.put(c, "0");
		// nameValues must come as name, value pairs, since each step reads index i + 1.
		for (int i = 0; i < nameValues.length; i += 2)
			values.put(nameValues[i], nameValues[i + 1]);
		// The cols attribute and the single R element's attributes are written from the same map,
		// so names and values line up.
		StringBuilder sb = new StringBuilder("<SQL no=\"" + sqlNo + "\" key=\"" + key + "\" cols=\"" + String.join(",", values.keySet()) + "\"><R");
		for (Map.Entry<String, String> e : values.entrySet())
			sb.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
		return sb.append("/></SQL>").toString();
	}

	/** the saved predicates of query block 1: one row a predicate (number, text, stage, ADDED_PRED) */
	private static String predicates(String[]... preds) {
		StringBuilder rows = new StringBuilder();
		for (String[] p : preds) {
			// p[0] is the predicate number, p[1] the text, p[2] FSTAGE and p[3] PADDED_PRED.
			// Parent number 0 with column C1 on table 1 against a VALUE makes each predicate a
			// top-level simple predicate on U1.T1.
			String one = section(9, "NO", "PQBLOCKNO", "1", "PPREDNO", p[0], "PTYPE", "EQUAL", "PFILTER_FACTOR", "0.1", "PBOOLEAN_TERM", "Y",
					"PTEXT", p[1], "PPARENT_PNO", "0", "PLEFT_HAND_SIDE", "C1", "PRIGHT_HAND_SIDE", "VALUE", "PJOIN", "N", "PAFTER_JOIN", " ",
					"PADDED_PRED", p[3], "PREDUNDANT_PRED", "N", "PDIRECT_ACCESS", "N", "PKEYFIELD", "N", "PMARKER", "N", "PNEGATION", "N",
					"PLITERALS", "", "PLHS_TABNO", "1", "PRHS_TABNO", "0", "PLHS_QBNO", "1", "PRHS_QBNO", "0", "PCLAUSE", "WHERE",
					"PSEARCHARG", "N", "FSTAGE", p[2], "FPLANNO", "1", "FORDERNO", "1", "FMIXOPSEQNO", "0");
			// The first predicate supplies the whole section. Each later one adds only its R
			// element, inserted before the closing SQL tag, so two predicates give one section 9
			// holding two rows.
			if (rows.length() == 0)
				rows.append(one);
			else
				rows.insert(rows.lastIndexOf("</SQL>"), one.substring(one.indexOf("<R"), one.indexOf("</SQL>")));
		}
		return rows.toString();
	}

	/** the warnings of analyzing the saved explain of a table space scan explained on DB2 version db2 */
	private static SQL explained(int db2, String predicateSection) throws Exception {
		// The sections describe one access of U1.T1 with PACCESSTYPE R at table number 1, the
		// table's statistics (BCARDF 100000) in DB1.TS1, that table space, the statement, and
		// query block 1, followed by the predicate section.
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
		// The statement text differs from the explain's sqlText; the report is built from the
		// explain info attached on the next line.
		SQL sql = SQLManager.create("SELECT C1 FROM U1.T1 WHERE C1 + 1 = 5", new HashMap());
		sql.addInfo(explainInfo);
		return sql;
	}

	/**
	 * Predicate 1 is evaluated at "Stage 2" and is not an added predicate.
	 */
	private static final String[] RESIDUAL = { "1", "U1.T1.C1 + 1 = 5", "Stage 2", "N" };

	private static Properties options(String table, String predicate) {
		Properties options = new Properties();
		options.setProperty("QUERY_SHOW_TABLE_REPORT", table);
		options.setProperty("QUERY_SHOW_PREDICATE_REPORT", predicate);
		return options;
	}

	/**
	 * The reporter is always initialized with both parts on. The options given to process decide
	 * which parts are built, as theOptionsChooseTheParts shows with "NO" for tables. The result is
	 * looked up by the interface's class name.
	 */
	private static QueryReportInfo report(SQL sql, Properties options) throws Exception {
		QueryReporter reporter = new QueryReporter();
		reporter.initialize(options("YES", "YES"));
		reporter.process(null, sql, options);
		return (QueryReportInfo) sql.getInfo(QueryReportInfo.class.getName());
	}

	@Test
	void theReportListsTheTablesAndThePredicatesOnTheirColumns() throws Exception {
		// The predicate reference reads number 1, type EQUAL, boolean term Y and S1 N for this
		// stage 2 predicate.
		QueryReportInfo info = report(explained(10, predicates(RESIDUAL)), options("YES", "YES"));
		List<TableContent> tables = info.getTableReport();
		assertEquals(1, tables.size());
		assertEquals("U1.T1 DB1.TS1", tables.get(0).getTbCreater() + "." + tables.get(0).getTbName() + " "
				+ tables.get(0).getDbName() + "." + tables.get(0).getTsName());
		List<PredicateTableContent> predicates = info.getPredicateReport();
		assertEquals(1, predicates.size());
		assertEquals("U1.T1", predicates.get(0).getTbCreator() + "." + predicates.get(0).getTbName());
		PredicateColumnContent column = predicates.get(0).getPredicateReferColumns().get(0);
		PredicateRefContent ref = column.getPredicateReferences().get(0);
		assertEquals("1 EQUAL Y N", ref.getPredNo() + " " + ref.getType() + " " + ref.getBt() + " " + ref.getS1());

		// The legend is off here, and both formats are requested, so both slots are filled.
		StringBuffer[] tableFiles = new TableReportWriter(true, true, false).writeTableReportFiles(tables);
		assertTrue(tableFiles[0].toString().contains("DB1.TS1"), tableFiles[0].toString());
		assertTrue(tableFiles[1].toString().contains("100000"), tableFiles[1].toString());

		// The HTML must hold the predicate number in a right-aligned cell; this writer gets the
		// legend.
		StringBuffer[] files = new PredicateReportWriter(true, true, true).writePredicateReportFiles(predicates);
		assertTrue(files[0].toString().contains("<td align=right>1</td>"), files[0].toString());
		assertTrue(files[1].toString().contains("U1.T1"), files[1].toString());
	}

	@Test
	void theOptionsChooseTheParts() throws Exception {
		// A part switched off comes back as an empty list, not null.
		QueryReportInfo info = report(explained(10, predicates(RESIDUAL)), options("NO", "YES"));
		assertEquals(0, info.getTableReport().size());
		assertEquals(1, info.getPredicateReport().size());
	}

	@Test
	void aStatementWithoutExplainHasNoReport() {
		SQL sql = SQLManager.create("SELECT 1 FROM SYSIBM.SYSDUMMY1", new HashMap());
		// The statement has no explain info attached, so processing fails.
		assertThrows(QueryReportException.class, () -> report(sql, options("YES", "YES")));
	}

	@Test
	void aReportWithNeitherFormatIsRefused() {
		assertThrows(QueryReportException.class,
				() -> new PredicateReportWriter(false, false, true).writePredicateReportFiles(new java.util.ArrayList<PredicateTableContent>()));
	}

	@Test
	void aSavedReportLoadsBackWithQuotesAndAmpersandsInItsKeys(@TempDir Path dir) throws Exception {
		// The two keys hold a quote, an ampersand and a less-than sign, which must come back
		// unchanged after saving into the temporary directory and loading again.
		PredicateColumnContent column = new PredicateColumnContent("C1", "1", "20", "'A&B'", "\"<Z\"", "", new ArrayList<PredicateRefContent>());
		List<PredicateTableContent> predicates = new ArrayList<PredicateTableContent>();
		predicates.add(new PredicateTableContent("U1", "T1", "1", new ArrayList<PredicateColumnContent>(List.of(column))));
		QueryReportInfoImpl saved = new QueryReportInfoImpl(new ArrayList<TableContent>(), predicates);
		saved.setBeginTime(Timestamp.valueOf("2024-01-02 03:04:05.0"));
		saved.setEndTime(Timestamp.valueOf("2024-01-02 03:04:06.0"));
		saved.setStatus(SQLInfoStatus.COMPLETED);
		QueryReportInfoImpl loaded = new QueryReportInfoImpl();
		loaded.load(saved.save(dir.toString()));
		PredicateColumnContent back = loaded.getPredicateReport().get(0).getPredicateReferColumns().get(0);
		assertEquals("'A&B' \"<Z\"", back.getHigh2Key() + " " + back.getLow2Key());
	}

	@Test
	void columnGroupsOfTheSameColumnsCompareAsEqual() {
		// The names differ only in case ("C1,C2," against "c1,c2,"), and compare returns 0.
		ColGroupMcard group = new ColGroupMcard("C1,C2,", "10");
		assertEquals(0, group.compare(group, new ColGroupMcard("c1,c2,", "10")));
	}
}
