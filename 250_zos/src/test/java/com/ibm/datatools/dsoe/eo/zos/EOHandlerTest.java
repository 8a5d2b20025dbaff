/*
 * Builds one explained, parsed and annotated statement from saved XML, then checks each step of
 * the analysis on it. First, the analyzer picks its one local predicate as a CASE counting
 * candidate and the generator turns it into one query. Next, the handler fills the EO info, and a
 * filter factor set on its predicate record comes out in the SET_PLAN_HINT plist. Last, an unknown
 * mode is refused. Every test rebuilds the statement, so no state passes between tests.
 */
package com.ibm.datatools.dsoe.eo.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.annotation.zos.Annotator;
import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.eo.zos.db.DB2SepcialRegister;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateType;
import com.ibm.datatools.dsoe.eo.zos.db.PredicateRecord;
import com.ibm.datatools.dsoe.eo.zos.exception.EOInvalidParameterException;
import com.ibm.datatools.dsoe.eo.zos.literal.LiteralValue;
import com.ibm.datatools.dsoe.eo.zos.preanalyze.EOPredicateAdapter;
import com.ibm.datatools.dsoe.eo.zos.preanalyze.EOPredicateAnalyzer;
import com.ibm.datatools.dsoe.eo.zos.util.PListParser;
import com.ibm.datatools.dsoe.eo.zos.generate.FFQueryGenerator;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ISelectivityModel;
import com.ibm.datatools.dsoe.eo.zos.preanalyze.FFQueryType;
import com.ibm.datatools.dsoe.eo.zos.sp.SPUtil;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;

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

/**
 * Selectivity overrides for an explained statement (a saved explain of a table space scan of U1.T1
 * with the local predicate C1 = 5, and a saved parse of it): the candidate predicate, its CASE
 * counting query and the selectivity model for SET_PLAN_HINT.
 */
class EOHandlerTest {

	/**
	 * The statement tree with no WHERE clause; it is loaded as the parse info's STAGE_BEFORE.
	 */
	private static final String TREE = tree("");

	/**
	 * The tree with the predicate numbered PNO 1, as the explain's PPREDNO, on column 1 of table
	 * number 1, as the explain's PLHS_TABNO.
	 */
	private static final String TREE_AFTER = tree("<WHERE-CLAUSE>WHERE <PREDICATE PNO='1'><LHS><COLUMN TNO='1' COLNO='1'>\"U1\".\"T1\".\"C1\"</COLUMN></LHS><OP>=</OP><RHS><LIT>5</LIT></RHS></PREDICATE></WHERE-CLAUSE>");

	/**
	 * One query block over the single table U1.T1, with a summary that lists the table; the where
	 * text is spliced in right after the table reference.
	 */
	private static String tree(String where) {
		return "<XMLSELECT><QUERY><SUBQUERY QBNO='1'><SEL-CLAUSE>SELECT <SEL-LIST><LIST-ITEM><COLUMN TNO='1' COLNO='1'>C1</COLUMN></LIST-ITEM></SEL-LIST></SEL-CLAUSE>"
			+ "<FROM-CLAUSE>FROM <TAB-REF TNO='1' TYPE='T'>U1.T1</TAB-REF>" + where + "</FROM-CLAUSE></SUBQUERY></QUERY><SUBQUERY1 QBNO='1' PARENT='0'/>"
			+ "<XMLSUMMARY><SUMMARY NUMQB='1'><QB QBNO='1'><TABLES><TABLE TNO='1' TYPE='T'><CREATOR VALUE='U1'/><NAME VALUE='T1'/><CORR VALUE=''/></TABLE></TABLES></QB></SUMMARY></XMLSUMMARY></XMLSELECT>";
	}

	/**
	 * The names that follow AS in the explainer's SQL of this number, upper-cased and in order of
	 * first appearance. A LinkedHashSet drops repeats, so each alias becomes one attribute.
	 */
	private static Set<String> columns(int sqlNo) {
		Set<String> cols = new LinkedHashSet<String>();
		// The (?i) flag matches AS in any case, and upper-casing the alias makes two spellings
		// that differ only in case collapse into one entry.
		Matcher m = Pattern.compile("(?i)\\bAS\\s+([A-Z_0-9]+)").matcher(ExplainerSQLs.getSQL(sqlNo, null, "U1", false, true, 10));
		while (m.find())
			cols.add(m.group(1).toUpperCase());
		return cols;
	}

	/**
	 * Every aliased column starts at "0", and nameValues, read in name and value pairs, then
	 * overwrites or adds to them. For example, section(2, "U1.T1", "BCREATOR", "U1") gives one row
	 * with BCREATOR="U1" and every other column "0". A name that is not an alias is appended last,
	 * and an odd count of nameValues throws at nameValues[i + 1].
	 */
	private static String section(int sqlNo, String key, String... nameValues) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (String c : columns(sqlNo))
			values.put(c, "0");
		for (int i = 0; i < nameValues.length; i += 2)
			values.put(nameValues[i], nameValues[i + 1]);
		// The cols attribute lists the keys in the same order as the row's attributes. Values go
		// in as given, so a caller escapes XML itself, as PTEXT does with &quot;.
		StringBuilder sb = new StringBuilder("<SQL no=\"" + sqlNo + "\" key=\"" + key + "\" cols=\"" + String.join(",", values.keySet()) + "\"><R");
		for (Map.Entry<String, String> e : values.entrySet())
			sb.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
		return sb.append("/></SQL>").toString();
	}

	private static SQL explainedAndAnnotated() throws Exception {
		// The predicate section describes an EQUAL boolean term with no marker, no join and a left
		// table number of 1. That shape passes the checks of SingleTableCountingPredFilter.
		StringBuffer explain = new StringBuffer("<EPData><ExplainInfo sqlText=\"SELECT C1 FROM U1.T1 WHERE C1 = 5\" dbVersion=\"DSN10015\" db2Version=\"10\" db2Mode=\"5\" status=\"Completed\" beginTime=\"2024-01-02 03:05:00.0\">"
				+ "<ExplainParameters QUERYNO=\"1\" SQLID=\"U1\" SCHEMA=\"U1\"/></ExplainInfo>"
				+ section(1, "NO", "PQUERYNO", "1", "PQBLOCKNO", "1", "PPLANNO", "1", "PBIND_TIME", "2024-01-02 03:04:05.0", "PACCESSTYPE", "R",
						"PTNAME", "T1", "PCREATOR", "U1", "PTABNO", "1", "PTABLE_TYPE", "T", "PQBLOCK_TYPE", "SELECT")
				+ section(2, "U1.T1", "BCREATOR", "U1", "BNAME", "T1", "BTYPE", "T", "BCARDF", "100000", "BNPAGESF", "5000",
						"BSTATSTIME", "2024-01-01 00:00:00.0", "BALTEREDTS", "2024-01-01 00:00:00.0", "BDBNAME", "DB1", "BTSNAME", "TS1")
				+ section(14, "DB1.TS1", "SDBNAME", "DB1", "SNAME", "TS1", "SCREATOR", "U1", "SBPOOL", "BP0", "SPARTITIONS", "0",
						"SSTATSTIME", "2024-01-01 00:00:00.0")
				+ section(6, "NO", "STMT_TYPE", "SELECT", "COST_CATEGORY", "A", "PROCMS", "1", "PROCSU", "1", "REASON", "", "GROUP_MEMBER", "",
						"EXPLAIN_TIME", "2024-01-02 03:04:05.0", "TOTAL_COST", "10")
				+ section(7, "NO", "QBLOCKNO", "1", "TIMES", "1", "ROWCOUNT", "100000", "ATOPEN", "N", "CONTEXT", "TOP LEVEL",
						"DOATOPEN_PARENT", "0", "QBLOCK_TYPE", "SELECT", "PARENT", "0")
				+ section(9, "NO", "PQBLOCKNO", "1", "PPREDNO", "1", "PTYPE", "EQUAL", "PFILTER_FACTOR", "0.04", "PBOOLEAN_TERM", "Y",
						"PTEXT", "&quot;U1&quot;.&quot;T1&quot;.&quot;C1&quot;=5", "PPARENT_PNO", "0", "PLEFT_HAND_SIDE", "C1", "PRIGHT_HAND_SIDE", "VALUE", "PJOIN", "N",
						"PAFTER_JOIN", " ", "PADDED_PRED", "N", "PREDUNDANT_PRED", "N", "PDIRECT_ACCESS", "N", "PKEYFIELD", "N", "PMARKER", "N",
						"PNEGATION", "N", "PLITERALS", "5", "PLHS_TABNO", "1", "PRHS_TABNO", "0", "PLHS_QBNO", "1", "PRHS_QBNO", "0",
						"PCLAUSE", "WHERE", "PSEARCHARG", "N", "FSTAGE", "Stage 1", "FPLANNO", "1", "FORDERNO", "1", "FMIXOPSEQNO", "0")
				+ "</EPData>");
		ExplainInfoImpl explainInfo = new ExplainInfoImpl();
		// The explain is loaded from the buffer with a null second argument.
		explainInfo.load(explain, null);
		ParseInfoImpl parseInfo = (ParseInfoImpl) FormatObjectFactory.generate(ParseInfoImpl.class.getName());
		// BEGINTIMEOFEXPLAININFO repeats the explain's beginTime attribute.
		parseInfo.load(new StringBuffer("<PARSEINFO STATUS='COMPLETED' QUERYNO='1' BEGINTIMEOFEXPLAININFO='2024-01-02 03:05:00.0'><STAGE_BEFORE>" + TREE
				+ "</STAGE_BEFORE><STAGE_AFTER>" + TREE_AFTER + "</STAGE_AFTER></PARSEINFO>"));
		SQL sql = SQLManager.create("SELECT C1 FROM U1.T1 WHERE C1 = 5", new HashMap());
		sql.addInfo(explainInfo);
		sql.addInfo(parseInfo);
		// The annotator runs last, after both infos are attached to the statement, with empty
		// properties.
		Annotator annotator = new Annotator();
		annotator.initialize(new Properties());
		annotator.process(null, sql, new Properties());
		return sql;
	}

	@Test
	void theLocalPredicateIsCountedByACaseExpressionOverItsTable() throws Exception {
		SQL sql = explainedAndAnnotated();
		EOPredicateAnalyzer analyzer = new EOPredicateAnalyzer(null);
		analyzer.analyze(null, sql);
		HashMap<Integer, EOPredicateData> candidates = analyzer.getCandidatePredMap();
		// The map is keyed by predicate number, so the one candidate sits under 1.
		assertEquals(1, candidates.size());
		EOPredicateData c1 = candidates.get(1);
		assertEquals(FFQueryType.CASECOUNTING, c1.getAnalyzeType());
		assertEquals(EOPredicateType.EQUAL, c1.getType());

		// The candidates are classified before a generator is built over the same statement.
		EOPredicateAdapter.getInstance(sql).classifyWLPreds(candidates);
		FFQueryGenerator generator = new FFQueryGenerator(null, sql);
		// An empty literal list and an empty register map are enough here, because the predicate
		// has no markers and names no registers.
		generator.generateCountingQuery(new ArrayList<LiteralValue>(), new HashMap<DB2SepcialRegister, String>());
		Map<String, List<EOPredicateData>> queries = generator.getCaseCntQueryMap();
		assertEquals(1, queries.size());
		// The query divides the sum of 1E0 for each matching row by COUNT(*), which gives the
		// share of rows that match. For example, 4,000 matches out of 100,000 rows gives 0.04. The
		// result column is aliased C1, and the next line reads that alias back from the candidate.
		assertEquals("SELECT\n SUM(CASE WHEN \"U1\".\"T1\".\"C1\" = 5  THEN 1E0 ELSE 0E0 END)/COUNT(*) AS C1\n FROM \"U1\".\"T1\" FOR FETCH ONLY WITH UR",
				queries.keySet().iterator().next().trim());
		assertEquals("C1", c1.getColAliasInCaseSQL());
	}

	@Test
	void theSelectivityModelCarriesTheFilterFactorsOfThePredicates() throws Exception {
		SQL sql = explainedAndAnnotated();
		new EOHandler().process(null, sql, new Properties());
		EOInfoImpl info = (EOInfoImpl) sql.getInfo(EOInfo.class.getName());
		assertEquals(3, info.getLineValueList().size());
		// without a DB2 11 connection the lines carry no predicate numbers: the predicates are the explain's records
		assertEquals(0, info.getCandidates().size());
		PredicateRecord record = info.getPredRecords().get(0);
		assertEquals(1, record.getPredNo());
		// The record is changed after the handler has run, and the model built next shows 0.25. So
		// the model reads the record when it is generated.
		record.setFf(0.25);

		// The mode string goes into the plist's MODE key unchanged.
		ISelectivityModel model = new SPUtil().generateSelectivityModel(sql, "CREATE");
		Map plist = (Map) PListParser.parse(model.toPlist());
		assertEquals("CREATE", plist.get("MODE"));
		assertEquals("SELECTIVITY-OVERRIDE", plist.get("INSTANCE_LEVEL_HINT_TYPE"));
		// The path runs from the statement, to its query block, to the predicate and then to its
		// selectivity, taking the first list entry at each level.
		Map statement = (Map) ((List) plist.get("Statement List")).get(0);
		assertEquals("SELECT C1 FROM U1.T1 WHERE C1 = 5", statement.get("STMTTEXT"));
		// QUERYNO comes from the explain parameters' QUERYNO.
		assertEquals("1", ((Map) statement.get("Existing Predicate Selectivity Identifier")).get("QUERYNO"));
		Map block = (Map) ((List) statement.get("PredicateSelectivityInstances")).get(0);
		assertEquals("1", block.get("QBLOCKNO"));
		Map predicate = (Map) ((List) block.get("PredicateCustomizations")).get(0);
		assertEquals("1", predicate.get("PREDNO"));
		Map selectivity = (Map) ((List) predicate.get("SelectivityInstances")).get(0);
		assertEquals("0.25", selectivity.get("SELECTIVITY"));
	}

	@Test
	void aModeOtherThanTheFourIsRefused() throws Exception {
		SQL sql = explainedAndAnnotated();
		new EOHandler().process(null, sql, new Properties());
		// REPLACE is not one of the accepted modes, so generating the model throws.
		assertThrows(EOInvalidParameterException.class, () -> new SPUtil().generateSelectivityModel(sql, "REPLACE"));
	}
}
