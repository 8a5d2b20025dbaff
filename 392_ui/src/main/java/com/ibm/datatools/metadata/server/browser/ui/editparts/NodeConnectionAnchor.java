package com.ibm.datatools.metadata.server.browser.ui.editparts;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;

/**
 * An anchor at a fixed point of a node's panel: its offsets from the panel's top left corner
 * (top, bottom, sides, centre of the image, ends of the text), set as the panel is laid out.
 */
public class NodeConnectionAnchor extends AbstractConnectionAnchor {

	private int offsetH;

	private int offsetV;

	public NodeConnectionAnchor(IFigure owner) {
		super(owner);
	}

	public void setOffsetH(int offsetH) {
		this.offsetH = offsetH;
		fireAnchorMoved();
	}

	public void setOffsetV(int offsetV) {
		this.offsetV = offsetV;
		fireAnchorMoved();
	}

	public Point getLocation(Point reference) {
		Point p = getOwner().getBounds().getTopLeft().getTranslated(offsetH, offsetV);
		getOwner().translateToAbsolute(p);
		return p;
	}
}
