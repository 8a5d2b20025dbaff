/*
 * Runs a single-page wizard for deploying packages to an accelerator. The page is built in the
 * constructor and added in addPages. performFinish takes the page's checked packages and hands
 * them to a SoftwareDeployJob.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackage;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard for deploying new AQT Versions.
 *
 */
public class SoftwareDeployWizard extends Wizard {

	private final Accelerator accelerator;
	private SoftwareDeployWizardFirstPage firstpage;
	
	@Override
	public void addPages() {
		addPage(firstpage);
	}

	public SoftwareDeployWizard(Accelerator accelerator) {
		super();
		setWindowTitle(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_SHELLTITLE);
		setDefaultPageImageDescriptor(ImageDescriptor
				.createFromImage(ImageProvider
						.getImage("wizard/DeployVersion")));
		setNeedsProgressMonitor(true);
		this.accelerator = accelerator;
		firstpage = new SoftwareDeployWizardFirstPage("firstPage", accelerator);
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 * 
	 */
	public boolean performFinish() {
		SDeployablePackage[] checkedVersions = firstpage.getCheckedVersions();
		// A null result returns false and keeps the wizard open. Otherwise the deployment is
		// scheduled as a user-visible background job, so finishing does not wait for it to
		// complete.
		if (checkedVersions!=null){
			Job job = new SoftwareDeployJob(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_ACTIONNAME, accelerator, checkedVersions);
			job.setUser(true);
			job.schedule();
			return true;
		}
		return false;	 
	}

}
