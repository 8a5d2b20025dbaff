package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.Activator;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;

/**
 * This wizard will export the metrics data in a zip file.  This zip file will contain several zip files,
 * one for each CDC server, containing the metrics information stored on those servers.
 *
 *
 */

public class ExportDiagnosticMetricsWizard extends ExportWizard
{
	/**
	 * Stays null when constructor 1 is used and init is never called; it is handed to the first
	 * page as is.
	 */
	private Object selection = null;
	/**
	 * Only set by constructor 2; constructors 1 and 3 leave it null, so the first page then
	 * receives a null server.
	 */
	private OperServer operServer;

	/**
	 * Constructor 1.
	 */

	public ExportDiagnosticMetricsWizard()
	{
		setupWizard();
	}

	/**
	 *  Constructor 2.
	 */
	public ExportDiagnosticMetricsWizard(OperServer serverToConnectedTo, Object selection) {
		setupWizard();
		this.operServer = serverToConnectedTo;
		this.selection = selection;
	}

	/**
	 * Constructor 3.
	 */
	public ExportDiagnosticMetricsWizard(IWorkbench workbench, IStructuredSelection selection) {
		setupWizard();
		// Runs after setupWizard, so the selection is stored on a wizard whose title and settings
		// section already exist.
		this.init(workbench, selection);
	}

	/**
	 * Initialize wizard.
	 */

	private void setupWizard() {
		setWindowTitle(Messages.ExportDiagnosticMetricsWizard_0);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);

		// Settings are kept in a section of their own so this wizard's saved directory and
		// overwrite flag do not mix with other wizards.
		IDialogSettings dialogSettings = Activator.getDefault().getDialogSettings();
		IDialogSettings section = dialogSettings.getSection("ExportDiagWizard"); //$NON-NLS-1$
		// The section is absent on first use; creating it here means getDialogSettings on the page
		// never returns null.
		if (section == null) {
			section = dialogSettings.addNewSection("ExportDiagWizard"); //$NON-NLS-1$
		}
		setDialogSettings(section);
	}


	/* (non-Javadoc)
	 * Method declared on IWorkbenchWizard.
	 */
	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;

	}

	public void addPages() {
		// The page is built only when the wizard asks for pages, so operServer and selection must
		// be set by the constructor or init before then.
		firstPage = new ExportDiagnosticMetricsWizardFirstPage(this.operServer, this.selection);

		addPage(firstPage);

	}



}
