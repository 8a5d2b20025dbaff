package com.ibm.datatools.adm.expertassistant.ui.quickfix;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchCommandParentEntry;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This class is the abstraction of a Expert Assistant quick fix resolution for
 * removing command objects associated with an admin command.
 * 
 */
public class ExpertAssistantRemoveCommandObjectsResolution extends
		ExpertAssistantQuickFixResolution {

	/**
	 * Constructor for this class.
	 * 
	 * @param name
	 *            The name of the resolution.
	 */
	public ExpertAssistantRemoveCommandObjectsResolution(String name) {
		super(name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.adm.expertassistant.ui.quickfix.ExpertAssistantQuickFixResolution#applyFix()
	 */
	public void applyFix() {
		if (objectList.size() > 0) {
			// need to remove the sqlobjects from the commandobjects in the
			// admincommand associated with the quickfix
			DBAWatchCommandParentEntry commandEntry = getParentDBAWatchCommandEntry(validationEntry);
			ExpertAssistantCommand expertAssistantCommand = commandEntry
					.getExpertAssistantCommand();
			AdminCommand adminCommand = expertAssistantCommand.getMainCommand();

			// find the command objects associated with the sql objects and
			// remove them
			ArrayList<CommandObject> removeObjects = new ArrayList<CommandObject>();
			Iterator<CommandObject> itr = adminCommand.getCommandObjects()
					.iterator();
			while (itr.hasNext()) {
				CommandObject commandObject = itr.next();
				SQLObject sqlObject = commandObject.getSqlObject();
				// Each match is dropped from this resolution's list once all command objects
				// have been examined, so every command object referring to the same SQL object
				// is matched.
				if (sqlObject != null && objectList.contains(sqlObject)) {
					removeObjects.add(commandObject);
				}
			}
			for (CommandObject removeObject : removeObjects) {
				objectList.remove(removeObject.getSqlObject());
			}

			// No command is run when nothing matched.
			if (removeObjects.size() > 0) {
				EStructuralFeature feature = AdminCommandsPackage.eINSTANCE
						.getAdminCommand_CommandObjects();
				ICommand cmd = CommandFactory.INSTANCE.createRemoveCommand(
						"remove CommandObject", adminCommand, feature,
						removeObjects);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
	}
}
