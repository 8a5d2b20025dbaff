/*
 * Tests the DB2 for i routine source utilities. They read one procedure's name, schema, options,
 * parameters and source, split a script into routines at several terminators, find a body's calls
 * and its first line, and report and repair a syntax error. The tests share the SOURCE procedure
 * or write small scripts into a temporary directory.
 */
package com.ibm.datatools.routines.visitors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.visitors.iseries.RoutineSourceEditUtilISeries;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

class RoutineSourceEditUtilISeriesTest {

	/**
	 * Its twelfth line, counting from 1, is BEGIN: five lines of header and parameters, five of
	 * options and one SET OPTION line come before it. The only CALL outside the IF is AUDIT.
	 */
	private static final String SOURCE = "CREATE OR REPLACE PROCEDURE MYLIB.ORDER_TOTAL (\n"
			+ "  IN P_ID INTEGER,\n  INOUT P_NOTE VARCHAR(100) CCSID 37,\n  OUT P_TOTAL DECIMAL(11, 2),\n  IN P_DOC CLOB(1M))\n"
			+ "  LANGUAGE SQL\n  SPECIFIC MYLIB.ORDTOT\n  DYNAMIC RESULT SETS 2\n  NOT DETERMINISTIC\n  READS SQL DATA\n"
			+ "  SET OPTION DBGVIEW = *SOURCE, COMMIT = *NONE\n"
			+ "BEGIN\n  DECLARE V INTEGER DEFAULT 0;\n  IF P_ID > 0 THEN\n    CALL MYLIB.LOG_CALL(P_ID);\n  END IF;\n"
			+ "  SELECT SUM(AMOUNT) INTO P_TOTAL FROM ORDERS WHERE ID = P_ID;\n  CALL AUDIT(P_ID, 'total');\nEND";

	/**
	 * Runs once before any test of the class, so it must be static under JUnit's default
	 * per-method lifecycle.
	 */
	@BeforeAll
	static void definitions() throws Exception {
		DefinitionRegistryStandIn.install();
	}

	@Test
	void readsADB2ForIProcedureWithItsParametersOptionsAndBody() {
		ArrayList<Object> errors = new ArrayList<Object>();
		DB2Routine routine = RoutineSourceEditUtilISeries.parseISeries(SOURCE, errors);
		assertTrue(errors.isEmpty(), errors.toString());
		DB2Procedure procedure = (DB2Procedure) routine;
		assertEquals("ORDER_TOTAL", procedure.getName());
		assertEquals("MYLIB", procedure.getSchema().getName());
		// The specific name may come back qualified or not. With no dot, indexOf gives -1 and
		// substring(0) keeps the whole name, while MYLIB.ORDTOT becomes ORDTOT.
		assertEquals("ORDTOT", procedure.getSpecificName().substring(procedure.getSpecificName().indexOf('.') + 1));
		assertEquals("SQL", procedure.getLanguage());
		assertEquals(2, procedure.getMaxResultSets());
		assertEquals(DataAccess.READS_SQL_DATA_LITERAL, procedure.getSqlDataAccess());
		assertEquals(4, procedure.getParameters().size());
		// Parameters keep their declared order: index 1 is P_NOTE, 2 is P_TOTAL and 3 is P_DOC.
		Parameter note = (Parameter) procedure.getParameters().get(1);
		assertEquals("P_NOTE", note.getName());
		assertEquals(ParameterMode.INOUT_LITERAL, note.getMode());
		assertEquals(100, ((CharacterStringDataType) note.getDataType()).getLength());
		Parameter total = (Parameter) procedure.getParameters().get(2);
		assertEquals(ParameterMode.OUT_LITERAL, total.getMode());
		assertEquals(11, ((FixedPrecisionDataType) total.getDataType()).getPrecision());
		assertEquals(2, ((FixedPrecisionDataType) total.getDataType()).getScale());
		// CLOB(1M) is read as 1 × 1024 × 1024 = 1048576.
		assertEquals(1048576, ((CharacterStringDataType) ((Parameter) procedure.getParameters().get(3)).getDataType()).getLength());
		// The body kept is the whole source text, from CREATE to END, not only what follows BEGIN.
		assertEquals(SOURCE, procedure.getSource().getBody());
	}

	/** The routines of a script, split at the statement terminator the import found in it. */
	@Test
	void readsEachRoutineOfAScriptWhateverItsTerminator(@TempDir Path dir) throws Exception {
		Path script = dir.resolve("Routines.sql"); //$NON-NLS-1$
		// The same file is rewritten for each terminator; the last one is a single backslash,
		// escaped in Java.
		for (String terminator : new String[] { "@", "$", "|", "\\" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			Files.writeString(script, "CREATE PROCEDURE MYLIB.ADD_ITEM ()\n LANGUAGE SQL\nBEGIN\nEND\n" + terminator + "\n" //$NON-NLS-1$ //$NON-NLS-2$
					+ "CREATE PROCEDURE MYLIB.LIST_ITEMS ()\n LANGUAGE SQL\nBEGIN\nEND\n" + terminator + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
			ArrayList routines = RoutineSourceEditUtilISeries.parseISeriesFile(script.toString(), new ArrayList<Object>(), terminator);
			// The terminator is the failure message, so a failing case names itself.
			assertEquals(2, routines.size(), terminator);
			assertEquals("LIST_ITEMS", ((DB2Routine) routines.get(1)).getName()); //$NON-NLS-1$
		}
	}

	@Test
	void findsTheCallsOfABodyAndWhereItStarts() {
		// the calls a compound statement makes itself (not those inside its IF)
		assertEquals("[AUDIT]", RoutineSourceEditUtilISeries.lookForCallStatement(SOURCE).toString());
		assertEquals(12, RoutineSourceEditUtilISeries.getBodyStartingLine(SOURCE));
	}

	@Test
	void reportsASyntaxErrorAtItsLineAndColumn() {
		ArrayList<Object> errors = new ArrayList<Object>();
		DB2Routine routine = RoutineSourceEditUtilISeries.parseISeries(
				"CREATE PROCEDURE P1 (IN A INTEGER,\n  IN B VARBINARY)\nLANGUAGE SQL\nBEGIN\nEND", errors);
		// Column 17, counting from 1, is the closing parenthesis right after VARBINARY on the
		// second line. The list's toString renders each error as its line, column and message.
		assertEquals("[line 2, column 17: a length expected )]", errors.toString());
		// repaired, the procedure is still read
		assertEquals("P1", routine.getName());
		// A statement that creates no routine gives null rather than a routine.
		assertNull(RoutineSourceEditUtilISeries.parseISeries("CREATE TABLE T1 (C1 INT)", new ArrayList<Object>()));
		// The repaired VARBINARY parameter still gets a data type, and its length is not negative.
		assertTrue(((BinaryStringDataType) ((Parameter) routine.getParameters().get(1)).getDataType()).getLength() >= 0);
	}
}
