/*
 * Runs the editor's Visual Explain launch outside the workbench, on an extension registry built
 * here from the core plug-in's plugin.xml plus one contribution that declares a z/OS dispatcher.
 * Dynamic proxies answer for the connection info, its database definition and its JDBC connection.
 * The test expects run to find the z/OS dispatcher and call its four-argument launch with the
 * statement, the shared connection, the user name and query number 1, which the dispatcher records
 * in a shared list.
 */
package com.ibm.datatools.visualexplain.common.viewer.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.visualexplain.core.util.IVEDispatcher;

/**
 * Visual Explain launched from an editor: the statement goes to the dispatcher registered for the
 * connection's database, with the connection and its user.
 */
class LaunchVisualExplainFromEditorActionTest {

	/**
	 * The contribution names the dispatcher by class, so the test never holds the instance; its
	 * calls come back through this static list, which is never cleared, so each test in this class
	 * shares it.
	 */
	static final List<Object> launched = new ArrayList<Object>();

	/** The z/OS Visual Explain as a plug-in contributes it. */
	public static class ZOSDispatcher implements IVEDispatcher {
		/**
		 * A call to either overload the z/OS branch of run does not use adds this marker, and the
		 * comparison at the end then fails.
		 */
		public void launch(ConnectionInfo conn, String dbalias) {
			launched.add("wrong form");
		}

		public void launch(String stmt, Connection conn, String user, int queryNo) {
			// List.of rejects null elements, so a null connection or user fails here with a
			// NullPointerException; queryNo boxes to an Integer equal to the expected 1.
			launched.addAll(List.of(stmt, conn, user, queryNo));
		}

		public void launch(Connection conn, String schema, String stmt, boolean isForced, Properties route, String explainTable) {
			launched.add("wrong form");
		}

		/**
		 * Only the Oracle branch of run reads the XML, so the z/OS path never calls this.
		 */
		public String getXMLData() {
			return null;
		}
	}

	/** Outside the workbench: the dispatcher extension point of the core plug-in and a z/OS dispatcher. */
	@BeforeAll
	static void registry() throws Exception {
		// One object serves as both master and user token; each addContribution below must present
		// one of them.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The code location of the jar or folder holding IVEDispatcher, with any trailing slash
		// dropped so both URL forms match below: a folder file:/w/core/classes/ gives base
		// file:/w/core/classes, matching file:/w/core/classes/plugin.xml, and a jar
		// file:/w/core.jar matches jar:file:/w/core.jar!/plugin.xml.
		String base = IVEDispatcher.class.getProtectionDomain().getCodeSource().getLocation().toString().replaceAll("/$", "");
		for (URL pluginXml : Collections.list(IVEDispatcher.class.getClassLoader().getResources("plugin.xml"))) {
			if (pluginXml.toString().contains(base + "/") || pluginXml.toString().contains(base + "!/")) {
				try (InputStream in = pluginXml.openStream()) {
					// Contributed under the core plug-in's id, the namespace that begins the
					// extension point's qualified name used at 215.
					registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.visualexplain.core"), false, null, null, token);
				}
			}
		}
		// The test relies on this explain type being the one the action derives for a z/OS
		// connection.
		String dispatchers = "<plugin><extension point=\"com.ibm.datatools.visualexplain.core.visualexplaindispatcher\">"
				+ "<dispatcher id=\"z\" explaintype=\"LegacyDB2ZOS8\" class=\"" + ZOSDispatcher.class.getName() + "\"/>"
				+ "</extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(dispatchers.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("x.explain.zos"), false, null, null, token);
		// From here RegistryFactory hands out this registry, so the dispatcher manager reads these
		// contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	void statementGoesToTheDispatcherOfTheConnectionsDatabase() {
		ClassLoader loader = getClass().getClassLoader();
		// Only getProduct and getVersion answer; the test relies on APGUtil judging this
		// definition z/OS and not Oracle, so run takes its four-argument branch.
		DatabaseDefinition def = (DatabaseDefinition) Proxy.newProxyInstance(loader, new Class<?>[] { DatabaseDefinition.class },
				(p, m, args) -> m.getName().equals("getProduct") ? "DB2 UDB zSeries" : m.getName().equals("getVersion") ? "V9 (New-Function Mode)" : null);
		Connection connection = (Connection) Proxy.newProxyInstance(loader, new Class<?>[] { Connection.class }, (p, m, args) -> null);
		ConnectionInfo conInfo = (ConnectionInfo) Proxy.newProxyInstance(loader, new Class<?>[] { ConnectionInfo.class },
				(p, m, args) -> switch (m.getName()) {
					case "getDatabaseDefinition" -> def;
					case "getSharedConnection" -> connection;
					case "getUserName" -> "ADMF001";
					default -> null;
				});

		// run never reads its action argument, so null is passed.
		new LaunchVisualExplainFromEditorAction(conInfo, "SELECT * FROM SYSIBM.SYSTABLES").run(null);

		// The order is the argument order of the z/OS launch, and 1 is the query number run
		// passes.
		assertEquals(List.of("SELECT * FROM SYSIBM.SYSTABLES", connection, "ADMF001", 1), launched);
	}
}
