package com.ibm.datatools.adm.expertassistant.ui.quickfix;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage;
import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchCommandParentEntry;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.osgi.util.NLS;

/**
 * This class is the abstraction of a Expert Assistant quick fix resolution for
 * creating a new DBA watch entry.
 * 
 */
public abstract class ExpertAssistantNewAdminCommandResolution extends ExpertAssistantQuickFixResolution {
	/**
	 * Indicates the admin command should be created as a child command of the
	 * selected admin command parent.
	 */
	public static final int CHILD_COMMAND = 1;

	/**
	 * Indicates the admin command should be created as a sibling command of the
	 * selected admin command parent.
	 */
	public static final int SIBLING_COMMAND = 2;

	/**
	 * Created at most once per resolution. Once it is set, later calls to applyFix make no further
	 * changes.
	 */
	private AdminCommand adminCommand;
	/**
	 * Either CHILD_COMMAND or SIBLING_COMMAND. It decides where createDBAWatchEntry attaches the
	 * new command and its view entry.
	 */
	private int commandType;

	/**
	 * Constructor for this class.
	 * 
	 * @param name
	 *            The name of the resolution.
	 * @param commandType
	 *            The type of command to create. Must be one of
	 *            {@link #CHILD_COMMAND} or {@link #SIBLING_COMMAND}.
	 */
	public ExpertAssistantNewAdminCommandResolution(String name, int commandType) {
		super(name);
		this.commandType = commandType;
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.ui.quickfix.ExpertAssistantQuickFixResolution#applyFix()
	 */
	public void applyFix() {
		// Nothing is created unless the user moved at least one object onto this resolution in the
		// wizard page.
		if (objectList.size() > 0) {
			// only create the admin command if it hasn't been created yet
			if (adminCommand == null) {
				// get the admin command subclass
				adminCommand = createAdminCommand();
				// create the expert assistant command and add this admin
				// command to it, then add the expert assistant command to the
				// parent expert assistant command
				createDBAWatchEntry();
			}
		}
	}

	/**
	 * This method creates the sub-class of <code>AdminCommand</code> associated
	 * with this resolution.
	 * 
	 * @return The <code>AdminCommand</code> sub-class.
	 */
	protected abstract AdminCommand createAdminCommand();

	/**
	 * This method creates the new DBAWatch entry for the resolution.
	 * 
	 */
	private void createDBAWatchEntry() {
		// Each model change in this method runs as an ICommand through the plugin's command
		// manager, not by calling a setter directly.
		ExpertAssistantCommand newExpertAssistantCommand = ExpertAssistantCommandsFactory.eINSTANCE
				.createExpertAssistantCommand();
		EStructuralFeature feature = ExpertAssistantCommandsPackage.eINSTANCE
				.getExpertAssistantCommand_MainCommand();
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				"set ExpertAssistantCommand's mainCommand",
				newExpertAssistantCommand, feature, adminCommand);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		// The referenced SQL object comes from the main command of the nearest command parent
		// above the validation entry. The new command therefore refers to the same object as the
		// existing one.
		DBAWatchCommandParentEntry commandEntry = getParentDBAWatchCommandEntry(validationEntry);
		ExpertAssistantCommand expertAssistantCommand = commandEntry
				.getExpertAssistantCommand();
		SQLObject sqlObject = (SQLObject) ExpertAssistantUtilities
				.getAdminCommandReferencedObject(expertAssistantCommand
						.getMainCommand());

		AdminCommandAttributes adminCommandAttributes = ExpertAssistantUtilities
				.getAdminCommandAttributes(adminCommand);
		// With no attributes yet, a new attributes object is filled in and attached directly.
		// Otherwise only its referenced object is replaced, through a set command.
		if (adminCommandAttributes == null) {
			adminCommandAttributes = AdminCommandsFactory.eINSTANCE
					.createAdminCommandAttributes();
			if (adminCommandAttributes != null) {
				adminCommandAttributes.setReferencedObject(sqlObject);
				ExpertAssistantUtilities.setAdminCommandAttributes(
						adminCommand, adminCommandAttributes);
			}
		} else {
			feature = AdminCommandsPackage.eINSTANCE
					.getAdminCommandAttributes_ReferencedObject();
			cmd = CommandFactory.INSTANCE.createSetCommand(
					"set AdminCommandAttributes' referencedObject",
					adminCommandAttributes, feature, sqlObject);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

		// A child becomes a supporting command of the existing command. A sibling becomes a
		// supporting command of the existing command's own parent command.
		ExpertAssistantCommand parentExpertAssistantCommand = null;
		if (commandType == CHILD_COMMAND) {
			parentExpertAssistantCommand = expertAssistantCommand;
		} else if (commandType == SIBLING_COMMAND) {
			DBAWatchCommandParentEntry parentCommandEntry = getParentDBAWatchCommandEntry(commandEntry);
			parentExpertAssistantCommand = parentCommandEntry
					.getExpertAssistantCommand();
		}
		feature = ExpertAssistantCommandsPackage.eINSTANCE
				.getExpertAssistantCommand_SupportingCommands();
		cmd = CommandFactory.INSTANCE.createAddCommand(
				"add supportingCommand", parentExpertAssistantCommand, feature,
				newExpertAssistantCommand);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		// The view entries follow the model change. A child entry goes under the validation entry.
		// A sibling goes under the command entry's parent, and a DBA watch entry naming both
		// commands is added.
		if (commandType == CHILD_COMMAND) {
			validationEntry.getFactory().createCommandEntry(validationEntry,
					newExpertAssistantCommand);
		} else if (commandType == SIBLING_COMMAND) {
			commandEntry.getParent().getFactory().createCommandEntry(
					commandEntry.getParent(), newExpertAssistantCommand);

			String newCommandName = ExpertAssistantUtilities
					.getAdminCommandName(adminCommand);
			String existingCommandName = ExpertAssistantUtilities
					.getAdminCommandName(expertAssistantCommand.getMainCommand());

			// Arguments bind in order: {0} is the new command's name and {1} is the existing
			// command's name.
			String dbaWatchEntryName = NLS
					.bind(
							IAManager.EA_SUBSEQUENT_COMMAND_CREATED,
							new String[] { newCommandName, existingCommandName });
			validationEntry.getFactory().createDBAWatchEntry(
					validationEntry, dbaWatchEntryName);
		}
	}
}
