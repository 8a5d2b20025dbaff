package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.filters;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IFilter;

/**
 * A filter to determine whether a particular UI element is shown given the
 * target admin command. The default implementation only show the element when
 * the target admin command is a supported variant of a LUW roll forward
 * command. Supported variants include
 * <ul>
 * <li>LUWRollForwardCommand</li>
 * <li>LUWRestoreCommand which is associated with a rollforward command as a
 * subsequent command</li>
 * </ul>
 * 
 * Subclasses are expected to override {@code select} to further refine whether a
 * particular UI element will be displayed. For all subclasses, the first thing
 * that should be done is to call the default implement which ensures that the
 * target admin command is a valid LUW roll forward variant.
 */

public class LUWRollForwardSectionFilter implements IFilter {

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Default constructor.
	 */
	public LUWRollForwardSectionFilter() {
		super();
	}

	/**
	 * Shows the UI element when the object to be tested is one of the
	 * supported or valid variants for a LUW roll forward command. Default
	 * version only returns true if the object to be tested is a
	 * LUWRollForwardCommand or a LUWRestoreCommand which has a single
	 * subsequent command which is a LUWRollForwardCommand.
	 */
	public boolean select(Object objectToTest) {
		// A roll forward command is accepted as is. A restore command is accepted only when it
		// leads into exactly one roll forward command. Anything else, including null, is rejected.
		if (objectToTest instanceof LUWRollForwardCommand) {
			return true;
		} else if (objectToTest instanceof LUWRestoreCommand) {
			LUWRestoreCommand restoreCommand = (LUWRestoreCommand) objectToTest;
			LUWRollForwardCommand rollForwardCommand = getRollForwardCommandFromRestoreCommand(restoreCommand);
			if (rollForwardCommand != null) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Convenience method to retrieve the primary roll forward command from a
	 * restore command. It assumes that the restore command only has a single
	 * primary roll forward command as its subsequent command.
	 * 
	 * @param restoreCommand
	 * @return the roll forward command, or null if there is none
	 */
	protected LUWRollForwardCommand getRollForwardCommandFromRestoreCommand(
			LUWRestoreCommand restoreCommand) {
		// Expects the restore command to carry an Expert Assistant annotation. Returns null when
		// there are no subsequent commands or several of them, or when the single one's main
		// command is not a roll forward command.
		LUWRollForwardCommand rollForwardCommand = null;
		ExpertAssistantCommand restoreExpertAssistantCommand = ExpertAssistantUtilities
				.getExpertAssistantCommandAnnotation(restoreCommand);
		EList<ExpertAssistantCommand> subsequentCommands = restoreExpertAssistantCommand
				.getSubsequentCommands();
		// Exactly one subsequent command is required. A restore followed by two commands is not
		// treated as a roll forward, even if the first of them is one.
		if (subsequentCommands.size() == 1) {
			AdminCommand subsequentAdminCommand = subsequentCommands.get(0)
					.getMainCommand();
			if (subsequentAdminCommand instanceof LUWRollForwardCommand) {
				rollForwardCommand = (LUWRollForwardCommand) subsequentAdminCommand;
			}
		}
		return rollForwardCommand;
	}

	/**
	 * Determines whether or not the roll forward command represented by the model is a 9.1 command
	 * @param command - The ROLL FORWARD command being modeled
	 * @return boolean true if the command version is 9.1 (V9.1) and false otherwise
	 */
	protected boolean isVersion91(LUWGenericCommand command) {
		// This is an exact match against "V9.1", so any other version string, such as "V9.5",
		// gives false. The version comes from the connection profile of the command's model
		// helper, not from the command itself.
		ConnectionProfileUtilities connectionProfileUtilities = ExpertAssistantUtilities
				.getAdminCommandModelHelper(command).getConnectionProfileUtilities();
		String databaseVersion = connectionProfileUtilities.getDatabaseVersion();
		if (databaseVersion.equals("V9.1")) //$NON-NLS-1$
		{
			return true;
		} else {
			return false;
		}
	}
}
