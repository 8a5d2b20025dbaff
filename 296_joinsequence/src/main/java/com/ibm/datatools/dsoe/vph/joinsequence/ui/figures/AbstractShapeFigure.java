package com.ibm.datatools.dsoe.vph.joinsequence.ui.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

/**
 * A figure painted as a shape: its outline sketched by the subclass, filled with the fill color
 * (a gradient from the fill color to the background when asked), outlined in the line color when
 * asked; the children are kept inside the shape's insets.
 */
public abstract class AbstractShapeFigure extends Figure {
	private Color fillColor;
	private Color lineColor;
	private int lineWidth = 1;
	private boolean outlineShape;
	private boolean gradient;

	/** sketches the outline of the shape in the box */
	protected abstract void sketch(Path path, Rectangle box);

	/** paints what the shape holds besides its children, after the shape */
	protected abstract void performFigurePaint(Graphics graphics);

	public Color getFillColor() {
		return fillColor;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
		repaint();
	}

	public Color getLineColor() {
		return lineColor;
	}

	public void setLineColor(Color lineColor) {
		this.lineColor = lineColor;
		repaint();
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(int lineWidth) {
		if (this.lineWidth == lineWidth)
			return;
		this.lineWidth = lineWidth;
		revalidate();
		repaint();
	}

	public boolean isOutlineShape() {
		return outlineShape;
	}

	public void setOutlineShape(boolean outlineShape) {
		this.outlineShape = outlineShape;
		repaint();
	}

	public boolean isGradient() {
		return gradient;
	}

	public void setGradient(boolean gradient) {
		this.gradient = gradient;
		repaint();
	}

	/** the room the shape's outline takes at each side for a shape of the given size */
	public Insets getPreferredInsets(int width, int height) {
		return new Insets(getLineWidth());
	}

	public Insets getInsets() {
		Rectangle r = getBounds();
		return getPreferredInsets(r.width, r.height);
	}

	protected void paintFigure(Graphics graphics) {
		Rectangle box = getBounds().getCopy();
		int half = getLineWidth() / 2;
		box.x += half;
		box.y += half;
		box.width -= getLineWidth();
		box.height -= getLineWidth();
		Path path = new Path();
		sketch(path, box);
		graphics.pushState();
		if (fillColor != null) {
			if (gradient) {
				graphics.setForegroundColor(fillColor);
				graphics.setBackgroundColor(getBackgroundColor());
				path.fillGradient(graphics);
			} else {
				graphics.setBackgroundColor(fillColor);
				path.fill(graphics);
			}
		}
		if (outlineShape && lineColor != null) {
			graphics.setForegroundColor(lineColor);
			graphics.setLineWidth(getLineWidth());
			path.draw(graphics);
		}
		graphics.popState();
		performFigurePaint(graphics);
	}
}
