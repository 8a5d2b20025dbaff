package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.trace.SpTraceMgr;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.CControlCommand;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfigUpdate;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MMessage;
import com.ibm.datatools.aqt.isaomodel2.MSeverity;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceConfig;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * This job configures the tracing of accelerator server and stored procedure as well.<br>
 * It consists of the following steps:<br>
 * <ol>
 *   <li> Read the current settings to show as defaults in the wizard</li>
 *   <li> Show the dialog to the user.</li>
 *   <li> Import sp profiles to stored procedure profile manager</li>
 *   <li> Update the settings of stored procedure and accelerator server.</li>
 *   <li> Refresh the node of the accelerator.</li>
 * </ol>
 */
public class ConfigureTraceJob2 extends Job implements Runnable {

    /**
     * Drives the Runnable side: SHOW_DLG opens the dialog, SHOW_RESULT reports the update outcome,
     * CANCEL is set by the dialog to stop the job.
     */
    private enum Step {
        SHOW_DLG, SHOW_RESULT, CANCEL
    }

    /**
     * The following members are set by the constructor.
     */
    private Accelerator mAccelerator;

    /**
     * The following members are filled out by {@link #run(IProgressMonitor)}
     * They are read and used by {@link ConfigureTraceJob2#showDlg()}
     */
    private CTraceConfig mAccelCurrentTraceCfg;

    /**
     * Set only when the current accelerator trace config could not be read; the dialog receives it
     * in place of a config.
     */
    private String mAccelError;
    private String[] mSpProfileNames;
    private String mSpCurrentProfileName;
    private String mSpDefaultProfileName;

    /**
     * The following members are assigned values by {@link #showDlg()}
     * They are read and used by {@link ConfigureTraceJob2#run(IProgressMonitor)}
     */
    private CTraceConfigUpdate mAccelUpdateTraceCfg;
    /**
     * Null or empty when the user imported nothing; only a non-empty map is passed to SpTraceMgr.
     */
    private Map<String, MSpTraceConfig> mSpProfilesToImport;

    private Step mStep;

    /**
     * One-element array so the stored procedure call can hand back its message result through an
     * out parameter.
     */
    private StoredProcUtilities.MessageResult[] mMsgRes =
            new StoredProcUtilities.MessageResult[1];

    private final IConnectionProfile conProfile;

    private final ConnectionManager conMgr;

    private StoredProcUtilities spUtils;

    private StoredProcVersion storedProcVer;



    public ConfigureTraceJob2(String name, Accelerator accelerator) {
        super(name);
        this.mAccelerator = accelerator;

        this.conProfile = mAccelerator.getParent().getProfile();
        this.storedProcVer = mAccelerator.getStoredProcInterfaceVersion();
        this.conMgr = DatabaseLookupService.lookup(ConnectionManager.class)
                .forConnectionProfile(conProfile);
        this.spUtils = DatabaseLookupService.lookup(StoredProcUtilities.class)
                .forConnectionProfile(conProfile);
    }

    /**
     * This runs outside UI thread.
     */
    @Override
    protected IStatus run(IProgressMonitor monitor) {

        // 1 connection user name
        // 1 accelerator
        // 1 stored procedure
        // 4 steps
        Connection con = null;
        try {
            // Seven units in total: six worked(1) calls plus one child unit for the refresh.
            SubMonitor sMonitor = SubMonitor.convert(monitor, getName(), 7);

            String cpName = conProfile.getName();
            String accelName = mAccelerator.getName();

            // Profile data is local and read before any connection is made, so a failing
            // connection still leaves the dialog model filled.
            SpTraceMgr mgr = SpTraceMgr.getMgr();
            mSpProfileNames = mgr.getProfileNames();
            mSpCurrentProfileName = mgr.getProfileName(cpName, accelName);
            mSpDefaultProfileName = mgr.getDefaultProfileName();

            sMonitor.worked(1);
            if(sMonitor.isCanceled())
                return Status.CANCEL_STATUS;

            // (1) Read the current settings
            try {
                con = conMgr.createSQLConnection(conProfile);
                mAccelCurrentTraceCfg = spUtils.callAccelCtrlAccelSPGetTraceCfg(
                        storedProcVer, con, cpName, accelName, null, mMsgRes);
                // Assumes the call always fills mMsgRes[0]; the caller name is attached for later
                // message handling.
                mMsgRes[0].setParam("CallerName", getName()); //$NON-NLS-1$
            } catch (CoreException e) {
                // Any failure to connect or read ends the job here, before the dialog is shown.
                return e.getStatus();
            } catch(Exception e) {
                return new  DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", //$NON-NLS-1$
                            e.getLocalizedMessage(), e);
            }

            // A null config is not fatal: the dialog still opens, showing mAccelError instead of
            // current settings.
            if(mAccelCurrentTraceCfg == null) {
                if(mMsgRes[0] != null && mMsgRes[0].mMsgOut != null) { // 1. Try to compose an error from messages
                    StringBuilder sb = new StringBuilder();
                    for(MMessage msg : mMsgRes[0].mMsgOut.getMessage()) {
                        MSeverity severity = msg.getSeverity();
                        // Only ERROR and SEVERE texts go into the message; informational and
                        // warning texts are dropped.
                        switch(severity) {
                        case ERROR:
                        case SEVERE:
                            sb.append("\n - ").append(msg.getText()); //$NON-NLS-1$
                            break;
                        case INFORMATIONAL:
                        case WARNING:
                        default:
                            break;
                        }
                    }
                    // If no message qualified, the generic text below is used instead of an empty
                    // prefix.
                    if(sb.length() > 0) {
                        sb.insert(0, DSEMessages.ConfigureTraceJob2_CoudntReadBecause);
                        mAccelError = sb.toString();
                    }
                }
                if(mAccelError == null) {   // 2 Use generic error message
                    mAccelError = DSEMessages.ConfigureTraceJob2_CouldntRead;
                }
            }

            sMonitor.worked(1);
            if(sMonitor.isCanceled())
                return Status.CANCEL_STATUS;

            // (2) Network I/O ends here.
            // Run next step on UI thread and wait for it to finish.
            mStep = Step.SHOW_DLG;
            // syncExec blocks this job until showDlg returns, so the fields it sets are visible on
            // return and mStep tells whether the user cancelled.
            PlatformUI.getWorkbench().getDisplay().syncExec(this);

            if(mStep == Step.CANCEL) {
                return Status.CANCEL_STATUS;
            }

            sMonitor.worked(1);
            if(sMonitor.isCanceled())
                return Status.CANCEL_STATUS;

            // (3) Save the stuff persistently
            mMsgRes[0] = null;
            try {
                if(mSpProfilesToImport != null && mSpProfilesToImport.size() > 0) {
                    SpTraceMgr.getMgr().addSpTraceProfiles(mSpProfilesToImport);
                }
                if(mSpCurrentProfileName != null) {
                    mgr.setProfileName(cpName, accelName, mSpCurrentProfileName);
                }
            } catch(IOException e) {
                StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", //$NON-NLS-1$
                		NLS.bind(AqtErrorMessages.AQT00059I, e.getLocalizedMessage()), e));
            }

            sMonitor.worked(1);
            if(sMonitor.isCanceled())
                return Status.CANCEL_STATUS;

            if(con != null) {
                // A null update means the dialog produced no accelerator change, so no control
                // command is sent.
                if(mAccelUpdateTraceCfg == null) {
                    // Nothing to do
                } else {    // (4) Do network I/O to update the settings on both accelerator server and sp
                    CControlCommand cmd = IsaoModelFactory.eINSTANCE.createCControlCommand();
                    cmd.setVersion(storedProcVer.CTRL_CMD_VER);
                    cmd.setSetTraceConfig(mAccelUpdateTraceCfg);
                    try {
                        mMsgRes[0] = spUtils.callAccelControlAcceleratorSP(storedProcVer, con, cpName, accelName, cmd, null);
                        mMsgRes[0].setParam("CallerName", getName()); //$NON-NLS-1$
                    } catch(Exception e) {
                        StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", //$NON-NLS-1$
                                NLS.bind(AqtErrorMessages.AQT00060I, e.getLocalizedMessage()), e));
                    }
                }
            }

            sMonitor.worked(1);

            // (5) Show the result
            this.mStep = Step.SHOW_RESULT;
            // asyncExec does not wait, so the refresh and connection close run alongside the
            // result display; mMsgRes[0] is not written again after this point.
            PlatformUI.getWorkbench().getDisplay().asyncExec(this);

            sMonitor.worked(1);

            // refresh the node of the accelerator
            try {
                // Refresh failures are swallowed so they cannot hide the result of the update.
                Refresher.refreshAccelerator(mAccelerator, con, cpName, false, sMonitor.newChild(1));
            } catch (Exception e) {
                // ignore
            }

            monitor.done();
        } finally {
            // Runs on every return path, including cancel and early errors.
            if(con != null) {
                try {
                    con.close();
                } catch(SQLException e) {
                }
            }
        }
        return Status.OK_STATUS;
    }

    @Override
    public void run() {
        // Runnable entry point, called on the UI thread by syncExec or asyncExec, picking the work
        // from mStep.
        switch(this.mStep) {
        case SHOW_DLG:
            showDlg();
            break;
        case SHOW_RESULT:
            if(mMsgRes[0] != null)
                StoredProcUtilities.handleMsgOut2(mMsgRes[0], "com.ibm.datatools.aqt.dse"); //$NON-NLS-1$
            break;
        default:
            break;
        }
    }

    /**
     * Must run on UI thread.<br>
     * This method is called from {@link #run()}.
     */
    private void showDlg() {
        ConfigureTraceDlg2 dlg = new ConfigureTraceDlg2(
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
        dlg.setCurrentTraceCfg(mAccelCurrentTraceCfg);
        dlg.setAccelError(mAccelError);
        dlg.setAccelVersion(mAccelerator.getStoredProcInterfaceVersion());
        dlg.setSpModel(mSpProfileNames, mSpCurrentProfileName, mSpDefaultProfileName);
        // Anything other than OK, including closing the window, counts as cancel.
        if(dlg.open() != Dialog.OK) {
            mStep = Step.CANCEL;
        } else {
            // save off the results
            mAccelUpdateTraceCfg = dlg.getUpdateTraceConfig();
            mSpCurrentProfileName = dlg.getSpCurrentProfileName();
            mSpProfilesToImport = dlg.getSpProfilesToImport();
        }
    }
}
