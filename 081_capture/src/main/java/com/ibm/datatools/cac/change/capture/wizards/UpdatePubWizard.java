/*
 * Opens a one-page wizard that edits an existing publication and runs the update when Finish is
 * pressed. performFinish first validates the page's fields, then runs the page's updatePub inside
 * a workspace operation. It refreshes the server explorer node for the publication only if the
 * update succeeded. The finished field carries the operation's result back out of the anonymous
 * class, so performFinish can return it.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.change.capture.internal.ui.util.CCCommonFunctions;
import com.ibm.datatools.cac.change.capture.internal.ui.util.ResourceLoader;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPublication;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class UpdatePubWizard extends Wizard {
	private boolean isPub = false;
	private CACCatalogPublication pub = null;
	private CACCatalogDatabase database = null;
	private UpdatePubWizardPage page1 = null;
	private boolean finished = false;

	public static final String HELP_ID = "upd_pub"; //$NON-NLS-1$
	public UpdatePubWizard() {
	}
	
	/**
	 * Both values are handed to the page in addPages, so this constructor must be the one used for
	 * the page to have a database and publication to show.
	 */
	public UpdatePubWizard(CACCatalogDatabase database, CACCatalogPublication pub) {
		this.pub = pub;
		this.database = database;
		setWindowTitle(Messages.UPDATE_PUB_WIZARD);
		setDefaultPageImageDescriptor(ResourceLoader.INSTANCE.getImageDescriptor("edit_pub_wiz.gif")); //$NON-NLS-1$
		setNeedsProgressMonitor(true);
	}
	
	public void addPages() {
		page1 = new UpdatePubWizardPage(database, pub);
		addPage(page1);
	}
	
	/**
	 * Returns false without running anything when field validation fails, which keeps the wizard
	 * open.
	 */
	public boolean performFinish() {
		if (!page1.getFieldHandler().validateInput())
			return false;
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					finished = page1.updatePub(monitor);
					if ((database != null) && finished) {
						IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(UpdatePubWizard.this.pub);
					}
				} catch (Exception ex) {
					// Any exception thrown past updatePub is only traced, and finished keeps its
					// previous value (false unless an earlier run succeeded).
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// With fork false the operation runs on the UI thread, which updatePub needs because
			// it reads the page's SWT widgets while building its SQL.
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		} 
		return finished;
	}
	
	public void createPageControls(Composite pageContainer) {
		// The page controls must exist before the help context is attached to the shell's
		// children.
		super.createPageControls(pageContainer);
		// Setup context sensitive help
		CCCommonFunctions.setInfopopHelp(getShell().getChildren(), HELP_ID);
	}
	
}
