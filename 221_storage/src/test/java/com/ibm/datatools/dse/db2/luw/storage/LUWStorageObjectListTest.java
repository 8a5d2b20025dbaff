/*
 * Sets up an extension registry that the object list code reads. It declares the data tools
 * connectivity extension points by hand, then adds the object list's and this storage bundle's
 * plugin.xml files, plus the core data tools contributions stripped of their point declarations.
 * It then starts the RDB core plug-in if none exists. The tests build an LUW database in memory
 * and ask the storage content provider for its folders. Each folder is loaded through an object
 * list model whose loader is polled until done. The checks cover folder order, the names loaded
 * into each folder, the parent of a folder and the buffer pool folder's create type.
 */
package com.ibm.datatools.dse.db2.luw.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.dse.db2.luw.storage.internal.content.flatfolders.BufferPools;
import com.ibm.datatools.dse.db2.luw.storage.internal.content.flatfolders.PartitionGroups;
import com.ibm.datatools.dse.db2.luw.storage.internal.content.flatfolders.TableSpaces;
import com.ibm.datatools.dse.db2.luw.storage.internal.content.provider.LUWStorageFlatFoldersContentProvider;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The DB2 for LUW storage folders of the object list on an in-memory LUW model: the buffer pools, partition groups
 * and table spaces folders of a database, each listing its objects (object list model).
 */
class LUWStorageObjectListTest {

	@BeforeAll
	static void setUp() throws Exception {
		DefinitionRegistryStandIn.install();
		// A plugin document that declares the eight connectivity extension points by full id, so
		// the contributions added below have points to attach to. For example, catalog becomes
		// org.eclipse.datatools.connectivity.sqm.core.catalog.
		StringBuilder points = new StringBuilder("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>"); //$NON-NLS-1$
		for (String point : new String[] { "catalog", "logicalContainment", "dataModelElementFactory", "ddlGeneration", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"databaseRecognition", "metaDataExtension", "mappings", "sqlexceptionHandler" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			points.append("<extension-point id=\"org.eclipse.datatools.connectivity.sqm.core.").append(point) //$NON-NLS-1$
					.append("\" name=\"").append(point).append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
		points.append("</plugin>"); //$NON-NLS-1$
		// Added with the token the registry was installed with, which the registry requires, and
		// not persisted.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(points.toString().getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("luwstorage.objectlist.test"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
		// the object list's plugin.xml (its extension points and property sets) and this bundle's
		Enumeration<URL> xmls = LUWStorageObjectListTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (xmls.hasMoreElements()) {
			URL xml = xmls.nextElement();
			// Picks a contributor id from where each plugin.xml lies on the class path: the object
			// list's file when the path has 010_datatools, this bundle's when it has 221_storage.
			// Every other file gets null and is skipped below, unless it is the data tools core
			// file handled next.
			String contributor = xml.toString().contains("010_datatools") ? "com.ibm.datatools.uom.ui" //$NON-NLS-1$ //$NON-NLS-2$
					: xml.toString().contains("221_storage") ? "com.ibm.datatools.dse.db2.luw.storage" : null; //$NON-NLS-1$ //$NON-NLS-2$
			// The core file is read whole and its extension-point elements removed by the regex,
			// so the points declared above are not declared a second time; its extensions are
			// kept.
			if (xml.toString().contains("connectivity.sqm.core-")) { //$NON-NLS-1$
				// the data tools' own extensions (the SQL model's containment, which gives a table its group), their points declared above
				String text;
				try (InputStream in = xml.openStream()) {
					text = new String(in.readAllBytes(), "UTF-8").replaceAll("<extension-point[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(text.getBytes("UTF-8")), //$NON-NLS-1$
						ContributorFactorySimple.createContributor("luwstorage.objectlist.test.sqm"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
			}
			if (contributor != null) {
				try (InputStream in = xml.openStream()) {
					RegistryFactory.getRegistry().addContribution(in, ContributorFactorySimple.createContributor(contributor),
							false, null, null, DefinitionRegistryStandIn.TOKEN);
				}
			}
		}
		// Constructs the RDB core plug-in only when getDefault returns null, leaving an existing
		// instance in place.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
	}

	@Test
	void storageFoldersListTheirObjects() throws Exception {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setName("SAMPLE"); //$NON-NLS-1$
		db.setVendor("DB2 UDB"); //$NON-NLS-1$
		db.setVersion("V10.5"); //$NON-NLS-1$
		for (String name : new String[] { "USERSPACE1", "SYSCATSPACE" }) { //$NON-NLS-1$ //$NON-NLS-2$
			LUWTableSpace ts = LUWFactory.eINSTANCE.createLUWTableSpace();
			ts.setName(name);
			db.getTablespaces().add(ts);
		}
		LUWBufferPool bp = LUWFactory.eINSTANCE.createLUWBufferPool();
		bp.setName("IBMDEFAULTBP"); //$NON-NLS-1$
		db.getBufferpools().add(bp);
		LUWPartitionGroup group = LUWFactory.eINSTANCE.createLUWPartitionGroup();
		group.setName("IBMCATGROUP"); //$NON-NLS-1$
		db.getGroups().add(group);

		// The folders come in a fixed order (buffer pools, partition groups, table spaces), which
		// the indexes below rely on.
		Object[] folders = new LUWStorageFlatFoldersContentProvider().getChildren(db);
		assertEquals(3, folders.length);
		assertTrue(folders[0] instanceof BufferPools);
		assertTrue(folders[1] instanceof PartitionGroups);
		assertTrue(folders[2] instanceof TableSpaces);
		// rows sorts the names, so the expected list is alphabetical rather than in insertion
		// order: SYSCATSPACE comes before USERSPACE1.
		assertEquals(List.of("SYSCATSPACE", "USERSPACE1"), rows(new ObjectListModel(), (FlatFolder) folders[2])); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of("IBMDEFAULTBP"), rows(new ObjectListModel(), (FlatFolder) folders[0])); //$NON-NLS-1$
		assertEquals(List.of("IBMCATGROUP"), rows(new ObjectListModel(), (FlatFolder) folders[1])); //$NON-NLS-1$
		// Asking a folder for its parent gives back the database that getChildren was called with.
		assertEquals(db, new LUWStorageFlatFoldersContentProvider().getParent(folders[2]));
	}

	@Test
	void aStorageFolderCreatesItsKindOfObject() {
		Object[] folders = new LUWStorageFlatFoldersContentProvider().getChildren(LUWFactory.eINSTANCE.createLUWDatabase());
		// Only the first create type of the buffer pools folder is checked; it must be the
		// LUWBufferPool EClass.
		assertEquals(LUWPackage.eINSTANCE.getLUWBufferPool(), ((FlatFolder) folders[0]).getCreateTypes()[0]);
	}

	/**
	 * Points the model at the folder's context, starts the load, then polls every 50 ms, up to 200
	 * times (about 10 seconds), while elements are still loading. Whatever the sorter then holds
	 * is read as SQL objects, and their names are returned sorted. Null contents give an empty
	 * list, and a load still running at the limit returns what had arrived.
	 */
	private static List<String> rows(ObjectListModel model, FlatFolder folder) throws InterruptedException {
		model.setContext(ObjectListContext.contextForContainer(folder));
		model.objectListLoader.loadElements(folder);
		for (int i = 0; i < 200 && model.objectListLoader.elementsLoading(folder); i++)
			Thread.sleep(50);
		List<String> names = new ArrayList<String>();
		Object[] contents = model.objectListSorter.getContents();
		if (contents != null)
			for (Object o : contents)
				names.add(((SQLObject) o).getName());
		names.sort(null);
		return names;
	}
}
