/*
 * RecoverTaskThread gets three Task proxies through an anonymous SelectRecoverableTaskThread whose
 * getSelectTasks returns them. Each proxy records its name when recover is called, and T2 then
 * throws a DataAccessException. After run, only T1 and T2 may have been recovered, so T3 is never
 * reached. The single notification must carry that same exception object.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Recover Task's last step: the chosen tasks recovered in turn, the first failure handed to the caller. */
class RecoverTaskThreadTest {

	@Test
	void theChosenTasksAreRecoveredUntilOneFails() {
		List<String> recovered = new ArrayList<>();
		// The exception is built with null arguments; only its identity matters, and assertSame
		// checks it.
		DataAccessException failure = new DataAccessException(null, null);
		List<Task> chosen = new ArrayList<>();
		for (String name : Arrays.asList("T1", "T2", "T3")) {
			chosen.add((Task) Proxy.newProxyInstance(Task.class.getClassLoader(), new Class<?>[] { Task.class }, (p, m, a) -> {
				if (m.getName().equals("recover")) {
					recovered.add(name);
					if (name.equals("T2"))
						throw failure;
				}
				return null;
			}));
		}
		// It is constructed with null, and only getSelectTasks is overridden.
		SelectRecoverableTaskThread selected = new SelectRecoverableTaskThread(null) {
			public List<Task> getSelectTasks() {
				return chosen;
			}
		};

		RecoverTaskThread recover = new RecoverTaskThread(selected);
		List<Notification> told = new ArrayList<>();
		recover.setCaller(told::add);
		recover.run();

		assertEquals(Arrays.asList("T1", "T2"), recovered);
		assertEquals(1, told.size());
		assertSame(failure, told.get(0).data);
	}
}
