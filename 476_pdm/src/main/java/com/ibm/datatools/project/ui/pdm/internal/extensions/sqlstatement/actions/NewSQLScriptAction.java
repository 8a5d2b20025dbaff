package com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.actions;

import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.sqlbuilder.actions.ActionHelper;
import com.ibm.datatools.sqlbuilder.internal.util.WorkbenchUtility;
import com.ibm.datatools.sqlbuilder.model.QueryNameValidator;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.ide.IDE;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

/**
 * Creates a new SQL script file in the design project from a statement-type template and opens it
 * with a user-chosen connection.
 */
public class NewSQLScriptAction extends SQLStatementActionForDesignProject {

	public void run(IAction action) {

		String actionID = action.getId();
		
		// editor input and its id 
		IEditorInput editorInput = null;	
		String editorID = null;
		boolean editorOpened = false;
				
		// get the selected object
		Object selectedObject = getSelectedObject();
		
		// get the existing statement name list
		List stmtNameList= getExistingStatementNameList(selectedObject);
		
		// get the dialog, and get user's input
		QueryNameValidator validator = new QueryNameValidator(stmtNameList); 
		// The validator rejects names already used by existing statements, so the new script name
		// does not repeat one.
		Dialog inputDialog = getInputDialog(validator);
		boolean inputOK = getInputFromUser(inputDialog);
		
		if (inputOK) {
			
			String statementName = getStatementName(inputDialog);		
			int statementType = getStatementType(inputDialog);
			
			String editorType = getEditorType(inputDialog);
			editorID = getEditorID(actionID, editorType);
			
			// A null editor id means no editor fits the chosen type, and nothing is created.
			if (editorID != null) {
				
				// get the template SQL text from the statement type
				String templateSQL = ActionHelper.getTemplateSQLForStatementType(statementType);
	
				// get the project that contains the statement
				IDatabaseDesignProject project = getProject(selectedObject);
				String projectName = getProjectName(project);
				
				// request connection
				ConnectionInfo connInfo = requestConnectionFromUser();
				
				// add the statement 
				if (connInfo != null) {
					
					// save the template text as resource file
					IFile fileResource  = WorkbenchUtility.saveTextAsSQLFileResource(templateSQL, statementName, projectName);				
					
					// Create the file editor input
					editorInput = createFileEditorInput(fileResource, connInfo);			

					// The editor is opened here and set as the file's default editor, so later
					// opens of the file use the same one.
					if (editorInput != null) {		
						// open the editor
						WorkbenchUtility.openEditor(editorInput, editorID);	
						editorOpened = true;
						
						// set the default editor
						IDE.setDefaultEditor(fileResource, editorID);	
					}				
				}							
			}
		}
		
		// Opens the input only if the block above has not already opened it.
		if (editorInput != null && editorID != null && !editorOpened)  {
			WorkbenchUtility.openEditor(editorInput, editorID);
		}	
	}
}
