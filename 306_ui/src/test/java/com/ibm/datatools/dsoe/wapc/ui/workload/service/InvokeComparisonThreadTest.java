/*
 * Runs InvokeComparisonThread against recording proxies and checks three things: which explain
 * versions reach the facade's createSession, what the session's background processor is asked to
 * process, and what the job listener receives. The explain history is deliberately out of order,
 * so only a sort by begin time picks February as source and March as target. The listener turns
 * both success and failure into entries of one list, so a failure would show up as a Throwable in
 * place of the workload.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IJobHandlerListener;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainCompSession;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadComparisonFacade;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A workload comparison as 227's workload list starts it: the two latest explain versions of the
 * workload (by their begin time, whatever the history's order) are compared, earlier as source, by
 * the session's background processor on the workload, and the listener is given the workload.
 */
class InvokeComparisonThreadTest {

	/**
	 * Answers every method by its name from the map, with null for names not listed; a method with
	 * a primitive return type that is not in the map would fail when the proxy unboxes that null.
	 * When calls is non-null, each call is recorded as its name and argument array.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type, Map<String, Object> answers, List<Object[]> calls) {
		return (T) Proxy.newProxyInstance(InvokeComparisonThreadTest.class.getClassLoader(), new Class[] { type },
				(p, m, a) -> {
					if (calls != null)
						calls.add(new Object[] { m.getName(), a });
					return answers.get(m.getName());
				});
	}

	/**
	 * A version that answers only getBeginTime, the one property the ordering can rely on here.
	 */
	private static ExplainVersion version(String begin) {
		return stub(ExplainVersion.class, Map.of("getBeginTime", Timestamp.valueOf(begin)), null);
	}

	@Test
	void comparesTheTwoLatestExplainVersions() {
		// The variables are named by their begin month rather than by the order of the history
		// list.
		ExplainVersion first = version("2024-01-01 10:00:00");
		ExplainVersion third = version("2024-03-01 10:00:00");
		ExplainVersion second = version("2024-02-01 10:00:00");
		// Each call the processor receives is recorded, so the test can check the method name and
		// the workload argument below.
		List<Object[]> processed = new ArrayList<Object[]>();
		WorkloadProcessor processor = stub(WorkloadProcessor.class, Map.of(), processed);
		// getBackGroundProcessor is the only answer, and it is how the thread reaches the
		// processor.
		ExplainCompSession session = stub(ExplainCompSession.class, Map.of("getBackGroundProcessor", processor), null);
		List<Object[]> facadeCalls = new ArrayList<Object[]>();
		WorkloadComparisonFacade facade = stub(WorkloadComparisonFacade.class,
				Map.of("getExplainHistory", List.of(first, third, second), "createSession", session), facadeCalls);
		Workload workload = stub(Workload.class, Map.of("getName", "PAYROLL"), null);
		Connection connection = stub(Connection.class, Map.of(), null);
		List<Object> succeeded = new ArrayList<Object>();

		InvokeComparisonThread thread = new InvokeComparisonThread();
		// The field is assigned directly, so every facade call of the thread goes to the recording
		// stub.
		thread.facade = facade;
		thread.registerConnection(connection);
		thread.registerWorkload(workload);
		thread.addJobHandlerListener(new IJobHandlerListener() {
			public void jobSuccess(Object o) {
				succeeded.add(o);
			}

			public void jobFail(Throwable t) {
				succeeded.add(t);
			}

			public void jobFinished() {
			}
		});
		// prepare has to succeed and report prepared before run is called.
		thread.prepare();
		assertTrue(thread.isPrepared());
		thread.run();

		// The first createSession call is the one checked. args[2] must be February, the earlier
		// of the two latest versions, as source, and args[3] must be March, the later one, as
		// target.
		Object[] create = facadeCalls.stream().filter(c -> c[0].equals("createSession")).findFirst().get();
		Object[] args = (Object[]) create[1];
		assertSame(second, args[2]);
		assertSame(third, args[3]);
		// The processor's first call must be process, with the workload as its second argument.
		assertEquals("process", processed.get(0)[0]);
		assertSame(workload, ((Object[]) processed.get(0)[1])[1]);
		// Exactly the workload reached the listener; a Throwable in the list would mean jobFail
		// ran.
		assertEquals(List.of(workload), succeeded);
	}
}
