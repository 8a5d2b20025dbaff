/*
 * Builds a private extension registry from the plugin.xml files of the generic database package UI
 * bundle and of the z/OS one, then makes it the default registry. It checks that the provider
 * registry hands a z/OS product definition the z/OS provider, whose find-invalid and rebind
 * wizards are the z/OS classes. A definition of another product gets no provider.
 */
package com.ibm.datatools.db2.zseries.databasepackage.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.DatabasePackageWizardProviderRegistry;
import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.IDatabasePackageWizardProvider;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/** The database package wizards of DB2 for z/OS, as the context menu's actions find them for a database of that product. */
class ZSeriesDatabasePackageWizardProviderTest {

	@Test
	void databasesOfTheProductGetTheZSeriesWizards() throws Exception {
		Object token = new Object();
		// The same token serves as master and user token, so contribute can add contributions with
		// it.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, DatabasePackageWizardProviderRegistry.class, "com.ibm.datatools.db2.databasepackage.ui", token);
		contribute(registry, ZSeriesDatabasePackageWizardProvider.class, "com.ibm.datatools.db2.zseries.databasepackage.ui", token);
		// From here on, every lookup through RegistryFactory sees only the two contributions
		// above.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Creates the display for this thread, which SWT-based wizard code may need when the
		// wizards are made.
		Display.getDefault();

		// Only the product and version strings of the definition matter to the lookup; every other
		// definition method answers null.
		IDatabasePackageWizardProvider provider = DatabasePackageWizardProviderRegistry.INSTANCE.getProvider(definition("DB2 UDB zSeries", "V9 (New-Function Mode)"));
		assertInstanceOf(ZSeriesDatabasePackageWizardProvider.class, provider);
		assertInstanceOf(ZSeriesFindInvalidDatabasePackagesWizard.class, provider.getFindInvalidPackagesWizard(StructuredSelection.EMPTY));
		assertInstanceOf(ZSeriesRebindPackagesWizard.class, provider.getRebindPackagesWizard(StructuredSelection.EMPTY));
		// A DB2 product other than zSeries finds no provider.
		assertNull(DatabasePackageWizardProviderRegistry.INSTANCE.getProvider(definition("DB2 UDB", "V9.7")));
	}

	/**
	 * A definition proxy that answers only getProduct and getVersion, and null for everything
	 * else.
	 */
	private static DatabaseDefinition definition(String product, String version) {
		return (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getProduct":
						return product;
					case "getVersion":
						return version;
					default:
						return null;
					}
				});
	}

	/**
	 * Finds the plugin.xml next to the class's code: inside a jar through a jar: URL ending in
	 * !/plugin.xml, or else resolved against the class directory, e.g. a bin directory gives
	 * bin/plugin.xml. It is then contributed under the given bundle name without persisting.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}
}
