package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A saved LUW explain for the tests: the explain tables made in H2 as DB2 for LUW has them (with the
 * explain instance of one statement, STMTNO 1 of package SQLC2H23, explained by U1 at TIME), the
 * test seeds the statement's rows as EXPLAIN would have written them (their key values KEY_VALUES),
 * and they are read by the explainer's own SQL, kept as an explain keeps them, saved and opened.
 */
public class SavedExplainRows {

	public static final String TIME = "2024-01-02 03:04:05.0";

	/** the key columns of the explain tables' rows of the statement, and the statement's values of them */
	public static final String KEY = "EXPLAIN_REQUESTER VARCHAR(128), EXPLAIN_TIME TIMESTAMP, SOURCE_NAME VARCHAR(128), SOURCE_SCHEMA VARCHAR(128), SOURCE_VERSION VARCHAR(64), EXPLAIN_LEVEL CHAR(1), STMTNO INT, SECTNO INT";

	public static final String KEY_VALUES = "'U1', TIMESTAMP '" + TIME + "', 'SQLC2H23', 'NULLID', '', 'P', 1, 1";

	/** makes the explain tables (and the index catalog the explainer reads) on the connection; the statement seeds them */
	public static Statement createTables(Connection c) throws Exception {
		Statement s = c.createStatement();
		s.execute("CREATE TABLE EXPLAIN_INSTANCE(EXPLAIN_REQUESTER VARCHAR(128), EXPLAIN_TIME TIMESTAMP, SOURCE_NAME VARCHAR(128), SOURCE_SCHEMA VARCHAR(128), SOURCE_VERSION VARCHAR(64), BLOCK CHAR(1), ISOLATION CHAR(2), PARALLELISM CHAR(2), SQL_TYPE CHAR(1))");
		s.execute("INSERT INTO EXPLAIN_INSTANCE VALUES('U1', TIMESTAMP '" + TIME + "', 'SQLC2H23', 'NULLID', '', 'N', 'CS', 'NO', 'D')");
		s.execute("CREATE TABLE EXPLAIN_STATEMENT(" + KEY + ", QUERYNO INT, QUERYTAG CHAR(20), STATEMENT_TYPE CHAR(2), UPDATABLE CHAR(1), DELETABLE CHAR(1), TOTAL_COST DOUBLE, STATEMENT_TEXT CLOB, QUERY_DEGREE INT)");
		s.execute("CREATE TABLE EXPLAIN_OPERATOR(" + KEY + ", OPERATOR_ID INT, OPERATOR_TYPE CHAR(6), TOTAL_COST DOUBLE, IO_COST DOUBLE, CPU_COST DOUBLE, FIRST_ROW_COST DOUBLE, BUFFERS DOUBLE, REMOTE_TOTAL_COST DOUBLE, COMM_COST DOUBLE, REMOTE_COMM_COST DOUBLE)");
		s.execute("CREATE TABLE EXPLAIN_OBJECT(" + KEY + ", OBJECT_SCHEMA VARCHAR(128), OBJECT_NAME VARCHAR(128), OBJECT_TYPE CHAR(2), CREATE_TIME TIMESTAMP, STATISTICS_TIME TIMESTAMP, COLUMN_COUNT INT, ROW_COUNT BIGINT, WIDTH INT, PAGES BIGINT, DISTINCT CHAR(1), OVERHEAD DOUBLE, TRANSFER_RATE DOUBLE, PREFETCHSIZE INT, EXTENTSIZE INT, NUM_DATA_PARTS INT, STATS_SRC CHAR(1))");
		s.execute("CREATE TABLE EXPLAIN_PREDICATE(" + KEY + ", OPERATOR_ID INT, PREDICATE_ID INT, HOW_APPLIED CHAR(10), WHEN_EVALUATED CHAR(3), RELOP_TYPE CHAR(2), SUBQUERY CHAR(1), FILTER_FACTOR DOUBLE, PREDICATE_TEXT CLOB, RANGE_NUM INT, INDEX_COLSEQ INT)");
		s.execute("CREATE TABLE EXPLAIN_STREAM(" + KEY + ", STREAM_ID INT, SOURCE_TYPE CHAR(1), SOURCE_ID INT, TARGET_TYPE CHAR(1), TARGET_ID INT, OBJECT_SCHEMA VARCHAR(128), OBJECT_NAME VARCHAR(128), STREAM_COUNT DOUBLE, COLUMN_COUNT INT, PREDICATE_ID INT, COLUMN_NAMES CLOB, SINGLE_NODE CHAR(5))");
		s.execute("CREATE TABLE EXPLAIN_ARGUMENT(" + KEY + ", OPERATOR_ID INT, ARGUMENT_TYPE CHAR(8), ARGUMENT_VALUE VARCHAR(1024), LONG_ARGUMENT_VALUE CLOB)");
		s.execute("CREATE SCHEMA SYSCAT");
		s.execute("CREATE TABLE SYSCAT.INDEXES(INDSCHEMA VARCHAR(128), INDNAME VARCHAR(128), TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128))");
		return s;
	}

	/** runs the explainer's SQL number sqlNo with its key values and keeps its rows */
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

	/**
	 * The statement's seeded rows read by the explainer, kept as the explain of that text (begun at
	 * beginTime, null for none) on DB2 for LUW 9.7 with the explain schema U1, saved in dir and
	 * opened again.
	 */
	public static ExplainInfoImpl saveAndOpen(Connection c, Path dir, String text, java.sql.Timestamp beginTime) throws Exception {
		EPResultSet ep = new EPResultSet();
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

		ExplainInfoImpl saved = new ExplainInfoImpl();
		saved.setSqlText(text);
		saved.setStatus(SQLInfoStatus.COMPLETED);
		if (beginTime != null)
			saved.setBeginTime(beginTime);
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
