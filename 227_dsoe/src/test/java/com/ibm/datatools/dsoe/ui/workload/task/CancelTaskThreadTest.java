/*
 * Runs a CancelTaskThread synchronously on the test thread with a Task proxy that records each
 * method called. The proxy either returns null or throws a prepared DataAccessException. On
 * success, the cancel listener runs once and the caller gets a notification with no data. On
 * failure, the listener is skipped and the notification carries the exception itself.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Cancelling a task from the manage tab's task list: the list is refreshed once the task is cancelled, not when refused. */
class CancelTaskThreadTest {

	private static Task task(DataAccessException failure, List<String> calls) {
		return (Task) Proxy.newProxyInstance(Task.class.getClassLoader(), new Class<?>[] { Task.class }, (p, m, a) -> {
			calls.add(m.getName());
			if (failure != null)
				throw failure;
			return null;
		});
	}

	@Test
	void aCancelledTaskRefreshesTheListAndTellsTheCaller() {
		List<String> calls = new ArrayList<>();
		CancelTaskThread thread = new CancelTaskThread(task(null, calls));
		List<String> refreshed = new ArrayList<>();
		thread.setCancelTaskListener(() -> refreshed.add("list"));
		List<Notification> told = new ArrayList<>();
		thread.setCaller(told::add);
		// run is called directly rather than start, so all effects are done when it returns.
		thread.run();

		// Exactly one call reaches the task, and it is named cancel.
		assertEquals(List.of("cancel"), calls);
		assertTrue(thread.success);
		assertEquals(List.of("list"), refreshed);
		assertNull(told.get(0).data);
	}

	@Test
	void aRefusedCancelLeavesTheListAndHandsTheErrorToTheCaller() {
		DataAccessException failure = new DataAccessException(null, null);
		CancelTaskThread thread = new CancelTaskThread(task(failure, new ArrayList<>()));
		List<String> refreshed = new ArrayList<>();
		thread.setCancelTaskListener(() -> refreshed.add("list"));
		List<Notification> told = new ArrayList<>();
		thread.setCaller(told::add);
		thread.run();

		assertFalse(thread.success);
		assertTrue(refreshed.isEmpty());
		// assertSame checks that the notification holds the very exception the task threw, not a
		// wrapper.
		assertSame(failure, told.get(0).data);
	}
}
