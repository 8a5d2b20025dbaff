package com.ibm.datatools.dsoe.wcc.task;

import java.util.TimerTask;

/**
 * The timer task that starts a scheduled task at its fire time: the task runs in a thread of its
 * own so that the shared timer goes on to the next one.
 */
public class WCCTimerTask extends TimerTask {
	private Runnable task;

	public WCCTimerTask(Runnable task) {
		this.task = task;
	}

	public void run() {
		new Thread(task).start();
	}
}
