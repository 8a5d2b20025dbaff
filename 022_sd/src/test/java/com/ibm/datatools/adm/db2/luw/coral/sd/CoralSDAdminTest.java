/*
 * Loads the plugin.xml of the change command core and of the SD plug-in into a standalone
 * extension registry and makes that registry the default. It then checks that the extension point
 * manager's coral handler is the SD administration class.
 */
package com.ibm.datatools.adm.db2.luw.coral.sd;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.changecmd.core.extensionprovider.ExtensionPointManager;

class CoralSDAdminTest {

	private static void contribute(IExtensionRegistry registry, Object token, Class<?> of, String id) throws Exception {
		String at = of.getProtectionDomain().getCodeSource().getLocation().toString();
		// A jar location gets a jar: URL pointing to the plugin.xml inside it. A directory
		// location gets /plugin.xml appended, with the slash added only when it is missing.
		URL xml = new URL(at.endsWith(".jar") ? "jar:" + at + "!/plugin.xml" : at.replaceFirst("/?$", "/plugin.xml"));
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(id), false, null, null, token);
		}
	}

	/** Outside the workbench: a registry holding the change command core's and this plug-in's plugin.xml. */
	@Test
	void theTasksFindTheSDAdministration() throws Exception {
		Object token = new Object();
		// The same token owns the registry and signs each contribution added to it.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, token, ExtensionPointManager.class, "com.ibm.datatools.changecmd.core");
		contribute(registry, token, CoralSDAdmin.class, "com.ibm.datatools.adm.db2.luw.coral.sd");
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		assertTrue(ExtensionPointManager.getInst().getCoralExtensionHandler() instanceof CoralSDAdmin);
	}
}
