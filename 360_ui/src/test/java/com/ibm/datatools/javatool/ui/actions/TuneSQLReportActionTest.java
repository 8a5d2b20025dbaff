/*
 * Tests launchSQLReport against an extension registry built in memory. The bridge plug-in's own
 * plugin.xml declares the bridge extension point, and a second contribution registers
 * RecordingBridge against it. With that registry made the default, a report launched with a
 * profile proxy whose getName answers SAMPLE must hand the bridge Properties holding the SQL,
 * alias, project, schema, source file and line. A later call with a null schema must leave the
 * schema key out.
 */
package com.ibm.datatools.javatool.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.datatools.dsoe.bridge.BridgeConst;
import com.ibm.datatools.dsoe.bridge.DataBridge;
import com.ibm.datatools.dsoe.bridge.IBridge;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

/** The SQL tuning tool's report of a statement: the statement, its connection, project, schema and source line go to the tuning bridge. */
class TuneSQLReportActionTest {

	/**
	 * Serves as both the master and the user token, and addContribution must be passed the same
	 * object.
	 */
	private static final Object TOKEN = new Object();

	/** An SQL tuning tool as it contributes its bridge; it keeps what it was handed. */
	public static class RecordingBridge implements IBridge {
		/**
		 * Static because the registry creates the bridge instance itself, so the test can read
		 * only what the class keeps. Each call replaces the list.
		 */
		static List<Properties> tuned;

		public void tune(List<Properties> inputs) {
			tuned = inputs;
		}
	}

	@Test
	void theStatementAndItsContextGoToTheTuner() throws Exception {
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, TOKEN, TOKEN);
		URL bridgeBundle = DataBridge.class.getProtectionDomain().getCodeSource().getLocation();
		// The bridge classes come either from a jar, whose plugin.xml is read through a jar: URL,
		// or from a folder, where it is resolved relative to that folder.
		URL bridgePlugin = bridgeBundle.getPath().endsWith(".jar") ? new URL("jar:" + bridgeBundle + "!/plugin.xml")
				: new URL(bridgeBundle, "plugin.xml");
		try (InputStream in = bridgePlugin.openStream()) {
			// Adds the extension point's declaration first, so that the tuner's contribution has a
			// point to attach to.
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.dsoe.bridge"), false, null, null, TOKEN);
		}
		String tuner = "<plugin><extension point=\"com.ibm.datatools.dsoe.bridge.bridge\"><bridge class=\""
				+ RecordingBridge.class.getName() + "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(tuner.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("tuner"), false, null, null, TOKEN);
		// launchSQLReport reaches this registry through RegistryFactory's default provider.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		// Every profile method other than getName answers null.
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> "getName".equals(m.getName()) ? "SAMPLE" : null);
		TuneSQLReportAction.launchSQLReport(profile, "SELECT * FROM EMP", "payroll", "HR", "Payroll.java", "42", null);

		Properties sent = RecordingBridge.tuned.get(0);
		assertEquals("SELECT * FROM EMP", sent.getProperty(BridgeConst.SQL));
		assertEquals("SAMPLE", sent.getProperty(BridgeConst.ALIAS));
		assertEquals("payroll", sent.getProperty(BridgeConst.PROJECT_NAME));
		assertEquals("HR", sent.getProperty(BridgeConst.SCHEMA));
		assertEquals("Payroll.java", sent.getProperty(BridgeConst.SOURCE_FILE));
		assertEquals("42", sent.getProperty(BridgeConst.LINE_NUMBER));

		// what the caller does not know is left out, not sent empty
		TuneSQLReportAction.launchSQLReport(profile, "VALUES 1", "payroll", null, null, null, null);
		// The second call replaced tuned, so get(0) reads the new report.
		assertFalse(RecordingBridge.tuned.get(0).containsKey(BridgeConst.SCHEMA));
	}
}
