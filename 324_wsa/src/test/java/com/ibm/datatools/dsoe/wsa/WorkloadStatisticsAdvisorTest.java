/*
 * Each advisor test builds explained statements from hand-written explain XML, hands them to
 * WorkloadStatisticsAdvisor through a Workload proxy, and checks the analysis info returned: its
 * status, problematic tables, RUNSTATS text, partitions to collect and conflicts. Every such test
 * creates the session tables in its own named in-memory H2 database; onServer keeps the session in
 * those tables through USE_DERBY=N, while empty properties send it to the local database under the
 * workspace path. Two further tests cover a saved analysis loading back and a workload not yet
 * explained being refused.
 */
package com.ibm.datatools.dsoe.wsa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.sa.zos.ConflictReason;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wsa.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.wsa.generate.WSATableImpl;
import com.ibm.datatools.dsoe.wsa.generate.WLStatisticsAnalysisInfoImpl;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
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
 * Workload statistics advice on a workload of one explained statement (a table space scan of
 * U1.T1 with a predicate on its column C1, run 10 times): H2 stands in for DB2 for z/OS, holding
 * the advisor's session tables DB2OSC.DSN_WSA_* that its executor writes and reads back.
 */
class WorkloadStatisticsAdvisorTest {

	/** the columns the explainer's SQL sqlNo selects (DB2 10), as an explain saves them */
	private static Set<String> columns(int sqlNo) {
		// Each identifier after AS in the explainer's SQL text, upper-cased, in first-seen order
		// without repeats.
		Set<String> cols = new LinkedHashSet<String>();
		Matcher m = Pattern.compile("(?i)\\bAS\\s+([A-Z_0-9]+)").matcher(ExplainerSQLs.getSQL(sqlNo, null, "U1", false, true, 10));
		while (m.find())
			cols.add(m.group(1).toUpperCase());
		return cols;
	}

	/**
	 * Writes one section with a row per name-value array, every row starting from all of cols set
	 * to "0"; a name outside cols still becomes a row attribute but is not listed in the cols
	 * attribute.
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
	 * One row, over the columns the explainer's SQL selects.
	 */
	private static String section(int sqlNo, String key, String... nameValues) {
		return section(sqlNo, key, columns(sqlNo), nameValues);
	}

	/**
	 * The column list of section 3, written out rather than read from the explainer's SQL; any
	 * name here left unset in a row gets "0".
	 */
	private static final Set<String> COLUMN_COLS = new LinkedHashSet<String>(List.of("NAME", "COLNO", "COLTYPE", "LENGTH",
			"SCALE", "NULLS", "CCSID", "DEFAULT", "DEFAULTVALUE", "HIGH2KEY", "LOW2KEY", "COLCARDF", "STATSTIME", "STATS_FORMAT",
			"PARTKEY_COLSEQ", "PARTKEY_ORDERING", "UPDATES", "KEYSEQ", "FOREIGNKEY", "FLDPROC", "COLSTATUS", "LENGTH2"));

	/** statistics collected yesterday: not obsolete */
	private static final String STATS_TIME = new java.sql.Timestamp(System.currentTimeMillis() - 24L * 60 * 60 * 1000).toString();

	/** C1's statistics collected 10 days before the table's: outside the tolerated period (3 days), so a conflict counts */
	private static final String OLD_STATS_TIME = new java.sql.Timestamp(System.currentTimeMillis() - 11L * 24 * 60 * 60 * 1000).toString();

	/** SELECT C2 FROM U1.T1 WHERE C1 = 5, explained, with C1's cardinality as given (-1: none collected) */
	private static SQL explained(String c1Card) throws Exception {
		// C1's statistics time equals the table's.
		return explained(c1Card, STATS_TIME);
	}

	private static SQL explained(String c1Card, String c1StatsTime) throws Exception {
		return explained(c1Card, c1StatsTime, 0);
	}

	/** the statement on U1.T1 partitioned into scannedPart partitions, scanning only the last (0: not partitioned) */
	private static SQL explained(String c1Card, String c1StatsTime, int scannedPart) throws Exception {
		// One count serves twice: 8 gives table and table space 8 partitions and a page-range scan
		// of partition 8 alone (FIRSTPART and LASTPART 8, NUMPARTS 1); with 0, PPAGE_RANGE is "0"
		// and sections 22 and 8 are left out.
		String parts = String.valueOf(scannedPart);
		// BCOLCOUNT 2 matches the two column rows; c1Card goes into C1's COLCARDF while C2 has 50.
		// The single predicate is a stage 1 equal comparison of C1 with the literal 5, filter
		// factor 0.04.
		StringBuffer explain = new StringBuffer("<EPData><ExplainInfo sqlText=\"SELECT C2 FROM U1.T1 WHERE C1 = 5\" dbVersion=\"DSN10015\" db2Version=\"10\" db2Mode=\"5\" status=\"Completed\" beginTime=\"2024-01-02 03:05:00.0\">"
				+ "<ExplainParameters QUERYNO=\"1\" SQLID=\"U1\" SCHEMA=\"U1\"/></ExplainInfo>"
				+ section(1, "NO", "PQUERYNO", "1", "PQBLOCKNO", "1", "PPLANNO", "1", "PBIND_TIME", "2024-01-02 03:04:05.0", "PACCESSTYPE", "R",
						"PTNAME", "T1", "PCREATOR", "U1", "PTABNO", "1", "PTABLE_TYPE", "T", "PQBLOCK_TYPE", "SELECT",
						"PPAGE_RANGE", scannedPart > 0 ? "Y" : "0")
				+ section(2, "U1.T1", "BCREATOR", "U1", "BNAME", "T1", "BTYPE", "T", "BCARDF", "100000", "BNPAGESF", "5000", "BCOLCOUNT", "2",
						"BSTATSTIME", STATS_TIME, "BALTEREDTS", STATS_TIME, "BDBNAME", "DB1", "BTSNAME", "TS1",
						"BPARTKEYCOLNUM", scannedPart > 0 ? "1" : "0", "SPARTITIONS", parts)
				+ section(3, "U1.T1", COLUMN_COLS,
						new String[] { "NAME", "C1", "COLNO", "1", "COLTYPE", "INTEGER", "LENGTH", "4", "NULLS", "N", "DEFAULT", "N",
								"COLCARDF", c1Card, "STATSTIME", c1StatsTime, "HIGH2KEY", "", "LOW2KEY", "", "DEFAULTVALUE", "" },
						new String[] { "NAME", "C2", "COLNO", "2", "COLTYPE", "INTEGER", "LENGTH", "4", "NULLS", "N", "DEFAULT", "N",
								"COLCARDF", "50", "STATSTIME", STATS_TIME, "HIGH2KEY", "", "LOW2KEY", "", "DEFAULTVALUE", "" })
				+ section(14, "DB1.TS1", "SDBNAME", "DB1", "SNAME", "TS1", "SCREATOR", "U1", "SBPOOL", "BP0", "SPARTITIONS", parts,
						"SSTATSTIME", STATS_TIME)
				+ (scannedPart > 0 ? section(22, "DB1.TS1", "PPARTITION", parts, "PLOGICAL_PART", parts, "TSTATSTIME", STATS_TIME)
						+ section(8, "NO", new LinkedHashSet<String>(List.of("QBLOCKNO", "TABNO", "RANGE", "FIRSTPART", "LASTPART", "NUMPARTS")),
								new String[] { "QBLOCKNO", "1", "TABNO", "1", "RANGE", "1", "FIRSTPART", parts, "LASTPART", parts, "NUMPARTS", "1" }) : "")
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
		explainInfo.load(explain, null);
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		// INSTID and STAT_EXEC travel with the statement as its attributes.
		attrs.put("INSTID", Integer.valueOf(1));
		attrs.put("STAT_EXEC", Integer.valueOf(10));
		SQL sql = SQLManager.create("SELECT C2 FROM U1.T1 WHERE C1 = 5", attrs);
		sql.addInfo(explainInfo);
		return sql;
	}

	/** a workload of the given statements in the given state; what the advisor adds to it is kept in added */
	private static Workload workload(WorkloadStatusType status, List<SQL> statements, Map<WorkloadInfoType, WorkloadInfo> added) {
		// The dynamic proxy answers only the Workload methods listed; any other call throws
		// UnsupportedOperationException naming the method, so a test stops at once if the advisor
		// calls something this workload lacks.
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(proxy, m, args) -> {
					switch (m.getName()) {
					case "getName":
						return "W1";
					case "getStatus":
						return status;
					case "getExplainedStatements":
						// Each call builds a new collection over a new iterator, so every caller
						// starts from the first statement.
						return collection(statements);
					case "getExplainInfo":
						// The ExplainInfo attached to the statement, looked up by class name.
						return ((SQL) args[0]).getInfo(ExplainInfo.class.getName());
					case "addWorkloadInfo":
						// A second info of the same type replaces the first in added.
						added.put((WorkloadInfoType) args[0], (WorkloadInfo) args[1]);
						return null;
					case "notify":
						return null;
					default:
						throw new UnsupportedOperationException(m.getName());
					}
				});
	}

	private static SQLCollection collection(List<SQL> statements) {
		Iterator<SQL> it = statements.iterator();
		SQLIterator sqlIterator = (SQLIterator) Proxy.newProxyInstance(SQLIterator.class.getClassLoader(), new Class<?>[] { SQLIterator.class },
				(proxy, m, args) -> m.getName().equals("hasNext") ? (Object) it.hasNext() : it.next());
		return (SQLCollection) Proxy.newProxyInstance(SQLCollection.class.getClassLoader(), new Class<?>[] { SQLCollection.class },
				(proxy, m, args) -> switch (m.getName()) {
				case "iterator" -> sqlIterator;
				case "size" -> statements.size();
				default -> null;
				});
	}

	/** the advisor's session tables, as its statements read and write them */
	private static Connection server(String name) throws Exception {
		// A named in-memory H2 database in DB2 mode; DB_CLOSE_DELAY=-1 keeps it until the JVM
		// ends, so each test passes its own name, wsa1 to wsa5, and reusing one would fail at
		// CREATE SCHEMA. NON_KEYWORDS=VALUE lets the literal and frequency tables name a column
		// VALUE.
		Connection c = DriverManager.getConnection("jdbc:h2:mem:" + name + ";MODE=DB2;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE");
		try (Statement s = c.createStatement()) {
			s.execute("CREATE SCHEMA DB2OSC");
			s.execute("CREATE TABLE DB2OSC.DSN_SA_PROFILES(CREATOR VARCHAR(128), NAME VARCHAR(128), PROFILE CLOB)");
			// SESSIONID is an identity column, so the database numbers each session; the other
			// tables carry it as a plain column with no key.
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_SESSIONS(SESSIONID INT GENERATED ALWAYS AS IDENTITY PRIMARY KEY, WLNAME VARCHAR(128),"
					+ " BEGINTIME TIMESTAMP, ENDTIME TIMESTAMP, STATUS CHAR(1))");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_DATABASES(SESSIONID INT, NAME VARCHAR(24))");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_TSS(SESSIONID INT, DBNAME VARCHAR(24), NAME VARCHAR(24))");
			// PARTITIONS holds up to 512 bytes, room for 4096 one-bit partition flags.
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_TABLES(SESSIONID INT, DBNAME VARCHAR(24), TSNAME VARCHAR(24), CREATOR VARCHAR(128),"
					+ " NAME VARCHAR(128), CARDINALITY DOUBLE, PAGES DOUBLE, STATSTIME TIMESTAMP, TYPE CHAR(1), REFCOUNT INT DEFAULT 0,"
					+ " WEIGHTEDREFCOUNT DOUBLE DEFAULT 0, CONFLICTING CHAR(1) DEFAULT 'N', PARTITIONS VARBINARY(512))");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_COLGROUPS(SESSIONID INT, TBCREATOR VARCHAR(128), TBNAME VARCHAR(128),"
					+ " COLGROUPCOLNO VARBINARY(254), NAME VARCHAR(4000), CARDINALITY DOUBLE, UNIFORMSTATSTIME TIMESTAMP,"
					+ " FREQSTATSTIME TIMESTAMP, HISTSTATSTIME TIMESTAMP, MEDIUMCONFREFCOUNT INT DEFAULT 0, HIGHCONFREFCOUNT INT DEFAULT 0,"
					+ " HISTCONFREFCOUNT INT DEFAULT 0, WMCONFREFCOUNT DOUBLE DEFAULT 0, WHIGHCONFREFCOUNT DOUBLE DEFAULT 0,"
					+ " WHISTCONFREFCOUNT DOUBLE DEFAULT 0, POINTSKEWREASONS SMALLINT DEFAULT 0, RANGESKEWREASONS SMALLINT DEFAULT 0,"
					+ " CORRELATIONREASONS SMALLINT DEFAULT 0, CUNIFORMSTATS CHAR(1), CFREQSTATS CHAR(1), CHISTSTATS CHAR(1),"
					+ " UNDERFLOWED CHAR(1) DEFAULT 'N')");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_LITERALS(SESSIONID INT, TBCREATOR VARCHAR(128), TBNAME VARCHAR(128), COLNO INT,"
					+ " COLNAME VARCHAR(128), VALUE VARCHAR(1000), REFCOUNT INT DEFAULT 0)");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_COLUMNS(SESSIONID INT, TBCREATOR VARCHAR(128), TBNAME VARCHAR(128), COLNO INT,"
					+ " NAME VARCHAR(128), COLTYPE VARCHAR(24), LENGTH INT, SCALE INT, NULLS CHAR(1), CCSID INT)");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_INDEXES(SESSIONID INT, CREATOR VARCHAR(128), NAME VARCHAR(128), TBCREATOR VARCHAR(128),"
					+ " TBNAME VARCHAR(128), EXTENSIONTYPE CHAR(1), UNIQUERULE CHAR(1), FIRSTKEYCARD DOUBLE, FULLKEYCARD DOUBLE, DRF DOUBLE,"
					+ " STATSTIME TIMESTAMP, CONFLICTING CHAR(1), XMLCOLNAME VARCHAR(128))");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_KEYS(SESSIONID INT, IXCREATOR VARCHAR(128), IXNAME VARCHAR(128), KEYSEQ INT, COLNO INT,"
					+ " ORDERING VARCHAR(8))");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_KEYTARGETS(SESSIONID INT, IXCREATOR VARCHAR(128), IXNAME VARCHAR(128), KEYSEQ INT,"
					+ " DERIVEDFROM VARCHAR(4000), COLNO INT, COLTYPE VARCHAR(24), LENGTH INT, SCALE INT, NULLS CHAR(1), CCSID INT)");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_KTGS(SESSIONID INT, IXCREATOR VARCHAR(128), IXNAME VARCHAR(128), NUMKEYS INT,"
					+ " KEYGROUPKEYNO VARBINARY(254), CARDINALITY DOUBLE, UNIFORMSTATSTIME TIMESTAMP, FREQSTATSTIME TIMESTAMP,"
					+ " HISTSTATSTIME TIMESTAMP)");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_KTGFREQS(SESSIONID INT, IXCREATOR VARCHAR(128), IXNAME VARCHAR(128),"
					+ " KEYGROUPKEYNO VARBINARY(254), VALUE VARBINARY(2000), FREQUENCY DOUBLE)");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_KTGHISTS(SESSIONID INT, IXCREATOR VARCHAR(128), IXNAME VARCHAR(128),"
					+ " KEYGROUPKEYNO VARBINARY(254), QUANTILENO INT, LOWVALUE VARBINARY(2000), HIGHVALUE VARBINARY(2000), FREQUENCY DOUBLE,"
					+ " CARDINALITY DOUBLE)");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_CGFREQS(SESSIONID INT, TBCREATOR VARCHAR(128), TBNAME VARCHAR(128),"
					+ " COLGROUPCOLNO VARBINARY(254), VALUE VARBINARY(2000), FREQUENCY DOUBLE)");
			s.execute("CREATE TABLE DB2OSC.DSN_WSA_CGHISTS(SESSIONID INT, TBCREATOR VARCHAR(128), TBNAME VARCHAR(128),"
					+ " COLGROUPCOLNO VARBINARY(254), QUANTILENO INT, LOWVALUE VARBINARY(2000), HIGHVALUE VARBINARY(2000), FREQUENCY DOUBLE,"
					+ " CARDINALITY DOUBLE, BASECOLGROUPCOLNO VARBINARY(254))");
		}
		return c;
	}

	private static Properties onServer() {
		// USE_DERBY set to N keeps the session in the tables of the connection passed to process;
		// without it the session goes to the local database.
		Properties p = new Properties();
		p.setProperty("USE_DERBY", "N");
		return p;
	}

	/**
	 * One line per RUNSTATS command, with whitespace runs collapsed to single spaces and trimmed,
	 * so assertions don't depend on how the generated text breaks lines or indents.
	 */
	private static String commands(Recommendation recommendation) {
		StringBuilder sb = new StringBuilder();
		RunstatsCommandsIterator it = recommendation.getRunstatsCommands().iterator();
		while (it.hasNext())
			sb.append(it.next().getText().replaceAll("\\s+", " ").trim()).append('\n');
		return sb.toString();
	}

	@Test
	void advisesRunstatsForTheWorkloadsColumnWithoutStatistics() throws Exception {
		Map<WorkloadInfoType, WorkloadInfo> added = new HashMap<WorkloadInfoType, WorkloadInfo>();
		// Closing the connection leaves the in-memory database alive under DB_CLOSE_DELAY=-1.
		try (Connection c = server("wsa1")) {
			// C1, with cardinality -1, is the one column lacking statistics.
			WLStatisticsAnalysisInfo info = (WLStatisticsAnalysisInfo) new WorkloadStatisticsAdvisor().process(c,
					workload(WorkloadStatusType.EXPLAINED, List.of(explained("-1")), added), onServer());

			assertSame(EventStatusType.FINISHED, info.getStatus());
			// The advisor is expected to register its result with the workload under the WSA type.
			assertSame(info, added.get(WorkloadInfoType.WSA));
			WSATable table = info.getExplanation().getTables().iterator().next();
			assertEquals("U1.T1", table.getCreator() + "." + table.getName());
			assertTrue(table.isProblematic());
			// C2, with cardinality 50, is expected to need nothing and stays out of the command.
			assertEquals("RUNSTATS TABLESPACE \"DB1\".\"TS1\" TABLE(\"U1\".\"T1\") COLUMN(\"C1\") SHRLEVEL CHANGE REPORT YES UPDATE ALL HISTORY NONE\n",
					commands(info.getRepairRecommendation()));
			// the session's rows are read back and deleted
			try (ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM DB2OSC.DSN_WSA_TABLES")) {
				rs.next();
				assertEquals(0, rs.getInt(1));
			}
		}
	}

	/** by default the advisor keeps its session in the workbench's local Derby database */
	@Test
	void advisesTheSameRunstatsWithItsSessionInTheLocalDatabase() throws Exception {
		// WORKSPACE_PATH is static, so the path stays set for any test that runs after this one in
		// the same JVM.
		DSOEConstants.WORKSPACE_PATH = new java.io.File("target/workspace").getAbsolutePath() + java.io.File.separator;
		try (Connection c = server("wsa4")) {
			WLStatisticsAnalysisInfo info = (WLStatisticsAnalysisInfo) new WorkloadStatisticsAdvisor().process(c,
					workload(WorkloadStatusType.EXPLAINED, List.of(explained("-1")), new HashMap<WorkloadInfoType, WorkloadInfo>()),
					new Properties());

			assertSame(EventStatusType.FINISHED, info.getStatus());
			assertEquals("RUNSTATS TABLESPACE \"DB1\".\"TS1\" TABLE(\"U1\".\"T1\") COLUMN(\"C1\") SHRLEVEL CHANGE REPORT YES UPDATE ALL HISTORY NONE\n",
					commands(info.getRepairRecommendation()));
			// nothing of the session went to the server's tables
			try (ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM DB2OSC.DSN_WSA_SESSIONS")) {
				rs.next();
				assertEquals(0, rs.getInt(1));
			}
		}
	}

	/** the session records each partition to collect as a bit of the table's partition map and reads it back */
	@Test
	void theScannedPartitionWithoutStatisticsIsTheOneToCollect() throws Exception {
		try (Connection c = server("wsa5")) {
			WLStatisticsAnalysisInfo info = (WLStatisticsAnalysisInfo) new WorkloadStatisticsAdvisor().process(c,
					workload(WorkloadStatusType.EXPLAINED, List.of(explained("-1", STATS_TIME, 8)), new HashMap<WorkloadInfoType, WorkloadInfo>()),
					onServer());

			assertSame(EventStatusType.FINISHED, info.getStatus());
			// Set equality: any Set holding only 8 passes, whatever its class.
			assertEquals(Set.of(8), ((WSATableImpl) info.getExplanation().getTables().iterator().next()).getPartsToCollect());
		}
	}

	@Test
	void aColumnCardinalityAboveTheTablesIsAConflict() throws Exception {
		try (Connection c = server("wsa3")) {
			WLStatisticsAnalysisInfo info = (WLStatisticsAnalysisInfo) new WorkloadStatisticsAdvisor().process(c,
					workload(WorkloadStatusType.EXPLAINED, List.of(explained("200000", OLD_STATS_TIME)), new HashMap<WorkloadInfoType, WorkloadInfo>()),
					onServer());

			assertEquals(1, info.getConflicts().size());
			WSAConflict conflict = info.getConflicts().iterator().next();
			assertEquals(ConflictReason.TABCARD_LESS_THAN_COLCARD, conflict.getReason());
			assertEquals("T1", conflict.getTable().getName());
		}
	}

	/** an analysis saved to a file loads back with its text as it was, accented letters included */
	@Test
	void aSavedAnalysisLoadsBackWithItsNonAsciiText() throws Exception {
		WLStatisticsAnalysisInfoImpl info = new WLStatisticsAnalysisInfoImpl();
		info.setStatus(EventStatusType.FINISHED);
		info.setBeginTime(java.sql.Timestamp.valueOf("2024-01-02 03:04:05.0"));
		// The token holds a u with umlaut, which must come back unchanged.
		info.addWarning(new OSCMessage("19010801", "M\u00fcller"));
		java.io.File dir = new java.io.File("target/saved");
		// The result of mkdirs is ignored; a directory left by an earlier run serves as well.
		dir.mkdirs();

		WLStatisticsAnalysisInfoImpl loaded = new WLStatisticsAnalysisInfoImpl();
		// Whatever save returns is handed straight to load on a fresh instance.
		loaded.load(info.save(dir.getAbsolutePath()));

		// The token comes back as a String array, and its first entry is compared.
		assertEquals("M\u00fcller", ((String[]) loaded.getWarnings().get(0).getToken())[0]);
	}

	@Test
	void aWorkloadNotExplainedIsRefused() throws Exception {
		try (Connection c = server("wsa2")) {
			// A workload still DEFINED, with no statements, is expected to make process throw
			// InvalidExplainInfoException.
			assertThrows(InvalidExplainInfoException.class, () -> new WorkloadStatisticsAdvisor().process(c,
					workload(WorkloadStatusType.DEFINED, List.of(), new HashMap<WorkloadInfoType, WorkloadInfo>()), onServer()));
		}
	}
}
