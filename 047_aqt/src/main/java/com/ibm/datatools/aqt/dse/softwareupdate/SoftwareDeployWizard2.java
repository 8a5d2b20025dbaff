package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.List;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;

/**
 * The software transfer wizard of accelerators that take the second software update interface:
 * each package chosen on its page is transferred to the accelerator by a job of its own.
 */
public class SoftwareDeployWizard2 extends Wizard {

	private final Accelerator accelerator;

	private final SoftwareDeployWizardFirstPage2 firstpage;

	public SoftwareDeployWizard2(Accelerator accelerator) {
		super();
		setWindowTitle(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_SHELLTITLE);
		setDefaultPageImageDescriptor(ImageDescriptor.createFromImage(ImageProvider.getImage("wizard/DeployVersion"))); //$NON-NLS-1$
		setNeedsProgressMonitor(true);
		this.accelerator = accelerator;
		firstpage = new SoftwareDeployWizardFirstPage2("firstPage", accelerator); //$NON-NLS-1$
	}

	@Override
	public void addPages() {
		addPage(firstpage);
	}

	@Override
	public boolean performFinish() {
		List<SDeployablePackageType> packages = firstpage.getDeployablePackages();
		if (packages == null || packages.isEmpty()) {
			return false;
		}
		for (SDeployablePackageType deployablePackage : packages) {
			Job job = new SoftwareDeployJob2(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_ACTIONNAME, accelerator, deployablePackage);
			job.setUser(true);
			job.schedule();
		}
		return true;
	}
}
