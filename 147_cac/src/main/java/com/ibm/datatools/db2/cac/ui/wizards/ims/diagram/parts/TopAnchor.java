package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Where a parent segment's relationships leave its figure: the middle of its bottom edge, moved
 * by the offset.
 */
class TopAnchor extends AbstractConnectionAnchor {

	private final int offset;

	TopAnchor(IFigure source, int offset) {
		super(source);
		this.offset = offset;
	}

	public Point getLocation(Point reference) {
		Rectangle r = getOwner().getBounds().getCopy();
		getOwner().translateToAbsolute(r);
		int off = offset < 0 ? r.width / 2 : offset;
		return new Point(r.x + off, r.y + r.height - 1);
	}
}
