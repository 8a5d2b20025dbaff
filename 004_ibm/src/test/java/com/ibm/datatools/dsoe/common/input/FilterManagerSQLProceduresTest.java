/*
 * Checks listSQLProcedures against a SYSIBM.SYSROUTINES table holding procedures and a function.
 * Each Condition filters on a catalog column, named with or without its table prefix. Each
 * returned Procedure carries its row's name, collection, origin, external name, version and
 * parameter count.
 */
package com.ibm.datatools.dsoe.common.input;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The SQL procedures a capture view's conditions choose, read from a catalog (H2 shaped like
 * SYSIBM.SYSROUTINES of DB2 for z/OS).
 */
class FilterManagerSQLProceduresTest {

	private Connection conn;

	@BeforeEach
	void catalog() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database after its last connection closes, so
		// close() must drop everything.
		conn = DriverManager.getConnection("jdbc:h2:mem:sysroutines;DB_CLOSE_DELAY=-1");
		Statement st = conn.createStatement();
		st.execute("CREATE SCHEMA SYSIBM");
		st.execute("CREATE TABLE SYSIBM.SYSROUTINES (SCHEMA VARCHAR(128), OWNER VARCHAR(128), COLLID VARCHAR(128), "
				+ "NAME VARCHAR(128), VERSION VARCHAR(64), PARM_COUNT SMALLINT, ORIGIN CHAR(1), EXTERNAL_NAME VARCHAR(128), "
				+ "ROUTINETYPE CHAR(1), LANGUAGE VARCHAR(8))");
		// Of the four PAY routines, RAISE and BONUS are SQL procedures. CALC is written in C, and
		// TAXRATE has routine type F.
		st.execute("INSERT INTO SYSIBM.SYSROUTINES VALUES ('PAY', 'ADM', 'PAYCOL', 'RAISE', 'V1', 2, 'N', '', 'P', 'SQL'),"
				+ " ('PAY', 'ADM', 'PAYCOL', 'BONUS', 'V1', 1, 'E', 'BONUSPKG', 'P', 'SQL'),"
				+ " ('HR', 'ADM', 'HRCOL', 'HIRE', 'V2', 3, 'N', '', 'P', 'SQL'),"
				+ " ('PAY', 'ADM', 'PAYCOL', 'CALC', '', 1, 'E', 'CALCMOD', 'P', 'C'),"
				+ " ('PAY', 'ADM', 'PAYCOL', 'TAXRATE', '', 1, 'Q', '', 'F', 'SQL')");
		st.close();
	}

	@AfterEach
	void close() throws Exception {
		conn.createStatement().execute("DROP ALL OBJECTS");
		conn.close();
	}

	@Test
	void theSQLProceduresOfTheChosenSchemaAreListedWithWhatTheirPackagesAreFoundBy() throws Exception {
		List<Condition> conditions = new ArrayList<Condition>();
		conditions.add(new Condition("SYSIBM.SYSROUTINES.SCHEMA", "=", "PAY"));
		// BONUS comes back first, though it was inserted after RAISE.
		List<Procedure> procs = FilterManager.listSQLProcedures(conn, conditions);
		// the external (C) procedure and the SQL function are not SQL procedures
		assertEquals(2, procs.size());
		Procedure bonus = procs.get(0);
		assertEquals("BONUS", bonus.getName());
		assertEquals("PAYCOL", bonus.getCollID());
		assertEquals("E", bonus.getOrigin());
		assertEquals("BONUSPKG", bonus.getExternalName());
		assertEquals("RAISE", procs.get(1).getName());
		assertEquals("V1", procs.get(1).getVersion());
		assertEquals(2, procs.get(1).getParmCount());
	}

	@Test
	void valuesAreGivenAsParametersAndAnInListTakesEachValue() throws Exception {
		List<Condition> conditions = new ArrayList<Condition>();
		// The IN value is a list of quoted names, and it matches HIRE of HR and RAISE of PAY.
		conditions.add(new Condition("NAME", "IN", "'HIRE', 'RAISE'"));
		assertEquals(2, FilterManager.listSQLProcedures(conn, conditions).size());
		conditions.clear();
		// The whole text, quotes included, is compared as one schema name, so no row matches.
		conditions.add(new Condition("SCHEMA", "=", "PAY' OR '1'='1"));
		assertEquals(0, FilterManager.listSQLProcedures(conn, conditions).size());
	}
}
