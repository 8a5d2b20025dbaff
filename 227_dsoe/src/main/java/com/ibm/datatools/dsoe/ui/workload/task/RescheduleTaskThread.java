/*
 * A background job that applies a closed RescheduleDialog's values to a task and then refreshes
 * the task list. The constructor turns the dialog's start and end strings into Timestamps. run
 * picks setters with the same type test the dialog uses, then reschedules the task if it was
 * cancelled or abended. It reports to the OSCJobHandler caller through a Notification that is
 * empty on success or carries the exception in data on failure.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Timestamp;

public class RescheduleTaskThread extends WorkloadListTaskThread {

	private Task task;
	private Timestamp start;
	private Timestamp end;
	private int interval;
	private RescheduleDialog dialog;

	public RescheduleTaskThread(WorkloadSubsystem subsystem, Workload workload, Task task,
			RescheduleDialog dialog) {
		super(subsystem, workload);
		this.task = task;
		this.dialog = dialog;
		// The values are read at construction, so okPressed must already have run for the edited
		// values, rather than the task's originals, to be used.
		start = DateTimeUtil.getTimestamp(dialog.start);
		end = DateTimeUtil.getTimestamp(dialog.end);
		interval = dialog.interval;
	}

	@Override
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

				if (type == CaptureType.ONE_TIME) {
					// The consolidation time is moved up to the new start when it would precede
					// it. For example, consolidation 09:00 with a new start of 10:00 becomes
					// 10:00.
					Timestamp consolid = task.getConsolidationTime();

					if (start != null && consolid != null && consolid.before(start))
						task.setConsolidationTime(start);
				}
				task.setStartTime(start, dialog.userid, dialog.password);

			} else if (type == CaptureType.MULTI_TIME_SAMPLE) {
				Timestamp consolid = task.getConsolidationTime();

				// The consolidation time is pushed to the new end when it is earlier, but only if
				// the new start is not after that end.
				if (consolid != null && end != null && consolid.before(end))
					if (start == null || !start.after(end))
						task.setConsolidationTime(end);

				// The order keeps start from passing end at any step. For 08:00–12:00 moved to
				// 13:00–15:00, end goes to 15:00 first, then start. For 10:00–12:00 moved to
				// 06:00–08:00, start goes to 06:00 first, then end.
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

			// The status was read before the updates above, so it is the task's state when the
			// reschedule began.
			if (EventStatusType.CANCELLED == status || EventStatusType.ABEND == status) {
				if (dialog.useAdminScheduler)
					task.scheduleInAdminScheduler(dialog.userid, dialog.password);
				else
					task.scheduleInClient();
			}

			caller.subTask(OSCUIMessages.PROGRESS_REFRESH_TASK_LIST);
			listTask();

			// An empty Notification tells the caller the job succeeded.
			caller.notify(new Notification());

		} catch (DSOEException e) {
			// Both catch blocks report the same way, with the exception placed in the
			// notification's data.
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
