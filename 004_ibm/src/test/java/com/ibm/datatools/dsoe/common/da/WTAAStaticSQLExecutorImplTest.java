/*
 * Checks that the table acceleration executor still works after a batch update fails. Batch 2 hits
 * the primary key of SYSACCEL.SYSACCELERATEDTABLES. Update 3, run straight after on the same
 * executor, still changes the table at once.
 */
package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

/**
 * The table acceleration advisors' executor on an in-memory H2 database holding the accelerated
 * tables of a virtual accelerator.
 */
class WTAAStaticSQLExecutorImplTest {

	/**
	 * Short alias for VARCHAR that keeps the parameter type arrays readable.
	 */
	private static final ParaType S = ParaType.VARCHAR;

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:wtaa;MODE=DB2");
		try (Statement s = conn.createStatement()) {
			s.execute("CREATE SCHEMA SYSACCEL");
			s.execute("CREATE TABLE SYSACCEL.SYSACCELERATEDTABLES (NAME VARCHAR(128), CREATOR VARCHAR(128),"
					+ " ACCELERATORNAME VARCHAR(128), REMOTENAME VARCHAR(128), REMOTECREATOR VARCHAR(128), ENABLE CHAR(1),"
					+ " CREATEDBY VARCHAR(128), SUPPORTLEVEL INTEGER, PRIMARY KEY (NAME, CREATOR, ACCELERATORNAME))");
			s.execute("INSERT INTO SYSACCEL.SYSACCELERATEDTABLES VALUES ('ORDERS', 'APP', 'VA1', 'ORDERS', 'APP', 'Y', 'ME', 1)");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	@Test
	void afterAFailedBatchTheNextUpdateRunsAtOnce() throws Exception {
		WTAAStaticSQLExecutorImpl exec = new WTAAStaticSQLExecutorImpl(conn);
		// Eight parameters make one row, matching the table's eight columns in order.
		ParaType[] types = { S, S, S, S, S, S, S, ParaType.INTEGER };
		// the second table is already accelerated, so the batch fails
		Object[] rows = { "ITEMS", "APP", "VA1", "ITEMS", "APP", "Y", "ME", 1, "ORDERS", "APP", "VA1", "ORDERS", "APP", "Y", "ME", 1 };
		// The flat array of sixteen values is read as two rows of eight. The second row repeats
		// the key ORDERS, APP, VA1, which is already stored.
		assertThrows(OSCSQLException.class, () -> exec.executeBatchUpdate(2, types, rows));
		// Update 3 takes only the accelerator name.
		exec.executeUpdate(3, new ParaType[] { S }, new Object[] { "VA1" });
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM SYSACCEL.SYSACCELERATEDTABLES")) {
			rs.next();
			// A count of 0 means neither the stored ORDERS row nor any row from the failed batch
			// remains.
			assertEquals(0, rs.getInt(1));
		}
		exec.close();
	}
}
