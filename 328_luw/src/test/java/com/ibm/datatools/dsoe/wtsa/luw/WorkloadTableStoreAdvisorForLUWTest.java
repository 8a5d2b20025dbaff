/*
 * Checks two things about the LUW table store advisor. It returns null advice for a workload whose
 * calls all answer null. Its initialize rejects a WTSA_MIN_PERF_IMPROVE_LUW value that is not a
 * number by throwing NumberFormatException.
 */
package com.ibm.datatools.dsoe.wtsa.luw;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class WorkloadTableStoreAdvisorForLUWTest {

	@Test
	void anUnexplainedWorkloadGivesNoAdviceAndAThresholdMustBeANumber() throws Exception {
		// A dynamic proxy serves as a workload with no data: every method call on it returns null.
		Workload unexplained = (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(),
				new Class<?>[] { Workload.class }, (proxy, method, args) -> null);
		WorkloadTableStoreAdvisorForLUW advisor = new WorkloadTableStoreAdvisorForLUW();
		assertNull(advisor.process(null, unexplained, new Properties()));

		Properties bad = new Properties();
		bad.setProperty("WTSA_MIN_PERF_IMPROVE_LUW", "ten");
		assertThrows(NumberFormatException.class, () -> advisor.initialize(bad));
	}
}
