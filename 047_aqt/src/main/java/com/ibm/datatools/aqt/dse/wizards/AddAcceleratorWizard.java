/*
 * Builds a one-page wizard that adds an accelerator to an accelerator category, either a virtual
 * one or a regular one, depending on the constructor flag. The constructor picks the page type,
 * window title and banner image. canFinish reports the page's completion state. performFinish
 * reads the entered values from the page and schedules a background job, and records in isFinished
 * whether a job was scheduled.
 */
package com.ibm.datatools.aqt.dse.wizards;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.jobs.AddAcceleratorJob;
import com.ibm.datatools.aqt.dse.jobs.AddVirtualAcceleratorJob;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;

public class AddAcceleratorWizard extends Wizard {
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of IBM\n5697-DA7\n(C) Copyright IBM Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corporation\n*************************************************************";

	protected final IConnectionProfile profile;
	protected final AcceleratorCategory cat;

	protected AddVirtualAcceleratorWizardPage firstPage;
	private boolean isVirtual;
	protected boolean isFinished;

	/**
	 * The constructor. An accelerator category and connection profile are passed
	 * to this wizard. The profile has to be set to create an accelerator.
	 * 
	 * @param cat
	 *            The accelerator category the new accelerator is added to.
	 * @param profile
	 *            The connection profile to the DB2 database.
	 * @param isVirtual
	 *            <code>true</code> to add a virtual accelerator.
	 */
	public AddAcceleratorWizard(final AcceleratorCategory cat, IConnectionProfile profile, boolean isVirtual) {
		super();

		// ----------------------------------------------------------------------
		// create the page...
		// ----------------------------------------------------------------------
		if (isVirtual) {
			// The virtual page asks only for the accelerator name.
			firstPage = new AddVirtualAcceleratorWizardPage(DSEMessages.AddAcceleratorWizard_AddAccel);
			setWindowTitle(DSEMessages.AddAcceleratorWizard_AddAccel);
		} else {
			// An AddAcceleratorWizardPage can be stored in the same field, so it is a subtype of
			// the virtual page. performFinish tells the two apart with instanceof.
			firstPage = new AddAcceleratorWizardPage(DSEMessages.AddAcceleratorWizard_WizardTitle, cat);
			setWindowTitle(DSEMessages.AddAcceleratorWizard_WizardTitle);
		}

		// ----------------------------------------------------------------------
		// set variables...
		// ----------------------------------------------------------------------
		this.profile = profile;
		this.cat = cat;
		// ----------------------------------------------------------------------
		// wizard look & feel stuff...
		// ----------------------------------------------------------------------
		if (isVirtual) {
			setDefaultPageImageDescriptor(ImageDescriptor
					.createFromImage(ImageProvider.getImage("wizard/add-virtual-Accelerator-wiz"))); //$NON-NLS-1$
		} else {
			setDefaultPageImageDescriptor(ImageDescriptor
					.createFromImage(ImageProvider.getImage("wizard/AddAccelerator"))); //$NON-NLS-1$
		}
		// Enables the wizard dialog's progress monitor area.
		setNeedsProgressMonitor(true);
		this.isVirtual = isVirtual;
	}

	@Override
	public boolean canFinish() {
		// The page sets its completion flag itself: false when its controls are created, then the
		// result of name validation on each edit or focus loss.
		if (firstPage.isPageComplete()) {
			return true;
		}
		return false;
	}

	@Override
	public void addPages() {
		addPage(firstPage);
	}

	/**
	 * Lets callers check after the dialog closes whether the last performFinish scheduled a job.
	 */
	public boolean isFinished() {
		return isFinished;
	}

	/**
	 * Schedules the job that adds the accelerator.
	 */
	@Override
	public boolean performFinish() {
		// If the page is incomplete or no profile was given, no job is scheduled and false keeps
		// the wizard open.
		if (canFinish() && profile != null) {
			Job job = null;

			// The job type follows the runtime type of the page, not the stored isVirtual flag.
			if (firstPage instanceof AddAcceleratorWizardPage) {
				AddAcceleratorWizardPage page = (AddAcceleratorWizardPage) firstPage;
				job = new AddAcceleratorJob(
						DSEMessages.AddAcceleratorWizard_JobTitle, cat, profile, firstPage.getName(),
						page.getLocation(), page.getLocaleIndependentPin(), page.getLocaleIndependentAddress(),
						page.getLocaleIndependentPort(), page.getSortOrder());
			} else {
				job = new AddVirtualAcceleratorJob(DSEMessages.AddAcceleratorWizard_JobTitle,
						firstPage.getName(), profile, cat);
			}
			// Marks the job as user-initiated so the platform shows its progress to the user. The
			// job runs asynchronously, so returning true means it was scheduled, not that the
			// accelerator was added.
			job.setUser(true);
			job.schedule();
			isFinished = true;
			return true;
		} else {
			isFinished = false;
			return false;
		}
	}
}
