package com.ibm.datatools.dsoe.explain.luw.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;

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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Opening a saved LUW explain: the explain rows are seeded in H2 as EXPLAIN would have written
 * them, read by the explainer's own SQL and kept as an explain does, saved, and the access plan is
 * built again from the file.
 */
class SavedExplainTest {

	private static final String TIME = "2024-01-02 03:04:05.0";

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

	private static ExplainInfoImpl saveAndOpen(Path dir) throws Exception {
		EPResultSet ep = new EPResultSet();
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:luwexplain;MODE=DB2;NON_KEYWORDS=DISTINCT,VALUE")) {
			Statement s = c.createStatement();
			String key = "EXPLAIN_REQUESTER VARCHAR(128), EXPLAIN_TIME TIMESTAMP, SOURCE_NAME VARCHAR(128), SOURCE_SCHEMA VARCHAR(128), SOURCE_VERSION VARCHAR(64), EXPLAIN_LEVEL CHAR(1), STMTNO INT, SECTNO INT";
			String keyValues = "'U1', TIMESTAMP '" + TIME + "', 'SQLC2H23', 'NULLID', '', 'P', 1, 1";
			s.execute("CREATE TABLE EXPLAIN_INSTANCE(EXPLAIN_REQUESTER VARCHAR(128), EXPLAIN_TIME TIMESTAMP, SOURCE_NAME VARCHAR(128), SOURCE_SCHEMA VARCHAR(128), SOURCE_VERSION VARCHAR(64), BLOCK CHAR(1), ISOLATION CHAR(2), PARALLELISM CHAR(2), SQL_TYPE CHAR(1))");
			s.execute("INSERT INTO EXPLAIN_INSTANCE VALUES('U1', TIMESTAMP '" + TIME + "', 'SQLC2H23', 'NULLID', '', 'N', 'CS', 'NO', 'D')");
			s.execute("CREATE TABLE EXPLAIN_STATEMENT(" + key + ", QUERYNO INT, QUERYTAG CHAR(20), STATEMENT_TYPE CHAR(2), UPDATABLE CHAR(1), DELETABLE CHAR(1), TOTAL_COST DOUBLE, STATEMENT_TEXT CLOB, QUERY_DEGREE INT)");
			s.execute("INSERT INTO EXPLAIN_STATEMENT VALUES(" + keyValues + ", 1, '', 'S', 'N', 'N', 15.5, 'SELECT C1 FROM U1.T1', 1)");
			s.execute("CREATE TABLE EXPLAIN_OPERATOR(" + key + ", OPERATOR_ID INT, OPERATOR_TYPE CHAR(6), TOTAL_COST DOUBLE, IO_COST DOUBLE, CPU_COST DOUBLE, FIRST_ROW_COST DOUBLE, BUFFERS DOUBLE, REMOTE_TOTAL_COST DOUBLE, COMM_COST DOUBLE, REMOTE_COMM_COST DOUBLE)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + keyValues + ", 1, 'RETURN', 15.5, 2, 1000, 7, 1, 0, 0, 0)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + keyValues + ", 2, 'TBSCAN', 15.5, 2, 900, 7, 1, 0, 0, 0)");
			s.execute("CREATE TABLE EXPLAIN_OBJECT(" + key + ", OBJECT_SCHEMA VARCHAR(128), OBJECT_NAME VARCHAR(128), OBJECT_TYPE CHAR(2), CREATE_TIME TIMESTAMP, STATISTICS_TIME TIMESTAMP, COLUMN_COUNT INT, ROW_COUNT BIGINT, WIDTH INT, PAGES BIGINT, DISTINCT CHAR(1), OVERHEAD DOUBLE, TRANSFER_RATE DOUBLE, PREFETCHSIZE INT, EXTENTSIZE INT, NUM_DATA_PARTS INT, STATS_SRC CHAR(1))");
			s.execute("CREATE TABLE EXPLAIN_PREDICATE(" + key + ", OPERATOR_ID INT, PREDICATE_ID INT, HOW_APPLIED CHAR(10), WHEN_EVALUATED CHAR(3), RELOP_TYPE CHAR(2), SUBQUERY CHAR(1), FILTER_FACTOR DOUBLE, PREDICATE_TEXT CLOB, RANGE_NUM INT, INDEX_COLSEQ INT)");
			s.execute("CREATE TABLE EXPLAIN_STREAM(" + key + ", STREAM_ID INT, SOURCE_TYPE CHAR(1), SOURCE_ID INT, TARGET_TYPE CHAR(1), TARGET_ID INT, OBJECT_SCHEMA VARCHAR(128), OBJECT_NAME VARCHAR(128), STREAM_COUNT DOUBLE, COLUMN_COUNT INT, PREDICATE_ID INT, COLUMN_NAMES CLOB, SINGLE_NODE CHAR(5))");
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + keyValues + ", 1, 'O', 2, 'O', 1, NULL, NULL, 100, 1, -1, '+Q1.C1', 'HEXP')");
			s.execute("CREATE TABLE EXPLAIN_ARGUMENT(" + key + ", OPERATOR_ID INT, ARGUMENT_TYPE CHAR(8), ARGUMENT_VALUE VARCHAR(1024), LONG_ARGUMENT_VALUE CLOB)");
			s.execute("INSERT INTO EXPLAIN_ARGUMENT VALUES(" + keyValues + ", 2, 'PREFETCH', 'SEQUENTIAL', NULL)");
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
		}
		ExplainInfoImpl saved = new ExplainInfoImpl();
		saved.setSqlText("SELECT C1 FROM U1.T1");
		saved.setStatus(SQLInfoStatus.COMPLETED);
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

	@Test
	void opensASavedExplainAsItsAccessPlan(@TempDir Path dir) throws Exception {
		ExplainInfoImpl info = saveAndOpen(dir);
		ExplainStatement stmt = info.getExplainStatement();
		assertEquals("SELECT C1 FROM U1.T1", info.getSqlText());
		assertEquals(15.5, stmt.getTotalCost(), 0.001);
		assertEquals(2, stmt.getExplainOperators().size());
		ExplainOperator top = stmt.getTopOperator();
		assertSame(OperatorType.RETURN, top.getType());
		ExplainOperator scan = (ExplainOperator) top.getInputStreams().iterator().next().getSource();
		assertSame(OperatorType.TBSCAN, scan.getType());
		assertEquals("SEQUENTIAL", com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper.getArgumentValue(scan,
				com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType.PREFETCH));
	}

	/** the explain text a workload keeps with its statement (save()) loads back to the same plan and its costs */
	@Test
	void theExplainKeptAsTextLoadsBackToTheSamePlan(@TempDir Path dir) throws Exception {
		StringBuffer kept = saveAndOpen(dir).save();

		ExplainInfoImpl info = new ExplainInfoImpl();
		info.load(kept, null);
		ExplainStatement stmt = info.getExplainStatement();
		assertEquals("SELECT C1 FROM U1.T1", info.getSqlText());
		assertEquals(2, stmt.getExplainOperators().size());
		assertEquals(15.5, stmt.getTotalCost(), 0.001);
		assertEquals(2, stmt.getTotalIOCost(), 0.001);
		assertEquals(1000, stmt.getTotalCPUCost(), 0.001);
	}
}
