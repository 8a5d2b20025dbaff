/*
 * Checks which JDBC connection factory the data tools choose for the DB2 for i profile when two
 * are registered for the same connection type. One is the data tools' own declaration, written out
 * in the test. The other is read from this plug-in's plugin.xml on the test class path. Both are
 * fed to ConnectionProfileProvider in each order, and the factory it returns must carry this
 * plug-in's name both times.
 */
package com.ibm.datatools.db2.iseries.win.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/** The JDBC connection factory the data tools use for a DB2 for i profile, with this plug-in's declared beside theirs. */
class DB2ISeriesConnectionFactoryTest {

	/**
	 * The profile id shared by both providers and the data tools' declaration.
	 */
	private static final String PROFILE = "org.eclipse.datatools.enablement.ibm.db2.iseries.connectionProfile";

	/**
	 * Each proxy acts as one configuration element named "connectionFactory" and answers
	 * getAttribute from the map; every other method returns null.
	 */
	private static IConfigurationElement factory(Map<String, String> attributes) {
		return (IConfigurationElement) Proxy.newProxyInstance(DB2ISeriesConnectionFactoryTest.class.getClassLoader(),
				new Class<?>[] { IConfigurationElement.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getName": return "connectionFactory";
					case "getAttribute": return attributes.get(a[0]);
					default: return null;
					}
				});
	}

	/** This plug-in's declaration, as its plugin.xml has it. */
	private static IConfigurationElement declared() throws Exception {
		// Only the first connectionFactory element in plugin.xml is used.
		try (InputStream in = DB2ISeriesConnectionFactoryTest.class.getResourceAsStream("/plugin.xml")) {
			Element e = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("connectionFactory").item(0);
			Map<String, String> attributes = new HashMap<>();
			// Every attribute is copied as written, so the provider sees the declaration exactly
			// as plugin.xml states it.
			for (int i = 0; i < e.getAttributes().getLength(); i++)
				attributes.put(e.getAttributes().item(i).getNodeName(), e.getAttributes().item(i).getNodeValue());
			return factory(attributes);
		}
	}

	/** The data tools' own factory for the profile, as their DB2 for i plug-in declares it (no priority). */
	private static final IConfigurationElement PLATFORMS = factory(Map.of("id", "java.sql.Connection",
			"name", "JDBC connection", "profile", PROFILE,
			"class", "org.eclipse.datatools.enablement.ibm.db2.internal.iseries.JDBCISeriesConnectionFactory"));

	@Test
	void theUniversalDriverFactoryIsTheOneUsedWhicheverIsReadFirst() throws Exception {
		// The two providers get the same factories in opposite orders, so a pass cannot come from
		// registration order alone.
		ConnectionProfileProvider platformFirst = new ConnectionProfileProvider(PROFILE);
		platformFirst.addConnectionFactory(PLATFORMS);
		platformFirst.addConnectionFactory(declared());
		ConnectionProfileProvider oursFirst = new ConnectionProfileProvider(PROFILE);
		oursFirst.addConnectionFactory(declared());
		oursFirst.addConnectionFactory(PLATFORMS);

		// The expected name is the name of this plug-in's factory, not the data tools' "JDBC
		// connection".
		assertEquals("DB2 for i universal driver connection",
				platformFirst.getConnectionFactory("java.sql.Connection").getName());
		assertEquals("DB2 for i universal driver connection",
				oursFirst.getConnectionFactory("java.sql.Connection").getName());
	}
}
