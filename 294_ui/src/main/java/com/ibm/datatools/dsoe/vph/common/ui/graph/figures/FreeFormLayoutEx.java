package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The freeform layout of the user defined join sequence diagram: a child whose constraint has
 * no size (-1) gets its preferred size, so the layout computed by the tree layout only needs to
 * give node locations.
 */
public class FreeFormLayoutEx extends FreeformLayout {

	public void layout(IFigure parent) {
		for (Object child : parent.getChildren()) {
			IFigure figure = (IFigure) child;
			Rectangle constraint = (Rectangle) getConstraint(figure);
			if (constraint == null) {
				continue;
			}
			if (constraint.width == -1 || constraint.height == -1) {
				Dimension preferred = figure.getPreferredSize();
				constraint = constraint.getCopy();
				if (constraint.width == -1) {
					constraint.width = preferred.width;
				}
				if (constraint.height == -1) {
					constraint.height = preferred.height;
				}
			}
			figure.setBounds(constraint.getTranslated(getOrigin(parent)));
		}
	}
}
