/*
 * Checks SQL checking at two levels: parsing alone, and validation against a live in-memory H2
 * database reached through a proxy connection info. The database test creates a table only in
 * schema APP2, so whether the unqualified name resolves shows which schema the check used. After
 * each check it compares the connection's schema with the one read before, showing it was put
 * back.
 */
package com.ibm.datatools.javatool.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.parsers.util.ParseError;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

class SQLCheckTest {

	/** A connection info whose shared connection is the given one (the part reads no more of it). */
	private static ConnectionInfo info(Connection con) {
		return (ConnectionInfo) Proxy.newProxyInstance(SQLCheckTest.class.getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> m.getName().equals("getSharedConnection") ? con : null);
	}

	@Test
	void parserReportsTheSyntaxErrorOfAStatement() {
		// FROM followed directly by WHERE is a syntax error; the first element of each entry holds
		// the ParseError.
		List<Object[]> errors = SQLHelper.parseStmt("SELECT C1 FROM WHERE C1 = 1", null, null, false);
		assertFalse(errors.isEmpty());
		assertTrue(errors.get(0)[0] instanceof ParseError);
		// The same statement with a table named parses with no errors.
		assertTrue(SQLHelper.parseStmt("SELECT C1 FROM T1 WHERE C1 = 1", null, null, false).isEmpty());
	}

	@Test
	void databaseDecidesWithTheUnitsSchemaWhichIsRestoredAfter() throws Exception {
		// An H2 in-memory database lives only while a connection to it is open, so it is gone once
		// this block closes the connection.
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:sqlcheck")) {
			con.createStatement().execute("CREATE SCHEMA APP2");
			con.createStatement().execute("CREATE TABLE APP2.ORDERS (ID INT)");
			ConnectionInfo info = info(con);
			String before = con.getSchema();

			// With APP2 as the schema the unqualified ORDERS resolves, so there are no errors.
			assertTrue(CoreUtils.validateErrorsAgainstDatabase("SELECT ID FROM ORDERS", info, new ConnectionSettings("APP2", null), null).isEmpty());
			assertEquals(before, con.getSchema());

			// With no schema given, the connection's own default schema is searched, and ORDERS is
			// not there.
			List<Object[]> errors = CoreUtils.validateErrorsAgainstDatabase("SELECT ID FROM ORDERS", info, new ConnectionSettings(null, null), null);
			assertEquals(1, errors.size());
			// 21 is the length of the whole statement "SELECT ID FROM ORDERS".
			assertEquals(21, ((ParseError) errors.get(0)[0]).getLength());
			assertEquals(before, con.getSchema());
		}
	}

	/** A profile that is not connected (or a project without one) has no settings to set or give back. */
	@Test
	void settingsOfAProfileNotConnectedAreLeftAlone() throws Exception {
		// With no shared connection, update gives null and both restore calls, one of them with
		// null arguments, return normally.
		ConnectionInfo info = info(null);
		assertEquals(null, CoreUtils.updateSettingsOnDBConnection(new ConnectionSettings("APP2", "APP2"), info));
		CoreUtils.restoreSettingsOnDBConnection(new ConnectionSettings("APP2", "APP2"), info);
		CoreUtils.restoreSettingsOnDBConnection(null, null);
	}
}
