/*
 * Single-page export wizard that hands its finish step to the page.
 */
package com.ibm.datatools.enterprise.deployment.ui.wizard;

import com.ibm.datatools.enterprise.deployment.ui.internal.i18n.Messages;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * File > Export: the workbench configuration for enterprise deployment.
 */
public class ExportWizard extends Wizard implements IExportWizard {
	private ExportWizardPage page;

	public ExportWizard() {
		setWindowTitle(Messages.ExportWizard_Title);
	}

	/**
	 * Workbench and selection are ignored; the page gathers all input.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	public void addPages() {
		page = new ExportWizardPage();
		addPage(page);
	}

	public boolean performFinish() {
		// The page's result decides whether the wizard closes; false keeps it open.
		return page.finish();
	}
}
