/*
 * Applies the statement terminator typed in the editor's terminator text field. run reads the old
 * terminator from the editor's statement support and fires "currentStatementTerminator" with the
 * old and new values. It then stores the new value as a persistent property of the editor's file.
 * setSQLEditor must be called first; without an editor, run does nothing.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.action;

import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.actions.SQLXSetStatementTerminatorAction;
import com.ibm.datatools.sqlxeditor.util.SQLXFilePersistentPropertySupportUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IEditorInput;

public class SQLX2SetStatementTerminatorAction extends SQLXSetStatementTerminatorAction
{
	private SQLXEditor fSQLEditor;
	
	public SQLX2SetStatementTerminatorAction (ResourceBundle bundle, String prefix)
	{
		super(bundle, prefix);
	}
	
	public SQLXEditor getSQLEditor() {
		return fSQLEditor;
	}
	
	public void run() {
		// The editor must be an SQLXEditor2, because the terminator text and statement support
		// come from it; any other SQLXEditor fails this cast.
		SQLXEditor2 sqlEditor = (SQLXEditor2)getSQLEditor();
		if( sqlEditor != null) {
			SQLXStatementSupport stmtSupport = sqlEditor.getSQLStatementSupport();
			String stmtTerminator = stmtSupport.getStatementTerminator();
			String newStatementTerminator = sqlEditor.getSqlXEditor2UIinfo().getStatementTerminatorText().getText();
			firePropertyChange("currentStatementTerminator", stmtTerminator, newStatementTerminator); //$NON-NLS-1$
			try {
				// A CoreException here is logged and not rethrown, so listeners have already seen
				// the change even if the property was not stored.
				setPersistentProperty(newStatementTerminator);
			} catch( CoreException e) {
				SQLXFilePersistentPropertySupportUtility.logError(4, 0, e.getMessage(), e, this, "run"); //$NON-NLS-1$
			}
		}
	}
	
	public void setSQLEditor(SQLXEditor sqlEditor) {
		this.fSQLEditor = sqlEditor;
	}

	private void setPersistentProperty( String newStatementTerminator) throws CoreException
	{
		SQLXEditor sqlxEditor = getSQLEditor();
		if( sqlxEditor != null)
		{
			IEditorInput editorInput = sqlxEditor.getEditorInput();
			if( editorInput != null )
			{
				IFile file = SQLXUtility.getFileFromEditorInput(editorInput);
				SQLXFilePersistentPropertySupportUtility.setStatementTerminatorProperty(file, newStatementTerminator);
			}
		}
	}
}
