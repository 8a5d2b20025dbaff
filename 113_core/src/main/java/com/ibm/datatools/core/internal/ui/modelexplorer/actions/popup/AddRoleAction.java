package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Action class for adding a role for the database.
 */
public class AddRoleAction extends AbstractAction {

	private static final String ADD_ROLE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_ROLE;
   
   private Role role;

	public void initialize() {
	}

	/**
	 * Creates a role in the selected database and keeps the first created object for getRole; no
	 * post action runs.
	 */
	public void run() {
		try {
			Database database = (Database) getUniqueSelection(Database.class);
			final IDataToolsCommand cmd =
				commandFactory.createAddRoleCommand(ADD_ROLE, database);
			execute(cmd);
			if (cmd.getAffectedObjects().size() > 0) {
            // The field keeps the previous role when the command creates nothing or fails.
            role = (Role)cmd.getAffectedObjects().iterator().next();
			}

		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
   
   /**
    * Returns the role created by the last call to <code>run</code>.
    * @return the newly added role, or <code>null</code>
    */
   public Role getRole() {
      return role;
   }
}
