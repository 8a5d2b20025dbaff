/*
 * Single-page export wizard: the first page collects the input, and on Finish the wizard checks
 * it, runs the page's upload inside a workspace operation in the UI thread and returns whether the
 * upload succeeded. Its dialog settings live in the same "ImportResourceWizard" section as the
 * table wizards.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * The Export File Wizard
 */
public class ExportFileWizard extends WizardWithHelp implements IExportWizard {

	private static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("export_wiz.gif");

	private ISelection selection = null;
	protected ExportFileWizardFirstPage firstPage = null;
	private boolean finished = false;

	/**
	 * Constructor 1
	 */
	public ExportFileWizard() {
		setupWizard();
	}

	/**
	 * Constructor 2
	 */
	public ExportFileWizard(IWorkbench workbench, IStructuredSelection selection) {
		setupWizard();
		init(workbench, selection);
	}

	/**
	 * Wizard setup
	 */
	private void setupWizard() {
		setWindowTitle(Messages.ExportSqlWizard_0);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
		final IDialogSettings settings = DB2CACUIPlugin.getDefault().getDialogSettings();
		IDialogSettings section = settings.getSection("ImportResourceWizard");

		if (section == null) {
			section = settings.addNewSection("ImportResourceWizard");
		}

		setDialogSettings(section);
	}

	/**
	 * Wizard initialization
	 */
	public void init(IWorkbench aWorkbench, IStructuredSelection aSelection) {
		selection = aSelection;
	}

	/**
	 * Add wizard pages
	 */
	public void addPages() {
		firstPage = new ExportFileWizardFirstPage(selection);
		// The page starts incomplete, so Finish stays disabled until the page marks itself
		// complete.
		firstPage.setPageComplete(false);
		addPage(firstPage);
	}

	/**
	 * Can finish?
	 */
	public boolean canFinish() {
		return firstPage.isPageComplete();
	}

	/**
	 * Perform finish
	 */
	public boolean performFinish() {
		// Invalid input returns false before any work is done, so the wizard stays open.
		if (!firstPage.getFieldHandler().validateInput()) {
			return false;
		}

		finished = false;
		final WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					// The operation records the upload result in finished; an exception is logged
					// and leaves it false, and the monitor is always marked done.
					finished = executeUpload(monitor);
				} catch (Exception ex) {
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// Runs without forking and without cancel; exceptions from the run are logged, and the
			// method returns finished as last set.
			this.getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}

		return finished;
	}

	/**
	 * Execute upload
	 */
	protected boolean executeUpload(IProgressMonitor monitor) {
		// The task has 1500 units, and 100 are reported at once; the rest is left to the page's
		// executeUpload.
		monitor.beginTask(Messages.ExportSqlWizard_1, 1500);
		monitor.worked(100);
		finished = firstPage.executeUpload(monitor);
		return finished;
	}

	/**
	 * Create page controls
	 */
	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// "export_sql" matches getHelpId, so the infopop help and the wizard's help point to the
		// same topic.
		ClassicConstants.setInfopopHelp(getShell().getChildren(), "export_sql");
	}

	/**
	 * Get help ID
	 */
	public String getHelpId() {
		return "export_sql";
	}

}
