/*
 * Wraps one UpdatePubQWizardPage for an existing publication queue and, on Finish, revalidates the
 * page and runs its updatePubQ inside a workspace operation on the UI thread. The wizard closes
 * only when updatePubQ returns true; exceptions are logged and keep it open.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.change.capture.internal.ui.util.CCCommonFunctions;
import com.ibm.datatools.cac.change.capture.internal.ui.util.ResourceLoader;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPubQueue;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Wizard for updating a publication queue.
 */
public class UpdatePubQWizard extends Wizard {
	private boolean isPub = false;
	private boolean vsamOnly = false;
	private CACCatalogPubQueue pubQueue = null;
	private UpdatePubQWizardPage page1 = null;
	private boolean finished = false;
	public static final String HELP_ID = "upd_pubqmap";

	/**
	 * Update Publisher Page Wizard
	 */
	public UpdatePubQWizard() {
	}

	/**
	 * Constructor for the publication queue update wizard
	 * @param pubQueue 
	 */
	public UpdatePubQWizard(CACCatalogPubQueue pubQueue) {
		super();
		this.pubQueue = pubQueue;
		setWindowTitle(Messages.UpdatePubQWizard_0);
		setDefaultPageImageDescriptor(ResourceLoader.INSTANCE.getImageDescriptor("create_queue.gif"));
		setNeedsProgressMonitor(true);
	}

	/**
	 * Adds the pages to the wizard
	 */
	public void addPages() {
		page1 = new UpdatePubQWizardPage(pubQueue);
		addPage(page1);
	}

	/**
	 * Overridden to handle when the finish button is pressed
	 */
	public boolean performFinish() {
		// Failing any field rule keeps the wizard open without running the update.
		if (!page1.getFieldHandler().validateInput()) {
			return false;
		}
		
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					// Only this line sets finished; an exception is logged and leaves it
					// unchanged.
					finished = page1.updatePubQ(monitor);
				} catch (Exception ex) {
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// Runs on the UI thread with no cancel; exceptions from the run itself are only
			// logged.
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return finished;
	}

	/**
	 * Create the dialog controls
	 */
	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Help is attached after super so the page controls exist.
		CCCommonFunctions.setInfopopHelp(getShell().getChildren(), HELP_ID);
	}	
}
