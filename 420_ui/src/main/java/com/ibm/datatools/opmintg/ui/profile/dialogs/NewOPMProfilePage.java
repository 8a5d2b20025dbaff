/*
 * Hosts the OPMProfile preference page inside a wizard page so that a new profile can be created
 * from a wizard. The preference page builds the page's controls and reports profile edits back
 * through handleProfileModified. That callback copies its messages onto the wizard page and sets
 * whether the page is complete. Finishing is handed to the preference page's own OK handling.
 */
package com.ibm.datatools.opmintg.ui.profile.dialogs;

import com.ibm.datatools.opmintg.profile.OPMProfile;
import com.ibm.datatools.opmintg.ui.IAManager;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/*
 * This is a wizard page that shows the OPMProfile preference page contents, used to create a new OPMProfile.
 */
public class NewOPMProfilePage extends WizardPage implements ManageOPMProfilesContainer {
	@SuppressWarnings("restriction")
	OPMProfilePreferencePage prefPage = new OPMProfilePreferencePage();

	/**
	 * @param pageName
	 */
	protected NewOPMProfilePage(String pageName) {
		super(pageName);
		// Registers this page as the container the preference page notifies, so message and
		// completion updates follow the user's edits.
		prefPage.setContainer(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ManageOPMProfilesContainer#handleProfileModified()
	 */
	public void handleProfileModified() {
		updateMessages();
		// Finish stays disabled while the preference page reports its profiles as invalid.
		setPageComplete(prefPage.opmProfilesValid());
	}

	public void createControl(Composite parent) {
		Control c = prefPage.createContents(parent);
		setTitle(IAManager.NewOPMProfilePage_ManageTitle);
		setDescription(IAManager.NewOPMProfilePage_ManageDesc);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.opmintg.ui.NewOPMProfilePage"); //$NON-NLS-1$
		// The wizard shows the control returned by the preference page, not the parent composite.
		setControl(c);
	}

	protected void updateMessages() {
		setErrorMessage(prefPage.getErrorMessage());
		setMessage(prefPage.getMessage(), prefPage.getMessageType());
	}

	public OPMProfile getSelectedOPMProfile() {
		return prefPage.getSelectedOPMProfile();
	}

	public boolean performFinish() {
		return prefPage.performOk();
	}

}
