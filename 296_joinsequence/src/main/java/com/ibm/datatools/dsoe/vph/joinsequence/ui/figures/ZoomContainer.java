package com.ibm.datatools.dsoe.vph.joinsequence.ui.figures;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ScaledGraphics;
import org.eclipse.draw2d.geometry.Translatable;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Holds the figure of a query block at a zoom: its preferred size is the figure's scaled by the
 * zoom, and the figure is painted through scaled graphics.
 */
public class ZoomContainer extends Figure {
	private double zoom = 1.0;

	public ZoomContainer() {
	}

	public double getZoom() {
		return zoom;
	}

	public void setZoom(double zoom) {
		this.zoom = zoom;
		revalidate();
		repaint();
	}

	public Dimension getPreferredSize(int wHint, int hHint) {
		Dimension d = super.getPreferredSize(wHint, hHint);
		int w = getInsets().getWidth();
		int h = getInsets().getHeight();
		return d.getExpanded(-w, -h).scale(zoom).expand(w, h);
	}

	/** the client area in the unscaled coordinates of the children */
	public Rectangle getClientArea(Rectangle rect) {
		super.getClientArea(rect);
		rect.scale(1 / zoom);
		return rect;
	}

	/** a point of a child (unscaled) as the canvas shows it */
	public void translateToParent(Translatable t) {
		t.performScale(zoom);
	}

	public void translateFromParent(Translatable t) {
		t.performScale(1 / zoom);
	}

	protected boolean useLocalCoordinates() {
		return false;
	}

	public void layout() {
		// the children are laid out at their unscaled size
		Rectangle client = getClientArea();
		for (Object child : getChildren()) {
			IFigure f = (IFigure) child;
			Dimension d = f.getPreferredSize();
			f.setBounds(new Rectangle(client.x, client.y, d.width, d.height));
		}
	}

	protected void paintClientArea(Graphics graphics) {
		List<?> children = getChildren();
		if (children.isEmpty())
			return;
		ScaledGraphics g = new ScaledGraphics(graphics);
		g.scale(zoom);
		g.pushState();
		paintChildren(g);
		g.popState();
		g.dispose();
		graphics.restoreState();
	}
}
