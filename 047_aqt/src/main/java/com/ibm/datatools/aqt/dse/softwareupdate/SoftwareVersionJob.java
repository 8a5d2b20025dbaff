/*
 * Activates an already deployed software version on an accelerator as a background job that cannot
 * be cancelled. run opens a SQL connection from the accelerator's connection profile. For the
 * replication-engine package target it first refreshes the accelerator information and checks the
 * replication state. It then builds a maintenance command, calls the update stored procedure and
 * refreshes the accelerator again. When activateAccelTargetVersion returns true, the job hands
 * itself to the UI thread, where its Runnable.run shows an information dialog. Once opened, the
 * connection is closed in a finally block on every exit path.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.utilities.AccelRefresher;
import com.ibm.datatools.aqt.isaomodel2.CGetDeployedPackagesScope;
import com.ibm.datatools.aqt.isaomodel2.CReplicationInfo;
import com.ibm.datatools.aqt.isaomodel2.CReplicationState;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.isaomodel2.SApplyType;
import com.ibm.datatools.aqt.isaomodel2.SPackageTarget;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;
import com.ibm.datatools.aqt.isaomodel2.STargetVersion;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.ui.widgets.MessageDialogWithToggle2;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The class is a Job and also a Runnable, so the same instance can be passed to Display.asyncExec
 * to show the closing dialog on the UI thread after the job thread finishes activation.
 */
public class SoftwareVersionJob
        extends UncancelableJob
        implements Runnable {
    private final Accelerator accelerator;
    /**
     * Single-element holder for message output, created once per job and passed into
     * activateAccelTargetVersion.
     */
    private final MMessageOutput[] mMsgOut = new MMessageOutput[1];
    private final StoredProcUtilities storedProcUtilities;

    /**
     * The target version, package target and database are set only in the constructor and are then
     * read by run.
     */
    private STargetVersion targetVersion;
    private Database database;
    private SPackageTarget packageTarget;
    @Override
    protected IStatus run(final IProgressMonitor monitor) {
        // The total of 50 progress units is reported as 10 after the connection opens and 30 after
        // activation, before monitor.done is called.
        final SubMonitor localMonitor = SubMonitor.convert(monitor, getName(), 50);
        Connection connection = null;
        try {
            // initiate/open connection
            IConnectionProfile iconnProfile = accelerator.getParent()
                    .getProfile();
            try {
                // The connection manager is looked up for the database that the constructor
                // derived from the accelerator. A CoreException here ends the job with that
                // exception's status before any stored procedure runs.
                ConnectionManager connectionManager = DatabaseLookupService.lookup(ConnectionManager.class).forDatabase(database);
                connection = connectionManager.createSQLConnection(iconnProfile);
                // worked till now 10
                localMonitor.worked(10);
            } catch (CoreException e) {
                // The connection is still null at this point, so the finally block has nothing to
                // close.
                monitor.done();
                return e.getStatus();
            }

            String profileName = iconnProfile.getName();

            // Only replication-engine updates get these checks. Other package targets go straight
            // to activation.
            if (SPackageTarget.REPLICATIONENGINE.equals(packageTarget)) {
                // extra validations for the replication engine
                try {
                    // Refreshing first makes getReplicationInfo below reflect the server's current
                    // state. A false result ends the job quietly with CANCEL_STATUS instead of an
                    // error.
                    final boolean accelRefreshSuccess = AccelRefresher.RealAcceleratorRefresher
                            .refreshAccelInfo(storedProcUtilities, connection, profileName,
                                    accelerator, false);
                    if (!accelRefreshSuccess) {
                        return Status.CANCEL_STATUS;
                    }

                    CReplicationInfo repInfo = accelerator.getReplicationInfo();
                    if (repInfo == null) {
                        StoredProcVersion confSPVersion = accelerator.getAcceleratorsStoredProcInterfaceVersion();
                        // With no replication info, the user is asked only when the
                        // stored-procedure interface version is unknown or its VER_NO is below
                        // V4PTF5's. For V4PTF5 or newer the job proceeds without a dialog, and a
                        // declined dialog cancels the job.
                        if((confSPVersion == null || (confSPVersion.VER_NO < StoredProcVersion.V4PTF5.VER_NO)) &&
                                ! askForConfirmationBecauseOfMissingReplicationInfo()) {
                            return Status.CANCEL_STATUS;
                        }
                    } else if (CReplicationState.ERROR.equals(repInfo.getState())) {
                        // An ERROR replication state gets one grace period of 40 seconds and one
                        // re-check. An InterruptedException only shortens the wait.
                        try {
                            // wait 40 sec before checking again
                            localMonitor.subTask(DSEMessages.wait_40_sec);
                            Thread.sleep(40000);
                        } catch (InterruptedException e) {
                            // ignore
                        }
                        // Clears the waiting label so later progress text does not still show the
                        // wait message.
                        localMonitor.subTask("");
                        // refresh information and check state again
                        final boolean accelRefErrFSuccess = AccelRefresher.RealAcceleratorRefresher
                                .refreshAccelInfo(storedProcUtilities, connection, profileName,
                                        accelerator, false);
                        if (!accelRefErrFSuccess) {
                            return Status.CANCEL_STATUS;
                        }

                        repInfo = accelerator.getReplicationInfo();
                        // The job stops with an error status only if the state is still ERROR
                        // after the second refresh. If the refresh leaves no replication info at
                        // all, activation continues.
                        if (repInfo != null && CReplicationState.ERROR.equals(repInfo.getState())) {
                            return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", //$NON-NLS-1$
                                    DSEMessages.the_software_update_ppp);
                        }
                    }
                } catch (SQLException e) {
                    // show error to user...
                    String message = NLS.bind(DSEMessages.apply_software_version_ppp
                            , DSEMessages.database, e.getLocalizedMessage());
                    // SQL and I/O failures during these checks both use the same message pattern,
                    // with the second argument naming the error category, database or I/O.
                    return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", message, e); //$NON-NLS-1$
                } catch (IOException e) {
                    // show error to user...
                    String message = NLS.bind(DSEMessages.apply_software_version_ppp
                            , DSEMessages.i_o, e.getLocalizedMessage());
                    return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", message, e); //$NON-NLS-1$
                }
            }

            boolean syncRequired=false;
            try {
                try {
                    // The flag is raised around the stored-procedure call so the accelerator is
                    // not refreshed while it is being updated. The finally block lowers it again
                    // even when the call throws.
                    accelerator.setCurrentlyBeingUpdatedAndShouldNotBeRefreshed(true);
                    // syncRequired takes the boolean that activateAccelTargetVersion gets from the
                    // stored-procedure message handling, and it decides the dialog at the end of
                    // run.
                    syncRequired = activateAccelTargetVersion(accelerator.getStoredProcInterfaceVersion(),
                            connection, profileName, accelerator.getName(), mMsgOut, targetVersion.getVersion());
                } finally {
                    accelerator.setCurrentlyBeingUpdatedAndShouldNotBeRefreshed(false);
                }
                // worked till now 40
                localMonitor.worked(30);
            } catch (Exception e) {
                e.getLocalizedMessage();
                // Any exception from building or running the activation command becomes an ERROR
                // status carrying the exception's localized message.
                return new DwaStatus(IStatus.ERROR
                        , "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e); //$NON-NLS-1$
            }
            try {
                // A second refresh after activation updates the accelerator model with the newly
                // active version. A failed refresh is logged through the status manager and the
                // job ends with CANCEL_STATUS, not an error.
                final boolean accelRefreshSuccess = AccelRefresher.RealAcceleratorRefresher
                        .refreshAccelInfo(storedProcUtilities, connection , profileName,
                                accelerator, false);
                if (!accelRefreshSuccess) {
                    return Status.CANCEL_STATUS;
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
                ErrorHandler.logWithStatusManager(
                        NLS.bind(DSEMessages.SOFTWAREDEPLOYJOB_CANNOT_GET_CSOURCEVERSION, accelerator.getName()),
                        e);
                monitor.done();
                return Status.CANCEL_STATUS;
            }
            monitor.done();

            if(syncRequired) {
                // asyncExec queues this job's run method on the UI thread without blocking the job
                // thread, so the dialog appears after the job may already have returned OK.
                PlatformUI.getWorkbench().getDisplay().asyncExec(this);
            }
            return Status.OK_STATUS;
        } finally {
            if(connection != null ) {
                try {
                    // Errors while closing are swallowed so they cannot replace the status already
                    // chosen.
                    connection.close();
                } catch (SQLException ignored) {
                }
            }
        }
    }

    /**
     * Static and callable from any thread. Off the UI thread it re-invokes itself through
     * syncExec, which blocks until the dialog is answered, and it passes the answer back through a
     * one-element array because the anonymous Runnable cannot assign a local variable.
     */
    public static boolean askForConfirmationBecauseOfMissingReplicationInfo() {
        Display display = PlatformUI.getWorkbench().getDisplay();
        if(!Thread.currentThread().equals(display.getThread())) {
            final boolean[] ret = new boolean[1];
            display.syncExec(new Runnable() {
                @Override
                public void run() {
                    ret[0] = SoftwareVersionJob.askForConfirmationBecauseOfMissingReplicationInfo();
                }
            });
            return ret[0];
        }

        // On the UI thread this opens the OK/Cancel warning with its acknowledgement toggle. run
        // treats a false return as the user declining and cancels the job.
        return MessageDialogWithToggle2.openOkCancelWarning(
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                DSEMessages.SoftwareVersionJob_SOFTWARE_VERSION_ACTIVATION, DSEMessages.replication_status_missing_warning,
                DSEMessages.I_have_already_observed_the_instructions_above_and_want_to_continue);
    }

    /**
     * Runs on the UI thread via asyncExec from the job. The name falls back to the literal
     * "unknown" when no accelerator is set.
     */
    @Override public void run() {
        String acceleratorName = "unknown"; //$NON-NLS-1$
        if(accelerator != null) {
            acceleratorName = accelerator.getName();
        }

        MessageDialog.openInformation(
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                DSEMessages.SoftwareVersionJob_SOFTWARE_VERSION_ACTIVATION,
                NLS.bind(DSEMessages.SOFTWAREVERSIONJOB_ACTIVATE_CONFIRMATION, acceleratorName));
    }

    /**
     * The accelerator must be non-null because the constructor dereferences it. The database is
     * its parent's parent, and the stored-procedure utilities are looked up for that database once
     * and reused by every call in run.
     */
    public SoftwareVersionJob(final String name,
            final Accelerator accelerator,
            final STargetVersion targetVersion,
            final SPackageTarget packageTarget) {
        super(name);
        this.accelerator = accelerator;
        this.targetVersion = targetVersion;
        this.packageTarget=packageTarget;
        database = this.accelerator.getParent().getParent();
        storedProcUtilities = DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(database);
    }

    /**
     * Uses the specified connection in order to determine the source products information.
     *
     * @param callerName
     *            A caller name to be set in the returned message
     * @param connection
     *            An existing connection
     * @param profileName
     *            A Connection profile name to be used for the stored procedure call
     * @param storedProcUtilities
     *            A service, which provides stored procedure calling capabilities
     * @param accelerator
     *            A accelerator to be used for the calls
     * @param scope
     *            The scope of the deployed packages to be queried
     * @return The list of the source products information, or <code>null</code> if the call failed
     * @throws IOException
     *             if the stored procedure call fails with an I/O error
     * @throws SQLException
     *             if running the stored procedure fails or on connection errors.
     */
    public static EList<SSourceVersion> getSourceVersion(final String callerName,
            final Connection connection,
            final String profileName,
            final StoredProcUtilities storedProcUtilities,
            final AbstractAccelerator accelerator,
            final CGetDeployedPackagesScope scope) throws IOException, SQLException {
        // Queries the deployed packages within the given scope through the accelerator's own
        // stored-procedure interface version and name.
        StoredProcUtilities.UpdateSoftwareResult update = storedProcUtilities.callAccelUpdateSoftwareGetDeployedPackages(
                accelerator.getStoredProcInterfaceVersion(), connection,
                profileName, accelerator.getName(), scope);
        // The CallerName parameter is set on the message result before handling, so any reported
        // message can name the caller passed in.
        update.mMsgRes.setParam("CallerName", callerName); //$NON-NLS-1$
        // The list is returned only when handleMsgOut2 with ERROR severity reports true. Otherwise
        // the caller gets null instead of an exception.
        if (StoredProcUtilities.handleMsgOut2(update.mMsgRes,
                IStatus.ERROR, "com.ibm.datatools.aqt.dse")) { //$NON-NLS-1$
            return update.mSWUpdateresult.getSourceProductVersion();
        }
        // else
        return null;
    }

    /**
     * Builds a maintenance command whose version comes from the source interface version, with an
     * apply part naming the version string to activate. It then calls the update stored procedure
     * and returns the message-handling result, which run uses as syncRequired.
     */
    private boolean activateAccelTargetVersion(final StoredProcVersion sourceSPVersion,
            final Connection connection,
            final String profileName,
            final String acceleratorName,
            final MMessageOutput[] mMsgOut,
            final String version) throws SQLException, IOException {
        // Create SSoftwareMaintenanceCommand with an SApplyType part activating the deployed package
        SSoftwareMaintenanceCommand cmd = IsaoModelFactory.eINSTANCE
                .createSSoftwareMaintenanceCommand();
        cmd.setVersion(sourceSPVersion.SOFTWARE_MAINT_CMD_VER);
        SApplyType applyType = IsaoModelFactory.eINSTANCE
                .createSApplyType();
        applyType.setVersion(version);
        // The package target is included only for command versions whose value is at least 1. For
        // value 0 the apply part carries just the version string.
        if(sourceSPVersion.SOFTWARE_MAINT_CMD_VER.getValue() >= 1) {
            applyType.setTarget(packageTarget);
        }
        cmd.setActivateDeployedPackage(applyType);

        StoredProcUtilities.UpdateSoftwareResult update = storedProcUtilities.callAccelUpdateSoftware(sourceSPVersion,
                connection, profileName, accelerator.getName(), cmd, null);
        // The job's name is set as CallerName, so any message shown names this job.
        update.mMsgRes.setParam("CallerName", getName()); //$NON-NLS-1$
        return StoredProcUtilities.handleMsgOut2(update.mMsgRes,"com.ibm.datatools.aqt.dse"); //$NON-NLS-1$
    }
}
