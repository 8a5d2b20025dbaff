/*
 * Checks that clearing a monitor task's properties runs a single update and empties the properties
 * it keeps in memory. A proxy takes the place of the static SQL executor and records each update.
 */
package com.ibm.datatools.dsoe.wcc.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;

/**
 * The properties of a monitor task, kept as a blob of the task's row in the workload repository.
 */
class MonitorTaskPropertiesTest {

	@Test
	void noPropertiesClearTheStoredOnes() throws Exception {
		List<Integer> updates = new ArrayList<Integer>();
		MonitorTask task = new MonitorTask();
		task.parameter.setProperty("NAME1", "PAYROLL");
		// The proxy records the first argument of each executeUpdate. It answers 1 for calls
		// returning int and null for all others.
		task.executor = (StaticSQLExecutor) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { StaticSQLExecutor.class }, (proxy, method, args) -> {
					if (method.getName().equals("executeUpdate"))
						updates.add((Integer) args[0]);
					return method.getReturnType() == int.class ? 1 : null;
				});

		task.setProperties(null);

		// Exactly one update was run, with argument 2068.
		assertEquals(List.of(2068), updates);
		assertTrue(task.parameter.isEmpty());
	}
}
