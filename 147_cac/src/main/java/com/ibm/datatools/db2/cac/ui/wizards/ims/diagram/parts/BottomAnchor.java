package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Where a child segment's relationship from its parent ends: the middle of its top edge, moved by
 * the offset.
 */
class BottomAnchor extends AbstractConnectionAnchor {

	private final int offset;

	BottomAnchor(IFigure source, int offset) {
		super(source);
		this.offset = offset;
	}

	public Point getLocation(Point reference) {
		Rectangle r = getOwner().getBounds().getCopy();
		getOwner().translateToAbsolute(r);
		int off = offset < 0 ? r.width / 2 : offset;
		return new Point(r.x + off, r.y);
	}
}
