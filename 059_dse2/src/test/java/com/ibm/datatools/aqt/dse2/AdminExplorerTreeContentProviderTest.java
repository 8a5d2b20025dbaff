package com.ibm.datatools.aqt.dse2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A DB2 for z/OS database in the administration explorer gets an Accelerators folder, which holds the
 * database's accelerators and nothing else.
 */
class AdminExplorerTreeContentProviderTest {

	/** Outside the workbench: the extensions of the plugin.xml files on the class path. */
	@BeforeAll
	static void platform() throws Exception {
		if (RegistryFactory.getRegistry() != null) {
			return;
		}
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		Enumeration<URL> pluginXmls = AdminExplorerTreeContentProviderTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (pluginXmls.hasMoreElements()) {
			URL pluginXml = pluginXmls.nextElement();
			String contributor = pluginXml.toString();
			try (InputStream in = new URL(pluginXml, "META-INF/MANIFEST.MF").openStream()) { //$NON-NLS-1$
				String name = new Manifest(in).getMainAttributes().getValue("Bundle-SymbolicName"); //$NON-NLS-1$
				if (name != null) {
					contributor = name.split(";")[0].trim(); //$NON-NLS-1$
				}
			} catch (IOException e) {
				// no manifest beside it
			}
			try (InputStream in = pluginXml.openStream()) {
				registry.addContribution(in, ContributorFactorySimple.createContributor(contributor), false, null, null, token);
			}
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	void databaseGetsItsAcceleratorsFolder() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		database.setVendor("DB2 UDB zSeries"); //$NON-NLS-1$
		AdminExplorerTreeContentProvider provider = new AdminExplorerTreeContentProvider();

		assertTrue(provider.hasChildren(database));
		Object[] children = provider.getChildren(database);
		assertEquals(1, children.length);
		AcceleratorsFlatFolder folder = (AcceleratorsFlatFolder) children[0];
		assertSame(database, folder.getParent());
		assertEquals(Messages.ACCELERATORS, folder.getName());
		assertFalse(folder.accept(SQLSchemaFactory.eINSTANCE.createSchema()));
		assertFalse(folder.canContainObjectType(database));

		assertNull(provider.getChildren(folder));
		assertFalse(provider.hasChildren(folder));
	}
}
