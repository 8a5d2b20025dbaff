/*
 * A one-page wizard. addPages creates the page, and both completion and finishing are delegated to
 * it. init sets the window title and turns on the progress monitor.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Export preferences
 */
public class ExportPreferenceWizard extends Wizard implements IImportWizard {

	/**
	 * Null until addPages runs, which canFinish and performFinish depend on.
	 */
	ExportPreferenceWizardPage page;

	public ExportPreferenceWizard() {
	}

	public void addPages() {
		super.addPages();
		page = new ExportPreferenceWizardPage();
		this.addPage(page);
	}

	public boolean performFinish() {

		return page.finish();

	}

	public boolean canFinish() {
		return page.isPageComplete();
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {

		this.setWindowTitle(PrefConstants.EXPORT_PREFERENCES_WIZARD_TITLE);

		this.setNeedsProgressMonitor(true);

	}

}
