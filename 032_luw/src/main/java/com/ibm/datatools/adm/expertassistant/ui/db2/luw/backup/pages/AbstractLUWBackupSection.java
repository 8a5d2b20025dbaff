package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

/**
 * A section of the backup pages: the backup command they edit is the task's own command, or the
 * backup that another task (a column store conversion, a logging change) runs after its command.
 */
public abstract class AbstractLUWBackupSection extends AbstractDMDetailsSection {

	protected LUWBackupCommand getLUWBackupCommand(ExpertAssistantPropertySheetPage expertAssistantPropertySheetPage) {
		AdminCommand adminCommand = ((ExpertAssistantInput) expertAssistantPropertySheetPage.getInput()).getAdminCommand();
		if (adminCommand instanceof LUWBackupCommand) {
			return (LUWBackupCommand) adminCommand;
		}
		ExpertAssistantCommand expertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(adminCommand);
		if (expertAssistantCommand != null) {
			for (ExpertAssistantCommand subsequent : expertAssistantCommand.getSubsequentCommands()) {
				if (subsequent.getMainCommand() instanceof LUWBackupCommand) {
					return (LUWBackupCommand) subsequent.getMainCommand();
				}
			}
		}
		return null;
	}
}
