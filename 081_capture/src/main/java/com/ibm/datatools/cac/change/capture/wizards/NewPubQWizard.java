/*
 * Holds one NewPubQWizardPage. On Finish it validates the page's fields, runs the page's
 * createPubQ inside a workspace operation and returns its result, so the wizard stays open when
 * creation fails.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.change.capture.internal.ui.util.CCCommonFunctions;
import com.ibm.datatools.cac.change.capture.internal.ui.util.ResourceLoader;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Wizard for creating a publication queue of a database: its page calls the catalog's create send
 * queue procedure.
 */
public class NewPubQWizard extends Wizard {
	private CACCatalogDatabase database = null;
	private NewPubQWizardPage page1 = null;
	/**
	 * Written from inside the operation's anonymous class, so it is a field rather than a local.
	 * It stays false if createPubQ throws.
	 */
	private boolean finished = false;
	public static final String HELP_ID = "new_pubqmap";

	public NewPubQWizard(CACCatalogDatabase database) {
		super();
		this.database = database;
		setWindowTitle(Messages.NewPubQWizardPage_0);
		setDefaultPageImageDescriptor(ResourceLoader.INSTANCE.getImageDescriptor("create_queue.gif"));
		setNeedsProgressMonitor(true);
	}

	public void addPages() {
		page1 = new NewPubQWizardPage(database);
		addPage(page1);
	}

	public boolean performFinish() {
		if (!page1.getFieldHandler().validateInput()) {
			return false;
		}
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					finished = page1.createPubQ(monitor);
				} catch (Exception ex) {
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// Runs on the UI thread without forking and without a cancel button. Exceptions from
			// the run are logged, not shown.
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return finished;
	}

	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Help is attached after the page controls exist, since the call walks the shell's
		// children.
		CCCommonFunctions.setInfopopHelp(getShell().getChildren(), HELP_ID);
	}
}
