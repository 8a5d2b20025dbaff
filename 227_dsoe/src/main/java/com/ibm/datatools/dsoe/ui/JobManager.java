package com.ibm.datatools.dsoe.ui;

import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Singleton that wakes sleeping Eclipse jobs once every CHECK_INTERVAL milliseconds.
 */
public class JobManager {
	IJobManager jobManager = Job.getJobManager();
	private static JobManager singleManager;

	private Thread runThread;

	/**
	 * Public and non-final, so the wait can be changed at run time; 60000 ms is one minute.
	 */
	public static int CHECK_INTERVAL = 60000;

	/**
	 * Private constructor for singleton.
	 */
	private JobManager() {
	}

	/**
	 * Get instance of job manager
	 * 
	 * @return Job manager instance
	 */
	public static JobManager getJobManager() {
		// Lazy creation without synchronization; two threads calling at once can each build an
		// instance.
		if (singleManager == null) {
			singleManager = new JobManager();
		}
		return singleManager;
	}

	/**
	 * Start the thread that periodically check & wake up sleeping job.
	 */
	public void start() {
		// Every call starts a new thread; calling start twice leaves the first thread running
		// untracked.
		runThread = new Thread() {
			public void run() {
				while (true) {
					try {
						// An interrupt ends the sleep and the thread.
						sleep(CHECK_INTERVAL);
					} catch (InterruptedException e) {
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil
									.exceptionTraceOnly(
											e,
											JobManager.class.getName(),
											"sleep",
											"error occured when QT job manager sleeping");
						}
						return;
					}

					if (jobManager == null) {
						getJobManager();
						if (jobManager == null) {
							continue;
						}
					}

					Job[] currentJobs = jobManager.find(null); //get all the jobs
					// Walks the array from the last index down to 0.
					for (int size = currentJobs.length; size-- > 0;) { // go through all the jobs
						if (currentJobs[size] != null) {
							int status = currentJobs[size].getState();
							if (status == Job.SLEEPING) { // look for the sleeping jobs
								currentJobs[size].wakeUp(); //wake them up
							}
						}
					}
				}
			}
		};

		runThread.start();
	}

	/**
	 * Stop the thread that periodically check & wake up sleeping job.
	 */
	public void stop() {
		// Interrupting the thread ends its loop at the next sleep.
		if ((runThread != null) && (runThread.isAlive())) {
			runThread.interrupt();
		}
		
		// Cancels every job in the job manager, not only those woken here.
		jobManager.cancel(null);
	}
	
}
