/*
 * Adds a trigger to a DB2 materialized query table from a popup menu. initialize sets the trigger
 * image and the MQT-trigger text. run takes the single selected MQT and builds an add-trigger
 * command from the inherited commandFactory. It executes that command and passes the first
 * affected object, cast to Trigger, to the inherited post-action step.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;

import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * @see AbstractAction
 */
public class AddMQTTriggerAction extends AbstractAction {

	private final static String TEXT = ResourceLoader.DATATOOLS_DB2_LUW_UI_ACTIONS_MQT_TRIGGER;
	public static final LUWCommandFactory luwFactory = LUWCommandFactory.INSTANCE;

	/**
	 * @see AbstractAction#initialize()
	 */
	@Override public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getTriggerDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	@Override public void run() {

		try {			
			// Get the MQT Table
			DB2MaterializedQueryTable mqt = (DB2MaterializedQueryTable)getUniqueSelection(DB2MaterializedQueryTable.class);
			
			// Create Add MQT Trigger Command
			IDataToolsCommand cmd = commandFactory.createAddTriggerCommand(ResourceLoader.DATATOOLS_DB2_LUW_UI_COMMAND_ADD_MQT_TRIGGER, mqt);
					
			// Execute
			execute(cmd);
			
			// The 'Add' was successful
			Trigger trigger = (Trigger) cmd.getAffectedObjects().iterator().next();

			// Reached only when execute returned normally and the affected collection had a first
			// element that casts to Trigger.
			super.executePostAction(trigger);
		}
		catch (Exception e) {
			// Any exception raised in run is logged here and not rethrown to the menu caller.
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
	
}
