/*
 * Draws one horizontal line in the darker button colour across the middle of a five-pixel-high
 * strip, inset four pixels from each side, taking whatever width the layout hints.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A separator line between entries of the workflow palette.
 */
public class SeparatorFigure extends Figure {

	private static final int HEIGHT = 5;

	public Dimension getPreferredSize(int wHint, int hHint) {
		return new Dimension(wHint, HEIGHT);
	}

	protected void paintFigure(Graphics g) {
		Rectangle r = getClientArea();
		// Integer halving puts the line at r.y + 2 when the height is 5.
		int y = r.y + r.height / 2;
		g.setForegroundColor(ColorConstants.buttonDarker);
		g.drawLine(r.x + 4, y, r.right() - 4, y);
	}
}
