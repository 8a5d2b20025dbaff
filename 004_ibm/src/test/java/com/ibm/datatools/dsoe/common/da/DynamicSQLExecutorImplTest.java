/*
 * Checks that a LONG parameter of the dynamic executor reaches a BIGINT column without losing
 * precision, read back with plain JDBC.
 */
package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The dynamic SQL executor over an in-memory H2 database. */
class DynamicSQLExecutorImplTest {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		// MODE=DB2 puts H2 in its DB2 compatibility mode; the table is created fresh in each
		// test's database.
		conn = DriverManager.getConnection("jdbc:h2:mem:dynexec;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE TABLE INSTANCES (INSTID BIGINT)");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	@Test
	void aLongParameterKeepsAllItsDigits() throws Exception {
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		executor.setSQLStatement("INSERT INTO INSTANCES (INSTID) VALUES (?)");
		// 9007199254740993 is 2^53 + 1, the first long a double cannot hold exactly: passed
		// through a double it would read back as 9007199254740992.
		executor.executeUpdatePreparedStmt(new ParaType[] { ParaType.LONG }, new Object[] { 9007199254740993L });
		// The executor is released before the check, which then runs on the same connection.
		SQLExecutorFactory.releaseSQLExecutor(executor);
		try (Statement s = conn.createStatement(); ResultSet rs = s.executeQuery("SELECT INSTID FROM INSTANCES")) {
			assertTrue(rs.next());
			assertEquals(9007199254740993L, rs.getLong(1));
		}
	}
}
