package com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;

/**
 * This interface represents the methods required from a wizard page that is
 * used to add a database manager.
 *
 */
public interface IDatabaseManagerWizardPage {

	/**
	 * Finish the wizard operation specifying the  admin command which
	 * invoked the wizard
	 * @param adminCommand the admin command which
	 * invoked the wizard
	 * @return return true if successful
	 */
	public boolean performFinish(AdminCommand adminCommand);
}
