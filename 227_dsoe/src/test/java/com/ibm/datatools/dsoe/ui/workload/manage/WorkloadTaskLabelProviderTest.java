/*
 * Checks the type and schedule columns of the manage tab's task labels using Task proxies that
 * answer only a few getters. Analyze tasks are built from a stored subtype through
 * AnalyzeType.getType, so the names depend on how that lookup reads each value back.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

/** The manage tab's task list names an analyze task by the advisor its stored subtype reads back as. */
class WorkloadTaskLabelProviderTest {

	/**
	 * getType gives ANALYZE, getSubType gives the type read back from the stored int, and every
	 * other getter gives null.
	 */
	private static Task analyzeTask(int storedSubType) {
		return (Task) Proxy.newProxyInstance(Task.class.getClassLoader(), new Class<?>[] { Task.class },
				(p, m, a) -> m.getName().equals("getType") ? TaskType.ANALYZE
						: m.getName().equals("getSubType") ? AnalyzeType.getType(storedSubType) : null);
	}

	@Test
	void anAnalyzeTaskIsNamedByTheAdvisorOfItsStoredSubtype() {
		WorkloadTaskLabelProvider labels = new WorkloadTaskLabelProvider(new HashMap<>(), DatabaseType.DB2LUW);

		assertEquals(OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WSA,
				labels.getColumnText(analyzeTask(AnalyzeType.STATISTICS_ADVISOR_LUW.toInt()), 0));
		assertEquals(OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WDA,
				labels.getColumnText(analyzeTask(AnalyzeType.DESIGN_ADVISOR_LUW.toInt()), 0));
		// The non-LUW statistics advisor value is named like the LUW one, and the value 99 gets an
		// empty name.
		assertEquals(OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WSA,
				labels.getColumnText(analyzeTask(AnalyzeType.STATISTICS_ADVISOR.toInt()), 0));
		assertEquals("", labels.getColumnText(analyzeTask(99), 0));
	}

	@Test
	void aZosExplainTaskWithoutScheduleStatusIsDescribedAsDash() {
		WorkloadTaskLabelProvider labels = new WorkloadTaskLabelProvider(new HashMap<>(), DatabaseType.DB2ZOS);
		// Only getType is answered, so every other getter, schedule status included, returns null.
		Task explain = (Task) Proxy.newProxyInstance(Task.class.getClassLoader(), new Class<?>[] { Task.class },
				(p, m, a) -> m.getName().equals("getType") ? TaskType.EXPLAIN : null);

		assertEquals("-", labels.getColumnText(explain, 5));
	}
}
