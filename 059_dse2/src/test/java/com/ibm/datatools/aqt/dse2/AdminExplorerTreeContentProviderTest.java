/*
 * Runs the administration explorer's content provider outside a running workbench. platform builds
 * an extension registry from the plugin.xml files on the class path, so code driven by extensions
 * finds its contributions. One test checks that a z/OS database gets exactly one Accelerators
 * folder. The other checks that the folder's property set reports an accelerator's size as N/A
 * until its information is set, and then as its active worker nodes.
 */
package com.ibm.datatools.aqt.dse2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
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
		// If a registry is already installed in this JVM it is reused, because the default
		// provider can be set only once.
		if (RegistryFactory.getRegistry() != null) {
			return;
		}
		// The same object serves as master and user token; addContribution below needs it.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		Enumeration<URL> pluginXmls = AdminExplorerTreeContentProviderTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (pluginXmls.hasMoreElements()) {
			URL pluginXml = pluginXmls.nextElement();
			// The contributor defaults to the plugin.xml URL. If a MANIFEST.MF sits beside it, its
			// Bundle-SymbolicName is used instead, without directives: "a.b;singleton:=true"
			// becomes "a.b".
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
				// Contributions are added without being persisted.
				registry.addContribution(in, ContributorFactorySimple.createContributor(contributor), false, null, null, token);
			}
		}
		// From here on RegistryFactory.getRegistry returns this registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	void databaseGetsItsAcceleratorsFolder() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		// This vendor string is what makes the provider treat the database as DB2 for z/OS.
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

		// The folder itself yields null and reports no children through this provider.
		assertNull(provider.getChildren(folder));
		assertFalse(provider.hasChildren(folder));
	}
	@Test
	void acceleratorsFolderListsEachAcceleratorsWorkerNodes() throws Exception {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		database.setVendor("DB2 UDB zSeries"); //$NON-NLS-1$
		database.setVersion("V11 (New-Function Mode)"); //$NON-NLS-1$
		Object folder = new AdminExplorerTreeContentProvider().getChildren(database)[0];
		// The property set is chosen by the folder as container; "accelerators" is its expected
		// ID.
		PropertySet propset = PropertyRegistry.getPropertiesForContext(ObjectListContext.contextForContainer(folder));
		assertEquals("accelerators", propset.simpleID); //$NON-NLS-1$

		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> null);
		// The one-element array lets the anonymous subclass read a value that is set later.
		DWAInfoUtility.AccelInfo[] info = new DWAInfoUtility.AccelInfo[1];
		// the information the accelerator's status query gives (setting it tells the workbench's explorer)
		Accelerator accelerator = new Accelerator("ACCEL1", new AcceleratorCategory(profile, database, null, true)) { //$NON-NLS-1$
			// Answers from the array slot instead of querying the accelerator's status.
			@Override
			public synchronized DWAInfoUtility.AccelInfo getAccelInfo() {
				return info[0];
			}
		};
		// no accelerator information read yet
		assertEquals(Messages.APVP_N_A, propset.getPropertyValueProvider("size").getPropertyValue(accelerator, "size")); //$NON-NLS-1$ //$NON-NLS-2$
		// Four active worker nodes show as "4 worker nodes".
		info[0] = new DWAInfoUtility.AccelInfo();
		info[0].activeWorkerNodes = 4;
		assertEquals("4 worker nodes", propset.getPropertyValueProvider("size").getPropertyValue(accelerator, "size")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
