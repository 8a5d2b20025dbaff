package com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.actions;

import com.ibm.datatools.project.ui.node.IScript;
import com.ibm.datatools.sqlbuilder.internal.util.WorkbenchUtility;
import com.ibm.datatools.sqlbuilder.model.ConnectionHelper;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IEditorInput;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

/**
 * Opens an SQL script file in the editor that suits its content, asking for a connection when the
 * SQL Builder is used.
 */
public class OpenSQLScriptAction extends SQLStatementActionForDesignProject {
	
	public void run(IAction action) {
	
		String actionID = action.getId();
		
		// get the editor type
		String editorType = getEditorType(actionID);

		// get the editor input and its id 
		IEditorInput editorInput = null;	
		String editorID = null;				

		// A null editor id stops the action before the selection is inspected.
		editorID = getEditorID(actionID, editorType);
		if (editorID != null) {
					
			//get selected object
			Object selectedObject = getSelectedObject();
			
			// instance of IScript, open the underlying resource in the editor
			if (selectedObject instanceof IScript) {
				
				IScript script = (IScript)selectedObject;
				
				// get the file resource
				IFile fileResource = getFileResource(script);	
				
				// verify editor type
				editorType = verifyEditorTypeForStatement(fileResource, editorType);
				
				// SQL Builder requires a connection, we ask 
				// user to construct a connection
				if (editorType != null) {
					// The SQL Builder needs a live connection; if the user cancels or reconnection
					// fails, the input stays null and nothing opens.
					if (editorType.equals("com.ibm.datatools.sqlbuilder.SQLBuilder")) {
						
						// get the connection from user
						ConnectionInfo connInfo = requestConnectionFromUser();
						if (connInfo != null) {
							
							// re-establish the connection
							boolean ok = ConnectionHelper.reestablishConnection(connInfo);
		
							// create the file editor input
							if (ok) {
								editorInput = createFileEditorInput(fileResource, connInfo);
							}				
						}
						
					} else if (editorType.equals("org.eclipse.wst.rdb.sqleditor.SQLEditor")) {
						
						// use the PDM SQL Editor
						editorID = "com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.editor.SQLEditorForDesignProject";	
						// The plain SQL editor is swapped for the design project's own editor,
						// which opens the file without a connection.
						editorInput = createFileEditorInput(fileResource, null);					
					}
				}				
			}
		}
		
		if ((editorType != null) && (editorInput != null) && (editorID != null)) {
			// open the editor
			WorkbenchUtility.openEditor(editorInput, editorID);	
		}	
	}
}
