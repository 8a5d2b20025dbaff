/*
 * Background work that applies the times chosen in RescheduleDialog to a task, schedules the task
 * again if it had been cancelled or had abended, and then refreshes the task list through the
 * inherited listTask. The constructor converts the dialog's start and end text, so it must be
 * built after the dialog's OK handling has stored them. Success and failure both reach the
 * OSCJobHandler caller as one Notification, which carries the exception in its data on failure.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Timestamp;

class RescheduleThread extends ListTaskThread {
	private Task task;

	private Timestamp start;

	private Timestamp end;

	private int interval;
	private RescheduleDialog dialog;

	public RescheduleThread(Subsystem subsystem, WCCEditor wtv, Workload workload, Task task,
							RescheduleDialog dialog) {
		super(subsystem, wtv, workload);
		this.task = task;
		this.dialog = dialog;
		start = DateTimeUtil.getTimestamp(dialog.start);
		end = DateTimeUtil.getTimestamp(dialog.end);
		interval = dialog.interval;
	}

	public void run() {
		OSCJobHandler caller = (OSCJobHandler) getCaller();
		try {

			caller.subTask(OSCUIMessages.PROGRESS_RESCHEDULE_TASK);

			Object type = task.getSubType();
			TaskType tt = task.getType();
			EventStatusType status = task.getStatus();
			if (type == CaptureType.ONE_TIME || tt == TaskType.CONSOLIDATE_ACCESSPLAN
					|| tt == TaskType.CONSOLIDATE_LITERALS || tt == TaskType.EXPLAIN
					|| tt == TaskType.ANALYZE) {
				// A one-time capture whose consolidation time would fall before the new start has
				// that time moved to the start.
				if (type == CaptureType.ONE_TIME) {
					Timestamp consolid = task.getConsolidationTime();
					if (start != null && consolid != null && consolid.before(start)) {
						task.setConsolidationTime(start);
					}
				}

				task.setStartTime(start, dialog.userid, dialog.password);
			} else if (type == CaptureType.MULTI_TIME_SAMPLE) {
				// The consolidation time moves to the new end when it is earlier than that end and
				// the new start is not after the end.
				Timestamp consolid = task.getConsolidationTime();
				if (consolid != null && end != null && consolid.before(end)
						&& (start == null || !start.after(end))) {
					task.setConsolidationTime(end);
				}
				// The setter order keeps start no later than end after each call. Moving
				// 10:00-11:00 to 12:00-13:00 sets the end first (10:00-13:00, then 12:00-13:00).
				// Moving it to 08:00-09:00 sets the start first (08:00-11:00, then 08:00-09:00).
				Timestamp theStart = task.getStartTime();
				if (theStart != null && start != null && start.after(theStart)) {
					task.setEndTime(end, dialog.userid, dialog.password);
					task.setStartTime(start, dialog.userid, dialog.password);
				} else {
					task.setStartTime(start, dialog.userid, dialog.password);
					task.setEndTime(end, dialog.userid, dialog.password);
				}
				task.setInterval(interval, dialog.userid, dialog.password);
			} else if (type == CaptureType.CONTINUOUS_MONITOR) {
				task.setStartTime(start, dialog.userid, dialog.password);
				task.setInterval(interval, dialog.userid, dialog.password);
			}

			// Only cancelled or abended tasks are scheduled again, either in the admin scheduler
			// with the dialog credentials or in the client. For any other status, only the setters
			// above take effect.
			if (EventStatusType.CANCELLED == status) {
				if (dialog.useAdminScheduler) {
					task.scheduleInAdminScheduler(dialog.userid, dialog.password);
				} else {
					task.scheduleInClient();
				}
			} else if (EventStatusType.ABEND == status) {
				if (dialog.useAdminScheduler) {
					task.scheduleInAdminScheduler(dialog.userid, dialog.password);
				} else {
					task.scheduleInClient();
				}
			}

			caller.subTask(OSCUIMessages.PROGRESS_REFRESH_TASK_LIST);
			listTask();

			// A notification with no data signals success.
			Notification notification = new Notification();
			caller.notify(notification);
		} catch (DSOEException e) {
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		} catch (Exception e) {
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		}
	}

}
