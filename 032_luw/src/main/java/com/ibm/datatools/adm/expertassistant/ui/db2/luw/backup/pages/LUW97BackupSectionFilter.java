/*
 * Decides whether a tabbed-property section applies to an object. It accepts an
 * LUW97FP3BackupCommand directly. It also accepts an LUWConfigureLoggingCommand whose Expert
 * Assistant annotation chains exactly one subsequent command, provided that command's main command
 * is an LUW97FP3BackupCommand.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IFilter;

public class LUW97BackupSectionFilter implements IFilter {
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	@Override
	public boolean select(Object commondObjectToTest) {
		if (commondObjectToTest instanceof LUW97FP3BackupCommand) {
			return true;
		} else if (commondObjectToTest instanceof LUWConfigureLoggingCommand) {
			LUWConfigureLoggingCommand configureLoggingCommand = (LUWConfigureLoggingCommand)commondObjectToTest;
			ExpertAssistantCommand configureLoggingExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(configureLoggingCommand);
			EList<ExpertAssistantCommand> subsequentCommands = configureLoggingExpertAssistantCommand.getSubsequentCommands();
			// With zero or two subsequent commands the result is false even if one of them is a
			// backup, because the size must be exactly 1; the size test also keeps get(0) from
			// running on an empty list.
			if (subsequentCommands.size() == 1 && subsequentCommands.get(0).getMainCommand() instanceof LUW97FP3BackupCommand) {
				return true;
			}
		}
		// A null argument and every other type end up here.
		return false;
	}
}
