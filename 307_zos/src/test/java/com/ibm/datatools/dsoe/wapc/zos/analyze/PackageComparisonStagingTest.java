/*
 * Runs one package comparison from owner lookup to statement pairing. Seeded H2 tables in DB2 mode
 * are wrapped by DB2zOSStandIn so their metadata reports DB2 10. The pre-filter picks source
 * collection C1 and target C2. The test reads owners, stages packages, reads costs and texts, then
 * copies both sides into the local Derby staging tables and checks which statements pair. Each
 * step uses the output of the one before, so the calls must run in this order.
 */
package com.ibm.datatools.dsoe.wapc.zos.analyze;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.zos.DB2zOSStandIn;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilterType;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.util.WAPCDerbyConnectionUtils;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wapc.common.workload.SessionMessageUtil;
import com.ibm.datatools.dsoe.wapc.zos.dao.CostComparisonManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.PackageMatchManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.PackageStatementTextManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.PreFilterSQLGenerator;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.SessionMessageSQLS;
import com.ibm.datatools.dsoe.wapc.zos.dto.PackageStatement;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A package comparison of two collections (a type 1 pre-filter, source C1, target C2) stages an
 * owner's explained packages of each side with the bind time of their explain, reads their costs
 * and texts, and pairs their statements in the local Derby database (H2 in DB2 mode stands in for
 * DB2 10 for z/OS: its catalog, explain tables and declared staging tables).
 */
class PackageComparisonStagingTest {

	@Test
	void anOwnersStatementsOfBothCollectionsAreStagedAndPaired() throws Exception {
		// The workspace path is a static shared by every test; the Derby environment opened
		// further down is created under it.
		DSOEConstants.WORKSPACE_PATH = DB2zOSStandIn.WORKSPACE;
		// A named in-memory H2 database; its tables vanish once this connection closes at the end
		// of the try block.
		try (Connection h2 = DriverManager.getConnection("jdbc:h2:mem:pkgcomp;MODE=DB2")) {
			seed(h2);
			// Seeding goes through the raw connection; the wrapper changes only getMetaData and
			// passes every other call to h2.
			Connection con = DB2zOSStandIn.asDB2V10(h2);
			// The two conditions give a type 1 pre-filter choosing C1 as the source collection and
			// C2 as the target.
			PreFilter filter = preFilter(new CompCondition(CompFilterKeys.SOURCE_COLLECTION_ID, CompConditionOperator.EQUAL, "C1"),
					new CompCondition(CompFilterKeys.TARGET_COLLECTION_ID, CompConditionOperator.EQUAL, "C2"));
			PreFilterSQLGenerator generator = new PreFilterSQLGenerator(filter, con);
			DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);

			// Every seeded package has owner OWN1, so starting at offset 0 the list holds only
			// that owner.
			assertEquals(Arrays.asList("OWN1"), CostComparisonManager.getInitOwnerList(executor, generator, 0));
			// Expects 4 staged statements: queries 10 and 20 of C1's newest bind (contoken NEW)
			// plus queries 10 and 20 of C2. The older C1 bind's query 10 is not counted.
			assertEquals(4, CostComparisonManager.populatePackagesData(executor, generator, "OWN1",
					new SessionMessageUtil(SessionMessageSQLS.INSERT_MESSAGE)));
			List<PackageStatement> source = CostComparisonManager.getSourcePackageStatementCost(executor, "C1", "OWN1");
			List<PackageStatement> target = CostComparisonManager.getTargetPackageStatementCost(executor, "C2", "OWN1");
			// Two source rows, queries 10 and 20 of the NEW bind, with no duplicate from the OLD
			// bind.
			assertEquals(2, source.size());
			// the newest bind of the source package, with its explain's bind time and cost
			PackageStatement s10 = source.stream().filter(p -> p.getQueryNo() == 10).findFirst().get();
			// The bind time is the PLAN_TABLE BIND_TIME of the explain, five seconds after the
			// package's SYSPACKAGE bind time, not the bind time itself.
			assertEquals(java.sql.Timestamp.valueOf("2026-02-01 10:00:05"), s10.getBindTime());
			// PROCSU 7 and TOTAL_COST 12.5 come from the only DSN_STATEMNT_TABLE row, the one for
			// C1 query 10.
			assertEquals(7, s10.getProcsu());
			assertEquals(12.5, s10.getTotalCost());

			PackageStatementTextManager texts = new PackageStatementTextManager(generator);
			// Each side yields texts for both of its staged statements.
			assertEquals(2, texts.getQualifiedPkgStmtWithTextFromSource(executor));
			assertEquals(2, texts.getQualifiedPkgStmtWithTextFromTarget(executor));
			// The text is the NEW bind's, not the OLD bind's differing text for the same query
			// number, so the text is read from the newest bind.
			assertEquals("SELECT A FROM T1", texts.getSourceMap().get(s10.getIdentifier()).getText());

			// Opens the local Derby environment under the suffix "pkg"; the cleanup at the end
			// uses the same suffix.
			Connection derby = WAPCDerbyConnectionUtils.initDerbyEnv(DatabaseType.DB2ZOS, "pkg");
			DynamicSQLExecutor derbyExecutor = SQLExecutorFactory.newDerbyExecutor(derby);
			// Starts from an empty source staging table before both sides are inserted.
			PackageMatchManager.clearPackageStagingSourceTable(derbyExecutor);
			// Each side's statements carry the text from that side's map; see the statements
			// helper.
			PackageMatchManager.insertPackageStatements(derbyExecutor, statements(source, texts, true), ComparisonGroupID.SOURCE);
			PackageMatchManager.insertPackageStatements(derbyExecutor, statements(target, texts, false), ComparisonGroupID.TARGET);
			// the statements of the same text pair across the collections; the changed one does not
			List<MatchedSQLStatement> matched = PackageMatchManager.getMatchedStatements(derbyExecutor, false);
			// Only query 10 pairs. Query 20's text differs between C1 and C2, one selecting from
			// T1 and the other from T2 with a WHERE clause.
			assertEquals(1, matched.size());
			// by the identifiers of the package statements (collection, package, query, reason)
			assertEquals(s10.getIdentifier(), matched.get(0).getsIdentifier());
			// The target identifier joins collection, package and query number with '#' and ends
			// with an empty expansion reason.
			assertEquals("C2#P1#10#", matched.get(0).gettIdentifier());
			// comparing within one collection pairs none of these
			assertNull(PackageMatchManager.getMatchedStatements(derbyExecutor, true));
			// Drops the Derby objects made for "pkg".
			WAPCDerbyConnectionUtils.cleanUp(derby, DatabaseType.DB2ZOS, "pkg");
		}
	}

	/**
	 * Converts staged package statements into the StatementImpl form the Derby staging insert
	 * takes, using the text map of the side named by the flag. A statement with no entry in that
	 * map makes the get return null and the getText call throw NullPointerException.
	 */
	private static List<StatementImpl> statements(List<PackageStatement> stmts, PackageStatementTextManager texts, boolean source) {
		List<StatementImpl> result = new ArrayList<StatementImpl>();
		for (PackageStatement ps : stmts) {
			StatementImpl si = new StatementImpl();
			si.setCollectionID(ps.getCollectionID());
			si.setPkgName(ps.getName());
			si.setQueryNo(ps.getQueryNo());
			si.setExpansionReason(ps.getExpansionReason());
			si.setText((source ? texts.getSourceMap() : texts.getTargetMap()).get(ps.getIdentifier()).getText());
			result.add(si);
		}
		return result;
	}

	/**
	 * Builds a proxy PreFilter that answers only its type and conditions. Any other method throws
	 * UnsupportedOperationException, so the test fails if the code under test asks the filter
	 * anything more.
	 */
	private static PreFilter preFilter(CompCondition... conditions) {
		return (PreFilter) Proxy.newProxyInstance(PreFilter.class.getClassLoader(), new Class<?>[] { PreFilter.class },
				(p, m, args) -> switch (m.getName()) {
				case "getPreFilterType" -> PreFilterType.PRE_FILTER_TYPE_1;
				case "getConditions" -> Arrays.asList(conditions);
				default -> throw new UnsupportedOperationException(m.getName());
				});
	}

	/**
	 * Package P1 of owner OWN1 in C1 (bound twice, explained at its newest bind) and in C2: query 10
	 * of the same text in both, query 20 changed.
	 */
	private static void seed(Connection con) throws Exception {
		// Creates only the catalog, explain and staging tables the comparison reads, with just the
		// columns it uses.
		try (Statement s = con.createStatement()) {
			s.execute("CREATE SCHEMA SYSIBM");
			// The SESSION staging tables are created here as ordinary tables, one per side.
			s.execute("CREATE SCHEMA SESSION");
			s.execute("CREATE TABLE SYSIBM.SYSPACKAGE (LOCATION VARCHAR(128), COLLID VARCHAR(128), NAME VARCHAR(128),"
					+ " CONTOKEN CHAR(8), VERSION VARCHAR(122), OWNER VARCHAR(128), BINDTIME TIMESTAMP, QUALIFIER VARCHAR(128),"
					+ " ISOLATION CHAR(1), DYNAMICRULES CHAR(1), REOPTVAR CHAR(1), DEGREE CHAR(3), GROUP_MEMBER VARCHAR(24),"
					+ " EXPLAIN CHAR(1), VALID CHAR(1), OPERATIVE CHAR(1))");
			s.execute("CREATE TABLE SYSIBM.SYSPACKSTMT (LOCATION VARCHAR(128), COLLID VARCHAR(128), NAME VARCHAR(128),"
					+ " CONTOKEN CHAR(8), VERSION VARCHAR(122), QUERYNO INT, STMTNOI INT, SECTNOI INT, EXPLAINABLE CHAR(1),"
					+ " STATEMENT VARCHAR(2000))");
			s.execute("CREATE TABLE PLAN_TABLE (PROGNAME VARCHAR(128), COLLID VARCHAR(128), VERSION VARCHAR(122),"
					+ " QUERYNO INT, BIND_TIME TIMESTAMP)");
			s.execute("CREATE TABLE DSN_STATEMNT_TABLE (COLLID VARCHAR(128), PROGNAME VARCHAR(128), QUERYNO INT,"
					+ " EXPLAIN_TIME TIMESTAMP, PROCMS INT, PROCSU INT, TOTAL_COST FLOAT)");
			for (String side : new String[] { "SOURCE", "TARGET" })
				s.execute("CREATE TABLE SESSION.COMP_TMP_" + side + " (COLLID VARCHAR(128), NAME VARCHAR(128),"
						+ " VERSION VARCHAR(122), OWNER VARCHAR(128), BINDTIME TIMESTAMP, QUERYNO INTEGER, SECTNOI INTEGER,"
						+ " QUALIFIER VARCHAR(128), ISOLATION CHAR(1), DYNAMICRULES CHAR(1), REOPTVAR CHAR(1),"
						+ " DEGREE CHAR(3), GROUP_MEMBER VARCHAR(24))");
			// Three P1 rows, all owned by OWN1: C1 bound twice with contokens OLD and NEW, NEW
			// having the later bind time, and C2 once with contoken TGT.
			s.execute("INSERT INTO SYSIBM.SYSPACKAGE VALUES"
					+ " ('', 'C1', 'P1', 'OLD', 'V1', 'OWN1', TIMESTAMP '2026-01-01 10:00:00', 'Q', 'S', 'R', 'N', '1', '', 'Y', 'Y', 'Y'),"
					+ " ('', 'C1', 'P1', 'NEW', 'V1', 'OWN1', TIMESTAMP '2026-02-01 10:00:00', 'Q', 'S', 'R', 'N', '1', '', 'Y', 'Y', 'Y'),"
					+ " ('', 'C2', 'P1', 'TGT', 'V1', 'OWN1', TIMESTAMP '2026-03-01 10:00:00', 'Q', 'S', 'R', 'N', '1', '', 'Y', 'Y', 'Y')");
			// Each row is collection, contoken, query number and statement text; the texts are
			// what pairing compares.
			String[][] stmts = { { "C1", "OLD", "10", "SELECT A FROM T0" }, { "C1", "NEW", "10", "SELECT A FROM T1" },
					{ "C1", "NEW", "20", "SELECT B FROM T1" }, { "C2", "TGT", "10", "SELECT A FROM T1" },
					{ "C2", "TGT", "20", "SELECT B FROM T2 WHERE B > 0" } };
			for (String[] st : stmts)
				s.execute("INSERT INTO SYSIBM.SYSPACKSTMT VALUES ('', '" + st[0] + "', 'P1', '" + st[1] + "', 'V1', " + st[2]
						+ ", 0, 1, 'Y', '" + st[3] + "')");
			// Explain rows for version V1 of both collections, each five seconds after the
			// matching newest bind. The OLD bind has no row of its own.
			s.execute("INSERT INTO PLAN_TABLE VALUES ('P1', 'C1', 'V1', 10, TIMESTAMP '2026-02-01 10:00:05'),"
					+ " ('P1', 'C1', 'V1', 20, TIMESTAMP '2026-02-01 10:00:05'), ('P1', 'C2', 'V1', 10, TIMESTAMP '2026-03-01 10:00:05'),"
					+ " ('P1', 'C2', 'V1', 20, TIMESTAMP '2026-03-01 10:00:05')");
			// Only C1 query 10 gets a cost row, the one the source assertions check.
			s.execute("INSERT INTO DSN_STATEMNT_TABLE VALUES ('C1', 'P1', 10, TIMESTAMP '2026-02-01 10:00:05', 3, 7, 12.5)");
		}
	}
}
