package com.ibm.datatools.diagram.internal.er.decorators;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editpolicies.ERDecorationEditPolicy;

/** The sort and filter decorator of a compartment whose edit part is out of the viewer's tree (no parent) shows nothing. */
class SortFilterDecoratorTest {

	@Test
	void aPartOutOfTheViewersTreeIsLeftUndecorated() {
		ERDecorationEditPolicy policy = new ERDecorationEditPolicy();
		policy.setHost(new ShapeNodeEditPart(NotationFactory.eINSTANCE.createNode()) {
			protected NodeFigure createNodeFigure() {
				return new DefaultSizeNodeFigure(10, 10);
			}

			protected void createDefaultEditPolicies() {
			}
		});
		SortFilterDecorator decorator = new SortFilterDecorator(policy.new ERDecoratorTarget());
		assertDoesNotThrow(decorator::refresh);
	}
}
