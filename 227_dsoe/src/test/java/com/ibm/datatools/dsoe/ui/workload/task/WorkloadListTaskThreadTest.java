/*
 * task makes a Task proxy that answers getSubType and getMemoryTaskStatus and compares by
 * identity. Each getAdapter call creates a new TaskScheduleStatus for the task and appends it to a
 * shared list, so the list shows the order in which adapters were asked for. Three tasks come from
 * a one-pass TaskIterator: explain-all running, the embedded workload advisor finished, and a
 * statistics advisor scheduled. The workload's connection reports not closed. One listing of the
 * explain and advisor tasks is expected, with adapters 0 and 1 showing RUNNING and SCHEDULED, and
 * one null-data notification.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskIterator;
import com.ibm.datatools.dsoe.wcc.TaskScheduleStatus;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The manage tab's task list of a workload: its tasks with their in-memory status, the embedded advisor's left out. */
class WorkloadListTaskThreadTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, h);
	}

	private static Task task(Object subType, EventStatusType memoryStatus, List<TaskScheduleStatus> statuses) {
		// A lambda cannot refer to the local it is being assigned to, so the proxy is kept in this
		// array and read from there when getAdapter is called.
		Task[] self = new Task[1];
		self[0] = proxy(Task.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getSubType": return subType;
			case "getMemoryTaskStatus": return memoryStatus;
			case "getAdapter": {
				// A new adapter is made on each call, so indexes 0 and 1 hold the expected
				// statuses only if getAdapter is asked once for each listed task and not for the
				// embedded one.
				TaskScheduleStatus status = new TaskScheduleStatus(self[0]);
				statuses.add(status);
				return status;
			}
			case "hashCode": return System.identityHashCode(p);
			case "equals": return p == a[0];
			default: return null;
			}
		});
		return self[0];
	}

	@Test
	void aWorkloadsTasksAreListedWithTheirStatusWithoutTheEmbeddedAdvisor() throws Exception {
		UnstartedWorkbench.installOnDisplay();

		List<TaskScheduleStatus> statuses = new ArrayList<>();
		Task explain = task(ExplainType.EXPLAIN_ALL, EventStatusType.RUNNING, statuses);
		Task embedded = task(AnalyzeType.EMBED_WORKLOAD_ADVISOR, EventStatusType.FINISHED, statuses);
		Task advisor = task(AnalyzeType.STATISTICS_ADVISOR, EventStatusType.SCHEDULED, statuses);
		Iterator<Task> it = Arrays.asList(explain, embedded, advisor).iterator();
		// As elsewhere, any method other than hasNext advances the iterator.
		TaskIterator ti = proxy(TaskIterator.class, (p, m, a) -> m.getName().equals("hasNext") ? it.hasNext() : it.next());
		TaskCollection tc = proxy(TaskCollection.class, (p, m, a) -> ti);
		// isClosed answers false; every other Connection method answers null.
		Connection open = proxy(Connection.class, (p, m, a) -> m.getName().equals("isClosed") ? false : null);
		Workload workload = proxy(Workload.class, (p, m, a) -> m.getName().equals("getTasks") ? tc
				: m.getName().equals("getConnection") ? open : null);

		WorkloadSubsystem subsystem = new WorkloadSubsystem();
		subsystem.setTutorial(false);
		WorkloadListTaskThread thread = new WorkloadListTaskThread(subsystem, workload);
		List<List<?>> listed = new ArrayList<>();
		thread.setListTaskListener(listed::add);
		List<Notification> told = new ArrayList<>();
		thread.setCaller(told::add);
		thread.run();

		assertEquals(1, listed.size());
		assertEquals(Arrays.asList(explain, advisor), listed.get(0));
		// RUNNING here comes from getMemoryTaskStatus, set on the adapter of the explain task.
		assertEquals(EventStatusType.RUNNING, statuses.get(0).getStatus());
		assertEquals(EventStatusType.SCHEDULED, statuses.get(1).getStatus());
		assertEquals(1, told.size());
		assertNull(told.get(0).data);
	}
}
