/*
 * Runs the Select What to Run view two ways. The first test goes through its SWT lifecycle and
 * calls update after createControl but before initialize. The second puts a database type and a
 * proxied connection into the view's private fields, then calls its private version check by
 * reflection. Every collaborator is a java.lang.reflect.Proxy that answers from a fixed map or
 * with a default, so only the display installed by the first test is needed.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The invoke tab's Select What to Run view (under Xvfb): the editor's menu may update it while its initialize still
 * reads the authority, before its check boxes exist.
 */
class InvokeSingleQueryChooseTuneActViewTest {

	@Test
	void anUpdateBeforeTheCheckBoxesExistWaitsForInitialize() throws Exception {
		UnstartedWorkbench.installOnDisplay();
		// Every boolean method of this context answers false and every other method null, so
		// update runs on a context with nothing set.
		IContextExt context = (IContextExt) Proxy.newProxyInstance(IContextExt.class.getClassLoader(),
				new Class<?>[] { IContextExt.class }, (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null);
		Shell shell = new Shell(Display.getDefault());
		try {
			InvokeSingleQueryChooseTuneActView view = new InvokeSingleQueryChooseTuneActView();
			view.setRuntimeContext(context);
			view.createControl(shell, SWT.NONE);
			// update comes straight after createControl with initialize skipped. The test passes
			// only if that call throws nothing.
			assertDoesNotThrow(() -> view.update(context));
		} finally {
			shell.dispose();
		}
	}

	@Test
	void aDB2LUWVersion10OffersToCollectActualCosts() throws Exception {
		InvokeSingleQueryChooseTuneActView view = new InvokeSingleQueryChooseTuneActView();
		set(view, "dbType", DatabaseType.DB2LUW);
		set(view, "connInfo", luw("SQL10010"));
		// The check is private, so it is looked up by name and opened with setAccessible. It runs
		// after the dbType and connInfo fields are written above, so it sees those values.
		Method offered = InvokeSingleQueryChooseTuneActView.class.getDeclaredMethod("isDBLUWv09071AndAbove");
		offered.setAccessible(true);
		assertEquals(Boolean.TRUE, offered.invoke(view));
	}

	/** A DB2 for LUW connection whose server reports the given product version. */
	private static ConnectionInfo luw(String productVersion) {
		// Chains proxies so that the connection info returns the definition and the shared
		// connection, and the connection's getMetaData returns metadata whose
		// getDatabaseProductVersion is the given string.
		DatabaseMetaData meta = answering(DatabaseMetaData.class, Map.of("getDatabaseProductVersion", productVersion));
		// isClosed answers false. The Boolean in the map is unboxed for the primitive return type.
		Connection conn = answering(Connection.class, Map.of("getMetaData", meta, "isClosed", false));
		DatabaseDefinition definition = answering(DatabaseDefinition.class, Map.of("getProduct", "DB2 UDB"));
		// An empty map makes every profile method return null.
		IConnectionProfile profile = answering(IConnectionProfile.class, Map.of());
		return answering(ConnectionInfo.class,
				Map.of("getDatabaseDefinition", definition, "getSharedConnection", conn, "getConnectionProfile", profile));
	}

	/**
	 * getDeclaredField searches only the target's own class, so a field inherited from a
	 * superclass throws NoSuchFieldException here.
	 */
	private static void set(Object target, String name, Object value) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	/**
	 * hashCode and equals answer by identity, so a proxy equals only itself and can sit in
	 * hash-based collections. Any other method returns its mapped answer, or null when the name is
	 * absent, so a method with a primitive return type needs an entry.
	 */
	private static <T> T answering(Class<T> type, Map<String, Object> answers) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> method.getName().equals("hashCode") ? System.identityHashCode(proxy)
						: method.getName().equals("equals") ? proxy == args[0] : answers.get(method.getName())));
	}
}
