package com.ibm.datatools.diagram.internal.er.draw2d;

import com.ibm.datatools.diagram.internal.er.util.PageBreakFigureInfo;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.internal.figures.PageBreaksFigure;
import org.eclipse.swt.graphics.Color;

/**
 * The virtual page breaks of a diagram as its print settings (scale, pages wide and tall) place
 * them: the page grid over the diagram, in the line colour chosen, and whether a shape is cut by
 * one of its lines.
 */
public class PageBreakPrintingPreferenceFigure extends PageBreaksFigure {

	public PageBreakPrintingPreferenceFigure(boolean visible) {
		setVisible(visible);
	}

	public void setLineColor(Color color) {
		if (color != null) {
			setForegroundColor(color);
		}
	}

	/** Whether a page break line crosses the shape (strictly inside its extent). */
	public boolean intersectLine(PageBreakFigureInfo info) {
		Rectangle r = getBounds();
		int rows = getPageCount().x;
		int columns = getPageCount().y;
		for (int c = 1; c < columns; c++) {
			int x = r.x + r.width * c / columns;
			if (info.getX1() < x && x < info.getX2()) {
				return true;
			}
		}
		for (int row = 1; row < rows; row++) {
			int y = r.y + r.height * row / rows;
			if (info.getY1() < y && y < info.getY2()) {
				return true;
			}
		}
		return false;
	}
}
