/*
 * Builds a private extension registry from the core plug-in's own plugin.xml and one contribution
 * with three dispatcher declarations, then looks dispatchers up through the manager's singleton.
 * The tests expect the explain type to match in any letter case, and a null result both for a
 * declaration whose class is no IVEDispatcher and for a null explain type.
 */
package com.ibm.datatools.visualexplain.core.util;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VEDispatcherExtensionManagerTest {

	/** A dispatcher as another plug-in contributes it. */
	public static class TestDispatcher implements IVEDispatcher {
		public void launch(ConnectionInfo conn, String dbalias) {
		}

		public void launch(String dbalias, Connection conn, String connUri, int explainOptions) {
		}

		public void launch(Connection conn, String schema, String stmt, boolean isForced, Properties route, String explainTable) {
		}

		public String getXMLData() {
			return "<explain/>";
		}
	}

	/** Outside the workbench: this plug-in's plugin.xml and a contribution of dispatchers, good and bad. */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// Resolves plugin.xml next to the classes, so IVEDispatcher must load from a folder whose
		// URL ends in a slash: file:/w/core/target/classes/ gives
		// file:/w/core/target/classes/plugin.xml.
		URL own = new URL(IVEDispatcher.class.getProtectionDomain().getCodeSource().getLocation(), "plugin.xml");
		try (InputStream in = own.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.visualexplain.core"), false, null, null, token);
		}
		// "t" is a working dispatcher, "o" names java.lang.Object, which does not implement
		// IVEDispatcher, and "n" has no explaintype at all.
		String dispatchers = "<plugin><extension point=\"com.ibm.datatools.visualexplain.core.visualexplaindispatcher\">"
				+ "<dispatcher id=\"t\" explaintype=\"TestDB\" class=\"" + TestDispatcher.class.getName() + "\"/>"
				+ "<dispatcher id=\"o\" explaintype=\"NoDispatcher\" class=\"java.lang.Object\"/>"
				+ "<dispatcher id=\"n\" class=\"" + TestDispatcher.class.getName() + "\"/>"
				+ "</extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(dispatchers.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("x.explain"), false, null, null, token);
		// The manager reads the registry that RegistryFactory provides, so it sees these
		// contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	void dispatcherByExplainTypeInAnyCase() {
		// Both "testdb" and "TESTDB" must find the declaration of type "TestDB".
		assertTrue(VEDispatcherExtensionManager.getInstance().getDispatcher("testdb") instanceof TestDispatcher);
		assertTrue(VEDispatcherExtensionManager.getInstance().getDispatcher("TESTDB") instanceof TestDispatcher);
	}

	@Test
	void declarationsThatAreNoDispatchersAreDropped() {
		assertNull(VEDispatcherExtensionManager.getInstance().getDispatcher("NoDispatcher"));
		// Even with "n" declaring no type, a lookup by null must give no dispatcher.
		assertNull(VEDispatcherExtensionManager.getInstance().getDispatcher(null));
	}
}
