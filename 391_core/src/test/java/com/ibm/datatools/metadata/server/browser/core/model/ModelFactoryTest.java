package com.ibm.datatools.metadata.server.browser.core.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The server browser model: nodes and links made by the factory keep both ends of their
 * references in step and belong to their diagram.
 */
class ModelFactoryTest {

	private static Node node(Diagram diagram, String label) {
		Node node = ModelFactory.eINSTANCE.createNode();
		node.setLabel(label);
		node.setDiagram(diagram);
		diagram.getNodes().add(node);
		return node;
	}

	@Test
	void hierarchyLinkJoinsParentAndChild() {
		Diagram diagram = ModelFactory.eINSTANCE.createDiagram();
		Node instance = node(diagram, "DB2INST1"); //$NON-NLS-1$
		Node database = node(diagram, "SAMPLE"); //$NON-NLS-1$
		HierarchyLink link = ModelFactory.eINSTANCE.createHierarchyLink();
		link.setDiagram(diagram);
		diagram.getLinks().add(link);
		link.setParentNode(instance);
		link.setChildNode(database);

		assertSame(diagram, database.getDiagram());
		assertSame(diagram, link.getDiagram());
		assertSame(instance, database.getParentNode());
		assertNull(instance.getParentNode());
		assertEquals(1, instance.getChildLinks().size());
		assertTrue(database.getParentLinks().contains(link));

		link.setParentNode(null);
		assertTrue(instance.getChildLinks().isEmpty());
		assertNull(database.getParentNode());
	}

	@Test
	void relationshipLinkJoinsSourceAndTarget() {
		Diagram diagram = ModelFactory.eINSTANCE.createDiagram();
		Node source = node(diagram, "DB2INST1"); //$NON-NLS-1$
		Node target = node(diagram, "DB2INST2"); //$NON-NLS-1$
		RelationshipLink link = ModelFactory.eINSTANCE.createRelationshipLink();
		link.setRelationshipSourceNode(source);
		link.setRelationshipTargetNode(target);

		// a node lists the links it starts among its relationship target links (the node manager's
		// reading: a source node's target links lead to its peers)
		assertTrue(source.getRelationshipTargetLinks().contains(link));
		assertTrue(target.getRelationshipSourceLinks().contains(link));
		assertTrue(source.getRelationshipSourceLinks().isEmpty());

		link.setRelationshipTargetNode(null);
		assertTrue(target.getRelationshipSourceLinks().isEmpty());
		assertSame(ModelPackage.eINSTANCE, ModelFactory.eINSTANCE.getModelPackage());
		assertSame(ModelFactory.eINSTANCE, ModelPackage.eINSTANCE.getEFactoryInstance());
	}

	@Test
	void deleteAllOnADiagramWithoutNodesLeavesItEmpty() {
		Diagram diagram = ModelFactory.eINSTANCE.createDiagram();

		diagram.deleteAll();

		assertTrue(diagram.getNodes().isEmpty());
	}
}
