package com.ibm.datatools.dsoe.wcc.task;

import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;

/**
 * The caller an analyze or compare task hands to a workload processor: it keeps the exception a
 * processor reports in a notification's data, for the task to record once the processor ends.
 */
public class AnalyzeTaskCaller implements Notifiable {
	private Exception exception;

	public void notify(Notification notification) {
		if (notification != null && notification.data instanceof Exception) {
			exception = (Exception) notification.data;
		}
	}

	/**
	 * @return the last exception a processor reported, or null
	 */
	public Exception getException() {
		return exception;
	}
}
