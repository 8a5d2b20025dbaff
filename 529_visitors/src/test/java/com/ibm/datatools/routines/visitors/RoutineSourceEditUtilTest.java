/*
 * Tests the DB2 for LUW and z/OS routine source utilities. They read routines from a script and
 * from one statement, and turn a z/OS procedure's CREATE source into ADD VERSION, CREATE VERSION
 * and ALTER VERSION forms. They also find CALL statements, including one without parentheses.
 */
package com.ibm.datatools.routines.visitors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.visitors.luw.RoutineSourceEditUtilLUW;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

class RoutineSourceEditUtilTest {

	@BeforeAll
	static void definitions() throws Exception {
		DefinitionRegistryStandIn.install();
	}

	/** The routines of a script, as the routine import reads them: each with its build options. */
	@Test
	void routinesOfAnLUWScriptCarryBuildOptions(@TempDir Path dir) throws Exception {
		Path script = dir.resolve("RoutinesDev.sql"); //$NON-NLS-1$
		Files.writeString(script, "CREATE PROCEDURE ADD_ITEM ()\n LANGUAGE SQL\nBEGIN\nEND\n@\n" //$NON-NLS-1$
				+ "CREATE PROCEDURE LIST_ITEMS ()\n LANGUAGE SQL\nBEGIN\nEND\n@\n"); //$NON-NLS-1$
		// Each routine ends at a line holding only the @ passed as the terminator.
		List<DB2Routine> routines = RoutineSourceEditUtilLUW.parseLUWFile(script.toString(), new ArrayList(), "@"); //$NON-NLS-1$
		assertEquals(2, routines.size());
		// This is checked on the second routine, so the options are set for each routine read, not
		// only the first.
		assertEquals(1, routines.get(1).getExtendedOptions().size());
	}

	@Test
	void readsAnLUWProcedureWithItsParametersOptionsAndBody() {
		String source = "CREATE PROCEDURE ADMIN.RAISE (IN P_ID INTEGER, INOUT P_PCT DECIMAL(5,2))\n"
				+ "  LANGUAGE SQL DYNAMIC RESULT SETS 1\n"
				+ "BEGIN\n  UPDATE STAFF SET SALARY = SALARY * (1 + P_PCT / 100) WHERE ID = P_ID;\n  CALL ADMIN.LOG_RAISE(P_ID);\nEND";
		// Unlike the DB2 for i parse, this one takes no errors list and returns the routine alone.
		DB2Routine routine = RoutineSourceEditUtilLUW.parseLUW(source);
		assertTrue(routine instanceof DB2Procedure);
		assertEquals("RAISE", routine.getName());
		assertEquals("ADMIN", routine.getSchema().getName());
		assertEquals(2, routine.getParameters().size());
		Parameter pct = (Parameter) routine.getParameters().get(1);
		assertEquals("P_PCT", pct.getName());
		assertEquals(ParameterMode.INOUT_LITERAL, pct.getMode());
		// DYNAMIC RESULT SETS 1 on the options line becomes the procedure's maximum number of
		// result sets.
		assertEquals(1, ((DB2Procedure) routine).getMaxResultSets());
		assertEquals("SQL", routine.getLanguage());
	}

	@Test
	void turnsAZOSProcedureIntoANewVersionAndBack() {
		DB2Procedure procedure = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		source.setBody("CREATE PROCEDURE S1.P1 (IN X INTEGER)\n  VERSION V1\n  LANGUAGE SQL\nBEGIN\n  SET X = X + 1;\nEND");
		procedure.setSource(source);
		procedure.setVersion("V2");
		// The procedure's version V2 replaces the source's VERSION V1. CREATE becomes ALTER with
		// ADD VERSION V2 before the parameters, and the VERSION line is dropped. Option lines lose
		// their leading spaces, while body lines keep theirs.
		String added = RoutineSourceEditUtilZSeries.convertToAddVersion(procedure);
		assertEquals("ALTER PROCEDURE S1.P1 ADD VERSION V2 (IN X INTEGER)\nLANGUAGE SQL\nBEGIN\n  SET X = X + 1;\nEND", added);
		source.setBody(added);
		// Reading the ALTER form back gives CREATE again, with the version on its own line after
		// the parameters.
		assertEquals("CREATE PROCEDURE S1.P1 (IN X INTEGER)\nVERSION V2\nLANGUAGE SQL\nBEGIN\n  SET X = X + 1;\nEND",
				RoutineSourceEditUtilZSeries.convertToCreateVersion(procedure));
		// The ALTER VERSION form keeps only the options; the parameters and the body are dropped.
		assertEquals("ALTER PROCEDURE S1.P1 ALTER VERSION V2\nLANGUAGE SQL", RoutineSourceEditUtilZSeries.convertToAlterVersion(procedure));
		// without a version there is nothing to add: the source stays as it is
		procedure.setVersion(null);
		source.setBody("CREATE PROCEDURE S1.P1 () LANGUAGE SQL BEGIN END");
		assertEquals("CREATE PROCEDURE S1.P1 () LANGUAGE SQL BEGIN END", RoutineSourceEditUtilZSeries.convertToAddVersion(procedure));
		// A qualified call with arguments is found too.
		assertFalse(RoutineSourceEditUtilZSeries.lookForCallStatement("CALL S1.P2(1)").isEmpty());
	}

	/** A procedure without arguments may be called without parentheses. */
	@Test
	void findsACallWithoutParentheses() {
		assertEquals("[S1.P3]", RoutineSourceEditUtilZSeries.lookForCallStatement("CALL S1.P3").toString());
		// Both platforms give the name qualified as it is written.
		assertEquals("[S1.P3]", RoutineSourceEditUtilLUW.lookForCallStatement("CALL S1.P3").toString());
	}
}
