package com.ibm.datatools.dsoe.sw.zos.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The service workload's SYSKEYTARGETS statistics of a table: the key targets of the table's own
 * indexes only (an in-memory H2 database stands in for DB2's SYSINDEXES and SYSKEYTARGETS), even
 * where another schema holds an index of the same name.
 */
class GenSysKeyTargetsStrTest {

	@Test
	void aTablesKeyTargetsAreThoseOfItsOwnIndexes() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:swkeytargetsofindexes;DB_CLOSE_DELAY=-1")) {
			try (Statement st = con.createStatement()) {
				st.execute("CREATE SCHEMA SYSIBM");
				st.execute("CREATE ALIAS HEX AS 'String hex(String s) { return s; }'"); // the key values stand as their hex
				st.execute("CREATE TABLE SYSIBM.SYSINDEXES (CREATOR VARCHAR(128), NAME VARCHAR(128), TBCREATOR VARCHAR(128),"
						+ " TBNAME VARCHAR(128))");
				st.execute("CREATE TABLE SYSIBM.SYSKEYTARGETS (IXSCHEMA VARCHAR(128), IXNAME VARCHAR(128), STATSTIME TIMESTAMP,"
						+ " CARDF DOUBLE, HIGH2KEY VARCHAR(40), LOW2KEY VARCHAR(40), KEYSEQ SMALLINT, STATS_FORMAT CHAR(1))");
				st.execute("INSERT INTO SYSIBM.SYSINDEXES VALUES ('U1', 'IX1', 'U1', 'ORDERS'), ('U2', 'IX1', 'U2', 'ITEMS')");
				st.execute("INSERT INTO SYSIBM.SYSKEYTARGETS VALUES"
						+ " ('U1', 'IX1', TIMESTAMP '2024-01-02 03:04:05.000000', 10, 'C1', 'A1', 1, 'N'),"
						+ " ('U2', 'IX1', TIMESTAMP '2024-01-02 03:04:05.000000', 99, 'F9', 'F1', 1, 'N')");
			}
			SWRoutine.clearSqlExecutor(); // the catalog reads of a run are on its connection
			String updates = new GenSysKeyTargetsStr(9, 9, true, con).genStr(new Table("U1", "ORDERS"));
			assertTrue(updates.contains("IXSCHEMA= 'U1'"), updates);
			assertFalse(updates.contains("IXSCHEMA= 'U2'"), updates);
		}
	}
}
