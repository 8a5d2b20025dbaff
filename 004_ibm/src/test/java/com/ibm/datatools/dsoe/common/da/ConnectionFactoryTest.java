package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;

/** Binding the JDBC driver's packages, which the binder reports on standard output. */
class ConnectionFactoryTest {

	@Test
	void aFailedDriverBindPutsStandardOutputBack() throws Exception {
		PrintStream out = System.out;
		// a connection of another driver than DB2's cannot be bound through
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:bind")) {
			assertThrows(ConnectionFailException.class, () -> ConnectionFactory.bindJDBCDriver4V11TemporalTableUnderNonNULLID(
					conn, "localhost", 446, "DB1", "ADMF001", "password", "ADMF001", "NULLIDR1", "rebind"));
		} finally {
			PrintStream now = System.out;
			System.setOut(out);
			assertSame(out, now);
		}
	}
}
