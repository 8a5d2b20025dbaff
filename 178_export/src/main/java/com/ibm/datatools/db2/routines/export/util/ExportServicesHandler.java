/*
 * Fetches a DB2 routine's source from the database and writes it into the routine's model,
 * reporting progress to an optional output view item. getSource stores the routine, output item
 * and message flag in fields, registers this handler as a listener on the routine's services,
 * checks the connection, then requests the source. The result arrives through actionCompleted,
 * which updates and saves the model and sets the successful field that getSource returns. Because
 * the two methods share these fields, one handler instance should serve one request at a time.
 */
package com.ibm.datatools.db2.routines.export.util;

import com.ibm.datatools.db2.routines.export.ExportPlugin;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.GetsourceActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.db.models.db2.DB2Routine;

import java.util.logging.Level;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.outputview.OutputItem;
import org.eclipse.wst.rdb.internal.outputview.OutputViewAPI;

/**
 * This class handles synchronous Services (Get Source) calls.
 * 
 */
public class ExportServicesHandler implements IActionListener {

    private DB2Routine routine;

    private OutputItem outItem = null;

    /**
     * Outcome of the last request. It is set by the failure branches of getSource or by
     * actionCompleted, and is false until one of them assigns it.
     */
    private boolean successful;

    private boolean connectionChecked = false;

    private boolean isConnectionOK;

    private String connectionError;

    private boolean showOutputViewMsgs;

    private IRoutineServices services;

    /**
     * Initiates Get Source Action. Blocks until the action has completed.
     */
    public boolean getSource(DB2Routine iroutine, OutputItem item,
            boolean showMsgsInOutView) {
        if (ExportPlugin.getTraceManager().isTraceable(
                "actions", Level.FINER)) //$NON-NLS-1$
            ExportPlugin.getTraceManager().entering(this.getClass().getName(),
                    "getSource"); //$NON-NLS-1$

        routine = iroutine;
        outItem = item;
        showOutputViewMsgs = showMsgsInOutView;
        // Messages go to the output view only when they are enabled and an item was given; every
        // later message uses the same guard.
        if (showMsgsInOutView && outItem != null) {
            OutputViewAPI.getInstance().showMessage(outItem,
                    ExportPluginMessages.WARNING_SOURCE_NOT_FOUND_LOCALLY, true);
            OutputViewAPI.getInstance().showMessage(outItem,
                    ExportPluginMessages.D_GET_SOURCE, true);
        }

        services = ServicesAPI.getServices(routine);
        // The handler must be registered before the request so that actionCompleted is delivered.
        // It is removed again only when a GetsourceActionEvent arrives.
        services.addListener(this);
        BuildOptions options = new BuildOptions();
        // Runs the request in the caller's thread, so actionCompleted can set successful before it
        // is read at the end of this method.
        options.setDoInSeparateThread(false);

        ConnectionInfo _conInfo = DatabaseResolver
                .determineConnectionInfo(iroutine);
        // While connectionChecked is false, the connection is re-established on every call, and
        // that result decides whether the source is requested.
        if (!connectionChecked) {
            if (Utility.reestablishConnection(_conInfo, false, true)) {
                isConnectionOK = true;
            } else {
                isConnectionOK = false;
            }
        }
        if (isConnectionOK) {
            try {
                // On normal completion, successful is assigned in actionCompleted, not here.
                services.getSource(options);
            } catch (Exception e) {
                // A thrown request marks the output item as failed.
                if (showMsgsInOutView && outItem != null) {
                    OutputViewAPI.getInstance().updateStatus(outItem,
                            IStatus.ERROR, true);
                    OutputViewAPI.getInstance().showMessage(item,
                            ExportPluginMessages.D_GET_SOURCE, true);
                }
                successful = false;
            }
        } else {
            // After a connection failure, the stored connection error is shown only when
            // connectionChecked is set; otherwise the call just returns false.
            if (showMsgsInOutView && outItem != null && connectionChecked) {
                OutputViewAPI.getInstance().updateStatus(outItem,
                        IStatus.ERROR, true);
                OutputViewAPI.getInstance().showMessage(outItem,
                        connectionError, true);
            }
            successful = false;
        }
        if (ExportPlugin.getTraceManager().isTraceable(
                "actions", Level.FINEST)) //$NON-NLS-1$
            ExportPlugin.getTraceManager()
                    .logp(Level.FINEST,
                            this.getClass().getName(),
                            "getSource()", "successful: {0}", new Boolean(successful)); //$NON-NLS-1$ //$NON-NLS-2$
        if (ExportPlugin.getTraceManager().isTraceable(
                "actions", Level.FINER)) //$NON-NLS-1$
            ExportPlugin.getTraceManager().exiting(this.getClass().getName(),
                    "getSource"); //$NON-NLS-1$
        // Returns the value left by actionCompleted or by one of the failure branches above.
        return successful;
    }

    /**
     * Called when a Service Task has completed.
     */
    public void actionCompleted(Object actionResults, ActionEvent event) {
        // Events of any other type leave the listener registered and count as a failure.
        if (event instanceof GetsourceActionEvent) {
            services.removeListener(this);
            GetsourceActionEvent getSourceEvt = (GetsourceActionEvent) event;
            // Only event code 2 is handled as a returned source, with actionResults cast to the
            // routine body text.
            if (getSourceEvt.getActionEventCode() == 2) {
                String body = (String) actionResults;
                boolean isSQLJ = getSourceEvt.isSQLJ();
                String packageName = getSourceEvt.getDB2PackageName();
                try {
                    // A failure to update the model or to save it makes the result false.
                    Utility.updateObject(routine, body, isSQLJ, packageName);
                    // If saving fails, the error is logged and the result becomes false, but the
                    // event message is still shown and the model keeps the new body.
                    boolean saved = true;
                    try {
                        RoutinePersistence.save(routine.eResource());
                    } catch (Exception e) {
                        ExportPlugin.getPlugin().writeLog(IStatus.ERROR, 0,
                                e.getMessage(), e);
                        saved = false;
                    }
                    if (showOutputViewMsgs && outItem != null)
                        OutputViewAPI.getInstance().showMessage(outItem,
                                event.getMessage(), false);
                    // For example, a successful update followed by a failed save leaves successful
                    // false.
                    successful = saved;
                } catch (Exception e) {
                    // Covers a failure to update the model; the save is skipped and the failure is
                    // logged.
                    if (showOutputViewMsgs && outItem != null)
                        OutputViewAPI.getInstance().showMessage(outItem,
                                event.getMessage(), false);
                    ExportPlugin.getPlugin().writeLog(IStatus.ERROR, 0,
                            e.getMessage(), e);

                    successful = false;
                }
            } else {
                if (showOutputViewMsgs && outItem != null)
                    OutputViewAPI.getInstance().showMessage(outItem,
                            event.getMessage(), false);

                successful = false;
            }
        } else {
            if (showOutputViewMsgs && outItem != null)
                OutputViewAPI.getInstance().showMessage(outItem,
                        event.getMessage(), false);
            successful = false;
        }
    }

    /**
     * Called as status about the current state of the service is made available.
     */
    public void actionStatusChanged(ActionEvent event) {
        // Null or empty status messages are skipped. Status messages are shown with the last
        // argument true, while completion messages pass false.
        if (event.getMessage() != null && event.getMessage().length() > 0) {
            if (showOutputViewMsgs && outItem != null)
                OutputViewAPI.getInstance().showMessage(outItem,
                        event.getMessage(), true);
        }
    }
}
