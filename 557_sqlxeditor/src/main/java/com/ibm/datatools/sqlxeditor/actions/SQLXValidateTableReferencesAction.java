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

/**
 * Toggle action for table reference validation. run is a no-op while no editor has been set.
 */
public class SQLXValidateTableReferencesAction extends ResourceAction {
	public static final String VALIDATE_TABLE_REFERENCES = "ValidateTableReferences";
					
	private SQLXEditor fSQLEditor;
	
	/**
	 * Constructor
	 * @param bundle
	 * @param prefix
	 */
	public SQLXValidateTableReferencesAction(ResourceBundle bundle, String prefix) {
		super(bundle, prefix);
	}
	
	public SQLXEditor getSQLEditor(){
		return fSQLEditor;
	}
	
	/**
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		SQLXEditor editor = getSQLEditor();
		
		if (editor != null) {
			boolean validateTableRefs = editor.getValidateTableReferences();
			
			if (validateTableRefs) {
				// The old and new values always differ: the current editor setting, then its
				// negation.
				firePropertyChange(VALIDATE_TABLE_REFERENCES, new Boolean(true), new Boolean(false));
			} else {
				firePropertyChange(VALIDATE_TABLE_REFERENCES, new Boolean(false), new Boolean(true));
			}
			
			try {
				// Persists the toggled setting, the negation of the value read before the change
				// event went out, not a value read again afterwards.
				setPersistentProperty(!validateTableRefs);
			} catch (CoreException e){
				// A CoreException is only logged, with ERROR severity and OK code. The change
				// event has already been fired and is not undone.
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
	 * Wrapper for setting the boolean validate table reference on the associate sql 
	 * file of the editor.
	 * @param validateTableReferences
	 */
	private void setPersistentProperty(Boolean validateTableReferences)
		throws CoreException { 
			SQLXEditor sqlxEditor = getSQLEditor();

			
			if (sqlxEditor != null){
				IEditorInput editorInput = sqlxEditor.getEditorInput();
				// No property is written when the editor has no input.
				if (editorInput != null) {
					IFile file = SQLXUtility.getFileFromEditorInput(editorInput);
					
					SQLXFilePersistentPropertySupportUtility.setValidateTableReferencesProperty(file, validateTableReferences);
						
				}				
			}
		}		
}
