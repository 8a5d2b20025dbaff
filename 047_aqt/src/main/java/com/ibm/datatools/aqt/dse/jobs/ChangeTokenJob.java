/*
 * Renews an accelerator's credentials by calling the update-credentials stored procedure, then
 * refreshes the accelerator. On success it queues itself on the display thread, where run()
 * processes the procedure's message output and opens a success dialog. mMsgResult carries the
 * result from the job thread to that runnable. finally clears the accelerator's
 * updating-credentials flag and closes the connection, whether the call succeeds or fails.
 */
package com.ibm.datatools.aqt.dse.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.ui.widgets.SuccessMessageDialog;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Job that changes a token. In addition this job has side-effects in that
 * it sets the accelerator's UpdatingCredentials flag to false when complete.
 *
 */
public class ChangeTokenJob extends UncancelableJob implements Runnable {
	protected final Accelerator accelerator;
	protected final IConnectionProfile profile;
	/**
	 * Written by the job run and read later by run() on the display thread.
	 */
	protected StoredProcUtilities.MessageResult mMsgResult;
	
	public ChangeTokenJob(String name, Accelerator accelerator, IConnectionProfile profile) {
		super(name);
		this.accelerator = accelerator;
		this.profile = profile;
	}
	
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		monitor.beginTask(this.getName(), 100);
		
        Connection myconn = null;
        try{
    		final ConnectionManager connMan = DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(profile);
            myconn = connMan.createSQLConnection(profile);
            
        	// Add the IIAE to the journal file
	    	ErrorHandler.logInfo(NLS.bind(DSEMessages.ChangeTokenJob_Progress, accelerator.getName(), profile.getName()));

            monitor.worked(10);
            
            mMsgResult = DatabaseLookupService.lookup(StoredProcUtilities.class).forConnectionProfile(profile).callAccelUpdateCredentials(accelerator.getStoredProcInterfaceVersion(), myconn, profile.getName(), accelerator.getName(), null);
            mMsgResult.setParam("CallerName", getName()); //$NON-NLS-1$

            monitor.worked(80);

            // The refresh gets its own 20-unit slice of the monitor through a SubProgressMonitor.
            Refresher.refreshAccelerator(
            		accelerator, null, null, 
            		false, 
            		SubMonitor.convert(new SubProgressMonitor(monitor, 20), this.getName(), 20));
            
            // Reached only when the call and the refresh did not throw, so a failure never queues
            // the success dialog. The exception is instead returned as an ERROR status.
            PlatformUI.getWorkbench().getDisplay().asyncExec(this);
            monitor.worked(10);

        } catch(Exception e) {
            return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e); //$NON-NLS-1$
        } finally {
        	// Cleared on every path, so the accelerator never stays marked as updating after this
        	// job ends.
        	if (this.accelerator != null) {
        		this.accelerator.setUpdatingCredentials(false);
        	}
        	
        	// Close the connection
            ConnectionManager.close(null, null, myconn);
        }

        monitor.done();
		return org.eclipse.core.runtime.Status.OK_STATUS;
	}
	
	@Override
	public void run() {
        // When handleMsgOut2 reports a problem, run stops before the dialog. A null result, such
        // as when run() executes before any job run, goes straight to the success dialog.
        if ((mMsgResult != null)) {
            boolean isOk = StoredProcUtilities.handleMsgOut2(mMsgResult, "com.ibm.datatools.aqt.dse"); //$NON-NLS-1$
            if (isOk==false) {
                return;
            }
        }
        
		SuccessMessageDialog.openSuccess(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
										 DSEMessages.ChangeTokenJob_SuccessTitle,
										 NLS.bind(DSEMessages.ChangeTokenJob_Success, accelerator.getName(), profile.getName()));
	}

}
