package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The explain of a hash join of two tables on DB2 for LUW (RETURN 1 over HSJOIN 2 over TBSCAN 3 of
 * the temporary tables SESSION.T1 as Q1 and TBSCAN 4 of SESSION.T2 as Q2, which have no catalog rows), its rows seeded in H2 as EXPLAIN would have written
 * them and read by the explainer's own SQL, as SavedExplainTest of 252 does; its streams numbered from the
 * leaves up.
 */
public class JoinExplainFixture {

	public static final String TEXT = "SELECT Q1.C1 FROM SESSION.T1 AS Q1, SESSION.T2 AS Q2 WHERE Q1.C1 = Q2.C1";

	private static final String TIME = "2024-01-02 03:04:05.0";

	private static void record(Connection c, EPResultSet ep, int sqlNo, Map<String, Object> key) throws Exception {
		String sql = ExplainerSQLs.getSQL(sqlNo);
		try (PreparedStatement ps = c.prepareStatement(sql)) {
			Matcher m = Pattern.compile("(\\w+)\\s*=\\s*\\?").matcher(sql);
			int i = 1;
			while (m.find())
				ps.setObject(i++, key.get(m.group(1).toUpperCase()));
			ResultSet rs = ps.executeQuery();
			ep.newResultSet(rs, sqlNo, "NO", null);
			while (rs.next())
				ep.addCurrentRecord(rs);
		}
	}

	public static ExplainInfoImpl explain(Path dir) throws Exception {
		EPResultSet ep = new EPResultSet();
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:luwjoin;MODE=DB2;NON_KEYWORDS=DISTINCT,VALUE")) {
			Statement s = c.createStatement();
			String key = "EXPLAIN_REQUESTER VARCHAR(128), EXPLAIN_TIME TIMESTAMP, SOURCE_NAME VARCHAR(128), SOURCE_SCHEMA VARCHAR(128), SOURCE_VERSION VARCHAR(64), EXPLAIN_LEVEL CHAR(1), STMTNO INT, SECTNO INT";
			String kv = "'U1', TIMESTAMP '" + TIME + "', 'SQLC2H23', 'NULLID', '', 'P', 1, 1";
			s.execute("CREATE TABLE EXPLAIN_INSTANCE(EXPLAIN_REQUESTER VARCHAR(128), EXPLAIN_TIME TIMESTAMP, SOURCE_NAME VARCHAR(128), SOURCE_SCHEMA VARCHAR(128), SOURCE_VERSION VARCHAR(64), BLOCK CHAR(1), ISOLATION CHAR(2), PARALLELISM CHAR(2), SQL_TYPE CHAR(1))");
			s.execute("INSERT INTO EXPLAIN_INSTANCE VALUES('U1', TIMESTAMP '" + TIME + "', 'SQLC2H23', 'NULLID', '', 'N', 'CS', 'NO', 'D')");
			s.execute("CREATE TABLE EXPLAIN_STATEMENT(" + key + ", QUERYNO INT, QUERYTAG CHAR(20), STATEMENT_TYPE CHAR(2), UPDATABLE CHAR(1), DELETABLE CHAR(1), TOTAL_COST DOUBLE, STATEMENT_TEXT CLOB, QUERY_DEGREE INT)");
			s.execute("INSERT INTO EXPLAIN_STATEMENT VALUES(" + kv + ", 1, '', 'S', 'N', 'N', 40, '" + TEXT.replace("'", "''") + "', 1)");
			s.execute("CREATE TABLE EXPLAIN_OPERATOR(" + key + ", OPERATOR_ID INT, OPERATOR_TYPE CHAR(6), TOTAL_COST DOUBLE, IO_COST DOUBLE, CPU_COST DOUBLE, FIRST_ROW_COST DOUBLE, BUFFERS DOUBLE, REMOTE_TOTAL_COST DOUBLE, COMM_COST DOUBLE, REMOTE_COMM_COST DOUBLE)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + kv + ", 1, 'RETURN', 40, 4, 3000, 7, 1, 0, 0, 0)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + kv + ", 2, 'HSJOIN', 40, 4, 2900, 7, 1, 0, 0, 0)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + kv + ", 3, 'TBSCAN', 15, 2, 900, 7, 1, 0, 0, 0)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + kv + ", 4, 'TBSCAN', 20, 2, 1000, 7, 1, 0, 0, 0)");
			s.execute("CREATE TABLE EXPLAIN_OBJECT(" + key + ", OBJECT_SCHEMA VARCHAR(128), OBJECT_NAME VARCHAR(128), OBJECT_TYPE CHAR(2), CREATE_TIME TIMESTAMP, STATISTICS_TIME TIMESTAMP, COLUMN_COUNT INT, ROW_COUNT BIGINT, WIDTH INT, PAGES BIGINT, DISTINCT CHAR(1), OVERHEAD DOUBLE, TRANSFER_RATE DOUBLE, PREFETCHSIZE INT, EXTENTSIZE INT, NUM_DATA_PARTS INT, STATS_SRC CHAR(1))");
			s.execute("INSERT INTO EXPLAIN_OBJECT VALUES(" + kv + ", 'SESSION', 'T1', 'TA', NULL, NULL, 2, 1000, 8, 10, 'N', 0, 0, 0, 0, 1, 'S')");
			s.execute("INSERT INTO EXPLAIN_OBJECT VALUES(" + kv + ", 'SESSION', 'T2', 'TA', NULL, NULL, 2, 5000, 8, 50, 'N', 0, 0, 0, 0, 1, 'S')");
			s.execute("CREATE TABLE EXPLAIN_PREDICATE(" + key + ", OPERATOR_ID INT, PREDICATE_ID INT, HOW_APPLIED CHAR(10), WHEN_EVALUATED CHAR(3), RELOP_TYPE CHAR(2), SUBQUERY CHAR(1), FILTER_FACTOR DOUBLE, PREDICATE_TEXT CLOB, RANGE_NUM INT, INDEX_COLSEQ INT)");
			s.execute("INSERT INTO EXPLAIN_PREDICATE VALUES(" + kv + ", 2, 1, 'JOIN', '', 'EQ', 'N', 0.001, '(Q1.C1 = Q2.C1)', NULL, -1)");
			s.execute("CREATE TABLE EXPLAIN_STREAM(" + key + ", STREAM_ID INT, SOURCE_TYPE CHAR(1), SOURCE_ID INT, TARGET_TYPE CHAR(1), TARGET_ID INT, OBJECT_SCHEMA VARCHAR(128), OBJECT_NAME VARCHAR(128), STREAM_COUNT DOUBLE, COLUMN_COUNT INT, PREDICATE_ID INT, COLUMN_NAMES CLOB, SINGLE_NODE CHAR(5))");
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + kv + ", 1, 'D', -1, 'O', 3, 'SESSION', 'T1', 1000, 1, -1, '+Q1.$RID$+Q1.C1', 'HEXP')");
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + kv + ", 2, 'O', 3, 'O', 2, NULL, NULL, 1000, 1, -1, '+Q1.C1', 'HEXP')");
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + kv + ", 3, 'D', -1, 'O', 4, 'SESSION', 'T2', 5000, 1, -1, '+Q2.$RID$+Q2.C1', 'HEXP')");
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + kv + ", 4, 'O', 4, 'O', 2, NULL, NULL, 5000, 1, -1, '+Q2.C1', 'HEXP')");
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + kv + ", 5, 'O', 2, 'O', 1, NULL, NULL, 100, 1, -1, '+Q3.C1', 'HEXP')");
			s.execute("CREATE TABLE EXPLAIN_ARGUMENT(" + key + ", OPERATOR_ID INT, ARGUMENT_TYPE CHAR(8), ARGUMENT_VALUE VARCHAR(1024), LONG_ARGUMENT_VALUE CLOB)");
			s.execute("CREATE SCHEMA SYSCAT");
			s.execute("CREATE TABLE SYSCAT.INDEXES(INDSCHEMA VARCHAR(128), INDNAME VARCHAR(128), TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128))");

			Map<String, Object> k = new HashMap<String, Object>();
			k.put("EXPLAIN_REQUESTER", "U1");
			k.put("EXPLAIN_TIME", java.sql.Timestamp.valueOf(TIME));
			k.put("SOURCE_NAME", "SQLC2H23");
			k.put("SOURCE_SCHEMA", "NULLID");
			k.put("SOURCE_VERSION", "");
			k.put("EXPLAIN_LEVEL", "P");
			k.put("STMTNO", 1);
			k.put("SECTNO", 1);
			k.put("QUERYNO", 1);
			k.put("QUERYTAG", "");
			for (int sqlNo = 0; sqlNo <= 6; sqlNo++)
				record(c, ep, sqlNo, k);
			s.execute("DROP ALL OBJECTS");
		}
		ExplainInfoImpl saved = new ExplainInfoImpl();
		saved.setSqlText(TEXT);
		saved.setStatus(SQLInfoStatus.COMPLETED);
		saved.setBeginTime(java.sql.Timestamp.valueOf(TIME));
		saved.setDBMajorVersion(9);
		saved.setDBMinorVersion(7);
		Properties paras = new Properties();
		paras.setProperty("SCHEMA", "U1");
		saved.setEpParas(ExplainParameters.initialize(paras));
		String file = dir.resolve("epInfo.xml").toString();
		ep.addEPInfoToXML(saved, dir.toString());
		ep.save(file);

		ExplainInfoImpl info = new ExplainInfoImpl();
		info.load(file);
		return info;
	}
}
