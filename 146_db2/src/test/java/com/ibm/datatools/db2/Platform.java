/*
 * start builds an extension registry from the plugin.xml files of three bundles and makes it the
 * default. It then constructs the core plug-ins and gives two of them a proxy Bundle, so that code
 * asking a plug-in for its entries or its symbolic name works without OSGi.
 */
package com.ibm.datatools.db2;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;

/**
 * The extension registry (containment, data tools core and core UI contributions) and the core and properties plug-ins the tests of
 * this part run on, set up once for all of them.
 */
public final class Platform {

	/** The extension registry's key, for the tests that add contributions of their own. */
	public static final Object TOKEN = new Object();

	private Platform() {
	}

	public static synchronized void start() throws Exception {
		// An existing registry means start has already run, so later calls return at once;
		// synchronized keeps two tests from building it at the same time.
		if (RegistryFactory.getRegistry() != null) {
			return;
		}
		Object token = TOKEN;
		// The same token is passed as both the master key and the user key, so every later
		// contribution must present TOKEN.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token); //$NON-NLS-1$
		// Installed before the plug-ins are constructed, so later RegistryFactory.getRegistry
		// calls return this registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
		started(new DMPlugin(), "com.ibm.datatools.core.ui"); //$NON-NLS-1$
		started(new PropertiesUIPlugin(), "com.ibm.datatools.modeler.properties"); //$NON-NLS-1$
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A jar location such as file:/x/core.jar becomes jar:file:/x/core.jar!/plugin.xml; for a
		// class folder, plugin.xml is resolved against the folder.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	private static void started(Plugin plugin, String symbolicName) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		// The proxy answers getEntry with the code location for any path and getSymbolicName with
		// the given name; every other method gets false, 0 or null according to its return type.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry": //$NON-NLS-1$
						return location;
					case "getSymbolicName": //$NON-NLS-1$
						return symbolicName;
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		// Plugin keeps its bundle in a private field named bundle, so the field is set by
		// reflection.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(plugin, bundle);
	}
}
