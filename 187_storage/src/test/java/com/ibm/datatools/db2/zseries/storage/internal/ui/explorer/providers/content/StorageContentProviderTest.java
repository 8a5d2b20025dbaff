/*
 * Checks the Data Source Explorer's z/OS storage folders against a private extension registry. The
 * registry declares the logicalContainment point and contributes containment providers for the SQL
 * Database class and for z/OS database instances. With RDBCorePlugin started, a z/OS database's
 * content gives two folders, instances then storage groups, and the instances folder lists the
 * database's instance. The label provider names the folder by its display name and the instance by
 * its name. A folder offers to expand only when it has content.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.content;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.label.ServerExplorerLabelProvider;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesDatabaseInstanceNode;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.IZSeriesStorageGroupNode;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import java.io.ByteArrayInputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Data Source Explorer's z/OS storage folders: a z/OS database shows its Database Instances
 * and Storage Groups folders, and the instances folder lists the database's instances, labelled by
 * name.
 */
class StorageContentProviderTest {

	@BeforeAll
	static void registry() throws Exception {
		// The same token is master and user token, so the contribution below can be added.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// Each package attribute is the namespace URI of an EMF package, and class names a class
		// in it; the provider class handles objects of that class.
		String plugin = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/>"
				+ "<extension point=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\">"
				+ "<containment package=\"http:///org/eclipse/datatools/modelbase/sql/schema.ecore\" class=\"Database\""
				+ " provider=\"org.eclipse.datatools.connectivity.sqm.internal.core.containment.DatabaseContainmentProvider\"/>"
				+ "<containment package=\"http:///com/ibm/db/models/db2/zSeries.ecore\" class=\"ZSeriesDatabaseInstance\""
				+ " provider=\"com.ibm.datatools.db2.zseries.storage.containment.ZSeriesDBInstanceContainmentProvider\"/>"
				+ "</extension></plugin>";
		// Contributed as if from the sqm core bundle, which declares the point here too, so the
		// point's full id matches the extension's point attribute.
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Created only when absent, so a second run in the same JVM keeps the existing instance.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
	}

	@Test
	void zSeriesDatabaseShowsItsInstancesAndStorageGroupsFolders() {
		ZSeriesDatabase database = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		database.setName("DSNDB");
		ZSeriesDatabaseInstance instance = ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance();
		instance.setName("DBSALES");
		database.getDatabaseInstances().add(instance);

		StorageContentProvider content = new StorageContentProvider();
		// The database's children are exactly two virtual folders, the instances folder first.
		Object[] folders = content.getChildren(database);
		assertEquals(2, folders.length);
		assertTrue(folders[0] instanceof IZSeriesDatabaseInstanceNode);
		assertTrue(folders[1] instanceof IZSeriesStorageGroupNode);
		// The instances folder holds the one instance added above, the same object and nothing
		// else.
		assertArrayEquals(new Object[] { instance }, content.getChildren(folders[0]));

		ServerExplorerLabelProvider labels = new ServerExplorerLabelProvider();
		// The folder's label is its display name, and the instance's label is its name, DBSALES.
		assertEquals(((IZSeriesDatabaseInstanceNode) folders[0]).getDisplayName(), labels.getText(folders[0]));
		assertEquals("DBSALES", labels.getText(instance));
	}

	@Test
	void onlyAFolderWithContentOffersToExpand() {
		ZSeriesDatabase database = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		database.setName("DSNDB");
		ZSeriesDatabaseInstance instance = ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance();
		instance.setName("DBSALES");
		database.getDatabaseInstances().add(instance);

		StorageContentProvider content = new StorageContentProvider();
		Object[] folders = content.getChildren(database);
		// Both folders are filled by getChildren first, so hasChildren is asked of folders the
		// provider has already populated.
		content.getChildren(folders[0]);
		content.getChildren(folders[1]);
		assertTrue(((IVirtualNode) folders[0]).hasChildren());
		// The storage groups folder is empty because the database has no storage groups.
		assertFalse(((IVirtualNode) folders[1]).hasChildren());
	}
}
