/*
 * Prepares an Eclipse-like platform outside the workbench, then checks that structured references
 * made for z/OS storage elements resolve back to the very same objects. The setup installs a
 * default extension registry built from five plug-ins' plugin.xml files only when none exists, and
 * creates the two plug-in singletons only when absent, so it reuses whatever an earlier test in
 * the same JVM left. The test builds a database holding an instance that holds a table space,
 * places it in the plug-in's shared resource set, asks the two provider singletons for references
 * and resolves them through the reference service.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.viz.sqlmodel.internal.SqlModelDebugOptions;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

/** The storage elements a z/OS storage diagram shows are referenced by kind and resolve back to themselves. */
class ZSeriesStorageRefProvidersTest {

	@BeforeAll
	static void platform() throws Exception {
		// outside the workbench: the plugin.xml files of containment, core, model mapping, the SQL model
		// visualisation and this part, under their plug-in ids
		if (RegistryFactory.getRegistry() == null) {
			// The token must stay the same for every contribution to this registry.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, StructuredReferenceService.class, "com.ibm.xtools.mmi.core", token); //$NON-NLS-1$
			contribute(registry, SqlModelDebugOptions.class, SqlModelDebugOptions.PLUGIN, token);
			contribute(registry, ZSeriesTableSpaceComponentRefProvider.class, "com.ibm.datatools.db2.zseries.storage.diagram.ui", token); //$NON-NLS-1$
			// From here on RegistryFactory.getRegistry returns this registry, which is also what
			// the null check above finds on a later run.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// Relies on the plug-in constructor making itself the instance getDefault returns; the
		// check keeps an instance that already exists.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
	}

	/**
	 * Reads the plugin.xml next to the given class and adds it under the given bundle id, so its
	 * extensions land in that plug-in's namespace.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A jar location is read as jar:<location>!/plugin.xml; a classes directory location is
		// resolved relative to that directory, giving <directory>/plugin.xml.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	@Test
	void tableSpaceAndDatabaseInstanceResolveToThemselves() {
		// The tree is built and attached to this resource, and the resource to the plug-in's
		// resource set, before any reference is requested.
		XMIResourceImpl resource = new XMIResourceImpl(URI.createURI("platform:/resource/p/Storage.dbm")); //$NON-NLS-1$
		ZSeriesDatabaseInstance instance = ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance();
		instance.setName("DSN1"); //$NON-NLS-1$
		ZSeriesDatabase database = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		database.setName("DB1"); //$NON-NLS-1$
		ZSeriesTableSpace tableSpace = ZSeriesFactory.eINSTANCE.createZSeriesTableSpace();
		tableSpace.setName("TS1"); //$NON-NLS-1$
		database.getDatabaseInstances().add(instance);
		instance.getTablespaces().add(tableSpace);
		resource.getContents().add(database);
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);

		StructuredReference tableSpaceRef = ZSeriesTableSpaceComponentRefProvider.INSTANCE.getStructuredReference(null, tableSpace);
		StructuredReference instanceRef = ZSeriesDatabaseInstanceComponentRefProvider.INSTANCE.getStructuredReference(null, instance);

		// The table space reference names its provider by the kind ZSeriesTableSpaceComponent.
		assertEquals("ZSeriesTableSpaceComponent", tableSpaceRef.getProviderId()); //$NON-NLS-1$
		// assertSame demands identity: resolving must return the object the reference was made
		// from, not an equal copy.
		assertSame(tableSpace, StructuredReferenceService.getInstance().resolveToDomainElement(null, tableSpaceRef));
		assertSame(instance, StructuredReferenceService.getInstance().resolveToDomainElement(null, instanceRef));
	}
}
