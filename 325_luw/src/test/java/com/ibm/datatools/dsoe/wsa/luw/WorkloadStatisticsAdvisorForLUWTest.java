/*
 * Runs WorkloadStatisticsAdvisorForLUW.process end to end against an in-memory H2 database in DB2
 * mode, with hand-made SYSCAT tables and an access model built in code. The Workload is a dynamic
 * proxy that answers only three methods and records what the advisor attaches to it. Each test
 * opens its own named in-memory database, so catalogs are not shared between tests. The model has
 * two tables: ORDERS has an equality predicate on STATUS, for which the catalog has no
 * distribution rows, and CUSTOMERS has none.
 */
package com.ibm.datatools.dsoe.wsa.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.tam.common.constants.TAMExpressionType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableType;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMColumnAccessImpl;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMColumnImpl;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMInfoImpl;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMPredicateLocalImpl;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMStatementImpl;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMTableAccessImpl;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMTableImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAConst;
import com.ibm.datatools.dsoe.wsa.luw.exception.WSATamInfoMissingException;
import com.ibm.datatools.dsoe.wsa.luw.impl.WLStatisticsAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSARecommendationImpl;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The workload statistics advice on a workload's access model: each table the workload uses is
 * read from a catalog shaped like SYSCAT (H2); a table whose filtered column lacks the statistics
 * the predicate needs is problematic and gets a RUNSTATS, a table with current statistics is not.
 */
public class WorkloadStatisticsAdvisorForLUWTest {

	@Test
	void recommendsRunstatsForTheTablesWhoseStatisticsTheWorkloadLacks() throws Exception {
		// Captures addWorkloadInfo calls so the test can check that the result was attached under
		// the WSA type.
		Map<WorkloadInfoType, WorkloadInfo> added = new HashMap<>();
		Workload workload = workload(twoTableWorkload(), added);
		try (Connection c = catalog("wsaluw1")) {
			WLStatisticsAnalysisInfoImpl info = (WLStatisticsAnalysisInfoImpl) new WorkloadStatisticsAdvisorForLUW()
					.process(c, workload, new Properties());

			assertSame(EventStatusType.FINISHED, info.getStatus());
			assertSame(info, added.get(WorkloadInfoType.WSA));
			// ORDERS, whose filtered column lacks distribution statistics, is the problematic
			// table. CUSTOMERS, with no predicate and statistics an hour old, is the other.
			assertEquals(1, info.getProblematicTablesAndViewsCount());
			assertEquals(1, info.getNonProblematicTablesAndViewsCount());
			WSATable orders = info.getProblematicTablesAndViews().get(0);
			assertEquals("ORDERS", orders.getName());
			assertEquals(1, orders.getQueryRefCount());
			// Equals 20 executions times a cost of 2, from the single statement that references
			// ORDERS.
			assertEquals(40.0, orders.getCumulativeQueryWeight());
			String run = ((WSARecommendationImpl) orders.getRecommendation()).getNonConsolidatedRunRecommendation();
			assertTrue(run.startsWith("RUNSTATS ON TABLE \"APP\".\"ORDERS\""), run);
			// The column the predicate filters on appears in the command.
			assertTrue(run.contains("\"STATUS\""), run);
			assertEquals("CUSTOMERS", info.getNonProblematicTablesAndViews().get(0).getName());
		}
	}

	@Test
	void statisticsOlderThanTheObsoleteDaysMakeATableProblematic() throws Exception {
		try (Connection c = catalog("wsaluw2")) {
			Properties p = new Properties();
			// 0.0001 days is 8,640 ms, and the catalog statistics are an hour (3,600,000 ms) old,
			// so both tables exceed the limit whatever their predicates.
			p.setProperty(WSAConst.WSA_OBSOLETE_DAYS_LUW, "0.0001");
			WLStatisticsAnalysisInfoImpl info = (WLStatisticsAnalysisInfoImpl) new WorkloadStatisticsAdvisorForLUW()
					.process(c, workload(twoTableWorkload(), new HashMap<>()), p);

			assertEquals(2, info.getProblematicTablesAndViewsCount());
			assertTrue(info.getProblematicTablesAndViews().stream().allMatch(WSATable::isObsolete));
		}
	}

	@Test
	void aWorkloadWithoutItsAccessModelIsRefused() throws Exception {
		try (Connection c = catalog("wsaluw3")) {
			// A workload whose getTAMInfo returns null is rejected before any analysis. Null
			// properties are also passed here.
			assertThrows(WSATamInfoMissingException.class,
					() -> new WorkloadStatisticsAdvisorForLUW().process(c, workload(null, new HashMap<>()), null));
		}
	}

	/** SELECT ... FROM APP.ORDERS O, APP.CUSTOMERS C WHERE O.STATUS = 'OPEN', run 20 times at cost 2. */
	private static TAMInfoImpl twoTableWorkload() {
		TAMInfoImpl tam = new TAMInfoImpl();
		TAMStatementImpl stmt = new TAMStatementImpl();
		stmt.setStmtID(1);
		// Together with the cost below, this gives ORDERS a cumulative weight of 40.
		stmt.setExecutionCount(20);
		stmt.setTotalCost(2);
		tam.addTAMStatement(stmt);

		TAMTableImpl orders = table(tam, "ORDERS");
		TAMColumnImpl status = new TAMColumnImpl();
		status.setName("STATUS");
		status.setTAMTable(orders);
		orders.addTAMColumn(status);
		TAMTableAccessImpl ordersAccess = access(tam, stmt, orders, "O");

		TAMColumnAccessImpl statusAccess = new TAMColumnAccessImpl();
		statusAccess.setColumn(status);
		statusAccess.setTableAccess(ordersAccess);
		TAMPredicateLocalImpl pred = new TAMPredicateLocalImpl();
		pred.setId(1);
		pred.setTAMStatementID(1);
		pred.setText("O.STATUS = 'OPEN'");
		pred.setFilterFactor(0.2);
		pred.setComparisionOP(TAMPredicateOperator.EQUAL);
		// The right-hand side is a literal, matching the predicate text 'OPEN'.
		pred.setExpressionType(new TAMExpressionType(TAMExpressionType.VALUE_LITERAL));
		pred.setLhsColumnAccess(statusAccess);
		pred.setLhsTableAccess(ordersAccess);
		// The predicate is linked from the column access, the table access and the statement, so
		// it can be reached from each.
		statusAccess.setPredicate(pred);
		ordersAccess.addReferencedPredicate(pred);
		stmt.addTAMPredicate(pred);

		// CUSTOMERS gets an access with no columns or predicates.
		access(tam, stmt, table(tam, "CUSTOMERS"), "C");
		return tam;
	}

	private static TAMTableImpl table(TAMInfoImpl tam, String name) {
		TAMTableImpl t = new TAMTableImpl();
		t.setSchema("APP");
		t.setName(name);
		// UNTYPED_TABLE passes WSAInfoGenerator.isAnalyzed, so the table is analysed.
		t.setType(TAMTableType.UNTYPED_TABLE);
		tam.addTAMTable(t);
		return t;
	}

	private static TAMTableAccessImpl access(TAMInfoImpl tam, TAMStatementImpl stmt, TAMTableImpl t, String correlation) {
		TAMTableAccessImpl a = new TAMTableAccessImpl();
		a.setTAMTable(t);
		a.setTAMStatement(stmt);
		a.setCorrelateName(correlation);
		stmt.addTAMTableAccess(a);
		// The access is registered with both the statement and the model.
		tam.addTAMTableAccess(a);
		return a;
	}

	private static Workload workload(TAMInfoImpl tam, Map<WorkloadInfoType, WorkloadInfo> added) {
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(proxy, m, args) -> {
					switch (m.getName()) {
					case "getName":
						return "W1";
					case "getTAMInfo":
						return tam;
					case "addWorkloadInfo":
						added.put((WorkloadInfoType) args[0], (WorkloadInfo) args[1]);
						return null;
					default:
						// Any other Workload call throws, so the test fails if the advisor uses a
						// method beyond these three.
						throw new UnsupportedOperationException(m.getName());
					}
				});
	}

	/** Statistics of APP.ORDERS (STATUS has 5 values, no distribution) and APP.CUSTOMERS, collected today. */
	private static Connection catalog(String name) throws Exception {
		// DB2 mode makes H2 accept DB2-style SQL.
		Connection c = DriverManager.getConnection("jdbc:h2:mem:" + name + ";MODE=DB2");
		try (Statement s = c.createStatement()) {
			// Maps the SQL function HEX to the static hex method below, so SQL that calls HEX runs
			// on H2.
			s.execute("CREATE ALIAS HEX FOR 'com.ibm.datatools.dsoe.wsa.luw.WorkloadStatisticsAdvisorForLUWTest.hex'");
			s.execute("CREATE SCHEMA SYSCAT");
			s.execute("CREATE TABLE SYSCAT.TABLES(TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), CARD DOUBLE, NPAGES DOUBLE,"
					+ " STATS_TIME TIMESTAMP, STATISTICS_PROFILE CLOB, TYPE CHAR(1), VOLATILE CHAR(1), PROPERTY VARCHAR(32),"
					+ " PARTITION_MODE CHAR(1))");
			// Both tables get statistics one hour older than the database's current time, which
			// sets up the obsolete test. PROPERTY is 32 blanks.
			s.execute("INSERT INTO SYSCAT.TABLES VALUES ('APP', 'ORDERS', 1000, 20, DATEADD('HOUR', -1, CURRENT_TIMESTAMP), NULL, 'T', ' ', '"
					+ " ".repeat(32) + "', ' '), ('APP', 'CUSTOMERS', 50, 2, DATEADD('HOUR', -1, CURRENT_TIMESTAMP), NULL, 'T', ' ', '"
					+ " ".repeat(32) + "', ' ')");
			s.execute("CREATE TABLE SYSCAT.COLUMNS(TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), COLNAME VARCHAR(128), COLNO INT,"
					+ " COLCARD DOUBLE, HIGH2KEY VARCHAR(254), LOW2KEY VARCHAR(254), TYPENAME VARCHAR(128), SUB_COUNT INT,"
					+ " SUB_DELIM_LENGTH INT, NUMNULLS BIGINT)");
			// STATUS has a column cardinality of 5 and SUB_COUNT -1; CUSTOMERS.ID has 50 values.
			s.execute("INSERT INTO SYSCAT.COLUMNS VALUES ('APP', 'ORDERS', 'STATUS', 1, 5, 'SHIPPED', 'CLOSED', 'VARCHAR', -1, -1, 0),"
					+ " ('APP', 'CUSTOMERS', 'ID', 0, 50, '49', '2', 'INTEGER', -1, -1, 0)");
			// COLDIST is created but left empty, so no column has frequent-value or quantile rows.
			s.execute("CREATE TABLE SYSCAT.COLDIST(TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), COLNAME VARCHAR(128), SEQNO INT,"
					+ " COLVALUE VARCHAR(254), TYPE CHAR(1), VALCOUNT BIGINT, DISTCOUNT BIGINT)");
			// The column-group and index tables below are also left empty, so neither table has
			// column groups or indexes.
			s.execute("CREATE TABLE SYSCAT.COLGROUPS(COLGROUPID INT, COLGROUPCARD DOUBLE)");
			s.execute("CREATE TABLE SYSCAT.COLGROUPCOLS(TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), COLGROUPID INT, COLNAME VARCHAR(128))");
			s.execute("CREATE TABLE SYSCAT.INDEXES(TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), INDSCHEMA VARCHAR(128), INDNAME VARCHAR(128),"
					+ " UNIQUERULE CHAR(1), NLEAF BIGINT, NLEVELS INT, FIRSTKEYCARD DOUBLE, FIRST2KEYCARD DOUBLE, FIRST3KEYCARD DOUBLE,"
					+ " FIRST4KEYCARD DOUBLE, FULLKEYCARD DOUBLE, CLUSTERRATIO DOUBLE, CLUSTERFACTOR DOUBLE, CREATE_TIME TIMESTAMP,"
					+ " STATS_TIME TIMESTAMP, PAGE_FETCH_PAIRS VARCHAR(520), UNIQUE_COLCOUNT INT)");
			s.execute("CREATE TABLE SYSCAT.INDEXCOLUSE(INDSCHEMA VARCHAR(128), INDNAME VARCHAR(128), COLNAME VARCHAR(128), COLSEQ INT,"
					+ " COLORDER CHAR(1))");
		}
		return c;
	}

	/** HEX of the catalog's key values, as DB2 gives it. */
	public static String hex(String value) {
		if (value == null)
			return null;
		StringBuilder b = new StringBuilder();
		// Each UTF-8 byte becomes two uppercase hex digits; for example, "AB" gives "4142".
		for (byte x : value.getBytes(java.nio.charset.StandardCharsets.UTF_8))
			b.append(String.format("%02X", x));
		return b.toString();
	}
}
