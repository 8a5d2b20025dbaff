/*
 * Sets up the wizard that exports subscription metrics. Both constructors give it a title, a
 * banner, a progress monitor and a dialog-settings section. addPages then installs one
 * ExportMetricsWizardFirstPage over ProjectRoot.INSTANCE as the inherited firstPage, which
 * ExportWizard.performFinish validates and then asks to run the export.
 */
package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.repl.ui.Activator;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;

/**
 * Export Metrics Wizard.
 * 
 * 
 */

public class ExportMetricsWizard extends ExportWizard 
{
	
	/**
	 * Constructor 
	 * 
	 */
    public ExportMetricsWizard()
	{
		super();
		setupWizard();
	}

	/**
	 * Constructor 
	 * @param workbench
	 *            the current workbench
	 * @param selection
	 *            the current object selection
	 * 
	 */
	public ExportMetricsWizard(IWorkbench workbench, IStructuredSelection selection) {
		super();
		setupWizard();
		init(workbench, selection);
	}

	private void setupWizard() {
		setWindowTitle(Messages.ExportMetricsWizard_0);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);

		IDialogSettings workbenchSettings = Activator.getDefault().getDialogSettings();
		// The section is looked up by name and added on first use, so the page's ExportMetric keys
		// are stored in the same section across runs of the wizard.
		IDialogSettings section = workbenchSettings.getSection("ExportResourceWizard");//$NON-NLS-1$
		if (section == null)
		{
			section = workbenchSettings.addNewSection("ExportResourceWizard");//$NON-NLS-1$
		}
		setDialogSettings(section);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addPages() 
	{
		firstPage = new ExportMetricsWizardFirstPage(ProjectRoot.INSTANCE);
		addPage(firstPage);		
	}
}
