package com.ibm.datatools.core.testing;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.dbdefinition.DatabaseDefinitionPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stands in for the workbench in the tests. Outside OSGi the data tools' database definition
 * registry finds neither the extension registry nor the bundles' files, so this gives it an empty
 * extension registry and then puts in its place a registry filled, as under OSGi, from the
 * databaseDefinition extensions of the plugin.xml files on the class path (the served definition
 * bundles), each definition reading its file from the bundle's jar.
 */
public final class DefinitionRegistryStandIn {

	private static final String POINT = "org.eclipse.datatools.connectivity.sqm.core.databaseDefinition"; //$NON-NLS-1$

	/** The extension registry's key, for the tests that add contributions of their own. */
	public static final Object TOKEN = new Object();

	private DefinitionRegistryStandIn() {
	}

	public static synchronized void install() throws Exception {
		if (RegistryFactory.getRegistry() != null) {
			return;
		}
		Object token = TOKEN;
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		String point = "<plugin><extension-point id=\"databaseDefinition\" name=\"databaseDefinition\"/></plugin>"; //$NON-NLS-1$
		registry.addContribution(new java.io.ByteArrayInputStream(point.getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token); //$NON-NLS-1$
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		DatabaseDefinitionPackage.eINSTANCE.getName();

		Constructor<DatabaseDefinitionImpl> create = DatabaseDefinitionImpl.class.getDeclaredConstructor(
				String.class, String.class, String.class, String.class, String.class, URL.class);
		create.setAccessible(true);
		Map<String, DatabaseDefinition> definitions = new HashMap<>();
		Enumeration<URL> pluginXmls = DefinitionRegistryStandIn.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (pluginXmls.hasMoreElements()) {
			URL pluginXml = pluginXmls.nextElement();
			NodeList extensions;
			try (InputStream in = pluginXml.openStream()) {
				extensions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("extension"); //$NON-NLS-1$
			}
			for (int i = 0; i < extensions.getLength(); i++) {
				Element extension = (Element) extensions.item(i);
				if (!POINT.equals(extension.getAttribute("point"))) { //$NON-NLS-1$
					continue;
				}
				NodeList elements = extension.getElementsByTagName("definition"); //$NON-NLS-1$
				for (int j = 0; j < elements.getLength(); j++) {
					Element d = (Element) elements.item(j);
					String product = d.getAttribute("product"); //$NON-NLS-1$
					String version = d.getAttribute("version"); //$NON-NLS-1$
					URL file = new URL(pluginXml, d.getAttribute("file").replace(" ", "%20")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					definitions.put(product + '\u0000' + version, create.newInstance(product, version, product, product, version, file));
				}
			}
		}
		DatabaseDefinitionRegistryImpl.getInstance();
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] {DatabaseDefinitionRegistry.class},
				(proxy, method, args) -> {
					if (method.getName().equals("getDefinition") && args.length == 2) { //$NON-NLS-1$
						return definitions.get(args[0] + "\u0000" + args[1]); //$NON-NLS-1$
					}
					if (method.getName().equals("getDefinition") && args.length == 1) { //$NON-NLS-1$
						Database database = (Database) args[0];
						return definitions.get(database.getVendor() + "\u0000" + database.getVersion()); //$NON-NLS-1$
					}
					if (method.getName().equals("getProducts")) { //$NON-NLS-1$
						java.util.Set<String> products = new java.util.TreeSet<>();
						for (String key : definitions.keySet())
							products.add(key.substring(0, key.indexOf('\u0000')));
						return products.iterator();
					}
					if (method.getName().equals("getVersions")) { //$NON-NLS-1$
						java.util.Set<String> versions = new java.util.TreeSet<>();
						for (String key : definitions.keySet())
							if (key.startsWith(args[0] + "\u0000")) //$NON-NLS-1$
								versions.add(key.substring(key.indexOf('\u0000') + 1));
						return versions.iterator();
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}
}
