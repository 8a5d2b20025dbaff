/*
 * Tests ClassicDatabaseRecognizer both through the data tools' definition registry and by calling
 * it directly, outside the workbench. The @BeforeAll step builds an extension registry holding the
 * recognition extension points and this plug-in's plugin.xml. It keeps the real registry in
 * definitions, then replaces INSTANCE with a proxy that answers only the product's V9 and V91
 * definitions. Connections, their metadata and the definitions are all JDK dynamic proxies, so
 * each test decides exactly what the recognizer can read.
 */
package com.ibm.datatools.enablement.db2.cac.classic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClassicDatabaseRecognizerTest {

	private static final String PRODUCT = "DB2 Classic Integration";

	/** The data tools' definition registry, which asks the recognizers this plug-in declares. */
	private static DatabaseDefinitionRegistry definitions;

	/**
	 * Outside the workbench: an extension registry with the data tools' recognition point and this
	 * plug-in's plugin.xml. The definition files can't be read without the bundles, so the
	 * definitions the recognizer asks for are answered by name (V9 and V91 of the product).
	 */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The extension points are contributed under the sqm.core name so that the extensions in
		// this plug-in's plugin.xml resolve against them.
		String points = "<plugin><extension-point id=\"databaseDefinition\" name=\"databaseDefinition\"/>"
				+ "<extension-point id=\"databaseRecognition\" name=\"databaseRecognition\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(points.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
		// plugin.xml is read relative to the location the recognizer class was loaded from.
		URL own = new URL(ClassicDatabaseRecognizer.class.getProtectionDomain().getCodeSource().getLocation(), "plugin.xml");
		try (InputStream in = own.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.enablement.db2.cac.classic"), false, null, null, token);
		}
		// Making this the default provider lets the data tools find the in-memory registry through
		// RegistryFactory.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// The instance is taken before INSTANCE is replaced, so definitions still uses the
		// registry's own recognition.
		definitions = DatabaseDefinitionRegistryImpl.getInstance();
		// Any other method, product or version gets null, so getDefinition(PRODUCT, "V10") returns
		// null.
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] {DatabaseDefinitionRegistry.class},
				(proxy, method, args) -> method.getName().equals("getDefinition") && PRODUCT.equals(args[0])
						&& ("V9".equals(args[1]) || "V91".equals(args[1])) ? definition((String) args[1]) : null);
	}

	private static DatabaseDefinition definition(String version) {
		return (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
				new Class<?>[] {DatabaseDefinition.class}, (proxy, method, args) -> switch (method.getName()) {
					case "getProduct" -> PRODUCT;
					case "getVersion" -> version;
					default -> null;
				});
	}

	/** A connection whose metadata names the driver and the server's version; without a driver it fails. */
	private static Connection connection(String driver, int major, int minor) {
		DatabaseMetaData metaData = (DatabaseMetaData) Proxy.newProxyInstance(DatabaseMetaData.class.getClassLoader(),
				new Class<?>[] {DatabaseMetaData.class}, (proxy, method, args) -> switch (method.getName()) {
					case "getDriverName" -> driver;
					case "getDatabaseMajorVersion" -> major;
					case "getDatabaseMinorVersion" -> minor;
					// Any other metadata call fails, so the test breaks if the recognizer needs
					// more than the driver name and the two version numbers.
					default -> throw new SQLException(method.getName());
				});
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
				(proxy, method, args) -> {
					// With a null driver, getMetaData throws as well, as a closed connection
					// would.
					if (method.getName().equals("getMetaData") && driver != null) {
						return metaData;
					}
					throw new SQLException("closed");
				});
	}

	@Test
	void recognizesAClassicServerByItsVersion() {
		// Here the test expects server version 9.1 from the Classic driver to give "V91".
		DatabaseDefinition definition = definitions.recognize(connection("IBM Classic JDBC Driver", 9, 1));
		assertEquals(PRODUCT, definition.getProduct());
		assertEquals("V91", definition.getVersion());
	}

	@Test
	void versionZeroIsV9AndOtherDriversAreLeftToOthers() {
		// Major version 0 is expected to give V9 whatever the minor version; another driver's
		// name, or failing metadata, gives null.
		assertEquals("V9", new ClassicDatabaseRecognizer().recognize(connection("IBM Classic JDBC Driver", 0, 5)).getVersion());
		assertNull(new ClassicDatabaseRecognizer().recognize(connection("IBM Data Server Driver for JDBC and SQLJ", 9, 1)));
		assertNull(new ClassicDatabaseRecognizer().recognize(connection(null, 9, 1)));
	}
}
