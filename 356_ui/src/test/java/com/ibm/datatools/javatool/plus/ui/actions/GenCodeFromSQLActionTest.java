/*
 * Exercises two parts of the generate action. determineStmtType splits SQL text at the given
 * terminator and returns one statement's type or MULTIPLE_STATEMENTS, keeping the split statements
 * in stmtInfos. selectionChanged records the selected query or SQL file and enables the action,
 * and the second test shows that a new selection replaces an earlier one.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.Query;
import com.ibm.db.parsers.util.StatementTypes;

/**
 * Generate Data Access Code... of an SQL file or the SQL editor: one statement opens the bean wizard of its kind, several
 * open the wizard of the statements.
 */
class GenCodeFromSQLActionTest {

	@Test
	void oneStatementGivesItsKindSeveralGiveTheStatementsWizard() {
		GenCodeFromSQLAction action = new GenCodeFromSQLAction();
		// A lone statement with no terminator still counts as one statement of its kind.
		assertEquals(StatementTypes.getInstance().SELECT, action.determineStmtType("SELECT ID, NAME FROM STAFF WHERE DEPT = 20", ";"));
		// Two statements, each ended by ';', give the multiple marker instead of a statement type.
		assertEquals(GenCodeFromSQLAction.MULTIPLE_STATEMENTS,
				action.determineStmtType("SELECT ID FROM STAFF;\nDELETE FROM STAFF WHERE ID = 10;", ";"));
		// stmtInfos holds the statements of the last call in text order, and the first one's text
		// has lost its terminator, since trim removes only whitespace.
		assertEquals("SELECT ID FROM STAFF", action.stmtInfos.get(0).getText().trim());
	}

	@Test
	void anSQLFileChosenAfterAQueryIsTheOneGeneratedFrom() {
		GenCodeFromSQLAction action = new GenCodeFromSQLAction();
		IAction generate = mock(IAction.class);
		// A Query is selected first so that the later file selection has something to clear.
		action.selectionChanged(generate, new StructuredSelection(mock(Query.class)));
		IFile file = mock(IFile.class);
		// Stubbed so that the file's project is not null when the action reads it.
		when(file.getProject()).thenReturn(mock(IProject.class));
		action.selectionChanged(generate, new StructuredSelection(file));
		// The file selection clears the earlier query rather than keeping both.
		assertNull(action.query);
		assertSame(file, action.sqlFile);
		verify(generate).setEnabled(true);
	}
}
