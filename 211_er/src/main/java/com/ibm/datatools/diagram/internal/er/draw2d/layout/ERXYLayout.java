package com.ibm.datatools.diagram.internal.er.draw2d.layout;

import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The freeform XY layout of an ER diagram's shapes, which can place one child at its constraint
 * without laying out the others (as a moved or resized shape needs).
 */
public class ERXYLayout extends FreeformLayout {

	/**
	 * Places the child at its constraint: a size of -1 takes the child's preferred size, and the
	 * layout's origin offsets the location.
	 */
	public void layoutChild(IFigure child) {
		Rectangle constraint = (Rectangle) getConstraint(child);
		if (constraint == null) {
			return;
		}
		Rectangle bounds = constraint.getCopy();
		if (bounds.width == -1 || bounds.height == -1) {
			Dimension preferred = child.getPreferredSize(bounds.width, bounds.height);
			if (bounds.width == -1) {
				bounds.width = preferred.width;
			}
			if (bounds.height == -1) {
				bounds.height = preferred.height;
			}
		}
		IFigure parent = child.getParent();
		Point offset = parent == null ? new Point() : getOrigin(parent);
		bounds.translate(offset);
		child.setBounds(bounds);
	}
}
