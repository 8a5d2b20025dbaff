/*
 * Checks that update 7 of the workload query advisor's executor inserts one session row for a
 * workload. The row is read back through plain JDBC after the executor is closed.
 */
package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The workload query advisor's executor on an in-memory H2 database holding its session table.
 */
class WQAStaticSQLExecutorImplTest {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:wqa;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA DB2OE");
			// The database generates SESSIONID, so the insert supplies only the other five columns
			// and the first row gets 1.
			s.execute("CREATE TABLE DB2OE.DSN_WQA_SESSION (SESSIONID INTEGER GENERATED ALWAYS AS IDENTITY, WLID INTEGER,"
					+ " BEGINTS TIMESTAMP, ENDTS TIMESTAMP, STATUS CHAR(1), FINISHED INTEGER)");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	@Test
	void aSessionOfAWorkloadIsCreated() throws Exception {
		WQAStaticSQLExecutorImpl exec = new WQAStaticSQLExecutorImpl(conn);
		Timestamp begin = Timestamp.valueOf("2026-01-02 03:04:05");
		ParaType[] types = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.CHAR, ParaType.INTEGER };
		// The parameters run workload id, begin and end timestamps, status and the FINISHED value,
		// with begin serving for both times.
		assertEquals(1, exec.executeUpdate(7, types, new Object[] { 3, begin, begin, "R", 0 }));
		exec.close();
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT SESSIONID, WLID, STATUS FROM DB2OE.DSN_WQA_SESSION")) {
			rs.next();
			assertEquals("1 3 R", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getString(3));
		}
	}
}
