package com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatementFolder;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.jface.action.IAction;

/**
 * Deletes the selected SQL statement: detaches it from its folder, removes its backing EAnnotation
 * through the command manager, refreshes the explorer and closes any open editor for it.
 */
public class DeleteSQLStatementAction extends SQLStatementActionForDesignProject {

	private static final String  LABEL =  ResourceLoader.COM_IBM_DATATOOLS_STATEMENT_DELETE;
	
	public void run(IAction action) {

		Object selectedObject = getSelectedObject();
		if (selectedObject instanceof ISQLStatement) {
			
			// get the SQL statement and its EAnnotation
			ISQLStatement statement = (ISQLStatement)selectedObject;
			// The annotation is read before the statement is detached, since it is the model
			// object the delete command removes.
			EAnnotation statementAnnotation = (EAnnotation)statement.getContent();
			
			// get the parent (folder)
			Object parentObj  = statement.getParent();
			
			// verify the parent is folder
			if (parentObj instanceof ISQLStatementFolder) {
				
				// Only statements whose parent is a statement folder are deleted; any other parent
				// leaves the selection untouched.
				ISQLStatementFolder statementFolder = (ISQLStatementFolder)parentObj;
				
				// remove the statement from folder
				statementFolder.removeChildren(statement);
				
				// remove the EAnnotation
				DataToolsPlugin.getDefault().getCommandManager().execute(CommandFactory.INSTANCE.createDeleteCommand(LABEL, statementAnnotation));
			
				//refresh the explorer
				refreshExplorer(statementFolder);
				
				// close the SQL statement editor (if it's opened)
				IRegistrationManager.INSTANCE.closeSQLStatementEditor(statement.getEditor());
			}	
	   	}
	}	
}
