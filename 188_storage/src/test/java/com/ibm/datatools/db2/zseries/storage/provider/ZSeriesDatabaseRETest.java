/*
 * Reverse-engineers a schema into an empty model outside the workbench. It builds an extension
 * registry from the plugin.xml of three bundles and makes it the default. It builds a source
 * database holding a storage group, an instance, a table space, a schema and a table that uses the
 * table space. It clones the schema into the model and runs ZSeriesDatabaseRE, then saves the
 * model as XMI. Finally it checks that the table space, its instance and its group were copied
 * into the model.
 */
package com.ibm.datatools.db2.zseries.storage.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;

/**
 * Reverse engineering a z/OS schema: its tables' table spaces come into the model with it.
 */
class ZSeriesDatabaseRETest {

	/** Outside the workbench: the containment of the data tools and of the z/OS storage, the core's extension points. */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// A code-source location is either a jar or a class directory. For a jar the next line
		// builds a jar: URL to plugin.xml inside it. For a directory URL ending in a slash, such
		// as .../classes/, it resolves .../classes/plugin.xml.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// The contribution is not persisted and has no translation bundle. The token must be
			// the registry's master token for addContribution to accept it.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	@Test
	void theTablesTableSpacesTheirDatabaseAndStorageGroupAreCopiedIntoTheModel() throws Exception {
		Object token = new Object();
		// The same object serves as master and user token, so contribute can add contributions
		// with it.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, ZSeriesDatabaseRE.class, "com.ibm.datatools.db2.zseries.storage", token);
		// Code that asks RegistryFactory for the registry now sees the three contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		ZSeriesDatabase read = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		ZSeriesStorageGroup group = ZSeriesFactory.eINSTANCE.createZSeriesStorageGroup();
		group.setName("SYSDEFLT");
		read.getStorageGroups().add(group);
		ZSeriesDatabaseInstance instance = ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance();
		instance.setName("SHOP");
		instance.setStorageGroup(group);
		read.getDatabaseInstances().add(instance);
		ZSeriesTableSpace space = ZSeriesFactory.eINSTANCE.createZSeriesTableSpace();
		space.setName("CUST");
		instance.getTablespaces().add(space);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SHOP");
		read.getSchemas().add(schema);
		ZSeriesTable table = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		table.setName("CUST");
		table.setTableSpace(space);
		schema.getTables().add(table);
		ZSeriesDatabase model = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();

		// The schema is cloned into the model first. reverseEngineer then gets that schema as its
		// selected element.
		CloneUtil.clone(model, schema);
		new ZSeriesDatabaseRE().reverseEngineer(model, 0, new EObject[] { schema }, new NullProgressMonitor());
		Resource resource = new XMIResourceImpl();
		resource.getContents().add(model);
		CloneUtil.reResource(model);
		// Saving with default XMI options fails on references to objects that belong to no
		// resource. A successful save therefore shows that the copies sit under the model.
		resource.save(new ByteArrayOutputStream(), null);

		assertEquals(1, model.getSchemas().size());
		ZSeriesTableSpace copy = ((ZSeriesTable) ((Schema) model.getSchemas().get(0)).getTables().get(0)).getTableSpace();
		assertEquals("CUST", copy.getName());
		// assertSame shows that the instance and its storage group belong to the model, not to the
		// source database read.
		assertSame(model, copy.getDatabaseInstance().getDatabase());
		assertSame(model, copy.getDatabaseInstance().getStorageGroup().getDatabase());
	}
}
