/*
 * Popup action that adds a base table to the single selected schema. run builds the add-table
 * command, executes it, passes the first created table to the inherited post action, and logs any
 * exception. selectionChanged is not overridden, so enablement is left to the base class.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.resource.ImageDescriptor;

public class AddTableAction extends AbstractAction {
	/**
	 * Protected, so subclasses and classes in this package can reuse the command label.
	 */
	protected static final String ADD_TABLE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_TABLE;
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_TABLE;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getTableDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {

			Schema schema = (Schema)getUniqueSelection(Schema.class);
			
			IDataToolsCommand cmd = commandFactory.createAddTableCommand(ADD_TABLE, schema);
			execute(cmd);
			if (cmd.getAffectedObjects().size()>0){
				// The cast assumes the first affected object is a base table; any other type
				// throws ClassCastException, which is caught and logged below.
				BaseTable table = (BaseTable)cmd.getAffectedObjects().iterator().next();				
				super.executePostAction(table);
			}
			
		}
		catch (Exception e){
			Logger.log(this,e, CoreUIDebugOptions.LOG_ME);
		}		
	}
}
