/*
 * Each test builds its own small catalog and hands the checker TableStatistics for creator APP
 * with the column names wanted. It then reads the cardinalities the checker filled in, or the
 * warning it returned.
 */
package com.ibm.datatools.dsoe.ia.zos.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The statistics check of the z/OS index advisor through its executor's catalog reads (statements
 * 900 and 901 of IASQLs) on an H2 stand-in of SYSIBM.SYSTABLES and SYSCOLUMNS: table and column
 * cardinalities are taken for the tables' creator, and a table without statistics gives a warning.
 */
public class StatisticsCheckerTest {

	/**
	 * Each test passes its own database name, so the CREATE TABLE statements never meet tables of
	 * the other test; OTHER's rows share table and column names with APP's so the creator must be
	 * part of the match.
	 */
	private static Connection catalog(String name) throws Exception {
		Connection con = DriverManager.getConnection("jdbc:h2:mem:" + name + ";MODE=DB2");
		try (Statement s = con.createStatement()) {
			s.execute("CREATE SCHEMA IF NOT EXISTS SYSIBM");
			s.execute("CREATE TABLE SYSIBM.SYSTABLES (CREATOR VARCHAR(128), NAME VARCHAR(128), CARDF DOUBLE, STATSTIME TIMESTAMP)");
			// ITEMS has CARDF -1 and no STATSTIME; it is the table the warning test uses.
			s.execute("INSERT INTO SYSIBM.SYSTABLES VALUES ('APP', 'ORDERS', 1000, TIMESTAMP '2026-01-02 03:04:05'),"
					+ " ('OTHER', 'ORDERS', 5, NULL), ('APP', 'ITEMS', -1, NULL)");
			s.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (TBCREATOR VARCHAR(128), TBNAME VARCHAR(128), NAME VARCHAR(128),"
					+ " COLCARDF DOUBLE, STATSTIME TIMESTAMP)");
			s.execute("INSERT INTO SYSIBM.SYSCOLUMNS VALUES ('APP', 'ORDERS', 'CUST', 250, TIMESTAMP '2026-01-02 03:04:05'),"
					+ " ('OTHER', 'ORDERS', 'CUST', 7, NULL)");
		}
		return con;
	}

	private static TableStatistics table(String name, String... columns) {
		TableStatistics t = new TableStatistics();
		t.setCreator("APP");
		t.setName(name);
		ColumnStatistics[] cols = new ColumnStatistics[columns.length];
		for (int i = 0; i < columns.length; i++) {
			cols[i] = new ColumnStatistics();
			cols[i].setName(columns[i]);
		}
		t.setColumns(cols);
		return t;
	}

	@Test
	void cardinalitiesComeFromTheCatalogOfTheTablesCreator() throws Exception {
		try (Connection con = catalog("iasc1")) {
			TableStatistics orders = table("ORDERS", "CUST");

			// A null result means no warning; the test then expects 1000 and 250, APP's figures,
			// not OTHER's 5 and 7.
			assertNull(StatisticsChecker.getTableStatistics(con, new TableStatistics[] { orders }));
			assertTrue(StatisticsChecker.getColumnStatistics(con, new TableStatistics[] { orders }));
			assertEquals(1000.0, orders.getCardinality(), 1e-9);
			assertEquals(250.0, orders.getColumns()[0].getCardinality(), 1e-9);
		}
	}

	@Test
	void aTableWithoutStatisticsGivesAWarning() throws Exception {
		try (Connection con = catalog("iasc2")) {
			// ITEMS gives a non-null warning from the table read, and getAllStatistics returns
			// false for the same table.
			assertNotNull(StatisticsChecker.getTableStatistics(con, new TableStatistics[] { table("ITEMS") }));
			assertFalse(StatisticsChecker.getAllStatistics(con, new TableStatistics[] { table("ITEMS") }));
		}
	}
}
