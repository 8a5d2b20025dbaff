package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The layer of a plan hint graph diagram; with no node to show, it paints a message (set by the
 * diagram edit part) at its top left.
 */
public class DiagramFigure extends FreeformLayer {

	private String message = null;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
		repaint();
	}

	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		if (message != null && message.length() > 0) {
			Rectangle r = getBounds();
			graphics.drawText(message, r.x + 10, r.y + 10);
		}
	}
}
