package com.ibm.datatools.diagram.internal.er.draw2d;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;

/**
 * The outline shown while a table is dragged or resized: the table's shape (rounded for the child
 * of an identifying relationship) in its colour, starting at the table's bounds. Connections to the
 * table are routed to it while the drag lasts.
 */
public class TableFeedbackNodeFigure extends NodeFigure {

	private static final int CORNER = 16;

	private final TableNodeFigure original;

	public TableFeedbackNodeFigure(TableNodeFigure original, Rectangle initialBounds) {
		this.original = original;
		setForegroundColor(original.getForegroundColor());
		setBackgroundColor(original.getBackgroundColor());
		setBounds(initialBounds.getCopy());
	}

	/** The figure of the table the outline is shown for. */
	public TableNodeFigure getOriginalFigure() {
		return original;
	}

	protected void paintFigure(Graphics graphics) {
		Rectangle r = getBounds().getCopy();
		r.width--;
		r.height--;
		graphics.setLineStyle(getLineStyle());
		if (original.isIdentifying()) {
			graphics.drawRoundRectangle(r, CORNER, CORNER);
		} else {
			graphics.drawRectangle(r);
		}
	}
}
