/*
 * Draws a note as a five-point polygon whose top right corner is cut FOLD pixels deep, plus two
 * lines marking the folded flap, filled with the tooltip background colour. Children are stacked
 * by a ToolbarLayout stretched to the figure's width.
 */
package com.ibm.datatools.diagram.internal.er.draw2d;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;

/**
 * The figure of a diagram note: a sheet with a folded top right corner, its children (the
 * diagram's name) listed inside.
 */
public class DiagramNoteFigure extends DefaultSizeNodeFigure {

	private static final int FOLD = 10;

	public DiagramNoteFigure() {
		super(100, 60);
		ToolbarLayout layout = new ToolbarLayout();
		layout.setStretchMinorAxis(true);
		setLayoutManager(layout);
		// Top and right margins are FOLD / 2 + 2 = 7 pixels; left and bottom are 5.
		setBorder(new MarginBorder(FOLD / 2 + 2, 5, 5, FOLD / 2 + 2));
		setBackgroundColor(ColorConstants.tooltipBackground);
		setOpaque(true);
	}

	protected void paintFigure(Graphics graphics) {
		Rectangle r = getBounds().getCopy();
		// Shrinks by one so the right and bottom edges are drawn inside the bounds: bounds 0, 0,
		// 100, 60 give right() 99 and bottom() 59.
		r.width--;
		r.height--;
		PointList outline = new PointList();
		outline.addPoint(r.x, r.y);
		outline.addPoint(r.right() - FOLD, r.y);
		outline.addPoint(r.right(), r.y + FOLD);
		outline.addPoint(r.right(), r.bottom());
		outline.addPoint(r.x, r.bottom());
		graphics.fillPolygon(outline);
		graphics.drawPolygon(outline);
		graphics.drawLine(r.right() - FOLD, r.y, r.right() - FOLD, r.y + FOLD);
		graphics.drawLine(r.right() - FOLD, r.y + FOLD, r.right(), r.y + FOLD);
	}
}
