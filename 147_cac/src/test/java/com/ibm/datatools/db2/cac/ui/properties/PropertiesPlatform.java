package com.ibm.datatools.db2.cac.ui.properties;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.cac.ui.nature.ClassicRegistry;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.osgi.framework.Bundle;

/** What the classic property sections find in the workbench: the classic registry, the element factories and set command points, the core UI and properties plug-ins. */
public final class PropertiesPlatform {

	private PropertiesPlatform() {
	}

	public static synchronized void install() throws Exception {
		ClassicRegistry.install();
		// the definitions point (no element factory contributed: the model's own factory makes the privileges)
		if (RegistryFactory.getRegistry().getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core.dataModelElementFactory") == null) {
			String plugin = "<plugin><extension-point id=\"dataModelElementFactory\" name=\"dataModelElementFactory\"/></plugin>";
			RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(plugin.getBytes("UTF-8")),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null,
					DefinitionRegistryStandIn.TOKEN);
		}
		// the core user interface points (its set command providers)
		if (RegistryFactory.getRegistry().getExtensionPoint("com.ibm.datatools.core.ui.set") == null) {
			URL jar = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
			try (InputStream in = xml.openStream()) {
				RegistryFactory.getRegistry().addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.core.ui"), false, null, null,
						DefinitionRegistryStandIn.TOKEN);
			}
		}
		started(new DMPlugin(), "com.ibm.datatools.core.ui");
		started(new PropertiesUIPlugin(), "com.ibm.datatools.modeler.properties");
	}

	/** The properties plug-in as its resource loader reads it (icons): its bundle at its classes. */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> method.getName().equals("getEntry") ? location
						: method.getName().equals("getSymbolicName") ? symbolicName
						: method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == long.class ? Long.valueOf(0) : null);
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

}
