package com.ibm.datatools.dsoe.ui.wf.review;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wia.luw.impl.WorkloadWhatIfAnalysisInfoForLUWImpl;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The LUW workload review reads the advisors' kept results of a workload through the cache: the test candidate
 * indexes' result (WTCI) by the LUW what-if info's class name and the context's WTCI time, all types in one load.
 */
class WorkloadInfoCacheTest {

	@Test
	void luwWorkloadKeepsItsWhatIfResultUnderTheLuwClassAndLoadsOnce() {
		Timestamp wtci = Timestamp.valueOf("2026-12-16 05:00:00");
		List<String> asked = new ArrayList<>();
		Workload workload = (Workload) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Workload.class },
				(self, m, args) -> {
					if (!m.getName().equals("getWorkloadInfo"))
						return null;
					asked.add(args[0] + " " + args[1] + " " + args[2]);
					// as the workload makes a kept info: by its class name
					return args[0] == WorkloadInfoType.WTCI ? Class.forName((String) args[1]).getDeclaredConstructor().newInstance() : null;
				});
		IContext ctx = (IContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IContext.class },
				(self, m, args) -> m.getName().equals("getDatabaseType") ? DatabaseType.DB2LUW
						: m.getName().equals("getWtciTimestamp") ? wtci : null);

		WorkloadInfoCache cache = new WorkloadInfoCache(workload, ctx);
		WorkloadInfo info = cache.getWorkloadInfo(WorkloadInfoType.WTCI);

		assertTrue(info instanceof WorkloadWhatIfAnalysisInfoForLUWImpl);
		assertTrue(asked.contains("WTCI " + WorkloadWhatIfAnalysisInfoForLUWImpl.class.getName() + " " + wtci), asked::toString);
		int loads = asked.size();
		assertSame(info, cache.getWorkloadInfo(WorkloadInfoType.WTCI));
		// a z/OS advisor's result is never asked for on LUW, and not asked again after the one load
		assertNull(cache.getWorkloadInfo(WorkloadInfoType.WAPA));
		assertEquals(loads, asked.size());
		cache.reset();
		cache.getWorkloadInfo(WorkloadInfoType.WTCI);
		assertEquals(2 * loads, asked.size());
	}
}
