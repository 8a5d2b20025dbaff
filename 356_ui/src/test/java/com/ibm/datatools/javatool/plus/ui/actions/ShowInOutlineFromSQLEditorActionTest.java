package com.ibm.datatools.javatool.plus.ui.actions;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IFileEditorInput;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.editors.DebugRoutineEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditor;

/**
 * Show in SQL Outline of the SQL editor's menu: offered in the SQL editor (not in a routine's debug editor), on the
 * project of the editor's file, whose current schema and connection its statements are read with.
 */
class ShowInOutlineFromSQLEditorActionTest {

	@Test
	void offeredInTheSQLEditorOnItsFilesProject() {
		IProject project = mock(IProject.class);
		IFile file = mock(IFile.class);
		when(file.getProject()).thenReturn(project);
		IFileEditorInput input = mock(IFileEditorInput.class);
		when(input.getFile()).thenReturn(file);
		SQLXEditor editor = mock(SQLXEditor.class);
		when(editor.getEditorInput()).thenReturn(input);

		ShowInOutlineFromSQLEditorAction delegate = new ShowInOutlineFromSQLEditorAction();
		IAction sql = mock(IAction.class);
		delegate.setActiveEditor(sql, editor);
		verify(sql).setEnabled(true);
		assertSame(project, delegate.project);
		IAction debug = mock(IAction.class);
		delegate.setActiveEditor(debug, mock(DebugRoutineEditor.class));
		verify(debug).setEnabled(false);
	}
}
