package com.ibm.datatools.dsoe.tutorial.ui.tunesql.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;

/**
 * A statement of the LUW tutorial database is tuned by the tutorial's own action, which replays the
 * results saved in the demo folder (there is no database); LUW has no EO step.
 */
class ProcessAdapterTest {

	@Test
	void tutorialStatementIsTunedByTheReplayingActionOnTheChosenAdvisors() {
		ProcessAdapter adapter = new ProcessAdapter();
		IConnectionProvider noConnection = (IConnectionProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProvider.class },
				(p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null);
		IContext context = (IContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IContext.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getProcessAdapter": return adapter;
					case "getContextOptions": return new Properties();
					case "getConnectionProvider": return noConnection;
					default: return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
					}
				});

		ExplainAction action = adapter.getSCProcessAction(context, new COMPONENT[] { COMPONENT.SA, COMPONENT.IA }, "Tune statistics");

		assertInstanceOf(SCProcessAction.class, action);
		assertEquals("Tune statistics", action.getText());
	}
}
