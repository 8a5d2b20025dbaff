/*
 * Runs a one-page export wizard whose page is given a server handle and the selection from the
 * constructor. Both constructors set the title, banner and progress monitor, and attach a
 * dialog-settings section that persists between uses. The workbench then calls addPages, which
 * builds the page from the stored fields. performFinish passes a progress monitor to the page's
 * executeExport and returns its result, so the wizard closes only when the export reports success.
 */
package com.ibm.datatoos.cac.repl.ui.wizards;

import com.ibm.datatools.cac.repl.ui.Activator;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.utils.CDAResources;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ExportDiagnosticMetricsWizard extends Wizard implements
		IExportWizard {
	private static final ImageDescriptor TABLEWIZARD_BANNER = CDAResources.getImageDescriptor("icons/export_wiz.gif"); //$NON-NLS-1$
	private Object selection = null;
	private ExportDiagnosticMetricsWizardFirstPage firstPage = null;
	private boolean finished = false;
	private OperServer operServer;
	
    public ExportDiagnosticMetricsWizard(OperServer operServer, Object selection)
	{
        super();
        // setupWizard runs before the fields are assigned, which works because it reads neither of
        // them. addPages, called later by the container, reads both.
        setupWizard();
		this.operServer = operServer;
        this.selection = selection;
	}

	/**
	 * @param workbench
	 * @param selection
	 */
	public ExportDiagnosticMetricsWizard(IWorkbench workbench,
			IStructuredSelection selection) {
		super();
		setupWizard();
		// This path never assigns operServer, so the page built in addPages receives null for it.
		init(workbench, selection);
	}

	private void setupWizard() {
		setWindowTitle(Messages.ExportDiagnosticMetricsWizard_0);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);		

		// dialog settings
		IDialogSettings masterSettings = Activator.getDefault().getDialogSettings();
		// The section is reused if it exists and created on first use. Because a page's dialog
		// settings come from its wizard, values the page saves survive from one opening to the
		// next.
		IDialogSettings wizardSettings = masterSettings.getSection( "ExportDiagWizard" ); //$NON-NLS-1$
		if( wizardSettings == null )
		{
			wizardSettings = masterSettings.addNewSection( "ExportDiagWizard" ); //$NON-NLS-1$
		}
		setDialogSettings( wizardSettings );
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Store the args, for later use
		this.selection = selection;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		firstPage = new ExportDiagnosticMetricsWizardFirstPage(operServer, selection);
		firstPage.setPageComplete(false);
		addPage(firstPage);
	}

	/**
	 * Runs the export of the first page with a progress monitor.
	 */
	public boolean performFinish() {
		// Reset on every attempt so the result reflects only this run. If executeExport throws,
		// the flag stays false and the wizard stays open.
		finished = false;

		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			@Override
			protected void execute(IProgressMonitor monitor) {
				try {
					// The task is 1500 units in all. 100 are reported at once, and the page
					// reports its own steps against the rest.
					monitor.beginTask(Messages.ExportMetricsWizard_1, 1500);
					monitor.worked(100);
					finished = firstPage.executeExport(monitor);
				} catch (Exception ex) {
					Activator.getDefault().writeLog(IStatus.ERROR, 0,
							ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};

		try {
			// fork=false runs the operation in the UI thread, which the page needs because
			// executeExport reads and sets SWT widgets. The second argument makes the operation
			// cancelable.
			getContainer().run(false, true, op);
		} catch (Exception ex) {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(),
					ex);
		}
		return finished;

	}
	
	@Override
	public boolean canFinish() {
		// firstPage is null until addPages has run, so this depends on the container adding pages
		// before it asks whether the wizard can finish.
		return firstPage.isPageComplete();
	}
	
	/*
	 * @see IWizard#createPageControls
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
	}
}
