/*
 * Marks the workload ready, then lists the workloads so listeners see its new status. Both catch
 * branches send the exception as the notification's data. The caller is notified inside the try or
 * catch, which runs before the finally, so it hears the result before the connection is released.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;

/**
 * Sets a workload left in a working status back to ready (captured, or defined when it has no
 * statements) and lists the workloads again.
 */
public class RestoreWorkloadStatusThread extends ListWorkloadThread
{
	private static final String CLASS_NAME = RestoreWorkloadStatusThread.class.getName();

	private Workload workload;

	public RestoreWorkloadStatusThread(WorkloadSubsystem subsystem, Workload workload)
	{
		super(subsystem);
		setName("Restore Workload Status Thread");
		this.workload = workload;
	}

	public void run()
	{
		try
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.entryLogTrace(CLASS_NAME, "run", "Begin to set workload " + workload.getName() + " ready");
			}
			ProgressCenter.startBigAtomicTimer(1000, 500000);
			// If listWorkload fails after this line, the caller gets the exception, but the
			// workload stays ready.
			workload.setReady();
			ProgressCenter.startBigAtomicTimer(1000, 1000000);
			listWorkload();
			getCaller().notify(new Notification());
		}
		catch (DSOEException e)
		{
			Notification n = new Notification();
			n.data = e;
			getCaller().notify(n);
		}
		catch (Exception e)
		{
			Notification n = new Notification();
			n.data = e;
			getCaller().notify(n);
		}
		finally
		{
			releaseConnection();
		}
	}
}
