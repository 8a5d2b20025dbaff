// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeEditPart of the graphical modelling
// runtime (not served): the edit part of a shape on a diagram, whose figure is placed at the bounds of its
// notation node (location and size) in its parent's layout; its component policy deletes its view from the diagram.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.LayoutConstraint;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public abstract class ShapeEditPart extends GraphicalEditPart implements IPrimaryEditPart {

	public ShapeEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(org.eclipse.gef.EditPolicy.COMPONENT_ROLE,
				new org.eclipse.gmf.runtime.diagram.ui.editpolicies.ViewComponentEditPolicy());
	}

	/** The location of the shape as shown: its figure's. */
	public Point getLocation() {
		return getFigure().getBounds().getLocation();
	}

	/** The size of the shape as shown: its figure's. */
	public Dimension getSize() {
		return getFigure().getBounds().getSize();
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshBounds();
	}

	/** Places the figure at the bounds of the shape's notation node in the parent's layout. */
	protected void refreshBounds() {
		View view = getNotationView();
		if (view instanceof Node && getParent() instanceof org.eclipse.gef.GraphicalEditPart) {
			LayoutConstraint constraint = ((Node) view).getLayoutConstraint();
			if (constraint instanceof Bounds) {
				Bounds b = (Bounds) constraint;
				((org.eclipse.gef.GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
						new Rectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight()));
			}
		}
	}
}
