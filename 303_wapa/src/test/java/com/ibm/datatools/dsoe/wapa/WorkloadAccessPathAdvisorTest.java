/*
 * Runs the workload access path advisor on two statements and checks what it reports. The
 * statements are built from saved explain and parse results rather than a live database, and the
 * workload is a dynamic proxy. The explain part of each statement is assembled from rows shaped by
 * the explainer's own SQL. The proxy records every workload info the advisor adds, so the test can
 * check the gathered counts, the severity and group filters, and a stream round trip of the
 * result.
 */
package com.ibm.datatools.dsoe.wapa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisGroupMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;
import com.ibm.datatools.dsoe.wapa.impl.WorkloadAccessPathAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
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
 * The workload access path advisor on a workload of two statements with saved explains (a table
 * space scan on DB2 10, where the rule applies, and on DB2 11, where it does not): the warnings
 * gathered by severity and message group, the info added to the workload.
 */
class WorkloadAccessPathAdvisorTest {

	/**
	 * A parse tree of SELECT C1 FROM U1.T1 with one query block and one table reference; it serves
	 * as both the before and the after stage of the parse info.
	 */
	private static final String TREE = "<XMLSELECT><QUERY><SUBQUERY QBNO='1'><SEL-CLAUSE>SELECT <SEL-LIST><LIST-ITEM><COLUMN TNO='1' COLNO='1'>C1</COLUMN></LIST-ITEM></SEL-LIST></SEL-CLAUSE>"
			+ "<FROM-CLAUSE>FROM <TAB-REF TNO='1' TYPE='T'>U1.T1</TAB-REF></FROM-CLAUSE></SUBQUERY></QUERY><SUBQUERY1 QBNO='1' PARENT='0'/>"
			+ "<XMLSUMMARY><SUMMARY NUMQB='1'><QB QBNO='1'><TABLES><TABLE TNO='1' TYPE='T'><CREATOR VALUE='U1'/><NAME VALUE='T1'/><CORR VALUE=''/></TABLE></TABLES></QB></SUMMARY></XMLSUMMARY></XMLSELECT>";

	/** the columns the explainer's SQL sqlNo selects (DB2 10), as an explain saves them */
	private static Set<String> columns(int sqlNo) {
		// Keeps the aliases in the order they appear in the SQL text and drops repeated ones.
		Set<String> cols = new LinkedHashSet<String>();
		// Each case-insensitive "AS name" in the explainer's SQL text gives one column; the name
		// is uppercased below, so "as pcreator" and "AS PCREATOR" count once.
		Matcher m = Pattern.compile("(?i)\\bAS\\s+([A-Z_0-9]+)").matcher(ExplainerSQLs.getSQL(sqlNo, null, "U1", false, true, 10));
		while (m.find())
			cols.add(m.group(1).toUpperCase());
		return cols;
	}

	/** the saved result of SQL sqlNo run for key: one row of the given values, every other column 0 */
	private static String section(int sqlNo, String key, String... nameValues) {
		// Every column first gets "0", so the saved row has a value for each. The pairs then
		// overwrite their entries, and an overwritten column keeps its place. A name that is not
		// among the columns is added at the end.
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (String c : columns(sqlNo))
			values.put(c, "0");
		// nameValues alternates names and values; an odd count fails on the last name with an
		// index out of bounds.
		for (int i = 0; i < nameValues.length; i += 2)
			values.put(nameValues[i], nameValues[i + 1]);
		// For example, section(14, "DB1.TS1", "SNAME", "TS1") gives <SQL no="14" key="DB1.TS1"
		// cols="...,SNAME,..."><R ... SNAME="TS1" .../></SQL>, with cols naming the attributes in
		// the same order.
		StringBuilder sb = new StringBuilder("<SQL no=\"" + sqlNo + "\" key=\"" + key + "\" cols=\"" + String.join(",", values.keySet()) + "\"><R");
		for (Map.Entry<String, String> e : values.entrySet())
			sb.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
		return sb.append("/></SQL>").toString();
	}

	/** the warnings of analyzing the saved explain of a table space scan explained on DB2 version db2 */
	private static SQL explained(int db2, int instId) throws Exception {
		// Both version attributes derive from db2; 10 gives dbVersion "DSN10015". The three
		// sections hold the plan row (access type R on U1.T1), the table's statistics keyed U1.T1,
		// and its table space keyed DB1.TS1, which the table row names through BDBNAME and
		// BTSNAME.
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
		// The query number and begin time repeat those of the explain info, and the same tree
		// stands before and after.
		parseInfo.load(new StringBuffer("<PARSEINFO STATUS='COMPLETED' QUERYNO='1' BEGINTIMEOFEXPLAININFO='2024-01-02 03:05:00.0'><STAGE_BEFORE>" + TREE
				+ "</STAGE_BEFORE><STAGE_AFTER>" + TREE + "</STAGE_AFTER></PARSEINFO>"));
		HashMap attrs = new HashMap();
		// The INSTID is the statement's ID; the assertions below expect ID 1, the version-10
		// statement, among the low warnings.
		attrs.put("INSTID", Integer.valueOf(instId));
		SQL sql = SQLManager.create("SELECT C1 FROM U1.T1", attrs);
		sql.addInfo(explainInfo);
		sql.addInfo(parseInfo);
		return sql;
	}

	/** a workload holding the statements; it keeps what the advisor adds to it */
	private static Workload workload(List<Object> added, SQL... stmts) {
		// Each iterator call on the collection takes a fresh iterator of this fixed list, so the
		// statements can be walked more than once.
		final List<SQL> list = Arrays.asList(stmts);
		// Only iterator and size answer; every other method of the collection returns null.
		final SQLCollection collection = (SQLCollection) Proxy.newProxyInstance(SQLCollection.class.getClassLoader(),
				new Class[] { SQLCollection.class }, (p, m, args) -> {
					if (m.getName().equals("iterator")) {
						final Iterator<SQL> it = list.iterator();
						// hasNext goes to the list iterator, and any other method of the statement
						// iterator is treated as next.
						return Proxy.newProxyInstance(SQLIterator.class.getClassLoader(), new Class[] { SQLIterator.class },
								(p2, m2, a2) -> m2.getName().equals("hasNext") ? (Object) it.hasNext() : it.next());
					}
					return m.getName().equals("size") ? (Object) list.size() : null;
				});
		// getStatements returns the collection, and each addWorkloadInfo call appends its
		// arguments, in order, to added; other workload calls return null.
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class[] { Workload.class }, (p, m, args) -> {
			if (m.getName().equals("getStatements"))
				return collection;
			if (m.getName().equals("addWorkloadInfo"))
				added.addAll(Arrays.asList(args));
			return null;
		});
	}

	@Test
	void theWorkloadsStatementsAreAnalyzedAndTheirWarningsGathered() throws Exception {
		List<Object> added = new ArrayList<Object>();
		// No connection is given, and the properties are empty.
		WorkloadAccessPathAnalysisInfoImpl info = (WorkloadAccessPathAnalysisInfoImpl) new WorkloadAccessPathAdvisor()
				.process(null, workload(added, explained(10, 1), explained(11, 2)), new Properties());

		assertEquals(EventStatusType.FINISHED, info.getStatus());
		assertEquals(2, info.getNumberOfFinished());
		// Only the version-10 statement draws a warning, and a low one; the version-11 statement
		// finishes with none.
		assertEquals(1, info.getNumberOfStmtsWithWarning());
		assertEquals(1, info.getNumberOfStmtsWithLowWarning());
		assertEquals(0, info.getNumberOfStmtsWithHighWarning());
		assertEquals(1, info.getFilteredWAPAStatements(new AccessPathZOSWarningSeverity[] { AccessPathZOSWarningSeverity.LOW })
				.iterator().next().getStatementId());
		assertEquals(0, info.getFilteredWAPAStatements(new AccessPathZOSWarningSeverity[] { AccessPathZOSWarningSeverity.HIGH }).size());
		assertEquals(1, info.getGroupMessage().size());
		// The one message group; filtering by it yields the same single statement.
		AccessPathZOSAnalysisGroupMessageID group = info.getGroupMessage().keySet().iterator().next();
		assertEquals(1, info.getFilteredWAPAStatements(new AccessPathZOSAnalysisGroupMessageID[] { group }).size());
		// The advisor added its result exactly once, as the WAPA info type followed by the info
		// object itself.
		assertEquals(Arrays.asList(WorkloadInfoType.WAPA, info), added);

		WorkloadAccessPathAnalysisInfoImpl copy = new WorkloadAccessPathAnalysisInfoImpl();
		// The stream round trip must keep the grouped messages and the finished status.
		copy.fromStream(info.toStream());
		assertEquals(info.getGroupMessage(), copy.getGroupMessage());
		assertSame(EventStatusType.FINISHED, copy.getStatus());
	}
}
