/*
 * Runs GetCurrentTimestampFromServer against two in-memory H2 databases. In one, a
 * SYSIBM.SYSDUMMY1 table with a single row has been created, and the test checks the returned
 * time. In the other there is no such table, and the test checks the type of the exception.
 */
package com.ibm.datatools.dsoe.integration.utils;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

/** The data bridge reads the database server's time (an in-memory H2 database stands in for DB2). */
class GetCurrentTimestampFromServerTest {

	@Test
	void theServersTimeIsRead() throws Exception {
		// MODE=DB2 makes H2 accept DB2 syntax. The named in-memory database lasts only while its
		// last connection is open, so the table must be created on this same connection.
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:ts;MODE=DB2")) {
			try (Statement st = con.createStatement()) {
				st.execute("CREATE SCHEMA SYSIBM");
				st.execute("CREATE TABLE SYSIBM.SYSDUMMY1 (IBMREQD CHAR(1))");
				st.execute("INSERT INTO SYSIBM.SYSDUMMY1 VALUES ('Y')");
			}
			// A minute of slack keeps a small difference between the database's clock and this
			// machine's from failing the check.
			long before = System.currentTimeMillis() - 60000;
			Timestamp now = GetCurrentTimestampFromServer.execute(con);
			assertNotNull(now);
			assertTrue(now.getTime() > before);
		}
	}

	@Test
	void aFailedQueryIsReportedAsTheToolsException() throws Exception {
		// no SYSIBM.SYSDUMMY1 here
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:none")) {
			assertThrows(DSOEException.class, () -> GetCurrentTimestampFromServer.execute(con));
		}
	}
}
