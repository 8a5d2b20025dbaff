/*
 * Runs in the background to migrate an accelerator's V3 tables. It opens a SQL connection for the
 * profile, counts the migratable tables and, if there are any, asks the user on the UI thread
 * whether to go ahead. If the user agrees, it calls the accelerator migrate stored procedure,
 * keeps the result in a field and refreshes the accelerator. It then posts itself to the UI
 * thread, where the Runnable run reports the outcome. The connection is closed in the finally
 * block whenever it was opened.
 */
package com.ibm.datatools.aqt.dse.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.ui.widgets.MessageBoxWithNeverAskAgain;
import com.ibm.datatools.aqt.ui.widgets.SuccessMessageDialog;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.MigrationHelper;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Migrates V3 tables of an accelerator
 */
public class MigrateAcceleratorJob extends UncancelableJob implements Runnable {
    protected final IConnectionProfile profile;
    protected final AbstractAccelerator accelerator;
    /**
     * Written by the job thread and read later by the UI-thread run, which is queued only after
     * this is assigned.
     */
    protected StoredProcUtilities.MessageResult mMsgResult;

    /**
     * Creates a new job
     * @param accelerator the accelerator
     * @param connProfile connection profile
     */
    public MigrateAcceleratorJob(final AbstractAccelerator accelerator, final IConnectionProfile connProfile) {
        super(Messages.MigrateAcceleratorJob_jobtitle);

        this.profile = connProfile;
        this.accelerator = accelerator;
    }

    @Override
    protected IStatus run(IProgressMonitor monitor) {
        // Budget of 100 ticks: 5 for connecting, 10 for counting, then the rest is rescaled to 15.
        final SubMonitor subMon = SubMonitor.convert(monitor, getName(), 100);

        Connection conn = null;
        try {
            final DatabaseLookupService.MultiLookupService mls = DatabaseLookupService.multiLookup(profile);
            final ConnectionManager conMgr = mls.lookup(ConnectionManager.class);
            conn = conMgr.createSQLConnection(profile);
            subMon.worked(5);

            final String accelName = accelerator.getName();

            // Check if there are any migratable tables
            final int[] numTablesToMigrate = new int[1];

            try {
                final MigrationHelper helper =  mls.lookup(MigrationHelper.class);
                // If this throws, the count keeps its default of 0, so the job ends with OK and
                // never prompts.
                numTablesToMigrate[0] = helper.getNumberOfV3Tables(accelerator.getName(),conn);
            } catch (final SQLException ex) {
                ex.getLocalizedMessage();
                ErrorHandler.logInfo("Error while reading number of V3 tables with SUPPORTLEVEL < 3", ex);
            }
            subMon.worked(10);

            // With nothing to migrate, the job finishes silently as a success.
            if (numTablesToMigrate[0] == 0) {
                return Status.OK_STATUS;
            }
            
            // The one-element arrays let the anonymous Runnable hand values across threads, since
            // syncExec blocks until the dialog has been answered.
            final boolean[] migrate = new boolean[1];
            PlatformUI.getWorkbench().getDisplay().syncExec( new Runnable() {
                @Override
                public void run() {
                    migrate[0] = MessageBoxWithNeverAskAgain.openQuestion(
                            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
                            Messages.AcceleratorEditor_MigrationWarningTitle, 
                            NLS.bind(Messages.AcceleratorEditor_MigrationWarningMsg, accelName, numTablesToMigrate[0]), 
                            "skipMigrateTablesCheck"); //$NON-NLS-1$                            
                }});

            // Declining the prompt ends the job with a cancel status, not an error.
            if (!migrate[0]) {
                return Status.CANCEL_STATUS;
            }               
            
            ErrorHandler.logInfo(NLS.bind(Messages.MigrateAcceleratorJob_progressMessage, accelerator.getName(), profile.getName()));
            
            mMsgResult = (mls.lookup(StoredProcUtilities.class)).callAccelMigrate(
                    accelerator.getParent().getStoredProcInterfaceVersion(),   conn, 
                    profile.getName(), accelerator.getName(), null);

            mMsgResult.setParam("CallerName", getName()); //$NON-NLS-1$
            // Rescales the remaining work to 15 ticks however much is left: 10 go to the refresh
            // child and 5 to the final step.
            subMon.setWorkRemaining(15);

            Refresher.refreshAccelerator(accelerator, null, null, false, subMon.newChild(10));

            // Queues this object's run on the UI thread without waiting, so the job can finish and
            // close the connection meanwhile.
            PlatformUI.getWorkbench().getDisplay().asyncExec(this);
            subMon.worked(5);
        } catch (final Exception ex) {
            // Any failure, including one from the stored procedure or the refresh, becomes an
            // ERROR status; the finally block still closes the connection and ends the monitor.
            return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", ex.getLocalizedMessage(), ex); //$NON-NLS-1$
        } finally {
            if ( conn != null) {
                try {
                    conn.close();
                } catch (final SQLException ex) {}
            }
            monitor.done();
        }
        return Status.OK_STATUS;
    }

    @Override
    public void run() {
        // Called back in UI thread

        if ( (mMsgResult != null) && !StoredProcUtilities.handleMsgOut2(mMsgResult, "com.ibm.datatools.aqt.dse") ) {
            // When the message handler returns false, the success dialog is skipped.
            return;
        }

        // Reached when there is no message result or the handler accepted it.
        SuccessMessageDialog.openSuccess(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                Messages.MigrateAcceleratorJob_SucessTitle,
                NLS.bind(Messages.MigrateAcceleratorJob_SuccessMessage, accelerator.getName(), profile.getName()));        
    }
}
