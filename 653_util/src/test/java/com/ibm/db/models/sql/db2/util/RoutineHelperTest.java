/*
 * Tests of the DB2 LUW routine helper. Each test parses a CREATE PROCEDURE script with a fresh
 * parser manager, takes its semantic model, and checks what the helper reads from it: the name,
 * schema, parameters, characteristics, body statements and their positions, and the calls. Some
 * tests check the source the helper writes back after characteristic changes, and the last checks
 * how leading comments are restored.
 */
package com.ibm.db.models.sql.db2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

class RoutineHelperTest {

	/**
	 * The shared procedure holds the hard cases: a comment before CREATE, a labelled body, a CALL,
	 * a multi-line IF with a nested CASE, and a string literal that contains a semicolon.
	 */
	private static final String PROC = "-- keeps the books\nCREATE PROCEDURE ACC.POST (IN AMOUNT DECIMAL(10,2), OUT MSG VARCHAR(20))\n"
			+ " LANGUAGE SQL\n SPECIFIC ACC.POST1\n DYNAMIC RESULT SETS 1\n READS SQL DATA\n"
			+ "P1: BEGIN\n  DECLARE X INT;\n  CALL ACC.LOG(AMOUNT);\n  IF AMOUNT > 0 THEN\n    SET X = 1;\n  ELSE\n    SET X = CASE WHEN AMOUNT < 0 THEN 2 END;\n  END IF;\n"
			+ "  SET MSG = 'done; ok';\nEND P1@";

	private static Object model(String source) {
		ParserManager pm = ParserUtility.getDB2LUWParserManager();
		// The body's statements end with semicolons, so a different terminator is needed for the
		// whole CREATE to end only at the final "@".
		pm.setStatementTerminator("@");
		pm.parse(source);
		return pm.getParseResult().getSemanticModel();
	}

	@Test
	void procedureIsReadIntoTheModel() {
		RoutineHelper helper = DDLModelHelperProviderFactory.getLUWModelHelper(ParserUtility.getDB2LUWParserManager()).getRoutineHelper();
		Object model = model(PROC);
		DB2Procedure proc = (DB2Procedure) helper.getFirstProcedure(model);
		assertEquals("POST", proc.getName());
		assertEquals("ACC", proc.getSchema().getName());
		assertFalse(proc.isImplicitSchema());
		assertEquals(2, proc.getParameters().size());
		assertEquals(ParameterMode.OUT_LITERAL, ((Parameter) proc.getParameters().get(1)).getMode());
		assertEquals("SQL", proc.getLanguage());
		assertEquals(1, proc.getMaxResultSets());

		Map<String, String> options = helper.getFirstRoutineOptionsMap(model);
		assertEquals("ACC.POST1", options.get("SPECIFIC"));
		assertTrue(options.containsKey("LANGUAGE SQL"));
		assertTrue(options.containsKey("READS SQL DATA"));

		List<StatementInfo> body = helper.getStatementInfoListByName(model, "ACC.POST");
		// The four are DECLARE, CALL, the whole IF block and the final SET; the statements inside
		// the IF stay part of that block rather than being listed on their own.
		assertEquals(4, body.size());
		assertEquals(StatementTypes.getInstance().CALL, body.get(1).getType());
		assertEquals(9, body.get(1).getLine());
		assertTrue(body.get(2).getText().startsWith("IF AMOUNT > 0 THEN") && body.get(2).getText().endsWith("END IF"));
		// The semicolon inside the quotes does not split the statement, and the statement's own
		// terminating semicolon is not part of its text.
		assertEquals("SET MSG = 'done; ok'", body.get(3).getText());
		// The body's offset points at its label, so the nine characters taken there are exactly
		// "P1: BEGIN".
		assertEquals("P1: BEGIN", PROC.substring(helper.getElementLocationListByName(model, "ACC.POST", RoutineHelper.ELEMENT_BODY).get(0).getOffset()).substring(0, 9));
		assertEquals(List.of("ACC.LOG"), helper.getCallStatementList(proc));
	}

	/** A procedure without a LANGUAGE clause (as Export writes them) is an SQL procedure, as DB2 takes it. */
	@Test
	void aProcedureWithoutLanguageIsSQL() {
		RoutineHelper helper = DDLModelHelperProviderFactory.getLUWModelHelper(ParserUtility.getDB2LUWParserManager()).getRoutineHelper();
		Procedure proc = helper.getFirstProcedure(model("CREATE PROCEDURE ACC.PING (OUT N INT)\n DYNAMIC RESULT SETS 0\nP1: BEGIN\n  SET N = 1;\nEND P1@"));
		assertEquals("PING", proc.getName());
		assertEquals("SQL", proc.getLanguage());
	}

	/** A Java procedure's statement, as its routine editor shows it, read back with the characteristics it states. */
	@Test
	void javaProcedureKeepsItsCharacteristics() {
		RoutineHelper helper = DDLModelHelperProviderFactory.getLUWModelHelper(ParserUtility.getDB2LUWParserManager()).getRoutineHelper();
		DB2Procedure proc = (DB2Procedure) helper.getFirstProcedure(model("CREATE PROCEDURE JPROC1 ( )\n DYNAMIC RESULT SETS 1\n"
				+ " NOT DETERMINISTIC\n LANGUAGE Java\n EXTERNAL NAME 'J1:P.JPROC1.jPROC1'\n FENCED\n THREADSAFE\n PARAMETER STYLE JAVA@"));
		assertEquals("JAVA", proc.getParameterStyle());
		assertEquals("FENCED", proc.getFenced());
		assertEquals("THREADSAFE", proc.getThreadsafe());
		// No data access clause is stated, so this is the value the model takes when none is
		// given.
		assertEquals(DataAccess.MODIFIES_SQL_DATA_LITERAL, proc.getSqlDataAccess());
	}

	@Test
	void commentsInAHeaderAreNeitherParametersNorCharacteristics() {
		RoutineHelper helper = DDLModelHelperProviderFactory.getLUWModelHelper(ParserUtility.getDB2LUWParserManager()).getRoutineHelper();
		// A comment sits after a parameter's comma and another between the characteristics and the
		// body; neither may become a parameter or a clause.
		Procedure proc = helper.getFirstProcedure(model("CREATE PROCEDURE ACC.TAG (IN T VARCHAR(10), -- the tag, trimmed\n OUT N INT)\n"
				+ " LANGUAGE SQL\n SPECIFIC TAG1\n-- one tag a row\nP1: BEGIN\n  SET N = 1;\nEND P1@"));
		assertEquals(2, proc.getParameters().size());
		assertEquals("N", ((Parameter) proc.getParameters().get(1)).getName());
		assertEquals("TAG1", proc.getSpecificName());
	}

	@Test
	void characteristicsAreReplacedAddedAndRemoved() {
		RoutineHelper helper = DDLModelHelperProviderFactory.getLUWModelHelper(ParserUtility.getDB2LUWParserManager()).getRoutineHelper();
		Procedure proc = helper.getFirstProcedure(model(PROC));
		RoutineOptions options = new RoutineOptions();
		options.put(IRoutineConverter.RoutineConverterMode.ADD_OR_REPLACE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.LANGUAGE, "LANGUAGE COBOL");
		options.put(IRoutineConverter.RoutineConverterMode.ADD_OR_REPLACE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.WLM_ENVIORNMENT, "WLM ENVIRONMENT WLM1");
		options.put(IRoutineConverter.RoutineConverterMode.UPDATE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.STAY_RESIDENT, "STAY RESIDENT NO");
		String src = helper.getSourceWithUpdatedAttributes(proc, options);
		// The existing LANGUAGE clause is replaced in place, and the newline and space before
		// SPECIFIC are kept.
		assertTrue(src.contains("LANGUAGE COBOL\n SPECIFIC"));
		// A characteristic the source lacks is added on a new tab-indented line after the last
		// characteristic, just before the body.
		assertTrue(src.contains("READS SQL DATA\n\tWLM ENVIRONMENT WLM1\nP1: BEGIN"));
		// An update of a characteristic the source does not have adds nothing.
		assertFalse(src.contains("STAY RESIDENT"));

		// The changed text is put back as the source, so the removal below works on a source that
		// has the WLM clause.
		proc.getSource().setBody(src);
		RoutineOptions removal = new RoutineOptions();
		removal.put(IRoutineConverter.RoutineConverterMode.DELETE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.WLM_ENVIORNMENT, null);
		assertFalse(helper.getSourceWithUpdatedAttributes(proc, removal).contains("WLM"));
	}

	@Test
	void prologCommentsAreRestored() {
		// The comment that comes before the first argument's statement is put in front of the
		// second text.
		assertEquals("-- keeps the books\nCREATE PROCEDURE P", ParserUtility.restorePrologComments(PROC, "\nCREATE PROCEDURE P"));
		// With no leading comment in the first argument, the second text comes back unchanged.
		assertEquals("\nCREATE PROCEDURE P", ParserUtility.restorePrologComments("CREATE PROCEDURE Q", "\nCREATE PROCEDURE P"));
	}
}
