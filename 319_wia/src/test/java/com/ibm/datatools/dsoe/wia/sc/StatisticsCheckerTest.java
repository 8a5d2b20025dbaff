package com.ibm.datatools.dsoe.wia.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The column statistics check of the index advisor on an H2 stand-in of the z/OS catalog: each
 * column's cardinality is read from SYSIBM.SYSCOLUMNS by table name and creator, a column of a
 * same-named table of another creator is not taken, and a column without statistics fails the check.
 */
public class StatisticsCheckerTest {

	@Test
	void columnCardinalitiesComeFromTheCatalogOfTheirTable() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:wiasc;MODE=DB2")) {
			try (Statement s = con.createStatement()) {
				s.execute("CREATE SCHEMA IF NOT EXISTS SYSIBM");
				s.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (TBCREATOR VARCHAR(128), TBNAME VARCHAR(128), NAME VARCHAR(128),"
						+ " COLCARDF DOUBLE, STATSTIME TIMESTAMP)");
				s.execute("INSERT INTO SYSIBM.SYSCOLUMNS VALUES ('APP', 'ORDERS', 'CUST', 250, TIMESTAMP '2026-01-02 03:04:05')");
				s.execute("INSERT INTO SYSIBM.SYSCOLUMNS VALUES ('APP', 'ORDERS', 'DAY', -1, NULL)");
				s.execute("INSERT INTO SYSIBM.SYSCOLUMNS VALUES ('OTHER', 'ORDERS', 'CUST', 7, NULL)");
			}
			ColumnStatistics cust = column("CUST");
			ColumnStatistics day = column("DAY");
			TableStatistics orders = new TableStatistics();
			orders.setCreator("APP");
			orders.setName("ORDERS");
			orders.setColumns(new ColumnStatistics[] { cust, day });

			assertFalse(StatisticsChecker.getColumnStatistics(con, new TableStatistics[] { orders }));
			assertEquals(250.0, cust.getCardinality(), 1e-9);
			assertEquals(-1.0, day.getCardinality(), 1e-9);
		}
	}

	private static ColumnStatistics column(String name) {
		ColumnStatistics c = new ColumnStatistics();
		c.setName(name);
		return c;
	}
}
