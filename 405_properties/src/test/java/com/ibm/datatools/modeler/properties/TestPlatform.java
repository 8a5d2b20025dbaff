/*
 * Sets up, without OSGi, the parts of an Eclipse runtime the property sections reach for, once per
 * JVM. start() builds an extension registry from the plugin.xml of four bundles, each found where
 * the classes of a given type were loaded from, and makes it the default registry. It then points
 * the preferences service at read-only locations and creates the plug-in singletons, giving two of
 * them a proxy bundle. Once started is set, later calls return at once, and synchronized stops two
 * callers from building it side by side.
 */
package com.ibm.datatools.modeler.properties;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.osgi.service.datalocation.Location;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.modeler.properties.common.Name;

/**
 * What the property sections find in the workbench, set up once for the tests: the extension
 * points of the data tools' containment, core, user interface and this plug-in, and the core plug-ins.
 */
public final class TestPlatform {

	private static boolean started;

	private TestPlatform() {
	}

	public static synchronized void start() throws Exception {
		if (started)
			return;
		// The flag is set before any work, so a start() that throws part way is not run again by
		// later tests.
		started = true;
		// One token serves as both master and user token, and the same object is passed to each
		// addContribution call.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
		contribute(registry, Name.class, "com.ibm.datatools.modeler.properties", token);
		// From here RegistryFactory hands out this registry, so lookups of extension points find
		// the four contributions read above.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		preferences();
		// DataToolsPlugin is only constructed; unlike the two plug-ins below, it gets no proxy
		// bundle.
		new DataToolsPlugin();
		started(new DMPlugin(), "com.ibm.datatools.core.ui");
		started(new PropertiesUIPlugin(), "com.ibm.datatools.modeler.properties");
	}

	/**
	 * Reads one bundle's plugin.xml into the registry under the given contributor name without
	 * persisting it. For a jar location such as file:/lib/core.jar the file is read from
	 * jar:file:/lib/core.jar!/plugin.xml, and for a folder it is resolved against that location;
	 * try-with-resources closes the stream.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * The preferences service outside OSGi: its configuration and instance locations are read-only
	 * (none), so the scopes keep their nodes in memory.
	 */
	private static void preferences() throws Exception {
		// createFilter is the only call the context answers, building a real filter from its
		// string; every other call returns null.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> method.getName().equals("createFilter")
						? FrameworkUtil.createFilter((String) args[0]) : null);
		// Among boolean methods only isReadOnly answers true, and all other methods return null.
		Location none = (Location) Proxy.newProxyInstance(Location.class.getClassLoader(), new Class<?>[] { Location.class },
				(proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.valueOf(method.getName().equals("isReadOnly")) : null);
		Object utils = PreferencesOSGiUtils.getDefault();
		// Both location trackers inside the PreferencesOSGiUtils singleton are swapped out by
		// reflection, and each replacement's getService returns the read-only location without
		// consulting the context.
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) {
			Field field = PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(utils, new ServiceTracker<Object, Object>(context, Location.class.getName(), null) {
				public Object getService() {
					return none;
				}
			});
		}
	}

	/** A plug-in as its message bundles read it: its bundle at its classes. */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		// The location the plug-in class was loaded from, a jar or a class folder.
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		// getEntry returns the class location whatever path is asked and getSymbolicName the given
		// name; other calls get false, 0 or null by return type, because a proxy returning null
		// for a boolean, int or long method throws on unboxing.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						return location;
					case "getSymbolicName":
						return symbolicName;
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		// Plugin keeps its bundle in a private field, which is written directly here in place of
		// an OSGi start.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}
}
