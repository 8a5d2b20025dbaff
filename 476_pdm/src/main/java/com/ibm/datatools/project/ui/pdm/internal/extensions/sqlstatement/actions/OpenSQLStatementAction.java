package com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.actions;

import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.datatools.sqlbuilder.internal.util.WorkbenchUtility;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IEditorInput;

/**
 * Opens the selected SQL statement in an editor chosen from its type and content.
 */
public class OpenSQLStatementAction extends SQLStatementActionForDesignProject {
			
	public void run(IAction action) {
		
		String actionID = action.getId();
		
		// get the editor input and its id 
		IEditorInput editorInput = null;	
		String editorID = null;				

		// get the editor type
		String editorType = getEditorType(actionID);
		
		// get the editor id
		editorID = getEditorID(actionID, editorType);
		
		// A null editor id means no editor for this action, so the selection is never looked at.
		if (editorID != null) {
				
			//get selected object
			Object selectedObject = getSelectedObject();
			
			// if it's the statement
			if (selectedObject instanceof ISQLStatement) {
				
				ISQLStatement statement = (ISQLStatement)selectedObject;
				
				// get the SQL text
				String content = getSQLFromSQLStatement(statement);
				
				String statmentName = statement.getDisplayName();
				
				// verify the editor type for the statement 
				editorType = verifyEditorTypeForStatement(content, editorType, statmentName);
				
				// A null result from the type check cancels the open; any non-null type gets a
				// storage input.
				if (editorType != null) {
					// use the PDM SQL Editor
					if (editorType.equals("org.eclipse.wst.rdb.sqleditor.SQLEditor")) {
						// The plain SQL editor is swapped for the design project's own editor;
						// other types keep the id from the action.
						editorID = "com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.editor.SQLEditorForDesignProject";	
					}
					
					// if editor type  is OK, editor ID is OK
					// create the storage editor input
					editorInput = createStorageEditorInput(statement);
				}				
			}					
		}			
		
		if (editorInput != null && editorID != null && editorType != null) {		
			// open the editor
			WorkbenchUtility.openEditor(editorInput, editorID);		
		}	
	}
}
