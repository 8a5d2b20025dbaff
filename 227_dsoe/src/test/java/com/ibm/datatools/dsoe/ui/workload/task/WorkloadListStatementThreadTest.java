/*
 * WorkloadListStatementThread runs in manual-input mode on a non-tutorial LUW subsystem whose
 * getConnection returns a Connection proxy. The Workload proxy records every method name it
 * receives and returns 1 from addStatement. From getStatements it returns a SQLCollection proxy
 * and keeps that call's arguments. After run there must be one notification with null data. The
 * calls must be addStatement, getStatements and setQueryCount in that order, and getStatements
 * must get the connection, an empty list, the chosen order and 50. The listener must get that same
 * collection with an empty result.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.Test;

/** The manage tab's statement list of a workload: a statement added by hand, then the workload's statements fetched in the chosen order. */
class WorkloadListStatementThreadTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, h);
	}

	@Test
	void aStatementAddedByHandIsListedWithTheWorkloadsStatementsInTheChosenOrder() throws Exception {
		UnstartedWorkbench.installOnDisplay();
		final PreferenceStore store = new PreferenceStore();
		store.setValue("MAXIMUM_ROW_NUMBER", "500");
		// The instance is not kept; it is created only for what PrefUIPlugin's construction does.
		// Its store sets MAXIMUM_ROW_NUMBER to 500.
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};

		Connection conn = proxy(Connection.class, (p, m, a) -> null);
		SQLCollection statements = proxy(SQLCollection.class, (p, m, a) -> null);
		List<String> calls = new ArrayList<>();
		List<Object[]> fetched = new ArrayList<>();
		Workload workload = proxy(Workload.class, (p, m, a) -> {
			calls.add(m.getName());
			if (m.getName().equals("getStatements")) {
				fetched.add(a);
				return statements;
			}
			// addStatement answers 1, and every other Workload method except getStatements answers
			// null.
			return m.getName().equals("addStatement") ? 1 : null;
		});
		WorkloadSubsystem luw = new WorkloadSubsystem() {
			public DatabaseType getDatabaseType() { return DatabaseType.DB2LUW; }
			public Connection getConnection() { return conn; }
		};
		// Turning tutorial off keeps the subsystem on the path that uses the workload and the
		// connection.
		luw.setTutorial(false);

		ArrayList<Object> order = new ArrayList<>(Arrays.asList("STMT_TEXT"));
		WorkloadListStatementThread thread = new WorkloadListStatementThread(luw, workload,
				WorkloadListStatementThread.MANAUALINPUT, order, 50);
		// The SQL text and second value given here are what the manual-input mode adds to the
		// workload before listing.
		thread.inputPara("SELECT 1 FROM SYSIBM.SYSDUMMY1", "DB2INST1");
		List<SQLCollection> listed = new ArrayList<>();
		thread.addListStatementListener((col, result) -> { listed.add(col); assertTrue(result.isEmpty()); });
		List<Notification> told = new ArrayList<>();
		thread.setCaller(told::add);
		thread.run();

		assertEquals(1, told.size());
		assertNull(told.get(0).data);
		assertEquals(Arrays.asList("addStatement", "getStatements", "setQueryCount"), calls);
		assertSame(conn, fetched.get(0)[0]);
		// List.of() equals any empty List, whatever its class.
		assertEquals(List.of(), fetched.get(0)[1]);
		assertEquals(order, fetched.get(0)[2]);
		assertEquals(50, fetched.get(0)[3]);
		assertEquals(List.of(statements), listed);
	}
}
