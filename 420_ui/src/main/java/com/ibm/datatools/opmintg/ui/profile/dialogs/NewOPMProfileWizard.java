package com.ibm.datatools.opmintg.ui.profile.dialogs;

import com.ibm.datatools.opmintg.profile.OPMProfile;
import com.ibm.datatools.opmintg.ui.IAManager;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;

import org.eclipse.jface.wizard.Wizard;

/*
 * This is the wizard used to create a new OPMProfile
 */
public class NewOPMProfileWizard extends Wizard {
	protected NewOPMProfilePage mainPage;

	public NewOPMProfileWizard() {

		// set the default page image and the wizard window title.
		setDefaultPageImageDescriptor(OPMIntgUIPlugin.getImageDescriptor("icons/new_opmProfile_wiz.gif")); //$NON-NLS-1$
		setWindowTitle(IAManager.NewOPMProfileWizard_ManageOPMProfiles);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		// The page is created here rather than in the constructor, so mainPage stays null until
		// addPages runs.
		mainPage = new NewOPMProfilePage("main"); //$NON-NLS-1$
		addPage(mainPage);
	}

	public boolean performFinish() {
		return mainPage.performFinish();
	}

	/**
	 * Delegates to the page, so it is only valid after addPages has run.
	 */
	public OPMProfile getSelectedOPMProfile() {
		return mainPage.getSelectedOPMProfile();
	}

}
