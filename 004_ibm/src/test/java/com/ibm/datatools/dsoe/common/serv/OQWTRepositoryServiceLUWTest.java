package com.ibm.datatools.dsoe.common.serv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The tuning repository of LUW over an in-memory H2 database. */
class OQWTRepositoryServiceLUWTest {

	private Connection conn;
	private OQWTRepositoryServiceLUW service;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:oqwtrepo;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA QUERYTUNER");
			s.execute("CREATE TABLE QUERYTUNER.OQWT_QUERY_RESULT_DETAILS (TYPE SMALLINT, NAME VARCHAR(128),"
					+ " RESULT_INFO_DETAILS CLOB, PROPERTIES CLOB, SEQNO SMALLINT, START_TS TIMESTAMP, END_TS TIMESTAMP,"
					+ " GROUP_ID BIGINT, NODE_ID BIGINT, AR_ID BIGINT)");
			s.execute("CREATE TABLE QUERYTUNER.OQWT_GROUP (GROUP_ID BIGINT, NAME VARCHAR(128), GROUP_CREATOR VARCHAR(128),"
					+ " DB_CONNECTION_NAME VARCHAR(128))");
			s.execute("CREATE TABLE QUERYTUNER.OQWT_NODE (GROUP_ID BIGINT, NODE_ID BIGINT, NAME VARCHAR(128), PROPERTIES CLOB,"
					+ " NODE_CREATOR VARCHAR(128), CREATION_TS TIMESTAMP, LAST_MODIFIED_TS TIMESTAMP, STMT_ID BIGINT)");
			s.execute("CREATE TABLE QUERYTUNER.OQWT_STMT (STMT_ID BIGINT, STMT_TEXT CLOB, HASH_KEY BIGINT)");
		}
		service = new OQWTRepositoryServiceLUW();
		service.setConn(conn);
	}

	@AfterEach
	void tearDown() throws Exception {
		try (Statement s = conn.createStatement()) {
			s.execute("DROP ALL OBJECTS");
		}
		conn.close();
	}

	@Test
	void theLatestExplainOfANodeHoldsOnlyThatNodesPlan() throws Exception {
		try (Statement s = conn.createStatement()) {
			// two queries of one group explained in the same run
			s.execute("INSERT INTO QUERYTUNER.OQWT_QUERY_RESULT_DETAILS VALUES (0, 'EXPLAIN', 'plan of query 1', NULL, 0,"
					+ " TIMESTAMP '2024-01-01 10:00:00', TIMESTAMP '2024-01-01 10:00:05', 1, 11, 101)");
			s.execute("INSERT INTO QUERYTUNER.OQWT_QUERY_RESULT_DETAILS VALUES (0, 'EXPLAIN', 'plan of query 2', NULL, 0,"
					+ " TIMESTAMP '2024-01-01 10:00:00', TIMESTAMP '2024-01-01 10:00:05', 1, 12, 102)");
		}
		Properties input = new Properties();
		input.setProperty("queryGroupID", "1");
		input.setProperty("queryNodeID", "11");

		Properties output = service.retrieveLatestExplainInfoByNodeID(input, Locale.ENGLISH);

		List<?> details = (List<?>) output.get("queryResultDetails");
		assertEquals(1, details.size());
		assertEquals("plan of query 1\n", ((Map<?, ?>) details.get(0)).get(OQWTRepositoryServiceLUW.ResultInfoDetails));
	}

	@Test
	void aNodeWithoutPropertiesListsNoneAfterANodeWithProperties() throws Exception {
		try (Statement s = conn.createStatement()) {
			s.execute("INSERT INTO QUERYTUNER.OQWT_GROUP VALUES (1, 'G', 'ME', 'PERFDB')");
			s.execute("INSERT INTO QUERYTUNER.OQWT_STMT VALUES (7, 'SELECT 1 FROM SYSIBM.SYSDUMMY1', 0)");
			s.execute("INSERT INTO QUERYTUNER.OQWT_NODE VALUES (1, 11, 'A', 'k=v', 'ME',"
					+ " TIMESTAMP '2024-01-01 10:00:00', TIMESTAMP '2024-01-01 10:00:00', 7)");
			s.execute("INSERT INTO QUERYTUNER.OQWT_NODE VALUES (1, 12, 'B', NULL, 'ME',"
					+ " TIMESTAMP '2024-01-01 10:00:00', TIMESTAMP '2024-01-01 10:00:00', 7)");
		}
		Properties input = new Properties();
		input.setProperty("monDbConProfile", "PERFDB");

		Properties output = service.retrieveTuningNodes(input, Locale.ENGLISH);

		List<?> nodes = (List<?>) output.get("queryNodes");
		assertEquals(2, nodes.size());
		assertEquals("k=v\n", ((Map<?, ?>) nodes.get(0)).get(OQWTRepositoryServiceLUW.Properties));
		assertEquals("", ((Map<?, ?>) nodes.get(1)).get(OQWTRepositoryServiceLUW.Properties));
	}
}
