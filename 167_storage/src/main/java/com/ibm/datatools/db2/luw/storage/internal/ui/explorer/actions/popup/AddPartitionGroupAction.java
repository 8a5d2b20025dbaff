/*
 * A popup action that adds a partition group to the selected database. run builds an
 * add-partition-group command from the LUW command factory and a localized label, and executes it.
 * It then hands the first affected object, cast to LUWPartitionGroup, to the inherited
 * executePostAction. Any exception thrown in run is logged, not rethrown.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.storage.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.resource.ImageDescriptor;

public class AddPartitionGroupAction extends AbstractAction {
	private static final String COMMAND = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.LUW.STORAGE.COMMAND.ADD_PARTITION_GROUP"); //$NON-NLS-1$
	private static final LUWCommandFactory luwFactory = LUWCommandFactory.INSTANCE; 
	private static final String TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.LUW.STORAGE.UI.ACTIONS.PARTITION_GROUP"); //$NON-NLS-1$
	
	public AddPartitionGroupAction() {
		super();
	}
	
	@Override
	protected void initialize() {
		ImageDescriptor descriptor = ImageDescription.getPartitionGroupDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT); 
	}


	public void run() {
		try {
			// The selection is requested as a Database but cast to LUWDatabase; a selected
			// database of another type throws ClassCastException here, and the catch below logs
			// it.
			LUWDatabase db = (LUWDatabase) getUniqueSelection(Database.class);
			IDataToolsCommand cmd = luwFactory.createAddPartitionGroupCommand(COMMAND, db);
			execute(cmd);
			
			// Takes the first affected object without checking its type; an empty collection or a
			// non-partition-group object throws before executePostAction runs.
			LUWPartitionGroup pg = (LUWPartitionGroup) cmd.getAffectedObjects().iterator().next();
			super.executePostAction (pg);			
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}		
	}
}
