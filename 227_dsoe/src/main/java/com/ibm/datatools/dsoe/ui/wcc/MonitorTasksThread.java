/*
 * Runs a monitor task off the UI thread for the monitor view: it lists workloads, or stops the
 * subsystem's monitor and then lists. When it finishes it notifies the caller with an empty
 * Notification. On any exception it notifies the caller with a Notification whose data holds the
 * exception.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

/**
 * This class implements list workload in Monitor View
 *
 */
public class MonitorTasksThread extends ListWorkloadThread
{
	protected MonitorView monitorview;
	protected boolean refreshWorkloadView;
	protected String workloadProjectName;
	protected Subsystem subsystem;

	/**
	 * Task codes passed to the three-argument constructor to choose the branch in run.
	 */
	public static final int LIST_MONITOR = 0;
	public static final int STOP_MONITOR = 1;
	public static final int RESTART_MONITOR = 2;

	/**
	 * RESTART_MONITOR and any unknown code reach the default branch, which only lists.
	 */
	private int type;

	/**
	 * Defaults to listing, with view refresh on and an empty project name.
	 */
	public MonitorTasksThread(MonitorView monitor, Subsystem subsystem) {
		super(subsystem);
		this.monitorview = monitor;
		this.subsystem = subsystem;
		this.refreshWorkloadView = true;
		this.workloadProjectName = "";
		this.type = LIST_MONITOR;
	}

	public MonitorTasksThread(MonitorView monitor, Subsystem subsystem, int type)
	{
		super(subsystem);
		setName("List Monitor Thread");
		this.monitorview = monitor;
		this.subsystem = subsystem;
		this.refreshWorkloadView = true;
		this.workloadProjectName = "";
		this.type = type;
	}

	/**
	 * Lets the caller set refresh behaviour and project name; the task is always a listing.
	 */
	public MonitorTasksThread(MonitorView monitorview, Subsystem subsystem, boolean refreshWorkloadView, String workloadProject) {
		super(subsystem);
		this.monitorview = monitorview;
		this.subsystem = subsystem;
		this.refreshWorkloadView = refreshWorkloadView;
		this.workloadProjectName = workloadProject;
		this.type = LIST_MONITOR;
	}

	public void run()
	{
		try
		{
			switch (this.type)
			{
				case LIST_MONITOR:
					listWorkload();
					break;
				// After stopping, control falls into default so the list reflects the stop. If the
				// stop throws, the list is not reloaded.
				case STOP_MONITOR:
					stopMonitor();
					// falls through to refresh the list after stopping
				default: {
					listWorkload();
				}
			}

			// A Notification with no data marks success; the catch blocks put the exception in
			// data.
			this.getCaller().notify(new Notification());// finish
		}
		catch (DSOEException e)
		{
			Notification notification = new Notification();
			notification.data = e;
			this.getCaller().notify(notification);
		}
		catch (Exception e)
		{
			Notification notification = new Notification();
			notification.data = e;
			this.getCaller().notify(notification);
		}
	}

	/**
	 * On any failure the stop is recorded as unsuccessful and the subsystem's monitor list is
	 * kept before the exception is rethrown, so the view still shows the running monitors.
	 */
	private void stopMonitor() throws DSOEException, Exception
	{
		try
		{
			// Stores the facade's result on the view, where it stays to be read once the caller is
			// notified.
			monitorview.stopMonitorSuccessful = WorkloadControlCenterFacade.stopMonitor(subsystem.getConnection());
		}
		catch (DSOEException e)
		{
			monitorview.stopMonitorSuccessful = false;
			throw e;
		}
		catch (Exception e)
		{
			monitorview.stopMonitorSuccessful = false;
			throw e;
		}
	}
}
