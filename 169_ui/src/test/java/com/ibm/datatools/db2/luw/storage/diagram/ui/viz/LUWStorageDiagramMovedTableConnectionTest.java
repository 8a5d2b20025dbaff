/*
 * Builds a small LUW model in a platform resource and maps a table space to its UML component
 * through the model mapping service. It then puts an edge for that component's first realization
 * into the resource. Moving the table to a second table space must leave the component with no
 * realizations and remove the edge from the resource contents. The UML resource factory and the
 * storage profile are registered first, before any mapping is requested.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.luw.storage.diagram.ui.TestPlatform;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;

/** A table moved out of its table space takes its connection off the model's diagrams with the realization. */
class LUWStorageDiagramMovedTableConnectionTest {

	@Test
	void aMovedTablesConnectionLeavesTheDiagramsWithItsRealization() throws Exception {
		TestPlatform.start();
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		UML2ResourceManager.registerProfile(LUWStorageProfile.NAME,
				URI.createURI(LUWStorageProfile.class.getResource("/profiles/LUWStorage.uml").toString())); //$NON-NLS-1$
		// The resource joins the plugin's shared resource set before the database is added to it.
		Resource model = new XMIResourceImpl(URI.createPlatformResourceURI("/SP/LUWD.dbm", false)); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(model);
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWPartitionGroup group = LUWFactory.eINSTANCE.createLUWPartitionGroup();
		LUWTableSpace tableSpace = LUWFactory.eINSTANCE.createLUWTableSpace();
		LUWTableSpace other = LUWFactory.eINSTANCE.createLUWTableSpace();
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		database.getGroups().add(group);
		database.getTablespaces().add(tableSpace);
		database.getTablespaces().add(other);
		tableSpace.setGroup(group);
		database.getSchemas().add(schema);
		schema.getTables().add(table);
		// The table sits in the table space's regular data tables before the mapping, so the
		// mapped component is expected to have a realization at index 0.
		tableSpace.getRegularDataTables().add(table);
		model.getContents().add(database);
		Component shown = (Component) ModelMappingService.getInstance().adapt(DataToolsPlugin.getDefault().getEditingDomain(),
				tableSpace, UMLPackage.eINSTANCE.getComponent());
		Edge connection = NotationFactory.eINSTANCE.createEdge();
		// The edge refers to that realization and stands for the table's connection on a diagram.
		connection.setElement(shown.getRealizations().get(0));
		model.getContents().add(connection);
		// Adding the table to the other table space's regular data tables takes it out of the
		// first table space.
		other.getRegularDataTables().add(table);
		assertEquals(0, shown.getRealizations().size());
		// The edge must be gone from the resource contents, not just left pointing at a
		// realization that no longer exists.
		assertTrue(!model.getContents().contains(connection));
	}
}
