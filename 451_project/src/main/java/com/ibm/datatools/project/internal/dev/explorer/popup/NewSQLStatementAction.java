/*
 * Creates a new SQL statement file in the selected project and opens it in an editor. The user
 * supplies the name, statement type and editor type through a dialog. That dialog's validator is
 * built from the names already in the project. The file starts with template SQL for the chosen
 * type.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.sqlbuilder.actions.ActionHelper;
import com.ibm.datatools.sqlbuilder.internal.util.WorkbenchUtility;
import com.ibm.datatools.sqlbuilder.model.QueryNameValidator;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.ui.ide.IDE;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditorFileEditorInput;

/**
 * This class is the action that is called by the new SQL statement item in
 * Project Explorer
 */
public class NewSQLStatementAction extends SQLStatementActionForDevProject {

	public void run(IAction action) {
		String actionID = action.getId();
	    Object selectedObject = getSelectedObject(); 
	    IDatabaseDevelopmentProject devProject = getProject(selectedObject); 
		// The existing statement names are given to the validator that the input dialog uses.
		List stmtNameList = getExistingStatementNameList(devProject);
		QueryNameValidator validator = new QueryNameValidator(stmtNameList);
		Dialog inputDialog = getInputDialog(
				validator);
		boolean inputOK = getInputFromUser(inputDialog);
		
		// Cancelling or failing input returns before any file is created.
		if (!inputOK){
			return;
		}
		
	    String statementName = getStatementName(inputDialog);
		int statementType = getStatementType(inputDialog);
		String editorType = getEditorType(inputDialog);
		String templateSQL =
				ActionHelper.getTemplateSQLForStatementType(statementType);
		// The editor ID depends on both the menu action's ID and the editor type picked in the
		// dialog.
		String editorID = getEditorID(actionID, editorType);
		String devProjectName = getProjectName(devProject);
		// The file is saved even if no editor input can be built for it below.
		IFile fileResource =
				WorkbenchUtility.saveTextAsSQLFileResource(
						templateSQL, statementName, devProjectName);
		SQLEditorFileEditorInput input = createFileEditorInput(fileResource);
        
        if (input != null){
			WorkbenchUtility.openEditor(input, editorID);
			// Setting the file's default editor means later opens use the same editor.
			IDE.setDefaultEditor(fileResource, editorID);
		}
	}
}
