/*
 * Parses one SQL procedure with RoutineExtractor for LUW and for z/OS, and checks the resulting
 * RoutineOutline: the routine name, the parameter types and the SQL statements found in the body.
 * In those statements, parameters and loop columns are replaced by parameter markers. parse
 * returns null on success and an error text on failure. DefinitionRegistryStandIn.install runs
 * once before any test.
 */
package com.ibm.datatools.routines.core.outline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

class RoutineExtractorTest {

	/**
	 * Of the statements in the body, only the SELECT INTO, the cursor's SELECT and the UPDATE are
	 * expected as SQLs; the DECLARE, SET and IF are not.
	 */
	private static final String PROCEDURE = "CREATE PROCEDURE ADMIN.RAISE_PAY (IN P_DEPT SMALLINT, INOUT P_PCT DECIMAL(5,2), OUT P_NAME VARCHAR(30))\n"
			+ "LANGUAGE SQL\n"
			+ "BEGIN\n"
			+ "  DECLARE V_COUNT INTEGER DEFAULT 0;\n"
			+ "  SELECT COUNT(*) INTO V_COUNT FROM STAFF WHERE DEPT = P_DEPT;\n"
			+ "  FOR R AS C1 CURSOR FOR SELECT ID, SALARY FROM STAFF WHERE DEPT = P_DEPT DO\n"
			+ "    UPDATE STAFF SET SALARY = R.SALARY * (1 + P_PCT / 100) WHERE ID = R.ID;\n"
			+ "  END FOR;\n"
			+ "  IF V_COUNT > 0 THEN\n"
			+ "    SET P_NAME = 'done';\n"
			+ "  END IF;\n"
			+ "END";

	@BeforeAll
	static void definitions() throws Exception {
		DefinitionRegistryStandIn.install();
	}

	/**
	 * Collects the statement texts so an assertion failure prints the whole list.
	 */
	private static List<String> sqls(RoutineOutline outline) {
		List<String> list = new ArrayList<String>();
		for (SQLReference sql : outline.getSQLs()) {
			list.add(sql.getSQL());
		}
		return list;
	}

	@Test
	void outlinesAnLUWProcedureWithItsStatementsVariablesReplaced() throws Exception {
		RoutineOutline outline = new RoutineOutline();
		assertNull(new RoutineExtractor(RoutineExtractor.luw9xDbType).parse(PROCEDURE, "!", outline));
		assertEquals("RAISE_PAY", outline.name);
		assertEquals("DECIMAL(5,2)", outline.getParameters().get("P_PCT"));
		assertEquals("VARCHAR(30)", outline.getParameters().get("P_NAME"));
		List<String> sqls = sqls(outline);
		assertEquals(3, sqls.size(), sqls.toString());
		// The INTO V_COUNT clause is dropped, and P_DEPT becomes a CAST of a marker to its
		// declared type SMALLINT, written with two spaces before AS.
		assertEquals("SELECT COUNT(*) FROM STAFF WHERE DEPT = CAST ( ?  AS SMALLINT)", sqls.get(0));
		assertEquals("SELECT ID, SALARY FROM STAFF WHERE DEPT = CAST ( ?  AS SMALLINT)", sqls.get(1));
		// the FOR loop's columns (R.ID, R.SALARY) become markers too
		assertEquals("UPDATE STAFF SET SALARY = ? * (1 + CAST ( ?  AS DECIMAL(5,2)) / 100) WHERE ID = ?", sqls.get(2));
		assertEquals(5, outline.getSQLs().get(0).getLine());
	}

	@Test
	void outlinesAZOSProcedureThroughItsStatements() throws Exception {
		RoutineOutline outline = new RoutineOutline();
		assertNull(new RoutineExtractor(RoutineExtractor.zos10DbType).parse(PROCEDURE, "!", outline));
		List<String> sqls = sqls(outline);
		// For z/OS only the presence of the statement is checked, not its position or the total
		// count.
		assertTrue(sqls.contains("SELECT COUNT(*) FROM STAFF WHERE DEPT = CAST ( ?  AS SMALLINT)"), sqls.toString());
		assertEquals("INTEGER", outline.getAllVariablesAndParameters(-1).get("V_COUNT"));
	}

	@Test
	void reportsASyntaxErrorOfAQuery() throws Exception {
		RoutineOutline outline = new RoutineOutline();
		// A bare query rather than a procedure; the doubled "=" makes the parse fail, and the
		// error text carries its offset.
		String error = new RoutineExtractor(RoutineExtractor.luw9xDbType).parse("SELECT ID FROM STAFF WHERE ID = = 2", "!", outline);
		assertTrue(error != null && error.contains("at offset"), error);
	}
}
