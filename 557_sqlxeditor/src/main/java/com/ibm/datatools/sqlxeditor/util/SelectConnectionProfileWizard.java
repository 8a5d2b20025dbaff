/*
 * Wizard with a single page for picking an existing connection profile. addPages must run before
 * canFinish or performFinish, since both read that page's current selection. Finishing stores the
 * chosen profile for getSelectedConnectionProfile and fails while nothing is selected. The
 * associated connection name is only stored and returned here. DisplayMessage wraps an information
 * box on the wizard's shell as a Runnable.
 */
package com.ibm.datatools.sqlxeditor.util;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;

public class SelectConnectionProfileWizard extends Wizard {

	private SelectConnectionProfileWizardPage fExistingConnectionPage;
	private String connName;
	
	protected IConnectionProfile fSelectedConnProfile;

	private static final String SELECT_CONNECTION_PROFILE_WIZARD_PAGE_NAME = "com.ibm.datatools.sqlxeditor.SelectConnectionProfileWizardPage";
	private static final String WIZARD_TITLE = SQLXEditorResources.getString("SelectConnectionProfile.title");

	public SelectConnectionProfileWizard() {
		super();
		setWindowTitle(WIZARD_TITLE);
	}

	/*
	 * @see Wizard#performFinish() Overrides @see Wizard#performFinish()
	 */
	public boolean performFinish() {
		// ok clicked on wizard page
		boolean result = true;
		// Keeps the selection so getSelectedConnectionProfile can return it after the dialog
		// closes; returning false keeps the wizard open.
		fSelectedConnProfile = this.fExistingConnectionPage.getSelectedConnection();
		if (fSelectedConnProfile == null) {
			result = false;
		}
		return result;
	}
	
	public IConnectionProfile getSelectedConnectionProfile() { return fSelectedConnProfile; }

	/*
	 * @see Wizard#addPages() Overrides @see Wizard#addPages()
	 */
	public void addPages() {
		super.addPages();
		this.fExistingConnectionPage = new SelectConnectionProfileWizardPage(SELECT_CONNECTION_PROFILE_WIZARD_PAGE_NAME);
		addPage(this.fExistingConnectionPage);
	}

	public void setAssociatedConnName(String connName) {
		this.connName=connName;
	}

	public String getAssociatedConnName() {
		return this.connName;
	}

	/*
	 * @see IWizard#canFinish() Overrides @see IWizard#canFinish()
	 */
	public boolean canFinish() {
		boolean canFinish = false;
		// Finish is enabled only while the page has a selected profile, matching the check in
		// performFinish.
		if (this.fExistingConnectionPage.getSelectedConnection() != null) {
			canFinish = true;
		}
		return canFinish;
	}

	/**
	 * Shows an information message box with the given title and message
	 */
	public class DisplayMessage implements Runnable {
		String title;
		String message;
		
		public DisplayMessage(String title, String message){
			this.title = title;
			this.message = message;
		}
		
		public void run() {
				MessageDialog.openInformation(getShell(), title, message);
		}
	}

}
