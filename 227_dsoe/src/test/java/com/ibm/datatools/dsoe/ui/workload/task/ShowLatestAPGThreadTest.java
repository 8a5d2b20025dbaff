/*
 * statement builds SQL objects through SQLManager.create, each carrying an INSTID attribute. The
 * Workload proxy records the id given to each getStatement call and returns the latest statement
 * for 7, or for any other id the one for 9. It also records each object passed to getExplainInfo
 * and answers null. handleInvoke runs with statements 7 and 9, and the reads must come in that
 * order. The explained objects must be the returned latest statements, not the ones handed to the
 * thread.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Show the latest access plan of workload statements: each statement's latest version read by its instance id, then its explain information. */
class ShowLatestAPGThreadTest {

	private static SQL statement(String text, int instid) {
		HashMap<String, Object> attrs = new HashMap<>();
		attrs.put("INSTID", Integer.valueOf(instid));
		return SQLManager.create(text, attrs);
	}

	@Test
	void eachStatementsLatestVersionIsReadAndExplainedInTurn() throws Exception {
		UnstartedWorkbench.installOnDisplay();

		SQL latest7 = statement("SELECT 7 FROM SYSIBM.SYSDUMMY1", 7);
		SQL latest9 = statement("SELECT 9 FROM SYSIBM.SYSDUMMY1", 9);
		List<Object> read = new ArrayList<>();
		List<Object> explained = new ArrayList<>();
		Workload workload = (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(),
				new Class<?>[] { Workload.class }, (p, m, a) -> {
					if (m.getName().equals("getStatement")) {
						read.add(a[0]);
						// Any id other than 7 gets latest9.
						return ((Integer) a[0]).intValue() == 7 ? latest7 : latest9;
					}
					if (m.getName().equals("getExplainInfo")) {
						explained.add(a[0]);
						return null; // never explained: no plan window opens
					}
					return null;
				});

		ShowLatestAPGThread show = new ShowLatestAPGThread(DatabaseType.DB2ZOS, workload,
				new ArrayList<>(Arrays.asList(statement("SELECT 7", 7), statement("SELECT 9", 9))));
		show.handleInvoke();

		assertEquals(Arrays.asList(7, 9), read);
		assertEquals(Arrays.asList(latest7, latest9), explained);
	}
}
