// Stand-in for org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure of the graphical modelling runtime (not
// served): a draw2d figure (served draw2d 3.2) of a diagram node, which gives the anchors its connections
// end at (on its bounds, towards the other end).
package org.eclipse.gmf.runtime.gef.ui.figures;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;

public class NodeFigure extends Figure {

	private ConnectionAnchor anchor;

	private int lineStyle = Graphics.LINE_SOLID;

	private int lineWidth = 1;

	/** The style of the outline subclasses paint (a draw2d Graphics line style). */
	public void setLineStyle(int lineStyle) {
		this.lineStyle = lineStyle;
		repaint();
	}

	public int getLineStyle() {
		return lineStyle;
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
		repaint();
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public ConnectionAnchor getConnectionAnchor(String terminal) {
		if (anchor == null) {
			anchor = new SlidableAnchor(this);
		}
		return anchor;
	}

}
