/*
 * Seeds an in-memory H2 catalog before each test and points IndexAdvisorUtil at it through a
 * proxied ConnectionInfo. The tests then check what it finds of the jar, the routine and the
 * procedure version.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * What an LUW database holds of the index advisor procedure (an H2 database shaped like
 * SYSCAT.JARS and SYSCAT.ROUTINES): the jar and the procedure are found by schema and name; a
 * procedure that cannot be called reports no version.
 */
class IndexAdvisorUtilTest {

	private Connection conn;

	private ConnectionInfo info;

	@BeforeEach
	void catalog() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so the
		// tables persist until the DROP ALL OBJECTS after each test.
		conn = DriverManager.getConnection("jdbc:h2:mem:iacatalog;DB_CLOSE_DELAY=-1");
		Statement s = conn.createStatement();
		s.execute("CREATE SCHEMA IF NOT EXISTS SYSCAT");
		s.execute("CREATE TABLE SYSCAT.JARS(JARSCHEMA VARCHAR(128), JARID VARCHAR(128))");
		s.execute("CREATE TABLE SYSCAT.ROUTINES(ROUTINESCHEMA VARCHAR(128), ROUTINENAME VARCHAR(128))");
		// Only getSharedConnection is answered, with the H2 connection; every other ConnectionInfo
		// method returns null.
		info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ConnectionInfo.class },
				(p, m, a) -> m.getName().equals("getSharedConnection") ? conn : null);
	}

	@AfterEach
	void close() throws Exception {
		conn.createStatement().execute("DROP ALL OBJECTS");
		conn.close();
	}

	@Test
	void findsTheJarAndTheProcedureByTheirNames() throws Exception {
		Statement s = conn.createStatement();
		// These rows are a jar in the right schema with another id, and a routine with the right
		// name in another schema. Neither counts, so both schema and name must match.
		s.execute("INSERT INTO SYSCAT.JARS VALUES('DB2OE', 'OTHER')");
		s.execute("INSERT INTO SYSCAT.ROUTINES VALUES('SYSPROC', 'CALLDB2ADVIS')");
		assertFalse(IndexAdvisorUtil.indexJarExists(info));
		assertFalse(IndexAdvisorUtil.indexSPExists(info));

		s.execute("INSERT INTO SYSCAT.JARS VALUES('DB2OE', 'CALLDB2ADVIS')");
		s.execute("INSERT INTO SYSCAT.ROUTINES VALUES('DB2OE', 'CALLDB2ADVIS')");
		assertTrue(IndexAdvisorUtil.indexJarExists(info));
		assertTrue(IndexAdvisorUtil.indexSPExists(info));
	}

	@Test
	void noVersionWithoutTheProcedure() {
		// H2 has no such procedure to call, so no version comes back.
		assertNull(IndexAdvisorUtil.checkIASPVersion(conn));
	}
}
