package com.ibm.datatools.dsoe.waqtbe.api;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.dsoe.waqt.impl.WorkloadAQTAnalysisInfoImpl;
import com.ibm.datatools.dsoe.waqtbe.WorkloadAQTAdvisor;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The tuning API action RunWAQTAdvisor as 227's RunWAQTAction runs it: the workload of the WORKLOAD
 * entry analyzed by the workload accelerator advisor, asynchronously, telling the CALLER.
 */
class RunWAQTAdvisorTest {

	@Test
	void theWorkloadIsAnalyzedByTheAcceleratorAdvisorForTheCaller() throws Exception {
		final List<Object[]> calls = new ArrayList<Object[]>();
		final WorkloadAQTAnalysisInfoImpl info = new WorkloadAQTAnalysisInfoImpl();
		Workload workload = (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(proxy, method, args) -> {
					if (method.getName().equals("analyze")) {
						calls.add(args);
						return info;
					}
					return null;
				});
		Notifiable caller = new Notifiable() {
			public void notify(Notification notification) {
			}
		};
		Properties p = new Properties();
		p.put("WORKLOAD", workload);
		p.put("CALLER", caller);

		assertSame(info, new RunWAQTAdvisor().runApi((Connection) null, p));
		assertEquals(1, calls.size());
		assertTrue(calls.get(0)[0] instanceof WorkloadAQTAdvisor);
		// analyze's flag is "synchronous": the advisor runs on its own thread and tells the caller
		assertEquals(Boolean.FALSE, calls.get(0)[1]);
		assertSame(caller, calls.get(0)[3]);

		// without a caller to tell, nothing is analyzed
		p.remove("CALLER");
		assertNull(new RunWAQTAdvisor().runApi((Connection) null, p));
		assertEquals(1, calls.size());
	}
}
