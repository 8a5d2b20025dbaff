/*
 * Runs the workload's DGTT handling against an in-memory Derby database that holds one repository
 * table, DB2OSC.DSN_WCC_DGTT_INFO. Each test seeds that table again and drops the database
 * afterwards. The workload reads the connection through a proxy that reports a z/OS subsystem
 * level. The tests check that applying runs only workload 7's statements in SEQNO order, echoes
 * them and creates the table. Dropping removes the table, and saving replaces only workload 7's
 * rows. Two further tests check which statements name a table to drop.
 */
package com.ibm.datatools.dsoe.wcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.trace.IQTConsole;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.util.DGTTNameParser;

/**
 * The declared global temporary tables of a workload: its DGTT statements, kept in the workload
 * repository, run on a connection before its statements are explained or analyzed, and the tables
 * dropped afterwards (Derby stands in for DB2: it declares such tables in SESSION as DB2 does).
 */
class WorkloadDGTTDefinitionTest {

	private Connection con;

	@BeforeEach
	void seed() throws SQLException {
		con = DriverManager.getConnection("jdbc:derby:memory:wcc;create=true");
		try (Statement st = con.createStatement()) {
			// Derby creates the DB2OSC schema on its own when the table is created.
			st.execute("CREATE TABLE DB2OSC.DSN_WCC_DGTT_INFO (WLID INT, SEQNO INT, STMT_TEXT VARCHAR(1000))");
			// Workload 7's rows are inserted with SEQNO 2 first, so a run in insertion order would
			// fail on the insert into a table not yet declared. Workload 8's row is there to show
			// that it is left alone.
			st.execute("INSERT INTO DB2OSC.DSN_WCC_DGTT_INFO VALUES "
					+ "(7, 2, 'INSERT INTO SESSION.ORDERS_TMP VALUES (1), (2)'), "
					+ "(7, 1, 'DECLARE GLOBAL TEMPORARY TABLE SESSION.ORDERS_TMP (ID INT) ON COMMIT PRESERVE ROWS NOT LOGGED'), "
					+ "(8, 1, 'DECLARE GLOBAL TEMPORARY TABLE SESSION.OTHER_TMP (ID INT) NOT LOGGED')");
		}
	}

	@AfterEach
	void drop() {
		try {
			// The drop clears the in-memory database, so the next test seeds a fresh one.
			DriverManager.getConnection("jdbc:derby:memory:wcc;drop=true");
		} catch (SQLException dropped) {
			// Derby reports a dropped database by an exception
		}
	}

	@Test
	void aWorkloadsTemporaryTablesAreDeclaredInOrderAndDroppedAgain() throws Exception {
		WorkloadImpl workload = new WorkloadImpl();
		// The id 7 selects the two seeded workload 7 rows.
		workload.setAttributes(asSubsystem(con), 7, "ORDERS", "", "OWNER", WorkloadStatusType.DEFINED, 0,
				ExplainStatusType.NONE);
		List<String> echoed = new ArrayList<String>();
		// The console collects every echoed line so the test can check their order and count.
		IQTConsole console = echoed::add;

		WorkloadControlCenterFacade.applyDGTTDefinition(workload, con, console);

		// The declaration has SEQNO 1 and so comes first, even though it was inserted after the
		// insert.
		assertEquals("DECLARE GLOBAL TEMPORARY TABLE SESSION.ORDERS_TMP (ID INT) ON COMMIT PRESERVE ROWS NOT LOGGED", echoed.get(0));
		assertEquals(4, echoed.size());
		// The two rows come from the seeded INSERT with VALUES (1), (2), so it ran after the
		// declaration.
		assertEquals(2, count("SESSION.ORDERS_TMP"));
		// only the workload's own definitions run
		assertThrows(SQLException.class, () -> count("SESSION.OTHER_TMP"));

		WorkloadControlCenterFacade.dropDGTTDefinition(workload, con, console);
		// Once dropped, the table no longer exists and querying it fails.
		assertThrows(SQLException.class, () -> count("SESSION.ORDERS_TMP"));
	}

	@Test
	void capturedStatementsReplaceTheWorkloadsDefinitionInTheirOrder() throws Exception {
		WorkloadImpl workload = new WorkloadImpl();
		workload.setAttributes(asSubsystem(con), 7, "ORDERS", "", "OWNER", WorkloadStatusType.DEFINED, 0,
				ExplainStatusType.NONE);

		// The new list replaces the seeded workload 7 rows, so only these two remain, in the given
		// order.
		workload.saveDGTTDefinition(java.util.Arrays.asList("DECLARE GLOBAL TEMPORARY TABLE SESSION.NEW_TMP (ID INT)",
				"INSERT INTO SESSION.NEW_TMP VALUES (3)"));

		List<DGTTInfo> saved = workload.getDGTTDefinition();
		assertEquals(2, saved.size());
		assertEquals("DECLARE GLOBAL TEMPORARY TABLE SESSION.NEW_TMP (ID INT)", saved.get(0).getStmtText());
		assertTrue(workload.isDGTTDefinitionExist());
		// another workload keeps its own
		try (Statement st = con.createStatement();
				ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM DB2OSC.DSN_WCC_DGTT_INFO WHERE WLID = 8")) {
			rs.next();
			assertEquals(1, rs.getInt(1));
		}
	}

	@Test
	void onlyDeclarationsNameATableToDrop() {
		// The schema is quoted, in lower case and set apart from the dot by spaces; the table name
		// still comes out as the bare T1.
		DGTTNameParser quoted = new DGTTNameParser("declare global temporary table \"SESSION\" . T1 (C INT)");
		quoted.parseTableName();
		assertTrue(quoted.isMatch());
		assertEquals("T1", quoted.getTableName());

		// An insert names a SESSION table, but it is no declaration, so the parser finds no match.
		DGTTNameParser insert = new DGTTNameParser("INSERT INTO SESSION.T1 VALUES (1)");
		insert.parseTableName();
		assertFalse(insert.isMatch());
	}

	@Test
	void aTableNameRightBeforeItsColumnListIsTheNameAlone() {
		// Without a space before the column list, the parenthesis must not become part of the
		// name.
		DGTTNameParser parser = new DGTTNameParser("DECLARE GLOBAL TEMPORARY TABLE SESSION.T1(C INT)");
		parser.parseTableName();
		assertTrue(parser.isMatch());
		assertEquals("T1", parser.getTableName());
	}

	/**
	 * The connection as the workload reads a DB2 for z/OS subsystem: its product version is the
	 * subsystem's level (DSN07015, a level for which the workload picks no static statement
	 * executor; this job runs dynamic statements only).
	 */
	private static Connection asSubsystem(Connection derby) {
		// Every call goes to the Derby connection, and any metadata it returns is wrapped in turn.
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, method, args) -> {
					Object result = invoke(derby, method, args);
					if (result instanceof DatabaseMetaData) {
						DatabaseMetaData meta = (DatabaseMetaData) result;
						return Proxy.newProxyInstance(DatabaseMetaData.class.getClassLoader(),
								new Class<?>[] { DatabaseMetaData.class },
								(p, m, a) -> "getDatabaseProductVersion".equals(m.getName()) ? "DSN07015" : invoke(meta, m, a));
					}
					return result;
				});
	}

	private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			// The exception Derby threw is unwrapped, so callers, and assertThrows, see the
			// SQLException itself rather than the reflection wrapper.
			throw e.getCause();
		}
	}

	private int count(String table) throws SQLException {
		try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM " + table)) {
			rs.next();
			return rs.getInt(1);
		}
	}
}
