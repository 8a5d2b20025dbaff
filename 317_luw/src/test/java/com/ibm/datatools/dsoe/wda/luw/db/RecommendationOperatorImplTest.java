/*
 * Tests that RecommendationOperatorImpl reads one advisor run from advise tables and catalog
 * tables held in an in-memory H2 database. adviseTables fills these with rows stamped with the run
 * id, plus a second workload and an existing index that must not be picked up. operator points the
 * reader at schema ADV, that run id and workload WL1. The tests read the index, MDC, partitioning
 * and MQT recommendations, then change single rows to reach the drop and default tablespace cases.
 * db2Grammar and createAdviseTables are shared with the workload advisor test, which builds its
 * own database on them.
 */
package com.ibm.datatools.dsoe.wda.luw.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.wda.common.WDAAction;
import com.ibm.datatools.dsoe.wda.common.WDAKey;
import com.ibm.datatools.dsoe.wda.common.WDAKeyOrder;
import com.ibm.datatools.dsoe.wda.luw.WDAConfigurationLUW;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedIndex;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedMDC;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedMQT;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedTP;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The recommendations of one design advisor run read from advise tables and a catalog shaped like
 * DB2's (H2): new indexes with their keys, MDC and partitioning of tables, new, kept and unused
 * MQTs, and the workload's improvement.
 */
public class RecommendationOperatorImplTest {

	/**
	 * Equals the timestamp literal on every inserted advise row, so the run that operator names
	 * selects exactly those rows.
	 */
	private static final Timestamp RUN = Timestamp.valueOf("2026-12-15 10:00:00");

	@Test
	void readsTheRecommendationsOfTheRun() throws Exception {
		try (Connection c = adviseTables("wda1")) {
			RecommendationOperatorImpl op = operator(c);

			// Two index rows exist but only IDX1 is expected, since OLDIX is marked as existing;
			// the map is keyed by creator and name.
			Map<String, List<WDARecommendedIndex>> ixs = op.getRecommandedIndexes();
			assertEquals(1, ixs.size());
			WDARecommendedIndex ix = ixs.get("APP.IDX1").get(0);
			assertEquals("ORDERS", ix.getTableName());
			assertEquals(WDAAction.CREATE, ix.getRecommendedAction());
			assertEquals("CREATE INDEX APP.IDX1 ON APP.ORDERS (CUST, DAY DESC) INCLUDE (AMOUNT)", ix.getDDL());
			// of the three columns the first two (UNIQUE_COLCOUNT) are keys, the rest included
			assertEquals(2, ix.getKeys().size());
			// Keys follow COLNAMES '+CUST-DAY+AMOUNT', where the minus before DAY gives descending
			// order, so the second key is DAY DESC.
			WDAKey day = (WDAKey) ix.getKeys().toArray()[1];
			assertEquals("DAY", day.getName());
			assertEquals(WDAKeyOrder.DESC, day.getOrdering());
			assertEquals("AMOUNT", ix.getIncludeKeys().iterator().next().getName());
			// UNIQUERULE 'U' makes the index unique.
			assertTrue(ix.isUnique());
			// The message argument shows the full RUNSTATS text when the check fails.
			assertTrue(ix.getRunstats().contains("FOR SAMPLED DETAILED INDEX \"APP\".\"IDX1\""), ix.getRunstats());

			// ORDERS has SELECTION_FLAG 'C' with ORGANIZE_BY 'DAY' and already exists
			// (TABLE_EXISTS 'Y'), and it is expected back as a rebuild organised by DAY.
			WDARecommendedMDC mdc = op.getRecommandedMDCs().get("APP.ORDERS").get(0);
			assertEquals("DAY", mdc.getOrganizeBy());
			assertEquals(WDAAction.REBUILD, mdc.getRecommendedAction());

			// CUSTOMERS is flagged 'P'; its partitioning key and cost 12.5 come from the
			// ADVISE_PARTITION row.
			WDARecommendedTP tp = op.getRecommandedTPs().get("APP.CUSTOMERS").get(0);
			assertEquals("CUST", tp.getKeyCols());
			assertEquals(12.5, tp.getCost());

			Map<String, List<WDARecommendedMQT>> mqts = op.getRecommandedMQTs();
			// MQT1 is new (EXISTS 'N'); its creation text names it unqualified, and the expected
			// DDL qualifies it with APP, adds the tablespace as an IN clause and ends with a
			// refresh.
			WDARecommendedMQT created = mqts.get("APP.MQT1").get(0);
			assertEquals(WDAAction.CREATE, created.getRecommendedAction());
			assertTrue(created.getDDL().startsWith("CREATE SUMMARY TABLE  APP.MQT1 AS (SELECT CUST FROM APP.ORDERS) IN TS1;"), created.getDDL());
			assertTrue(created.getDDL().endsWith("REFRESH TABLE APP.MQT1"), created.getDDL());
			// MQTOLD appears both in ADVISE_TABLE (flag 'M') and in the catalog as a summary table
			// and is kept; MQTGONE is only in the catalog, so it is expected as a drop.
			assertEquals(WDAAction.KEEP, mqts.get("APP.MQTOLD").get(0).getRecommendedAction());
			WDARecommendedMQT unused = mqts.get("APP.MQTGONE").get(0);
			assertEquals(WDAAction.DROP, unused.getRecommendedAction());
			assertEquals("DROP TABLE APP.MQTGONE", unused.getDDL());

			// costs 100 -> 60 and 200 -> 150
			assertEquals(0.3, op.getPerferenceImprovement(), 1e-9);
			// The WL2 row is left out, since (300 - 210) / 300 = 0.3 counts only WL1's two
			// statements; the 30.0 here equals the sum of the three DISKUSE values, 10 + 15 + 5.
			assertEquals(30.0, op.getEstimatedDASDUsage());
			// Both partition group rows are on partition 0, and the run is expected not to be
			// partitioned.
			assertFalse(op.isDPF());
		}
	}

	@Test
	void aTableTheAdvisorDoesNotUseIsDroppedAndUnusedMQTsAreOnlyReportedWhenMQTsAreAdvised() throws Exception {
		try (Connection c = adviseTables("wda2"); Statement s = c.createStatement()) {
			// With USE_TABLE 'N' the advisor no longer uses ORDERS, which is expected to turn its
			// MDC entry into a drop with a plain RUNSTATS.
			s.execute("UPDATE ADV.ADVISE_TABLE SET USE_TABLE = 'N' WHERE TABLE_NAME = 'ORDERS'");
			RecommendationOperatorImpl op = operator(c);

			WDARecommendedMDC mdc = op.getRecommandedMDCs().get("APP.ORDERS").get(0);
			assertEquals(WDAAction.DROP, mdc.getRecommendedAction());
			// The DDL is compared exactly, including the three spaces around TABLE and the quoted
			// names.
			assertEquals("DROP   TABLE   \"APP\".\"ORDERS\"", mdc.getDDL());
			assertEquals("RUNSTATS ON TABLE \"APP\".\"ORDERS\" WITH DISTRIBUTION", mdc.getRunstats());

			assertNull(op.getRecommandedMQTs("I").get("APP.MQTGONE"));
			assertEquals(WDAAction.DROP, op.getRecommandedMQTs("IM").get("APP.MQTGONE").get(0).getRecommendedAction());
		}
	}

	@Test
	void anMQTInTheDefaultTablespaceIsCreatedWithoutAnInClause() throws Exception {
		try (Connection c = adviseTables("wda3"); Statement s = c.createStatement()) {
			// With tablespace DEFAULT the expected DDL closes the AS clause directly with a
			// semicolon and has no IN clause.
			s.execute("UPDATE ADV.ADVISE_MQT SET TBSPACE = 'DEFAULT'");

			WDARecommendedMQT created = operator(c).getRecommandedMQTs().get("APP.MQT1").get(0);
			assertTrue(created.getDDL().startsWith("CREATE SUMMARY TABLE  APP.MQT1 AS (SELECT CUST FROM APP.ORDERS);"), created.getDDL());
		}
	}

	/**
	 * Sets the explain schema ADV and an advisor output naming run RUN and workload WL1, which
	 * together pick the rows that adviseTables inserted.
	 */
	private static RecommendationOperatorImpl operator(Connection c) {
		WDAConfigurationLUW config = new WDAConfigurationLUW();
		config.setExplainTableSchema("ADV");
		DB2AdvisOutput out = new DB2AdvisOutput();
		out.setRun_ID(RUN);
		out.setAdviseWorkloadName("WL1");
		return new RecommendationOperatorImpl(SQLExecutorFactory.newDynamicSQLExecutor(db2Grammar(c)), config, out);
	}

	/**
	 * DB2 takes EXISTS as a column name where no subquery follows; H2 does not, so the connection
	 * the advisor is given quotes it there.
	 */
	public static Connection db2Grammar(Connection c) {
		// Every Connection call is forwarded to c; only prepareStatement with SQL text is
		// rewritten first.
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, m, args) -> {
					if (m.getName().equals("prepareStatement") && args[0] instanceof String)
						args[0] = ((String) args[0]).replaceAll("\\bEXISTS\\b(?!\\s*\\()", "\"EXISTS\"");
					try {
						return m.invoke(c, args);
					} catch (InvocationTargetException e) {
						// Rethrowing the cause makes callers see the SQLException from c itself
						// instead of the reflection wrapper.
						throw e.getCause();
					}
				});
	}

	/**
	 * The advise tables and the catalog tables the design advisor writes and reads, empty, shaped
	 * as DB2 has them (EXISTS is a column of ADVISE_INDEX and ADVISE_MQT).
	 */
	public static void createAdviseTables(Statement s) throws SQLException {
		// The schemas are made before the tables in them; running this twice on one database fails
		// because the schemas already exist.
		s.execute("CREATE SCHEMA ADV");
		s.execute("CREATE SCHEMA SYSCAT");
		s.execute("CREATE TABLE ADV.ADVISE_INDEX (RUN_ID TIMESTAMP, NAME VARCHAR(128), CREATOR VARCHAR(128),"
				+ " TBNAME VARCHAR(128), TBCREATOR VARCHAR(128), COLNAMES VARCHAR(640), UNIQUERULE CHAR(1),"
				+ " COLCOUNT SMALLINT, NLEAF INT, NLEVELS SMALLINT, FIRSTKEYCARD BIGINT, FULLKEYCARD BIGINT,"
				+ " CLUSTERRATIO SMALLINT, CLUSTERFACTOR DOUBLE, FIRST2KEYCARD BIGINT, FIRST3KEYCARD BIGINT,"
				+ " FIRST4KEYCARD BIGINT, PCTFREE SMALLINT, UNIQUE_COLCOUNT SMALLINT, REVERSE_SCANS CHAR(1),"
				+ " USE_INDEX CHAR(1), CREATION_TEXT VARCHAR(1000), \"EXISTS\" CHAR(1), AVGPARTITION_CLUSTERRATIO SMALLINT,"
				+ " AVGPARTITION_CLUSTERFACTOR DOUBLE, AVGPARTITION_PAGE_FETCH_PAIRS VARCHAR(520),"
				+ " DATAPARTITION_CLUSTERFACTOR DOUBLE, DENSITY INT, INDEXTYPE VARCHAR(4))");
		s.execute("CREATE TABLE ADV.ADVISE_TABLE (RUN_ID TIMESTAMP, TABLE_NAME VARCHAR(128), TABLE_SCHEMA VARCHAR(128),"
				+ " TABLESPACE VARCHAR(128), SELECTION_FLAG VARCHAR(8), TABLE_EXISTS CHAR(1), USE_TABLE CHAR(1),"
				+ " GEN_COLUMNS VARCHAR(100), ORGANIZE_BY VARCHAR(400), CREATION_TEXT VARCHAR(1000), DISKUSE DOUBLE)");
		s.execute("CREATE TABLE ADV.ADVISE_MQT (RUN_ID TIMESTAMP, NAME VARCHAR(128), CREATOR VARCHAR(128), NUMROWS DOUBLE,"
				+ " NUMCOLS INT, ROWSIZE DOUBLE, USE_MQT CHAR(1), MQT_SOURCE CHAR(1), CREATION_TEXT VARCHAR(1000),"
				+ " TBSPACE VARCHAR(128), REFRESH_TYPE CHAR(1), \"EXISTS\" CHAR(1))");
		s.execute("CREATE TABLE SYSCAT.TABLES (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), TYPE CHAR(1), TBSPACE VARCHAR(128),"
				+ " COLCOUNT SMALLINT, REFRESH CHAR(1), CARD BIGINT, AVGROWSIZE SMALLINT)");
		s.execute("CREATE TABLE SYSCAT.DBPARTITIONGROUPDEF (DBPGNAME VARCHAR(128), DBPARTITIONNUM SMALLINT)");
		// ADVISE_WORKLOAD holds the workload's statements with their costs before and after the
		// advice.
		s.execute("CREATE TABLE ADV.ADVISE_WORKLOAD (WORKLOAD_NAME CHAR(128), STATEMENT_NO INT, STATEMENT_TEXT CLOB,"
				+ " STATEMENT_TAG VARCHAR(256), FREQUENCY INT, IMPORTANCE DOUBLE, WEIGHT DOUBLE, COST_BEFORE DOUBLE,"
				+ " COST_AFTER DOUBLE, COMPILABLE CHAR(17))");
	}

	private static Connection adviseTables(String db) throws Exception {
		// The database name keeps each test's rows apart from the others.
		Connection c = DriverManager.getConnection("jdbc:h2:mem:" + db);
		try (Statement s = c.createStatement()) {
			createAdviseTables(s);
			// Index row, with values in column order: COLNAMES '+CUST-DAY+AMOUNT', UNIQUERULE 'U',
			// COLCOUNT 3 with UNIQUE_COLCOUNT 2, and EXISTS 'N'.
			s.execute("INSERT INTO ADV.ADVISE_INDEX VALUES ('2026-12-15 10:00:00', 'IDX1', 'APP', 'ORDERS', 'APP',"
					+ " '+CUST-DAY+AMOUNT', 'U', 3, 40, 2, 100, 5000, 80, 0.8, 0, 0, 0, 10, 2, 'Y', 'Y',"
					+ " 'CREATE INDEX APP.IDX1 ON APP.ORDERS (CUST, DAY DESC) INCLUDE (AMOUNT)', 'N', 0, 0, '', 0, 0, 'REG')");
			// an index the advisor keeps (exists) is no recommendation
			s.execute("INSERT INTO ADV.ADVISE_INDEX VALUES ('2026-12-15 10:00:00', 'OLDIX', 'APP', 'ORDERS', 'APP',"
					+ " '+ID', 'P', 1, 40, 2, 100, 5000, 80, 0.8, 0, 0, 0, 10, 1, 'Y', 'Y', '', 'Y', 0, 0, '', 0, 0, 'REG')");
			// Three tables with SELECTION_FLAG 'C' (ORDERS, organised by DAY), 'P' (CUSTOMERS) and
			// 'M' (MQTOLD), all existing and used.
			s.execute("INSERT INTO ADV.ADVISE_TABLE VALUES ('2026-12-15 10:00:00', 'ORDERS', 'APP', 'TS1', 'C', 'Y', 'Y', '',"
					+ " 'DAY', 'CREATE TABLE APP.ORDERS (ID INT) ORGANIZE BY (DAY)', 10)");
			s.execute("INSERT INTO ADV.ADVISE_TABLE VALUES ('2026-12-15 10:00:00', 'CUSTOMERS', 'APP', 'TS1', 'P', 'Y', 'Y', '',"
					+ " '', 'CREATE TABLE APP.CUSTOMERS (CUST INT) DISTRIBUTE BY HASH (CUST)', 15)");
			s.execute("INSERT INTO ADV.ADVISE_TABLE VALUES ('2026-12-15 10:00:00', 'MQTOLD', 'APP', 'TS1', 'M', 'Y', 'Y', '',"
					+ " '', 'CREATE SUMMARY TABLE APP.MQTOLD AS (SELECT 1 FROM APP.ORDERS)', 5)");
			// ADVISE_PARTITION is created here, not by createAdviseTables, so the workload advisor
			// test's database has no such table.
			s.execute("CREATE TABLE ADV.ADVISE_PARTITION (RUN_ID TIMESTAMP, TBNAME VARCHAR(128), TBCREATOR VARCHAR(128),"
					+ " COLNAMES VARCHAR(640), REPLICATE CHAR(1), USEIT CHAR(1), COST DOUBLE)");
			s.execute("INSERT INTO ADV.ADVISE_PARTITION VALUES ('2026-12-15 10:00:00', 'CUSTOMERS', 'APP', 'CUST', 'N', 'Y', 12.5)");
			s.execute("INSERT INTO ADV.ADVISE_MQT VALUES ('2026-12-15 10:00:00', 'MQT1', 'APP', 1000, 1, 4, 'Y', 'O',"
					+ " 'CREATE SUMMARY TABLE MQT1 AS (SELECT CUST FROM APP.ORDERS)', 'TS1', 'D', 'N')");
			// MQTOLD and MQTGONE are summary tables (type 'S') and ORDERS a plain table; MQTGONE
			// has no advise row at all.
			s.execute("INSERT INTO SYSCAT.TABLES VALUES ('APP', 'MQTOLD', 'S', 'TS1', 1, 'D', 10, 4),"
					+ " ('APP', 'MQTGONE', 'S', 'TS1', 2, 'I', 20, 8), ('APP', 'ORDERS', 'T', 'TS1', 4, ' ', 100, 20)");
			s.execute("INSERT INTO SYSCAT.DBPARTITIONGROUPDEF VALUES ('IBMDEFAULTGROUP', 0), ('IBMCATGROUP', 0)");
			// The WL2 row, costing 500 before and 1 after, belongs to another workload; counting
			// it would move the improvement far from 0.3.
			s.execute("INSERT INTO ADV.ADVISE_WORKLOAD (WORKLOAD_NAME, STATEMENT_NO, STATEMENT_TEXT, FREQUENCY, COST_BEFORE,"
					+ " COST_AFTER, COMPILABLE) VALUES ('WL1', 1, 'SELECT 1', 1, 100, 60, NULL),"
					+ " ('WL1', 2, 'SELECT 2', 1, 200, 150, NULL), ('WL2', 1, 'SELECT 3', 1, 500, 1, NULL)");
		}
		return c;
	}
}
