package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

/**
 * The plan comparison's static (SQLJ-translated) executor run through the SQLJ runtime stand-in: each
 * statement position of its profile runs the statement its catalog holds under the number the
 * executor was asked for. DB2 for z/OS is stood in for by an in-memory H2 database holding the
 * package comparison table and the statement table the queries join.
 */
class PlanComparisonStaticSQLExecutorTest {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:plancmpr;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA DB2OSC");
			s.execute("CREATE TABLE DB2OSC.PLAN_CMPR_TBL (COLLID VARCHAR(128), NAME VARCHAR(128), VERSION VARCHAR(122),"
					+ " RELBOUND CHAR(1), QUERYNO INTEGER, BINDTIME TIMESTAMP)");
			s.execute("CREATE TABLE DSN_STATEMNT_TABLE (COLLID VARCHAR(128), PROGNAME VARCHAR(128), QUERYNO INTEGER,"
					+ " STMT_TYPE CHAR(6), EXPLAIN_TIME TIMESTAMP, PROCMS INTEGER, PROCSU INTEGER, COST_CATEGORY CHAR(1),"
					+ " REASON VARCHAR(254), GROUP_MEMBER VARCHAR(24))");
			s.execute("INSERT INTO DB2OSC.PLAN_CMPR_TBL VALUES ('COLL1', 'PKGA', 'V1', 'N', 10, TIMESTAMP '2020-01-01 10:00:00'),"
					+ " ('COLL1', 'PKGB', 'V1', 'N', 20, TIMESTAMP '2020-01-01 11:00:00'),"
					+ " ('COLL2', 'PKGA', 'V1', 'N', 10, TIMESTAMP '2020-01-01 10:00:00')");
			s.execute("INSERT INTO DSN_STATEMNT_TABLE VALUES ('COLL1', 'PKGA', 10, 'SELECT', TIMESTAMP '2020-01-01 10:00:00', 5, 7, 'A', NULL, ''),"
					+ " ('COLL1', 'PKGB', 20, 'UPDATE', TIMESTAMP '2020-01-01 11:00:00', 9, 12, 'B', 'TABLE CARDINALITY', ''),"
					+ " ('COLL2', 'PKGA', 10, 'SELECT', TIMESTAMP '2020-01-01 10:00:00', 1, 1, 'A', NULL, '')");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	private static String[] rows(ResultSet rs) throws Exception {
		StringBuilder sb = new StringBuilder();
		while (rs.next())
			sb.append(rs.getString("NAME")).append(':').append(rs.getString("STMT_TYPE").trim()).append(':')
					.append(rs.getInt("PROCSU")).append(' ');
		rs.close();
		return sb.toString().trim().split(" ");
	}

	@Test
	void comparesTheStatementsOfACollectionsPackages() throws Exception {
		PlanComparisonStaticSQLExecutorImplV8 exec = new PlanComparisonStaticSQLExecutorImplV8(conn);
		// statement 6 (profile position 3): the collection's packages but the one named
		String[] others = rows(exec.executeQuery(6, new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
				new Object[] { "COLL1", "PKGA" }));
		assertEquals("PKGB:UPDATE:12", String.join(" ", others));
		// statement 5 (profile position 2): one package of the collection
		String[] one = rows(exec.executeQuery(5, new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
				new Object[] { "COLL1", "PKGA" }));
		assertEquals("PKGA:SELECT:7", String.join(" ", one));
		exec.close();
	}

	@Test
	void aFailingStatementGivesItsSQLState() throws Exception {
		try (Statement s = conn.createStatement()) {
			s.execute("DROP TABLE DSN_STATEMNT_TABLE");
		}
		PlanComparisonStaticSQLExecutorImplV8 exec = new PlanComparisonStaticSQLExecutorImplV8(conn);
		OSCSQLException e = assertThrows(OSCSQLException.class, () -> exec.executeQuery(4,
				new ParaType[] { ParaType.VARCHAR }, new Object[] { "COLL1" }));
		assertEquals("42S02", e.getSqlState());
		exec.close();
	}
}
