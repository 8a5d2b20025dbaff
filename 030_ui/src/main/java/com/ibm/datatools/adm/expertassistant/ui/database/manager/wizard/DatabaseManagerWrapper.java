package com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard;

import com.ibm.datatools.adm.expertassistant.ui.database.manager.AbstractDatabaseManager;
import com.ibm.datatools.adm.explorer.ui.wizard.InstanceWizardPage;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * This class wraps the abstract database manager and the wizard page
 * extension together so that a database manager can be associated
 * with the wizard page that we would like to have shown for it
 *
 */
public class DatabaseManagerWrapper {

	private AbstractDatabaseManager instance = null;
	private IConfigurationElement configurationElement = null;
	
	public DatabaseManagerWrapper(AbstractDatabaseManager instance, IConfigurationElement configurationElement) {
		this.instance = instance;
		this.configurationElement = configurationElement;
	}
	
	protected AbstractDatabaseManager getDatabaseManager() {		
		return instance;
	}
	
	protected InstanceWizardPage getWizardPage(){
		try {

			// Every call creates a new page instance from the "wizardPage" attribute; nothing is
			// cached here.
			Object wizardPageObject = configurationElement
					.createExecutableExtension("wizardPage");
			if (wizardPageObject instanceof InstanceWizardPage) {
				return (InstanceWizardPage)wizardPageObject;
			}

		} catch (CoreException e) {
			// Creation failure and a wrong page type both yield null.
			return null;

		}
		return null;		
	}
}
