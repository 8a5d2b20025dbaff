/*
 * Loads the plugin.xml of the core plug-in and of the Oracle plug-in into a private extension
 * registry and expects the dispatcher manager to give an OracleConnWrapper for the explain type
 * "Oracle", the type LaunchVisualExplainFromEditorAction asks for on an Oracle connection.
 */
package com.ibm.datatools.visualexplain.oracle;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.visualexplain.core.util.VEDispatcherExtensionManager;

class OracleDispatcherTest {

	private static void contribute(IExtensionRegistry registry, Object token, Class<?> of, String id) throws Exception {
		String at = of.getProtectionDomain().getCodeSource().getLocation().toString();
		// Finds plugin.xml beside the classes or inside the jar: file:/w/oracle/target/classes/
		// gives file:/w/oracle/target/classes/plugin.xml, file:/w/oracle.jar gives
		// jar:file:/w/oracle.jar!/plugin.xml, and a folder URL without a trailing slash gains one.
		URL xml = new URL(at.endsWith(".jar") ? "jar:" + at + "!/plugin.xml" : at.replaceFirst("/?$", "/plugin.xml"));
		try (InputStream in = xml.openStream()) {
			// The contributor id is the plug-in's id, the namespace its plugin.xml's simple ids
			// are read under.
			registry.addContribution(in, ContributorFactorySimple.createContributor(id), false, null, null, token);
		}
	}

	/** Outside the workbench: Visual Explain asks for the dispatcher of the explain type "Oracle". */
	@Test
	void visualExplainFindsTheOracleDispatcher() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, token, VEDispatcherExtensionManager.class, "com.ibm.datatools.visualexplain.core");
		contribute(registry, token, OracleConnWrapper.class, "com.ibm.datatools.visualexplain.oracle");
		// The manager reads whatever registry RegistryFactory provides, so both contributions must
		// be in place before the lookup.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		assertTrue(VEDispatcherExtensionManager.getInstance().getDispatcher("Oracle") instanceof OracleConnWrapper);
	}
}
