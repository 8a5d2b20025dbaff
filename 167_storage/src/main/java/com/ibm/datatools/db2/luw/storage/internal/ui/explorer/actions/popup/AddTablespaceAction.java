/*
 * The shared base for actions that add a tablespace to the selected database. Each subclass fixes
 * the tablespace type and the command label through the constructor. run passes both values, with
 * the selection, to the LUW command factory and executes the command. It then looks up the created
 * tablespace among the command's affected objects and passes it to executePostAction. Any failure
 * in run is logged, not rethrown.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;

abstract class AddTablespaceAction extends AbstractAction {
	
	/**
	 * Set once by the subclass constructor; it chooses the kind of tablespace the factory command
	 * creates.
	 */
	private final TableSpaceType tableSpaceType;
	private final String commandLabel;
	
	protected AddTablespaceAction(TableSpaceType tableSpaceType, String commandLabel) {
		this.tableSpaceType = tableSpaceType;
		this.commandLabel = commandLabel;
	}

	public void run() {
		try {
			IDataToolsCommand cmd = LUWCommandFactory.INSTANCE.createAddTableSpaceCommmand(commandLabel, (Database) getUniqueSelection(Database.class), tableSpaceType);
			execute(cmd);			
			super.executePostAction (getTableSpace(cmd));			
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
	
	/**
	 * Scans the affected objects in iteration order and returns the first LUWTableSpace, skipping
	 * other objects the command reports. If there is none it throws a RuntimeException, which
	 * run's catch logs, so executePostAction is never called with null.
	 */
	private LUWTableSpace getTableSpace(IDataToolsCommand command) {
		
		Iterator affectedObjectsIterator = command.getAffectedObjects().iterator();
		while (affectedObjectsIterator.hasNext()) {
			Object affectedObject = affectedObjectsIterator.next();
			if(affectedObject instanceof LUWTableSpace){
				return (LUWTableSpace) affectedObject;
			}
		}
		
		throw new RuntimeException("No LUWTableSpace was created!"); //$NON-NLS-1$
	}

}
