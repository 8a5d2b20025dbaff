/*
 * Checks, outside the workbench, that the connection information service picks the Oracle provider
 * for a profile by vendor and version and reads host, port and database from its thin JDBC URL.
 * @BeforeAll builds a new default extension registry from the plugin.xml of the service's plug-in
 * and of this one. profile() makes a proxy profile that answers only with its properties and name.
 */
package com.ibm.datatools.core.connection.oracle.information;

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

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;

class OracleConnectionInformationProviderTest {

	/** Outside the workbench: a registry holding the connection information plug-in and this one. */
	@BeforeAll
	static void registry() throws Exception {
		// One object is both keys of the registry, and each addContribution call must present it.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		add(registry, IConnectionInformationService.class, "com.ibm.datatools.core.connection", token);
		add(registry, OracleConnectionInformationProvider.class, "com.ibm.datatools.core.connection.oracle.information", token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private static void add(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// Trimmed of its trailing slash, a location such as file:/build/classes matches only this
		// plug-in's plugin.xml: file:/build/classes/plugin.xml from a folder, or
		// jar:file:/build/x.jar!/plugin.xml from a jar.
		String base = of.getProtectionDomain().getCodeSource().getLocation().toString().replaceAll("/$", "");
		for (URL pluginXml : Collections.list(of.getClassLoader().getResources("plugin.xml"))) {
			if (pluginXml.toString().contains(base + "/") || pluginXml.toString().contains(base + "!/")) {
				try (InputStream in = pluginXml.openStream()) {
					registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
				}
			}
		}
	}

	/** A profile of the given base properties and name. */
	static IConnectionProfile profile(String name, Properties properties) {
		return (IConnectionProfile) Proxy.newProxyInstance(OracleConnectionInformationProviderTest.class.getClassLoader(), new Class<?>[] { IConnectionProfile.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "getBaseProperties" -> properties;
					case "getName" -> name;
					// hashCode and equals are routed to the handler too; returning null would fail
					// to unbox, hence identity.
					case "hashCode" -> System.identityHashCode(proxy);
					case "equals" -> proxy == args[0];
					default -> null;
				});
	}

	/** The connection information service finds this provider by vendor and version and reads the URL. */
	@Test
	void describesAConnectionFromItsURL() {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "Oracle");
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", "11");
		// After @ the thin form gives host, port and SID separated by colons: dbhost, 1521 and
		// ORCL, expected as host, port and database name.
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:oracle:thin:@dbhost:1521:ORCL");

		IConnectionDescriptor descriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(profile("Sales", properties));

		assertEquals("dbhost", descriptor.getHostName());
		assertEquals("1521", descriptor.getPortNumber());
		assertEquals("ORCL", descriptor.getDatabaseName());
		assertEquals("Sales", descriptor.getConnectionName());
	}
}
