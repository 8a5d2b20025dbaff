package com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.database.manager.AbstractDatabaseManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.explorer.ui.model.InstanceInformation;
import com.ibm.datatools.adm.explorer.ui.wizard.InstanceWizard;
import com.ibm.datatools.adm.explorer.ui.wizard.InstanceWizardPage;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * This class provides a generic wizard for selection of a database manager
 * from a list of available database managers and the entry of its details.
 *
 */

public class DatabaseManagerWizard extends InstanceWizard {
	/**
	 * Each chosen manager maps to its own page, so going back and choosing another manager creates
	 * a separate page, and returning to an earlier one reuses its page.
	 */
	private HashMap<InstanceInformation, InstanceWizardPage> databaseManagerWizardPageMap = new 
			HashMap<InstanceInformation, InstanceWizardPage>();
	
	ArrayList<String> databaseManagersList = null;
	private AdminCommand adminCommand = null;

	/**
	 * Constructor
	 */
	public DatabaseManagerWizard() {
		super();
		// A snapshot of the display names taken at construction; later registry changes do not
		// affect this wizard.
		databaseManagersList = DatabaseManagerService.getDatabaseManagersList();

		initialize(null);
	}

	/**
	 * Constructor allowing the admin command for which this
	 * wizard is being invoked from to be specified. If specified, the
	 * wizard will determine if the type of the database manager is 
	 * required and default the wizard if so.
	 * @param adminCommand
	 */
	public DatabaseManagerWizard(AdminCommand adminCommand) {
		super();
		databaseManagersList = DatabaseManagerService.getDatabaseManagersList();

		initialize(adminCommand);
	}

	/**
	 * Common method for initializing the wizard
	 * @param adminCommand
	 */
	private void initialize(AdminCommand adminCommand) {
		
		this.adminCommand = adminCommand;
		// With a single manager it is preselected here, so addPages skips the list page and
		// needsPreviousAndNextButtons returns false.
		if (databaseManagersList.size() == 1)
		{
			// Preset the databaseManager to the only choice
			setDatabaseManager(DatabaseManagerService.getDatabaseManager(
					databaseManagersList.get(0)));
		}	
		else if (this.adminCommand != null)
		{
			// We found a potentially supplying admin command to this wizard
			// and as such we may be able to default to the required database 
			// vendor
			Object commandRefObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(this.adminCommand);
			// The vendor string is matched against either the product name or the display string
			// of each registered manager.
			String preferredVendor = ConnectionProfileUtilities.getDatabaseVendor(commandRefObject);
			
			setDatabaseManager(DatabaseManagerService.getDatabaseManager(preferredVendor));
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#needsPreviousAndNextButtons()
	 */
	@Override
	public boolean needsPreviousAndNextButtons() {

		boolean canUserSelectVendor = false;
		
		// Navigation buttons are shown only when there is a real choice, meaning two or more
		// managers.
		if (databaseManagersList.size() > 1)
		{
			// More than one available database manager so we must be
			// prompted for the choice
			canUserSelectVendor = true;
		}
		
		// Need previous and next buttons whenever we are able
		// to have the user choose the available vendor types
		return canUserSelectVendor;
		

	}

	/**
	 * Initial wizard page is going to be the list of database managers,
	 * unless the database manager has already been determined, in which case we will
	 * go directly to the wizard page for that database manager
	 */
	public void addPages() {
		
		if (instanceInformation == null) {
			// super.addPage bypasses this class's override, whose cast to InstanceWizardPage
			// cannot apply to the list page.
			super.addPage(new DatabaseManagerListWizardPage());
		} else {
			// The database manager has already been 
			// determined so we have the wizard page we can go directly to
			InstanceWizardPage page = DatabaseManagerService.getWizardPage(instanceInformation);
			databaseManagerWizardPageMap.put(instanceInformation, page);
			addPage(page);
		}
	}
	
	/**
	 * Method to allow the wizard page to return the selected provider page
	 * 
	 *@return Returns the provider wizard page for the selected provider or null if the page
	 * has not yet been selected
	 */
	protected InstanceWizardPage getDatabaseManagerWizardPage() {
		InstanceWizardPage databaseManagerProviderPage = (InstanceWizardPage) databaseManagerWizardPageMap
				.get(instanceInformation);
		return databaseManagerProviderPage;
	}

	/**
	 * Add a new wizard page to our common data structure. This is being tracked
	 * as we may have multiple database managers to choose from and with each of these
	 * are added the pages one may select and we need this for validation.
	 */
	@Override
	public void addPage(IWizardPage page) {

		super.addPage(page);
		// The page is keyed by the manager current at the time of the call, so setDatabaseManager
		// must run before a provider page is added.
		databaseManagerWizardPageMap.put(instanceInformation, (InstanceWizardPage) page);
	}
	
	/**
	 * We can determine if we can finish by asking the currently active provider
	 * if they as well can finish.
	 */
	public boolean canFinish() {

		// The name must match the one passed to the DatabaseManagerListWizardPage constructor.
		if (getContainer().getCurrentPage() == getPage("Database Manager List"))
		{
			// We are on the first page and feels a bit too soon to finish
			return false;
		}
		
		InstanceWizardPage wizardPage = databaseManagerWizardPageMap
				.get(instanceInformation);

		return wizardPage.isPageComplete();
	}
	
	/**
	 * Obtain the database manager information for the database manager
	 * @return the abstract database manager
	 */
	public AbstractDatabaseManager getDatabaseManager() {
		return (AbstractDatabaseManager) instanceInformation;
	}

	/**
	 * Obtain the admin command for which this wizard is being invoked from
	 * @return the admin command which triggered this wizard
	 */
	public AdminCommand getAdminCommand() {
		return adminCommand;
	}

	
	/**
	 * Set the selected database manager. This
	 * is invoked by the base wizard page that displays a list of database managers to
	 * choose from.
	 * @param instance the database manager selected.
	 */
	protected void setDatabaseManager(AbstractDatabaseManager instance) {
		// The field is assigned before populateFromSelection runs. It runs on every selection,
		// including reselecting the same manager.
		instanceInformation = instance;
		instance.populateFromSelection(adminCommand);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish() {
	
		// Final field values are pulled from the page before the page performs the finish.
		// Returning false, when there is no page or the page does not implement
		// IDatabaseManagerWizardPage, keeps the wizard open.
		InstanceWizardPage wizardPage = databaseManagerWizardPageMap
				.get(instanceInformation);
		
		if (wizardPage != null)
		{
			// Update the instanceInformation with a final request for the entered
			// data
			wizardPage.updateInstanceInformation();
			
			if (wizardPage instanceof IDatabaseManagerWizardPage)
			{
				IDatabaseManagerWizardPage dmWizardPage = (IDatabaseManagerWizardPage) wizardPage;
				return dmWizardPage.performFinish(adminCommand);
			}			
		}	
		return false;		
	}  
}
