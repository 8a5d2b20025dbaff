/*
 * Shows elapsed time in a job's progress monitor. About every 100 ms it resets the task name to
 * the progress name followed by the seconds counted so far. The loop ends when the job reaches
 * Job.NONE, the monitor is cancelled, another thread calls setStop(true), or the sleep is
 * interrupted, and monitor.done() then runs.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;

public class TimeThread extends Thread
{
	private final String CLASSNAME = TimeThread.class.getName();
	Job job;
	IProgressMonitor monitor;
	String progressName;
	/**
	 * Volatile, so a setStop call from another thread is seen at the loop's next check.
	 */
	private volatile boolean stop; //whether user click "cancel" or "finish".

	public TimeThread(Job parentJob, IProgressMonitor monitor, String progressName)
	{
		this.setName("time thread");
		this.job = parentJob;
		this.monitor = monitor;
		this.progressName=progressName;
	}

	public void run()
	{
		// Grows by 0.1 per pass and is shown rounded to one decimal; after 25 passes the text
		// reads 2.5. It counts sleeps rather than reading a clock.
		float count=0;
		try
		{
			while (job != null && job.getState() != Job.NONE && monitor != null
					&& !monitor.isCanceled() && this.isAlive() && !stop) 
			{
				this.sleep(100);
				// The job has not finished and the user does not want to
				// cancel
				// so we update the progress bar
				count = (float) (count + 0.1);
				monitor.setTaskName(progressName+"   "+DBCConstants.ELAPSEDTIME+" "+ Math.round(count*10.0F)/10.0F +" "+DBCConstants.ELAPSEDTIME_SECOND);
			}
		}
		catch (InterruptedException e)
		{
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "run", "error when showing time step");
		}
		catch (ThreadDeath death)
		{
			//do nothing
		}
		finally
		{
			if (monitor != null)
				monitor.done();
		}
		if (monitor != null)
			monitor.done();

	}

	public void setStop(boolean b){
		this.stop = b;
	}

}
