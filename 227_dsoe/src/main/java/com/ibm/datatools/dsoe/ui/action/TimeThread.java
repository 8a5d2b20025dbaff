/*
 * Background thread that writes the elapsed seconds into a progress monitor's task name while a
 * job runs. It wakes every 100 ms, and the monitor is marked done when the loop ends.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;

public class TimeThread extends Thread {

	private final String CLASSNAME = "com.ibm.datatools.dsoe.ui.action.TimeThread";
	Job job;
	IProgressMonitor monitor;
	String progressName;
	/**
	 * volatile, so a setStop call from another thread is seen on the loop's next check.
	 */
	private volatile boolean stop;

	public TimeThread(Job job, IProgressMonitor monitor, String progressName) {
		this.setName("time thread");
		this.job = job;
		this.monitor = monitor;
		this.progressName = progressName;
	}

	@Override
	public void run() {
		float i = 0;
		try {
			// update the elapsed time every 100 ms while the job is running
			while (job != null && job.getState() != Job.NONE && monitor != null && !monitor.isCanceled()
					&& this.isAlive() && !stop) {
				Thread.sleep(100);
				// i counts tenths of a second. Rounding to one decimal hides float drift, so
				// 2.2999 after 23 passes shows as 2.3.
				i = (float) (i + 0.1);

				monitor.setTaskName(OSCUIMessages.ELAPSEDTIME + " " + Math.round(i * 10) / 10f + " "
						+ OSCUIMessages.ELAPSEDTIME_SECOND);

			}
		} catch (InterruptedException e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASSNAME, "run", "error when showing time step");
		} catch (ThreadDeath death) {
		} finally {
			if (monitor != null) {
				monitor.done();

			}
		}
		if (monitor != null)
			monitor.done();
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}
}
