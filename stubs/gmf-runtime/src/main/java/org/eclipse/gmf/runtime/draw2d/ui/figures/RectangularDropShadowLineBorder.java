// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.RectangularDropShadowLineBorder of the graphical
// modelling runtime (not served): a line border with a drop shadow below and right of the figure.
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;

public class RectangularDropShadowLineBorder extends LineBorder implements DropShadowBorder {

	private int shadowSize = 4;

	private boolean shouldDrawShadow = true;

	public RectangularDropShadowLineBorder() {
		super(1);
	}

	public RectangularDropShadowLineBorder(int width) {
		super(width);
	}

	public void setShouldDrawDropShadow(boolean drawShadow) {
		shouldDrawShadow = drawShadow;
	}

	public boolean shouldDrawDropShadow() {
		return shouldDrawShadow;
	}

	public Insets getInsets(IFigure figure) {
		Insets insets = new Insets(super.getInsets(figure));
		if (shouldDrawShadow) {
			insets.right += shadowSize;
			insets.bottom += shadowSize;
		}
		return insets;
	}

	public void paint(IFigure figure, Graphics graphics, Insets insets) {
		Rectangle box = getPaintRectangle(figure, insets).getCopy();
		if (shouldDrawShadow) {
			graphics.pushState();
			graphics.setBackgroundColor(ColorConstants.lightGray);
			graphics.fillRectangle(box.x + shadowSize, box.bottom() - shadowSize, box.width - shadowSize, shadowSize);
			graphics.fillRectangle(box.right() - shadowSize, box.y + shadowSize, shadowSize, box.height - shadowSize);
			graphics.popState();
			box.width -= shadowSize;
			box.height -= shadowSize;
		}
		graphics.pushState();
		graphics.setLineWidth(getWidth());
		if (getColor() != null) {
			graphics.setForegroundColor(getColor());
		}
		box.width -= getWidth();
		box.height -= getWidth();
		graphics.drawRectangle(box);
		graphics.popState();
	}
}
