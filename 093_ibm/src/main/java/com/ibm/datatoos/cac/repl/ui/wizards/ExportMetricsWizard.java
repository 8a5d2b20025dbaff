/*
 * Runs a one-page export wizard whose page is built around ProjectRoot.INSTANCE. The constructors
 * set the title, banner and progress monitor, and bind a persisted dialog-settings section for the
 * page's saved values. addPages creates the page as incomplete, and canFinish follows its state.
 * performFinish runs the page's executeExport in a workspace operation and returns that result,
 * logging any exception so the wizard stays open on failure.
 */
package com.ibm.datatoos.cac.repl.ui.wizards;

import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.repl.ui.Activator;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.utils.CDAResources;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ExportMetricsWizard extends Wizard implements IExportWizard {

	private static final ImageDescriptor TABLEWIZARD_BANNER = CDAResources.getImageDescriptor("icons/export_wiz.gif"); //$NON-NLS-1$
	private ISelection selection = null;
	private ExportMetricsWizardFirstPage firstPage = null;
	private boolean finished = false;

	public ExportMetricsWizard() {
		super();
		setupWizard();
	}

	/**
	 * @param workbench
	 * @param selection
	 */
	public ExportMetricsWizard(IWorkbench workbench,
			IStructuredSelection selection) {
		super();
		setupWizard();
		init(workbench, selection);
	}

	private void setupWizard() {
		setWindowTitle(Messages.ExportMetricsWizard_0);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);		

		// dialog settings
		IDialogSettings masterSettings = Activator.getDefault().getDialogSettings();
		// The section name differs from the other export wizards', so this wizard's remembered
		// values are stored separately.
		IDialogSettings wizardSettings = masterSettings.getSection( "ExportResourceWizard" ); //$NON-NLS-1$
		if( wizardSettings == null )
		{
			wizardSettings = masterSettings.addNewSection( "ExportResourceWizard" ); //$NON-NLS-1$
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
		// The page receives the shared project root instance rather than anything from the
		// selection, so the stored selection does not shape what it exports.
		firstPage = new ExportMetricsWizardFirstPage( ProjectRoot.INSTANCE );
		firstPage.setPageComplete(false);
		addPage(firstPage);
	}

	@Override
	public boolean canFinish() {
		// firstPage exists only after addPages, so Finish depends on the container having added
		// pages first. The page itself decides when it is complete.
		return firstPage.isPageComplete();
	}

	/**
	 * Runs the export of the first page with a progress monitor.
	 */
	public boolean performFinish() {
		// Cleared each time so that only a true result from this run lets the wizard close.
		finished = false;

		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			@Override
			protected void execute(IProgressMonitor monitor) {
				try {
					// The task is 1500 units, with 100 reported before the page begins its own
					// steps.
					monitor.beginTask(Messages.ExportMetricsWizard_1, 1500);
					monitor.worked(100);
					finished = firstPage.executeExport( monitor );
					
				} catch (Exception ex) {
					Activator.getDefault().writeLog(IStatus.ERROR, 0,
							ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};

		try {
			// The first false keeps the operation in the UI thread, where the page's widget access
			// is allowed. The second false stops the user from canceling mid-export.
			getContainer().run(false, false, op);
		} catch (Exception ex) {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(),
					ex);
		}
		// This is false whenever executeExport threw or the run failed, both of which are logged
		// instead of shown.
		return finished;

	}

	
	/*
	 * @see IWizard#createPageControls
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
	}
}
