package com.ibm.datatools.core.internal.ui.interaction.wizards;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * <p>
 * The wizard mediator interface to manage wizards
 * </p>
 * 
 * 
 */
public interface IWizardMediator {

	/**
	 * Returns the configuration contained in the wizard
	 * @return IConfigurationData
	 */
	public abstract IConfigurationData getConfigurationData();
	
	/**
	 * Retrieves the contents of the wizard page and validate them
	 * @param page The shown page
	 * @return boolean True if the data of the page is valid, otherwise false
	 */
	public abstract boolean activateRetrieveData(IWizardPage page);

}
