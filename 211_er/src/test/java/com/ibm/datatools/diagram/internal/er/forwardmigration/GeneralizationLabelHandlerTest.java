/*
 * Builds a data diagram with one edge bound to a generalization that has a generalization set. The
 * edge's children are a discriminator-typed label bound to the generalization, followed by two
 * plain nodes. The test runs handleGeneralizationLabelMigration on the diagram and expects the old
 * label to be gone from the edge's persisted children.
 */
package com.ibm.datatools.diagram.internal.er.forwardmigration;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.Test;

/**
 * The forward migration of logical diagrams saved before discriminator labels were bound to the generalization set.
 */
class GeneralizationLabelHandlerTest {

	@Test
	void aDiscriminatorLabelBeforeOtherLabelsOfItsEdgeIsMigrated() throws Exception {
		// Reuses the registry and plugin setup of the line width test.
		LineStyleWidthMigrationHandlerTest.platform();
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		Generalization generalization = LogicalDataModelFactory.eINSTANCE.createGeneralization();
		generalization.setGeneralizationSet(LogicalDataModelFactory.eINSTANCE.createGeneralizationSet());
		Edge edge = NotationFactory.eINSTANCE.createEdge();
		edge.setElement(generalization);
		diagram.insertEdge(edge);
		// the old discriminator label, bound to the generalization, then two other labels
		Node discriminator = NotationFactory.eINSTANCE.createNode();
		discriminator.setType(GeneralizationLabelHandler.RELATIONSHIP_IE_DESCRIMINATOR_NAME);
		discriminator.setElement(generalization);
		edge.insertChild(discriminator);
		// The two later nodes keep the discriminator from being the edge's last child, the case
		// this test names.
		edge.insertChild(NotationFactory.eINSTANCE.createNode());
		edge.insertChild(NotationFactory.eINSTANCE.createNode());

		new GeneralizationLabelHandler().handleGeneralizationLabelMigration(diagram);

		// Only the removal is checked; nothing here asserts what label, if any, replaces it.
		assertFalse(edge.getPersistedChildren().contains(discriminator));
	}
}
