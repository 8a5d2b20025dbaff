/*
 * Tests that both the synchronous and the asynchronous entry of the advisor refuse a workload with
 * no table access model, throwing WSVATAMInfoMissingException.
 */
package com.ibm.datatools.dsoe.wsva.luw;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wsva.luw.exception.WSVATAMInfoMissingException;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class WorkloadStatsviewAdvisorForLUWTest {

	/** a workload that was never explained: it has no table access model */
	private static Workload unexplained() {
		// Every call on the proxy answers null, which the advisor must treat as no access model.
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(proxy, method, args) -> null);
	}

	@Test
	void aWorkloadWithoutItsAccessModelIsRefused() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:wsvaadv")) {
			WorkloadStatsviewAdvisorForLUW advisor = new WorkloadStatsviewAdvisorForLUW();
			// initialize runs first with empty properties, so the refusal comes from the workload
			// and not from setup.
			advisor.initialize(new Properties());
			assertThrows(WSVATAMInfoMissingException.class, () -> advisor.process(con, unexplained(), new Properties()));
			assertThrows(WSVATAMInfoMissingException.class,
					() -> advisor.asyncProcess(con, unexplained(), new Properties(), null));
		}
	}
}
