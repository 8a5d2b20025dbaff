/*
 * Defines a rounded rectangle outline for the base shape class and falls back to a plain rectangle
 * when the corner size is 0. It also enlarges the preferred insets by a margin derived from the
 * corner size plus the line width.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.ui.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;

public class RoundRectangleFigure extends AbstractShapeFigure {

	private int cornerSize = 2;
	static private final double M = (1 - Math.sqrt(2) / 2) * 0.8;

	public RoundRectangleFigure() {
	}

	public RoundRectangleFigure(int cornerSize) {
		this.cornerSize = cornerSize;
	}

	public int getCornerSize() {
		return cornerSize;
	}

	protected void sketch(Path path, Rectangle box) {
		float c = getCornerSize();
		if (c == 0) {
			path.addRectangle(box.x, box.y, box.width, box.height);
		} else {
			path.addRoundedRectangle(box, c);
		}
	}

	public void setCornerSize(int cornerSize) {
		if (cornerSize == this.cornerSize)
			return;
		this.cornerSize = cornerSize;
		revalidate();
		repaint();
	}
	
	public Insets getPreferredInsets(int width, int height) {
		// With the default corner size 2 and line width 1, M is about 0.234, so c = (int)0.47 + 1
		// = 1 on every side.
		int c = (int) (M * getCornerSize()) + getLineWidth();
		return Geometry.union(super.getPreferredInsets(width, height), c, c,
				c, c);
	}

	protected void performFigurePaint(Graphics graphics) {
	}

}
