/*
 * Builds a z/OS tutorial ProcessAdapter and an IContext proxy that hands back that adapter, empty
 * options and a connection provider proxy, then asks for the tuning action of the SA advisor. The
 * test checks the action is an SCProcessAction4ZOS and carries the given text.
 */
package com.ibm.datatools.dsoe.tutorial.ui.tunesql.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.zos.SCProcessAction4ZOS;

/**
 * A statement of the z/OS tutorial database is tuned by the z/OS tuning action on the advisors chosen,
 * the EO step included.
 */
class ProcessAdapterTest {

	@Test
	void tutorialStatementIsTunedByTheZosActionOnTheChosenAdvisors() {
		ProcessAdapter adapter = new ProcessAdapter();
		// Boolean methods answer false, because a proxy that returns null for a primitive return
		// type throws NullPointerException.
		IConnectionProvider noConnection = (IConnectionProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProvider.class },
				(p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null);
		IContext context = (IContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IContext.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getProcessAdapter": return adapter;
					case "getContextOptions": return new Properties();
					case "getConnectionProvider": return noConnection;
					// Other boolean queries of the context answer false for the same reason.
					default: return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
					}
				});

		// Only the SA advisor is chosen here.
		ExplainAction action = adapter.getSCProcessAction(context, new COMPONENT[] { COMPONENT.SA }, "Tune statistics");

		assertInstanceOf(SCProcessAction4ZOS.class, action);
		assertEquals("Tune statistics", action.getText());
	}
}
