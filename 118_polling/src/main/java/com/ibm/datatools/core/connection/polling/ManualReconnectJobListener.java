/*
 * Reacts to the end of a manual reconnect job: on success it restarts polling or reports the
 * connection valid, and on failure it disconnects the profile.
 */
package com.ibm.datatools.core.connection.polling;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;

/**
 * Listener for {@link SoftConnectJob}
 * 
 *
 */
public class ManualReconnectJobListener extends SoftConnectJobListener
{

    public ManualReconnectJobListener(PollingConnection pollingConnection)
    {
        super(pollingConnection);
    }

    /**
     * Overridden to handle the manual reconnect result
     */
    @Override
    public void done(IJobChangeEvent event)
    {
        // Cleared first, whatever the outcome, so that the pending-job guard in PollingConnection
        // lets later reconnects be scheduled again.
        pollingConnection.resetSoftConnectJob();
        IStatus status = event.getResult();
        if (status.isOK())
        {
            Activator.log(Activator.TRACE.EXIT, this, pollingConnection.getConnectionProfile().getName(), 
                "Polling Connection Job is waking up after soft reconnect"); //$NON-NLS-1$
            String message = CONNECTION_ATTEMPT_TO + SPACE + pollingConnection.getConnectionProfile().getName()
                    + SPACE + IS_SUCCESSFUL + SPACE + CONTEXT_REFRESH;
            PollingConnectionStatus.logInfo(message);
            // Restarts polling when the interval is above zero; otherwise it only reports
            // CONNECTION_VALID.
            pollingConnection.completeManualReconnection();
        }
        else
        {
            Activator.log(Activator.TRACE.EXIT, this, 
                pollingConnection.getConnectionProfile().getName(), 
                    "Soft Reconnect failed. Nothing else to do"); //$NON-NLS-1$
            // Fires MANUAL_RECONNECT_FAILED with the job's exception, then disconnects the
            // profile.
            pollingConnection.disconnect(status.getException());
        }
    }

}
