/*
 * Editor action that asks for the statement terminator and applies it to the editor set through
 * setSQLEditor; with no editor set, run and setStatementTerminator do nothing. run prefills an
 * input dialog with the statement support's current terminator, rejects blank input and passes the
 * trimmed text on. setStatementTerminator fires CURRENT_STATEMENT_TERMINATOR with the old and new
 * values, then stores the new value as a persistent property on the editor's file when that file
 * exists.
 */
package com.ibm.datatools.sqlxeditor.actions;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.SQLXFilePersistentPropertySupportUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.ResourceAction;

/**
 * Asks for the statement terminator of the editor's script; the editor and its statement support hear the new one
 * ("currentStatementTerminator"), and it is stored on the script's file.
 */
public class SQLXSetStatementTerminatorAction extends ResourceAction {

	private SQLXEditor fSQLEditor;

	public SQLXSetStatementTerminatorAction(ResourceBundle bundle, String prefix) {
		super(bundle, prefix);
	}

	public SQLXEditor getSQLEditor() {
		return fSQLEditor;
	}

	public void setSQLEditor(SQLXEditor sqlEditor) {
		fSQLEditor = sqlEditor;
	}

	public void run() {
		SQLXEditor sqlEditor = getSQLEditor();
		if (sqlEditor != null) {
			// The current terminator prefills the dialog, so pressing OK unchanged re-applies it.
			String current = sqlEditor.getSQLStatementSupport().getStatementTerminator();
			InputDialog dialog = new InputDialog(sqlEditor.getSite().getShell(),
				SQLXEditorResources.getString("SQLEditor.setStatementTerminatorAction.label"), //$NON-NLS-1$
				SQLXEditorResources.getString("SQLEditor.setStatementTerminatorAction.description"), //$NON-NLS-1$
				current, new IInputValidator() {
					public String isValid(String newText) {
						// A non-null message marks the input invalid; for example "  " is
						// rejected, while " @ " passes and reaches setStatementTerminator as "@".
						return newText.trim().length() == 0 ? SQLXEditorResources.getString("SQLEditor.setStatementTerminatorAction.empty") : null; //$NON-NLS-1$
					}
				});
			// Cancel leaves the terminator and the file property as they were.
			if (dialog.open() == Window.OK) {
				setStatementTerminator(dialog.getValue().trim());
			}
		}
	}

	/**
	 * Makes the given terminator the script's: listeners hear the old and new one, then it is stored on the file.
	 */
	public void setStatementTerminator(String newStatementTerminator) {
		SQLXEditor sqlEditor = getSQLEditor();
		if (sqlEditor == null) {
			return;
		}
		SQLXStatementSupport stmtSupport = sqlEditor.getSQLStatementSupport();
		// Read before firing so listeners receive the old and new terminator as a pair.
		String stmtTerminator = stmtSupport.getStatementTerminator();
		firePropertyChange(SQLXStatementSupport.CURRENT_STATEMENT_TERMINATOR, stmtTerminator, newStatementTerminator);
		IEditorInput editorInput = sqlEditor.getEditorInput();
		// A null input, or one with no file behind it, skips storing; listeners have already been
		// told.
		IFile file = editorInput == null ? null : SQLXUtility.getFileFromEditorInput(editorInput);
		if (file != null && file.exists()) {
			try {
				SQLXFilePersistentPropertySupportUtility.setStatementTerminatorProperty(file, newStatementTerminator);
			} catch (CoreException e) {
				// A failed store is logged rather than thrown, so listeners keep the new
				// terminator even though the file does not.
				SQLXFilePersistentPropertySupportUtility.logError(4, 0, e.getMessage(), e, this, "setStatementTerminator"); //$NON-NLS-1$
			}
		}
	}
}
