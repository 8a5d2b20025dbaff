/*
 * Exports a workload to a path at the chosen granularity on a worker thread and reports to the
 * caller. A successful export is reported with an empty Notification, and any exception is
 * reported as the notification's data.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;

public class ExportWorkloadThread extends OSCUserThread
{
	private Workload workload;
	private String path;
	private WorkloadGranularityType type;

	public ExportWorkloadThread(Workload workload, String path, WorkloadGranularityType type)
	{
		this.workload = workload;
		this.path = path;
		this.type = type;
	}

	public void run()
	{
		try
		{
			// A progress timer runs around the export, and progress is set once exportWorkload
			// returns.
			ProgressCenter.startBigAtomicTimer(500L, 200000);
			workload.exportWorkload(path, type);
			ProgressCenter.setProgress(200000);
			ProgressCenter.startBigAtomicTimer(1000L, 800000);
			this.getCaller().notify(new Notification());
		}
		catch (DSOEException e)
		{
			// Both catch blocks wrap the exception the same way.
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}
		catch (Exception e)
		{
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}
	}

}
