/*
 * Reuses the MTO file selection page with an edit-specific title and description, and exposes the
 * chosen file through getMtoFile for the edit wizard.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.util.Messages;

import org.eclipse.core.resources.IFile;

public class EditMTOCommandsWizardPage extends RunConsoleMTOcommandsPage1 {
    
	public EditMTOCommandsWizardPage(){
        setTitle(Messages.EDIT_MTO_COMMANDS_WIZARD_TITLE);
        setDescription(Messages.EDIT_MTO_COMMANDS_WIZARD_PAGE_DESCRIPTION);
	}

	public IFile getMtoFile(){
		return getFile();
	}

}
