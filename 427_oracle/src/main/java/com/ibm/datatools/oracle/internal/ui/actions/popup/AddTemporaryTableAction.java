/*
 * Adds a global temporary table to the selected schema from the popup menu. initialize sets the
 * action's image and text. run builds an add command through the Oracle command factory, executes
 * it and passes the created table to the post action, logging any failure instead of throwing it.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.oracle.internal.ui.util.ImageDescription;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.datatools.oracle.ui.commands.OracleCommandFactory;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Handles the AddTemporaryTable action.
 * 
 */
public class AddTemporaryTableAction extends AbstractAction {

	/**
	 * Passed to the factory as the label of the command that run builds.
	 */
	private final static String ADD_GLOBAL_TEMPORARY_TABLE = ResourceLoader.DATATOOLS_ORACLE_UI_COMMAND_ADD_GLOBAL_TEMPORARY_TABLE;
	private final static String TEXT = ResourceLoader.DATATOOLS_ORACLE_UI_ACTIONS_GLOBAL_TEMPORARY_TABLE;

	public AddTemporaryTableAction() {
		super();
	}

	public void run() {
		try {
			Schema schema = (Schema) getUniqueSelection(Schema.class);

			IDataToolsCommand temporaryTableCommand = OracleCommandFactory.INSTANCE.createAddGlobalTemporaryTableCommand(ADD_GLOBAL_TEMPORARY_TABLE, schema);
			execute(temporaryTableCommand);
			// The post action runs only when the command reports at least one affected object, so
			// with none run ends after execute. The first object is cast to BaseTable, and a
			// failed cast is caught and logged like any other exception.
			if (temporaryTableCommand.getAffectedObjects().size() > 0) {
				BaseTable table = (BaseTable) temporaryTableCommand.getAffectedObjects().iterator().next();
				super.executePostAction(table);
			}
		}
		catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	protected void initialize() {
		ImageDescriptor descriptor = ImageDescription.getTemporaryTableDescriptor();
		// The same descriptor fills both image arguments and the same text fills both text
		// arguments.
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}
}
