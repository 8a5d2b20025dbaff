package com.ibm.datatools.core.connection.polling;

import com.ibm.datatools.core.connection.polling.i18n.Messages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;

/**
 * This class listens to the SoftConnectJob that is attempting to restablish
 * the lost connection with the server
 * 
 *
 */
public class SoftConnectJobListener extends JobChangeAdapter {

	protected PollingConnection pollingConnection;

	// Messages
	protected static String CONNECTION_ATTEMPT_TO = Messages.Polling_CONNECTION_ATTEMPT_TO;
	protected static String IS_SUCCESSFUL = Messages.Polling_IS_SUCCESSFUL;
	protected static String CONTEXT_REFRESH = Messages.Polling_CONTEXT_REFRESH;
	protected static String SPACE = " "; //$NON-NLS-1$

	/**
	 * @param pollingConnection the polling connection whose reconnect job is observed
	 */
	public SoftConnectJobListener(PollingConnection pollingConnection) {
		this.pollingConnection = pollingConnection;
	}

	public void done(IJobChangeEvent event) {

		// reset the finished reconnect job so that the polling job can
		// resume
		pollingConnection.resetSoftConnectJob();

		IStatus status = event.getResult();

		// if successful, inform the polling job to continue looping
		if (status.isOK()) {

			Activator.log(
					Activator.TRACE.EXIT,
					this,
					pollingConnection.getConnectionProfile().getName(),
					"Polling Connection Job is waking up"); //$NON-NLS-1$

			String message = CONNECTION_ATTEMPT_TO + SPACE
					+ pollingConnection.getConnectionProfile().getName()
					+ SPACE + IS_SUCCESSFUL + SPACE + CONTEXT_REFRESH;

			PollingConnectionStatus.logInfo(message);

			pollingConnection.continueConnectionPollingJob(true, null);

		} else {

			Activator.log(Activator.TRACE.EXIT, this, pollingConnection
					.getConnectionProfile().getName(), "Reconnect failed"); //$NON-NLS-1$
			// The failure's exception is passed on; it is the SQLException built by the reconnect
			// job.
			pollingConnection.continueConnectionPollingJob(false,
					(Exception) event.getResult().getException());
		}

	}

}
