package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;

import org.eclipse.jface.wizard.Wizard;

/**
 * 
 * The new workload project wizard
 * 
 */
public class NewWPWizard extends Wizard {

	NewWPPage newPage;

	IProjectModel projModel;

	IWorkloadGroup group;

	/**
	 * Constructor for a wizard to create a new workload
	 * 
	 * @param group
	 *            the workload group the new workload is added to
	 */
	public NewWPWizard(IWorkloadGroup group) {

		setWindowTitle(OSCUIMessages.NEWWPROJECT_WIZARD_TITLE);
		// Needed because the page runs workload retrieval through getContainer().run().
		setNeedsProgressMonitor(true);

		this.group = group;

	}

	/**
	 * A required method to add wizard pages
	 */
	@Override
	public void addPages() {

		newPage = new NewWPPage(group);
		addPage(newPage);

	}

	/**
	 * A required method to determine if we can leave the last page
	 * 
	 * @return if we can finish the wizard
	 */
	@Override
	public boolean canFinish() {
		// Single-page wizard, so finishing depends only on that page.
		return newPage.isPageComplete();
	}

	/**
	 * A required method to perform wizard actions when Finish is pressed
	 * 
	 * @return if we were successful
	 */
	public boolean performFinish() {

		// The page's finish() always returns true, so the wizard always closes.
		return newPage.finish();
	}

	public void setProjectModel(IProjectModel projModel) {
		this.projModel = projModel;
	}
	
	

}
