/*
 * Wizard with a single page through which the user picks a software version to activate on one
 * accelerator. On finish, it takes the first version checked on the page and shows a confirmation
 * dialog. The dialog names the version's file and the accelerator and includes a shortened impact
 * text. If the user confirms, it schedules a SoftwareApplyJob2 for that file and closes without
 * waiting for the job.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackageType;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

public class SoftwareApplyWizard2 extends Wizard {

	private final Accelerator accelerator;
	private SoftwareApplyWizard2FirstPage firstpage;

	@Override
	public void addPages() {
		addPage(firstpage);
	}

	public SoftwareApplyWizard2(Accelerator accelerator) {
		super();
		setWindowTitle(DSEMessages.SoftwareVersionAction_ACITVATE_SOFTWARE_VERSION);
		setDefaultPageImageDescriptor(ImageDescriptor.createFromImage(ImageProvider.getImage("wizard/ActivateVersion")));
		setNeedsProgressMonitor(true);
		this.accelerator = accelerator;
		// The page is built here so that the framework's later call to addPages can register it.
		this.firstpage = new SoftwareApplyWizard2FirstPage("firstPage", accelerator);
	}

	@Override
	public boolean performFinish() {
		
		// When nothing is checked this is null, and finish returns false, so the wizard stays
		// open.
		SDeployedPackageType currentVersion = this.firstpage.getFirstCheckedVersion();
		if(currentVersion != null) {
			
			// the impact description shown for confirmation is cut to at most 500 characters
			String fullImpactDesc = SoftwareVersionWizard2FirstPage.extractImpactFromVersion(currentVersion);
			// "\n..." is appended whatever the length: a 1200-character text becomes its first 500
			// characters plus "\n...", while a 120-character text stays whole and still gets
			// "\n...".
			String impactDesc = fullImpactDesc.substring(0, (fullImpactDesc.length() < 500 ? fullImpactDesc.length() : 500)) + "\n...";
			
    		if (!MessageDialog.openConfirm(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
    				DSEMessages.SOFTWAREVERSIONJOB_ACTIVATE_VERSION_ON_ACCELERATOR,
					NLS.bind(DSEMessages.SOFTWAREVERSIONJOB_ACTIVATE_VERSION_ON_ACCELERATOR_IMPACT, new Object[] { currentVersion.getFileName(), accelerator.getName(), impactDesc }))) {
					// Cancelling the confirmation returns false, so the wizard stays open and the
					// user can pick again.
					return false;
				}
    		final Job activateVersionJob= new SoftwareApplyJob2(DSEMessages.SoftwareVersionAction_ACITVATE_SOFTWARE_VERSION, accelerator, currentVersion.getFileName());
			// Marks the job as user-initiated, so the platform shows its progress to the user.
			activateVersionJob.setUser(true);
			activateVersionJob.schedule();
			return true;
        }
		return false;
	}

}
