package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The freeform layer of the user defined join sequence diagram: its freeform extent also takes
 * in the children's whole bounds (the labels and markers drawn on a node's border), so the
 * canvas scrolls to all of them.
 */
public class BorderItemsAwareFreeFormLayer extends FreeformLayer {

	public Rectangle getFreeformExtent() {
		Rectangle extent = super.getFreeformExtent().getCopy();
		for (Object child : getChildren()) {
			IFigure figure = (IFigure) child;
			if (figure.isVisible()) {
				extent.union(figure.getBounds());
			}
		}
		return extent;
	}
}
