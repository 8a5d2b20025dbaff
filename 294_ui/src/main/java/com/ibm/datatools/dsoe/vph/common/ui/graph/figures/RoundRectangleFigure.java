package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.util.ColorRegistry;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.RGB;

/**
 * The rounded rectangle of the plan hint graph nodes: filled with the background colour and
 * outlined with the node border colour.
 */
public class RoundRectangleFigure extends Figure {

	private static final int CORNER_SIZE = 8;

	/**
	 * Sets the background from an RGB (the node colours are kept as RGBs).
	 */
	public void setBackgroundColor(RGB rgb) {
		setBackgroundColor(ColorRegistry.getInstance().getColor(rgb));
	}

	protected void paintFigure(Graphics graphics) {
		Rectangle r = getBounds().getCopy();
		r.width -= 1;
		r.height -= 1;
		graphics.setBackgroundColor(getBackgroundColor());
		graphics.fillRoundRectangle(r, CORNER_SIZE, CORNER_SIZE);
		graphics.setForegroundColor(ColorRegistry.getInstance().getColor(IUIConstant.DEFAULT_NODE_BORDER_COLOR));
		graphics.drawRoundRectangle(r, CORNER_SIZE, CORNER_SIZE);
	}
}
