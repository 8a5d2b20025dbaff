/*
 * Prepares, once per JVM, what the Oracle UI tests need without a running workbench. It installs
 * the definition registry, makes sure the data tools plug-ins exist and gives two of them a
 * bundle, declares one extension point, and adds four plugin.xml files to the extension registry
 * under their bundles' names. The flag is set only after every step has run, so a failed install
 * is tried again in full on the next call.
 */
package com.ibm.datatools.oracle.ui;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;
import com.ibm.datatools.oracle.modelFactory.OracleModelElementFactory;

/**
 * The tests' plug-ins outside the workbench, made once: the served Oracle definitions, the Oracle model's element
 * factory (670_catalog), the containment of the data tools, the core's extension points (the Properties view
 * elements' commands) and the plug-ins the sections read their texts and icons from.
 */
public class OutsideWorkbench {

	private static boolean installed;

	public static synchronized void install() throws Exception {
		if (installed) {
			return;
		}
		DefinitionRegistryStandIn.install();
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		// Reuses the registered default plug-in when there is one, otherwise constructs one, then
		// gives it a bundle with this symbolic name.
		started(DMPlugin.getDefault() != null ? DMPlugin.getDefault() : new DMPlugin(), "com.ibm.datatools.core.ui");
		started(PropertiesUIPlugin.getDefault() != null ? PropertiesUIPlugin.getDefault() : new PropertiesUIPlugin(),
				"com.ibm.datatools.modeler.properties");
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// The dataModelElementFactory point is declared by hand under the connectivity core's
		// name; the contribution is not persisted and has no name or translation bundle.
		String point = "<plugin><extension-point id=\"dataModelElementFactory\" name=\"f\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, DefinitionRegistryStandIn.TOKEN);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core");
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui");
		contribute(registry, OracleModelElementFactory.class, "com.ibm.datatools.oracle");
		installed = true;
	}

	private static void started(Plugin plugin, String symbolicName) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		// getEntry answers the code location for any path. Boolean, int and long results are given
		// as false or zero because a null for a primitive result would throw NullPointerException;
		// every other method returns null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location
						: "getSymbolicName".equals(method.getName()) ? symbolicName
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// Plugin keeps its bundle in this private field, which is set by reflection because no
		// framework has started the plug-in.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// Finds plugin.xml at the root of the class's code source: inside a jar, as
		// jar:file:/lib/a.jar!/plugin.xml, or beside a class directory, where file:/out/classes/
		// resolves to file:/out/classes/plugin.xml.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
		}
	}
}
