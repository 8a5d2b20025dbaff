package com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatementFolder;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content.node.SQLStatement;
import com.ibm.datatools.sqlbuilder.actions.ActionHelper;
import com.ibm.datatools.sqlbuilder.internal.util.WorkbenchUtility;
import com.ibm.datatools.sqlbuilder.model.QueryNameValidator;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.ui.IEditorInput;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Creates a new SQL statement stored as an EAnnotation on the SQL object owning the selected
 * folder, then opens it in the chosen editor.
 */
public class NewSQLStatementAction extends SQLStatementActionForDesignProject {
	
	public void run(IAction action) {

		String actionID = action.getId();
		
		// editor input and its id 
		IEditorInput editorInput = null;	
		String editorID = null;
			
		ISQLStatement statement = null;
		
		// get the selected object
		Object selectedObject = getSelectedObject();
		
		// get the existing statement name list
		List stmtNameList= getExistingStatementNameList(selectedObject);
		
		// get the dialog, and get user's input
		QueryNameValidator validator = new QueryNameValidator(stmtNameList); 
		// The validator takes the existing statement names, so a duplicate name cannot be entered.
		Dialog inputDialog = getInputDialog(validator);
		boolean inputOK = getInputFromUser(inputDialog);
		
		if (inputOK) {
			
			String statementName = getStatementName(inputDialog);
			int statementType = getStatementType(inputDialog);
			
			String editorType = getEditorType(inputDialog);
			editorID = getEditorID(actionID, editorType);
			
			if (editorID != null) {
				
				// get the template SQL text from the statement type
				String templateSQL = ActionHelper.getTemplateSQLForStatementType(statementType);
	
				// create the EAnnotation (metadata) for the statement
				final EAnnotation annotation = createEAnnotation(statementName, templateSQL);
				
				// add the statement into attached Model Object
				if (selectedObject instanceof ISQLStatementFolder) {
					
					ISQLStatementFolder statementFolder = (ISQLStatementFolder)selectedObject;
					
					// get the container(SQL Object).
					Object parentObj = statementFolder.getParent();
					
					// add the annotation into enclosing SQL Object					
					if (parentObj instanceof SQLObject) {
						// The annotation list belongs to the owning SQL object; the add runs
						// through the command manager so the model change is tracked.
						final EList annotationList = ((SQLObject)parentObj).getEAnnotations();
						
						DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
							
							public void run(){
								annotationList.add(annotation);
							}
						});
					
						// create SQLStatement
						statement = new SQLStatement(statementName, selectedObject, annotation);	
				
						// create the Storage editor input
						editorInput = createStorageEditorInput(statement);				
					}	
				}
				
				// refresh the explorer
				if (statement != null) {					
					// Refresh happens only when a statement was created, i.e. the selection was a
					// folder whose parent is an SQL object.
					refreshExplorer(statement);
				}
			}
		}
		
		// open the editor
		if (editorInput != null && editorID != null) {		
			// Without a created statement the editor input stays null and no editor opens.
			WorkbenchUtility.openEditor(editorInput, editorID);			
		}	
	}
}
