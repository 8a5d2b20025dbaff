/*
 * The Task proxy reports a cancelled multi-time-sample capture that starts at 10:00 and
 * consolidates at 10:30. It logs every other method call with its first argument. The
 * RescheduleDialog is made without running its constructor and given start 12:00, end 13:00 and
 * interval 30. run is then expected to move the consolidation and end times to 13:00 before the
 * start time goes to 12:00, then set the interval, then call scheduleInClient.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;

import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A cancelled sampling capture moved later from the task list: its times changed in an order that keeps start before end, then scheduled again. */
class RescheduleTaskThreadTest {

	private static Timestamp at(String time) {
		return Timestamp.valueOf("2026-01-05 " + time);
	}

	@Test
	void aCancelledSamplingCaptureMovedLaterIsScheduledAgain() throws Exception {
		UnstartedWorkbench.installOnDisplay();

		List<String> calls = new ArrayList<>();
		Task task = (Task) Proxy.newProxyInstance(Task.class.getClassLoader(), new Class<?>[] { Task.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getSubType": return CaptureType.MULTI_TIME_SAMPLE;
			case "getType": return TaskType.CAPTURE;
			case "getStatus": return EventStatusType.CANCELLED;
			case "getConsolidationTime": return at("10:30:00");
			case "getStartTime": return at("10:00:00");
			default:
				// Calls without arguments log only the method name; the others append their first
				// argument, so Timestamp values appear in their toString form.
				calls.add(m.getName() + (a == null ? "" : " " + a[0]));
				return null;
			}
		});
		// the dialog's values as its OK leaves them (the dialog itself is not opened)
		RescheduleDialog dialog = UnstartedWorkbench.unconstructed(RescheduleDialog.class);
		// start and end hold strings in DateTimeUtil.fmt, so the thread has to turn them back into
		// times; the expected log uses the same instants.
		dialog.start = DateTimeUtil.fmt.format(at("12:00:00"));
		dialog.end = DateTimeUtil.fmt.format(at("13:00:00"));
		dialog.interval = 30;

		RescheduleTaskThread thread = new RescheduleTaskThread(new WorkloadSubsystem(), null, task, dialog);
		thread.setCaller(new OSCJobHandler("reschedule", thread));
		thread.run();

		// Setting the start to 12:00 first would put it after the old end of 10:30, so both end
		// times move to 13:00 before the start does.
		assertEquals(Arrays.asList("setConsolidationTime " + at("13:00:00"), "setEndTime " + at("13:00:00"),
				"setStartTime " + at("12:00:00"), "setInterval 30", "scheduleInClient"), calls);
	}
}
