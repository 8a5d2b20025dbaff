/*
 * Tests the URL generators outside a running workbench. It builds an extension registry from the
 * plugin.xml files of two plug-ins and makes it the default, so URLGeneratorRegistry can find
 * generators by driver template id. The DB2 and Oracle generators are looked up that way, while
 * the Derby one is made directly. Each test builds a URL from server, port and database
 * properties, then reads server and port back from a URL.
 */
package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;
import com.ibm.datatools.connection.URLGeneratorRegistry;

class URLGeneratorsTest {

	/** Outside the workbench: a registry of the connection plug-in and this one. */
	@BeforeAll
	static void registry() throws Exception {
		// The same token is passed as master and user token, so it both creates the registry and
		// allows contributions to be added to it.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		add(registry, URLGeneratorRegistry.class, "com.ibm.datatools.connection", token);
		add(registry, JCCDB2URLGenerator.class, "com.ibm.datatools.connection.ui.extensions", token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private static void add(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// This is the code source location of the class with any trailing slash dropped, e.g.
		// file:/work/bin/ becomes file:/work/bin.
		String base = of.getProtectionDomain().getCodeSource().getLocation().toString().replaceAll("/$", "");
		for (URL pluginXml : Collections.list(of.getClassLoader().getResources("plugin.xml"))) {
			// Only the plugin.xml under that location is taken, whether it sits in a directory
			// (base followed by /) or a jar (base followed by !/); other plugin.xml files on the
			// class path are skipped.
			if (pluginXml.toString().contains(base + "/") || pluginXml.toString().contains(base + "!/")) {
				try (InputStream in = pluginXml.openStream()) {
					// The contributor is named after the bundle id that the extensions belong to.
					registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
				}
			}
		}
	}

	private static Properties form(String server, String port, String database) {
		Properties p = new Properties();
		p.setProperty("server", server);
		p.setProperty("port", port);
		p.setProperty("database", database);
		return p;
	}

	/** A DB2 driver's connection URL is made from the form, and the host and port are read back from a URL. */
	@Test
	void makesAndReadsDB2URLs() {
		IDatabaseConnectionURLGenerator db2 = URLGeneratorRegistry.getInstance()
				.getDatabaseConnectionURLGenerator("org.eclipse.datatools.enablement.ibm.db2.luw.driverTemplate");

		// Beyond host, port and database, the generated DB2 URL ends with a
		// retrieveMessagesFromServerOnGetMessage property and a semicolon.
		assertEquals("jdbc:db2://dbhost:50000/SAMPLE:retrieveMessagesFromServerOnGetMessage=true;", db2.generateURL(form("dbhost", "50000", "SAMPLE")));
		Properties parsed = db2.parseURL("jdbc:db2://dbhost:50001/SALES");
		assertEquals("dbhost", parsed.getProperty("server"));
		assertEquals("50001", parsed.getProperty("port"));
	}

	/** Oracle's thin driver: host, port and SID. */
	@Test
	void makesAndReadsOracleThinURLs() {
		IDatabaseConnectionURLGenerator oracle = URLGeneratorRegistry.getInstance()
				.getDatabaseConnectionURLGenerator("org.eclipse.datatools.enablement.oracle.11.driverTemplate");

		assertEquals("jdbc:oracle:thin:@orahost:1521:ORCL", oracle.generateURL(form("orahost", "1521", "ORCL")));
		Properties parsed = oracle.parseURL("jdbc:oracle:thin:@orahost:1522:XE");
		assertEquals("orahost", parsed.getProperty("server"));
		assertEquals("1522", parsed.getProperty("port"));
	}

	/** Derby's network client: host, port and database, read back to host and port. */
	@Test
	void makesAndReadsDerbyClientURLs() {
		DerbyClientURLGenerator derby = new DerbyClientURLGenerator();

		assertEquals("jdbc:derby://dbhost:1527/SAMPLE", derby.generateURL(form("dbhost", "1527", "SAMPLE")));
		// The URL read back is the generated one, so this checks the round trip.
		Properties parsed = derby.parseURL(derby.generateURL(form("dbhost", "1527", "SAMPLE")));
		assertEquals("dbhost", parsed.getProperty("server"));
		assertEquals("1527", parsed.getProperty("port"));
	}
}
