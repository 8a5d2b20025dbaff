package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Export wizard with a single page; finishing runs that page's export under a progress monitor.
 */
public class ExportSqlWizard extends Wizard implements IExportWizard {
	private static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE
			.getImageDescriptor("export_wiz.gif"); //$NON-NLS-1$

	private ISelection selection = null;

	private ExportSqlWizardFirstPage firstPage = null;

	boolean finished = false;

	/**
	 * The constructor.
	 */
	public ExportSqlWizard() {
		super();
		// Both constructors set the title, banner and dialog settings before init stores the
		// selection.
		setupWizard();
	}

	/**
	 * The constructor.
	 */
	public ExportSqlWizard(IWorkbench workbench, IStructuredSelection selection) {
		super();
		setupWizard();
		init(workbench, selection);
	}

	private void setupWizard() {
		setWindowTitle(Messages.ExportSqlWizard_0);

		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);

		IDialogSettings masterSettings = DB2CACUIPlugin.getDefault()
				.getDialogSettings();
		// The settings section is created on first use, so later runs reuse the values saved
		// there.
		IDialogSettings settings = masterSettings
				.getSection("ImportResourceWizard"); //$NON-NLS-1$
		if (settings == null) {
			settings = masterSettings.addNewSection("ImportResourceWizard"); //$NON-NLS-1$
		}
		setDialogSettings(settings);
	}

	/*
	 * (non-Javadoc) Method declared on IWorkbenchWizard.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
	}

	/*
	 * (non-Javadoc) Method declared on IWizard.
	 */
	public void addPages() {
		// create the first page
		firstPage = new ExportSqlWizardFirstPage(selection);
		// The page starts incomplete, so Finish stays disabled until the page reports it is
		// complete.
		firstPage.setPageComplete(false);
		addPage(firstPage);
	}

	/*
	 * (non-Javadoc) Method declared on IWizard.
	 */
	public boolean canFinish() {
		// Relies on addPages having run; before that firstPage is null.
		return firstPage.isPageComplete();
	}

	/*
	 * (non-Javadoc) Method declared on IWizard.
	 */
	public boolean performFinish() {
		// execute
		finished = false;
		try {
			// Runs in the UI thread and cannot be cancelled; the operation batches workspace
			// changes.
			// Exceptions are logged rather than rethrown, so finished stays false and
			// the wizard remains open.
			getContainer().run(false, false, new ExecuteUploadOperation(this));
		} catch (Exception ex) {
			DB2CACUIPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, ex.getMessage(),  ex);
		}
		return finished;
	}

	/**
	 * Runs the export of the first page.
	 */
	protected boolean executeUpload(IProgressMonitor monitor) {
		// start monitoring the progress here
		monitor.beginTask(Messages.ExportSqlWizard_1, 1500);
		// The first 100 of 1500 units are marked done before the page does its own work.
		monitor.worked(100);

		finished = firstPage.executeUpload(monitor);
		return finished;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.wizard.Wizard#createPageControls(org.eclipse.swt.widgets
	 * .Composite)
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		Control[] controls = getShell().getChildren();
		// Attaches the context help id to every child control of the wizard shell.
		ClassicConstants.setInfopopHelp(controls, "export_sql");
	}

}
