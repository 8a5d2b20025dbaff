/*
 * Popup action that adds a stored procedure to the single selected schema. Enablement is set on
 * each selection change from the first selected element and the stored-procedure support of its
 * database definition. run executes the add command, passes the first created procedure to the
 * inherited post action, and logs any exception.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddStoredProcedureAction extends AbstractAction {
	/**
	 * Public constant naming SQL as a procedure language.
	 */
	public static final String SP_LANGUAGE_SQL = "SQL"; //$NON-NLS-1$
	
	private static final String ADD_SP = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_SP;
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_STORED_PROCEDURE_NAME;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getSPDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		// Enablement follows the event's first element, while run acts on the unique selection;
		// both are expected to be the same schema.
		setEnabled(isStoredProcedureFriendly(event.getSelection()));
	}
	
	public void run() {
		try {
			Schema schema = (Schema)getUniqueSelection(Schema.class);
			IDataToolsCommand cmd = commandFactory.createAddStoredProcedureCommand(ADD_SP, schema);
			execute(cmd);
			
			// Only the first affected object is used, and nothing further happens when the command
			// created none.
			if (cmd.getAffectedObjects().size()>0){
				Procedure procedure = (Procedure)cmd.getAffectedObjects().iterator().next();				
				super.executePostAction(procedure);
			}
		}
		catch (Exception e){
			Logger.log(this,e, CoreUIDebugOptions.LOG_ME);
		}
	}

	/**
	 * True only for a structured selection whose first element is a schema with stored-procedure
	 * support; empty, non-structured or non-schema selections give false.
	 */
	private boolean isStoredProcedureFriendly(ISelection selection){
		if (selection instanceof IStructuredSelection){
			Object o = ((IStructuredSelection) selection).getFirstElement();
			if (o instanceof Schema){
				Database database = ModelHelper.getDatabase((Schema)o);
				// The definition is dereferenced with no null test, so the registry must return a
				// definition for every schema offered here.
				return plugin.getDatabaseDefinitionRegistry().getDefinition(database).supportsStoredProcedures();
			}
		}
		return false;
	}
	
	
}
