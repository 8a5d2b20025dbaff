/*
 * Drives the tester with unsaved DB2 procedures of given languages and with a non-routine object.
 * The last argument is the expected value: null is treated as true, and the result tells whether
 * support matches it.
 */
package com.ibm.datatools.project.dev.routines.property_testers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/** Whether the deploy and debug menus offer themselves for a routine, by its language. */
class RoutineLanguagePropertyTesterTest {

	private static DB2Procedure proc(String language) {
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		proc.setLanguage(language);
		return proc;
	}

	@Test
	void sqlJavaSplAndPlsqlRoutinesCanBeDeployedAndDebugged() {
		RoutineLanguagePropertyTester tester = new RoutineLanguagePropertyTester();
		// Lower-case sql still counts as SQL.
		assertTrue(tester.test(proc("sql"), RoutineLanguagePropertyTester.IS_ROUTINE_LANGAUGE_SUPPORT_FOR_DEPLOYMENT, null, null));
		assertTrue(tester.test(proc("PL/SQL"), RoutineLanguagePropertyTester.IS_ROUTINE_LANGAUGE_SUPPORT_FOR_DEBUG, null, Boolean.TRUE));
		// Java is supported, so with FALSE expected the test fails and returns false.
		assertFalse(tester.test(proc("Java"), RoutineLanguagePropertyTester.IS_ROUTINE_LANGAUGE_SUPPORT_FOR_DEPLOYMENT, null, Boolean.FALSE));
	}

	@Test
	void otherLanguagesAndOtherObjectsAreNot() {
		RoutineLanguagePropertyTester tester = new RoutineLanguagePropertyTester();
		assertFalse(tester.test(proc("C"), RoutineLanguagePropertyTester.IS_ROUTINE_LANGAUGE_SUPPORT_FOR_DEPLOYMENT, null, null));
		// A procedure with no language is supported for nothing.
		assertFalse(tester.test(proc(null), RoutineLanguagePropertyTester.IS_ROUTINE_LANGAUGE_SUPPORT_FOR_DEBUG, null, null));
		// A plain string is not a routine, so even the text SQL does not pass.
		assertFalse(tester.test("SQL", RoutineLanguagePropertyTester.IS_ROUTINE_LANGAUGE_SUPPORT_FOR_DEPLOYMENT, null, null));
	}
}
