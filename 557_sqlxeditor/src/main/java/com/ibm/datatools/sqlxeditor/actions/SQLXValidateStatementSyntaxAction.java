/*
 * Toggles the per-file statement syntax validation flag. Once an editor has been given through
 * setSQLEditor, run reads the editor's current flag, fires a property change from that value to
 * its negation, then stores the negation as a persistent property on the file behind the editor's
 * input.
 */
package com.ibm.datatools.sqlxeditor.actions;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.util.SQLXFilePersistentPropertySupportUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.ResourceAction;

public class SQLXValidateStatementSyntaxAction extends ResourceAction {
	/**
	 * Property name carried by the change events fired in run.
	 */
	public static final String VALIDATE_STATEMENT_SYNTAX_PROPERTY
	= "ValidateStatementSyntax";	
	
	/**
	 * Null until setSQLEditor is called, and while null run does nothing.
	 */
	private SQLXEditor fSQLEditor;
	
	public SQLXValidateStatementSyntaxAction(ResourceBundle bundle, String prefix) {
		super(bundle, prefix);
	}
	
	public SQLXEditor getSQLEditor(){
		return fSQLEditor;
	}	
	
	public void run() {
		SQLXEditor editor = getSQLEditor();
		
		if (editor != null) {
			boolean validateStmtSyntax = editor.getValidateStatementSyntax();
			
			if (validateStmtSyntax) {
				// For example, a current value of true fires old true and new false, and false is
				// then persisted.
				firePropertyChange(VALIDATE_STATEMENT_SYNTAX_PROPERTY, new Boolean(true), new Boolean(false));
			} else {
				firePropertyChange(VALIDATE_STATEMENT_SYNTAX_PROPERTY, new Boolean(false), new Boolean(true));
			}
			
			try {
				// The value persisted is the new one announced by the change event.
				setPersistentProperty(!validateStmtSyntax);
			} catch (CoreException e){
				// The event has already gone out, so a failed write is only logged and the stored
				// value can lag the announced one.
				SQLXFilePersistentPropertySupportUtility.logError(
						IStatus.ERROR, 
						IStatus.OK, 
						e.getMessage(), 
						e, 
						this, "run");				
			}
		}
	}
	
	/**
	 * @param sqlEditor The sqlEditor to set.
	 */
	public void setSQLEditor(SQLXEditor sqlEditor) {
		fSQLEditor = sqlEditor;
	}
	
	/**
	 * Wrapper for setting the boolean validate statement syntax on the associate sql 
	 * file of the editor.
	 * @param validateStatementSyntax
	 */
	private void setPersistentProperty(Boolean validateStatementSyntax)
		throws CoreException { 
			SQLXEditor sqlxEditor = getSQLEditor();
			
			if (sqlxEditor != null){
				IEditorInput editorInput = sqlxEditor.getEditorInput();
				// With no editor or no input, nothing is written and no exception is thrown.
				if (editorInput != null) {
					IFile file = SQLXUtility.getFileFromEditorInput(editorInput);
					
					SQLXFilePersistentPropertySupportUtility.setValidateStatementSyntaxProperty(file, validateStatementSyntax);
						
				}				
			}
		}		
	
	
	

}
