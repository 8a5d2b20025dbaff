package com.ibm.datatools.dsoe.serv;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;

/**
 * A step of a tuning job that runs a workload task (explain, or an advisor's analyze task) without a
 * user interface: the task is scheduled in this client and the step waits until it has ended.
 * When cancelTaskOnCancel is set (the long advisors), a cancel of the job cancels the running task too;
 * the other tasks are left to end.
 */
public class SilentJobHandler extends JobChainNode
{
	private static final String CLASS_NAME = SilentJobHandler.class.getName();

	static long pollMillis = 500;

	private Task task;

	private boolean cancelTaskOnCancel;

	public SilentJobHandler(Task task, Connection conn, AbstractOQWTService service, boolean cancelTaskOnCancel)
	{
		super(conn, service);
		this.task = task;
		this.cancelTaskOnCancel = cancelTaskOnCancel;
	}

	// an analyze task says it has finished; the others are seen ended by their stored status
	private static boolean ended(Task task) throws DataAccessException
	{
		if (task.isFinished())
			return true;
		EventStatusType status = task.getStatus();
		return status == EventStatusType.FINISHED || status == EventStatusType.CANCELLED || status == EventStatusType.ABEND;
	}

	public void doRun()
	{
		final String METHOD_NAME = "doRun()";
		try
		{
			task.scheduleInClient();
			boolean cancelled = false;
			while (!ended(task))
			{
				if (!cancelled && cancelTaskOnCancel && service.isWorkloadTunningCanceled())
				{
					task.cancel();
					cancelled = true;
				}
				Thread.sleep(pollMillis);
			}
		} catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		} catch (Exception e)
		{
			if (Tracer.isEnabled())
				Tracer.exception(35, CLASS_NAME, METHOD_NAME, e);
		}
	}
}
