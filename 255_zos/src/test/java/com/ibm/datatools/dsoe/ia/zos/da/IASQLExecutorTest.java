/*
 * Tests build a session's rows with small helpers over the access pattern executor. Each helper
 * sends one numbered statement with a positional parameter array and, where a new row results,
 * reads back its ID. Those IDs are then passed to executors of later phases. The rows helper turns
 * their result sets into space-joined strings, so a whole result is compared with one expected
 * list. executor() binds each executor to its connection and SESSION before returning it; only the
 * catalog test passes a real connection, to an H2 in-memory database.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The index advisor's statements over its in-memory tables of a session (da): the analysis stores
 * statements, tables, columns, table and column references and indexes through the executor of
 * its access pattern phase, and the later phases read them through theirs, as their callers do.
 */
public class IASQLExecutorTest {

	private static final int SESSION = 4711;

	/**
	 * Calls IADB.disposeAll after each test; every test stores under the one SESSION number, and
	 * the exact row lists asserted below count on seeing only that test's rows.
	 */
	@AfterEach
	void forget() {
		IADB.disposeAll();
	}

	/**
	 * Builds the executor of a phase from the phase class's name through IADAFactory and binds it
	 * to con and SESSION; con is null wherever a test touches only the session tables.
	 */
	private static StaticSQLExecutor executor(Class<?> phase, Connection con) throws Exception {
		StaticSQLExecutor e = (StaticSQLExecutor) IADAFactory.generate(phase.getName());
		e.initialize(con, SESSION);
		return e;
	}

	/**
	 * Reads the ID column of the first row and closes the result set; the statement must return at
	 * least one row, and any further rows are ignored.
	 */
	private static int id(ResultSet rs) throws Exception {
		rs.next();
		int id = rs.getInt("ID");
		rs.close();
		return id;
	}

	/**
	 * Stores a statement through statement 2 and returns its ID; weight is the eleventh of the
	 * eighteen parameters, the slot the expansion test varies.
	 */
	private static int stmt(StaticSQLExecutor apa, double weight) throws Exception {
		Double d = 0.0;
		return id(apa.executeQuery(2, null, new Object[] { SESSION, 1, d, d, 100.0, 40.0, d, d, d, "", weight,
				"SELECT 1", "APP", null, d, d, d, d }));
	}

	/**
	 * Stores a table of creator APP through statement 4; APP is also the creator in the catalog
	 * rows of the last test, whose indexes on APP.ORDERS come back under this table's ID.
	 */
	private static int table(StaticSQLExecutor apa, String name) throws Exception {
		return id(apa.executeQuery(4, null, new Object[] { SESSION, "APP", name, "N", 1000.0, 0, 0, 0, 0.0, 0.0, 2 }));
	}

	/**
	 * Stores a column of table through statement 5; no is its column number and weightEqual the
	 * fifth parameter, whose values set the candidate order expected in the first test.
	 */
	private static int column(StaticSQLExecutor apa, int table, String name, int no, double weightEqual) throws Exception {
		Double d = 0.0;
		return id(apa.executeQuery(5, null, new Object[] { SESSION, table, name, no, weightEqual, d, d, d, d, d, d, d,
				d, d, d, d, 4, "INTEGER", "N", "N", d, d }));
	}

	private static int tabRef(StaticSQLExecutor apa, int stmt, int table, String accessType) throws Exception {
		return id(apa.executeQuery(8, null, new Object[] { SESSION, stmt, 1, table, null, accessType, 0, null, 1 }));
	}

	/**
	 * Stores a column reference through statement 9 and closes the result at once, since no ID is
	 * needed; predicate is null for the S reference, which has none.
	 */
	private static void colRef(StaticSQLExecutor apa, int tabRef, int column, Integer predicate, String type)
			throws Exception {
		apa.executeQuery(9, null, new Object[] { SESSION, tabRef, column, predicate, null, type }).close();
	}

	/**
	 * Stores a predicate of stmt through statement 12 and returns its ID; each call makes a new
	 * predicate, so every P column reference gets its own.
	 */
	private static int predicate(StaticSQLExecutor apa, int stmt) throws Exception {
		return id(apa.executeQuery(12, null, new Object[] { SESSION, 1, stmt, "E", 0.1 }));
	}

	/**
	 * Stores an index on table through statement 6; type is the fourth parameter and name the
	 * sixth, the values the what-if test tells apart.
	 */
	private static int index(StaticSQLExecutor apa, int table, String type, String name) throws Exception {
		return id(apa.executeQuery(6, null, new Object[] { SESSION, table, 1.0, type, "APP", name, new byte[] { 1 }, 0,
				"N", 1, "D", "N", -1, 0, "D", 4, 1.0, 1.0, 0, "N", "N", "A" }));
	}

	/**
	 * Turns each row into the named columns' values joined by single spaces, e.g. TID 12 and CID 3
	 * give "12 3"; a SQL NULL comes out as the text null. The result set is closed after the last
	 * row, so a second pass needs a new query.
	 */
	private static List<String> rows(ResultSet rs, String... columns) throws Exception {
		List<String> rows = new ArrayList<String>();
		while (rs.next()) {
			StringBuilder row = new StringBuilder();
			for (String c : columns)
				row.append(row.length() == 0 ? "" : " ").append(rs.getString(c));
			rows.add(row.toString());
		}
		rs.close();
		return rows;
	}

	@Test
	void expansionCandidatesFollowThePolicyAndTheExpansion() throws Exception {
		StaticSQLExecutor apa = executor(IASQLExecutorAPA.class, null);
		// Weights 10, 1 and 10; every policy below is queried with the bound 5.0, which keeps
		// light, at 1.0, out of every list.
		int heavy = stmt(apa, 10.0), light = stmt(apa, 1.0), indexed = stmt(apa, 10.0);
		int orders = table(apa, "ORDERS");
		int cust = column(apa, orders, "CUST", 1, 2.0), status = column(apa, orders, "STATUS", 2, 5.0);
		int total = column(apa, orders, "TOTAL", 3, 0.0);
		// The only scanned (F) reference of heavy: CUST and STATUS are used through predicates,
		// TOTAL as an S use without one.
		int scan = tabRef(apa, heavy, orders, "F");
		colRef(apa, scan, cust, predicate(apa, heavy), "P");
		colRef(apa, scan, status, predicate(apa, heavy), "P");
		colRef(apa, scan, total, null, "S");
		colRef(apa, tabRef(apa, light, orders, "F"), cust, predicate(apa, light), "P");
		int byIndex = tabRef(apa, indexed, orders, "I");
		colRef(apa, byIndex, cust, predicate(apa, indexed), "P");

		StaticSQLExecutor cie = executor(IASQLExecutorCIE.class, null);
		// The expected lists put STATUS (weight 5.0) ahead of CUST (2.0); TOTAL, weight 0.0 and no
		// predicate, shows up only in the second expansion, after both, and byIndex only under the
		// mild policy, statement 15.
		Object[] aboveFive = new Object[] { SESSION, 5.0 };
		// first expansion, conservative: scanned references of the heavy statements, predicate columns by weight
		assertEquals(List.of(scan + " " + status, scan + " " + cust), rows(cie.executeQuery(0, null, aboveFive), "TID", "CID"));
		// second expansion: every column the reference uses
		assertEquals(List.of(scan + " " + status, scan + " " + cust, scan + " " + total),
				rows(cie.executeQuery(1, null, aboveFive), "TID", "CID"));
		// mild policy: references reached through an index count too; the light statement stays out
		assertEquals(List.of(scan + " " + status, scan + " " + cust, byIndex + " " + cust),
				rows(cie.executeQuery(15, null, aboveFive), "TID", "CID"));
	}

	@Test
	void whatIfInputsAreTheIndexesOnTheTablesOfEachStatement() throws Exception {
		StaticSQLExecutor apa = executor(IASQLExecutorAPA.class, null);
		// Both statements weigh 1.0; query 10 below selects by statement IDs, not by a weight
		// bound.
		int first = stmt(apa, 1.0), second = stmt(apa, 1.0);
		int orders = table(apa, "ORDERS"), items = table(apa, "ITEMS");
		tabRef(apa, first, orders, "F");
		tabRef(apa, second, items, "F");
		// EXISTING has type E and neither list below holds it, while the B index on ORDERS and the
		// S index on ITEMS both come back.
		int ordersIx = index(apa, orders, "B", "IX1"), itemsIx = index(apa, items, "S", "IX2");
		index(apa, items, "E", "EXISTING");

		StaticSQLExecutor wia = executor(IASQLExecutorWIA.class, null);
		// Query 10 takes an array of thirty statement IDs; the slots left at -1 add no rows to the
		// expected result, and the expected rows follow the array's order, second before first,
		// while query 11 by session gives first before second.
		int[] ids = new int[30];
		java.util.Arrays.fill(ids, -1);
		ids[0] = second;
		ids[1] = first;
		assertEquals(List.of(second + " " + itemsIx, first + " " + ordersIx),
				rows(wia.executeQuery(10, null, new Object[] { ids }), "SID", "IID"));
		assertEquals(List.of(first + " " + ordersIx, second + " " + itemsIx),
				rows(wia.executeQuery(11, null, new Object[] { SESSION }), "SID", "IID"));
	}

	@Test
	void anIndexOrAColumnNotStoredYetIsLookedUpWithoutARow() throws Exception {
		StaticSQLExecutor apa = executor(IASQLExecutorAPA.class, null);
		int orders = table(apa, "ORDERS");
		// Only column number 1 exists and no index is stored, so the lookup by index name (27) and
		// by column number 2 (56) must each give an empty result, not an error.
		column(apa, orders, "CUST", 1, 0.0);
		assertEquals(List.of(), rows(apa.executeQuery(27, null, new Object[] { SESSION, "APP", "IX1" }), "ID"));
		assertEquals(List.of(), rows(apa.executeQuery(56, null, new Object[] { SESSION, orders, 2 }), "ID"));
	}

	@Test
	void whatIfKeysPassOverAnIndexWithoutKeys() throws Exception {
		StaticSQLExecutor apa = executor(IASQLExecutorAPA.class, null);
		int orders = table(apa, "ORDERS");
		int cust = column(apa, orders, "CUST", 1, 0.0), status = column(apa, orders, "STATUS", 2, 0.0);
		// keyless gets no key row; it sits between the other two, so the test shows it neither
		// yields a row nor stops the index after it.
		int first = index(apa, orders, "B", "IX1"), keyless = index(apa, orders, "B", "IX2"), last = index(apa, orders, "B", "IX3");
		// Statement 7 stores one key per index: first on CUST (column 1), last on STATUS (column
		// 2); CCOL_NO in the result is expected to be that column number.
		apa.executeUpdate(7, null, new Object[] { SESSION, first, cust, 1, "A" });
		apa.executeUpdate(7, null, new Object[] { SESSION, last, status, 1, "A" });

		StaticSQLExecutor wia = executor(IASQLExecutorWIA.class, null);
		assertEquals(List.of(first + " 1", last + " 2"),
				rows(wia.executeQuery(0, null, new Object[] { new int[] { first, keyless, last } }), "IID", "CCOL_NO"));
	}

	@Test
	void anIndexOnColumn200IsFoundByItsKeyColumnNumbers() throws Exception {
		StaticSQLExecutor apa = executor(IASQLExecutorAPA.class, null);
		int orders = table(apa, "ORDERS");
		// The key bytes are 0 and 200; (byte) 200 is -56 as a signed Java byte, yet statement 8 of
		// the RCA executor is expected to find this index by 00C8, the four-digit hex form of 200.
		int ix = id(apa.executeQuery(6, null, new Object[] { SESSION, orders, 1.0, "B", "APP", "IX200",
				new byte[] { 0, (byte) 200 }, 0, "N", 1, "D", "N", -1, 0, "D", 4, 1.0, 1.0, 0, "A", "N", "N" }));
		assertEquals(ix, id(executor(IASQLExecutorRCA.class, null).executeQuery(8, null, new Object[] { SESSION, orders, "00C8", "A" })));
	}

	@Test
	void existingIndexesComeFromTheCatalogAndATableWithoutGivesOneEmptyRow() throws Exception {
		// The catalog is an H2 in-memory database named iada1 that lasts while this connection is
		// open; only the RCA executor gets the connection.
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:iada1;MODE=DB2")) {
			try (Statement s = con.createStatement()) {
				s.execute("CREATE SCHEMA SYSIBM");
				s.execute("CREATE TABLE SYSIBM.SYSINDEXES (CREATOR VARCHAR(128), NAME VARCHAR(128), TBCREATOR VARCHAR(128),"
						+ " TBNAME VARCHAR(128), UNIQUERULE CHAR(1))");
				s.execute("CREATE TABLE SYSIBM.SYSKEYS (IXCREATOR VARCHAR(128), IXNAME VARCHAR(128), COLNAME VARCHAR(128),"
						+ " COLNO SMALLINT, COLSEQ SMALLINT, ORDERING CHAR(1))");
				s.execute("INSERT INTO SYSIBM.SYSINDEXES VALUES ('APP', 'OIX', 'APP', 'ORDERS', 'U')");
				// Keys are inserted with sequence 2 before sequence 1, yet the expected rows list
				// KCOLNO 1 then 2.
				s.execute("INSERT INTO SYSIBM.SYSKEYS VALUES ('APP', 'OIX', 'STATUS', 2, 2, 'D'), ('APP', 'OIX', 'CUST', 1, 1, 'A')");
			}
			StaticSQLExecutor apa = executor(IASQLExecutorAPA.class, null);
			int orders = table(apa, "ORDERS"), items = table(apa, "ITEMS");

			// The expected result lists ORDERS' index keys first and then one row for ITEMS, which
			// has no catalog index; subList keeps the first two rows, and the ITEMS row is checked
			// on a new query because rows closed this result set.
			ResultSet rs = executor(IASQLExecutorRCA.class, con).executeQuery(7, null, new Object[] { SESSION });
			assertEquals(List.of(orders + " OIX U 1 A", orders + " OIX U 2 D"),
					rows(rs, "TID", "INAME", "IUNIQUERULE", "KCOLNO", "KORDERING").subList(0, 2));
			rs = executor(IASQLExecutorRCA.class, con).executeQuery(7, null, new Object[] { SESSION });
			rs.next();
			rs.next();
			rs.next();
			// The third row is ITEMS' own, with a null ICREATOR, and it is the last row.
			assertEquals(items, rs.getInt("TID"));
			assertNull(rs.getString("ICREATOR"));
			assertEquals(false, rs.next());
			rs.close();
		}
	}
}
