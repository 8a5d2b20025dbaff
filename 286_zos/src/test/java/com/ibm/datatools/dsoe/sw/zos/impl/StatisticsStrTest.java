/*
 * Each test builds a minimal SYSIBM catalog in its own named H2 database. It then clears
 * SWRoutine's SQL executor so the generator reads through the connection passed in. Finally it
 * compares the generator's whole output, including CRLF line ends and padding, against the exact
 * expected text. The first test pins how a quote in a table name comes out in the WHERE clause,
 * and the second pins how a large CARDF is rendered.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The service workload's statistics of a table, copied from the catalog (an in-memory H2 database
 * stands in for DB2's, HEX included) into the UPDATE statements that replay them: the table's name
 * as its predicates need it, the cardinalities at their full precision.
 */
class StatisticsStrTest {

	@Test
	void theColumnStatisticsOfATableWithAQuoteInItsNameAreUpdatedByItsName() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:swcolumns;DB_CLOSE_DELAY=-1")) {
			try (Statement st = con.createStatement()) {
				// HEX is mapped to H2's byte-to-hex utility, so a HEX call in a catalog query
				// behaves as it would on DB2 and turns the VARBINARY key columns into hex text;
				// the expected output shows that text as X'09' and X'01'.
				st.execute("CREATE ALIAS HEX FOR 'org.h2.util.StringUtils.convertBytesToHex(byte[])'");
				st.execute("CREATE SCHEMA SYSIBM");
				st.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (TBCREATOR VARCHAR(128), TBNAME VARCHAR(128), NAME VARCHAR(128),"
						+ " COLNO INT, COLTYPE CHAR(8), COLCARD INT, HIGH2KEY VARBINARY(40), LOW2KEY VARBINARY(40),"
						+ " COLCARDF DOUBLE, STATSTIME TIMESTAMP)");
				// The table name O'T1 is stored with its quote escaped as '' for this INSERT. The
				// expected WHERE clause shows the same doubling, TBNAME ='O''T1', although the
				// Table is built from the unescaped name O'T1.
				st.execute("INSERT INTO SYSIBM.SYSCOLUMNS VALUES ('U1', 'O''T1', 'C1', 1, 'INTEGER', 5, X'09', X'01', 5,"
						+ " TIMESTAMP '2024-01-02 03:04:05')");
			}
			SWRoutine.clearSqlExecutor(); // the catalog reads of a run are on its connection
			assertEquals("UPDATE SYSIBM.SYSCOLUMNS SET   \r\n      COLCARDF =  5.0, \r\n      HIGH2KEY = X'09', \r\n"
					+ "       LOW2KEY = X'01', \r\n   STATSTIME = '2024-01-02-03.04.05.000000'\r\n"
					+ " WHERE TBCREATOR ='U1' AND TBNAME ='O''T1'\r\n   AND NAME= 'C1' \r\n   AND  COLNO = 1;\r\n",
					new GenSysColumnsStr(7, 7, new Table("U1", "O'T1"), con).genStr());
		}
	}

	@Test
	void aKeyTargetsCardinalityIsWrittenAtFullPrecision() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:swkeytargets;DB_CLOSE_DELAY=-1")) {
			try (Statement st = con.createStatement()) {
				st.execute("CREATE ALIAS HEX FOR 'org.h2.util.StringUtils.convertBytesToHex(byte[])'");
				st.execute("CREATE SCHEMA SYSIBM");
				st.execute("CREATE TABLE SYSIBM.SYSINDEXES (CREATOR VARCHAR(128), NAME VARCHAR(128), TBCREATOR VARCHAR(128),"
						+ " TBNAME VARCHAR(128))");
				st.execute("CREATE TABLE SYSIBM.SYSKEYTARGETS (IXSCHEMA VARCHAR(128), IXNAME VARCHAR(128), KEYSEQ INT,"
						+ " STATSTIME TIMESTAMP, CARDF DOUBLE, HIGH2KEY VARBINARY(40), LOW2KEY VARBINARY(40), STATS_FORMAT CHAR(1))");
				st.execute("INSERT INTO SYSIBM.SYSINDEXES VALUES ('U1', 'IX1', 'U1', 'ORDERS')");
				st.execute("INSERT INTO SYSIBM.SYSKEYTARGETS VALUES ('U1', 'IX1', 1, TIMESTAMP '2024-01-02 03:04:05',"
						+ " 123456789, X'09', X'01', 'N')");
			}
			SWRoutine.clearSqlExecutor();
			// CARDF 123456789 is stored as a DOUBLE and expected as 1.23456789E8. That is
			// Double.toString's scientific form for magnitudes of 10^7 and above, so all nine
			// significant digits are kept.
			assertEquals("UPDATE SYSIBM.SYSKEYTARGETS SET    \r\n    STATSTIME = '2024-01-02-03.04.05.000000',\r\n"
					+ "        CARDF = 1.23456789E8, \r\n     HIGH2KEY = X'09', \r\n      LOW2KEY = X'01', \r\n"
					+ " STATS_FORMAT = 'N' \r\n WHERE IXNAME = 'IX1' AND IXSCHEMA= 'U1' AND KEYSEQ= 1;\r\n\r\n",
					new GenSysKeyTargetsStr(9, 9, true, con).genStr(new Table("U1", "ORDERS")));
		}
	}
}
