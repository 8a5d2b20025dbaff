/*
 * Checks that URLGeneratorRegistry finds URL generators by driver template id. The registry holds
 * this plug-in's plugin.xml and one contribution with three urlGenerator declarations: a real
 * generator, a class that does not implement the interface, and a generator with no template id.
 * One test builds a URL with the generator found; the other expects null for the bad class and for
 * an undeclared id.
 */
package com.ibm.datatools.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class URLGeneratorRegistryTest {

	/** A generator as another plug-in contributes it: jdbc:x://host:port/database. */
	public static class HostPortGenerator implements IDatabaseConnectionURLGenerator {
		public String generateURL(Properties p) {
			return "jdbc:x://" + p.getProperty("host") + ":" + p.getProperty("port") + "/" + p.getProperty("database");
		}

		public String generateOptionalProperties(Properties p) {
			return "";
		}

		public Properties parseURL(String url) {
			return new Properties();
		}
	}

	/**
	 * Outside the workbench: an extension registry holding this plug-in's plugin.xml and a
	 * contribution of generators, good and bad.
	 */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The plugin.xml is resolved relative to this plug-in's class location.
		URL own = new URL(URLGeneratorRegistry.class.getProtectionDomain().getCodeSource().getLocation(), "plugin.xml");
		try (InputStream in = own.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.connection"), false, null, null, token);
		}
		// The third declaration has no driverTemplateID, so no lookup below names it.
		String generators = "<plugin><extension point=\"com.ibm.datatools.connection.databaseConnectionURLGenerator\">"
				+ "<urlGenerator class=\"" + HostPortGenerator.class.getName() + "\" driverTemplateID=\"x.driverTemplate\"/>"
				+ "<urlGenerator class=\"java.lang.Object\" driverTemplateID=\"wrong.driverTemplate\"/>"
				+ "<urlGenerator class=\"" + HostPortGenerator.class.getName() + "\"/>"
				+ "</extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(generators.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("x.driver"), false, null, null, token);
		// URLGeneratorRegistry reads its extensions through the default registry, which is now
		// this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	void findsTheGeneratorOfADriverTemplate() {
		IDatabaseConnectionURLGenerator generator = URLGeneratorRegistry.getInstance().getDatabaseConnectionURLGenerator("x.driverTemplate");
		Properties p = new Properties();
		p.setProperty("host", "localhost");
		p.setProperty("port", "50000");
		p.setProperty("database", "SAMPLE");
		assertEquals("jdbc:x://localhost:50000/SAMPLE", generator.generateURL(p));
	}

	@Test
	void dropsDeclarationsThatAreNoGenerators() {
		// The declared class, java.lang.Object, does not implement
		// IDatabaseConnectionURLGenerator.
		assertNull(URLGeneratorRegistry.getInstance().getDatabaseConnectionURLGenerator("wrong.driverTemplate"));
		assertNull(URLGeneratorRegistry.getInstance().getDatabaseConnectionURLGenerator("other.driverTemplate"));
	}
}
