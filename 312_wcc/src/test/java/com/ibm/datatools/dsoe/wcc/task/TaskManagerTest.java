package com.ibm.datatools.dsoe.wcc.task;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The client scheduler of the control center's tasks: a task given a new start time fires once,
 * at the new time.
 */
class TaskManagerTest {

	@Test
	void aRescheduledTaskNoLongerFiresAtItsEarlierTime() {
		AnalyzeTask task = new AnalyzeTask();
		Date start = new Date(System.currentTimeMillis() + 3600000L);
		TaskManager.schedule(task, start);
		WCCTimerTask earlier = task.timerTask;

		TaskManager.schedule(task, new Date(start.getTime() + 60000L));
		try {
			// cancel() is true only for a timer task that was still to fire
			assertFalse(earlier.cancel());
		} finally {
			task.cancelTimerTask();
		}
	}
}
