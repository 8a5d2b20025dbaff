/*
 * Decides whether the backup sections apply to a selected object. Three kinds pass: a backup
 * command; a configure-logging command; or a column-store conversion of type RECOVERABLE. The last
 * two pass only when their expert assistant annotation lists exactly one subsequent command and
 * that command's main command is a backup command.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IFilter;

/**
 * This class is a filter for section pages for LUW Backup Command
 */
public class LUWBackupSectionFilter implements IFilter {
	/**
	 * Returns copyright
	 */
    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }

	/**
	 * Checks if object is valid
	 */
    public boolean select(Object objectToTest) {
        // A backup command is accepted directly, with no further checks.
        if ((objectToTest instanceof LUWBackupCommand)) {
            return true;
        }
        // A configure-logging command passes only when a backup is queued as its follow-up step.
        if (objectToTest instanceof LUWConfigureLoggingCommand) {
            LUWConfigureLoggingCommand luwConfigureLoggingCommand = (LUWConfigureLoggingCommand) objectToTest;

            ExpertAssistantCommand configureLoggingExpertAssistantCommand =
                    ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(luwConfigureLoggingCommand);
            // The annotation is dereferenced without a null check, so a command lacking one throws
            // here.
            EList<ExpertAssistantCommand> subsequentCommands = configureLoggingExpertAssistantCommand.getSubsequentCommands();
            // It needs exactly one subsequent command: zero or two or more give false, even if one
            // of several is a backup.
            if (subsequentCommands.size() == 1) {
                if (subsequentCommands.get(0).getMainCommand() instanceof LUWBackupCommand) {
                    return true;
                }
            }
        }
        if (objectToTest instanceof LUWConvertColumnStoreCommand) {
            LUWConvertColumnStoreCommand luwConvertCommand = (LUWConvertColumnStoreCommand) objectToTest;
            // Only RECOVERABLE conversions are checked further; every other convert type reaches
            // the final false.
            if (luwConvertCommand.getConvertType() == LUWConvertType.RECOVERABLE) {
                ExpertAssistantCommand configureLoggingExpertAssistantCommand =
                        ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(luwConvertCommand);
                EList<ExpertAssistantCommand> subsequentCommands = configureLoggingExpertAssistantCommand.getSubsequentCommands();
                if (subsequentCommands.size() == 1) {
                    // Same single-subsequent-backup test as in the configure-logging branch.
                    if (subsequentCommands.get(0).getMainCommand() instanceof LUWBackupCommand) {
                        return true;
                    }
                }
            }
        }
        // Any other object, including null (instanceof is false for null), is rejected.
        return false;
    }
}
