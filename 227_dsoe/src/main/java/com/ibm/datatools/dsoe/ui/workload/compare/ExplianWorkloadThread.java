/*
 * Background thread that defines an explain task for a workload, looked up by its name, and
 * schedules that task in the client, reporting progress and the outcome to the job handler that
 * runs it. Success is signalled with a notification that has no data set, failure with one whose
 * data holds the exception, and the task connection is released in either case.
 */
package com.ibm.datatools.dsoe.ui.workload.compare;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListStatementThread;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.Properties;

import org.eclipse.core.runtime.jobs.Job;

public class ExplianWorkloadThread extends WorkloadListStatementThread implements
		Notifiable {

	private static final String CLASS_NAME = ExplianWorkloadThread.class.getName();


	private Job job;

	private Notification notification;

	private String name;

	private Workload workload;

	private IContext context;

	public ExplianWorkloadThread(IContext c, WorkloadSubsystem subsystem,
			Workload w) {
		super(subsystem, w);
		this.setName("Define Explain Task Thread"); //$NON-NLS-1$
		this.name = w.getName();
		this.context = c;
		this.workload = w;
	}

	/**
	 * Notifications sent to this thread are ignored.
	 */
	public void notify(Notification notification) {

	}

	public void run() {
		
		// The caller must be an OSCJobHandler, because it receives both the progress sub-task
		// names and the final notification.
		final OSCJobHandler caller = (OSCJobHandler) this.getCaller();

		try {

			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run","Begin to define explain task"); //$NON-NLS-1$ //$NON-NLS-2$
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run","Workload name: " + this.name); //$NON-NLS-1$ //$NON-NLS-2$
			caller.subTask(OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK);
			// The task is defined by workload name with ExplainType.EXPLAIN_ALL,
			// ConsolidateAccessPlan.KEEP and empty properties.
			Task task = WorkloadControlCenterFacade.createExplainTask(
					this.getTaskConnection(), this.name, ExplainType.EXPLAIN_ALL, null,
					null, ConsolidateAccessPlan.KEEP, new Properties());
			caller.subTask(OSCUIMessages.PROGRESS_REFRESH_TASK_LIST);
			task.scheduleInClient();
			// Reached only when both creation and scheduling succeed; unlike the failure
			// notifications below, this one is given no data.
			caller.notify(new Notification());
		} catch (DSOEException e) {

			// DSOEException and every other Exception are reported the same way: the exception
			// becomes the notification data and the run ends.
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);

			return;
		} catch (Exception e) {

			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);

			return;
		} finally {
			// Runs after success and after either catch's return, so the task connection is
			// released on every path.
			this.releaseConnection();
		}

	}

}
