package com.ibm.datatools.common.ui.dialogs;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.Wizard;

import com.ibm.datatools.common.ui.Messages;

/**
 * A wizard of one page on which the user chooses one of the existing JDBC connections; the chosen profile is
 * kept when the wizard finishes.
 */
public class ExistingJDBCConnectionsWizard extends Wizard {

	private ExistingJDBCConnectionsWizardPage page;

	private IConnectionProfile selectedProfile;

	public ExistingJDBCConnectionsWizard() {
		setWindowTitle(Messages.EXISTING_CONNECTIONS_TITLE);
	}

	public void addPages() {
		page = new ExistingJDBCConnectionsWizardPage("ExistingJDBCConnectionsWizardPage"); //$NON-NLS-1$
		addPage(page);
	}

	public boolean canFinish() {
		return page != null && page.getSelectedConnectionProfile() != null;
	}

	public boolean performFinish() {
		selectedProfile = page.getSelectedConnectionProfile();
		return selectedProfile != null;
	}

	/**
	 * @return the profile chosen when the wizard finished, else <code>null</code>
	 */
	public IConnectionProfile getSelectedConnectionProfile() {
		return selectedProfile;
	}
}
