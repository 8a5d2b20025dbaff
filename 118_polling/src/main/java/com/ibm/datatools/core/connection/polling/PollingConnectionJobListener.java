package com.ibm.datatools.core.connection.polling;

import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;

/**
 * This class is invoked when the connection is polled.
 * It has the ability to inform the UI, there is a problem with the connection and
 * it is able to tell the Job responsible for polling the connection to continue
 * polling.
 * 
 *
 */
public class PollingConnectionJobListener extends JobChangeAdapter {
	
	private long startTime;
	private PollingConnection pollingConnection;
	
	public PollingConnectionJobListener(PollingConnection pollingConnection) {
		// Taken at construction so the first logged interval covers the time since the listener
		// was created.
		this.startTime = System.currentTimeMillis();
		this.pollingConnection = pollingConnection;
	}

	public void done(IJobChangeEvent event) {
		
		Activator.log(Activator.TRACE.EXIT, this, pollingConnection.getConnectionProfile().getName(), "Polling Connection Job complete"); //$NON-NLS-1$
		
		long endTime = System.currentTimeMillis();
		
		Activator.log(Activator.TRACE.EXIT, this, pollingConnection.getConnectionProfile().getName(), "TIME SINCE LAST CHECK: " + calculateTimePassed(endTime)); //$NON-NLS-1$
		
		// A WARNING result means the connection was found invalid and starts lost-connection
		// handling; CANCEL_STATUS only logs, so polling is not rescheduled after a cancel.
		if (event.getResult().isOK()) {
			pollingConnection.continueConnectionPollingJob(true, null);
		}
		else if (event.getResult().getSeverity() == IStatus.WARNING) {
			pollingConnection.handleDetectedLostConnection(event.getResult().getException(), false);
		}
		else if (event.getResult() ==  Status.CANCEL_STATUS) {
			Activator.log(Activator.TRACE.INFO, this, pollingConnection.getConnectionProfile().getName(), "Polling Connection Job cancelled"); //$NON-NLS-1$
		}
		
		// Each done() measures from the previous completion, giving the time between checks.
		startTime = endTime;
	}
	
	private String calculateTimePassed(long endTime){
		long difference = endTime - startTime;		
		// Whole minutes plus the leftover seconds, e.g. 125000 ms gives "2 min, 5 sec".
		return String.format("%d min, %d sec", 	TimeUnit.MILLISECONDS.toMinutes(difference), TimeUnit.MILLISECONDS.toSeconds(difference) 
				- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(difference)) );
	}
}
