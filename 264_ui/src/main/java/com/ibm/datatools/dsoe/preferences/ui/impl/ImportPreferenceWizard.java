package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Single-page import wizard. Finish is enabled only while the page accepts the path, and the
 * import itself is done by the page.
 */
public class ImportPreferenceWizard extends Wizard  implements IImportWizard{

	ImportPreferenceWizardPage page = null;
	
	/**
	 * Creates the pages of this wizard.
	 */
	@Override
	public void addPages() {
		super.addPages();
		page = new ImportPreferenceWizardPage();
		addPage(page);
	}

	/**
	 * Overrides the inherited implementation to delegate this request
	 * to the single page of this wizard.
	 * @return <code>true</code> if the wizard accepted the finish
	 */
	public boolean performFinish() {
		// A false result leaves the wizard open after the page has shown its error box.
		return page.finish();
	}

	/**
	 * @see IWizard#canFinish
	 */
	public boolean canFinish() {
		return page.isPageComplete();
	}
	
	/**
	 * (non-Javadoc)
	 * Method declared on IWorkbenchWizard
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle(PrefConstants.IMPORT_PREFERENCES_WIZARD_TITLE); 
		
		setNeedsProgressMonitor(true);
	}

}
