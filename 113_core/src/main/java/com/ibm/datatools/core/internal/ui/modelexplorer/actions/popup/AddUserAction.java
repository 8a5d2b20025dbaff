/*
 * Runs the add-user command against the selected database and keeps the first object the command
 * reports as affected, which getUser exposes.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public class AddUserAction extends AbstractAction {

	private static final String ADD_USER = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_USER;

	/**
	 * Holds the user from the most recent run that created one. It stays null until then and is
	 * not cleared when a later run creates nothing or fails.
	 */
	private org.eclipse.datatools.modelbase.sql.accesscontrol.User user;

	public void initialize() {
	}

	public void run() {
        try {
			Database database = (Database) getUniqueSelection(Database.class);
            IDataToolsCommand cmd =
				commandFactory.createAddUserCommand(
						ADD_USER,
						database);
			execute(cmd);
			if (cmd.getAffectedObjects().size() > 0) {
				user = (org.eclipse.datatools.modelbase.sql.accesscontrol.User) cmd.getAffectedObjects().iterator().next();
			}
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
			}
    }

	public org.eclipse.datatools.modelbase.sql.accesscontrol.User getUser() {
		return user;
	}
}
