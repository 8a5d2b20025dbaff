/*
 * Describes a DB2 LUW connection profile through the connection information service, using a
 * private extension registry built from the plugin.xml files of three bundles. The profile is a
 * proxy whose properties name the DB2 vendor, a version, a JDBC URL, an instance name and the
 * default display strategy. The descriptor the service returns is expected to report the instance
 * from the properties and the host from the URL.
 */
package com.ibm.datatools.adm.db2.luw.information;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Collections;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.connection.db2.luw.information.LUWConnectionInformationProvider;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;

class LUWExtendedConnectionInformationProviderTest {

	/** Outside the workbench: a registry of the connection information and DB2 plug-ins and this one. */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		add(registry, IConnectionInformationService.class, "com.ibm.datatools.core.connection", token);
		add(registry, LUWConnectionInformationProvider.class, "com.ibm.datatools.core.connection.db2.luw.information", token);
		add(registry, LUWExtendedConnectionInformationProvider.class, "com.ibm.datatools.adm.db2.luw", token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private static void add(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// The code source location of the class, with any trailing slash removed, identifies its
		// bundle's jar or directory.
		String base = of.getProtectionDomain().getCodeSource().getLocation().toString().replaceAll("/$", "");
		// getResources lists every plugin.xml on the class path, so only those under this location
		// are contributed. A directory location matches with a slash, and a jar location matches
		// with the !/ separator of jar URLs.
		for (URL pluginXml : Collections.list(of.getClassLoader().getResources("plugin.xml"))) {
			if (pluginXml.toString().contains(base + "/") || pluginXml.toString().contains(base + "!/")) {
				try (InputStream in = pluginXml.openStream()) {
					// Each matching file is contributed under the bundle id given, which becomes
					// the contributor of its extensions.
					registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
				}
			}
		}
	}

	/** A DB2 profile is described with the instance its database properties hold (shown by the default strategy: the
	 * LUW one needs the workbench's string variables). */
	@Test
	void describesAConnectionWithItsInstance() {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB");
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", "V9.7");
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://dbhost.example.com:50000/SAMPLE");
		properties.setProperty("com.ibm.dbtools.cme.db.instance", "db2inst1");
		properties.setProperty(IConnectionInformationService.PROP_DISPLAY_STRATEGY, "default");
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IConnectionProfile.class },
				(proxy, method, args) -> switch (method.getName()) {
					// Both property getters return the same object, so whichever one the service
					// reads, it sees the instance name.
					case "getBaseProperties", "getProperties" -> properties;
					case "getProviderId" -> "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile";
					case "getName" -> "Sales";
					case "hashCode" -> System.identityHashCode(proxy);
					case "equals" -> proxy == args[0];
					default -> null;
				});

		IConnectionDescriptor descriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(profile);

		assertEquals("db2inst1", descriptor.getInstanceName());
		assertEquals("dbhost.example.com", descriptor.getHostName());
	}
}
