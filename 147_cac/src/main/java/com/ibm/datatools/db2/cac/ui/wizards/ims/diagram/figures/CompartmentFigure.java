/*
 * Lays out a segment figure's entries in a column under a one-pixel black line. The constructor
 * gives the figure a toolbar layout and the border below, whose one-pixel top inset leaves room
 * for the line.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.figures;

import org.eclipse.draw2d.AbstractBorder;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Insets;

/**
 * A compartment of a segment's figure: its entries one under the other, below a line.
 */
public class CompartmentFigure extends Figure {

	public CompartmentFigure() {
		ToolbarLayout layout = new ToolbarLayout();
		layout.setMinorAlignment(ToolbarLayout.ALIGN_TOPLEFT);
		// Entries keep their preferred width and stay left-aligned, with two pixels between them.
		layout.setStretchMinorAxis(false);
		layout.setSpacing(2);
		setLayoutManager(layout);
		setBorder(new CompartmentFigureBorder());
	}

	static class CompartmentFigureBorder extends AbstractBorder {
		public Insets getInsets(IFigure figure) {
			return new Insets(1, 0, 0, 0);
		}

		public void paint(IFigure figure, Graphics graphics, Insets insets) {
			graphics.setForegroundColor(ColorConstants.black);
			// getPaintRectangle fills the border's tempRect before returning it, and Java
			// evaluates the arguments left to right, so tempRect already holds that rectangle when
			// its top right corner is read.
			graphics.drawLine(getPaintRectangle(figure, insets).getTopLeft(), tempRect.getTopRight());
		}
	}
}
