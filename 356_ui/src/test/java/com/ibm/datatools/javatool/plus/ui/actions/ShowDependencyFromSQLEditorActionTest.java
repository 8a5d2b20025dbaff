package com.ibm.datatools.javatool.plus.ui.actions;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IEditorPart;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.editors.DebugRoutineEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditor;

/**
 * Show Dependency of the SQL editor's menu: offered in the SQL editor, not in a routine's debug editor (an SQL editor
 * too) nor in other editors.
 */
class ShowDependencyFromSQLEditorActionTest {

	@Test
	void offeredInTheSQLEditorOnly() {
		ShowDependencyFromSQLEditorAction delegate = new ShowDependencyFromSQLEditorAction();
		IAction sql = mock(IAction.class);
		delegate.setActiveEditor(sql, mock(SQLXEditor.class));
		verify(sql).setEnabled(true);
		IAction debug = mock(IAction.class);
		delegate.setActiveEditor(debug, mock(DebugRoutineEditor.class));
		verify(debug).setEnabled(false);
		IAction other = mock(IAction.class);
		delegate.setActiveEditor(other, mock(IEditorPart.class));
		verify(other).setEnabled(false);
	}
}
