package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.emf.common.util.EList;

/**
 * The base class for all of the UI element for the GUI client for the imported
 * version of the ROLL FORWARD DATABASE command.. This primary function of this
 * class is to retrieve the ROLL FORWARD DATABSE admin command object from the
 * Expert Assistant admin command wrapper represented by the property sheet's
 * selection.
 */
public abstract class AbstractLUWRollForwardSection extends
        AbstractDMDetailsSection
{
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /**
     * Determine the ROLL FORWARD admin command object from the Experts
     * Assistance property sheet's selection. If no ROLL FORWARD admin
     * command object is found, null is returned.
     * 
     * @param expertAssistantPropertySheetPage
     * 
     * @return LUWRollForwardCommand
     */
    protected LUWRollForwardCommand getLUWRollForwardCommand(ExpertAssistantPropertySheetPage expertAssistantPropertySheetPage)
    {
        // Expects the page input to be an ExpertAssistantInput. Returns null for any other admin
        // command. For a restore command it also returns null unless there is exactly one
        // subsequent command whose main command is a roll forward command.
        LUWRollForwardCommand rollForwardCommand = null;
        AdminCommand adminCommand = ((ExpertAssistantInput) expertAssistantPropertySheetPage.getInput()).getAdminCommand();
        if(adminCommand instanceof LUWRollForwardCommand)
        {
            rollForwardCommand = (LUWRollForwardCommand) adminCommand;
        }
        else if(adminCommand instanceof LUWRestoreCommand)
        {
        	LUWRestoreCommand restoreCommand = (LUWRestoreCommand) adminCommand;
			// This is the same lookup as
			// LUWRollForwardSectionFilter.getRollForwardCommandFromRestoreCommand, so a section
			// the filter shows finds the same command here. The two lookups must change together.
			ExpertAssistantCommand restoreExpertAssistantCommand = ExpertAssistantUtilities
					.getExpertAssistantCommandAnnotation(restoreCommand);
			EList<ExpertAssistantCommand> subsequentCommands = restoreExpertAssistantCommand
					.getSubsequentCommands();
	        if(subsequentCommands.size() == 1)
	        {
	        	AdminCommand subsequentAdminCommand = subsequentCommands.get(0).getMainCommand();
				if (subsequentAdminCommand instanceof LUWRollForwardCommand) {
					rollForwardCommand = (LUWRollForwardCommand) subsequentAdminCommand;
				}
	        }
        }
        return rollForwardCommand;
    }
}
