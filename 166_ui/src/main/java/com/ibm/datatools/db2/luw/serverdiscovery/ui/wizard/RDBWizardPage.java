package com.ibm.datatools.db2.luw.serverdiscovery.ui.wizard;

import org.eclipse.jface.wizard.WizardPage;

/**
 * The base of the create server wizard's pages.
 */
public abstract class RDBWizardPage extends WizardPage {

	protected RDBWizardPage(String pageName) {
		super(pageName);
	}

	/** Whether the page's entries let the wizard go on; each page decides from its fields. */
	protected abstract boolean determinePageCompletion();
}
