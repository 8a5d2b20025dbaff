/*
 * Runs as a user-visible background job that connects each given connection profile in turn. It
 * reports progress on a 100-unit scale, divided evenly among the profiles.
 */
package com.ibm.datatools.core.connection.polling.ui.model;

import com.ibm.datatools.core.connection.polling.ui.i18n.Messages;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ReconnectionJob extends Job {

	private Object[] profiles;
	private static String RECONNECTING_PROFILES = Messages.PollingUI_RECONNECTING_PROFILES;
	private static String CONNECTING = Messages.PollingUI_CONNECTING;
	
	/**
	 * @param profiles
	 */
	public ReconnectionJob(Object[] profiles) {
		super(RECONNECTING_PROFILES);
		setSystem(false);
		// A user job shows a progress dialog, and INTERACTIVE priority schedules it ahead of
		// longer background jobs.
		setUser(true);
		setPriority(Job.INTERACTIVE);
		this.profiles = profiles;
	}
	
	
	protected IStatus run(IProgressMonitor monitor) {
		
		IStatus resultStatus = Status.OK_STATUS;
		
		if (!monitor.isCanceled() ){
			
			// Setup the monitoring parms
			int total = 100;
			int worked = 0;
			int subTask = 0;

			// A null or empty array completes at once with OK status.
			if (profiles == null || profiles.length == 0){
				monitor.done();
				return resultStatus;
			}
			
			// Integer division drops the remainder. With 3 profiles each step is 33, so only 99 of
			// 100 units are reported.
			subTask = total/profiles.length;
			monitor.beginTask(RECONNECTING_PROFILES + "..." , total);
			
				for (Object profile : profiles) {
					// Elements that are not profiles still advance the progress by one step.
					if (profile instanceof IConnectionProfile){
						IConnectionProfile conn = (IConnectionProfile)profile;
						monitor.subTask(CONNECTING + " " + conn.getName());
						conn.connect(null);
					}
					if (worked > 100) {
						worked = 100;
					}
					monitor.worked(subTask);
					
					worked = worked + worked + subTask;
				
			}
			monitor.done();
		}
		else{
			// Cancellation is checked only before the loop starts.
			resultStatus = Status.CANCEL_STATUS;
		}
		
		return resultStatus;
	}

}
