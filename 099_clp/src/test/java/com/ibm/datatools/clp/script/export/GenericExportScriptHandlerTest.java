/*
 * Builds a private extension registry from the change command core's plugin.xml and this
 * plug-in's, and makes it the default. It then checks that a profile whose base properties say DB2
 * UDB V9.7 gets GenericExportScriptHandler from the script decorator manager.
 */
package com.ibm.datatools.clp.script.export;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.changecmd.core.Activator;
import com.ibm.datatools.changecmd.core.script.export.IExportScriptHandler;
import com.ibm.datatools.changecmd.core.script.export.ScriptDecoratorExtensionPointManager;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

/** The script export that this plug-in contributes, as the change command core finds it. */
class GenericExportScriptHandlerTest {

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A class in a jar gives its plugin.xml through a jar: URL; otherwise the file is resolved
		// against the classes directory, so file:/x/classes/ gives file:/x/classes/plugin.xml.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	@Test
	void theExportOfAnyDatabasesScriptIsThisPluginsHandler() throws Exception {
		Object token = new Object();
		// One object serves as both master and user token, so every addContribution call passing
		// it is accepted.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, Activator.class, Activator.PLUGIN_ID, token);
		contribute(registry, GenericExportScriptHandler.class, "com.ibm.datatools.clp", token);
		// Makes RegistryFactory.getRegistry() return this registry, for this whole JVM.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB");
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", "V9.7");
		// The profile answers only getBaseProperties; every other method returns null.
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> "getBaseProperties".equals(m.getName()) ? properties : null);

		IExportScriptHandler handler = ScriptDecoratorExtensionPointManager.getExportScriptHandler(profile);
		assertEquals(GenericExportScriptHandler.class, handler.getClass());
	}
}
