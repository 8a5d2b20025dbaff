/*
 * Checks how a foreign key label edit part gets placed. Parented to a relationship edit part, the
 * label yields an annealing polyline label descriptor whose obstacle is that relationship and
 * which puts the label off the midpoint of a line. A relationship made on its own has no labels,
 * and a label with no relationship parent yields no descriptor.
 */
package com.ibm.datatools.diagram.er.layout.ilog.editparts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ilog.views.eclipse.graphlayout.runtime.labellayout.annealing.IlvAnnealingPolylineLabelDescriptor;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.Test;

/** The label of a foreign key relationship is placed beside the middle of the relationship's line. */
class ILogForeignKeyLabelEditPartTest {

	@Test
	void labelIsPlacedBesideItsRelationship() {
		ILogForeignKeyRelationshipEditPart relationship = new ILogForeignKeyRelationshipEditPart(NotationFactory.eINSTANCE.createEdge());
		ILogForeignKeyLabelEditPart label = new ILogForeignKeyLabelEditPart(NotationFactory.eINSTANCE.createNode());
		// The descriptor depends on the parent: without this call createLabelDescriptor returns
		// null, as the last test shows.
		label.setParent(relationship);

		IlvAnnealingPolylineLabelDescriptor descriptor = (IlvAnnealingPolylineLabelDescriptor) label.createLabelDescriptor();

		assertSame(relationship, descriptor.getRelatedObstacle());
		// A horizontal line from (0,0) to (100,0) has its midpoint at x = (0 + 100) / 2 = 50, so
		// the expected point (50,10) is straight off that midpoint.
		PointList line = new PointList();
		line.addPoint(0, 0);
		line.addPoint(100, 0);
		// the middle of the line, 10 away from it
		assertEquals(new Point(50, 10), descriptor.place(line));
	}

	@Test
	void relationshipWithItsLabelHiddenHasNoLabelToPlace() {
		ILogForeignKeyRelationshipEditPart relationship = new ILogForeignKeyRelationshipEditPart(NotationFactory.eINSTANCE.createEdge());

		assertTrue(relationship.getLabels().isEmpty());
	}

	@Test
	void labelOutsideARelationshipIsNotPlaced() {
		ILogForeignKeyLabelEditPart label = new ILogForeignKeyLabelEditPart(NotationFactory.eINSTANCE.createNode());
		assertNull(label.createLabelDescriptor());
	}
}
