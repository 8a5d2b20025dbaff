/*
 * Exercises the table realization tool end to end without an editor. Components mapped from a
 * table space and from a table get shapes on a fresh diagram. An edit part for the table space's
 * shape is asked whether it can start the relationship, and the tool's edit command is then run
 * with both ends. An edge is made for the command's result. The test checks that the table now
 * lies in the table space and that the edge is shown by a ComponentRealizationEditPart.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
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
import com.ibm.xtools.uml.ui.diagrams.component.internal.editparts.ComponentEditPart;
import com.ibm.xtools.uml.ui.diagrams.component.internal.editparts.ComponentRealizationEditPart;

/** The Table tool, drawn from a table space's shape to a table's shape, puts the table in the table space and shows the link as a connection. */
class LUWStorageDiagramTableToolTest {

	@Test
	void theTableToolLinksATableSpaceToATableByAConnection() throws Exception {
		TestPlatform.start();
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		UML2ResourceManager.registerProfile(LUWStorageProfile.NAME,
				URI.createURI(LUWStorageProfile.class.getResource("/profiles/LUWStorage.uml").toString())); //$NON-NLS-1$
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWPartitionGroup group = LUWFactory.eINSTANCE.createLUWPartitionGroup();
		LUWTableSpace tableSpace = LUWFactory.eINSTANCE.createLUWTableSpace();
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		database.getGroups().add(group);
		database.getTablespaces().add(tableSpace);
		tableSpace.setGroup(group);
		database.getSchemas().add(schema);
		schema.getTables().add(table);
		// Both components are adapted in the plugin's editing domain, which is also the domain
		// given to the relationship requests.
		TransactionalEditingDomain domain = DataToolsPlugin.getDefault().getEditingDomain();
		EObject from = ModelMappingService.getInstance().adapt(domain, tableSpace, UMLPackage.eINSTANCE.getComponent());
		EObject to = ModelMappingService.getInstance().adapt(domain, table, UMLPackage.eINSTANCE.getComponent());
		// The shapes are plain notation nodes whose element is the mapped component; they are
		// inserted into the diagram so that the edge can join them.
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		Node fromShape = NotationFactory.eINSTANCE.createNode();
		Node toShape = NotationFactory.eINSTANCE.createNode();
		fromShape.setElement(from);
		toShape.setElement(to);
		diagram.insertChild(fromShape);
		diagram.insertChild(toShape);
		// The instance initializer installs the default edit policies, so getCommand has policies
		// to consult.
		ComponentEditPart shape = new ComponentEditPart(fromShape) {
			{
				createDefaultEditPolicies(); // as its viewer has it do when it shows the shape
			}
		};
		LUWItemTypeInfo tool = LUWItemTypeInfo.LUW_TABLE_REALIZATION_TYPE_INFO;
		// This request has no target (null): it stands for starting a connection at the table
		// space's shape, and the test only checks that the returned command can execute.
		assertTrue(shape.getCommand(new EditCommandRequestWrapper(new CreateRelationshipRequest(domain, from, null, tool))).canExecute());
		// This request carries both source and target, and executing it changes the model.
		ICommand link = tool.getEditCommand(new CreateRelationshipRequest(domain, from, to, tool));
		link.execute(new NullProgressMonitor(), null);
		// The command's return value, the created relationship element, becomes the edge's
		// element; no view type is given.
		Edge edge = ViewService.createEdge(fromShape, toShape, (EObject) link.getCommandResult().getReturnValue(), null,
				PreferencesHint.USE_DEFAULTS);
		// In the database model, the table's regular data table space is now the table space.
		assertEquals(tableSpace, table.getRegularDataTableSpace());
		// The edit part made for the edge shows that the connection is drawn as a component
		// realization.
		assertTrue(EditPartService.getInstance().createGraphicEditPart(edge) instanceof ComponentRealizationEditPart);
	}
}
