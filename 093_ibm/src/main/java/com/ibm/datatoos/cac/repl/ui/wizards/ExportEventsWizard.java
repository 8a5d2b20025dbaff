/*
 * Runs a one-page export wizard that writes the event log to a file. The constructors set the
 * title, banner and progress monitor, and bind the dialog-settings section the page later saves
 * to. addPages creates the page and marks it incomplete until its own validation passes.
 * performFinish runs the page's executeExport inside a workspace operation, logs any exception,
 * and returns the page's result as the finish outcome.
 */
package com.ibm.datatoos.cac.repl.ui.wizards;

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

public class ExportEventsWizard extends Wizard implements IExportWizard {

	private static final ImageDescriptor TABLEWIZARD_BANNER = CDAResources.getImageDescriptor("icons/export_wiz.gif"); //$NON-NLS-1$
	private ISelection selection = null;
	private ExportEventsWizardFirstPage firstPage = null;
	private boolean finished = false;
	
	public ExportEventsWizard() {
		super();
		setupWizard();
	}

	/**
	 * @param workbench
	 * @param selection
	 */
	public ExportEventsWizard(IWorkbench workbench,
			IStructuredSelection selection) {
		super();
		setupWizard();
		init(workbench, selection);
	}

	private void setupWizard() {
		// The title comes from a selection-dialog message key rather than a wizard key, as the
		// code stands.
		setWindowTitle(Messages.ExportSelectionDialog_0);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);		

		// dialog settings
		IDialogSettings masterSettings = Activator.getDefault().getDialogSettings();
		// The section is kept apart from the other export wizards' sections, so the directory and
		// overwrite choices saved here do not mix with theirs.
		IDialogSettings wizardSettings = masterSettings.getSection( "ExportEventWizard" ); //$NON-NLS-1$
		if( wizardSettings == null )
		{
			wizardSettings = masterSettings.addNewSection( "ExportEventWizard" ); //$NON-NLS-1$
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
		firstPage = new ExportEventsWizardFirstPage();
		// The page starts incomplete, so Finish stays disabled until a directory and a valid file
		// name have been entered.
		firstPage.setPageComplete(false);
		addPage(firstPage);
	}

	/**
	 * Runs the export of the first page with a progress monitor.
	 */
	public boolean performFinish() {
		// The flag is cleared before each run, so a thrown exception leaves it false and keeps the
		// dialog open.
		finished = false;

		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			@Override
			protected void execute(IProgressMonitor monitor) {
				try {
					// The total is 1000: the 100 reported here plus the three steps of 300 that
					// executeExport reports add up to exactly 1000.
					monitor.beginTask(Messages.ExportMetricsWizard_1, 1000);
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
			// The operation runs in the UI thread, because the page touches widgets, and it cannot
			// be canceled. Exceptions from the run itself are logged rather than shown, and the
			// method then returns false.
			getContainer().run(false, false, op);
		} catch (Exception ex) {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(),
					ex);
		}
		return finished;

	}

	@Override
	public boolean canFinish() {
		// This delegates to the page's completeness flag, which the page's validation sets. It
		// requires addPages to have already created firstPage.
		return firstPage.isPageComplete();
	}
	
	/*
	 * @see IWizard#createPageControls
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
	}
}
