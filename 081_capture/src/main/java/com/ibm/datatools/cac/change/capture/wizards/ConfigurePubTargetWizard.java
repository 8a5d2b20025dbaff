/*
 * Drives the publishing target wizard. addPages registers the choice page, the MQ page and the
 * file manager page. performFinish chooses one target page by the name of the current page,
 * validates its fields and runs its configure method inside a workspace operation. On success it
 * refreshes the database in the server explorer. The finished field carries the configure result
 * from the operation back to performFinish.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.change.capture.internal.ui.util.CCCommonFunctions;
import com.ibm.datatools.cac.change.capture.internal.ui.util.ResourceLoader;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.db.models.db2.cac.CACCaptureParms;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ConfigurePubTargetWizard extends Wizard {

	private CACCatalogDatabase database = null;
	private ConfigurePubTargetPage1 page1 = null;
	private ConfigureMQValuesPage mqPage = null;
	private ConfigureFileMgrPage fileMgrPage = null;	
    private boolean finished = false;
    public static final String HELP_ID = "config_wmq";	//$NON-NLS-1$

	
	public ConfigurePubTargetWizard() {
		super();
	}
	
	public ConfigurePubTargetWizard(CACCatalogDatabase database) {
		
		super();
		this.database = database;
		setWindowTitle(Messages.ConfigurePubTargetWizard_0);
		// A progress monitor is needed because the configure methods report their progress through
		// it.
		setDefaultPageImageDescriptor(ResourceLoader.INSTANCE.getImageDescriptor("create_queue.gif")); //$NON-NLS-1$
		setNeedsProgressMonitor(true);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		CACCaptureParms parms = database.getCaptureParms();
		parms = null; //always add page1 and both target pages
		if (parms == null) {
			page1 = new ConfigurePubTargetPage1(database);
			addPage(page1);
			mqPage = new ConfigureMQValuesPage(database);
			addPage(mqPage);
			fileMgrPage = new ConfigureFileMgrPage(database);
			addPage(fileMgrPage);
		} else {
			if (parms.isFileMgr()){
				fileMgrPage = new ConfigureFileMgrPage(database);
				addPage(fileMgrPage);
			} else {
				mqPage = new ConfigureMQValuesPage(database);
				addPage(mqPage);
			}
		}
	}
	 
	/**
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		
		WorkspaceModifyOperation operation;
		
		// The page being shown decides the target, so Finish on the MQ page configures MQ, and
		// Finish from any other page goes through the file manager branch.
		if (getContainer().getCurrentPage().getName().equals("ConfigureMQValuesPage")) {
			if (!mqPage.getFieldHandler().validateInput())
				return false;
			
			operation = new WorkspaceModifyOperation(){
				protected void execute(IProgressMonitor monitor) {

					try {
						// Any exception from the configure call is only logged, and finished keeps
						// its earlier value, which starts as false.
						finished = mqPage.configureMQValues(monitor);
						if (database != null && finished) {
							IServicesManager
									.INSTANCE
									.getServerExplorerRefreshService()
									.refresh(database);
						}

					} catch (Exception ex) {
						LogUtils.getInstance().writeTrace(ex.getMessage(), ex);

					} finally {
						monitor.done();
					} 
				}
			};
		
		} else {
			if (!fileMgrPage.getFieldHandler().validateInput())
				return false;
			
			operation = new WorkspaceModifyOperation(){
				protected void execute(IProgressMonitor monitor) {

					try {
						finished = fileMgrPage.configureFileMgrValues(monitor);
						
						if (database != null && finished) {
							IServicesManager
									.INSTANCE
									.getServerExplorerRefreshService()
									.refresh(database);
						}

					} catch (Exception ex) {
						LogUtils.getInstance().writeTrace(ex.getMessage(), ex);

					} finally {
						monitor.done();
					} 
				}
			};
		}
		try {

			// The operation is not forked and cannot be cancelled, so execute has finished before
			// run returns, and the finished value read below is already set.
			getContainer().run(false, false, operation);	

		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			
		} 
		return finished;
	}	
    @Override
    public void createPageControls(Composite pageContainer) {
            super.createPageControls(pageContainer);
                
            // Runs after super has created every page's controls, so the help ID reaches the
            // shell's children only once they exist.
            CCCommonFunctions.setInfopopHelp(getShell().getChildren(), HELP_ID);

    }
}
