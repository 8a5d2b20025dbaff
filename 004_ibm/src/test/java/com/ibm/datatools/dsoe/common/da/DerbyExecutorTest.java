/*
 * Checks that when a batch insert fails through the executor made by SQLExecutorFactory, the
 * connection is left in auto-commit mode.
 */
package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

/** The executor of the local cache database; an in-memory H2 database stands in for Derby. */
class DerbyExecutorTest {

	/**
	 * A named in-memory database that H2 drops when this connection is closed in tearDown, so each
	 * test starts empty.
	 */
	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:derbyexec");
		try (Statement s = conn.createStatement()) {
			// The composite primary key is what makes a repeated (ID, SEQ) pair fail.
			s.execute("CREATE TABLE INFO (ID INTEGER, SEQ INTEGER, PRIMARY KEY (ID, SEQ))");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	@Test
	void aFailedBatchLeavesAutoCommitOn() throws Exception {
		// Statement 1 of the given catalog is the insert; with two parameter types, the four
		// values form two rows, (1, 0) twice.
		DerbyExecutor exec = SQLExecutorFactory.newDerbyExecutor(conn, "cache",
				new ByteArrayInputStream("1: INSERT INTO INFO (ID, SEQ) VALUES (?, ?)".getBytes()));
		// the second row repeats the key of the first
		assertThrows(OSCSQLException.class, () -> exec.executeBatchUpdate(1,
				new ParaType[] { ParaType.INTEGER, ParaType.INTEGER }, new Object[] { 1, 0, 1, 0 }));
		// The failure must not leave the connection with auto-commit switched off.
		assertTrue(conn.getAutoCommit());
	}
}
