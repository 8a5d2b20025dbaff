/*
 * Checks table lookup and closing against an in-memory H2 database. The test creates schema SALES
 * with table ORDERS, then expects a non-null result for ORDERS and null for the missing ITEMS. An
 * H2 in-memory database lives only while a connection to it is open, so this one connection is
 * kept open throughout.
 */
package com.ibm.datatools.aqt.utilities;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

class ConnectionManagerTest {

	@Test
	void tellsWhetherATableExistsAndClosesTheConnection() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:cm"); //$NON-NLS-1$
		try (Statement stmt = connection.createStatement()) {
			stmt.execute("CREATE SCHEMA SALES"); //$NON-NLS-1$
			stmt.execute("CREATE TABLE SALES.ORDERS (ID INT)"); //$NON-NLS-1$
		}
		ConnectionManager manager = new ConnectionManager();
		assertNotNull(manager.checkIfTableReallyExists("SALES", "ORDERS", connection, StoredProcVersion.getMaxVer())); //$NON-NLS-1$ //$NON-NLS-2$
		assertNull(manager.checkIfTableReallyExists("SALES", "ITEMS", connection, StoredProcVersion.getMaxVer())); //$NON-NLS-1$ //$NON-NLS-2$
		// The statement and result set arguments may be null, leaving the connection as the only
		// thing to close.
		ConnectionManager.close(null, null, connection);
		assertTrue(connection.isClosed());
	}
}
