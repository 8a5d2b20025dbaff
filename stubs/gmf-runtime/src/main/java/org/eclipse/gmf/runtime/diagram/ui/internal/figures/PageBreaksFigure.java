// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.figures.PageBreaksFigure of the graphical
// modelling runtime (not served): the page grid of a diagram's print: rows and columns of pages over its
// bounds, drawn as dashed lines.
package org.eclipse.gmf.runtime.diagram.ui.internal.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;

public class PageBreaksFigure extends Figure {

	private final Point pageCount = new Point(1, 1);

	public PageBreaksFigure() {
		setForegroundColor(ColorConstants.gray);
	}

	/** The page count: x rows, y columns. */
	public Point getPageCount() {
		return pageCount.getCopy();
	}

	public void setPageCount(int rows, int columns) {
		pageCount.x = Math.max(1, rows);
		pageCount.y = Math.max(1, columns);
		repaint();
	}

	protected void paintFigure(Graphics graphics) {
		Rectangle r = getBounds();
		graphics.pushState();
		graphics.setLineStyle(SWT.LINE_DASH);
		for (int c = 1; c < pageCount.y; c++) {
			int x = r.x + r.width * c / pageCount.y;
			graphics.drawLine(x, r.y, x, r.bottom());
		}
		for (int row = 1; row < pageCount.x; row++) {
			int y = r.y + r.height * row / pageCount.x;
			graphics.drawLine(r.x, y, r.right(), y);
		}
		graphics.popState();
	}
}
