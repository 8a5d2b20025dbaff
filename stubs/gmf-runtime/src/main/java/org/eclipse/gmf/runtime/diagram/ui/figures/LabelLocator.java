// Stand-in for org.eclipse.gmf.runtime.diagram.ui.figures.LabelLocator of the graphical modelling runtime
// (not served): places a label near its parent figure at an offset.
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class LabelLocator implements Locator {

	protected IFigure parent;

	protected Point offset;

	protected int alignment;

	public LabelLocator(IFigure parent, Point offset, int alignment) {
		this.parent = parent;
		this.offset = offset;
		this.alignment = alignment;
	}

	/** A locator offset by the location of the bounds given. */
	public LabelLocator(IFigure parent, Rectangle bounds, int alignment) {
		this(parent, bounds == null ? new Point() : bounds.getLocation(), alignment);
	}

	public void setOffset(Point offset) {
		this.offset = offset;
	}

	public Point getOffset() {
		return offset;
	}

	public int getAlignment() {
		return alignment;
	}

	/** The point the label is placed from: the parent's centre. */
	protected Point getReferencePoint() {
		return parent.getBounds().getCenter();
	}

	public void relocate(IFigure target) {
		Dimension size = target.getPreferredSize();
		Point p = getReferencePoint().getTranslated(offset == null ? new Point() : offset);
		target.setBounds(new Rectangle(p.x - size.width / 2, p.y - size.height / 2, size.width, size.height));
	}
}
