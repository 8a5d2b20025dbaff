/*
 * Builds diagrams and links through the model factory, runs the relationship command forward and
 * back, and checks both ends and the nodes' link lists after each step. Setting a link plus two
 * nodes makes the command connect; setting only a link that already has ends makes it delete. The
 * edit part checks use the factory alone, and the last test chains the factory and the adapter
 * factory.
 */
package com.ibm.datatools.metadata.server.browser.ui.commands;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.ModelFactory;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.HierarchyLinkEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.RelationshipLinkEditPart;
import com.ibm.datatools.metadata.server.browser.ui.factories.AdapterFactory;
import com.ibm.datatools.metadata.server.browser.ui.factories.GraphicalEditPartsFactory;

/**
 * Relationship links of the server browser: connecting two nodes and undoing it, deleting a link and
 * undoing that; and the edit parts made for the diagram and its links (a node's edit part asks the
 * running plug-in for its icons, so it is not made here).
 */
class RelationshipConnectionCommandTest {

	/**
	 * Sets both sides of the containment so the node belongs to the diagram before any command
	 * runs. connectThenUndo never sets the link's diagram, yet expects it to be this one after
	 * execute.
	 */
	private static Node node(Diagram diagram, String label) {
		Node node = ModelFactory.eINSTANCE.createNode();
		node.setLabel(label);
		node.setDiagram(diagram);
		diagram.getNodes().add(node);
		return node;
	}

	@Test
	void connectThenUndo() {
		Diagram diagram = ModelFactory.eINSTANCE.createDiagram();
		Node source = node(diagram, "DB2INST1"); //$NON-NLS-1$
		Node target = node(diagram, "DB2INST2"); //$NON-NLS-1$
		RelationshipLink link = ModelFactory.eINSTANCE.createRelationshipLink();
		// Link, source and target are all given, so this command connects.
		RelationshipConnectionCommand command = new RelationshipConnectionCommand();
		command.setLink(link);
		command.setSource(source);
		command.setTarget(target);
		assertTrue(command.canExecute());

		command.execute();
		assertSame(source, link.getRelationshipSourceNode());
		assertSame(target, link.getRelationshipTargetNode());
		assertSame(diagram, link.getDiagram());
		assertTrue(source.getRelationshipTargetLinks().contains(link));

		// Undo must clear both ends and leave both nodes' link lists empty, not just drop the link
		// from the nodes.
		command.undo();
		assertNull(link.getRelationshipSourceNode());
		assertNull(link.getRelationshipTargetNode());
		assertTrue(source.getRelationshipTargetLinks().isEmpty());
		assertTrue(target.getRelationshipSourceLinks().isEmpty());
	}

	@Test
	void deleteThenUndo() {
		Diagram diagram = ModelFactory.eINSTANCE.createDiagram();
		Node source = node(diagram, "DB2INST1"); //$NON-NLS-1$
		Node target = node(diagram, "DB2INST2"); //$NON-NLS-1$
		RelationshipLink link = ModelFactory.eINSTANCE.createRelationshipLink();
		// The link is wired into the diagram and to both nodes by hand before the command is
		// built.
		link.setDiagram(diagram);
		diagram.getLinks().add(link);
		link.setRelationshipSourceNode(source);
		link.setRelationshipTargetNode(target);

		// Only the link is set, with no source or target, so this command removes the existing
		// link.
		RelationshipConnectionCommand delete = new RelationshipConnectionCommand();
		delete.setLink(link);
		assertTrue(delete.canExecute());
		delete.execute();
		assertFalse(diagram.getLinks().contains(link));
		assertTrue(source.getRelationshipTargetLinks().isEmpty());

		delete.undo();
		assertSame(source, link.getRelationshipSourceNode());
		assertSame(target, link.getRelationshipTargetNode());
		assertTrue(target.getRelationshipSourceLinks().contains(link));
	}

	@Test
	void sameNodeAtBothEndsIsRefused() {
		Diagram diagram = ModelFactory.eINSTANCE.createDiagram();
		Node node = node(diagram, "DB2INST1"); //$NON-NLS-1$
		RelationshipConnectionCommand command = new RelationshipConnectionCommand();
		command.setLink(ModelFactory.eINSTANCE.createRelationshipLink());
		command.setSource(node);
		command.setTarget(node);
		// A link from a node to itself is refused before execute.
		assertFalse(command.canExecute());
	}

	@Test
	void editPartForEachModelObject() {
		Diagram diagram = ModelFactory.eINSTANCE.createDiagram();
		node(diagram, "SAMPLE"); //$NON-NLS-1$
		HierarchyLink hierarchyLink = ModelFactory.eINSTANCE.createHierarchyLink();
		RelationshipLink relationshipLink = ModelFactory.eINSTANCE.createRelationshipLink();
		GraphicalEditPartsFactory factory = new GraphicalEditPartsFactory();

		assertInstanceOf(DiagramEditPart.class, factory.createEditPart(null, diagram));
		// The part returned is the same object the link now holds, because the part's constructor
		// registers itself on the link.
		assertSame(factory.createEditPart(null, hierarchyLink), hierarchyLink.getConnectionEditPart());
		assertInstanceOf(HierarchyLinkEditPart.class, hierarchyLink.getConnectionEditPart());
		assertInstanceOf(RelationshipLinkEditPart.class, factory.createEditPart(null, relationshipLink));
		// Any other object type gives null rather than an exception.
		assertNull(factory.createEditPart(null, "other")); //$NON-NLS-1$
	}

	@Test
	void aLinksSqlObjectIsItsAdapterForTheProperties() {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		RelationshipLink link = ModelFactory.eINSTANCE.createRelationshipLink();
		link.setEObject(table);
		Object linkPart = new GraphicalEditPartsFactory().createEditPart(null, link);
		// Asking the link's edit part for an SQLObject yields the table set as the link's EObject.
		assertSame(table, new AdapterFactory().getAdapter(linkPart, SQLObject.class));
	}
}
