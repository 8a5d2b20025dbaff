/*
 * Tests the LUW what-if data access object against an in-memory H2 database in DB2 mode. Before
 * each test a schema U1 with an ADVISE_INDEX table is created, and after each test it is dropped.
 * The DAO gets a proxied connection that rewrites the EXISTS column for H2, and SQLID U1 from its
 * config, which it reports as its explain table schema. Each test inserts virtual indexes, checks
 * the rows and then counts what the cleanup leaves.
 */
package com.ibm.datatools.dsoe.wia.luw.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.config.WIACommonConfig;
import com.ibm.datatools.dsoe.wia.dao.DAOFactory;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;
import com.ibm.datatools.dsoe.wia.whatif.WhatifDAO;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The LUW what-if analysis puts the virtual indexes it tries in the explain schema's ADVISE_INDEX
 * (H2 stands in for DB2 for LUW) and takes them out again: all rows when the table was empty when
 * the analysis began, else only its own.
 */
class WhatifDAO4LUWTest {

	private Connection h2;

	@BeforeEach
	void adviseTable() throws Exception {
		// With DB_CLOSE_DELAY=-1 the database outlives the closing of h2, which is why the
		// teardown drops all objects before it closes the connection.
		h2 = DriverManager.getConnection("jdbc:h2:mem:whatifluw;MODE=DB2;DB_CLOSE_DELAY=-1");
		try (Statement s = h2.createStatement()) {
			s.execute("CREATE SCHEMA U1");
			// Every column except NAME, CREATOR, TBNAME and TBCREATOR accepts null, so a test can
			// insert a row of another creator by giving only those four.
			s.execute("CREATE TABLE U1.ADVISE_INDEX(NAME VARCHAR(128), CREATOR VARCHAR(128), TBNAME VARCHAR(128), TBCREATOR VARCHAR(128), "
					+ "COLNAMES CLOB, UNIQUERULE CHAR(1), COLCOUNT INT, NLEAF INT, NLEVELS INT, FIRSTKEYCARD DOUBLE, FULLKEYCARD DOUBLE, "
					+ "CLUSTERRATIO INT, CLUSTERFACTOR DOUBLE, SEQUENTIAL_PAGES DOUBLE, DENSITY INT, FIRST2KEYCARD DOUBLE, FIRST3KEYCARD DOUBLE, "
					+ "FIRST4KEYCARD DOUBLE, PCTFREE INT, UNIQUE_COLCOUNT INT, MINPCTUSED INT, REVERSE_SCANS CHAR(1), USE_INDEX CHAR(1), "
					+ "CREATION_TEXT CLOB, RUN_ID TIMESTAMP, INDEXTYPE VARCHAR(4), RIDTOBLOCK CHAR(1), \"EXISTS\" CHAR(1))");
		}
	}

	@AfterEach
	void drop() throws Exception {
		try (Statement s = h2.createStatement()) {
			s.execute("DROP ALL OBJECTS");
		}
		h2.close();
	}

	/** DB2 takes the column EXISTS unquoted; H2 reads it as its predicate, so it is quoted on the way to H2 */
	private Connection asDB2() {
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Connection.class }, (p, m, a) -> {
			// Only prepare calls whose first argument is a String are rewritten. The pattern
			// matches EXISTS only where a closing parenthesis follows it, so "..., EXISTS)"
			// becomes "..., \"EXISTS\")" and any other EXISTS is left as it is.
			if (a != null && a.length > 0 && a[0] instanceof String && m.getName().startsWith("prepare"))
				a[0] = ((String) a[0]).replaceAll("\\bEXISTS\\s*\\)", "\"EXISTS\")");
			try {
				return m.invoke(h2, a);
			} catch (java.lang.reflect.InvocationTargetException e) {
				// Unwrapping the reflective exception lets the DAO see the SQLException that h2
				// threw rather than InvocationTargetException.
				throw e.getCause();
			}
		});
	}

	private static VirtualIndex index(String name, boolean drop) {
		VirtualIndex ix = new VirtualIndex();
		ix.setName(name);
		ix.setCreator("U1");
		ix.setTableName("T1");
		ix.setTableCreator("U1");
		VirtualIndexKey k1 = new VirtualIndexKey();
		k1.setColumnName("C1");
		k1.setOrdering(WIAKeyOrder.ASC);
		VirtualIndexKey k2 = new VirtualIndexKey();
		k2.setColumnName("C2");
		k2.setOrdering(WIAKeyOrder.DESC);
		ix.setKeys(new VirtualIndexKey[] { k1, k2 });
		ix.setDrop(drop);
		return ix;
	}

	private WhatifDAO dao() throws Throwable {
		Properties p = new Properties();
		// The DAO takes the explain table schema from SQLID, which is why the table lives in
		// schema U1.
		p.setProperty("SQLID", "U1");
		WhatifDAO dao = DAOFactory.getWhatifDAO(true);
		dao.init(asDB2(), new WIACommonConfig(p));
		return dao;
	}

	private int rows() throws Exception {
		try (Statement s = h2.createStatement(); ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM U1.ADVISE_INDEX")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	void theVirtualIndexesGoInAndAllLeaveAnEmptyTable() throws Throwable {
		WhatifDAO dao = dao();
		assertEquals("U1", dao.getExplainTableSchema());
		VirtualIndex added = index("VIX1", false);
		VirtualIndex ignored = index("IX2", true);
		// Both indexes are inserted, and the rows are read back sorted by name, so IX2 comes
		// before VIX1.
		dao.insertIndexes(Arrays.asList(added, ignored));
		try (Statement s = h2.createStatement();
				ResultSet rs = s.executeQuery("SELECT NAME, COLNAMES, COLCOUNT, USE_INDEX, \"EXISTS\" FROM U1.ADVISE_INDEX ORDER BY NAME")) {
			assertTrue(rs.next());
			assertEquals("IX2", rs.getString(1));
			assertEquals("I", rs.getString(4));
			assertEquals("Y", rs.getString(5));
			assertTrue(rs.next());
			// The keys C1 ascending and C2 descending are stored as +C1-C2, with COLCOUNT 2.
			assertEquals("+C1-C2", rs.getString(2));
			assertEquals(2, rs.getInt(3));
			assertEquals("Y", rs.getString(4));
			assertEquals("N", rs.getString(5));
			assertFalse(rs.next());
		}
		try (Statement s = h2.createStatement()) {
			// This row of creator U2 is added after dao() ran, while the table was still empty, so
			// the cleanup below removes it as well.
			s.execute("INSERT INTO U1.ADVISE_INDEX(NAME, CREATOR, TBNAME, TBCREATOR) VALUES('OTHER', 'U2', 'T9', 'U2')");
		}
		dao.cleanVirtualIndexTable(Collections.singletonList(added));
		assertEquals(0, rows());
	}

	@Test
	void onlyItsOwnLeaveATableThatHeldRows() throws Throwable {
		try (Statement s = h2.createStatement()) {
			// The row is there before dao() runs, so the table already held rows when the analysis
			// began.
			s.execute("INSERT INTO U1.ADVISE_INDEX(NAME, CREATOR, TBNAME, TBCREATOR) VALUES('OTHER', 'U2', 'T9', 'U2')");
		}
		WhatifDAO dao = dao();
		VirtualIndex added = index("VIX1", false);
		dao.insertIndexes(Collections.singletonList(added));
		assertEquals(2, rows());
		// Only VIX1's own row is removed, so the two rows become one.
		dao.cleanVirtualIndexTable(Collections.singletonList(added));
		assertEquals(1, rows());
	}
}
