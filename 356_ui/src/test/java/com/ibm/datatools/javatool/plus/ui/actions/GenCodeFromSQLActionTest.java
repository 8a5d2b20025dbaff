package com.ibm.datatools.javatool.plus.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.db.parsers.util.StatementTypes;

/**
 * Generate Data Access Code... of an SQL file or the SQL editor: one statement opens the bean wizard of its kind, several
 * open the wizard of the statements.
 */
class GenCodeFromSQLActionTest {

	@Test
	void oneStatementGivesItsKindSeveralGiveTheStatementsWizard() {
		GenCodeFromSQLAction action = new GenCodeFromSQLAction();
		assertEquals(StatementTypes.getInstance().SELECT, action.determineStmtType("SELECT ID, NAME FROM STAFF WHERE DEPT = 20", ";"));
		assertEquals(GenCodeFromSQLAction.MULTIPLE_STATEMENTS,
				action.determineStmtType("SELECT ID FROM STAFF;\nDELETE FROM STAFF WHERE ID = 10;", ";"));
		assertEquals("SELECT ID FROM STAFF", action.stmtInfos.get(0).getText().trim());
	}
}
