package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Action class for adding a group for the database.
 */
public class AddGroupAction extends AbstractAction {

	private static final String ADD_GROUP = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_GROUP;

	private Group group;

	public void initialize() {
	}

	/**
	 * Creates a group in the selected database and keeps the first created object for getGroup.
	 */
	public void run() {
		group = null;
		try {
			Database database = (Database) getUniqueSelection(Database.class);
			final IDataToolsCommand cmd = commandFactory.createAddGroupCommand(ADD_GROUP, database);
			execute(cmd);
			if (cmd.getAffectedObjects().size() > 0) {
				group = (Group) cmd.getAffectedObjects().iterator().next();
			}
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	/**
	 * Returns the group created by the last call to <code>run</code>.
	 * @return the newly added group, or <code>null</code>
	 */
	public Group getGroup() {
		return group;
	}
}
