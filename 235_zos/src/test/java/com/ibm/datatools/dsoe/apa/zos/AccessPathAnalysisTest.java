package com.ibm.datatools.dsoe.apa.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * Access path analysis of an explained statement (a saved explain and a saved parse of it): the
 * rules' warnings on its access plan.
 */
class AccessPathAnalysisTest {

	private static final String TREE = "<XMLSELECT><QUERY><SUBQUERY QBNO='1'><SEL-CLAUSE>SELECT <SEL-LIST><LIST-ITEM><COLUMN TNO='1' COLNO='1'>C1</COLUMN></LIST-ITEM></SEL-LIST></SEL-CLAUSE>"
			+ "<FROM-CLAUSE>FROM <TAB-REF TNO='1' TYPE='T'>U1.T1</TAB-REF></FROM-CLAUSE></SUBQUERY></QUERY><SUBQUERY1 QBNO='1' PARENT='0'/>"
			+ "<XMLSUMMARY><SUMMARY NUMQB='1'><QB QBNO='1'><TABLES><TABLE TNO='1' TYPE='T'><CREATOR VALUE='U1'/><NAME VALUE='T1'/><CORR VALUE=''/></TABLE></TABLES></QB></SUMMARY></XMLSUMMARY></XMLSELECT>";

	/** the columns the explainer's SQL sqlNo selects (DB2 10), as an explain saves them */
	private static Set<String> columns(int sqlNo) {
		Set<String> cols = new LinkedHashSet<String>();
		Matcher m = Pattern.compile("(?i)\\bAS\\s+([A-Z_0-9]+)").matcher(ExplainerSQLs.getSQL(sqlNo, null, "U1", false, true, 10));
		while (m.find())
			cols.add(m.group(1).toUpperCase());
		return cols;
	}

	/** the saved result of SQL sqlNo run for key: one row of the given values, every other column 0 */
	private static String section(int sqlNo, String key, String... nameValues) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (String c : columns(sqlNo))
			values.put(c, "0");
		for (int i = 0; i < nameValues.length; i += 2)
			values.put(nameValues[i], nameValues[i + 1]);
		StringBuilder sb = new StringBuilder("<SQL no=\"" + sqlNo + "\" key=\"" + key + "\" cols=\"" + String.join(",", values.keySet()) + "\"><R");
		for (Map.Entry<String, String> e : values.entrySet())
			sb.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
		return sb.append("/></SQL>").toString();
	}

	/** a statement with the saved explain and parse of a table space scan explained on DB2 version db2 */
	static SQL explained(int db2) throws Exception {
		StringBuffer explain = new StringBuffer("<EPData><ExplainInfo sqlText=\"SELECT C1 FROM U1.T1\" dbVersion=\"DSN" + db2 + "015\" db2Version=\"" + db2 + "\" db2Mode=\"5\" status=\"Completed\" beginTime=\"2024-01-02 03:05:00.0\">"
				+ "<ExplainParameters QUERYNO=\"1\" SQLID=\"U1\" SCHEMA=\"U1\"/></ExplainInfo>"
				+ section(1, "NO", "PQUERYNO", "1", "PQBLOCKNO", "1", "PPLANNO", "1", "PBIND_TIME", "2024-01-02 03:04:05.0", "PACCESSTYPE", "R",
						"PTNAME", "T1", "PCREATOR", "U1", "PTABNO", "1", "PTABLE_TYPE", "T", "PQBLOCK_TYPE", "SELECT")
				+ section(2, "U1.T1", "BCREATOR", "U1", "BNAME", "T1", "BTYPE", "T", "BCARDF", "100000", "BNPAGESF", "5000",
						"BSTATSTIME", "2024-01-01 00:00:00.0", "BALTEREDTS", "2024-01-01 00:00:00.0", "BDBNAME", "DB1", "BTSNAME", "TS1")
				+ section(14, "DB1.TS1", "SDBNAME", "DB1", "SNAME", "TS1", "SCREATOR", "U1", "SBPOOL", "BP0", "SPARTITIONS", "0",
						"SSTATSTIME", "2024-01-01 00:00:00.0")
				+ "</EPData>");
		ExplainInfoImpl explainInfo = new ExplainInfoImpl();
		explainInfo.load(explain, null);
		ParseInfoImpl parseInfo = (ParseInfoImpl) FormatObjectFactory.generate(ParseInfoImpl.class.getName());
		parseInfo.load(new StringBuffer("<PARSEINFO STATUS='COMPLETED' QUERYNO='1' BEGINTIMEOFEXPLAININFO='2024-01-02 03:05:00.0'><STAGE_BEFORE>" + TREE
				+ "</STAGE_BEFORE><STAGE_AFTER>" + TREE + "</STAGE_AFTER></PARSEINFO>"));
		SQL sql = SQLManager.create("SELECT C1 FROM U1.T1", new HashMap());
		sql.addInfo(explainInfo);
		sql.addInfo(parseInfo);
		return sql;
	}

	/** the warnings of analyzing the saved explain of a table space scan explained on DB2 version db2 */
	private static String analyze(int db2) throws Exception {
		AccessPathZOSAnalysisInfoGenerator generator = new AccessPathZOSAnalysisInfoGenerator();
		generator.init(new Properties());
		return warnings(generator.generate(null, explained(db2)));
	}

	/** each warning of the analysis: explanation, severity, first token */
	static String warnings(AccessPathZOSAnalysisInfo info) {
		StringBuilder found = new StringBuilder();
		AccessPathZOSWarningIterator it = info.getAccessPathWarnings().iterator();
		while (it.hasNext()) {
			AccessPathZOSWarning warning = it.next();
			found.append(warning.getExplanation()).append(' ').append(warning.getWarningSeverity()).append(' ')
					.append(warning.getMessage().getToken()[0]).append(';');
		}
		return found.toString();
	}

	@Test
	void aTableSpaceScanIsWarnedOf() throws Exception {
		assertEquals("RSCAN LOW U1.T1;", analyze(10));
	}

	@Test
	void theRulesApplyToTheVersionsTheySupport() throws Exception {
		// the rules are for DB2 8 to 10
		assertEquals("", analyze(11));
	}
}
