package com.ibm.datatools.dsoe.wcc.task;

import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.util.WCCUtility;

import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * TaskManager is responsible for scheduling and cancelling task.
 * 
 */
public class TaskManager {
	/**
	 * Schedule the task
	 * 
	 * @param task
	 *            TaskImpl
	 * @param startTime
	 *            Date
	 */
	public static void schedule(TaskImpl task, Date startTime) {
		String methodName = "schedule(TaskImpl task, Date startTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder().append("starts to schedule task: ")
					.append(task.getId()).toString());
		}

		Integer id = new Integer(task.getId());
		Map taskMap = TaskManager.getTasks(task.getConnection());

		// A null start time only cancels the timer task; the registry is untouched.
		if (startTime == null) {
			task.cancelTimerTask();
		} else {
			// An earlier timer task in the field is cancelled before it is replaced.
			synchronized (task.lock) {
				if (task.timerTask != null) {
					task.timerTask.cancel();
				}
				task.timerTask = new WCCTimerTask(task);
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.infoLogTrace(className, methodName, new StringBuilder().append("scheduled task: ")
							.append(task.getId()).toString());
				}
				// java.util.Timer runs a past time at once and throws IllegalStateException after
				// the timer is cancelled.
				timer.schedule(task.timerTask, startTime);
			}

			// Registry maps connection to task id to task; an existing id entry is kept.
			synchronized (tasks) {
				taskMap = (Map) tasks.get(task.getConnection());
				if (taskMap == null) {
					taskMap = new HashMap();
					taskMap.put(id, task);
					tasks.put(task.getConnection(), taskMap);
				} else if (!taskMap.containsKey(id)) {
					taskMap.put(id, task);
				}
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, new StringBuilder().append("succeeds to schedule task: ")
					.append(task.getId()).toString());
		}

	}

	/**
	 * Cancel timer
	 */
	static void cancel() {
		// Timer.cancel is final: this static timer can schedule nothing afterwards.
		timer.cancel();
	}

	/**
	 * Get the tasks scheduled for the connection, keyed by task id
	 * 
	 * @param con
	 * @return
	 */
	public static Map getTasks(Connection con) {
		// null when no task was scheduled for this connection.
		synchronized (tasks) {
			return (Map) tasks.get(con);
		}
	}

	/**
	 * Get the time difference between workstation time and database time
	 * 
	 * @param con
	 * @return
	 */
	static long getTimeDifference(Connection con) {
		return WCCUtility.getTimeDifference(con);
	}

	// Timer used to schedule task
	private static final Timer timer = new Timer();
	// tasks a map, key is connection, value is another map in which key is task
	// id and value is task
	private static Map tasks = new HashMap();
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.task.TaskManager";
}
