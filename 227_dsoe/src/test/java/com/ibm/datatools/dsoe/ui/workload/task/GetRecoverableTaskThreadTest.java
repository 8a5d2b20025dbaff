/*
 * Task, TaskIterator, TaskCollection and Workload are built as dynamic proxies, and run is called
 * directly on the test's own thread before getTasks, getTaskDescMap and the notifications are
 * read. Of five tasks with status codes R, F, S, 3 and A, the first test expects R, S and 3 to be
 * kept, in that order. In the second test every Workload method throws. The task list must then be
 * empty, and the caller must get that same exception as notification data.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskIterator;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Recovering a workload's task: only tasks left in an active state are offered, with their status. */
class GetRecoverableTaskThreadTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, h);
	}

	private static Task task(String status) {
		// The status comes from EventStatusType.getStatus on the code, and toString returns the
		// code. hashCode and equals go by identity so each task can be a key of getTaskDescMap.
		return proxy(Task.class, (p, m, a) -> m.getName().equals("getStatus") ? EventStatusType.getStatus(status)
				: m.getName().equals("toString") ? status : m.getName().equals("hashCode") ? System.identityHashCode(p)
				: m.getName().equals("equals") ? p == a[0] : null);
	}

	private static Workload workload(List<Task> tasks) {
		Iterator<Task> it = tasks.iterator();
		// Only hasNext is answered as such; any other method call advances the list iterator and
		// returns its next task.
		TaskIterator ti = proxy(TaskIterator.class, (p, m, a) -> m.getName().equals("hasNext") ? it.hasNext() : it.next());
		// Every TaskCollection method returns this same iterator, so the tasks can be walked only
		// once.
		TaskCollection tc = proxy(TaskCollection.class, (p, m, a) -> ti);
		return proxy(Workload.class, (p, m, a) -> m.getName().equals("getTasks") ? tc : null);
	}

	@Test
	void onlyActiveTasksAreOfferedWithTheirStatus() {
		Task running = task("R"), finished = task("F"), scheduled = task("S"), numbered = task("3"), abend = task("A");
		GetRecoverableTaskThread thread = new GetRecoverableTaskThread(
				workload(Arrays.asList(running, finished, scheduled, numbered, abend)));
		List<Notification> told = new ArrayList<>();
		thread.setCaller(told::add);
		thread.run();

		assertEquals(Arrays.asList(running, scheduled, numbered), thread.getTasks());
		assertEquals("RUNNING", thread.getTaskDescMap().get(running));
		assertEquals("SCHEDULED", thread.getTaskDescMap().get(scheduled));
		// Exactly one notification, and its null data means no failure was reported.
		assertEquals(1, told.size());
		assertNull(told.get(0).data);
	}

	@Test
	void aFailureReadingTheTasksIsHandedToTheCaller() {
		RuntimeException failure = new IllegalStateException("no connection");
		// Every Workload method, getTasks included, throws this one exception.
		GetRecoverableTaskThread thread = new GetRecoverableTaskThread(proxy(Workload.class, (p, m, a) -> { throw failure; }));
		List<Notification> told = new ArrayList<>();
		thread.setCaller(told::add);
		thread.run();

		assertEquals(0, thread.getTasks().size());
		assertSame(failure, told.get(0).data);
	}
}
