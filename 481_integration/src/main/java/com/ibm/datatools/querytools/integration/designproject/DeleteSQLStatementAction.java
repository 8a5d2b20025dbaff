/*
 * Deletes the SQL statement selected in a design project's explorer. The node is detached from its
 * parent statement folder, and its backing EAnnotation is deleted through the shared command
 * manager. The folder is then refreshed, and any editor open for the statement is closed.
 */
package com.ibm.datatools.querytools.integration.designproject;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatementFolder;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.jface.action.IAction;

public class DeleteSQLStatementAction extends SQLStatementActionForDesignProject{
	private static final String LABEL = ResourceLoader.COM_IBM_DATATOOLS_STATEMENT_DELETE;

	@Override
	public void run(IAction action) {
		Object selectedObject = getSelectedObject();
		if(selectedObject instanceof  ISQLStatement) {
			ISQLStatement statement = (ISQLStatement) selectedObject;
			EAnnotation statementAnnotation = (EAnnotation) statement.getContent();
			Object parentObj = statement.getParent();
			// Nothing happens unless the parent is a statement folder, so a statement without such
			// a parent is left as it is.
			if(parentObj instanceof ISQLStatementFolder) {
				ISQLStatementFolder statementFolder = (ISQLStatementFolder)parentObj;
				statementFolder.removeChildren(statement);
				DataToolsPlugin.getDefault().getCommandManager().execute(
						CommandFactory.INSTANCE.createDeleteCommand(LABEL,statementAnnotation));
				refreshExplorer(statementFolder);
				IRegistrationManager.INSTANCE.closeSQLStatementEditor(statement.getEditor());
			}
		}
	}	
}
