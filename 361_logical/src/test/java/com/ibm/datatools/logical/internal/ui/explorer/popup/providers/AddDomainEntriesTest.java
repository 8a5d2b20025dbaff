/*
 * Checks that each Add Data Object entry the plug-in registers for domains and domain constraints
 * gets a label. The test first sets up an extension registry and the two plug-in singletons
 * outside a workbench. It then parses the plug-in's own plugin.xml. For every actionProvider whose
 * class is AddDomainProvider or AddDomainConstraintProvider it creates the matching action, gives
 * it the last segment of the provider id, initializes it and asserts the action's text. Other
 * providers are skipped, and the count of checked entries must be 14.
 */
package com.ibm.datatools.logical.internal.ui.explorer.popup.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.logical.internal.ui.explorer.popup.AddDomain;
import com.ibm.datatools.logical.internal.ui.explorer.popup.AddDomainConstraint;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Add Data Object entries of packages and domains: each registered domain and domain constraint entry names
 * its kind by its id, as its provider reads it, and so gets a label.
 */
class AddDomainEntriesTest {

	@Test
	void everyDomainEntryHasItsLabel() throws Exception {
		IExtensionRegistry current = RegistryFactory.getRegistry();
		// The registry is rebuilt only when it is missing or lacks the logicalContainment
		// extension point, so one already set up in the same JVM is reused.
		if (current == null || current.getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core", "logicalContainment") == null) { //$NON-NLS-1$ //$NON-NLS-2$
			if (current != null)
				RegistryProviderFactory.releaseDefault();
			// outside the workbench: the containment of the data tools, which the actions read when loaded
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			try (InputStream in = (jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml")).openStream()) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token); //$NON-NLS-1$
			}
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		if (DMPlugin.getDefault() == null) {
			// the core user interface plug-in, whose texts and images the actions read, on a bundle answering from its jar
			DMPlugin ui = new DMPlugin();
			URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// Besides getEntry, the proxy bundle answers getSymbolicName with the core UI
			// plug-in's id; methods returning a primitive get false or zero, so the proxy never
			// returns null where a primitive is expected.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(ui, bundle);
		}
		Element root;
		// The leading slash makes the path absolute, so plugin.xml is looked up at the root of the
		// class path of AddDomainProvider's class loader.
		try (InputStream in = AddDomainProvider.class.getResourceAsStream("/plugin.xml")) { //$NON-NLS-1$
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		}
		NodeList providers = root.getElementsByTagName("actionProvider"); //$NON-NLS-1$
		int entries = 0;
		for (int i = 0; i < providers.getLength(); i++) {
			Element provider = (Element) providers.item(i);
			String id = provider.getAttribute("id"); //$NON-NLS-1$
			// Only the text after the last dot is kept: an id x.y.Table becomes Table, and an id
			// without a dot is kept whole.
			id = id.substring(id.lastIndexOf('.') + 1);
			String text;
			if (provider.getAttribute("class").equals(AddDomainProvider.class.getName())) { //$NON-NLS-1$
				AddDomain action = new AddDomain();
				action.setId(id);
				action.initializeDomain();
				text = action.getText();
			} else if (provider.getAttribute("class").equals(AddDomainConstraintProvider.class.getName())) { //$NON-NLS-1$
				AddDomainConstraint action = new AddDomainConstraint();
				action.setId(id);
				action.initializeDomainConstraintAction();
				text = action.getText();
			} else {
				// Providers of other classes are not counted.
				continue;
			}
			entries++;
			// The id is the failure message, and a text equal to NO_RESOURCE_FOUND fails the entry
			// just as a null text does.
			assertNotNull(text, id);
			assertNotEquals("NO_RESOURCE_FOUND", text, id); //$NON-NLS-1$
		}
		// The count catches entries that are skipped without notice, for example a provider class
		// that is renamed so the loop no longer matches it.
		assertEquals(14, entries);
	}
}
