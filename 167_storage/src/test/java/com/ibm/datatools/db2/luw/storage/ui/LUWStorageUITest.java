/*
 * JUnit checks of the LUW storage explorer and property filters. The node factory's folders report
 * their create type, label and create flag. A database's content provider exposes storage folders
 * whose children are its buffer pools and which adapt back to the database. Two property-section
 * filters accept or reject model objects by kind and by database version.
 */
package com.ibm.datatools.db2.luw.storage.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.luw.storage.internal.ui.explorer.providers.content.ServerExplorerContentProvider;
import com.ibm.datatools.db2.luw.storage.ui.services.IServiceManager;
import com.ibm.datatools.db2.luw.storage.ui.virtual.INodeServiceFactory;
import com.ibm.datatools.db2.luw.storage.ui.properties.compress.LUWTableValueCompressionFilter;
import com.ibm.datatools.db2.luw.storage.ui.properties.tableDimension.DimensionsFilter;
import com.ibm.datatools.db2.luw.storage.ui.virtual.ILUWBufferPoolNode;
import com.ibm.datatools.db2.luw.storage.ui.virtual.ILUWPartitionGroupNode;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTable;

class LUWStorageUITest {

	@Test
	void storageFoldersOfferToCreateTheirObjects() {
		// Folders are obtained through the service manager's node factory, so the factory wiring
		// is exercised too.
		INodeServiceFactory factory = IServiceManager.INSTANCE.getNodeServiceFactory();
		// With a null parent the node is built on its own, outside any tree.
		ILUWPartitionGroupNode groups = factory.makeLUWPartitionGroupNode(null, "PartitionGroups", "Partition Groups");
		assertArrayEquals(new EClass[] { LUWPackage.eINSTANCE.getLUWPartitionGroup() }, groups.getCreateType());
		// The label comes from the resource bundle, so a missing key would return the marker
		// string and fail this assertion.
		assertEquals("Partition Group", groups.getCreateLabel()[0]);
		assertTrue(groups.shouldDisplayCreate());

		ILUWBufferPoolNode pools = factory.makeLUWBufferPoolNode(null, "BufferPools", "Buffer Pools");
		assertArrayEquals(new EClass[] { LUWPackage.eINSTANCE.getLUWBufferPool() }, pools.getCreateType());
		assertEquals("Buffer Pool", pools.getCreateLabel()[0]);
	}

	@Test
	void aDatabaseShowsItsStorageFolders() {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.getBufferpools().add(LUWFactory.eINSTANCE.createLUWBufferPool());
		ServerExplorerContentProvider provider = new ServerExplorerContentProvider();
		Object[] folders = provider.getChildren(db);
		// Index 1 is expected to be the buffer pool folder, so this depends on the order in which
		// the provider lists folders.
		assertTrue(folders[1] instanceof ILUWBufferPoolNode);
		// The folder's children must equal the database's buffer pools, element by element and in
		// order.
		assertArrayEquals(db.getBufferpools().toArray(), provider.getChildren(folders[1]));
		// Asked for Database, the folder is expected to hand back its database parent.
		assertEquals(db, ((IAdaptable) folders[1]).getAdapter(Database.class));
	}

	@Test
	void aDatabaseKeepsItsStorageFolders() {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		// Two separate providers must return element-wise equal folder arrays for the same
		// database.
		ServerExplorerContentProvider provider = new ServerExplorerContentProvider();
		// the explorer finds a table space's folder, as its parent, among the nodes of its tree
		assertArrayEquals(provider.getChildren(db), new ServerExplorerContentProvider().getChildren(db));
	}

	@Test
	void dimensionsSectionShowsForTablesButNotNicknames() {
		DimensionsFilter filter = new DimensionsFilter();
		// Only the table passes; the nickname and the view are rejected.
		assertTrue(filter.select(LUWFactory.eINSTANCE.createLUWTable()));
		assertFalse(filter.select(LUWFactory.eINSTANCE.createLUWNickname()));
		assertFalse(filter.select(LUWFactory.eINSTANCE.createLUWView()));
	}

	@Test
	void valueCompressionSectionShowsForTablesOfVersion10Databases() {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		// The table is placed under this version 10.1 database through a schema before the filter
		// is asked.
		db.setVersion("V10.1"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		schema.getTables().add(table);
		assertTrue(new LUWTableValueCompressionFilter().select(table));
	}
}
